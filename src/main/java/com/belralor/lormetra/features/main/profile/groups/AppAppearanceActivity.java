/*
 * Edits a group's app-appearance add-on: a logo image, a theme chosen in a grid, a footer title
 * and description with a live preview, an invitation text and a light navigation bar flag. On
 * creation it reads the stored add-on from GroupsManager and fills each section. It keeps the
 * loaded values in the server* fields and currentThemeId as the baseline that toggleSaveButton
 * compares against, so Save is enabled only while something differs. A new logo goes through a
 * bottom sheet, a permission check, the camera or file picker and then a UCrop screen, and only
 * the cropped file is queued in filesToUpload. Save uploads that file first when there is one,
 * then posts the add-on and writes the values back into its public properties and preferences.
 */
package com.belralor.lormetra.features.main.profile.groups;

import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_DIRECTURLNAVIAGTIONMENU;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_FOOTER_DESC;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_FOOTER_TITLE;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_GROUP_OBJECT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_INVITATION_TEXT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_LIGHT_NAV_BAR_TEXT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_LOGO_URL;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.core.helper.view.QrCodeGenerator;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.DeviceRecentImagesRecyclerAdapter;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionAdapter;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AppAppearanceActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(2131368182)
    TextView tvToolbarTitle;

    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.etDesc)
    TextInputEditText etDesc;
    @BindView(R.id.etinvitationtext)
    TextInputEditText etinvitationtext;
    @BindView(2131368173)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivPlayStore)
    ImageView ivPlayStore;
    @BindView(R.id.ivAppStore)
    ImageView ivAppStore;

    @BindView(R.id.iplSelectLanguage)
    TextInputLayout iplSelectType;
    @BindView(R.id.iplTitle)
    TextInputLayout iplTitle;
    @BindView(R.id.iplDesc)
    TextInputLayout iplDesc;

    @BindView(R.id.actLanguage)
    AppCompatAutoCompleteTextView actLanguage;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.rvAppThemes)
    RecyclerView rvAppThemes;

    @BindView(R.id.switchlightnavigation)
    SwitchCompat switchlightnavigation;
    @BindView(R.id.llSwitchlightnavigation)
    LinearLayout llSwitchlightnavigation;
    /**
     * Holds at most one entry, the cropped logo waiting to be uploaded, because the crop result
     * clears the list before adding to it; a non-empty list both enables Save and routes saving
     * through the upload step.
     */
    ArrayList<ChosenFile> filesToUpload;
    /**
     * Set in initViews; the anonymous permission listeners pass it to ca.hasImagePermission.
     */
    Context context;

    private FilePicker filePicker;
    /**
     * The image handed to the cropper; the crop result reuses this object with its path swapped
     * for the cropped file, so it must be set before UCrop starts.
     */
    private ChosenImage chosenImageForEditor;
    /**
     * Created when the camera permission is granted; onActivityResult rebuilds it from pickerPath
     * when it is null.
     */
    private CameraImagePicker cameraPicker;
    /**
     * The stored app-appearance add-on, or null for a group without one; when saving, it is
     * created if missing and updated in place after a successful post.
     */
    private AddonModel appAppearanceAddOn;
    private DefaultDropDownSelectionAdapter languageSelectionDropDownAdapter;
    private ArrayList<String> languagesList;
    private AppAppearanceRecyclerAdapter adapter;
    /**
     * Group passed in the intent; it is used only to build the default invitation text when none
     * is stored.
     */
    private Member groupObject;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first: it disables Save and reads groupObject from the intent, and
        // initObjects needs that group for the invitation fallback.
        changeStatusBarColor(true);

        initViews();
        initObjects();

        // While the multiline invitation field has focus it asks the parent not to intercept
        // touches, so dragging scrolls the text inside the field rather than the surrounding
        // layout. An ACTION_SCROLL event hands interception back and is consumed.
        etinvitationtext.setOnTouchListener((view, event) -> {
            if (etinvitationtext.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }
            // Returning false leaves every other touch to the EditText's own handling, such as
            // cursor placement and selection.
            return false;
        });

        // Same parent-interception handling as the invitation field, applied to the multiline
        // footer description.
        etDesc.setOnTouchListener((view, event) -> {
            if (etDesc.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }
            return false;
        });
    }

    private void initViews() {
        context = this;
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_app_appearance));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // Starts disabled; only toggleSaveButton enables it, once some value differs from the
        // loaded baseline.
        btnSave.setEnabled(false);

        //getting group object from intent
        groupObject = getIntent().getParcelableExtra(KEY_GROUP_OBJECT);

    }

    private void initObjects() {

        // May be null when the group has no app-appearance add-on yet; each setup step below
        // checks for that.
        appAppearanceAddOn = GroupsManager.getInstance().getAppAppearanceAddOn();

        // setupColorSection creates the adapter before the footer section fills the text fields.
        // That way adapter already exists if those setText calls reach toggleSaveButton through
        // onTextChanged.
        setupLogoSection();
        setupColorSection();
        setupSocialMediaFooterSection();

        // A stored value of "1" turns the switch on and any other non-empty value turns it off. An
        // empty value keeps the defaults "1" and true, so the baseline and the switch still agree.
        if (appAppearanceAddOn != null && appAppearanceAddOn.getPublicProperties().containsKey(KEY_LIGHT_NAV_BAR_TEXT)) {
            lightNavBar = (String) appAppearanceAddOn.getPublicProperties().get(KEY_LIGHT_NAV_BAR_TEXT);
            if (!CommonObjects.testEmpty(lightNavBar)) {
                isLightNavBarChecked = lightNavBar.equalsIgnoreCase("1");
                switchlightnavigation.setChecked(isLightNavBarChecked);
            }
        }

        // A non-empty stored invitation text wins. Otherwise, without an intent group, the method
        // returns and leaves both serverInvitationText and the field empty, which still compare
        // equal.
        if (appAppearanceAddOn != null && appAppearanceAddOn.getPublicProperties() != null && appAppearanceAddOn.getPublicProperties().containsKey(KEY_INVITATION_TEXT) && !CommonObjects.testEmpty((String) appAppearanceAddOn.getPublicProperties().get(KEY_INVITATION_TEXT))) {
            serverInvitationText = (String) appAppearanceAddOn.getPublicProperties().get(KEY_INVITATION_TEXT);
            etinvitationtext.setText(serverInvitationText);
        } else if (groupObject == null) {
            return;
        } else {
            // The group's first name is passed as the argument to the group_invitation_text format
            // string. The result is stored as the baseline before it is put into the field, so the
            // untouched text does not enable Save.
            String inviteText = groupObject.getProfile().getFirstName();
            String replacedString = String.format(ca.getResourceString(R.string.group_invitation_text), inviteText);
            serverInvitationText = replacedString;
            etinvitationtext.setText(replacedString);
        }

    }

    private void setupLogoSection() {
        // The upload list is created here, so it exists before any crop result or save reads it.
        filesToUpload = new ArrayList<>();
        // Reset to empty so a save without a new logo posts "" when no logo was ever stored,
        // instead of null.
        serverLogoUrl = "";

        //checking object
        if (appAppearanceAddOn != null && appAppearanceAddOn.getPublicProperties() != null && appAppearanceAddOn.getPublicProperties().containsKey(KEY_LOGO_URL)) {
            serverLogoUrl = (String) appAppearanceAddOn.getPublicProperties().get(KEY_LOGO_URL);

            //loading logo image
            Drawable placeholder = ca.getResourceDrawable(R.drawable.ic_logo_image);
            // In the flavor checked by isStemeXeAMSFlavor, an empty stored URL also gives the logo
            // view a background colour behind the placeholder.
            if (AndroidApplication.Companion.isStemeXeAMSFlavor()) {
                if (serverLogoUrl.isEmpty()) {
                    ivLogo.setBackgroundColor(ca.getResourceColor(R.color.videoThumbOverlay));
                }
            }
            // The same placeholder is used while loading and on failure, so an empty or broken URL
            // still shows the default logo drawable.
            GlideApp.with(this).load(serverLogoUrl).placeholder(placeholder).error(placeholder).into(ivLogo);
        }
    }

    private void setupColorSection() {
        setupAdapter();
    }


    /**
     * lightNavBar and isLightNavBarChecked default to "1" and true, and serverInvitationText to the
     * empty field's "", so an untouched screen compares equal in toggleSaveButton.
     */
    private String serverFooterTitle, serverFooterDesc, serverSelectedLanguageCodes, serverLogoUrl, serverInvitationText = "", lightNavBar = "1";
    /**
     * Mirrors the switch state; only a click on the switch row flips it, and toggleSaveButton and
     * the save post turn it into "1" or "0".
     */
    boolean isLightNavBarChecked = true;

    /**
     * Fills the footer preview and fields, the store-link tags and the QR code. The local
     * groupObject shadows the intent field, so these defaults come from GroupsManager's group, not
     * from the intent.
     */
    private void setupSocialMediaFooterSection() {
        //getting group object to set up default title or description
        Member groupObject = GroupsManager.getInstance().getLormetraGroupObject(); //sending this object to get default data

        //checking server object
        if (appAppearanceAddOn != null && appAppearanceAddOn.getPublicProperties() != null && appAppearanceAddOn.getPublicProperties().containsKey(KEY_FOOTER_TITLE)) {
            // Both values are read once the title key is present; the description is taken from
            // the same map whether or not its own key exists.
            serverFooterTitle = (String) appAppearanceAddOn.getPublicProperties().get(KEY_FOOTER_TITLE);
            serverFooterDesc = (String) appAppearanceAddOn.getPublicProperties().get(KEY_FOOTER_DESC);

            tvTitle.setText(serverFooterTitle);
            etTitle.setText(serverFooterTitle);
            tvDesc.setText(serverFooterDesc);
            etDesc.setText(serverFooterDesc);
        } else if (groupObject != null && groupObject.GroupSettings != null && groupObject.GroupSettings.getGroupApp() != null) {
            String title = groupObject.GroupSettings.getGroupApp().getAppName();

            if (CommonObjects.testEmpty(title)) {
                title = ca.getResourceString(R.string.app_name);
            }

            String desc = groupObject.GroupSettings.getGroupApp().getDescription();
            if (CommonObjects.testEmpty(desc)) {
                desc = ca.getResourceString(R.string.label_stemexe_signature);
            }

            serverFooterTitle = title;
            serverFooterDesc = desc;

            String downloadLink = groupObject.GroupSettings.getGroupApp().getAppDownloadLink();

            tvTitle.setText(title);
            etTitle.setText(title);
            tvDesc.setText(desc);
            etDesc.setText(desc);

            // The tags hold the store links that onClickListener opens when the badges are tapped;
            // a null tag makes a tap do nothing.
            ivAppStore.setTag(groupObject.GroupSettings.getGroupApp().getAppleAppStoreLink());
            ivPlayStore.setTag(groupObject.GroupSettings.getGroupApp().getPlayStoreLink());

            //generating qr code
            if (CommonObjects.testEmpty(downloadLink))
                downloadLink = IdenediEnums.APP_PLAY_STORE_URL;
            // An empty download link is replaced by IdenediEnums.APP_PLAY_STORE_URL before
            // encoding; a null bitmap leaves the QR view unchanged.
            Bitmap bitmap = new QrCodeGenerator(getApplicationContext(), downloadLink).generateQrCode();
            if (bitmap != null)
                ivQrCode.setImageBitmap(bitmap);
        }

        // Runs whenever the group app settings exist, including when the stored footer was used
        // above. The store-link tags and the QR code therefore follow the group's app settings
        // whichever footer text is shown.
        if (groupObject != null && groupObject.GroupSettings != null && groupObject.GroupSettings.getGroupApp() != null) {
            String downloadLink = groupObject.GroupSettings.getGroupApp().getAppDownloadLink();
            ivAppStore.setTag(groupObject.GroupSettings.getGroupApp().getAppleAppStoreLink());
            ivPlayStore.setTag(groupObject.GroupSettings.getGroupApp().getPlayStoreLink());

            if (CommonObjects.testEmpty(downloadLink))
                downloadLink = IdenediEnums.APP_PLAY_STORE_URL;
            Bitmap bitmap = new QrCodeGenerator(getApplicationContext(), downloadLink).generateQrCode();
            if (bitmap != null)
                ivQrCode.setImageBitmap(bitmap);
        }

    }


    /**
     * The theme id taken as saved. toggleSaveButton compares it with the adapter's selection, and
     * it is updated only after a successful save.
     */
    int currentThemeId;

    private void setupAdapter() {
        // A result of 0 means no theme is stored, and the flavor-specific default below is used
        // instead.
        currentThemeId = GroupsManager.getInstance().getGroupAppAppearanceAddOnThemeId();
        // The checks run in order and a later match overwrites an earlier one. For example, 0 in a
        // build where only isStemeXeNSCPFlavor is true ends as 7, and a build matching none of
        // them keeps 1.
        if (currentThemeId == 0) {
            currentThemeId = 1; //default is 1
            if (AndroidApplication.Companion.isStemeXeAlberwazFlavor()) {
                currentThemeId = 9; //default is 9
            }
            if (AndroidApplication.Companion.isStemeXeNSCPFlavor()) {
                currentThemeId = 7; //default is 7
            }
            if (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
                currentThemeId = 5; //default is 5
            }
            if (AndroidApplication.Companion.isStemeXeAMSFlavor()) {
                currentThemeId = 1; //default is 1
            }
            if (AndroidApplication.Companion.isMyDayFlavor()) {
                currentThemeId = 2; //default is 2
            }
        }


        // The themes are laid out as flex rows starting from the left, which lets the tiles fill
        // each line before moving to the next.
        FlexibleFlexboxLayoutManager layoutManager = new FlexibleFlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvAppThemes.setLayoutManager(layoutManager);

        adapter = new AppAppearanceRecyclerAdapter();
        // Each theme tap re-evaluates Save, so picking a theme other than currentThemeId enables
        // it and picking the saved one again can disable it.
        adapter.setAdapterListener(ca, position -> toggleSaveButton());
        // Preselects the saved or default theme so the grid opens on the current choice.
        adapter.setSelectedId(currentThemeId);
        rvAppThemes.setAdapter(adapter);
    }

    /**
     * Recomputes whether anything differs from the loaded baseline, enables or disables Save and
     * swaps its background to match. It is called after text edits, theme taps, switch toggles and
     * crop results.
     */
    private void toggleSaveButton() {
        String newtitle = CommonObjects.getEditTextValue(etTitle);
        String newdesc = CommonObjects.getEditTextValue(etDesc);
        String invitetext = CommonObjects.getEditTextValue(etinvitationtext);
        String lightNavBarText = isLightNavBarChecked ? "1" : "0";

        boolean isToggleSaveButton;

        // A theme change or a queued logo enables Save on its own, with no text comparison. For
        // example, a saved theme of 1 with tile 5 selected gives 1 != 5, so Save is enabled.
        if (currentThemeId != adapter.getSelectedId()) {
            isToggleSaveButton = true;
        } else if (filesToUpload != null && filesToUpload.size() > 0) {
            isToggleSaveButton = true;
        } else {
            // Otherwise each field is compared with its baseline. With a stored flag of "1", one
            // switch toggle gives "0", which differs, so Save is enabled; a second toggle gives
            // "1" again and Save turns off if nothing else changed.
            isToggleSaveButton = !newtitle.equals(serverFooterTitle) || !newdesc.equals(serverFooterDesc) || !invitetext.equals(serverInvitationText) || !lightNavBar.equals(lightNavBarText);

        }
        btnSave.setEnabled(isToggleSaveButton);

        // The green gradient marks an enabled Save and the gray background a disabled one, so the
        // look always follows the enabled state.
        if (isToggleSaveButton) {
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        } else {
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }

    /**
     * Fires for any of the three fields. It re-evaluates Save and copies the current title and
     * description into the footer preview text views, so the preview follows typing.
     */
    @OnTextChanged({R.id.etTitle, R.id.etDesc, R.id.etinvitationtext})
    void onTextChanged(CharSequence s) {

        toggleSaveButton();
        tvTitle.setText(CommonObjects.getEditTextValue(etTitle));
        tvDesc.setText(CommonObjects.getEditTextValue(etDesc));

    }

    /**
     * Handles the logo button, both store badges, Save and the light navigation bar row.
     */
    @OnClick({R.id.btnUpdateLogo, R.id.ivPlayStore, R.id.ivAppStore, R.id.btnSave, R.id.llSwitchlightnavigation})
    protected void onClickListener(View view) {

        switch (view.getId()) {

            case R.id.btnUpdateLogo:

                // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is requested instead of
                // READ_EXTERNAL_STORAGE; the camera permission is requested on every version.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
                }

                Dexter.withContext(this).withPermissions(permissions)
                        .withListener(
                                new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        // On Android 13 and later the sheet opens only when
                                        // ca.hasImagePermission passes and nothing was denied;
                                        // otherwise the settings dialog lists the denied
                                        // permissions.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (!ca.hasImagePermission(context) || report.getDeniedPermissionResponses().size() != 0) {
                                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                            } else {
                                                showAttachmentOptionsSheet();
                                            }
                                        } else {
                                            // Below Android 13, full grant opens the sheet and a
                                            // permanent denial points to settings. An ordinary
                                            // denial does nothing, so the user can tap again and
                                            // be asked again.
                                            if (report.areAllPermissionsGranted()) {
                                                showAttachmentOptionsSheet();
                                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                                // check for permanent denial of permission
                                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        // Continues straight to the system prompt without showing
                                        // a rationale first.
                                        token.continuePermissionRequest();
                                    }
                                }).check();

                break;

            case R.id.ivPlayStore:
                // Opens the store link held in the badge's tag, set while the footer section was
                // set up.
                if (view.getTag() != null)
                    startActivity(IntentUtils.openLink(view.getTag().toString()));
                break;

            case R.id.ivAppStore:
                if (view.getTag() != null)
                    startActivity(IntentUtils.openLink(view.getTag().toString()));
                break;

            case R.id.btnSave:
                //api call to update all data
                startProcessToUpdateAppAppearance();
                break;

            case R.id.llSwitchlightnavigation:
                // The whole row acts as the toggle: the field is flipped first, then the switch is
                // set from it, and Save is re-evaluated.
                isLightNavBarChecked = !isLightNavBarChecked;
                switchlightnavigation.setChecked(isLightNavBarChecked);
                toggleSaveButton();
                break;

        }

    }

    /**
     * Reuses the chat attachment bottom sheet, keeping only the photo-related choices.
     */
    private void showAttachmentOptionsSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetsView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_chat_attachment, null);
        bottomSheetDialog.setContentView(bottomSheetsView);

        // Clears the default container background of the bottom sheet to transparent;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        ArrayList<String> recentImages = CommonObjects.getRecentImagesFromDevice(this);
        // When the device has recent images, a horizontal strip of them replaces the take-photo
        // and video buttons.
        if (recentImages.size() > 0) {
            bottomSheetsView.findViewById(R.id.llRecentImagesCont).setVisibility(View.VISIBLE);
            bottomSheetsView.findViewById(R.id.btnTakePhoto).setVisibility(View.GONE);
            bottomSheetsView.findViewById(R.id.btnUploadVideo).setVisibility(View.GONE);

            RecyclerView rvRecentImages = (RecyclerView) bottomSheetsView.findViewById(R.id.rvRecentImages);
            rvRecentImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            DeviceRecentImagesRecyclerAdapter imagesRecyclerAdapter = new DeviceRecentImagesRecyclerAdapter();
            imagesRecyclerAdapter.setAdapterListener(new DeviceRecentImagesRecyclerAdapter.AdapterListener() {
                @Override
                public void onImageClicked(int position, String path) {
                    // Builds a ChosenImage from the tapped file path. The MIME type comes from the
                    // file URI, or from the file name when that gives nothing.
                    ChosenImage image = new ChosenImage();
                    File imageFile = new File(path);
                    image.setOriginalPath(imageFile.getAbsolutePath());
                    image.setDisplayName(imageFile.getName());
                    String mimetype = MimeUtils.getMimeType(Uri.fromFile(imageFile));
                    image.setMimeType(CommonObjects.testEmpty(mimetype) ? MimeUtils.guessMimeTypeFromFileName(image.getDisplayName()) : mimetype);

                    // Only an image with a MIME type goes to the cropper and closes the sheet;
                    // otherwise the not-supported dialog shows and the sheet stays open.
                    if (!CommonObjects.testEmpty(image.getMimeType())) {
                        launchPhotoEditor(image);
                        bottomSheetDialog.dismiss();
                    } else {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_not_supported), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                        return;
                    }

                }

                @Override
                public void onCameraClicked() {
                    // The strip's camera tile clicks the hidden take-photo button, whose listener
                    // is attached further down before the sheet is shown.
                    bottomSheetsView.findViewById(R.id.btnTakePhoto).performClick();
                }
            });
            imagesRecyclerAdapter.setRefreshList(recentImages);
            rvRecentImages.setAdapter(imagesRecyclerAdapter);

        } else {
            // Without recent images, the plain take-photo button is shown instead of the strip.
            bottomSheetsView.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
            bottomSheetsView.findViewById(R.id.llRecentImagesCont).setVisibility(View.GONE);
        }

        bottomSheetsView.findViewById(R.id.btnShareProduct).setVisibility(View.GONE);
        bottomSheetsView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        bottomSheetsView.findViewById(R.id.btnUploadDocument).setVisibility(View.GONE);

        // Each action closes the sheet right after starting its picker; the result comes back
        // through onActivityResult.
        bottomSheetsView.findViewById(R.id.btnTakePhoto).setOnClickListener(view -> {
            takePicture();
            bottomSheetDialog.dismiss();
        });
        ((TextView) bottomSheetsView.findViewById(R.id.btnUploadPhoto)).setText(ca.getResourceString(R.string.bottom_sheet_btn_photo_library));
        bottomSheetsView.findViewById(R.id.btnUploadPhoto).setOnClickListener(view -> {
            // Lets only images be picked from the library.
            pickFiles(new String[]{"image/*"}, "image/*");
            bottomSheetDialog.dismiss();
        });
        bottomSheetsView.findViewById(R.id.btnCancel).setOnClickListener(view -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();

    }

    /**
     * Path returned by pickImage; it is kept so a fresh CameraImagePicker can be reinitialized
     * with it when the result arrives and cameraPicker is null.
     */
    private String pickerPath;

    /**
     * Asks for the camera permission alone and, once it is granted, opens the camera through
     * CameraImagePicker with this activity as its callback.
     */
    public void takePicture() {

        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(AppAppearanceActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(AppAppearanceActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        pickerPath = cameraPicker.pickImage();
                    }

                    // Only a permanent denial leads to the settings dialog; an ordinary denial
                    // leaves the screen as it is.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first image is used, and it goes to the cropper; the list must hold at least
        // one entry.
        launchPhotoEditor(list.get(0));
    }

    /**
     * Requests read access to images, using READ_MEDIA_IMAGES on Android 13 and later, then opens
     * a FilePicker limited to the given MIME types. The permission handling matches the logo
     * button's.
     */
    private void pickFiles(String[] mimeTypes, String mimetype) {

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }

        Dexter.withContext(this).withPermissions(permissions)
                .withListener(
                        new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (!ca.hasImagePermission(context) || report.getDeniedPermissionResponses().size() != 0) {
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    } else {
                                        filePicker = getFilePicker();
                                        filePicker.setMimeType(mimetype);
                                        filePicker.setMimeTypes(mimeTypes);
                                        filePicker.pickFile();

                                    }
                                } else {
                                    if (report.areAllPermissionsGranted()) {
                                        filePicker = getFilePicker();
                                        filePicker.setMimeType(mimetype);
                                        filePicker.setMimeTypes(mimeTypes);
                                        filePicker.pickFile();

                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        // check for permanent denial of permission
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();

    }

    /**
     * Each call builds a new picker with this activity as its callback, stores it in the field and
     * also returns it.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;

    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        // Only the first chosen file is handled, and nothing is queued for upload here; queuing
        // waits for the crop result.
        ChosenFile file = list.get(0);

        // A file over the limit of 4 given to isFileExceedingWithGivenLimit is rejected with the
        // exceeding-limit dialog before its type is checked.
        if (CommonObjects.isFileExceedingWithGivenLimit(file.getSize(), 4)) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_exceeding_limit_4mb), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
        } else {
            // The MIME type comes from the file's query URI, or from its display name when that is
            // empty. A file with no type at all shows the not-supported dialog.
            String mimetype = MimeUtils.getMimeType(Uri.parse(file.getQueryUri()));
            file.setMimeType(CommonObjects.testEmpty(mimetype) ? MimeUtils.guessMimeTypeFromFileName(file.getDisplayName()) : mimetype);

            if (CommonObjects.testEmpty(file.getMimeType())) {
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_not_supported), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                return;
            }

            // Only image types reach the cropper; any other type is dropped without a message.
            if (file.getMimeType().contains("image/")) {
                ChosenImage image = new ChosenImage();
                image.setMimeType(file.getMimeType());
                image.setOriginalPath(file.getOriginalPath());
                launchPhotoEditor(image);
            }
        }
    }

    /**
     * Starts UCrop on the chosen image and writes the result to a new JPEG in the cache directory.
     * The result comes back in onActivityResult under request code 8495.
     */
    private void launchPhotoEditor(ChosenImage image) {

        this.chosenImageForEditor = image;

        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        // The current time in the file name gives each crop its own output file.
        String fileName = "cropImage" + System.currentTimeMillis() + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), fileName));
        Uri sourceUri = Uri.fromFile(new File(this.chosenImageForEditor.getOriginalPath()));

        UCrop ucrop = UCrop.of(sourceUri, destinationUri);

        // Fixes the crop frame at 4:1, and the 400 by 400 cap keeps both sides at or under 400, so
        // a full-size result is 400 by 100.
        ucrop.withAspectRatio(4, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        ucrop.withMaxResultSize(400, 400);
        options.setToolbarTitle(ca.getResourceString(R.string.label_crop_logo));
        options.setToolbarColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ca.getResourceColor(R.color.white));
        // Free-style cropping is off and the bottom controls are hidden, so the user can only move
        // and zoom within the fixed 4:1 frame.
        options.setFreeStyleCropEnabled(false);
        options.setHideBottomControls(true);
        ucrop.withOptions(options);
        ucrop.start(this, 8495);

    }

    @Override
    public void onError(String s) {
        // Picker errors are shown as a toast with the picker's message.
        ToastUtils.showToast(this, s);
    }

    private void startProcessToUpdateAppAppearance() {
        // A queued logo is uploaded first and its URL is posted. Without one, "" is passed, which
        // makes the post keep serverLogoUrl.
        if (filesToUpload != null && filesToUpload.size() > 0) {
            uploadLoadFilesAndUpdateAppearance();
        } else {
            callAddUpdateAddOnApi("");
        }
    }

    private void callAddUpdateAddOnApi(String logoUrl) {
        // Shows progress until the add-on call answers; the callback hides it on both success and
        // error.
        showProgress();
        // The selected theme id goes into the request as text, and the posted fields are set
        // below.
        PostAddOnData postAddOnData = new PostAddOnData("", "", "", "", "", String.valueOf(adapter.getSelectedId()));
        String lightNavBarText = isLightNavBarChecked ? "1" : "0";

        String groupIdenedi = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        postAddOnData.setGroupIdenedi(groupIdenedi);
        // An empty logoUrl keeps the stored logo; a fresh upload URL replaces it.
        postAddOnData.setLogoUrl(CommonObjects.testEmpty(logoUrl) ? serverLogoUrl : logoUrl);
        postAddOnData.setFooterTitle(CommonObjects.getEditTextValue(etTitle));
        postAddOnData.setFooterDescription(CommonObjects.getEditTextValue(etDesc));
        postAddOnData.setInvitationText(CommonObjects.getEditTextValue(etinvitationtext));
        postAddOnData.setLightNavBar(lightNavBarText);

        // A group with no stored add-on yet gets a blank one, which this post creates.
        if (appAppearanceAddOn == null) {
            appAppearanceAddOn = new AddonModel();
            appAppearanceAddOn.setType(IdenediEnums.ADD_ON_TYPE_APP_APPEARANCE);
            appAppearanceAddOn.setPublicProperties(new HashMap<>());
        }

        // A stored direct-URL navigation menu value is carried into the post.
        if (appAppearanceAddOn.getPublicProperties().containsKey(KEY_DIRECTURLNAVIAGTIONMENU))
            postAddOnData.setDirectURLNavigationMenu((String) appAppearanceAddOn.getPublicProperties().get(KEY_DIRECTURLNAVIAGTIONMENU));

        // The callback either shows the error, treats the call as failed, or writes the saved
        // values back and leaves the screen.
        AddonsManager.getInstance().postPutAddOns(groupIdenedi, appAppearanceAddOn, postAddOnData, (result, error, bean) -> {
            hideProgress();

            if (error != null) {
                showError(error);
            } else {

                // With no returned id and no existing instance id, the save counts as failed.
                // setupAdapter then rebuilds the grid from the stored theme id, which drops the
                // unsaved theme selection.
                if (CommonObjects.testEmpty(bean.responseString) && CommonObjects.testEmpty(appAppearanceAddOn.getInstanceId())) {
                    showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ca.getResourceString(R.string.error_message_something_went_wrong)));
                    setupAdapter();
                } else {

                    // A returned id becomes the add-on's instance id, as happens when this post
                    // created a new add-on.
                    if (!CommonObjects.testEmpty(bean.responseString))
                        appAppearanceAddOn.setInstanceId(bean.responseString);

                    // Whether the theme changed is decided before currentThemeId is overwritten on
                    // the next line; in the reverse order the test could never be true.
                    boolean shouldProceedToLandInMainTabs = false;
                    if (currentThemeId != adapter.getSelectedId()) {
                        shouldProceedToLandInMainTabs = true;
                    }

                    currentThemeId = adapter.getSelectedId();

                    // Writes every posted value back into the add-on's public properties, the
                    // theme id included under KEY_ORGANIZATION_ID. The cached add-on then matches
                    // what was sent.
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_GROUP_IDENEDI, groupIdenedi);
                    appAppearanceAddOn.getPublicProperties().put(KEY_DIRECTURLNAVIAGTIONMENU, postAddOnData.getDirectURLNavigationMenu());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_ORGANIZATION_ID, String.valueOf(currentThemeId));
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_LANGUAGE, postAddOnData.getLanguage());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_LOGO_URL, postAddOnData.getLogoUrl());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_FOOTER_TITLE, postAddOnData.getFooterTitle());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_FOOTER_DESC, postAddOnData.getFooterDescription());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_INVITATION_TEXT, postAddOnData.getInvitationText());
                    appAppearanceAddOn.getPublicProperties().put(IdenediEnums.KEY_LIGHT_NAV_BAR_TEXT, lightNavBarText);

                    // Stores the updated add-on in preferences under the app-appearance add-on
                    // key.
                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), appAppearanceAddOn);

                    if (shouldProceedToLandInMainTabs) {

                        // theme changed: reopen main tabs on the profile and come back to this screen
                        AndroidApplication.Companion.setShouldLandToProfile(true);
                        // After a theme change, MainTabsActivity is started with flags to land on
                        // the profile and reopen this screen. FinishActivityEvent is posted on the
                        // bus for subscribers to finish.
                        AndroidApplication.Companion.setShouldOpenAppAppAppearanceActivity(true);

                        startActivity(MainTabsActivity.callingIntent(this));
                        BusProvider.bus().post(new FinishActivityEvent());
                    } else {
                        // Without a theme change the screen just closes with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                }
            }

        });
    }

    private void uploadLoadFilesAndUpdateAppearance() {
        // The upload delivers its URLs through this LiveData; the callback below only hides
        // progress and reports errors.
        MutableLiveData mutableLiveData = new MutableLiveData<>();

        showProgress();
        ChatManager.getInstance().uploadFiles(filesToUpload, mutableLiveData, (result, error, bean) -> {
            hideProgress();
            if (error != null)
                ca.showError(error);

        });

        // Observing with this activity as owner ties delivery to its lifecycle. Only a non-empty
        // list triggers the post, and its first entry is used as the logo URL.
        mutableLiveData.observe(this, (Observer<ArrayList>) files -> {
            if (files != null && files.size() > 0) {
                String url = (String) files.get(0);
                callAddUpdateAddOnApi(url);
            }

        });

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // crop result
        if (requestCode == 8495) {
            // Whenever the crop screen returns, even on cancel, the app locale is reapplied
            // through LocaleManager before the result is handled.
            LocaleManager.setLocale(this);
        }

        // Results other than RESULT_OK are ignored, so cancelling the camera, picker or crop
        // leaves the current logo and upload list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // camera capture
                case 4222:
                    // Without a live cameraPicker, a new one is built and reinitialized with
                    // pickerPath before the data is submitted, so onImagesChosen still receives
                    // the photo.
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);

                    break;

                // file picker
                case 7555:
                    // Passes the picker result to a new FilePicker whose callback is this
                    // activity, which leads to onFilesChosen.
                    FilePicker filePicker = getFilePicker();
                    filePicker.submit(data);
                    break;

                // crop result
                case 8495:
                    if (data != null) {

                        // Clearing first keeps only the latest crop queued. The cropped path then
                        // replaces the original in chosenImageForEditor, which is shown as the
                        // logo and enables Save.
                        filesToUpload.clear();
                        chosenImageForEditor.setOriginalPath(UCrop.getOutput(data).getPath());
                        filesToUpload.add(chosenImageForEditor);
                        GlideApp.with(this).load(this.chosenImageForEditor.getOriginalPath()).into(ivLogo);
                        toggleSaveButton();
                    }
                    break;

            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_app_appearance;
    }

    @Override
    public void onBackPressedSupport() {
        // An enabled Save means unsaved changes, so leaving asks first. Only the NEGATIVE action
        // finishes, and every action closes the dialog.
        if (btnSave.isEnabled()) {
            ca.showMaterialErrorDialog("", ca.getResourceString(R.string.dialog_message_lose_your_changes), ca.getResourceString(R.string.dialog_btn_negative_cancel), ca.getResourceString(R.string.dialog_negative_discard), (dialog, which) -> {
                if (which == DialogAction.NEGATIVE) {
                    finish();
                }
                dialog.dismiss();
            });
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts outside the focused text field clears its focus and hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

}
