/*
 * Models an attendance reply with a success flag, a message and a Data payload.
 */
package com.belralor.lormetra.features.main.news

data class AttendanceApiResponse(
	val success: Boolean,
	val data: Data,
	val message: String
)
