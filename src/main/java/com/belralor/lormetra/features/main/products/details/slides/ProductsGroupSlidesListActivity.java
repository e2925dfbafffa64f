/*
 * Shows the slides inside one slide group of a product in a RecyclerView and lets an editor add
 * slides to that group. onCreate reads the product, the group slide and its active child list from
 * the Intent, appends the group's inactive children and sorts them. initViews then sets up the
 * toolbar and the add button, and initObjects sets up refresh, search and the adapter, in that
 * order. Later changes reach the adapter in place through EventBus events, received between
 * onStart and onDestroy, and through onActivityResult. The search bar and swipe refresh are
 * configured but hidden or disabled.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.main.products.SlideType;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.products.productowner.AddEditPriceActivity;
import com.belralor.lormetra.features.main.products.productowner.AddSlideTemplatesDialog;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductsGroupSlidesListActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;


    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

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

    @BindView(R.id.btnAddSlid)
    AppCompatButton btnAddSlid;

    /**
     * True only when the logged-in user is a full-control admin and the product reports it can be
     * edited; passed to the adapter.
     */
    private boolean isCameAsProductOwner;

    /**
     * Guard shared by the refresh listener and onLoadMore so neither runs while a page load is
     * marked in progress.
     */
    private boolean isLoadingMore;


    /**
     * Page size: each accepted onLoadMore advances start by this amount.
     */
    private final int limit = 20;
    /**
     * Stays -1 when the Intent has no "productType" extra; the value 1 shows the add button and
     * the empty-state hint.
     */
    private int productType = -1;

    /**
     * Must be true for onLoadMore to move start forward.
     */
    private boolean shouldLoadMore;

    /**
     * Paging offset, growing 0, 20, 40 with limit 20.
     */
    private int start = 0;

    private final int channelsOriginalCount = 0;

    /**
     * Last search text typed while online; the empty-state observer uses it to choose between the
     * "no result" and "no slides" messages.
     */
    private String searchValue = "";




    private ProductSlidesRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    String slideGroupName;
    /**
     * Starts empty, so initViews and setupAdapter still work on an empty list when the Intent
     * carries none.
     */
    private ArrayList<TechnadoptTopicSlideModel> technadoptTopicSlides = new ArrayList<>();
    private TechnadoptTopicModel productObject;
    /**
     * The group slide whose children are listed; replaced when an "updateSlideData" event arrives.
     */
    private TechnadoptTopicSlideModel slideModel;
    /**
     * The show-in value passed to the add-slide dialog; set in initViews.
     */
    private String slideShowIn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        boolean loggedInUserIsFulControlAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        slideModel = (TechnadoptTopicSlideModel) getIntent().getSerializableExtra("slideModel");
        slideGroupName=getIntent().getStringExtra("slideGroupName");

        ArrayList<TechnadoptTopicSlideModel> slidesList = (ArrayList<TechnadoptTopicSlideModel>) getIntent().getSerializableExtra(IdenediEnums.KEY_PRODUCT_GROUP_SLIDES);

        // The extra holds the group's active children; the group slide's inactive children are
        // appended so both kinds are listed together.
        if (slidesList != null) {
            slidesList.addAll(slideModel.getInActiveInsideGroupSlide());
            technadoptTopicSlides = ca.sortArrayListOrder(slidesList);
        } else {
            // finish() only schedules closing; the rest of onCreate still runs, with the empty
            // default list.
            finish();
        }
        productType = getIntent().getIntExtra("productType", -1);
        // Both conditions must hold for the adapter to treat the user as the product owner.
        isCameAsProductOwner = loggedInUserIsFulControlAdmin &&
                productObject.isCanEdit();

        // initViews runs before initObjects and computes slideShowIn, which the add button later
        // passes on.
        initViews();
        initObjects();
    }

    private void initViews() {

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (productType == 1){
            btnAddSlid.setVisibility(View.VISIBLE);
        }else btnAddSlid.setVisibility(View.INVISIBLE);
        if (slideModel != null && slideModel.getSlideContentObject() != null){
            tvToolbarTitle.setText(slideModel.getSlideName());
        }

        // Takes slideShowIn from the first child in sorted order.
        if (technadoptTopicSlides.size()>0){
            slideShowIn=technadoptTopicSlides.get(0).getSlideShowIn();
        }
        // The group slide's value is used only when the children gave none; e.g. a first child
        // with "" and a group with "X" gives "X".
        if (slideModel != null && !CommonObjects.testEmpty(slideModel.getSlideShowIn()) && CommonObjects.testEmpty(slideShowIn)){
            slideShowIn=slideModel.getSlideShowIn();
        }




        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_products_slides_are_loading));

        // Search and filter bars are hidden on this screen.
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

                // Typing while offline is ignored, so searchValue keeps its previous value.
                if (!isNetworkConnected) {
                    return;
                }
                searchValue = s.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // Non-empty text cancels any network request tagged 230.
                    NetworkManager.getInstance().cancelRequestByTag(230);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }



    private void setupRefreshLayout() {
        // Pull-to-refresh is disabled; the listener below only stops the spinner when offline or
        // already loading.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
        });

    }

    private void setupLoadMore() {
        isLoadingMore = false;

        rvSlidesList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips a page while offline, refreshing, already loading, or when shouldLoadMore
                // is false.
                if (!isNetworkConnected || mSwipeRefreshLayout.isRefreshing() || isLoadingMore || !shouldLoadMore){
                    return;
                }
                isLoadingMore = true;
                // Moves the offset one page forward, e.g. 20 becomes 40.
                start += limit;
            }

            @Override
            public int getFooterViewType(int position) {
                return position;
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvSlidesList.setLayoutManager(linearLayoutManager);
        adapter = new ProductSlidesRecyclerAdapter();
        // The adapter gets only a weak reference, so it does not keep the activity alive.
        adapter.setmBaseActivity(new WeakReference<>(this));
        adapter.setStemAPIs(new StemCompRoot().getService(this, ApiURLs.Companion.getTechnaDoptBaseURL(), ApiURLs.Companion.getTechnaDoptAccessToken()));
        adapter.setParentTopicOpject(productObject);
        adapter.setCollapsedSlide(false);
        adapter.setCameAsProductOwner(isCameAsProductOwner);
        adapter.setproductType(productType);
        adapter.setSlideModel(slideModel);
        adapter.setInsideSlideGroup(true);
        // True when the group name matches either the carousel group or the card group type.
        adapter.setInsideCardCarousel(slideGroupName.equals(SlideType.CAROUSEL_GROUP.getSlideType()) || slideGroupName.equals(SlideType.CARD_GROUP.getSlideType()));

        // Only onChanged is overridden, so item-level notifications such as notifyItemMoved do not
        // refresh the empty view; full notifications do.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                // With no items, a non-empty search shows the search-empty image and message;
                // otherwise the "no slides" state is shown.
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        // The "click to add" hint appears only for productType 1, where the add
                        // button is visible.
                        if (productType == 1){
                            tvEmptyDesc.setVisibility(View.VISIBLE);
                        }

                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.no_slide_here));
                        tvEmptyDesc.setText(ca.getResourceString(R.string.click_on_to_add_slides));
                        tvEmptyDesc.setTextColor(Color.parseColor("#999999"));
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        rvSlidesList.setAdapter(adapter);
        // Sorts by getOrder ascending before the list is handed to the adapter.
        Collections.sort(technadoptTopicSlides, Comparator.comparingInt(TechnadoptTopicSlideModel::getOrder));
        adapter.setRefreshList(technadoptTopicSlides,ca);
    }


    /**
     * ibToolbarRight is bound too, but it falls through to default and does nothing.
     */
    @OnClick({R.id.ibClear,R.id.btnAddSlid,R.id.ibToolbarRight,})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibClear:
                // Clearing the text fires the TextWatcher, which hides ibClear again.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;

            case R.id.btnAddSlid:
                if (productObject!=null) {
                    // The group name selects the action: carousel and card groups open the
                    // template dialog with the last argument true, a pricing group opens
                    // AddEditPriceActivity for one price slide under this parent, and any other
                    // name opens the slide-group dialog with false. Nothing happens without a
                    // product.
                    if (slideGroupName.equals(SlideType.CAROUSEL_GROUP.getSlideType())) {
                        AddSlideTemplatesDialog.Companion.newInstance(productObject, slideShowIn,SlideType.CAROUSEL_GROUP, slideModel.getSlideId(),true).show(getSupportFragmentManager(), "");
                    } else if (slideGroupName.equals(SlideType.CARD_GROUP.getSlideType())) {
                        AddSlideTemplatesDialog.Companion.newInstance(productObject, slideShowIn,SlideType.CARD_GROUP, slideModel.getSlideId(),true).show(getSupportFragmentManager(), "");
                    }else if (slideGroupName.equals(SlideType.PRICING_GROUP.getSlideType())) {
                        Intent intent = new Intent(this, AddEditPriceActivity.class);
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                        intent.putExtra("isInsideGroup", true);
                        intent.putExtra("slideTypeName", SlideType.PRICE.getSlideType());
                        intent.putExtra("slideParentId", slideModel.getSlideId());
                        startActivity(intent);
                    }
                    else{
                        AddSlideTemplatesDialog.Companion.newInstance(productObject, slideShowIn,SlideType.SLIDE_GROUP,slideModel.getSlideId(),false).show(getSupportFragmentManager(), "");
                    }
                }

                break;

            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the add/edit slide request is handled.
        if (resultCode == RESULT_OK && requestCode == IdenediEnums.REQ_ADD_EDIT_SLIDE_ACTIVITY) {
            if (data != null && data.hasExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT)) {
                TechnadoptTopicSlideModel slideData = (TechnadoptTopicSlideModel) data.getSerializableExtra(IdenediEnums.KEY_PRODUCT_SLIDE_OBJECT);
                    // The returned slide goes straight to the adapter, without a reload.
                    adapter.addUpdatedSlide(slideData);
            }
            // This activity also receives the refresh event it posts here, so the list is notified
            // again.
            EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
            // Reports OK to the caller so it knows slides changed.
            setResult(RESULT_OK);
        }
    }


    /**
     * Sticky, so the most recent matching event posted before registration is delivered on
     * register; the action string selects the branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dataRefreshEvent(StemEventTriggers.CustomEvent event) {
        if (event.getAction().equals("updateSlideData")) {
                TechnadoptTopicSlideModel slide = (TechnadoptTopicSlideModel) event.getDAO();
                if (slide != null) {
                if (slide.getSlideShowIn()!=null) {
                        // The toolbar title takes the updated slide's show-in value, not its name.
                        tvToolbarTitle.setText(slide.getSlideShowIn());
                }
                this.slideModel=slide;
                adapter.setSlideModel(slide);
                adapter.notifyDataSetChanged();
                    }
                }
        else if (event.getAction().equals("addUpdateInnerSlideData")) {
            TechnadoptTopicSlideModel slide = (TechnadoptTopicSlideModel) event.getDAO();
            if (slide != null) {
                // A slide with showOnTop 1 is inserted at index 0; any other value passes -1.
                adapter.addSlideWithIndex(slide, slide.getShowOnTop() == 1 ? 0 : -1);
            }
        }
        else if (event.getAction().equals("refreshEvent")) {
            // Scrolls to the position the event carries, then redraws every row.
            rvSlidesList.scrollToPosition(event.getAdapterPosition());
            adapter.notifyDataSetChanged();
        }
        else if (event.getAction().equals("removeItem")) {
            TechnadoptTopicSlideModel slide = (TechnadoptTopicSlideModel) event.getDAO();
            if (slide != null) {
                adapter.deleteSlideById(slide.getSlideId());
            }
        }
        else if (event.getAction().equals("moveUpDownInnerSlideEvent")) {
            List<TechnadoptTopicSlideModel> slide = (List<TechnadoptTopicSlideModel>) event.getDAO();
            // Replaces the adapter's whole list with the reordered list carried by the event.
            adapter.setRefreshList((ArrayList<TechnadoptTopicSlideModel>) slide,ca);
        }
    }


    /**
     * Only notifies the adapter of a one-step move; up moves pos 3 to 2, down moves 3 to 4.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void moveUpDownEvent(StemEventTriggers.MoveUPDownEvent event) {
        boolean ismove = event.isMoveUp();
        int pos = event.getAdapterPosition();
        Log.d("moveUpDownEvent", "isMove: " + ismove +", pos: "+pos+" list.size: "+adapter.getArrayList().size());
        if (ismove) {
            adapter.notifyItemMoved(pos, pos - 1);
        } else {
            adapter.notifyItemMoved(pos, pos + 1);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregister happens only in
        // onDestroy, and EventBus rejects a second registration, hence the check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public int layoutId() {
        return R.layout.activity_product_group_slides_list;
    }
}
