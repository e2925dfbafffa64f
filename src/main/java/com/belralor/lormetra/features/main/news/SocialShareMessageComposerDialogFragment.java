/*
 * Shows a dialog where the user edits a short post about an announcement, a product or a webinar
 * and publishes it to LinkedIn, Twitter or Instagram. The caller builds it with the owning
 * activity, sets the content and the target network through setters, and then shows it.
 * onViewCreated loads a link preview card and fills the message box from that content, with
 * hashtags appended. Each edit rechecks the post button against the connection flag and the form
 * rules, and for Twitter it updates a live counter of characters left. Pressing post hands the
 * text and shareLink to the network's helper. On a LinkedIn or Twitter success the dialog posts an
 * event, notifies the listener, records the share in Firebase and dismisses itself.
 */
package com.belralor.lormetra.features.main.news;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinalwb.are.android.inner.Html;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.others.socialshare.SocialMediaType;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.PostTweetsResponseListener;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterHelper;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterResponse;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterUser;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Content comes only through setters called before show(), never through arguments, so a
 * system-recreated instance has nothing to share. When more than one source is set, the code
 * checks them in the order announcement, product, webinar, except for the default prefill in
 * onViewCreated, which looks only at the announcement and then the webinar.
 */
public class SocialShareMessageComposerDialogFragment extends DialogFragment {
    /**
     * Held weakly so the dialog does not keep the activity alive. Every use calls get() directly,
     * so the activity must still exist whenever a view event or async callback runs.
     */
    private WeakReference<BaseActivity> mBaseActivity;
    /**
     * Taken from the activity's ca field in the constructor; used to read string and colour
     * resources.
     */
    private CommonActions commonActions;
    /**
     * Read only by sharePostToInstagram, to decide whether to show the copy-to-clipboard dialog or
     * share straight away.
     */
    private AppPreferencesHelper preferencesHelper;


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.fl_link_preview)
    FrameLayout flMetaDataPreviewCont;
    @BindView(R.id.ll_preview_content)
    LinearLayout llMetaDataContent;
    @BindView(R.id.pb_preview_loading)
    ProgressBar pbMetaDataLoading;
    @BindView(R.id.tv_desc)
    TextView tvMetaDataDesc;
    @BindView(R.id.tv_preview_title)
    TextView tvMetaDataTitle;
    @BindView(R.id.iv_preview)
    ImageView ivMetaDataImage;
    @BindView(R.id.etShortMessage)
    EditText etShortMessage;
    @BindView(R.id.btnPost)
    Button btnPost;
    @BindView(R.id.tvMessageCounter)
    TextView tvMessageCounter;
    @BindView(R.id.llTwitterCounterView)
    LinearLayout llTwitterCounterView;

    /**
     * Link shared with the message. For Twitter, onViewCreated appends a newline to it, and that
     * newline then also goes into the tweet text and the Firebase records.
     */
    private String shareLink = "";

    private TechnadoptMaterialWebinarModel webinarObject;
    private TechnadoptTopicModel productObject;
    private AnnouncementData announcementData;
    private ArrayList<AnnouncementTag> announcementTagsArrayList;
    /**
     * Chooses the title, the prefill source, the counter visibility and the branch taken in
     * onSocialShareClicked. It must be set before the view is created and before post is pressed.
     */
    private AnnouncementData.SocialMediaType socialMediaType;
    private SocialShareListener socialShareListener;
    /**
     * Characters left for the tweet's own text. onViewCreated lowers it by the length of shareLink
     * plus its added newline. An empty link gives 139, and a 22-character link gives 140 - 23 =
     * 117.
     */
    private int mTwitterLimit = 140;

    /**
     * Leaves mBaseActivity, commonActions and preferencesHelper null; onCreate dismisses any
     * dialog built this way.
     */
    public SocialShareMessageComposerDialogFragment() {
    }

    /**
     * Reads the activity's ca helper at once, so owner must be non-null. Preferences are opened
     * under the app's shared preference name with a new Gson instance.
     */
    public SocialShareMessageComposerDialogFragment(BaseActivity owner) {
        mBaseActivity = new WeakReference<>(owner);
        commonActions = mBaseActivity.get().ca;
        preferencesHelper = new AppPreferencesHelper(owner, AppPreferencesHelper.
                Companion.getPREF_NAME(), new Gson());

    }

    /**
     * Uses commitAllowingStateLoss, so showing the dialog after the activity has saved its state
     * does not throw for that reason. If the transaction still raises an IllegalStateException, it
     * is only logged and the dialog does not appear.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String TAG) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, TAG);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            Log.d("ABSDIALOGFRAG", "Exception", exception);
        }
    }

    public void setGroupObject(Member groupObject) {

    }

    public void setWebinarObject(TechnadoptMaterialWebinarModel webinarObject) {
        this.webinarObject = webinarObject;
    }

    public void setProductObject(TechnadoptTopicModel productObject) {
        this.productObject = productObject;
    }

    public void setAnnouncementData(AnnouncementData announcementData) {
        this.announcementData = announcementData;
    }

    public void setAnnouncementTagsArrayList(ArrayList<AnnouncementTag> announcementTagsArrayList) {
        this.announcementTagsArrayList = announcementTagsArrayList;
    }

    public void setSocialMediaType(AnnouncementData.SocialMediaType socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    public void setSocialShareListener(SocialShareListener socialShareListener) {
        this.socialShareListener = socialShareListener;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Same as calling the owner constructor; the caller still has to use the setters before
     * showing.
     */
    public static SocialShareMessageComposerDialogFragment newInstance(BaseActivity owner) {
        return new SocialShareMessageComposerDialogFragment(owner);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no activity or content to share.
        if (mBaseActivity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_social_message_composer, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because setupMetaData and every step below touch the bound
        // views.
        ButterKnife.bind(this, view);
        // Fills the preview card before the message box, independent of the network chosen.
        setupMetaData();
        // Default prefill is the announcement message as plain text or, failing that, the webinar
        // title in quotes with its formatted time on the next line, inserted into the share
        // template. The network branches below may replace it.
        String content = "";
        if (announcementData != null && !CommonObjects.testEmpty(announcementData.getMessage())) {
            // GroupsManager turns the stored message into a spannable, and toString keeps only its
            // characters, dropping any styling.
            content = GroupsManager.getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData.getMessage()).toString();
        } else if (webinarObject != null) {
            String title = "\"" + webinarObject.getTitle() + "\"";
            String dateTimeDetail = webinarObject.getWebinarFormatedTime();
            content = String.format(commonActions.getResourceString(R.string.product_detail_share_event_social_media), title + "\n" + dateTimeDetail);
        }
        // Hidden by default; only the Twitter branch shows the counter.
        llTwitterCounterView.setVisibility(View.GONE);
        if (socialMediaType == AnnouncementData.SocialMediaType.LinkedIn) {
            tvTitle.setText(R.string.linked_in);
            if (announcementData != null) {
                // A LinkedIn-specific message replaces the default only when three conditions
                // hold: the share-messages map has a LinkedIn key, the metadata description is
                // non-empty, and the stored text itself is non-empty.
                if (announcementData.getSocialMetaData().getShareMessages().containsKey(AnnouncementData.SocialMediaType.LinkedIn.name())
                        && !CommonObjects.testEmpty(announcementData.getSocialMetaData().getDescription())) {
                    String linkedText = (String) announcementData.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.LinkedIn.name());
                    if (!CommonObjects.testEmpty(linkedText)) {
                        content = linkedText;
                    }
                }
            } else if (productObject != null) {
                // For a product on LinkedIn, the text is the topic description, a blank line, and
                // then the share template filled with the topic name.
                content = productObject.getTopicDescription() + "\n\n" + String.format(commonActions.getResourceString(R.string.product_detail_share_product_twitter), productObject.getTopicName());
            }
        } else if (socialMediaType == AnnouncementData.SocialMediaType.Twitter) {
            tvTitle.setText(R.string.rwitter);
            if (announcementData != null) {
                // Same rule as the LinkedIn branch, keyed by the Twitter name.
                if (announcementData.getSocialMetaData().getShareMessages().containsKey(AnnouncementData.SocialMediaType.Twitter.name())
                        && !CommonObjects.testEmpty(announcementData.getSocialMetaData().getDescription())) {
                    String twitterText = (String) announcementData.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.Twitter.name());
                    if (!CommonObjects.testEmpty(twitterText)) {
                        content = twitterText;
                    }
                }
            } else if (productObject != null) {
                // Unlike LinkedIn, the product description is left out here and only the template
                // with the topic name is used.
                content = String.format(commonActions.getResourceString(R.string.product_detail_share_product_twitter), productObject.getTopicName());
            }
            llTwitterCounterView.setVisibility(View.VISIBLE);
            // The newline stays on shareLink for the rest of the dialog's life and is counted
            // against the limit. For example, a 22-character link becomes 23 characters long and
            // the limit drops from 140 to 117.
            shareLink = shareLink + "\n";
            mTwitterLimit = mTwitterLimit - shareLink.length();
            // This shows the reduced limit right away; appending the prefill below fires the
            // watcher, which replaces it with the real remaining count.
            tvMessageCounter.setText(String.valueOf(mTwitterLimit));

        } else if (socialMediaType == AnnouncementData.SocialMediaType.Instagram) {
            tvTitle.setText(R.string.instagram);
        }
        // The watcher is added before the prefill is written, so setText and append both fire it.
        // As a result, the post button and the counter match the prefilled text as soon as the
        // view appears.
        etShortMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the activity's connection flag as it stands at this edit. The flag is not
                // observed, so a change in connectivity only shows after the next edit or the next
                // onStart.
                toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
                if (socialMediaType == AnnouncementData.SocialMediaType.Twitter) {
                    int messageLength = editable.length();
                    // The remaining count can go negative. For example, a limit of 117 with 120
                    // characters typed shows -3 in red, and the post button is disabled by
                    // validation.
                    int mRemainingLength = mTwitterLimit - messageLength;
                    tvMessageCounter.setTextColor(commonActions.getResourceColor(R.color.colorCoolGreyTwo));
                    if (editable.length() > mTwitterLimit) {
                        tvMessageCounter.setTextColor(commonActions.getResourceColor(R.color.red));
                    }
                    tvMessageCounter.setText(mRemainingLength + " ");
                }
            }
        });

        // Hashtags go after any network text, separated by a blank line. Product tags take
        // precedence, and announcement tags need both the announcement and its tag list to be set.
        if (productObject != null) {
            String tags = ProductsManager.getInstance().getProductsTagsAsHashTags(productObject);
            if (!CommonObjects.testEmpty(tags)) {
                content = content + "\n\n" + tags;
            }
        } else if (announcementData != null && announcementTagsArrayList != null) {
            String tags = GroupsManager.getInstance().getAnnouncementsTagsAsHashTags(announcementTagsArrayList, announcementData);
            if (!CommonObjects.testEmpty(tags)) {
                content = content + "\n\n" + tags;
            }
        }
        // Clearing fires the watcher with empty text, so the button stays disabled until the
        // non-empty prefill is appended.
        etShortMessage.setText("");
        if (!CommonObjects.testEmpty(content)) {
            // The content is parsed as HTML and then flattened, so markup tags are stripped and
            // only plain text reaches the edit box.
            SpannableString spannableMsg = new SpannableString(Html.fromHtml(content,
                    1));
            etShortMessage.append(spannableMsg.toString());
        }
    }

    /**
     * Fills the preview card from the first source set, in the order announcement, product,
     * webinar. If none is set, the card keeps its layout defaults.
     */
    private void setupMetaData() {
        if (announcementData != null) {
            // Announcement metadata arrives through a GroupsManager callback that may run later.
            // Its title, description and imageUrl keys fill the card. The callback uses views and
            // requireContext, so it relies on the dialog still being attached.
            GroupsManager.getInstance().getMetaDataForAnnouncementPost(announcementData, (metaDataMap) -> {
                pbMetaDataLoading.setVisibility(View.GONE);
                llMetaDataContent.setVisibility(View.VISIBLE);
                tvMetaDataTitle.setText(metaDataMap.get("title"));
                tvMetaDataDesc.setText(metaDataMap.get("description"));
                GlideApp.with(requireContext()).load(
                        metaDataMap.get("imageUrl")).into(ivMetaDataImage);
            });
        } else if (productObject != null) {
            // Product and webinar data are already in memory, so the spinner is hidden at once.
            pbMetaDataLoading.setVisibility(View.GONE);
            llMetaDataContent.setVisibility(View.VISIBLE);
            tvMetaDataTitle.setText(productObject.getTopicName());
            tvMetaDataDesc.setText(productObject.getTopicDescription());
            GlideApp.with(requireContext()).load(productObject.getImageUrl()).into(ivMetaDataImage);
        } else if (webinarObject != null) {
            pbMetaDataLoading.setVisibility(View.GONE);
            llMetaDataContent.setVisibility(View.VISIBLE);
            tvMetaDataTitle.setText(webinarObject.getTitle());
            tvMetaDataDesc.setText(webinarObject.getDescription());
            // The webinar image comes from a fixed URL held in a string resource, not from the
            // webinar object.
            GlideApp.with(requireContext()).load(commonActions.getResourceString(R.string.product_detail_share_event_meta_image_url)).into(ivMetaDataImage);
        }

    }

    /**
     * The form is valid when the message is non-empty by CommonObjects.testEmpty and, for Twitter
     * only, no longer than mTwitterLimit. With a limit of 117, 117 characters pass and 118 fail.
     */
    private boolean performFormValidation() {
        return !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etShortMessage))
                && (!(socialMediaType == AnnouncementData.SocialMediaType.Twitter
                && CommonObjects.getEditTextValue(etShortMessage).length() > mTwitterLimit));
    }

    private void toggleViewsEnable(boolean isConnected) {
        // The button starts disabled and half transparent, and is re-enabled only when connected
        // and valid, so no path leaves a stale enabled state.
        btnPost.setEnabled(false);
        btnPost.setAlpha(0.5f);
        if (isConnected) {
            if (performFormValidation()) {
                btnPost.setEnabled(true);
                btnPost.setAlpha(1f);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested here, before the dialog's content is set; Android
        // throws if it is requested after.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * ButterKnife routes both buttons to this method after bind in onViewCreated.
     */
    @OnClick({R.id.btnCancel, R.id.btnPost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel dismisses through the Dialog object rather than the fragment, and runs no
                // share bookkeeping.
                getDialog().dismiss();
                break;
            case R.id.btnPost:
                onSocialShareClicked();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the record sent to FireBaseManager for one share: the link, the source type, the
     * source id and the medium. The three helpers differ only in the source type and the id
     * getter.
     */
    private void addUserDataForAnnouncementToFireBaseByMedium(String sharedLink, FireBaseManager.DynamicLinkMedium linkMedium,
                                                              AnnouncementData announcementData) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, sharedLink);
        requestMap.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE, FireBaseManager.DynamicLinkSource.ANNOUNCEMENT.source);
        requestMap.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, announcementData.getInstanceId());
        requestMap.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, linkMedium.medium);
        FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(requestMap);
    }

    private void addUserDataForProductToFireBaseByMedium(String sharedLink, FireBaseManager.DynamicLinkMedium dynamicLinkMedium,
                                                         TechnadoptTopicModel productObject) {
        Map<String, Object> appUserShareData = new HashMap<>();
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, sharedLink);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, dynamicLinkMedium.medium);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE, FireBaseManager.DynamicLinkSource.PRODUCT.source);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, productObject.getTopicId());
        FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(appUserShareData);
    }

    /**
     * Here the parameter holds a webinar; its webinar id becomes the source id, and the source
     * type is EVENT.
     */
    private void addUserDataForWebinarToFireBaseByMedium(String sharedLink, FireBaseManager.DynamicLinkMedium dynamicLinkMedium,
                                                         TechnadoptMaterialWebinarModel productObject) {
        Map<String, Object> appUserShareData = new HashMap<>();
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, sharedLink);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, dynamicLinkMedium.medium);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE, FireBaseManager.DynamicLinkSource.EVENT.source);
        appUserShareData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, productObject.getWebinarId());
        FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(appUserShareData);
    }

    /**
     * Switches on socialMediaType, reading the message text at click time. Each branch shows the
     * activity's progress indicator around network or download work. Success handling and
     * dismissal happen in async callbacks, so the dialog stays open while a share is in flight and
     * after any failure, which lets the user retry.
     */
    private void onSocialShareClicked() {
        Log.d("SocialShareMessageComposerDialogFragment", "onSocialShareClicked: ");
        switch (socialMediaType) {
            case LinkedIn: {
                // A new helper and listener are created on each click, so repeated clicks start
                // separate share attempts.
                LinkedInHelper linkedInHelper = new LinkedInHelper(mBaseActivity.get(), new LinkedInResponse() {
                    @Override
                    public void onLinkedInSignInFail() {
                        Log.d("SocialShareMessageComposerDialogFragment", "onLinkedInSignInFail: ");

                        // Hides the progress shown before performPublicSharing, then reports the
                        // sign-in failure.
                        mBaseActivity.get().hideProgress();
                        Toast.makeText(requireContext(), "LinkedIn sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInSignInSuccess(String token) {
                        Log.d("SocialShareMessageComposerDialogFragment", "onLinkedInSignInSuccess: ");
                    }

                    @Override
                    public void onLinkedInProfileReceived(LinkedInUser linkedInUser) {
                        Log.d("SocialShareMessageComposerDialogFragment", "onLinkedInProfileReceived: ");
                        // Only informs the user; the progress stays until a share response or a
                        // share failure arrives.
                        Toast.makeText(requireContext(), "Sharing...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInShareFailed(String reason) {
                        Log.d("SocialShareMessageComposerDialogFragment", "onLinkedInShareFailed: ");
                        mBaseActivity.get().hideProgress();
                        ToastUtils.showToast(requireContext(), getString(R.string.linked_in_share_failed_retry));
                    }

                    @Override
                    public void onLinkedInShareResponse(ShareResponseBean shareResponseBean) {
                        Log.d("SocialShareMessageComposerDialogFragment", "onLinkedInShareResponse: ");
                        mBaseActivity.get().hideProgress();
                        // The response is read in this order. Null means failure, and a non-empty
                        // status means an error, with status 409 reported as already shared.
                        // Otherwise a non-empty id means success. If neither status nor id is set,
                        // only the progress is hidden and the dialog stays open.
                        if (shareResponseBean == null) {
                            ToastUtils.showToast(requireContext(), getString(R.string.linked_in_share_failed_retry));
                        } else if (!CommonObjects.testEmpty(shareResponseBean.getStatus())) {
                            String message = getString(R.string.linked_in_share_failed_retry);
                            if (shareResponseBean.getStatus().equals("409")) {
                                message = "Post Already Shared.";
                            }
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                        } else if (!CommonObjects.testEmpty(shareResponseBean.getId())) {
                            ToastUtils.showToast(requireContext(), getString(R.string.linkedIn_share_success));
                            // The event bus post goes out on every success, before the
                            // content-specific bookkeeping below.
                            EventBus.getDefault().post(new StemEventTriggers.socialEventShare(AnnouncementData.SocialMediaType.LinkedIn));
                            if (announcementData != null) {
                                // For announcements, the listener is told only when the
                                // announcement's own record does not already list LinkedIn as
                                // shared. The Firebase record is written every time.
                                if (socialShareListener != null && !announcementData.
                                        isSocialMediaTypeAlreadyShared(AnnouncementData.SocialMediaType.LinkedIn)) {
                                    socialShareListener.onSocialShareSuccess(announcementData, socialMediaType);
                                }
                                addUserDataForAnnouncementToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.LINKED_IN, announcementData);
                            } else if (productObject != null) {
                                if (socialShareListener != null) {
                                    // In the product branch, announcementData is null, so the
                                    // listener receives null. The product's share date for
                                    // LinkedIn is then saved through ProductsManager.
                                    socialShareListener.onSocialShareSuccess(announcementData, socialMediaType);
                                }
                                ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId
                                        (productObject.getTopicId(), SocialMediaType.LINKED_IN);
                                addUserDataForProductToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.LINKED_IN, productObject);
                            } else if (webinarObject != null) {
                                // Webinars get only the Firebase record; no listener is called and
                                // no share date is saved.
                                addUserDataForWebinarToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.LINKED_IN, webinarObject);
                            }
                            // This is the only dismissal on the LinkedIn path, reached just when
                            // the response carries an id.
                            dismissAllowingStateLoss();
                        }
                    }
                });
                // The progress shows before the share starts and is hidden by the failure and
                // share-response callbacks.
                mBaseActivity.get().showProgress();
                linkedInHelper.performPublicSharing(shareLink);
                String postText = CommonObjects.getEditTextValue(etShortMessage);
                linkedInHelper.setSharingText(postText);
                break;
            }
            case Twitter: {
                // The sign-in callbacks only matter for error reporting here; the tweet result
                // comes through the PostTweetsResponseListener below.
                TwitterHelper twitterHelper = new TwitterHelper(mBaseActivity.get(), new TwitterResponse() {
                    @Override
                    public void onTwitterError() {
                        Toast.makeText(requireContext(), "Twitter sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterSignIn(String token, String secret) {
                        // Do nothing
                    }

                    @Override
                    public void onTwitterProfileReceived(TwitterUser twitterUser) {
                        // Do nothing
                    }
                });
                String postText = CommonObjects.getEditTextValue(etShortMessage);
                // The tweet is the message, a newline, then shareLink, which already ends with the
                // newline added in onViewCreated. For example, the message "Hi" with the link "L"
                // gives "Hi", "L" and an empty last line.
                postText = postText + "\n" + shareLink;
                mBaseActivity.get().showProgress();
                twitterHelper.postNewTweet(postText, new PostTweetsResponseListener() {
                    @Override
                    public void onTweetSuccess(Result<Tweet> tweetResponse) {

                        mBaseActivity.get().hideProgress();
                        ToastUtils.showToast(requireContext(), getString(R.string.tweet_succes));
                        EventBus.getDefault().post(new StemEventTriggers.socialEventShare(AnnouncementData.SocialMediaType.Twitter));
                        // Mirrors the LinkedIn success handling: the listener hears only the first
                        // Twitter share of an announcement, products always notify the listener
                        // with null and save their share date, and webinars only record to
                        // Firebase.
                        if (announcementData != null) {
                            if (socialShareListener != null && !announcementData.
                                    isSocialMediaTypeAlreadyShared(AnnouncementData.SocialMediaType.Twitter)) {
                                socialShareListener.onSocialShareSuccess(announcementData, socialMediaType);
                            }

                            addUserDataForAnnouncementToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.TWITTER, announcementData);
                        } else if (productObject != null) {
                            if (socialShareListener != null) {
                                socialShareListener.onSocialShareSuccess(announcementData, socialMediaType);
                            }
                            ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId
                                    (productObject.getTopicId(), SocialMediaType.TWITTER);

                            addUserDataForProductToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.TWITTER, productObject);
                        } else if (webinarObject != null) {
                            addUserDataForWebinarToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.TWITTER, webinarObject);
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onTweetError(TwitterException error) {
                        mBaseActivity.get().hideProgress();
                        String errorMessage = "Tweet Failed";
                        // Any error message containing 403 is shown as already sent, which also
                        // covers the exact status text checked first. A null error or an empty
                        // message keeps the generic text.
                        if (error != null && !CommonObjects.testEmpty(error.getMessage())) {
                            if (error.getMessage().equals("HTTP request failed, Status: 403") ||
                                    error.getMessage().contains("403")) {
                                errorMessage = "Tweet already sent";
                            }
                        }
                        ToastUtils.showToast(requireContext(), errorMessage);
                    }
                });

                break;
            }
            // Only announcementData is read for the image, so this branch expects an announcement
            // to be set.
            case Instagram:

                // Prepare post text
                String postData = CommonObjects.getEditTextValue(etShortMessage) + "\n" + shareLink;
                // Pick the image to share
                String imageUrl = "";
                // The image is the social metadata's image URL if present; otherwise it is the
                // first attached file, when its content type contains "image". With neither,
                // pressing post does nothing visible.
                if (announcementData.getSocialMetaData() != null
                        && !CommonObjects.testEmpty(announcementData.getSocialMetaData().getImageUrl())) {
                    imageUrl = announcementData.getSocialMetaData().getImageUrl();
                } else {
                    if (announcementData.getAttachedFiles() != null
                            && announcementData.getAttachedFiles().size() > 0) {
                        if (announcementData.getAttachedFiles().get(0).getContentType().contains("image")) {
                            imageUrl = announcementData.getAttachedFiles().get(0).getDownloadUrl();

                        }
                    }
                }
                if (!CommonObjects.testEmpty(imageUrl)) {
                    // The name is the URL's hashCode plus .jpeg in the external cache, so the same
                    // URL reuses a file already downloaded and skips the network. hashCode can be
                    // negative, giving names such as -42.jpeg.
                    String fileName = (imageUrl.hashCode() + ".jpeg");
                    File folder = mBaseActivity.get().getExternalCacheDir();
                    File file = new File(folder, fileName);
                    // These run before the file may exist. On a missing file they return false,
                    // which is only logged and does not stop the download.
                    if (!file.setWritable(true, false)) {
                        AppLogger.INSTANCE.e("File", "Unable to give write access.");
                    }
                    if (!file.setReadable(true, false)) {
                        AppLogger.INSTANCE.e("File", "Unable to give read access.");
                    }

                    if (!file.exists()) {

                        mBaseActivity.get().showProgress();
                        Builders.Any.B ion = Ion.with(mBaseActivity.get()).load(imageUrl);
                        // Ion writes the download into the file and calls back with it, or with
                        // null on failure. A failure shows a retry toast and leaves the dialog
                        // open.
                        ion.write(file).setCallback((e, fileToShare) -> {
                            mBaseActivity.get().hideProgress();
                            if (fileToShare != null) {
                                sharePostToInstagram(postData, fileToShare);
                            } else {
                                ToastUtils.showToast(mBaseActivity.get(), getString(R.string.instragram_share_failed_retry));
                            }
                        });
                    } else {
                        sharePostToInstagram(postData, file);
                    }
                }
        }
    }

    private void sharePostToInstagram(String postData, File fileToShare) {
        // Unless the user has turned the prompt off, a PostCopiedDialogFragment takes over with
        // the text and the file path. Otherwise the text goes straight to the clipboard and the
        // image is handed to Instagram. Both paths dismiss this dialog.
        if (!preferencesHelper.getBooleanPreference(AppPreferencesHelper.
                Companion.getPREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG())) {
            PostCopiedDialogFragment postCopiedDialogFragment = new PostCopiedDialogFragment(mBaseActivity.get());
            postCopiedDialogFragment.setSharedData(postData, fileToShare.getAbsolutePath());
            postCopiedDialogFragment.show(mBaseActivity.get().getSupportFragmentManager(),"");
            dismissAllowingStateLoss();
        } else {
            ClipboardManager clipboard = (ClipboardManager) mBaseActivity.get().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("shareData", postData);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(mBaseActivity.get(), getString(R.string.post_copied));
            // Another app can only open the cached file through a content URI, and this authority
            // string must match the FileProvider declared for the app.
            Uri imageUri = FileProvider.getUriForFile(AndroidApplication.
                            Companion.applicationContext(),
                    "com.belralor.lormetra.provider",
                    fileToShare);
            CommonObjects.shareFileToInstagram(
                    mBaseActivity.get(),
                    imageUri, false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window on every start to 95% of the display width and full height. For
        // example, a display 1080 pixels wide gives 1026.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.draw_fragment_dialog_social_share_background));
        window.setGravity(Gravity.CENTER);
        // Resize mode makes the window shrink when the keyboard opens, instead of leaving it drawn
        // under the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Rechecks the post button each time the dialog becomes visible, picking up any connection
        // change since the last edit.
        toggleViewsEnable(mBaseActivity.get().isNetworkConnected);
    }

    /**
     * Called after a successful LinkedIn or Twitter share of an announcement, when that network is
     * not yet recorded as shared, or of a product, in which case announcementData is null.
     */
    public interface SocialShareListener {
        void onSocialShareSuccess(AnnouncementData announcementData, AnnouncementData.SocialMediaType socialMediaType);
    }
}
