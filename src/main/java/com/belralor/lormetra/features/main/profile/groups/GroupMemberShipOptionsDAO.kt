package com.belralor.lormetra.features.main.profile.groups

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field maps to the JSON key named in its SerializedName. IsActive defaults to true and
 * PublicConfig to a new instance, not null, when a value isn't passed.
 */
data class GroupMemberShipOptionsDAO(
    @field:SerializedName("Type") var Type: String? = null,
    @field:SerializedName("ProviderId") var ProviderId: String? = null,
    @field:SerializedName("FullId") var FullId: String? = null,
    @field:SerializedName("IsActive") var IsActive: Boolean = true,
    @field:SerializedName("Name") var Name: String? = null,
    @field:SerializedName("PublicConfig") var PublicConfig: PublicConfig? = PublicConfig(),
    @field:SerializedName("UserIdenedi") var UserIdenedi: String? = null,
    @field:SerializedName("InstanceId") var InstanceId: String? = null,
    @field:SerializedName("EntityType") var EntityType: String? = null,
) : Serializable
