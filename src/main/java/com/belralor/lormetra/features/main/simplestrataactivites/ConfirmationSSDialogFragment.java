package com.belralor.lormetra.features.main.simplestrataactivites;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * <p> Basic Dialog fragment. Buttons and title and content can be easily set </p>
 */
public class ConfirmationSSDialogFragment extends DialogFragment {

    /**
     * Every id bound here must exist in both layouts chosen in onCreateView, because the generated
     * binding throws when one is missing.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.ivCanelMark)
    AppCompatImageButton btnClose;
    @BindView(R.id.tvContentContainer)
    LinearLayoutCompat contentLinearLayoutCompat;
    @BindView(R.id.layoutActual)
    LinearLayout layoutActual;
    @BindView(R.id.actual_value)
    TextView actual_value;
    @BindView(R.id.layoutTarget)
    LinearLayout layoutTarget;
    @BindView(R.id.layoutData)
    LinearLayout layoutData;
    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;
    @BindView(R.id.target_value)
    TextView target_value;
    @BindView(R.id.comment_value)
    TextView comment_value;
    private WeakReference<BaseActivity> mBaseActivity;
    private String title;
    private String content;
    private String positiveBtnText;
    private String negativeBtnText;
    private boolean isShowCloseBtn;
    private String actulValue;
    private String targetValue;
    private String comment;
    /**
     * Null after the system recreates the dialog, so positive and negative clicks check it; set()
     * calls it directly, so it must be set before set() is called.
     */
    private ConfirmationDialogButtonsListener confirmationDialogButtonsListener;

    /**
     * Used by the system when the fragment is recreated. The values are restored in onCreate.
     */
    public ConfirmationSSDialogFragment() {
    }

    /**
     * Only stores the values. Views are filled in onViewCreated.
     */
    public ConfirmationSSDialogFragment(BaseActivity baseActivity, String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn, String targetValue, String actulValue, String comment) {
        this.mBaseActivity = new WeakReference<BaseActivity>(baseActivity);
        this.title = title;
        this.content = content;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
        this.isShowCloseBtn = isShowCloseBtn;
        this.actulValue = actulValue;
        this.targetValue = targetValue;
        this.comment = comment;
    }

    public void setConfirmationDialogButtonsListener(ConfirmationDialogButtonsListener confirmationDialogButtonsListener) {
        this.confirmationDialogButtonsListener = confirmationDialogButtonsListener;
    }

    /**
     * @param baseActivity      <p>UI activity context</p>
     * @param title             <p>Title Text. If empty Title Text view visibility will go to gone.</p>
     * @param content           <p>Content text It should contain information for ConfirmationDialogFragment. If empty Content text view visibility will go to gone.</p>
     * @param positiveBtnText   <p>PositiveBtn Text.</p>
     * @param negativeBtnText   <p>NegativeBtn Text. If empty Negative button will visibility will go to gone.</p>
     * @return Instance of ConfirmationSSDialogFragment
     */
    public static ConfirmationSSDialogFragment newInstance(BaseActivity baseActivity, String title, String content, String positiveBtnText, String negativeBtnText) {
        return new ConfirmationSSDialogFragment(baseActivity, title, content, positiveBtnText, negativeBtnText, false,null,null,null);
    }

    /**
     * @param baseActivity      <p>UI activity context</p>
     * @param title             <p>Title Text. If empty Title Text view visibility will go to gone.</p>
     * @param content           <p>Content text It should contain information for ConfirmationDialogFragment. If empty Content text view visibility will go to gone.</p>
     * @param positiveBtnText   <p>PositiveBtn Text.</p>
     * @param negativeBtnText   <p>NegativeBtn Text. If empty Negative button will visibility will go to gone.</p>
     * @param isShowCloseBtn    <p>Selects the layout with the close button</p>
     * @return Instance of ConfirmationSSDialogFragment
     */
    public static ConfirmationSSDialogFragment newInstance(BaseActivity baseActivity, String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn) {
        return new ConfirmationSSDialogFragment(baseActivity, title, content, positiveBtnText, negativeBtnText, isShowCloseBtn,null,null,null);
    }

