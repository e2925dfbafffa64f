/*
 * Pairs a list of resumes with a separately supplied total result count.
 */
package models.Resume

import java.util.ArrayList

data class ResumeEntity(
    val resumes: ArrayList<Resume>,
    val totalResults: Int
)
