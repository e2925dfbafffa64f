/*
 * Holds one day's attendance counters, which Gson reads from snake_case JSON keys.
 */
package com.belralor.lormetra.features.main.news

import com.google.gson.annotations.SerializedName

/**
 * Gson can skip the Kotlin constructor, so a missing key leaves its Int at 0.
 */
data class DailyStats(
	@SerializedName("system_auto_logout_count") val systemAutoLogoutCount: Int,
	@SerializedName("attendance_hours_min") val attendanceHoursMin: Int,
	@SerializedName("idle_machine_time_min") val idleMachineTimeMin: Int,
	@SerializedName("idle_logout_count") val idleLogoutCount: Int,
	@SerializedName("face_logout_count") val faceLogoutCount: Int
)
