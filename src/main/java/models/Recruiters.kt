/*
 * Holds one page of recruiters, with the list read from a "recruiters" or "users" key, plus total
 * count and page size.
 */
package models

import com.google.gson.annotations.SerializedName

class Recruiters {

    @SerializedName("recruiters", alternate = ["users"])
    var recruiters: ArrayList<Recruiter>? = null

    var totalCount: Int = 0

    var pageSize : Int = 0
}
