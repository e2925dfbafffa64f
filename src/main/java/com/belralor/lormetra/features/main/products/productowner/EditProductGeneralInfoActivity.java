/*
 * Lets a product owner create a new topic or edit an existing one: name, description, owner
 * designation, links, type, access list, language, metadata tags, owner, open-for-ownership flag
 * and image. onCreate picks the mode from whether a full-info object arrived in the intent, fills
 * the form, and starts two asynchronous fetches (types plus access lists, and metadata tags) that
 * build the dropdowns once they answer. Each edit calls toggleViewsEnable, which re-runs
 * performFormValidation to decide whether Save is enabled. Save runs a language check, then
 * saveAction's field checks, then an optional image upload, and finally callSaveProductInfoApi,
 * which writes the form into topicFullInfo, sends it, returns a result and posts a refresh event.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptUsersResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.LibraryAttachmentModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsDAOItem;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsDAOItemFinal;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.MetadataTopicTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptUsersModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppAccessDataForGroups;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersSelectionListActivity;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter;
import com.belralor.lormetra.features.others.ImagePicker;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.rw.keyboardlistener.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.getAccessListIdsAsString;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.getEditTextValue;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.isValidUrl;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_MEMBER_OBJECT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_LANGUAGE;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_PRODUCT_OBJECT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_PICK_MEMBER_FOR_PRODUCT_OWNER_ACTIVITY;
import static com.belralor.lormetra.core.ion.ErrorType.DIALOG;
import static com.belralor.lormetra.core.ion.ErrorType.TOAST;

/**
 * Screen state lives in the fields below and is shared by many callbacks. topicFullInfo is the
 * single model that callSaveProductInfoApi overwrites and submits, and isEditMode is fixed once in
 * onCreate.
 */
public class EditProductGeneralInfoActivity extends BaseActivity {

    @BindView(R.id.tilProductName)
    TextInputLayout tilProductName;
    @BindView(R.id.tilVideoUrl)
    TextInputLayout tilVideoUrl;
    @BindView(R.id.tilWebsite)
    TextInputLayout tilWebsite;
    @BindView(R.id.tilAccessList)
    TextInputLayout tilAccessList;
    @BindView(R.id.tilOwner)
    TextInputLayout tilOwner;

    @BindView(R.id.tilType)
    TextInputLayout tilType;

    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;


    @BindView(R.id.etProductName)
    TextInputEditText etProductName;

    @BindView(R.id.etDesc)
    TextInputEditText etDesc;

    @BindView(R.id.etProductOwnerDesignation)
    TextInputEditText etProductOwnerDesignation;

    @BindView(R.id.etVideoUrl)
    TextInputEditText etVideoUrl;

    @BindView(R.id.etWebsite)
    TextInputEditText etWebsite;

    @BindView(R.id.actAccessList)
    AppCompatAutoCompleteTextView actAccessList;

    @BindView(R.id.actType)
    AppCompatAutoCompleteTextView actType;

