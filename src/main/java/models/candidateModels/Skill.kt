package models.candidateModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A skill typed in on the resume builder.
 */
@Parcelize
data class Skill(
    var id: Int? = null,
    var name: String = ""
) : Parcelable
