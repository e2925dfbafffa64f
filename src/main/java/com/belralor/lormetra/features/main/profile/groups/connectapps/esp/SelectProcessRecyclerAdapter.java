/*
 * Shows CategoryAndDefinationsDAO items as a single-choice list with radio marks and search
 * highlighting. setRefreshList stores the full list and displays all of it. The Filter builds a
 * word-matched subset from the full list and publishes it as filteredList, together with the
 * lowercased search term that onBindViewHolder uses for highlighting. Selection is held as one
 * item id rather than a position, so it stays the same when the visible rows change.
 * onCreateViewHolder creates the context and commonActions that binding relies on.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.esp.CategoryAndDefinationsDAO;

import java.util.ArrayList;

public class SelectProcessRecyclerAdapter extends RecyclerView.Adapter<SelectProcessRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    /**
     * Holds the full, unfiltered list, while filteredList is what the rows display. After
     * setRefreshList, both fields refer to the same list object.
     */
    private ArrayList<CategoryAndDefinationsDAO> arrayList = new ArrayList<>();
    private ArrayList<CategoryAndDefinationsDAO> filteredList = new ArrayList<>();
    /**
     * A value of -1 means nothing is selected. Otherwise it is compared with each item's getId().
     */
    private int selectedProcessId = -1;
    private String searchValue;
    private AdapterListener adapterListener;
    private CommonActions commonActions;
    private Context context;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSelectedProcessId(int selectedProcessId) {
        this.selectedProcessId = selectedProcessId;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Counts the displayed rows: one item gives "1 Service", three give "3 Services", and zero
     * gives "0 Service".
     */
    private String getFormattedCount() {
        String count = getItemCount() + " Service";

        if (getItemCount() > 1) {
            count += "s";
        }

        return count;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both fields are replaced each time a holder is created.
        context = viewGroup.getContext();
        this.commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_select_ownership_process, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        CategoryAndDefinationsDAO process = filteredList.get(position);

        // The click handler reads this tag to find the row's item, so a recycled holder always
        // acts on its latest item.
        holder.itemView.setTag(process);

        if (process != null) {
            // Reset first because holders are reused, which means only the row at position 0 shows
            // the count header.
            holder.tvCount.setVisibility(View.GONE);

            if (position == 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(getFormattedCount());
            }

            holder.tvOrgName.setText(process.getName());

            // The unchecked icon is set first for the same reuse reason, then replaced only for
            // the row whose id matches.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

            if (process.getId() == selectedProcessId) {
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }

            // While a search term is active, the highlighted text replaces the plain name set
            // above.
            if (!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(process.getName())) {
                SpannableStringBuilder strBuilder = new SpannableStringBuilder();
                commonActions.PopulateName_Search(searchValue, process.getName(), strBuilder,
                        commonActions.getResourceColor(R.color.colorSearchHighlight));
                SpannableString str = new SpannableString(strBuilder);
                holder.tvOrgName.setText(str);
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public ArrayList<CategoryAndDefinationsDAO> getArrayList() {
        return filteredList;
    }

    /**
     * A null argument becomes an empty list. The given list is stored, not copied, so later
     * changes by the caller affect what is shown.
     */
    public void setRefreshList(ArrayList<CategoryAndDefinationsDAO> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<>(): arrayList;
        // Showing the full list drops any filter result, but searchValue keeps its last term.
        this.filteredList = this.arrayList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, and each one reads arrayList at the moment it
        // filters.
        Filter contactFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();

                ArrayList<CategoryAndDefinationsDAO> matches;
                // An empty term returns the full list object itself rather than a copy.
                if (CommonObjects.testEmpty(charString))
                    {
                    matches = arrayList;
                } else {
                    ArrayList<CategoryAndDefinationsDAO> filterList = new ArrayList<>();
                    for (CategoryAndDefinationsDAO data : arrayList) {
                        // Items with an empty name never match a non-empty term.
                        String term = charString.toLowerCase();
                        if (!CommonObjects.testEmpty(data.getName())) {
                          if(commonActions.searchByWord(term,data.getName()))
                              filterList.add(data);
                        }
                    }
                    matches = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null or empty sequence sets searchValue to "", which turns off highlighting
                // when rows bind.
                String charString = charSequence == null ? "" : charSequence.toString();
                searchValue = CommonObjects.testEmpty(charString) ? "" : charString.toLowerCase();
                // Android runs publishResults on the UI thread, so the displayed list is swapped
                // there before notifying.
                filteredList = (ArrayList<CategoryAndDefinationsDAO>) filterResults.values;
                notifyDataSetChanged();
            }
        };

        return contactFilter;
    }

    /**
     * Only the displayed rows are searched, so a selected item hidden by the current filter gives
     * null, as does no selection.
     */
    public CategoryAndDefinationsDAO getSelectedProcess() {
        for (CategoryAndDefinationsDAO process : filteredList) {
            if (process.getId() == selectedProcessId) {
                return process;
            }
        }

        return null;
    }

    public interface AdapterListener {
        void onRowSelected(int position, CategoryAndDefinationsDAO data);
    }

    /**
     * Being an inner class, the holder reads and changes the adapter's selectedProcessId and
     * listener directly.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.tvOrgName)
        TextView tvOrgName;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CategoryAndDefinationsDAO process = (CategoryAndDefinationsDAO) itemView.getTag();

            // Tapping the selected row clears the selection, and tapping any other row selects it
            // instead, so at most one id is selected at a time.
            if (process.getId() == selectedProcessId) {
                selectedProcessId = -1;
            } else {
                selectedProcessId = process.getId();
            }

            // A full refresh redraws both the previously checked row and the newly checked one.
            notifyDataSetChanged();

            if (adapterListener != null) {
                // getAdapterPosition can return -1 (NO_POSITION) if the holder is no longer tied
                // to a position, so the item itself is passed alongside it.
                adapterListener.onRowSelected(getAdapterPosition(), process);
            }
        }
    }
}
