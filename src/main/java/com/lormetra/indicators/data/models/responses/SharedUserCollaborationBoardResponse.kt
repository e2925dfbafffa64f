package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UserOwner

/**
 * Users is non-null, unlike most list fields in these models.
 */
data class SharedUserCollaborationBoardResponse (
    val Users: List<UserOwner>
)
