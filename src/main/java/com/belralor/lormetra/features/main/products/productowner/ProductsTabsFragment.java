/*
 * Hosts the products screen: a toolbar with a title and a chat button above a ViewPager of
 * TechnadoptProductsListFragment pages, whose pages are built only after two requests finish.
 * onActivityCreated resets the state and calls initObjects, which starts
 * fetchProductOwnerAccessToken. That request's callback calls fetchCategoryTypes, whose callback
 * stores the segment topic types, sets isFetchProductOwnerProcessDone and calls initObjects again
 * to build the adapter. Bus events later rerun that flow when the products tab is selected, update
 * the chat icon, remove the Mine page or hide the first tab, and show or hide the tab strip.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.HideTabEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.others.busevents.RemoveFragmentEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductsTabsFragment extends BaseMainFragment {
    private static final String TAG = "ProductsTabsFragment";

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;


    /**
     * The right toolbar button comes from the exceedersattachments resource set, not the app's R.
     * Its clicks go to onClickListener, and its visibility follows the child-account and
     * chat-preference checks.
     */
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;


    /**
     * Null until both requests finish. initObjects treats null as "not yet built", so pages are
     * added only once after each onActivityCreated.
     */
    public ProductOwnerTabsPagerAdapter productOwnerTabsPagerAdapter;
    /**
     * Set by a products-tab selection so that the next fetch shows progress, and cleared when the
     * category fetch completes. The first fetch, started from onActivityCreated, runs with it
     * false and so shows no progress.
     */
    private boolean shouldShowProgressWhileFetchingToken;
    /**
     * Gates initObjects: false means start the token and category requests, true means build the
     * adapter.
     */
    private boolean isFetchProductOwnerProcessDone;
    private CommonActions commonActions;
    /**
     * Holds only the topic types flagged isShowAsSegment, and each one becomes a tab between All
     * and Mine. It stays null if the category response is null or fails the cast.
     */
    private ArrayList<TopicTypesModel> topicTypesModelArrayList;

    /**
     * Supplies the toolbar title when its group menu data has a name. It is null with the
     * no-argument constructor, and the title then falls back to the default.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public ProductsTabsFragment() {
    }

    public ProductsTabsFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_product_tabs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        AppLogger.INSTANCE.d(TAG, "onCreate");
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.INSTANCE.d(TAG, "onActivityCreated");
        // commonActions is taken from the host activity, so the host must be a BaseActivity or
        // this cast throws.
        commonActions = ((BaseActivity) mBaseActivity).ca;
        // Both values are reset on every activity creation, so a recreated view starts a fresh
        // fetch and builds a new adapter for its own pager.
        isFetchProductOwnerProcessDone = false;
        productOwnerTabsPagerAdapter = null;
        initViews();
        initObjects();
    }

    /**
     * Title priority: start with the string resource, replace it with remote config's products
     * menu name when that is present, then replace that with mainTabMenu's name when present. The
     * winner passes through getMenuDisplayNameByArabic before display. Example: if both remote
     * config and mainTabMenu have names, the mainTabMenu name is used.
     */
    private void initViews() {
        String defaultTitle = getString(R.string.title_product_list_screen);
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null &&
                !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName())) {
            defaultTitle = RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();
        }
        String apiMenuName = defaultTitle;
        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null
                && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            apiMenuName = mainTabMenu.getGroupTabOrderMenuData().getName();
        }
        apiMenuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(apiMenuName);
        tvToolbarTitle.setText(apiMenuName);

        handleViewsForBuildFlavor();
    }

    /**
     * Child accounts always get a hidden chat button, and other accounts follow the chat-enabled
     * preference. It runs from initViews and again on each AppConfigChangeEvent, so a config
     * change updates the button.
     */
    private void handleViewsForBuildFlavor() {
        if (UserConfig.getInstance().isChildAccount()) {
            // INVISIBLE rather than GONE keeps the button's space, so the toolbar title does not
            // shift.
            ibToolbarRight.setVisibility(View.INVISIBLE);
        } else {
            setChatIconEnable();
        }
    }

    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration spans onStart to onStop, so AppConfigChangeEvent arrives only
        // while the fragment is started. The com.squareup.otto subscribers below use a different
        // bus, and this registration does not cover them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        handleViewsForBuildFlavor();
    }

    /**
     * Works in two phases: the first call starts the fetch chain and returns, and the chain's last
     * callback calls back in with the flag set. isAdded guards against the callback arriving after
     * detachment, because getChildFragmentManager throws on a detached fragment.
     */
    private void initObjects() {
        if (!isFetchProductOwnerProcessDone) {
            fetchProductOwnerAccessToken();
            return;
        }
        if (isAdded() && productOwnerTabsPagerAdapter == null) {
            productOwnerTabsPagerAdapter = new ProductOwnerTabsPagerAdapter(getChildFragmentManager());
            setupCustomTabs();
        }
    }

    /**
     * Page order is All (product type 0), then one page per segment topic type (type -1 plus its
     * topic type id), then Mine (type 1) unless the user is a guest. Example: two topic types and
     * a signed-in user give four pages; a guest with no topic types gets only All.
     */
    private void setupCustomTabs() {
        AppLogger.INSTANCE.d(TAG, "setupCustomTabs");
        // The strip starts hidden and this method never shows it. Only onHideTabEvent with
        // getHideTab false makes it visible, and only when there are at least two pages.
        tabs.setVisibility(View.GONE);
        TechnadoptProductsListFragment fragment = new TechnadoptProductsListFragment();
        fragment.setProductType(0);
        productOwnerTabsPagerAdapter.addFragment(commonActions.getResourceString(R.string.label_product_owner_tab_all),
                fragment);
        if (topicTypesModelArrayList != null && topicTypesModelArrayList.size() > 0) {
            for (TopicTypesModel indicesItem : topicTypesModelArrayList) {
                TechnadoptProductsListFragment fragment1 = new TechnadoptProductsListFragment();
                fragment1.setProductType(-1);
                fragment1.setTopicTypeId(indicesItem.getTopicTypeId());
                productOwnerTabsPagerAdapter.addFragment(indicesItem.getTopicTypeName(),
                        fragment1);
            }
        }
        if (!UserConfig.getInstance().isGuestLogIn()) {
            TechnadoptProductsListFragment fragment2 = new TechnadoptProductsListFragment();
            fragment2.setProductType(1);
            productOwnerTabsPagerAdapter.addFragment(commonActions.getResourceString(R.string.label_product_owner_tab_mine),
                    fragment2);
        }

        pager.setAdapter(productOwnerTabsPagerAdapter);
        tabs.setupWithViewPager(pager);
        // Setting the offscreen limit to the page count keeps every list fragment in memory while
        // swiping, instead of letting the pager destroy distant pages.
        pager.setOffscreenPageLimit(productOwnerTabsPagerAdapter.getCount());
        // With one page, no tab styling is needed. With two, fixed mode splits the width evenly.
        // Three or more keep the layout's tab mode.
        if (productOwnerTabsPagerAdapter.getCount() == 1) {
            tabs.setVisibility(View.GONE);
            return;
        } else if (productOwnerTabsPagerAdapter.getCount() == 2) {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        setCustomTabTextAndMargin();
    }

    /**
     * Replaces each tab's view with a custom_tab TextView carrying the adapter's title, then gives
     * every tab view 25dp start and end margins. This relies on TabLayout's first child being the
     * strip that holds one view per tab.
     */
    private void setCustomTabTextAndMargin() {
        ArrayList<String> tabsTitles = productOwnerTabsPagerAdapter.getTITLES();
        for (int i = 0; i < tabsTitles.size(); i++) {
            String title = tabsTitles.get(i);
            // Inflated without a parent, so the root layout params in custom_tab are dropped and
            // the tab sizes the view itself.
            TextView tabOne = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.custom_tab, null);
            tabOne.setText(title);
            if (tabs.getTabAt(i) != null) {
                tabs.getTabAt(i).setCustomView(tabOne);
            }
        }

        int margin = DisplayUtils.dpToPx(mBaseActivity, 25);
        ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            // Both plain and relative margins are set so the gap holds in left-to-right and
            // right-to-left layouts; at density 2, 25dp becomes 50px on each side.
            layoutParams.setMargins(margin, 0, margin, 0);
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            tabView.requestLayout();
        }
    }


    @OnClick({com.lormetra.exceedersattachments.R.id.ibToolbarRight})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:
                // Guests are sent to the login flow instead of chat.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                break;
        }
    }

    /**
     * The callback ignores errCode and the response, so the category fetch runs whether or not the
     * token request succeeded.
     */
    private void fetchProductOwnerAccessToken() {
        AppLogger.INSTANCE.d(TAG, "fetchProductOwnerAccessToken");
        if (shouldShowProgressWhileFetchingToken) {
            showProgress();
        }
        ProductsManager.getInstance().fetchAccessTokenForProductOwner((errCode, errorMsg, response) -> {
            fetchCategoryTypes();
        });
    }

    /**
     * Keeps only topic types with isShowAsSegment. A null list gives an empty list and so no
     * middle tabs; a null response leaves the previous value. An exception, such as a failed cast,
     * is printed and the flow goes on, so initObjects still runs.
     */
    private void fetchCategoryTypes() {
        ProductsManager.getInstance().getCategoryTypes((errCode, errorMsg, response) -> {
            hideProgress();
            try {
                TopicTypesResponseBean topicTypesResponseBean = (TopicTypesResponseBean) response;
                if (topicTypesResponseBean != null) {
                    ArrayList<TopicTypesModel> topicTypesModels = new ArrayList<>();
                    if (topicTypesResponseBean.getTopicTypesModelArrayList() != null) {
                        for (TopicTypesModel indicesItem : topicTypesResponseBean.getTopicTypesModelArrayList()) {
                            if (indicesItem.isShowAsSegment()) {
                                topicTypesModels.add(indicesItem);
                            }
                        }
                    }
                    topicTypesModelArrayList = topicTypesModels;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Both flags are set before initObjects so that it takes the build branch instead of
            // fetching again.
            shouldShowProgressWhileFetchingToken = false;
            isFetchProductOwnerProcessDone = true;
            initObjects();
        });
    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        // Each selection of the products tab turns progress on. If the fetch is done and the
        // adapter exists, initObjects does nothing; if the fetch is not done, a new fetch chain
        // starts.
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS) {
            shouldShowProgressWhileFetchingToken = true;
            initObjects();
        }
    }

    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Products Tab");
        if (event != null) {
            // Both views show only when the event asks and chat is enabled; otherwise both hide.
            // This happens regardless of the child-account check in handleViewsForBuildFlavor.
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
                ibToolbarRight.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
                ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * A fragment name of "mine", in any case, removes the Mine page and restyles the remaining
     * tabs. Any other name hides the first tab and selects the second. Exceptions are swallowed,
     * for example a null adapter before the fetch finishes or a missing second tab.
     */
    @com.squareup.otto.Subscribe
    public void onRemoveFragmentEvent(RemoveFragmentEvent event) {
        try {
            String mineFragment = commonActions.getResourceString(R.string.label_product_owner_tab_mine);
            if (event.getFragmentName().equalsIgnoreCase("mine")) {
                productOwnerTabsPagerAdapter.removeFragment(mineFragment, event.gettechnadoptProductsListFragment());
                pager.setOffscreenPageLimit(productOwnerTabsPagerAdapter.getCount());
                setCustomTabTextAndMargin();

            } else {
                String allFragment = commonActions.getResourceString(R.string.label_product_owner_tab_all);
                // Only the tab's view is hidden; the All page stays in the pager and in the
                // adapter's count.
                tabs.getTabAt(0).view.setVisibility(View.GONE);
                tabs.selectTab(tabs.getTabAt(1));

            }
            if (productOwnerTabsPagerAdapter.getCount() == 1) {
                tabs.setVisibility(View.GONE);
            }else if (productOwnerTabsPagerAdapter.getCount() == 2) {
                tabs.setTabMode(TabLayout.MODE_FIXED);
            }

        } catch (Exception ignored) {
        }
    }

    @com.squareup.otto.Subscribe
    public void onHideTabEvent(HideTabEvent event) {
        try {
            if (event.getHideTab()) {
                // beginFakeDrag leaves the ViewPager in a fake drag, during which it consumes
                // touches without paging, so swipes are blocked while the strip is hidden.
                pager.beginFakeDrag();
                tabs.setVisibility(View.GONE);
            } else {
                // The strip stays hidden when there is no adapter or only one page, matching
                // setupCustomTabs.
                if (productOwnerTabsPagerAdapter == null || productOwnerTabsPagerAdapter.getCount() <= 1)
                    return;
                // A drag is begun before endFakeDrag because endFakeDrag throws when no fake drag
                // is active. If one was already active, beginFakeDrag just returns false.
                pager.beginFakeDrag();
                pager.endFakeDrag();
                tabs.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }
}
