package utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.lormetra.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app as a user runs it: it starts at the launcher, opens each screen the app starts, and presses only what a
 * screen shows: a control that is shown, has a size and carries a word (a text, a hint or a picture).
 */
public final class AsUser {
    private AsUser() {
    }

    /** The process starts as on a device (the manifest's init providers) and the launcher opens; gives the first screen it leads to. */
    public static Activity start() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a screen an earlier test's late answer asked for (its session-ended dialog) is not this run's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        try {
            return next(splash);
        } catch (AssertionError none) {
            // an earlier test's late 401 cancels every request in flight, the splash's too: its dialog offers Retry, which the user presses
            String retry = splash.getString(com.belralor.lormetra.R.string.dialog_btn_positive_retry);
            if (!Screens.dialogSays(retry)) throw none;
            pressText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), retry);
            return next(splash);
        }
    }

    /** Runs the main looper and its clock for this many milliseconds, and as long in real time, so the stand-in server's answers land. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // a loaded machine takes longer than a step's 20 ms: the clock still moves on by the whole time, as a screen's delays count it
        for (long clock = 0; clock < ms || System.currentTimeMillis() < end; clock += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Waits (up to 30 s) for the next screen that this one or the app starts, and opens it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        for (long giveUp = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < giveUp; ) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
                idle(300);
                return (T) opened;
            }
            idle(50);
        }
        throw new AssertionError("No screen opens from " + from.getClass().getSimpleName());
    }

    /** The screen has closed itself (once it has its result): Android hands its result to the screen under it that opened it, as on a device. */
    public static void back(Activity closed, Activity under) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; !closed.isFinishing() && System.currentTimeMillis() < giveUp; ) idle(50);
        assertTrue(closed.getClass().getSimpleName() + " has closed", closed.isFinishing());
        shadowOf(under).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle(300);
    }

    /** Leaves the app from its main screen with back, pressed twice as that screen asks before it closes. */
    public static void leave(Activity main) {
        main.onBackPressed();
        main.onBackPressed();
        assertTrue("the app is left", main.isFinishing());
    }

    /** The view of this id name that the screen shows, with a size. */
    public static View shown(Activity screen, String idName) {
        return shownIn(screen.getWindow().getDecorView(), idName);
    }

    /** The same within one part of a screen (a tab's page, a dialog's window), where an id may stand more than once. */
    public static View shownIn(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = shownOne(root, v -> v.getId() == id);
        return shown(view != null ? view : root.findViewById(id), idName);
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return at[0] < window.getWidth() && at[0] + view.getWidth() > 0 && at[1] < window.getHeight() && at[1] + view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The first view under root that is shown on the screen and matches (pagers hold twins of a view on their other pages, and a screen stacked over another in one activity hides the other's). */
    private static View shownOne(View root, java.util.function.Predicate<View> matches) {
        if (!root.isShown()) return null;
        if (matches.test(root) && onScreen(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownOne(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(View view, String name) {
        assertNotNull(name + " is on the screen", view);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size, not " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        // below the fold of a scrolling screen or list, the user scrolls to it first
        if (!onScreen(view)) view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue(name + " lies inside the window, on the screen the user sees", onScreen(view));
        return view;
    }

    /** Presses the control of this id name, once it is shown with a size and a word or picture on it. */
    public static void press(Activity screen, String idName) throws InterruptedException {
        press(shown(screen, idName), idName);
    }

    public static void pressIn(View root, String idName) throws InterruptedException {
        press(shownIn(root, idName), idName);
    }

    /** Presses the shown control that carries these words (the text itself or the row or button it stands in). */
    public static void pressText(Activity screen, String words) throws InterruptedException {
        pressText(screen.getWindow().getDecorView(), words);
    }

    public static void pressText(View root, String words) throws InterruptedException {
        View view = shownOne(root, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(words));
        if (view == null) view = Screens.text(root, words);
        assertNotNull("\"" + words + "\" is on the screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list view: the list takes the tap as a press on its item
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(shown(view, words));
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle(300);
                return;
            }
            view = (View) view.getParent();
        }
        press(shown(view, words), words);
    }

    private static void press(View view, String name) throws InterruptedException {
        assertTrue(name + " carries a word or a picture", carriesWord(view));
        assertTrue(name + " is enabled", view.isEnabled());
        if (view instanceof CompoundButton) ((CompoundButton) view).toggle();
        else view.performClick();
        View root = view.getRootView();
        idle(300);
        frames(root);
    }

    /** Draws the screen a few times as the clock runs, as a device does each frame: a pager's page change finishes as it is drawn. */
    private static void frames(View root) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 8; i++) {
            root.draw(canvas);
            idle(50);
        }
    }

    /** Presses the field of this id name and picks, from the drop-down list it then shows, the row that carries these words. */
    public static void choose(Activity screen, String idName, String words) throws InterruptedException {
        press(screen, idName);
        pick(idName, words);
    }

    /** The same in a dialog or sheet (its window's root view). */
    public static void chooseIn(View root, String idName, String words) throws InterruptedException {
        pressIn(root, idName);
        pick(idName, words);
    }

    private static void pick(String idName, String words) throws InterruptedException {
        android.widget.ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(idName + " shows its list", popup != null && popup.isShowing());
        android.widget.ListView list = popup.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Screens.text(row, words) != null) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                idle(300);
                return;
            }
        }
        throw new AssertionError("\"" + words + "\" is in the list of " + idName);
    }

    /** Presses More in the main tabs, scrolls its sheet's list (rows are made only as they show) to this entry and presses it. */
    public static void more(Activity main, String entry) throws InterruptedException {
        // the tabs come from the group's tab order, which the server may still be sending
        HttpWait.until(() -> Screens.text(main.findViewById(main.getResources().getIdentifier("bottomNavigation", "id", main.getPackageName())), "More") != null);
        pressText(shown(main, "bottomNavigation"), "More");
        android.app.Dialog sheet = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof com.belralor.lormetra.features.main.bottomsheet.BottomTabMenu) sheet = ((androidx.fragment.app.DialogFragment) f).getDialog();
        assertNotNull("More opens its sheet", sheet);
        View root = sheet.getWindow().getDecorView();
        android.widget.ListView list = (android.widget.ListView) shownIn(root, "expandableListView");
        for (int i = 0; i < list.getCount() && Screens.text(list, entry) == null; i++) {
            list.setSelection(i);
            idle(100);
        }
        pressText(root, entry);
    }

    /** Types into the field of this id name, once it is shown with a size and a hint or label. */
    public static void type(Activity screen, String idName, String text) throws InterruptedException {
        type(screen.getWindow().getDecorView(), idName, text);
    }

    public static void type(View root, String idName, String text) throws InterruptedException {
        EditText field = (EditText) shownIn(root, idName);
        assertTrue(idName + " has a hint or label", carriesWord(field));
        field.requestFocus();
        field.setText(text);
        idle(100);
    }

    private static boolean carriesWord(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) return true;
            for (Drawable d : text.getCompoundDrawables()) if (d != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        // a field inside a TextInputLayout shows the layout's hint as its label
        for (View up = view; view instanceof EditText && up.getParent() instanceof View; up = (View) up.getParent()) {
            if (up.getParent() instanceof TextInputLayout) return ((TextInputLayout) up.getParent()).getHint() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && carriesWord(child)) return true;
            }
        }
        return false;
    }
}
