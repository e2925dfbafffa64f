/*
 * Holds a task's priority, description, owner and day count, with Gson keys Priority, Description,
 * Owner and Days.
 */
package ui.Fragments.Settings.actions

import com.google.gson.annotations.SerializedName
import models.Recruiter

class AddTaskModel {

    @SerializedName("Priority") var priority: Int? = 0
    @SerializedName("Description") var description: String? = null
    @SerializedName("Owner") var owner: Recruiter? = null
    @SerializedName("Days") var days: Int? = 0
}
