/*
 * Shows a list of filter sections, one RecyclerView row per MainViewModel, and lets the user tick
 * the sections' children, whose checked flags are changed in place. The constructor first copies
 * checked flags onto matching children from the selectedFilters list. Each bind then uses the
 * section's type code to pick which part of one shared row layout is visible: a chip list, a lone
 * checkbox, a second checkbox, or a dropdown with labels. It also rebuilds the nested chip
 * adapters from the current flags. Checkbox and dropdown changes reach the DynamicFilterActivity
 * through AdapterListener.onUpdate with the whole section list, while the nested chip adapters
 * report through adapterListener, which is the same activity. The static isFirstTime flag, reset
 * by the constructor, is passed along to tell whether a user change has happened yet.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.DynamicFilterActivity;
import com.lormetra.indicators.data.models.MainViewModel;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.FlexibleFlexboxLayoutManager;
import com.lormetra.indicators.views.MaterialFilterSpinner;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every position reports the same view type, so a holder used for one section type can be recycled
 * into a row of any other type. Because of this, each bind must reset every visibility it relies
 * on.
 */
public class DynamicMultiSectionFilterWithHVFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type getItemViewType returns. onCreateViewHolder ignores the type it receives.
     */
    private static final int TYPE_ITEM = 1;
    /**
     * Handed to each chip adapter built in setupContent. Changing it affects only rows bound
     * afterwards, since no rebind is requested.
     */
    private boolean isSingleSelectionEnabled;
    /**
     * Receives onUpdate after checkbox and dropdown changes. It starts as the activity and can be
     * replaced by setAdapterListener.
     */
    private AdapterListener listener;
    /**
     * Static, so one value is shared by every instance of this adapter and can be read from
     * outside. The constructor sets it to true. Ticking or unticking the single checkbox, ticking
     * a dropdown entry, or unticking the following checkbox sets it to false.
     */
    public static boolean isFirstTime = true;

    public void setSingleSelectionEnabled(boolean singleSelectionEnabled) {
        isSingleSelectionEnabled = singleSelectionEnabled;
    }

    /**
     * Replaces only the checkbox and dropdown listener. The chip adapters keep the activity passed
     * to the constructor.
     */
    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The sections shown, one row per entry. Their child lists hold the objects ticked in place,
     * and this same list is handed back in every onUpdate.
     */
    public ArrayList<MainViewModel> mainViewModels;
    /**
     * Read only by updateCheckedItems during construction, so later changes to this list do not
     * reach the rows.
     */
    public ArrayList<MainViewModel> selectedFilters;
    /**
     * Taken from the parent in onCreateViewHolder. Bind code and the dropdown adapter use it for
     * strings and colours, and RecyclerView creates a holder before its first bind.
     */
    private Context context;
    /**
     * The listener the nested chip adapters report to. The constructor stores the activity both
     * here and in listener, so the activity's type must implement both interfaces.
     */
    private final MultiSelectionHVFilterAdapter.AdapterListener adapterListener;
    /**
     * Overwritten each time a dropdown row is bound, so it holds only the adapter of the most
     * recently bound dropdown row.
     */
    private CustomSpinnerAdapter conditionAdapter;

    public DynamicMultiSectionFilterWithHVFilterAdapter(ArrayList<MainViewModel> mainViewModels, ArrayList<MainViewModel> selectedFilters, DynamicFilterActivity dynamicFilterActivity) {
        this.mainViewModels = mainViewModels;
        this.selectedFilters = selectedFilters;
        this.adapterListener = dynamicFilterActivity;
        this.listener = dynamicFilterActivity;
        // Resetting here means a newly built adapter reports true until the first user change,
        // whatever value an earlier instance left behind.
        isFirstTime = true;
        // Applied once, here: any child whose id appears in selectedFilters takes that entry's checked
        // state, and what the user ticks afterwards stands.
        updateCheckedItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType. Sections differ only in which
        // containers bind shows or hides.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_simple_strata_content, parent, false);
        context = parent.getContext();
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainViewModel mainViewModel = mainViewModels.get(position);

        // Types 2, 8 and 9 show the chip list. Types 3 and 7 each show a single checkbox tied to
        // the first child. Types 4, 5, 6 and 10 to 15 show the dropdown block. Any other type
        // matches no case, so its containers keep the visibility the recycled holder last had, and
        // only setupContent runs.
        switch (mainViewModel.getType()) {
            case 2:
            case 8:
            case 9: {
                final MainViewModel finalModel = mainViewModel;
                RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
                recyclerItemViewHolder.followingCheckBoxContainer.setVisibility(View.GONE);
                recyclerItemViewHolder.checkBoxContainer.setVisibility(View.GONE);
                recyclerItemViewHolder.innerFrameLayout.setVisibility(View.GONE);
                recyclerItemViewHolder.layoutFilterItems.setVisibility(View.VISIBLE);


                // Only type 9 sections with more than six children start collapsed, and
                // setupContent applies the matching collapsed height using the same test.
                // Resetting the tag, icon and text on each bind makes a recycled holder start
                // collapsed even if it was expanded before. Example: a type 9 section with 7
                // children shows Show more, while one with 6 children hides the control and wraps
                // to full height.
                if (finalModel.getType() == 9 && finalModel.getChildMainViewModels().size() > 6) {
                    recyclerItemViewHolder.showMoreContainer.setVisibility(View.VISIBLE);
                    recyclerItemViewHolder.showMoreContainer.setTag(RecyclerItemViewHolder.SHOW_MORE);
                    recyclerItemViewHolder.showMoreIcon.setImageResource(R.drawable.ic_icon_arrow_down);
                    recyclerItemViewHolder.showMoreTxt.setText(R.string.show_more);
                } else
                    recyclerItemViewHolder.showMoreContainer.setVisibility(View.GONE);
            }
            break;
            case 3: {
                final MainViewModel finalModel = mainViewModel;
                // ColorStateList uses the first state set that matches, so unchecked boxes take
                // R.color.CC7C7C9 and checked ones take the theme's colorPrimaryDark.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{context.getResources().getColor(R.color.CC7C7C9), IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark)});
                RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
                recyclerItemViewHolder.onlyCheckBox.setSupportButtonTintList(colorStateList);
                // The previous listener is cleared and the initial state set before the listener
                // is attached, so binding a recycled box does not fire it.
                recyclerItemViewHolder.onlyCheckBox.setOnCheckedChangeListener(null);
                // Reads child 0, so a type 3 section needs at least one child.
                recyclerItemViewHolder.onlyCheckBox.setChecked(finalModel.getChildMainViewModels().get(0).isChecked());
                recyclerItemViewHolder.onlyCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    // The flag is cleared before the call, so this listener always reports false.
                    isFirstTime = false;
                    finalModel.getChildMainViewModels().get(0).setChecked(isChecked);

                    listener.onUpdate(mainViewModels, isFirstTime);
                });
                // This passes the same value again, which leaves the box state unchanged.
                // CompoundButton only notifies on a change, so this call does not trigger the
                // listener just attached.
                recyclerItemViewHolder.onlyCheckBox.setChecked(finalModel.getChildMainViewModels().get(0).isChecked());

                recyclerItemViewHolder.checkBoxContainer.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.innerFrameLayout.setVisibility(View.GONE);
                recyclerItemViewHolder.layoutFilterItems.setVisibility(View.GONE);
                recyclerItemViewHolder.followingCheckBoxContainer.setVisibility(View.GONE);
            }
            break;
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                final MainViewModel finalModel = mainViewModel;
                RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
                // Both labels are hidden here, but setupContent runs after this switch and makes
                // the top label visible again for these types, so their final state is decided
                // there.
                recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.GONE);
                recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                recyclerItemViewHolder.conditionSpinner.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.platformLabel.setVisibility(View.GONE);


                // Each type sets the same hint on both labels. Only types 5 and 13 also show the
                // platform label with their own text, which is why it is hidden above first.
                switch (finalModel.getType()) {
                    case 5: {
                        recyclerItemViewHolder.platformLabel.setVisibility(View.VISIBLE);
                        recyclerItemViewHolder.platformLabel.setText(context.getString(R.string.simple_strata));
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.card));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.card));
                    }
                    break;
                    case 6: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.job));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.job));
                    }
                    break;
                    case 10: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.category));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.category));
                    }
                    break;
                    case 4: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.assigned_by));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.assigned_by));
                    }
                    break;
                    case 11: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.assigned_to));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.assigned_to));
                    }
                    break;
                    case 13: {
                        recyclerItemViewHolder.platformLabel.setVisibility(View.VISIBLE);
                        recyclerItemViewHolder.platformLabel.setText(context.getString(R.string.opportunity_pro));
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.opportunities));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.opportunities));
                    }
                    break;
                    case 12: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.followed_by));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.followed_by));
                    }
                    break;
                    case 14: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.customers));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.customers));
                    }
                    break;
                    case 15: {
                        recyclerItemViewHolder.middleLabelFilterTextView.setHint(context.getString(R.string.sales_job));
                        recyclerItemViewHolder.topLabelFilterTextView.setHint(context.getString(R.string.sales_job));
                    }
                    break;
                }

                recyclerItemViewHolder.checkBoxContainer.setVisibility(View.GONE);
                recyclerItemViewHolder.followingCheckBoxContainer.setVisibility(View.GONE);
                recyclerItemViewHolder.layoutFilterItems.setVisibility(View.GONE);
                recyclerItemViewHolder.innerFrameLayout.setVisibility(View.VISIBLE);
                // Built after the visibility changes so that the dropdown adapter can later update
                // this holder's labels and inner chips when the user ticks entries.
                setUpConditionSpinner(holder, finalModel);
            }
            break;
            case 7: {
                final MainViewModel finalModel = mainViewModel;
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{context.getResources().getColor(R.color.CC7C7C9), IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark)});
                RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
                recyclerItemViewHolder.followingOnlyCheckBox.setSupportButtonTintList(colorStateList);
                // Checking passes the current isFirstTime without changing it. Unchecking clears
                // it and always reports false. The initial state is set before the listener is
                // attached, so binding a recycled box does not fire it.
                recyclerItemViewHolder.followingOnlyCheckBox.setOnCheckedChangeListener(null);
                recyclerItemViewHolder.followingOnlyCheckBox.setChecked(finalModel.getChildMainViewModels().get(0).isChecked());
                recyclerItemViewHolder.followingOnlyCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    finalModel.getChildMainViewModels().get(0).setChecked(isChecked);
                    if (isChecked)
                        listener.onUpdate(mainViewModels, isFirstTime);
                    else {
                        isFirstTime = false;
                        listener.onUpdate(mainViewModels, false);
                    }
                });
                recyclerItemViewHolder.followingOnlyCheckBox.setChecked(finalModel.getChildMainViewModels().get(0).isChecked());

                recyclerItemViewHolder.followingCheckBoxContainer.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.innerFrameLayout.setVisibility(View.GONE);
                recyclerItemViewHolder.layoutFilterItems.setVisibility(View.GONE);
                recyclerItemViewHolder.checkBoxContainer.setVisibility(View.GONE);
            }
            break;
        }
        // The chips and labels reflect the checked state: the opening selection the constructor
        // applied, and what the user ticked since.
        setupContent(holder, mainViewModel);
    }

    /**
     * Rebuilds the row's chip adapters from the current checked flags on every bind, so chips
     * never carry state from one holder to another. The outer list always gets a new adapter over
     * all children. For dropdown types, a second adapter over only the checked children goes into
     * rvFilterItemsInner, and the visibility of the labels and inner area depends on how many
     * children are checked.
     */
    private void setupContent(RecyclerView.ViewHolder holder, MainViewModel item) {

        // Uses the same threshold as onBindViewHolder. A collapsed type 9 list gets the _50sdp
        // height plus 10dp; every other list wraps its content (-2).
        if (item.getType() == 9 && item.getChildMainViewModels().size() > 6) {
            changeHeight(((RecyclerItemViewHolder) holder).rvFilterItems, R.dimen._50sdp);
        } else {
            changeHeight(((RecyclerItemViewHolder) holder).rvFilterItems, -2);
        }

        // The first argument is false here and true for the inner adapter below. Both adapters
        // also receive the whole section list and report to adapterListener.
        MultiSelectionHVFilterAdapter multiSelectionHVFilterAdapter = new MultiSelectionHVFilterAdapter(false, item.getChildMainViewModels(), mainViewModels);
        multiSelectionHVFilterAdapter.enableSingleSelection(isSingleSelectionEnabled);

        FlexibleFlexboxLayoutManager flexboxLayoutManager = new FlexibleFlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
        recyclerItemViewHolder.rvFilterItems.setLayoutManager(flexboxLayoutManager);
        multiSelectionHVFilterAdapter.setAdapterListener(adapterListener);
        recyclerItemViewHolder.rvFilterItems.setAdapter(multiSelectionHVFilterAdapter);

        // A null or empty name hides the title, so a recycled holder never shows another section's
        // name.
        if (item.getName() != null && !item.getName().isEmpty()) {
            recyclerItemViewHolder.tvFilterTitle.setVisibility(View.VISIBLE);
            recyclerItemViewHolder.tvFilterTitle.setText(item.getName());

        } else {
            recyclerItemViewHolder.tvFilterTitle.setVisibility(View.GONE);

        }

        // The same type set as the dropdown case in onBindViewHolder. Other types leave the inner
        // chips and label views as they were.
        if (item.getType() == 4 || item.getType() == 5 || item.getType() == 6 || item.getType() == 10 || item.getType() == 11 || item.getType() == 12 || item.getType() == 13 || item.getType() == 14 || item.getType() == 15) {

            // Collects only the checked children, in list order, for the inner chip list. A null
            // child list gives an empty one.
            ArrayList<MainViewModel> arrayList = new ArrayList<>();
            if (item.getChildMainViewModels() != null) {
                for (MainViewModel mainViewModel : item.getChildMainViewModels()) {
                    if (mainViewModel.isChecked())
                        arrayList.add(mainViewModel);
                }
            }
            // Both branches show the top label and hide the middle one. Either way, the loop below
            // settles whether the inner chips or the summary container is visible.
            if (arrayList.size() != 0) {
                recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
            } else {
                recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);
            }

            // modelchecked stays true only if every child is checked, and modelNotChecked only if
            // none is; both stay true for an empty or null child list. Example: children checked
            // and unchecked give false, false, so the inner chips show. Three checked children
            // give true, false, so the summary container shows instead.
            boolean modelchecked = true;
            boolean modelNotChecked = true;
            MultiSelectionHVFilterAdapter multiSelectionHVFilterAdapter1 = new MultiSelectionHVFilterAdapter(true, arrayList, mainViewModels);
            multiSelectionHVFilterAdapter1.enableSingleSelection(isSingleSelectionEnabled);

            FlexibleFlexboxLayoutManager flexboxLayoutManager1 = new FlexibleFlexboxLayoutManager(context);
            flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
            recyclerItemViewHolder.rvFilterItemsInner.setLayoutManager(flexboxLayoutManager1);
            multiSelectionHVFilterAdapter1.setAdapterListener(adapterListener);
            recyclerItemViewHolder.rvFilterItemsInner.setAdapter(multiSelectionHVFilterAdapter1);
            if (item.getChildMainViewModels() != null) {
                for (MainViewModel mainViewModel : item.getChildMainViewModels()) {
                    if (!mainViewModel.isChecked()) {
                        System.out.println("not checked" + mainViewModel.getName());
                        modelchecked = false;
                    } else if (mainViewModel.isChecked()) {
                        System.out.println("checked" + mainViewModel.getName());
                        modelNotChecked = false;
                    }
                }
            }
            // Inner chips are shown only when some, but not all, children are checked
            if (modelchecked == false && modelNotChecked == false) {
                recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.VISIBLE);
                recyclerItemViewHolder.allLinearCompat.setVisibility(View.GONE);
            } else {
                recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * newHeight is either -2, which is ViewGroup.LayoutParams.WRAP_CONTENT and is used as is, or a
     * dimension resource id resolved to pixels with 10dp added. The cast to
     * LinearLayout.LayoutParams requires the list's parent to be a LinearLayout. Setting the
     * params back makes the new height apply on the next layout pass.
     */
    private void changeHeight(RecyclerView rvFilterItems, int newHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvFilterItems.getLayoutParams();
        layoutParams.height = newHeight != -2 ? (int) rvFilterItems.getResources().getDimension(newHeight) + IndicatorKTXKt.dpToPx(10) : newHeight;
        rvFilterItems.setLayoutParams(layoutParams);
    }

    /**
     * Fills the row's dropdown from the section's children. Names and models go into two lists in
     * the same order, so dropdown position i always names models.get(i). A null child list gives
     * an empty dropdown. The adapter keeps the holder so that ticks inside the dropdown can change
     * this row's labels and inner chips.
     */
    private void setUpConditionSpinner(RecyclerView.ViewHolder holder, MainViewModel item) {

        ArrayList<String> conditionTypes = new ArrayList<>();
        ArrayList<MainViewModel> models = new ArrayList<>();
        if (item.getChildMainViewModels() != null) {
            for (MainViewModel mainViewModel : item.getChildMainViewModels()) {
                conditionTypes.add(mainViewModel.getName());
                models.add(mainViewModel);
            }
        }

        conditionAdapter = new CustomSpinnerAdapter(
                context, (RecyclerItemViewHolder) holder,
                models,
                R.layout.row_custom_filter_default_spinner,
                R.layout.row_custom_filter_spinner,
                conditionTypes,
                null
        );

        RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
        // With more than six entries the popup gets a fixed height of 320dp; with six or fewer its
        // height is left as it was. The cast requires getPopup to return a DropdownPopup.
        if (models.size() > 6) {
            MaterialFilterSpinner.DropdownPopup dropdownPopup = (MaterialFilterSpinner.DropdownPopup) recyclerItemViewHolder.conditionSpinner.getPopup();
            dropdownPopup.setHeight(IndicatorKTXKt.dpToPx(320));
        }
        recyclerItemViewHolder.conditionSpinner.setAdapter(conditionAdapter);
        // Captured in a local so the listener keeps this row's adapter even after a later bind
        // replaces conditionAdapter.
        final CustomSpinnerAdapter rowAdapter = conditionAdapter;
        recyclerItemViewHolder.conditionSpinner.setOnItemSelectedListener(new MaterialFilterSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialFilterSpinner spinner, View view, int position, long id) {
                rowAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialFilterSpinner spinner) {

            }
        });
    }

    // Copies the checked state of previously selected filters onto matching children by id
    private void updateCheckedItems() {
        // For every pair of a selected child and a section child with equal ids, the section child
        // takes the selected child's flag, true or false. Section children with no match keep
        // their own flag. If two selected children share an id, the one later in selectedFilters
        // wins. getId is called on the selected child, so those ids must be non-null. Example: an
        // unchecked selected child with id 7 turns off every section child with id 7, in any
        // section.
        if (selectedFilters != null) {
            for (int i = 0; i < selectedFilters.size(); i++) {
                if (selectedFilters.get(i).getChildMainViewModels() != null) {
                    for (int j = 0; j < selectedFilters.get(i).getChildMainViewModels().size(); j++) {
                        for (int k = 0; k < mainViewModels.size(); k++) {
                            if (mainViewModels.get(k).getChildMainViewModels() != null) {
                                for (int l = 0; l < mainViewModels.get(k).getChildMainViewModels().size(); l++) {
                                    MainViewModel selectedModel = selectedFilters.get(i).getChildMainViewModels().get(j);
                                    MainViewModel childModel = mainViewModels.get(k).getChildMainViewModels().get(l);
                                    if (selectedModel.isChecked() && selectedModel.getId().equals(childModel.getId())) {
                                        childModel.setChecked(true);
                                    } else if (!selectedModel.isChecked() && selectedModel.getId().equals(childModel.getId())) {
                                        childModel.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per section. Children are shown inside the row, not as rows of their own.
        return mainViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * A non-static inner class, so its click handler can call the outer changeHeight.
     */
    class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The tag values on showMoreContainer: SHOW_MORE while collapsed, SHOW_LESS while
         * expanded.
         */
        private static final String SHOW_MORE = "1";
        private static final String SHOW_LESS = "0";

        @BindView(R.id.rvFilterItems)
        RecyclerView rvFilterItems;
        @BindView(R.id.tvFilterTitle)
        TextView tvFilterTitle;
        @BindView(R.id.show_more_icon)
        ImageView showMoreIcon;
        @BindView(R.id.show_more_text)
        TextView showMoreTxt;
        @BindView(R.id.layoutFilterItems)
        LinearLayout layoutFilterItems;
        @BindView(R.id.show_more_container)
        LinearLayout showMoreContainer;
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
        LinearLayout innerFrameLayout;
        @BindView(R.id.platform_label)
        TextView platformLabel;
        @BindView(R.id.add_activity_condition_spinner)
        MaterialFilterSpinner conditionSpinner;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);

            // Binding must come first, because showMoreContainer and the other fields are null
            // until it runs.
            ButterKnife.bind(this, itemView);
            showMoreContainer.setOnClickListener(v -> {
                // Binding sets the tag whenever it shows the container. SHOW_MORE marks the
                // collapsed state, and a click on it expands the list.
                if (v.getTag().equals(SHOW_MORE)) {
                    v.setTag(SHOW_LESS);
                    showMoreIcon.setImageResource(R.drawable.ic_icon_arrow_up);
                    showMoreTxt.setText(R.string.show_less);
                    // Expanding lets the list wrap all its chips. Collapsing restores the height
                    // setupContent gives a long type 9 list.
                    changeHeight(rvFilterItems, -2);
                } else {
                    v.setTag(SHOW_MORE);
                    showMoreIcon.setImageResource(R.drawable.ic_icon_arrow_down);
                    showMoreTxt.setText(R.string.show_more);
                    changeHeight(rvFilterItems, R.dimen._50sdp);
                }
            });
        }
    }

    /**
     * The dropdown adapter for one row. items holds the names shown, and spinnerMainViewModels
     * holds the matching child objects by position. The closed spinner always shows the plain
     * mResource layout. Each dropdown entry gets a checkbox whose ticks change the child objects,
     * spread the change to matching children in all sections, redraw the owning row's labels and
     * inner chips, and notify the outer listener.
     */
    private class CustomSpinnerAdapter extends ArrayAdapter<String> {
        ArrayList<MainViewModel> spinnerMainViewModels ;
        RecyclerItemViewHolder recyclerItemViewHolder;
        private final LayoutInflater mInflater;
        private final int mResource;
        private final int mResourceDropDown;
        /**
         * Filled from itemsCopy the first time filtering runs and reused afterwards, so later
         * changes to itemsCopy are not seen.
         */
        List<String> mOriginalValues;
        private final List<String> itemsCopy;

        /**
         * The names the dropdown text is read from. Filter results replace this list when they are
         * published.
         */
        private List<String> items;

        public CustomSpinnerAdapter(Context context, RecyclerItemViewHolder recyclerItemViewHolder, ArrayList<MainViewModel> models, int mResource, int
                mResourceDropDown, ArrayList<String> items, ArrayList<String> itemsCopy) {
            // The text view id 0 given to ArrayAdapter goes unused, since getView and
            // getDropDownView are overridden and never call the superclass.
            super(context, mResource, 0, items);
            this.spinnerMainViewModels = models;
            this.recyclerItemViewHolder = recyclerItemViewHolder;
            mInflater = LayoutInflater.from(context);
            this.mResource = mResource;
            this.mResourceDropDown = mResourceDropDown;
            this.items = items;
            this.itemsCopy = itemsCopy;
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter. A null or empty constraint returns the whole original
            // list. Otherwise it returns the entries whose lower-cased text starts with the
            // lower-cased constraint. Example: the constraint Jo keeps job and Jones but not
            // major.
            return new Filter() {
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    try {
                        // The results replace items, the list the dropdown reads its text from.
                        // Any exception here is ignored, leaving the previous list in place.
                        items = (List<String>) results.values;
                        notifyDataSetChanged();
                    } catch (Exception npe) {
                    }
                }

                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<String> arrayList = new ArrayList<>();
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(itemsCopy);
                    }
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Lower-casing uses the default locale on both sides, so the match follows
                        // the device's language rules.
                        CharSequence filterSeq = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i);
                            if (data.toLowerCase().startsWith(filterSeq.toString())) {
                                arrayList.add(data);
                            }
                        }
                        results.count = arrayList.size();
                        results.values = arrayList;
                    }
                    return results;
                }
            };
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return dropDownItemView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ignores position and convertView. The closed spinner always shows a freshly inflated
            // mResource layout with no per-entry text set.
            return createItemView(parent);
        }

        private View createItemView(ViewGroup parent) {
            final View view = mInflater.inflate(mResource, parent, false);
            return view;
        }

        /**
         * Spreads a tick on one dropdown entry to matching children in every section. A child is
         * checked when the ticked entry has serverId -11 and the child's type, or when any checked
         * dropdown entry has the child's id. A child is unchecked when an entry with serverId -11
         * and the child's type is unticked, or when unticking and a dropdown entry with serverId
         * -11 shares the child's serverId and type. Example: ticking a serverId -11 entry of type
         * 6 checks every type 6 child, in any section.
         */
        private void updateSelectedItems(MainViewModel model, boolean isChecked) {
            for (int i = 0; i < mainViewModels.size(); i++) {
                if (mainViewModels.get(i).getChildMainViewModels() != null) {
                    for (int j = 0; j < mainViewModels.get(i).getChildMainViewModels().size(); j++) {
                        for (int k = 0; k < spinnerMainViewModels.size(); k++) {
                            if ((isChecked && model.getServerId()==-11 && model.getType() == mainViewModels.get(i).getChildMainViewModels().get(j).getType()) || (spinnerMainViewModels.get(k).isChecked() && Objects.equals(spinnerMainViewModels.get(k).getId(), mainViewModels.get(i).getChildMainViewModels().get(j).getId()))){
                                mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(true);
                            }
                            else if ((!isChecked && model.getServerId()==-11 && model.getType() == mainViewModels.get(i).getChildMainViewModels().get(j).getType())){
                                mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(false);
                            }
                            else if ((!isChecked && spinnerMainViewModels.get(k).getServerId()==-11 &&   spinnerMainViewModels.get(k).getServerId()== mainViewModels.get(i).getChildMainViewModels().get(j).getServerId() && spinnerMainViewModels.get(k).getType()== mainViewModels.get(i).getChildMainViewModels().get(j).getType())){
                                mainViewModels.get(i).getChildMainViewModels().get(j).setChecked(false);
                            }
                        }
                    }
                }
            }

            // Called on every dropdown tick, so the listener always receives false from a dropdown
            // change.
            listener.onUpdate(mainViewModels, false);
        }

        /**
         * Inflates a new view on every call, so the checkbox never carries a listener from another
         * entry. Its state is set before the listener is attached, so building the view does not
         * fire it.
         */
        private View dropDownItemView(final int position, View convertView, ViewGroup parent) {
            final View view = mInflater.inflate(mResourceDropDown, parent, false);
            final MainViewModel model = spinnerMainViewModels.get(position);
            TextView textView = view.findViewById(R.id.tvText);
            LinearLayout backgroundLayout = view.findViewById(R.id.filter_drop_down_background);

            AppCompatCheckBox appCompatCheckBox = view.findViewById(R.id.filter_app_compat_check_box);
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked
                    },
                    new int[]{
                            context.getResources().getColor(R.color.CC7C7C9),
                            IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark),
                    }
            );

            appCompatCheckBox.setSupportButtonTintList(colorStateList);
            appCompatCheckBox.setChecked(model.isChecked());
            appCompatCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    isFirstTime = false;
                    model.setChecked(true);
                    // Runs after model is set, so its own id already counts as checked. The
                    // dropdown entries are the same objects as this section's children, so a
                    // serverId -11 model also checks every entry of its type in this dropdown.
                    updateSelectedItems(model, true);

                    // modelNotChecked stays true only if every entry other than those with
                    // serverId -11 is checked. If so, the summary container replaces the inner
                    // chips and the serverId -11 entries of this type are checked. Otherwise the
                    // inner chips are refreshed with all checked entries. Example: with entries
                    // -11, A and B, ticking A while B is unchecked shows chip A; ticking B
                    // afterwards checks the -11 entry too.
                    boolean modelNotChecked = true;
                    for (MainViewModel mainViewModel : spinnerMainViewModels)
                        if (!mainViewModel.isChecked() && mainViewModel.getServerId()!=-11) {
                            modelNotChecked = false;
                            break;
                        }

                    recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                    recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                    if (modelNotChecked == true) {
                        recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                        recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);
                        for (MainViewModel mainViewModel : spinnerMainViewModels) {
                            if (mainViewModel.getServerId()==-11 && mainViewModel.getType() == model.getType()){
                                mainViewModel.setChecked(true);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.VISIBLE);
                        ArrayList<MainViewModel> arrayList = new ArrayList<>();
                        for (MainViewModel mainViewModel : spinnerMainViewModels) {
                            if (mainViewModel.isChecked())
                                arrayList.add(mainViewModel);
                        }
                        ((MultiSelectionHVFilterAdapter) recyclerItemViewHolder.rvFilterItemsInner.getAdapter()).setRefreshList(arrayList);
                        recyclerItemViewHolder.rvFilterItemsInner.getAdapter().notifyDataSetChanged();
                        recyclerItemViewHolder.allLinearCompat.setVisibility(View.GONE);
                    }

                } else {
                    model.setChecked(false);
                    updateSelectedItems(model, false);
                    // The serverId -11 entries of this type are unticked as well. allChild then
                    // stays true only when no entry is checked. If any entry is still checked, the
                    // inner chips keep showing those entries; if none is, the row returns to its
                    // label and summary view.
                    ArrayList<MainViewModel> selectedArraylist = new ArrayList<>();
                    boolean allChild = true;

                    for (MainViewModel mainViewModel : spinnerMainViewModels){
                        if (mainViewModel.getServerId()==-11 && mainViewModel.getType() == model.getType()) {
                            mainViewModel.setChecked(false);
                            notifyDataSetChanged();
                        }
                    }
                    for (MainViewModel mainViewModel : spinnerMainViewModels){
                        if (mainViewModel.isChecked()) {
                            allChild = false;
                            selectedArraylist.add(mainViewModel);
                        }
                    }

                    if (allChild == false) {
                        recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.VISIBLE);
                        recyclerItemViewHolder.allLinearCompat.setVisibility(View.GONE);
                        ((MultiSelectionHVFilterAdapter) recyclerItemViewHolder.rvFilterItemsInner.getAdapter()).setRefreshList(selectedArraylist);
                    } else {
                        recyclerItemViewHolder.middleLabelFilterTextView.setVisibility(View.GONE);
                        // Here only types 4 and 5 get their own text; every other type gets the
                        // job string.
                        recyclerItemViewHolder.middleLabelFilterTextView.setText(model.getType() == 4 ? context.getString(R.string.assigned_by) : model.getType() == 5 ? context.getString(R.string.card) : context.getString(R.string.job));
                        recyclerItemViewHolder.innerFrameLayout.setVisibility(View.VISIBLE);
                        recyclerItemViewHolder.topLabelFilterTextView.setVisibility(View.VISIBLE);
                        recyclerItemViewHolder.rvFilterItemsInner.setVisibility(View.GONE);
                        recyclerItemViewHolder.allLinearCompat.setVisibility(View.VISIBLE);
                    }
                }
                // Redraws the open dropdown so each entry's highlight and checkbox match the flags
                // just changed.
                notifyDataSetChanged();
            });

            // After filtering, items can be shorter than the model list. An out-of-range read is
            // caught, and the entry keeps the layout's default text.
            try {
                textView.setText(items.get(position));
            } catch (Exception e) {

            }
            // The view is freshly inflated, so unchecked entries need no text colour reset. Only
            // the background is set either way.
            if (model.isChecked()) {
                textView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark));
                backgroundLayout.setBackgroundColor(Color.parseColor("#f6f8f8"));
            } else {
                backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            return view;
        }

        public void setSelectedIndex(int pos) {
        }
    }

    /**
     * Implemented by the activity passed to the constructor. onUpdate receives the whole section
     * list after a checkbox or dropdown change. The flag is isFirstTime's value for checkbox
     * changes and false for dropdown ticks.
     */
    public interface AdapterListener {
        void onUpdate(ArrayList<MainViewModel> mainViewModels, boolean isFirstTime);
    }
}
