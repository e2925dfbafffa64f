/*
 * Holds a template's recipient, subject and body, and whether a vacancy link is included; only
 * IsVacancyLink is required.
 */
package models

data class SettingTemplateBody(

    var To: String? = null,

    var Subject: String? = null,

    var Body: String? = null,

    var IsVacancyLink:Boolean
)
