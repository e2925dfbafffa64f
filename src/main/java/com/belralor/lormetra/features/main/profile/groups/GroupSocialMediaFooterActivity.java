/*
 * Shows and edits the group's app footer: app name, description, store links and a QR code for the
 * download link, all read from the group object held by GroupsManager. onCreate loads that object,
 * then initViews sets up the toolbar and initObjects copies the app data into both the read-only
 * text views and the edit fields. An admin opens the options sheet and picks Edit to unlock the
 * fields, and the Update button writes the edited text back into the group object, reruns
 * initObjects and closes edit mode. Update is enabled only while both fields are non-empty and the
 * network flag is set.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.view.QrCodeGenerator;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class GroupSocialMediaFooterActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.iplTitle)
    TextInputLayout iplTitle;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.iplDesc)
    TextInputLayout iplDesc;
    @BindView(R.id.etDesc)
    TextInputEditText etDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivAppStore)
    ImageView ivAppStore;
    @BindView(R.id.ivPlayStore)
    ImageView ivPlayStore;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    /**
     * Group object taken from GroupsManager in onCreate; Update writes edits into its
     * GroupSettings and initObjects reads them back from it.
     */
    private Member groupData;

    @Override
    public int layoutId() {
        return R.layout.activity_group_social_media_footer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // Must be loaded before initObjects, which dereferences groupData.GroupSettings.
        groupData = GroupsManager.getInstance().getLormetraGroupObject();

        initViews();
        initObjects();
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_social_media_footer));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // The overflow button, the only way into edit mode here, is set visible in this method
        // only for a full-control admin.
        if (GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_nav_more_gray));
        }
    }

    private void initObjects() {
        // Without a GroupApp nothing is filled and no QR code is made; the Update branch has the
        // same guard.
        if (groupData.GroupSettings.getGroupApp() != null) {
            String appName = groupData.GroupSettings.getGroupApp().getAppName();
            // An empty name or description falls back to a string resource, so the footer shows
            // text even when the group left it blank.
            if (CommonObjects.testEmpty(appName)) {
                appName = ca.getResourceString(R.string.app_name);
            }
            String appDesc = groupData.GroupSettings.getGroupApp().getDescription();
            if (CommonObjects.testEmpty(appDesc)) {
                appDesc = ca.getResourceString(R.string.label_stemexe_signature);
            }
            String downloadingLink = groupData.GroupSettings.getGroupApp().getAppDownloadLink();

            tvTitle.setText(appName);
            // Text goes into both the TextView and the EditText so edit mode starts from what is
            // shown; these setText calls also fire the text watchers and so rerun
            // toggleViewsEnable.
            etTitle.setText(appName);
            tvDesc.setText(appDesc);
            etDesc.setText(appDesc);

            // Store links are stored as tags on the image views; onClickListener reads them back,
            // and a null tag makes the tap do nothing.
            ivAppStore.setTag(groupData.GroupSettings.getGroupApp().getAppleAppStoreLink());
            ivPlayStore.setTag(groupData.GroupSettings.getGroupApp().getPlayStoreLink());

            if (CommonObjects.testEmpty(downloadingLink)) {
                // fall back to the default download link
                downloadingLink = IdenediEnums.APP_PLAY_STORE_URL;
            }
            // The QR code encodes the group's download link or, when that is empty, the default
            // Play Store constant; if generation returns null, the image view keeps whatever it
            // showed before.
            Bitmap qrBmp = new QrCodeGenerator(getApplicationContext(), downloadingLink).generateQrCode();
            if (qrBmp != null) {
                ivQrCode.setImageBitmap(qrBmp);
            }
        }
    }

    @OnClick({R.id.btnUpdate, com.lormetra.exceedersattachments.R.id.ibToolbarRight, R.id.ivAppStore, R.id.ivPlayStore})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:
                showOptionsSheet();

                break;
            case R.id.ivAppStore:
            case R.id.ivPlayStore:
                if (v.getTag() == null) {
                    break;
                }
                // Both store images share this branch, so which link opens depends only on the tag
                // set in initObjects.
                String appStoreLink = v.getTag().toString();
                startActivity(IntentUtils.openLink(appStoreLink));

                break;
            case R.id.btnUpdate:
                // update the views
                if (groupData.GroupSettings.getGroupApp() != null) {
                    // Edited values go into the group object only when GroupApp exists;
                    // initObjects then redraws the text and QR code from it before edit mode is
                    // closed.
                    groupData.GroupSettings.getGroupApp().setAppName(CommonObjects.getEditTextValue(etTitle));
                    groupData.GroupSettings.getGroupApp().setDescription(CommonObjects.getEditTextValue(etDesc));
                }

                // assign back view
                initObjects();
                toggleSocialMediaFooterViews(false);

                break;
        }
    }

    private boolean performFormValidation() {
        String title = CommonObjects.getEditTextValue(etTitle);
        String desc = CommonObjects.getEditTextValue(etDesc);
        // True only when both fields are non-empty by CommonObjects.testEmpty, e.g. title "Club"
        // with an empty description gives false.
        if (!CommonObjects.testEmpty(title) && !CommonObjects.testEmpty(desc)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bound to both edit fields, so every change in either one, typed or set by initObjects,
     * rechecks the Update button against BaseActivity's current network flag.
     */
    @OnTextChanged({R.id.etTitle, R.id.etDesc})
    void onTextChanged(CharSequence s) {
        // function to toggle the views
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * The button is first reset to disabled and gray so that any failed check leaves it that way;
     * only network plus a valid form turns it green and enabled.
     */
    private void toggleViewsEnable(final boolean networkAvailability) {
        // disabled the button based on validation
        btnUpdate.setEnabled(false);
        btnUpdate.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (networkAvailability && performFormValidation()) {
            btnUpdate.setEnabled(true);
            btnUpdate.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * Builds a one-item sheet whose "edit" tag is the value matched in the click callback below.
     */
    private void showOptionsSheet() {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> list = new ArrayList<>();
        list.add(new AppManager.DynamicBottomSheetMenuItem(
                "Edit",
                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                "edit"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(
                this,
                list, clickedItem -> {
                    switch (clickedItem.getTag()) {
                        case "edit":
                            toggleSocialMediaFooterViews(true);
                            break;
                    }
                });
    }

    private void toggleSocialMediaFooterViews(final boolean isEnable) {
        if (isEnable) {
            llBottomButtons.setVisibility(View.VISIBLE);
            etTitle.setEnabled(true);
            etDesc.setEnabled(true);

            // Entering edit mode passes false so Update starts disabled even when the text is
            // valid; it is enabled only after the next text change rechecks the fields.
            toggleViewsEnable(false);
        } else {
            // Leaving edit mode hides the buttons and locks both fields again.
            llBottomButtons.setVisibility(View.GONE);
            etTitle.setEnabled(false);
            etDesc.setEnabled(false);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // close the keyboard whenever user touch/tap anywhere and MotionEvent check
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Focus is cleared and the keyboard hidden only when an EditText holds focus and the
            // press lands outside its visible bounds; a tap inside the field keeps it open.
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus(); // remove focus from edit text
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide keypad
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it after the
        // keyboard closes.
        return super.dispatchTouchEvent(ev);
    }
}
