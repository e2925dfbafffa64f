// Stands in for material-dialogs 0.9.6.0's MaterialDialog and its Builder (the library is built on
// the old support library, so it can't load in this androidx app): an AppCompat AlertDialog with a
// title, a message or a list of items, and positive/negative buttons, each text in its set colour.
// The positive button calls ButtonCallback.onPositive and onPositive, then dismisses the dialog (the
// negative one cancels it), then calls onAny; an item dismisses the dialog, then calls the
// ListCallback with its view, index and text. autoDismiss(false) leaves dismissing to the callbacks.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Only the positive and negative buttons exist here, with no neutral button. On a button press
 * only onPositive, onAny and ButtonCallback.onPositive are called, with none of the library's
 * onNegative or onNeutral hooks. Custom views, input fields and progress dialogs are not offered.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** Older callback form: a subclass overrides what it needs. */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }
    }

    private final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setTitle(colored(builder.title, builder.titleColor));
        if (builder.content != null)
            setMessage(colored(builder.content, builder.contentColor));
        if (builder.positiveText != null)
            setButton(BUTTON_POSITIVE, builder.positiveText, (OnClickListener) null);
        if (builder.negativeText != null)
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.autoDismiss)
                    dismiss();
                if (builder.listCallback != null)
                    builder.listCallback.onSelection(this, view, position, builder.items[position]);
            });
            setView(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the buttons exist only now; their own listeners replace AlertDialog's, which always dismiss
        setUpButton(BUTTON_POSITIVE, DialogAction.POSITIVE, builder.positiveColor);
        setUpButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, builder.negativeColor);
    }

    private void setUpButton(int whichButton, DialogAction action, Integer color) {
        Button button = getButton(whichButton);
        if (button == null)
            return;
        if (color != null)
            button.setTextColor(color);
        button.setOnClickListener(v -> onButton(action));
    }

    private void onButton(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.callback != null)
                builder.callback.onPositive(this);
            if (builder.onPositiveCallback != null)
                builder.onPositiveCallback.onClick(this, action);
            if (builder.autoDismiss)
                dismiss();
        } else if (builder.autoDismiss) {
            cancel();
        }
        if (builder.onAnyCallback != null)
            builder.onAnyCallback.onClick(this, action);
    }

    private static CharSequence colored(CharSequence text, Integer color) {
        if (text == null || color == null)
            return text;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected Integer titleColor;
        protected Integer contentColor;
        protected Integer positiveColor;
        protected Integer negativeColor;
        protected CharSequence[] items;
        protected ListCallback listCallback;
        protected ButtonCallback callback;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onAnyCallback;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder callback(@NonNull ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onAny(@NonNull SingleButtonCallback callback) {
            this.onAnyCallback = callback;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
