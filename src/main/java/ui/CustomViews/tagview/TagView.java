/*
 * FlowLayout that turns each Tag into a TextView with a rounded, bordered background that changes
 * colour while pressed. FlowLayout then wraps these views into rows. tagMargin and lineMargin are
 * read as each tag is added, so they only take effect when set before addTag or addTags.
 */
package ui.CustomViews.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

import ui.CustomViews.FlowLayout;

/**
 * A wrapping row of Tags, each drawn as rounded text with its own colours.
 */
public class TagView extends FlowLayout {

    private int tagMargin;
    private int lineMargin;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagMargin(int tagMargin) {
        this.tagMargin = tagMargin;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    public void addTags(List<Tag> tags) {
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(Tag tag) {
        TextView textView = new TextView(getContext());
        textView.setText(tag.text);
        textView.setTextColor(tag.tagTextColor);
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first matching
        // entry, and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(tag, tag.layoutColorPress));
        background.addState(new int[]{}, shape(tag, tag.layoutColor));
        textView.setBackground(background);
        // With tagMargin 8, the text gets 16 px of padding left and right and 8 px above and
        // below.
        int padding = tagMargin * 2;
        textView.setPadding(padding, tagMargin, padding, tagMargin);
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right margin spaces tags within a row and the bottom margin spaces rows, since
        // FlowLayout counts margins in row width and height.
        params.setMargins(0, 0, tagMargin, lineMargin);
        addView(textView, params);
    }

    private static GradientDrawable shape(Tag tag, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(tag.radius);
        drawable.setColor(color);
        drawable.setStroke(1, tag.layoutBorderColor);
        return drawable;
    }
}
