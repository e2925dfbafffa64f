package com.belralor.lormetra.features.main.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/**
 * The main tabs' pages and the dialogs a user meets on the profile part's screens: a tab's page (the pager keeps every
 * page, so a page's views are looked up in that page alone), the More sheet's profile button, the window of a dialog, a list dialog's row, and a screen's result handed back to the screen that started it, as Android does.
 */
public final class Pages {
    private Pages() {
    }

    /** The view of the main tabs' page that this fragment type shows. */
    public static View page(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("No " + type.getSimpleName() + " in the main tabs");
    }

    /** Presses this entry of the More tab's sheet. */
    public static void more(Activity main, String entry) throws InterruptedException {
        AsUser.more(main, entry);
        AsUser.idle(1000);
    }

    /** The profile page, opened from the More tab's sheet. */
    public static View profile(Activity main) throws InterruptedException {
        more(main, "Profile");
        return page(main, ProfileFragment.class);
    }

    /** The window of the newest shown dialog that says these words (a progress dialog may come and go above it). */
    public static View dialog(String words) throws InterruptedException {
        return opened(words).getWindow().getDecorView();
    }

    /** The newest shown dialog that says these words. */
    public static Dialog opened(String words) throws InterruptedException {
        HttpWait.until(() -> showing(words) != null);
        Dialog dialog = showing(words);
        assertNotNull("a dialog says \"" + words + "\"", dialog);
        return dialog;
    }

    private static Dialog showing(String words) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && Screens.text(dialog.getWindow().getDecorView(), words) != null) return dialog;
        }
        return null;
    }

    /** Presses the row of a list dialog (or a drop-down) that shows these words. */
    public static void pressRow(View root, String words) throws InterruptedException {
        View row = Screens.text(root, words);
        assertNotNull("\"" + words + "\" is listed", row);
        assertTrue("\"" + words + "\" is shown with a size", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.indexOfChild(row), list.getItemIdAtPosition(list.getPositionForView(row)));
        AsUser.idle(300);
    }

    /** Presses the shown button whose whole text is these words (a dialog's title may hold them too). */
    public static void pressButton(View root, String words) throws InterruptedException {
        View button = exactly(root, words);
        assertNotNull("a \"" + words + "\" button is shown", button);
        assertTrue(words + " is shown with a size", button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && button.isEnabled());
        button.performClick();
        AsUser.idle(300);
    }

    private static View exactly(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exactly(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen that finished hands its result back to the screen that started it. */
    public static void back(Activity finished, Activity to) throws InterruptedException {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AsUser.idle(1000);
    }
}
