package com.belralor.lormetra.features.main.profile.groups

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The public configuration of a membership option: the agent URL of an Active Directory provider.
 */
data class PublicConfig(
    @field:SerializedName("AgentUrl") var agentUrl: String? = null,
) : Serializable
