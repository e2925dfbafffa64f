/*
 * Declares a flat set of named constants whose names mix lower and capitalised case, so complete
 * and completed are distinct values.
 */
package com.valrelia.common

enum class ESP_LIB_Enums {
    newstatus,
    locked,
    accepted,
    rejected,
    pending,
    invited,
    open,
    completed,
    complete,
    link,
    all,
    allwithfeedback,
    current,
    draft,
    applicant,
    admin,
    user,
    assessor,
    active,
    cancelled,
    reassigned,
    application,
    Reassign,
    Invitations,
    Definitions,
    feedback,
    returned,
}