    /**
     * @param baseActivity      <p>UI activity context</p>
     * @param title             <p>Title Text. If empty Title Text view visibility will go to gone.</p>
     * @param content           <p>Content text It should contain information for ConfirmationDialogFragment. If empty Content text view visibility will go to gone.</p>
     * @param positiveBtnText   <p>PositiveBtn Text.</p>
     * @param negativeBtnText   <p>NegativeBtn Text. If empty Negative button will visibility will go to gone.</p>
     * @param isShowCloseBtn    <p>Selects the layout with the close button</p>
     * @param targetValue       <p>Value for target</p>
     * @param actulValue        <p>Value for actual value</p>
     * @param comment           <p>Comment for dialog</p>
     * @return Instance of ConfirmationSSDialogFragment
     */
    public static ConfirmationSSDialogFragment newInstance(BaseActivity baseActivity, String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn,String targetValue,String actulValue,String comment) {
        return new ConfirmationSSDialogFragment(baseActivity, title, content, positiveBtnText, negativeBtnText, isShowCloseBtn,targetValue,actulValue,comment);
    }

    /**
     * Triggers the negative callback without dismissing the dialog.
     */
    public void set() {
        confirmationDialogButtonsListener.onNegativeClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            positiveBtnText = savedInstanceState.getString("positiveBtnText");
            negativeBtnText = savedInstanceState.getString("negativeBtnText");
            isShowCloseBtn = savedInstanceState.getBoolean("isShowCloseBtn");
            actulValue = savedInstanceState.getString("actulValue");
            targetValue = savedInstanceState.getString("targetValue");
            comment = savedInstanceState.getString("comment");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("positiveBtnText", positiveBtnText);
        outState.putString("negativeBtnText", negativeBtnText);
        outState.putBoolean("isShowCloseBtn", isShowCloseBtn);
        outState.putString("actulValue", actulValue);
        outState.putString("targetValue", targetValue);
        outState.putString("comment", comment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag only picks the layout. onViewCreated makes the close button visible in either
        // case.
        if (isShowCloseBtn) {
            return inflater.inflate(R.layout.dialog_fragment_cancel_complete_confirmation_simple_strata, container);
        } else {
            return inflater.inflate(R.layout.dialog_fragment_confirmation_simple_strata_old, container);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (CommonObjects.testEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        // The container is hidden as well as the text, so empty content leaves no blank space.
        if (CommonObjects.testEmpty(content)) {
            tvContent.setVisibility(View.GONE);
            contentLinearLayoutCompat.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            contentLinearLayoutCompat.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
        }

        if (CommonObjects.testEmpty(negativeBtnText)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(negativeBtnText);
        }
        if (CommonObjects.testEmpty(negativeBtnText)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(negativeBtnText);
        }
        // Showing either the target or the actual value also shows layoutData. Nothing here hides
        // layoutData, so when both are empty its visibility is whatever the layout sets.
        if (CommonObjects.testEmpty(targetValue)) {
            layoutTarget.setVisibility(View.GONE);
        } else {
            target_value.setText(targetValue);
            layoutTarget.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.VISIBLE);
        }


        if (CommonObjects.testEmpty(actulValue)) {
            layoutActual.setVisibility(View.GONE);
        } else {
            actual_value.setText(actulValue);
            layoutActual.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.VISIBLE);
        }

        if (CommonObjects.testEmpty(comment)) {
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
            comment_value.setText(comment);
        }

        // Set unconditionally, so the positive button is never hidden.
        btnPositive.setText(positiveBtnText);
        btnClose.setVisibility(View.VISIBLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The feature must be requested before the dialog gets its content, which DialogFragment
        // adds after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Sized on each resume so the width follows the current display; for example, a display
        // 1080 px wide gives a 1026 px dialog. The height wraps the content.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    /**
     * Sending the selected options to the App.
     *
     * @param view id of clicked action
     */
    @OnClick({R.id.btnPositive, R.id.btnNegative, R.id.ivCanelMark})
    public void onClick(View view) {
        // Positive and negative notify the listener before dismissing. The close mark dismisses
        // without any callback.
        switch (view.getId()) {
            case R.id.btnPositive:
                if (confirmationDialogButtonsListener != null)
                    confirmationDialogButtonsListener.onPositiveClicked();
                getDialog().dismiss();
                break;
            case R.id.btnNegative:
                if (confirmationDialogButtonsListener != null)
                    confirmationDialogButtonsListener.onNegativeClicked();
                getDialog().dismiss();
                break;
            case R.id.ivCanelMark:
                getDialog().dismiss();
                break;
        }
    }

    /**
     * This method should be implemented by activity which implements this fragment.
     */
    public interface ConfirmationDialogButtonsListener {

        /**
         * Handle the positive button click events here.
         */
        void onPositiveClicked();

        /**
         * Handle the negative button click events here.
         */
        void onNegativeClicked();
    }

}
