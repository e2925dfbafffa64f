/*
 * Runs a form screen that creates or edits a grouped section of slides for a product topic and
 * saves it through ProductsManager. onCreate first calls initialize, which reads the intent
 * extras, sets the title and adapts the form to the slide type. It then wires the listeners, and
 * in edit mode it fills the fields from the stored slide JSON. Listener callbacks,
 * performValidation and toggleViewsEnable share the field state to decide whether the save button
 * is enabled. callAddSlideApi turns that state into a JSON payload, sends it and returns the saved
 * model to the caller.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import butterknife.OnTextChanged

import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_add_slide_group.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AddGroupSlideActivity : BaseActivity() {
    private var showOnTop: Boolean = false
    /**
     * Becomes the payload's RenderType: "Link" or "Collapsed" from the slide-group segment.
     * callAddSlideApi replaces it with "Carousel", "Card" or "Price" for the other group types.
     */
    private var segmentValue: String = "Link"
    /**
     * Either "Default" or "Overlay". It is written to the payload as CardView only for card
     * groups.
     */
    private var cardSegmentValue: String = "Default"
    private var isShowInSubNavigation: Boolean = false
    private var productObject: TechnadoptTopicModel? = null
    private var slideModel: TechnadoptTopicSlideModel? = null
    /**
     * Set by initialize from the "isEdit" extra. onCreate reads it afterwards, so initialize must
     * run before the edit branch.
     */
    private var isEdit: Boolean = false
    /**
     * Compared against the SlideType values throughout. If the intent has no "slideType" extra,
     * the screen behaves as a slide group.
     */
    private var slideType: String = SlideType.SLIDE_GROUP.slideType

    lateinit var cbAddOnTop: CheckBox
    lateinit var cbShowInNavigation: CheckBox

    override fun layoutId(): Int {
        return R.layout.activity_add_slide_group
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        // initialize must run here because the edit branch below depends on isEdit and slideType.
        initialize()

        filter { initialCheckedIndex = 0 }

        // Any segment whose label is not the "expanded" string is stored as "Collapsed".
        filter.onSegmentChecked { segment ->
            segmentValue = if (segment.text.toString() == ca.getResourceString(R.string.expanded)) "Link" else "Collapsed"
        }
        cbAddOnTop = findViewById(R.id.cbaddontop)
        cbAddOnTop.setOnCheckedChangeListener { _, checked ->
            showOnTop = checked
        }
        cbShowInNavigation = findViewById(R.id.cbShowInNavigation)
        // Checking the box shows the quick-link field, focuses it and opens the keyboard.
        // Revalidating afterwards re-applies the rule that sub-navigation needs a non-empty quick
        // link.
        cbShowInNavigation.setOnCheckedChangeListener { _, checked ->
            isShowInSubNavigation = checked
            if (isShowInSubNavigation) {
                tilQuickLink.visibility = View.VISIBLE
                etQuickLink.requestFocus()
                ca.showKeyboard(etQuickLink, this)
            } else {
                tilQuickLink.visibility = View.GONE
            }
            performValidation()
        }
        btnaddslide.setOnClickListener {
            // When sub-navigation is on, an empty quick link blocks the save and shows an error on
            // the field instead.
            if(isShowInSubNavigation) {
                if (isQuickLinkAdded().not()){
                    return@setOnClickListener
                }
            }
            callAddSlideApi()
        }

        ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
        if (isEdit) {
            slideModel = intent.getSerializableExtra("slideModel") as TechnadoptTopicSlideModel
            cbAddOnTop.setVisibility(View.GONE)
            if(slideModel !=null)
            // Setting isChecked fires the listener above, so a stored "1" also reveals the
            // quick-link field.
            cbShowInNavigation.isChecked = slideModel!!.slideContentObject.showInSubNav == "1"
            // Every exception during parsing is caught and ignored. Fields filled before a missing
            // key or a null JSON string keep their values, and SubNavTitle is read last.
            try {
                val json = JSONObject(slideModel?.slideContentJson!!)
                val title = json.getString("Title")
                etslidegrouptitle.setText(title)
                if (json.has("MaxOutside"))
                    etslidenumber.setText(json.getString("MaxOutside"))
                // RenderType is matched without regard to case. Any value other than card or link
                // selects the second segment, for example "Collapsed" gives index 1.
                if (json.getString("RenderType").equals("card", true)) {
                    setCardViewEditOptions(json)
                } else if (json.getString("RenderType").equals("link", true)) {
                    segmentValue = "Link"
                    filter { initialCheckedIndex = 0 }
                } else {
                    filter { initialCheckedIndex = 1 }
                    segmentValue = "Collapsed"
                }
                etQuickLink.setText(json.getString("SubNavTitle"))

            } catch (e: Exception) {
            }

        }
        else {
            // A new empty model is created so that callAddSlideApi always has a model to fill.
            slideModel = TechnadoptTopicSlideModel()
        }
    }

    /**
     * Returns false and sets the required-field error when the quick-link text is empty.
     * performValidation later clears that error on the next edit.
     */
    private fun isQuickLinkAdded(): Boolean {
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etQuickLink))) {
            tilQuickLink.isErrorEnabled = true
            tilQuickLink.error = ca.getResourceString(R.string.error_field_required)
            return false
        }
        return true
    }

    /**
     * Runs after setUpCardOptionsDropDown, so stored values override its defaults. Each key is
     * applied only if it is present.
     */
    private fun setCardViewEditOptions(json: JSONObject) {
        if (json.has("CardView")) {
            if (json.getString("CardView").equals("Default", true)) {
                cardSegmentValue = "Default"
                sbCardView { initialCheckedIndex = 0 }
            } else {
                cardSegmentValue = "Overlay"
                sbCardView { initialCheckedIndex = 1 }
            }
        }

        if (json.has("DefaultView")) {
            etDefaultView.setText(json.getString("DefaultView"))
            // A stored Grid view also reveals the row-count input, the same as picking Grid from
            // the dropdown.
            if (json.getString("DefaultView").equals("Grid", true)) {
                inputNoOfRows.visibility = View.VISIBLE
            }
        }

        if (json.has("MaxRows")) {
            etNoOfRows.setText(json.getString("MaxRows"))

        }
    }


    private fun initialize() {
        productObject = intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT)
        isEdit = intent.getBooleanExtra("isEdit", false)

        if (intent.hasExtra("slideType")) {
            slideType = intent.getStringExtra("slideType").toString()
        }
        // Slide groups start with the save button disabled until the title and number are filled.
        // The other group types hide the slide-group options and start enabled. An unrecognised
        // type leaves the title and button unchanged.
        if (slideType == SlideType.SLIDE_GROUP.slideType) {
            tvToolbarTitle?.text = if (isEdit) ca.getResourceString(R.string.title_product_owner_update_slide_group) else ca.getResourceString(R.string.title_product_owner_add_slide_group)
            toggleViewsEnable(false)
        } else if (slideType == SlideType.CAROUSEL_GROUP.slideType) {
            tvToolbarTitle?.text = if (isEdit) ca.getResourceString(R.string.title_product_owner_update_carousel_group) else ca.getResourceString(R.string.title_product_owner_add_carousel_group)

            llSlideGroupOption.setVisible(false)
            toggleViewsEnable(true)
        } else if (slideType == SlideType.CARD_GROUP.slideType) {
            tvToolbarTitle?.text = if (isEdit) ca.getResourceString(R.string.title_product_owner_update_card_group) else ca.getResourceString(R.string.title_product_owner_add_card_group)

            llSlideGroupOption.setVisible(false)
            llCardGroupOptions.setVisible(true)
            toggleViewsEnable(true)
            // Only card groups get the card options and their dropdowns.
            setUpCardOptionsDropDown()
        } else if (slideType == SlideType.PRICING_GROUP.slideType) {
            tvToolbarTitle?.text = if (isEdit) ca.getResourceString(R.string.title_product_owner_update_pricing_slide_group) else ca.getResourceString(R.string.title_product_owner_add_pricing_slide_group)

            llSlideGroupOption.setVisible(false)
            toggleViewsEnable(true)
        }

        ibToolbarBack?.setVisible(true)
    }

    private fun setUpCardOptionsDropDown() {
        sbCardView { initialCheckedIndex = 0 }

        // Labels other than the "default" string map to "Overlay".
        sbCardView.onSegmentChecked { segment ->
            cardSegmentValue = if (segment.text.toString() == ca.getResourceString(R.string.label_default)) "Default" else "Overlay"
        }

        var mDefaultViewList = ArrayList<String>()
        mDefaultViewList.add(ca.getResourceString(R.string.label_scroll))
        mDefaultViewList.add(ca.getResourceString(R.string.label_grid))

        etDefaultView.setText(mDefaultViewList[0])
        val adapter = CustomTabTypeDropDownSelectionAdapter(this, mDefaultViewList)
        etDefaultView.setAdapter(adapter)

        // Index 0 is Scroll and hides the row-count input. Index 1 is Grid and shows it.
        // callAddSlideApi sends MaxRows only while that input is visible.
        etDefaultView.setOnItemClickListener { parent, _, index, _ ->
            if (index == 0) {
                inputNoOfRows.visibility = View.GONE
            } else {
                inputNoOfRows.visibility = View.VISIBLE
            }
        }

        var mNoOfRowsList = ArrayList<String>()
        // The row choices are the fixed values 1 to 4, and "1" is preselected.
        mNoOfRowsList.add("1")
        mNoOfRowsList.add("2")
        mNoOfRowsList.add("3")
        mNoOfRowsList.add("4")

        etNoOfRows.setText(mNoOfRowsList[0])
        val adapter2 = CustomTabTypeDropDownSelectionAdapter(this, mNoOfRowsList)
        etNoOfRows.setAdapter(adapter2)
    }

    /**
     * Bound by Butter Knife to the title, number and quick-link fields, so any edit in them
     * revalidates the form.
     */
    @OnTextChanged(R.id.etslidenumber, R.id.etslidegrouptitle, R.id.etQuickLink)
    fun onTextChanged(text: CharSequence) {
        performValidation()
    }

    private fun performValidation() {
        // Carousel groups are always enabled here, without the quick-link check that
        // toggleViewsEnable applies.
        if (slideType == SlideType.CAROUSEL_GROUP.slideType) {
            btnaddslide.isEnabled = true
            btnaddslide.setBackgroundResource(R.drawable.button_primary_green_gradient_background)
        } else {
            // A field counts as filled only if it is non-blank after trimming, so "  " is treated
            // as empty.
            val titleFilled = (etslidegrouptitle.text!!.trim()).ifEmpty { null } != null
            val numberFilled = (etslidenumber.text!!.trim()).ifEmpty { null } != null
            if (titleFilled && numberFilled) {
                toggleViewsEnable(true)
            } else if (slideType == SlideType.SLIDE_GROUP.slideType) {
                toggleViewsEnable(false)
            }
        }
        tilQuickLink?.isErrorEnabled = false
    }


    private fun toggleViewsEnable(status: Boolean) {
        // The button is disabled first and is re-enabled only if both checks pass. For example,
        // with status true, sub-navigation on and a blank quick link, it stays gray and disabled.
        btnaddslide.isEnabled = false
        btnaddslide.setBackgroundResource(R.drawable.button_primary_gray_background)
        if (isShowInSubNavigation) {
            if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etQuickLink))) {
                return
            }
        }
        if (status) {
            btnaddslide.isEnabled = true
            btnaddslide.setBackgroundResource(R.drawable.button_primary_green_gradient_background)
        }
    }

    private fun callAddSlideApi() {
        showProgress()
        val onTop = if (showOnTop) 1 else 0
        // showOnTop is applied only to new slides; edits keep the stored value and hide the
        // checkbox.
        if(!isEdit) {
            slideModel!!.showOnTop = onTop
        }
        slideModel?.slideName = CommonObjects.getEditTextValue(etslidegrouptitle)
        // slideShowIn is seeded from the title and then overridden per type below.
        slideModel?.slideShowIn = CommonObjects.getEditTextValue(etslidegrouptitle)
        // This throws if the intent carried no product object.
        slideModel?.topicId = productObject!!.topicId
        try {
            val jsonObject = JSONObject()

            if (slideType == SlideType.SLIDE_GROUP.slideType) {
                jsonObject.put("MaxOutside", etslidenumber.text.toString())
                jsonObject.put("Title", etslidegrouptitle.text.toString())
            } else if (slideType == SlideType.CAROUSEL_GROUP.slideType) {
                slideModel?.slideName = "carousel"
                slideModel?.slideShowIn = "carousel"
                segmentValue = "Carousel"
                if (((etslidegrouptitle.text!!.trim()).isEmpty())) {
                    jsonObject.put("Title", "")
                } else {
                    jsonObject.put("Title", etslidegrouptitle.text.toString())
                }


            } else if (slideType == SlideType.CARD_GROUP.slideType) {


                // A blank card-group title falls back to "cards" for the name and the show-in
                // value. A non-blank title keeps the values set above.
                if (((etslidegrouptitle.text!!.trim()).isEmpty())) {
                    slideModel?.slideName = "cards"
                    slideModel?.slideShowIn = "cards"
                }

                segmentValue = "Card"
                jsonObject.put("CardView", cardSegmentValue)
                jsonObject.put("DefaultView", etDefaultView.text.toString())
                if (inputNoOfRows.visibility == View.VISIBLE)
                    jsonObject.put("MaxRows", etNoOfRows.text.toString())
                if (((etslidegrouptitle.text!!.trim()).isEmpty())) {
                    jsonObject.put("Title", "")
                } else {
                    jsonObject.put("Title", etslidegrouptitle.text.toString())
                }

            } else if (slideType == SlideType.PRICING_GROUP.slideType) {
                segmentValue = "Price"
                // slideName was just set from the title, so this fallback applies only when the
                // title is empty.
                if (CommonObjects.testEmpty(slideModel?.slideName))
                    slideModel?.slideName = SlideType.PRICING_GROUP.slideType
                slideModel?.slideShowIn = "carousel"
                if (((etslidegrouptitle.text!!.trim()).isEmpty())) {
                    jsonObject.put("Title", "")
                } else {
                    jsonObject.put("Title", etslidegrouptitle.text.toString())
                }
            }
            if (isShowInSubNavigation) {
                jsonObject.put("ShowInSubNav", 1)
                jsonObject.put("SubNavTitle", CommonObjects.getEditTextValue(etQuickLink))
            } else {
                jsonObject.put("ShowInSubNav", 0)
            }

            // For slide groups, RenderType remains the segment choice, "Link" or "Collapsed".
            jsonObject.put("RenderType", segmentValue)
            jsonObject.put("Orientation", "Horizontal")
            slideModel?.slideContentJson = jsonObject.toString()
            slideModel?.slideType = "Section"

        } catch (e: Exception) {
            hideProgress()

            ca?.let {
                ca?.showAlertMessage(
                        ca?.getResourceString(R.string.error),
                        ca?.getResourceString(R.string.error_message_failure_server),
                        this@AddGroupSlideActivity
                )
            }
        }

        // The callback hides the progress indicator in both outcomes. On error it alerts and
        // leaves the screen open.
        ProductsManager.getInstance().addEditTopicSlide(slideModel!!) { request, error, responseBean ->
            hideProgress()
            if (error != null) {

                ca?.let {
                    ca?.showAlertMessage(
                            ca?.getResourceString(R.string.error),
                            ca?.getResourceString(R.string.error_message_failure_server),
                            this@AddGroupSlideActivity
                    )
                }
                return@addEditTopicSlide
            }
            // The server's response string becomes the slide id before the model is broadcast and
            // returned.
            slideModel?.slideId = responseBean.responseString
            // Two events are posted: a general refresh, then the updated model under
            // "updateSlideData".
            EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, -1, "refreshEvent"))
            EventBus.getDefault().post(StemEventTriggers.CustomEvent(slideModel, -1, "updateSlideData"))

            val resultIntent = Intent()
            // The caller receives the saved model with RESULT_OK, and the screen then closes.
            resultIntent.putExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT, slideModel as Serializable?)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
}
