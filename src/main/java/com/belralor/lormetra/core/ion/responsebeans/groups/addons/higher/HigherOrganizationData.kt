/*
 * Holds an organization's profile, contact, logo and size fields as one immutable value that
 * extends BaseNetworkResponseBean.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean

/**
 * Fields typed Any accept any non-null value, so callers must check their runtime type before use.
 */
data class HigherOrganizationData(
    val fullName: Any,
    val hqLocation: Any,
    val id: Int,
    val industryId: Any,
    val logoFileId: Int,
    val logoUrl: String,
    val name: String,
    val numberOfEmployees: Int,
    val phoneNumber: String,
    val summary: String,
    val userId: Int,
    val userName: Any,
    val videoUrl: Any,
    val website: String
) : BaseNetworkResponseBean()
