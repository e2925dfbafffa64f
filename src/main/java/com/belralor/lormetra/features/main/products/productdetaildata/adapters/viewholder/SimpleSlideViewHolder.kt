/*
 * Binds one slide row of a product detail list from a TechnadoptTopicSlideModel and routes the
 * row's link clicks. configureSimpleSlideViewHolder is the entry point. It resets the row's views
 * and sets the editing controls by productType. It wires the collapse, switch and more-menu
 * clicks, calls setData to fill the content block, then picks a layout by slideType (ESP request,
 * price slide or plain content), and LeadLine slides get their text afterwards. Every action
 * button, price button and rich-text link goes through handleActionClick, which ends in
 * defaultCaseForActionBtn for links it cannot resolve itself. State lives on the slide model
 * (isCollapse and the cached ESP counts), and view tags let late async results for a recycled row
 * be dropped.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.databinding.RowProductSlidesBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chinalwb.are.android.inner.Html
import com.valrelia.ESP_LIB_ApplicationModule
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DisplayUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenOperations
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.ProductPricingFeatureAdapter
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp

import java.text.DecimalFormat

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** One slide row; the bind functions below reach its views through the binding. */
class SimpleSlideViewHolder(val binding: RowProductSlidesBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Called once per bind. Views are shown and hidden explicitly on each call because a recycled
 * holder still carries the previous slide's state; the flags describe where the row sits and are
 * passed on to the bottom sheet and to collapseLayout.
 */
fun configureSimpleSlideViewHolder(
    viewHolder: SimpleSlideViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    isCollapsedSlide: Boolean,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?,
    isInsideExpandCollapse: Boolean,
    isInsideCardCarousel: Boolean,
    isInsideSlideGroup: Boolean
) {
    /**
     * paraObject is the same instance as simpleSlideList[position], so the write at the collapse
     * click and the reads through paraObject see the same isCollapse value.
     */
    val paraObject = simpleSlideList[position]
    /**
     * Slides with a non-empty parentSectionId are drawn flat, with no elevation and no corner
     * radius, and get the bottom separator; other slides hide the separator.
     */
    if (!CommonObjects.testEmpty(paraObject.parentSectionId)){
        viewHolder.binding.cvSlide.cardElevation = 0F
        viewHolder.binding.cvSlide.radius = 0F
        viewHolder.binding.bottomLine.setVisible(true)
    }else{
        viewHolder.binding.bottomLine.setVisible(false)

    }

    /**
     * Only rows that are not nested in an expand/collapse container get a 16dp bottom margin,
     * converted to pixels through DisplayUtils.
     */
    if (!isInsideExpandCollapse){
        val layoutParams=viewHolder.binding.cvSlide.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0,0,0,DisplayUtils.dpToPx(context,16))

    }

    /**
     * A fresh CommonActions is built on each bind and shared by every helper and click handler
     * called below.
     */
    val ca = CommonActions(context)

    /**
     * setMargins edits the existing params object in place, so a layout pass is requested for the
     * new margin to take effect.
     */
    viewHolder.binding.cvSlide.requestLayout()
    /**
     * The default state for every bind is content text visible and more button hidden; only
     * productType 1 shows the more button again.
     */
    viewHolder.binding.tvContent.setVisible(true)
    viewHolder.binding.ibMore.setVisible(false)

    // product type 1: slide editing controls are shown
    if (productType == 1) {
        viewHolder.binding.viewdivider.setVisible(true)
        viewHolder.binding.layoutSwitchSlide.setVisible(true)
        viewHolder.binding.switchslides.setVisible(true)
        viewHolder.binding.ibMore.setVisible(true)
        viewHolder.binding.txttitlname.setVisible(true)
        viewHolder.binding.txttitlname.text = paraObject.slideName

        // Slides inherited from a parent cannot be edited here, so the more button is disabled and
        // tinted grey; own slides use the theme color and stay clickable.
        if (paraObject.fromParent){
            viewHolder.binding.ibMore.isEnabled = false
            viewHolder.binding.ibMore.backgroundTintList = ColorStateList.valueOf(
                    ca.getResourceColor(
                        R.color.coolGrey30
                    )
                )
        } else {

            viewHolder.binding.ibMore.isEnabled = true
            viewHolder.binding.ibMore.backgroundTintList = ColorStateList.valueOf(
                ca.getthemeColor(
                    context
                )
            )
        }


    } else {
        // Other product types hide the switch row and divider; ibMore stays hidden from the reset
        // above.
        viewHolder.binding.layoutSwitchSlide.setVisible(false)
        viewHolder.binding.viewdivider.setVisible(false)
    }

    /**
     * The click flips isCollapse on the model and redraws immediately; isImage is true only when
     * the slide content has an image with a non-empty URL, so collapseLayout knows whether to show
     * ivSlide when expanded.
     */
    viewHolder.binding.ivCollapseArrow.setOnClickListener {
        simpleSlideList[position].isCollapse = paraObject.isCollapse.not()
        if (paraObject.slideContentObject.image != null && !CommonObjects.testEmpty(paraObject.slideContentObject.image.url)) collapseLayout(context, viewHolder, paraObject.isCollapse, true, isInsideExpandCollapse)
        else collapseLayout(context, viewHolder, paraObject.isCollapse, false, isInsideExpandCollapse)
    }
    /**
     * The switch mirrors the slide's active flag; for productType 0, inactive slides hide the
     * switch entirely.
     */
    viewHolder.binding.switchslides.isChecked = paraObject.active
    if (productType == 0 && !paraObject.active) {
        viewHolder.binding.switchslides.setVisible(false)
    }

   /**
    * The click does not change paraObject.active itself; it hands the negated value to
    * OperationOnProductSlidesData, which performs the API call.
    */
   viewHolder.binding.switchslides.setOnClickListener {
       OperationOnProductSlidesData.executeSwitchCheckApiCall(apiService,productObject,context,paraObject,position,!paraObject.active)
   }
    /**
     * The more button opens the slide action sheet with the whole list, the position and the
     * nesting flags, so the sheet can act on this slide in its list.
     */
    viewHolder.binding.ibMore.setOnClickListener {

        OperationsOnBottomSheets.showBottomSheet(simpleSlideList,position,paraObject,true,
            context,ca,productObject,productType,true,false,isInsideExpandCollapse,isInsideCardCarousel,isInsideSlideGroup)

    }

    /**
     * All optional content views are hidden before setData, which re-shows only the parts the
     * current content actually has; without this a recycled row would keep the previous slide's
     * image, buttons or web view.
     */
    if (paraObject.slideContentObject != null) {
        viewHolder.binding.ivSlide.setVisible(false)
        viewHolder.binding.tvTitle.setVisible(false)
        viewHolder.binding.tvSubTitle.setVisible(false)
        viewHolder.binding.tvContent.setVisible(false)
        viewHolder.binding.btnAction.setVisible(false)
        viewHolder.binding.btnAction2.setVisible(false)
        viewHolder.binding.lldynamiccontent.setVisible(false)
        viewHolder.binding.webViewRichText.setVisible(false)

        setData(paraObject, viewHolder, context, ca,productObject)
    }
    /**
     * The arrow exists only for collapsible slides; for those, collapseLayout applies the stored
     * isCollapse state at bind time, so the state survives scrolling.
     */
    if (!isCollapsedSlide) viewHolder.binding.ivCollapseArrow.setVisible(false)
    else {

        viewHolder.binding.ivCollapseArrow.setVisible(true)
        if (paraObject.slideContentObject.image != null && !CommonObjects.testEmpty(paraObject.slideContentObject.image.url)) collapseLayout(
            context,
            viewHolder,
            paraObject.isCollapse,
            true,
            isInsideExpandCollapse
        )
        else collapseLayout(context, viewHolder, paraObject.isCollapse, false, isInsideExpandCollapse)
    }



    when {
        // ESP request slides show the ESP card only when the ESP add-on is configured and the
        // slide's JSON points at that same add-on; otherwise tvContent gets a not-configured
        // message.
        paraObject.slideType.equals("ESPRequest", true) -> {
            viewHolder.binding.layoutPriceSlide.llPrice.visibility = View.GONE
            viewHolder.binding.layoutEspSlide.visibility = View.GONE
            viewHolder.binding.llcontent.visibility = View.VISIBLE
            when (RequestsManager.getInstance().isEspAddOnConfigured()) {
                true -> {
                    // When the JSON is invalid, no message is written and the card stays hidden.
                    if (CommonObjects.isJSONValid(paraObject.slideContentJson)) {
                        try {
                            // The JSON must carry "domain", "baseurl", "orgid" and the integer
                            // "id"; a missing key makes getString or getInt throw, which lands in
                            // the catch below.
                            val jsonObj = JSONObject(paraObject.slideContentJson)
                            val domain = jsonObj.getString("domain")
                            val baseUrl = jsonObj.getString("baseurl")
                            val orgId = jsonObj.getString("orgid")
                            val ESPModuleConfig = jsonObj.getInt("id")
                            val espAddOn = RequestsManager.getInstance().espAddOn

                            // the slide is shown only when it belongs to the configured ESP add-on
                            val matchedCred = orgId.equals(
                                espAddOn.organizationId, true
                            ) && domain.equals(
                                espAddOn.publicProperties[IdenediEnums.KEY_DOMAIN] as String?,
                                true
                            ) && baseUrl.equals(
                                espAddOn.publicProperties[IdenediEnums.KEY_BASE_URL] as String?,
                                true
                            )
                            // All three comparisons ignore case. A public property that is absent
                            // comes back as null, and equals then returns false, so the slide
                            // falls to the not-configured message.
                            if (matchedCred) {
                                viewHolder.binding.layoutEspSlide.visibility = View.VISIBLE
                                viewHolder.binding.llcontent.visibility = View.GONE
                                // The JSON "id" value is passed on as the ESP definition id, for
                                // both the counts and the list screen.
                                setUpEspProcessSlide(context, viewHolder, paraObject, ESPModuleConfig)
                            } else {
                                viewHolder.binding.layoutEspSlide.visibility = View.GONE
                                viewHolder.binding.tvContent.text = ca.getResourceString(R.string.espisnotconfiguredconfiguration)
                            }
                        } catch (ex: Exception) {
                            // A malformed JSON or a failing cast is reported with the same
                            // configuration message as a mismatch.
                            viewHolder.binding.layoutEspSlide.visibility = View.GONE
                            viewHolder.binding.tvContent.text = ca.getResourceString(R.string.espisnotconfiguredconfiguration)
                        }
                    }
                }
                else -> {
                    viewHolder.binding.tvContent.text = ca.getResourceString(R.string.espisnotconfigured)
                    viewHolder.binding.layoutEspSlide.visibility = View.GONE
                }
            }
        }
        // Price slides replace the content layout and the separator with the pricing card. Any
        // exception while filling it is swallowed, so bad price data leaves the card partly filled
        // instead of crashing the list.
        paraObject.slideType.equals("PriceSlide", true) -> {
            viewHolder.binding.layoutEspSlide.visibility = View.GONE
            viewHolder.binding.llcontent.visibility = View.GONE
            viewHolder.binding.bottomLine.visibility = View.GONE
            viewHolder.binding.layoutPriceSlide.llPrice.visibility = View.VISIBLE
            try {
                setPriceSlideData(context,viewHolder, ca, paraObject,productObject)
            } catch (e: Exception) {
            }
        }
        else -> {
            // Every other slide type, LeadLine included, uses the normal content layout.
            viewHolder.binding.layoutEspSlide.visibility = View.GONE
            viewHolder.binding.layoutPriceSlide.llPrice.visibility = View.GONE
            viewHolder.binding.llcontent.visibility = View.VISIBLE
        }
    }


    /**
     * LeadLine runs after the layout choice above and overwrites tvContent with the form name from
     * the JSON. It also shows a non-empty "Title"; parse errors leave whatever setData wrote.
     */
    if (paraObject.slideType.equals("LeadLine", true)) {
        if (RequestsManager.getInstance().isLeadLineAddOnConfigured) {
            if (CommonObjects.isJSONValid(paraObject.slideContentJson)) {

                try {
                    val json = JSONObject(paraObject.slideContentJson)
                    if (json.has("name")) {
                        val formname = json.getString("name")
                        viewHolder.binding.tvContent.text = formname
                    }
                    if (json.has("Title")) {
                        val title = json.getString("Title")
                        if (!CommonObjects.testEmpty(title)) {
                            viewHolder.binding.tvTitle.setVisible(true)
                            viewHolder.binding.tvTitle.text = title
                        }
                    }

                } catch (ex: Exception) {
                }
            }
        } else {
            // Without the LeadLine add-on, the content text becomes a not-configured message.
            viewHolder.binding.tvContent.text = ca.getResourceString(R.string.lead_line_not_configured)
        }
    }

    /**
     * When read-more is enabled on the shared ProductDetailScreenOperations flag, the last row has
     * no separator; with 5 slides, this applies to position 4.
     */
    if (ProductDetailScreenOperations.isReadMoreEnable && simpleSlideList.size-1 == position){
        viewHolder.binding.bottomLine.setVisible(false)
    }
}

