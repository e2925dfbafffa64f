/*
 * Wraps one shared Ktor HttpClient in suspend calls that log a user in through a tenant and then
 * fetch that user's details, opportunities, customers, accounts and sales jobs.
 * GetTenantUrlByIdenediAuthCode turns an authorization code into tenant entries,
 * AuthenticateUserByTenant refreshes the tokens held in a PostIdenediDAO, and GetOpportunitProUser
 * copies that DAO's base URL, token, custom header and tenant name onto the OppUserDAO it returns.
 * The later calls take that OppUserDAO and build each URL by appending an endpoint name to
 * base_url. They send the token as a bearer Authorization header and the optional CustomHeader.
 * Each method's declared return type decides what the response body is read into.
 */
package com.lormetra.allappproviders.apis

import com.lormetra.allappproviders.data.Shared
import com.lormetra.allappproviders.data.idenedi.LoginRequiredInformation
import com.lormetra.allappproviders.data.idenedi.OppUserDAO
import com.lormetra.allappproviders.data.idenedi.opportunity.IdenediDAO
import com.lormetra.allappproviders.data.idenedi.opportunity.PostIdenediDAO
import com.lormetra.allappproviders.data.idenedi.opportunity.ResponseIdenendiDAO
import com.lormetra.allappproviders.data.idenedi.opportunity.ResponseUserDAO
import com.lormetra.allappproviders.data.opppro.AccountOppPOST
import com.lormetra.allappproviders.data.opppro.OpportunitySearchPOST
import com.lormetra.allappproviders.data.opppro.ResponseAccountDAO
import com.lormetra.allappproviders.data.opppro.ResponseAccountOpportuntiesDAO
import com.lormetra.allappproviders.data.opppro.ResponseCustomerDAO
import com.lormetra.allappproviders.data.opppro.ResponseOpportunitySearchDAO
import com.lormetra.allappproviders.data.opppro.ResponseSalesJobDAO

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.takeFrom

class OpportunityServices {
    /**
     * Set by GetOpportunitProUser and read back within that same call to fill in the returned
     * user.
     */
    var post: PostIdenediDAO? = null

    /**
     * The authorization code and ClientCode go as query parameters on a GET. The endpoint name is
     * joined to the base string with no separator, so the base must already end in a slash, as in
     * "…/api/" giving "…/api/GetTenantUrlByIdenediAuthCode".
     */
    suspend fun GetTenantUrlByIdenediAuthCode(information: LoginRequiredInformation): ArrayList<IdenediDAO> {
        return client.get {
            url { takeFrom(information!!.getTanentBaseURL + "GetTenantUrlByIdenediAuthCode") }
            contentType(ContentType.Application.Json)
            parameter("authorizationCode", information!!.code)
            parameter("ClientCode", information!!.geTanentCode)
        }
    }

