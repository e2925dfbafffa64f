/*
 * Binds a RecyclerView card that shows five education-material tiles for a product slide: videos,
 * tutorials, documents, webinars and blog links. configureMaterialsViewHolder sets each tile's
 * icon and label, sets visibility by productType and wires the tile clicks, the active switch and
 * the copy-link bottom sheet. It then calls executeEducationMaterialsCount, whose Retrofit
 * callback either passes the count response to renderMaterialsInfo or hides the card. Whenever the
 * card ends up with nothing to show, a "removeItemByType" CustomEvent carrying the slide model and
 * -1 is posted on the default EventBus so a subscriber can drop the item. productType 1 turns on
 * the owner controls: the more button, the switch and the owner flag in the launch intent.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.databinding.LayoutEducationMaterialsCardBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicMaterialsCountResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.AddonsManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialType
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The education materials card; the bind functions below reach its tiles through the binding. */
class MaterialsViewHolder(val binding: LayoutEducationMaterialsCardBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Binds one list position; the caller must pass a position inside simpleSlideList and a non-null
 * productObject, or the lookups below throw. Counts arrive later, so the tiles' final visibility
 * is settled asynchronously by renderMaterialsInfo.
 */
fun configureMaterialsViewHolder(
    materialsViewHolder: MaterialsViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?,
    isCameForSharingProductMaterials: Boolean,
    isCameForAttachingProductFromCreateAPost: Boolean,
    isComingFromCustomTab: Boolean
) {

    /**
     * Used only to resolve the tile label strings below.
     */
    val commonActions = CommonActions(context)

    val model: TechnadoptTopicSlideModel = simpleSlideList[position]
    /**
     * Captured and reassigned by each tile click lambda; it only carries the chosen type into
     * callIntent.
     */
    var materialType: MaterialType? = null

    /**
     * For productType 0 every tile starts hidden and the heading is centred; renderMaterialsInfo
     * re-shows only the tiles whose count is non-zero.
     */
    if (productType == 0) {
        materialsViewHolder.binding.layoutMaterialVideo.root.setVisible(visible = false)
        materialsViewHolder.binding.layoutMaterialWebinars.root.setVisible(visible = false)
        materialsViewHolder.binding.layoutMaterialDocument.root.setVisible(visible = false)
        materialsViewHolder.binding.layoutMaterialWebLinks.root.setVisible(visible = false)
        materialsViewHolder.binding.layoutMaterialTutorials.root.setVisible(visible = false)
        materialsViewHolder.binding.tvResources.gravity = Gravity.CENTER
        materialsViewHolder.binding.line.setVisible(false)
    } else {
        // Gravity and divider are set in both branches so a recycled holder does not keep the
        // centred layout from an earlier productType 0 bind.
        materialsViewHolder.binding.tvResources.gravity = Gravity.START
        materialsViewHolder.binding.line.setVisible(true)

    }

    materialsViewHolder.binding.layoutMaterialVideo.ivMaterial.setImageResource(R.drawable.ic_material_video)
    materialsViewHolder.binding.layoutMaterialVideo.tvMaterialName.text = commonActions.getResourceString(R.string.label_videos)

    materialsViewHolder.binding.layoutMaterialTutorials.ivMaterial.setImageResource(R.drawable.ic_material_tutorials)
    materialsViewHolder.binding.layoutMaterialTutorials.tvMaterialName.text = commonActions.getResourceString(R.string.label_addon_intajy_display_name_tutorials)

    materialsViewHolder.binding.layoutMaterialDocument.ivMaterial.setImageResource(R.drawable.ic_material_documents)
    materialsViewHolder.binding.layoutMaterialDocument.tvMaterialName.text = commonActions.getResourceString(R.string.label_documents)

    materialsViewHolder.binding.layoutMaterialWebinars.ivMaterial.setImageResource(R.drawable.ic_material_webinars)
    materialsViewHolder.binding.layoutMaterialWebinars.tvMaterialName.text = commonActions.getResourceString(R.string.label_webinars)

    materialsViewHolder.binding.layoutMaterialWebLinks.ivMaterial.setImageResource(R.drawable.ic_material_web_links)
    materialsViewHolder.binding.layoutMaterialWebLinks.tvMaterialName.text = commonActions.getResourceString(R.string.label_blog_link)

    /**
     * The more button, which opens the copy-link sheet, is shown only for productType 1.
     */
    if (productType == 1) {
        materialsViewHolder.binding.ibMore.setVisible(visible = true)
    } else {
        materialsViewHolder.binding.ibMore.setVisible(visible = false)
    }

    /**
     * Throws when productObject is null; afterwards Kotlin smart-casts the parameter to non-null
     * for the rest of the function and the lambdas.
     */
    productObject!!
    /**
     * Reset to visible first, because a recycled holder may have been hidden by an earlier bind or
     * by a failed count request.
     */
    materialsViewHolder.binding.cvEducationalMaterials.setVisible(visible = true)
    if (CommonObjects.testEmpty(productObject.topicRenderType).not()) {
        // Slides rendered "BySlides" get no materials card: it is hidden and its item removal is
        // requested. Binding still continues, and the count request below is still made.
        if (productObject.topicRenderType == "BySlides") {
            materialsViewHolder.binding.cvEducationalMaterials.setVisible(visible = false)
            EventBus.getDefault().post(
                StemEventTriggers.CustomEvent(
                    model,
                    -1,
                    "removeItemByType"
                )
            )
        }
    }

    // handle VIDEOS
    materialsViewHolder.binding.layoutMaterialVideo.root.setOnClickListener {

        // Each tile listener records its MaterialType and delegates to callIntent; only the type
        // differs between the five handlers.
        materialType = MaterialType.VIDEOS
        callIntent(
            materialType, productType,
            context, productObject,
            isCameForSharingProductMaterials,
            isCameForAttachingProductFromCreateAPost
        )

    }

    // handle DOCUMENTS
    materialsViewHolder.binding.layoutMaterialDocument.root.setOnClickListener {
        materialType = MaterialType.DOCUMENTS
        callIntent(
            materialType, productType,
            context, productObject,
            isCameForSharingProductMaterials,
            isCameForAttachingProductFromCreateAPost
        )

    }

    // handle BLOG LINKS
    materialsViewHolder.binding.layoutMaterialWebLinks.root.setOnClickListener {
        materialType = MaterialType.BLOG_LINKS

        callIntent(
            materialType, productType,
            context, productObject,
            isCameForSharingProductMaterials,
            isCameForAttachingProductFromCreateAPost
        )
    }

    // handle WEBINARS
    materialsViewHolder.binding.layoutMaterialWebinars.root.setOnClickListener {
        materialType = MaterialType.WEBINAR

        callIntent(
            materialType, productType,
            context, productObject,
            isCameForSharingProductMaterials,
            isCameForAttachingProductFromCreateAPost
        )
    }

    // handle TUTORIALS
    materialsViewHolder.binding.layoutMaterialTutorials.root.setOnClickListener {
        materialType = MaterialType.TUTORIALS
        callIntent(
            materialType, productType,
            context, productObject,
            isCameForSharingProductMaterials,
            isCameForAttachingProductFromCreateAPost
        )
    }

    /**
     * The old listener is detached before isChecked is set, so restoring the model's state on a
     * recycled holder does not fire a switch API call.
     */
    materialsViewHolder.binding.switchslideseducationmaterial.setOnCheckedChangeListener(null)
    /**
     * The switch mirrors the slide's active flag.
     */
    materialsViewHolder.binding.switchslideseducationmaterial.isChecked = model.active

    if (productType == 1) {
        materialsViewHolder.binding.switchslideseducationmaterial.setVisible(visible = true)
    } else {
        materialsViewHolder.binding.switchslideseducationmaterial.setVisible(visible = false)
    }

    /**
     * Only user toggles reach here; the new checked state and this position go to
     * executeSwitchCheckApiCall.
     */
    materialsViewHolder.binding.switchslideseducationmaterial.setOnCheckedChangeListener { buttonView, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context,
            model,
            position,
            isChecked,
        )
    }

    /**
     * Opens the shared options sheet with its single-action button hidden and the copy button
     * shown, so COPY is the only action handled.
     */
    materialsViewHolder.binding.ibMore.setOnClickListener {

        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_bottomsheet_single_action, null)
        val btnSingleAction = layout.findViewById<View>(R.id.btnSingleAction)
        btnSingleAction.visibility = View.GONE

        // showing copy button
        val btnCopy = layout.findViewById<View>(R.id.btnCopy)
        btnCopy.visibility = View.VISIBLE
        ProductsManager.getInstance()
            .showOptionsBottomSheet(layout, context) { whichButton: ProductsManager.BottomSheetButtonType ->
                // copy button
                if (whichButton == ProductsManager.BottomSheetButtonType.COPY) {
                    // copy the slide link to the clipboard
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // what is the name of the group domain
                    var domain =
                        GroupsManager.getInstance().lormetraGroupObject.GroupSettings.groupApp.customDomain

                    // if no custom domain, we have to add the base url
                    domain =
                        if (CommonObjects.testEmpty(domain)) CommonObjects.getBaseUrl() else domain
                    // Built as scheme, then domain, then "/pages/products/", the product slug, "#"
                    // and the slide id; for example slug "abc" with slideId 7 ends in
                    // "/pages/products/abc#7". When the group has no custom domain, the base URL
                    // is used instead.
                    val link =
                        "https://" + domain + "/pages/products/" + productObject.slug + "#" + model.slideId
                    // avoid a doubled scheme when the domain already contains one
                    val formattedLink = link.replace("https://https://", "https://")
                    // Replaces the primary clip, so whatever the user had copied before is lost.
                    val clip = ClipData.newPlainText("text", formattedLink)
                    clipboard.setPrimaryClip(clip)
                    // show a toast after copying to the clipboard
                    ToastUtils.showToast(
                        context,
                        context.getString(R.string.slide_link_is_now_on_clipboard)
                    )
                }
            }
    }

    /**
     * Runs on every bind, also after the "BySlides" branch above has already hidden the card.
     */
    executeEducationMaterialsCount(
        productObject,
        context,
        materialsViewHolder,
        model,
        apiService,
        isCameForSharingProductMaterials,
        productType
    )
}