/**
 * Fills the ESP card: the title comes from the slide text, the all and open counts come from the
 * ESP module for definitionId, and a click opens the submission list.
 */
fun setUpEspProcessSlide(
    context: BaseActivity, simpleSlideViewHolder: SimpleSlideViewHolder,
    technadoptTopicSlideModel: TechnadoptTopicSlideModel, definitionId: Int,
) {
    simpleSlideViewHolder.binding.tvContent.visibility = View.GONE
    simpleSlideViewHolder.binding.tvRequestTitle.text = technadoptTopicSlideModel.slideContentObject.text
    // The tag holds the bound model so the async count callbacks can tell whether this holder
    // still shows the same slide.
    simpleSlideViewHolder.binding.layoutEspSlide.tag = technadoptTopicSlideModel

    // counts are fetched once and cached on the slide model
    if (technadoptTopicSlideModel.espRequestAllCount > -1) {
        simpleSlideViewHolder.binding.tvCountAll.text = technadoptTopicSlideModel.espRequestAllCount.toString()
    } else {
        // The callback may arrive after the holder was rebound. The count is always cached on the
        // model, but the text is set only when the tag is still the same instance (===). A null
        // result leaves the cache unset, so the next bind asks again.
        ESP_LIB_ApplicationModule.getCurrentInstance().getAllDefinitionCount(
            context,
            definitionId
        ) {
            it?.let {
                technadoptTopicSlideModel.espRequestAllCount = it
                if (simpleSlideViewHolder.binding.layoutEspSlide.tag === technadoptTopicSlideModel)
                    simpleSlideViewHolder.binding.tvCountAll.text = technadoptTopicSlideModel.espRequestAllCount.toString()
            }
        }
    }

    // Same caching and stale-row check as above, for the open count.
    if (technadoptTopicSlideModel.espRequestOpenCount > -1) {
        simpleSlideViewHolder.binding.tvCountOpen.text = technadoptTopicSlideModel.espRequestOpenCount.toString()
    } else {
        ESP_LIB_ApplicationModule.getCurrentInstance().getOpenDefinitionCount(
            context,
            definitionId
        ) {
            it?.let {
                technadoptTopicSlideModel.espRequestOpenCount = it
                if (simpleSlideViewHolder.binding.layoutEspSlide.tag === technadoptTopicSlideModel)
                    simpleSlideViewHolder.binding.tvCountOpen.text = technadoptTopicSlideModel.espRequestOpenCount.toString()
            }
        }
    }

    // The list screen gets the definition id and the slide text as its name, and the two boolean
    // extras set to true.
    simpleSlideViewHolder.binding.layoutEspSlide.setOnClickListener {
        val intent = Intent(context, ESP_LIB_ListApplication::class.java)
        intent.putExtra("definitionId", definitionId)
        intent.putExtra("definitionName", technadoptTopicSlideModel.slideContentObject.text)
        intent.putExtra("isSubmission", true)
        intent.putExtra("isHideSubmissionTitle", true)

        context.startActivity(intent)
    }
}

