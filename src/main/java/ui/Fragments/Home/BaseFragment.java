/*
 * Shared base for the app's screen fragments. It forwards toolbar changes to the hosting
 * VacancyMainActivity and runs fragment transactions, either against the activity's content_main
 * container or against this fragment's child manager. It also shows simple alert dialogs and shows
 * or hides the soft keyboard. The listener and state fields are plain public slots that callers
 * fill through the setters; this class never calls them itself. Every toolbar helper, and every
 * transaction helper except addChildFragment, dereferences getActivity(), so these must run while
 * the fragment is attached to a VacancyMainActivity.
 */
package ui.Fragments.Home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.landalin.vacancies.R;

import interfaces.DialogListener;
import interfaces.FragmentReloadListener;
import interfaces.FragmentStates;
import interfaces.InterviewsListener;
import interfaces.OnBackPressed;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import ui.CustomDialogs.AlertDailog;
import ui.activities.VacancyMainActivity;

import utils.Util;

public class BaseFragment extends Fragment implements OnBackPressed {

    /**
     * Holds the dialog from the latest showAlert call. Its button callbacks read this field at
     * click time, so they dismiss whichever dialog was stored last.
     */
    AlertDailog alertDailog;

    /**
     * Set by field injection through BaseFragment_MembersInjector. Nothing in this class injects
     * it, so it stays null until a component injects this instance.
     */
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    public InterviewsListener interviewsListener;

    public FragmentReloadListener fragmentReloadListener;

    public FragmentStates fragmentStates;

    private boolean allowClick = true;

    /**
     * Resolves a color resource id to an ARGB int through the host activity, so the fragment must
     * be attached.
     */
    public int getColor(int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Options menus are off by default; a subclass that wants one, as HomeFragment does, turns
        // it back on in its own onCreateView.
        setHasOptionsMenu(false);
        // The base Fragment creates no view here, so subclasses override this method to inflate
        // their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    /**
     * Casts the host to VacancyMainActivity; any other host activity makes this and the other
     * toolbar helpers throw ClassCastException.
     */
    public void changeToolBarCorner(int color) {
        ((VacancyMainActivity) getActivity()).changeToolbarCornerColor(color);
    }

    /**
     * Copies this fragment's root background color onto the toolbar corner so both show the same
     * color.
     */
    private void setToolbarCorner() {
        View v = getView(); // the one that was returned from the onCreateView of the fragment
        // The view is null before onCreateView returns one or after it is destroyed, and nothing
        // happens then.
        if (v != null) {
            Drawable d = v.getBackground();

            if (d instanceof ColorDrawable) // only a plain color background is passed on to the toolbar corner
            {
                int color = ((ColorDrawable) d).getColor();
                ((VacancyMainActivity) getActivity()).changeToolbarCornerColor(color);
            }
        }
    }

    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called with false on every activity creation. The base hook below is empty, so any
        // toolbar effect comes from a subclass override.
        enablePralexToolBar(false);

    }

    public void enablePralexToolBar(boolean enable)
    {

    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so a subclass that enables the menu in onCreateView wins over
        // this false.
        setHasOptionsMenu(false);

    }

    public void setInterviewsListener(InterviewsListener eventListener) {
        this.interviewsListener = eventListener;
    }

    public void setFragmentReloadListener(FragmentReloadListener eventListener) {
        this.fragmentReloadListener = eventListener;
    }

    /**
     * Empty default for the OnBackPressed contract; subclasses override it with their own back
     * handling.
     */
    public void onBackPressed() {

    }

    public void setTitle(String title) {
        ((VacancyMainActivity) getActivity()).setToolBarTitle(title);
    }

    public void enableBackButton(boolean enable) {
        ((VacancyMainActivity) getActivity()).enableBackButton(enable);
    }

    public void showUnauthrized(Activity act) {
        // Kept in a local that shadows the field, so the alertDailog field and showAlert's dismiss
        // logic are untouched. Both button callbacks are empty, so this listener takes no action
        // on either button.
        AlertDailog alertDailog = new AlertDailog(act, getString(R.string.unaurized), getString(R.string.unaurized_msg), new DialogListener() {
            @Override
            public void onPositiveClicked() {

            }

            @Override
            public void onNegativeClicked() {
            }
        });
        alertDailog.show();
    }

    public void showAlert(Activity act, String title, String desc) {
        // The anonymous listener is created before the assignment completes, which is why it reads
        // the field and null-checks it rather than capturing a local.
        alertDailog = new AlertDailog(act, title, desc, new DialogListener() {
            @Override
            public void onPositiveClicked() {
                if (alertDailog != null) {
                    alertDailog.dismiss();
                }
            }

            @Override
            public void onNegativeClicked() {

                if (alertDailog != null) {
                    alertDailog.dismiss();
                }
            }
        });
        alertDailog.show();
    }

