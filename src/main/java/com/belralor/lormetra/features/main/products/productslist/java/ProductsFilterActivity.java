/*
 * Screen where the user narrows a product list by tags, categories and topic types, starting from
 * selections passed in the launching intent and handing the final choice back as the activity
 * result. The category adapter works on the same list object as this screen; each category toggle
 * or tag tap updates the matching id list and re-requests the tag groups, whose selection marks
 * are then reapplied from selectedTags. Types come from a second request, made only when a
 * productType extra is present, and can be picked as chips or from a drop-down. The apply button
 * stays disabled until a selection exists, and reset clears all selections before returning.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoryModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.adapter.FilterTagGroupAdapter;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductsFilterActivity extends BaseActivity implements FilterTagGroupAdapter.AdapterListener {


    @BindView(R.id.btnApplyFilter) Button btnApplyFilter;
    @BindView(R.id.rvFilterGroupTags) RecyclerView rvFilterGroupTags;
    @BindView(R.id.rvFilterCategories) RecyclerView rvFilterCategories;
    @BindView(R.id.rvFilterType) RecyclerView rvFilterType;
    /**
     * Filled only from fetchFilterTag results; filterTagGroupAdapter is built over this same list
     * object, so changes show after a notify.
     */
    List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem> tagGroupList;


    private FilterTagGroupAdapter filterTagGroupAdapter;

    @BindView(R.id.btnReset) Button btnReset;
    private ProductsCategoriesFilterAdapter productsCategoriesFilterAdapter;
    private ProductsTypeFilterAdapter productsTypeFilterAdapter;
    /**
     * Id lists taken from the intent and kept in step with user taps; selectedTags is what the
     * result returns for tags.
     */
    private ArrayList<String> selectedTags, selectedCategories;
    private ArrayList<TechnadoptTopicCategoryModel> categoriesArrayList;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.llCategories) LinearLayoutCompat llCategories;
    @BindView(R.id.llType) LinearLayoutCompat llType;
    @BindView(R.id.llTags) LinearLayoutCompat llTags;

    @BindView(R.id.tilfiltertype) TextInputLayout tilfiltertype;
    @BindView(R.id.actfiltertype) AppCompatAutoCompleteTextView actfiltertype;
    DefaultDropDownSelectionByStringMatchingAdapter defaultDropDownSelectionFilterAdapter;
    /**
     * Names in the same order as typeList, so a drop-down position indexes both lists.
     */
    ArrayList<String> filterTypeArray = new ArrayList<>();

    private ArrayList<TopicTypesModel> typeList = new ArrayList<>();
    private ArrayList<String> selectedType  = new ArrayList<>();

    /**
     * -1 when the launching intent has no productType extra, which skips loading types.
     */
    private int productType;

    @Override
    public int layoutId() {
        return R.layout.activity_products_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // initViews runs first so the apply button is already disabled before adapters and
        // selections are set up.
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_products_filter_screen));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);
    }
    private void initObjects() {
        selectedTags = getIntent().getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TAGS_LIST);
        ArrayList<String> tagsList = (ArrayList<String>) getIntent().getSerializableExtra(IdenediEnums.KEY_PRODUCT_TAGS_LIST);
        selectedCategories = getIntent().getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_CATEGORIES_LIST);
        selectedType = getIntent().getStringArrayListExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TYPE_LIST);
        categoriesArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_PRODUCT_CATEGORIES_LIST);
        productType = getIntent().getIntExtra("productType", -1);

        // Adapters and tagGroupList must exist before fetchFilterTag, since its observer fills the
        // list and notifies filterTagGroupAdapter.
        setupAdapters();
        fetchFilterTag();

        if (productType != -1) {
            fetchCategoryTypes();
        }

    }

    private void fetchFilterTag() {
        showProgress();

        // A new LiveData and observer are made on each call; the manager posts the tag groups into
        // liveData, and the callback passed here does nothing.
        MutableLiveData<GetTagGroupResponseBean> liveData = new MutableLiveData<>();
        ProductsManager.getInstance().getTagGroup("en", selectedCategories, selectedTags, true, liveData, (code, message, response) -> {

        }) ;

        liveData.observe(this, response -> {
            if (response != null && response.getGetTagGroupResponseBean() != null) {
                // A null or empty response leaves the current groups on screen and only hides the
                // progress.
                if (response.getGetTagGroupResponseBean().size() > 0) {
                    tagGroupList.clear();
                    // Groups with null or empty tag lists are dropped, so every kept group has at
                    // least one tag.
                    for (int i = 0; i < response.getGetTagGroupResponseBean().size(); i++) {
                        if (response.getGetTagGroupResponseBean().get(i).getTags() != null)
                        {
                            if (response.getGetTagGroupResponseBean().get(i).getTags().size() > 0) {
                                tagGroupList.add(response.getGetTagGroupResponseBean().get(i));
                            }
                        }
                    }

                    //update selected tags
                    for (int i = 0; i < selectedTags.size(); i++) {
                        // For each selected id every group is scanned and its first tag with that
                        // id is marked; break leaves only the innermost loop, so the same id in
                        // another group is marked too.
                        for (int j = 0; j < tagGroupList.size(); j++) {
                            for (int k = 0; k < tagGroupList.get(j).getTags().size(); k++) {
                                if (selectedTags.get(i).equals(tagGroupList.get(j).getTags().get(k).getId())) {
                                    tagGroupList.get(j).getTags().get(k).setTagSelected(true);
                                    break;
                                }
                            }
                        }
                    }

                    // When no group is left, resetTagFilter also empties selectedTags so no tag
                    // ids outside the shown groups are returned.
                    if (tagGroupList.size() == 0) {
                        resetTagFilter();
                    }

                    filterTagGroupAdapter.notifyDataSetChanged();
                }
            }
            hideProgress();
        });
    }

    private void fetchCategoryTypes() {
        // The callback's response is cast to TopicTypesResponseBean; any exception, including a
        // failed cast, is printed and the rest of the update is skipped.
        ProductsManager.getInstance().getCategoryTypes((code, message, response) -> {
            try{
                TopicTypesResponseBean res = (TopicTypesResponseBean) response;
                if (res != null){
                    typeList.clear();
                    if (res.getTopicTypesModelArrayList() != null) {
                        for (TopicTypesModel model : res.getTopicTypesModelArrayList()) {
                            // Only types flagged to show in the filter are kept.
                            if (model.isShowInFilter()) {
                                typeList.add(model);
                            }
                        }
                    }

                    if (typeList != null && typeList.size() > 0) {
                        // Sorted by name ignoring case, so chips and drop-down entries share one
                        // alphabetical order.
                        Collections.sort(typeList, (o1, o2) -> o1.getTopicTypeName().compareToIgnoreCase(o2.getTopicTypeName()));
                    }

                    productsTypeFilterAdapter.setRefreshList(typeList);
                    // Preselects type chips from the ids passed in the intent before redrawing.
                    productsTypeFilterAdapter.setSelectedTags(selectedType);
                    productsTypeFilterAdapter.notifyDataSetChanged();

                    for (int i = 0; i < typeList.size(); i++) {
                        filterTypeArray.add(typeList.get(i).getTopicTypeName());
                    }

                    if (selectedType.size() > 0) {
                        String selectedTypeString = "";

                        // When several selected ids match, the last match in sorted order becomes
                        // the drop-down text.
                        for (TopicTypesModel type: typeList ){
                            if (selectedType.contains(type.getTopicTypeId())) {
                                selectedTypeString = type.getTopicTypeName();
                            }
                        }
                        defaultDropDownSelectionFilterAdapter.setSelectedFieldType(selectedTypeString);
                        actfiltertype.setText(selectedTypeString);
                    }

                    defaultDropDownSelectionFilterAdapter.notifyDataSetChanged();

                    // The drop-down is made visible only when at least one type qualifies.
                    if (typeList.size() > 0) {
                        tilfiltertype.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    private void setupAdapters() {
        //Tags and categories
        llCategories.setVisibility(View.GONE);
        FlexboxLayoutManager tagsViewManager = new FlexboxLayoutManager(this);
        tagsViewManager.setFlexDirection(FlexDirection.ROW);
        tagsViewManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterGroupTags.setLayoutManager(tagsViewManager);
        tagGroupList = new ArrayList<>();
        filterTagGroupAdapter = new FilterTagGroupAdapter(tagGroupList, this);
        rvFilterGroupTags.setAdapter(filterTagGroupAdapter);

        // A missing category list becomes empty so later calls have a list; only a supplied list,
        // even an empty one, shows the categories section.
        if (categoriesArrayList == null) {
            categoriesArrayList = new ArrayList<>();
        } else {
            llCategories.setVisibility(View.VISIBLE);
        }

        FlexboxLayoutManager filterCategoriesViewManager = new FlexboxLayoutManager(this);
        filterCategoriesViewManager.setFlexDirection(FlexDirection.ROW);
        filterCategoriesViewManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterCategories.setLayoutManager(filterCategoriesViewManager);
        productsCategoriesFilterAdapter = new ProductsCategoriesFilterAdapter();

        // The adapter flips the model's flag before calling here, and since it holds
        // categoriesArrayList itself, the flag read at position is the new state. Categories feed
        // the tag group request, so tags are fetched again.
        productsCategoriesFilterAdapter.setAdapterListener(position -> {
            if (categoriesArrayList.get(position).isChecked()) {
                selectedCategories.add(categoriesArrayList.get(position).getTopicCategoryId());
            }
            else {
                selectedCategories.remove(categoriesArrayList.get(position).getTopicCategoryId());
            }

            fetchFilterTag();
            updateApplyFilterButtonState();
        });

        rvFilterCategories.setAdapter(productsCategoriesFilterAdapter);

        // Sorting before setRefreshList keeps positions reported by the adapter in line with
        // categoriesArrayList.
        if (categoriesArrayList != null && categoriesArrayList.size() > 0) {
            Collections.sort(categoriesArrayList, (o1, o2) -> o1.getTopicCategoryName().compareToIgnoreCase(o2.getTopicCategoryName()));
        }

        productsCategoriesFilterAdapter.setRefreshList(categoriesArrayList);
        productsCategoriesFilterAdapter.setSelectedTags(selectedCategories);

        //Type
        FlexboxLayoutManager filterTypeViewManager = new FlexboxLayoutManager(this);
        filterTypeViewManager.setFlexDirection(FlexDirection.ROW);
        filterTypeViewManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterType.setLayoutManager(filterTypeViewManager);
        productsTypeFilterAdapter = new ProductsTypeFilterAdapter();

        // Type chips change only selectedType and the button state; they start no request.
        productsTypeFilterAdapter.setAdapterListener(position -> {
            if (selectedType == null) {
                selectedType = new ArrayList<>();
            }

            if (typeList.get(position).isChecked()) {
                selectedType.add(typeList.get(position).getTopicTypeId());
            }
            else {
                selectedType.remove(typeList.get(position).getTopicTypeId());
            }

            updateApplyFilterButtonState();
        });

        rvFilterType.setAdapter(productsTypeFilterAdapter);

        defaultDropDownSelectionFilterAdapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, filterTypeArray);
        actfiltertype.setAdapter(defaultDropDownSelectionFilterAdapter);
        actfiltertype.setOnClickListener(v -> {
            actfiltertype.showDropDown();
        });

        // position indexes filterTypeArray and typeList alike because both are filled in one loop
        // in the same order. Picking an entry replaces any earlier type selection with this single
        // id.
        actfiltertype.setOnItemClickListener((parent, view, position, id) -> {
            if (selectedType == null) {
                selectedType = new ArrayList<>();
            }

            selectedType.clear();
            selectedType.add(typeList.get(position).getTopicTypeId());

            String selectedValue = filterTypeArray.get(position);
            defaultDropDownSelectionFilterAdapter.setSelectedFieldType(selectedValue);
            actfiltertype.setText(selectedValue);

            updateApplyFilterButtonState();
        });
    }


    /**
     * Starts disabled and dimmed, then enables at full opacity when any of four sources has a
     * selection: tags, checked type chips, drop-down text or checked categories.
     */
    private void updateApplyFilterButtonState() {
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);

        if (filterTagGroupAdapter.getSelectedTagList().size() > 0
                || productsTypeFilterAdapter.getSelectedIds().size() > 0
                || !CommonObjects.testEmpty(defaultDropDownSelectionFilterAdapter.getSelectedFieldType())

                || productsCategoriesFilterAdapter.getSelectedIds().size() > 0
            )
        {
            btnApplyFilter.setEnabled(true);
            btnApplyFilter.setAlpha(1f);
        }
    }


    @OnClick({R.id.btnReset, R.id.btnApplyFilter})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnReset: {
                // Computed before the lists are cleared, so reset returns a result only when
                // something was selected beforehand, from the intent or from taps; otherwise no
                // result is set.
                boolean isChanged = selectedTags != null && selectedTags.size() > 0
                        || (selectedCategories != null && selectedCategories.size() > 0)
                        || (selectedType != null && selectedType.size() > 0);

                resetTagFilter();
                productsCategoriesFilterAdapter.resetFilter();
                productsTypeFilterAdapter.resetFilter();
                defaultDropDownSelectionFilterAdapter.setSelectedFieldType(null);
                actfiltertype.setText("");

                updateApplyFilterButtonState();

                setActivityResultData(isChanged);
                break;
            }
            case R.id.btnApplyFilter: {
                // Apply always returns the current selection.
                setActivityResultData(true);
                break;
            }
        }
    }

    private void resetTagFilter(){
        // Clears the selected flag of every tag in every group, then the id list, then redraws.
        for(int i=0; i<tagGroupList.size(); i++){
            for (int j=0; j<tagGroupList.get(i).getTags().size(); j++){
                tagGroupList.get(i).getTags().get(j).setTagSelected(false);
            }
        }
        selectedTags.clear();
        filterTagGroupAdapter.notifyDataSetChanged();
    }

    private void setActivityResultData(boolean isChanged)
    {
        if (isChanged) {
            ArrayList<String> typeArrayList = new ArrayList<>();

            // The returned type list holds the id taken from the drop-down text by a lookup in
            // typeList. Only when the drop-down gives none are the ids of the checked type chips
            // returned, since picking from the drop-down replaces the chip selection.
            if (!CommonObjects.testEmpty(defaultDropDownSelectionFilterAdapter.getSelectedFieldType())) {
                TopicTypesModel tag = (TopicTypesModel) ca.itemExistsInArray(typeList, defaultDropDownSelectionFilterAdapter.getSelectedFieldType());
                if (tag != null) {
                    typeArrayList.add(tag.getTopicTypeId());
                }
            }
            if (typeArrayList.isEmpty()) {
                typeArrayList.addAll(productsTypeFilterAdapter.getSelectedIds());
            }

            // Tags come from selectedTags, while categories are read back from the adapter's
            // checked models; without isChanged no result is set before leaving.
            Intent activityResultData = new Intent();
            activityResultData.putExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TAGS_LIST, selectedTags);
            activityResultData.putExtra(IdenediEnums.KEY_PRODUCT_SELECTED_CATEGORIES_LIST, productsCategoriesFilterAdapter.getSelectedIds());
            activityResultData.putExtra(IdenediEnums.KEY_PRODUCT_SELECTED_TYPE_LIST, typeArrayList);
            setResult(RESULT_OK, activityResultData);
        }

        // Both reset and apply end here, with or without a result set first.
        onBackPressed();
    }

    @Override
    public void onTagItemClicked(int groupPosition, int tagPosition) {
        // The tag's selected flag as it stands when this is called decides whether its id is added
        // or removed; the tags are then fetched again and the button state recomputed.
        if  (tagGroupList.get(groupPosition).getTags().get(tagPosition).isTagSelected()) {
            selectedTags.add(tagGroupList.get(groupPosition).getTags().get(tagPosition).getId());
        } else {
            selectedTags.remove(tagGroupList.get(groupPosition).getTags().get(tagPosition).getId());
        }

        fetchFilterTag();
        updateApplyFilterButtonState();
    }
}
