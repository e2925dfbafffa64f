/*
 * A TextView that shows a shortened copy of its text with a bold, primary-colored marker appended,
 * and toggles to the full text on click when enableExpand is set. The overridden setText stores
 * the full text, derives the trimmed copy, then displays one of the two through the private
 * setText according to the trim flag. The marker set through setEllipsis is used only the next
 * time the trimmed copy is built.
 */
package ui.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.landalin.vacancies.R;

public class ExpandableTextView extends TextView {

    // Default length of trimmed text that is displayed to the user
    private static final int DEFAULT_TRIM_LENGTH = 160;
    // Default text that is displayed after the shortened text. Defaults to "More"
    private static String ELLIPSIS = "  More";
    // Marker set on this view through setEllipsis; null uses ELLIPSIS
    private String ellipsis;
    private int mMaxLines = 2;
    private CharSequence originalText;
    private CharSequence trimmedText;
    private BufferType bufferType;
    boolean enableExpand = true;
    /**
     * True displays the trimmed copy and false the full text; toggled by clicks and set inversely
     * by setTrim.
     */
    public boolean trim = true;

    // Current desired length of trimmed text
    private int trimLength;

    public ExpandableTextView(Context context)
    {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        // By default, the value for trimLength is DEFAULT_TRIM_LENGTH
        trimLength = ta.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH);
        // By default, expanding and collapsing on click is enabled
        enableExpand = ta.getBoolean(R.styleable.ExpandableTextView_enableExpand, true);

        ta.recycle();

        // The superclass constructor may already have routed XML text through the overridden
        // setText before trimLength was read, so the trimmed copy is rebuilt here with the
        // configured length.
        trimmedText = getTrimmedText(originalText);
        setText();

        if(enableExpand){
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trim = !trim;
                    setText();
                }
            });
        }

    }

    public void setEllipsis(String ellip)
    {
        ellipsis = ellip;
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        trimmedText = getTrimmedText(text);
        bufferType = type;
        setText();
    }

    /**
     * Reads the field originalText rather than its parameter, so callers assign the field first.
     * Text longer than trimLength keeps trimLength + 1 characters: with 160 and a 200-character
     * text, characters 0 to 160 stay and the marker follows, while a 160-character text is
     * returned unchanged.
     */
    private CharSequence getTrimmedText(CharSequence text) {
        SpannableString s_expand = new SpannableString(ellipsis != null ? ellipsis : ELLIPSIS);

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's colorPrimary; typedValue.data becomes the marker color.
        getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);

        if (originalText != null && originalText.length() > trimLength)
        {
            s_expand.setSpan(new ForegroundColorSpan(typedValue.data), 0,
                    s_expand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s_expand.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    s_expand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return new SpannableStringBuilder(originalText, 0, trimLength + 1).append(s_expand);
        }
        else
        {
            return originalText;
        }
    }

    public CharSequence getOriginalText()
    {
        return originalText;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = getTrimmedText(originalText);
        setText();
    }

    public int getTrimLength()
    {
        return trimLength;
    }

    /**
     * The argument is inverted: setTrim(true) shows the full text and setTrim(false) the trimmed
     * one.
     */
    public void setTrim(boolean state){
        this.trim = !state;
        setText();

    }
    public boolean isTrem(){
        return this.trim;
    }
}
