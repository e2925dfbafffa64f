/*
 * Callback interface delivering an interview status string to its implementer.
 */
package interfaces

public interface InterviewClickListener {
    fun onInterviewStatus(status: String)
}