/**
 * Applies one collapse state. Collapsed shows the plus icon with no background, expanded shows the
 * minus icon on the primary square background. It also sets the title size and weight, the image
 * visibility and the collapsible body.
 */
private fun collapseLayout(context: Context,simpleSlideViewHolder: SimpleSlideViewHolder,
    isCollapse: Boolean,
    isImage: Boolean,
    isInsideExpandCollapse: Boolean) {
    if (isCollapse) {
        simpleSlideViewHolder.binding.ivCollapseArrow.setBackgroundResource(0)
        simpleSlideViewHolder.binding.ivCollapseArrow.setImageResource(R.drawable.ic_add)

    } else {
        simpleSlideViewHolder.binding.ivCollapseArrow.setBackgroundResource(R.drawable.square_round_primary_bg)
        simpleSlideViewHolder.binding.ivCollapseArrow.setImageResource(R.drawable.ic_minus)

    }

    // The title shrinks to 12ssp normal weight only for a collapsed slide inside an
    // expand/collapse container; in every other case it is 18ssp bold.
    if (isInsideExpandCollapse && isCollapse){

        simpleSlideViewHolder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._12ssp))
        simpleSlideViewHolder.binding.tvTitle.setTypeface(null, Typeface.NORMAL);
    } else {
        simpleSlideViewHolder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._18ssp))
        simpleSlideViewHolder.binding.tvTitle.setTypeface(null, Typeface.BOLD);
    }
    // The image is visible only when the slide has one and is expanded; image-less slides always
    // hide it.
    if (isImage) {
        simpleSlideViewHolder.binding.ivSlide.setVisible(!isCollapse)
    } else simpleSlideViewHolder.binding.ivSlide.setVisible(false)

    // layoutCollapse holds the collapsible body, so it is hidden exactly when the slide is
    // collapsed.
    simpleSlideViewHolder.binding.layoutCollapse.setVisible(!isCollapse);
}

