package com.lormetra.indicators.data.models.responses

/**
 * Every field is nullable, so readers must handle any value being absent; hours and minutes arrive
 * as separate integers.
 */
data class KeyPointDashBoardResponse(
    val KeyPointTitle: String?,
    val PeriodScore: Int?,
    val WorkingHours: Int?,
    val PaidHours: Int?,
    val IsPaidHoursUpdateAllowed : Boolean?,
    val EffortHours: Int?,
    val EffortMinutes: Int?,
    val EffortPercentage: String?,
    val AttendanceHours: Int?,
    val AttendanceMinutes: Int?,
    val AttendancePercentage: String?,
    val InfectedActivities: Int?,
    val IdleMachineTime: Int?,
    val AutoLogOutCount: Int?,
    val FaceLogOutCount: Int?,
    val IdleLogOutCount: Int?,
    val MeasureCount: Int?,
    val ActivityCount: Int?
)