    /**
     * Swaps whatever sits in containerId for the fragment, with no animation. A non-null bundle
     * becomes its arguments, and b decides whether the swap is pushed on the back stack under the
     * name id so that Back can undo it.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, boolean b, String id, int containerId) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        fragmentTransaction.replace(containerId, fragment);
        if (b) {
            fragmentTransaction.addToBackStack(id);
        }
        // commit() schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if the activity has already saved its state.
        fragmentTransaction.commit();


    }

    /**
     * Same as the container overload, but it always targets content_main and adds enter, exit and
     * pop animations.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, boolean b, String id) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        fragmentTransaction.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);

        fragmentTransaction.replace(R.id.content_main, fragment);
        if (b) {
            fragmentTransaction.addToBackStack(id);
        }
        fragmentTransaction.commit();


    }


    /**
     * Replaces content_main with slide-up and slide-down animations. No arguments are set here, so
     * the caller must set them beforehand.
     */
    public void replaceFragmentWithPopupAnim(Fragment fragment, boolean b, String id) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.frag_enter_slide_up, R.anim.frag_exit_slide_down, R.anim.pop_slide_exit, R.anim.pop_slide_enter);
        fragmentTransaction.replace(R.id.content_main, fragment);
        if (b) {
            fragmentTransaction.addToBackStack(id);
        }
        fragmentTransaction.commit();


    }


    /**
     * Adds rather than replaces, so the current fragment stays underneath. id serves as both the
     * fragment tag and the back-stack name, which lets the else branch find a fragment again by
     * the top entry's name.
     */
    public void addFragment(Fragment fragment, boolean b, String id, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);


        if (!fragment.isAdded()) {
            fragmentTransaction.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);

            fragmentTransaction.add(R.id.content_main, fragment, id);

        } else {
            // re-show the fragment on top of the back stack
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Example: with entries A then B on the back stack, the count is 2 and index 1
                // gives B. findFragmentByTag("B") succeeds only because B was added with the same
                // string as tag and back-stack name.
                String tag = getActivity().getSupportFragmentManager().getBackStackEntryAt(getActivity().
                        getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

                Fragment shownFragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                shownFragment.setArguments(bundle);

                // show() only reveals a hidden fragment; it goes into the same transaction as the
                // optional back-stack entry below.
                fragmentTransaction.show(shownFragment);

            }

        }

        if (b) {
            fragmentTransaction.addToBackStack(id);
        }
        fragmentTransaction.commit();


    }

    /**
     * Mirror of addFragment on this fragment's child manager, so content_main is looked up inside
     * this fragment's own view and the back stack belongs to this fragment.
     */
    public void addChildFragment(Fragment fragment, boolean b, String id, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragment.setArguments(bundle);

        if (!fragment.isAdded()) {
            fragmentTransaction.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);
            fragmentTransaction.add(R.id.content_main, fragment, id);
        } else {
            // re-show the child fragment on top of the back stack
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                String tag = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().
                        getBackStackEntryCount() - 1).getName();

                Fragment shownFragment = getChildFragmentManager().findFragmentByTag(tag);
                shownFragment.setArguments(bundle);

                fragmentTransaction.show(shownFragment);

            }

        }

        if (b) {
            fragmentTransaction.addToBackStack(id);
        }
        fragmentTransaction.commit();


    }

    public void replaceFragment(Fragment fragment, boolean b, String id) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        // English uses the enter-from-left and exit-to-right pair; any other language uses the
        // mirrored pair.
        if (Util.isEnglishLanguage()) {
            fragmentTransaction.setCustomAnimations(R.anim.frag_enter_from_left, R.anim.frag_exit_from_right, R.anim.pop_enter, R.anim.pop_exit);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.frag_enter_from_right, R.anim.frag_exit_from_left, R.anim.pop_enter, R.anim.frag_exit_from_left);

        }

        // No tag is given, so fragments placed here can't be found later with findFragmentByTag.
        fragmentTransaction.replace(R.id.content_main, fragment);


        if (b) {
            fragmentTransaction.addToBackStack(id);
        }

        fragmentTransaction.commit();


    }

    /**
     * Hides the keyboard for the focused view. If nothing has focus, getCurrentFocus returns null,
     * and the resulting exception is caught and printed, so the call changes nothing.
     */
    public void closeKeyboard() {
        try {
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as above, but it uses the given activity, so it works even when this fragment is
     * detached.
     */
    public void closeKeyboard(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the given view's window token, so the keyboard is hidden even when that view no longer
     * holds focus; any view works, not only an EditText.
     */
    public void closeKeyboard(View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the closeKeyboard overloads, there is no try block: a null view throws, while a
     * detached fragment does nothing.
     */
    public void hideKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showInputMethod() {

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        // When the keyboard is hidden this shows it. When it is showing, HIDE_IMPLICIT_ONLY limits
        // hiding to a keyboard that was not shown explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public void setSoftInputNothing() {
        // Changes the activity's window, not just this fragment, so the mode stays for every later
        // fragment until something resets it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void showSoftKeyboardForView(final View view) {

        // Posting defers the request to the view's message queue, so it runs after the current
        // layout pass.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public FragmentStates getFragmentStates() {
        return fragmentStates;
    }

    public void setFragmentStates(FragmentStates fragmentStates) {
        this.fragmentStates = fragmentStates;
    }

}
