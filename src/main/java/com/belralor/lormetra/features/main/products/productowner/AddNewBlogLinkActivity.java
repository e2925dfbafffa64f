/*
 * Lets the user enter a URL and adds it to a topic as a new channel through ProductsManager, typed
 * "Video" or "WebLink" according to the "is_add_video_from_url" intent extra. onCreate reads the
 * topic model and that flag from the intent, sets the toolbar, and starts with Add disabled. Each
 * edit clears any shown error and enables Add only while connected and non-empty. Tapping Add
 * first checks the URL format and shows an error on the input layout if it fails. On success the
 * screen sets RESULT_OK and finishes; on failure it shows the error and stays open. Touching
 * outside a focused text field clears its focus and hides the keyboard.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddNewBlogLinkActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tilLink)
    TextInputLayout tilLink;
    @BindView(R.id.etLink)
    TextInputEditText etLink;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    /**
     * Must arrive in the intent under KEY_PRODUCT_OBJECT, because callAddBlogLinkApi calls
     * getTopicId() on it.
     */
    private TechnadoptTopicModel productObject;
    /**
     * Chooses both the toolbar title and the channel type sent to the server.
     */
    boolean isCameFromAddVideoUrl = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        productObject =
                getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        isCameFromAddVideoUrl =
                getIntent().getBooleanExtra("is_add_video_from_url", false);
        initViews();
        // Add starts disabled whatever the network state, since the field is empty at this point.
        toggleViewsEnable(false);
    }

    private void initViews() {
        if (isCameFromAddVideoUrl) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.add_new_video_from_url));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_new_blog_screen));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
    }


    /**
     * Clearing the error here means an error left by a failed Add goes away as soon as the user
     * edits the link.
     */
    @OnTextChanged(R.id.etLink)
    void onTextChanged(CharSequence s) {
        tilLink.setErrorEnabled(false);
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Checks only that the field is non-empty; the URL format is checked later, on click.
     */
    private boolean performFormValidation() {
        final String blogLink = CommonObjects.getEditTextValue(etLink);
        final boolean isFormValid = !CommonObjects.testEmpty(blogLink);
        return isFormValid;
    }

    private void toggleViewsEnable(boolean isNetworkConnected) {
        btnAdd.setEnabled(false);
        btnAdd.setAlpha(0.5f);
        if (isNetworkConnected && performFormValidation()) {
            btnAdd.setEnabled(true);
            btnAdd.setAlpha(1f);
        }
    }

    @OnClick({R.id.btnAdd})
    protected void onClickListener(View view) {
        if (view.getId() == R.id.btnAdd) {
            // For example, "abc" passes the non-empty check that enables the button, but it fails
            // isValidUrl here: the error is shown and no request is made.
            if (!CommonObjects.isValidUrl(CommonObjects.getEditTextValue(etLink))) {
                tilLink.setErrorEnabled(true);
                tilLink.setError(ca.getResourceString(R.string.validation_valid_link_is_required));
                return;
            }
            callAddBlogLinkApi(CommonObjects.getEditTextValue(etLink));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_new_blog_link;
    }

    /**
     * The three null arguments are passed through to createNewBlogLinkChannel unchanged. The
     * callback hides the progress indicator, then either shows the error or returns RESULT_OK to
     * the starting activity and finishes.
     */
    private void callAddBlogLinkApi(String url) {
        showProgress();
        final String channelTypeName = isCameFromAddVideoUrl ? "Video" : "WebLink";
        ProductsManager.getInstance()
                .createNewBlogLinkChannel(productObject.getTopicId(), url, channelTypeName, null,
                        null, null, (status, error, dataMap) -> {
                    hideProgress();
                    if (error != null) {
                        hideProgress();
                        showError(error);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Acts only on ACTION_DOWN and compares the raw screen coordinates with the focused field's
     * on-screen rectangle. The event is always passed on to super, so the tap still reaches
     * whatever view it landed on.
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
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
