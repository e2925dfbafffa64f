/*
 * Generic envelope with a nullable payload of type T and a nullable error message.
 */
package com.lormetra.indicators.data.models.responses

data class RootResponse<out T>(
    val data: T?,
    val errorMessage: String?
)