/**
 * Starts MaterialsListActivity for one material type, passing the product and the sharing and
 * attaching flags. The result comes back to the activity with REQ_PICK_PRODUCT_MATERIAL_ACTIVITY
 * as the request code.
 */
private fun callIntent(
    materialType: MaterialType?,

    productType: Int,
    context: BaseActivity,
    productObject: TechnadoptTopicModel,

    isCameForSharingProductMaterials: Boolean,
    isCameForAttachingProductFromCreateAPost: Boolean,
) {
    val intent: Intent = Intent(context, MaterialsListActivity::class.java)
    // The owner flag is added only when productType is 1, and only for videos, documents, blog
    // links and tutorials; webinars never receive it.
    when (materialType) {
        MaterialType.VIDEOS, MaterialType.DOCUMENTS, MaterialType.BLOG_LINKS, MaterialType.TUTORIALS -> {
            if (productType == 1)
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FROM_PRODUCT_OWNER, true)
        }

        else -> {
        }
    }

    // A null materialType launches nothing; all five listeners set a non-null value before
    // calling.
    materialType?.let {
        intent.putExtra(IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE, materialType)
        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
        intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, isCameForSharingProductMaterials)
        intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST, isCameForAttachingProductFromCreateAPost)
        context.startActivityForResult(intent, IdenediEnums.REQ_PICK_PRODUCT_MATERIAL_ACTIVITY)
    }
}

