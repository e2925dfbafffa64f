/*
 * Screen that creates a new topic slide or edits an existing one, then saves it through
 * ProductsManager and closes. A slide object in the launch intent switches on edit mode. The slide
 * type name decides which form sections are shown, which rules gate the submit button and which
 * slideContentJson shape is built. Each watched field calls toggleViewsEnable, which runs
 * performFormValidation to tint and enable the button. On submit, onClick runs per-type checks and
 * then startAddEditSlideProcess. That method uploads any newly picked image first, waits for the
 * resulting attachment through LiveData, and only then calls callAddEditSlideApi.
 * callAddEditSlideApi posts an EventBus event and finishes the activity.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.chinalwb.are.android.inner.Html
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.FileUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.members.Profile
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.LibraryAttachmentModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddNewSlideBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabDataSelectionActivity
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabSelectionData
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersSelectionListActivity
import com.belralor.lormetra.features.others.ImagePicker
import com.belralor.lormetra.features.others.ImageViewActivity
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the TextWatcher for most form fields and as the click listener for the submit, image,
 * picker and chat-person views. All of them funnel into onTextChanged or onClick.
 */
class AddNewSlideActivity : BaseActivity(), TextWatcher, View.OnClickListener {

    lateinit var binding: ActivityAddNewSlideBinding
    private var isDescriptionChanged = false
    /**
     * Topic the slide belongs to. callAddEditSlideApi reads its topicId with !!, so callers are
     * expected to pass KEY_PRODUCT_OBJECT.
     */
    private var productObject: TechnadoptTopicModel? = null
    /**
     * Slide being edited, or a fresh empty model in add mode. onCreate replaces a missing extra
     * with a new instance, so after onCreate it is never null. The same instance is filled in and
     * posted on EventBus after saving.
     */
    private var slideModel: TechnadoptTopicSlideModel? = null
    /**
     * Copied as is into the saved model's slideShowIn. A missing extra leaves it null.
     */
    private var slideShowIn: String? = null
    /**
     * Image already stored on the server. It is read from the existing slide's "Image" JSON in
     * initObjects, or set from the upload result in startAddEditSlideProcess. When non-null it is
     * serialized into the "Image" key of the saved content.
     */
    private var newImageAttached: LibraryAttachmentModel? = null
    /**
     * Local image picked in this session and not yet uploaded. When it is non-null,
     * startAddEditSlideProcess uploads it before saving. When both this and newImageAttached are
     * null, the slide has no image.
     */
    private var chosenImage: ChosenImage? = null
    /**
     * Kept in a field so that onActivityResult can forward camera or gallery results to the picker
     * that started them.
     */
    private var imagePicker: ImagePicker? = null
    /**
     * Member chosen as the chat contact of a contact slide. Its full name and id are written as
     * chatPersonName and chatPersonIdenedi when saving. It is set to null by the remove option of
     * the bottom sheet.
     */
    private var selectedChatPersonIdenedi: Member? = null
    /**
     * Bound to the cbaddontop checkbox. Sent as showOnTop (1 or 0) only when adding a slide; in
     * edit mode the checkbox is hidden and the saved value is left untouched.
     */
    var showOnTop = false
    private var isEditMode = false
    /**
     * When true, the quick-link field is shown and must be non-empty. Both performFormValidation
     * and isQuickLinkAdded enforce this, and ShowInSubNav and SubNavTitle are then added to the
     * content.
     */
    var isShowInSubNavigation = false
    /**
     * For carousel cards the alignment row stays hidden. A WITH_IMAGE slide also needs an image
     * before performFormValidation returns true.
     */
    var isCardCarousel = false
    /**
     * Compared against SlideType values throughout. It picks the visible layout, the validation
     * rules, the slideType string ("SimpleSlide", "ContactSlide", "ESPRequest", "LeadLine") and
     * the content JSON shape.
     */
    var slideTypeName: String? = null
    /**
     * One of "default", "left", "right" or "center", as set by setupTextAlignment. It is written
     * as AlignText only for WITHOUT_IMAGE and WITH_IMAGE slides.
     */
    var textAlignment = "default"

    /**
     * Mode of the primary button. True means the user types a URL; false means a topic is picked
     * and selectedPrimaryTopicSlug is sent as the Url. The dropdown sets it: position 1 gives link
     * mode and position 0 gives topic mode.
     */
    var isPrimaryActionLink = true
    var isSecondaryActionLink = true

    /**
     * Topic path used as the primary Url in topic mode, for example "/pages/products/abc" after
     * picking the topic with id "abc". In edit mode it is the stored URL unchanged.
     */
    var selectedPrimaryTopicSlug = ""
    private var selectedSecondaryTopicSlug = ""
    /**
     * Parent section id from the intent. When present it is copied into parentSectionId, which
     * makes the save post "addUpdateInnerSlideData" instead of "addUpdateMainSlideData".
     */
    var slideParentId: String? = null

    /**
     * Id of the item chosen for ESP_PROCESS or LEAD_LINE slides. It is written as "id" in their
     * content JSON and handed back to the picker as the current selection.
     */
    private var selectedTopicId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(true)
        binding = ActivityAddNewSlideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is read only when present, so a missing key leaves the field at its null
        // default.
        if (intent.hasExtra(IdenediEnums.KEY_PRODUCT_OBJECT)) {
            productObject =
                intent.getParcelableExtra<TechnadoptTopicModel>(IdenediEnums.KEY_PRODUCT_OBJECT)
        }

