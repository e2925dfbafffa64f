/*
 * Shows a dialog with one input field, a title, an optional description and a positive button, and
 * passes the typed text to an EditFieldListener when the positive button is pressed. The texts and
 * limits arrive through newInstance and live in plain fields. onViewCreated copies them onto the
 * bound views. Each text change, and each onResume, reruns validation, which enables the positive
 * button only when the host activity reports a network connection and the value passes
 * performFormValidation. setEditFieldListener must be called before the positive button can be
 * pressed, since onClick calls the listener without a check.
 */
package com.belralor.lormetra.features.others;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

public class EditSingleFieldDialogFragment extends DialogFragment {
    /**
     * A value of 0 or less leaves the EditText with its layout's input type, because onViewCreated
     * applies only positive values.
     */
    private int fieldInputType = InputType.TYPE_CLASS_TEXT;
    private String preFilledFieldText, dialogTitle, dialogDesc, fieldHint, positiveBtnText;
    /**
     * When positive, a character counter is shown; for non-password types, validation also
     * requires the length to be at most this value.
     */
    private int maxFieldLength;
    private EditFieldListener editFieldListener;
    private CommonActions commonActions;
    /**
     * Held weakly; it supplies commonActions, the network flag and the context used for showing
     * the keyboard.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.tvDialogDesc)
    TextView tvDialogDesc;
    @BindView(R.id.iplField)
    TextInputLayout iplField;
    @BindView(R.id.etField)
    TextInputEditText etField;
    @BindView(R.id.btnPositive)
    Button btnPositive;


    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment; it
     * leaves mBaseActivity null, so onCreate dismisses such an instance.
     */
    public EditSingleFieldDialogFragment() {
    }

    public EditSingleFieldDialogFragment(BaseActivity mBaseActivity, String preFilledFieldText, String dialogTitle, String dialogDesc, String fieldHint, String positiveBtnText, int fieldInputType, int maxFieldLength) {
        this.mBaseActivity = new WeakReference<>(mBaseActivity);
        // commonActions is read from the activity's ca field once, at construction.
        this.commonActions = this.mBaseActivity.get().ca;
        this.preFilledFieldText = preFilledFieldText;
        this.dialogTitle = dialogTitle;
        this.dialogDesc = dialogDesc;
        this.fieldHint = fieldHint;
        this.positiveBtnText = positiveBtnText;
        this.fieldInputType = fieldInputType;
        this.maxFieldLength = maxFieldLength;
    }

    public void setEditFieldListener(EditFieldListener editFieldListener) {
        this.editFieldListener = editFieldListener;
    }

    /**
     * The values are kept in fields rather than an arguments Bundle, so they do not survive
     * recreation by the system.
     */
    public static EditSingleFieldDialogFragment newInstance(BaseActivity mBaseActivity, String preFilledFieldText, String dialogTitle, String dialogDesc, String fieldHint, String positiveBtnText, int fieldInputType, int maxFieldLength) {
        return new EditSingleFieldDialogFragment(mBaseActivity, preFilledFieldText, dialogTitle, dialogDesc, fieldHint, positiveBtnText, fieldInputType, maxFieldLength);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no activity, texts or listener to work with.
        if (mBaseActivity == null) {
            // dismissAllowingStateLoss does not throw when the state has already been saved, as it
            // may have been during restoration.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_edit_single_field, container);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The annotated view fields stay null until this bind call, so every view access must come
        // after it.
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(dialogTitle);
        // The description is hidden by default and shown only when the text is non-empty.
        tvDialogDesc.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(dialogDesc)) {
            tvDialogDesc.setVisibility(View.VISIBLE);
            tvDialogDesc.setText(dialogDesc);
        }
        btnPositive.setText(positiveBtnText);
        iplField.setHint(fieldHint);
        if (maxFieldLength > 0) {
            iplField.setCounterEnabled(true);
            iplField.setCounterMaxLength(maxFieldLength);
        }

        if (fieldInputType > 0) {
            etField.setInputType(fieldInputType);
            // Masking is added only when the input type equals one of these four variation
            // constants exactly.
            if (fieldInputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    fieldInputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                    fieldInputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    fieldInputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                etField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }

        // Replacing null or empty text with "" also lets performFormValidation call trim on it
        // later.
        if (CommonObjects.testEmpty(preFilledFieldText)) {
            preFilledFieldText = "";
        }
        // Clearing the text and then appending it leaves the cursor after the pre-filled text.
        etField.setText("");
        etField.append(preFilledFieldText);
        // The keyboard request runs from the view's message queue about 100 ms after onViewCreated
        // returns.
        etField.postDelayed(() -> commonActions.showKeyboard(etField, mBaseActivity.get()), 100);
    }

    /**
     * Password types need only a non-empty value. Other types also need length within
     * maxFieldLength and a value that differs from the pre-filled text, ignoring case and outer
     * spaces. With "Anna" pre-filled and a maximum of 10, " anna " fails and "Annie" passes.
     */
    private boolean performFormValidation() {
        String fieldValue = CommonObjects.getEditTextValue(etField);
        if (fieldInputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                fieldInputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                fieldInputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                fieldInputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        ) {
            return !CommonObjects.testEmpty(fieldValue);
        } else {
            return (!CommonObjects.testEmpty(fieldValue) && fieldValue.length() <= maxFieldLength && !preFilledFieldText.trim().toLowerCase().equals(fieldValue.trim().toLowerCase()));
        }
    }

    /**
     * The button is first disabled and grayed, then re-enabled only when isEnabled is true and
     * validation passes, so with no network it always stays disabled.
     */
    private void toggleViewsEnable(boolean isEnabled) {
        btnPositive.setEnabled(false);
        btnPositive.setBackground(commonActions.getResourceDrawable(R.drawable.button_primary_gray_background));

        //---- Enable Field Views
        if (isEnabled) {
            if (performFormValidation()) {
                btnPositive.setEnabled(true);
                btnPositive.setAlpha(1f);
                btnPositive.setBackground(commonActions.getResourceDrawable(R.drawable.button_primary_green_gradient_background));
            }
        }
    }

    @OnTextChanged(R.id.etField)
    void onTextChanged(CharSequence text) {
        // Each change is checked against the activity's current network flag.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Store access variables for window and blank point
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Set the width of the dialog proportional to 95% of the screen width
        window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        // Call super onResume after sizing
        super.onResume();
        // This runs after super.onResume, so the button state matches the current text and network
        // status whenever the dialog returns to the foreground.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnPositive})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnPositive:
                // The value is not revalidated here; the button's enabled state gates it. The
                // dialog is passed instead of dismissed, so the listener decides when to close it.
                editFieldListener.onEditSuccess(CommonObjects.getEditTextValue(etField), getDialog());
                break;
            case R.id.btnCancel:
            case R.id.btnClose:
                getDialog().dismiss();
                break;
        }

    }

    /**
     * The callback receives the field text and the open dialog.
     */
    public interface EditFieldListener {
        void onEditSuccess(String newFieldValue, Dialog dialog);
    }
}
