/*
 * Adds a hook to an EditText so a single registered KeyImeChange listener sees each key event
 * before the input method handles it, such as a back press while the soft keyboard is open.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {

    private KeyImeChange keyImeChangeListener;

    public CustomEditText(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Returning false leaves the event unconsumed, so normal input method and view handling
        // continues after the listener runs.
        return false;
    }

    /**
     * Used to handle the keyboard events.
     *
     */
    public interface KeyImeChange {

        public void onKeyIme(int keyCode, KeyEvent event);
    }

}
