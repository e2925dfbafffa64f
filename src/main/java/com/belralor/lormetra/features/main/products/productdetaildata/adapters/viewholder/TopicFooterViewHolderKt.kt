/*
 * Binds a TopicFooterViewHolder to the slide at the given position in the list. It shows the slide
 * name and sets the active switch from the slide. It shows the switch and the more button only for
 * product type 1. Toggling the switch passes the new state to
 * OperationOnProductSlidesData.executeSwitchCheckApiCall. The more button opens a bottom sheet
 * whose only handled action copies a link to the slide onto the clipboard.
 */
@file:JvmName("TopicFooterViewHolderKt")

package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData

fun configureTopicFooterViewHolder(
    topicFooterViewHolder: TopicFooterViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?
) {
    // The position must be a valid index into simpleSlideList, or this throws before any view is
    // touched.
    val simpleSlideObject = simpleSlideList[position]
    topicFooterViewHolder.cvGroupSlide.setVisible(true)
    topicFooterViewHolder.ivrightarrow.setVisible(false)
    topicFooterViewHolder.tvMoreSlidesCount.text = simpleSlideObject.slideName
    // The old listener is cleared before isChecked is set, because a recycled holder still carries
    // the previous slide's listener. Without this, setting the checked state would fire an API
    // call for the wrong slide.
    topicFooterViewHolder.switchslides.setOnCheckedChangeListener(null)
    topicFooterViewHolder.switchslides.isChecked = simpleSlideObject.active

    // Only product type 1 gets the switch and more button; every other value hides both, though
    // their listeners are still attached below.
    when (productType) {
        1 -> {
            topicFooterViewHolder.switchslides.setVisible(true)
            topicFooterViewHolder.ibMore.setVisible(true)
        }
        else -> {
            topicFooterViewHolder.switchslides.setVisible(false)
            topicFooterViewHolder.ibMore.setVisible(false)
        }
    }

    // The lambda captures this binding's slide and position, so each rebind replaces it with one
    // for the new row.
    topicFooterViewHolder.switchslides.setOnCheckedChangeListener { _, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context,
            simpleSlideObject,
            position,
            isChecked
        )
    }

    topicFooterViewHolder.ibMore.setOnClickListener {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_bottomsheet_single_action, null)
        // The shared single-action sheet layout is adjusted so the copy button replaces the single
        // action.
        view.findViewById<View>(R.id.btnSingleAction).visibility = View.GONE
        view.findViewById<View>(R.id.btnCopy).visibility = View.VISIBLE
        ProductsManager.getInstance().showOptionsBottomSheet(view, context) { whichButton ->
            when (whichButton) {
                // COPY is the only button handled; any other button type falls through to the
                // empty branch and does nothing.
                ProductsManager.BottomSheetButtonType.COPY -> {
                    val clipboardManager: ClipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val groupDomain =
                        GroupsManager.getInstance().lormetraGroupObject.GroupSettings
                            .groupApp.customDomain
                    // The group's custom domain wins, and an empty one falls back to
                    // CommonObjects.baseUrl.
                    val baseUrl =
                        if (CommonObjects.testEmpty(groupDomain)) CommonObjects.baseUrl else groupDomain
                    val prdtLink: String =
                        ("https://" + baseUrl + "/pages/products/" + productObject?.slug + "#" + simpleSlideObject.slideId).replace(
                            "https://https://",
                            "https://"
                        )
                    val clipData: ClipData = ClipData.newPlainText("text", prdtLink)
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtils.showToast(
                        context,
                        context.getString(R.string.slide_link_is_now_on_clipboard)
                    )
                }
                else -> {}
            }
        }
    }
}