/**
 * Requests the per-type material counts for the product's topic and updates the card when the
 * answer arrives. With a null apiService the safe calls skip the request entirely, and a null
 * productObject sends a null topicId.
 */
fun executeEducationMaterialsCount(
    productObject: TechnadoptTopicModel?,
    context: Context,
    materialsViewHolder: MaterialsViewHolder, slideModel: TechnadoptTopicSlideModel,
    apiService: StemAPIs?, isCameForSharingProductMaterials: Boolean, productType: Int
) {
    // The spinner shows while the request is in flight; both callbacks hide it.
    materialsViewHolder.binding.pbLoadingMaterials.setVisible(visible = true)
    apiService?.getEducationMaterialsCount(productObject?.topicId)
        ?.enqueue(object : Callback<TechnadoptTopicMaterialsCountResponseBean?> {
            // Retrofit delivers every HTTP response here; an unsuccessful status gives a null body
            // and is handled below.
            override fun onResponse(
                call: Call<TechnadoptTopicMaterialsCountResponseBean?>,
                response: Response<TechnadoptTopicMaterialsCountResponseBean?>
            ) {
                // A body is rendered even when all its counts are zero; renderMaterialsInfo
                // decides what happens then.
                if (response.body() != null) {
                    renderMaterialsInfo(
                        response.body()!!,
                        materialsViewHolder,
                        context,
                        isCameForSharingProductMaterials,
                        productType,
                        slideModel
                    )
                } else {
                    // A missing body is treated like a card with no materials: removal is
                    // requested and the card is hidden.
                    EventBus.getDefault().post(
                        StemEventTriggers.CustomEvent(
                            slideModel,
                            -1,
                            "removeItemByType"
                        )
                    )
                    materialsViewHolder.binding.cvEducationalMaterials.setVisible(visible = false)
                }
                materialsViewHolder.binding.pbLoadingMaterials.setVisible(visible = false)
            }

            // Network or conversion errors end the same way as a null body: the spinner is hidden,
            // removal is posted and the card is hidden.
            override fun onFailure(
                call: Call<TechnadoptTopicMaterialsCountResponseBean?>,
                t: Throwable
            ) {
                materialsViewHolder.binding.pbLoadingMaterials.setVisible(visible = false)
                EventBus.getDefault().post(
                    StemEventTriggers.CustomEvent(
                        slideModel,
                        -1,
                        "removeItemByType"
                    )
                )
                materialsViewHolder.binding.cvEducationalMaterials.setVisible(visible = false)
            }
        })
}

