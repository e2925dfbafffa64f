/*
 * Collects a first and last name and enables the Next button only when both are filled in and the
 * network is connected. That state is recomputed when the view is created, on each edit of either
 * name field through the text binding, and on each observable update. Validation writes both names
 * into the UserConfig singleton as it runs, so the stored names follow the latest valid input.
 * Next opens the phone-number screen.
 */
package com.belralor.lormetra.features.auth.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.platform.BaseBackFragment;

import java.util.Observable;

public class EnterYourNameFragment extends BaseBackFragment {
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etFirstName)
    EditText etFirstName;

    @BindView(R.id.etLastName)
    EditText etLastName;

    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    public int layoutId() {
        return R.layout.fragment_enter_your_name;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initObjects();
    }

    private void initViews() {
        initToolbarNav(toolbar);
        mBaseActivity.setupKeyboardHideListener(llParent);
        // The initial button state is set here, before the user has typed anything.
        toggleViewsEnable(isNetworkConnected());
    }

    @OnClick({R.id.btnNext})
    protected void onClickListener(View view) {
        // Only btnNext is wired to this handler, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.btnNext:
                start(new EnterYourNumberFragment());
                break;
        }
    }

    private void initObjects() {

    }

    /**
     * Returns false if either name is empty, as testEmpty judges it. Otherwise it stores both
     * names in UserConfig before returning true, so every passing check overwrites the stored
     * names.
     */
    private boolean requiredFormValidation() {
        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etFirstName)) || CommonObjects.testEmpty(CommonObjects.getEditTextValue(etLastName))) {
            return false;
        }else {
            UserConfig.getInstance().setFirstName(CommonObjects.getEditTextValue(etFirstName));
            UserConfig.getInstance().setLastName(CommonObjects.getEditTextValue(etLastName));
        }

        return true;
    }

    @OnTextChanged({R.id.etFirstName,R.id.etLastName})
    void onTextChanged(CharSequence text) {
        toggleViewsEnable(isNetworkConnected());
    }

    private void toggleViewsEnable(boolean isConnected) {
        // The button is first disabled and dimmed, so the early return below leaves it off.
        // Offline, validation never runs, and no names are stored.
        btnNext.setEnabled(false);
        btnNext.setAlpha(0.5f);

        if (!isConnected) return;

        if (requiredFormValidation()) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1.0f);
        }
    }

    /**
     * Recomputes the button on each notification passed to the base class, using the current
     * connectivity.
     */
    @Override
    public void update(Observable observable, Object object) {
        super.update(observable, object);
        toggleViewsEnable(isNetworkConnected());
    }
}
