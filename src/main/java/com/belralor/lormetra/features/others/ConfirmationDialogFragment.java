/*
 * A reusable confirmation dialog: callers construct it with a title, content and button texts,
 * optionally set drawables, a close-button flag and a listener, then show it. onViewCreated copies
 * that state into the bound views, and onClick forwards button taps to the listener before
 * dismissing. The state lives only in fields set before showing, not in arguments, so a fragment
 * re-created by the system comes back empty and onCreate dismisses it. onResume sizes the window
 * to most of the screen width each time the dialog comes to the front.
 */
package com.belralor.lormetra.features.others;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.ArrayList;

public class ConfirmationDialogFragment extends DialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    /**
     * Shown only for the admin-approval request type and hidden otherwise.
     */
    @BindView(R.id.layoutAdminRequest)
    LinearLayoutCompat layoutAdminRequest;

    private String title;
    private String content;
    private String positiveBtnText;
    private String negativeBtnText;
    private ArrayList<Drawable> contentDrawables;
    /**
     * Both constructors that take texts set this to true. Callers opt out with
     * setShouldShowCloseButton after construction and before the view is created.
     */
    private boolean shouldShowCloseButton;
    private boolean isAdminApprovalRequired;

    /**
     * Optional; when null, the buttons still dismiss the dialog but report nothing.
     */
    private ConfirmationDialogButtonsListener confirmationDialogButtonsListener;

    public interface ConfirmationDialogButtonsListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }

    /**
     * The framework uses this constructor when re-creating the fragment. Every field stays null or
     * false, which onCreate detects through positiveBtnText.
     */
    public ConfirmationDialogFragment() {
    }

    public ConfirmationDialogFragment(String title, String content, String positiveBtnText, String negativeBtnText) {
        this.title = title;
        this.content = content;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
        shouldShowCloseButton = true;
    }

    public ConfirmationDialogFragment(String title, String content, boolean isAdminApprovalRequired, String positiveBtnText, String negativeBtnText) {
        this.title = title;
        this.content = content;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;

        // To Identify Is Admin Approval Required Request Type
        this.isAdminApprovalRequired = isAdminApprovalRequired;

        shouldShowCloseButton = true;
    }

    public void setPositiveButtonFocused(boolean isPositiveButtonFocused) {
    }

    /**
     * Read as start, top, end and bottom in list order when the view is created, so it has to be
     * set before show.
     */
    public void setContentDrawables(ArrayList<Drawable> contentDrawables) {
        ConfirmationDialogFragment.this.contentDrawables = contentDrawables;
    }

    public void setConfirmationDialogButtonsListener(ConfirmationDialogButtonsListener confirmationDialogButtonsListener) {
        ConfirmationDialogFragment.this.confirmationDialogButtonsListener = confirmationDialogButtonsListener;
    }

    public void setShouldShowCloseButton(boolean shouldShowCloseButton) {
        ConfirmationDialogFragment.this.shouldShowCloseButton = shouldShowCloseButton;
    }

    public static ConfirmationDialogFragment newInstance(String title,
                                                         String content,
                                                         String positiveBtnText,
                                                         String negativeBtnText) {
        return new ConfirmationDialogFragment(title, content, positiveBtnText, negativeBtnText);
    }

    public static ConfirmationDialogFragment newInstance(String title,
                                                         String content,
                                                         boolean isAdminApprovalRequired,
                                                         String positiveBtnText,
                                                         String negativeBtnText) {
        return new ConfirmationDialogFragment(title, content, isAdminApprovalRequired, positiveBtnText, negativeBtnText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no texts or listener to show.
        if (positiveBtnText == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_confirmation, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields; every view access below depends on this having run first.
        ButterKnife.bind(this, view);

        // An empty or missing title hides the view instead of leaving a blank line.
        if (CommonObjects.testEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (CommonObjects.testEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        if (isAdminApprovalRequired) {
            layoutAdminRequest.setVisibility(View.VISIBLE);
        } else {
            layoutAdminRequest.setVisibility(View.GONE);
        }

        if (contentDrawables != null) {
            Drawable startDrawable = null;
            Drawable topDrawable = null;
            Drawable endDrawable = null;
            Drawable bottomDrawable = null;

            // Only the first four entries are used. A two-item list sets start and top and leaves
            // end and bottom null; a fifth entry is ignored, and a null entry leaves that side
            // empty.
            for (int i = 0; i < contentDrawables.size(); i++) {
                Drawable currentDrawable = contentDrawables.get(i);

                if (i == 0) {
                    startDrawable = currentDrawable;
                } else if (i == 1) {
                    topDrawable = currentDrawable;
                } else if (i == 2) {
                    endDrawable = currentDrawable;
                } else if (i == 3) {
                    bottomDrawable = currentDrawable;
                }
            }

            tvContent.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
        }

        // Without negative text the dialog shows only the positive button; the positive button is
        // never hidden.
        if (CommonObjects.testEmpty(negativeBtnText)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(negativeBtnText);
        }

        btnPositive.setText(positiveBtnText);

        if (shouldShowCloseButton) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the window receives its content, so this is
        // done as soon as the dialog exists, not in onViewCreated or onResume.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The dialog takes 95% of the display width and its content's height. On a 1080-pixel-wide
        // display that is (int)(1080 * 0.95) = 1026 pixels, centred over the rounded background.
        int width = size.x;

        window.setLayout((int) (width * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @OnClick({R.id.btnNegative, R.id.btnPositive, R.id.btnClose})
    public void onClick(View view) {
        switch (view.getId()) {
            // The close button dismisses without notifying the listener, so neither callback runs.
            case R.id.btnClose: {
                getDialog().dismiss();
                break;
            }
            case R.id.btnNegative:
                // The listener runs before dismissal, while the dialog is still attached.
                if (confirmationDialogButtonsListener != null) {
                    confirmationDialogButtonsListener.onNegativeClicked();
                }

                getDialog().dismiss();

                break;
            case R.id.btnPositive:
                if (confirmationDialogButtonsListener != null) {
                    confirmationDialogButtonsListener.onPositiveClicked();
                }

                getDialog().dismiss();
                break;
        }
    }
}