/**
 * Turns the counts into tile visibility and count labels. It may change the response object
 * itself: coursesCount is set to 0 when the Intajy add-on is not configured.
 */
private fun renderMaterialsInfo(
    materialsInfo: TechnadoptTopicMaterialsCountResponseBean,
    materialsViewHolder: MaterialsViewHolder,
    context: Context,
    isCameForSharingProductMaterials: Boolean,
    productType: Int,
    slideModel: TechnadoptTopicSlideModel
) {
    val commonActions = CommonActions(context)
    // Webinars start hidden and the empty view is cleared, so a recycled holder starts from a
    // known state.
    materialsViewHolder.binding.layoutMaterialWebinars.root.setVisible(visible = false)
    materialsViewHolder.binding.layoutEmptyView.llEmptyView.setVisible(visible = false)

    // Zeroing coursesCount keeps unconfigured tutorials from stopping the all-zero check below;
    // the tutorials tile stays hidden.
    if (AddonsManager.getInstance().isIntajyAddOnConfigured.not()) {
        materialsInfo.coursesCount = 0
        materialsViewHolder.binding.layoutMaterialTutorials.root.setVisible(visible = false)
    }

    // Applies only when all five counts are zero, counting courses after the zeroing above.
    if (materialsInfo.linksCount == 0 && materialsInfo.webinarsCount == 0 && materialsInfo.documentsCount == 0 && materialsInfo.videosCount == 0 && materialsInfo.coursesCount == 0) {
        // In the sharing flow the card stays and shows a white empty-state banner with an image
        // and message; the description line is hidden.
        if (isCameForSharingProductMaterials) {

            materialsViewHolder.binding.layoutEmptyView.llEmptyView.setVisible(visible = true)
            materialsViewHolder.binding.layoutEmptyView.tvEmptyDesc.setVisible(visible = false)
            materialsViewHolder.binding.layoutEmptyView.tvEmptyMsg.setVisible(visible = true)
            materialsViewHolder.binding.layoutEmptyView.ivEmpty.setVisible(visible = true)

            materialsViewHolder.binding.layoutEmptyView.llEmptyView.setBackgroundColor(
                commonActions.getResourceColor(
                    R.color.white
                )
            )
            materialsViewHolder.binding.layoutEmptyView.tvEmptyMsg.text =
                commonActions.getResourceString(R.string.banner_msg_products_no_materials_yet)
            materialsViewHolder.binding.layoutEmptyView.ivEmpty.setImageDrawable(
                commonActions.getResourceDrawable(R.drawable.ic_icons_empty_general)
            )
        } else {
            // Outside sharing, only productType 0 drops the card. Other types fall through and
            // show their tiles with a count of 0.
            if (productType == 0) {
                materialsViewHolder.binding.cvEducationalMaterials.setVisible(visible = false)
                EventBus.getDefault().post(
                    StemEventTriggers.CustomEvent(
                        slideModel,
                        -1,
                        "removeItemByType"
                    )
                )
            }
        }
    }

    // A zero count hides the tile only for productType 0. For example, videosCount 0 with
    // productType 1 shows "0", while productType 0 hides it; any non-zero count shows the tile.
    materialsViewHolder.binding.layoutMaterialVideo.root.setVisible(if (materialsInfo.videosCount == 0) productType != 0 else true)
    materialsViewHolder.binding.layoutMaterialVideo.tvMaterialCount.text =
        materialsInfo.videosCount.toString()
    // Tutorials follow the same zero-count rule, but only while the Intajy add-on is configured.
    if (AddonsManager.getInstance().isIntajyAddOnConfigured) {
        materialsViewHolder.binding.layoutMaterialTutorials.root.setVisible(if (materialsInfo.coursesCount == 0) productType != 0 else true)
        materialsViewHolder.binding.layoutMaterialTutorials.tvMaterialCount.text =
            materialsInfo.coursesCount.toString()
    } else {
        materialsViewHolder.binding.layoutMaterialTutorials.root.setVisible(false)
    }

    // Documents use the same rule as videos.
    materialsViewHolder.binding.layoutMaterialDocument.root.setVisible(if (materialsInfo.documentsCount == 0) productType != 0 else true)
    materialsViewHolder.binding.layoutMaterialDocument.tvMaterialCount.text =
        materialsInfo.documentsCount.toString()

    // Webinars differ from the other tiles: they show only for a positive count, whatever the
    // productType.
    if (materialsInfo.webinarsCount > 0) {
        materialsViewHolder.binding.layoutMaterialWebinars.root.setVisible(true)
        materialsViewHolder.binding.layoutMaterialWebinars.tvMaterialCount.text =
            materialsInfo.webinarsCount.toString()
    } else {
        materialsViewHolder.binding.layoutMaterialWebinars.root.setVisible(false)
    }

    // Blog links use the same rule as videos and documents.
    materialsViewHolder.binding.layoutMaterialWebLinks.root.setVisible(if (materialsInfo.linksCount == 0) productType != 0 else true)
    materialsViewHolder.binding.layoutMaterialWebLinks.tvMaterialCount.text =
        materialsInfo.linksCount.toString()
}
