/*
 * Feeds a Spinner from a list of Lookup entries and shows each entry's name in a text row. The
 * text colour and size overrides use -1 to mean not set, and a set size is applied in sp together
 * with the bold font. When showHint is on, position 0 works as a hint: it is disabled and drawn
 * grey in the drop-down. getItemPosition maps a Lookup value back to the index a caller can
 * select.
 */
package ui.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import managers.FontManager;

import models.Lookup;

import ui.CustomViews.CustomTextview;

public class SpinnerCustomAdapter extends BaseAdapter {


    /**
     * -1 means not set. As an ARGB int, -1 is opaque white, so passing white behaves the same as
     * leaving the colour unset.
     */
    private int textColor = -1;
    private int textSize = -1;
    private boolean showHint = false;
    private ArrayList<Lookup> objects;
    private Context context;
    private LayoutInflater inflater;

    public SpinnerCustomAdapter(Context applicationContext, ArrayList<Lookup> objects) {
        this.objects = objects;
        this.context = applicationContext;
        inflater = (LayoutInflater.from(applicationContext));
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    @Override
    public int getCount() {
        return objects.size();
    }


    @Override
    public Lookup getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    /**
     * With showHint on, position 0 cannot be picked from the drop-down. Without it, every row is
     * enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        if (showHint) {
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter builds the drop-down row by calling getView below, so tv_option and any
        // overrides are already in place. This method only recolours rows when a hint is shown.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.tv_option);
        if (showHint) {
            if (position == 0) {
                // Set the hint text color gray
                tv.setTextColor(ContextCompat.getColor(context, R.color.CAAADB8));
            } else {
                if (textColor != -1)
                    tv.setTextColor(textColor);
                else
                    tv.setTextColor(Color.BLACK);
            }

        }

        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is not used.
        View view1 = inflater.inflate(R.layout.text_spinner_item, viewGroup, false);
        CustomTextview customTextview = view1.findViewById(R.id.tv_option);
        if (textColor != -1)
            customTextview.setTextColor(textColor);
        if (textSize != -1) {
            customTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            FontManager.applyFont(customTextview, context.getString(R.string.sf_bold));

        }
        customTextview.setText(objects.get(i).getName());
        return view1;
    }


    /**
     * Returns the first index whose Lookup value equals the given value, or 0 if none matches,
     * which looks the same as a match at index 0. Example: values [10, 20, 30] give 1 for 20 and 0
     * for 99.
     */
    public int getItemPosition(int value) {
        int position = 0;
        for (int i = 0; i < objects.size(); i++) {
            if (value == (objects.get(i).getValue())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