    /**
     * The tokens and mode travel as query parameters, not as a JSON body. The passed DAO is
     * changed in place and the same object is returned, so callers holding it see the new token.
     */
    suspend fun AuthenticateUserByTenant(postIdenediD: PostIdenediDAO): PostIdenediDAO {
        val result: ResponseIdenendiDAO = client.post {
            url { takeFrom(postIdenediD!!.baseUrl + "AuthenticateUserByTenant") }
            headers {
                if (postIdenediD.customHeader != null) {
                    append("CustomHeader", postIdenediD.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
            parameter("idenedi", postIdenediD!!.idenedi)
            parameter("accessToken", postIdenediD!!.accessToken)
            parameter("refreshToken", postIdenediD!!.refreshToken)
            parameter("Mode", postIdenediD!!.mode)
        }
        // Only a non-null, non-empty access_token replaces the stored token and idenedi. A missing
        // or zero-length token leaves both at their old values rather than clearing them.
        if (result != null && result.result != null && result.result!!.access_token != null) {
            if (result.result!!.access_token!!.length > 0) {
                postIdenediD!!.accessToken = result.result!!.access_token
                postIdenediD!!.idenedi = result.result!!.idenedi
            }
        }
        return postIdenediD;
    }

    /**
     * The Authorization header is added only when a token is present; without one the GET goes out
     * with just the optional custom header.
     */
    suspend fun GetOpportunitProUser(postDao: PostIdenediDAO): OppUserDAO? {
        post = postDao
        val result: ResponseUserDAO = client.get {
            url { takeFrom(postDao.baseUrl + "GetUserDetails") }
            headers {
                if (postDao.accessToken != null) {
                    append(HttpHeaders.Authorization, "bearer " + postDao.accessToken)
                }
                if (postDao.customHeader != null) {
                    append("CustomHeader", postDao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
        }
        // Requires the response to carry a result; without one, null is returned.
        if (result == null || result.result == null) {
            return null
        }
        // Copying the connection details onto the user lets every later call work from the
        // OppUserDAO alone, without the PostIdenediDAO.
        result.result!!.access_token = post!!.accessToken
        result.result!!.base_url = post!!.baseUrl
        result.result!!.access_token = post!!.accessToken
        result.result!!.customHeader = post!!.customHeader
        result.result!!.tennantName = post!!.tennantName
        return result.result
    }

    suspend fun GetOpportunities(dao: OppUserDAO): ResponseOpportunitySearchDAO {
        // Adding an url in a builder and forming a body
        val searchRequestBody = OpportunitySearchPOST()
        // Page 0 with a page size of 50000 and an empty search phrase asks for the whole list in
        // one response, rather than paging through it.
        searchRequestBody.pageNo = 0
        searchRequestBody.pageSize = 50000
        searchRequestBody.searchPhrase = ""
        searchRequestBody.organizationId = dao.organizationId
        searchRequestBody.applicationUserId = dao.applicationUserId

        return client.post {
            url { takeFrom(dao.base_url + "GetOpportunityListForActivitiesForStemexe") }
            headers {
                if (dao.access_token != null) {
                    append(HttpHeaders.Authorization, "bearer " + dao.access_token)
                }
                if (dao.customHeader != null) {
                    append("CustomHeader", dao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
            body = searchRequestBody
        }

    }

    suspend fun GetAllCustomers(dao: OppUserDAO): ResponseCustomerDAO {
        // Shared.instance must already exist, because the !! throws a NullPointerException
        // otherwise.
        val customerFilter = Shared.instance!!.ResetCustomerFilters(dao)
        return client.post {
            url { takeFrom(dao.base_url + "SearchCustomerByFilter") }
            headers {
                if (dao.access_token != null) {
                    append(HttpHeaders.Authorization, "bearer " + dao.access_token)
                }
                if (dao.customHeader != null) {
                    append("CustomHeader", dao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
            // When no filter comes back, the POST is sent without a body instead of failing.
            if (customerFilter != null)
                body = customerFilter
        }
    }

    suspend fun GetUserCustomers(dao: OppUserDAO): ResponseAccountDAO {
        val userAccountFilters = Shared.instance!!.ResetAccountFilters(dao)
        // The owner filter is the first and last names joined by a space, for example "Ann Lee". A
        // null name becomes the text "null" through string concatenation. The !! throws if the
        // reset returns null or has no filterOptions.
        userAccountFilters!!.filterOptions!!.accountOwnerListType = dao.firstName + " " + dao.lastName
        return client.post {
            url { takeFrom(dao.base_url + "GetCustomerList_Paging") }
            headers {
                if (dao.access_token != null) {
                    append(HttpHeaders.Authorization, "bearer " + dao.access_token)
                }
                if (dao.customHeader != null) {
                    append("CustomHeader", dao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
            body  = userAccountFilters
        }
    }


    /**
     * A plain GET with only the auth headers, since the listing takes no parameters.
     */
    suspend fun GetAllSalesJobListing(dao: OppUserDAO): ResponseSalesJobDAO {
        return client.get {
            url { takeFrom(dao.base_url + "GetAllSalesJobListing") }
            headers {
                if (dao.access_token != null) {
                    append(HttpHeaders.Authorization, "bearer " + dao.access_token)
                }
                if (dao.customHeader != null) {
                    append("CustomHeader", dao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
        }
    }

    suspend fun GetCustomerOpportunity(customerId: String, dao: OppUserDAO): ResponseAccountOpportuntiesDAO {
        val body = AccountOppPOST()
        // This endpoint is asked for page 1, whereas GetOpportunities asks for page 0. The
        // customerId is sent in the organizationId field.
        body.pageNo = 1
        body.pageSize = 50000
        body.organizationId = customerId
        return client.post {
            url { takeFrom(dao.base_url + "LoadOpportunityByCustomerId") }
            headers {
                if (dao.access_token != null) {
                    append(HttpHeaders.Authorization, "bearer " + dao.access_token)
                }
                if (dao.customHeader != null) {
                    append("CustomHeader", dao.customHeader!!)
                }
            }
            contentType(ContentType.Application.Json)
            // The local val body shadows the builder's body property, so this. is needed to set
            // the request body.
            this.body = body
        }
    }

    companion object {
        /**
         * A single client in the companion is shared by every OpportunityServices instance.
         * GetInstance builds a new instance on each call, and never returns null despite its
         * nullable type.
         */
        val client = HttpClient(Android, ClientConfig)
        fun GetInstance(): OpportunityServices? {
            return OpportunityServices()
        }
    }
}
