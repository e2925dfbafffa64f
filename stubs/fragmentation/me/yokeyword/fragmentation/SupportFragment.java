// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library), built on androidx
// FragmentManager: a screen that loads child screens into its own containers, starts sibling screens on
// its stack (each on the back stack, tagged with its class name), pops, finds screens by class, takes
// back presses and reports when it stops being visible to the user.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    /** Loads the root screen into a container of this screen's view, on the child back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack, allowAnimation);
    }

    /** Starts a screen in this screen's container, over this one. */
    public void start(ISupportFragment toFragment) {
        show(getParentFragmentManager(), getId(), toFragment);
    }

    /** Pops the stack down to the last screen of the given class (and that one too when included), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        if (!fm.isStateSaved()) {
            fm.popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
        show(fm, containerId, toFragment);
    }

    /** Pops this screen, then starts toFragment in its place. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        if (!fm.isStateSaved()) {
            fm.popBackStackImmediate();
        }
        show(fm, containerId, toFragment);
    }

    /** Pops the stack down to the last screen of the given class (and that one too when included). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getParentFragmentManager();
        if (!fm.isStateSaved()) {
            fm.popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }

    /** Pops the top screen of the stack this screen is on. */
    public void pop() {
        pop(getParentFragmentManager());
    }

    /** Pops the top screen of this screen's child stack. */
    public void popChild() {
        pop(getChildFragmentManager());
    }

    /** The screen of the given class on this screen's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getParentFragmentManager(), fragmentClass);
    }

    /** The screen of the given class on this screen's child stack, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called when the screen stops being visible to the user (paused, hidden, paged away, or its parent is). */
    public void onSupportInvisible() {
    }

    public void hideSoftInput() {
        View view = getView();
        if (_mActivity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = _mActivity.getCurrentFocus();
        imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if ((transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                && getActivity() instanceof SupportActivity) {
            Animation animation = ((SupportActivity) getActivity()).getFragmentAnimator()
                    .create(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter);
            if (animation != null) {
                return animation;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (!visible) {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    // The stack operations shared with SupportActivity.

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) toFragment, tag);
        if (allowAnimation) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds toFragment to the container and hides the screens shown there, on the back stack. */
    static void show(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId && f.isAdded() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.add(containerId, (Fragment) toFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (!fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    /** The top visible screen of fm, or null. */
    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    /** Offers a back press to the top visible screen of fm, its child screens first. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment f = top(fm);
        return f != null && f.isResumed()
                && (dispatchBackPressed(f.getChildFragmentManager()) || ((ISupportFragment) f).onBackPressedSupport());
    }
}
