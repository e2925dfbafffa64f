/*
 * A RecyclerView that hides the soft keyboard whenever the list scrolls vertically in either
 * direction. Only the constructors taking attributes register the scroll listener; the
 * one-argument constructor keeps the context but installs nothing.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecycleView extends RecyclerView {

    /**
     * Kept to look up the input method service when hiding the keyboard.
     */
    private Context context;

    public CustomRecycleView(Context context) {
        super(context);
        this.context = context;
    }


    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        closeKeyboardOnScroll();
    }

    private void closeKeyboardOnScroll() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Any nonzero dy hides the keyboard, while dy 0, as in a purely horizontal
                    // scroll, does not. Exceptions from hiding are swallowed so scrolling
                    // continues.
                    if (dy > 0) {
                        hideKeyboard();
                    } else if (dy < 0) {
                        hideKeyboard();
                    }
                } catch (Exception e) {
                }


            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is null while the view is detached; flags 0 request no special hide
        // behavior.
        inputMethodManager.hideSoftInputFromWindow((null == getWindowToken()) ? null : getWindowToken(), 0);

    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        closeKeyboardOnScroll();
    }

}
