/*
 * Lets a product owner create or edit one slide of a product topic, as a contact slide, a simple
 * slide or, when an ESP add-on is configured, an ESP request slide. onCreate reads the product, an
 * optional existing slide and a show-in value from the intent. A supplied slide switches the
 * screen to edit mode, which prefills the fields and hides the type picker. Each text edit, picker
 * result and type switch re-runs a silent validation that enables or grays out Save. Saving first
 * uploads a newly picked image and waits on LiveData for the stored attachment, then builds the
 * slide's content JSON for the chosen type, sends it through ProductsManager, posts a refresh
 * event and returns the slide as the activity result.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.android.inner.Html;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.LibraryAttachmentModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabDataSelectionActivity;
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabSelectionData;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_Style_MyFontSize;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyBold;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyFontSize;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyItalic;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyStrikeThrough;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyUnderLine;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddEditAddOnsActivity;
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter;
import com.belralor.lormetra.features.others.ImagePicker;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddEditSlideActivity extends BaseActivity {

    /**
     * Mirrors the checkbox. It reaches the slide only for new slides, because the checkbox is
     * hidden in edit mode and callAddEditSlideApi sets show-on-top only when not editing.
     */
    private boolean ShowOnTop;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.tilName)
    TextInputLayout tilName;
    @BindView(R.id.btnContactAttachAPhoto)
    TextView btnContactAttachAPhoto;
    @BindView(R.id.cbaddontop)
    CheckBox cbaddontop;
    @BindView(R.id.etSelectRequest)
    TextInputEditText etSelectRequest;
    @BindView(R.id.etContactTitle)
    TextInputEditText etContactTitle;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.etPhone)
    TextInputEditText etPhone;
    @BindView(R.id.etWhatsapp)
    TextInputEditText etWhatsapp;
    @BindView(R.id.etwebaddress)
    TextInputEditText etwebaddress;
    @BindView(R.id.etLocation)
    TextInputEditText etLocation;
    @BindView(R.id.contactview)
    View contactview;
    @BindView(R.id.tilBtnLabel)
    TextInputLayout tilBtnLabel;
    @BindView(R.id.tilBtnLink)
    TextInputLayout tilBtnLink;
    @BindView(R.id.llContactAttachmentCont)
    LinearLayout llContactAttachmentCont;
    @BindView(R.id.ivContactAttachedImage)
    ImageView ivContactAttachedImage;
    @BindView(R.id.ivContactFileType)
    ImageView ivContactFileType;
    @BindView(R.id.tvContactFileName)
    TextView tvContactFileName;
    @BindView(R.id.tvContactFileSize)
    TextView tvContactFileSize;
    @BindView(R.id.etLocationLink)
    TextInputEditText etLocationLink;
    @BindView(R.id.tilContactTitle)
    TextInputLayout tilContactTitle;
    @BindView(R.id.btnAttachAPhoto)
    TextView btnAttachAPhoto;
    @BindView(R.id.areToolbar)
    IARE_Toolbar areToolbar;
    @BindView(R.id.cvRichToolBar)
    CardView cvRichToolBar;
    @BindView(R.id.etDesc)
    AREditText etDesc;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.etSubtitle)
    TextInputEditText etSubtitle;
    @BindView(R.id.llsimpleslidedata)
    LinearLayout llsimpleslidedata;
    @BindView(R.id.etBtnLabel)
    TextInputEditText etBtnLabel;
    @BindView(R.id.etBtnLink)
    TextInputEditText etBtnLink;

    @BindView(R.id.llAttachmentCont)
    LinearLayout llAttachmentCont;
    @BindView(R.id.ivAttachedImage)
    ImageView ivAttachedImage;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.iplSelectType)
    TextInputLayout iplSelectType;
    @BindView(R.id.actType)
    AppCompatAutoCompleteTextView actType;
    @BindView(R.id.iplSelectRequest)
    TextInputLayout iplSelectRequest;

    /**
     * Either the slide passed in for editing or a fresh model. callAddEditSlideApi fills it in
     * place, and the same object is returned to the caller after saving.
     */
    private TechnadoptTopicSlideModel slideModel;
    private TechnadoptTopicModel productObject;
    /**
     * Id of the chosen ESP request. It is set from the selection screen's result or from the
     * stored slide JSON in edit mode, and stays empty until one of these happens.
     */
    private String selectedTopicId = "";
    private boolean isEditMode;
    /**
     * Image that already exists on the server, either read from the edited slide's JSON or
     * returned by the upload. chosenImage holds a local file that is not yet uploaded. Validation
     * accepts either one as the slide's image.
     */
    private LibraryAttachmentModel newImageAttached;
    private ChosenImage chosenImage;
    private ImagePicker imagePicker;
    /**
     * Copied unchanged into the slide on every save.
     */
    private String slideShowIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        slideModel = (TechnadoptTopicSlideModel) getIntent().getSerializableExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT);
        slideShowIn = getIntent().getStringExtra(IdenediEnums.KEY_PRODUCT_SLIDE_SHOW_IN);
        // Whether the intent carries a slide decides the mode. isEditMode must be set before
        // initViews and the init methods run, because they all branch on it.
        if (slideModel != null) {
            isEditMode = true;
            cbaddontop.setVisibility(View.GONE);
        } else {
            slideModel = new TechnadoptTopicSlideModel();
        }
        // Order matters: initViews hides both attachment previews first, and initObjects may show
        // them again for a slide that already has an image.
        initViews();
        initObjects();
        initContactObjects();

        // Runs after the prefill, so in edit mode its call to checkEspType validates the prefilled
        // values.
        setupTypeDropDown();

        cbaddontop.setOnCheckedChangeListener((compoundButton, b) -> {
            ShowOnTop = b;
        });

        // Always disables Save here. Whatever the prefilled content, the button stays gray until
        // the next text change, type switch or picker result re-validates.
        toggleViewsEnable(false);
        etSelectRequest.setOnClickListener(v -> {

            // A non-empty ESP add-on token opens the request selection screen with the current
            // name and id. Without a token the add-on login screen opens instead, and its OK
            // result chains on to the same selection screen in onActivityResult.
            if (!CommonObjects.testEmpty(AndroidApplication.Companion.getEspAddonToken())) {
                Intent addonIntent = new Intent(this, CustomTabDataSelectionActivity.class);
                CustomTabSelectionData data = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectRequest), selectedTopicId, 1);
                addonIntent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, data);
                startActivityForResult(addonIntent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
            } else {
                Intent intent = new Intent(getApplicationContext(), AddEditAddOnsActivity.class);
                intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN, true);
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION, true);
                startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN);
            }
        });

        //if in edit mode type cannot be changed
        if (isEditMode) {
            iplSelectType.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the title and the Save label by mode, hides both attachment previews behind their
     * attach buttons, and builds the rich-text toolbar for the description editor.
     */
    private void initViews() {


        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_slide));
        if (isEditMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_edit_slide));
            btnSave.setText(ca.getResourceString(R.string.btn_update));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Image
        btnAttachAPhoto.setVisibility(View.VISIBLE);
        btnContactAttachAPhoto.setVisibility(View.VISIBLE);
        llContactAttachmentCont.setVisibility(View.GONE);
        llAttachmentCont.setVisibility(View.GONE);

        // Rich text toolbar
        ARE_ToolItem_MyFontSize mFontSize = new ARE_ToolItem_MyFontSize();
        ARE_ToolItem_MyBold mBold = new ARE_ToolItem_MyBold();
        ARE_ToolItem_MyItalic mItalic = new ARE_ToolItem_MyItalic();
        ARE_ToolItem_MyUnderLine mUnderline = new ARE_ToolItem_MyUnderLine();
        ARE_ToolItem_MyStrikeThrough mStrikethrough = new ARE_ToolItem_MyStrikeThrough();
        ARE_ToolItem_ListBullet mListBullet = new ARE_ToolItem_ListBullet();
        ARE_ToolItem_ListNumber mListNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_Link mToolItemLink = new ARE_ToolItem_Link();
        // Keep the font-size item first: the lookup below takes toolbar item 0 and casts it to the
        // font-size item to reach its style.
        areToolbar.addToolbarItem(mFontSize);
        areToolbar.addToolbarItem(mBold);
        areToolbar.addToolbarItem(mItalic);
        areToolbar.addToolbarItem(mUnderline);
        areToolbar.addToolbarItem(mStrikethrough);

        areToolbar.addToolbarItem(mListBullet);
        areToolbar.addToolbarItem(mListNumber);
        areToolbar.addToolbarItem(mToolItemLink);
        etDesc.setToolbar(areToolbar);
        ARE_Style_MyFontSize styleFontSize = (ARE_Style_MyFontSize) ((ARE_ToolItem_MyFontSize) areToolbar.getToolItems().get(0)).getStyle();
        int fontSize = 15;
        // Starts the description editor at size 15 through the font-size style.
        styleFontSize.onFontSizeChange(fontSize);
        // The toolbar card is shown 100 ms after the description gains focus. Nothing here hides
        // it again.
        etDesc.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) etDesc.postDelayed(() -> cvRichToolBar.setVisibility(View.VISIBLE), 100);
        });
    }

    /**
     * Prefills the contact section only when editing a slide whose type is ContactSlide, compared
     * without case. In edit mode the stored slide type must be non-null, because equalsIgnoreCase
     * is called on it. Each field is set only when its stored value is non-empty. The location is
     * a nested object, and only its label is shown.
     */
    private void initContactObjects() {
        if (isEditMode) {
            if (slideModel.getSlideType().equalsIgnoreCase("ContactSlide")) {

                etName.setText(slideModel.getSlideName());
                if (slideModel.getSlideContentObject() != null) {
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getTitle()))
                        etContactTitle.setText(slideModel.getSlideContentObject().getTitle());
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getEmail()))
                        etEmail.setText(slideModel.getSlideContentObject().getEmail());
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getPhone()))
                        etPhone.setText(slideModel.getSlideContentObject().getPhone());
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getWhatsapp()))
                        etWhatsapp.setText(slideModel.getSlideContentObject().getWhatsapp());
                    if (slideModel.getSlideContentObject().getLocation() != null) {
                        if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getLocation().getLabel()))
                            etLocation.setText(slideModel.getSlideContentObject().getLocation().getLabel());
                    }
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getUrl()))
                        etLocationLink.setText(slideModel.getSlideContentObject().getUrl());
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getWebsite()))
                        etwebaddress.setText(slideModel.getSlideContentObject().getWebsite());
                }
            }
        }
    }


    /**
     * Prefills the name, the simple-slide fields and the image for any slide in edit mode,
     * whatever its type. The contact fields are handled separately by initContactObjects.
     */
    private void initObjects() {
        if (isEditMode) {
            etName.setText(slideModel.getSlideName());

            if (slideModel.getSlideContentObject() != null) {
                if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getTitle()))
                    etTitle.setText(slideModel.getSlideContentObject().getTitle());
                if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getSubTitle()))
                    etSubtitle.setText(slideModel.getSlideContentObject().getSubTitle());
                if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getText())) {
                    String htmlText = slideModel.getSlideContentObject().getText();
                    // Text wrapped in a single outer <div>…</div> is parsed as HTML into spans, so
                    // stored formatting appears in the editor. For example, "<div><b>Hi</b></div>"
                    // shows a bold Hi, while plain "Hi" is set as is.
                    if (htmlText.startsWith("<div>") && htmlText.endsWith("</div>")) {
                        // Set converted html to ARE editor
                        final SpannableString spannedStr = new SpannableString(Html.fromHtml(htmlText, 1));
                        etDesc.setText(spannedStr);
                    } else {
                        etDesc.setText(htmlText);
                    }
                }
                if (slideModel.getSlideContentObject().getAction() != null) {
                    // The button label and link are filled only when both are stored. If only one
                    // of them is stored, both fields stay empty.
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getAction().getLabel()) &&
                            !CommonObjects.testEmpty(slideModel.getSlideContentObject().getAction().getUrl())) {
                        etBtnLabel.setText(slideModel.getSlideContentObject().getAction().getLabel());
                        etBtnLink.setText(slideModel.getSlideContentObject().getAction().getUrl());
                    }
                }

                // When the stored image has a URL, the attach buttons are swapped for both
                // previews. The attachment model is then read from the "Image" key of the raw
                // content JSON, so that newImageAttached holds a full LibraryAttachmentModel for
                // the next save. If parsing fails, the stack trace is printed and newImageAttached
                // stays null.
                if (slideModel.getSlideContentObject().getImage() != null) {
                    if (!CommonObjects.testEmpty(slideModel.getSlideContentObject().getImage().getUrl())) {
                        btnAttachAPhoto.setVisibility(View.GONE);
                        btnContactAttachAPhoto.setVisibility(View.GONE);
                        llContactAttachmentCont.setVisibility(View.VISIBLE);
                        llAttachmentCont.setVisibility(View.VISIBLE);
                        try {
                            JsonObject slideObjectAsJson = new Gson().fromJson(slideModel.getSlideContentJson(), JsonObject.class);
                            newImageAttached = new Gson().fromJson(slideObjectAsJson.getAsJsonObject("Image"), LibraryAttachmentModel.class);

                            tvFileName.setText(newImageAttached.getName());
                            tvContactFileName.setText(newImageAttached.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The arrow drawable sits at the end of the request field: it points left when the app
     * language is Arabic and right otherwise.
     */
    private void setupTypeDropDown() {
        if (GroupsManager.getInstance().isLanguageAr()) {
            etSelectRequest.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left_gray, 0);
        } else {
            etSelectRequest.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0);
        }
        // List order fixes the positions that checkEspType maps: 0 is Contact Slide, 1 is Simple
        // Slide and 2 is ESP Request. The third entry exists only when the ESP add-on is
        // configured.
        ArrayList<String> tabTypes = new ArrayList<>();
        tabTypes.add("Contact Slide");
        tabTypes.add("Simple Slide");


        if (RequestsManager.getInstance().isEspAddOnConfigured()) {
            tabTypes.add("ESP Request");
        }

        CustomTabTypeDropDownSelectionAdapter customTabTypeDropDownSelectionAdapter = new CustomTabTypeDropDownSelectionAdapter(this, tabTypes);
        actType.setAdapter(customTabTypeDropDownSelectionAdapter);
        // Contact Slide is the default text. Validation and save detect contact mode by comparing
        // this text to "contact slide" without case.
        String selectedTab = tabTypes.get(0);
        actType.setText(selectedTab);
        customTabTypeDropDownSelectionAdapter.setSelectedFieldType(selectedTab);
        actType.setOnClickListener(view -> actType.showDropDown());
        actType.setOnItemClickListener((adapterView, view, i, l) -> {
            String type = customTabTypeDropDownSelectionAdapter.getItem(i);
            customTabTypeDropDownSelectionAdapter.setSelectedFieldType(type);
            // The shown text comes from AddonsManager's display name for the type. Because contact
            // mode is detected from this text, the display name decides whether the contact rules
            // apply.
            actType.setText(AddonsManager.getInstance().getCustomTabTypeDisplayNameByType(type, ca));
            checkEspType(i);
        });

        // In edit mode the stored slide type picks the entry and its section. A ContactSlide keeps
        // the default text and does not call checkEspType here.
        if (isEditMode) {
            if (slideModel.getSlideType().equalsIgnoreCase("SimpleSlide")) {
                actType.setText(tabTypes.get(1));
                checkEspType(1);
            }
            if (slideModel.getSlideType().equalsIgnoreCase("esprequest")) {
                actType.setText("ESP Request");
                checkEspType(2);
                // For an ESP slide the stored JSON supplies "id" and "name". If it is not valid
                // JSON or a key is missing, the request field and selectedTopicId stay empty, so
                // Save stays disabled.
                if (CommonObjects.isJSONValid(slideModel.getSlideContentJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(slideModel.getSlideContentJson());
                        String espId = jsonObject.getString("id");
                        String espName = jsonObject.getString("name");

                        etSelectRequest.setText(espName);
                        selectedTopicId = espId;
                    } catch (Exception ex) {

                    }
                }
            }
        }

    }

    AddonModel requestTypeAddonModel = null;


    /**
     * Shows exactly one section by dropdown position: 0 shows the contact fields, 1 shows the
     * simple-slide fields and 2 shows the request selector. Any other position leaves the
     * visibility unchanged.
     */
    private void checkEspType(int position) {
        if (position == 0) {
            contactview.setVisibility(View.VISIBLE);
            iplSelectRequest.setVisibility(View.GONE);
            llsimpleslidedata.setVisibility(View.GONE);
        } else if (position == 1) {
            contactview.setVisibility(View.GONE);
            iplSelectRequest.setVisibility(View.GONE);
            llsimpleslidedata.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            iplSelectRequest.setVisibility(View.VISIBLE);
            llsimpleslidedata.setVisibility(View.GONE);
            contactview.setVisibility(View.GONE);
        }
        // Revalidates after the switch, because performFormValidation branches on which section is
        // visible.
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Any edit in the listed fields clears the four inline errors, then re-checks whether Save can
     * be enabled, which also depends on the network state.
     */
    @OnTextChanged(value = {R.id.etName, R.id.etSelectRequest, R.id.etContactTitle, R.id.etEmail, R.id.etPhone, R.id.etLocation,
            R.id.etLocationLink, 2131363888, R.id.etTitle, R.id.etSubtitle, R.id.etDesc, R.id.etBtnLabel, R.id.etBtnLink}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        tilName.setErrorEnabled(false);
        tilContactTitle.setErrorEnabled(false);
        tilBtnLabel.setErrorEnabled(false);
        tilBtnLink.setErrorEnabled(false);

        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Resets Save to disabled and gray first, then enables it in green only when b is true and the
     * form validates. Passing false, or being offline, always leaves Save disabled.
     */
    private void toggleViewsEnable(boolean b) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (b) {
            if (performFormValidation()) {
                btnSave.setEnabled(true);
                btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    /**
     * Runs on Save for contact slides and shows required-field errors on an empty name or contact
     * title. It also requires an image but shows no error for a missing one. For example, name
     * "A", an empty title and a picked image set the title error and return false. Other types
     * return true.
     */
    private boolean contactSlideValidation() {

        boolean validated = true;
        String slideName = CommonObjects.getEditTextValue(etName);

        if (actType.getText().toString().equalsIgnoreCase("contact slide")) {
            String contactValue = CommonObjects.getEditTextValue(etContactTitle);
            if (CommonObjects.testEmpty(slideName) || CommonObjects.testEmpty(contactValue)) {
                if (CommonObjects.testEmpty(slideName)) {
                    tilName.setErrorEnabled(true);
                    tilName.setError(ca.getResourceString(R.string.error_field_required));
                    validated = false;
                }
                if (CommonObjects.testEmpty(contactValue)) {
                    tilContactTitle.setErrorEnabled(true);
                    tilContactTitle.setError(ca.getResourceString(R.string.error_field_required));
                    validated = false;
                }
            }
            return (newImageAttached != null || chosenImage != null) && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etContactTitle)) && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etName)) && validated;
        }
        return validated;
    }


    /**
     * Silent check used only to enable Save. Contact type, detected by its text, needs a name, a
     * contact title and an image. With the request selector visible, it needs a name and a
     * request. Otherwise it needs a name, and in the simple section, a label and a link given
     * together or both left out, plus at least one of image, title, subtitle or description.
     */
    private boolean performFormValidation() {
        boolean validated = true;
        String slideName = CommonObjects.getEditTextValue(etName);

        if (actType.getText().toString().equalsIgnoreCase("contact slide")) {
            String contactValue = CommonObjects.getEditTextValue(etContactTitle);
            if (CommonObjects.testEmpty(slideName) || CommonObjects.testEmpty(contactValue)) {
                validated = false;
            }
            return (newImageAttached != null || chosenImage != null) && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etContactTitle)) && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etName)) && validated;
        } else {
            String idText = CommonObjects.getEditTextValue(etSelectRequest);
            String etBtLabelString = CommonObjects.getEditTextValue(etBtnLabel);
            // The link is lowercased, but only its emptiness is tested here. Its format is checked
            // on Save.
            String etBtnLinkString = CommonObjects.getEditTextValue(etBtnLink).toLowerCase();

            if (iplSelectRequest.getVisibility() == View.VISIBLE) {
                // validated is reset so that the ESP result depends only on the name and the
                // selected request.
                validated = false;
                if (CommonObjects.testEmpty(slideName) || CommonObjects.testEmpty(idText)) validated = false;
                else validated = true;
            } else {
                if (CommonObjects.testEmpty(slideName)) validated = false;

                if (llsimpleslidedata.getVisibility() == View.VISIBLE) {
                    // For example, label "Buy" with an empty link gives false, as does a link with
                    // no label.
                    if (!CommonObjects.testEmpty(etBtLabelString) && CommonObjects.testEmpty(etBtnLinkString)) validated = false;
                    if (!CommonObjects.testEmpty(etBtnLinkString) && CommonObjects.testEmpty(etBtLabelString)) validated = false;

                    if (newImageAttached == null && chosenImage == null &&
                            CommonObjects.testEmpty(CommonObjects.getEditTextValue(etTitle)) &&
                            CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSubtitle)) &&
                            CommonObjects.testEmpty(CommonObjects.getEditTextValue(etDesc)))
                        validated = false;

                }
            }
        }

        return validated;
    }

    /**
     * Handles Save, Cancel, the attach and more buttons, and taps on either image preview.
     * attachmentUrl is used only by the preview case.
     */
    @OnClick(value = {R.id.btnSave, R.id.btnCancel, R.id.ibMore, R.id.ibContactMore, R.id.llAttachmentCont, R.id.llContactAttachmentCont, R.id.btnAttachAPhoto, R.id.btnContactAttachAPhoto})
    protected void onClickListener(View view) {
        int id = view.getId();
        String attachmentUrl = "";
        switch (id) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:

                // Contact slides show their field errors before saving. Other types pass only the
                // link format check below, since the enabled button already implies the silent
                // validation passed.
                if (actType.getText().toString().equalsIgnoreCase("contact slide")) {
                    if (!contactSlideValidation()) {
                        return;
                    }
                } else {
                    // Only a non-empty link is checked. It is checked in lower case.
                    if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etBtnLink).toLowerCase()) && !CommonObjects.isValidUrl(CommonObjects.getEditTextValue(etBtnLink).toLowerCase())) {
                        tilBtnLink.setErrorEnabled(true);
                        tilBtnLink.setError(ca.getResourceString(R.string.validation_valid_link_is_required));
                        return;
                    }
                }

                startAddEditSlideProcess();
                break;
            case R.id.btnAttachAPhoto:
            case R.id.btnContactAttachAPhoto:
            case R.id.ibMore:
            case R.id.ibContactMore:
                // The picker callback clears both image states on remove. Otherwise it records the
                // picked file as chosenImage, always labelled image/jpeg, and shows its name in
                // both previews. Both previews are updated because only one section is visible at
                // a time. Save is revalidated in either case.
                imagePicker = new ImagePicker(this, null, ca.getResourceString(R.string.dialog_title_product_owner_slide_image), (isDocument, remove, selectedAttachment) -> {
                    if (remove) {
                        removeImage();
                    } else {
                        chosenImage = new ChosenImage();
                        chosenImage.setOriginalPath(isDocument.getAbsolutePath());
                        chosenImage.setDisplayName(isDocument.getName());
                        chosenImage.setMimeType("image/jpeg");
                        btnAttachAPhoto.setVisibility(View.GONE);
                        btnContactAttachAPhoto.setVisibility(View.GONE);
                        llAttachmentCont.setVisibility(View.VISIBLE);
                        llContactAttachmentCont.setVisibility(View.VISIBLE);
                        tvFileName.setText(chosenImage.getDisplayName());
                        tvContactFileName.setText(chosenImage.getDisplayName());
                    }
                    toggleViewsEnable(isNetworkConnected);
                });
                imagePicker.setFreelyCropping(true);
                // Tells the picker whether an image is already attached, whether it is stored or
                // only picked.
                imagePicker.showImagePickerDialog(newImageAttached != null | chosenImage != null);
                break;
            case R.id.llAttachmentCont:
            case R.id.llContactAttachmentCont:
                // The preview prefers the local picked file over the stored attachment's download
                // URL. With neither, nothing opens.
                if (chosenImage != null) {
                    attachmentUrl = chosenImage.getOriginalPath();
                } else if (newImageAttached != null) {
                    attachmentUrl = newImageAttached.getDownloadUrl();
                }
                if (!CommonObjects.testEmpty(attachmentUrl)) {
                    Intent intent = new Intent(this, ImageViewActivity.class);
                    intent.putExtra(IdenediEnums.KEY_IMAGE_URL, attachmentUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Clears both image states, so validation sees no image. A save after this sends no "Image"
     * key.
     */
    private void removeImage() {
        btnAttachAPhoto.setVisibility(View.VISIBLE);
        btnContactAttachAPhoto.setVisibility(View.VISIBLE);
        llAttachmentCont.setVisibility(View.GONE);
        llContactAttachmentCont.setVisibility(View.GONE);
        newImageAttached = null;
        chosenImage = null;
    }

    /**
     * Without a newly picked image the slide is saved directly. Otherwise the file is read as
     * Base64; if that yields nothing, a toast error is shown and nothing is sent.
     */
    private void startAddEditSlideProcess() {
        if (chosenImage == null) {
            callAddEditSlideApi();
            return;
        }
        final String encodeToBase64Data = FileUtils.getBase64FromPath(chosenImage.getOriginalPath());
        if (CommonObjects.testEmpty(encodeToBase64Data)) {
            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ca.getResourceString(R.string.error_message_something_went_wrong)));
            return;
        }

        // The upload name keeps the display name and forces a .jpeg extension, so "beach.png"
        // becomes "beach.jpeg".
        final String filename = chosenImage.getDisplayNameWithOutExtension() + ".jpeg";

        showProgress();
        final MutableLiveData<LibraryAttachmentModel> liveData = new MutableLiveData<>();
        // The callback only reports errors: it hides the progress and shows the error. A
        // successful upload arrives through liveData instead.
        ProductsManager.getInstance().uploadImageFromBytes(encodeToBase64Data, filename, liveData, (requesterId, error, response) -> {
            if (error != null) {
                hideProgress();
                ca.showError(error);
            }
        });
        // The observer is bound to this activity's lifecycle. Once the uploaded attachment
        // arrives, it replaces newImageAttached, so the save that follows puts it under "Image".
        liveData.observe(AddEditSlideActivity.this, imageObject -> {
            if (imageObject != null) {
                newImageAttached = imageObject;
                callAddEditSlideApi();
            }
        });
    }

    /**
     * Copies the form into slideModel and sets its content JSON and type. Contact and simple
     * slides serialize a shared key map, and ESP slides build their own JSON. Then it sends the
     * slide and, on success, closes with the saved slide as the result.
     */
    private void callAddEditSlideApi() {
        showProgress();
        // The flag is sent as an int: 1 when the checkbox was ticked and 0 otherwise.
        int showOnTop = 0;
        if (ShowOnTop) showOnTop = 1;
        else showOnTop = 0;

        slideModel.setSlideName(CommonObjects.getEditTextValue(etName));
        slideModel.setSlideShowIn(slideShowIn);
        if (!isEditMode) slideModel.setShowOnTop(showOnTop);

        // productObject comes from the intent extra and supplies the topic this slide belongs to.
        slideModel.setTopicId(productObject.getTopicId());
        Gson gson = new Gson();
        Map<String, Object> mDynamicContent = new HashMap<>();
        // The Action object is added only when a label is present. The link is saved as typed.
        if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etBtnLabel))) {
            Map<String, String> mActionDict = new HashMap<>();
            final String strBtnLabel = CommonObjects.getEditTextValue(etBtnLabel);
            final String strBtnLink = CommonObjects.getEditTextValue(etBtnLink);
            mActionDict.put("Label", strBtnLabel);
            mActionDict.put("Url", strBtnLink);
            mDynamicContent.put("Action", mActionDict);
        }

        // Title, SubTitle and Text are always written, even when empty. Image is added only when a
        // stored or uploaded attachment exists.
        mDynamicContent.put("Title", CommonObjects.getEditTextValue(etTitle));
        mDynamicContent.put("SubTitle", CommonObjects.getEditTextValue(etSubtitle));
        mDynamicContent.put("Text", CommonObjects.getEditTextValue(etDesc));


        if (newImageAttached != null)
            mDynamicContent.put("Image", gson.toJsonTree(newImageAttached));

        // A contact slide overwrites "Title" with the contact title and adds its own keys. The
        // shared keys from the simple fields, such as SubTitle, Text, Action and Image, stay in
        // the same map.
        if (actType.getText().toString().equalsIgnoreCase("contact slide")) {
            mDynamicContent.put("Title", CommonObjects.getEditTextValue(etContactTitle));
            mDynamicContent.put("email", CommonObjects.getEditTextValue(etEmail));
            mDynamicContent.put("phone", CommonObjects.getEditTextValue(etPhone));
            mDynamicContent.put("whatsapp", CommonObjects.getEditTextValue(etWhatsapp));


            mDynamicContent.put("Location", CommonObjects.getEditTextValue(etLocation));
            mDynamicContent.put("Url", CommonObjects.getEditTextValue(etLocationLink));
            mDynamicContent.put("website", CommonObjects.getEditTextValue(etwebaddress));
            slideModel.setSlideContentJson(gson.toJson(mDynamicContent));
            slideModel.setSlideType("ContactSlide");
        } else {
            // The visibility of the request selector, set by checkEspType, separates simple slides
            // from ESP slides.
            if (iplSelectRequest.getVisibility() == View.GONE) {
                slideModel.setSlideContentJson(gson.toJson(mDynamicContent));
                slideModel.setSlideType("SimpleSlide");
            } else {
                // An ESP slide stores only the request id and name plus the add-on's domain, base
                // URL and organization id. The shared key map is not used for it.
                try {
                    AddonModel espAddon = RequestsManager.getInstance().getESPAddOn();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", selectedTopicId);
                    jsonObject.put("name", etSelectRequest.getText().toString());

                    jsonObject.put("domain", espAddon.getPublicProperties().get(IdenediEnums.KEY_DOMAIN));
                    jsonObject.put("baseurl", espAddon.getPublicProperties().get(IdenediEnums.KEY_BASE_URL));
                    jsonObject.put("orgid", espAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));

                    slideModel.setSlideContentJson(jsonObject.toString());
                    slideModel.setSlideType("ESPRequest");
                } catch (Exception ex) {

                }
            }
        }

        // On success, the response string becomes the slide id and a refresh event is posted. The
        // slide then goes back with RESULT_OK. On error the progress is hidden and the screen
        // stays open, so the user can retry.
        ProductsManager.getInstance().addEditTopicSlide(slideModel, (requesterId, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // event bus is used to refresh
                slideModel.setSlideId(response.responseString);
                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));

                Intent returnIntent = new Intent();
                returnIntent.putExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT, slideModel);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker sees every result first and handles its own requests.
        if (imagePicker != null) imagePicker.handleActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Stores the selected request's id and name. toggleViewsEnable(true) validates without
            // checking the network state.
            if (requestCode == IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY && data != null) {
                // Get ESP request selection
                CustomTabSelectionData customTabSelectionData = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA);
                selectedTopicId = customTabSelectionData.getSelectedId();
                etSelectRequest.setText(customTabSelectionData.getDisplayName());
                toggleViewsEnable(true);
            } else if (requestCode == IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN) {
                Intent addonIntent = new Intent(AddEditSlideActivity.this, CustomTabDataSelectionActivity.class);
                CustomTabSelectionData data2 = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectRequest), selectedTopicId, 1);
                addonIntent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, data2);
                startActivityForResult(addonIntent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_edit_slide;
    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard. The event is
     * still dispatched, so the tapped view reacts as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // If the form has unsaved changes, ask before discarding them
    @Override
    public void onBackPressedSupport() {
        // An enabled Save stands in for unsaved changes. An unchanged but valid form in edit mode
        // still asks, while an invalid form exits without asking. Choosing Discard, the negative
        // action, closes the screen. Cancel only dismisses the dialog.
        if (btnSave.isEnabled()) {
            ca.showMaterialErrorDialog("",
                    ca.getResourceString(R.string.dialog_message_you_will_lose_your_changes),
                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                    ca.getResourceString(R.string.dialog_negative_discard),
                    (materialDialog, dialogAction) -> {
                        if (dialogAction == DialogAction.NEGATIVE) {
                            finish();
                        }
                        materialDialog.dismiss();
                    });
        } else
            super.onBackPressedSupport();
    }
}
