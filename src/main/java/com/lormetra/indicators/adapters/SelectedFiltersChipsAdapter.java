/*
 * Shows the applied filters as removable chips. setRefreshList rebuilds the chip list from a tree
 * of MainViewModel groups, taking only their checked children. When a static due-date value in
 * DynamicFilterActivity is set, it also puts a due-date chip first. Tapping a chip's close icon
 * gets the chip's model from the row tag, removes the first entry with the same id, and then tells
 * the listener.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.DynamicFilterActivity;
import com.lormetra.indicators.data.models.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectedFiltersChipsAdapter extends RecyclerView.Adapter<SelectedFiltersChipsAdapter.RecyclerItemViewHolder> {

    private Context context;
    /**
     * Stays null until the first setRefreshList call. getItemCount treats null as zero rows.
     */
    private ArrayList<MainViewModel> arrayList;
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_selected_filter_chips, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        MainViewModel item = arrayList.get(position);
        // The model is kept in the row tag so the close-icon click can find its chip without
        // tracking positions.
        holder.itemView.setTag(item);
        if (item != null) {
            holder.tvMultiSelectionFilter.setText(item.getName());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * isAssignTo chooses which static pair in DynamicFilterActivity feeds the due-date chip:
     * dueDateFollowing with its text value, or dueDate with its text value.
     */
    public void setRefreshList(ArrayList<MainViewModel> xArrayList, boolean isAssignTo) {
        this.arrayList = new ArrayList<>();
        System.out.println("DynamicFilterActivity.dueDateF" + DynamicFilterActivity.dueDateFollowing);
        System.out.println("DynamicFilterActivity.dueDate" + DynamicFilterActivity.dueDate);
        if (isAssignTo) {
            if (DynamicFilterActivity.dueDateFollowing != null) {
                MainViewModel model = new MainViewModel();
                try {
                    model.setName(DynamicFilterActivity.dueDateFollowingTextValue);
                } catch (Exception e) {
                }
                // The due-date chip gets id 1 when no groups are passed and id 0 otherwise. For
                // example, a null or empty list gives id 1, and a list with one group gives id 0.
                if (xArrayList == null || xArrayList.size() == 0)
                    model.setId(1);
                else
                    model.setId(0);
                model.setChecked(true);
                model.setDueDate(true);
                model.setChildMainViewModels(new ArrayList<>());
                arrayList.add(model);
                notifyItemInserted(0);
            }
        } else {
            if (DynamicFilterActivity.dueDate != null) {
                MainViewModel model = new MainViewModel();
                try {
                    model.setName(DynamicFilterActivity.dueDateTextValue);
                } catch (Exception e) {
                }
                if (xArrayList == null || xArrayList.size() == 0)
                    model.setId(1);
                else
                    model.setId(0);
                model.setChecked(true);
                model.setDueDate(true);
                model.setChildMainViewModels(new ArrayList<>());
                arrayList.add(model);
                notifyItemInserted(0);
            }
        }
        // Flattens one level only, and groups themselves are never added. For example, group A
        // with a1 checked and a2 unchecked, plus group B with b1 checked, gives the chips
        // [due-date if set, a1, b1].
        if (xArrayList != null && xArrayList.size() > 0) {
            for (int i = 0; i < xArrayList.size(); i++) {
                if (xArrayList.get(i).getChildMainViewModels() != null) {
                    for (int j = 0; j < xArrayList.get(i).getChildMainViewModels().size(); j++) {
                        if (xArrayList.get(i).getChildMainViewModels().get(j).isChecked())
                            arrayList.add(xArrayList.get(i).getChildMainViewModels().get(j));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by id with equals and removes only the first match. A null item or an empty list
     * leaves the chips unchanged.
     */
    public void deleteObject(MainViewModel item) {
        if (item != null) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getId().equals(item.getId())) {
                        removeObjectByPos(i);
                        break;
                    }
                }
            }
        }
    }

    public void removeObjectByPos(int pos) {
        arrayList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * The entries are the caller's own model objects, so a later change to their checked flag
     * changes what this returns.
     */
    public List<MainViewModel> getSelectedFilters() {
        List<MainViewModel> selectedFilters = new ArrayList<>();
        for (MainViewModel mainViewModel : arrayList) {
            if (mainViewModel.isChecked()) {
                selectedFilters.add(mainViewModel);
            }
        }

        return selectedFilters;
    }

    public interface AdapterListener {
        void onFilterItemRemove(MainViewModel mainViewModel);
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;

        @BindView(R.id.ivClose)
        ImageView ivClose;

        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivClose.setOnClickListener(this);
        }

        /**
         * The chip is removed locally first, and then the listener receives the removed model.
         */
        @Override
        public void onClick(View v) {
            MainViewModel item = (MainViewModel) itemView.getTag();
            deleteObject(item);
            if (adapterListener != null) {
                adapterListener.onFilterItemRemove(item);
            }
        }
    }
}
