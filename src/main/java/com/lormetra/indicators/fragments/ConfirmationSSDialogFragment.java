/*
 * Shows a centered confirmation dialog with an optional title, message and negative button, plus
 * optional target, actual and comment rows, and reports positive and negative taps to a listener
 * the caller sets. A static factory stores the texts in fields, and onCreateView picks one of two
 * layouts by the close-button flag. onViewCreated binds the views with ButterKnife and fills or
 * hides each part, and onResume sizes and centers the window. Taps reach onClick through the
 * binding's listeners, which call the listener and then dismiss. The texts and listener live only
 * in fields, so setConfirmationDialogButtonsListener must be called before show.
 */
package com.lormetra.indicators.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormetra.indicators.R;

import static com.lormetra.indicators.utils.java.CommonObjects.testEmpty;

public class ConfirmationSSDialogFragment extends DialogFragment {

    /**
     * Selects which layout onCreateView inflates; onViewCreated sets the close button visible
     * whatever this flag holds.
     */
    private boolean isShowCloseBtn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.btnClose)
    AppCompatImageButton btnClose;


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

    /**
     * Optional texts for the data rows; null or empty hides the matching row in onViewCreated, and
     * the two shorter factories pass null for all three.
     */
    private String actulValue;
    private String targetValue;
    private String comment;
    private String title;
    private String content;
    /**
     * Set on the positive button with no emptiness check, so the positive button is never hidden.
     */
    private String positiveBtnText;
    private String negativeBtnText;
    /**
     * Must be set before the dialog is shown, or onCreate closes it. Positive and negative clicks
     * and set() call it with no null check.
     */
    private ConfirmationDialogButtonsListener confirmationDialogButtonsListener;

    public ConfirmationSSDialogFragment() {
    }

    /**
     * Values go only into fields, not into fragment arguments, so a fragment rebuilt through the
     * no-arg constructor has none of them and no listener, which onCreate detects.
     */
    public ConfirmationSSDialogFragment(String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn,String targetValue,String actulValue,String comment) {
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
     * Plain confirmation: no close-button layout and no data rows.
     */
    public static ConfirmationSSDialogFragment newInstance(String title, String content, String positiveBtnText, String negativeBtnText) {
        return new ConfirmationSSDialogFragment(title, content, positiveBtnText, negativeBtnText, false,null,null,null);
    }

    public static ConfirmationSSDialogFragment newInstance(String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn) {
        return new ConfirmationSSDialogFragment(title, content, positiveBtnText, negativeBtnText, isShowCloseBtn,null,null,null);
    }
    /**
     * Note that targetValue comes before actulValue in the parameter order, the reverse of the
     * field order.
     */
    public static ConfirmationSSDialogFragment newInstance(String title, String content, String positiveBtnText, String negativeBtnText, boolean isShowCloseBtn,String targetValue,String actulValue,String comment) {
        return new ConfirmationSSDialogFragment(title, content, positiveBtnText, negativeBtnText, isShowCloseBtn,targetValue,actulValue,comment);
    }

    /**
     * Fires the negative callback without dismissing, unlike the negative button in onClick.
     */
    public void set() {
        confirmationDialogButtonsListener.onNegativeClicked();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no texts or listener to act on.
        if (confirmationDialogButtonsListener == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Both layouts must hold every id the binding looks up, since each lookup is required and
     * throws if the view is absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isShowCloseBtn) {
            return inflater.inflate(R.layout.dialog_fragment_cancel_complete_confirmation_simple_strata, container);
        } else {
            return inflater.inflate(R.layout.dialog_fragment_confirmation_simple_strata, container);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: every view field used below is null until ButterKnife.bind assigns it.
        ButterKnife.bind(this, view);
        // testEmpty decides each optional part: a null or empty title hides the title view instead
        // of leaving a blank line.
        if (!testEmpty(title)) {
            tvTitle.setText(title);
        } else{
            tvTitle.setVisibility(View.GONE);
        }

        if (!testEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else{
            tvContent.setVisibility(View.GONE);
        }
        if (!testEmpty(negativeBtnText)) {
            btnNegative.setText(negativeBtnText);
        } else{
            btnNegative.setVisibility(View.GONE);
        }
        if (!testEmpty(negativeBtnText)) {
            btnNegative.setText(negativeBtnText);
        } else{
            btnNegative.setVisibility(View.GONE);
        }

        // layoutData is only made visible here, never hidden, so with no target and no actual
        // value its visibility comes from the layout. Example: target "80" and actual null show
        // layoutData and layoutTarget and hide layoutActual.
        if (!testEmpty(targetValue)) {
            target_value.setText(targetValue);
            layoutTarget.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.VISIBLE);
        } else{
            layoutTarget.setVisibility(View.GONE);
        }
        if (!testEmpty(actulValue)) {
            actual_value.setText(actulValue);
            layoutActual.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.VISIBLE);
        } else{
            layoutActual.setVisibility(View.GONE);
        }
        // Comment row follows the same rule: hidden when the comment is null or empty.
        if (!testEmpty(comment)) {
            layoutComment.setVisibility(View.VISIBLE);
            comment_value.setText(comment);
        } else{
            layoutComment.setVisibility(View.GONE);
        }


        btnPositive.setText(positiveBtnText);
        btnClose.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The title feature must be dropped before the dialog gets its content view, so it is done
        // on the freshly created dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        // Width is 95% of the display width, truncated: a 1080-pixel display gives (int)(1080 *
        // 0.95) = 1026 pixels, while height wraps the content.
        final Window window = getDialog().getWindow();
        final Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        final int width = (int) (size.x * 0.95);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }


    /**
     * Positive and negative call the listener before dismissing, so the listener runs while the
     * dialog is still showing; the close button skips the listener.
     */
    @OnClick({R.id.btnPositive, R.id.btnNegative, R.id.btnClose})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnPositive) {
            confirmationDialogButtonsListener.onPositiveClicked();
            getDialog().dismiss();
        } else if (i == R.id.btnNegative) {
            confirmationDialogButtonsListener.onNegativeClicked();
            getDialog().dismiss();
        } else if (i == R.id.btnClose) {
            getDialog().dismiss();
        }
    }


    /**
     * Host callbacks; the close button fires neither.
     */
    public interface ConfirmationDialogButtonsListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }

}
