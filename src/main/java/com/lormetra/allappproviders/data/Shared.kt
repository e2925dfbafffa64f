/*
 * Looks up per-module settings by the module names engpro, opportunity and plannexe plus a live
 * flag. GetLoginInformation combines five separate lookups into one LoginRequiredInformation, and
 * each of those lookups returns an empty string for an unknown module, while GetProviderByName
 * throws instead. The two Reset methods build fresh account and customer filter requests from a
 * user's stored territory list. No method reads instance fields, so the shared instance carries no
 * state of its own.
 */
package com.lormetra.allappproviders.data

import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.allappproviders.data.idenedi.LoginRequiredInformation
import com.lormetra.allappproviders.data.idenedi.OppUserDAO
import com.lormetra.allappproviders.data.opppro.AccountFilterOptionsDAO
import com.lormetra.allappproviders.data.opppro.AccountsFilter
import com.lormetra.allappproviders.data.opppro.CustomerFilter

class Shared() {

    companion object {
        /**
         * This backing field for instance is public and writable, so setting it to null makes the
         * next read of instance build a new Shared.
         */
        var shared:Shared? = null

        val instance: Shared
            get() {
                // The object is created lazily on first read with no locking, and the cast holds
                // because the field was filled just above.
                if (shared == null)
                    shared = Shared()
                return shared as Shared
            }
    }



    // ------------------------------------ all apps providers --------------------------------//

    // ------------------------------------ all apps party login information ------------------//

    fun GetLoginInformation(module: String,isLive:Boolean): LoginRequiredInformation {
        // Values are passed by position in this order: client code, tenant code, tenant base URL,
        // base URL, redirect URL. For example, opportunity with isLive false gives the tenant code
        // OpportunityDev.
        return LoginRequiredInformation(GetClientCode(module, isLive),
                GeTanentCode(module,isLive),
                GetTanentBaseURL(module,isLive),
                GetBaseURL(module,isLive),
                GetRedirectURL(module,isLive))
    }

    //------------------------------------  GetClientCode --------------------------------------//

    fun GetClientCode(module: String,isLive:Boolean): String {
        var clientcode = ""
        // Matching uses exact, case-sensitive string equality, so Opportunity or a name with
        // spaces around it falls to else and yields an empty string.
        when(module){
            "engpro" -> {clientcode = if(isLive) "YOUR_ENGPRO_CLIENT_CODE" else "YOUR_ENGPRO_CLIENT_CODE"}
            "opportunity" -> {clientcode = if (isLive) "YOUR_OPPORTUNITY_LIVE_CLIENT_CODE" else "YOUR_OPPORTUNITY_DEV_CLIENT_CODE"}
            "plannexe" -> {clientcode = if (isLive) "YOUR_PLANNEXE_LIVE_CLIENT_CODE" else "YOUR_PLANNEXE_DEV_CLIENT_CODE"}
            else -> {clientcode = ""}
        }
        return clientcode
    }

    //------------------------------------  GetTanentCode --------------------------------------//

    fun GeTanentCode(module: String,isLive:Boolean): String {
        var clientcode = ""
        // Only opportunity has a tenant code; engpro and plannexe return an empty string in both
        // environments.
        when(module){
            "engpro" -> {clientcode = if(isLive) "" else ""}
            "opportunity" -> {clientcode = if (isLive) "OpportunityLive" else "OpportunityDev"}
            "plannexe" -> {clientcode = if (isLive) "" else ""}
            else -> {clientcode = ""}
        }
        return clientcode
    }

    //------------------------------------  GetTanentBaseURL -----------------------------------//

    fun GetTanentBaseURL(module: String,isLive:Boolean): String {
        var clientcode = ""
        // Only opportunity has a tenant base URL; every other module yields an empty string.
        when(module){
            "engpro" -> {clientcode = if(isLive) "" else ""}
            "opportunity" -> {clientcode = if (isLive) "https://tenant-live.example/tenant/" else "https://tenant-dev.example/tenant/"}
            "plannexe" -> {clientcode = if (isLive) "" else ""}
            else -> {clientcode = ""}

        }
        return clientcode
    }

    //------------------------------------  GetBaseURL -----------------------------------------//

    fun GetBaseURL(module: String,isLive:Boolean): String {
        var baseurl = ""
        // Here opportunity yields an empty base URL in both environments, unlike engpro and
        // plannexe.
        when(module){
            "engpro" -> {baseurl = if(isLive) "https://app-a-live.example/webapi/" else "https://app-a-dev-api.example/api/"}
            "opportunity" -> {baseurl = if (isLive) "" else ""}
            "plannexe" -> {baseurl = if (isLive) "http://127.0.0.1:8089/projects/" else "http://127.0.0.1:8089/projects/"}
            else -> {baseurl = ""}
        }
        return  baseurl
    }

    //------------------------------------  GetRedirectURL -------------------------------------//

