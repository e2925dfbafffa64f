/*
 * Lets the user pick a domain from a searchable list, then looks up a value for that domain,
 * stores it in the remote settings and leaves the screen. onCreate runs initViews, which must come
 * first because it sets the lateinit apiService, then calls callGetDomains(null) to fetch the
 * list. setDomainsData shows that list in the adapter, and the search field either filters the
 * adapter or restores originalDomainsList. Tapping an item saves it, calls callGetDomains(item)
 * again to fill its Idenedi, and then getRemoteAppConfigFromServer and moveToNextActivity run in
 * turn, driven by intent extras.
 */
package com.belralor.lormetra.features.auth.ebuildDomains

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.SplashActivity
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.NetworkUtils
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.requests.remotesettings.GetRemoteAppConfigRequest
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.navigation.Navigator
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EbuildDomainsActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_ebuild_domains
    }
    /**
     * Set to this in initViews; every later contex!! relies on initViews having run first.
     */
    var contex: Context? = null
    lateinit var apiService: StemAPIs
    var domainsAdapter: DomainssListsRecyclerAdapter? = null
    /**
     * Unfiltered list kept from the first fetch, so the full list can be shown again after the
     * adapter's filter has narrowed it.
     */
    var originalDomainsList: DomainsDAO? = null


    @Inject
    internal lateinit var navigator: Navigator
    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)


        // Order matters: callGetDomains uses apiService, which initViews assigns, so swapping
        // these lines throws UninitializedPropertyAccessException.
        initViews()
        callGetDomains(null)
        findViewById<AppCompatEditText>(R.id.etSearch).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-blank text hands filtering to the adapter's Filter, which by
                // android.widget.Filter's contract results arrive asynchronously.
                if (!CommonObjects.testEmpty(s.toString())) {
                    findViewById<ImageButton>(R.id.ibClear).visibility = View.VISIBLE
                    domainsAdapter?.filter?.filter(s.toString())
                } else {
                    findViewById<ImageButton>(R.id.ibClear).visibility = View.GONE
                    // Before the first fetch returns, or when it returned no items, there is
                    // nothing to restore, so the adapter keeps what it shows.
                    if (originalDomainsList == null || originalDomainsList!!.size <= 0) {
                        return
                    }
                    // The search value is reset, the full list is put back and the RecyclerView is
                    // told to redraw, so no filtered view or highlight is left over.
                    domainsAdapter?.setSearchValue("")
                    domainsAdapter?.setRefreshList(originalDomainsList)
                    domainsAdapter?.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // setText("") fires onTextChanged with empty text, which hides this button and restores
        // the list through the branch above.
        findViewById<ImageButton>(R.id.ibClear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.etSearch).setText("")
        }

    }
    private fun initViews() {
        contex= this
        val apiComponents = StemCompRoot()
        val baseURL = "https://api.idenedi.com/"
        // contex was set on the line above, so this !! cannot fail here.
        apiService = apiComponents.getService(contex!!,baseURL,"")
        val tvToolbarTitle = findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        if(tvToolbarTitle!=null)
            tvToolbarTitle.text = ca?.getResourceString(R.string.Choose_a_country)

        val ibToolbarBack = findViewById<ImageButton>(R.id.ibToolbarBack)
        if (ibToolbarBack!=null)
            ibToolbarBack.setVisible(true)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressedSupport()
        }
        // INVISIBLE keeps the arrow's layout space; the matching back-press blocking is in
        // onBackPressedSupport.
        val hideBackArrow = intent.getBooleanExtra("hideBackArrow", false)
        if (hideBackArrow) {
            val ibToolbarBack = findViewById<ImageButton>(R.id.ibToolbarBack)
            if(ibToolbarBack!=null)
                ibToolbarBack.visibility = View.INVISIBLE
        }
    }

    /**
     * A null newDomain means fetch the list for the default name; a non-null item means look up
     * that item's value, which is written into newDomain.Idenedi.
     */
    private fun callGetDomains(newDomain: DomainsDAOItem?) {
        showProgress()
        var domainName = "shop.example"
        if (newDomain != null) {
            domainName = ca?.getEbuildDomainNameOnly(ca?.getEbuildSelectedDomain()!!).toString()
        }
        apiService.getDomains(domainName).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                hideProgress()
                // A null or empty body only hides progress, so the screen stays as it was with no
                // message; for the list call the body's text is parsed by Gson into DomainsDAO.
                if (!CommonObjects.testEmpty(response.body() as String?)) {
                    if (newDomain != null) {
                        newDomain.Idenedi = response.body() as String
                        getRemoteAppConfigFromServer(newDomain)
                    } else {
                        originalDomainsList = Gson().fromJson(response.body().toString(), DomainsDAO::class.java)
                        setDomainsData(originalDomainsList)
                    }
                }
            }

            // Progress is hidden and an error is shown; any exception thrown while doing so is
            // swallowed.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                try {
                    hideProgress()
                    if (ca != null)
                        ca?.showAlertMessage(
                                ca?.getResourceString(R.string.error),
                                ca?.getResourceString(R.string.error_message_failure_server),
                                contex!!
                        )
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any previous adapter and its
     * filter state.
     */
    fun setDomainsData(domains: DomainsDAO?) {
        val linearLayoutManager = LinearLayoutManager(contex!!)
        findViewById<RecyclerView>(R.id.rv_domainsList)?.layoutManager = linearLayoutManager
        domainsAdapter = DomainssListsRecyclerAdapter(contex!!)
        domainsAdapter?.setRefreshList(domains)
        findViewById<RecyclerView>(R.id.rv_domainsList)?.adapter = domainsAdapter
        domainsAdapter?.setAdapterListener { position, item ->
            val pref = AppPreferencesHelper(contex!!,AppPreferencesHelper.PREF_NAME, Gson())
            // The item is saved before the second lookup starts, so the stored selection exists
            // even if that lookup fails.
            pref.saveObject("selecteddomain", item)
            callGetDomains(item)
        }
    }

    /**
     * With no network this returns at once with no message; progress was already hidden in
     * onResponse.
     */
    fun getRemoteAppConfigFromServer(newDomain: DomainsDAOItem) {
        if (NetworkUtils.isNetworkAvailable(contex)) {
            val challengeParams = GetRemoteAppConfigRequest(131)
            NetworkManager.getInstance().execute(challengeParams) { status , error , responseBean ->
                if (responseBean != null) {
                    try {
                        val remoteAppSettings =
                                responseBean as RemoteAppSettings
                        // The same Idenedi is copied into both the group settings and the
                        // GroupsManager group object before navigating, so either source later
                        // gives the same value.
                        remoteAppSettings.getGroupSettings().setIdenedi(newDomain.Idenedi)
                        RemoteConfigManager.getInstance()
                                .setRemoteAppSettings(remoteAppSettings)
                        GroupsManager.getInstance()?.lormetraGroupObject?.Idenedi = newDomain.Idenedi
                        moveToNextActivity(newDomain)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ca?.showAlertMessage(
                                ca?.getResourceString(R.string.error),
                                ca?.getResourceString(R.string.error_message_failure_server),
                                contex!!
                        )
                    }
                } else {
                    ca?.showAlertMessage(
                            ca?.getResourceString(R.string.error),
                            ca?.getResourceString(R.string.error_message_failure_server),
                            contex!!
                    )
                }
            }
        }
    }

    private fun moveToNextActivity(newDomain: DomainsDAOItem) {
        val ppp = AppPreferencesHelper(contex!!,AppPreferencesHelper.PREF_NAME, Gson())
        // Saves under the same key as the tap handler, overwriting the earlier copy with the item
        // that now carries Idenedi.
        ppp.saveObject("selecteddomain",newDomain)
        val hideBackArrow = intent.getBooleanExtra("hideBackArrow", false)
        // Three exits, checked in this order: hideBackArrow takes the first branch;
        // isComingFromProfile restarts from SplashActivity; otherwise RESULT_OK goes back to the
        // caller.
        if (hideBackArrow) {
            ca.onSkipRegistrationClicked(this);
        } else if(intent.getBooleanExtra("isComingFromProfile", false))
        {
            startActivity(SplashActivity.callingIntent(contex!!))
            finish()
        }
        else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressedSupport() {
        // On the eBuild flavor, back is blocked while the back arrow is hidden
        val isEBuildApp = AndroidApplication.isStemeXeEBuildFlavor()
        val hideBackArrow = intent.getBooleanExtra("hideBackArrow", false)
        // The empty branch swallows the press only when both the flavor check and hideBackArrow
        // hold; in every other case normal back handling runs.
        if (isEBuildApp && hideBackArrow) {

        } else {
            super.onBackPressedSupport()
        }
    }
}
