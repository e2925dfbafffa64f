/*
 * Loads a product's slides through a Retrofit call and turns the flat response into the ordered
 * rows the product detail RecyclerView shows, plus trimmed child lists for collapsed and grid
 * cards. All state lives in singleton fields, so initializeObjects must run first: the Wi-Fi
 * check, the callback and the slide-building helpers all read the activity, views, adapters and
 * flags stored there. callApi gates on Wi-Fi, then executeGetSlidesApiCall clears the shared
 * lists, fetches, sorts by order, rebuilds through getAllSlideTypeLists, installs a fresh
 * ProductDetailAdapter and optionally scrolls. getAllSlideTypeLists merges group sections,
 * carousel cards, simple and other slides, removes duplicates, drops inactive slides for type 0
 * and re-sorts.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.RecyclerViewHelper
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProductDetailScreenOperations {

    var productDetailAdapter: ProductDetailAdapter? = null
    var productObject: TechnadoptTopicModel? = null
    var isComingFromCustomTab: Boolean = false
    var isCameForSharingProductMaterials: Boolean = false
    var isCameForAttachingProductFromCreateAPost: Boolean = false
    /**
     * Holds whatever the most recent getSlideListForCollapseView call with isDetailScreen true
     * decided; other calls leave it unchanged.
     */
    var isReadMoreEnable: Boolean = false
    var simpleSlidesList: ArrayList<TechnadoptTopicSlideModel>? = null
    var slideBookmarkNvaList: ArrayList<SlideBookmarkNavigationAdapter.SlideBookmarkNavigationModel>? = null
    var slideBookmarkNavigationAdapter: SlideBookmarkNavigationAdapter? = null
    var rvSlideBookmarkNav: RecyclerView? = null
    var rvproductslist: RecyclerView? = null
    /**
     * Not assigned in this object; the response callback reads it only when no saved scroll
     * position (-1) was passed to callApi.
     */
    var scrollSlideId: String? = null
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    var mBaseActivity: BaseActivity? = null
    var ca: CommonActions? = null
    var apiService: StemAPIs? = null

    /**
     * -1 means unset; getAllSlideTypeLists rewrites it to 0 in this field, so every later call
     * also sees 0.
     */
    var productType = -1
    /**
     * Stores every argument in the matching field by reference, so the lists and views stay the
     * caller's own instances, which the API call later clears and fills.
     */
    fun initializeObjects(
        ca: CommonActions, apiService: StemAPIs,
        productObject: TechnadoptTopicModel?, productType: Int,
        simpleSlidesList: ArrayList<TechnadoptTopicSlideModel>?,
        slideBookmarkNvaList: ArrayList<SlideBookmarkNavigationAdapter.SlideBookmarkNavigationModel>?,
        mBaseActivity: BaseActivity,
        rvproductslist: RecyclerView?,
        rvSlideBookmarkNav: RecyclerView?,
        productDetailAdapter: ProductDetailAdapter?, slideBookmarkNavigationAdapter: SlideBookmarkNavigationAdapter?,
        mSwipeRefreshLayout: SwipeRefreshLayout?, isCameForSharingProductMaterials: Boolean,
        isCameForAttachingProductFromCreateAPost: Boolean, isComingFromCustomTab: Boolean
    ) {
        ProductDetailScreenOperations.ca = ca
        ProductDetailScreenOperations.apiService = apiService
        ProductDetailScreenOperations.productObject = productObject
        ProductDetailScreenOperations.productType = productType
        ProductDetailScreenOperations.simpleSlidesList = simpleSlidesList
        ProductDetailScreenOperations.slideBookmarkNvaList = slideBookmarkNvaList
        ProductDetailScreenOperations.mBaseActivity = mBaseActivity
        ProductDetailScreenOperations.rvproductslist = rvproductslist

        ProductDetailScreenOperations.rvSlideBookmarkNav = rvSlideBookmarkNav
        ProductDetailScreenOperations.productDetailAdapter = productDetailAdapter
        ProductDetailScreenOperations.slideBookmarkNavigationAdapter = slideBookmarkNavigationAdapter
        ProductDetailScreenOperations.mSwipeRefreshLayout = mSwipeRefreshLayout


        ProductDetailScreenOperations.isCameForSharingProductMaterials = isCameForSharingProductMaterials
        ProductDetailScreenOperations.isCameForAttachingProductFromCreateAPost = isCameForAttachingProductFromCreateAPost
        ProductDetailScreenOperations.isComingFromCustomTab = isComingFromCustomTab
    }

    /**
     * lastVisiblePosition of -1 means no position to restore. If ca is null the !! on the Wi-Fi
     * result throws, and that exception, like any other here, is caught and ignored. With no
     * Wi-Fi, only the network error alert is shown and no request is made.
     */
    fun callApi(lastVisiblePosition: Int) {
        try {
            if (ca?.isWifiConnected(mBaseActivity!!)!!) {
                executeGetSlidesApiCall(lastVisiblePosition)
            } else ca?.showAlertMessage(ca?.getResourceString(R.string.error), ca?.getResourceString(R.string.error_message_failure_network_connection), mBaseActivity!!)
        } catch (ex: Exception) {
        }
    }


    private fun executeGetSlidesApiCall(lastVisiblePosition: Int) {
        mBaseActivity?.showProgress()
        // Clearing happens before the request, so the caller's lists are empty until a response
        // arrives and stay empty if it fails.
        simpleSlidesList?.clear()
        slideBookmarkNvaList?.clear()
        if (apiService != null) {
            val modelCall = apiService?.getProductSlidesDetail(productObject?.topicId)
            modelCall?.enqueue(object : Callback<List<TechnadoptTopicSlideModel>> {
                override fun onResponse(call: Call<List<TechnadoptTopicSlideModel>>, response: Response<List<TechnadoptTopicSlideModel>>) {
                    if (response.body() != null) {
                        simpleSlidesList?.addAll(response.body()!!)
                        // Ascending by order; for orders 3 and 1 the comparator returns 2, so the
                        // slide with order 1 comes first.
                        simpleSlidesList?.sortWith { first, second -> first.order - second.order }
                        var simpleSlidesListFinal = getAllSlideTypeLists(simpleSlidesList!!)
                        // When attaching from create a post, only the first "Materials" slide is
                        // kept; if there is none, the full list stays.
                        if (isCameForAttachingProductFromCreateAPost)
                            for (index in simpleSlidesListFinal.indices) {
                                if (simpleSlidesListFinal[index].slideType == "Materials") {
                                    val materialObject = simpleSlidesListFinal[index]
                                    // Clearing inside the loop is followed at once by break, so
                                    // the loop never reads the shortened list.
                                    simpleSlidesListFinal.clear()
                                    simpleSlidesListFinal.add(materialObject)
                                    break
                                }
                            }
                        if (simpleSlidesListFinal.size > 0) {
                            rvproductslist?.setVisible(true)
                            // A new adapter is built for each response. It stays null when the
                            // activity is gone, and every later adapter call is then skipped.
                            productDetailAdapter = if (mBaseActivity == null) null else ProductDetailAdapter(simpleSlidesListFinal, productType)
                            productDetailAdapter?.setContext(mBaseActivity!!)
                            // The adapter receives the sorted raw response as well as the
                            // processed rows it displays.
                            simpleSlidesList?.let {
                                productDetailAdapter?.setDefaultResponse(it)
                            }
                            productDetailAdapter?.setProjectObject(productObject)
                            productDetailAdapter?.setIsComingFromCustomTab(isComingFromCustomTab)
                            productDetailAdapter?.setIsCameForSharingProductMaterials(isCameForSharingProductMaterials)
                            productDetailAdapter?.setIsCameForAttachingProductFromCreateAPost(isCameForAttachingProductFromCreateAPost)

                            apiService?.let { productDetailAdapter?.setApiService(it) }
                            rvproductslist?.adapter = productDetailAdapter
                            // A saved position takes priority. Otherwise the slide whose id equals
                            // scrollSlideId is located in the adapter's list. If no id matches,
                            // pos stays 0 and the list scrolls to the top.
                            if (lastVisiblePosition != -1) {
                                val smoothScroller = RecyclerViewHelper.getSmoothScroller(rvproductslist, 0)
                                smoothScroller.targetPosition = lastVisiblePosition
                                rvproductslist?.layoutManager?.startSmoothScroll(smoothScroller)
                            } else if (scrollSlideId != null) {
                                var pos = 0
                                for (it in productDetailAdapter?.slidesList?.withIndex()!!) {
                                    if (it.value.slideId == scrollSlideId) {
                                        pos = it.index
                                        break
                                    }
                                }

                                val smoothScroller = RecyclerViewHelper.getSmoothScroller(rvproductslist, -1)
                                smoothScroller.targetPosition = pos
                                rvproductslist?.layoutManager?.startSmoothScroll(smoothScroller)
                            }

                        } else rvproductslist?.setVisible(false)
                    }
                    // The refresh indicator and progress are cleared even when the body was null.
                    mSwipeRefreshLayout?.isRefreshing = false
                    mBaseActivity?.hideProgress()
                }

                // The failure is recorded in Crashlytics before the UI is reset and the server
                // error alert is shown.
                override fun onFailure(call: Call<List<TechnadoptTopicSlideModel>>, t: Throwable) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
                    mSwipeRefreshLayout?.isRefreshing = false
                    mBaseActivity?.hideProgress()
                    ca?.showAlertMessage(ca?.getResourceString(R.string.error), ca?.getResourceString(R.string.error_message_failure_server), mBaseActivity!!)
                }
            })
        }
    }

    /**
     * sSList and otherSlidesList are built before the two helpers below run, and those helpers
     * rewrite slideType on objects in the input list. The same slide object can therefore reach
     * simpleSlidesListFinal from more than one step.
     */
    internal fun getAllSlideTypeLists(simpleSlidesList: ArrayList<TechnadoptTopicSlideModel>): ArrayList<TechnadoptTopicSlideModel> {
        if (productType == -1) productType = 0
        val simpleSlidesListFinal = ArrayList<TechnadoptTopicSlideModel>()
        //Creating List of simple slides
        val sSList = OperationOnProductSlidesData.populateSimpleSlideViewHolder(simpleSlidesList, productType, false, mBaseActivity!!)
        val otherSlidesList = OperationOnProductSlidesData.populateOtherSlidesViewHolder(simpleSlidesList)
        getGroupTypeSlides(simpleSlidesList, simpleSlidesListFinal, mBaseActivity!!)
        getCarouselCardTypeSlides(simpleSlidesList, simpleSlidesListFinal)
        simpleSlidesListFinal.addAll(sSList)
        simpleSlidesListFinal.addAll(otherSlidesList)

        val sectionSlideListNew = ArrayList<TechnadoptTopicSlideModel>()
        val tempList = ArrayList<TechnadoptTopicSlideModel>()

        // Only slides still typed "Section" after both helpers are picked up here. Sections
        // matched by getGroupTypeSlides are already "Carousel", and id matches in
        // getCarouselCardTypeSlides are already "CarouselCard".
        for (i in simpleSlidesList.indices) {
            if (simpleSlidesList[i].slideType == "Section") tempList.add(simpleSlidesList[i])
        }

        for (i in tempList.indices) {
            tempList[i].slideType = "Carousel"
            sectionSlideListNew.add(tempList[i])
        }

        simpleSlidesListFinal.addAll(sectionSlideListNew)

        // Keeps one entry per the model's equals/hashCode. HashSet iteration order is unspecified,
        // which is why the result is re-sorted by order at the end.
        val hs = HashSet<TechnadoptTopicSlideModel>()
        hs.addAll(simpleSlidesListFinal)                //drop duplicate slides
        simpleSlidesListFinal.clear()
        simpleSlidesListFinal.addAll(hs)


        val tempFinalList = ArrayList<TechnadoptTopicSlideModel>()

        for (i in simpleSlidesListFinal.indices) {

            // Type 0 keeps only active slides; any other type keeps all of them.
            if (productType == 0) {
                if (simpleSlidesListFinal[i].active) {
                    tempFinalList.add(simpleSlidesListFinal[i])
                }
            } else {
                tempFinalList.add(simpleSlidesListFinal[i])

            }

        }
        tempFinalList.sortWith { first, second -> first.order - second.order }
        return tempFinalList
    }

    /**
     * For each key of the grouped map, the first input slide typed "Section" (case-insensitive)
     * whose slideId equals the key ignoring case receives the children and becomes "Carousel". For
     * type 0 the children are split: given A active, B inactive and C active LeadLine, mapData is
     * [A] and the inactive list is [B, C]. Other types keep every child in mapData.
     */
    private fun getGroupTypeSlides(simpleSlidesList: ArrayList<TechnadoptTopicSlideModel>, simpleSlidesListFinal: ArrayList<TechnadoptTopicSlideModel>, context: Context) {
        val mapDataNew = OperationOnProductSlidesData.populateCarasoulSlideViewHolder(simpleSlidesList, productType, false, context)
        if (mapDataNew.size > 0) {
            for (i in 0 until mapDataNew.size) {
                val key = mapDataNew.keyAt(i)
                val slidesList = mapDataNew[key]
                val inactiveSubSlidesList = ArrayList<TechnadoptTopicSlideModel>()
                var activeSubSlidesList = ArrayList<TechnadoptTopicSlideModel>()
                if (productType == 0) {
                    for (slide in slidesList!!)
                        if (slide.active && slide.slideType != "LeadLine") activeSubSlidesList.add(slide) else {

                            inactiveSubSlidesList.add(slide)
                        }
                } else activeSubSlidesList.addAll(slidesList!!)
                for (sModel in simpleSlidesList) {
                    if (key.equals(sModel.slideId, ignoreCase = true) && sModel.slideType.equals("Section", ignoreCase = true)) {
                        sModel.mapData = activeSubSlidesList
                        sModel.inActiveInsideGroupSlide = inactiveSubSlidesList
                        sModel.slideType = "Carousel"
                        simpleSlidesListFinal.add(sModel)
                        break
                    }
                }
            }
        }
    }

    /**
     * Each key's children are reordered through ca.sortArrayListOrder; if ca is null, mapData
     * becomes null. The key is matched against slideId ignoring case, with no check on slideType.
     */
    private fun getCarouselCardTypeSlides(simpleSlidesList: ArrayList<TechnadoptTopicSlideModel>, simpleSlidesListFinal: ArrayList<TechnadoptTopicSlideModel>) {
        val mapData = OperationOnProductSlidesData.populateCarasoulSlideViewHolder(simpleSlidesList, productType, true, mBaseActivity!!)
        if (mapData.size > 0) {
            for ((key) in mapData)
                mapData[key]
            for (i in 0 until mapData.size) {
                val key = mapData.keyAt(i)
                val slidesList = mapData[key]
                val mapDataFinal: ArrayList<TechnadoptTopicSlideModel>? = ca?.sortArrayListOrder(slidesList!!)
                run {
                    var sMCount = 0
                    val n = simpleSlidesList.size
                    while (sMCount < n) {
                        if (key.equals(simpleSlidesList[sMCount].slideId, ignoreCase = true)) {
                            simpleSlidesList[sMCount].mapData = mapDataFinal
                            simpleSlidesList[sMCount].slideType = "CarouselCard"
                            simpleSlidesListFinal.add(simpleSlidesList[sMCount])
                            // Setting sMCount to n, followed by the increment, ends the while
                            // loop, so only the first matching slide is converted to
                            // "CarouselCard".
                            sMCount = n
                        }
                        sMCount++
                    }
                }
            }
        }
    }

    /**
     * Works on a copy of mapData, so removals never change the model's own children.
     */
    fun getSlideListForCollapseView(productType: Int, slideModel: TechnadoptTopicSlideModel, isDetailScreen: Boolean): ArrayList<TechnadoptTopicSlideModel> {
        var nslideList = ArrayList(slideModel.mapData)
        // For non-Link render types, a child is dropped only if it has a non-empty parentSectionId
        // and a content object, and it is either a SimpleSlide with empty title and subtitle, an
        // ESPRequest, a LeadLine, a RichText or named "Image". An exception while testing a child
        // is printed and that child is kept.
        if (!(slideModel.slideContentObject.renderType == "Link")) {
            for (s in slideModel.mapData) {
                try {
                    if (!CommonObjects.testEmpty(s.parentSectionId) && s.slideContentObject != null && ((s.slideType == "SimpleSlide" && CommonObjects.testEmpty(s.slideContentObject.title) && CommonObjects.testEmpty(s.slideContentObject.subTitle)) || (s.slideType == "ESPRequest") ||
                                s.slideType == "LeadLine" || s.slideType == "RichText" || s.slideName.equals("Image", ignoreCase = true )
                    )
                        ) {

                        nslideList.remove(s)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (!(productType == 1)) {
            nslideList.removeAll { it.slideType == "LeadLine" }
        }

        // maxOutside is parsed from a string, so a non-numeric value throws NumberFormatException.
        // With maxOutside 3, five children give the first three and enable read more, while two
        // children give both and disable it.
        if (isDetailScreen) {
            val maxOutside = Integer.parseInt(slideModel.slideContentObject.maxOutside)

            if (maxOutside >= nslideList.size) {
                nslideList = ArrayList(nslideList.subList(0, nslideList.size))
                isReadMoreEnable = false
            } else {
                nslideList = ArrayList(nslideList.subList(0, maxOutside))
                isReadMoreEnable = true
            }

        }
        return nslideList
    }

    /**
     * Caps the children at maxRows: with maxRows 4 and six children, the first four are returned;
     * with three children, all three are returned as a copy.
     */
    fun getSlideListForGridCard(slideModel: TechnadoptTopicSlideModel): java.util.ArrayList<TechnadoptTopicSlideModel> {
        var nslideList: java.util.ArrayList<TechnadoptTopicSlideModel> = java.util.ArrayList(slideModel.mapData)
        if (nslideList.size>   Integer.parseInt(slideModel.slideContentObject.maxRows))
            nslideList = java.util.ArrayList(slideModel.mapData.subList(0, Integer.parseInt(slideModel.slideContentObject.maxRows)))
        return nslideList
    }
}
