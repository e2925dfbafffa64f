/*
 * Maps each job application status to a fixed integer code and a six-digit hex color string with
 * no leading hash sign.
 */
package constants

enum class JobApplicationStatus(val value: Int) {
    ADD(0),
    OPEN(1),
    QUALIFIED(2),
    REJECTED(3),
    DISENGAGE(4),
    HIRED(5),
    SUGGESTED(8),
    CANDIDATE_DISENGAGE(9),
    CLOSED(10),
    REFERRER(11),
    SOURCING(12),
    OFFERING(14);

    /**
     * The when covers every constant, so no else branch is needed. HIRED and QUALIFIED share one
     * color, and REJECTED, DISENGAGE, CLOSED and CANDIDATE_DISENGAGE share another.
     */
    fun getColor(): String {

        return when (this) {

            ADD, OPEN, SUGGESTED, SOURCING, REFERRER, OFFERING -> {
                "6E92F2"
            }
            QUALIFIED -> {
                "6CB33F"
            }

            REJECTED, DISENGAGE, CLOSED -> {
                "ff808b"
            }
            HIRED -> {
                "6CB33F"
            }
            CANDIDATE_DISENGAGE-> {
                "ff808b"
            }
        }


    }

    companion object {
        /**
         * Scans all constants in order. An unmatched code such as 6 throws NoSuchElementException
         * rather than returning null.
         */
        fun fromInt(value: Int) = values().first { it.value == value }

    }
}
