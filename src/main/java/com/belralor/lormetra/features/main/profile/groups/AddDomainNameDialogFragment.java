/*
 * A dialog that takes one email domain name, enables its add button only while the text passes
 * CommonObjects.isDomainValid, and passes the lowercased text to a registered listener before
 * closing. The caller builds it with newInstance(activity), then sets the preset value and the
 * listener before showing it. A non-empty preset switches the button and heading to edit wording.
 * The activity is held weakly and its helper "ca" is read once in the constructor for string
 * lookups. An instance made through the no-argument constructor dismisses itself in onCreate.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

public class AddDomainNameDialogFragment extends DialogFragment {

    @BindView(R.id.etadddomain)
    TextInputEditText etadddomain;

    @BindView(R.id.ipldomainname)
    TextInputLayout ipldomainname;

    @BindView(R.id.btnadd)
    Button btnadd;

    @BindView(R.id.btnClose)
    ImageButton btnClose;

    @BindView(R.id.txtheading)
    AppCompatTextView txtheading;

    /**
     * Preset domain put in the field; when CommonObjects.testEmpty reports it empty the dialog
     * keeps its add wording, otherwise it shows edit wording.
     */
    String domainValue;

    /**
     * Must be set before the add button can be pressed, since onClick calls it directly.
     */
    private AddDomainNameListener addDomainNameListener;

    /**
     * Held weakly, so the dialog does not by itself keep the activity reachable; its null state is
     * what onCreate checks to spot an instance built without an activity.
     */
    private WeakReference<BaseActivity> mBaseActivity;

    private CommonActions commonActions;

    public AddDomainNameDialogFragment() {
    }

    public AddDomainNameDialogFragment(BaseActivity pBaseActivity) {
        mBaseActivity = new WeakReference<>(pBaseActivity);
        // The helper is read here, while the reference was just created and is certain to be live.
        commonActions = ((BaseActivity) mBaseActivity.get()).ca;
    }

    public void setAddDomainNameListener(AddDomainNameListener pAddDomainNameListener) {
        addDomainNameListener = pAddDomainNameListener;
    }

    public void setDomainValue(String domainValue) {
        this.domainValue = domainValue;
    }

    public static AddDomainNameDialogFragment newInstance(BaseActivity pBaseActivity) {
        return new AddDomainNameDialogFragment(pBaseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // A dialog restored by the system has no activity, domain or listener to work with.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_add_doamin_name, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Edit mode: only the labels change, and the same listener is called either way.
        if (!CommonObjects.testEmpty(domainValue)) {
            btnadd.setText(commonActions.getResourceString(R.string.update));
            txtheading.setText(commonActions.getResourceString(R.string.btn_group_edit_domain));
        }

        // setText runs before the watcher is attached, so the preset value is not validated and
        // the button starts disabled even for a valid preset until the user edits the text.
        etadddomain.setText(domainValue);
        btnadd.setEnabled(false);
        btnadd.setAlpha(0.5f);
        etadddomain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Revalidates the whole field on every change, not just the changed span.
                toggleViewsEnable(CommonObjects.isDomainValid(Objects.requireNonNull(etadddomain.getText()).toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Resets to disabled and half-opaque first, then restores full opacity only for valid text, so
     * each call leaves the button in one of exactly two states.
     */
    private void toggleViewsEnable(boolean isDomainValid) {
        btnadd.setEnabled(false);
        btnadd.setAlpha(0.5f);
        if (isDomainValid) {
            btnadd.setEnabled(true);
            btnadd.setAlpha(1.0f);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; a window feature has to be requested before content is added to
        // the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        Window window = requireDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;
        // Example: on a 1080-pixel-wide display the dialog is (int)(1080 * 0.95) = 1026 pixels
        // wide, with its height wrapping the content.
        window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragment_dialog_background));

        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @OnClick({R.id.btnClose, R.id.btnCancel, R.id.btnadd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
            case R.id.btnCancel:
                // Close and cancel dismiss without calling the listener.
                requireDialog().dismiss();
                break;
            case R.id.btnadd:
                // Locale.ROOT keeps the lowercasing independent of the device language;
                // "Example.COM" becomes "example.com".
                String domaiName = CommonObjects.getEditTextValue(etadddomain).toLowerCase(Locale.ROOT);
                this.addDomainNameListener.onAddDomainNameSuccess(domaiName);
                requireDialog().dismiss();
                break;
        }
    }

    public interface AddDomainNameListener {
        void onAddDomainNameSuccess(String domainName);
    }
}
