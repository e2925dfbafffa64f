/*
 * Shows one product's detail slides as a custom main tab. When the tab is visible and has
 * arguments, it reads the addon from the arguments and sets up the toolbar, chat button, list and
 * pull-to-refresh. It then fetches the product by the addon's product id. The first non-null
 * result goes to ProductDetailScreenOperations, which loads the slides through callApi. EventBus
 * events received between onStart and onStop later ask for a reload, or change the adapter that
 * ProductDetailScreenOperations holds.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetra.indicators.utils.java.SharedPrefsUtil
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import kotlinx.android.synthetic.main.product_detail_activity.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shown as a custom main tab. The toolbar title uses the addon's name unless the tab menu data
 * supplies a non-empty name. A fragment the system re-creates gets an empty tab menu, so it shows
 * the addon's name.
 */
class ProductDetailScreenFragment(val mainTabMenu: MainTabsViewPagerItem.MainTabMenu = MainTabsViewPagerItem.MainTabMenu()) :
    BaseMainFragment() {

    /**
     * Set only in initViews. initCustomTab reads it, so initViews must run first or this throws an
     * uninitialized-property error.
     */
    lateinit var apiService: StemAPIs
    /**
     * Passed to ProductDetailScreenOperations.initializeObjects as it is. The event handler below
     * uses the adapter held by ProductDetailScreenOperations, not this field.
     */
    var productDetailAdapter: ProductDetailAdapter? = null
    private var productObject: TechnadoptTopicModel? = null
    /**
     * Stays 0 in this class and is passed unchanged to initializeObjects.
     */
    private var productType: Int = 0
    /**
     * The same list instance is handed to initializeObjects on every setup of this tab.
     */
    val simpleSlidesList = ArrayList<TechnadoptTopicSlideModel>()
    /**
     * Null until initViews runs. The refresh event checks it, so refresh events that arrive before
     * setup are ignored.
     */
    var ca: CommonActions? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Covers a tab that is already visible when its view is created. setMenuVisibility covers
        // a tab that is shown later.
        if (isMenuVisible && arguments != null) {
            customTabAddon = arguments?.getParcelable(IdenediEnums.KEY_ADDON_OBJECT)
            // initViews must come first because it creates ca and apiService, which initCustomTab
            // uses.
            initViews()
            initCustomTab(true)
        }
    }

    override fun layoutId(): Int = R.layout.product_detail_activity

    private var customTabAddon: AddonModel? = null

    /**
     * Whenever setup runs with arguments present, the addon from the arguments replaces the value
     * set here.
     */
    fun setCustomTabAddon(customTabAddon: AddonModel) {
        this.customTabAddon = customTabAddon
    }


    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The view != null check keeps setup from running before the layout exists, since
        // initViews calls requireView throughout.
        if (menuVisible && view != null) {
            if (arguments != null) {
                customTabAddon = arguments?.getParcelable(IdenediEnums.KEY_ADDON_OBJECT)
                initViews()
                initCustomTab(true)
            }
        }
    }

    private fun initViews() {
        ca = CommonActions(requireContext())
        val root = StemCompRoot()
        apiService = root.getService(
            requireContext(),
            ApiURLs.technaDoptBaseURL,
            ApiURLs.technaDoptAccessToken
        )

        val mlayoutManager = LinearLayoutManager(requireContext())
        requireView().rvproductslist?.setHasFixedSize(false)
        requireView().rvproductslist?.isNestedScrollingEnabled = false

        requireView().rvproductslist?.layoutManager = mlayoutManager

        // Throws if the arguments held no addon under KEY_ADDON_OBJECT.
        requireView().tvToolbarTitle?.text = customTabAddon!!.publicProperties[IdenediEnums.KEY_NAME]
        if (!CommonObjects.testEmpty(mainTabMenu.groupTabOrderMenuData?.name)) {
            requireView().tvToolbarTitle?.text = mainTabMenu.groupTabOrderMenuData?.name
        }
        // The button is shown here first. setChatIconEnable at the end of this method hides it
        // again when the chat preference is off; INVISIBLE keeps its space in the toolbar.
        requireView().ibToolbarRight.visibility = View.VISIBLE
        requireView().ibToolbarRight.setOnClickListener {
            if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
            } else {
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
            }
        }
        requireView().mSwipeRefreshLayout.setColorSchemeColors(ca?.getResourceColorByAttr(R.attr.colorPrimary)!!)
        requireView().mSwipeRefreshLayout.isRefreshing = false
        requireView().mSwipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads with -1, the same value the first load uses. Refresh events
            // pass the last visible position instead.
            ProductDetailScreenOperations.callApi(-1)
        }
        setChatIconEnable()

    }


    private fun setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference())
            requireView().ibToolbarRight.visibility = View.VISIBLE
        else
            requireView().ibToolbarRight.visibility = View.INVISIBLE

    }

    override fun onStart() {
        super.onStart()
        // Events reach this fragment only between onStart and onStop, while its view exists for
        // the requireView calls in the handlers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-reads the chat preference on every app config change, so the chat button follows it
     * without rebuilding the tab.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onAppConfigChangeEvent(appConfigChangeEvent: AppConfigChangeEvent) {
        setChatIconEnable()
    }

    private fun initCustomTab(showLoading: Boolean) {
        // A new LiveData is made per call. It is observed with the view's lifecycle owner, so
        // delivery stops once this fragment's view is destroyed.
        val productObjectResponse = MutableLiveData<TechnadoptTopicModel?>()
        ProductsManager.getInstance().fetchProductDetailsForProductDetailsScreenByProductId(
            mBaseActivity,
            showLoading,
            customTabAddon!!.publicProperties[IdenediEnums.KEY_PRODUCT_ID],
            productObjectResponse
        )
        // Observers stay attached while responses are null. The first non-null response removes
        // them, so the setup below runs once per fetch.
        productObjectResponse.observe(viewLifecycleOwner) { response: TechnadoptTopicModel? ->
                if (response != null) {
                    productObjectResponse.removeObservers(viewLifecycleOwner)
                    productObject = response
                    ProductDetailScreenOperations.initializeObjects(
                        ca!!,
                        apiService,
                        productObject,
                        productType,
                        simpleSlidesList,
                        null,
                        mBaseActivity,
                        requireView().rvproductslist,
                        null,
                        productDetailAdapter,
                        null,
                        requireView().mSwipeRefreshLayout,
                        isCameForSharingProductMaterials = false,
                        isCameForAttachingProductFromCreateAPost = false,
                        isComingFromCustomTab = true
                    )

                    // The slides load only after initializeObjects has received the product, the
                    // list view and the refresh layout.
                    ProductDetailScreenOperations.callApi(-1)
                }
            }



    }


    @com.squareup.otto.Subscribe
    fun onMainTabsSelectedEvent(mainTabsSelectEvent: MainTabsSelectEvent) {
        if (mainTabsSelectEvent.tabType == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB && customTabAddon != null) {
            if (mainTabsSelectEvent.mainTabMenuObject != null) {
                if (mainTabsSelectEvent.mainTabMenuObject.groupTabOrderMenuData.key
                        .contains(customTabAddon!!.instanceId)) {

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: StemEventTriggers.CustomEvent) {
        // Read once per event. The delayed removal below acts on this captured adapter even if
        // ProductDetailScreenOperations replaces it within the delay.
        val mAdapter = ProductDetailScreenOperations.productDetailAdapter
        if (eventclick.action == "refreshEvent" && ca != null) {
            // Passes the list's current last visible position to callApi instead of -1.
            val lastVisiblePosition =
                ca!!.getLastVisiblePosition(requireView().rvproductslist)
            ProductDetailScreenOperations.callApi(lastVisiblePosition)
        }
        else if (eventclick.action == "refreshAdapterItem") {

            // If there is no adapter, this action and removeItem are skipped without error.
            mAdapter?.notifyDataSetChanged()
        }
        else if (eventclick.action == "removeItem") {
            mAdapter?.removeItemByPosition(eventclick.adapterPosition)
        }
        else if (eventclick.action == "ratingResponse") {
            // Throws unless DAO is a TopicRatingResponseBean and an adapter exists.
            val topicRatingResponseBean = (eventclick.DAO as TopicRatingResponseBean)
            val slidesList = mAdapter!!.slidesList
            for (i in 0 until slidesList.size) {
                // Only the first TopicHeader slide gets the rating, and only its row is rebound.
                // If there is no such slide, nothing changes.
                if (slidesList[i].slideType.equals("TopicHeader")) {
                    slidesList[i].ratingdata = topicRatingResponseBean
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
        else if (eventclick.action == "removeItemByType") {

            // Removes the first slide of the event's slide type after a short delay
            val runnable = Runnable {
                // Catching here stops a wrong DAO type or a missing adapter from crashing when the
                // runnable runs.
                try{
                    val technadoptTopicSlideModel =
                        eventclick.DAO as TechnadoptTopicSlideModel
                    val slidesList = mAdapter!!.slidesList
                    for (i in 0 until slidesList.size) {
                        if (slidesList[i].slideType.equals(technadoptTopicSlideModel.slideType)) {
                            slidesList.removeAt(i)
                            // The whole list is rebound because every row after the removed one
                            // shifts up by one.
                            mAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }catch (e:Exception){

                }

            }
            // The subscriber runs on the main thread, so Handler() binds to the main looper and
            // the removal runs there 2000 ms later.
            val handler = Handler()
            handler.postDelayed(runnable,2000)


        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }
}
