/*
 * Gathers the product (topic) features in one place. It checks remote configuration, reads the
 * stored access token, opens product screens once their data has been fetched, builds the owner
 * options bottom sheet, keeps a per-product share history in preferences and builds web links.
 * Each request method builds a request object with a fixed numeric id and hands it to
 * NetworkManager. Its completion callback turns any failure into an Error with a type and a
 * message, writes a successful result into a caller-supplied MutableLiveData, then passes the
 * mapped error and the raw response to the caller's callback. The screen helpers chain these steps
 * (token, then data, then a lifecycle-bound LiveData observer), and the state shared across calls
 * is the preferences store plus the tokenBean field.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.TechnadoptApiException;
import com.belralor.lormetra.core.ion.requests.technadopt.AddRemoveLinkTopicNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.DeleteTopicRatingsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetCategoryTypesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetMineTopicRatingsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptLinkTopicsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptMaterialBlogsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptMaterialDocumentsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptMaterialTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptMaterialVideosNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptRelatedTopicsByTopicIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicCategoriesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicChainalsCountNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicPricesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptTopicsSlidesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptWebinarNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTopicRatingsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.PostTopicFeedbackAndRattingNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.AddEditTopicPriceNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.AddEditTopicSlideNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.AddUpdateGroupTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.DeleteTopicPriceNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetAvailableCurrencyNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetCategoryDetailModelNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetGroupTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetLibraryByTopicIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetLinksByIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetMetadataTopicTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetTechnadoptTopicChannelsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetTechnadoptUsersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetTopicTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetVimeoChannelIfoNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.GetYouTubePlayListItemsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.LockUnlockCategoryNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostAddRemoveTopicTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostAddUpdateTopicTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostCreateBlogLinkNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostCreateChannelNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostDeleteLibraryLinkNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostDeleteTopicSlideNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostDeleteTopicTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostIsValidPlayListNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostMoveupdownTopicSlideNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostRemoveAttachmentNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostRemoveChannelByIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PostUpdateChannelNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PutActivateDeactivateCategoryNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PutUpdateCategorySwitchNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.PutUpdateTopicInfoNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.RemoveGroupTagNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.SortTagGroupNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.SortTopicNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.UploadFileToLibraryNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.productowner.UploadImageFromBytesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.vimeo.GetVimeoVideoDetailsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.VimeoVideoDetailsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialDocumentsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialVideosResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoriesResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicMaterialsCountResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetLinksByIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptTopicChannelsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptTopicTagsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptUsersResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetVimeoChannelInfoResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetYouTubePlayListItemsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.LibraryAttachmentModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreen;
import com.belralor.lormetra.features.main.products.productowner.EditProductGeneralInfoActivity;
import com.belralor.lormetra.features.main.products.productowner.ManageTagsActivity;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.socialshare.SocialMediaType;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Shared through getInstance, but the constructor is public, so callers can also build separate
 * instances, each with its own tokenBean cache and helpers.
 */
public class ProductsManager {
    private final String TAG = getClass().getName();
    /**
     * Created lazily by getInstance; null until the first call.
     */
    private static ProductsManager INSTANCE;
    /**
     * Last token object loaded from preferences by getTokenBean, which is the only method here
     * that assigns it. Code that reads the field directly, such as getAllWebinars, sees whatever
     * the most recent getTokenBean call found, and that may be null.
     */
    private TechnadoptAccessTokenBean tokenBean;
    /**
     * The application context, not an activity, so Glide requests and resource lookups made
     * through it are bound to the application's lifetime rather than to one screen.
     */
    private Context context;
    /**
     * Supplies string resources for error texts and titles, and the selected domain used by the
     * eBuild flavor when building links.
     */
    private CommonActions commonActions;
    /**
     * Preferences store that holds the serialized token object and the share history map, with
     * Gson doing the conversion both ways.
     */
    private AppPreferencesHelper preferencesHelper;


    /**
     * Implemented by screens that call showOptionsBottomSheet. It receives the type of the tapped
     * button, and it is called before the sheet is dismissed.
     */
    public interface ProductOwnerBottomSheetButtonsCallBack {
        void onClick(ProductsManager.BottomSheetButtonType bottomSheetButtonType);
    }

    /**
     * Button identities reported through ProductOwnerBottomSheetButtonsCallBack.
     * showOptionsBottomSheet maps each of its button ids to one value here. HIDE_SHOW and
     * MANAGE_VIDEO have no matching button in that method, so they are never reported from it.
     */
    public enum BottomSheetButtonType {
        SHARE,
        EDIT,
        CHANGE_STATUS,
        HIDE_SHOW,
        LOCK_UNLOCK,
        ADD_SLIDE,
        ADD_PRICE,
        MOVE_BEFORE,
        MANAGE_SLIDES,
        MANAGE_TAGS,
        MANAGE_CATEGORIES,
        MANAGE_CHANNELS,
        MANAGE_LIBRARY,
        MANAGE_LINKS,
        NEGATIVE_ACTION,
        SINGLE_ACTION,
        MANAGE_VIDEO,
        ADD_VIDEO_FROM_URL,
        ADD_VIDEO_FROM_LOCAL,
        REMOVE,
        MOVEUP,
        MOVEDOWN,
        CANCEL,
        ADD_TAG,
        Move_Group,
        COPY
    }

