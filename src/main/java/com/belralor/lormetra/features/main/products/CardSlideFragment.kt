/*
 * Renders one slide of a topic as either a price card or a content card, based on the "RenderType"
 * value in a raw JSON string that comes with the slide model. onCreateView parses that JSON once
 * and branches. Price slides are filled by setPriceSlideData. Content slides get their title,
 * description, image and up to two action buttons; for "card" slides, the "CardView" and
 * "DefaultView" keys choose a default layout (items below the image) or an overlay layout (items
 * pinned to the bottom), applied through setConstrainToCard and changeButtonDesignForOverlay. The
 * three input fields are set by newInstance and carried across re-creation by onSaveInstanceState
 * and onCreate.
 */
package com.belralor.lormetra.features.main.products

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chinalwb.are.android.inner.Html
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.FragmentCardSlideBinding
import com.belralor.lormetra.features.main.products.details.SlideDetailBottomSheet
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.ProductPricingFeatureAdapter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CardSlideFragment: Fragment() {

    /**
     * Assigned only in onCreateView, and every helper below reads it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentCardSlideBinding
    /**
     * Raw JSON of display settings for this slide; onCreateView requires it to parse and to
     * contain "RenderType".
     */
    var slideContentJson : String?=null
    /**
     * Set by newInstance or restored in onCreate; reading it before either has happened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var technadoptTopicSlideModel : TechnadoptTopicSlideModel
    /**
     * The topic that owns this slide; its slug decides whether a price-action link scrolls within
     * this topic or opens another one.
     */
    var productObject: TechnadoptTopicModel? = null
    /**
     * Built in onCreateView from requireContext(); the drawable and color lookups in the helper
     * methods depend on it.
     */
    lateinit var ca: CommonActions

    companion object {
        @JvmStatic
        fun newInstance(
            productObject: TechnadoptTopicModel?,
            slideModel: TechnadoptTopicSlideModel,
            slideContentJson: String) : CardSlideFragment{

            // The factory assigns fields straight on the instance. onCreateView reads
            // technadoptTopicSlideModel and slideContentJson, so they must be set through here
            // before the view is created. A fragment the system re-creates reads them back from
            // its saved state in onCreate.
            val fragment = CardSlideFragment()
            fragment.technadoptTopicSlideModel = slideModel
            fragment.productObject = productObject
            fragment.slideContentJson = slideContentJson
            return fragment
        }

    }

    /**
     * Restores the fields only when a saved bundle exists; on a first creation the values assigned
     * by newInstance stay in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The non-null cast needs the key to be present, and onSaveInstanceState always writes
            // it under this same name.
            technadoptTopicSlideModel = savedInstanceState.getSerializable("technadoptTopicSlideModel") as TechnadoptTopicSlideModel
            productObject = savedInstanceState.getParcelable("productObject")
            slideContentJson = savedInstanceState.getString("slideContentJson")
        }
    }

    /**
     * Writes under the exact keys onCreate reads back. The slide model therefore has to be
     * Serializable and the product Parcelable, as the put calls require.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("technadoptTopicSlideModel", technadoptTopicSlideModel)
        outState.putParcelable("productObject", productObject)
        outState.putString("slideContentJson", slideContentJson)
    }

    /**
     * Inflates the binding, sets the default visibilities, parses the slide JSON, and then takes
     * the price branch or the content branch. For "card" slides it also applies the default or
     * overlay layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCardSlideBinding.inflate(inflater, container, false)
        ca = CommonActions(requireContext())

        binding.txtcerosultitle.visibility = View.VISIBLE
        // TextView.setTextAppearance(int) exists only from API 23, so older devices keep the style
        // given in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            binding.txtcerosultitle.setTextAppearance(R.style.TextHeading3Black)
        }

        binding.txtcerosuldescription.visibility = View.VISIBLE
        // Both buttons start visible; the label checks further down hide whichever one has no
        // label.
        binding.btnmore.visibility=View.VISIBLE
        binding.btnmore2.visibility=View.VISIBLE

        // JSONObject throws JSONException on malformed text, which aborts view creation.
        val jsonObject = slideContentJson?.let { JSONObject(it) }

        // Fails when no slide content was given
        jsonObject?.has("MaxOutside")!!

        // getString throws when "RenderType" is missing, so every slide JSON must carry that key.
        val renderType = jsonObject!!.getString("RenderType")
        if (renderType == SlideType.PRICE.slideType){
            binding.layoutPriceSlide.llPrice.visibility = View.VISIBLE
            binding.cvGroupSlide.visibility = View.GONE

            // Any exception while filling the price card is logged and swallowed, so view creation
            // goes on with a partly filled price layout.
            try {
                setPriceSlideData(ca,technadoptTopicSlideModel)
            }catch (ex : Exception){
                Log.e("CardSlideFragment", "Could not fill price slide", ex)
            }
        }else{
            binding.layoutPriceSlide.llPrice.visibility = View.GONE
            binding.cvGroupSlide.visibility = View.VISIBLE

            // The comparison ignores case, so "Card" and "CARD" also match. Any other non-price
            // type shows the title as middle text beside the image.
            if (renderType.equals("card",true)){
                binding.clCardItems.visibility = View.VISIBLE
                binding.txtcerosulmiddletext.visibility = View.GONE

                binding.txtcerosultitle.text = technadoptTopicSlideModel.getSlideContentObject()?.title

                // The HTML is turned into a Spanned and then flattened by toString(), so all
                // styling and links are dropped and only plain text is shown.
                if (!CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject()?.text)){
                    var result = Html.fromHtml(technadoptTopicSlideModel.getSlideContentObject()?.text, 1)
                    var resultEdited = SpannableString(result).toString()
                    binding.txtcerosuldescription.text = resultEdited

                    // Line counts exist only after layout, so the check runs in a global layout
                    // listener: 3 lines shows "read more", while 2 lines hides it. The listener is
                    // never removed, so it runs again on every layout pass.
                    binding.txtcerosuldescription.viewTreeObserver.addOnGlobalLayoutListener {
                        if (binding.txtcerosuldescription.layout != null) {
                            if (binding.txtcerosuldescription.layout.lineCount > 2) {
                                binding.tvReadMore.visibility = View.VISIBLE
                            } else {
                                binding.tvReadMore.visibility = View.GONE
                            }
                        } else {
                            binding.tvReadMore.visibility = View.GONE
                        }
                    }
                }else{
                    binding.txtcerosuldescription.setVisible(false)
                    binding.tvReadMore.visibility = View.GONE
                }

            }else{
                // Non-card content slides show the title in the middle text and hide the card
                // items block.
                binding.txtcerosulmiddletext.visibility=View.VISIBLE
                binding.clCardItems.visibility = View.GONE
            }
            // The bottom sheet gets the whole slide model. The context casts require the host to
            // be a BaseActivity that is also a FragmentActivity.
            binding.tvReadMore.setOnClickListener {
                var bottomSheet =
                    SlideDetailBottomSheet.newInstance(context as BaseActivity?)
                bottomSheet.setData(technadoptTopicSlideModel)
                bottomSheet.show(
                    (context as FragmentActivity).supportFragmentManager,
                    ""
                )
            }

            // Each button hands the whole slide model to its own CommonObjects opener: the first
            // uses openLink and the second uses openLink2.
            binding.btnmore.setOnClickListener {
                CommonObjects.openLink(technadoptTopicSlideModel, requireContext())
            }
            binding.btnmore2.setOnClickListener {
                CommonObjects.openLink2(technadoptTopicSlideModel, requireContext())
            }

            // Visibility is set again here so that the label checks below alone decide which
            // buttons stay shown.
            binding.btnmore.visibility=View.VISIBLE
            binding.btnmore2.visibility=View.VISIBLE

            // A null action or label gives null text through the safe calls, and that button is
            // then hidden just below.
            binding.btnmore.text=technadoptTopicSlideModel.getSlideContentObject()?.action?.label
            binding.btnmore2.text=technadoptTopicSlideModel.getSlideContentObject()?.action2?.label

            // Taken together, the three branches apply the primary style when action.primaryAction
            // is true or the slide-level primaryButton is true. For example, primaryAction=false
            // with primaryButton=true still gets the green style. Nothing resets the style in the
            // other cases, so the layout default remains.
            if (technadoptTopicSlideModel.getSlideContentObject().action == null || CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().action.label)) {
                //No Action added from CMS, Hide Button
                binding.btnmore.visibility=View.GONE
            } else if (technadoptTopicSlideModel.getSlideContentObject().action == null || technadoptTopicSlideModel.getSlideContentObject().action.primaryAction == null){
                //Action Label Presents, Primary Action is not mentioned from CMS
                if (technadoptTopicSlideModel.getSlideContentObject().primaryButton != null && technadoptTopicSlideModel.getSlideContentObject().primaryButton == true){
                    setButtonColor(binding.btnmore)
                }
            }else{
                //Action Label Presents, Primary Action is set from CMS
                if (technadoptTopicSlideModel.getSlideContentObject().action.primaryAction != null && technadoptTopicSlideModel.getSlideContentObject().action.primaryAction == true){
                    setButtonColor(binding.btnmore)
                }else{
                    if (technadoptTopicSlideModel.getSlideContentObject().primaryButton != null && technadoptTopicSlideModel.getSlideContentObject().primaryButton == true){
                        setButtonColor(binding.btnmore)
                    }
                }
            }


            // Uses the same rules for the second button with action2. Because primaryButton is
            // shared across the slide, it can color both buttons at once.
            if (technadoptTopicSlideModel.getSlideContentObject().action2 == null || CommonObjects.testEmpty(technadoptTopicSlideModel.getSlideContentObject().action2.label)) {
                binding.btnmore2.visibility=View.GONE
            } else if (technadoptTopicSlideModel.getSlideContentObject().action2 == null || technadoptTopicSlideModel.getSlideContentObject().action2.primaryAction == null){
                //Action Label Presents, Primary Action is not mentioned from CMS
                if (technadoptTopicSlideModel.getSlideContentObject().primaryButton != null && technadoptTopicSlideModel.getSlideContentObject().primaryButton == true){
                    setButtonColor(binding.btnmore2)
                }
            }else{
                //Action Label Presents, Primary Action is set from CMS
                if (technadoptTopicSlideModel.getSlideContentObject().action2.primaryAction != null && technadoptTopicSlideModel.getSlideContentObject().action2.primaryAction == true){
                    setButtonColor(binding.btnmore2)
                }else{
                    if (technadoptTopicSlideModel.getSlideContentObject().primaryButton != null && technadoptTopicSlideModel.getSlideContentObject().primaryButton == true){
                        setButtonColor(binding.btnmore2)
                    }
                }
            }

            // Set on every non-price path, but seen only when the card items block is hidden.
            binding.txtcerosulmiddletext.text = technadoptTopicSlideModel.getSlideContentObject()?.title

            val imageURL = if (technadoptTopicSlideModel.getSlideContentObject()?.image!=null) technadoptTopicSlideModel.getSlideContentObject()?.image?.url else ""

            // The loading drawable is shown until Glide finishes loading the image into the slider
            // view.
            val placeholderDrawable = ca.getResourceDrawable(R.drawable.img_loading)

            Glide.with(requireContext()).load(imageURL)
                .fitCenter().placeholder(placeholderDrawable)
                .into(binding.ivAutoImageSlider)

            // Tapping the image uses the same opener as the first action button.
            binding.ivAutoImageSlider.setOnClickListener {
                CommonObjects.openLink(technadoptTopicSlideModel, requireContext())
            }

            // Condition for image adjust
            if (renderType.equals("card",true)) {
                // The card gets a fixed height of 155sdp only when CardView is "Default" and
                // DefaultView is "Scroll", both compared without case. Otherwise the card takes
                // new params with full width and wrapped height, so it grows with its text.
                if (jsonObject.has("CardView") && jsonObject.getString("CardView")
                        .equals("Default", true)
                    && jsonObject.has("DefaultView") && jsonObject.getString("DefaultView")
                        .equals("Scroll", true)
                ) {
                    // getDimension returns the sdp dimension in pixels, rounded to whole pixels;
                    // the context is attached during onCreateView.
                    binding.clCardItems.layoutParams.height =
                        context?.resources?.getDimension(R.dimen._155sdp)
                            ?.roundToInt()!! //155
                }else{
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.clCardItems.layoutParams = params
                }
                // Overlay mode pins the card items to the bottom edge of the slide, over the
                // image, and restyles the text and buttons for that background.
                if (jsonObject.has("CardView") && jsonObject.getString("CardView")
                        .equals("Overlay", true)
                ) {
                    // When either button is shown, the button row gets the white-stroke background
                    // and 12sdp side margins; the params are set back on the view so the margins
                    // take effect.
                    if (binding.btnmore2.visibility == View.VISIBLE || binding.btnmore.visibility == View.VISIBLE){
                        var marginLayoutParams = (binding.layoutBottomButtons.layoutParams as ViewGroup.MarginLayoutParams)
                        binding.layoutBottomButtons.setBackgroundResource(R.drawable.draw_bg_channel_white_stroke)
                        context?.resources?.let { resources ->
                            marginLayoutParams.setMargins(resources.getDimension(R.dimen._12sdp).roundToInt(),0,context?.resources?.getDimension(R.dimen._12sdp)?.roundToInt()!!,0)
                        }
                        binding.layoutBottomButtons.layoutParams = marginLayoutParams
                    }else if (binding.btnmore.visibility == View.VISIBLE && binding.btnmore2.visibility != View.VISIBLE){
                        var marginLayoutParams = (binding.btnmore.layoutParams as ViewGroup.MarginLayoutParams)
                        binding.btnmore.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
                        context?.resources?.let { resources ->
                            marginLayoutParams.setMargins(resources.getDimension(R.dimen._12sdp).roundToInt(),0,context?.resources?.getDimension(R.dimen._12sdp)?.roundToInt()!!,0)
                        }
                        binding.btnmore.layoutParams = marginLayoutParams
                    }

                    // Overlay titles use the larger heading style, again only where
                    // setTextAppearance(int) exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        binding.txtcerosultitle.setTextAppearance(R.style.TextHeading2Black)
                    }

                    binding.txtcerosultitle.setTextColor(Color.WHITE)
                    binding.txtcerosuldescription.setTextColor(Color.WHITE)
                    binding.tvReadMore.setTextColor(Color.WHITE)
                    // The "read more" compound drawable is tinted white to match its text color.
                    TextViewCompat.setCompoundDrawableTintList(binding.tvReadMore, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))

                    setConstrainToCard(isDefaultView = false)

                    // The 12sdp bottom padding keeps the items off the bottom edge they are now
                    // anchored to.
                    context?.resources?.let { resources ->
                        binding.clCardItems.setPadding(0,0,0,resources.getDimension(R.dimen._12sdp).roundToInt())
                    }

                    // Runs after setButtonColor has been applied above, so the overlay backgrounds
                    // and text colors replace any green primary styling.
                    changeButtonDesignForOverlay()
                }else{
                    // Default mode anchors the items below the image and removes the bottom
                    // padding that overlay mode would add.
                    setConstrainToCard(isDefaultView = true)

                    context?.resources?.let { resources ->
                        resources.getDimension(R.dimen._12sdp).roundToInt()
                        binding.clCardItems.setPadding(0,0,0,0)
                    }

                    // Clears the button row background and margins so that no overlay styling is
                    // left in default mode.
                    if (binding.btnmore2.visibility == View.VISIBLE || binding.btnmore.visibility == View.VISIBLE){
                        var marginLayoutParams = (binding.layoutBottomButtons.layoutParams as ViewGroup.MarginLayoutParams)
                        binding.layoutBottomButtons.setBackgroundResource(0)
                        context?.resources?.let { resources ->
                            resources.getDimension(R.dimen._12sdp).roundToInt()
                            marginLayoutParams.setMargins(0,0,0,0)
                        }
                        binding.layoutBottomButtons.layoutParams = marginLayoutParams
                    }else if (binding.btnmore.visibility == View.VISIBLE && binding.btnmore2.visibility != View.VISIBLE){
                        var marginLayoutParams = (binding.btnmore.layoutParams as ViewGroup.MarginLayoutParams)
                        binding.btnmore.setBackgroundResource(R.drawable.draw_bg_channel_button_primary)
                        context?.resources?.let { resources ->
                            resources.getDimension(R.dimen._12sdp).roundToInt()
                            marginLayoutParams.setMargins(0,0,0,0)
                        }
                        binding.btnmore.layoutParams = marginLayoutParams
                    }

                }
            }

        }

        return binding.root
    }

    /**
     * Copies the current constraints of clCardSlide, changes only the vertical anchor of
     * clCardItems, and applies the set back. The opposite side is cleared first so the view is
     * never tied to both anchors at once.
     */
    private fun setConstrainToCard(isDefaultView : Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clCardSlide)

        if (isDefaultView) {
            constraintSet.clear(binding.clCardItems.id, ConstraintSet.BOTTOM)
            // Default mode places the top of the items 14sdp below the bottom of the image.
            constraintSet.connect(
                binding.clCardItems.id,
                ConstraintSet.TOP,
                binding.ivAutoImageSlider.id,
                ConstraintSet.BOTTOM,
                context?.resources?.getDimension(R.dimen._14sdp)!!.roundToInt()
            )
        } else {
            constraintSet.clear(binding.clCardItems.id, ConstraintSet.TOP)
            // Target id 0 is ConstraintSet.PARENT_ID, so in overlay mode the items sit on the
            // bottom of the parent.
            constraintSet.connect(
                binding.clCardItems.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(binding.clCardSlide)
    }

    /**
     * Styles only the visible buttons: the first becomes white with primary-color text and the
     * second becomes transparent with white text. When both are shown, the row carries the white
     * stroke and the second button's own background is removed.
     */
    private fun changeButtonDesignForOverlay(){
        if (binding.btnmore.visibility == View.VISIBLE){
            binding.btnmore.setBackgroundResource(R.drawable.button_white_big)
            binding.btnmore.setTextColor(ca.getResourceColor(R.color.colorPrimary))
        }

        if (binding.btnmore2.visibility == View.VISIBLE){
            binding.btnmore2.setBackgroundResource(R.drawable.draw_bg_channel_button_transparent)
            binding.btnmore2.setTextColor(ca.getResourceColor(R.color.colorWhite))
        }

        if (binding.btnmore.visibility == View.VISIBLE && binding.btnmore2.visibility == View.VISIBLE){
            binding.layoutBottomButtons.setBackgroundResource(R.drawable.draw_bg_channel_white_stroke)
            binding.btnmore2.setBackgroundResource(0)
        }

    }

    /**
     * Applies the green gradient with white text only on API 23 and above; below that the button
     * keeps its layout style.
     */
    private fun setButtonColor(btnmore : Button){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            btnmore.setBackgroundResource(R.drawable.button_primary_green_gradient_background)
            btnmore.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Fills the price card from priceSlideContentObject. Recommended prices get the primary border
     * and the "recommends" label, and all others get the gray border. Features are split on
     * newlines, one list row each, so "A\nB" gives two rows. A null features string hides the
     * list.
     */
    private fun setPriceSlideData(commonActions: CommonActions,slideModel: TechnadoptTopicSlideModel){
        val priceModel = slideModel.priceSlideContentObject

        var drawable = commonActions.getResourceDrawable(R.drawable.draw_product_pricing_border_gray)
        binding?.layoutPriceSlide?.tvLormetraRecommends?.visibility = View.GONE
        if (priceModel.isRecommended) {
            drawable = commonActions.getResourceDrawable(R.drawable.draw_product_pricing_border_primary)
            binding?.layoutPriceSlide?.tvLormetraRecommends?.visibility = View.VISIBLE
        }
        binding?.layoutPriceSlide?.llPrice?.background = drawable
        binding?.layoutPriceSlide?.tvTitle?.text = priceModel.title
        binding?.layoutPriceSlide?.tvDesc?.text = priceModel.description
        val featuresString = priceModel.features
        if (featuresString != null) {
            binding?.layoutPriceSlide?.rvPricingFeature?.visibility = View.VISIBLE
            val features = featuresString.split("\n").toTypedArray()
            val featureAdapter = ProductPricingFeatureAdapter(features)
            binding?.layoutPriceSlide?.rvPricingFeature?.layoutManager = LinearLayoutManager(context)
            binding?.layoutPriceSlide?.rvPricingFeature?.adapter = featureAdapter
        } else {
            binding?.layoutPriceSlide?.rvPricingFeature?.visibility = View.GONE
        }
        // The "0.##" pattern keeps at most two decimals and no trailing zeros: 12.5 shows "12.5",
        // 12.0 shows "12", and 9.999 rounds to "10".
        val df = DecimalFormat("0.##")
        binding?.layoutPriceSlide?.mtvPrice?.text = df.format(priceModel.amount)
        binding?.layoutPriceSlide?.tvCurrency?.text = priceModel.currency
        binding?.layoutPriceSlide?.tvUnit?.text = priceModel.unit

        // The action button appears only when both the label and the URL are non-empty.
        if (CommonObjects.testEmpty(priceModel.actionLabel) || CommonObjects.testEmpty(priceModel.actionUrl)){
            binding?.layoutPriceSlide?.btnAction?.visibility = View.GONE
        }else{
            binding?.layoutPriceSlide?.btnAction?.visibility = View.VISIBLE
            binding?.layoutPriceSlide?.btnAction?.text = priceModel.actionLabel

            // Routes the tap by link type: topic links, product-slide links, and all other links.
            binding?.layoutPriceSlide?.btnAction?.setOnClickListener {
                val actionLink = priceModel.actionUrl
                if (commonActions.checkIsTopicAction(actionLink)) {
                    //Topic Action
                    val actionLinkParts = actionLink.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val topicSlug = actionLinkParts[actionLinkParts.size - 1]
                    commonActions.openTopicDetail((context as BaseActivity?)!!, topicSlug, null)
                }else{
                    if (commonActions.checkIsProductSlide(actionLink)) {
                        //Product Slide
                        try {
                            val actionLinkParts = actionLink.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val actionLinkLast = actionLinkParts[actionLinkParts.size - 1]
                            // The last segment has the form "topic#slide", so "abc#intro" gives
                            // topic "abc" and slide "intro". Without a "#", reading index 1
                            // throws, and the catch opens the link like any other link.
                            val topicSlugAndSlideSlug = actionLinkLast.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val topicSlug = topicSlugAndSlideSlug[0]
                            val slideSlug = topicSlugAndSlideSlug[1]

                            // When the link points into the topic already shown, a scroll event is
                            // posted on the default EventBus instead of opening a new screen.
                            // Subscribers to StemEventTriggers.CustomEvent match it by the
                            // "scrollToSpecifSlide" name.
                            if (productObject?.slug == topicSlug) {
                                EventBus.getDefault().post(StemEventTriggers.CustomEvent(slideSlug, -1, "scrollToSpecifSlide"))
                            } else {
                                commonActions.openTopicDetail((context as BaseActivity?)!!, topicSlug, slideSlug)
                            }
                        }catch (e : Exception){
                            // If the slug cannot be parsed, the link falls back to the generic
                            // handling: guest users go through GroupsManager, and signed-in users
                            // go through AppManager along with the current product.
                            if (UserConfig.getInstance().isGuestLogIn) {
                                GroupsManager.getInstance().onLinkClicked(actionLink, context as BaseActivity?)
                            }else{
                                AppManager.getInstance().checkLinkToHandleByOtherModule(context as BaseActivity?,actionLink ,productObject)
                            }
                        }
                    }else{
                        // Links that are neither topic nor product-slide links are split the same
                        // way between guest and signed-in users.
                        if (UserConfig.getInstance().isGuestLogIn) {
                            //Guest User
                            GroupsManager.getInstance().onLinkClicked(actionLink, context as BaseActivity?)
                        }else{
                            AppManager.getInstance().checkLinkToHandleByOtherModule(context as BaseActivity?,actionLink ,productObject)
                        }
                    }
                }
            }
        }
    }

}