/**
 * Fills the content block in a fixed order: image and constraints, title, subtitle, text,
 * alignment, then the two action buttons. Each part is shown only when its data is non-empty,
 * relying on the caller having hidden everything first.
 */
@SuppressLint("SetTextI18n")
private fun setData(
    slideModel: TechnadoptTopicSlideModel,
    viewHolder: SimpleSlideViewHolder,
    context: BaseActivity,
    ca: CommonActions,productObject: TechnadoptTopicModel?
) {
    val content = slideModel.slideContentObject
    // The image branch also rearranges constraints; without an image, ivSlide is hidden and the
    // constraints applied on earlier binds are left as they are.
    if (content.image != null && !CommonObjects.testEmpty(content.image.url)) {
        viewHolder.binding.ivSlide.setVisible(true)
        val placeholder = ca.getResourceDrawable(R.drawable.ic_icons_image_loading)
        // The URL is stored as the tag before the async Glide load, and onResourceReady sets the
        // bitmap only when the tag still matches, so a recycled row never shows another slide's
        // image.
        viewHolder.binding.ivSlide.tag = content.image.url
        GlideApp.with(context)
            .asBitmap()
            .load(content.image.url)
            .placeholder(placeholder)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(originalImage: Bitmap, transition: Transition<in Bitmap>?) {
                    // The target width is the display width minus 20 px, for example 1080 gives
                    // 1060. The Bitmap returned by resizeByImageWidthForSlides is what gets
                    // displayed.
                    val imageWidth = DisplayUtils.getDisplayPixelWidth(context) - 20
                    val imageHeight = ca.resizeByImageWidthForSlides(imageWidth, originalImage)
                    if (viewHolder.binding.ivSlide.tag == content.image.url)
                        viewHolder.binding.ivSlide.setImageBitmap(imageHeight)
                }

            })

        // image-only slides show the title above the image, otherwise the image goes on top
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewHolder.binding.llcontent)
        // Image-only means no text and no labelled action. In that case the title is pinned 5sdp
        // below the parent top, the image goes 14sdp below the subtitle and the body below the
        // image. Otherwise the image is on top, the title 14sdp under it and the body under the
        // subtitle.
        if (CommonObjects.testEmpty(content.text) &&
            (content.action==null || CommonObjects.testEmpty(content.action?.label)) &&
            (content.action2==null || CommonObjects.testEmpty(content.action2?.label))){
            viewHolder.binding.tvTitle.gravity= Gravity.CENTER_HORIZONTAL;
            viewHolder.binding.tvSubTitle.gravity= Gravity.CENTER_HORIZONTAL;

            constraintSet.connect(
                viewHolder.binding.tvTitle.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                context.resources.getDimension(R.dimen._5sdp).roundToInt()
            )
            constraintSet.connect(
                viewHolder.binding.ivSlide.id, ConstraintSet.TOP,
                viewHolder.binding.tvSubTitle.id,
                ConstraintSet.BOTTOM,
                context.resources.getDimension(R.dimen._14sdp).roundToInt()
            )
            constraintSet.connect(viewHolder.binding.layoutCollapse.id, ConstraintSet.TOP,
                viewHolder.binding.ivSlide.id,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.clone(viewHolder.binding.llcontent)
            constraintSet.connect(
                viewHolder.binding.ivSlide.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                context.resources.getDimension(R.dimen._5sdp).roundToInt()
            )
            constraintSet.connect(
                viewHolder.binding.tvTitle.id, ConstraintSet.TOP,
                viewHolder.binding.ivSlide.id,
                ConstraintSet.BOTTOM,
                context.resources.getDimension(R.dimen._14sdp).roundToInt()
            )
            constraintSet.connect(viewHolder.binding.layoutCollapse.id, ConstraintSet.TOP,
                viewHolder.binding.tvSubTitle.id,
                ConstraintSet.BOTTOM
            )
        }
        // The constraints take effect only when applied to llcontent; until then the ConstraintSet
        // is just a detached copy.
        constraintSet.applyTo(viewHolder.binding.llcontent)

    } else viewHolder.binding.ivSlide.setVisible(false)

    // Empty titles and subtitles stay hidden from the caller's reset.
    if (!CommonObjects.testEmpty(content.title)) {
        viewHolder.binding.tvTitle.setVisible(true)
        viewHolder.binding.tvTitle.text = content.title
    }

    if (!CommonObjects.testEmpty(content.subTitle)) {
        viewHolder.binding.tvSubTitle.setVisible(true)
        viewHolder.binding.tvSubTitle.text = content.subTitle
    }

    // The text is rendered by the first matching case: the listed build flavors use their own
    // parsing; otherwise text wrapped in rich-text tags goes to the WebView; all other text goes
    // through addHtmlTagsFromSpacialCharString.
    if (!CommonObjects.testEmpty(content.text)){

        viewHolder.binding.lldynamiccontent.setVisible(false)
        val contStr = content.text

        when {
            // On these flavors the rich-text case is never reached. Text wrapped in div tags is
            // parsed as HTML, text with bullets becomes rows, and anything else is shown as plain
            // text.
            AndroidApplication.isStemeXeEBuildFlavor()||
                    AndroidApplication.isStemeXeBahrainCouncilFlavor()||AndroidApplication.isStemeXevvipbahrainFlavor()||AndroidApplication.isMyDayFlavor() -> {
                viewHolder.binding.tvContent.setVisible(true)
                if (contStr.startsWith("<div>") && contStr.endsWith("</div>")) {
                    viewHolder.binding.tvContent.text = SpannableString(Html.fromHtml(contStr, 1))
                } else if (contStr.contains("•\t") || contStr.contains("•")) {
                    // bullet text is rendered as one row per bullet
                    var contArr = arrayOf<String>()
                    // "•\t" is checked first. Text that contains it is split only there, so bare
                    // bullets elsewhere stay inside the pieces. For example, "•\tOne•\tTwo" splits
                    // into "", "One" and "Two"; the empty first piece is skipped, leaving two
                    // rows.
                    if (contStr.contains("•\t")) {
                        contArr = contStr.split("•\t").toTypedArray()
                    } else if (contStr.contains("•")) {
                        contArr = contStr.split("•").toTypedArray()
                    }
                    // A new container is built on every bind; removeAllViews below drops the rows
                    // from the previous bind before it is added.
                    val linear = LinearLayout(context)
                    linear.orientation = LinearLayout.VERTICAL
                    // The TextViews are created with a themed context so they pick up the
                    // TextParagraphBlack text style without a style attribute.
                    val parentStyle = ContextThemeWrapper(context, R.style.TextParagraphBlack)
                    for (subText in contArr) {
                        if (subText.isNotEmpty()) {
                            val linearLayout = LinearLayout(context)
                            linearLayout.orientation = LinearLayout.HORIZONTAL
                            val textView = TextView(parentStyle)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            textView.text = "•"
                            // The margins are raw pixels, not dp: 20 to the right of the bullet
                            // and 10 under each row.
                            layoutParams.setMargins(0, 0, 20, 10)
                            textView.layoutParams = layoutParams
                            val textView2 = TextView(parentStyle)
                            // trim with this predicate strips leading and trailing whitespace and
                            // control characters, such as the tab left after a bullet.
                            textView2.text = subText.trim { it <= ' ' }
                            linearLayout.addView(textView)
                            linearLayout.addView(textView2)
                            linear.addView(linearLayout)
                        }
                    }
                    viewHolder.binding.tvContent.setVisible(false)
                    viewHolder.binding.lldynamiccontent.setVisible(true)
                    viewHolder.binding.lldynamiccontent.removeAllViews()
                    viewHolder.binding.lldynamiccontent.addView(linear)
                } else {
                    viewHolder.binding.tvContent.setVisible(true)
                    viewHolder.binding.lldynamiccontent.setVisible(false)
                    viewHolder.binding.tvContent.text = content.text

                }

            }
            // Rich text is shown in the WebView with JavaScript and automatic image loading
            // enabled, after URLs in it are rewritten to https by CommonObjects.
            contStr.startsWith("<rich-text>") && contStr.endsWith("</rich-text>") -> {
                viewHolder.binding.tvContent.visibility = View.GONE
                viewHolder.binding.webViewRichText.visibility = View.VISIBLE
                val webSettings = viewHolder.binding.webViewRichText.settings
                val content1: String =
                    if (!CommonObjects.testEmpty(contStr)) CommonObjects.replaceUrlsWithHttps(contStr) else contStr
                webSettings.loadsImagesAutomatically = true
                webSettings.javaScriptEnabled = true

                // With a null base URL the page has no origin, so any link in it is handed to the
                // client below instead of resolving against a site.
                viewHolder.binding.webViewRichText.loadDataWithBaseURL(null, content1, "text/html", "utf-8", null)

                // Every navigation from the rich text is routed through handleActionClick, and
                // returning true stops the WebView from loading the URL itself.
                viewHolder.binding.webViewRichText.setWebViewClient(
                    object : WebViewClient() {
                        @Deprecated("Deprecated in Java")
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                            handleActionClick(context,ca,productObject,url)
                            return true
                        }

                        // The progress bar is shown while the page loads and hidden once it
                        // finishes.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            viewHolder.binding.pbWebview.visibility = View.GONE
                            super.onPageFinished(view, url)
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            viewHolder.binding.pbWebview.visibility = View.VISIBLE
                            super.onPageStarted(view, url, favicon)
                        }
                    }
                )
            }
            else -> {
                // The fallback converts special-character markup in the text through
                // CommonActions.
                viewHolder.binding.tvContent.setVisible(true)
                viewHolder.binding.webViewRichText.visibility = View.GONE
                viewHolder.binding.tvContent.text = ca.addHtmlTagsFromSpacialCharString(content.text)

            }
        }
    }

    // With an image present, the default alignment always applies. Without one, alignText picks
    // left, right or center for the title, subtitle and content, case-insensitively. "default" or
    // a null value fall back to the default, and any other value leaves gravity unchanged.
    if (content.image != null && !CommonObjects.testEmpty(content.image.url)) {
        setUpDefaultTextAlignment(viewHolder, content)
    } else {
        if (content.alignText!=null){
            when (content.alignText.lowercase()){
                "left"-> {
                    viewHolder.binding.tvTitle.gravity             =     Gravity.LEFT
                    viewHolder.binding.tvSubTitle.gravity          =     Gravity.LEFT
                    viewHolder.binding.tvContent.gravity           =     Gravity.LEFT
                }
                "right"-> {
                    viewHolder.binding.tvTitle.gravity             =     Gravity.RIGHT
                    viewHolder.binding.tvSubTitle.gravity          =     Gravity.RIGHT
                    viewHolder.binding.tvContent.gravity           =     Gravity.RIGHT
                }

                "center"-> {
                    viewHolder.binding.tvTitle.gravity             =     Gravity.CENTER_HORIZONTAL
                    viewHolder.binding.tvSubTitle.gravity          =     Gravity.CENTER_HORIZONTAL
                    viewHolder.binding.tvContent.gravity           =     Gravity.CENTER_HORIZONTAL
                }

                "default"->{
                    setUpDefaultTextAlignment(viewHolder, content)
                }
                else -> {

                }
            }
        }else{
            setUpDefaultTextAlignment(viewHolder, content)
        }
    }


    // A button appears only with both a label and a URL. It gets the primary style when
    // primaryAction is true, or when content.primaryButton is true, whether primaryAction is null
    // or false; for example, primaryAction false with primaryButton true still gets the style.
    if (content.action != null && !CommonObjects.testEmpty(content.action?.label) && !CommonObjects.testEmpty(content.action?.url)) {
        viewHolder.binding.btnAction.setVisible(true)
        if (content.action!!.primaryAction==null) {
            if (content.primaryButton==true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction)
            }
        }
        else {
            if (content.action!!.primaryAction== true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction)
            }else if(content.primaryButton==true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction)
            }
        }

        viewHolder.binding.btnAction.text = content.action?.label
        viewHolder.binding.btnAction.setOnClickListener {
            // The URL is read from the content when the button is clicked and then routed like any
            // other slide link.
            handleActionClick(context,ca,productObject,content.action.url)
        }
    }
    // The second button follows exactly the same visibility and primary-style rules as the first
    // one.
    if (content.action2 != null && !CommonObjects.testEmpty(content.action2?.label) && !CommonObjects.testEmpty(content.action2?.url)) {
        viewHolder.binding.btnAction2.setVisible(true)
        if (content.action2!!.primaryAction==null) {
            if (content.primaryButton==true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction2)
            }
        }
        else {
            if (content.action2!!.primaryAction== true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction2)
            }else if(content.primaryButton==true){
                setButtonColor(viewHolder, context, viewHolder.binding.btnAction2)
            }
        }
        viewHolder.binding.btnAction2.text = content.action2?.label
        viewHolder.binding.btnAction2.setOnClickListener {
            handleActionClick(context,ca,productObject,content.action2.url)
        }
    }
}

