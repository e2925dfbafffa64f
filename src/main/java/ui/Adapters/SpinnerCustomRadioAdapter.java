/*
 * Feeds a Spinner from Lookup entries drawn as radio-style rows. The row at selectedIndex is
 * highlighted with a heavier font, a tinted background and a checked icon. selectedIndex starts at
 * -1, so no row is marked until a caller sets it. A custom text colour, when set, is applied only
 * to the row at position 0, and getItemPosition maps a Lookup value back to its index.
 */
package ui.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import managers.FontManager;

import models.Lookup;

import ui.CustomViews.CustomTextview;

public class SpinnerCustomRadioAdapter extends BaseAdapter {


    private int textColor = -1;
    private int textSize = -1;
    private boolean showHint = false;
    /**
     * -1 matches no row index, so every row draws unchecked.
     */
    private int selectedIndex=-1;
    private ArrayList<Lookup> objects;
    private Context context;
    private LayoutInflater inflater;

    public SpinnerCustomRadioAdapter(Context applicationContext, ArrayList<Lookup> objects) {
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

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index. Rows show the new mark the next time getView runs, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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
        return 0;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter builds this row through getView below, so it already carries the radio
        // styling, and only the text colour may change here.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.tv_option);
        if (showHint) {
            if (position == 0) {
                // Set the hint text color gray
                tv.setTextColor(ContextCompat.getColor(context, R.color.CAAADB8));
            } else {
                tv.setTextColor(Color.BLACK);

            }
        }

        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the recycled view argument is not used.
        View view1 = inflater.inflate(R.layout.custom_radio_spinner, viewGroup, false);
        CustomTextview customTextview = view1.findViewById(R.id.tv_option);
        ImageView selected = view1.findViewById(R.id.checkBox);
        LinearLayout linearLayoutContainer=view1.findViewById(R.id.linear_container);
        // The colour override reaches only position 0. Every other row keeps the layout's default
        // text colour.
        if (textColor != -1&&i==0)
            customTextview.setTextColor(textColor);

        // Both branches set the font, the background and the icon, so a row's look depends only on
        // whether i equals selectedIndex.
        if(selectedIndex==i)
        {
            FontManager.applyFont(customTextview, context.getString(R.string.sf_heavy));
            linearLayoutContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.CF6F8F8));
            selected.setImageResource(R.drawable.ic_selected_check);
        }
        else {
            selected.setImageResource(R.drawable.ic_unselected_check);
            FontManager.applyFont(customTextview, context.getString(R.string.sf_regular));
            linearLayoutContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        customTextview.setText(objects.get(i).getName());
        return view1;
    }


    /**
     * Returns the first index whose Lookup value matches, or 0 when none does. Example: values [5,
     * 8] give 1 for 8 and 0 for 3.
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
