/*
 * Lets the user create or edit one price entry, either saved directly on a topic or wrapped as a
 * price slide inside a group. onCreate reads the intent extras to choose add or edit mode; an
 * existing slide switches to edit mode and takes its embedded price content as the model. Every
 * form field's watcher re-runs toggleViewsEnable, which enables Save only when online and all six
 * required fields are filled. Save copies the form into the price model, then either serializes it
 * into slide JSON for addEditTopicSlide or sends it to addEditTopicPrice; on success an EventBus
 * event is posted and the screen finishes. The currency list arrives asynchronously through
 * LiveData and fills the currency dropdown.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.BalloonManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAddEditPriceBinding
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects

/**
 * Handles clicks for the recommends info button and the Save button through onClick; all other
 * listeners are lambdas or anonymous watchers.
 */
class AddEditPriceActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityAddEditPriceBinding
    /**
     * Topic whose topicId is copied into both the price and the slide on save; save dereferences
     * it with !!, so the intent must carry it.
     */
    private var productObject: TechnadoptTopicModel? = null
    private var slideModel: TechnadoptTopicSlideModel? = null
    /**
     * Never null after onCreate's else branch unless a passed slide replaces it with its own price
     * content.
     */
    private var technadoptTopicPriceModel: TechnadoptTopicPriceModel? = null
    /**
     * Set when either a price extra or a slide extra is present; it switches the titles, prefills
     * the form and stops addPriceSlide from overwriting showOnTop, active and the slide id.
     */
    private var isEditMode = false
    /**
     * Shows the two group-only checkboxes and routes Save to addPriceSlide instead of
     * callAddEditPriceApi.
     */
    private var isInsideGroup = false
    /**
     * Copied into the slide as its show-in value; stays null when the intent has no such extra.
     */
    private var slideShowIn: String? = null
    var slideTypeName: String? = null
    /**
     * When non-null it becomes the slide's parent section, which later selects the inner-slide
     * event instead of the main-slide event.
     */
    var slideParentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null here; nothing checks it until Save reads its topicId.
        productObject = intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT)
        isInsideGroup = intent.getBooleanExtra("isInsideGroup", false)
        slideTypeName = intent.getStringExtra("slideTypeName")
        slideParentId = intent.getStringExtra("slideParentId")

        technadoptTopicPriceModel = intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_PRICE_OBJECT)
        if (intent.hasExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT)) {
            slideModel = intent.getSerializableExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT) as TechnadoptTopicSlideModel?
        }

        // A passed price means editing; otherwise an empty model is created so the !! reads later
        // never see null.
        if (technadoptTopicPriceModel != null) {
            isEditMode = true
        } else {
            technadoptTopicPriceModel = TechnadoptTopicPriceModel()
        }

        if (intent.hasExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN)) {
            slideShowIn = intent.getStringExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN)
        }

        // An existing slide carries its own price content
        if (slideModel != null) {
            // A slide forces edit mode even when no price extra was sent, and its content replaces
            // any price read above.
            isEditMode = true
            technadoptTopicPriceModel = slideModel!!.priceSlideContentObject
        } else {
            // An empty slide is created so addPriceSlide can always dereference slideModel, even
            // in the direct-price path where it goes unused.
            slideModel = TechnadoptTopicSlideModel()
        }

        // initViews registers the watchers first, so the prefilling in initObjects fires them and
        // may briefly enable Save.
        initViews()
        initObjects()
        // Forces Save off after prefilling, so an untouched edit form starts disabled and back
        // navigation leaves without the discard prompt.
        toggleViewsEnable(false)
    }

    private fun initViews() {
        // The add title is set first and only replaced in edit mode.
        binding.layoutToolbar.tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_price))
        if (isEditMode) {
            binding.layoutToolbar.tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_edit_price))
            binding.btnSave.setText(ca.getResourceString(R.string.btn_update))
        }
        binding.layoutToolbar.ibToolbarBack.setVisibility(View.VISIBLE)
        binding.layoutToolbar.ibToolbarBack.setOnClickListener { onBackPressed() }
        // Each watcher passes the current network state, so offline the button stays disabled
        // whatever is typed.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.etUnit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.actCurrency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.etPriceStartFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.etFeatures.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        // The action label and link are optional, yet editing them still re-runs the check so the
        // button state stays current.
        binding.etActionLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.etActionLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toggleViewsEnable(isNetworkConnected)
            }
        })
        binding.ibRecommendsInfo.setOnClickListener(this)

        binding.btnSave.setOnClickListener(this)
        // Only addPriceSlide reads these checkboxes, so they are revealed only for group slides.
        if (isInsideGroup) {
            binding.cbaddontop.visibility = View.VISIBLE
            binding.cbShowInNavigation.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the currency request before prefilling, so the dropdown list may arrive after the
     * fields are already filled.
     */
    private fun initObjects() {
        callGetAvailableCurrency()
        if (isEditMode) {
            binding.etTitle.setText(technadoptTopicPriceModel!!.title)
            binding.etDesc.setText(technadoptTopicPriceModel!!.description)
            binding.cbRecommended.isChecked = technadoptTopicPriceModel!!.isRecommended
            binding.etUnit.setText(technadoptTopicPriceModel!!.unit)
            binding.actCurrency.setText(technadoptTopicPriceModel!!.currency)
            // Shows at most three decimals and drops trailing zeros; for example 10.0 becomes "10"
            // and 12.5 stays "12.5".
            val df = DecimalFormat("0.###")
            binding.etPriceStartFrom.setText("" + df.format(technadoptTopicPriceModel!!.amount))
            binding.etFeatures.setText("" + technadoptTopicPriceModel!!.features.toString())

            // The optional action fields are only filled when the model has a non-empty value.
            if (!CommonObjects.testEmpty(technadoptTopicPriceModel!!.actionLabel))
                binding.etActionLabel.setText(technadoptTopicPriceModel!!.actionLabel)
            if (!CommonObjects.testEmpty(technadoptTopicPriceModel!!.actionUrl))
                binding.etActionLink.setText(technadoptTopicPriceModel!!.actionUrl)
        }

        // Caps the visible height, while the watcher below also caps the real line count of the
        // text.
        binding.etDesc.setMaxLines(3)
        // Drop the last typed character once the description exceeds three lines
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The layout is null before the first layout pass; once the text wraps past three
                // lines, one character is removed from the end of the text.
                if (binding.etDesc.layout != null && binding.etDesc.layout
                        .lineCount > 3
                ) {
                    val editable = Objects.requireNonNull(binding.etDesc.text)
                    editable?.delete(
                        binding.etDesc.text!!.length - 1,
                        binding.etDesc.text!!.length
                    )
                }
            }
        })

        // Toggling Recommended alone re-runs the check, so changing only this flag in edit mode
        // can enable Save.
        binding.cbRecommended.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            toggleViewsEnable(
                isNetworkConnected
            )
        }
        // Drop the last typed character once the features exceed four lines
        binding.etFeatures.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Same guard as the description but with a four-line limit; each pass removes the
                // final character of the text.
                if (binding.etFeatures.layout != null && binding.etFeatures.layout
                        .lineCount > 4
                ) {
                    val editable =
                        Objects.requireNonNull(binding.etFeatures.text)
                    editable?.delete(
                        binding.etFeatures.text!!.length - 1,
                        binding.etFeatures.text!!.length
                    )
                }
            }
        })
    }

    /**
     * Called from the LiveData observer only with a non-empty list.
     */
    private fun setupCurrencyDropDown(currenciesList: ArrayList<String>) {
        val adapter =
            DefaultDropDownSelectionByStringMatchingAdapter(this, currenciesList)
        binding.actCurrency.setAdapter(adapter)

        // Reapplies the saved currency and marks it selected, then resets Save to disabled,
        // because setText fires the watcher and the list can arrive after the form was prefilled.
        if (isEditMode) {
            val title = technadoptTopicPriceModel!!.currency
            binding.actCurrency.setText(title)
            adapter.setSelectedFieldType(title)
            toggleViewsEnable(false)
        }
        // A tap opens the whole list without the user having to type a matching prefix.
        binding.actCurrency.setOnClickListener {
            binding.actCurrency.showDropDown()
        }
        binding.actCurrency.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
                val dropdownText = adapter.getItem(position)
                adapter.setSelectedFieldType(dropdownText)
                binding.actCurrency.setText(dropdownText)
            }
    }


    /**
     * Always disables first; it re-enables only when status is true and validation passes, so
     * passing false is a forced disable.
     */
    private fun toggleViewsEnable(status: Boolean) {
        binding.btnSave.isEnabled = false
        binding.btnSave.setBackgroundResource(R.drawable.button_primary_gray_background)
        if (status) {
            if (performFormValidation()) {
                binding.btnSave.isEnabled = true
                binding.btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background)
            }
        }
    }

    /**
     * Requires only title, description, unit, currency, price and features to be non-empty; the
     * action pair and number parsing are checked later in onClick.
     */
    private fun performFormValidation(): Boolean {
        val etTitleVal = CommonObjects.getEditTextValue(binding.etTitle)
        val etDescVal = CommonObjects.getEditTextValue(binding.etDesc)
        val etUnitVal = CommonObjects.getEditTextValue(binding.etUnit)
        val etCurrencyVal = CommonObjects.getEditTextValue(binding.actCurrency)
        val etPriceFromVal = CommonObjects.getEditTextValue(binding.etPriceStartFrom)
        val etFeaturesVal = CommonObjects.getEditTextValue(binding.etFeatures)

        return !CommonObjects.testEmpty(etTitleVal)
                && !CommonObjects.testEmpty(etDescVal)
                && !CommonObjects.testEmpty(etUnitVal)
                && !CommonObjects.testEmpty(etCurrencyVal)
                && !CommonObjects.testEmpty(etPriceFromVal)
                && !CommonObjects.testEmpty(etFeaturesVal)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibRecommendsInfo -> {
                // Shows a one-text balloon below the info button and swaps its icon while open,
                // restoring the normal icon on dismiss.
                val fiderPop = BalloonManager.getInstance().getBalloonWithSingleText(
                    ca.getResourceString(R.string.label_product_mark_as_lormetra_recommends_info),
                    ca.getResourceColor(R.color.black),
                    this,
                    false, false,
                    ca.getResourceColor(R.color.white)
                )
                fiderPop.showAsDropDown(binding.ibRecommendsInfo)
                binding.ibRecommendsInfo.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_other_info_theme))
                fiderPop.setOnBalloonDismissListener {
                    binding.ibRecommendsInfo.setImageDrawable(
                        ca.getResourceDrawable(
                            R.drawable.ic_other_info
                        )
                    )
                }
            }
            R.id.btnSave -> {
                // Trimming with it <= ' ' strips spaces and control characters from both ends, the
                // same set String.trim() removes in Java.
                var strActionLabel: String? = null
                var strActionLink: String? = null
                if(binding.etActionLabel.text!=null)
                 strActionLabel =
                    binding.etActionLabel.text.toString().trim({ it <= ' ' })

                if(binding.etActionLink.text!=null)
                 strActionLink =
                    binding.etActionLink.text.toString().trim({ it <= ' ' })

                // A label needs a link that isValidUrl accepts, and a link needs a label; both
                // empty passes. For example label "Buy" with link "abc" shows the link error if
                // isValidUrl rejects "abc", and nothing is saved.
                if (!CommonObjects.testEmpty(strActionLabel) && !CommonObjects.isValidUrl(
                        strActionLink
                    )
                ) {
                    binding.layoutActionLink.setErrorEnabled(true)
                    binding.layoutActionLink.setError(
                        ca.getResourceString(
                            R.string.validation_valid_link_is_required
                        )
                    )
                    return
                } else if (!CommonObjects.testEmpty(
                        strActionLink
                    ) && CommonObjects.testEmpty(strActionLabel)
                ) {
                    binding.layoutActionLabel.setErrorEnabled(true)
                    binding.layoutActionLabel.setError(
                        ca.getResourceString(
                            R.string.action_label_is_required
                        )
                    )
                    return
                }
                // The trimmed action values, possibly empty or null, are stored as they are; only
                // the slide path drops empty ones later.
                technadoptTopicPriceModel!!.actionLabel = strActionLabel
                technadoptTopicPriceModel!!.actionUrl = strActionLink
                technadoptTopicPriceModel!!.topicId = productObject!!.topicId

                technadoptTopicPriceModel!!.title = CommonObjects.getEditTextValue(binding.etTitle)
                technadoptTopicPriceModel!!.description = CommonObjects.getEditTextValue(binding.etDesc)
                val amount = CommonObjects.getEditTextValue(binding.etPriceStartFrom)
                // Text that is not a number keeps the form open with the price field focused. The
                // validation above only checks that the field is not empty.
                val amountValue = amount.toFloatOrNull() ?: run {
                    binding.etPriceStartFrom.requestFocus()
                    return
                }
                technadoptTopicPriceModel!!.amount = amountValue
                technadoptTopicPriceModel!!.currency = CommonObjects.getEditTextValue(binding.actCurrency)
                technadoptTopicPriceModel!!.unit = CommonObjects.getEditTextValue(binding.etUnit)
                technadoptTopicPriceModel!!.features = CommonObjects.getEditTextValue(binding.etFeatures)
                technadoptTopicPriceModel!!.isRecommended = binding.cbRecommended.isChecked
                // Group entries are saved as slides carrying the price as JSON; all others use the
                // direct price call.
                if (isInsideGroup) {
                    addPriceSlide()
                } else {
                    callAddEditPriceApi()
                }
            }
        }
    }

    /**
     * Fills the slide from the price model and sends it; progress stays shown until the callback
     * returns.
     */
    private fun addPriceSlide() {
        showProgress()
        val isOnTop = binding.cbaddontop.isChecked
        // showOnTop and active are set only when creating, so editing keeps whatever the existing
        // slide already had.
        if (!isEditMode) {
            slideModel!!.setShowOnTop(if (isOnTop) 1 else 0)
        }
        slideModel!!.setSlideName("Slide")
        slideModel!!.setSlideShowIn(slideShowIn)
        slideModel!!.topicId = productObject!!.topicId
        if (slideParentId != null) {
            slideModel!!.setParentSectionId(slideParentId)
        }
        if (!isEditMode) {
            slideModel!!.setActive(true)
        }
        val gson = Gson()
        // Keys become the JSON field names of the slide content; ShowInSubNav is only present when
        // checked, never written as 0.
        val priceObject: HashMap<String, Any> = HashMap<String, Any>()
        if (binding.cbShowInNavigation.isChecked)
            priceObject.put("ShowInSubNav", 1)
        priceObject.put("Title", technadoptTopicPriceModel!!.title)
        priceObject.put("Description", technadoptTopicPriceModel!!.description)
        // Amount is the parsed Float, so Gson writes it as a JSON number, not as the typed text.
        priceObject.put("Amount", technadoptTopicPriceModel!!.amount)
        priceObject.put("Currency", technadoptTopicPriceModel!!.currency)
        priceObject.put("Unit", technadoptTopicPriceModel!!.unit)
        priceObject.put("Features", technadoptTopicPriceModel!!.features)
        priceObject.put("isRecommended", technadoptTopicPriceModel!!.isRecommended)
        // Empty action fields are left out of the JSON entirely instead of being stored as empty
        // strings.
        if (!CommonObjects.testEmpty(technadoptTopicPriceModel!!.actionLabel))
            priceObject.put("ActionLabel", technadoptTopicPriceModel!!.actionLabel)
        if (!CommonObjects.testEmpty(technadoptTopicPriceModel!!.actionUrl))
            priceObject.put("ActionUrl", technadoptTopicPriceModel!!.actionUrl)
        slideModel!!.setSlideContentJson(gson.toJson(priceObject))
        slideModel!!.setSlideType("PriceSlide")

        // The callback hides progress first; on error the screen stays open with the data kept for
        // another attempt.
        ProductsManager.getInstance()
            .addEditTopicSlide(
                slideModel!!
            ) { _: Int, error: com.belralor.lormetra.core.ion.Error?, response: BaseNetworkResponseBean ->
                hideProgress()
                if (error != null) {
                    showError(error)
                } else {
                    if (!isEditMode) {
                        // A new slide takes the id returned by the server so listeners receive a
                        // complete slide.
                        slideModel!!.setSlideId(response.responseString)
                    }
                    // The parent section decides which event name listeners receive; it can also
                    // come from an existing slide passed in the intent.
                    if (slideModel!!.parentSectionId != null) {
                        val eventBus: EventBus = EventBus.getDefault()
                        eventBus.post(
                            StemEventTriggers.CustomEvent(
                                slideModel!!,
                                -1,
                                "addUpdateInnerSlideData"
                            )
                        )
                    } else {
                        val eventBus: EventBus = EventBus.getDefault()
                        eventBus.post(
                            StemEventTriggers.CustomEvent(
                                slideModel!!,
                                -1,
                                "addUpdateMainSlideData"
                            )
                        )
                    }
                    // The screen closes only on success.
                    finish()
                }
            }
    }

    /**
     * Sends the price model as filled in onClick; success posts a refresh event with no payload
     * and returns RESULT_OK to the caller.
     */
    private fun callAddEditPriceApi() {
        showProgress()
        ProductsManager.getInstance()
            .addEditTopicPrice(technadoptTopicPriceModel!!) { _: Int, error: com.belralor.lormetra.core.ion.Error?, response: BaseNetworkResponseBean? ->
                hideProgress()
                if (error != null) {
                    showError(error)
                } else {
                    val eventBus: EventBus = EventBus.getDefault()
                    eventBus.post(StemEventTriggers.CustomEvent(null, -1, "refreshEvent"))
                    setResult(RESULT_OK)
                    finish()
                }
            }
    }

    /**
     * On each touch down, compares the raw screen point with the focused field's on-screen
     * rectangle and hides the keyboard if the touch lands outside it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hide the keyboard when touching outside the focused field
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * An enabled Save stands for a valid, changed form; only then does leaving ask for
     * confirmation, and the negative button discards and closes.
     */
    override fun onBackPressedSupport() {
        if (binding.btnSave.isEnabled) {
            ca.showMaterialErrorDialog(
                "",
                ca.getResourceString(R.string.dialog_message_you_will_lose_your_changes),
                ca.getResourceString(R.string.dialog_btn_negative_cancel),
                ca.getResourceString(R.string.dialog_negative_discard),
            ) { dialog: MaterialDialog, which: DialogAction ->
                if (which === DialogAction.NEGATIVE) finish()
                dialog.dismiss()
            }
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * The callback only reports errors; the currency list itself comes back through the LiveData.
     */
    private fun callGetAvailableCurrency() {
        showProgress()
        val responseBeanLiveData=MutableLiveData<DefaultStringArrayResponseBean>()
        ProductsManager.getInstance()
            .getAvailableCurrency(responseBeanLiveData) { _: Int, error: com.belralor.lormetra.core.ion.Error?, response: BaseNetworkResponseBean? ->
                hideProgress()
                if (error != null) {
                    showError(error)
                }
            }
        // The activity is the lifecycle owner, and LiveData hands its latest value to an observer
        // added later, so a response that comes back before this line is still delivered.
        responseBeanLiveData.observe(this){ responseBean : DefaultStringArrayResponseBean?->
            if (responseBean != null && responseBean.strArray != null && responseBean.strArray.size > 0) {
                val currenciesArrayList: ArrayList<String> = responseBean.strArray
                setupCurrencyDropDown(currenciesArrayList)
            }
        }

    }

    /**
     * Returns the same layout resource that the view binding inflates in onCreate.
     */
    override fun layoutId(): Int {
        return R.layout.activity_add_edit_price
    }
}
