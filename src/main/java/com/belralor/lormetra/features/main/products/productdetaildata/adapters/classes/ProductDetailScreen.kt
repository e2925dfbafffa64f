/*
 * Shows one product's slides in a RecyclerView. The product and mode flags come from the launch
 * intent and go to ProductDetailScreenOperations, whose callApi loads data and whose adapter every
 * handler edits. After the first load, greenrobot EventBus events either patch that adapter's
 * slidesList in place or call callApi again, after clearing scrollSlideId so the reload does not
 * jump to a slide. Events arrive only between registration in onStart and unregistration in
 * onDestroy. The toolbar's right button opens chat or the share sheet, and a picked material is
 * passed back to the caller.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrelia.common.setVisible
import com.valrelia.eventbustriggers.EventTriggers
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.RecyclerViewHelper
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.ManageCategoryTags
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.MainTabsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.AddSlideTemplatesDialog
import com.belralor.lormetra.features.others.busevents.OpenFragmentEvent
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import kotlinx.android.synthetic.main.product_detail_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ProductDetailScreen : BaseActivity() {


    /**
     * Passed to initializeObjects as the slides list, and also scanned by the
     * RefreshDefinitionListEvent handler at the end of this class.
     */
    private val simpleSlidesList: ArrayList<TechnadoptTopicSlideModel> = ArrayList()
    var productDetailAdapter: ProductDetailAdapter? = null
    /**
     * Stays -1 when the intent has no "productType" extra. Only the value 1 changes behaviour: it
     * shows btaddslide, hides the right button for editors and admins, and skips the reload after
     * an inner switch change.
     */
    private var productType: Int = -1
    private var isCameForSharingProductMaterials = false
    private var isCameForAttachingProductFromCreateAPost = false
    private var isComingFromCustomTab = false
    var context: BaseActivity? = null
    lateinit var apiService: StemAPIs
    private var productObject: TechnadoptTopicModel? = null

    override fun layoutId() = R.layout.product_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true,)
        super.onCreate(savedInstanceState)

        // This must run before scrollSlideId/callApi, because it hands the operations object
        // its service, product and lists. The intent must carry KEY_PRODUCT_OBJECT, since
        // productObject is dereferenced with !! just below.
        initialize()
        // May be null when the launcher gave no "slideId". The first load then has no slide to
        // scroll to.
        ProductDetailScreenOperations.scrollSlideId = intent.getStringExtra("slideId")
        ProductDetailScreenOperations.callApi(-1)
        val group = GroupsManager.getInstance().lormetraGroupObject
        // A missing group or membership status gives false. The comparison ignores case, so
        // "Admin" also counts.
        val isAdmin = group?.GroupMembershipStatus?.equals("admin", true) == true

        // initialize has just made the right button visible. This check then hides it, but only
        // for type 1 products that the user can edit or administers.
        if (productObject!!.isCanEdit || isAdmin) {
            if (productType == 1)
                ibToolbarRight?.visibility = View.INVISIBLE
        }
        ibToolbarRight?.setOnClickListener {
            if (productObject == null)
                finish()
            // Guest users get the login prompt and never reach chat or sharing.
            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                return@setOnClickListener
            }
            if (isComingFromCustomTab) {
                ChatManager.getInstance().checkAndOpenViewByUser(this)
            } else {
                // The boolean picks which Facebook object comes back: true must give a ShareDialog
                // and false a CallbackManager, or the casts throw.
                val mShareDialog = ca.getFacebookSocialObject(
                    this
                    , true
                ) as ShareDialog

                val callbackManager = ca.getFacebookSocialObject(
                    this
                    , false
                ) as CallbackManager
                OperationOnHeaderBottomSheet.bottomSheetOfProducts(
                    this.productObject,
                    productType,
                    ca,
                    this,
                    layoutInflater,
                    mShareDialog,
                    callbackManager
                )
            }
        }
        ibToolbarBack?.setOnClickListener {
            onBackPressed()
        }
        // Opens the slide template picker for the current product. The button is only made visible
        // for type 1 products.
        btaddslide.setOnClickListener {
            AddSlideTemplatesDialog.newInstance(
                productObject!!,
                null,
                null,
                null,
                false
            ).show(supportFragmentManager, "")
        }
        // Runs after initialize so that its toolbar changes override the default title and button
        // state.
        if (isCameForSharingProductMaterials || isCameForAttachingProductFromCreateAPost) {
            handleViewsForChatAttachment()
        }
    }

    private fun initialize() {
        context = this
        apiService = StemCompRoot().getService(
            context!!,
            ApiURLs.technaDoptBaseURL,
            ApiURLs.technaDoptAccessToken
        )
        // A missing extra leaves productObject null, and the !! in onCreate and in the add-slide
        // click would then throw.
        productObject = intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT)
        isComingFromCustomTab = intent.getBooleanExtra("isComingFromCustomTab", false)
        this.isCameForSharingProductMaterials = intent.getBooleanExtra(
            com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT,
            false
        )
        productType = intent.getIntExtra("productType", -1)
        this.isCameForAttachingProductFromCreateAPost = intent.getBooleanExtra(
            com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST,
            false
        )
        initializeRecylcerview()

        var toolbarTitle: String = getString(R.string.title_product_details_screen)

        // The menu name from remote config replaces the default only when testEmpty rejects it as
        // empty.
        if (!CommonObjects.testEmpty(
                RemoteConfigManager.getInstance()?.appMenuTitles?.productsMenuName
            )
        ) toolbarTitle = RemoteConfigManager.getInstance()?.appMenuTitles?.productsMenuName.toString()

        MainTabsManager.getInstance()?.getMenuDisplayNameByArabic(toolbarTitle)
        ca.getResourceString(R.string.label_details)

        var addonModel: AddonModel? = null

        // A custom tab launch must carry "customTabAddon", or the !! below throws. Only the other
        // path sets the share icon.
        if (isComingFromCustomTab) {
            addonModel = intent?.getParcelableExtra("customTabAddon")
            addonModel!!.publicProperties[IdenediEnums.KEY_NAME].toString()
        } else
            ibToolbarRight?.setImageDrawable(
                ca.getResourceDrawable(
                    R.drawable.ic_share_outlined_white
                )
            )
        // Whatever was computed above, the title shown is always label_details.
        toolbarTitle = ca.getResourceString(R.string.label_details)
        tvToolbarTitle?.text = toolbarTitle
        ibToolbarBack?.visibility = View.VISIBLE
        ibToolbarRight?.visibility = View.VISIBLE

        // Pull-to-refresh clears scrollSlideId so a manual reload keeps the current scroll instead
        // of jumping back to the launch slide.
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary))
        mSwipeRefreshLayout.isRefreshing = false
        mSwipeRefreshLayout.setOnRefreshListener {
            ProductDetailScreenOperations.scrollSlideId = null
            ProductDetailScreenOperations.callApi(-1)
        }

        if (productType == 1) btaddslide?.setVisible(true)
        // The null arguments and productDetailAdapter, which this class never assigns, go through
        // as they are. The event handlers read the adapter from ProductDetailScreenOperations, not
        // from this field.
        ProductDetailScreenOperations.initializeObjects(
            ca, apiService, productObject, productType,
            simpleSlidesList, null,
            context!!, rvproductslist, null, productDetailAdapter, null, mSwipeRefreshLayout, isCameForSharingProductMaterials, isCameForAttachingProductFromCreateAPost,isComingFromCustomTab
        )

    }

    private fun initializeRecylcerview() {
        val llm = LinearLayoutManager(this)
        rvproductslist?.setHasFixedSize(false)
        // With nested scrolling off, the list does not pass scroll gestures to an enclosing
        // scrolling parent.
        rvproductslist?.isNestedScrollingEnabled = false


        rvproductslist?.layoutManager = llm
    }

    private fun handleViewsForChatAttachment() {
        val productsModuleTabTitle = ProductsManager.getInstance().productTabName

        // In attachment mode the share and chat button is hidden, so the screen only serves
        // picking material.
        ibToolbarRight.visibility = View.INVISIBLE

        tvToolbarTitle.text = String.format(
            ca.getResourceString(R.string.title_product_details_screen_for_share_materials),
            productsModuleTabTitle
        )
        tvToolbarTitle?.text = ca.getResourceString(
            R.string.label_details
        )
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: StemEventTriggers.CustomEvent) {
        // Events work on the adapter held by the shared operations object
        val productDetailAdapter = ProductDetailScreenOperations.productDetailAdapter
        // Both actions reload with the event's adapterPosition. Because "removeItem" matches here,
        // the later branch that tests "removeItem" is never reached.
        if (eventclick.action == "refreshEvent" || eventclick.action == "removeItem") {
            ProductDetailScreenOperations.scrollSlideId = null
            ProductDetailScreenOperations.callApi(eventclick.adapterPosition)
        } else if (eventclick.action == "switchChangeEvent") {
            // A slide without parentSectionId is a top-level row, and the event position indexes
            // slidesList. Otherwise the position indexes the parent's mapData.
            val dao = eventclick.DAO as TechnadoptTopicSlideModel
            if (dao.parentSectionId == null) {
                productDetailAdapter?.slidesList?.set(eventclick.adapterPosition, dao)
                productDetailAdapter?.notifyItemChanged(eventclick.adapterPosition)
            } else {
                var adapterPosition = -1
                // Finds the parent section by slideId. The !! throws when the operations object
                // has no adapter yet.
                for (i in productDetailAdapter?.slidesList?.indices!!) {
                    if (productDetailAdapter!!.slidesList[i].slideId == dao.parentSectionId) {
                        productDetailAdapter!!.slidesList[i].mapData.set(
                            eventclick.adapterPosition, dao
                        )
                        adapterPosition = i
                        break
                    }
                }
                // adapterPosition stays -1 when no parent matched, and that -1 is what callApi
                // receives.
                if (productType != 1) {
                    ProductDetailScreenOperations.scrollSlideId = null
                    ProductDetailScreenOperations.callApi(adapterPosition)
                }
            }
        } else if (eventclick.action == "addUpdateMainSlideData") {
            // Finds the row of the edited main slide. A new slide has no row, so callApi gets -1.
            var adapterPosition = -1
            val dao = eventclick.DAO as TechnadoptTopicSlideModel
            for (i in productDetailAdapter?.slidesList?.indices!!) {
                if (productDetailAdapter!!.slidesList[i].slideId == dao.slideId) {
                    adapterPosition = i
                    break
                }
            }
            ProductDetailScreenOperations.scrollSlideId = null
            ProductDetailScreenOperations.callApi(adapterPosition)
        } else if (eventclick.action == "addUpdateInnerSlideData") {
            val dao = eventclick.DAO as TechnadoptTopicSlideModel
            // Only inner slides are handled here. An event without parentSectionId is dropped.
            if (dao.parentSectionId == null) return
            for (i in productDetailAdapter?.slidesList?.indices!!) {
                if (productDetailAdapter!!.slidesList[i].slideId == dao.parentSectionId) {
                    val arrayList = productDetailAdapter!!.slidesList[i].mapData
                    var isNeedToAppend = true
                    // An existing child with the same slideId is replaced in place and only the
                    // parent row redraws. For example, a parent at row 3 with children [a, b] and
                    // an unknown child c that has showOnTop 1 becomes [c, a, b], and the whole
                    // list redraws.
                    for (j in arrayList.indices) {
                        if (arrayList[j].slideId == dao.slideId) {
                            productDetailAdapter!!.slidesList[i].mapData[j] = dao
                            isNeedToAppend = false
                            productDetailAdapter?.notifyItemChanged(i)
                            break
                        }
                    }
                    if (isNeedToAppend) {
                        if (dao.showOnTop == 1) productDetailAdapter!!.slidesList[i].mapData.add(
                            0,
                            dao
                        )
                        else productDetailAdapter!!.slidesList[i].mapData.add(dao)
                        productDetailAdapter?.notifyDataSetChanged()
                    }
                    break
                }
            }
        } else if (eventclick.action == "refreshAdapterItem") {
            productDetailAdapter?.notifyDataSetChanged()
        } else if (eventclick.action == "removeItem") {
            productDetailAdapter?.removeItemByPosition(eventclick.adapterPosition)
        } else if (eventclick.action == "ratingResponse") {
            // The rating goes to the first TopicHeader slide only.
            val dao = eventclick.DAO as TopicRatingResponseBean
            for (i in productDetailAdapter?.slidesList?.indices!!) {
                val obj = productDetailAdapter!!.slidesList[i]
                if (obj.slideType.equals("TopicHeader")) {
                    productDetailAdapter!!.slidesList[i].ratingdata = dao
                    productDetailAdapter?.notifyItemChanged(i)
                    break
                }
            }
        } else if (eventclick.action == "removeItemByType") {
            // A non-negative position removes that row directly. Otherwise, after 2000 ms, the
            // first slide whose slideType matches the event's slide is removed, and any exception
            // in that delayed block is swallowed.
            if (eventclick.adapterPosition > -1) {
                productDetailAdapter?.slidesList?.removeAt(eventclick.adapterPosition)
                productDetailAdapter?.notifyDataSetChanged()
            } else {
                Handler().postDelayed({
                    try {
                        val slidemodel = eventclick.DAO as TechnadoptTopicSlideModel
                        for (i in productDetailAdapter?.slidesList?.indices!!) {
                            val obj = productDetailAdapter!!.slidesList[i]
                            if (obj.slideType.equals(slidemodel.slideType)) {
                                productDetailAdapter!!.slidesList.removeAt(i)
                                productDetailAdapter?.notifyDataSetChanged()
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                }, 2000)
            }
        } else if (eventclick.action == "addRemoveLinkTopic") {
            // No data changes here. The first RelatedTopic row is only redrawn so it can show the
            // linked topics again.
            for (i in productDetailAdapter?.slidesList?.indices!!) {
                val obj = productDetailAdapter!!.slidesList[i]
                if (obj.slideType.equals("RelatedTopic")) {
                    productDetailAdapter?.notifyItemChanged(i)
                    break
                }
            }
        } else if (eventclick.action == "moveUpDownEventMain") {
            // The whole list is swapped for the reordered one. The cast needs the event to carry
            // an ArrayList.
            val listData = eventclick.DAO as List<TechnadoptTopicSlideModel>
            ProductDetailScreenOperations.productDetailAdapter?.slidesList =
                listData as ArrayList<TechnadoptTopicSlideModel>
            ProductDetailScreenOperations.productDetailAdapter?.notifyDataSetChanged()
        } else if (eventclick.action == "moveUpDownInnerSlideEvent") {
            // Every element is taken to share one parent, so the parent is looked up from the
            // first element's parentSectionId. An empty list is ignored.
            val listData = eventclick.DAO as List<TechnadoptTopicSlideModel>
            if (listData.isEmpty()) return
            val productSlideModel = listData[0]
            var adapterPosition = -1
            for (i in productDetailAdapter?.slidesList?.indices!!) {
                if (productDetailAdapter!!.slidesList[i].slideId == productSlideModel.parentSectionId) {
                    adapterPosition = i
                    break
                }
            }
            // The reordered children replace the parent's mapData only when that parent is still
            // in the list.
            if (adapterPosition > -1) {
                productDetailAdapter!!.slidesList[adapterPosition].mapData =
                    listData as ArrayList<TechnadoptTopicSlideModel>
                productDetailAdapter?.notifyItemChanged(adapterPosition)
            }
        } else if (eventclick.action == "scrollToSpecifSlide") {
            val slideId = eventclick.DAO as String
            // An unknown slideId leaves position at 0, so the list scrolls to the top.
            var position = 0
            for ((index, value) in (productDetailAdapter?.slidesList?.withIndex()!!)) {
                if (value.slideId == slideId) {
                    position = index
                    break
                }
            }
            val smoothScroller =
                RecyclerViewHelper.getSmoothScroller(
                    ProductDetailScreenOperations.rvproductslist!!,
                    -1
                )
            smoothScroller.targetPosition = position
            ProductDetailScreenOperations.rvproductslist?.layoutManager?.startSmoothScroll(smoothScroller)
        } else if (eventclick.action == "refreshCategoryName") {
            // A null DAO gives an empty category name. A product without a topicCategory gets one
            // built before the name is set.
            var topicCategory = ""
            if (eventclick.DAO != null) topicCategory =
                (eventclick.DAO as ManageCategoryTags).topicCategoryName
            if (productObject?.topicCategory == null)
                productObject?.topicCategory = TechnadoptTopicModel.TopicCategory().apply {
                    this.topicCategoryName = topicCategory
                }
            productObject?.topicCategory?.topicCategoryName = topicCategory
            ProductDetailScreenOperations.scrollSlideId = null
            ProductDetailScreenOperations.callApi(eventclick.adapterPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times in one activity's life, and registering twice would fail, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onStop, keeps events arriving while the screen is in the
        // background.
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressedSupport() {
        if (isComingFromCustomTab) {
            // The custom tab flow is told through BusProvider's bus, which is separate from the
            // EventBus above, before the normal back handling runs.
            BusProvider.bus().post(OpenFragmentEvent(true))
        }
        super.onBackPressedSupport()
    }

    /**
     * Handle intent data on activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the material picker counts.
        if (resultCode == RESULT_OK && requestCode == IdenediEnums.REQ_PICK_PRODUCT_MATERIAL_ACTIVITY) {
            // This applies only in the create-a-post attachment flow. The picked material string
            // is forwarded unchanged to the caller, and this screen closes.
            if (isCameForAttachingProductFromCreateAPost && data != null) {
                val intent =
                    Intent().apply {
                        this.putExtra(
                            MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_DATA,
                            data.getStringExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_DATA)
                        )
                    }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Resets the ESP request counters on the ESPRequest slides whose content JSON "id" equals the
     * event's definitionId, then redraws those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.RefreshDefinitionListEvent) {
        var index = -1
        for (i in simpleSlidesList.indices) {
            try {
                val slide = simpleSlidesList[i]
                // The JSON is parsed before the type check. A slide whose content is not JSON or
                // has no integer "id" is skipped by the swallowed exception, whatever its type.
                val jsonObj = JSONObject(slide.slideContentJson)
                val slideDefinitionId = jsonObj.getInt("id")
                if (simpleSlidesList[i].slideType.equals("ESPRequest", true)) {
                    if (slideDefinitionId == eventclick.definitionId) {
                        index = i
                        // Each matching slide gets -1 for both counts. The adapter row with the
                        // same index is redrawn, since this list and the adapter use matching
                        // positions.
                        slide.espRequestAllCount = -1
                        slide.espRequestOpenCount = -1
                        simpleSlidesList[i] = slide
                        ProductDetailScreenOperations.productDetailAdapter?.notifyItemChanged(index)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
