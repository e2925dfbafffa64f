/*
 * Wraps HTTP calls to a project-planning backend: an authorization-code login that returns a user
 * record, then listings of projects, requirements and deliverables fetched with that user's token
 * and language. There are two transport paths. Suspend methods use the shared Ktor client in the
 * companion, while blocking methods build a Retrofit client through Common.GetHttpRetrofit and
 * call ProjectAPI. The login methods stamp the returned user with a UserInfo holding the base URL,
 * so a user must come from login before any listing call, since every listing reads
 * projectInfo.project_base_url, access_token and langugeCode. Methods wrapped in try/catch turn
 * any failure into null; GetPlanneXeOrganziedUsers, GetPlanneXeProjects, GetPlanneXeAllProjects
 * and GetPlanneXeProjectRequirementsDeliverables let exceptions reach the caller.
 */
package com.lormetra.allappproviders.apis

import com.lormetra.allappproviders.common.Common
import com.lormetra.allappproviders.data.idenedi.LoginRequiredInformation
import com.lormetra.allappproviders.data.idenedi.PlanneXeUserDAO
import com.lormetra.allappproviders.data.idenedi.UserInfo
import com.lormetra.allappproviders.data.plannex.IdenediLoginPostDAO
import com.lormetra.allappproviders.data.plannex.ProjectIdenediPlannexeLoginResponseDAO
import com.lormetra.allappproviders.data.plannex.ResponseDelierablesMiniResultDAO
import com.lormetra.allappproviders.data.plannex.ResponseProjectMiniResultDAO
import com.lormetra.allappproviders.data.plannex.ResponseRequirementMiniResultDAO
import com.lormetra.allappproviders.providers.plannex.ProjectAPI

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

class PlannexeServices {

    companion object {

        /**
         * One client shared by all instances; with expectSuccess set, a non-2xx status throws
         * instead of returning, and Gson turns JSON bodies into whatever DAO type each call
         * requests.
         */
        val client: HttpClient = HttpClient(Android) {
            expectSuccess = true
            HttpResponseValidator {
                // responses are accepted without extra checks
                validateResponse {
                }
            }
            install(JsonFeature) {
                serializer = GsonSerializer {
                }
            }
        }

        /**
         * Returns a new instance on every call; instances keep no state of their own, so all of
         * them use the same companion client.
         */
        public fun GetInstance(): PlannexeServices {
            return PlannexeServices()
        }

    }


    public suspend fun GetPlanneXeUsers(info: LoginRequiredInformation):PlanneXeUserDAO? {
        try {
            val response = IdenediLoginPostDAO()

            response.code = info.code
            // The device fields are fixed values here rather than taken from info.
            response.deviceRegisterId = "android"
            response.deviceTypeId = ""

            response.redirectUri = info.getRedirectURL

            // The base URL is joined without a separator, so it must end in a slash: base "x/"
            // yields "x/api/Idenedi/Authenticatev2".
            var result = client.post<ProjectIdenediPlannexeLoginResponseDAO>(
                "${info.getBaseURL}api/Idenedi/Authenticatev2"
            ) {
                contentType(ContentType.Application.Json)
                body = response
            }

            try {
                // Either a missing envelope or an empty inner result means no user, reported as
                // null.
                if (result == null || result.result == null)
                    return null

                var user = result.result

                var userInfo = UserInfo()
                userInfo.project_base_url = info.getBaseURL
                userInfo.themeId = 0

                // Attaching projectInfo is what later calls depend on; theme 0 and language "en"
                // are set here whatever the server returned.
                user!!.projectInfo = userInfo
                user.langugeCode = "en"

                return user
            } catch (ec: Exception) {
                return null
            }
        }
        catch (e:Exception)
        {
            return null
        }

    }


    /**
     * Sends the whole user object as the JSON body and stamps the same defaults as
     * GetPlanneXeUsers, but without try/catch, so network errors and non-2xx statuses propagate as
     * exceptions.
     */
    public suspend fun GetPlanneXeOrganziedUsers(user_:PlanneXeUserDAO,baseURL:String):PlanneXeUserDAO? {

        var result = client.post<ProjectIdenediPlannexeLoginResponseDAO>(
            "${baseURL}api/Idenedi/Authenticatev3"
        ) {
            contentType(ContentType.Application.Json)
            body = user_
        }

        if(result==null||result.result==null)
            return null;

        var rsltUser=result.result;

        var info = UserInfo()
        info.project_base_url = baseURL
        info.themeId = 0

        rsltUser!!.projectInfo = info
        rsltUser.langugeCode = "en"

        return rsltUser;

    }

    /**
     * Non-suspend: the ProjectAPI call hands back its Response directly, blocking the calling
     * thread; a non-success status, a missing projectInfo or any thrown exception all yield null.
     */
    public fun GetPlanneXeProjectsRetrofit(user: PlanneXeUserDAO): ResponseProjectMiniResultDAO? {
        try {
            var httpretrfitClient =
                Common.GetHttpRetrofit(
                    user.access_token,
                    user.langugeCode,
                    user.projectInfo!!.project_base_url
                )

            val responseNullable =
                httpretrfitClient!!.create(ProjectAPI::class.java).GetAllProjectsMini()


            if (responseNullable.isSuccessful)
            {
                return responseNullable.body()
            }
            return null

        } catch (ec: Exception) {
            return null
        }
    }

