/*
 * Groups Stage values into an open list and a closed list.
 */
package models

data class StageModel(
    var open: ArrayList<Stage>,
    var closed: ArrayList<Stage>)
