/*
 * Shows the active filters as removable chips. Each setRefreshList call rebuilds the chip list
 * from nothing: at most one due-date chip built from DynamicFilterActivity's static fields,
 * followed by every checked child of the grouped list it is given. Tapping a chip's close icon
 * deletes that chip by id and then passes the item to the listener, so the caller can update its
 * own data. The chip list stays null until setRefreshList has run.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedFiltersChipsAdapter extends RecyclerView.Adapter<SelectedFiltersChipsAdapter.RecyclerItemViewHolder> {
    private ArrayList<MainViewModel> arrayList;
    private Context context;

    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_selected_filter_chips, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        final MainViewModel mainViewModel = arrayList.get(position);
        holder.itemView.setTag(mainViewModel);
        if (mainViewModel != null) {
            holder.tvMultiSelectionFilter.setText(mainViewModel.getName());
         }

    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    /**
     * dueDateF selects which static due-date value feeds the chip: dueDateFollowing when true,
     * dueDate when false.
     */
    public void setRefreshList(ArrayList<MainViewModel> mMainViewModels, boolean dueDateF) {
        this.arrayList = new ArrayList<>();
        System.out.println("DynamicFilterActivity.dueDateF" + DynamicFilterActivity.dueDateFollowing);
        System.out.println("DynamicFilterActivity.dueDate" + DynamicFilterActivity.dueDate);

        // Only one branch runs, so the list gets at most one due-date chip, and only when the
        // chosen static value is non-null.
        if(!dueDateF){
            if(DynamicFilterActivity.dueDate!=null) {
                MainViewModel mainViewModelDue = new MainViewModel();
                // A failure while setting the name is ignored, so the chip is still added, just
                // without a name from this call.
                try {
                    mainViewModelDue.setName(DynamicFilterActivity.dueDateTextValue);
                }catch (Exception e){

                }
                // The due-date chip gets id 1 when no groups are supplied, or an empty list is,
                // and id 0 otherwise.
                if(mMainViewModels == null || mMainViewModels.size() == 0)
                    mainViewModelDue.setId(1);
                else
                    mainViewModelDue.setId(0);
                mainViewModelDue.setChecked(true);
                // The chip is marked checked so getSelectedFilters keeps it. It is given an empty
                // child list, so code that walks children finds none.
                mainViewModelDue.setDueDate(true);
                mainViewModelDue.setChildMainViewModels(new ArrayList<>());
                arrayList.add(mainViewModelDue);
                notifyItemInserted(0);
            }
        }else{
            if(DynamicFilterActivity.dueDateFollowing!=null) {
                MainViewModel mainViewModelDue = new MainViewModel();
                try {
                    mainViewModelDue.setName(DynamicFilterActivity.dueDateFollowingTextValue);
                }catch (Exception e){

                }
                if(mMainViewModels == null || mMainViewModels.size() == 0)
                    mainViewModelDue.setId(1);
                else
                    mainViewModelDue.setId(0);
                mainViewModelDue.setChecked(true);
                mainViewModelDue.setDueDate(true);
                mainViewModelDue.setChildMainViewModels(new ArrayList<>());
                arrayList.add(mainViewModelDue);
                notifyItemInserted(0);
            }
        }

        // Only children are added, never the groups themselves. For example, group A with a1
        // checked and a2 unchecked, and group B with b1 checked, give the chips [due-date chip if
        // any, a1, b1]. The chips are the same objects as those children.
        if(mMainViewModels!=null && mMainViewModels.size()>0){
            for (int i = 0 ; i < mMainViewModels.size(); i++){
                if(mMainViewModels.get(i).getChildMainViewModels()!=null){
                    for (int j = 0; j < mMainViewModels.get(i).getChildMainViewModels().size(); j++){
                        if(mMainViewModels.get(i).getChildMainViewModels().get(j).isChecked()){
                            arrayList.add(mMainViewModels.get(i).getChildMainViewModels().get(j));
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument, or an empty or unset list, does nothing. Otherwise only the first chip with
     * an equal id is removed.
     */
    public void deleteObject(MainViewModel mMainViewModel) {
        if (mMainViewModel != null) {
            if (arrayList != null && arrayList.size() > 0) {
                for (int len = 0; len < arrayList.size(); len++) {
                    if (arrayList.get(len).getId().equals(mMainViewModel.getId())) {
                        removeObjectByPos(len);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The ArrayList throws IndexOutOfBoundsException for a position outside the current chip list.
     */
    public void removeObjectByPos(int pos) {
        arrayList.remove(pos);
        notifyDataSetChanged();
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
            // Only the close icon responds to taps; the rest of the chip is not clickable.
            ivClose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MainViewModel currentItem = (MainViewModel) itemView.getTag();
            // The chip is removed here before the listener is called, so the listener sees the
            // adapter already without that chip.
            deleteObject(currentItem);
            if (adapterListener != null) {
                adapterListener.onFilterItemRemove(currentItem);
            }

        }
    }

    /**
     * The chips are the same objects passed to setRefreshList, so an item unchecked elsewhere
     * after the last refresh is left out of this result.
     */
    public List<MainViewModel> getSelectedFilters() {
        List<MainViewModel> checkedItemsList = new ArrayList<>();
        for (MainViewModel item : arrayList) {
            if (item.isChecked()) {
                checkedItemsList.add(item);
            }
        }
        return checkedItemsList;
    }

    public interface AdapterListener {
        void onFilterItemRemove(MainViewModel mainViewModels);

    }
}