    /**
     * Same flow as GetPlanneXeProjectsRetrofit, differing only in calling GetAllProjectsMiniAll.
     */
    public fun GetPlanneXeAllProjectsRetrofit(user: PlanneXeUserDAO): ResponseProjectMiniResultDAO? {
        try {
            var httpretrfitClient =
                Common.GetHttpRetrofit(
                    user.access_token,
                    user.langugeCode,
                    user.projectInfo!!.project_base_url
                )

            val responseNullable =
                httpretrfitClient!!.create(ProjectAPI::class.java).GetAllProjectsMiniAll()


            if (responseNullable.isSuccessful)
                return responseNullable.body()

            return null

        } catch (ec: Exception) {
            return null
        }
    }



    /**
     * Ktor counterpart of GetPlanneXeProjectsRetrofit; a null user or projectInfo throws
     * NullPointerException, and an error status throws through expectSuccess.
     */
    public suspend fun GetPlanneXeProjects(user: PlanneXeUserDAO?): ResponseProjectMiniResultDAO {
        var result = client.post<ResponseProjectMiniResultDAO>(
            "${user!!.projectInfo!!.project_base_url}api/Project/GetAllProjectsMini"
        ) {
            // Each header is added only when its value is present; a token "abc" is sent as
            // "bearer abc", and the language goes in a custom "language" header.
            headers {
                val accessToken = user.access_token
                if (accessToken != null)
                    this.append(HttpHeaders.Authorization, "bearer $accessToken")

                val langugeCode = user.langugeCode
                if (langugeCode != null)
                    this.append("language", langugeCode)
            }
        }

        return result
    }


    /**
     * Identical to GetPlanneXeProjects apart from the GetAllProjectsMiniAll endpoint.
     */
    public suspend fun GetPlanneXeAllProjects(user: PlanneXeUserDAO?): ResponseProjectMiniResultDAO {
        var result = client.post<ResponseProjectMiniResultDAO>(
            "${user!!.projectInfo!!.project_base_url}api/Project/GetAllProjectsMiniAll"
        ) {
            headers {
                val accessToken = user.access_token
                if (accessToken != null)
                    this.append(HttpHeaders.Authorization, "bearer $accessToken")

                val langugeCode = user.langugeCode
                if (langugeCode != null)
                    this.append("language", langugeCode)
            }
        }

        return result
    }


    /**
     * Unlike the two project calls, this one catches everything, so null covers both an empty body
     * and any failure.
     */
    public suspend fun GetPlanneXeProjectRequirements(
        projectid: Int,
        user: PlanneXeUserDAO?
    ): ResponseRequirementMiniResultDAO? {
        try {
            var result = client.post<ResponseRequirementMiniResultDAO?>(
                "${user!!.projectInfo!!.project_base_url}api/Requirements/GetRequirementsByProject"
            ) {

                headers {
                    val accessToken = user.access_token
                    if (accessToken != null)
                        this.append(HttpHeaders.Authorization, "bearer $accessToken")

                    val langugeCode = user.langugeCode
                    if (langugeCode != null)
                        this.append("language", langugeCode)
                }

                contentType(ContentType.Application.Json)
                // The id travels in the URL query, not the body, even though the request is a
                // POST.
                parameter("ProjectId", projectid)
            }

            return result

        } catch (ec: Exception) {
            return null
        }
    }

    /**
     * Retrofit version of the requirements lookup; the id is handed to ProjectAPI, and a
     * non-success status or any exception gives null.
     */
    public fun GetPlanneXeProjectRequirementsRetrofit(
        projectid: Int,
        user: PlanneXeUserDAO
    ): ResponseRequirementMiniResultDAO? {

        try {

            var httpretrfitClient =
                Common.GetHttpRetrofit(
                    user!!.access_token,
                    user!!.langugeCode,
                    user!!.projectInfo!!.project_base_url
                )


            val result =
                httpretrfitClient!!.create(ProjectAPI::class.java).GetRequirementsByProject(projectid)

            if (result.isSuccessful)
                return result.body()

            return null

        } catch (ec: Exception) {
            return null
        }
    }

    /**
     * Retrofit deliverables lookup for one requirement id, with the same null-on-failure handling
     * as the other Retrofit methods.
     */
    fun GetPlanneXeProjectRequirementsDeliverablesRetrofit(
        reqiD: Int,
        user: PlanneXeUserDAO
    ): ResponseDelierablesMiniResultDAO? {

        try {
            var httpretrfitClient =
                Common.GetHttpRetrofit(
                    user!!.access_token,
                    user!!.langugeCode,
                    user!!.projectInfo!!.project_base_url
                )


            val result =
                httpretrfitClient!!.create(ProjectAPI::class.java)
                    .GetAllDeliverablesMini(reqiD)

            if (result.isSuccessful)
                return result.body()

            return null

        } catch (ec: Exception) {
            return null
        }
    }


    public suspend fun GetPlanneXeProjectRequirementsDeliverables(
        reqiD: Int,
        user: PlanneXeUserDAO?
    ): ResponseDelierablesMiniResultDAO {

        // A GET with RequirementId as a query parameter; there is no catch, so a null user, a
        // missing projectInfo or an error status surfaces as an exception.
        val result = client.get<ResponseDelierablesMiniResultDAO>(
            "${user!!.projectInfo!!.project_base_url}api/Deliverables/GetAllDeliverablesMini"
        ) {

            headers {
                val accessToken = user.access_token
                if (accessToken != null)
                    this.append(HttpHeaders.Authorization, "bearer $accessToken")

                val langugeCode = user.langugeCode
                if (langugeCode != null)
                    this.append("language", langugeCode)
            }

            contentType(ContentType.Application.Json)
            parameter("RequirementId", reqiD)
        }

        return result
    }



}