/**
 * Resolves a slide link in this order. Topic links open the topic named by the last path segment.
 * Product-slide links either scroll this screen or open another topic at an anchor. Paths starting
 * with '/' are prefixed with the sharing URL. Everything else goes to the default link handling.
 */
fun handleActionClick(
    context: BaseActivity,
    ca: CommonActions,
    productObject: TechnadoptTopicModel?,
    url: String
) {
    if (ca.checkIsTopicAction(url)) {
        // Only the last path segment is used, so ".../x/my-topic" opens "my-topic"; a trailing
        // slash would pass an empty string.
        val aryUrl: Array<String> = url.split("/").toTypedArray()
        ca.openTopicDetail(context, aryUrl[aryUrl.size - 1],null)
    }else if (ca.checkIsProductSlide(url)){
        // last path segment has the form "<slug>#<anchor>"
        try {
            // For example, ".../my-product#pricing" gives slug "my-product" and anchor "pricing".
            // Without '#' the split has one element, index 1 throws, and the catch falls back to
            // the default link handling.
            val urlArray = url.split("/")
            val AnchorArray = urlArray.last().split("#")
            val slug = AnchorArray[0]
            val topicAnchor = AnchorArray[1]
            // A null productObject makes this comparison false, so the link opens the topic detail
            // screen instead of scrolling.
            if (productObject?.slug.equals(slug)) {
                // A link to the product already shown does not open a new screen; it posts a
                // CustomEvent with the anchor and the "scrollToSpecifSlide" tag on the default
                // EventBus.
                EventBus.getDefault().post(StemEventTriggers.CustomEvent(topicAnchor, -1,"scrollToSpecifSlide"))
            } else {
                ca.openTopicDetail(context, slug, topicAnchor)
            }
        }catch (ex:Exception){
            defaultCaseForActionBtn(url,context,productObject)
        }
    } else if (url.startsWith('/')) {
        // The local url shadows the parameter; for example, "/topics/x" becomes the sharing URL
        // followed by "/topics/x".
        val url=ca.getSharingUrl()+url
        defaultCaseForActionBtn(url,context,productObject)
    }
    else{
        defaultCaseForActionBtn(url,context,productObject)
    }

}

