/*
 * Callback interface reporting changed interview and task status strings.
 */
package interfaces

public interface ActivityCountListener {

    fun onChangedInterviewStatus(interviewStatus: String)

    fun onChangedTaskStatus(taskStatus: String)
}
