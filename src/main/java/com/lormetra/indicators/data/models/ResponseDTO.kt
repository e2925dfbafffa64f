package com.lormetra.indicators.data.models

/**
 * Body of the measure actions (sign, revoke, revise). A successful HTTP answer may still carry
 * error = true, and then errorMessage says why.
 */
data class ResponseDTO(
    val error: Boolean? = null,
    val errorMessage: String? = null
)
