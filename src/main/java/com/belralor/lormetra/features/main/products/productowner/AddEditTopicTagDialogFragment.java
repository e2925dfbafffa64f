/*
 * Shows a small dialog for naming a tag, tag group or category, and returns the entered name
 * through EditTagNameListener. The argument constructors keep a weak reference to the activity and
 * take its `ca` helper. onViewCreated then picks the title and button text from three things: an
 * explicit title, the "isTagGroup" and "isTagCategory" argument flags, and whether a prefilled
 * name was given (create mode versus update mode). The positive button is enabled only while the
 * activity reports a network connection and the field holds a non-empty name that differs from the
 * prefilled one. That check runs on every text change and on every resume. Callers build the
 * dialog through a factory method and must set the listener before the positive button is tapped.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AddEditTopicTagDialogFragment extends DialogFragment {

    /**
     * Held weakly so the dialog does not keep the activity reachable; get() can return null once
     * the activity has been collected.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions ca;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.iplTagName)
    TextInputLayout iplTagName;
    @BindView(R.id.etTagName)
    TextInputEditText etTagName;
    @BindView(R.id.btnPositive)
    Button btnPositive;

    /**
     * preFilledTagName is turned from null or empty into "" in onViewCreated, so
     * performFormValidation can call trim() on it without a null check.
     */
    private String preFilledTagName, dialogTitle;

    private EditTagNameListener editTagNameListener;

    /**
     * The no-argument form is what Android uses when it recreates the fragment, and it leaves
     * mBaseActivity null; onCreate checks for exactly that.
     */
    public AddEditTopicTagDialogFragment() {
    }

    /**
     * Reads `ca` from the activity right away, so the activity passed in must be non-null.
     */
    public AddEditTopicTagDialogFragment(BaseActivity baseActivity, String preFilledName) {
        mBaseActivity = new WeakReference<>((baseActivity));
        ca = mBaseActivity.get().ca;
        preFilledTagName = preFilledName;
    }

    public AddEditTopicTagDialogFragment(BaseActivity baseActivity, String dialogTitle,
                                         String preFilledName) {
        mBaseActivity = new WeakReference<>((baseActivity));
        ca = mBaseActivity.get().ca;
        preFilledTagName = preFilledName;
        this.dialogTitle = dialogTitle;
    }

    public void setEditTagNameListener(EditTagNameListener editTagNameListener) {
        this.editTagNameListener = editTagNameListener;
    }

    /**
     * Creates a new instance of the dialog fragment.
     *
     * @return Instance, of dialog fragment.
     */
    public static AddEditTopicTagDialogFragment newInstance(BaseActivity baseActivity, String preFilledTagName) {

        return new AddEditTopicTagDialogFragment(baseActivity, preFilledTagName);
    }

    public static AddEditTopicTagDialogFragment newInstanceWithTitle(BaseActivity baseActivity,
                                                                     String dialogTitle,
                                                                     String preFilledTagName) {
        return new AddEditTopicTagDialogFragment(baseActivity, dialogTitle, preFilledTagName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no activity or listener to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_add_edit_topic_tag, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both flags stay false when no arguments bundle was set, which gives the plain "tag"
        // wording.
        boolean isAddTagGroup = false;
        boolean isTagCategory = false;
        if (getArguments() != null) {
            isAddTagGroup = getArguments().getBoolean("isTagGroup");
            isTagCategory = getArguments().getBoolean("isTagCategory");
        }

        // An explicit title wins over the flags. If both flags are true, the tag-group wording is
        // used because it is tested first.
        if (!CommonObjects.testEmpty(dialogTitle)) {
            tvDialogTitle.setText(dialogTitle);
        } else {
            if (isAddTagGroup) {
                tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_create_new_tag_group));
            } else if (isTagCategory) {
                tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_create_new_category));
            } else {
                tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_create_new_tag));
            }
        }
        btnPositive.setText(ca.getResourceString(R.string.btn_product_owner_create));

        // An empty prefilled name means create mode. A non-empty one switches to update mode and
        // overwrites the title and button text chosen just above.
        if (CommonObjects.testEmpty(preFilledTagName)) {
            preFilledTagName = "";
        } else {
            if (!CommonObjects.testEmpty(dialogTitle)) {
                tvDialogTitle.setText(dialogTitle);
            } else {
                if (isAddTagGroup) {
                    tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_update_tag_group));
                } else if (isTagCategory) {
                    tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_update_category));
                } else {
                    tvDialogTitle.setText(ca.getResourceString(R.string.btn_product_owner_update_tag));
                }
            }

            btnPositive.setText(ca.getResourceString(R.string.btn_product_owner_update));
        }

        // Clearing and then appending leaves the cursor after the prefilled text rather than
        // before it.
        etTagName.setText("");
        etTagName.append(preFilledTagName);

        // Posted on the field with a 100 ms delay instead of being called directly, so the
        // keyboard request runs after onViewCreated has returned.
        etTagName.postDelayed(() -> {
            ca.showKeyboard(etTagName, mBaseActivity.get());
        }, 100);

    }

    /**
     * Trims and lower-cases both sides before comparing. With "Design" prefilled, typing " design
     * " is rejected as unchanged, while "Designs" passes; an empty field always fails.
     */
    private boolean performFormValidation() {
        final String tagName = CommonObjects.getEditTextValue(etTagName);
        final boolean isFormValid = !CommonObjects.testEmpty(tagName);
        return isFormValid
                && !preFilledTagName.trim().toLowerCase().equals(tagName.trim().toLowerCase());
    }

    /**
     * Starts from disabled at half opacity and only switches to enabled and fully opaque when both
     * conditions hold, so every call resets the button state.
     */
    private void toggleViewsEnable(boolean isNetworkConnected) {
        btnPositive.setEnabled(false);
        btnPositive.setAlpha(0.5f);
        if (isNetworkConnected && performFormValidation()) {
            btnPositive.setEnabled(true);
            btnPositive.setAlpha(1f);
        }
    }

    /**
     * Reached through the TextWatcher in the binding on each edit; it reads the activity's network
     * flag as it stands at that moment.
     */
    @OnTextChanged(R.id.etTagName)
    void onTextChanged(CharSequence s) {
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Removes the window's own title bar, since the layout supplies its own title view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        Window window = requireDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Set the width of the dialog proportional to 95% of the screen width
        window.setLayout((int) (size.x * 0.95), LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
        // Call super onResume after sizing
        super.onResume();

        // Rechecks the button after resuming, so a change in connectivity while paused is
        // reflected.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    /**
     * Close and Cancel dismiss without calling the listener. Positive passes the current field
     * text to the listener and then dismisses.
     */
    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnPositive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.btnCancel:
                requireDialog().dismiss();
                break;
            case R.id.btnPositive:
                editTagNameListener.onEditGroupNameSuccess(CommonObjects.getEditTextValue(etTagName));
                requireDialog().dismiss();
                break;
        }
    }


    /**
     * A single callback that receives the name as read by CommonObjects.getEditTextValue.
     */
    public interface EditTagNameListener {
        void onEditGroupNameSuccess(String name);
    }
}
