package models.VacanciesModels.vacancyFilters

/**
 * A stage (or, with its stages, a status grouping stages) and how many candidates it holds, as
 * the candidates filter lists them.
 */
data class StageStatus(
    val id: Int? = null,
    val name: String? = null,
    val stageId: Int = 0,
    val stageName: String? = null,
    val candidateCount: Int = 0,
    val count: Int = 0,
    val stages: ArrayList<StageStatus>? = null
)
