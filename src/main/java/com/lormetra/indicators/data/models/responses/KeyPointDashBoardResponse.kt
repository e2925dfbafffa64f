/*
 * Holds one key point's dashboard figures as Gson reads them from a JSON response. Each property
 * is bound to a capitalized JSON key through @SerializedName, and the class has no methods of its
 * own.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null and readers must check
 * each one. Effort and attendance arrive as separate whole hours and minutes plus a percentage
 * kept as text, not as a number.
 */
data class KeyPointDashBoardResponse(
    @SerializedName("KeyPointTitle") val keyPointTitle: String?,
    @SerializedName("PeriodScore") val periodScore: Int?,
    @SerializedName("WorkingHours") val workingHours: Int?,
    @SerializedName("PaidHours") val paidHours: Int?,
    @SerializedName("IsPaidHoursUpdateAllowed") val isPaidHoursUpdateAllowed : Boolean?,
    @SerializedName("EffortHours") val effortHours: Int?,
    @SerializedName("EffortMinutes") val effortMinutes: Int?,
    @SerializedName("EffortPercentage") val effortPercentage: String?,
    @SerializedName("AttendanceHours") val attendanceHours: Int?,
    @SerializedName("AttendanceMinutes") val attendanceMinutes: Int?,
    @SerializedName("AttendancePercentage") val attendancePercentage: String?,
    @SerializedName("InfectedActivities") val infectedActivities: Int?,
    @SerializedName("IdleMachineTime") val idleMachineTime: Int?,
    @SerializedName("AutoLogOutCount") val autoLogOutCount: Int?,
    @SerializedName("FaceLogOutCount") val faceLogOutCount: Int?,
    @SerializedName("IdleLogOutCount") val idleLogOutCount: Int?,
    @SerializedName("MeasureCount") val measureCount: Int?,
    @SerializedName("ActivityCount") val activityCount: Int?
)
