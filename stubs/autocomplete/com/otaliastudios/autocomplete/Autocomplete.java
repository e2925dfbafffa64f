// Stands in for otaliastudios autocomplete's Autocomplete: watches an EditText and, while the policy
// says a query is being typed, shows the presenter's view in a popup under it, filtered by the
// query; a picked item goes to the callback.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class Autocomplete<T> implements TextWatcher {
    private final EditText source;
    private final AutocompletePolicy policy;
    @SuppressWarnings("rawtypes")
    private final AutocompletePresenter presenter;
    @SuppressWarnings("rawtypes")
    private final AutocompleteCallback callback;
    private final PopupWindow popup;
    private boolean blockWatcher;

    @SuppressWarnings("unchecked")
    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        policy = builder.policy;
        presenter = builder.presenter;
        callback = builder.callback;
        popup = new PopupWindow(source.getContext());
        popup.setElevation(builder.elevation);
        popup.setBackgroundDrawable(builder.background);
        popup.setOutsideTouchable(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(() -> {
            policy.onDismiss(source.getText());
            presenter.onViewHidden();
            if (callback != null) callback.onPopupVisibilityChanged(false);
        });
        presenter.registerClickProvider(item -> {
            boolean close = true;
            if (callback != null) {
                blockWatcher = true;
                close = callback.onPopupItemClicked(source.getText(), item);
                blockWatcher = false;
            }
            if (close) dismissPopup();
        });
        source.addTextChangedListener(this);
    }

    public static <T> Builder<T> on(@NonNull EditText source) {
        return new Builder<>(source);
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    public void showPopup(@NonNull CharSequence query) {
        if (!popup.isShowing()) {
            View view = presenter.getView();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            AutocompletePresenter.PopupDimensions dims = presenter.getPopupDimensions();
            popup.setContentView(view);
            // The popup width and height come only from width and height here, and maxWidth and
            // maxHeight are ignored; the library's popup also caps its size by those two limits.
            popup.setWidth(dims.width == ViewGroup.LayoutParams.MATCH_PARENT ? source.getWidth() : dims.width);
            popup.setHeight(dims.height);
            if (source.getWindowToken() != null) popup.showAsDropDown(source, 0, 0, Gravity.START);
            presenter.onViewShown();
            if (callback != null) callback.onPopupVisibilityChanged(true);
        }
        presenter.onQuery(query);
    }

    public void dismissPopup() {
        if (popup.isShowing()) popup.dismiss(); else policy.onDismiss(source.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (blockWatcher) return;
        int cursor = source.getSelectionEnd();
        if (popup.isShowing()) {
            if (policy.shouldDismissPopup(s, cursor)) dismissPopup();
            else presenter.onQuery(policy.getQuery(s));
        } else if (policy.shouldShowPopup(s, cursor)) {
            showPopup(policy.getQuery(s));
        }
    }

    public static class Builder<T> {
        private final EditText source;
        private float elevation;
        private Drawable background;
        private AutocompletePolicy policy = new CharPolicy('@');
        @SuppressWarnings("rawtypes")
        private AutocompletePresenter presenter;
        @SuppressWarnings("rawtypes")
        private AutocompleteCallback callback;

        private Builder(EditText source) {
            this.source = source;
        }

        /** Popup elevation in pixels. */
        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<?> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<?> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            if (presenter == null) throw new IllegalStateException("Autocomplete needs a presenter");
            return new Autocomplete<>(this);
        }
    }
}