    fun GetRedirectURL(module: String,isLive:Boolean): String {
        var clientcode = ""
        // Only engpro and plannexe have redirect URLs; opportunity and unknown modules give an
        // empty string.
        when(module){
            "engpro" -> {clientcode = if(isLive) "https://app-a-dev.example/blank.html" else "https://app-a-dev.example/blank.html"}
            "opportunity" -> {clientcode = if (isLive) "" else ""}
            "plannexe" -> {clientcode = if (isLive) "https://app-b-live.example/auth/login/idenedi" else "https://app-b-dev.example/auth/login/idenedi"}
            else -> {clientcode = ""}
        }
        return clientcode
    }

    // ------------------------------------ All Data Providers --------------------------------//

    fun GetProviderByName(module: String,isLive:Boolean):StemexeDataProvider {
        var provider:StemexeDataProvider? = null
        when(module){
            "engpro" -> {provider = if (isLive) StemexeDataProvider("Engagement Pro", "com.engagementpro.com", "1", "2", "Activties") else
                StemexeDataProvider("Engagement Pro", "com.engagementpro.com", "1", "2", "Activties")}

            "opportunity" -> { provider =  if (isLive) StemexeDataProvider("Opportunity Pro", "com.opportunitypro.com", "1", "3", "Activties") else StemexeDataProvider("Opportunity Pro", "com.opportunitypro.com", "1", "3", "Activties") }
            "plannexe" -> { provider =  if (isLive) StemexeDataProvider("PlanneXe", "com.plannex.com", "1", "1", "Activties") else  StemexeDataProvider("PlanneXe", "com.plannex.com", "1", "1", "Activties") }
            else ->  provider = null
        }

        // An unknown module leaves provider null, so the !! makes this throw a
        // NullPointerException instead of returning. Callers must pass one of the three names.
        return provider!!
    }


    // get base url with slash
    fun GetBaseURLWithSlash(url: String?): String? {
        var url = url
        // Null and empty input are returned as is. Otherwise a single slash is appended only when
        // the last character is not already one, so api becomes api/ and api/ stays unchanged.
        if (url != null && url.length > 0) {
            val lastWord = url.substring(url.length - 1, url.length)
            if (lastWord != null && lastWord.length > 0 && lastWord == "/") {

            } else {
                url += "/"
            }
        }
        return url
    }

    //------------------------------------  Reset Account Filters -----------------------------//

    fun ResetAccountFilters(user: OppUserDAO): AccountsFilter {
        // Builds a first-page request of up to 50000 rows with sortType 0 and filterApplied false,
        // then attaches filter options scoped to this user.
        var filter = AccountsFilter()
        filter.pageNo = 1
        filter.pageSize = 50000
        filter.sortType = 0
        filter.filterApplied = false
        var accountFilters = AccountFilterOptionsDAO()
        var territoryfilters = mutableListOf<String>()
        var customerfilters = mutableListOf<String>()
        // The customer filter holds exactly one entry, the user's applicationUserId converted to
        // text.
        customerfilters.add(user.applicationUserId.toString())
        accountFilters.territoryListType = "All"
        // Territory ids are copied as strings only when the settings and their territoryList are
        // both present and non-empty; otherwise territoryFilter stays an empty list. For example,
        // ids 4 and 9 give the text values 4 and 9.
        if (user.filterOptionSettings != null)
        {
            if (user.filterOptionSettings!!.territoryList == null || user.filterOptionSettings!!.territoryList!!.isEmpty())
            {

            }
            else
            {
                for (fito in user.filterOptionSettings!!.territoryList!!)
                {
                    territoryfilters.add(fito.id.toString())
                }
            }
        }
        accountFilters.territoryFilter = territoryfilters
        accountFilters.customerFilter = customerfilters
        accountFilters.statusFilter = 1
        filter.filterOptions = accountFilters
        return filter
    }

    //------------------------------------  RESET CUSTOMER FILTERS ----------------------------//

    fun ResetCustomerFilters(user:OppUserDAO): CustomerFilter
    {
        // Uses the same paging as ResetAccountFilters with an empty search phrase, but sets no
        // customer, status or sort fields.
        var filter = CustomerFilter()
        filter.pageNo = 1
        filter.pageSize = 50000
        filter.searchPhrase = ""
        var territoryfilters = mutableListOf<String>()
        // Territory ids are collected by the same rule as in ResetAccountFilters, leaving an empty
        // list when none are stored.
        if (user.filterOptionSettings != null)
        {
            if (user.filterOptionSettings!!.territoryList == null || user.filterOptionSettings!!.territoryList!!.isEmpty())
            {

            }
            else
            {
                for (fito in user.filterOptionSettings!!.territoryList!!)
                {
                    territoryfilters.add(fito.id.toString())
                }
            }
        }
        filter.territoryFilter = territoryfilters
        return filter
    }

}
