/*
 * Request body for a job application: applicant contact fields, attachments, vacancy and location
 * ids and salary values. attachments must be supplied; other fields default to empty strings or
 * zero, except organizationId, which defaults to 8.
 */
package models

public data class ApplyJobRequestBody(
        var attachments: ArrayList<Attachement> ,
        var emailAddress: String = "",
        var firstName: String = "",
        var idenediKey: String = "",
        var lastName: String = "",
        var linkedin: String = "",
        var phone: String = "" ,
        var salaryUnit: Int =0,
        var vacancyId: String = "",
        var locationId: Int = 0,
        var expectedSalary: Int=0,
        var organizationId: Int = 8
)
