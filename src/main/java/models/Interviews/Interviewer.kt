/*
 * Mutable interviewer record with defaults; recruiters nests further Interviewer objects.
 */
package models.Interviews

import java.util.ArrayList

data class Interviewer(
    var email: String="",
    var id: Int=0,
    var image: String="",
    var name: String="",
    var recruiters: ArrayList<Interviewer> = ArrayList()
)
