/*
 * Plain holder for one stage history entry, keeping move times, mover and duration as strings;
 * every field is nullable and defaults to null.
 */
package models

data class StageHistory(var id: Int? = null
                        ,var stageName: String? = null
                        ,var status: String? = null
                        ,var createdBy: String? = null
                        ,var createdOn: String? = null
                        ,var movedOn: String? = null
                        ,var movedBy: String? = null
                        ,var duration: String? = null
                        ,var icon: String? = null
)
