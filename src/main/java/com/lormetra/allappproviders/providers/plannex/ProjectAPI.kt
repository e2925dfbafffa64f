/*
 * Declares a Retrofit service for four POST endpoints. Two fetch project lists and take no
 * parameters. One fetches the requirements of a project id, and one fetches the deliverables of a
 * requirement id. Each result comes back wrapped in a Retrofit Response.
 */
package com.lormetra.allappproviders.providers.plannex

import com.lormetra.allappproviders.data.plannex.ResponseDelierablesMiniResultDAO
import com.lormetra.allappproviders.data.plannex.ResponseProjectMiniResultDAO
import com.lormetra.allappproviders.data.plannex.ResponseRequirementMiniResultDAO

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface ProjectAPI {

    @POST("api/Project/GetAllProjectsMini")
    fun GetAllProjectsMini(
    ): Response<ResponseProjectMiniResultDAO>

    @POST("api/Project/GetAllProjectsMiniAll")
    fun GetAllProjectsMiniAll(
    ): Response<ResponseProjectMiniResultDAO>


    @POST("api/Requirements/GetRequirementsByProject")
    fun GetRequirementsByProject(
            @Query("ProjectId") projectId: Int
    ): Response<ResponseRequirementMiniResultDAO>


    /**
     * The id travels in the URL query string, and none of these methods declares a request body.
     */
    @POST("api/Deliverables/GetAllDeliverablesMini")
    fun GetAllDeliverablesMini(
            @Query("RequirementId") requirementId: Int
    ): Response<ResponseDelierablesMiniResultDAO>




}
