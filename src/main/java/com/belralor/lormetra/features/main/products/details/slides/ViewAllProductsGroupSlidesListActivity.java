/*
 * Shows the slides inside one slide group as a list. onCreate reads the group model, its parent
 * product and the group's slide list from the launching intent. initViews then sets up the toolbar
 * and picks slideShowIn, and initObjects wires the disabled refresh layout, the search box and the
 * adapter, using fields read earlier. After that the list changes only through sticky EventBus
 * events handled on the main thread, which keep technadoptTopicSlides, the group's map data and
 * its inactive list in step with the adapter. The admin-only toolbar button opens a bottom sheet
 * that leads to ProductsGroupSlidesListActivity with the same group data.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenOperations;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewAllProductsGroupSlidesListActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvSlidesList)
    RecyclerView rvSlidesList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;


    /**
     * Created in setupAdapter during onCreate; EventBus registration happens only in onStart,
     * which runs after it, so the event handlers find it already set.
     */
    private ProductSlidesRecyclerAdapter adapter;
    private TechnadoptTopicModel productObject;
    /**
     * Stays -1 when the launching intent carries no "productType" extra; it is passed both to the
     * adapter and to getSlideListForCollapseView.
     */
    private int productType = -1;

    private String slideShowIn;
    private TechnadoptTopicSlideModel slideModel;
    /**
     * Starts empty, so until the user types, the empty-state observer shows the no-slide message
     * rather than the no-result one.
     */
    private String searchValue = "";
    /**
     * True only for a full-control admin viewing a product whose canEdit flag is set; for example,
     * an admin on a non-editable product gets false.
     */
    private boolean isCameAsProductOwner;
    String slideGroupName;
    /**
     * Working copy of the group's slides; the event handlers change it and write it back with
     * setMapData before rebuilding the adapter list.
     */
    private ArrayList<TechnadoptTopicSlideModel> technadoptTopicSlides = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        boolean accessToEdit = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        slideModel = (TechnadoptTopicSlideModel) getIntent().getSerializableExtra("slideModel");
        slideGroupName = getIntent().getStringExtra("slideGroupName");

        // Unchecked cast of the serializable extra. When the extra is absent, finish() only asks
        // for the activity to close and does not return from onCreate, so the steps below still
        // run with the empty list set at the field.
        ArrayList<TechnadoptTopicSlideModel> mapData = (ArrayList<TechnadoptTopicSlideModel>) getIntent().getSerializableExtra(IdenediEnums.KEY_PRODUCT_GROUP_SLIDES);
        if (mapData != null) {
            technadoptTopicSlides = ca.sortArrayListOrder(mapData);
        } else {
            finish();
        }

        productType = getIntent().getIntExtra("productType", -1);
        isCameAsProductOwner = accessToEdit && productObject.isCanEdit();
        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_view_all_product_group_slides_list;
    }

    private void initViews() {
        ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white);

        // Any admin sees the menu button; INVISIBLE rather than GONE keeps its space in the
        // toolbar layout.
        if (GroupsManager.getInstance().isLoggedInUserIsAdmin()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        if (slideModel.getSlideName()!=null) {
            tvToolbarTitle.setText(slideModel.getSlideName());
        }


        // The first slide of the list wins. The group model's own value is used only when the list
        // is empty or that first slide has no slideShowIn.
        if (technadoptTopicSlides.size() > 0) {
            slideShowIn = technadoptTopicSlides.get(0).getSlideShowIn();
        }

        if (slideModel != null && !CommonObjects.testEmpty(slideModel.getSlideShowIn())) {
            if (CommonObjects.testEmpty(slideShowIn)) {
                slideShowIn = slideModel.getSlideShowIn();
            }
        }


        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        // Placeholder text; the adapter observer replaces it when the list reports a full change.
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_products_slides_are_loading));
        // The search and filter bars start hidden, although the search watcher is still installed
        // below.
        searchView.setVisibility(View.GONE);
        flFilterView.setVisibility(View.GONE);

        setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        setupRefreshLayout();
        setupSearchView();
        setupAdapter();

    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // While offline, edits are ignored entirely: searchValue and the clear button keep
                // their previous state.
                if (!isNetworkConnected) {
                    return;
                }

                searchValue = s.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // Any text cancels the pending network request tagged 230; this watcher itself
                    // does not filter the list.
                    NetworkManager.getInstance().cancelRequestByTag(230);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh is switched off and its listener does nothing; only the colour scheme is
        // configured.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
        });
    }


    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSlidesList.setLayoutManager(layoutManager);

        adapter = new ProductSlidesRecyclerAdapter();
        // A weak reference lets the activity be collected after it is destroyed, even while the
        // adapter still exists.
        adapter.setmBaseActivity(new WeakReference<>(this));

        // The adapter gets a service built from the TechnaDopt base URL and access token.
        adapter.setStemAPIs(new StemCompRoot().getService(this, ApiURLs.Companion.getTechnaDoptBaseURL(), ApiURLs.Companion.getTechnaDoptAccessToken()));

        // Exact, case-sensitive match on "Collapsed", whereas the "card" check further down
        // ignores case.
        adapter.setCollapsedSlide(slideModel.getSlideContentObject().getRenderType().equals("Collapsed"));
        adapter.setCameAsProductOwner(isCameAsProductOwner);
        adapter.setParentTopicOpject(productObject);
        adapter.setproductType(productType);
        adapter.setInsideSlideGroup(true);
        adapter.setSlideModel(slideModel);

        // Only onChanged is overridden, so item-range notifications leave the empty view as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);

                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);

                    // With search text present the no-result icon and text are shown; otherwise
                    // the no-slide message is shown in grey and the search bar is hidden.
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.no_slide_here));
                        tvEmptyMsg.setTextColor(Color.parseColor("#999999"));
                        tvEmptyDesc.setTextColor(Color.parseColor("#999999"));
                        searchView.setVisibility(View.GONE);
                    }

                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The observer is registered before the first setRefreshList call below, so the very first
        // fill already updates the empty view.
        rvSlidesList.setAdapter(adapter);

        // Ascending by getOrder; Collections.sort is stable, so slides with equal order keep their
        // relative positions.
        Collections.sort(technadoptTopicSlides, Comparator.comparingInt(TechnadoptTopicSlideModel::getOrder));

        // Card groups show the group's map data as it is; every other render type goes through
        // getSlideListForCollapseView.
        if (slideModel.getSlideContentObject().getRenderType().equalsIgnoreCase("card")) {
            adapter.setRefreshList(slideModel.getMapData(), ca);

        } else {
            adapter.setRefreshList(ProductDetailScreenOperations.INSTANCE.getSlideListForCollapseView(productType, slideModel, false), ca);
        }


    }

    private void showProductOwnerOptions() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_action, null);
        Button btnSingleAction = bottomSheetView.findViewById(R.id.btnSingleAction);
        btnSingleAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_manage_slide));

        // Only the SINGLE_ACTION button opens the management screen, and it always passes
        // productType 1 regardless of this screen's value.
        ProductsManager.getInstance().showOptionsBottomSheet(bottomSheetView, this, clickedButtonType -> {
            if (clickedButtonType == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                Intent productDetailsIntent = new Intent(getApplicationContext(), ProductsGroupSlidesListActivity.class);
                productDetailsIntent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                productDetailsIntent.putExtra(IdenediEnums.KEY_PRODUCT_GROUP_SLIDES, slideModel.getMapData());
                productDetailsIntent.putExtra("slideModel", slideModel);
                productDetailsIntent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                productDetailsIntent.putExtra("productType", 1);
                productDetailsIntent.putExtra("slideGroupName", OperationsOnBottomSheets.Companion.getSlideGroupName(slideModel));

                startActivity(productDetailsIntent);
            }
        });
    }


    /**
     * ButterKnife routes both buttons to this one handler through the generated binding.
     */
    @OnClick({R.id.ibClear, R.id.ibToolbarRight})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibClear:
                // Setting an empty text fires the watcher, which hides the clear button while
                // online.
                if (!CommonObjects.testEmpty(
                        CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.ibToolbarRight:

                showProductOwnerOptions();

                break;
            default:
                break;

        }
    }

    /**
     * Being sticky, the most recent event posted before registration is delivered as soon as
     * onStart registers; MAIN delivery lets the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dataRefreshEvent(StemEventTriggers.CustomEvent event) {

        // Replaces the group model and title, then asks the adapter for a full redraw.
        if (event.getAction().equals("updateSlideData")) {
            TechnadoptTopicSlideModel model = (TechnadoptTopicSlideModel) event.getDAO();
            if (model != null) {
                if (model.getSlideName()!=null) {
                    tvToolbarTitle.setText(model.getSlideName());
                }
                slideModel = model;
                adapter.setSlideModel(slideModel);
                adapter.notifyDataSetChanged();
            }
        } else if (event.getAction().equals("switchChangeEvent")) {
            // Only slides included inside a group are handled here
            TechnadoptTopicSlideModel model = (TechnadoptTopicSlideModel) event.getDAO();
            // Only slides that belong to a parent section are handled.
            if (model != null && !CommonObjects.testEmpty(model.getParentSectionId())) {

                // Active slides go back into the list, inactive ones move to the inactive list
                if (model.getActive()) {
                    // The activated slide rejoins the working list, the list is re-sorted, and the
                    // first inactive entry with the same slide id is removed.
                    technadoptTopicSlides.add(model);
                    technadoptTopicSlides = ca.sortArrayListOrder(technadoptTopicSlides);

                    ArrayList<TechnadoptTopicSlideModel> list = slideModel.getInActiveInsideGroupSlide();

                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSlideId().equals(model.getSlideId())) {
                            index = i;
                            break;
                        }
                    }

                    if (index > -1) {
                        list.remove(index);
                        slideModel.setInActiveInsideGroupSlide(list);
                    }
                } else {
                    // The deactivated slide is appended to the inactive list without a duplicate
                    // check, and the first active entry with its id is dropped.
                    slideModel.getInActiveInsideGroupSlide().add(model);
                    int index = -1;
                    for (int i = 0; i < technadoptTopicSlides.size(); i++) {
                        if (technadoptTopicSlides.get(i).getSlideId().equals(model.getSlideId())) {
                            index = i;
                            break;
                        }
                    }

                    if (index > -1) {
                        technadoptTopicSlides.remove(index);
                    }
                }
                // Both branches write the working list into slideModel first, because slideModel
                // is what getSlideListForCollapseView receives.
                slideModel.setMapData(technadoptTopicSlides);
                adapter.setRefreshList(ProductDetailScreenOperations.INSTANCE.getSlideListForCollapseView(productType, slideModel, false), ca);
            }
        } else if (event.getAction().equals("addUpdateInnerSlideData")) {
            // This local variable shadows the field, so the group model is left unchanged. A
            // showOnTop of 1 inserts at index 0; any other value passes -1.
            TechnadoptTopicSlideModel slideModel = (TechnadoptTopicSlideModel) event.getDAO();
            if (slideModel != null) {
                adapter.addSlideWithIndex(slideModel, (slideModel.getShowOnTop() == 1 ? 0 : -1));
            }
        } else if (event.getAction().equals("refreshEvent")) {
            List<TechnadoptTopicSlideModel> updatedlist = (List<TechnadoptTopicSlideModel>) event.getDAO();
            if (updatedlist != null) {

                // Copying the list keeps later edits to the working list from touching the event's
                // list.
                technadoptTopicSlides = new ArrayList<>(updatedlist);
                slideModel.setMapData(technadoptTopicSlides);
                adapter.setRefreshList(ProductDetailScreenOperations.INSTANCE.getSlideListForCollapseView(productType, slideModel,false), ca);
            }
        } else if (event.getAction().equals("removeItem")) {
            //Remove it from list  from slide ID and notify adapter.
            TechnadoptTopicSlideModel model = (TechnadoptTopicSlideModel) event.getDAO();
            if (model != null) {

                // The first entry with a matching slide id is removed from the group's map data,
                // then from the working list, and finally from the adapter rows.
                for (int i = 0; i < slideModel.getMapData().size(); i++) {
                    if (((TechnadoptTopicSlideModel) slideModel.getMapData().get(i)).getSlideId().equals(model.getSlideId())) {
                        slideModel.getMapData().remove(slideModel.getMapData().get(i));
                        break;
                    }
                }

                for (int i = 0; i < technadoptTopicSlides.size(); i++) {
                    if (technadoptTopicSlides.get(i).getSlideId().equals(model.getSlideId())) {
                        technadoptTopicSlides.remove(i);
                        break;
                    }
                }

                // Now remove from the UI data
                adapter.deleteSlideById(model.getSlideId());
            }
        } else if (event.getAction().equals("moveUpDownInnerSlideEvent")) {
            List<TechnadoptTopicSlideModel> updatedList = (List<TechnadoptTopicSlideModel>) event.getDAO();
            // Only the adapter is updated here; the working list and slideModel keep their old
            // order. The event's list must be an ArrayList, or the cast throws ClassCastException.
            this.adapter.setRefreshList((ArrayList<TechnadoptTopicSlideModel>) updatedList, ca);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregister happens only in
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
