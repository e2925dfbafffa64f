/*
 * Holds one page of TaskX items plus the counts that maxPages rounds up.
 */
package models

data class TasksResponse(
    val pageSize: Int,
    val tasks: ArrayList<TaskX>,
    val totalCount: Int) {

    val maxPages get() = if (totalCount % pageSize > 0) {totalCount / pageSize + 1} else {totalCount / pageSize}

}
