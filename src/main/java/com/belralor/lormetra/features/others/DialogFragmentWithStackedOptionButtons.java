/*
 * A dialog from the stacked-buttons layout with a title, a message, optional drawables around the
 * message, and positive and negative buttons, plus an optional close button and title color.
 * Callers create it with newInstance, configure it with the setters and show it. onViewCreated
 * applies the stored fields to the bound views, and onClick reports button taps to the listener
 * before dismissing. Its state lives only in fields, so after a system re-creation onCreate
 * dismisses the empty copy; onResume resizes the window to 95% of the display width.
 */
package com.belralor.lormetra.features.others;

import android.app.Activity;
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

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DialogFragmentWithStackedOptionButtons extends DialogFragment {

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

    private String title;
    private String content;
    private String positiveBtnText;
    private String negativeBtnText;

    private DialogButtonsListener dialogButtonsListener;
    /**
     * Applied to the message text as compound drawables; null leaves the message without icons.
     */
    private ArrayList<Drawable> contentDrawables;
    private boolean shouldShowCloseButton;
    private boolean isPositiveButtonFocused;
    /**
     * An ARGB color int, not a resource id; 0 keeps the layout's own title color.
     */
    private int titleColor;
    /**
     * Held weakly, so the dialog does not keep the activity from being garbage collected. Only the
     * constructor with arguments sets it, and onCreate treats its absence as a re-created
     * fragment.
     */
    private WeakReference<Activity> mBaseActivity;

    public interface DialogButtonsListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }

    /**
     * The framework re-creates the fragment through this constructor, leaving every field at its
     * default.
     */
    public DialogFragmentWithStackedOptionButtons() {
    }

    public DialogFragmentWithStackedOptionButtons(Activity activity, String title, String content, String positiveBtnText, String negativeBtnText) {
        this.mBaseActivity = new WeakReference<>(activity);

        this.title = title;
        this.content = content;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
        shouldShowCloseButton = true;
    }

    /**
     * Like the other setters, this takes effect only if called before the view is created, since
     * the fields are read once in onViewCreated.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setContentDrawables(ArrayList<Drawable> contentDrawables) {
        DialogFragmentWithStackedOptionButtons.this.contentDrawables = contentDrawables;
    }

    public void setPositiveButtonFocused(boolean isPositiveButtonFocused) {
        DialogFragmentWithStackedOptionButtons.this.isPositiveButtonFocused = isPositiveButtonFocused;
    }

    public void setDialogButtonsListener(DialogButtonsListener dialogButtonsListener) {
        DialogFragmentWithStackedOptionButtons.this.dialogButtonsListener = dialogButtonsListener;
    }

    public void setShouldShowCloseButton(boolean shouldShowCloseButton) {
        DialogFragmentWithStackedOptionButtons.this.shouldShowCloseButton = shouldShowCloseButton;
    }

    public static DialogFragmentWithStackedOptionButtons newInstance(Activity activity, String title, String content, String positiveBtnText, String negativeBtnText) {
        return new DialogFragmentWithStackedOptionButtons(activity, title, content, positiveBtnText, negativeBtnText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no texts or listener to show.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_stacked_buttons, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the annotated fields; the steps below read them and would fail if this were
        // skipped.
        ButterKnife.bind(this, view);

        if (CommonObjects.testEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        // Opaque ARGB colors are negative ints, so only 0 means "not set"
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }

        if (CommonObjects.testEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        if (contentDrawables != null) {
            Drawable startDrawable = null;
            Drawable topDrawable = null;
            Drawable endDrawable = null;
            Drawable bottomDrawable = null;

            // Only indexes 0 to 3 are used, as start, top, end and bottom. A one-item list puts
            // its icon at the start, and entries past the fourth are ignored.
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

        // An empty negative text hides that button and leaves the positive one alone; the positive
        // button always shows.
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
        // Requested here because window features must be set before the dialog's content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;

        // On a display 720 pixels wide, the window gets (int)(720 * 0.95) = 684 pixels; its height
        // follows the content.
        window.setLayout((int) (width * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @OnClick({R.id.btnNegative, R.id.btnPositive, R.id.btnClose})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close only dismisses; the listener hears nothing.
            case R.id.btnClose: {
                getDialog().dismiss();
                break;
            }
            case R.id.btnNegative:
                // The listener is optional and runs before the dialog is dismissed.
                if (dialogButtonsListener != null) {
                    dialogButtonsListener.onNegativeClicked();
                }

                getDialog().dismiss();

                break;
            case R.id.btnPositive:
                if (dialogButtonsListener != null) {
                    dialogButtonsListener.onPositiveClicked();
                }

                getDialog().dismiss();
                break;
        }
    }
}
