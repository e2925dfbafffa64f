// Stands in for Nachos' NachoTextView: a multi-autocomplete text field whose picked suggestions
// become chips. Picking a drop-down item turns the typed token into a chip carrying the item;
// deleting into a chip removes the whole chip; taps on chips and removals are reported to the
// listeners; characters the identifier calls illegal are dropped as they are typed.
package com.hootsuite.nachos;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.hootsuite.nachos.validator.NachoValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NachoTextView extends AppCompatMultiAutoCompleteTextView implements TextWatcher, AdapterView.OnItemClickListener {

    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    public interface OnChipRemoveListener {
        void onChipRemoved(Chip chip);
    }

    public interface IllegalCharacterIdentifier {
        boolean isCharacterIllegal(Character c);
    }

    private SpanChipTokenizer<?> chipTokenizer;
    private NachoValidator nachoValidator;
    private OnChipClickListener chipClickListener;
    private OnChipRemoveListener chipRemoveListener;
    private IllegalCharacterIdentifier illegalCharacterIdentifier;
    private int chipCornerRadius = -1;
    private final List<Chip> chipsBeingRemoved = new ArrayList<>();
    private int insertedStart;
    private int insertedCount;
    private boolean updating;

    public NachoTextView(Context context) {
        this(context, null);
    }

    /**
     * Only the platform superclass reads attrs here: the chip attributes that the real
     * NachoTextView takes from XML, such as chip background, text colour and text size, have no
     * effect in this stub.
     */
    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChipTokenizer(new SpanChipTokenizer<>(context, new ChipSpanChipCreator(), ChipSpan.class));
        addTextChangedListener(this);
        super.setOnItemClickListener(this);
    }

    public void setChipTokenizer(SpanChipTokenizer<?> chipTokenizer) {
        this.chipTokenizer = chipTokenizer;
        setTokenizer(chipTokenizer);
        invalidateChips();
    }

    public SpanChipTokenizer<?> getChipTokenizer() {
        return chipTokenizer;
    }

    public void setNachoValidator(NachoValidator validator) {
        nachoValidator = validator;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        chipClickListener = listener;
    }

    public void setOnChipRemoveListener(OnChipRemoveListener listener) {
        chipRemoveListener = listener;
    }

    public void setIllegalCharacterIdentifier(IllegalCharacterIdentifier identifier) {
        illegalCharacterIdentifier = identifier;
    }

    /** Corner radius of the chips, in pixels. */
    public void setChipCornerRadius(float radius) {
        chipCornerRadius = Math.round(radius);
        invalidateChips();
    }

    /**
     * Background, text colour and text size are fixed at 0, 0 and -1, which ChipSpanChipCreator
     * skips, so chips keep ChipSpan's own defaults; only the corner radius can be changed, through
     * setChipCornerRadius. The real NachoTextView also lets its setters and XML attributes set
     * those values.
     */
    private ChipConfiguration configuration() {
        return new ChipConfiguration(chipCornerRadius, 0, 0, -1);
    }

    /** Applies the chip configuration again and redraws every chip. */
    public void invalidateChips() {
        Editable text = getText();
        if (chipTokenizer == null || text == null) return;
        chipTokenizer.applyConfiguration(text, configuration());
        for (Chip chip : chipTokenizer.findAllChips(0, text.length(), text)) {
            int start = text.getSpanStart(chip), end = text.getSpanEnd(chip);
            text.removeSpan(chip);
            text.setSpan(chip, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Every chip in the field, in text order. */
    public List<Chip> getAllChips() {
        Editable text = getText();
        if (chipTokenizer == null || text == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList((Chip[]) chipTokenizer.findAllChips(0, text.length(), text)));
    }

    /** The text of every chip, in text order. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (Chip chip : getAllChips()) values.add(chip.getText().toString());
        return values;
    }

    /** Replaces the field's content with one chip for each info. */
    public void setTextWithChips(List<ChipInfo> chips) {
        updating = true;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (chips != null) {
            for (ChipInfo info : chips) {
                CharSequence chipText = info.getText() == null ? "" : info.getText();
                text.append(chipTokenizer.terminateToken(chipText, info.getData()));
            }
        }
        setText(text);
        setSelection(text.length());
        updating = false;
    }

    @Override
    protected void replaceText(CharSequence text) {
        // Chips are made in onItemClick, where the picked item is known.
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        Object data = adapter.getItem(position);
        Filter filter = getFilter();
        CharSequence itemText = filter != null ? filter.convertResultToString(data) : String.valueOf(data);
        Editable text = getText();
        int end = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        int start = chipTokenizer.findTokenStart(text, end);
        updating = true;
        CharSequence chip = chipTokenizer.terminateToken(itemText, data);
        text.replace(start, end, chip);
        updating = false;
        setSelection(Math.min(text.length(), start + chip.length()));
        dismissDropDown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && chipClickListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            for (Chip chip : chipTokenizer.findAllChips(offset, offset, text)) {
                if (text.getSpanStart(chip) <= offset && offset <= text.getSpanEnd(chip)) {
                    chipClickListener.onChipClick(chip, event);
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && nachoValidator != null && !nachoValidator.isValid(chipTokenizer, getText())) {
            setText(nachoValidator.fixText(chipTokenizer, getText()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (updating || count == 0 || !(s instanceof Spanned)) return;
        Spanned spanned = (Spanned) s;
        for (Chip chip : chipTokenizer.findAllChips(start, start + count, spanned)) {
            int chipStart = spanned.getSpanStart(chip), chipEnd = spanned.getSpanEnd(chip);
            if (chipStart < start + count && chipEnd > start) chipsBeingRemoved.add(chip);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        insertedStart = start;
        insertedCount = updating ? 0 : count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) return;
        updating = true;
        if (illegalCharacterIdentifier != null) {
            for (int i = Math.min(s.length(), insertedStart + insertedCount) - 1; i >= insertedStart; i--) {
                if (illegalCharacterIdentifier.isCharacterIllegal(s.charAt(i))) s.delete(i, i + 1);
            }
        }
        insertedCount = 0;
        List<Chip> removed = new ArrayList<>(chipsBeingRemoved);
        chipsBeingRemoved.clear();
        for (Chip chip : removed) {
            int start = s.getSpanStart(chip), end = s.getSpanEnd(chip);
            s.removeSpan(chip);
            if (start >= 0 && end > start) s.delete(start, end);
        }
        updating = false;
        for (Chip chip : removed) {
            if (chipRemoveListener != null) chipRemoveListener.onChipRemoved(chip);
        }
    }
}
