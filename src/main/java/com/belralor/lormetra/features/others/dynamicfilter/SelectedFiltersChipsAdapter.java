/*
 * Lists the currently chosen FilterItems as removable chips, each showing the item's name. Tapping
 * a chip's close icon removes the first item with the same id from the list and then tells the
 * AdapterListener which item was removed, so the caller can clear that filter elsewhere.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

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

public class SelectedFiltersChipsAdapter extends RecyclerView.Adapter<SelectedFiltersChipsAdapter.RecyclerItemViewHolder>{

	/**
	 * Null until setRefreshList is called; getItemCount treats null as an empty list.
	 */
	private List<FilterItem> arrayList;
	private AdapterListener adapterListener;

	public void setAdapterListener(AdapterListener adapterListener) {
		this.adapterListener = adapterListener;
	}

	@Override
	public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selected_filter_chips, parent, false);
		return new RecyclerItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
		FilterItem obj = arrayList.get(position);
		// onClick reads the item back from this tag, so every bind must refresh it.
		holder.itemView.setTag(obj);
		if (obj != null) {
			holder.tvMultiSelectionFilter.setText(obj.getFilterName());
		}
	}

	@Override
	public int getItemCount() {
		return arrayList == null ? 0 : arrayList.size();
	}

	public void setRefreshList(List<FilterItem> arrayList) {
		this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
		// Unlike the multi-selection adapter, refreshing here redraws at once.
		notifyDataSetChanged();
	}

	private void updateObject(FilterItem eachObj) {
		for (FilterItem obj : arrayList) {
			if (obj.getId().equals(eachObj.getId())) {
				obj.setChecked(!eachObj.isChecked());
				break;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Matches by getId rather than by reference and stops at the first hit, so among duplicate ids
	 * only the earliest is removed; a null item or an empty list is ignored.
	 */
	public void deleteObject(FilterItem eachObj) {
		if(eachObj != null && arrayList != null && arrayList.size() > 0) {
			for (int i = 0; i < arrayList.size(); i++) {
				FilterItem obj = arrayList.get(i);
				if (obj.getId().equals(eachObj.getId())) {
					removeObjectByPos(i);
					break;
				}
			}
		}
	}

	/**
	 * Redraws the whole list rather than notifying a single removal; position must lie between 0
	 * and size minus one or the list's remove throws.
	 */
	public void removeObjectByPos(int position) {
		arrayList.remove(position);
		notifyDataSetChanged();
	}

	private void updateObjectForSingleSelection(FilterItem eachObj) {
		for (FilterItem obj : arrayList) {
			if (obj.getId().equals(eachObj.getId())) {
				obj.setChecked(true);
			} else {
				obj.setChecked(false);
			}
		}
		notifyDataSetChanged();
	}

	public List<FilterItem> getSelectedFilters() {
		List<FilterItem> selectedObjs = new ArrayList<>();
		for (FilterItem obj : arrayList) {
			if (obj.isChecked()) {
				selectedObjs.add(obj);
			}
		}
		return selectedObjs;
	}

	protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.tvMultiSelectionFilter)
		TextView tvMultiSelectionFilter;
		@BindView(R.id.llFilterCont)
		LinearLayoutCompat llFilterCont;
		@BindView(R.id.ivClose)
		ImageView ivClose;

		public RecyclerItemViewHolder(View parent) {
			super(parent);
			ButterKnife.bind(this, parent);
			// Only the close icon is clickable, not the whole chip.
			ivClose.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			final FilterItem selectedObj = (FilterItem) itemView.getTag();
			deleteObject(selectedObj);
			// The listener gets the item after it has already left this list.
			if (adapterListener != null) {
				adapterListener.onFilterItemRemove(selectedObj);
			}
		}
	}

	public interface AdapterListener {
		void onFilterItemRemove(FilterItem selectedObj);
	}
}
