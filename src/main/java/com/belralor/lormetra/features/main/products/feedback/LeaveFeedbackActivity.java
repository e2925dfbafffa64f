/*
 * Lets the user rate a product and optionally comment on it, or update or delete a rating they
 * already left. onCreate reads the product and any existing rating from the launching intent, then
 * builds the toolbar and form; when the existing rating has an id, the screen switches to update
 * mode and exposes a delete option through the toolbar's right button. Every rating or text change
 * re-runs toggleViewsEnable, which enables submit only while isNetworkConnected is true and a
 * rating is set. Submit and delete both go through ProductsManager; on success they broadcast
 * refresh events on two buses and close the screen, while on error they show it and stay open.
 */
package com.belralor.lormetra.features.main.products.feedback;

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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.google.android.material.textfield.TextInputEditText;

import org.greenrobot.eventbus.EventBus;

public class LeaveFeedbackActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.rbLeaveFeedback)
    RatingBarSvg rbLeaveFeedback;
    @BindView(R.id.etDesc)
    TextInputEditText etFeedbackComment;
    @BindView(R.id.btnSubmitFeedback)
    Button btnSubmitFeedback;

    private TechnadoptTopicModel productObject;
    private TopicRatingModel mineRatingObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        // The product must be present in the intent: submit and delete both read its topic id. The
        // rating extra may be absent, which keeps the screen in leave mode.
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        mineRatingObject = getIntent().getParcelableExtra(IdenediEnums.KEY_MINE_PRODUCT_RATING_OBJECT);

        // initViews runs first so that initObjects can overwrite the default title and toolbar
        // button for update mode.
        initViews();
        initObjects();
        // Runs after the form is prefilled, so submit always starts disabled and grey, whatever
        // the prefill did. It only becomes active once the user edits the rating or the comment.
        toggleViewsEnable(false);
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_leave_feedback));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout matches
        // update mode, where the button is shown.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setOnClickListener(v -> {
            onToolbarRightButtonClicked();
        });

    }

    private void initObjects() {
        // Re-evaluates the submit button on each rating change, using the current network flag.
        rbLeaveFeedback.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> toggleViewsEnable(isNetworkConnected));

        etFeedbackComment.setOnTouchListener((v, event) -> {
            // Let child to manage the scrolls if possible
            if (etFeedbackComment.hasFocus()) {
                // While the field has focus, the parent is stopped from taking the gesture so the
                // field's text can scroll. Lifting the finger hands control back to the parent.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the field still handle the touch itself, for example placing
            // the cursor and selecting text.
            return false;
        });

        // Update mode needs both an existing rating object and a non-empty rating id; a rating
        // without an id is treated as new feedback.
        if (mineRatingObject != null && !CommonObjects.testEmpty(mineRatingObject.getRatingId())) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_update_feedback));
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_nav_more_gray));

            etFeedbackComment.setText("");
            etFeedbackComment.append(mineRatingObject.getComment());
            rbLeaveFeedback.setRating((float) mineRatingObject.getRating());
        }
    }

    @OnTextChanged(R.id.etDesc)
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected);
    }

    private void toggleViewsEnable(boolean isEnable) {
        // Resets to disabled and grey first, so the button is only ever enabled through the
        // validated branch below. For example, with network on but a rating of 0, it stays grey.
        btnSubmitFeedback.setEnabled(false);
        btnSubmitFeedback.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (isEnable) {
            if (performFormValidation()) {
                btnSubmitFeedback.setEnabled(true);
                btnSubmitFeedback.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    /**
     * Only the star rating is required; an empty comment still passes.
     */
    private boolean performFormValidation() {
        //Ratings Validation
        if (rbLeaveFeedback.getRating() == 0) {
            return false;
        }
        return true;
    }

    @OnClick({R.id.btnSubmitFeedback})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitFeedback:
                callSubmitFeedbackApi();
                break;
        }
    }

    private void onToolbarRightButtonClicked() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
        Button btnNegativeAction = contentView.findViewById(R.id.btnNegativeAction);
        btnNegativeAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_feedback_delete));
        // The bottom sheet holds a single button relabelled as delete; only the NEGATIVE_ACTION
        // result triggers the delete call, and any other result is ignored.
        ProductsManager.getInstance().showOptionsBottomSheet(contentView, this, bottomSheetButtonType -> {
            if (bottomSheetButtonType == ProductsManager.BottomSheetButtonType.NEGATIVE_ACTION) {
                callDeleteFeedbackApi();
            }
        });
    }

    private void callSubmitFeedbackApi() {
        showProgress();

        // Sends the topic id, the current user's identity, the star value and the comment text as
        // read from the field at the moment of the tap.
        ProductsManager.getInstance().submitProductFeedbackApi(productObject.getTopicId(), UserConfig.getInstance().getIdentity(),
                rbLeaveFeedback.getRating(), CommonObjects.getEditTextValue(etFeedbackComment),
                (statusCode, error, result) -> {
                    // The progress indicator is hidden before branching, so it is cleared on both
                    // failure and success.
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        //Post Update
                        EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));

                        //Post Event for Entire app
                        BusProvider.bus().post(new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.PRODUCT_FEEDBACK_SUBMITTED));
                        // Finishing only after both events are posted means listeners can refresh
                        // while the user returns to the previous screen. On error the screen stays
                        // open with its input intact, so the user can retry.
                        finish();
                    }
                });
    }

    private void callDeleteFeedbackApi() {
        showProgress();
        // The rating is deleted by product topic id alone, without the rating id; on success it
        // follows the same refresh-then-finish path as submit.
        ProductsManager.getInstance().deleteProductRatingByProductId(productObject.getTopicId(), (statusCode, error, result) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                //Post Update
                EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));

                //Post Event for Entire app
                BusProvider.bus().post(new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.PRODUCT_FEEDBACK_DELETE));

                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag that starts inside the field is not cut off
        // halfway through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates and the global visible rect are both in screen space. A press
                // outside the focused text field clears its focus and hides the keyboard.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives its normal touch
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_product_leave_feedback;
    }
}
