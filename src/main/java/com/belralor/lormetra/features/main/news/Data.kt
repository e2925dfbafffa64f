/*
 * Carries attendance totals for a from/to range, plus per-key DailyStats entries, parsed by Gson.
 */
package com.belralor.lormetra.features.main.news

import com.google.gson.annotations.SerializedName

data class Data(
	val from: String,
	val to: String,
	@SerializedName("daily_stats") val dailyStats: Map<String, DailyStats>,
	@SerializedName("attendance_hours_min") val attendanceHoursMin: Int,
	@SerializedName("idle_machine_time_min") val idleMachineTimeMin: Int,
	@SerializedName("system_auto_logout_count") val systemAutoLogoutCount: Int,
	@SerializedName("idle_logout_count") val idleLogoutCount: Int,
	@SerializedName("face_logout_count") val faceLogoutCount: Int
)
