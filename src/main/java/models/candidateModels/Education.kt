package models.candidateModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One education entry of a candidate, as the candidate education request returns it. Dates are
 * ISO strings.
 */
@Parcelize
data class Education(
    val id: Int? = null,
    val school: String? = null,
    val degree: String? = null,
    val major: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null
) : Parcelable {
    /**
     * The years of study, e.g. "2012 - 2016"; "Present" when there is no end date.
     */
    fun getEucationPeriod(): String {
        val from = dateFrom?.take(4) ?: ""
        val to = dateTo?.take(4) ?: "Present"
        return "$from - $to"
    }
}
