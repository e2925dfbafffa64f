/*
 * Feeds a sectioned list where each filter section has a header with its name. A section with
 * items also gets one content row, which hosts a nested flex layout list of all of that section's
 * items. A check change from a nested list is applied to this adapter's items by id, all sections
 * are notified as changed, and then the activity's AdapterListener is told. Selection lives only
 * in each FilterItem's checked flag, so getSelectedFilters, resetFilter and setSelectedFilters all
 * work by walking the sections.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.core.helper.view.stickyheaders.SectioningAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class DynamicMultiSectionFilterWithHVFilterAdapter extends SectioningAdapter {
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * This flat list holds the items of every section. Only single-selection updates walk it.
     */
    private ArrayList<FilterItem> arrayList = new ArrayList<>();
    private Context context;
    private CommonActions commonActions;
    private boolean isSingleSelectionEnabled;
    private AdapterListener adapterListener;

    public void setSingleSelectionEnabled(boolean singleSelectionEnabled) {
        isSingleSelectionEnabled = singleSelectionEnabled;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * An empty list keeps the current sections and sends no change notice. A non-empty list
     * replaces both the sections and the flat list.
     */
    public void setSectionsWithFilters(List<FilterModel> list) {
        if (list.size() > 0) {
            sections.clear();
            arrayList.clear();
            for (FilterModel filterModel : list) {
                sections.add(new Section(filterModel.getFilterSection(), filterModel.getFilterItemList()));
                arrayList.addAll(filterModel.getFilterItemList());
            }
            notifyAllSectionsDataSetChanged();
        }
    }

    public void resetFilter() {
        for (Section section : sections) {
            for (FilterItem item : section.items) {
                item.setChecked(false);
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    public interface AdapterListener {
        void onFilterUpdate(FilterItem item);
    }

    /**
     * The item whose id matches takes the incoming checked flag, and every other item in the flat
     * list is unchecked. Say A and B exist with B checked, and a change arrives for A with checked
     * true: A ends checked and B unchecked.
     */
    private void updateObjectForSingleSelection(FilterItem itemUpdated) {
        for (FilterItem filterItem : arrayList) {
            if (filterItem.getId().equals(itemUpdated.getId())) {
                filterItem.setChecked(itemUpdated.isChecked());
            } else {
                filterItem.setChecked(false);
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    /**
     * In each section, the first item with a matching id gets the inverse of the incoming item's
     * checked flag. The break leaves only the inner loop, so a match in a later section is set
     * too.
     */
    private void updateObject(FilterItem itemUpdated) {
        for (Section section : sections) {
            for (FilterItem filterItem : section.items) {
                if (filterItem.getId().equals(itemUpdated.getId())) {
                    filterItem.setChecked(!itemUpdated.isChecked());
                    break;
                }
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    /**
     * A new list is built on each call, in section order and then item order.
     */
    public List<FilterItem> getSelectedFilters() {
        List<FilterItem> list = new ArrayList<>();
        for (Section section : sections) {
            for (FilterItem item : section.items) {
                if (item.isChecked()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Items are matched by id and only ever set to checked, never cleared. A null or empty list
     * just sends the change notice.
     */
    public void setSelectedFilters(List<FilterItem> list) {
        if (list != null) {
            if (list.size() > 0) {
                for (Section section : sections) {
                    for (FilterItem filterItem : section.items) {
                        for (FilterItem selectedItem : list) {
                            if (filterItem.getId().equals(selectedItem.getId())) {
                                filterItem.setChecked(true);
                            }
                        }
                    }
                }
            }
        }
        notifyAllSectionsDataSetChanged();

    }

    private class Section {
        FilterSection sectionHeader;
        List<FilterItem> items = new ArrayList<>();

        public Section(FilterSection sectionHeader, List<FilterItem> items) {
            this.sectionHeader = sectionHeader;
            this.items = items;
        }
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A section has at most one row, which holds all of its items: 1 when it has items, 0 when
        // empty.
        return Math.min(sections.get(sectionIndex).items.size(), 1);
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // context is taken from each new row's parent. onBindItemViewHolder later uses it to build
        // the flex layout manager.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        return new RecyclerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_filter_content, parent, false));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_header, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder itemViewHolder, final int sectionIndex, int itemIndex, int itemType) {
        Section section = sections.get(sectionIndex);
        final RecyclerItemViewHolder viewHolder = (RecyclerItemViewHolder) itemViewHolder;

        // A section's one row shows all of the section's items.
        if (itemIndex > 0) return;
        final FilterItem item = section.items.get(itemIndex);
        viewHolder.itemView.setTag(item);
        if (item != null) {
            // A fresh nested adapter and layout manager are made on every bind, so each bind shows
            // the section's current checked flags.
            MultiSelectionHVFilterAdapter filterAdapter = new MultiSelectionHVFilterAdapter();
            filterAdapter.enableSingleSelection(isSingleSelectionEnabled);
            FlexibleFlexboxLayoutManager manager = new FlexibleFlexboxLayoutManager(context);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            viewHolder.rvFilterItems.setLayoutManager(manager);
            filterAdapter.setRefreshList(section.items);
            // The activity is notified only after the update, so its call to getSelectedFilters
            // sees the new state.
            filterAdapter.setAdapterListener(filterItem -> {
                if (isSingleSelectionEnabled) {
                    updateObjectForSingleSelection(filterItem);
                } else {
                    updateObject(filterItem);
                }
                if (adapterListener != null) {
                    adapterListener.onFilterUpdate(filterItem);
                }
            });
            viewHolder.rvFilterItems.setAdapter(filterAdapter);
        }
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerIndex) {
        Section section = sections.get(sectionIndex);
        HeaderViewHolder dateHeaderHolder = (HeaderViewHolder) viewHolder;
        dateHeaderHolder.tvHeader.setText(section.sectionHeader.getSectionName());
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tvHeader)
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class RecyclerItemViewHolder extends ItemViewHolder {
        @BindView(R.id.rvFilterItems)
        RecyclerView rvFilterItems;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
