package com.belralor.lormetra.features.main.profile.groups

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field maps to the JSON key named in its SerializedName. isActive defaults to true and
 * publicConfig to a new instance, not null, when a value isn't passed.
 */
data class GroupMemberShipOptionsDAO(
    @field:SerializedName("Type") var type: String? = null,
    @field:SerializedName("ProviderId") var providerId: String? = null,
    @field:SerializedName("FullId") var fullId: String? = null,
    @field:SerializedName("IsActive") @set:JvmName("setIsActive") var isActive: Boolean = true,
    @field:SerializedName("Name") var name: String? = null,
    @field:SerializedName("PublicConfig") var publicConfig: PublicConfig? = PublicConfig(),
    @field:SerializedName("UserIdenedi") var userIdenedi: String? = null,
    @field:SerializedName("InstanceId") var instanceId: String? = null,
    @field:SerializedName("EntityType") var entityType: String? = null,
) : Serializable