        // Presence of this extra is the only thing that turns on edit mode below.
        if (intent.hasExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT)) {
            slideModel = intent.getSerializableExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT)
                    as TechnadoptTopicSlideModel
        }
        if (intent.hasExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN)) {
            slideShowIn = intent.getStringExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN)
        }

        // getBooleanExtra falls back to false, so an intent without the flag is treated as a
        // normal slide.
        isCardCarousel = intent != null && intent.getBooleanExtra("isCardCarousel", false)
        slideTypeName = intent.getStringExtra("slideTypeName")
        slideParentId = intent.getStringExtra("slideParentId")
        // Add mode gets an empty model so that later code can mutate slideModel and dereference it
        // with !!.
        if (slideModel != null) {
            isEditMode = true;

        } else {
            slideModel = TechnadoptTopicSlideModel()
        }

        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white)
        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE

        // Shows or hides the form sections for each slide type. A slideTypeName that matches no
        // SlideType leaves the layout's XML defaults visible, and performFormValidation then
        // returns true for it apart from the quick-link rule.
        if (slideTypeName == SlideType.WITHOUT_IMAGE.slideType) {
            binding.layoutToolbar.tvToolbarTitle
                .text = ca.getResourceString(R.string.slide_without_image)
            binding.btnAttachAPhoto.visibility = View.GONE
            binding.layoutContact.layoutContactParent.visibility = View.GONE
        } else if (slideTypeName == SlideType.WITH_IMAGE.slideType) {
            binding.layoutToolbar.tvToolbarTitle.text =
                ca.getResourceString(R.string.label_slide)
            binding.btnAttachAPhoto.visibility = View.VISIBLE
            binding.layoutTextAlignment.visibility = View.VISIBLE
            binding.layoutContact.layoutContactParent.visibility = View.GONE

            // Carousel cards never show alignment, even when the slide type would.
            if (isCardCarousel) binding.layoutTextAlignment.visibility = View.GONE
        } else if (slideTypeName == SlideType.IMAGE.slideType) {
            binding.layoutToolbar.tvToolbarTitle.text =
                ca.getResourceString(R.string.slide_image)
            binding.layoutSimpleSlide.visibility = View.GONE
            binding.layoutInputTitle.visibility = View.VISIBLE
            binding.btnAttachAPhoto.visibility = View.VISIBLE
            binding.layoutContact.layoutContactParent.visibility = View.GONE
            binding.cbShowInNavigation.visibility = View.GONE
            binding.layoutTextAlignment.visibility = View.GONE

        } else if (slideTypeName == SlideType.CONTACT.slideType) {
            binding.layoutToolbar.tvToolbarTitle
                .text = ca.getResourceString(R.string.slide_contact)
            binding.layoutSimpleSlide.visibility = View.GONE
            binding.layoutInputTitle.visibility = View.GONE
            binding.layoutTextAlignment.visibility = View.GONE
            binding.layoutContact.layoutContactParent.visibility = View.VISIBLE
            binding.btnAttachAPhoto.visibility = View.VISIBLE
            binding.layoutTextAlignment.visibility = View.GONE
        } else if (slideTypeName == SlideType.ESP_PROCESS.slideType) {

            binding.layoutToolbar.tvToolbarTitle.text =
                ca.getResourceString(R.string.slide_esp)
            // ESP and LEAD_LINE slides replace the text and image sections with one picker field,
            // espLeadLineSelectRequest, which opens CustomTabDataSelectionActivity from onClick.
            binding.espLeadLineSelectRequest.visibility = View.VISIBLE

            binding.llAttachmentCont.visibility = View.GONE
            binding.btnAttachAPhoto.visibility = View.GONE
            binding.layoutSimpleSlide.visibility = View.GONE

            binding.layoutInputTitle.visibility = View.GONE
            binding.layoutContact.layoutContactParent.visibility = View.GONE
            binding.cbShowInNavigation.visibility = View.GONE
            binding.layoutTextAlignment.visibility = View.GONE

            // Restores the picked item from the JSON that callAddEditSlideApi writes, which has
            // "id" and "name" keys. Invalid JSON or a missing key is swallowed, leaving the picker
            // empty and selectedTopicId blank.
            if (isEditMode) {
                slideModel?.let {
                    if (CommonObjects.isJSONValid(it.slideContentJson)) {
                        try {
                            val data = JSONObject(it.slideContentJson)
                            val id = data.getString("id")
                            val name = data.getString("name")
                            binding.etEspLeadLineSelectRequest.setText(name)
                            selectedTopicId = id
                        } catch (e: Exception) {
                        }
                    }

                }
            }

        } else if (slideTypeName == SlideType.LEAD_LINE.slideType) {

            binding.layoutToolbar.tvToolbarTitle.text =
                ca.getResourceString(R.string.slide_leadline)
            binding.espLeadLineSelectRequest.visibility = View.VISIBLE

            binding.llAttachmentCont.visibility = View.GONE
            binding.btnAttachAPhoto.visibility = View.GONE
            binding.layoutSimpleSlide.visibility = View.GONE

            binding.layoutInputTitle.visibility = View.VISIBLE
            binding.layoutContact.layoutContactParent.visibility = View.GONE
            binding.cbShowInNavigation.visibility = View.GONE
            binding.layoutTextAlignment.visibility = View.GONE
            // The same picker field is relabelled to ask for a product in the LEAD_LINE layout.
            binding.espLeadLineSelectRequest.hint =
                ca.getResourceString(R.string.select_product)
            // LEAD_LINE content also carries an optional "Title", which refills etTitle when it is
            // not empty.
            if (isEditMode) {
                slideModel?.let {
                    if (CommonObjects.isJSONValid(it.slideContentJson)) {
                        try {
                            val data = JSONObject(it.slideContentJson)
                            val id = data.getString("id")
                            val name = data.getString("name")
                            binding.etEspLeadLineSelectRequest.setText(name)
                            selectedTopicId = id
                            if (data.has("Title")) {
                                val title = data.getString("Title")
                                if (!CommonObjects.testEmpty(title)) {
                                    binding.etTitle.setText(title)
                                }

                            }
                        } catch (e: Exception) {
                        }
                    }

                }
            }
        }
        // All these fields share this activity's onTextChanged, which clears field errors and
        // re-evaluates the submit button on every change.
        binding.etTitle.addTextChangedListener(this)
        binding.etSubtitle.addTextChangedListener(this)
        binding.etBtnLabel.addTextChangedListener(this)
        binding.etBtnLabel2.addTextChangedListener(this)
        binding.etBtnLink.addTextChangedListener(this)
        binding.etBtnLink2.addTextChangedListener(this)
        binding.etQuickLink.addTextChangedListener(this)

        binding.layoutContact.etEmail.addTextChangedListener(this)
        binding.layoutContact.etPhone.addTextChangedListener(this)
        binding.layoutContact.etLocation.addTextChangedListener(this)
        binding.layoutContact.etLocationLink.addTextChangedListener(this)
        binding.layoutContact.etwebaddress.addTextChangedListener(this)
        binding.layoutContact.etContactTitle.addTextChangedListener(this)

        // These views are dispatched by comparing the view in onClick.
        binding.ibMore.setOnClickListener(this)
        binding.layoutContact.ibContactMore.setOnClickListener(this)
        binding.layoutContact.etChatPerson.setOnClickListener(this)
        binding.btnAddSlide.setOnClickListener(this)
        binding.btnAttachAPhoto.setOnClickListener(this)
        binding.llAttachmentCont.setOnClickListener(this)
        binding.etEspLeadLineSelectRequest.setOnClickListener(this)

        // Each icon stores its alignment value and re-tints the row so that only the chosen icon
        // uses the theme colour.
        binding.ivTxtAlignJustify.setOnClickListener {
            setupTextAlignment("default")
        }

        binding.ivTxtAlignCenter.setOnClickListener {
            setupTextAlignment("center")
        }

        binding.ivTxtAlignLeft.setOnClickListener {
            setupTextAlignment("left")
        }
        binding.ivTxtAlignRight.setOnClickListener {
            setupTextAlignment("right")
        }

        // Description changes go through their own watcher. It clears the same errors as
        // onTextChanged except tilQuickLink, re-evaluates the button and marks the description as
        // changed.
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.layoutContact.tilContactTitle.isErrorEnabled = false
                binding.inputLayoutPrimary.isErrorEnabled = false
                binding.inputLayoutSecondary.isErrorEnabled = false
                binding.layoutContact.tilLocationLink.isErrorEnabled = false
                toggleViewsEnable(isNetworkConnected)
                isDescriptionChanged = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // In edit mode, show-on-top cannot be changed because callAddEditSlideApi writes showOnTop
        // only for new slides.
        if (isEditMode) {
            binding.cbaddontop.visibility = View.GONE
            binding.btnAddSlide.text = ca.getResourceString(R.string.update)

            slideModel?.let {

                // The stored flag is compared as the string "1". Any other value, including null,
                // leaves sub-navigation off and the quick-link field hidden.
                isShowInSubNavigation = it.slideContentObject.showInSubNav == "1"
                binding.cbShowInNavigation.isChecked = isShowInSubNavigation
                binding.tilQuickLink.setVisible(isShowInSubNavigation)
                binding.etQuickLink.setText(it.slideContentObject.subNavTitle)

                // A stored alignment overrides "default" and is lowercased before use, because
                // setupTextAlignment only matches lowercase values. For example, a stored "Center"
                // becomes "center" and highlights the center icon.
                val aligment = it.slideContentObject.alignText
                if (!CommonObjects.testEmpty(aligment)) {
                    textAlignment = aligment.toString()
                }
                setupTextAlignment(textAlignment.lowercase())

                // Rebuilds a minimal Member from the stored id and name so the chat person is kept
                // on resave. The trailing "more" icon marks a chosen person, and the arrow icon
                // marks none.
                if (!CommonObjects.testEmpty(it.slideContentObject.chatPersonIdenedi)) {
                    selectedChatPersonIdenedi = Member()
                    selectedChatPersonIdenedi?.Idenedi = it.slideContentObject.chatPersonIdenedi
                    val profile = Profile()
                    profile.firstName = it.slideContentObject.chatPersonName
                    selectedChatPersonIdenedi?.Profile = profile
                    binding.layoutContact.etChatPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_nav_more_gray,
                        0
                    )
                    binding.layoutContact.etChatPerson.setText(it.slideContentObject.chatPersonName)
                } else {
                    binding.layoutContact.etChatPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_arrow_right_gray,
                        0
                    )
                }
            }
        }

        // Only records the choice. It has no effect on validation.
        binding.cbaddontop.setOnCheckedChangeListener { _, isChecked ->
            showOnTop = isChecked
        }

        // Toggling sub-navigation shows the quick-link field and focuses it with the keyboard when
        // turned on. It then re-validates directly, without the network flag that the text
        // watchers pass.
        binding.cbShowInNavigation.setOnCheckedChangeListener { _, isChecked ->
            isShowInSubNavigation = isChecked
            binding.tilQuickLink.setVisible(isShowInSubNavigation)
            if (isShowInSubNavigation) {
                binding.etQuickLink.requestFocus()
                ca.showKeyboard(binding.etQuickLink, this)
            }
            toggleViewsEnable(performFormValidation())
        }

        // The button starts disabled. Filling fields afterwards in initContactObjects and
        // initObjects fires the registered watchers, which re-evaluate the button against the
        // prefilled values.
        setUpLinkTopicDropDown()
        toggleViewsEnable(false)
        initContactObjects()
        initObjects()
    }

    /**
     * Stores the value and tints the matching icon with the theme colour and the other three gray.
     * A value outside the four cases is still stored, but the tints are left as they were.
     */
    private fun setupTextAlignment(value: String) {
        textAlignment = value
        when (value) {
            "default" -> {
                binding.ivTxtAlignCenter.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignLeft.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignRight.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignJustify.setColorFilter(
                    ca.getthemeColor(
                        this@AddNewSlideActivity
                    )
                )
            }
            "left" -> {
                binding.ivTxtAlignCenter.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignLeft.setColorFilter(
                    ca.getthemeColor(
                        this@AddNewSlideActivity
                    )
                )
                binding.ivTxtAlignRight.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignJustify.setColorFilter(ca.getResourceColor(R.color.gray))
            }
            "right" -> {
                binding.ivTxtAlignCenter.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignLeft.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignRight.setColorFilter(
                    ca.getthemeColor(
                        this@AddNewSlideActivity
                    )
                )
                binding.ivTxtAlignJustify.setColorFilter(ca.getResourceColor(R.color.gray))
            }
            "center" -> {
                binding.ivTxtAlignCenter.setColorFilter(
                    ca.getthemeColor(
                        this@AddNewSlideActivity
                    )
                )
                binding.ivTxtAlignLeft.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignRight.setColorFilter(ca.getResourceColor(R.color.gray))
                binding.ivTxtAlignJustify.setColorFilter(ca.getResourceColor(R.color.gray))
            }
        }

    }

    /**
     * Both dropdowns share one adapter with position 0 for topic and position 1 for link. This
     * matches the `position == 1` checks below.
     */
    private fun setUpLinkTopicDropDown() {
        val spinnerData = ArrayList<String>()
        spinnerData.add(ca.getResourceString(R.string.label_topic))
        spinnerData.add(ca.getResourceString(R.string.label_link))

        val adapter = CustomTabTypeDropDownSelectionAdapter(this, spinnerData)
        binding.etLinkTopicPrimary.setAdapter(adapter)
        binding.etLinkTopicSecondary.setAdapter(adapter)

        // Switching mode clears the link text so that a typed URL never passes as a topic name.
        // Link mode makes the field typable; topic mode makes it a tap target that opens the topic
        // picker.
        binding.etLinkTopicPrimary.setOnItemClickListener { _, _, position, _ ->
            isPrimaryActionLink = position == 1
            if (isPrimaryActionLink) {
                binding.etBtnLink.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_event_link_gray, 0
                )
                binding.inputLayoutPrimary.hint =
                    ca.getResourceString(R.string.primary_button_link)
                setEditTextClickable(binding.etBtnLink, false)
            } else {
                binding.etBtnLink.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_arrow_right_gray,
                    0
                )
                binding.inputLayoutPrimary.hint =
                    ca.getResourceString(R.string.primary_button_topic)
                setEditTextClickable(binding.etBtnLink, true)
            }
            binding.etBtnLink.setText("")
        }

        binding.etLinkTopicSecondary.setOnItemClickListener { _, _, position, _ ->
            isSecondaryActionLink = position == 1
            if (isSecondaryActionLink) {
                binding.etBtnLink2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_event_link_gray, 0
                )
                binding.inputLayoutSecondary.hint =
                    ca.getResourceString(R.string.secondary_button_link)
                setEditTextClickable(binding.etBtnLink2, false)
            } else {
                binding.etBtnLink2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_arrow_right_gray,
                    0
                )
                binding.inputLayoutSecondary.hint =
                    ca.getResourceString(R.string.secondary_button_topic)
                setEditTextClickable(binding.etBtnLink2, true)
            }
            binding.etBtnLink2.setText("")
        }

        // In link mode the tap does nothing. In topic mode the current text is passed to the
        // picker, and a result sets the slug to "/pages/products/" plus the selected id and shows
        // the display name.
        binding.etBtnLink.setOnClickListener {
            if (isPrimaryActionLink) return@setOnClickListener
            val intent = Intent(this, CustomTabDataSelectionActivity::class.java)
            intent.putExtra("isAddSlug", true)
            val selectionObj = CustomTabSelectionData(CommonObjects.getEditTextValue(binding.etBtnLink), "", 0)
            intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectionObj)

            activityLauncher.launch(intent) {
                if (it.resultCode == RESULT_OK) {
                    val data =
                        it.data?.getParcelableExtra<CustomTabSelectionData>(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA)
                    selectedPrimaryTopicSlug = "/pages/products/" + data?.selectedId!!
                    binding.etBtnLink.setText(data.displayName)
                }
            }
        }
        // Same flow as the primary button, writing selectedSecondaryTopicSlug and etBtnLink2.
        binding.etBtnLink2.setOnClickListener {
            if (isSecondaryActionLink) return@setOnClickListener
            val intent = Intent(this, CustomTabDataSelectionActivity::class.java)
            intent.putExtra("isAddSlug", true)
            val selectionObj = CustomTabSelectionData(CommonObjects.getEditTextValue(binding.etBtnLink2), "", 0)
            intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectionObj)

            activityLauncher.launch(intent) {
                if (it.resultCode == RESULT_OK) {
                    val data =
                        it.data?.getParcelableExtra<CustomTabSelectionData>(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA)
                    selectedSecondaryTopicSlug = "/pages/products/" + data?.selectedId!!
                    binding.etBtnLink2.setText(data.displayName)
                }
            }


        }
    }

    /**
     * Passing true makes the field clickable but not focusable, so taps reach the click listener
     * without opening the keyboard. Passing false makes it a normal typable field.
     */
    private fun setEditTextClickable(editText: TextInputEditText, b: Boolean) {
        editText.isClickable = b
        editText.isFocusable = !b
        editText.isFocusableInTouchMode = !b
    }

    /**
     * Fills the contact section only for slides whose type is "ContactSlide", ignoring case. Empty
     * values are skipped so the fields keep their defaults. newImageAttached is set later by
     * initObjects, which handles the image for every slide type.
     */
    private fun initContactObjects() {
        if (isEditMode) {
            slideModel?.let {
                if (it.slideType.equals("ContactSlide", ignoreCase = true)) {
                    if (it.slideContentObject != null) {
                        if (!CommonObjects.testEmpty(it.slideContentObject.title)) {
                            binding.layoutContact.etContactTitle.setText(it.slideContentObject.title)
                        }
                        if (!CommonObjects.testEmpty(it.slideContentObject.email)) {
                            binding.layoutContact.etEmail.setText(it.slideContentObject.email)
                        }
                        if (!CommonObjects.testEmpty(it.slideContentObject.phone)) {
                            binding.layoutContact.etPhone.setText(it.slideContentObject.phone)
                        }
                        if (!CommonObjects.testEmpty(it.slideContentObject.whatsapp)) {
                            binding.layoutContact.etWhatsapp.setText(it.slideContentObject.whatsapp)
                        }

                        // Location label and URL are checked separately, so either one can be
                        // restored without the other.
                        if (it.slideContentObject.location != null) {
                            if (!CommonObjects.testEmpty(it.slideContentObject.location.label)) {
                                binding.layoutContact.etLocation.setText(it.slideContentObject.location.label)
                            }
                        }
                        if (it.slideContentObject.location != null) {
                            if (!CommonObjects.testEmpty(it.slideContentObject.location.url)) {
                                binding.layoutContact.etLocationLink.setText(it.slideContentObject.location.url)
                            }
                        }


                        if (!CommonObjects.testEmpty(it.slideContentObject.website)) {
                            binding.layoutContact.etwebaddress.setText(it.slideContentObject.website)
                        }
                        if (it.slideContentObject.image != null && !CommonObjects.testEmpty(it.slideContentObject.image.url)) {
                            binding.ivAttachedImage.visibility = View.VISIBLE
                            binding.ibMore.visibility = View.VISIBLE
                            val placeholderImage = ca
                                .getResourceDrawable(R.drawable.ic_icons_image_loading)
                            GlideApp.with(this)
                                .load(it.slideContentObject.image.url)
                                .placeholder(placeholderImage)
                                .into(binding.ivAttachedImage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefills the shared fields and image in edit mode and restores each action button's link or
     * topic mode. It runs last in onCreate, after the watchers are registered, so every setText
     * here also re-evaluates the button.
     */
    private fun initObjects() {
        if (isEditMode) {
            slideModel?.let {
                if (it.slideContentObject != null) {

                    if (!CommonObjects.testEmpty(it.slideContentObject.title)) {
                        binding.etTitle.setText(it.slideContentObject.title)
                    }
                    if (!CommonObjects.testEmpty(it.slideContentObject.subTitle)) {
                        binding.etSubtitle.setText(it.slideContentObject.subTitle)
                    }
                    // Text wrapped in rich-text tags is parsed with the bundled Html.fromHtml. The
                    // field is then set again from its own current value after 100 ms on the main
                    // looper, so it ends up holding what getEditTextValue returns rather than the
                    // parsed spans.
                    if (!CommonObjects.testEmpty(it.slideContentObject.text)) {
                        if (it.slideContentObject.text.startsWith("<rich-text>")
                            && it.slideContentObject.text.endsWith("</rich-text>")
                        ) {
                            val htmlContent = SpannableString(
                                Html.fromHtml(
                                    slideModel!!.slideContentObject.text,
                                    1
                                )
                            )

                            binding.etDesc.setText(htmlContent)

                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.etDesc.setText(CommonObjects.getEditTextValue(binding.etDesc))

                            }, 100)

                        } else {
                            // Plain text keeps the field enabled and hides the refer-to-web
                            // notice. It goes through addHtmlTagsFromSpacialCharString before
                            // display.
                            binding.etDesc.isEnabled = true
                            binding.tvReferToWeb.visibility = View.GONE
                            binding.etDesc.setText(
                                ca.addHtmlTagsFromSpacialCharString(
                                    slideModel!!.slideContentObject.text
                                )
                            )
                        }

                    }
                    // An action is restored only when both its label and its url are non-empty;
                    // otherwise both fields stay blank.
                    if (it.slideContentObject.action != null) {

                        if (!CommonObjects.testEmpty(it.slideContentObject.action.label)) {
                            if (!CommonObjects.testEmpty(it.slideContentObject.action.url)) {
                                // Setting the dropdown text does not fire its item listener, so
                                // topic mode is applied by hand here. The field is made clickable,
                                // the icon and hint are set, isPrimaryActionLink is cleared and
                                // the stored URL is kept as the slug. The field shows a topic name
                                // only once getTopicNameBySlug answers.
                                if (checkIsTopicAction(it.slideContentObject.action.url)) {
                                    setEditTextClickable(binding.etBtnLink, true)
                                    binding.etLinkTopicPrimary.setText(ca.getResourceString(R.string.label_topic))
                                    binding.etBtnLink.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, R.drawable.icon_arrow_right_gray, 0
                                    )
                                    binding.inputLayoutPrimary.hint =
                                        ca.getResourceString(R.string.primary_button_topic)
                                    binding.etLinkTopicPrimary.setText(ca.getResourceString(R.string.label_topic))
                                    getTopicNameBySlug(it.slideContentObject.action.url, true)

                                    selectedPrimaryTopicSlug = it.slideContentObject.action.url
                                    isPrimaryActionLink = false
                                } else {
                                    // A non-topic URL stays in link mode and is shown as typed.
                                    binding.etBtnLink.setText(it.slideContentObject.action.url)
                                }
                                binding.etBtnLabel.setText(it.slideContentObject.action.label)
                            }
                        }
                    }
                    if (it.slideContentObject.action2 != null) {
                        if (!CommonObjects.testEmpty(it.slideContentObject.action2.label)) {
                            if (!CommonObjects.testEmpty(it.slideContentObject.action2.url)) {
                                if (checkIsTopicAction(it.slideContentObject.action2.url)) {
                                    setEditTextClickable(binding.etBtnLink2, true)
                                    binding.etLinkTopicSecondary.setText(ca.getResourceString(R.string.label_topic))
                                    binding.etBtnLink2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        0, 0, R.drawable.icon_arrow_right_gray, 0
                                    )
                                    binding.inputLayoutSecondary.hint =
                                        ca.getResourceString(R.string.secondary_button_topic)
                                    binding.etLinkTopicSecondary.setText(ca.getResourceString(R.string.label_topic))
                                    getTopicNameBySlug(it.slideContentObject.action2.url, false)
                                    selectedSecondaryTopicSlug = it.slideContentObject.action2.url
                                    isSecondaryActionLink = false
                                } else {
                                    binding.etBtnLink2.setText(it.slideContentObject.action2.url)
                                }
                                binding.etBtnLabel2.setText(it.slideContentObject.action2.label)
                            }
                        }
                    }

                    // An existing image hides the attach button and shows the preview.
                    if (it.slideContentObject.image != null) {
                        if (!CommonObjects.testEmpty(it.slideContentObject.image.url)) {
                            binding.ivAttachedImage.visibility = View.VISIBLE
                            binding.llAttachmentCont.visibility = View.VISIBLE
                            binding.ibMore.visibility = View.VISIBLE
                            binding.btnAttachAPhoto.visibility = View.GONE
                            val placeholderImage = ca
                                .getResourceDrawable(R.drawable.ic_icons_image_loading)
                            GlideApp.with(this)
                                .load(it.slideContentObject.image.url)
                                .placeholder(placeholderImage)
                                .into(binding.ivAttachedImage)
                            // Parses the raw slideContentJson with Gson to recover the full
                            // "Image" object as newImageAttached, so saving again keeps the same
                            // attachment. A parse failure prints the stack trace and leaves
                            // newImageAttached null, although the preview is still shown.
                            try {
                                val gson = Gson()
                                val json: JsonObject = gson.fromJson(
                                    slideModel!!.slideContentJson,
                                    JsonObject::class.java
                                )
                                val attachmentObj: JsonObject = json
                                    .getAsJsonObject("Image")
                                newImageAttached = Gson().fromJson<LibraryAttachmentModel>(
                                    attachmentObj,
                                    LibraryAttachmentModel::class.java
                                )
                                binding.tvFileName.text = newImageAttached!!.name
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                            // Slides showing an image never show the alignment row.
                            binding.layoutTextAlignment.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a topic by the last path segment of the URL and shows its categoryName in the
     * primary or secondary link field. For example, "/pages/products/abc" splits into "", "pages",
     * "products", "abc" and queries "abc". A null url does nothing. A response without a body
     * leaves the field unchanged, and a failure shows a toast error.
     */
    private fun getTopicNameBySlug(url: String?, isPrimaryAction: Boolean) {
        url?.let {
            val service: StemAPIs =
                StemCompRoot().getService(
                    this,
                    ApiURLs.technaDoptBaseURL, ApiURLs.technaDoptAccessToken
                )
            showProgress()
            val coordinatesArray = it.split("/")
            val lastIndex = coordinatesArray.lastIndex
            service.getTopicFullInfoBySlug(coordinatesArray[lastIndex])
                .enqueue(object : Callback<GetTopicDetailModelResponseBean?> {
                    override fun onResponse(
                        call: Call<GetTopicDetailModelResponseBean?>,
                        response: Response<GetTopicDetailModelResponseBean?>,
                    ) {
                        hideProgress()
                        if (response.body() != null) {
                            val body = response.body()
                            if (isPrimaryAction) {
                                binding.etBtnLink.setText(body?.categoryName)
                            } else {
                                binding.etBtnLink2.setText(body?.categoryName)
                            }
                        }
                    }

                    override fun onFailure(call: Call<GetTopicDetailModelResponseBean?>, t: Throwable) {
                        hideProgress()
                        val something = ca.getResourceString(R.string.error_message_something_went_wrong)
                        showError(com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, something))
                    }
                })
        }

    }

    private fun checkIsTopicAction(url: String): Boolean {
        return url.startsWith("pages/products/") || url.startsWith("/pages/products/")
    }

    /**
     * Always disables the button and grays it first. It re-enables it, with the green background,
     * only when the caller's status is true and performFormValidation passes. Callers pass the
     * network flag, or true after a picker result.
     */
    private fun toggleViewsEnable(status: Boolean) {
        binding.btnAddSlide.isEnabled = false
        binding.btnAddSlide.setBackgroundResource(R.drawable.button_primary_gray_background)
        if (status && performFormValidation()) {
            binding.btnAddSlide.isEnabled = true
            binding.btnAddSlide.setBackgroundResource(R.drawable.button_primary_green_gradient_background)

        }
    }

    /**
     * Returns whether the current input may be submitted. The rules differ by slide type, and the
     * quick-link rule applies to every type.
     */
    private fun performFormValidation(): Boolean {
        if (isShowInSubNavigation) {
            // Looks up the same etQuickLink view that binding exposes.
            val quickLink = findViewById<TextInputEditText>(R.id.etQuickLink)
            if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(quickLink))) return false
        }
        // For WITH_IMAGE, the form is rejected when everything is empty and there is no image, or
        // when a button has a label but no link. Otherwise it passes if an image exists, and a
        // carousel card always needs one. For example, a carousel with only a title fails, and a
        // non-carousel with only a title passes.
        if (slideTypeName == SlideType.WITH_IMAGE.slideType) {
            val etTitle = CommonObjects.getEditTextValue(binding.etTitle)
            val etSubtitle = CommonObjects.getEditTextValue(binding.etSubtitle)
            val etDesc = CommonObjects.getEditTextValue(binding.etDesc)

            val etBtnLabel = CommonObjects.getEditTextValue(binding.etBtnLabel)
            val etBtnLink = CommonObjects.getEditTextValue(binding.etBtnLink).lowercase(Locale.getDefault())
            val etBtnLabel2 = CommonObjects.getEditTextValue(binding.etBtnLabel2)
            val etBtnLink2 = CommonObjects.getEditTextValue(binding.etBtnLink2).lowercase(Locale.getDefault())

            return if (CommonObjects.testEmpty(etTitle) && CommonObjects.testEmpty(etSubtitle)
                && CommonObjects.testEmpty(etDesc) && CommonObjects.testEmpty(
                    etBtnLabel
                )
                && CommonObjects.testEmpty(etBtnLabel2) && newImageAttached == null && chosenImage == null
            ) {
                false
            } else if (!CommonObjects.testEmpty(etBtnLabel) && CommonObjects.testEmpty(etBtnLink)) {
                false
            } else if (!CommonObjects
                    .testEmpty(etBtnLabel2) && CommonObjects.testEmpty(etBtnLink2)
            ) {
                false
            } else return newImageAttached != null || chosenImage != null || !isCardCarousel
        } else if (slideTypeName == SlideType.CONTACT.slideType) {
            val etTitle = CommonObjects.testEmpty(
                CommonObjects.getEditTextValue(binding.layoutContact.etContactTitle)
            )
            return !etTitle && (newImageAttached != null || chosenImage != null)
        }
        // Other types (WITHOUT_IMAGE, IMAGE, ESP_PROCESS, LEAD_LINE) pass here once the quick-link
        // rule is met.
        return true
    }


    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every keystroke in any watched field. It clears all field errors shown by onClick
     * and then re-evaluates the submit button.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.layoutContact.tilContactTitle.isErrorEnabled = false
        binding.inputLayoutPrimary.isErrorEnabled = false
        binding.inputLayoutSecondary.isErrorEnabled = false
        binding.tilQuickLink.isErrorEnabled = false
        binding.layoutContact.tilLocationLink.isErrorEnabled = false
        toggleViewsEnable(isNetworkConnected)
    }

    /**
     * Routes clicks by comparing the view against binding fields. The submit branch applies
     * per-type checks, showing errors on the first failure, before calling
     * startAddEditSlideProcess.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnAddSlide) {
            if (slideTypeName == SlideType.WITHOUT_IMAGE.slideType) {
                val primaryLink = CommonObjects.getEditTextValue(binding.etBtnLink).lowercase(Locale.getDefault())
                // For WITHOUT_IMAGE, a link-mode button with a label is rejected only when its
                // link is neither a valid URL nor starts with '/'.
                if (isPrimaryActionLink && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etBtnLabel)) && (!CommonObjects.isValidUrl(
                        primaryLink
                    ) && !primaryLink.startsWith('/'))
                ) {
                    binding.inputLayoutPrimary.isErrorEnabled = true
                    binding.inputLayoutPrimary.error =
                        ca.getResourceString(R.string.validation_valid_link_is_required)
                    return
                }
                val secondaryLink = CommonObjects.getEditTextValue(binding.etBtnLink2).lowercase(Locale.getDefault())
                if (isSecondaryActionLink && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etBtnLabel2)) && (!CommonObjects.isValidUrl(
                        secondaryLink
                    ) && !secondaryLink.startsWith('/'))
                ) {
                    binding.inputLayoutSecondary.isErrorEnabled = true
                    binding.inputLayoutSecondary.error =
                        ca.getResourceString(R.string.validation_valid_link_is_required)
                    return
                }

                // With sub-navigation on, an empty quick link shows a required-field error and
                // blocks saving.
                if (isShowInSubNavigation && !isQuickLinkAdded()) {
                    return
                }
                startAddEditSlideProcess()
            } else if (slideTypeName == SlideType.WITH_IMAGE.slideType) {
                val primaryLink = CommonObjects.getEditTextValue(binding.etBtnLink).lowercase(Locale.getDefault())
                // For WITH_IMAGE, the same rule applies: a link-mode button is rejected only when its
                // link is neither a valid URL nor starts with '/'.
                if (isPrimaryActionLink && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etBtnLabel)) && !CommonObjects.isValidUrl(
                        primaryLink
                    ) && !primaryLink.startsWith('/')
                ) {
                    binding.inputLayoutPrimary.isErrorEnabled = true
                    binding.inputLayoutPrimary.error =
                        ca.getResourceString(R.string.validation_valid_link_is_required)
                    return
                }
                val secondaryLink = CommonObjects.getEditTextValue(binding.etBtnLink2).lowercase(Locale.getDefault())
                if (isSecondaryActionLink && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etBtnLabel2)) && !CommonObjects.isValidUrl(
                        secondaryLink
                    ) && !secondaryLink.startsWith('/')
                ) {
                    binding.inputLayoutSecondary.isErrorEnabled = true
                    binding.inputLayoutSecondary.error =
                        ca.getResourceString(R.string.validation_valid_link_is_required)
                    return
                }
                if (isShowInSubNavigation && !isQuickLinkAdded()) {
                    return
                }
                startAddEditSlideProcess()
            } else if (slideTypeName == SlideType.IMAGE.slideType ||
                slideTypeName == SlideType.ESP_PROCESS.slideType ||
                slideTypeName == SlideType.LEAD_LINE.slideType
            ) {
                startAddEditSlideProcess()
            } else if (slideTypeName == SlideType.CONTACT.slideType) {
                // Contact checks run before the quick-link check, so contact errors are shown
                // first.
                if (!contactSlideValidation()) return
                if (isShowInSubNavigation && !isQuickLinkAdded()) {
                    return
                }
                startAddEditSlideProcess()
            }
        } else if (view == binding.llAttachmentCont || view == binding.ivAttachedImage) {
            // Prefers the local file of a new pick over the stored download URL. With neither, the
            // tap does nothing.
            val imagePath = if (chosenImage != null) {
                chosenImage!!.originalPath
            } else if (newImageAttached != null) {
                newImageAttached!!.downloadUrl
            } else {
                ""
            }
            if (!CommonObjects.testEmpty(imagePath)) {
                val intent = Intent(this, ImageViewActivity::class.java)
                intent.putExtra(IdenediEnums.KEY_IMAGE_URL, imagePath)
                startActivity(intent)
            }
        } else if (view == binding.btnAttachAPhoto || view == binding.ibMore) {
            val dialogTitle = ca
                    .getResourceString(R.string.dialog_title_product_owner_slide_image)

            // The picker either removes the image or returns a file. A new file becomes
            // chosenImage with a fixed "image/jpeg" type, replaces the attach button with the
            // preview and hides the alignment row. Both paths then re-evaluate the button.
            val removeListener = ImagePicker.Listener { file, isRemove, errorMessage ->
                if (isRemove) {
                    removeImage()
                } else {
                    chosenImage = ChosenImage()
                    chosenImage!!.originalPath = file?.absolutePath
                    chosenImage!!.displayName = file?.name
                    chosenImage!!.mimeType = "image/jpeg"

                    binding.btnAttachAPhoto.visibility = View.GONE
                    binding.llAttachmentCont.visibility = View.VISIBLE
                    binding.ivAttachedImage.visibility = View.VISIBLE
                    binding.tvFileName.text = chosenImage!!.displayName
                    GlideApp.with(applicationContext)
                        .load(file)
                        .into(binding.ivAttachedImage)
                    binding.layoutTextAlignment.visibility = View.GONE

                }
                toggleViewsEnable(isNetworkConnected)
            }
            // The picker is created on each tap and kept in imagePicker for onActivityResult. It
            // is told whether an image is already present.
            imagePicker = ImagePicker(this, null, dialogTitle, removeListener)
            imagePicker!!.setFreelyCropping(true)
            imagePicker!!.setFreelyCropping(true)
            imagePicker!!.showImagePickerDialog(
                chosenImage != null || newImageAttached != null
            )
        } else if (view == binding.etEspLeadLineSelectRequest) {
            // ESP selection opens the picker only when RequestsManager has a non-empty access
            // token; otherwise the tap does nothing. The picker gets the current name,
            // selectedTopicId and a selection type value that differs from the one LEAD_LINE
            // passes.
            if (SlideType.ESP_PROCESS.slideType == slideTypeName) {
                if (!CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                    val intent =
                        Intent(this, CustomTabDataSelectionActivity::class.java)
                    val selectionObj = CustomTabSelectionData(
                        CommonObjects.getEditTextValue(binding.etEspLeadLineSelectRequest), selectedTopicId, 1
                    )
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectionObj)
                    activityLauncher.launch(intent) {
                        if (it.resultCode == RESULT_OK && it.data != null) {
                            val data = it.data!!
                            val selectionData =
                                data.getParcelableExtra<CustomTabSelectionData>(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA)
                            val selectedItemName = selectionData?.displayName
                            val selectedItemId = selectionData?.selectedId
                            selectedTopicId = selectedItemId!!
                            binding.etEspLeadLineSelectRequest.setText(selectedItemName)
                            // After a pick the button is re-evaluated with status true, without
                            // the network flag.
                            toggleViewsEnable(true)
                        }
                    }

                }
            } else if (SlideType.LEAD_LINE.slideType == slideTypeName) {
                // LEAD_LINE selection has no token check and passes its own selection type value
                // to the same picker.
                val intent =
                    Intent(this, CustomTabDataSelectionActivity::class.java)
                val selectionObj = CustomTabSelectionData(
                    CommonObjects.getEditTextValue(binding.etEspLeadLineSelectRequest), selectedTopicId, 99
                )
                intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectionObj)
                activityLauncher.launch(intent) {
                    if (it.resultCode == RESULT_OK && it.data != null) {
                        val data = it.data!!
                        val selectionData =
                            data.getParcelableExtra<CustomTabSelectionData>(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA)
                        val selectedItemName = selectionData?.displayName
                        val selectedItemId = selectionData?.selectedId
                        selectedTopicId = selectedItemId!!
                        binding.etEspLeadLineSelectRequest.setText(selectedItemName)
                        toggleViewsEnable(true)
                    }
                }
            }

        } else if (view == binding.layoutContact.etChatPerson) {
            // slideModel is always set after onCreate, so the choice rests on the text. A named
            // chat person opens the select-or-remove sheet; an empty field goes straight to member
            // selection.
            if (slideModel != null && !CommonObjects.testEmpty(
                    CommonObjects.getEditTextValue(binding.layoutContact.etChatPerson)
                )
            ) {
                showSelectRemoveMemberBottomSheet()
            } else {
                startActivityForSelectChatMember()
            }
        }
    }

    /**
     * Returns false and shows a required-field error on tilQuickLink when the quick link is empty.
     * The error is cleared by the next onTextChanged.
     */
    private fun isQuickLinkAdded(): Boolean {
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.etQuickLink))) {
            binding.tilQuickLink.isErrorEnabled = true
            binding.tilQuickLink.error =
                ca.getResourceString(R.string.error_field_required)
            return false
        }
        return true
    }

    /**
     * Opens member selection for product chat. Any result with data, whatever its result code,
     * replaces the chat person and shows the member's full name.
     */
    private fun startActivityForSelectChatMember() {
        val intent =
            Intent(applicationContext, GroupMembersSelectionListActivity::class.java)
        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_CHAT, true)
        activityLauncher.launch(intent) {
            if (it.data != null) {
                selectedChatPersonIdenedi =
                    it.data?.getParcelableExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT)
                binding.layoutContact
                    .etChatPerson.setText(selectedChatPersonIdenedi?.profile?.fullName)
                binding.layoutContact.etChatPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_nav_more_gray, 0
                )
                toggleViewsEnable(isNetworkConnected)
            }
        }
    }

    /**
     * Offers two actions told apart by tag. "select_member" reopens member selection.
     * "remove_member" clears the field, the icon and selectedChatPersonIdenedi, so no chat person
     * is written on save.
     */
    private fun showSelectRemoveMemberBottomSheet() {

        val menuItemsList: ArrayList<AppManager.DynamicBottomSheetMenuItem> = ArrayList()

        var btnText = ca.getResourceString(R.string.bottom_sheet_btn_select_member)
        var btnType = AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL
        var selectMenuItem = AppManager.DynamicBottomSheetMenuItem(btnText, btnType, "select_member")

        menuItemsList.add(selectMenuItem)

        btnText = ca.getResourceString(R.string.remove_member)
        btnType = AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE
        selectMenuItem = AppManager.DynamicBottomSheetMenuItem(btnText, btnType, "remove_member")

        menuItemsList.add(selectMenuItem)

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(
            this, menuItemsList
        ) { selectedMenuItem ->
            val tag = selectedMenuItem.tag
            if (tag == "select_member") {
                startActivityForSelectChatMember()
            } else if (tag == "remove_member") {
                binding.layoutContact.etChatPerson.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.icon_arrow_right_gray, 0
                )
                binding.layoutContact.etChatPerson.setText("")
                selectedChatPersonIdenedi = null
                toggleViewsEnable(isNetworkConnected)
            }
        }
    }

    /**
     * Runs every check so that all errors appear at once. A missing title shows an error, while a
     * missing image fails with no message. A filled location requires a non-empty valid location
     * link.
     */
    private fun contactSlideValidation(): Boolean {
        var status = true
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.layoutContact.etContactTitle))) {
            binding.layoutContact.tilContactTitle.isErrorEnabled = true
            binding.layoutContact.tilContactTitle.error =
                ca.getResourceString(R.string.error_field_required)
            status = false
        }
        if (newImageAttached == null && chosenImage == null) {
            status = false
        }
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.layoutContact.etContactTitle))) {
            status = false
        }

        if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.layoutContact.etLocation))) {
            val link = CommonObjects.getEditTextValue(binding.layoutContact.etLocationLink)
            if (CommonObjects.testEmpty(link) || !CommonObjects.isValidUrl(link)) {
                binding.layoutContact.tilLocationLink.isErrorEnabled = true
                binding.layoutContact.tilLocationLink.error =
                    ca.getResourceString(R.string.validation_valid_link_is_required)
                status = false
            }
        }
        return status
    }

    /**
     * Clears both image references and restores the attach button. The alignment row returns only
     * for non-carousel WITH_IMAGE slides.
     */
    private fun removeImage() {
        binding.ivAttachedImage.visibility = View.INVISIBLE
        binding.ibMore.visibility = View.INVISIBLE
        binding.llAttachmentCont.visibility = View.GONE
        binding.btnAttachAPhoto.visibility = View.VISIBLE
        if (!isCardCarousel) {
            if (SlideType.WITH_IMAGE.slideType == slideTypeName) {
                binding.layoutTextAlignment.visibility = View.VISIBLE
            }
        }
        newImageAttached = null
        chosenImage = null
        performFormValidation()
    }

    /**
     * Picker results come back through the activity, so they are forwarded to the last created
     * ImagePicker, if any.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Without a new local image the save runs at once with the existing attachment, if any.
     * Otherwise the file is read as Base64, where an empty result shows an error and stops. The
     * upload is named from the display name without its extension plus ".jpeg".
     */
    private fun startAddEditSlideProcess() {
        if (chosenImage == null) {
            callAddEditSlideApi()
        } else {
            val imageBase64 = FileUtils.getBase64FromPath(chosenImage!!.originalPath)
            if (CommonObjects.testEmpty(imageBase64)) {
                val something = ca.getResourceString(R.string.error_message_something_went_wrong)
                val error = com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, something)
                showError(error)
            } else {
                val fileName = chosenImage!!.displayNameWithOutExtension + ".jpeg"
                showProgress()
                val liveData = MutableLiveData<LibraryAttachmentModel>()
                // The upload callback only handles errors, hiding progress and showing them.
                // Success arrives through the LiveData below.
                ProductsManager.getInstance()
                    .uploadImageFromBytes(imageBase64, fileName, liveData) { isUploading, error, progress ->
                        if (error != null) {
                            hideProgress()
                            ca.showError(error)
                        }
                    }

                // The observer runs while this activity is active. It stores the uploaded
                // attachment as newImageAttached and then saves, so the slide always references
                // the uploaded copy.
                liveData.observe(this) { data ->
                    if (data != null) {
                        newImageAttached = data
                        callAddEditSlideApi()
                    }
                }
            }
        }
    }

    /**
     * Mutates slideModel in place, builds slideContentJson for the slide type, and sends it with
     * addEditTopicSlide.
     */
    private fun callAddEditSlideApi() {
        showProgress()


        val showDefault = if (showOnTop) 1 else 0
        val showInSubNav = if (isShowInSubNavigation) 1 else 0

        val technadoptTopicSlideModel = slideModel!!
        technadoptTopicSlideModel.slideName = slideTypeName
        technadoptTopicSlideModel.slideShowIn = slideShowIn
        // showOnTop and the active flag are set only for new slides; edits keep the values already
        // on the model.
        if (!isEditMode) {
            technadoptTopicSlideModel.showOnTop = showDefault
        }
        technadoptTopicSlideModel.topicId = productObject!!.topicId
        // parentSectionId is only overwritten when a parent was passed, so an edited slide keeps
        // its stored parent otherwise.
        if (slideParentId != null) {
            technadoptTopicSlideModel.parentSectionId = slideParentId
        }
        if (!isEditMode) {
            technadoptTopicSlideModel.setActive(true)
        }

        val gson = Gson()
        val mapObject = HashMap<String, Any>()
        // An action is written only when its label is non-empty. In link mode Url is the typed
        // link lowercased; in topic mode it is the stored slug. For example, label "Buy" with
        // topic id abc gives {"Label":"Buy","Url":"/pages/products/abc"}.
        val btnLabel = CommonObjects.getEditTextValue(binding.etBtnLabel)
        if (!CommonObjects.testEmpty(btnLabel)) {
            val btnLink = CommonObjects.getEditTextValue(binding.etBtnLink).lowercase(Locale.getDefault())
            val mappingObj = HashMap<String, Any>()
            mappingObj["Label"] = btnLabel
            if (isPrimaryActionLink) {
                mappingObj["Url"] = btnLink
            } else {
                mappingObj["Url"] = selectedPrimaryTopicSlug
            }
            mapObject["Action"] = mappingObj
        }
        val btnLabel2 = CommonObjects.getEditTextValue(binding.etBtnLabel2)
        if (!CommonObjects.testEmpty(btnLabel2)) {
            val btnLink2 = CommonObjects.getEditTextValue(binding.etBtnLink2).lowercase(Locale.getDefault())
            val mappingObj2 = HashMap<String, Any>()
            mappingObj2["Label"] = btnLabel2
            if (isSecondaryActionLink) {
                mappingObj2["Url"] = btnLink2
            } else {
                mappingObj2["Url"] = selectedSecondaryTopicSlug
            }

            mapObject["Action2"] = mappingObj2
        }
        // Title, SubTitle and Text are always written, even when empty. Contact slides overwrite
        // Title below.
        val etTitle = CommonObjects.getEditTextValue(binding.etTitle)
        mapObject["Title"] = etTitle
        val etSubtitle = CommonObjects.getEditTextValue(binding.etSubtitle)
        mapObject["SubTitle"] = etSubtitle
        val etDesc = CommonObjects.getEditTextValue(binding.etDesc)
        mapObject["Text"] = etDesc
        // ShowInSubNav is written as the number 1 together with SubNavTitle only when enabled.
        // When off, both keys are left out.
        if (showInSubNav == 1) {
            mapObject["ShowInSubNav"] = showInSubNav
            val quickLink = CommonObjects.getEditTextValue(binding.etQuickLink)
            mapObject["SubNavTitle"] = quickLink
        }
        // The attachment is embedded as a JSON tree under "Image", the same key initObjects reads
        // back.
        if (newImageAttached != null) {
            val jsonTree = gson.toJsonTree(newImageAttached!!)
            mapObject["Image"] = jsonTree
        }

        // Contact fields use lowercase keys. chatPersonName and chatPersonIdenedi are added only
        // when a member is chosen, and location only when a label is given, with its link
        // lowercased.
        if (slideTypeName == SlideType.CONTACT.slideType) {
            val contactTitle = CommonObjects.getEditTextValue(binding.layoutContact.etContactTitle)
            mapObject["Title"] = contactTitle
            val contactEmail = CommonObjects.getEditTextValue(binding.layoutContact.etEmail)
            mapObject["email"] = contactEmail
            val contactPhone = CommonObjects.getEditTextValue(binding.layoutContact.etPhone)
            mapObject["phone"] = contactPhone
            val contactWhatsapp = CommonObjects.getEditTextValue(binding.layoutContact.etWhatsapp)
            mapObject["whatsapp"] = contactWhatsapp
            val contactWebsite = CommonObjects.getEditTextValue(binding.layoutContact.etwebaddress)
            mapObject["website"] = contactWebsite
            if (selectedChatPersonIdenedi != null) {
                val chatName = selectedChatPersonIdenedi?.profile?.fullName
                mapObject["chatPersonName"] = chatName!!
                val chatPersonId = selectedChatPersonIdenedi?.idenedi!!
                mapObject["chatPersonIdenedi"] = chatPersonId
            }
            if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(binding.layoutContact.etLocation))) {
                val locationMappingObj = HashMap<String, Any>()
                val stLocation = CommonObjects.getEditTextValue(binding.layoutContact.etLocation)
                val stLocationLink =
                    CommonObjects.getEditTextValue(binding.layoutContact.etLocationLink).lowercase(Locale.getDefault())
                locationMappingObj["Label"] = stLocation
                locationMappingObj["Url"] = stLocationLink
                mapObject["location"] = locationMappingObj
            }

            technadoptTopicSlideModel.slideContentJson = gson.toJson(mapObject)

            technadoptTopicSlideModel.slideType = "ContactSlide"
        } else if (slideTypeName == SlideType.IMAGE.slideType) {
            technadoptTopicSlideModel.slideContentJson = gson.toJson(mapObject)

            technadoptTopicSlideModel.slideType = "SimpleSlide"
        } else if (slideTypeName == SlideType.WITHOUT_IMAGE.slideType) {
            mapObject["AlignText"] = textAlignment
            technadoptTopicSlideModel.slideContentJson = gson.toJson(mapObject)
            technadoptTopicSlideModel.slideType = "SimpleSlide"
        } else if (slideTypeName == SlideType.WITH_IMAGE.slideType) {
            mapObject["AlignText"] = textAlignment
            technadoptTopicSlideModel.slideContentJson = gson.toJson(mapObject)

            technadoptTopicSlideModel.slideType = "SimpleSlide"
        } else if (slideTypeName == SlideType.ESP_PROCESS.slideType) {

            try {
                val espResourceObj = RequestsManager.getInstance().espAddOn
                val esbObj = JSONObject()
                esbObj.put("id", selectedTopicId)
                esbObj.put("name", binding.etEspLeadLineSelectRequest.text.toString())
                esbObj.put("domain", espResourceObj.publicProperties.get(IdenediEnums.KEY_DOMAIN))
                esbObj.put("baseurl", espResourceObj.publicProperties.get(IdenediEnums.KEY_BASE_URL))
                esbObj.put("orgid", espResourceObj.publicProperties.get(IdenediEnums.KEY_ORGANIZATION_ID))
                technadoptTopicSlideModel.slideContentJson = esbObj.toString()
                technadoptTopicSlideModel.slideType = "ESPRequest"
            } catch (e: Exception) {

            }

        } else if (slideTypeName == SlideType.LEAD_LINE.slideType) {
            // LEAD_LINE content holds id, Title and name, the same keys onCreate reads when
            // editing.
            try {
                val esbObj = JSONObject()
                esbObj.put("id", selectedTopicId)
                esbObj.put("Title", CommonObjects.getEditTextValue(binding.etTitle))
                esbObj.put("name", binding.etEspLeadLineSelectRequest.text.toString())
                technadoptTopicSlideModel.slideContentJson = esbObj.toString()
                technadoptTopicSlideModel.slideType = "LeadLine"
            } catch (e: Exception) {

            }

        }
        val productsManager = ProductsManager.getInstance()
        // On error, progress is hidden and the screen stays open for another try. On success, a
        // new slide takes the returned id. The whole model is then posted as an inner or main
        // slide event, chosen by parentSectionId, and the activity finishes.
        productsManager.addEditTopicSlide(technadoptTopicSlideModel) { loaderStatus, error, responseMessage ->
            hideProgress()
            if (error != null) {
                showError(error)
            } else {
                if (!isEditMode) {
                    slideModel!!.slideId = responseMessage.responseString
                }
                if (slideModel!!.parentSectionId != null) {
                    EventBus.getDefault().post(
                        StemEventTriggers.CustomEvent(
                            slideModel!!, -1,
                            "addUpdateInnerSlideData"
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        StemEventTriggers.CustomEvent(
                            slideModel!!, -1,
                            "addUpdateMainSlideData"
                        )
                    )
                }
                finish()
            }
        }

    }

    /**
     * Layout resource reported to BaseActivity. onCreate still sets the content from the view
     * binding.
     */
    override fun layoutId(): Int = R.layout.activity_add_new_slide
}