    @BindView(R.id.actOwner)
    AppCompatAutoCompleteTextView actOwner;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.ivProduct)
    ImageView ivProduct;


    @BindView(R.id.cbOpenForOwnerShip)
    CheckBox cbOpenForOwnerShip;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnUpdateImage)
    Button btnUpdateImage;

    /**
     * Click handler for three buttons. Update Image opens the picker, Cancel finishes without
     * saving, and Save runs a language check before saveAction.
     */
    @OnClick({R.id.btnUpdateImage, R.id.btnSave, R.id.btnCancel})
    protected void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.btnUpdateImage:
                openPicker();
                break;
            case R.id.btnSave:

                // When the appearance add-on exists but has no language entry, "en" is written
                // into its public properties map. This changes that shared add-on object, so the
                // check below and the later one in callSaveProductInfoApi both see a value.
                AddonModel covidAlertAddOn = GroupsManager.getInstance().getAppAppearanceAddOn();
                if (covidAlertAddOn != null && !covidAlertAddOn.getPublicProperties().containsKey(KEY_LANGUAGE)) {
                    String defaultLanguage = "en";
                    covidAlertAddOn.getPublicProperties().put(KEY_LANGUAGE, defaultLanguage);
                }
                if (covidAlertAddOn != null && covidAlertAddOn.getPublicProperties().containsKey(KEY_LANGUAGE)) {
                    String strToken = (String) covidAlertAddOn.getPublicProperties().get(KEY_LANGUAGE);
                    // The language setting is a comma-separated string, for example "en,fr", which
                    // is split into a list of codes.
                    List<String> languageList = new ArrayList<>(Arrays.asList(strToken.split(",")));
                    // The check runs only when editing and a language is selected.
                    // selectedLanguage may hold brackets from String.valueOf of a list, for
                    // example "[ar]", so they are stripped to "ar" before the lookup. With "en,fr"
                    // configured, "ar" is not found and the dialog appears.
                    if (selectedLanguage != null && isEditMode) {
                        if (!languageList.contains(selectedLanguage.replaceAll("\\[", "").replaceAll("\\]",""))) {
                            ca.showMaterialErrorDialog("", getString(R.string.system_language_error_msg),
                                    ca.getResourceString(R.string.dialog_btn_positive_ok),
                                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                                    (dialog, which) -> {
                                        // The positive (OK) button goes on to save anyway, and
                                        // Cancel only closes the dialog.
                                        if (which.name().equalsIgnoreCase("positive")) {
                                            dialog.dismiss();
                                            saveAction(); }
                                        else {
                                            dialog.dismiss();
                                        } });
                            // Returning here stops the unconditional saveAction below from running
                            // while the dialog is open. Otherwise the topic would be saved before
                            // the user answered.
                            return;
                        }
                    }
                }
                saveAction();
                break;
            case R.id.btnCancel:
                finish();

                break;
        }
    }


    /**
     * Set to true only when the intent carried a full-info object. Save labels, prefilling, owner
     * lookup and the image rule all branch on it.
     */
    private boolean isEditMode;
    private ArrayList<ConnectAppAccessDataForGroups> accessList;
    /**
     * The list-level topic object handed in by the caller. In edit mode its name, description and
     * image URL are updated and returned as the activity result.
     */
    private TechnadoptTopicModel productObject;
    /**
     * The detailed model. It is read to prefill the form and is the object sent to the save API
     * after the form values are copied into it.
     */
    private GetTopicDetailModelResponseBean topicFullInfo;
    private TopicTypesModel selectedType;
    private ArrayList<TopicTypesModel> topicTypesModelArrayList;
    /**
     * Selected by the user, or chosen automatically when only one access list remains after
     * filtering.
     */
    private ConnectAppAccessDataForGroups selectedAccessListObject;
    private ArrayList<TechnadoptUsersModel> technadoptUsersModelArrayList;
    /**
     * Two kinds of owner selection are kept: a user from the user list, and a member picked from
     * the group member screen. Only the member is written to the model at save time.
     */
    private TechnadoptUsersModel selectedOwnerUser;
    private Member selectedOwnerIdenediUser;

    private ImagePicker imagePicker;
    /**
     * Non-null only after the image picker callback. It is required for Save in create mode and
     * triggers an upload before saving.
     */
    ChosenImage chosenImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate, which inflates the layout.
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);


        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        topicFullInfo = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_FULL_INFO_OBJECT);

        // A full-info extra means edit mode. Without it a blank model is built, with empty image
        // data attached so later getImageData() calls have an object to read.
        if (topicFullInfo != null) {
            isEditMode = true;
        } else {
            topicFullInfo = new GetTopicDetailModelResponseBean();

            LibraryAttachmentModel libraryAttachmentModel = new LibraryAttachmentModel();
            topicFullInfo.setImageData(libraryAttachmentModel);
        }


        // initViews must run before initObjects because titles and labels depend on isEditMode,
        // while initObjects starts the network calls and sets the field values.
        initViews();
        initObjects();

        // In create mode Save starts disabled because no image has been chosen yet.
        if(!isEditMode) {
            toggleViewsEnable(false);
        }


        // When the keyboard opens while the tag field has focus, the scroll view jumps to the
        // bottom so the tag input and its suggestion dropdown stay visible above the keyboard.
        KeyboardUtils.addKeyboardToggleListener(this, isOpen -> {
            if (isOpen && nacho_text_view_with_metadata_tags.hasFocus()) {
                nestedScrollview.smoothScrollTo(0, nestedScrollview.getChildAt(0).getHeight());
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_edit_product_general_info;
    }


    private void initViews() {

        // The toolbar starts with the add title and is replaced by the edit title when editing.
        String strProductOwnerAddOrEdit = ca.getResourceString(R.string.title_product_owner_add_product);

        // Setup up title based on product or topics flavor.
        String buildType = "production";
        if (buildType.toLowerCase().contains("stemexe")) {
            strProductOwnerAddOrEdit = ca.getResourceString(R.string.title_product_owner_add_topic);
        }


        tvToolbarTitle.setText(strProductOwnerAddOrEdit);


        if (isEditMode) {

            String strEditProductGeneralInfo = ca.getResourceString(R.string.title_product_owner_edit_product_screen);

            // Setup up title based on product or topics flavor.
            String buildTypeEditMode = "production";
            if (buildTypeEditMode.toLowerCase().contains("stemexe")) {
                strEditProductGeneralInfo = ca.getResourceString(R.string.title_product_owner_edit_topic_screen);
            }

            tvToolbarTitle.setText(strEditProductGeneralInfo);

            // In edit mode the buttons read Update and Update Image instead of the create labels.
            btnSave.setText(ca.getResourceString(R.string.btn_update));
            btnUpdateImage.setText(ca.getResourceString(R.string.btn_product_owner_update_image));

            // The language list is turned into a string such as "[en, fr]". The brackets stay
            // until the save and language checks strip them.
            if(topicFullInfo.getLanguages() != null) {
                selectedLanguage = String.valueOf(topicFullInfo.getLanguages());
            }

            // The language label is chosen by substring. Null or empty shows "all", text
            // containing "ar" shows Arabic, then "fr" shows French, and anything else shows
            // English. For example "[en, fr]" has no "ar" but contains "fr", so French is shown.
            String selectedLangTitle = getString(R.string.label_english);
            if (selectedLanguage == null || selectedLanguage.isEmpty()) {
                selectedLangTitle = getString(R.string.all);
            }else if(selectedLanguage.contains("ar")){
                selectedLangTitle = getString(R.string.label_arabic_landing);
            } else if (selectedLanguage.contains("fr")){
                selectedLangTitle = getString(R.string.label_french);
            }
            actlanguage.setText(selectedLangTitle);


        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
    }

    private void initObjects() {

        // Both fetches are asynchronous and independent, and each shows progress. The dropdowns
        // and tag field are only set up when their responses arrive.
        fetchPreFormData();

        getMetaDataTags();

        // Checking open-for-ownership clears both owner selections and the owner text and disables
        // the owner field. Unchecking re-enables the field but restores nothing.
        cbOpenForOwnerShip.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                selectedOwnerUser = null;
                selectedOwnerIdenediUser = null;
                actOwner.setText("");
                tilOwner.setEnabled(false);
            } else {
                tilOwner.setEnabled(true);
            }
            toggleViewsEnable(true);
        });

        // One drawable serves as both the loading placeholder and the error image, so a missing
        // URL in create mode also shows it.
        Drawable lPlaceholder = ca.getResourceDrawable(R.drawable.ic_technadopt);

        GlideApp.with(this)
                .load(topicFullInfo.getImageData().getDownloadUrl())
                .error(lPlaceholder)
                .placeholder(lPlaceholder)
                .into(ivProduct);

        // Only non-empty values are copied, so empty fields keep their hints.
        if (!testEmpty(topicFullInfo.getCategoryName())) etProductName.setText(topicFullInfo.getCategoryName());
        if (!testEmpty(topicFullInfo.getDescription())) etDesc.setText(topicFullInfo.getDescription());

        if (!testEmpty(topicFullInfo.getOwnerDesignation()))    etProductOwnerDesignation.setText(topicFullInfo.getOwnerDesignation());
        if (!testEmpty(topicFullInfo.getVideoURL())) etVideoUrl.setText(topicFullInfo.getVideoURL());
        if (!testEmpty(topicFullInfo.getWebsite()))     etWebsite.setText(topicFullInfo.getWebsite());

        // The change listener was attached above, so restoring a checked state through this call
        // clears and disables the owner field just as a tap would. The listener fires only when
        // the checked state actually changes.
        cbOpenForOwnerShip.setChecked(topicFullInfo.isOpenForOwnership());

        setupIdenediOwner();


    }

    @BindView(R.id.etmetadata)
    TextInputEditText etmetadata;

    @BindView(R.id.nacho_text_view_with_metadata_tags)
    NachoTextView nacho_text_view_with_metadata_tags;

    @BindView(R.id.iplmetadataTags)
    TextInputLayout iplmetadataTags;

    /**
     * Full tag catalogue from the server. It feeds the chip field's suggestion adapter.
     */
    private ArrayList<MetadataTopicTagsDAOItem> metadataTopicTagsDAOItemsList;

    /**
     * In edit mode this is prefilled from the topic's saved tags. callSaveProductInfoApi rebuilds
     * it from the current chips whenever any chips exist.
     */
    private ArrayList<MetadataTopicTagsDAOItem> selectedTags;

    @BindView(R.id.tillanguage)
    TextInputLayout tillanguage;
    @BindView(R.id.actlanguage)
    AppCompatAutoCompleteTextView actlanguage;

    TagsMetadataChipAutoCompleteAdapter adapterTags;
    /**
     * Null means no specific language ("all"). Otherwise it holds a code such as "en", or the
     * bracketed list string from an edited topic.
     */
    private String selectedLanguage = null;

    /**
     * Clears any error on the tags layout and reports false, so the guards that call it let the
     * dropdown logic carry on.
     */
    private boolean isTagsReachedToLimit() {

        iplmetadataTags.setErrorEnabled(false);
        return false;

    }

    /**
     * Called from the metadata-tag response, possibly with a null list. In edit mode it first
     * turns the topic's saved tags into chips, then wires the suggestion adapter and all chip
     * listeners.
     */
    private void setupMetadataTags(ArrayList<MetadataTopicTagsDAOItem> metadataTopicTagsDAOItemsList) {

        if (isEditMode) {

            etmetadata.setText(topicFullInfo.getMetaDescription());

            List<ChipInfo> chipInfoList = new ArrayList<>();
            if (topicFullInfo.getMetaTopicTags() != null && topicFullInfo.getMetaTopicTags().size() > 0) {
                selectedTags = new ArrayList<>();
                for (MetadataTopicTagsDAOItemFinal metadataTopicTagsDAOItemFinal : topicFullInfo.getMetaTopicTags()) {

                    // Each saved tag is also copied into selectedTags as a suggestion item,
                    // keeping its name and tag id.
                    MetadataTopicTagsDAOItem metadataTopicTagsDAOItem = new MetadataTopicTagsDAOItem(
                            0,
                            1,
                            metadataTopicTagsDAOItemFinal.getTagName(),
                            metadataTopicTagsDAOItemFinal.getTopicTagId()
                    );

                    selectedTags.add(metadataTopicTagsDAOItem);
                    String chipTxt = metadataTopicTagsDAOItemFinal.getTagName();

                    // These prefilled chips carry the saved-tag object as their data, not a
                    // suggestion item. The remove listener ignores them, and
                    // callSaveProductInfoApi converts them back.
                    ChipInfo chipInfo = new ChipInfo(chipTxt, metadataTopicTagsDAOItemFinal);
                    chipInfoList.add(chipInfo);
                }
                if (chipInfoList.size() > 0) {
                    nacho_text_view_with_metadata_tags.setTextWithChips(chipInfoList);
                }
            }

        }

        // A null catalogue is replaced by an empty list so the adapter always receives a list.
        if (metadataTopicTagsDAOItemsList == null) {
            metadataTopicTagsDAOItemsList = new ArrayList<>();
        }


        adapterTags = new TagsMetadataChipAutoCompleteAdapter(this, metadataTopicTagsDAOItemsList, nacho_text_view_with_metadata_tags);

        // Suggestions start after a single typed character.
        nacho_text_view_with_metadata_tags.setThreshold(1);
        nacho_text_view_with_metadata_tags.setAdapter(adapterTags);


        // On focus the dropdown opens after 500 ms instead of right away, giving the field time to
        // settle once focus changes.
        nacho_text_view_with_metadata_tags.setOnFocusChangeListener((v, hasFocus) -> {

            if (isTagsReachedToLimit()) {
                return;
            }

            if (hasFocus) {
                nacho_text_view_with_metadata_tags.postDelayed(() -> {
                    nacho_text_view_with_metadata_tags.showDropDown();

                }, 500);
            }
        });

        // Newline input is flagged as an illegal character for the chip field.
        nacho_text_view_with_metadata_tags.setIllegalCharacterIdentifier(input -> input.toString()
                .matches("[\n]"));
        nacho_text_view_with_metadata_tags.setNachoValidator(null);
        nacho_text_view_with_metadata_tags.setChipCornerRadius(10);
        nacho_text_view_with_metadata_tags.setOnChipClickListener((chip, motionEvent) -> {
            Log.d("onChipClick", "onChipClick: " + chip.getText());


        });
        // When a chip is removed, the cursor moves to the end of the text. Only suggestion-item
        // chips whose id is not the "addTag" marker are reported back to the adapter, so prefilled
        // chips and typed new tags are not.
        nacho_text_view_with_metadata_tags.setOnChipRemoveListener(chip -> {

            nacho_text_view_with_metadata_tags.setSelection(nacho_text_view_with_metadata_tags.getText().length());
            if (chip.getData() != null && chip.getData() instanceof MetadataTopicTagsDAOItem) {
                MetadataTopicTagsDAOItem tagItem = (MetadataTopicTagsDAOItem) chip.getData();
                if (!tagItem.getTopicTagId().equals("addTag")) {
                    adapterTags.onTagRemovedFromChipView(tagItem);
                }
            }


            if (isTagsReachedToLimit()) {
                return;
            }
            nacho_text_view_with_metadata_tags.postDelayed(() -> nacho_text_view_with_metadata_tags.showDropDown(), 500);
            // Removing a tag re-checks the form, but Save is enabled only when the network flag is
            // also true.
            toggleViewsEnable(isNetworkConnected);
        });

        // The chip creator runs whenever text or a suggestion becomes a chip. For a suggestion
        // item, the chip shows the item's tag name whatever text was typed, and the adapter is
        // told the item was selected.
        nacho_text_view_with_metadata_tags.setChipTokenizer(new SpanChipTokenizer<>(this, new ChipSpanChipCreator() {
            @Override
            public ChipSpan createChip(@NonNull Context context, @NonNull CharSequence text, @Nullable Object data) {

                if (data instanceof MetadataTopicTagsDAOItem) {
                    MetadataTopicTagsDAOItem addItem = (MetadataTopicTagsDAOItem) data;

                    text = addItem.getTagName();

                    adapterTags.onTagSelection(addItem);


                }
                // While the field keeps focus, the dropdown reopens 500 ms after each chip so more
                // tags can be picked.
                if (nacho_text_view_with_metadata_tags.hasFocus()) {
                    nacho_text_view_with_metadata_tags.postDelayed(() -> {
                        if (!isTagsReachedToLimit()) {
                            nacho_text_view_with_metadata_tags.showDropDown();
                        }

                    }, 500);
                }
                // The data object goes into the chip unchanged. callSaveProductInfoApi later reads
                // it back through getAllChips to build the tag list.
                ChipSpan chip = new ChipSpan(context, text, null, data);

                toggleViewsEnable(isNetworkConnected);
                return chip;
            }

            @Override
            public void configureChip(@NonNull ChipSpan chip, @NonNull ChipConfiguration chipConfiguration) {
                super.configureChip(chip, chipConfiguration);

            }
        }, ChipSpan.class));

        nacho_text_view_with_metadata_tags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isTagsReachedToLimit()) {
                    return;
                }
                // Once the field is emptied, the suggestions reopen after 50 ms so the full
                // catalogue can be browsed again.
                if (CommonObjects.testEmpty(nacho_text_view_with_metadata_tags.getText().toString())) {

                    nacho_text_view_with_metadata_tags.postDelayed(() -> nacho_text_view_with_metadata_tags.showDropDown(), 50);
                }


            }
        });

    }

    /**
     * The access-list picker stays hidden unless a real choice remains. It reads accessList, which
     * the access-list observer in fetchPreFormData fills.
     */
    private void setupAccessListDropDown() {


        tilAccessList.setVisibility(View.GONE);

        // Editing a topic that has no access list id keeps the field hidden and selects nothing,
        // so no access list id is written on save.
        if (isEditMode && testEmpty(topicFullInfo.getAccessListId())) {
            return;
        }

        if (accessList == null || accessList.size() == 0) {
            return;
        }

        // When several lists exist, only the first one named "public" (any case) is dropped,
        // because of the break.
        if (accessList.size() > 1) {
            for (int i = 0; i < accessList.size(); i++) {
                if (accessList.get(i).getName() != null && accessList.get(i).getName().equalsIgnoreCase("public")) {
                    accessList.remove(i);
                    break;

                }
            }
        }
        // If exactly one list remains it is selected silently and the field stays hidden. For
        // example [Public, Team] becomes [Team], and Team is selected with no dropdown shown.
        if (accessList.size() == 1) {
            selectedAccessListObject = accessList.get(0);
            return;
        }

        tilAccessList.setVisibility(View.VISIBLE);

        ArrayList<String> strTypesList = new ArrayList<>();
        for (int i = 0; i < accessList.size(); i++) {
            ConnectAppAccessDataForGroups accessListObjeect = accessList.get(i);

            strTypesList.add(accessListObjeect.getName());

            // In edit mode the list whose id matches the topic's access list id is preselected.
            if (isEditMode && !testEmpty(topicFullInfo.getAccessListId()) && topicFullInfo.getAccessListId().equals(accessListObjeect.getId())) {
                selectedAccessListObject = accessListObjeect;
            }
        }


        DefaultDropDownSelectionByStringMatchingAdapter dropDownAdapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, strTypesList);
        actAccessList.setAdapter(dropDownAdapter);

        if (selectedAccessListObject != null) {
            String strAccessListName = selectedAccessListObject.getName();
            actAccessList.setText(strAccessListName);
            dropDownAdapter.setSelectedFieldType(strAccessListName);
        }


        actAccessList.setOnClickListener(view -> actAccessList.showDropDown());
        actAccessList.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes accessList directly because the names were added to the
            // adapter in the same order.
            selectedAccessListObject = accessList.get(position);
            String strAccessListName = selectedAccessListObject.getName();
            dropDownAdapter.setSelectedFieldType(strAccessListName);
            actAccessList.setText(strAccessListName);
            toggleViewsEnable(isNetworkConnected);
        });

    }

    private void setupTypesDropDown() {

        // If the types request failed or returned nothing, a single fallback type named "Topic" is
        // used so a type can still be chosen.
        if (topicTypesModelArrayList == null || topicTypesModelArrayList.size() == 0) {
            TopicTypesModel lTopicTypesModel = new TopicTypesModel("00000000-0000-0000-0000-000000000000", "Topic", true, false);

            topicTypesModelArrayList = new ArrayList<>();
            topicTypesModelArrayList.add(lTopicTypesModel);
        }

        ArrayList<String> strTypesList = new ArrayList<>();
        int defaultTypeSelectedPosition = -1;
        for (int i = 0; i < topicTypesModelArrayList.size(); i++) {
            TopicTypesModel topicTypesModel = topicTypesModelArrayList.get(i);
            strTypesList.add(topicTypesModel.getTopicTypeName());
            // The default type is remembered by position. If several are marked default, the last
            // one wins.
            if (topicTypesModel.isDefault()) {
                defaultTypeSelectedPosition = i;
            }

            // In edit mode the topic's saved type is selected by id and takes priority over the
            // default.
            if (isEditMode && topicFullInfo.getTopicTypeId().equals(topicTypesModel.getTopicTypeId())) {
                selectedType = topicTypesModel;
            }

        }


        DefaultDropDownSelectionByStringMatchingAdapter dropDownAdapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, strTypesList);
        actType.setAdapter(dropDownAdapter);

        // With no saved match, the default type is preselected, so performFormValidation can pass
        // without the user opening the dropdown.
        if (selectedType == null && defaultTypeSelectedPosition != -1) {
            selectedType = topicTypesModelArrayList.get(defaultTypeSelectedPosition);
            dropDownAdapter.setSelectedFieldType(selectedType.getTopicTypeName());
        }

        if (selectedType != null) {

            String strTypeName = selectedType.getTopicTypeName();
            actType.setText(strTypeName);
            dropDownAdapter.setSelectedFieldType(strTypeName);
        }
        actType.setOnClickListener(view -> actType.showDropDown());
        actType.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes topicTypesModelArrayList because the names were listed in
            // the same order.
            selectedType = topicTypesModelArrayList.get(position);

            String strTypeName = selectedType.getTopicTypeName();
            dropDownAdapter.setSelectedFieldType(strTypeName);

            actType.setText(strTypeName);
        });



        // Collect the enabled group languages for the language dropdown
        ArrayList<String> sysLanginAlreadyAvlist = new ArrayList<>();
        // Only languages enabled for the group are offered.
        ArrayList<GroupLanguageDAO> groupLanguageDAO = GroupsManager.getInstance().getGroupLanguages();
        for (int i=0; i<groupLanguageDAO.size(); i++) {
            if (groupLanguageDAO.get(i).isEnable()) {

                sysLanginAlreadyAvlist.add(groupLanguageDAO.get(i).getLanguage());

            }
        }

        // The language field appears only when more than one language is enabled, and "all" is
        // inserted at position 0. With one or zero it stays hidden and selectedLanguage keeps
        // whatever initViews set.
        if(sysLanginAlreadyAvlist.size() > 1) {
            tillanguage.setVisibility(View.VISIBLE);

            // Add one when more than one language is available in the system.
            sysLanginAlreadyAvlist.add(0, getString(R.string.all));


            DefaultDropDownSelectionByStringMatchingAdapter dropDownAdapterLanguages = new DefaultDropDownSelectionByStringMatchingAdapter(this, sysLanginAlreadyAvlist);
            actlanguage.setAdapter(dropDownAdapterLanguages);


            // A new topic, or one with no saved languages, shows "all".
            if (selectedLanguage == null) {
                actlanguage.setText(sysLanginAlreadyAvlist.get(0));
            }

            actlanguage.setOnClickListener(view -> {
                actlanguage.showDropDown();
            });

            // The position is mapped to a fixed code, not derived from the label: 1 is "en", 2 is
            // "ar", 3 is "fr", and 0 or anything higher means null ("all"). For example, picking
            // the second language entry (position 2) stores "ar".
            actlanguage.setOnItemClickListener((parent, view, position, payload) -> {
                if(position == 1) {
                    selectedLanguage = "en";
                } else if(position == 2) {
                    selectedLanguage = "ar";
                } else if(position == 3) {
                    selectedLanguage = "fr";
                } else {
                    selectedLanguage = null;
                }


                String selectedFieldLanguage = sysLanginAlreadyAvlist.get(position);
                dropDownAdapterLanguages.setSelectedFieldType(selectedFieldLanguage);
                actlanguage.setText(selectedFieldLanguage);


            });
        } else {
            tillanguage.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the current owner's name when editing and wires the owner field to the member picker.
     * It is used in both modes.
     */
    private void setupIdenediOwner() {

        if (isEditMode) {

            // When the topic stores an owner id of this kind, the member is fetched. The observer
            // fills the name, and the completion callback hides progress, disables Save and tries
            // the user-id lookup, which does nothing once a member has been set.
            if (!CommonObjects.testEmpty(topicFullInfo.getOwnerIdenedi())) {
                showProgress();
                MutableLiveData<Member> liveIndenediUser = new MutableLiveData<>();
                MembersManager.getInstance().getMemberByIdenedi(topicFullInfo.getOwnerIdenedi(), liveIndenediUser, (code, error, response) -> {
                    hideProgress();
                    toggleViewsEnable(false);
                    checkAndShowOwnerNameFromTopicOwnerUserId();

                });
                liveIndenediUser.observe(this, member -> {
                    selectedOwnerIdenediUser = member;
                    actOwner.setText(selectedOwnerIdenediUser.getProfile().getFullName());
                });

            } else {

                // Without that owner id, the name is looked up by the topic's owner user id
                // instead.
                checkAndShowOwnerNameFromTopicOwnerUserId();

            }
        }

        // Tapping the owner field opens the member selection screen. onActivityResult handles the
        // result.
        actOwner.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), GroupMembersSelectionListActivity.class);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_OWNER, true);
            startActivityForResult(intent, REQ_PICK_MEMBER_FOR_PRODUCT_OWNER_ACTIVITY);
        });

    }

    /**
     * Fallback owner-name lookup. It runs only when editing, no member has been resolved and the
     * topic has an owner user id. Only the users returned by this single request, called with 0
     * and 200, are searched, and the first matching user id supplies the displayed name.
     */
    private void checkAndShowOwnerNameFromTopicOwnerUserId() {

        if (isEditMode && selectedOwnerIdenediUser == null && !CommonObjects.testEmpty(topicFullInfo.getTopicOwnerUserId())) {
            MutableLiveData<GetTechnadoptUsersResponseBean> liveDataGetTechnadoptUsers = new MutableLiveData<>();
            ProductsManager.getInstance().getTechnadoptUsers(0, 200, liveDataGetTechnadoptUsers, (code, error, response) -> {});
            liveDataGetTechnadoptUsers.observe(this, getTechnadoptUsersResponseBean -> {

                if (getTechnadoptUsersResponseBean == null || getTechnadoptUsersResponseBean.getAllUsers() == null) {
                    return;
                }

                technadoptUsersModelArrayList = getTechnadoptUsersResponseBean.getAllUsers();

                for (int i = 0; i < technadoptUsersModelArrayList.size(); i++) {
                    TechnadoptUsersModel technadoptUsersModel = technadoptUsersModelArrayList.get(i);
                    if (topicFullInfo.getTopicOwnerUserId().equals(technadoptUsersModel.getUserId())) {
                        actOwner.setText(technadoptUsersModel.getFullName());
                        break;
                    }
                }

            });
        }

    }

    /**
     * Sets up the owner field as an autocomplete over the loaded user list. It does nothing until
     * that list exists, and in edit mode it preselects the topic's current owner user.
     */
    private void setupUsersDropDown() {

        if (technadoptUsersModelArrayList == null) {
            return;
        }

        for (int i = 0; i < technadoptUsersModelArrayList.size(); i++) {
            TechnadoptUsersModel model = technadoptUsersModelArrayList.get(i);
            if (isEditMode && !testEmpty(topicFullInfo.getTopicOwnerUserId()) && topicFullInfo.getTopicOwnerUserId().equals(model.getUserId())) {
                selectedOwnerUser = model;
                break;
            }
        }


        TechnadoptUsersAutoCompleteAdapter usersAutoCompleteAdapter = new TechnadoptUsersAutoCompleteAdapter(this, technadoptUsersModelArrayList);
        // Suggestions appear after one character. Focusing an empty field, or clearing its text,
        // opens the full list.
        actOwner.setThreshold(1);
        actOwner.setAdapter(usersAutoCompleteAdapter);

        if (selectedOwnerUser != null) {

            String ownerName = selectedOwnerUser.getFullName();
            actOwner.setText(ownerName);

        }


        actOwner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && CommonObjects.testEmpty(actOwner.getText().toString())) {
                actOwner.showDropDown();
            }
        });
        actOwner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonObjects.testEmpty(actOwner.getText().toString())) {
                    actOwner.postDelayed(() -> actOwner.showDropDown(), 50);
                }
            }
        });
        actOwner.setOnItemClickListener((parent, view, position, id) -> {
            // The chosen user is read from the clicked row's view tag, not by position.
            selectedOwnerUser = (TechnadoptUsersModel)view.getTag();

            String ownerName = selectedOwnerUser.getFullName();
            actOwner.setText(ownerName);

        });

    }

    /**
     * Any edit to these fields clears the error on each validated layout and re-evaluates Save.
     */
    @OnTextChanged({R.id.etProductName, R.id.etDesc, R.id.actType, R.id.actAccessList, R.id.etProductOwnerDesignation, R.id.etVideoUrl, R.id.etWebsite})
    void onTextChanged(CharSequence s) {

        tilProductName.setErrorEnabled(false);
        tilAccessList.setErrorEnabled(false);
        tilType.setErrorEnabled(false);
        tilVideoUrl.setErrorEnabled(false);
        tilWebsite.setErrorEnabled(false);
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Save is disabled first and re-enabled only when enable is true and validation passes.
     * Passing false therefore always disables it, whatever the form contains.
     */
    private void toggleViewsEnable(boolean enable) {
        btnSave.setEnabled(false);
        btnSave.setAlpha(0.5f);
        if (enable && performFormValidation()) {
            btnSave.setEnabled(true);
            btnSave.setAlpha(1f);

        }

    }

    /**
     * The form is valid when name, description and owner designation are non-empty and a type is
     * selected. Outside edit mode an image is also required. For example, a new topic with every
     * field filled but no image returns false.
     */
    private boolean performFormValidation() {

        String strTopicName = getEditTextValue(etProductName);
        String strTopicOwnerDesignation = getEditTextValue(etProductOwnerDesignation);
        String strTopicDesc = getEditTextValue(etDesc);

        boolean isValid = !testEmpty(strTopicName) && !testEmpty(strTopicDesc) && !testEmpty(strTopicOwnerDesignation) && selectedType != null;
        if (isEditMode || chosenImage != null) {
            return isValid;
        }

        return false;
    }


    /**
     * Opens the image picker with free-form cropping. The callback builds chosenImage from the
     * picked file, shows it in the preview and re-evaluates Save.
     */
    private void openPicker() {

        String strImagePickerDialogTitle = ca.getResourceString(R.string.dialog_title_product_owner_product_image);
        // Setup up title based on product or topics flavor.
        String buildType = "production";
        if (buildType.toLowerCase().contains("stemexe")) {
            strImagePickerDialogTitle = ca.getResourceString(R.string.dialog_title_product_owner_topic_image);
        }

        imagePicker = new ImagePicker(this, null, strImagePickerDialogTitle, (pickedFile, isCropped, baseUrl) -> {
            chosenImage = new ChosenImage();

            chosenImage.setOriginalPath(pickedFile.getAbsolutePath());
            chosenImage.setDisplayName(pickedFile.getName());
            // The MIME type is always set to JPEG, matching the ".jpeg" file name used at upload.
            chosenImage.setMimeType("image/jpeg");
            GlideApp.with(getApplicationContext())
                    .load(pickedFile)
                    .into(ivProduct);

            toggleViewsEnable(isNetworkConnected);
        });
        imagePicker.setFreelyCropping(true);
        imagePicker.showImagePickerDialog(false);
    }


    /**
     * Checks run in a fixed order and the first failure shows its error and stops. The order is
     * image (create mode only), name, access list (only when the picker is visible), type text,
     * then the video and website URLs, which are optional but must be valid links when present.
     */
    private void saveAction() {

        if (!isEditMode) {
            if (chosenImage == null) {
                Error imageError = new Error(DIALOG,  ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.error_message_image_required));
                showError(imageError);
                return;
            }
        }


        String strTopicName = getEditTextValue(etProductName);
        if (testEmpty(strTopicName)) {
            tilProductName.setErrorEnabled(true);
            tilProductName.setError(ca.getResourceString(R.string.validation_required));
            return;
        }

        if ( selectedAccessListObject == null && tilAccessList.getVisibility() == View.VISIBLE) {

                tilAccessList.setErrorEnabled(true);
                tilAccessList.setError(ca.getResourceString(R.string.validation_required));
                return;
        }

        // The type rule checks the dropdown's text, not selectedType.
        if (testEmpty(getEditTextValue(actType))) {
               tilType.setErrorEnabled(true);
               tilType.setError(ca.getResourceString(R.string.validation_required));
               return;
        }

        String videoUrl = getEditTextValue(etVideoUrl);
        if (!testEmpty(videoUrl) && !isValidUrl(videoUrl)) {
            tilVideoUrl.setErrorEnabled(true);
            tilVideoUrl.setError(ca.getResourceString(R.string.validation_valid_link_is_required));
            return;
        }

        String websiteUrl = getEditTextValue(etWebsite);
        if (!testEmpty(websiteUrl) && !isValidUrl(websiteUrl)) {
            tilWebsite.setErrorEnabled(true);
            tilWebsite.setError(ca.getResourceString(R.string.validation_valid_link_is_required));
            return;
        }

        updateProductGeneralInfo();
    }

    /**
     * Loads the topic types, then the authorized access lists, sequentially. Progress stays
     * visible until the second call answers. On error a retry dialog runs the whole fetch again,
     * and on success the type and access dropdowns are built and Save is disabled.
     */
    private void fetchPreFormData() {
        showProgress();
        ProductsManager.getInstance().getCategoryTypes((code, error, response) -> {
            // A failed cast or bad response is only logged. topicTypesModelArrayList keeps its
            // previous value, and setupTypesDropDown falls back to the "Topic" type if it is
            // empty.
            try {
                TopicTypesResponseBean topicTypesResponseBean = (TopicTypesResponseBean) response;
                if (topicTypesResponseBean != null && topicTypesResponseBean.getTopicTypesModelArrayList() != null) {
                    topicTypesModelArrayList = topicTypesResponseBean.getTopicTypesModelArrayList();
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }

            AddonModel technadoptAddOn = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();
            MutableLiveData<AccessListResponseBean> liveData = new MutableLiveData<>();

            String strAccessListIds = getAccessListIdsAsString(technadoptAddOn);
            AddonsManager.getInstance().getAuthorizedAccessList( ProductsManager.getInstance().getAccessToken(), technadoptAddOn.getBaseUrl(), strAccessListIds, liveData, (code1, error2, response2) -> {
                hideProgress();
                if (error2 != null && !isFinishing()) {
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_information),
                            ca.getResourceString(R.string.dialog_message_failed_to_fetch_form_data),
                            ca.getResourceString(R.string.btn_retry),
                            "", (dialog, which) -> {
                                fetchPreFormData();
                                dialog.dismiss();
                            });
                    return;
                }
                setupTypesDropDown();
                setupAccessListDropDown();

                // Save is disabled after the dropdowns are built, even in edit mode, until the
                // user makes an edit.
                toggleViewsEnable(false);
            });
            // The access-list result arrives through LiveData and fills accessList, which
            // setupAccessListDropDown reads.
            liveData.observe(this, accessListResponseBean -> {


                String strAppAccessIdsFromRemoteConfig = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
                String[] arrAccessListIds = strAppAccessIdsFromRemoteConfig.split(",");
                // When the remote configuration lists exactly one access list id, a "Public" entry
                // with that id is added at the front. setupAccessListDropDown later drops it if
                // other lists exist.
                if (arrAccessListIds.length == 1) {

                    AccessListModel firstIndexClonedPublicAccessListModel = new AccessListModel(strAppAccessIdsFromRemoteConfig, "Public");
                    accessListResponseBean.getAccessList().add(0, firstIndexClonedPublicAccessListModel);
                }

                // The returned lists are mapped against the add-on, and only the entries marked
                // selected are kept.
                ArrayList<ConnectAppAccessDataForGroups> connectAppAccessDataForGroupsList = AddonsManager.getInstance().getConnectAppAccessDataListMappedFromAddonObjectForTechnadopt(technadoptAddOn, accessListResponseBean.getAccessList());

                accessList = new ArrayList<>();

                for (ConnectAppAccessDataForGroups connectAppAccessDataForGroups: connectAppAccessDataForGroupsList) {
                    if (connectAppAccessDataForGroups.isSelected()) {
                        accessList.add(connectAppAccessDataForGroups);
                    }
                }
            });

        });
    }
    /**
     * Loads the tag catalogue. setupMetadataTags runs even after a failure, with the previous list
     * or null, so prefilled chips and listeners are still set up.
     */
    private void getMetaDataTags() {
        showProgress();
        AddonModel technadoptAddOn = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();

        ProductsManager.getInstance().getGetMetadataTopicTags(technadoptAddOn.getBaseUrl(), (code, error, response) -> {
            hideProgress();
            try {
                MetadataTopicTagsResponseBean metadataTopicTagsResponseBean = (MetadataTopicTagsResponseBean) response;
                if (metadataTopicTagsResponseBean != null && metadataTopicTagsResponseBean.getMetadataTopicTagsDAOItems() != null) {
                    metadataTopicTagsDAOItemsList = metadataTopicTagsResponseBean.getMetadataTopicTagsDAOItems();
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            setupMetadataTags(metadataTopicTagsDAOItemsList);
        });
    }

    /**
     * @purpose: To upload the chosen image, if any, and then save the product info
     */
    private void updateProductGeneralInfo() {

        // Without a newly picked image the topic is saved directly and keeps its existing image
        // data.
        if (chosenImage == null) {
            callSaveProductInfoApi();
            return;
        }

        // The picked file is read as Base64. An empty result shows a generic toast and nothing is
        // saved.
        String baseImage = FileUtils.getBase64FromPath(chosenImage.getOriginalPath());
        if (testEmpty(baseImage)) {
            Error imageError = new Error(TOAST, ca.getResourceString(R.string.error_message_something_went_wrong));
            showError(imageError);
            return;
        }
        // The upload name is the display name without its extension plus ".jpeg".
        String strFileName = chosenImage.getDisplayNameWithOutExtension() + ".jpeg";

        showProgress();
        MutableLiveData<LibraryAttachmentModel> mutableLiveData = new MutableLiveData<>();
        // This callback only handles failure. Success arrives through the LiveData below, which
        // stores the new attachment in the model and only then saves, so the saved topic points at
        // the uploaded image.
        ProductsManager.getInstance().uploadImageFromBytes(baseImage, strFileName, mutableLiveData, (code, error, response) -> {
            if (error != null) {
                hideProgress();
                ca.showError(error);

            }
        });
        mutableLiveData.observe(this, libraryAttachmentModel -> {
            if (libraryAttachmentModel != null) {
                topicFullInfo.setImageData(libraryAttachmentModel);
                callSaveProductInfoApi();
            }

        });
    }

    /**
     * @purpose: To save the product info
     */
    private void callSaveProductInfoApi() {
        showProgress();

        // When chips exist, selectedTags is rebuilt from them. Suggestion-item chips are used as
        // they are, and prefilled saved-tag chips are converted back into suggestion items with
        // the same name and id.
        if (nacho_text_view_with_metadata_tags.getAllChips() != null && nacho_text_view_with_metadata_tags.getAllChips().size() > 0) {
            selectedTags = new ArrayList<>();
            List<Chip> chipObj = new ArrayList<>();


            for (Chip chip : nacho_text_view_with_metadata_tags.getAllChips()) {
                if (chip.getData() instanceof MetadataTopicTagsDAOItem) {
                    MetadataTopicTagsDAOItem data = (MetadataTopicTagsDAOItem) chip.getData();
                    selectedTags.add(data);
                } else if (chip.getData() instanceof  MetadataTopicTagsDAOItemFinal) {
                    MetadataTopicTagsDAOItem data = new MetadataTopicTagsDAOItem(0, 1, ((MetadataTopicTagsDAOItemFinal)chip.getData()).getTagName(), ((MetadataTopicTagsDAOItemFinal)chip.getData()).getTopicTagId());

                    selectedTags.add(data);
                }
            }

        }


        ArrayList<MetadataTopicTagsDAOItemFinal> metaTopicTagsList = new ArrayList<>();
        ArrayList<TechnadoptTopicTagModel> topicTagModelList = new ArrayList<>();

        // Each tag becomes both a meta-tag item and a topic-tag model with the same name. An id
        // equal to "addtag" in any case marks a new tag: it is sent by name only, and the source
        // item's id is blanked.
        if (selectedTags != null && selectedTags.size() > 0) {
            for (MetadataTopicTagsDAOItem chips : selectedTags) {
                TechnadoptTopicTagModel topicTagModel = new TechnadoptTopicTagModel();
                MetadataTopicTagsDAOItemFinal metaTopicTagsItem = new MetadataTopicTagsDAOItemFinal();
                metaTopicTagsItem.setTagName(chips.getTagName());

                topicTagModel.setTagName(chips.getTagName());
                if(chips.getTopicTagId().equalsIgnoreCase("addtag")){
                    chips.setTopicTagId("");
                } else {
                    metaTopicTagsItem.setTopicTagId(chips.getTopicTagId());
                    topicTagModel.setTopicTagId(chips.getTopicTagId());
                }
                metaTopicTagsList.add(metaTopicTagsItem);
                topicTagModelList.add(topicTagModel);
            }

        }

        // A topic without a category id, meaning a new one, sends its tags as topic tags. An
        // existing topic sends them as meta tags and clears the topic-tag list.
        if (CommonObjects.testEmpty(topicFullInfo.getCategoryID())) {
            topicFullInfo.settopicTags(topicTagModelList);
        } else {
            topicFullInfo.setMetaTopicTags(metaTopicTagsList);
            topicFullInfo.settopicTags(null);
        }

        topicFullInfo.setMetaDescription(getEditTextValue(etmetadata));
        topicFullInfo.setCategoryName(getEditTextValue(etProductName));
        topicFullInfo.setDescription(getEditTextValue(etDesc));
        topicFullInfo.setOwnerDesignation(getEditTextValue(etProductOwnerDesignation));
        topicFullInfo.setVideoURL(getEditTextValue(etVideoUrl));
        topicFullInfo.setWebsite(getEditTextValue(etWebsite));

        if(selectedLanguage == null) {
            topicFullInfo.setLanguages(null);
        } else {
            // Brackets and whitespace are removed before splitting. For example "[en, fr]" becomes
            // ["en", "fr"], and "ar" becomes ["ar"].
            ArrayList<String> itemsList = new ArrayList<>(Arrays.asList(selectedLanguage.replaceAll("[\\[\\]\\s]", "").split(",")));
            topicFullInfo.setLanguages(itemsList);
        }

        // Access list and type are written only when selected, so otherwise the model keeps its
        // prior values.
        if (selectedAccessListObject != null)  {
            topicFullInfo.setAccessListId(selectedAccessListObject.getId());
        }

        if (selectedType != null) {
            topicFullInfo.setTopicTypeId(selectedType.getTopicTypeId());
        }

        // A member picked through the member screen becomes the owner, and the stored owner user
        // id is cleared. Without such a pick, both owner values stay as loaded.
        if (selectedOwnerIdenediUser != null) {
            topicFullInfo.setOwnerIdenedi(selectedOwnerIdenediUser.Idenedi);
            topicFullInfo.setTopicOwnerUserId("");

        }

        topicFullInfo.setOpenForOwnership(cbOpenForOwnerShip.isChecked());


        // On failure the error is shown and the screen stays open. On success edit mode updates
        // the caller's product object and returns it, create mode returns only RESULT_OK, and both
        // post a refresh event before finishing.
        ProductsManager.getInstance().addUpdateTopicInfo(topicFullInfo, (code, error, response) -> {
            hideProgress();
            if (error != null) {

                showError(error);
            } else {
                if (isEditMode) {
                    productObject.setTopicName(topicFullInfo.getCategoryName());
                    productObject.setTopicDescription(topicFullInfo.getDescription());
                    productObject.setImageUrl(topicFullInfo.getImageData().getDownloadUrl());



                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(KEY_PRODUCT_OBJECT, productObject);

                    // If the saved language is not among the configured app languages, the result
                    // tells the caller, through "isRemoveFromList", to drop the item from its
                    // list. The same bracket stripping is applied as in the Save click check.
                    AddonModel covidAlertAddOn = GroupsManager.getInstance().getAppAppearanceAddOn();
                    if (covidAlertAddOn != null && covidAlertAddOn.getPublicProperties().containsKey(KEY_LANGUAGE)) {
                        String strToken = (String) covidAlertAddOn.getPublicProperties().get(KEY_LANGUAGE);
                        List<String> languageList = new ArrayList<>(Arrays.asList(strToken.split(",")));
                        if (selectedLanguage != null) {
                            if (!languageList.contains(selectedLanguage.replaceAll("\\[", "").replaceAll("\\]",""))) {
                                resultIntent.putExtra("isRemoveFromList", true);
                            }
                        }
                    }

                    setResult(Activity.RESULT_OK, resultIntent);
                } else {
                    setResult(Activity.RESULT_OK);
                }

                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Every result is offered to the image picker first, since it starts its own requests. The
        // owner pick is then handled separately.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, intent);
        }

        if (resultCode == Activity.RESULT_OK) {
          if (requestCode ==  REQ_PICK_MEMBER_FOR_PRODUCT_OWNER_ACTIVITY) {
              if (intent != null) {
                  // The picked member replaces any earlier owner choice and its full name is
                  // shown.
                  selectedOwnerIdenediUser = intent.getParcelableExtra(KEY_EXTRA_MEMBER_OBJECT);
                  actOwner.setText(selectedOwnerIdenediUser.getProfile().getFullName());
                  toggleViewsEnable(isNetworkConnected);
              }
          }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A tap outside the focused text field clears its focus and hides the keyboard. The event
        // is still passed on, so the tapped view reacts normally.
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
    @Override
    public void onBackPressedSupport() {
        // Leaving while Save is enabled asks for confirmation. The negative (discard) button
        // finishes the screen, and either button closes the dialog.
        if (btnSave.isEnabled()) {

            ca.showMaterialErrorDialog("", ca.getResourceString(R.string.dialog_message_you_will_lose_your_changes),
                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                    ca.getResourceString(R.string.dialog_negative_discard), (dialog, which) -> {

                        if (which == DialogAction.NEGATIVE) {
                            finish();
                        }

                        dialog.dismiss();
                    }
            );
            return;
        }
        super.onBackPressedSupport();
    }
}
