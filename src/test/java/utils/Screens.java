package utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.core.platform.BaseActivity;

import org.robolectric.Robolectric;

import me.yokeyword.fragmentation.ISupportFragment;

/** A plain screen of the app's own base class that shows one tab fragment, as the main tabs do, and looks up what it shows. */
public final class Screens {

    /** The host: the app's BaseActivity with no layout of its own, the fragment filling its content. */
    public static class Host extends BaseActivity {
        @Override public int layoutId() {
            return -1;
        }
    }

    /** Starts a host showing the fragment and runs it up to its first frame. */
    public static Host show(ISupportFragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.loadRootFragment(android.R.id.content, fragment);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return host;
    }

    /** The shown text view whose text contains the words, or null. */
    public static TextView text(Activity screen, String words) {
        return text(screen.getWindow().getDecorView(), words);
    }

    public static TextView text(View view, String words) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(words)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the view shows, one a line, its hidden parts left out. */
    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Whether the latest dialog is showing and says the words. */
    public static boolean dialogSays(String words) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView(), words) != null;
    }

    /** The list row a view stands in. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A finger lifted off the view (the app sends some things on touch up, not on click). */
    public static void touchUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private Screens() {
    }
}
