/*
 * Turns a tap on one of three buttons into either a plain dismissal or a launch of
 * AuthenticatorActivity. The host builds the dialog with newInstance and may set the pending
 * action with setRequiresLoginAction before showing it. onClick copies that action, plus a flag
 * telling sign-in apart from account creation, into the intent's extras. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.belralor.lormetra.features.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.databinding.DialogFragmentAuthenticationOptionsBinding;

import javax.inject.Inject;

/**
 * Asks a guest who tried an action that needs an account to sign in or create one; the action is
 * handed to AuthenticatorActivity, which carries it on after sign-in. Skip closes the dialog.
 */
public class AuthenticationDialogFragment extends DialogFragment implements View.OnClickListener {

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * This is held only in memory, so after the fragment is recreated it is null and onClick falls
     * back to requireContext().
     */
    private BaseActivity mBaseActivity;
    /**
     * Stays DEFAULT unless setRequiresLoginAction is called. It lives only in this field.
     */
    private RequiresLoginAction requiresLoginAction = RequiresLoginAction.DEFAULT;
    private DialogFragmentAuthenticationOptionsBinding binding;

    public static AuthenticationDialogFragment newInstance(BaseActivity baseActivity) {
        AuthenticationDialogFragment fragment = new AuthenticationDialogFragment();
        fragment.mBaseActivity = baseActivity;
        return fragment;
    }

    public void setRequiresLoginAction(RequiresLoginAction requiresLoginAction) {
        this.requiresLoginAction = requiresLoginAction;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentAuthenticationOptionsBinding.inflate(inflater, container, false);
        binding.btnSignInWithIdenedi.setOnClickListener(this);
        binding.btnCreateNewAccount.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (binding != null && view == binding.btnSkip) {
            dismiss();
            return;
        }
        // Any click other than Create new account counts as sign-in, including when the binding is
        // already gone. Sign in gives true; Create new account gives false.
        boolean isForSignIn = binding == null || view != binding.btnCreateNewAccount;
        Intent intent = AuthenticatorActivity.Companion.callingIntent(mBaseActivity != null ? mBaseActivity : requireContext());
        intent.putExtra(IdenediEnums.KEY_ACTION_WHICH_REQUIRES_LOGIN, requiresLoginAction);
        intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_SIGN_IN, isForSignIn);
        startActivity(intent);
        // Dismissed after the activity starts, so the dialog does not remain behind it.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment stops holding the destroyed view tree. This is why onClick
        // checks the binding for null.
        binding = null;
    }
}
