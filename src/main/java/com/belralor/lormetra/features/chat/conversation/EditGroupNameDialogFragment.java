/*
 * Shows a dialog for renaming a group: it pre-fills the current name and enables Done only while
 * the network is connected and the typed name is non-empty and different from the old name.
 * Pressing Done passes the typed text to an EditGroupNameListener and closes the dialog. The
 * parent activity comes from the factory constructor, or from onAttach when the system recreates
 * the fragment. The pre-filled name is kept in the saved state, but the listener is not.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageButton;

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

public class EditGroupNameDialogFragment extends DialogFragment {

    @BindView(R.id.iplGroupName)
    TextInputLayout iplGroupName;
    @BindView(R.id.etGroupName)
    TextInputEditText etGroupName;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnClose)
    ImageButton btnClose;


    /**
     * A weak reference so that the dialog does not keep its activity in memory. It supplies
     * isNetworkConnected for the Done-button check.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    private CommonActions commonActions;
    private String preFilledGroupName;

    /**
     * Set only through the setter, so it is null after system recreation.
     */
    private EditGroupNameListener editGroupNameListener;

    /**
     * Constructor used by the system when it recreates the fragment.
     */
    public EditGroupNameDialogFragment() {
    }

    /**
     * Constructs a new instance of the Edit GroupName Fragment.
     *
     * @param parent parent activity
     */
    public EditGroupNameDialogFragment(BaseActivity parent, String preFilledGroupName) {
        // Dereferences the activity immediately, so parent must not be null.
        this.mBaseActivity = new WeakReference<>(parent);
        commonActions = mBaseActivity.get().ca;
        this.preFilledGroupName = preFilledGroupName;
    }

    public void setEditGroupNameListener(EditGroupNameListener editGroupNameListener) {
        this.editGroupNameListener = editGroupNameListener;
    }

    public static EditGroupNameDialogFragment newInstance(BaseActivity parent, String preFilledGroupName) {
        return new EditGroupNameDialogFragment(parent, preFilledGroupName);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs only when the factory constructor did not set the activity, which is the case for a
        // fragment recreated through the no-argument constructor.
        if (mBaseActivity == null && context instanceof BaseActivity) {
            mBaseActivity = new WeakReference<>((BaseActivity) context);
            commonActions = mBaseActivity.get().ca;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, this falls back to the current value rather than null.
            preFilledGroupName = savedInstanceState.getString("preFilledGroupName", preFilledGroupName);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("preFilledGroupName", preFilledGroupName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_edit_group_name, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // set pre-filled
        if(CommonObjects.testEmpty(preFilledGroupName)){
            preFilledGroupName = "";
        }
        // Clearing the text and then appending leaves the cursor after the name. Both calls fire
        // onTextChanged, which sets the Done state straight away.
        etGroupName.setText("");
        etGroupName.append(preFilledGroupName);
    }

    /**
     * Method to perform form validation.
     */
    private boolean performFormValidation() {
        boolean isFormValid = true;

        String currentGrpName = CommonObjects.getEditTextValue(etGroupName);
        // Comparison ignores case and surrounding spaces. With pre-filled "Team", typing " team "
        // is invalid, "Team A" is valid, and an empty field is invalid.
        if (CommonObjects.testEmpty(currentGrpName) || preFilledGroupName.trim().toLowerCase().equals(currentGrpName.trim().toLowerCase())) {
            isFormValid = false;
        }
        return isFormValid;
    }

    //      region -------------------------------------> View Helpers

    /**
     * Method to enable or disable views.
     *
     * @param enabled value to enable or disable the views
     */
    private void toggleViewsEnable(boolean enabled) {
        // Done starts disabled and is enabled only when both conditions hold, so it always stays
        // disabled while offline.
        btnDone.setEnabled(false);
        btnDone.setAlpha(0.5F);

        if (enabled && performFormValidation()) {
            btnDone.setEnabled(true);
            btnDone.setAlpha(1.0F);
        }
    }

    //      endregion

    //      region -------------------------------------> Click Handlers

    @OnTextChanged(R.id.etGroupName)
    void onTextChanged(CharSequence text) {
        // Reads the activity's connectivity flag at the moment of each edit, so the Done state
        // follows both the text and the network.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A window feature must be requested before the dialog's content is set, so the request is
        // made while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onResume() {
        // Sizes the dialog to 95% of the display width; for example, a width of 1080 px gives 1026
        // px. The height wraps the content.
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;

        window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);

        super.onResume();

        // Re-checks on every resume, so a connectivity change while the dialog was hidden updates
        // the Done state.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    @OnClick({R.id.btnCancel, R.id.btnClose, R.id.btnDone})
    public void onClick(View view) {
        int id = view.getId();
        // Cancel and the close icon only dismiss the dialog, without calling the listener.
        if (id == R.id.btnCancel || id == R.id.btnClose) {
            getDialog().dismiss();
        } else if (id == R.id.btnDone) {
            // A dialog recreated by the system has no listener, so Done then only closes it.
            if (editGroupNameListener != null) {
                editGroupNameListener.onEditGroupNameSuccess(CommonObjects.getEditTextValue(etGroupName));
            }
            getDialog().dismiss();
        }
    }

    /**
     * Receives the text read through CommonObjects.getEditTextValue at the moment Done is pressed.
     */
    public interface EditGroupNameListener {
        void onEditGroupNameSuccess(String value);
    }

    //      endregion
}
