/*
 * Shows a list of filter sections, one row per section model, and keeps the checked flags of each
 * section's child entries in step with the user's choices. The constructor copies the checked
 * state of earlier selections onto matching children. onBindViewHolder then picks, by section
 * type, which parts of one shared row layout to show, and setupContent fills the chip lists with
 * nested MultiSelectionHVFilterAdapter instances. Types 4 to 6 also get a multi-select spinner
 * whose drop-down checkboxes change flags across all sections and report every change through
 * AdapterListener.onUpdate with the whole list.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.FilterSection;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialFilterSpinnerxxx;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DynamicMultiSectionFilterWithHVFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    /**
     * Receives onUpdate after changes. It is set by the constructor and can be replaced through
     * setAdapterListener.
     */
    private AdapterListener listener;
    /**
     * The single holder kind for every row. All optional parts of the row layout are bound here,
     * and onBindViewHolder shows or hides them by section type.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvFilterItems)
        RecyclerView rvFilterItems;
        @BindView(R.id.tvFilterTitle)
        TextView tvFilterTitle;
        @BindView(R.id.layoutFilterItems)
        LinearLayout layoutFilterItems;

        @BindView(R.id.check_box_container)
        LinearLayout checkBoxContainer;
        @BindView(R.id.only_check_box)
        AppCompatCheckBox onlyCheckBox;
        @BindView(R.id.only_text_view)
        TextView onlyTextView;

        @BindView(R.id.following_check_box_container)
        LinearLayout followingCheckBoxContainer;
        @BindView(R.id.following_only_check_box)
        AppCompatCheckBox followingOnlyCheckBox;
        @BindView(R.id.following_only_text_view)
        TextView followingOnlyTextView;

        @BindView(R.id.rvFilterItemsInner)
        RecyclerView rvFilterItemsInner;
        @BindView(R.id.top_label_filter_text_view)
        TextView topLabelFilterTextView;
        @BindView(R.id.middle_label_filter_text_view)
        TextView middleLabelFilterTextView;
        @BindView(R.id.all_linear_compat)
        LinearLayoutCompat allLinearCompat;
        @BindView(R.id.inner_frame_layout)
        FrameLayout innerFrameLayout;

        @BindView(R.id.add_activity_condition_spinner)
        MaterialFilterSpinnerxxx conditionSpinner;

        public RecyclerItemViewHolder(View view) {
            super(view);
            // ButterKnife fills every annotated field above and throws if an id is missing from
            // the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * context and ca are taken from the parent in onCreateViewHolder, so binding and the drop-down
     * rows rely on a holder having been created first.
     */
    private Context context;
    private CommonActions ca;
    /**
     * Both are overwritten by every spinner setup, so each spinner's listener works from its own
     * copies held in final locals rather than from these fields.
     */
    private CustomSpinnerAdapter conditionAdapter;
    private ArrayList<String> conditions;

    /**
     * Static, so one value is shared by all instances. The constructor resets it to true; it
     * becomes false in the type 3 box listener, on unchecking the type 7 box, and on checking a
     * drop-down entry.
     */
    public static boolean isFirstTime  = true;

    private class Section {
        FilterSection sectionHeader;
        List<FilterItem> items = new ArrayList<>();

        public Section(FilterSection section, ArrayList<FilterItem> items) {
            this.sectionHeader = section;
            this.items = items;
        }

    }

    private ArrayList<FilterItem> arrayList;
    private boolean isSingleSelectionEnabled;
    /**
     * Same object as listener, typed for the nested chip adapters, which receive it in
     * setupContent.
     */
    private final MultiSelectionHVFilterAdapter.AdapterListener adapterListener;
    int position = -1;
    int lastPosition = -1;
    /**
     * Earlier selections; updateCheckedItems copies their children's checked flags over by id.
     */
    public ArrayList<MainViewModel> selectedFilters;
    int sectionsCounter = 0;
    private final int TOTAL_SECTIONS = 5;
    private final ArrayList<Section> sections = new ArrayList<>();
    /**
     * One row per entry. The constructor replaces this empty list with the caller's list, and
     * every checked-flag change is made in place on its children, so the caller's objects reflect
     * each tick.
     */
    public ArrayList<MainViewModel> mainViewModels = new ArrayList<>();

    public  DynamicMultiSectionFilterWithHVFilterAdapter(ArrayList<MainViewModel> mainViewModelsX,  ArrayList<MainViewModel> selectedFiltersX , DynamicFilterActivity adapterListener){
        mainViewModels = mainViewModelsX;
        selectedFilters = selectedFiltersX;
        listener = adapterListener;
        // The activity passed in must implement both listener interfaces, since it is stored as
        // each.
        this.adapterListener = adapterListener;
        // Reset on every construction because the flag is static and may have been cleared by an
        // earlier adapter.
        isFirstTime  = true;
        // The opening selection is applied once, here, so what the user ticks afterwards stands.
        updateCheckedItems();
    }

    /**
     * Stored and handed to each nested chip adapter at bind time, so it only affects rows bound
     * after this call.
     */
    public void setSingleSelectionEnabled(boolean singleSelectionEnabled){
        isSingleSelectionEnabled = singleSelectionEnabled;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one section row: the switch sets visibility by type, then setupContent builds the
     * title and chip lists.
     */
    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Row position indexes mainViewModels directly. There are no header rows, because
        // getItemViewType always returns one type.
        final MainViewModel mainViewModel = mainViewModels.get(position);

        // Each case sets the visibility of the row's optional parts. The default case changes
        // nothing, so a reused holder keeps whatever its previous type showed.
        switch (mainViewModel.getType()) {

            // Type 2, like type 8 below, shows only the chip list and its container.
            case 2:
                RecyclerItemViewHolder itemsViewHolder4 = (RecyclerItemViewHolder) holder;
                itemsViewHolder4.rvFilterItems.setVisibility(View.VISIBLE);
                itemsViewHolder4.followingCheckBoxContainer.setVisibility(View.GONE);
                itemsViewHolder4.checkBoxContainer.setVisibility(View.GONE);
                itemsViewHolder4.innerFrameLayout.setVisibility(View.GONE);
                itemsViewHolder4.layoutFilterItems.setVisibility(View.VISIBLE);
                break;

            case 3:
                final RecyclerItemViewHolder itemsViewHolder = (RecyclerItemViewHolder) holder;
                itemsViewHolder.checkBoxContainer.setVisibility(View.VISIBLE);
                itemsViewHolder.followingCheckBoxContainer.setVisibility(View.GONE);
                // Grey when unchecked and the theme's colorPrimaryDark when checked, resolved
                // through the context and ca captured in onCreateViewHolder.
                ColorStateList myList = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_checked}  // checked
                        },
                        new int[]{
                                context.getResources().getColor(R.color.CC7C7C9),
                                ca.getResourceColorByAttr(R.attr.colorPrimaryDark)
                        }
                );
                itemsViewHolder.onlyCheckBox.setSupportButtonTintList(myList);
                // The previous listener is cleared and the initial state set before the listener
                // is attached, so binding a reused box does not fire it.
                itemsViewHolder.onlyCheckBox.setOnCheckedChangeListener(null);
                // Reads the first child only, so a type 3 section needs at least one child or
                // get(0) throws.
                itemsViewHolder.onlyCheckBox.setChecked(mainViewModel.getChildMainViewModels().get(0).isChecked());
                itemsViewHolder.onlyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Any user toggle here ends the first-time phase, so onUpdate always
                        // receives false from this box.
                        isFirstTime =  false;
                        mainViewModel.getChildMainViewModels().get(0).setChecked(isChecked);
                        listener.onUpdate(mainViewModels,isFirstTime);
                    }
                });
                // Sets the same value as a few lines above, so the checked state does not change
                // and the new listener is not fired.
                itemsViewHolder.onlyCheckBox.setChecked(mainViewModel.getChildMainViewModels().get(0).isChecked());

                itemsViewHolder.innerFrameLayout.setVisibility(View.GONE);
                itemsViewHolder.rvFilterItems.setVisibility(View.GONE);
                itemsViewHolder.layoutFilterItems.setVisibility(View.GONE);
                break;


            case 6:
            case 5:
            case 4:
                RecyclerItemViewHolder itemHolder123 = (RecyclerItemViewHolder) holder;
                itemHolder123.topLabelFilterTextView.setVisibility(View.GONE);
                itemHolder123.middleLabelFilterTextView.setVisibility(View.GONE);
                // Hint is picked by type: 4 gives assigned_by, 5 gives board, and 6 falls through
                // to job.
                itemHolder123.middleLabelFilterTextView.setHint( mainViewModel.getType()==4?context.getString(R.string.assigned_by) : mainViewModel.getType()==5?context.getString(R.string.board):  context.getString(R.string.job));
                itemHolder123.topLabelFilterTextView.setHint( mainViewModel.getType()==4?context.getString(R.string.assigned_by) : mainViewModel.getType()==5?context.getString(R.string.board):  context.getString(R.string.job));
                itemHolder123.checkBoxContainer.setVisibility(View.GONE);
                itemHolder123.innerFrameLayout.setVisibility(View.VISIBLE);
                itemHolder123.conditionSpinner.setVisibility(View.VISIBLE);
                // Both labels are hidden here. setupContent, run after the switch, decides which
                // label and chip list end up visible.
                setUpConditionSpinner(holder, mainViewModel);
                break;


            case 7:
                RecyclerItemViewHolder itemsViewHolder6 = (RecyclerItemViewHolder) holder;
                itemsViewHolder6.followingCheckBoxContainer.setVisibility(View.VISIBLE);
                itemsViewHolder6.checkBoxContainer.setVisibility(View.GONE);
                ColorStateList myList1 = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_checked}  // checked
                        },
                        new int[]{
                                context.getResources().getColor(R.color.CC7C7C9),
                                ca.getResourceColorByAttr(R.attr.colorPrimaryDark)
                        }
                );
                itemsViewHolder6.followingOnlyCheckBox.setSupportButtonTintList(myList1);
                // Also cleared and set before the listener is attached, so binding a reused box
                // does not fire it.
                itemsViewHolder6.followingOnlyCheckBox.setOnCheckedChangeListener(null);
                // Only the first child backs this box, so a type 7 section needs at least one
                // child.
                itemsViewHolder6.followingOnlyCheckBox.setChecked(mainViewModel.getChildMainViewModels().get(0).isChecked());
                itemsViewHolder6.followingOnlyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mainViewModel.getChildMainViewModels().get(0).setChecked(isChecked);
                        // Checking passes the current isFirstTime, which is still true if nothing
                        // has cleared it since construction. Unchecking clears the flag and sends
                        // false.
                        if(isChecked) {
                            listener.onUpdate(mainViewModels, isFirstTime);
                        }
                        else{
                            isFirstTime = false;
                            listener.onUpdate(mainViewModels, false);
                        }
                    }
                });
                itemsViewHolder6.followingOnlyCheckBox.setChecked(mainViewModel.getChildMainViewModels().get(0).isChecked());
                itemsViewHolder6.innerFrameLayout.setVisibility(View.GONE);
                itemsViewHolder6.rvFilterItems.setVisibility(View.GONE);
                itemsViewHolder6.layoutFilterItems.setVisibility(View.GONE);
                break;


            // Type 8 shows the same parts as type 2.
            case 8:
                RecyclerItemViewHolder itemsViewHolder7 = (RecyclerItemViewHolder) holder;
                itemsViewHolder7.rvFilterItems.setVisibility(View.VISIBLE);
                itemsViewHolder7.followingCheckBoxContainer.setVisibility(View.GONE);
                itemsViewHolder7.checkBoxContainer.setVisibility(View.GONE);
                itemsViewHolder7.innerFrameLayout.setVisibility(View.GONE);
                itemsViewHolder7.layoutFilterItems.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }


        // The chip lists built here reflect selectedFilters, applied once in the constructor, and
        // what the user ticked since.
        setupContent(holder, mainViewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; its parts are shown or hidden per type in
        // onBindViewHolder.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_simple_strata_content, parent, false);
        // Captured from each new parent and later used by binding and by the drop-down rows.
        context = parent.getContext();
        ca = new CommonActions(context);
        return new RecyclerItemViewHolder(itemView);
    }


    private void setupContent(RecyclerView.ViewHolder holder, MainViewModel model){

        // A new chip adapter is built on every bind, over this section's children, with the full
        // list passed as well, so no chip-adapter state survives a rebind.
        MultiSelectionHVFilterAdapter filterItemAdapter = new MultiSelectionHVFilterAdapter(false, model.getChildMainViewModels(),mainViewModels);
        filterItemAdapter.enableSingleSelection(isSingleSelectionEnabled);
        FlexibleFlexboxLayoutManager layoutManager = new FlexibleFlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        RecyclerItemViewHolder vh = (RecyclerItemViewHolder) holder;
        vh.rvFilterItems.setLayoutManager(layoutManager);
        filterItemAdapter.setAdapterListener(adapterListener);
        vh.rvFilterItems.setAdapter(filterItemAdapter);

        // The title shows only for a non-null, non-empty name. Otherwise it is GONE and takes no
        // space.
        if (model.getName() != null && !model.getName().isEmpty()) {
            vh.tvFilterTitle.setVisibility(View.VISIBLE);
            vh.tvFilterTitle.setText(model.getName());
        } else {
            vh.tvFilterTitle.setVisibility(View.GONE);
        }
        if(model.getType() == 4 ||model.getType() == 5 ||model.getType() == 6) {
            //  All linear compat visible only when none selected in the list or all selected
            ArrayList<MainViewModel> arrayListTemp = new ArrayList<>();
            // Collects the checked children; these become the inner chip list. A null child list
            // leaves it empty.
            if(model.getChildMainViewModels()!=null) {
                for (MainViewModel mainViewModel1 : model.getChildMainViewModels()) {
                    if (mainViewModel1.isChecked())
                        arrayListTemp.add(mainViewModel1);
                }
            }
            // Both branches show the top label. The visibility of the inner list and
            // allLinearCompat set here is settled again by the count below.
            if(arrayListTemp.size()!=0){
                vh.topLabelFilterTextView.setVisibility(View.VISIBLE);
                vh.middleLabelFilterTextView.setVisibility(View.GONE);
            }
            else{
                vh.topLabelFilterTextView.setVisibility(View.VISIBLE);
                vh.middleLabelFilterTextView.setVisibility(View.GONE);
                vh.rvFilterItemsInner.setVisibility(View.GONE);
                vh.allLinearCompat.setVisibility(View.VISIBLE);
            }
            MultiSelectionHVFilterAdapter filterInnerItemAdapter = new MultiSelectionHVFilterAdapter(true,  arrayListTemp,  mainViewModels);
            filterInnerItemAdapter.enableSingleSelection(isSingleSelectionEnabled);
            FlexibleFlexboxLayoutManager layoutInnerManager = new FlexibleFlexboxLayoutManager(context);
            layoutInnerManager.setFlexDirection(FlexDirection.ROW);
            layoutInnerManager.setJustifyContent(JustifyContent.FLEX_START);
            vh.rvFilterItemsInner.setLayoutManager(layoutInnerManager);
            filterInnerItemAdapter.setAdapterListener(adapterListener);
            vh.rvFilterItemsInner.setAdapter(filterInnerItemAdapter);
            // Worked case: three children with one checked leaves both flags false, so the inner
            // chips show. Zero checked keeps isNoneSelected, and three checked keeps
            // isAllSelected. A null or empty child list keeps both flags true. In each of these
            // last cases allLinearCompat shows instead.
            boolean isNoneSelected = true;
            boolean isAllSelected = true;
            if(model.getChildMainViewModels()!=null) {                       // Handle visibility of inner items
                for (MainViewModel mainViewModel1 : model.getChildMainViewModels()) {
                    if (!mainViewModel1.isChecked()) {
                        isAllSelected = false;
                        System.out.println("not checked" + mainViewModel1.getName());
                    } else if (mainViewModel1.isChecked()) {
                        isNoneSelected = false;
                        System.out.println("checked" + mainViewModel1.getName());
                    }
                }
            }

            if (!isAllSelected && !isNoneSelected) {
                vh.rvFilterItemsInner.setVisibility(View.VISIBLE);
                vh.allLinearCompat.setVisibility(View.GONE);

            } else {
                vh.rvFilterItemsInner.setVisibility(View.GONE);
                vh.allLinearCompat.setVisibility(View.VISIBLE);

            }

        }


    }

    /**
     * Fills the spinner with this section's child names and models in one loop, so a drop-down
     * position indexes both lists alike. A null child list gives an empty spinner.
     */
    private void setUpConditionSpinner(RecyclerView.ViewHolder _view, MainViewModel model) {
        conditions  = new ArrayList<>();
        ArrayList<MainViewModel> childModels  = new ArrayList<>();
        if(model.getChildMainViewModels() != null){
            for(MainViewModel mainViewModel : model.getChildMainViewModels()){
                conditions.add(mainViewModel.getName());
                childModels.add(mainViewModel);
            }

        }

        conditionAdapter = new CustomSpinnerAdapter(context, (RecyclerItemViewHolder) _view, childModels,R.layout.row_custom_filter_default_spinner,R.layout.row_custom_filter_spinner_item,conditions,null);
        // With more than six entries, the popup height is fixed at 320dp converted to pixels. Up
        // to six entries, the popup keeps its own height.
        if(childModels.size()>6) {
            MaterialFilterSpinnerxxx.DropdownPopup popup = (MaterialFilterSpinnerxxx.DropdownPopup) ((RecyclerItemViewHolder) _view).conditionSpinner.getPopup();
            popup.setHeight(DisplayUtils.dpToPx(context,320));
        }
        ((RecyclerItemViewHolder) _view).conditionSpinner.setAdapter(conditionAdapter);

        // The fields are reassigned on the next row's bind, so the listener keeps this row's list
        // and adapter through final locals.
        final ArrayList<String> rowConditions = conditions;
        final CustomSpinnerAdapter rowAdapter = conditionAdapter;
        ((RecyclerItemViewHolder) _view).conditionSpinner.setOnItemSelectedListener(new MaterialFilterSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialFilterSpinnerxxx view, View item, int position, long id) {
                String selectedItem = rowConditions.get(position);
                // Only the adapter's selectedIndex changes here. Checked flags change through the
                // drop-down checkboxes instead.
                rowAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialFilterSpinnerxxx view) {
            }
        });

    }

    /**
     * Backs the condition spinner. Each drop-down row carries a checkbox tied to an entry of
     * spinnerMainViewModels. Toggling one updates flags across all sections, then this row's
     * labels and inner chips, then the drop-down itself.
     */
    protected class CustomSpinnerAdapter extends ArrayAdapter<String> {

        private List<String> items;
        private final List<String> itemsCopy;
        private final LayoutInflater mInflater;
        private final int mResource;
        private final int mResourceDropDown;
        private Context mContext;
        ArrayList<MainViewModel> spinnerMainViewModels;
        /**
         * Filled from itemsCopy on the first filter pass and used as the unfiltered source after
         * that.
         */
        List<String> mOriginalValues;
        /**
         * The row whose labels, inner chip list and frame the drop-down checkboxes update
         * directly.
         */
        RecyclerItemViewHolder recyclerItemViewHolder;
        private int selectedIndex = -1;
        private CommonActions ca;

        public CustomSpinnerAdapter(Context context, RecyclerItemViewHolder _view1,ArrayList<MainViewModel> spinnerMainViewModels1,  int resource, int resourceDropDown, ArrayList items, ArrayList itemsCopy) {
            // Both the closed view and the drop-down rows are built by the overrides below, so
            // ArrayAdapter's default text-view binding is not used.
            super(context, resource, 0, items);
            spinnerMainViewModels = spinnerMainViewModels1;
            recyclerItemViewHolder = _view1;
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mResource = resource;
            mResourceDropDown = resourceDropDown;
            this.items = items;
            this.itemsCopy = itemsCopy;

        }

        public void setSelectedIndex(int position) {
            selectedIndex = position;
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call. mOriginalValues lives on the adapter, so the
            // unfiltered copy is made only once per adapter.
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    try {
                        // The results replace items, which the drop-down rows read their text
                        // from. Any exception here is ignored.
                        items = (List) results.values;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    final List<String> list = new ArrayList();
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList(itemsCopy);
                    }
                    // An empty or null constraint restores the full original list.
                    if (constraint == null || constraint.length() == 0) {
                        results.values = mOriginalValues;
                        results.count = mOriginalValues.size();
                    } else {
                        // Matching is a case-insensitive prefix test: "bo" keeps "Board" but not
                        // "Aboard".
                        String searchStr = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i);
                            if (data.toLowerCase().startsWith(searchStr.toString())) {
                                list.add(data);
                            }
                        }
                        results.values = list;
                        results.count = list.size();
                    }
                    return results;
                }
            };
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return dropDownItemView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }

        private View createItemView(int position, View convertView,
                                    ViewGroup parent) {
            // Inflates a fresh closed view with no data bound, so the closed spinner looks the
            // same whatever position is selected. convertView is never reused.
            final View view = mInflater.inflate(mResource, parent, false);


            return view;
        }

        /**
         * Applies one drop-down change to every child of every section by comparing each child j
         * with each spinner entry k; for each pair, the first matching branch wins. Checking an
         * entry with server id -11 checks all children of its type. A checked spinner entry checks
         * children with the same id. Unchecking a -11 entry unchecks all children of its type.
         * Unchecking also clears children that have server id -11 and the type of a -11 spinner
         * entry.
         */
        private void updateSelectedItems(MainViewModel isChecked, boolean value){

            for(int i = 0; i< mainViewModels.size(); i++) {
                if (mainViewModels.get(i).getChildMainViewModels() != null) {
                    for (int j = 0; j < mainViewModels.get(i).getChildMainViewModels().size(); j++) {
                        for (int k = 0; k < spinnerMainViewModels.size(); k++) {
                            if (value && isChecked.getServerId() == -11 && (isChecked.getType()==(mainViewModels.get(i).getChildMainViewModels().get(j).getType()))){
                                mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(true);
                            }
                            else if ((spinnerMainViewModels.get(k).isChecked() && Objects.equals(spinnerMainViewModels.get(k).getId(), mainViewModels.get(i).getChildMainViewModels().get(j).getId()))) {
                                mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(true);

                            }
                                           else if (!value && isChecked.getServerId() == -11 && (isChecked.getType()==(mainViewModels.get(i).getChildMainViewModels().get(j).getType()))) {
                                    mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(false);
                            }


                            else if (!value && (spinnerMainViewModels.get(k).getServerId() ==-11) && spinnerMainViewModels.get(k).getServerId()  == mainViewModels.get(i).getChildMainViewModels().get(j).getServerId() && spinnerMainViewModels.get(k).getType() == mainViewModels.get(i).getChildMainViewModels().get(j).getType()) {

                                            mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(false);

                            }
                        }
                    }
                }
            }
            // Sent once, after all the loops, always with false as the flag.
            listener.onUpdate(mainViewModels,false);
        }

        private View dropDownItemView(final int position, View convertView,
                                      ViewGroup parent) {
            // A new row is inflated on every call, so the listener below is attached to a fresh
            // checkbox and no earlier row's listener can fire.
            final View mView = mInflater.inflate(mResourceDropDown, parent,
                    false);
            // Lines up with items by position because both lists were built in one loop in
            // setUpConditionSpinner.
            final MainViewModel isChecked = spinnerMainViewModels.get(position);
            TextView mTextView = (TextView) mView.findViewById(R.id.tvText);
            final LinearLayout compatTextView = (LinearLayout) mView.findViewById(R.id.filter_drop_down_background);
            AppCompatCheckBox compatCheckBox = (AppCompatCheckBox) mView.findViewById(R.id.filter_app_compat_check_box);

            ca = new CommonActions(parent.getContext());
            ColorStateList myList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked
                    },
                    new int[]{
                            context.getResources().getColor(R.color.CC7C7C9),
                            ca.getResourceColorByAttr(R.attr.colorPrimaryDark)
                    }
            );
            compatCheckBox.setSupportButtonTintList(myList);
            // Set before the listener exists, so drawing the row does not trigger an update.
            compatCheckBox.setChecked(isChecked.isChecked());
            compatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean _isChecked) {
                   if (_isChecked) {

                           isFirstTime = false;
                           isChecked.setChecked(true);
                           updateSelectedItems(isChecked,true);
                           // Entries with server id -11 are skipped in this check. For example,
                           // with entries A, B and a -11 entry, checking B while A is already
                           // checked leaves isAllSelected true.
                           boolean isAllSelected = true;
                           for(MainViewModel mainViewModel1 : spinnerMainViewModels){
                               if(!mainViewModel1.isChecked() && mainViewModel1.getServerId()!=-11){
                                   isAllSelected=false;
                                   break;
                               }
                               else {
                                   continue;
                               }


                           }
                           recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                           recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                           if(isAllSelected){
                               // Mark the "All" entry of this type as checked
                               recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                               recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);
                               // Checks the -11 entry of the same type and redraws the drop-down.
                               for(MainViewModel mainViewModel:spinnerMainViewModels){
                                   if(mainViewModel.getServerId()==-11 && mainViewModel.getType() == isChecked.getType()){
                                       mainViewModel.setChecked(true);
                                       notifyDataSetChanged();
                                   }
                               }
                           }
                           else {
                               recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.VISIBLE);
                               // Inner chips are rebuilt from this spinner's checked entries. The
                               // inner adapter set in setupContent must be a
                               // MultiSelectionHVFilterAdapter for the cast.
                               ArrayList<MainViewModel> arrayList  = new ArrayList<>();
                               for(MainViewModel mainViewModel: spinnerMainViewModels){
                                   if(mainViewModel.isChecked()){
                                       arrayList.add(mainViewModel);
                                   };
                               }
                               ((MultiSelectionHVFilterAdapter)recyclerItemViewHolder.rvFilterItemsInner.getAdapter()).setRefreshList(arrayList);
                               recyclerItemViewHolder.rvFilterItemsInner.getAdapter().notifyDataSetChanged();

                               recyclerItemViewHolder.allLinearCompat.setVisibility(View.GONE);
                           }


                    } else {
                        // Unchecking any entry also unchecks the -11 entry of that type, and this
                        // happens before the remaining checked entries are counted.
                        isChecked.setChecked(false);
                        updateSelectedItems(isChecked,false);
                        ArrayList<MainViewModel>   arrayList  = new ArrayList<>();
                        for(MainViewModel mainViewModel: spinnerMainViewModels){
                            if(mainViewModel.getServerId()==-11 && mainViewModel.getType() == isChecked.getType()){
                                    mainViewModel.setChecked(false);
                                    notifyDataSetChanged();
                            }
                        }
                        // If any entry is still checked, the inner chips stay and are refreshed to
                        // those entries. If none is left, the row goes back to the empty-selection
                        // look, with allLinearCompat and the type's label text.
                        boolean isChildChecked = false;
                        for (MainViewModel mainViewModel : spinnerMainViewModels) {
                            if (mainViewModel.isChecked()) {
                                isChildChecked = true;
                                arrayList.add(mainViewModel);
                            };
                        }
                        if (isChildChecked) {
                            recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.VISIBLE);
                            recyclerItemViewHolder.allLinearCompat.setVisibility(View.GONE);
                            ((MultiSelectionHVFilterAdapter) recyclerItemViewHolder.rvFilterItemsInner.getAdapter()).setRefreshList(arrayList);
                        } else {
                                recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                            // Label text by type, as in onBindViewHolder: 4 gives assigned_by, 5
                            // gives board, anything else gives job.
                            recyclerItemViewHolder.middleLabelFilterTextView.setText( isChecked.getType()==4?context.getString(R.string.assigned_by) : isChecked.getType()==5?context.getString(R.string.board):  context.getString(R.string.job));
                            recyclerItemViewHolder.innerFrameLayout.setVisibility(View.VISIBLE);
                            recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                            recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                            recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);

                        }

                }
                    // Runs after either branch, so every drop-down row is redrawn with the new
                    // flags and colours.
                    notifyDataSetChanged();
                    // This call back results in rebinding of the items again
            }});

            try {
                // items may have been swapped by the filter, so a missing position is ignored and
                // the row keeps the layout's own text.
                mTextView.setText((String)items.get(position));
            } catch (Exception e) {
            }
            // Checked rows use colorPrimaryDark text on a light background. Unchecked rows only
            // need a transparent background, since the row was just inflated.
            if (isChecked.isChecked()) {
                mTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                compatTextView.setBackgroundColor(Color.parseColor("#f6f8f8"));

            } else {
                compatTextView.setBackgroundColor(Color.TRANSPARENT);

            }


            return mView;
        }
    }
    /**
     * For each child of each earlier selection, finds the children in every current section with
     * the same id and copies its checked flag onto them. Children with no match keep their flag.
     * Example: a selected child with id 7 that is checked makes every current child with id 7
     * checked. getId().equals needs non-null ids on the selected side.
     */
    private void updateCheckedItems() {
        // updating already selected items
        if (selectedFilters != null) {
            for (int i = 0; i < selectedFilters.size(); i++) {
                if (selectedFilters.get(i).getChildMainViewModels() != null)
                    for (int j = 0; j < selectedFilters.get(i).getChildMainViewModels().size(); j++) {
                        for (int k = 0; k < mainViewModels.size(); k++) {
                            if (mainViewModels.get(k).getChildMainViewModels() != null)
                                for (int l = 0; l < mainViewModels.get(k).getChildMainViewModels().size(); l++) {
                                    if (selectedFilters.get(i).getChildMainViewModels().get(j).isChecked() && selectedFilters.get(i).getChildMainViewModels().get(j).getId().equals(mainViewModels.get(k).getChildMainViewModels().get(l).getId())) {
                                        mainViewModels.get(k).getChildMainViewModels().get(l).setChecked(true);
                                    } else if ((!selectedFilters.get(i).getChildMainViewModels().get(j).isChecked() && selectedFilters.get(i).getChildMainViewModels().get(j).getId().equals(mainViewModels.get(k).getChildMainViewModels().get(l).getId())))
                                        mainViewModels.get(k).getChildMainViewModels().get(l).setChecked(false);

                                }


                        }

                    }
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per section model.
        return mainViewModels.size();
    }

    /**
     * Called with the whole section list after a change, together with the isFirstTime value or
     * false.
     */
    public interface AdapterListener {
        void onUpdate(ArrayList<MainViewModel> arrayList, boolean isFirstTime);
    }
    @Override
    public int getItemViewType(int position) {
        // Always one type, which the casts to RecyclerItemViewHolder during binding rely on.
        return TYPE_ITEM;
    }
}
