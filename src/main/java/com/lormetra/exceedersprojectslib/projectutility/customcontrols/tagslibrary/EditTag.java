/*
 * Keeps a list of tag strings alongside one TextView per tag in a wrapping flex row, with the
 * input field always the last child. Pressing done in the field trims the text and adds a tag if
 * the add callback allows it. Tapping a tag while editable removes it and tells the delete
 * callback. setTagList and removeAllTag rebuild or clear the list and the views together.
 */
package com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags in a wrapping row, ended by a text field where a new tag is typed; while editable, tapping a tag deletes it.
 */
public class EditTag extends FlexboxLayout {

    public interface TagAddCallback {
        boolean onTagAdd(String tag);
    }

    public interface TagDeletedCallback {
        void onTagDelete(String tag);
    }

    /**
     * Mirrors the tag views in order, so the list and the views must change together.
     */
    private final List<String> tags = new ArrayList<>();
    private final AutoCompleteTextView input;
    private boolean editable = true;
    private TagAddCallback tagAddCallback;
    private TagDeletedCallback tagDeletedCallback;

    public EditTag(Context context) {
        this(context, null);
    }

    public EditTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        input = new AutoCompleteTextView(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(this::onEditorAction);
        addView(input);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String tag = input.getText().toString().trim();
            // Blank input is ignored. Without a callback every non-blank tag is accepted, and a
            // callback returning false leaves the text in the field.
            if (tag.length() > 0 && (tagAddCallback == null || tagAddCallback.onTagAdd(tag))) {
                addTag(tag);
                input.getText().clear();
            }
            // Returns true for done even when nothing was added, consuming the action.
            return true;
        }
        return false;
    }

    public AutoCompleteTextView GetTextView() {
        return input;
    }

    public void setTagList(List<String> list) {
        // Clears without notifying, so replacing the list fires no delete callbacks; addTag also
        // accepts duplicates.
        removeAllTag(false);
        if (list != null) {
            for (String tag : list) {
                addTag(tag);
            }
        }
    }

    public List<String> getTagList() {
        return new ArrayList<>(tags);
    }

    public void addTag(String tag) {
        tags.add(tag);
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(tag);
        view.setOnClickListener(this::onTagClicked);
        // Inserts before the last child so the input field stays at the end.
        addView(view, getChildCount() - 1);
    }

    private void onTagClicked(View view) {
        if (!editable) {
            return;
        }
        String tag = ((TextView) view).getText().toString();
        tags.remove(tag);
        removeView(view);
        if (tagDeletedCallback != null) {
            tagDeletedCallback.onTagDelete(tag);
        }
    }

    /**
     * Removes every tag; with notify, the deleted callback hears of each.
     */
    public void removeAllTag(boolean notify) {
        List<String> removed = new ArrayList<>(tags);
        tags.clear();
        // Removes views from the front until only the input field, the last child, is left.
        while (getChildCount() > 1) {
            removeViewAt(0);
        }
        if (notify && tagDeletedCallback != null) {
            for (String tag : removed) {
                tagDeletedCallback.onTagDelete(tag);
            }
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Hiding the field blocks adding, and the flag separately blocks deleting by tap.
        input.setVisibility(editable ? VISIBLE : GONE);
    }

    public void setTagAddCallBack(TagAddCallback callback) {
        tagAddCallback = callback;
    }

    public void setTagDeletedCallback(TagDeletedCallback callback) {
        tagDeletedCallback = callback;
    }
}
