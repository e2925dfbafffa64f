/*
 * Groups one page of Project items with the page size and the total count.
 */
package models.projects

data class ClientProjectResponse(
    val pageSize: Int,
    val projects: ArrayList<Project>,
    val totalCount: Int
)