    /**
     * Builds all helpers on the application context. The preferences helper uses the app's shared
     * preference name and a fresh Gson, and it must read back what other code stored under the
     * same keys.
     */
    public ProductsManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * synchronized makes the null check and the creation one atomic step, so two threads calling
     * at the same moment still end up sharing a single instance.
     */
    public static synchronized ProductsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProductsManager();
        }
        return INSTANCE;
    }

    /**
     * True only when the remote settings object exists and both its access list ids and its domain
     * are non-empty. A null settings object short-circuits before either getter is called, so no
     * null dereference happens there.
     */
    public boolean isTechnadoptConfigured() {
        return RemoteConfigManager.getInstance().getTechnadoptSettings() != null &&
                !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds())
                && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain());
    }

    /**
     * True only when the remote settings exist and their domain is non-empty. A null settings
     * object stops the check before getDomain is called.
     */
    public boolean isSimpleStrataConfigured() {
        return RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
    }

    /**
     * Rereads the token object from preferences on every call instead of trusting the field, and
     * stores the result in tokenBean as a side effect. Returns null when nothing has been saved
     * under that key.
     */
    public TechnadoptAccessTokenBean getTokenBean() {
        tokenBean = preferencesHelper.getObjectByClass("PREF_TECHNADOPT_TOKEN_OBJECT", TechnadoptAccessTokenBean.class);
        return tokenBean;
    }

    /**
     * A null token object gives an empty string instead of null. Otherwise the bean's own access
     * token is returned as stored.
     */
    public String getAccessToken() {
        TechnadoptAccessTokenBean tokenBean = getTokenBean();
        return tokenBean != null ? tokenBean.getAccessToken() : "";
    }

    /**
     * Owner options appear only for a stored, non-empty token that is not an add-on token. Each
     * getTokenBean call rereads preferences, so one check can read them up to three times.
     */
    public boolean shouldShowProductOwnerOptions() {
        return getTokenBean() != null && !CommonObjects.testEmpty(getTokenBean().getAccessToken()) && !getTokenBean().isAddOnAccessToken();
    }

    /**
     * A null product opens the edit screen empty, for adding, with no fetch. Otherwise the full
     * topic details are fetched first, and the screen opens only after they arrive, carrying both
     * the list model and the details. Both routes use the same request code, so onActivityResult
     * cannot tell add from edit by that code alone.
     */
    public void openAddEditProductInfoScreen(BaseActivity activity, TechnadoptTopicModel prod) {
        if (prod == null) {
            Intent intent = new Intent(activity, EditProductGeneralInfoActivity.class);
            activity.startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_PRODUCT_INFO_ACTIVITY);
        } else {
            // Progress stays visible until the network callback below runs, whether the request
            // succeeded or failed.
            activity.showProgress();
            // A fresh LiveData for each call, so an observer left over from an earlier tap cannot
            // receive this result and launch a second screen.
            MutableLiveData<GetTopicDetailModelResponseBean> details = new MutableLiveData<>();
            // This callback only hides progress and shows a mapped error. The launch itself
            // happens in the observer, which fires only after getTopicFullInfoById has called
            // setValue on success.
            getTopicFullInfoById(prod.getTopicId(), details, new INetworkResponseCompetitionCallBack() {
                @Override
                public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                    activity.hideProgress();
                    if (error != null) {
                        activity.showError(error);
                    }
                }
            });
            // Registering the observer after the request has started works because LiveData
            // delivers an already-set value to a new observer once the activity is at least
            // started. The observer is also removed when the activity is destroyed.
            details.observe(activity, new Observer<GetTopicDetailModelResponseBean>() {
                @Override
                public void onChanged(GetTopicDetailModelResponseBean getTopicDetailModelResponseBean) {
                    // A null value, which getTopicFullInfoById sets when the server answers with
                    // no body and no error, launches nothing.
                    if (getTopicDetailModelResponseBean != null) {
                        Intent intent = new Intent(activity, EditProductGeneralInfoActivity.class);
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, prod);
                        intent.putExtra(IdenediEnums.KEY_PRODUCT_FULL_INFO_OBJECT, getTopicDetailModelResponseBean);
                        activity.startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_PRODUCT_INFO_ACTIVITY);
                    }
                }
            });

        }
    }

    /**
     * Same fetch-then-launch flow as the edit path, but a fetch always happens, so prod must not
     * be null. It opens ManageTagsActivity and reuses the add/edit request code.
     */
    public void openManageTagsScreen(BaseActivity activity, TechnadoptTopicModel prod) {
        activity.showProgress();
        MutableLiveData<GetTopicDetailModelResponseBean> details = new MutableLiveData<>();
        // Any failure hides progress and shows the mapped error. No screen opens, because the
        // observer only reacts to a value.
        getTopicFullInfoById(prod.getTopicId(), details, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                activity.hideProgress();
                if (error != null) {
                    activity.showError(error);
                }
            }
        });
        // Launches the tag screen with both the list model and the freshly loaded details. This
        // happens only once the details are non-null.
        details.observe(activity, new Observer<GetTopicDetailModelResponseBean>() {
            @Override
            public void onChanged(GetTopicDetailModelResponseBean getTopicDetailModelResponseBean) {
                if (getTopicDetailModelResponseBean != null) {
                    Intent intent = new Intent(activity, ManageTagsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, prod);
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_FULL_INFO_OBJECT, getTopicDetailModelResponseBean);
                    activity.startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_PRODUCT_INFO_ACTIVITY);
                }
            }
        });
    }

    /**
     * Opens the details screen for a product known only by its id, with an optional slide to jump
     * to. It fetches a token, searches products using the id as filter text, then launches
     * ProductDetailScreen for the first result whose topic id matches exactly.
     */
    public void openProductDetailsScreenByFetchingFromServer(BaseActivity activity, String productId, String slideId) {
        activity.showProgress();
        // The token step's error and response are ignored, so the product search runs in every
        // case and relies on whatever token is stored.
        ProductsManager.getInstance().fetchAccessTokenForProductOwner(new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                MutableLiveData<TechnadoptTopicsResponseBean> allProducts = new MutableLiveData<>();
                // Arguments: the id as filter text, page 0, 50 items, isAdmin true, active-only
                // false, an empty topic type, no tag, category or type filters, and productType
                // -1. A product that is not among the first 50 matches is not found.
                ProductsManager.getInstance().getAllProducts(productId, 0, 50, true, false, "", null, null, null, allProducts, -1, new INetworkResponseCompetitionCallBack() {
                    @Override
                    public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                        activity.hideProgress();
                        // The intent extras kept by FireBaseManager are cleared as soon as the
                        // search finishes, on success and on failure alike.
                        FireBaseManager.getInstance().setIntentExtraData(null);
                        if (error != null) {
                            activity.showError(error);
                        }
                    }
                });
                // The observer is registered after the search starts; LiveData still passes a
                // value that was set earlier once the activity is started.
                allProducts.observe(activity, new Observer<TechnadoptTopicsResponseBean>() {
                    @Override
                    public void onChanged(TechnadoptTopicsResponseBean technadoptTopicsResponseBean) {
                        // A null bean, a null list, an empty list, or a list with no exact id
                        // match opens nothing and shows no message.
                        if (technadoptTopicsResponseBean != null && technadoptTopicsResponseBean.getAllTopicsList() != null && technadoptTopicsResponseBean.getAllTopicsList().size() > 0) {
                            for (TechnadoptTopicModel item : technadoptTopicsResponseBean.getAllTopicsList()) {
                                // The results are filtered again here, so only an exact,
                                // case-sensitive id match counts, whatever else the text filter
                                // returned.
                                if (item.getTopicId().equals(productId)) {
                                    Intent intent = new Intent(activity, ProductDetailScreen.class);
                                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, item);
                                    // productType 0 goes to the screen as an int extra. slideId is
                                    // added only when one was given, so the screen can treat the
                                    // extra's absence as no slide.
                                    intent.putExtra("productType", 0);
                                    if (slideId != null) {
                                        intent.putExtra("slideId", slideId);
                                    }
                                    activity.startActivity(intent);
                                    // Returns at the first match, so at most one screen opens for
                                    // each value delivered.
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Works like openProductDetailsScreenByFetchingFromServer, but posts the matching model into
     * productDetails instead of opening a screen, and shows progress only when asked to.
     */
    public void fetchProductDetailsForProductDetailsScreenByProductId(BaseActivity activity, boolean showProgress, String productId, MutableLiveData<TechnadoptTopicModel> productDetails) {
        if (showProgress) {
            activity.showProgress();
        }
        // The token fetch's outcome is ignored here too; the search runs after it whatever it
        // returned.
        ProductsManager.getInstance().fetchAccessTokenForProductOwner(new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                MutableLiveData<TechnadoptTopicsResponseBean> allProducts = new MutableLiveData<>();
                // Admin status comes from the app group's membership status, compared to "admin"
                // ignoring case. An absent group or an empty status counts as not admin.
                Member groupObject = GroupsManager.getInstance().getLormetraGroupObject();
                boolean isCurrentUserAdmin;
                if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupMembershipStatus)) {
                    isCurrentUserAdmin = groupObject.GroupMembershipStatus.equalsIgnoreCase("admin");
                } else {
                    isCurrentUserAdmin = false;
                }
                // isAdmin receives the negation of isCurrentUserAdmin. A user who is not a group
                // admin searches with isAdmin true, and an admin searches with false.
                ProductsManager.getInstance().getAllProducts(productId, 0, 50, !isCurrentUserAdmin, false, "", null, null, null, allProducts, -1, new INetworkResponseCompetitionCallBack() {
                    @Override
                    public void onCompetition(int what, @Nullable com.belralor.lormetra.core.ion.Error error, @Nullable BaseNetworkResponseBean response) {
                        // Hides progress on the network outcome; with showProgress false this call
                        // still runs.
                        activity.hideProgress();
                        if (error != null) {
                            activity.showError(error);
                        }
                    }
                });

                allProducts.observe(activity, new Observer<TechnadoptTopicsResponseBean>() {
                    @Override
                    public void onChanged(TechnadoptTopicsResponseBean technadoptTopicsResponseBean) {
                        // hideProgress runs both here and in the callback above, so whichever of
                        // the two runs first removes the indicator.
                        activity.hideProgress();
                        if (technadoptTopicsResponseBean != null && technadoptTopicsResponseBean.getAllTopicsList() != null && technadoptTopicsResponseBean.getAllTopicsList().size() > 0) {
                            for (TechnadoptTopicModel item : technadoptTopicsResponseBean.getAllTopicsList()) {
                                if (item.getTopicId().equals(productId)) {
                                    // postValue works from any thread and applies the value on the
                                    // main thread afterwards. Only the first matching model is
                                    // posted; when nothing matches, productDetails keeps its old
                                    // value.
                                    productDetails.postValue(item);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows bottomSheetView in a new BottomSheetDialog and wires every known button id found in
     * the view to report its BottomSheetButtonType and then dismiss. Ids absent from the layout
     * are skipped, so one method serves layouts with any subset of the buttons.
     */
    public void showOptionsBottomSheet(View bottomSheetView, BaseActivity activity, ProductOwnerBottomSheetButtonsCallBack callBack) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(bottomSheetView);
        // The dialog's own container is made transparent so that only the supplied view's
        // background shows. requireNonNull throws if the dialog has no window.
        View parent = Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(android.R.color.transparent);
        // Showing the sheet before wiring the listeners works, because taps are delivered later on
        // the same UI thread.
        bottomSheetDialog.show();

        if (bottomSheetView.findViewById(R.id.btnMoveGroup) != null) {
            // Each listener calls the callback first and dismisses afterwards, so a handler runs
            // while the sheet is still on screen.
            bottomSheetView.findViewById(R.id.btnMoveGroup).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.Move_Group);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports COPY when the copy button exists in the supplied layout.
        if (bottomSheetView.findViewById(R.id.btnCopy) != null) {
            bottomSheetView.findViewById(R.id.btnCopy).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.COPY);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports SHARE; sharing code elsewhere can record the outcome through
        // saveOrUpdateProductShareDateByProductId.
        if (bottomSheetView.findViewById(R.id.btnShare) != null) {
            bottomSheetView.findViewById(R.id.btnShare).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.SHARE);
                bottomSheetDialog.dismiss();
            });
        }
        // Reports ADD_TAG when the layout offers a button to add a tag.
        if (bottomSheetView.findViewById(R.id.btnAddTag) != null) {
            bottomSheetView.findViewById(R.id.btnAddTag).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_TAG);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports EDIT; a screen can pass the product on to openAddEditProductInfoScreen.
        if (bottomSheetView.findViewById(R.id.btnEdit) != null) {
            bottomSheetView.findViewById(R.id.btnEdit).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.EDIT);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports CHANGE_STATUS; no status is changed here, the callback decides what to do.
        if (bottomSheetView.findViewById(R.id.btnChangeStatus) != null) {
            bottomSheetView.findViewById(R.id.btnChangeStatus).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.CHANGE_STATUS);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports LOCK_UNLOCK; the sheet itself does not call markLockUnlockTopic.
        if (bottomSheetView.findViewById(R.id.btnLockUnlock) != null) {
            bottomSheetView.findViewById(R.id.btnLockUnlock).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.LOCK_UNLOCK);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnAddSlide) != null) {
            bottomSheetView.findViewById(R.id.btnAddSlide).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_SLIDE);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnAddPrice) != null) {
            bottomSheetView.findViewById(R.id.btnAddPrice).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_PRICE);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnMoveBefore) != null) {
            bottomSheetView.findViewById(R.id.btnMoveBefore).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MOVE_BEFORE);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnManageSlides) != null) {
            bottomSheetView.findViewById(R.id.btnManageSlides).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_SLIDES);
                bottomSheetDialog.dismiss();
            });
        }

        // For an access list equal to "public", the tags button is hidden but still wired.
        // getTechnadoptSettings is read without a null check, so remote settings must be present
        // whenever a layout contains this button.
        if (bottomSheetView.findViewById(R.id.btnManageTags) != null) {
            if (RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds().equals("public")) {
                bottomSheetView.findViewById(R.id.btnManageTags).setVisibility(View.GONE);
            }
            bottomSheetView.findViewById(R.id.btnManageTags).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_TAGS);
                bottomSheetDialog.dismiss();
            });
        }

        // Same "public" rule and the same settings precondition as the tags button.
        if (bottomSheetView.findViewById(R.id.btnManageCategories) != null) {
            if (RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds().equals("public")) {
                bottomSheetView.findViewById(R.id.btnManageCategories).setVisibility(View.GONE);
            }
            bottomSheetView.findViewById(R.id.btnManageCategories).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_CATEGORIES);
                bottomSheetDialog.dismiss();
            });
        }

        // Reports MANAGE_CHANNELS; the channel request methods further down are not called from
        // here.
        if (bottomSheetView.findViewById(R.id.btnManageChannels) != null) {
            bottomSheetView.findViewById(R.id.btnManageChannels).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_CHANNELS);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnManageLibrary) != null) {
            bottomSheetView.findViewById(R.id.btnManageLibrary).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_LIBRARY);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnManageLinks) != null) {
            bottomSheetView.findViewById(R.id.btnManageLinks).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MANAGE_LINKS);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnRemove) != null) {
            bottomSheetView.findViewById(R.id.btnRemove).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.REMOVE);
                bottomSheetDialog.dismiss();
            });
        }

        // NEGATIVE_ACTION and SINGLE_ACTION below let confirmation-style layouts reuse this method
        // with generic buttons.
        if (bottomSheetView.findViewById(R.id.btnNegativeAction) != null) {
            bottomSheetView.findViewById(R.id.btnNegativeAction).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.NEGATIVE_ACTION);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnSingleAction) != null) {
            bottomSheetView.findViewById(R.id.btnSingleAction).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.SINGLE_ACTION);
                bottomSheetDialog.dismiss();
            });
        }

        // The two video buttons report how a new video should be added: from a URL or from local
        // storage.
        if (bottomSheetView.findViewById(R.id.btnAddVideoFromUrl) != null) {
            bottomSheetView.findViewById(R.id.btnAddVideoFromUrl).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_VIDEO_FROM_URL);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnAddVideoFromLocal) != null) {
            bottomSheetView.findViewById(R.id.btnAddVideoFromLocal).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_VIDEO_FROM_LOCAL);
                bottomSheetDialog.dismiss();
            });
        }

        // MOVEDOWN and MOVEUP are reported separately; moving slides goes through
        // moveUpDownTopicSlide, which this method does not call.
        if (bottomSheetView.findViewById(R.id.btnMoveDown) != null) {
            bottomSheetView.findViewById(R.id.btnMoveDown).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MOVEDOWN);
                bottomSheetDialog.dismiss();
            });
        }

        if (bottomSheetView.findViewById(R.id.btnMoveup) != null) {
            bottomSheetView.findViewById(R.id.btnMoveup).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.MOVEUP);
                bottomSheetDialog.dismiss();
            });
        }

        // Cancel is reported too, so callers learn of an explicit cancel; dismissing by swiping or
        // tapping outside reports nothing.
        if (bottomSheetView.findViewById(R.id.btnCancel) != null) {
            bottomSheetView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.CANCEL);
                bottomSheetDialog.dismiss();
            });
        }
    }


    /**
     * Starts from the resource title and switches to the remote menu name when that name is set
     * and non-empty.
     */
    public String getProductTabName() {
        String productsTabTitle = commonActions.getResourceString(R.string.menu_title_products);
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName())) {
            productsTabTitle = RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();
        }
        return productsTabTitle;
    }


    /**
     * Gson reads the stored map back as a raw HashMap and turns each nested object into a
     * LinkedTreeMap, which is why the inner maps have that type. When nothing is stored, an empty
     * map is returned instead of null.
     */
    private HashMap<String, LinkedTreeMap<String, String>> getProductSharedHistory() {
        HashMap<String, LinkedTreeMap<String, String>> savedHistory = (HashMap<String, LinkedTreeMap<String, String>>) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_PRODUCT_SOCIAL_SHARE_HISTORY(), HashMap.class);
        if (savedHistory == null) {
            savedHistory = new HashMap<>();
        }
        return savedHistory;
    }


    /**
     * Records the current UTC time, formatted by CommonObjects.formatDate, as the last share time
     * of prodId on the given platform, then writes the whole history back to preferences.
     */
    public void saveOrUpdateProductShareDateByProductId(String prodId, SocialMediaType socialMediaType) {
        String currentDateTime = CommonObjects.formatDate(14, DateTimeUtils.nowUTC());
        HashMap<String, LinkedTreeMap<String, String>> productSharedHistory = getProductSharedHistory();
        LinkedTreeMap<String, String> prodItemMap;
        // An existing entry is changed in place; the other platforms keep their earlier dates.
        if (productSharedHistory.containsKey(prodId)) {
            prodItemMap = productSharedHistory.get(prodId);
            prodItemMap.put(socialMediaType.name(), currentDateTime);
        } else {
            // A product seen for the first time gets all four platform keys with empty strings
            // before the chosen one is set. A first TWITTER share gives LINKED_IN "", TWITTER now,
            // FACEBOOK "", OTHER "". LinkedTreeMap keeps insertion order, so overwriting TWITTER
            // does not move it, and a platform outside these four is added as a fifth key.
            prodItemMap = new LinkedTreeMap<>();
            prodItemMap.put(SocialMediaType.LINKED_IN.name(), "");
            prodItemMap.put(SocialMediaType.TWITTER.name(), "");
            prodItemMap.put(SocialMediaType.FACEBOOK.name(), "");
            prodItemMap.put(SocialMediaType.OTHER.name(), "");
            prodItemMap.put(socialMediaType.name(), currentDateTime);
        }
        // Put back even after an in-place update, which also covers the new-entry case. The full
        // map is serialized again on every call.
        productSharedHistory.put(prodId, prodItemMap);
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_PRODUCT_SOCIAL_SHARE_HISTORY(), productSharedHistory);
    }

    /**
     * Returns null, not an empty map, for a product that has never been shared, so callers must
     * check before reading platform dates.
     */
    public LinkedTreeMap<String, String> getSocialShareHistoryMapByProductId(String prodId) {
        HashMap<String, LinkedTreeMap<String, String>> productSharedHistory = getProductSharedHistory();
        LinkedTreeMap<String, String> prodItemMap = null;
        if (productSharedHistory.containsKey(prodId)) {
            prodItemMap = productSharedHistory.get(prodId);
        }
        return prodItemMap;
    }


    /**
     * Builds a hashtag string with each tag's spaces removed and a space after every tag. Tags
     * "Cloud Computing" and "AI" give "#CloudComputing #AI ", trailing space included. Empty names
     * are skipped, and a null product or an empty tag list gives "".
     */
    public String getProductsTagsAsHashTags(TechnadoptTopicModel specificProduct) {
        String hashTags = "";
        if (specificProduct != null && specificProduct.getTopicTags() != null && specificProduct.getTopicTags().size() > 0) {
            StringBuilder prodTagsBuilder = new StringBuilder();
            for (TechnadoptTopicTagModel tag : specificProduct.getTopicTags()) {
                if (!CommonObjects.testEmpty(tag.getTagName())) {
                    // replaceAll(" ", "") removes only plain spaces; other whitespace inside a
                    // name stays in the hashtag.
                    prodTagsBuilder.append("#" + tag.getTagName().replaceAll(" ", "") + " ");
                }
            }
            hashTags = prodTagsBuilder.toString();
        }
        return hashTags;
    }


    /**
     * Chooses the thumbnail source from the URL: a derived image for YouTube links, a Vimeo lookup
     * for links containing vimeo.com, and otherwise the URL itself loaded as an image.
     */
    public void showProductsVideoThumbnail(ImageView ivThumbnail, String url) {
        boolean youTubeUrl = YouTubeHelper.getInstance().isYouTubeUrl(url);

        if (youTubeUrl) {
            // The YouTube thumbnail is computed from the video URL by YouTubeHelper, with no
            // network call made here.
            String youtubeVideoThumbnailFromVideoUrl = YouTubeHelper.getInstance().getYoutubeVideoThumbnailFromVideoUrl(url);

            GlideApp.with(context)
                    .load(youtubeVideoThumbnailFromVideoUrl)
                    .into(ivThumbnail);
        } else if (url.contains("vimeo.com")) {
            // The Vimeo case is asynchronous. The image is set only when the details arrive
            // without an error and with a non-null response; on failure the view keeps whatever it
            // showed before.
            ProductsManager.getInstance().getVimeoVideoDetails(url, new INetworkResponseCompetitionCallBack() {
                @Override
                public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                    if (error != null || response == null) {
                        return;
                    }
                    // The raw response is cast here, because getVimeoVideoDetails passes it
                    // through untouched.
                    VimeoVideoDetailsResponseBean vimeoDetailsResponse = (VimeoVideoDetailsResponseBean) response;
                    String thumbnail = vimeoDetailsResponse.getThumbnail();
                    GlideApp.with(context)
                            .load(thumbnail)
                            .into(ivThumbnail);
                }
            });

        } else {
            // Any other URL is handed to Glide as an image address, so it must point at an image
            // for anything to show.
            GlideApp.with(context)
                    .load(url)
                    .into(ivThumbnail);
        }
    }

    /**
     * Builds the web page link for an event. The base is the remote URL or, when that is empty,
     * the resource default, which the eBuild flavor replaces with its selected domain. The base
     * must end with a slash, because "pages/events/details/" plus eventId is appended directly.
     */
    public String getFlavorWebAppFormattedUrlForWebinars(String eventId) {
        String websiteUrl = RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseLormetraWebSiteURLString();
        if (CommonObjects.testEmpty(websiteUrl)) {
            websiteUrl = commonActions.getResourceString(R.string.url_base_flavour_webapp);

            // Here the eBuild domain applies only when the remote base is empty, unlike
            // getFlavorWebAppFormattedUrlForProducts, which applies it whatever the remote base
            // is.
            if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
                websiteUrl = commonActions.getEbuildSelectedDomain();
            }
        }

        websiteUrl += String.format("pages/events/details/%s", eventId);

        return websiteUrl;
    }

    /**
     * Builds the shareable web link for a product or a blog. The base comes from remote config or
     * the resource default, and for the eBuild flavor it is replaced by the selected domain in
     * every case.
     */
    public String getFlavorWebAppFormattedUrlForProducts(String groupId, boolean isBlog) {
        String websiteUrl = RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseLormetraWebSiteURLString();
        if (CommonObjects.testEmpty(websiteUrl)) {
            websiteUrl = commonActions.getResourceString(R.string.url_base_flavour_webapp);
        }

        if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
            websiteUrl = commonActions.getEbuildSelectedDomain();
        }


        String url = "";

        if (isBlog) {
            String idenedi = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
            Member group = GroupsManager.getInstance().getLormetraGroupObject();

            if (group != null) {
                String customDomain = group.GroupSettings.getGroupApp().getCustomDomain();
                if (!CommonObjects.testEmpty(customDomain)) {
                    websiteUrl = "https://" + customDomain + "/";
                } else {
                    websiteUrl = websiteUrl.replaceAll("https://", "https://" + idenedi + ".");
                }
            } else {
                websiteUrl = websiteUrl.replaceAll("https://", "https://" + idenedi + ".");
            }

            // The blog link ends with the details path only; groupId is not appended in this
            // branch.
            url = websiteUrl + "pages/blog/details/";
        } else {
            // The StemeXe app flavor, apart from the listed sub-flavors, uses a path with the
            // group's Idenedi followed by the id; every other build uses the shorter pages path.
            // That branch reads the group object without a null check, so the group must be loaded
            // first.
            if (AndroidApplication.Companion.isStemeXeAppFlavor() && !AndroidApplication.Companion.isStemeXeEBuildFlavor()
                    && !AndroidApplication.Companion.isStemeXevvipbahrainFlavor()
                    && !AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                    && !AndroidApplication.Companion.isStemeXeAlberwazFlavor()
                    && !AndroidApplication.Companion.isStemeXeNSCPFlavor()
                    && !AndroidApplication.Companion.isMyDayFlavor()
                    && !AndroidApplication.Companion.isStemeXeAMSFlavor()
            ) {
                url = websiteUrl + String.format("products/details/%s/%s", GroupsManager.getInstance().getLormetraGroupObject().Idenedi, groupId);
            } else {
                url = websiteUrl + String.format("pages/products/details/%s", groupId);
            }
        }

        return url;
    }


    // execute the request for delete slide
    public void callDeleteSlideBySlideIdApi(String slideId, INetworkResponseCompetitionCallBack callBack) {
        deleteTopicSlide(slideId, callBack);
    }

    // execute the request for move up/down slide
    public void callMoveUpDownSlideBySlideIdApi(String slideId, ArrayList<String> arrayList, INetworkResponseCompetitionCallBack callBack) {
        moveUpDownTopicSlide(slideId, arrayList, callBack);
    }

    /**
     * Two-step token fetch. An authorization code is requested for the client id, and its string
     * is then exchanged for an access token. A first-step error goes straight to callBack when it
     * is non-null; the second step receives callBack directly, so its result and error reach the
     * caller unchanged.
     */
    public void fetchAccessTokenForProductOwner(INetworkResponseCompetitionCallBack callBack) {
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi("YOUR_TECHNADOPT_CLIENT_ID", null, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                if (error != null) {
                    if (callBack != null) {
                        callBack.onCompetition(what, error, response);
                    }
                } else {
                    // A successful first step is expected to carry a DefaultStringResponseBean;
                    // its str field is the code handed to the exchange.
                    DefaultStringResponseBean stringResponse = (DefaultStringResponseBean) response;
                    AuthenticationManager.getInstance().getTechnadoptAccessTokenApi(stringResponse.str, callBack);
                }
            }
        });
    }


    // API 270 Methods
    public void getAllProductPrices(String topicId, MutableLiveData<TechnadoptTopicPriceResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads the price list of one topic into data. The mapping below is the template for most
        // request methods in this class: a generic dialog by default, the server's text for exact
        // TechnadoptApiException failures, a quiet auth error for authorization denials, and a
        // toast when the response has the wrong type.
        int requestId = 270;
        GetTechnadoptTopicPricesNetworkRequest request = new GetTechnadoptTopicPricesNetworkRequest(requestId, topicId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                // Stays null on success, so a null error in the caller's callback means the data
                // was delivered.
                Error callBackError = null;

                if (error != null) {
                    // Default for any failure: a dialog with the generic server-failure text.
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                    // Among the request methods, only this one reports the raw failure to
                    // Crashlytics before mapping it.
                    FirebaseCrashlytics.getInstance().recordException(error);

                    // The class must match exactly, so a subclass of TechnadoptApiException keeps
                    // the generic text. On a match, the server's own message replaces that text.
                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            // An authorization denial is recognised only by this text inside the
                            // message. It becomes type NONE with the text "Auth Failed.", so
                            // callers still get a non-null error and can act on its type.
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        // A response of another type throws ClassCastException, which is caught
                        // below and reported as a TOAST with the exception's message. A null
                        // response casts without error and sets data to null.
                        TechnadoptTopicPriceResponseBean responseList = (TechnadoptTopicPriceResponseBean) response;
                        // setValue is allowed only on the main thread by LiveData's rules, so
                        // NetworkManager must deliver this callback there.
                        data.setValue(responseList);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    // The raw response is handed on even on failure, so the caller can inspect it
                    // next to the mapped error.
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 271 Methods
    public void getAvailableCurrency(MutableLiveData<DefaultStringArrayResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads the available currencies as a string array bean. It uses the same mapping as
        // getAllProductPrices but makes no Crashlytics report.
        int requestId = 271;
        GetAvailableCurrencyNetworkRequest request = new GetAvailableCurrencyNetworkRequest(requestId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        DefaultStringArrayResponseBean responseList = (DefaultStringArrayResponseBean) response;
                        data.setValue(responseList);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 293 Methods
    public void sortTopic(String topicId, String action, INetworkResponseCompetitionCallBack callBack) {
        // Sends a reorder action for one topic, with action passed through as given. Only errors
        // are mapped; on success the response reaches the callback untouched and no LiveData is
        // involved. addUpdateTagGroup and sortTagGroup pass the same id, 293.
        int requestId = 293;
        SortTopicNetworkRequest request = new SortTopicNetworkRequest(requestId, topicId, action);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 269 Methods
    public void addEditTopicPrice(TechnadoptTopicPriceModel model, INetworkResponseCompetitionCallBack callBack) {
        // Saves one price model as it stands; whether it is new or an edit is up to the model. The
        // caller gets the raw response together with the mapped error.
        int requestId = 269;
        AddEditTopicPriceNetworkRequest request = new AddEditTopicPriceNetworkRequest(requestId, model);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 272 Methods
    public void deleteTopicPrice(String topicId, String priceId, INetworkResponseCompetitionCallBack callBack) {
        // Removes one price identified by both its topic and its price id; only failures are
        // mapped.
        int requestId = 272;
        DeleteTopicPriceNetworkRequest request = new DeleteTopicPriceNetworkRequest(requestId, topicId, priceId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 252 Methods
    public void addEditTopicSlide(TechnadoptTopicSlideModel slideModel, INetworkResponseCompetitionCallBack callBack) {
        // Saves a slide and hands back the server's string result with its quotes removed.
        int requestId = 252;
        AddEditTopicSlideNetworkRequest request = new AddEditTopicSlideNetworkRequest(requestId, slideModel);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        DefaultStringResponseBean responseStringBean = (DefaultStringResponseBean) response;
                        // Removes every double quote, so a JSON-quoted value such as "abc", quotes
                        // included, becomes abc. The cleaned text is also copied into
                        // responseString, so callers reading either field see the same value. A
                        // null str or a response of another type throws and turns into a TOAST
                        // error.
                        responseStringBean.str = responseStringBean.str.replace("\"", "");
                        response.responseString = responseStringBean.str;
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 251 Methods
    public void deleteTopicSlide(String slideId, INetworkResponseCompetitionCallBack callBack) {
        // Reached directly or through callDeleteSlideBySlideIdApi. Nothing is cleaned up locally,
        // so callers reload slides through getAllProductSlides.
        int requestId = 251;
        PostDeleteTopicSlideNetworkRequest request = new PostDeleteTopicSlideNetworkRequest(requestId, slideId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 289 Methods
    public void moveUpDownTopicSlide(String slideId, ArrayList<String> slideIds, INetworkResponseCompetitionCallBack callBack) {
        // Sends the moved slide's id together with slideIds as built by the caller; the request
        // defines how the list is used.
        int requestId = 289;
        PostMoveupdownTopicSlideNetworkRequest request = new PostMoveupdownTopicSlideNetworkRequest(requestId, slideId, slideIds);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 228 Methods
    public void deleteTopicTag(String tagId, INetworkResponseCompetitionCallBack callBack) {
        // Deletes a tag by its id alone, with no topic given, using the standard mapping.
        int requestId = 228;
        PostDeleteTopicTagNetworkRequest request = new PostDeleteTopicTagNetworkRequest(requestId, tagId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 227 Methods
    public void addRemoveTopicTag(String topicId, String tagId, boolean add, INetworkResponseCompetitionCallBack callBack) {
        // A single request type either attaches or detaches tagId on topicId, chosen by the add
        // flag. The result string is unquoted in the same way as in addEditTopicSlide.
        int requestId = 227;
        PostAddRemoveTopicTagNetworkRequest request = new PostAddRemoveTopicTagNetworkRequest(requestId, topicId, tagId, add);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        DefaultStringResponseBean responseStringBean = (DefaultStringResponseBean) response;
                        responseStringBean.str = responseStringBean.str.replace("\"", "");
                        response.responseString = responseStringBean.str;
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 229 Methods
    public void addUpdateTopicTag(String topicId, String tagId, String tagName, int tagGroupId, INetworkResponseCompetitionCallBack callBack) {
        // tagGroupId is an int, unlike the string ids used elsewhere. tagId and tagName go to the
        // request as given, and the result string is unquoted.
        int requestId = 229;
        PostAddUpdateTopicTagNetworkRequest request = new PostAddUpdateTopicTagNetworkRequest(requestId, topicId, tagId, tagName, tagGroupId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        DefaultStringResponseBean responseStringBean = (DefaultStringResponseBean) response;
                        responseStringBean.str = responseStringBean.str.replace("\"", "");
                        response.responseString = responseStringBean.str;
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 293 Methods
    public void addUpdateTagGroup(String groupName, String groupDescription, String groupId, boolean isAdd, INetworkResponseCompetitionCallBack callBack) {
        // isAdd and groupId both go to the request, together with the name and the description.
        // This method shares id 293 with sortTopic and sortTagGroup.
        int requestId = 293;
        AddUpdateGroupTagNetworkRequest request = new AddUpdateGroupTagNetworkRequest(requestId, groupName, groupDescription, groupId, isAdd);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 292 Methods
    public void getTagGroup(String groupId, ArrayList<String> topicIds, ArrayList<String> tagIds, boolean isActive, MutableLiveData<GetTagGroupResponseBean> mutableLiveData, INetworkResponseCompetitionCallBack callBack) {
        // Fetches tag groups filtered by group, topic ids, tag ids and the active flag, then
        // parses the body itself instead of using a typed response bean.
        int requestId = 292;
        GetGroupTagNetworkRequest request = new GetGroupTagNetworkRequest(requestId, groupId, topicIds, tagIds, isActive);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        Gson gson = new Gson();
                        // The raw body must be a JSON array. Each element is turned back into text
                        // and mapped by Gson to one item. An empty array gives an empty list; a
                        // body that is not an array throws JSONException, which is reported as a
                        // TOAST, and the LiveData keeps its old value.
                        JSONArray myResponse = new JSONArray(response.responseString);
                        List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem> responseList = new ArrayList<>();
                        for (int index = 0; index < myResponse.length(); index++) {
                            GetTagGroupResponseBean.GetTagGroupResponseBeanItem item = gson.fromJson(myResponse.get(index).toString(), GetTagGroupResponseBean.GetTagGroupResponseBeanItem.class);
                            responseList.add(item);
                        }

                        // The list is wrapped in a bean so that observers receive one object.
                        GetTagGroupResponseBean groupResponseBean = new GetTagGroupResponseBean();
                        groupResponseBean.setGetTagGroupResponseBean(responseList);

                        mutableLiveData.setValue(groupResponseBean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 294 Methods
    public void removeTagGroup(String groupId, INetworkResponseCompetitionCallBack callBack) {
        // Removes a tag group by id, with only failures mapped.
        int requestId = 294;
        RemoveGroupTagNetworkRequest request = new RemoveGroupTagNetworkRequest(requestId, groupId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 226 Methods
    public void getTopicTags(String topicId, String filter, int page, int pageSize, MutableLiveData<GetTechnadoptTopicTagsResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Pages through a topic's tags, with filter text, page and pageSize as given; the page is
        // written to data as received.
        int requestId = 226;
        GetTopicTagsNetworkRequest request = new GetTopicTagsNetworkRequest(requestId, topicId, filter, page, pageSize);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        GetTechnadoptTopicTagsResponseBean responseList = (GetTechnadoptTopicTagsResponseBean) response;
                        data.setValue(responseList);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 293 Methods
    public void sortTagGroup(String groupId, String action, INetworkResponseCompetitionCallBack callBack) {
        // Reorders a tag group with a caller-supplied action, using the same id 293 as sortTopic.
        int requestId = 293;
        SortTagGroupNetworkRequest request = new SortTagGroupNetworkRequest(requestId, groupId, action);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 225 Methods
    public void activateDeactivateTopic(String topicId, boolean isActive, INetworkResponseCompetitionCallBack callBack) {
        // Sends isActive as the target state of the topic. Nothing is updated locally, so callers
        // refresh their own models afterwards.
        int requestId = 225;
        PutActivateDeactivateCategoryNetworkRequest request = new PutActivateDeactivateCategoryNetworkRequest(requestId, topicId, isActive);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API -225 Methods
    public void markLockUnlockTopic(String topicId, boolean isLocked, INetworkResponseCompetitionCallBack callBack) {
        // Uses id -225, distinct from the 225 of activateDeactivateTopic, although both are
        // handled the same way. isLocked is the target lock state.
        int requestId = -225;
        LockUnlockCategoryNetworkRequest request = new LockUnlockCategoryNetworkRequest(requestId, topicId, isLocked);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 222 Methods
    public void getTopicFullInfoById(String topicId, MutableLiveData<GetTopicDetailModelResponseBean> prodModel, INetworkResponseCompetitionCallBack callBack) {
        // Loads a topic's full editable detail model. openAddEditProductInfoScreen and
        // openManageTagsScreen wait on prodModel before they launch their screens.
        int requestId = 222;
        GetCategoryDetailModelNetworkRequest request = new GetCategoryDetailModelNetworkRequest(requestId, topicId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        GetTopicDetailModelResponseBean detailModel = (GetTopicDetailModelResponseBean) response;

                        // setValue on the main thread notifies the screen-opening observers right
                        // away if their activity is started.
                        prodModel.setValue(detailModel);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 217 Methods
    public void createNewBlogLinkChannel(String channelName, String channelDescription, String channelLink, String channelImageId, String topicId, String extraParams, INetworkResponseCompetitionCallBack callBack) {
        // Creates a blog link entry on topicId with a name, a description, a link and an image id;
        // extraParams is passed through unchanged.
        int requestId = 217;
        PostCreateBlogLinkNetworkRequest request = new PostCreateBlogLinkNetworkRequest(requestId, channelName, channelDescription, channelLink, channelImageId, topicId, extraParams);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 215 Methods
    public void createNewChannel(String channelName, String playlistId, TechnadoptTopicChannelModel.ChannelType channelType, INetworkResponseCompetitionCallBack callBack) {
        // Success also requires the response's boolean flag to be true.
        int requestId = 215;
        PostCreateChannelNetworkRequest request = new PostCreateChannelNetworkRequest(requestId, channelName, playlistId, channelType);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        // A false flag becomes a DIALOG error with the create-channel failure
                        // text. A null response throws when the flag is read and becomes a TOAST
                        // error.
                        if (!response.aBooleanRespone) {
                            callBackError = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.dialog_message_failed_to_create_channel));
                        }
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 216 Methods
    public void updateChannel(String channelId, String channelName, TechnadoptTopicChannelModel.ChannelType channelType, INetworkResponseCompetitionCallBack callBack) {
        // Same success rule as createNewChannel, including the same create-channel failure text
        // when the flag is false.
        int requestId = 216;
        PostUpdateChannelNetworkRequest request = new PostUpdateChannelNetworkRequest(requestId, channelId, channelName, channelType);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        if (!response.aBooleanRespone) {
                            callBackError = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.dialog_message_failed_to_create_channel));
                        }
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 213/214 Methods
    public void checkForValidPlayList(String playListId, TechnadoptTopicChannelModel.ChannelType channelType, INetworkResponseCompetitionCallBack callBack) {
        // Checks a playlist id with its provider: YouTube playlist items (id 213) by default, or
        // Vimeo channel info (id 214) when channelType is VIMEO.
        int requestId = 213;
        BaseNetworkRequest youtubePlayListItemsNetworkRequest = new GetYouTubePlayListItemsNetworkRequest(requestId, playListId);


        // The YouTube request is built first and replaced only for Vimeo, so any other channel
        // type is checked as YouTube.
        if (channelType == TechnadoptTopicChannelModel.ChannelType.VIMEO) {
            youtubePlayListItemsNetworkRequest = new GetVimeoChannelIfoNetworkRequest(214, playListId);
        }

        NetworkManager.getInstance().execute(youtubePlayListItemsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        // what carries the id of the request actually sent, so 213 means a YouTube
                        // response and any other value is read as Vimeo.
                        if (what == 213) {
                            GetYouTubePlayListItemsResponseBean responseYoutube = (GetYouTubePlayListItemsResponseBean) response;

                            if (responseYoutube.getPageInfo() != null) {
                                // The answer goes back through aBooleanRespone. It is set true
                                // when YouTube returns page info or Vimeo returns a non-empty uri,
                                // and otherwise keeps whatever value the response already held.
                                response.aBooleanRespone = true;
                            }
                        } else {
                            GetVimeoChannelInfoResponseBean responseVimeo = (GetVimeoChannelInfoResponseBean) response;

                            if (!CommonObjects.testEmpty(responseVimeo.getUri())) {
                                response.aBooleanRespone = true;
                            }
                        }
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 212 Methods
    public void checkForValidPlayList(String playListId, INetworkResponseCompetitionCallBack callBack) {
        // Server-side validity check by playlist id alone; the caller reads the answer from the
        // raw response.
        int requestId = 212;
        PostIsValidPlayListNetworkRequest request = new PostIsValidPlayListNetworkRequest(requestId, playListId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 211 Methods
    public void removeChannelById(String channelId, INetworkResponseCompetitionCallBack callBack) {
        // Removes a channel by id, with only failures mapped.
        int requestId = 211;
        PostRemoveChannelByIdNetworkRequest request = new PostRemoveChannelByIdNetworkRequest(requestId, channelId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 230 Methods
    public void getAllTopicChannels(String topicId, String filter, int page, int pageSize, MutableLiveData<GetTechnadoptTopicChannelsResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Pages through a topic's channels into data, with filter, page and pageSize as given.
        int requestId = 230;
        GetTechnadoptTopicChannelsNetworkRequest request = new GetTechnadoptTopicChannelsNetworkRequest(requestId, topicId, filter, page, pageSize);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        GetTechnadoptTopicChannelsResponseBean channelsResponseBean = (GetTechnadoptTopicChannelsResponseBean) response;
                        data.setValue(channelsResponseBean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 218 Methods
    public void removeAttachmentById(String attachmentId, INetworkResponseCompetitionCallBack callBack) {
        // Removes a library attachment by id, with only failures mapped.
        int requestId = 218;
        PostRemoveAttachmentNetworkRequest request = new PostRemoveAttachmentNetworkRequest(requestId, attachmentId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 224 Methods
    public void addUpdateTopicInfo(GetTopicDetailModelResponseBean updatedDetails, INetworkResponseCompetitionCallBack callBack) {
        // Sends the whole edited detail model, the same bean type that getTopicFullInfoById loads,
        // back in one request.
        int requestId = 224;
        PutUpdateTopicInfoNetworkRequest request = new PutUpdateTopicInfoNetworkRequest(requestId, updatedDetails);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 223 Methods
    public void uploadImageFromBytes(String topicId, String base64ImageData, MutableLiveData<LibraryAttachmentModel> modelMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
        // Uploads image data passed as a Base64 string for a topic. The created attachment comes
        // back as a LibraryAttachmentModel in modelMutableLiveData.
        int requestId = 223;
        UploadImageFromBytesNetworkRequest request = new UploadImageFromBytesNetworkRequest(requestId, topicId, base64ImageData);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        LibraryAttachmentModel bean = (LibraryAttachmentModel) response;

                        modelMutableLiveData.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 221 Methods
    public void uploadFileToLibrary(String topicId, String title, String description, String fileType, String fileData, INetworkResponseCompetitionCallBack callBack) {
        // Sends a file's data and its type, with a title and a description, to the topic's
        // library. The caller gets only the raw response and the mapped error.
        int requestId = 221;
        UploadFileToLibraryNetworkRequest request = new UploadFileToLibraryNetworkRequest(requestId, topicId, title, description, fileType, fileData);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 220 Methods
    public void deleteLibraryLinkId(String id, INetworkResponseCompetitionCallBack callBack) {
        // Deletes one library link by id, with only failures mapped.
        int requestId = 220;
        PostDeleteLibraryLinkNetworkRequest request = new PostDeleteLibraryLinkNetworkRequest(requestId, id);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 219 Methods
    public void getLinksById(String topicId, String filter, int page, int pageSize, MutableLiveData<GetLinksByIdResponseBean> responseBean, INetworkResponseCompetitionCallBack callBack) {
        // Pages through a topic's links. This mapping has no authorization-denial case, so such
        // failures keep the generic dialog text.
        int requestId = 219;
        GetLinksByIdNetworkRequest request = new GetLinksByIdNetworkRequest(requestId, topicId, filter, page, pageSize);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    // Only a non-null response is cast. A null response without an error leaves
                    // responseBean untouched, while the caller still gets a null error.
                    try {
                        GetLinksByIdResponseBean bean = (GetLinksByIdResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 127 Methods
    public void getLibraryByTipicId(String topicId, String filter, int page, int pageSize, MutableLiveData<TechnadoptMaterialDocumentsResponseBean> responseBean, INetworkResponseCompetitionCallBack callBack) {
        // Reads a topic's library as the same documents bean that getEducationMaterialsDocuments
        // uses, with the same id 127 and the reduced mapping of getLinksById.
        int requestId = 127;
        GetLibraryByTopicIdNetworkRequest request = new GetLibraryByTopicIdNetworkRequest(requestId, topicId, filter, page, pageSize);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialDocumentsResponseBean bean = (TechnadoptMaterialDocumentsResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 122 Methods
    public void getAllTags(MutableLiveData<TechnadoptTopicTagsResponseBean> data, String filters, INetworkResponseCompetitionCallBack callBack) {
        // Loads all topic tags, optionally narrowed by category ids in filters. Its error handling
        // differs from the template, as the checks below show.
        int requestId = 122;
        GetTechnadoptTopicTagsNetworkRequest tagsNetworkRequest = new GetTechnadoptTopicTagsNetworkRequest(requestId);
        tagsNetworkRequest.setFilterCategoryIds(filters);
        NetworkManager.getInstance().execute(tagsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                // An authorization denial returns without calling callBack at all, so the caller
                // never receives a result for this request.
                if (error != null) {
                    if (!CommonObjects.testEmpty(error.getMessage())) {
                        if (error.getMessage().contains("Authorization has been denied for this request")) {
                            return;
                        }
                    }
                }

                if (error != null) {
                    if (!CommonObjects.testEmpty(error.getMessage())) {
                        // This exact server message becomes a TOAST with the token-not-for-user
                        // text, and handling stops there with data untouched.
                        if (error.getMessage().contains("Technadopt token not for used.")) {
                            if (callBack != null) {
                                callBack.onCompetition(what, new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.error_technadopt_token_not_for_user)), response);
                            }
                            return;
                        }
                    }
                }

                // A response is written even when an error is also present. Cast failures are
                // dropped silently, which leaves data unchanged.
                if (response != null) {
                    try {
                        TechnadoptTopicTagsResponseBean bean = (TechnadoptTopicTagsResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                    }
                }
                if (callBack != null) {
                    // Any remaining error is replaced by a fixed TOAST about failing to load
                    // product tags, so the server's own message is not passed on.
                    callBack.onCompetition(what, error != null ? new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.dialog_message_failed_to_get_product_tags)) : null, response);
                }
            }
        });
    }

    // API 123 Methods
    public void getAllCategories(MutableLiveData<TechnadoptTopicCategoriesResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads topic categories with the lenient handling of getAllTags but no special cases. Any
        // error becomes the same product-tags failure TOAST.
        int requestId = 123;
        GetTechnadoptTopicCategoriesNetworkRequest tagsNetworkRequest = new GetTechnadoptTopicCategoriesNetworkRequest(requestId);
        NetworkManager.getInstance().execute(tagsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                if (response != null) {
                    try {
                        TechnadoptTopicCategoriesResponseBean bean = (TechnadoptTopicCategoriesResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, error != null ? new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.dialog_message_failed_to_get_product_tags)) : null, response);
                }
            }
        });
    }

    // API 280 Methods
    public void addUpdateSwitchInfo(TechnadoptTopicSlideModel model, Boolean isNewSwitch, INetworkResponseCompetitionCallBack callBack) {
        // Saves a slide model as a switch, with isNewSwitch telling the request whether the switch
        // is new. The boxed Boolean goes to the request as given, null included.
        int requestId = 280;
        PutUpdateCategorySwitchNetworkRequest tagsNetworkRequest = new PutUpdateCategorySwitchNetworkRequest(requestId, model, isNewSwitch);
        NetworkManager.getInstance().execute(tagsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }

    // API 238 Methods
    public void getAllProductSlides(String topicId, MutableLiveData<TechnadoptTopicSlideResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads all slides of a topic into data; deleteTopicSlide and moveUpDownTopicSlide change
        // the set this returns.
        int requestId = 238;
        GetTechnadoptTopicsSlidesNetworkRequest allProductsNetworkRequest = new GetTechnadoptTopicsSlidesNetworkRequest(requestId, topicId);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TechnadoptTopicSlideResponseBean bean = (TechnadoptTopicSlideResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 256 Methods
    public void submitProductFeedbackApi(String productId, String orderId, float stars, String comment, INetworkResponseCompetitionCallBack callBack) {
        // The request's constructor takes the comment before the stars, the reverse of this
        // method's parameter order.
        int requestId = 256;
        PostTopicFeedbackAndRattingNetworkRequest allProductsNetworkRequest = new PostTopicFeedbackAndRattingNetworkRequest(requestId, productId, orderId, comment, stars);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 254 Methods
    public void getProductRatingByProductId(String productId, int currentPage, int pageSize, MutableLiveData<TopicRatingResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Pages through a product's ratings into data with the standard mapping.
        int requestId = 254;
        GetTopicRatingsNetworkRequest allProductsNetworkRequest = new GetTopicRatingsNetworkRequest(requestId, productId, currentPage, pageSize);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TopicRatingResponseBean bean = (TopicRatingResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 275 Methods
    public void getTechnadoptUsers(int currentPage, int pageSize, MutableLiveData<GetTechnadoptUsersResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Pages through users into data with the standard mapping.
        int requestId = 275;
        GetTechnadoptUsersNetworkRequest allProductsNetworkRequest = new GetTechnadoptUsersNetworkRequest(requestId, currentPage, pageSize);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        GetTechnadoptUsersResponseBean bean = (GetTechnadoptUsersResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 284 Methods
    public void getGetMetadataTopicTags(String userId, INetworkResponseCompetitionCallBack callBack) {
        // The request takes userId before the request id, unlike the other requests. Every error
        // becomes the generic server-failure dialog, with no server text and no auth case, and the
        // response is passed on raw.
        int requestId = 284;
        GetMetadataTopicTagsNetworkRequest allProductsNetworkRequest = new GetMetadataTopicTagsNetworkRequest(userId, requestId);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 267 Methods
    public void getCategoryTypes(INetworkResponseCompetitionCallBack callBack) {
        // Loads category types without touching any LiveData; the caller reads the raw response.
        int requestId = 267;
        GetCategoryTypesNetworkRequest allProductsNetworkRequest = new GetCategoryTypesNetworkRequest(requestId);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 257 Methods
    public void getMineProductRatingByProductId(String productId, MutableLiveData<TopicRatingModel> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads the current user's own rating of a product as a single TopicRatingModel. A null
        // response with no error sets data to null.
        int requestId = 257;
        GetMineTopicRatingsNetworkRequest allProductsNetworkRequest = new GetMineTopicRatingsNetworkRequest(requestId, productId);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TopicRatingModel bean = (TopicRatingModel) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 258 Methods
    public void deleteProductRatingByProductId(String productId, INetworkResponseCompetitionCallBack callBack) {
        // Deletes the current user's rating of a product, with only failures mapped.
        int requestId = 258;
        DeleteTopicRatingsNetworkRequest allProductsNetworkRequest = new DeleteTopicRatingsNetworkRequest(requestId, productId);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 253 Methods
    public void getRelatedProductsByProductId(String productId, String filter, int currentPage, int pageSize, MutableLiveData<TechnadoptRelatedTopicResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Pages through products related to productId, with filter text, into data.
        int requestId = 253;
        GetTechnadoptRelatedTopicsByTopicIdNetworkRequest allProductsNetworkRequest = new GetTechnadoptRelatedTopicsByTopicIdNetworkRequest(requestId, productId, filter, currentPage, pageSize);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TechnadoptRelatedTopicResponseBean bean = (TechnadoptRelatedTopicResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 121 Methods
    public void getAllProducts(String filterText, int currentPage, int pageSize, boolean isAdmin, boolean isActiveOnly, String topicTypeId, ArrayList<String> tagIds, ArrayList<String> categoriesIds, ArrayList<String> typeIds, MutableLiveData<TechnadoptTopicsResponseBean> data, int productType, INetworkResponseCompetitionCallBack callBack) {
        // The main product search. Filters are set on the request after construction, and null
        // lists go through as given. Callers in this class pass null for no filter and -1 for
        // productType.
        int requestId = 121;
        GetTechnadoptTopicsNetworkRequest allProductsNetworkRequest = new GetTechnadoptTopicsNetworkRequest(requestId, filterText, currentPage, pageSize);
        allProductsNetworkRequest.setActiveOnly(isActiveOnly);
        allProductsNetworkRequest.setIsAdmin(isAdmin);
        allProductsNetworkRequest.setTagIds(tagIds);
        allProductsNetworkRequest.setCategoriesIds(categoriesIds);
        allProductsNetworkRequest.setTypeIds(typeIds);
        allProductsNetworkRequest.setTopicTypeId(topicTypeId);
        allProductsNetworkRequest.setProductType(productType);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TechnadoptTopicsResponseBean bean = (TechnadoptTopicsResponseBean) response;
                        // A whole page replaces data's value, so combining several pages is up to
                        // the observer.
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 296 Methods
    public void addRemoveLinkTopic(String linkTopicId, String topicId, boolean isAdd, INetworkResponseCompetitionCallBack callBack) {
        // One request type links or unlinks linkTopicId and topicId, chosen by isAdd. The result
        // string is unquoted in the same way as in addEditTopicSlide.
        int requestId = 296;
        AddRemoveLinkTopicNetworkRequest linkTopicNetworkRequest = new AddRemoveLinkTopicNetworkRequest(requestId, linkTopicId, topicId, isAdd);
        NetworkManager.getInstance().execute(linkTopicNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        DefaultStringResponseBean responseStringBean = (DefaultStringResponseBean) response;
                        responseStringBean.str = responseStringBean.str.replace("\"", "");
                        response.responseString = responseStringBean.str;
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 295 Methods
    public void getAllLinkTopics(String movedTopicId, int currentPage, int pageSize, String filterText, boolean isAdmin, boolean isActiveOnly, MutableLiveData<TechnadoptTopicsResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Lists link topics for movedTopicId. isActiveOnly goes into the constructor and isAdmin
        // through a setter.
        int requestId = 295;
        GetTechnadoptLinkTopicsNetworkRequest allProductsNetworkRequest = new GetTechnadoptLinkTopicsNetworkRequest(requestId, movedTopicId, currentPage, pageSize, filterText, isActiveOnly);
        allProductsNetworkRequest.setIsAdmin(isAdmin);
        NetworkManager.getInstance().execute(allProductsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else {
                    try {
                        TechnadoptTopicsResponseBean bean = (TechnadoptTopicsResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }

                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 124 Methods
    public void getEducationMaterialsCount(MutableLiveData<TechnadoptTopicMaterialsCountResponseBean> responseBean, String productId, INetworkResponseCompetitionCallBack callBack) {
        // Loads the material counts of a product, with the reduced mapping of getLinksById.
        int requestId = 124;
        GetTechnadoptTopicChainalsCountNetworkRequest request = new GetTechnadoptTopicChainalsCountNetworkRequest(requestId, productId);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptTopicMaterialsCountResponseBean bean = (TechnadoptTopicMaterialsCountResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 125 Methods
    public void getEducationMaterialsBlogs(String productId, int currentPage, int pageSize, ArrayList<FilterItem> selectedFilters, MutableLiveData<TechnadoptMaterialBlogsResponseBean> responseBean, String tagId, String categoryId, INetworkResponseCompetitionCallBack callBack) {
        // tagId and categoryId go into the constructor, and selectedFilters through a setter. The
        // reduced mapping keeps the generic text for authorization denials.
        int requestId = 125;
        GetTechnadoptMaterialBlogsNetworkRequest request = new GetTechnadoptMaterialBlogsNetworkRequest(requestId, productId, currentPage, pageSize, tagId, categoryId);
        request.setSelectedFilters(selectedFilters);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialBlogsResponseBean bean = (TechnadoptMaterialBlogsResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 126 Methods
    public void getEducationMaterialsVideos(String productId, int currentPage, int pageSize, ArrayList<FilterItem> selectedFilters, MutableLiveData<TechnadoptMaterialVideosResponseBean> responseBean, String tagId, INetworkResponseCompetitionCallBack callBack) {
        // Video materials take only a tag id, with no category; filters are set after
        // construction.
        int requestId = 126;
        GetTechnadoptMaterialVideosNetworkRequest request = new GetTechnadoptMaterialVideosNetworkRequest(requestId, productId, currentPage, pageSize, tagId);
        request.setSelectedFilters(selectedFilters);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialVideosResponseBean bean = (TechnadoptMaterialVideosResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });

    }


    // API 127 Methods
    public void getEducationMaterialsDocuments(String productId, int currentPage, int pageSize, ArrayList<FilterItem> selectedFilters, MutableLiveData<TechnadoptMaterialDocumentsResponseBean> responseBean, String tagId, INetworkResponseCompetitionCallBack callBack) {
        // Document materials use id 127, the same as getLibraryByTipicId, and the same response
        // bean.
        int requestId = 127;
        GetTechnadoptMaterialDocumentsNetworkRequest request = new GetTechnadoptMaterialDocumentsNetworkRequest(requestId, productId, currentPage, pageSize, tagId);
        request.setSelectedFilters(selectedFilters);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialDocumentsResponseBean bean = (TechnadoptMaterialDocumentsResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 128 Methods
    public void getEducationMaterialsWebinars(String productId, int currentPage, int pageSize, ArrayList<FilterItem> selectedFilters, MutableLiveData<TechnadoptMaterialWebinarsResponseBean> responseBean, String tagId, INetworkResponseCompetitionCallBack callBack) {
        // Always asks for upcoming webinars, because setPast(false) is fixed here, while
        // getAllWebinars lets the caller choose. Unlike the other material loaders, it keeps the
        // authorization-denial case.
        int requestId = 128;
        GetTechnadoptWebinarNetworkRequest request = new GetTechnadoptWebinarNetworkRequest(requestId, productId, currentPage, pageSize, tagId);
        request.setSelectedFilters(selectedFilters);
        request.setPast(false);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().contains("Authorization has been denied for this request")) {
                                callBackError.setErrorType(ErrorType.NONE);
                                callBackError.setErrorMessage("Auth Failed.");
                            }
                        }
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialWebinarsResponseBean bean = (TechnadoptMaterialWebinarsResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 156 Methods
    public void getAllWebinars(int currentPage, int pageSize, boolean isPast, MutableLiveData<TechnadoptMaterialWebinarsResponseBean> responseBean, INetworkResponseCompetitionCallBack callBack) {
        // The token check uses the cached field. If no token is cached, one is fetched and the
        // whole call repeats once the token response is non-null and a stored token can be
        // reloaded. Otherwise the call reports
        // error_token_not_available with id 156. callBack must be non-null on that path because it
        // is called without a check.
        if (tokenBean == null || CommonObjects.testEmpty(tokenBean.getAccessToken())) {
            // The token fetch's own error is not passed on. The caller sees only the
            // token-not-available toast or the result of the repeated call.
            fetchAccessTokenForProductOwner(new INetworkResponseCompetitionCallBack() {
                @Override
                public void onCompetition(int what, @Nullable Error error, @Nullable BaseNetworkResponseBean response) {
                    // getTokenBean() must run before tokenBean is read. It reloads the field from
                    // preferences, and && evaluates from left to right, so the token check sees
                    // the freshly stored value.
                    if (response != null && getTokenBean() != null && !CommonObjects.testEmpty(tokenBean.getAccessToken())) {
                        getAllWebinars(currentPage, pageSize, isPast, responseBean, callBack);
                    } else {
                        callBack.onCompetition(156, new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.error_token_not_available)), null);
                    }
                }
            });
            return;
        }

        // Product id and tag are passed as empty strings, and only paging and isPast come from the
        // caller.
        int requestId = 156;
        GetTechnadoptWebinarNetworkRequest request = new GetTechnadoptWebinarNetworkRequest(requestId, "", currentPage, pageSize, "");
        request.setPast(isPast);
        NetworkManager.getInstance().execute(request, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;

                if (error != null) {
                    callBackError = new Error();
                    callBackError.setErrorType(ErrorType.DIALOG);
                    callBackError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));

                    if (error.getClass().equals(TechnadoptApiException.class)) {
                        TechnadoptApiException technadoptException = (TechnadoptApiException) error;
                        callBackError.setErrorType(ErrorType.DIALOG);
                        callBackError.setErrorMessage(technadoptException.getMessage());
                    }
                } else if (response != null) {
                    try {
                        TechnadoptMaterialWebinarsResponseBean bean = (TechnadoptMaterialWebinarsResponseBean) response;
                        responseBean.setValue(bean);
                    } catch (Exception exception) {
                        callBackError = new Error();
                        callBackError.setErrorType(ErrorType.TOAST);
                        callBackError.setErrorMessage(exception.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }


    // API 157 Methods
    public void getEducationMaterialTags(String productId, MutableLiveData<TechnadoptMaterialTagsResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        // Loads a product's material tags with the lenient handling of getAllCategories: cast
        // failures are dropped, and any error becomes the product-tags TOAST.
        int requestId = 157;
        GetTechnadoptMaterialTagsNetworkRequest tagsNetworkRequest = new GetTechnadoptMaterialTagsNetworkRequest(requestId, productId);
        NetworkManager.getInstance().execute(tagsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                if (response != null) {
                    try {
                        TechnadoptMaterialTagsResponseBean bean = (TechnadoptMaterialTagsResponseBean) response;
                        data.setValue(bean);
                    } catch (Exception exception) {
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, error != null ? new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.dialog_message_failed_to_get_product_tags)) : null, response);
                }
            }
        });
    }


    // API 166 Methods
    public void getVimeoVideoDetails(String productId, INetworkResponseCompetitionCallBack callBack) {
        // productId holds a Vimeo video URL when showProductsVideoThumbnail calls this. Any error
        // becomes a TOAST with the Vimeo failure text, and the caller receives the raw response to
        // cast itself.
        int requestId = 166;
        GetVimeoVideoDetailsNetworkRequest tagsNetworkRequest = new GetVimeoVideoDetailsNetworkRequest(requestId, productId);
        NetworkManager.getInstance().execute(tagsNetworkRequest, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int what, @Nullable Error error, @Nullable final BaseNetworkResponseBean response) {
                Error callBackError = null;
                if (error != null) {
                    callBackError = new Error(ErrorType.TOAST, commonActions.getResourceString(R.string.dialog_message_failed_to_get_vimeo_video));
                } else {
                    if (response != null) {
                        try {
                            VimeoVideoDetailsResponseBean bean = (VimeoVideoDetailsResponseBean) response;
                        } catch (Exception exception) {
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(what, callBackError, response);
                }
            }
        });
    }
}
