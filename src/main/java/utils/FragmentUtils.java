/*
 * Swaps or stacks fragments in the R.id.content_main container, using one FragmentTransaction per
 * call. The replace methods remove whatever is shown there and insert the new fragment. The add
 * methods put the new fragment on top, and some of them also hide the current one. Each call can
 * attach arguments, set enter, exit and pop animations, and record a back stack entry under the
 * given name. It ends with commit, which runs the change later on the main thread rather than at
 * once.
 */
package utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landalin.vacancies.R;

public class FragmentUtils {
    public static void replaceFragmentWithoutAnimation(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name, Bundle bundle) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Arguments are attached before the fragment is placed, so it can read them when it is
        // created. A null bundle leaves it with null arguments.
        mFragment.setArguments(bundle);
        ft.replace(R.id.content_main, mFragment);
        if (addToBackStack) {
            // The name labels the back stack entry, so back navigation undoes this whole
            // transaction. With addToBackStack false, the change cannot be popped.
            ft.addToBackStack(name);
        }
        ft.commit();
    }

    public static void replaceFragmentWithAnimation(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Set the fragment view with the correct animation
        ft.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);
        ft.replace(R.id.content_main, mFragment);
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        // Finish the transition
        ft.commit();
    }

    public static void replaceFragmentWithAnimation(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name, Bundle bundle) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        mFragment.setArguments(bundle);
        // Animations apply only to operations added after setCustomAnimations, so this call must
        // stay before replace.
        ft.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);
        ft.replace(R.id.content_main, mFragment);
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        ft.commit();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name, Bundle bundle) {
        // Runs queued transactions first, so that isAdded and the lookups below see the effect of
        // earlier asynchronous commits.
        fragmentManager.executePendingTransactions();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment inStackFragment = fragmentManager.findFragmentByTag(name);
        Fragment visibleFragment = fragmentManager.findFragmentById(R.id.content_main);

        // A fragment that is already added is not added twice. In that case the call only records
        // a back stack entry, if asked to.
        if (!mFragment.isAdded()) {
            // Animation
            ft.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);

            Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_main);

            mFragment.setArguments(bundle);
            // The fragment is tagged with name, the same string used for the back stack entry, so
            // findFragmentByTag can later find it from that entry's name. Nothing is hidden in
            // this method, so the fragment already in the container stays shown.
            ft.add(R.id.content_main, mFragment, name);
        }
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        // Logged before commit, so the count does not include the entry this call may add.
        Log.v("number_", " " + fragmentManager.getBackStackEntryCount());
        ft.commit();
    }

    public static void addFragmentWithoutAnimation(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name, Bundle bundle) {
        fragmentManager.executePendingTransactions();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment inStackFragment = fragmentManager.findFragmentByTag(name);
        Fragment visibleFragment = fragmentManager.findFragmentById(R.id.content_main);
        // Add new fragment
        if (!mFragment.isAdded()) {
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_main);

            mFragment.setArguments(bundle);
            // The fragment currently in the container is hidden rather than removed, so it keeps
            // its state. It reappears when this transaction is popped, if the transaction was put
            // on the back stack.
            if (currentFragment != null && currentFragment != mFragment) {
                ft.hide(currentFragment);
            }

            ft.add(R.id.content_main, mFragment, name);
        }
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        Log.v("number_", " " + fragmentManager.getBackStackEntryCount());
        ft.commit();
    }


    public static void addFragment(Activity activity, FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name, Bundle bundle) {

        FragmentTransaction ft = fragmentManager.beginTransaction();
        mFragment.setArguments(bundle);

        if (!mFragment.isAdded()) {
            // Animation
            ft.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);

            Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_main);

            // Added without a tag, unlike in the other add methods.
            ft.add(R.id.content_main, mFragment);

            if (currentFragment != null && currentFragment != mFragment) {
                ft.hide(currentFragment);
            }
        } else {
            // For a fragment that is already added, this shows the fragment whose tag equals the
            // name of the top back stack entry. That lookup finds fragments whose tag and entry
            // name are equal, as addFragment and addFragmentWithoutAnimation make them. With an
            // empty back stack, nothing is shown.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
                if (currentFragment != null) {
                    ft.show(currentFragment);
                }
            }
        }
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        Log.v("number_", " " + fragmentManager.getBackStackEntryCount());
        ft.commit();

    }


    public static void replaceFragmentWithPopupAnim(FragmentManager fragmentManager, Fragment mFragment, boolean addToBackStack, String name) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Uses slide-up animations instead of the sideways ones; otherwise the steps match
        // replaceFragmentWithAnimation without arguments.
        ft.setCustomAnimations(R.anim.frag_enter_slide_up, R.anim.frag_exit_slide_down, R.anim.pop_slide_exit, R.anim.pop_slide_enter);
        ft.replace(R.id.content_main, mFragment);
        if (addToBackStack) {
            ft.addToBackStack(name);
        }
        ft.commit();
    }
}
