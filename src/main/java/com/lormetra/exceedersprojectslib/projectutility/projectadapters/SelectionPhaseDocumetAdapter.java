/*
 * Shows a tree of selectable PhaseKeyValueDAO rows, where each row with a non-empty nested list
 * hosts its own RecyclerView driven by a child instance of this adapter. Tapping an enabled row
 * flips its selected flag, pushes the new value to items in the registered child adapters whose
 * parent key matches, and redraws the list. Each instance records the child adapters it creates in
 * allAdapters. That set is how selection changes travel down and how GetAllSections gathers
 * selected keys from up to three levels. The activity is held in a static field shared by every
 * instance.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.PhaseKeyValueDAO;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionPhaseDocumetAdapter extends RecyclerView.Adapter<SelectionPhaseDocumetAdapter.ViewHolder> {

    //Logging Variable

    private static String LOG_TAG = "SelectionPhaseDocumetAdapter";
    /**
     * Child adapters created while binding this adapter's rows; UpdateChildAdapters and
     * GetAllSections walk it, and the LinkedHashSet keeps the order in which they were registered.
     */
    Set<SelectionPhaseDocumetAdapter> allAdapters = null;

    // Data Variables

    private List<PhaseKeyValueDAO> mList;

    // Misc. Variables

    private static Activity context;
    InputMethodManager imm = null;

    // Global Variables

    int level;

    // Constructor Method

    public SelectionPhaseDocumetAdapter(List<PhaseKeyValueDAO> mList,
                                        Activity context, int level) {
        this.mList = mList;
        // The field is static, so each construction, including every child adapter built during
        // binding, replaces the activity seen by all instances.
        SelectionPhaseDocumetAdapter.context = context;
        // Levels 1 and 2 have their own row layouts; any other value falls back to the level-3
        // layout in onCreateViewHolder.
        this.level = level;
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        // Every instance starts with its own empty set, so children registered by one adapter are
        // never seen through another adapter's set.
        allAdapters = new LinkedHashSet<>();
    }

    // Binds all the elements (Containers) on the Recycler Row

    public class ViewHolder extends RecyclerView.ViewHolder {
        View row_line;
        LinearLayout cvProjectCard;
        TextView title;
        ImageView checkbox;
        /**
         * Inner list that shows this row's nested items when it has any.
         */
        RecyclerView project_list;
        /**
         * Child adapter currently attached to project_list, or null for a row without nested
         * items.
         */
        SelectionPhaseDocumetAdapter projectAdapter;
        // creating a variable for our layout manager.
        RecyclerView.LayoutManager mProjectsLayout;

        // Constructor class for instantiating all variables with the Layout variable

        public ViewHolder(View v) {
            super(v);
            row_line = v.findViewById(R.id.row_line);
            cvProjectCard = (LinearLayout) v.findViewById(R.id.cvProjectCard);
            title = (TextView) v.findViewById(R.id.title);
            checkbox = (ImageView) v.findViewById(R.id.checkbox);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            // below line is to set layout
            // manager to our recycler view.
            mProjectsLayout = new LinearLayoutManager(context);

            // below line is to set layout manager to our recycler view.

            project_list.setHasFixedSize(true);
            // Each holder gets its own LinearLayoutManager, built on the shared static activity,
            // since a RecyclerView layout manager can be attached to only one RecyclerView.
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

    // Inflates the row layout matching the nesting level

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Nested adapters are always built with level 2, so rows below the second tier also use
        // the level-2 layout; only a top-level adapter can use the level-1 or level-3 layouts.
        if(this.level==1) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_projects_selection_level1, parent, false);
        }else if (this.level==2) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_projects_selection_level2, parent, false);
        }else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_projects_selection_level3, parent, false);
        }
        return new ViewHolder(v);
    }

    // Binds the item data to the views of the row

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText(mList.get(position).getValue());
        // Selected picks the checked icon and otherwise the unchecked one; a disabled item then
        // overrides either with the disabled icon, so the disabled check must come after this one.
        if (mList.get(position).isSelected()){
            holder.checkbox.setBackground(context.getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
        }else {
            holder.checkbox.setBackground(context.getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
        }
        if (!mList.get(position).isEnabled()){
            holder.checkbox.setBackground(context.getDrawable(R.drawable.ic_checkbox_disabled));
        }
        // Nested items get their own child adapter
        if (mList.get(position).getNestedlist()!=null&&mList.get(position).getNestedlist().size()>0){
            // A new child adapter is built on every bind and registered so that selection changes
            // and GetAllSections reach the nested items.
            holder.projectAdapter = new SelectionPhaseDocumetAdapter(mList.get(position).getNestedlist(),context,2);
            holder.project_list.setAdapter(holder.projectAdapter);
            try{
                if (allAdapters!=null){
                    if (!allAdapters.contains(holder.projectAdapter)){
                        allAdapters.add(holder.projectAdapter);
                    }
                }
            }catch (Exception ex){

            }
        } else {
            // Holders are recycled, so without clearing the adapter a row with no nested items
            // would still show the list of the row last bound to this holder.
            holder.projectAdapter = null;
            holder.project_list.setAdapter(null);
        }

        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; taps on disabled items are ignored
                // entirely.
                if (!mList.get(position).isEnabled()) return;
                // Toggling also sets the same value on matching child items: selecting an item
                // with key K selects every item whose parent key is K in this adapter's registered
                // child adapters.
                if (mList.get(position).isSelected()){
                    mList.get(position).setSelected(false);
                    UpdateChildAdapters(mList.get(position).getKey(),false);
                } else {
                    mList.get(position).setSelected(true);
                    UpdateChildAdapters(mList.get(position).getKey(),true);
                }
                // Redrawing rebinds every row, which in turn builds fresh child adapters for rows
                // with nested items.
                RefreshList();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Redraws the whole list

    private void RefreshList(){
        this.notifyDataSetChanged();
    }

    public List<PhaseKeyValueDAO> getAllItemList(){
        return mList;
    }

    public List<PhaseKeyValueDAO> getAllSelectedItemList(){
        // Returns null when the list is null or empty, and otherwise a new list that is empty when
        // nothing is selected.
        List<PhaseKeyValueDAO> items = null;
        if (mList!=null&&mList.size()>0){
            items = new ArrayList<>();
            for (PhaseKeyValueDAO e: mList){
                if (e.isSelected()){
                    items.add(e);
                }
            }
        }
        return items;
    }

    public void AddAll(List<PhaseKeyValueDAO> entries){
        // Entries are appended to the list the adapter was given; the call does nothing when the
        // adapter has no list.
        if (mList!=null){
            mList.addAll(entries);
            RefreshList();
        }
    }
    public void UpdateChildAdapters(String parentKey,boolean selected){
        // Only the direct children of this adapter are touched, and items with a null or empty
        // parent key are skipped. Every child adapter is redrawn, whether or not any of its items
        // matched.
        if (allAdapters!=null&&allAdapters.size()>0) {
            for(SelectionPhaseDocumetAdapter adapter: allAdapters){
                List<PhaseKeyValueDAO> tmpList = adapter.getAllItemList();
                for (PhaseKeyValueDAO e : tmpList) {
                    if (e.getParentKey() != null && e.getParentKey().length() > 0) {
                        if (e.getParentKey().equals(parentKey)) {
                            e.setSelected(selected);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public Set<String> GetAllSections(){
        // The LinkedHashSet drops duplicate keys and keeps first-seen order: selected keys of this
        // list come first, then keys from children and grandchildren in the order scanned.
        Set<String> sections = new LinkedHashSet<>();
        if (mList!=null&&mList.size()>0){
            for (PhaseKeyValueDAO e: mList){
                if (e.isSelected()){
                    sections.add(e.getKey());
                }
            }
        }
        if (allAdapters!=null&&allAdapters.size()>0){
            for (SelectionPhaseDocumetAdapter adapter:allAdapters){
                List<PhaseKeyValueDAO> tmptList = adapter.getAllItemList();
                for(PhaseKeyValueDAO e: tmptList){
                    if (e.isSelected()){
                        sections.add(e.getKey());
                    }
                    // This grandchild scan sits inside the loop over the child's items, so it
                    // repeats once per child item and the set absorbs the repeated keys; nothing
                    // deeper than grandchildren is read.
                    if (adapter.allAdapters!=null&&adapter.allAdapters.size()>0){
                        for (SelectionPhaseDocumetAdapter adapter1:adapter.allAdapters){
                            List<PhaseKeyValueDAO> tmpList = adapter1.getAllItemList();
                            for(PhaseKeyValueDAO e1: tmpList){
                                if (e1.isSelected()){
                                    sections.add(e1.getKey());
                                }
                            }
                        }
                    }
                }
            }
        }
        return sections;
    }
}
