/*
 * Shows a list of domain items in a RecyclerView with a text search over their labels. The full
 * list is held in arrayList and the visible rows come from filteredList. getFilter() derives a new
 * filteredList from arrayList and publishes it. searchValue keeps the last query, so a refreshed
 * list is filtered again. Row taps go through the view holder to the registered AdapterListener
 * together with the item bound to that row.
 */
package com.belralor.lormetra.features.auth.ebuildDomains;

import android.content.Context;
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
import com.belralor.lormetra.core.managers.ChatManager;

import java.util.ArrayList;

public class DomainssListsRecyclerAdapter extends RecyclerView.Adapter<DomainssListsRecyclerAdapter.RecyclerItemViewHolder> implements Filterable{

    private final Context context;
    private final CommonActions commonActions;

    private ArrayList<DomainsDAOItem> arrayList;
    private ArrayList<DomainsDAOItem> filteredList;
    private String searchValue;

    public DomainssListsRecyclerAdapter(Context context) {
        this.context = context;
        this.commonActions = new CommonActions(context);
        // Shares this adapter's CommonActions with the ChatManager singleton.
        ChatManager.getInstance().setCa(this.commonActions);
        arrayList = new ArrayList<>();
        filteredList = new ArrayList<>();
    }

    public ArrayList<DomainsDAOItem> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<DomainsDAOItem> arrayList) {
        // A null list becomes empty, so getItemCount() and the filter loop never receive null from
        // this method.
        if(arrayList == null) arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        // Both fields point at the same list until a filter publishes a separate result; with a
        // stored non-empty query such as "ir", the new list is filtered at once so only matching
        // labels stay visible.
        this.filteredList = arrayList;
        if(!CommonObjects.testEmpty(searchValue)) getFilter().filter(searchValue);
    }

    /**
     * Only stores the query; it takes effect on the next setRefreshList() or filter call.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * adapter listener
     */
    public interface AdapterListener {
        public void onRowClicked(int pos, DomainsDAOItem data);
    }

    private AdapterListener adapterListener;


    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }


    @Override
    public DomainssListsRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_domains, parent, false);
        return new RecyclerItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        DomainsDAOItem item = filteredList.get(position);
        // The item is kept as the row's tag so the click handler can read it back without indexing
        // filteredList again.
        holder.itemView.setTag(item);
        // A null item skips the image and label update.
        if(item != null){
            commonActions.setGlideImage(holder.ivflag,  item.getIcon());
            holder.txtdomainname.setText(item.getLabel());
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.txtdomainname)
        TextView txtdomainname;

        @BindView(R.id.ivflag)
        ImageView ivflag;

        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored while no listener is set.
            if (adapterListener == null) return;

            final DomainsDAOItem item = (DomainsDAOItem) itemView.getTag();
            // getAdapterPosition() refers to the current filtered list and can be
            // RecyclerView.NO_POSITION while the layout is being updated.
            adapterListener.onRowClicked(getAdapterPosition(), item);
        }
    }


    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; android.widget.Filter runs performFiltering on a
        // worker thread and publishResults on the main thread.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<DomainsDAOItem> resultList;
                // An empty query restores the whole list and clears the stored query.
                if (CommonObjects.testEmpty(charString)) {
                    resultList = arrayList;
                    searchValue = "";
                } else {
                    ArrayList<DomainsDAOItem> filteringList = new ArrayList<>();
                    for (DomainsDAOItem data : arrayList) {
                        // The query is lower-cased, so "Ira" becomes "ira", and only items with a
                        // non-empty label that searchByWord matches are kept; items with empty
                        // labels are always dropped.
                        searchValue = charString.toLowerCase();
                        String label = data.getLabel();
                        if (!CommonObjects.testEmpty(label) && commonActions.searchByWord(searchValue, label))
                            filteringList.add(data);
                    }
                    resultList = filteringList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing filteredList and calling notifyDataSetChanged() redraws every row from
                // the new result.
                filteredList = (ArrayList<DomainsDAOItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
