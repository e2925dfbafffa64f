/*
 * Suggests addresses for typed text in an auto-complete field. The filter sends the text to
 * Android's Geocoder and asks for up to ten matches, then replaces the adapter's items with them.
 * getView shows each address as its lines joined by commas. When a suggestion is chosen, only its
 * first address line is put into the text field.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<Address> implements Filterable {
    private LayoutInflater mInflater;
    private Geocoder mGeocoder;
    /**
     * A single buffer that is reused and reset for every row, so formatting one address never
     * allocates a new builder.
     */
    private StringBuilder mSb = new StringBuilder();
    private Context context;
    private ViewHolder holder;

    public PlacesAutoCompleteAdapter(Context context) {
        // A resource id of -1 is passed because getView inflates its own row layout and never uses
        // the ArrayAdapter default.
        super(context,-1);
        mInflater = LayoutInflater.from(context);
        mGeocoder = new Geocoder(context);
        this.context=context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The cast means this adapter must be built with an Activity context, or the first row
            // fails with a ClassCastException.
            LayoutInflater li = ((Activity)context).getLayoutInflater();
            view = li.inflate(R.layout.row_custom_spinner, parent, false);
            holder = new ViewHolder(view);
            // The holder is stored on the row view, so a recycled row reuses it instead of looking
            // up its view again.
            view.setTag(holder);
        } else {
            holder = (PlacesAutoCompleteAdapter.ViewHolder) view.getTag();
        }
        holder.tvDesc.setText(createFormattedAddressFromAddress(getItem(position)));
        return view;
    }

    private String createFormattedAddressFromAddress(Address address) {
        mSb.setLength(0);
        int lastAddressLineIndex = address.getMaxAddressLineIndex();
        // Index runs from 0 through the last line index, inclusive. Lines "A" and "B" (max index
        // 1) give "A, B". An address with no lines has max index -1, which gives an empty string.
        for(int i=0;i<=lastAddressLineIndex;i++) {
            mSb.append(address.getAddressLine(i));
            if(i!=lastAddressLineIndex) {
                mSb.append(", ");
            }

        }
        return mSb.toString();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Address> userAddresses=null;
                if(charSequence!=null) {
                    try {
                        // Asks for at most 10 results. An IOException, such as a failed network
                        // lookup, is only printed, and the result becomes an empty list.
                        userAddresses = mGeocoder.getFromLocationName(charSequence.toString(), 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (userAddresses == null) {
                    userAddresses = new ArrayList<>();
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = userAddresses;
                filterResults.count = userAddresses.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // The previous suggestions are cleared first, so the list holds only the results
                // for the latest text.
                clear();
                for (Address address : (List<Address>)results.values) {
                    add(address);
                }
                // No matches tells the view the data is invalid, which closes the suggestion list
                // instead of showing it empty.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The first address line is what goes into the text field, not the full
                // comma-joined text shown in the row.
                return resultValue == null ? "" : ((Address)resultValue).getAddressLine(0);
            }
        };
        return filter;
    }

    public class ViewHolder {

        @BindView(R.id.tvText)
        TextView tvDesc;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }

}