/**
 * Applies start gravity to the title, subtitle and content, plus inter-word justification on the
 * content, only when there is text or a labelled action. For an image-only slide it changes
 * nothing, so the centered gravity set in setData remains.
 */
fun setUpDefaultTextAlignment(viewHolder: SimpleSlideViewHolder, slideContent: TechnadoptTopicSlideModel.SlideContent) {

    if (!CommonObjects.testEmpty(slideContent.text) ||
        (slideContent.action != null && !CommonObjects.testEmpty(slideContent.action?.label)) ||
        (slideContent.action2 != null && !CommonObjects.testEmpty(slideContent.action2?.label))) {
        viewHolder.binding.tvTitle.gravity = Gravity.START
        viewHolder.binding.tvSubTitle.gravity = Gravity.START
        viewHolder.binding.tvContent.gravity = Gravity.START
        // justificationMode exists only from API 26 (Android O), so older devices keep unjustified
        // text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            viewHolder.binding.tvContent.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}


/**
 * Fills the pricing card: border and recommended label, title, description, feature list,
 * formatted price, currency and unit, and an optional action button.
 */
@SuppressLint("SetTextI18n")
private fun setPriceSlideData(
    context: BaseActivity,
    viewHolder: SimpleSlideViewHolder,
    ca: CommonActions,
    slideModel: TechnadoptTopicSlideModel,
    productObject: TechnadoptTopicModel?
) {

    val priceSlideContentObject = slideModel.priceSlideContentObject
// The card starts with the grey border and a hidden recommended label; recommended slides switch
// to the primary border and show the label. The reset is needed because holders are reused.
var borderDrawable = ca.getResourceDrawable(R.drawable.draw_product_pricing_border_gray)
        viewHolder.binding.layoutPriceSlide.tvLormetraRecommends.visibility = View.GONE
        if (priceSlideContentObject.isRecommended) {
            borderDrawable = ca.getResourceDrawable(R.drawable.draw_product_pricing_border_primary)
            viewHolder.binding.layoutPriceSlide.tvLormetraRecommends.visibility = View.VISIBLE
        }
viewHolder.binding.layoutPriceSlide.llPrice.background = borderDrawable
        viewHolder.binding.layoutPriceSlide.tvTitle.text = priceSlideContentObject.title
        viewHolder.binding.layoutPriceSlide.tvDesc.text = priceSlideContentObject.description

    // Features are one per line and get a new adapter on every bind; for example, "A\nB" gives two
    // rows, while an empty string still gives one empty row. A null features value hides the list.
    priceSlideContentObject.features?.let {
        viewHolder.binding.layoutPriceSlide.rvPricingFeature.visibility = View.VISIBLE
        val arrayList = it.split("\n").toTypedArray()
        val adapter = ProductPricingFeatureAdapter(arrayList)
        viewHolder.binding.layoutPriceSlide.rvPricingFeature.layoutManager =
            LinearLayoutManager(context)
        viewHolder.binding.layoutPriceSlide.rvPricingFeature.adapter = adapter
    } ?:run{
        viewHolder.binding.layoutPriceSlide.rvPricingFeature.visibility = View.GONE
    }

    // The pattern "0.##" keeps at most two decimals and drops trailing zeros: 12.5 shows "12.5",
    // 12.0 shows "12" and 9.999 rounds to "10".
    val df = DecimalFormat("0.##")
        viewHolder.binding.layoutPriceSlide.mtvPrice.text = df.format(priceSlideContentObject.amount)
        viewHolder.binding.layoutPriceSlide.tvCurrency.text = priceSlideContentObject.currency
        viewHolder.binding.layoutPriceSlide.tvUnit.text = priceSlideContentObject.unit

    // The price button is shown only with both a label and a URL, and its click goes through the
    // same routing as the slide buttons.
    if (!CommonObjects.testEmpty(priceSlideContentObject.actionLabel) && !CommonObjects.testEmpty(priceSlideContentObject.actionUrl)) {
        viewHolder.binding.layoutPriceSlide.btnAction.visibility = View.VISIBLE
        viewHolder.binding.layoutPriceSlide.btnAction.text = priceSlideContentObject.actionLabel

        viewHolder.binding.layoutPriceSlide.btnAction.setOnClickListener {
            handleActionClick(context,ca,productObject,priceSlideContentObject.actionUrl)
        }
    }else {
        viewHolder.binding.layoutPriceSlide.btnAction.visibility = View.GONE
    }


}

/**
 * Guest users have links handled by GroupsManager; signed-in users go through AppManager, which
 * also receives the current product.
 */
private fun defaultCaseForActionBtn(url: String, context: BaseActivity,productObject: TechnadoptTopicModel?) {
    if (UserConfig.getInstance().isGuestLogIn)
        GroupsManager.getInstance().onLinkClicked(
            url, context
        )
    else {
        AppManager.getInstance().checkLinkToHandleByOtherModule(
            context,
            url,productObject
        )
    }
}

/**
 * From API 23 (Android M) the button gets the green gradient background and white text; on older
 * devices the button keeps its current look.
 */
fun setButtonColor(
    simpleSlideViewHolder: SimpleSlideViewHolder,
    context: Context,
    btnAction: AppCompatButton
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        btnAction.setBackgroundResource(R.drawable.button_primary_green_gradient_background)
        btnAction.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
