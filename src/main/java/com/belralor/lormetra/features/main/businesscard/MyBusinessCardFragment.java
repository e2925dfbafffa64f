/*
 * Shows the user's own business card: a header with name, photo and group title, a QR code of the
 * card's share link, and the contact records attached to that card. On activity creation,
 * initObjects reads the card id, fills the header, wires refresh and the adapter and starts a
 * records fetch; initViews then sets titles and requests the shared card key to draw the QR code.
 * Each fetch writes into a fresh LiveData whose non-null contacts refill the adapter and redraw
 * the QR code. The share and barcode buttons request the same key and either hand it to a share
 * intent or show it as a link in a dialog, and a successful edit triggers a refetch.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.QrCodeGenerator;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.contacts.ContactRecordsRecyclerAdapter;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyBusinessCardFragment extends BaseMainFragment {

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tvCardTitle)
    TextView tvCardTitle;
    @BindView(R.id.tvMemberName)
    TextView tvMemberName;
    @BindView(R.id.ivMember)
    ImageView ivMember;

    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;

    @BindView(R.id.rvSharedCardContacts)
    RecyclerView rvSharedCardContacts;

    @BindView(R.id.btnShareMyBusinessCard)
    Button btnShareMyBusinessCard;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.llEmptyViewContactCard)
    View llEmptyViewContactCard;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.llBottomBtnCont)
    View  llBottomBtnCont;

    /**
     * Empty until initObjects reads it from the group settings; the record filter and both key
     * requests use it, so it must be set before fetchUserRecords or showBusinessCard run.
     */
    String cardId = "";

    /**
     * Replaced by each fetchUserRecords call; the edit click reads its current value to pass the
     * loaded records to the editor.
     */
    private MutableLiveData<UserContactsBean> userContactsBeanMutableLiveData;
    private ContactRecordsRecyclerAdapter adapter;
    /**
     * Null when the no-argument constructor is used, in which case initViews keeps the display
     * name from MainTabsManager.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    private CommonActions commonActions;
    @BindView(R.id.layoutQRCode)
    FrameLayout layoutQRCode;

    public MyBusinessCardFragment() {
    }

    public MyBusinessCardFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Members are injected before the base class's onCreate runs, so injected fields are in
        // place for its setup.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_business_card;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before initObjects and initViews, which use commonActions for strings,
        // colors and drawables.
        commonActions = mBaseActivity.ca;

        initObjects();
        initViews();

    }


    private void initViews() {
        // The tab's menu name is looked up by type and then mapped by getMenuDisplayNameByArabic;
        // a non-empty name from the group tab data replaces it.
        String menuName = MainTabsManager.getInstance().getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD);
        String displayName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuName);

        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            displayName = mainTabMenu.getGroupTabOrderMenuData().getName();
        }

        // The title and button texts are format strings whose placeholder receives displayName;
        // for a group tab named "Cards", "Cards" is inserted into both.
        tvToolbarTitle.setText(String.format(commonActions.getResourceString(R.string.title_my_business_card), displayName));

        btnShareMyBusinessCard.setText(String.format(commonActions.getResourceString(R.string.btn_my_business_card_share_my_business_card), displayName));


        ibToolbarRight.setVisibility(View.VISIBLE);
        ibToolbarRight.setImageResource(R.drawable.ic_edit_white);
        // Draws the QR code at startup, independent of whether the records fetch has returned.
        showBusinessCard();

    }

    private void initObjects() {
        cardId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();

        setUpHeaderView();
        setupRefreshLayout();
        setupAdapter();
        fetchUserRecords();
        // Re-run on every BUSINESS_CARD tab selection as well, so the card id, header, adapter and
        // records are all rebuilt each time.
        setChatIconEnable();

    }

    /**
     * Only makes the toolbar button visible; its edit icon is set once in initViews.
     */
    private void setChatIconEnable() {
        ibToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart paired with unregistration in onStop limits AppConfigChangeEvent
        // delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        setChatIconEnable();
    }

    private void setUpHeaderView() {
        tvMemberName.setText(UserConfig.getInstance().getFullName());
        // The same initials drawable serves as both placeholder and error image, so a missing or
        // failing profile image still shows the initials.
        TextDrawable placeholder = commonActions.getTextDrawable(UserConfig.getInstance().getNameInitials());
        GlideApp.with(this)
                .load(UserConfig.getInstance().getImageProfile())
                .error(placeholder)
                .placeholder(placeholder)
                .into(ivMember);

        // The card title is set only when the group object exists; otherwise the layout's own text
        // stays.
        if (GroupsManager.getInstance().getLormetraGroupObject() != null)
            tvCardTitle.setText(GroupsManager.getInstance().getLormetraGroupObject().getTitleInGroup());
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        // Without network the spinner is stopped at once, because no fetch callback would turn it
        // off.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mBaseActivity.isNetworkConnected)
                fetchUserRecords();
            else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(mBaseActivity);
        rvSharedCardContacts.setLayoutManager(llm);

        adapter = new ContactRecordsRecyclerAdapter();

        // Marks the adapter's rows as records shown on this business card screen.
        adapter.setCameForMyBusinessCardRecords(true);

        // Both empty views are hidden first; with zero items the list and bottom buttons are
        // hidden and the contact-card empty view is shown, otherwise the list and buttons are
        // shown. llEmptyView stays hidden either way.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                llEmptyView.setVisibility(View.GONE);
                llEmptyViewContactCard.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    rvSharedCardContacts.setVisibility(View.GONE);
                    llBottomBtnCont.setVisibility(View.GONE);
                    llEmptyViewContactCard.setVisibility(View.VISIBLE);

                } else {
                    rvSharedCardContacts.setVisibility(View.VISIBLE);
                    llBottomBtnCont.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setAdapterListener((pos, model) -> {

            // A null URI means the record has no action, so the click is ignored.
            Uri intentUri = IntentUtils.getActionUri(model);

            if (intentUri == null) {
                return;
            }
            AppLogger.INSTANCE.d("ActionUri", intentUri.toString());

            final Intent intent = new Intent();

            // A tel URI is dialed directly with ACTION_CALL, which needs CALL_PHONE; every other
            // scheme is opened with ACTION_VIEW.
            if (intentUri.getScheme().equals("tel")) {
                intent.setAction(Intent.ACTION_CALL);
            } else {
                intent.setAction(Intent.ACTION_VIEW);
            }

            intent.setData(intentUri);

            if (intentUri.getScheme().equals("tel")) {
                Dexter.withContext(mBaseActivity).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        // Only a permanent denial shows the settings dialog; an ordinary denial
                        // does nothing, and the next tap asks again.
                        if (response.isPermanentlyDenied()) {
                            new MaterialDialog.Builder(mBaseActivity)
                                    .title(commonActions.getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                                    .content(commonActions.getResourceString(R.string.call_permission_denied_feedback))
                                    .autoDismiss(true)
                                    .positiveText(commonActions.getResourceString(R.string.dialog_btn_positive_ok))
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(@NonNull MaterialDialog dialog) {
                                            super.onPositive(dialog);
                                            // Opens this app's details page in system settings,
                                            // the only place a permanently denied permission can
                                            // still be granted.
                                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", mBaseActivity.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest permission, PermissionToken token) {
                        // Continues the request without a custom rationale, so the system prompt
                        // is shown again.
                        token.continuePermissionRequest();
                    }
                }).check();
            } else {
                // startActivity throws when no app handles the URI, which is turned into a toast.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(mBaseActivity, commonActions.getResourceString(R.string.error_intent_not_available));
                }
            }
        });

        rvSharedCardContacts.setAdapter(adapter);
        // Kept hidden until the adapter's onChanged reports at least one item.
        rvSharedCardContacts.setVisibility(View.GONE);

    }

    @OnClick({R.id.ibToolbarRight, R.id.btnShareMyBusinessCard, R.id.btnEmptyViewCreateContactCard, R.id.btnShowBarCode})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            // The toolbar edit button and the empty-view create button open the same editor.
            case R.id.ibToolbarRight:
            case R.id.btnEmptyViewCreateContactCard:
                Intent editMyBusinessIntent = new Intent(mBaseActivity, EditMyBusinessCardActivity.class);
                // With records loaded the editor receives them as an extra; before the first
                // delivery it starts without it.
                if (userContactsBeanMutableLiveData.getValue() != null) {
                    editMyBusinessIntent.putExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, userContactsBeanMutableLiveData.getValue());
                }
                // The result is handled in onActivityResult, which refetches on RESULT_OK.
                startActivityForResult(editMyBusinessIntent, IdenediEnums.REQ_EDIT_MY_BUSINESS_CARD_ACTIVITY);
                break;

            case R.id.btnShareMyBusinessCard:
                shareMyBusinessCard(false);
                break;
            case R.id.btnShowBarCode:
                shareMyBusinessCard(true);
                break;

            default:
                break;

        }
    }

    private void fetchUserRecords() {
        // Turned off again in the fetch callback.
        mSwipeRefreshLayout.setRefreshing(true);

        // A new LiveData per fetch, observed with the view lifecycle owner so the observer is
        // removed when the view is destroyed.
        userContactsBeanMutableLiveData = new MutableLiveData<>();
        UserRecordsAndCardsManager.getInstance().getUserRecordsApi("", userContactsBeanMutableLiveData, (statusCode, msg, bean) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // On failure the adapter is notified without new data, so its observer re-evaluates
            // the empty state for the current items.
            if (msg != null) {
                adapter.notifyDataSetChanged();
            }
        });

        userContactsBeanMutableLiveData.observe(getViewLifecycleOwner(), bean -> {
            // Beans without userContacts are ignored; otherwise the records are filtered to cardId
            // and the QR code is redrawn.
            if (bean.userContacts != null) {
                adapter.setRefreshList(UserRecordsAndCardsManager.getInstance().getCardContactRecords(bean.userContacts, cardId));
                showBusinessCard();
            }
        });
    }

    private void showBusinessCard() {
        // Hidden as the first step of the callback, on success and failure alike.
        showProgress();

        ArrayList<String> cardIds = new ArrayList<>();
        cardIds.add(cardId);
        UserRecordsAndCardsManager.getInstance().getSharedCardKeyApi(cardIds, (statusCode, msg, bean) -> {
            hideProgress();
            // An exception while building the link or image is caught and ignored, leaving the QR
            // view as it was.
            try {
                if (msg != null) {
                    mBaseActivity.showError(msg);
                } else {

                    // The link starts from populateLink, is replaced by the custom domain plus "/"
                    // when the group has a non-empty one, and ends with "c/" and the key: custom
                    // domain D and key K give "D/c/K".
                    String deepLink = commonActions.populateLink();
                    String customDomain = GroupsManager.getInstance().getLormetraGroupObject() != null
                            ? GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.getGroupApp().getCustomDomain() : "";
                    if (!CommonObjects.testEmpty(customDomain)) {
                        deepLink = customDomain + "/";
                    }
                    deepLink += "c/" + bean.responseString;
                    Bitmap QRCodeImage = new QrCodeGenerator(requireContext(), deepLink).generateQrCode();
                    // When generation returns null the previous image is kept.
                    if (QRCodeImage != null) {
                        ivQRCode.setImageBitmap(QRCodeImage);
                    }
                }
            } catch (Exception e) {
            }
        });

    }

    /**
     * true shows the link in a barcode dialog built exactly as in showBusinessCard; false passes
     * only the raw key to shareCardViaIntent.
     */
    private void shareMyBusinessCard(boolean showBarCode) {
        showProgress();

        ArrayList<String> cardIds = new ArrayList<>();
        cardIds.add(cardId);
        UserRecordsAndCardsManager.getInstance().getSharedCardKeyApi(cardIds, (statusCode, msg, bean) -> {
            hideProgress();
            if (msg != null) {
                mBaseActivity.showError(msg);
            } else {

                if (showBarCode) {
                    String deepLink = commonActions.populateLink();
                    String customDomain = GroupsManager.getInstance().getLormetraGroupObject() != null
                            ? GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.getGroupApp().getCustomDomain() : "";
                    if (!CommonObjects.testEmpty(customDomain)) {
                        deepLink = customDomain + "/";
                    }
                    deepLink += "c/" + bean.responseString;
                    ShowBarCodeDialogFragment dialogFragment = ShowBarCodeDialogFragment.newInstance(mBaseActivity, deepLink);
                    dialogFragment.show(mBaseActivity.getSupportFragmentManager(), "");
                } else {
                    UserRecordsAndCardsManager.getInstance().shareCardViaIntent(mBaseActivity, bean.responseString, mBaseActivity.ca);
                }
            }
        });

    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        // Other tab types are ignored; selecting this tab rebuilds the screen state through
        // initObjects.
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD) {
            initObjects();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor refetches; a cancelled edit leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_EDIT_MY_BUSINESS_CARD_ACTIVITY) {
                fetchUserRecords();
            }
        }
    }
}
