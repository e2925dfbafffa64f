/*
 * Hosts the sign-up flow by showing EnterYourNameFragment in its own container and letting child
 * screens push sibling fragments through startBrotherFragment. The sign-in button leads to the
 * login screen that matches the app flavor, and back presses unwind child screens before leaving
 * this host.
 */
package com.belralor.lormetra.features.auth.signup;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.login.LoginFragment;
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil;

import me.yokeyword.fragmentation.SupportFragment;

public class SignUp2Fragment extends BaseMainFragment {

  @Override
  public int layoutId() {
    return R.layout.fragment_signup2;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // After a state restore the child may already exist, so it is loaded only when absent, which
    // avoids a second copy in the container.
    EnterYourNameFragment childFragment = findChildFragment(EnterYourNameFragment.class);
    if (childFragment == null) {
      loadRootFragment(R.id.container, new EnterYourNameFragment(), false, false);
    }
  }

  /**
   * Starts the fragment at this fragment's level, not inside the child container, so child screens
   * can navigate out of the sign-up host.
   */
  public void startBrotherFragment(SupportFragment fragment)
  {
    start(fragment);
  }

  @OnClick({R.id.btnSignIn})
  protected void onClickListener(View view) {
    switch (view.getId()) {
      case R.id.btnSignIn:
        // The flavor's login screen is started only if it is not already in the stack; otherwise,
        // for example when that login fragment already sits below this one, pop returns to it
        // instead of stacking a duplicate.
        if(findFragment(LoginFragmentBahrainConcil.class) == null && AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()) {
          start(new LoginFragmentBahrainConcil());
        }else if (!AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() && findFragment(LoginFragment.class) == null) {
          start(new LoginFragment());
        }else {
            pop();
        }
        break;
    }
  }

  @Override
  public boolean onBackPressedSupport() {
    // Back first pops the child stack, such as a later sign-up step, and falls through to the
    // default handling only when that stack is empty.
    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
      popChild();// 回退Fragment栈内回退
      return true;
    }
    return super.onBackPressedSupport();
  }
}
