package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A sort button of the users filter that shows whether it is the chosen one.
 */
public class FilterButton extends AppCompatButton {

    private boolean isChecked;

    public FilterButton(Context context) {
        super(context);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
        setSelected(checked);
        setAlpha(checked ? 1f : 0.6f);
    }
}
