/*
 * Turns a list of ItemTag settings into one TextView per tag and places them in a row inside a
 * LinearLayout container. The row is a FlowLayout when multi-line mode is on, otherwise a single
 * horizontal LinearLayout. attackToView must run first, since it stores the container that drawTag
 * fills. Changes to the tags or listeners show only after the next drawTag. A tap reaches either
 * the per-tag listener, with the tag's index, or the layout listener.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ui.CustomViews.FlowLayout;

/**
 * Lays a list of text tags (each with its colours, border, margins and checked state) into a
 * wrapping row inside a given container; a tap on a tag reports its index.
 */
public class TagLayout {

    public static final int NORMAL_TAG = 0;

    public interface OnTagItemClickListener {
        void onClick(TextView textView, int i);
    }

    private final Context context;
    /**
     * setListTag stores the caller's list itself and getTags returns it, so edits to its ItemTags
     * show on the next drawTag.
     */
    private ArrayList<ItemTag> tags = new ArrayList<>();
    /**
     * True picks the FlowLayout row; false picks a plain horizontal LinearLayout.
     */
    private boolean isMultiLines = true;
    /**
     * Set on the row, and on each tag when no per-tag listener is set.
     */
    private android.view.View.OnClickListener onLayoutClickListener;
    private OnTagItemClickListener onTagItemClick;
    /**
     * Null until attackToView; while null, drawTag returns without doing anything.
     */
    private LinearLayout container;
    /**
     * Starts as NORMAL_TAG and is replaced by each attackToView call.
     */
    private int tagType = NORMAL_TAG;
    /** The tag height in px; 0 lets each tag wrap its text. */
    public int tagHieght = 0;

    public TagLayout(Context context) {
        this.context = context;
    }

    public ArrayList<ItemTag> getTags() {
        return tags;
    }

    public void setListTag(ArrayList<ItemTag> tags) {
        // Null becomes an empty list, so drawTag then adds an empty row.
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    public void setIsMultiLines(boolean isMultiLines) {
        this.isMultiLines = isMultiLines;
    }

    public void setOnLayoutClickListener(android.view.View.OnClickListener listener) {
        this.onLayoutClickListener = listener;
    }

    public void setOnTagItemClick(OnTagItemClickListener onTagItemClick) {
        this.onTagItemClick = onTagItemClick;
    }

    /**
     * Replaces the container's content with this layout's tags.
     */
    public void attackToView(LinearLayout container, int tagType) {
        // The container has to be stored before drawTag, which reads it.
        this.container = container;
        this.tagType = tagType;
        drawTag();
    }

    /**
     * Draws the tags again (after their colours or checked state changed).
     */
    public void drawTag() {
        if (container == null) return;
        // Clearing first makes each call replace the earlier row rather than add a second one.
        container.removeAllViews();
        ViewGroup row;
        if (isMultiLines) {
            row = new FlowLayout(context);
        } else {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            row = line;
        }
        // Each tag's position at draw time is what its click reports, so reordering the list needs
        // a redraw before indices match again.
        for (int i = 0; i < tags.size(); i++) {
            row.addView(tagView(tags.get(i), i));
        }
        if (onLayoutClickListener != null) {
            row.setOnClickListener(onLayoutClickListener);
        }
        // The row spans the container's width and takes its content's height.
        container.addView(row, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView tagView(ItemTag tag, final int index) {
        TextView textView = new TextView(context);
        textView.setText(tag.getText());
        // The size is in pixels and is applied only when above 0; otherwise the TextView keeps its
        // default size.
        if (tag.getTextSize() > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tag.getTextSize());
        textView.setTextColor(tag.getTextColor());
        if (tag.fontPath != null) {
            try {
                // If the asset can't be loaded, the exception is caught and the tag keeps its
                // default typeface.
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), tag.fontPath));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Each tag gets its own drawable, so tags with different colours don't share one
        // background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(tag.getBorderRadius());
        background.setColor(tag.getBackgroundColor());
        // The border colour counts only when the border size is above 0.
        if (tag.getBorderSize() > 0) background.setStroke(tag.getBorderSize(), tag.getBorderColor());
        textView.setBackground(background);
        Rect padding = tag.getTextPadding();
        if (padding != null) textView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        // Width wraps the text. Height is tagHieght pixels when it is above 0, so 48 makes every
        // tag 48 px tall; otherwise it wraps.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, tagHieght > 0 ? tagHieght : ViewGroup.LayoutParams.WRAP_CONTENT);
        Rect margin = tag.getTextMarrgin();
        // A null margin Rect leaves the tag with no margins.
        if (margin != null) params.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        textView.setLayoutParams(params);
        // The per-tag listener takes priority: for example, the third tag reports its own TextView
        // and index 2. The layout listener is used only when no per-tag listener is set.
        if (onTagItemClick != null) {
            textView.setOnClickListener(v -> onTagItemClick.onClick(textView, index));
        } else if (onLayoutClickListener != null) {
            textView.setOnClickListener(onLayoutClickListener);
        }
        return textView;
    }

    /**
     * One tag: its text and look, an id for the caller, and whether it is checked.
     */
    public static class ItemTag {
        private String text;
        private int textSize;
        private int textColor;
        private int backgroundColor;
        private Rect textPadding;
        private Rect textMarrgin;
        private int borderRadius;
        private int borderSize;
        private int borderColor;
        private int id;
        private boolean checked;
        public String fontPath;

        /**
         * Left at 0 and null, the tag gets the default text size, no border, and colour 0, which
         * is fully transparent.
         */
        public ItemTag() {
        }

        /**
         * Radius, border, id and checked are not set here and stay 0 or false until their setters
         * run.
         */
        public ItemTag(String text, int textSize, int textColor, int backgroundColor, String fontPath,
                       Rect textPadding, Rect textMarrgin) {
            this.text = text;
            this.textSize = textSize;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.fontPath = fontPath;
            this.textPadding = textPadding;
            this.textMarrgin = textMarrgin;
        }

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public int getTextSize() { return textSize; }
        public void setTextSize(int textSize) { this.textSize = textSize; }
        public int getTextColor() { return textColor; }
        public void setTextColor(int textColor) { this.textColor = textColor; }
        public int getBackgroundColor() { return backgroundColor; }
        public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
        public Rect getTextPadding() { return textPadding; }
        public void setTextPadding(Rect textPadding) { this.textPadding = textPadding; }
        public Rect getTextMarrgin() { return textMarrgin; }
        public void setTextMarrgin(Rect textMarrgin) { this.textMarrgin = textMarrgin; }
        public int getBorderRadius() { return borderRadius; }
        public void setBorderRadius(int borderRadius) { this.borderRadius = borderRadius; }
        public int getBorderSize() { return borderSize; }
        public void setBorderSize(int borderSize) { this.borderSize = borderSize; }
        public int getBorderColor() { return borderColor; }
        public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
