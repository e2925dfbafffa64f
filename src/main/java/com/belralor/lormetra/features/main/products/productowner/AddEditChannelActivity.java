/*
 * Screen for adding a OneDrive, YouTube or Vimeo channel link to a product topic, or for editing
 * an existing channel when a channel model arrives in the intent. The user picks a type with one
 * of three buttons and types a link; picking a type, leaving the field or pressing Enter runs a
 * remote playlist check, and only a positive answer for the still-current input enables the Add
 * button. Add turns the link into an id and either creates or updates the channel through
 * ProductsManager, then posts a refresh event and finishes with RESULT_OK. selectedChannel, the
 * field text and isEditChannel are shared by validation, id extraction and submission.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

public class AddEditChannelActivity extends BaseActivity {

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnOneDrive)
    TextView btnOneDrive;
    @BindView(R.id.btnYoutube)
    TextView btnYoutube;
    @BindView(R.id.btnVimeo)
    TextView btnVimeo;
    @BindView(R.id.tilLink)
    TextInputLayout tilLink;
    @BindView(R.id.etLink)
    TextInputEditText etLink;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    private TechnadoptTopicChannelModel channelModel;
    private TechnadoptTopicModel productObject;
    private TechnadoptTopicChannelModel.ChannelType selectedChannel;
    private boolean isEditChannel;

    @Override
    public int layoutId() {
        return R.layout.activity_add_new_channel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // productObject is used only when adding (its topic id); a non-null channelModel switches
        // the screen into edit mode.
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        channelModel = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_CHANNEL_OBJECT);
        // Must be set before initViews, which picks the edit or add labels from this flag.
        if (channelModel != null) isEditChannel = true;
        initViews();
        initObjects();
    }

    private void initViews() {
        // In add mode only the title changes; the button keeps the text from the layout.
        if (isEditChannel) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_edit_Channel_screen));
            btnAdd.setText(ca.getResourceString(R.string.btn_product_owner_update));
        } else
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_new_Channel_screen));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
    }

    private void initObjects() {
        // Edit mode prefills the link and type; the check run by onChannelSelected returns early
        // while both still match the saved channel, so the button stays disabled until the user
        // changes something.
        if (channelModel != null) {
            etLink.setText(channelModel.getChannelHandle());
            selectedChannel = channelModel.getChannelType();
            onChannelSelected();
        }
        // Runs after any prefill so the screen always starts with Add disabled; only a later
        // successful check turns it on.
        toggleAddButtonEnable(false);
        etLink.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus is the main trigger for validating a typed link.
            if (!hasFocus) {
                callCheckIsValidPlayList();
            }
        });
        etLink.setOnKeyListener((view, i, keyEvent) -> {
            // Enter is consumed and replaced by a synthetic touch-down at coordinates 0,0;
            // dispatchTouchEvent sees it outside the focused field, clears focus and hides the
            // keyboard, and the focus listener then runs the check.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0, 0, 0));
                return true;
            }
            return false;
        });
    }

    /**
     * Resets all three buttons to the grey look, then highlights the one matching selectedChannel.
     */
    private void onChannelSelected() {
        Drawable normalDrawable = ca.getResourceDrawable(R.drawable.draw_bg_channel_button_grey);
        Drawable selectedDrawable = ca.getResourceDrawable(R.drawable.draw_bg_channel_button_primary);
        btnOneDrive.setBackground(normalDrawable);
        btnYoutube.setBackground(normalDrawable);
        btnVimeo.setBackground(normalDrawable);
        btnOneDrive.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_one_drive, 0, 0, 0);
        btnYoutube.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_youtube, 0, 0, 0);
        btnVimeo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_vimeo, 0, 0, 0);

        btnOneDrive.setTextColor(ca.getResourceColor(R.color.black));
        btnYoutube.setTextColor(ca.getResourceColor(R.color.black));
        btnVimeo.setTextColor(ca.getResourceColor(R.color.black));
        switch (selectedChannel) {
            case ONE_DRIVE:
                btnOneDrive.setBackground(selectedDrawable);
                btnOneDrive.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_one_drive_selected, 0, 0, 0);
                btnOneDrive.setTextColor(ca.getResourceColor(R.color.white));
                break;
            case YOUTUBE:
                btnYoutube.setBackground(selectedDrawable);
                btnYoutube.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_youtube_selected, 0, 0, 0);
                btnYoutube.setTextColor(ca.getResourceColor(R.color.white));
                break;
            case VIMEO:
                btnVimeo.setBackground(selectedDrawable);
                btnVimeo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_product_owner_channel_vimeo_selected, 0, 0, 0);
                btnVimeo.setTextColor(ca.getResourceColor(R.color.white));
        }

        // Re-validates because the type changes both the extracted id (the YouTube UC to UU
        // mapping) and the remote check.
        callCheckIsValidPlayList();
    }

    @OnClick({R.id.btnVimeo, R.id.btnOneDrive, R.id.btnAdd, R.id.btnYoutube})
    protected void onClickListener(View view) {
        // The outer switch groups the three type buttons; the inner one maps the clicked id to a
        // channel type.
        switch (view.getId()) {
            case R.id.btnOneDrive:
            case R.id.btnYoutube:
            case R.id.btnVimeo:
                switch (view.getId()) {
                    case R.id.btnOneDrive:
                        selectedChannel = TechnadoptTopicChannelModel.ChannelType.ONE_DRIVE;
                        break;
                    case R.id.btnYoutube:
                        selectedChannel = TechnadoptTopicChannelModel.ChannelType.YOUTUBE;
                        break;
                    case R.id.btnVimeo:
                        selectedChannel = TechnadoptTopicChannelModel.ChannelType.VIMEO;
                        break;
                }
                onChannelSelected();
                break;
            case R.id.btnAdd:
                // Vimeo ids are stored with a path prefix, e.g. "vimeo.com/channels/staff" is
                // extracted as "staff" and sent as "/channels/staff".
                String link = extractChannelIdFormLink(CommonObjects.getEditTextValue(etLink));
                if (selectedChannel == TechnadoptTopicChannelModel.ChannelType.VIMEO) link = "/channels/" + link;
                // Update is keyed by the existing channel's id, create by the product topic id.
                if (isEditChannel)
                    callUpdateChannelApi(link);
                else
                    callAddChannelApi(link);
        }
    }

    @OnTextChanged(R.id.etLink)
    void onTextChanged(CharSequence text) {
        // Typing only clears a shown error; a new check waits for the next focus loss, type pick
        // or Enter.
        tilLink.setErrorEnabled(false);
    }

    /**
     * Always disables and dims to half opacity first, then restores full opacity only when
     * enabling.
     */
    private void toggleAddButtonEnable(boolean toEnable) {
        btnAdd.setEnabled(false);
        btnAdd.setAlpha((float) 0.5);
        if (toEnable) {
            btnAdd.setEnabled(true);
            btnAdd.setAlpha((float) 1);
        }
    }

    /**
     * The button is disabled and the error cleared before any early return, so Add stays off
     * unless a check for the current input succeeds.
     */
    private void callCheckIsValidPlayList() {
        toggleAddButtonEnable(false);
        tilLink.setErrorEnabled(false);
        String handleValue = CommonObjects.getEditTextValue(etLink);
        boolean invalidHandle = CommonObjects.testEmpty(handleValue);
        // With no type picked or an empty link nothing is sent and no error is shown.
        if (selectedChannel == null | invalidHandle) return;
        String handleId = extractChannelIdFormLink(handleValue);
        // Uses contains, so a saved "/channels/staff" with the same type and a typed "staff"
        // counts as unchanged and skips the request.
        if (isEditChannel) if (channelModel.getChannelHandle().contains(handleId) && channelModel.getChannelType() == selectedChannel)
            return;
        // The type and handleId captured here describe the request, so the callback can compare
        // them against the live state.
        final TechnadoptTopicChannelModel.ChannelType requestedChannel = selectedChannel;
        ProductsManager.getInstance().checkForValidPlayList(handleId, selectedChannel, (requestCode, e, isValidPlayList) -> {
            // A response for a link or type that is no longer current is ignored.
            if (requestedChannel != selectedChannel || !handleId.equals(extractChannelIdFormLink(CommonObjects.getEditTextValue(etLink))))
                return;
            // A failed request and a negative answer show the same message and leave Add disabled.
            if (e != null) {
                tilLink.setErrorEnabled(true);
                tilLink.setError(ca.getResourceString(R.string.validation_invalid_channel_playlist_url));
            } else {
                if (isValidPlayList.aBooleanRespone)
                    toggleAddButtonEnable(true);
                else {
                    tilLink.setErrorEnabled(true);
                    tilLink.setError(ca.getResourceString(R.string.validation_invalid_channel_playlist_url));
                }
            }
        });

    }

    private void callAddChannelApi(String handleValue) {
        // The callback hides the progress indicator on both success and error.
        showProgress();
        ProductsManager.getInstance().createNewChannel(productObject.getTopicId(), handleValue, selectedChannel, (requestCode, e, params) -> {
            hideProgress();
            if (e != null) {
                hideProgress();
                showError(e);
            } else {
                // Listeners subscribed to the default EventBus get the refresh event before the
                // screen closes; RESULT_OK reports success to the caller.
                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void callUpdateChannelApi(String handleValue) {
        showProgress();
        // Only the channel id, new handle and type are sent; the topic is not needed for an
        // update.
        ProductsManager.getInstance().updateChannel(channelModel.getCategoryChannelId(), handleValue, selectedChannel, (requestCode, e, params) -> {
            hideProgress();
            if (e != null) {
                hideProgress();
                showError(e);
            } else {
                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
                setResult(RESULT_OK);
                finish();
            }

        });
    }

    /**
     * True only when the URL contains "vimeo.com/channels/" and yields a non-empty last segment:
     * "vimeo.com/channels/staff" passes, "vimeo.com/channels/" does not.
     */
    private boolean isValidVimeoChannel(String url) {
        return url.contains("vimeo.com/channels/") && !CommonObjects.testEmpty(extractChannelIdFormLink(url));
    }

    private String extractChannelIdFormLink(String url) {
        // Channel paths keep the last segment: "youtube.com/channel/UCab" gives "UCab", while a
        // trailing slash gives an empty id. Playlist links keep the text after the first "list="
        // up to the next "&": "watch?v=x&list=PL1" gives "PL1". Any other input is returned as is, so a bare id passes
        // through.
        if (url.contains("/channels/") | url.contains("/channel/") | url.contains("channels/") | url.contains("channel/")) {
            // Everything after the last slash is kept, query included:
            // "youtube.com/channel/UCab?x=1" gives "UCab?x=1".
            url = url.substring(url.lastIndexOf("/") + 1);
        } else if (url.contains("?list=") | url.contains("&list=")) {
            // Cuts from the first "list=" and then removes every "list=" left in the rest:
            // "?list=PL1&x=2" gives "PL1&x=2", trimmed below to "PL1".
            url = url.substring(url.indexOf("list=")).replace("list=", "");
            if (url.contains("&")) url = url.substring(0, url.indexOf("&"));
        }
        // YouTube ids starting with "UC" are mapped to the "UU" form
        if (!CommonObjects.testEmpty(url) && selectedChannel == TechnadoptTopicChannelModel.ChannelType.YOUTUBE && url.startsWith("UC"))
            url = url.replaceFirst("UC", "UU");

        // The result depends on selectedChannel, so the same link can give different ids for
        // different types.
        return url;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down outside the focused EditText clears its focus and hides the keyboard; for
        // etLink the focus loss also starts validation.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Compares raw screen coordinates with the view's global visible rectangle, both
                // in screen space.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }
}
