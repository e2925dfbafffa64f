package models.VacanciesModels.vacancyFilters

import models.Stage

/**
 * A vacancy status group ("Open" or "Closed") of the candidates filter: its candidate count, the
 * open statuses with their stages, the closed stages, and the stages a
 * candidate can be closed at (closedAtList).
 */
data class CandidateStageFilter(
    val id: Int? = null,
    val name: String? = null,
    val candidateCount: Int = 0,
    val openStatus: ArrayList<StageStatus>? = null,
    val closedStages: ArrayList<StageStatus>? = null,
    val closedAtList: ArrayList<Stage>? = null
)
