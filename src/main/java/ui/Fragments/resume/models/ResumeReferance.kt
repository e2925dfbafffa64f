package ui.Fragments.resume.models

/**
 * A reference of the resume builder. isUpdate marks an edited entry (it replaces the one being
 * edited rather than being added).
 */
data class ResumeReferance(
    var email: String? = null,
    var fullName: String? = null,
    var jobTitle: String? = null,
    var organizationName: String? = null,
    var phone: String? = null,
    var relationship: String? = null
) {
    @Transient
    var isUpdate: Boolean = false
}
