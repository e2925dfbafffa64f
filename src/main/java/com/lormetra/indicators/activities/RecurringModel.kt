package com.lormetra.indicators.activities

/**
 * The recurrence kept by the follow-up form (AddActivityFollowing.recurringModel). The form takes
 * the recurrence itself from the recurrence screen's result, so nothing is read from it yet.
 */
class RecurringModel
