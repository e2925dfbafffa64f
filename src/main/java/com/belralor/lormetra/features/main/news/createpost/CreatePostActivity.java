/*
 * Lets a user write a group post or, when the screen name marks a blog, a blog entry. The form has
 * a rich-text body, a target group, a language and tag chips. It can also carry one image, video,
 * audio or product-material attachment or a list of documents, plus an optional product link card,
 * a URL preview and a schedule. The pickers and onActivityResult write the shared fields
 * (chosenFile, adapterFiles, editAttachmentFileUrl, extraData, extraLinkData, scheduleDateTime,
 * selectedGroupId), and toggleViewsEnable, checkAndShowPreview and the Next handler read them.
 * Intent extras are read before super.onCreate because layoutId depends on screenName. Blog
 * entries and public posts are packed into a PostAnnouncementData for SocialMediaSettingsActivity,
 * while group posts pass through uploadLoadFilesAndPostFileMessage, checkAndCallCreateNewTagsApi
 * and callCreatePostApi, which re-enter one another from LiveData observers until files are
 * uploaded and new tags have ids.
 */
package com.belralor.lormetra.features.main.news.createpost;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.android.inner.Html;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;
import com.lormetra.attachmentcommon.RealPathUtil;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementTagsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.Profile;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.LinkPreviewManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.SelectProductsActivity;
import com.belralor.lormetra.features.chat.chatroom.DeviceRecentImagesRecyclerAdapter;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyBold;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyFontSize;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyItalic;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyStrikeThrough;
import com.belralor.lormetra.features.main.news.createpost.richtoolitems.ARE_ToolItem_MyUnderLine;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter;
import com.belralor.lormetra.features.others.ImagePicker;
import com.belralor.lormetra.features.richtext.RichTextMethods;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.rw.keyboardlistener.KeyboardUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CreatePostActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback, View.OnClickListener {
    @BindView(R.id.areToolbar)
    IARE_Toolbar areToolbar;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.etWritePost)
    AREditText etWritePost;
    @BindView(R.id.postLayout)
    TextInputLayout postLayout;
    @BindView(R.id.iplWritePost)
    TextInputLayout iplWritePost;
    @BindView(R.id.actPostTo)
    AppCompatAutoCompleteTextView actPostTo;

    @BindView(R.id.llSwitchCommenting)
    LinearLayout llSwitchCommenting;
    @BindView(R.id.switchCommenting)
    SwitchCompat switchCommenting;
    @BindView(R.id.btnPostNext)
    Button btnPostNext;
    @BindView(R.id.cvRichToolBar)
    CardView cvRichToolBar;
    @BindView(R.id.layoutLinkPreview)
    RelativeLayout layoutLinkPreview;
    @BindView(R.id.ll_preview_content)
    LinearLayout llLinkPreviewContent;

    @BindView(R.id.iplTags)
    TextInputLayout iplTags;
    @BindView(R.id.nacho_text_view_with_tags)
    NachoTextView mNachoTextViewWithTags;

    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    @BindView(R.id.btnSchedulePost)
    TextView btnSchedulePost;
    @BindView(R.id.pb_preview_loading)
    ProgressBar pbPreviewLoading;
    @BindView(R.id.ibRemovePostAttachmentImage)
    ImageButton ibDelete;
    @BindView(R.id.btnAddAnAttachment)
    TextView btnAddAnAttachment;
    @BindView(R.id.btnAddLink)
    TextView btnAddLink;
    @BindView(R.id.tvSchedulePostDateTime)
    TextView tvSchedulePostDateTime;
    @BindView(R.id.llScheduledDateTimeCont)
    LinearLayout llScheduledDateTimeCont;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llAttachmentImageView)
    View llAttachmentImageView;
    @BindView(R.id.ivAttached)
    ImageView ivAttached;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.ivLinkThumb)
    ImageView ivLinkThumb;
    @BindView(R.id.tvLinkTitle)
    TextView tvLinkTitle;
    @BindView(R.id.tvLinkDescription)
    TextView tvLinkDescription;
    @BindView(R.id.llAttachmentFilesView)
    LinearLayout llAttachmentFilesView;
    @BindView(R.id.flAttachmentVideoView)
    FrameLayout flAttachmentVideoView;
    @BindView(R.id.llAttachmentAudioView)
    LinearLayout llAttachmentAudioView;
    @BindView(R.id.ibRemoveLink)
    AppCompatImageButton ibRemoveLink;
    @BindView(R.id.ivPlayPauseAudio)
    ImageView ivPlayPauseAudio;
    @BindView(R.id.seekbarV)
    PlayerVisualizerSeekbar seekbarV;
    @BindView(R.id.tvMediaPlayerDuration)
    TextView tvMediaPlayerDuration;
    @BindView(R.id.flLinkPreview)
    FrameLayout flLinkPreview;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.llAttachmentProductOrMaterialView)
    LinearLayout llAttachmentProductOrMaterialView;
    @BindView(R.id.tvTechnadoptAttachmentName)
    TextView tvTechnadoptAttachmentName;
    @BindView(R.id.tv_preview_title)
    TextView tvPreviewTitle;
    @BindView(R.id.tv_desc)
    TextView tvPreviewDesc;
    @BindView(R.id.iv_preview)
    ImageView ivLinkPreview;
    @BindView(R.id.tvTechnadoptAttachmentDesc)
    TextView tvTechnadoptAttachmentDesc;
    @BindView(R.id.ivTechnadopt)
    ImageView ivTechnadopt;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.llAttachmentLayout)
    LinearLayout llAttachmentLayout;

    @BindView(R.id.actlanguage)
    AppCompatAutoCompleteTextView actlanguage;
    @BindView(R.id.tillanguage)
    TextInputLayout tillanguage;

    /**
     * Created only in blog mode by initObjects. Each Next click empties it and refills it from the
     * img tags of the body, so it holds only the images present at the last click.
     */
    ArrayList<ChosenFile> filesToUploadBlog = null;
    @BindView(R.id.richbar)
    View richbar;
    Bitmap bitmap;
    /**
     * The pending single attachment: an image, video or audio file, or a document on its way into
     * the list. showFilesAttachmentView moves a document into adapterFiles and sets this back to
     * null. On submission this field is used first, and the document list only when it is null.
     */
    private ChosenFile chosenFile;
    /**
     * Set by the image picker callback in onClick. Once it is non-null, true is passed to
     * showImagePickerDialog.
     */
    private ChosenImage chosenImage;
    /**
     * Created on first use by showFilesAttachmentView, so null means there is no document list.
     * Choosing a video, an audio file, or a cropped image sets it back to null, which drops any
     * listed documents.
     */
    CreatePostFilesAttachmentRecyclerAdapter adapterFiles;
    Context context;
    /**
     * Local-time moment for a scheduled post; null means post now. setupPostButton reads it to
     * choose the label. The Next handler and callCreatePostApi check it against the current time
     * before sending.
     */
    Date scheduleDateTime;
    /**
     * Stream value read from the intent and sent with both public and group posts.
     */
    String feedStream;
    /**
     * When this equals "media", the add-link button is hidden, and the attachment sheet drops the
     * product, material, document and voice note options.
     */
    String feedStreamDesign;
    private boolean isKeyboardVisible = false;
    /**
     * Target group from the intent, read before super.onCreate. Its Idenedi is used for public
     * posts, for new tags and as the prefix of groupId_subGroupId ids.
     */
    private Member groupObject = null;
    /**
     * Filled in onCreate with only the sub groups the user may post to. setupPostToDropDown
     * appends it after the public and group entries.
     */
    private final ArrayList<Member> postEnabledSubGroupsList = new ArrayList<>();
    PostToGroupsSelectionAdapter adapter;
    /**
     * isEdit loads an existing post through setupEditPost. iseditMetadata skips straight to the
     * social media settings screen and is passed on to it.
     */
    private boolean isEdit = false, iseditMetadata = false;

    /**
     * null means all languages; otherwise it is a language key sent with the post and passed to
     * the settings screen as postSelectedLang.
     */
    private String selectedLanguage = null;
    /**
     * The post being edited, from the intent. callDeleteScheduledPostApi sets it to null on
     * success, so the next pass through callCreatePostApi creates the post instead of deleting the
     * schedule again.
     */
    private AnnouncementData announcementData;
    TagsChipAutoCompleteAdapter adapterTags;
    /**
     * Rebuilt from the tag chips before sending. Only instance ids of real tags are sent; "addTag"
     * placeholder chips are handled separately as new tags.
     */
    private ArrayList<AnnouncementTag> selectedTags;
    /**
     * Holds "public", the group id, a sub group id, or groupId_subGroupId when editing a sub-group
     * post. It must be non-null by the time setupPostButton or the Next handler runs.
     */
    private String selectedGroupId;
    /**
     * Download URL of an attachment kept from the edited post; a non-empty value means that
     * attachment stays. Picking a new file, removing the attachment, or loading documents for an
     * edit sets it to "".
     */
    String editAttachmentFileUrl;
    /**
     * URLs returned by the upload. callCreatePostApi sends them and appends editAttachmentFileUrl
     * once when editing.
     */
    private ArrayList<String> attachedFilesUrls;
    /**
     * extraData holds a picked product material and extraLinkData holds the product link card.
     * Both count as content in validation and are sent with the post.
     */
    private AnnouncementData.ExtraData extraData, extraLinkData;
    /**
     * Kept so that the camera result for request 4222 can be submitted; pickerPath lets
     * onActivityResult rebuild the picker with reinitialize when this is null.
     */
    private CameraImagePicker cameraPicker;
    private String pickerPath;
    private FilePicker filePicker;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.ibbold)
    AppCompatImageButton ibbold;

    @BindView(R.id.ibitalic)
    AppCompatImageButton ibitalic;

    @BindView(R.id.ibunderline)
    AppCompatImageButton ibunderline;

    @BindView(R.id.ibstrike)
    AppCompatImageButton ibstrike;

    @BindView(R.id.ibbullet)
    AppCompatImageButton ibbullet;

    @BindView(R.id.ibnumbering)
    AppCompatImageButton ibnumbering;

    @BindView(R.id.iblink)
    AppCompatImageButton iblink;

    @BindView(R.id.ibtextsize)
    AppCompatImageButton ibtextsize;

    @BindView(R.id.ibImage)
    AppCompatImageButton ibImage;

    /**
     * Read from the intent in onCreate; layoutId compares it with KEY_BLOG.
     */
    private String screenName = "";
    private Boolean isBlog = false;

    /**
     * Reads screenName, which onCreate fills before calling super.onCreate. A case-insensitive
     * match with KEY_BLOG selects the blog layout and sets isBlog. Any other value, including the
     * empty default, selects the post layout and clears isBlog.
     */
    @Override
    public int layoutId()
    {
        if (!TextUtils.isEmpty(screenName) && screenName.equalsIgnoreCase(IdenediEnums.KEY_BLOG))
        {
            isBlog = true;
            return R.layout.create_blog;
        }
        isBlog = false;
        return R.layout.activity_create_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        changeStatusBarColor(true);
        // With a screen name in the intent, only the screen name and group are read. The edit
        // flags and the sub-group list are read only in the other branch, so that path starts with
        // isEdit false and no sub groups.
        if (getIntent() != null && getIntent().hasExtra(IdenediEnums.KEY_SCREEN_NAME))
        {
            screenName = getIntent().getStringExtra(IdenediEnums.KEY_SCREEN_NAME);
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        }
        else
        {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            ArrayList<Member> list = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST);
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            iseditMetadata = getIntent().getBooleanExtra("iseditMetadata", false);
            if (list != null)
            {
                for (Member subGroup : list)
                {
                    // A sub group is offered only when its membership status equals "Admin"
                    // exactly, which is case-sensitive here, or when its settings let any member
                    // post. A sub group with null settings and any other status is left out.
                    if (subGroup.GroupMembershipStatus.equals("Admin") || (subGroup.GroupSettings != null && subGroup.GroupSettings.isAnyMemberCanPostAnnouncement()))
                    {
                        postEnabledSubGroupsList.add(subGroup);
                    }
                }
            }
        }
        // Runs after the extras are read because the layout choice in layoutId depends on
        // screenName.
        super.onCreate(savedInstanceState);
        final ViewTreeObserver viewTreeObserver = llParent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            llParent.getWindowVisibleDisplayFrame(r);
            int screenHeight = llParent.getHeight();
            int keyboardHeight = screenHeight - r.bottom;
        });
        if (getIntent().hasExtra(IdenediEnums.KEY_FEED_STREAM))
        {
            feedStream = getIntent().getStringExtra(IdenediEnums.KEY_FEED_STREAM);
        }
        if (getIntent().hasExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN))
        {
            feedStreamDesign = getIntent().getStringExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN);
        }
        // initViews sets context and disables Next, initObjects builds the dropdowns, tags, editor
        // toolbar and edit state, and initListeners connects the formatting buttons. All three use
        // @BindView fields and are called after super.onCreate.
        initViews();
        initObjects();
        initListeners();
        // When only the metadata is being edited, the target is forced to public and Next is
        // clicked at once. The public branch then starts SocialMediaSettingsActivity and finishes
        // this screen.
        if (iseditMetadata)
        {
            selectedGroupId = "public";
            btnPostNext.performClick();
        }

        // While the keyboard is open, the bottom buttons are hidden and the rich toolbar appears
        // only if the body has focus. When the keyboard closes, the bottom buttons return and the
        // toolbar hides.
        KeyboardUtils.addKeyboardToggleListener(this, isOpen -> {
            isKeyboardVisible = isOpen;
            if (isKeyboardVisible)
            {
                if (etWritePost.hasFocus())
                {
                    cvRichToolBar.setVisibility(View.VISIBLE);
                }
                llBottomButtons.setVisibility(View.GONE);
            }
            else
            {
                llBottomButtons.setVisibility(View.VISIBLE);
                cvRichToolBar.setVisibility(View.GONE);
            }
        });
        // When the body gains focus it waits 100 ms. Then, outside blog mode, it scrolls the
        // post-to field to the top of the scroll view, enables the body's scroll bar and shows the
        // rich toolbar.
        etWritePost.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
            {
                etWritePost.postDelayed(() -> {
                    if (!isBlog)
                    {
                        scrollToView(nestedScroll, actPostTo);
                    }

                    v.setVerticalScrollBarEnabled(true);
                    cvRichToolBar.setVisibility(View.VISIBLE);
                }, 100);
            }
        });
    }

    /**
     * Routes the nine formatting buttons to onClick(View), which either styles the body or opens
     * the image picker.
     */
    private void initListeners()
    {
        ibbold.setOnClickListener(this);
        ibitalic.setOnClickListener(this);
        ibunderline.setOnClickListener(this);
        ibstrike.setOnClickListener(this);
        ibbullet.setOnClickListener(this);
        ibnumbering.setOnClickListener(this);
        iblink.setOnClickListener(this);
        ibtextsize.setOnClickListener(this);
        ibImage.setOnClickListener(this);
    }

    /**
     * Next starts disabled until toggleViewsEnable finds valid content, commenting starts allowed,
     * and the schedule row stays hidden until a date is chosen.
     */
    private void initViews()
    {
        context = this;
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_new_create_post));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        btnPostNext.setEnabled(false);
        switchCommenting.setChecked(true);
        llScheduledDateTimeCont.setVisibility(View.GONE);
        // The add-link button shows only when remote config has product settings with a non-empty
        // domain and the stream design is not "media".
        if (RemoteConfigManager.getInstance().getTechnadoptSettings() == null
                || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())
                || (feedStreamDesign != null && feedStreamDesign.equals("media")))
        {
            btnAddLink.setVisibility(View.GONE);
        }
        else
        {
            btnAddLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the editing state in a fixed order: the target id from the group, then the post-to
     * dropdown (which may replace that id with the first sub group), then the tag chips, then the
     * edit state. The edit state reads the dropdown adapter, so it must come last.
     */
    private void initObjects()
    {

        if (groupObject != null)
        {
            selectedGroupId = groupObject.Idenedi;
        }
        setupPostToDropDown();
        setupAnnouncementTags();
        if (isEdit)
        {
            setupEditPost();
        }
        etWritePost.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        etWritePost.setTextSize(15);
        // Both modes get font size, bold, italic, underline and strike items; blog mode adds an
        // inline image item further down.
        ARE_ToolItem_MyFontSize ARE_ToolItem_MyFontSize = new ARE_ToolItem_MyFontSize();
        ARE_ToolItem_MyBold bold = new ARE_ToolItem_MyBold();
        ARE_ToolItem_MyItalic italic = new ARE_ToolItem_MyItalic();
        ARE_ToolItem_MyUnderLine undeline = new ARE_ToolItem_MyUnderLine();
        ARE_ToolItem_MyStrikeThrough strike = new ARE_ToolItem_MyStrikeThrough();
        areToolbar.addToolbarItem(ARE_ToolItem_MyFontSize);
        areToolbar.addToolbarItem(bold);
        areToolbar.addToolbarItem(italic);
        areToolbar.addToolbarItem(undeline);
        areToolbar.addToolbarItem(strike);
        // Blog mode makes the body scroll inside itself and prepares the image upload list. It
        // hides the post-to field, the commenting switch, and the attachment and schedule buttons,
        // and it relabels the hint, the title and Next.
        if (isBlog)
        {
            etWritePost.setVerticalScrollBarEnabled(true);
            etWritePost.setMovementMethod(new ScrollingMovementMethod());
            filesToUploadBlog = new ArrayList<>();

            ARE_ToolItem_Image ARE_ToolItem_Image = new ARE_ToolItem_Image();
            areToolbar.addToolbarItem(ARE_ToolItem_Image);

            postLayout.setVisibility(View.GONE);
            llSwitchCommenting.setVisibility(View.GONE);
            btnAddAnAttachment.setVisibility(View.GONE);
            btnSchedulePost.setVisibility(View.GONE);
            iplWritePost.setHint(ca.getResourceString(R.string.write_content));
            tvToolbarTitle.setText(ca.getResourceString(R.string.create_a_blog));
            btnPostNext.setText(ca.getResourceString(R.string.btn_news_next));

            // Collects the enabled group languages. The picker appears only when more than one is
            // enabled, and it gets an All entry inserted at position 0.
            ArrayList<String> langaugeList = new ArrayList<>();
            ArrayList<GroupLanguageDAO> langaugeData = GroupsManager.getInstance().getGroupLanguages();
            for (int i = 0; i < langaugeData.size(); i++)
            {
                if (langaugeData.get(i).isEnable())
                {
                    langaugeList.add(langaugeData.get(i).getLanguage());
                }
            }
            if (langaugeList.size() > 1)
            {
                tillanguage.setVisibility(View.VISIBLE);
                langaugeList.add(0, getString(R.string.all));
                DefaultDropDownSelectionByStringMatchingAdapter langaugeAdapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, langaugeList);
                actlanguage.setAdapter(langaugeAdapter);
                if (selectedLanguage == null)
                {
                    actlanguage.setText(langaugeList.get(0));
                }
                actlanguage.setOnClickListener(view -> actlanguage.showDropDown());
                actlanguage.setOnItemClickListener((adapterView, itemView, i, l) -> {

                    // In blog mode, positions 1, 2 and 3 map to the fixed keys en, ar and fr. Any
                    // other position, including All at 0, clears the language.
                    if (i == 1)
                    {
                        selectedLanguage = "en";

                    }
                    else if (i == 2)
                    {
                        selectedLanguage = "ar";

                    }
                    else if (i == 3)
                    {
                        selectedLanguage = "fr";

                    }
                    else
                    {
                        selectedLanguage = null;
                    }

                    String title = langaugeList.get(i);
                    langaugeAdapter.setSelectedFieldType(title);
                    actlanguage.setText(title);

                });

            }
            else
            {
                tillanguage.setVisibility(View.GONE);
            }
            // Blog mode asks for the camera permission up front when it is not yet granted. A
            // permanent denial opens the settings dialog; a grant only logs, and an ordinary
            // denial does nothing.
            int permissionCheckCamera = checkCallingOrSelfPermission(Manifest.permission.CAMERA);
            if (!(permissionCheckCamera == PackageManager.PERMISSION_GRANTED))
            {

                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Log.d("CreatePostActivity", "onPermissionGranted: ");

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if (response.isPermanentlyDenied())
                                {
                                    // open device settings when the permission is
                                    // denied permanently
                                    ca.showSettingsDialogToAllowPermissions(
                                            ca.getResourceString(R.string.image_pick_permission_denied_feedback)
                                    );
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }

        }
        else
        {
            // Builds the same language list as the blog branch. Here a choice also sets the text
            // direction of the body and the tag field.
            ArrayList<String> langaugeList = new ArrayList<>();
            ArrayList<GroupLanguageDAO> langaugeData = GroupsManager.getInstance().getGroupLanguages();
            for (int i = 0; i < langaugeData.size(); i++)
            {
                if (langaugeData.get(i).isEnable())
                {
                    langaugeList.add(langaugeData.get(i).getLanguage());
                }
            }
            if (langaugeList.size() > 1)
            {
                tillanguage.setVisibility(View.VISIBLE);
                langaugeList.add(0, getString(R.string.all));
                DefaultDropDownSelectionByStringMatchingAdapter langaugeAdapter = new DefaultDropDownSelectionByStringMatchingAdapter(this, langaugeList);
                actlanguage.setAdapter(langaugeAdapter);
                if (selectedLanguage == null)
                {
                    actlanguage.setText(langaugeList.get(0));
                }
                actlanguage.setOnClickListener(view -> actlanguage.showDropDown());
                actlanguage.setOnItemClickListener((adapterView, itemView, i, l) -> {

                    // Position 0 is All: the language is cleared and the direction follows the
                    // user's preferred language. Any other position i reads langaugeData at i - 1,
                    // so choosing position 2 reads entry 1, and requireNonNull throws if that
                    // entry has no key.
                    if (i == 0)
                    {
                        selectedLanguage = null;
                        setUpTextDirection(LocaleManager.getUserPrefLanguage());
                    }
                    else
                    {
                        selectedLanguage = Objects.requireNonNull(langaugeData.get(i - 1).getLanguageKey());
                        setUpTextDirection(selectedLanguage);
                    }

                    String title = langaugeList.get(i);
                    langaugeAdapter.setSelectedFieldType(title);
                    actlanguage.setText(title);

                });

            }
            else
            {
                tillanguage.setVisibility(View.GONE);
            }
        }
        // Attaches the toolbar to the editor after all of its items have been added.
        etWritePost.setToolbar(areToolbar);
        etWritePost.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }


    /**
     * Sets the direction of the body and tag fields from a language key: en and fr give
     * left-to-right, ar gives right-to-left, and any other key follows the locale. A null key
     * throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    private void setUpTextDirection(String language)
    {
        switch (language)
        {
            case "en":
            case "fr":
                etWritePost.setTextDirection(View.TEXT_DIRECTION_LTR);
                mNachoTextViewWithTags.setTextDirection(View.TEXT_DIRECTION_LTR);
                break;
            case "ar":
                etWritePost.setTextDirection(View.TEXT_DIRECTION_RTL);
                mNachoTextViewWithTags.setTextDirection(View.TEXT_DIRECTION_RTL);
                break;
            default:
                etWritePost.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                mNachoTextViewWithTags.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        }
    }

    /**
     * Fills the form from the announcement in the intent, which must be present. The steps run in
     * order: message, language, target, commenting, public flag, schedule, tags, attachments,
     * extra data, and finally the button label, which needs the selectedGroupId set by the earlier
     * steps.
     */
    private void setupEditPost()
    {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_new_edit_post));
        announcementData = getIntent().getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA);
        if (!testEmpty(announcementData.getMessage()))
        {
            // Turns the stored HTML back into styled text and moves the cursor to the end.
            etWritePost.setText(Html.fromHtml(announcementData.getMessage(), 1));
            etWritePost.setSelection(etWritePost.length());
        }

        selectedLanguage = announcementData.getLanguage();
        if (selectedLanguage != null)
        {
            setUpTextDirection(selectedLanguage);
            // Shows the key as its java.util.Locale display name, so "fr" appears as French in an
            // English locale.
            actlanguage.setText(new Locale(selectedLanguage).getDisplayLanguage());
        }
        else
        {
            actlanguage.setText(ca.getResourceString(R.string.all));
        }
        if (!testEmpty(announcementData.getSubGroupId()))
        {
            // A sub-group post targets groupId_subGroupId: group "g1" with sub group "s2" gives
            // "g1_s2". groupObject must be non-null here.
            selectedGroupId = groupObject.Idenedi + "_" + announcementData.getSubGroupId();
            adapter.setSelectedGroupId(selectedGroupId);
            actPostTo.setText(adapter.getSelectedGroup().getProfile().getFullName());

        }
        if (announcementData.isCommentingBlocked())
        {
            switchCommenting.setChecked(false);
        }
        // A public post overrides any sub-group choice made above, both in the field text and in
        // selectedGroupId.
        if (announcementData.isPublic())
        {
            actPostTo.setText("Public");
            selectedGroupId = "public";
            adapter.setSelectedGroupId(selectedGroupId);
        }
        if (!testEmpty(announcementData.getSchecdualedOn()))
        {
            // Parses the stored time as ISO-8601 UTC, converts it to local time, keeps it as the
            // schedule and shows it as "<date> on <time>".
            Date dateo = DateTimeUtils.iso8601ToJavaDate(announcementData.getSchecdualedOn());
            Date date = DateTimeUtils.UTCDateToLocal(dateo);
            scheduleDateTime = date;
            String time = CommonObjects.formatDate(9, date);
            String datetoDisplay = CommonObjects.formatDate(5, date);
            llScheduledDateTimeCont.setVisibility(View.VISIBLE);
            tvSchedulePostDateTime.setText(String.format("%s on %s", datetoDisplay, time));
        }

        // Only tags from the intent list whose instance id appears in the post's tag ids become
        // chips, and selectedTags is rebuilt from those tags. Without an intent list no chips are
        // made.
        ArrayList<AnnouncementTag> list = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
        ArrayList<ChipInfo> chipInfo = new ArrayList<>();
        if (list != null && list.size() > 0)
        {
            selectedTags = new ArrayList<>();
            for (AnnouncementTag tag : list)
            {
                if (announcementData.getTagIds().contains(tag.getInstanceId()))
                {
                    selectedTags.add(tag);
                    chipInfo.add(new ChipInfo(tag.getName(), tag));
                }
            }
            if (chipInfo.size() > 0)
                mNachoTextViewWithTags.setTextWithChips(chipInfo);
        }

        if (announcementData.getAttachedFiles() != null && announcementData.getAttachedFiles().size() > 0)
        {
            if (announcementData.getAttachedFiles() != null && announcementData.getAttachedFiles().size() > 0)
            {
                // The first attachment's content type decides the view. Image and video show a
                // remote preview and keep its URL, and audio builds the player from that URL.
                // Anything else turns every attachment into an online document in the list and
                // clears the URL.
                Attachment attachment = announcementData.getAttachedFiles().get(0);
                editAttachmentFileUrl = attachment.getDownloadUrl();
                if (attachment.getContentType().contains("image"))
                {
                    llAttachmentLayout.setVisibility(View.VISIBLE);
                    llAttachmentImageView.setVisibility(View.VISIBLE);
                    flAttachmentVideoView.setVisibility(View.GONE);
                    llAttachmentFilesView.setVisibility(View.GONE);
                    llAttachmentAudioView.setVisibility(View.GONE);
                    llAttachmentProductOrMaterialView.setVisibility(View.GONE);
                    GlideApp.with(this).load(editAttachmentFileUrl).into(ivAttached);
                    toggleViewsEnable(isNetworkConnected);
                }
                else if (attachment.getContentType().contains("video"))
                {
                    llAttachmentLayout.setVisibility(View.VISIBLE);
                    flAttachmentVideoView.setVisibility(View.VISIBLE);
                    llAttachmentImageView.setVisibility(View.GONE);
                    llAttachmentFilesView.setVisibility(View.GONE);
                    llAttachmentAudioView.setVisibility(View.GONE);
                    llAttachmentProductOrMaterialView.setVisibility(View.GONE);
                    GlideApp.with(this).load(editAttachmentFileUrl).into(ivVideo);
                    toggleViewsEnable(isNetworkConnected);
                }
                else if (attachment.getContentType().contains("audio"))
                {
                    showAudioAttachmentView();
                }
                else
                {
                    editAttachmentFileUrl = "";
                    for (Attachment attachmentGeneral : announcementData.getAttachedFiles())
                    {
                        // Each online file passes through chosenFile into showFilesAttachmentView.
                        // That method skips its duplicate check for online files and clears
                        // chosenFile after adding.
                        chosenFile = new ChosenFile();
                        chosenFile.setOnlineFile(true);
                        chosenFile.setFileUrl(attachmentGeneral.getDownloadUrl());
                        chosenFile.setMimeType(attachmentGeneral.getContentType());
                        chosenFile.setDisplayName(attachmentGeneral.getFileName());
                        chosenFile.setSize(attachmentGeneral.getFileSize());
                        showFilesAttachmentView();
                    }
                }
            }
        }
        if (announcementData.getExtraData() != null)
        {
            // When several extras share a type, the last one in the list wins.
            for (AnnouncementData.ExtraData data : announcementData.getExtraData())
            {

                if (data.getType().equals(IdenediEnums.TYPE_TECHNADOPT_MATERIAL))
                {
                    extraData = data;
                }
                if (data.getType().equals(IdenediEnums.TYPE_LINK_MATERIAL))
                {
                    extraLinkData = data;
                }
            }
            TechnadoptTopicModel technadoptTopicModel = GroupsManager.getInstance()
                    .getTechnadoptTopicDataFromAnnouncementData(announcementData);
            // If the extras describe a product topic, its card is shown. Otherwise the material
            // and link extras are parsed separately, and both cards can appear.
            if (technadoptTopicModel != null)
            {
                showTechnadoptAttachmentView(technadoptTopicModel.getTopicName(), technadoptTopicModel.getTopicDescription(), technadoptTopicModel.getImageUrl());
            }
            else
            {
                if (extraData != null)
                {
                    extractTechnadoptFileAttachment(extraData);
                }
                if (extraLinkData != null)
                {
                    extractLinkData(extraLinkData);
                }
            }
        }
        setupPostButton();
    }

    /**
     * Labels Next from the target, edit mode and schedule. Public gives Next. A group edit with a
     * schedule gives Update, and one without a schedule gives Post. A new group post with a
     * schedule gives Schedule, and anything else gives Post. Calls equalsIgnoreCase on
     * selectedGroupId, so that field must be non-null.
     */
    private void setupPostButton()
    {
        if (selectedGroupId.equalsIgnoreCase("public"))
        {
            btnPostNext.setText(ca.getResourceString(R.string.btn_news_next));
        }
        else
        {
            btnPostNext.setText(ca.getResourceString(R.string.btn_news_post));
            if (isEdit)
            {
                btnPostNext.setText(ca.getResourceString(R.string.btn_news_post_update));
                if (scheduleDateTime == null)
                {
                    btnPostNext.setText(ca.getResourceString(R.string.btn_news_post));
                }
            }
            else if (scheduleDateTime != null)
            {
                btnPostNext.setText(ca.getResourceString(R.string.btn_news_schedule));
            }
        }
    }

    /**
     * Clears the tag error, then reports the limit as reached when there are six or more chips:
     * five chips return false, while six return true and show the error. Callers use the result
     * only to decide whether to open the suggestion dropdown.
     */
    private boolean isTagsReachedToLimit()
    {
        Log.d("CreatePostActivity", "isTagsReachedToLimit: ");
        boolean isTagsSpaceFull = false;
        iplTags.setErrorEnabled(false);
        if (mNachoTextViewWithTags.getAllChips().size() >= 6)
        {
            isTagsSpaceFull = true;
            iplTags.setErrorEnabled(true);
            iplTags.setError(ca.getResourceString(R.string.error_message_news_cant_choose_tags));
        }
        return isTagsSpaceFull;
    }

    /**
     * Sets up the tag field with suggestions from the intent tag list, or an empty list when it is
     * absent. The dropdown reopens after focus, after the text empties, and after a chip is added
     * or removed, each time unless the six-chip limit has been reached.
     */
    private void setupAnnouncementTags()
    {
        Log.d("CreatePostActivity", "setupAnnouncementTags: ");
        ArrayList<AnnouncementTag> announcementTags = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST);
        if (announcementTags == null)
        {
            announcementTags = new ArrayList<>();
        }
        adapterTags = new TagsChipAutoCompleteAdapter(this, announcementTags, mNachoTextViewWithTags);
        // Suggestions appear after one typed character.
        mNachoTextViewWithTags.setThreshold(1);
        mNachoTextViewWithTags.setAdapter(adapterTags);
        mNachoTextViewWithTags.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d("CreatePostActivity", "setupAnnouncementTags: ");
            if (isTagsReachedToLimit())
            {
                return;
            }
            if (hasFocus)
            {
                mNachoTextViewWithTags.postDelayed(() ->
                {
                    mNachoTextViewWithTags.showDropDown();
                }, 500);
            }
        });

        mNachoTextViewWithTags.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (isTagsReachedToLimit())
                {
                    return;
                }
                // When the typed part is empty, the full suggestion list is shown again 50 ms
                // later.
                if (CommonObjects.testEmpty(mNachoTextViewWithTags.getText().toString()))
                {
                    mNachoTextViewWithTags.postDelayed(() ->
                    {
                        mNachoTextViewWithTags.showDropDown();
                    }, 50);
                }
            }
        });

        // A newline counts as an illegal character in the chip field, and no validator is set.
        mNachoTextViewWithTags.setIllegalCharacterIdentifier(c -> c.toString().matches("[\n]"));
        mNachoTextViewWithTags.setNachoValidator(null);
        mNachoTextViewWithTags.setChipCornerRadius(10);
        mNachoTextViewWithTags.setOnChipClickListener((chip, event) -> Log.d("onChipClick", "onChipClick: " + chip.getText()));
        // On removal the cursor moves to the end. A tag chip other than the "addTag" placeholder
        // is handed back to the adapter, and then the dropdown reopens 500 ms later.
        mNachoTextViewWithTags.setOnChipRemoveListener(chip -> {
            Log.d("onChipClick", "onChipRemoved: " + chip.getText());
            mNachoTextViewWithTags.setSelection(mNachoTextViewWithTags.getText().length());
            if (chip.getData() != null && chip.getData() instanceof AnnouncementTag)
            {
                AnnouncementTag tag = (AnnouncementTag) chip.getData();
                if (!tag.getInstanceId().equals("addTag"))
                {
                    adapterTags.onTagRemovedFromChipView(tag);
                }
            }
            if (isTagsReachedToLimit())
            {
                return;
            }
            mNachoTextViewWithTags.postDelayed(() ->
            {
                mNachoTextViewWithTags.showDropDown();
            }, 500);

        }); // chip deleted
        // Every chip is built here. For a tag, its name replaces the typed text and the adapter is
        // told it was picked. The dropdown reopens 500 ms later only while the field still has
        // focus and is under the limit.
        mNachoTextViewWithTags.setChipTokenizer(new SpanChipTokenizer<>(this, new ChipSpanChipCreator()
        {
            @Override
            public ChipSpan createChip(@NonNull Context context, @NonNull CharSequence text, Object data)
            {
                //chips are created calling this method
                if (data instanceof AnnouncementTag)
                {
                    AnnouncementTag item = (AnnouncementTag) data;
                    text = item.getName();
                    adapterTags.onTagSelection(item);
                }
                if (mNachoTextViewWithTags.hasFocus())
                {
                    mNachoTextViewWithTags.postDelayed(() ->
                    {
                        if (!isTagsReachedToLimit())
                            mNachoTextViewWithTags.showDropDown();
                    }, 500);
                }

                return new ChipSpan(context, text, null, data);
            }

            @Override
            public void configureChip(@NonNull ChipSpan chip, @NonNull ChipConfiguration chipConfiguration)
            {
                super.configureChip(chip, chipConfiguration);
            }
        }, ChipSpan.class));
    }

    /**
     * Builds the post-to choices. When the user is admin of the group (compared
     * case-insensitively) or any member may post, the list starts with a synthetic "public" entry
     * followed by the group, and postable sub groups come after. With no group entries, the first
     * sub group is preselected and becomes selectedGroupId.
     */
    private void setupPostToDropDown()
    {
        ArrayList<Member> groupObjectList = new ArrayList<>();
        // groupObject is checked for null first, so a missing group skips the public and group
        // entries.
        if (groupObject != null && ((!testEmpty(groupObject.GroupMembershipStatus) && groupObject.GroupMembershipStatus.equalsIgnoreCase("admin"))
                || (groupObject.GroupSettings != null && groupObject.GroupSettings.isAnyMemberCanPostAnnouncement())))
        {
            Member object = new Member();
            object.Idenedi = "public";
            Profile profile = new Profile();
            profile.FirstName = ca.getResourceString(R.string.label_public);
            object.Profile = profile;
            groupObjectList.add(0, object);
            groupObjectList.add(1, groupObject);
            actPostTo.setText(groupObject.getProfile().getFirstName());
        }
        if (postEnabledSubGroupsList.size() > 0)
        {
            if (groupObjectList.size() == 0)
            {
                Member groupMember = postEnabledSubGroupsList.get(0);
                actPostTo.setText(groupMember.getProfile().getFirstName());
                selectedGroupId = groupMember.Idenedi;
            }
            groupObjectList.addAll(postEnabledSubGroupsList);
        }
        adapter = new PostToGroupsSelectionAdapter(this, groupObjectList, false);
        adapter.setSelectedGroupId(selectedGroupId);
        actPostTo.setAdapter(adapter);
        actPostTo.setOnClickListener(view -> {
            actPostTo.showDropDown();

        });
        // Picking an entry updates the id, the adapter's selection, the field text and the Next
        // label together.
        actPostTo.setOnItemClickListener((adapterView, view, i, l) -> {
            Member member = adapter.getItem(i);
            selectedGroupId = member.Idenedi;
            adapter.setSelectedGroupId(selectedGroupId);
            actPostTo.setText(member.getProfile().getFirstName());
            setupPostButton();
        });
    }

    /**
     * The form is valid when a target is shown and there is content: a body, a material or link
     * extra, a pending file, a kept attachment URL, or at least one document. A post with an empty
     * body and one document is valid; a post with a body but no target text is not.
     */
    private boolean performFormValidation()
    {
        String message = CommonObjects.getEditTextValue(etWritePost);
        if (!testEmpty(CommonObjects.getEditTextValue(actPostTo)))
        {
            if (!testEmpty(message) || extraData != null ||
                    extraLinkData != null || chosenFile != null || !testEmpty(editAttachmentFileUrl)
                    || (adapterFiles != null && adapterFiles.getItemCount() > 0))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Blog entries need only non-empty body text; attachments do not count.
     */
    private boolean performFormValidationBlog()
    {
        String message = CommonObjects.getEditTextValue(etWritePost);
        return !testEmpty(message);

    }

    /**
     * Enables Next with the green background when state is true and the form is valid for the
     * current mode; otherwise it disables Next with the grey background. Every call site passes
     * the network flag as state. Each call also schedules a preview check one second later that
     * reads the body at that time, so fast typing queues several checks.
     */
    private void toggleViewsEnable(boolean state)
    {
        if (isBlog)
        {
            if (state && performFormValidationBlog())
            {
                btnPostNext.setEnabled(true);
                btnPostNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
            else
            {
                btnPostNext.setEnabled(false);
                btnPostNext.setBackgroundResource(R.drawable.button_primary_gray_background);
            }

        }
        else if (state && performFormValidation())
        {
            btnPostNext.setEnabled(true);
            btnPostNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
        else
        {
            btnPostNext.setEnabled(false);
            btnPostNext.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
        etWritePost.postDelayed(() -> {
            String message = CommonObjects.getEditTextValue(etWritePost);
            checkAndShowPreview(message);
        }, 1000);
    }

    /**
     * Revalidates on every change to the body text, which also queues a preview check.
     */
    @OnTextChanged(value = R.id.etWritePost, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s)
    {
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Handles the form buttons: attachments, product link, Next, cancel, the commenting toggle,
     * removing an attachment or the link card, and video playback.
     */
    @OnClick({R.id.btnCancel, R.id.btnPostNext, R.id.llSwitchCommenting, R.id.btnAddAnAttachment, R.id.btnAddLink,
            R.id.ivVideoPlay, R.id.ibRemovePostAttachmentImage, R.id.ibRemovePostAttachmentVideo,
            R.id.ibDeleteVoiceNote, R.id.ibRemoveProductAttachment, R.id.ibRemoveLink})
    protected void onClickListener(View v)
    {
        switch (v.getId())
        {
            case R.id.btnAddAnAttachment:
                String cameraInitialPermission = Manifest.permission.CAMERA;
                String storageInitialPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                String videoPermission = "";
                String imagesPermission = "";
                String[] manifestPermissions = {cameraInitialPermission, storageInitialPermission};
                // On API 33 and later, READ_MEDIA_VIDEO and READ_MEDIA_IMAGES replace the storage
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    videoPermission = Manifest.permission.READ_MEDIA_VIDEO;
                    imagesPermission = Manifest.permission.READ_MEDIA_IMAGES;
                    manifestPermissions = new String[]{cameraInitialPermission, videoPermission, imagesPermission};
                }
                Dexter.withContext(this)
                        .withPermissions(manifestPermissions).withListener(new MultiplePermissionsListener()
                {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        /* check if all permissions are granted */
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        {
                            // On API 33 and later, the sheet opens only when hasImagePermission
                            // and hasVideoPermission both return true and nothing was denied. Any
                            // denial, not only a permanent one, leads to the settings dialog.
                            if (ca.hasImagePermission(context) && ca.hasVideoPermission(context) &&
                                    report.getDeniedPermissionResponses().size() == 0)
                            {
                                showAttachmentOptionsSheet();
                            }
                            else
                            {
                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                            }
                        }
                        else
                        {
                            // Below API 33 the sheet needs every permission. An ordinary denial
                            // does nothing; only a permanent denial shows the settings dialog.
                            if (report.areAllPermissionsGranted())
                            {
                                showAttachmentOptionsSheet();
                            }
                            else
                            {
                                if (report.isAnyPermissionPermanentlyDenied())
                                {
                                    // show alert dialog navigating to Settings
                                    ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token)
                    {
                        token.continuePermissionRequest();
                    }
                }).check();


                break;
            case R.id.btnAddLink:
                Intent intent = new Intent(getApplicationContext(), SelectProductsActivity.class);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST, true);
                // The picked product becomes a link card only when a stored access token object
                // exists; otherwise the result is ignored.
                activityLauncher.launch(intent, result -> {
                    if (result != null && result.getData() != null)
                    {
                        Intent data = result.getData();
                        TechnadoptTopicModel productObject = data.getParcelableExtra(TechnadoptProductsListFragment.KEY_EXTRA_PRODUCT_ATTACHMENT_DATA);
                        if (preferencesHelper.getObjectByClass("PREF_TECHNADOPT_TOKEN_OBJECT", TechnadoptAccessTokenBean.class) != null)
                        {
                            createDynamicLink(productObject);
                        }
                    }
                });
                break;
            // Next has three paths: a blog entry or a public post goes to the settings screen with
            // a PostAnnouncementData, and a group post is uploaded and created from here.
            case R.id.btnPostNext:
            {
                if (isBlog)
                {

                    filesToUploadBlog.clear();// every click on post button, make sure list is empty
                    String htmlBody = etWritePost.getHtml();

                    ArrayList<String> photosList = new ArrayList<>();
                    // Each img src in the HTML body is resolved to a local path and queued as a
                    // JPEG upload with a random img_ name. The body itself is sent unchanged, with
                    // the local src values still in it.
                    Document document = Jsoup.parse(htmlBody);

                    Elements imgElements = document.getElementsByTag("img");
                    for (Element element : imgElements)
                    {
                        String filePath = element.attr("src");
                        photosList.add(filePath);
                        chosenFile = new ChosenFile();
                        String path = RealPathUtil.getRealPath(this, Uri.parse(filePath));
                        chosenFile.setOriginalPath(path);
                        chosenFile.setMimeType("image/jpeg");
                        chosenFile.setDisplayName("img_" + (UUID.randomUUID().toString()));
                        filesToUploadBlog.add(chosenFile);
                        System.out.println("Image Found!");
                        System.out.println("src attribute is : " + filePath);
                        element.attr("src", filePath);  //keep the same file path in html body
                    }

                    PostAnnouncementData data = new PostAnnouncementData();
                    data.setPostMessage(htmlBody);
                    data.setFilesToUpload(filesToUploadBlog);
                    data.setEdit(isEdit);
                    data.setEditAttachmentFileUrl(editAttachmentFileUrl);
                    data.setCommentingBlocked(!switchCommenting.isChecked());
                    data.setPublic(true);
                    List<Chip> chips = mNachoTextViewWithTags.getAllChips();
                    ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> addTagsList;
                    // Chips whose tag id is the "addTag" placeholder become names of new tags to
                    // create, and the other tag chips become selected tags. selectedTags is
                    // rebuilt only when there are chips.
                    if (chips.size() > 0)
                    {
                        selectedTags = new ArrayList<>();
                        addTagsList = new ArrayList<>();
                        for (Chip chip : mNachoTextViewWithTags.getAllChips())
                        {
                            if (chip.getData() instanceof AnnouncementTag)
                            {
                                if (((AnnouncementTag) chip.getData()).getInstanceId().equals("addTag"))
                                {
                                    addTagsList.add(new PostAnnouncementTagsNetworkRequest.PostTagData(((AnnouncementTag) chip.getData()).getName()));
                                }
                                else
                                {
                                    selectedTags.add(((AnnouncementTag) chip.getData()));
                                }
                            }
                        }
                        data.setNewTagsToBeAdded(addTagsList);
                    }
                    ArrayList<String> selectedTagsIds = new ArrayList<>();
                    if (selectedTags != null && selectedTags.size() > 0)
                    {
                        for (AnnouncementTag tag : selectedTags)
                        {
                            selectedTagsIds.add(tag.getInstanceId());
                        }

                    }
                    data.setSelectedTagsIds(selectedTagsIds);
                    data.setExtraData(extraData);
                    data.setExtraLinkData(extraLinkData);
                    data.setScheduleDateTime(scheduleDateTime);

                    Intent intentSocialMediaSettings = new Intent(getApplicationContext(), SocialMediaSettingsActivity.class);
                    // When editing, the announcement and its social metadata go along to the
                    // settings screen.
                    if (announcementData != null)
                    {
                        intentSocialMediaSettings.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData);
                        intentSocialMediaSettings.putExtra(IdenediEnums.KEY_EXTRA_SOCIAL_META_DATA_OBJECT, announcementData.getSocialMetaData());
                    }
                    intentSocialMediaSettings.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    intentSocialMediaSettings.putExtra(IdenediEnums.KEY_EXTRA_POST_ANNOUNCEMENT_DATA, data);
                    intentSocialMediaSettings.putExtra("postSelectedLang", selectedLanguage);
                    intentSocialMediaSettings.putExtra("iseditMetadata", iseditMetadata);
                    intentSocialMediaSettings.putExtra(IdenediEnums.KEY_SCREEN_NAME, IdenediEnums.KEY_BLOG);
                    // In a metadata-only edit the settings screen replaces this one. Otherwise it
                    // returns through request 124, which onActivityResult handles.
                    if (iseditMetadata)
                    {
                        startActivity(intentSocialMediaSettings);
                        finish();
                    }
                    else
                    {
                        startActivityForResult(intentSocialMediaSettings, 124);
                    }

                }

                else
                {
                    if (selectedGroupId.equalsIgnoreCase("public"))
                    {
                        // This local PostAnnouncementData shadows the announcementData field,
                        // which is reached as this.announcementData further down.
                        PostAnnouncementData announcementData = new PostAnnouncementData();
                        String htmlBody = etWritePost.getHtml();
                        announcementData.setPostMessage(htmlBody);
                        announcementData.setStream(feedStream);
                        ArrayList<ChosenFile> filesToUpload = new ArrayList<>();
                        // A pending single file takes priority over the document list. With
                        // neither, an empty list is sent.
                        if (chosenFile != null || (adapterFiles != null && adapterFiles.getItemCount() > 0))
                        {
                            if (chosenFile != null)
                            {
                                filesToUpload.add(chosenFile);
                            }
                            else
                            {
                                filesToUpload = adapterFiles.getArrayList();
                            }
                        }
                        announcementData.setFilesToUpload(filesToUpload);
                        announcementData.setEdit(isEdit);
                        announcementData.setEditAttachmentFileUrl(editAttachmentFileUrl);
                        announcementData.setCommentingBlocked(!switchCommenting.isChecked());
                        announcementData.setPublic(true);
                        List<Chip> chips = mNachoTextViewWithTags.getAllChips();
                        ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> addTagsList;
                        if (chips.size() > 0)
                        {
                            selectedTags = new ArrayList<>();
                            addTagsList = new ArrayList<>();
                            for (Chip chip : mNachoTextViewWithTags.getAllChips())
                            {
                                if (chip.getData() instanceof AnnouncementTag)
                                {
                                    if (((AnnouncementTag) chip.getData()).getInstanceId().equals("addTag"))
                                    {
                                        addTagsList.add(new PostAnnouncementTagsNetworkRequest.PostTagData(((AnnouncementTag) chip.getData()).getName()));
                                    }
                                    else
                                    {
                                        selectedTags.add(((AnnouncementTag) chip.getData()));
                                    }
                                }
                            }
                            announcementData.setNewTagsToBeAdded(addTagsList);
                        }
                        ArrayList<String> selectedTagsIds = new ArrayList<>();
                        if (selectedTags != null && selectedTags.size() > 0)
                        {
                            for (AnnouncementTag tag : selectedTags)
                            {
                                selectedTagsIds.add(tag.getInstanceId());
                            }

                        }
                        announcementData.setSelectedTagsIds(selectedTagsIds);
                        announcementData.setExtraData(extraData);
                        announcementData.setExtraLinkData(extraLinkData);
                        announcementData.setScheduleDateTime(scheduleDateTime);

                        Intent intent3 = new Intent(getApplicationContext(), SocialMediaSettingsActivity.class);
                        if (this.announcementData != null)
                        {
                            intent3.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, this.announcementData);
                            intent3.putExtra(IdenediEnums.KEY_EXTRA_SOCIAL_META_DATA_OBJECT, this.announcementData.getSocialMetaData());
                        }
                        intent3.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                        intent3.putExtra("postSelectedLang", selectedLanguage);

                        intent3.putExtra(IdenediEnums.KEY_EXTRA_POST_ANNOUNCEMENT_DATA, announcementData);
                        intent3.putExtra("iseditMetadata", iseditMetadata);
                        if (iseditMetadata)
                        {
                            startActivity(intent3);
                            finish();
                        }
                        else
                        {
                            startActivityForResult(intent3, 124);
                        }

                    }
                    else
                    {

                        // A schedule already in the past stops here and asks whether to post now
                        // or change the time.
                        if (scheduleDateTime != null
                                && scheduleDateTime.before(Calendar.getInstance().getTime()))
                        {
                            showScheduledAnnouncementTimePassedDialog();
                            return;
                        }
                        // When there are files, they are uploaded first and the upload's observer
                        // calls callCreatePostApi; otherwise the post is created directly.
                        if (chosenFile != null || (adapterFiles != null && adapterFiles.getItemCount() > 0))
                        {
                            uploadLoadFilesAndPostFileMessage();
                        }
                        else
                        {
                            callCreatePostApi();
                        }
                    }
                }
            }
            break;
            case R.id.btnCancel:
                // Cancel while editing goes through onBackPressedSupport, which handles a
                // scheduled post. A new post finishes at once, without the discard dialog.
                if (isEdit)
                {
                    onBackPressedSupport();
                }
                else
                {
                    finish();
                }
                break;
            case R.id.llSwitchCommenting:
                switchCommenting.setChecked(!switchCommenting.isChecked());
                break;
            case R.id.ibRemovePostAttachmentImage:
            case R.id.ibRemoveProductAttachment:
            case R.id.ibDeleteVoiceNote:
            case R.id.ibRemovePostAttachmentVideo:
                // Removing the single attachment or the material clears every single-attachment
                // field and stops the audio player. The document list and the link card stay as
                // they are.
                llAttachmentLayout.setVisibility(View.GONE);
                extraData = null;
                chosenFile = null;
                editAttachmentFileUrl = "";
                onStopAudioPlayer();
                toggleViewsEnable(isNetworkConnected);
                break;
            case R.id.ibRemoveLink:
                // Removing the link card drops only the link extra and revalidates.
                layoutLinkPreview.setVisibility(View.GONE);
                extraLinkData = null;
                toggleViewsEnable(isNetworkConnected);
                break;
            case R.id.ivVideoPlay:
                String filePath;
                // An existing attachment plays from its kept URL, a new one from its local file.
                // An empty path does nothing.
                if (!testEmpty(editAttachmentFileUrl))
                {
                    filePath = editAttachmentFileUrl;
                }
                else
                {
                    filePath = chosenFile.getOriginalPath();
                }
                if (!testEmpty(filePath))
                {
                    Intent intentVideoPlayer = new Intent(getApplicationContext(), ExoVideoPlayerActivity.class);
                    intentVideoPlayer.putExtra("videoUrl", filePath);
                    intentVideoPlayer.putExtra("hideShareIcon", true);
                    startActivity(intentVideoPlayer);
                }
                break;
        }
    }

    /**
     * Shows the bottom sheet of attachment sources. Each option picks a file (results come back to
     * onFilesChosen or onImagesChosen), opens the crop editor, or starts a screen whose result
     * onActivityResult handles.
     */
    private void showAttachmentOptionsSheet()
    {
        final BottomSheetDialog AttachSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_create_a_post_attachment, null);
        AttachSheetDialog.setContentView(view);
        Objects.requireNonNull(AttachSheetDialog.getWindow()).findViewById(com.belralor.lormetra.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        ArrayList<String> filesFromDevice = CommonObjects.getRecentImagesFromDevice(this);


        // With recent device images, a horizontal strip replaces the Take photo button. The
        // strip's camera cell clicks that hidden button, which still carries its listener.
        if (filesFromDevice.size() > 0)
        {
            //Images from device detected and showing recent images at here
            view.findViewById(R.id.llRecentImagesCont).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.GONE);
            RecyclerView rvRecentImages = view.findViewById(R.id.rvRecentImages);
            rvRecentImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

            DeviceRecentImagesRecyclerAdapter recentImagesAdapter = new DeviceRecentImagesRecyclerAdapter();
            recentImagesAdapter.setAdapterListener(new DeviceRecentImagesRecyclerAdapter.AdapterListener() {

                @Override
                public void onImageClicked(int position, String imagePath) {
                    ChosenImage selectedImage = new ChosenImage();
                    File imageFile = new File(imagePath);
                    selectedImage.setOriginalPath(imageFile.getAbsolutePath());
                    selectedImage.setDisplayName(imageFile.getName());
                    String mimeType = MimeUtils.getMimeType(Uri.fromFile(imageFile));
                    // The MIME type comes from the file URI or, failing that, from the file name.
                    // With neither, the not-supported dialog is shown and nothing is kept.
                    selectedImage.setMimeType(testEmpty(mimeType) ? MimeUtils.guessMimeTypeFromFileName(selectedImage.getDisplayName()) : mimeType);
                    if (testEmpty(selectedImage.getMimeType())) {
                        ca.showMaterialErrorDialog(
                                ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.dialog_message_file_not_supported),
                                ca.getResourceString(R.string.dialog_btn_positive_ok),"");
                        return;
                    }
                    // A recent image goes straight to the crop editor, and its result arrives as
                    // request 8495.
                    chosenFile = selectedImage;
                    launchPhotoEditor();
                    AttachSheetDialog.dismiss();
                }

                @Override
                public void onCameraClicked() {
                    view.findViewById(R.id.btnTakePhoto).performClick();
                }
            });
            recentImagesAdapter.setRefreshList(filesFromDevice);
            rvRecentImages.setAdapter(recentImagesAdapter);
        }
        else
        {
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llRecentImagesCont).setVisibility(View.GONE);
        }
        // Product options are hidden when there is no product settings domain. Otherwise the
        // materials button is labelled with the configured products menu name, or the default
        // string when none is configured, after translation by MainTabsManager.
        if (RemoteConfigManager.getInstance().getTechnadoptSettings() == null
                || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain()))
        {
            view.findViewById(R.id.btnProduct).setVisibility(View.GONE);
            view.findViewById(R.id.btnProductMaterials).setVisibility(View.GONE);
        }
        else
        {
            String defaultProductsName = getString(R.string.menu_title_products);
            view.findViewById(R.id.btnProductMaterials).setVisibility(View.VISIBLE);
            String productMenuName = (RemoteConfigManager.getInstance().getAppMenuTitles() == null
                    || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName()))
                    ? defaultProductsName : RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();

            String translatedMenuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(productMenuName);
            ((Button) view.findViewById(R.id.btnProductMaterials))
                    .setText(String.format(ca.getResourceString(R.string.bottom_sheet_btn_create_a_post_product_material), translatedMenuName));

            view.findViewById(R.id.btnProductMaterials).setOnClickListener(view1 -> {
                Intent intent = new Intent(getApplicationContext(), SelectProductsActivity.class);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_ATTACHMENT_FROM_CREATE_A_POST, true);

                // The picked material returns as REQ_PICK_PRODUCT_TO_CREATE_A_ACTIVITY with its
                // JSON in an extra.
                startActivityForResult(intent, IdenediEnums.REQ_PICK_PRODUCT_TO_CREATE_A_ACTIVITY);

                AttachSheetDialog.dismiss();
            });
        }
        // The media design leaves only the photo and video sources, hiding products, materials,
        // documents and voice notes.
        if (feedStreamDesign != null && feedStreamDesign.equals("media")) {
            view.findViewById(R.id.btnProduct).setVisibility(View.GONE);
            view.findViewById(R.id.btnProductMaterials).setVisibility(View.GONE);
            view.findViewById(R.id.btnDocument).setVisibility(View.GONE);
            view.findViewById(R.id.btnVoiceNote).setVisibility(View.GONE);
        }
        view.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {
            takePicture();
            AttachSheetDialog.dismiss();
        });
        view.findViewById(R.id.btnPhotoOrVideo).setOnClickListener(view1 -> {
            filePicker = getFilePicker();
            filePicker.setMimeType("*/*");
            filePicker.setMimeTypes(new String[]{"image/*", "video/*"});
            filePicker.pickFile();
            AttachSheetDialog.dismiss();
        });
        view.findViewById(R.id.btnDocument).setOnClickListener(view1 -> {
            // With exactly five documents already listed, the limit dialog shows instead of the
            // picker; the check is equality with 5.
            if (adapterFiles != null && adapterFiles.getItemCount() == 5)
            {
                ca.showMaterialErrorDialog(
                        ca.getResourceString(R.string.dialog_title_alert),
                        ca.getResourceString(R.string.dialog_message_file_limit),
                        ca.getResourceString(R.string.dialog_btn_positive_ok),""
                );
            }
            else
            {
                filePicker = getFilePicker();
                filePicker.setMimeType("*/*");
                filePicker.setMimeTypes(null);
                filePicker.pickFile();
                AttachSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.btnVoiceNote).setOnClickListener(view1 -> {
            // Voice notes come back as request 1161 with a File extra.
            startActivityForResult(new Intent(getApplicationContext(), AttachVoiceNoteActivity.class), 1161);
            AttachSheetDialog.dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(view1 -> AttachSheetDialog.dismiss());
        AttachSheetDialog.show();
    }


    /**
     * Asks for the camera permission and, once it is granted, opens the camera picker. pickerPath
     * is kept so that onActivityResult can rebuild the picker for request 4222 if cameraPicker is
     * null by then.
     */
    public void takePicture()
    {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(CreatePostActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(CreatePostActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        pickerPath = cameraPicker.pickImage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied())
                        {
                            // open device settings when the permission is
                            // denied permanently
                            ca.showSettingsDialogToAllowPermissions(
                                    ca.getResourceString(R.string.image_pick_permission_denied_feedback)
                            );
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Only the first image is used, and it goes to the crop editor. An empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list)
    {
        chosenFile = list.get(0);
        launchPhotoEditor();
    }

    private void pickFiles(String[] FILE_EXTRA_MIME_TYPES, String type)
    {

        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(type);
                        filePicker.setMimeTypes(FILE_EXTRA_MIME_TYPES);
                        filePicker.pickFile();
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied())
                        {
                            // open device settings when the permission is
                            // denied permanently
                            ca.showSettingsDialogToAllowPermissions(
                                    ca.getResourceString(R.string.runtime_message_chat_documents_permission_denied_feedback)
                            );
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Makes a fresh picker on every call, reports to this activity and stores it in filePicker.
     * The 7555 result is submitted to a new instance made here.
     */
    private FilePicker getFilePicker()
    {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    /**
     * Only the first picked file is passed on to showAttachments.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> list)
    {
        ChosenFile file = list.get(0);
        showAttachments(file);
    }

    /**
     * Opens the crop editor on chosenFile's local path, which must be set before this call. The
     * output is a JPEG at quality 100 in a new cache file named with the current milliseconds, at
     * most 1024 by 1024, with a free-style frame. Request 8495 returns to onActivityResult, which
     * swaps in the cropped path, or clears chosenFile on cancel.
     */
    private void launchPhotoEditor()
    {
        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        String destinationFileName = "cropImage" + System.currentTimeMillis() + ".jpeg";
        Uri destination = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(chosenFile.getOriginalPath())), destination);
        uCrop.withMaxResultSize(1024, 1024);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(ca.getResourceString(R.string.label_crop_photo));
        options.setToolbarColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ca.getResourceColor(R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_done_nav);

        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);

        uCrop.withOptions(options);
        uCrop.start(this, 8495);
    }

    /**
     * Picker errors appear as a toast with the picker's message.
     */
    @Override
    public void onError(String s)
    {
        ToastUtils.showToast(this, s);
    }

    /**
     * Routes a picked file by MIME type. A file over the 40 MB limit or with no MIME type is
     * refused before any state changes. Otherwise it becomes chosenFile and any kept attachment
     * URL is dropped.
     */
    private void showAttachments(ChosenFile file)
    {
        if(CommonObjects.isFileExceedingLimit40MB(file.getSize())){
            ca.showMaterialErrorDialog(
                    ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_exceeding_limit_40mb),
                    ca.getResourceString(R.string.dialog_btn_positive_ok),""
            );
            return;
        }
        // Local files get their type from the query URI, or from the display name when that fails.
        // Online files keep the type they already carry.
        if (!file.isOnlineFile())
        {
            String mimeType = MimeUtils.getMimeType(Uri.parse(file.getQueryUri()));
            file.setMimeType(testEmpty(mimeType) ? MimeUtils.guessMimeTypeFromFileName(file.getDisplayName()) : mimeType);

        }
        if (testEmpty(file.getMimeType()))
        {
            ca.showMaterialErrorDialog(
                    ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_not_supported),
                    ca.getResourceString(R.string.dialog_btn_positive_ok),""
            );
            return;
        }
        this.chosenFile = file;
        editAttachmentFileUrl = "";
        if (file.getMimeType().contains("image/"))
        {
            launchPhotoEditor();
            // Image, video and audio are single attachments, so the document list is dropped.
            // For an image this happens once the crop succeeds. Documents are added to the list.
        }
        else if (file.getMimeType().contains("video/"))
        {
            showVideoAttachmentView();
            adapterFiles = null;
        }

        else if (file.getMimeType().contains("audio/"))
        {
            showAudioAttachmentView();
            adapterFiles = null;
        }
        else
        {
            showFilesAttachmentView();
        }
    }

    /**
     * Shows only the image panel, loaded from the cropped local file, and revalidates the form.
     */
    private void showImageAttachmentView()
    {
        llAttachmentLayout.setVisibility(View.VISIBLE);
        llAttachmentImageView.setVisibility(View.VISIBLE);
        flAttachmentVideoView.setVisibility(View.GONE);
        llAttachmentFilesView.setVisibility(View.GONE);
        llAttachmentAudioView.setVisibility(View.GONE);
        llAttachmentProductOrMaterialView.setVisibility(View.GONE);
        GlideApp.with(this).load(new File(chosenFile.getOriginalPath())).into(ivAttached);
        toggleViewsEnable(isNetworkConnected);
        smoothScrollToBottom();
    }

    private Bitmap decodeBitmap(Uri uri)
    {
        Bitmap b = null;
        //Decode image size
        try
        {
            AssetFileDescriptor afd = getContentResolver().openAssetFileDescriptor(uri, "r");
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, options);

            final int REQUIRED_SIZE = 1024;
            int scale = 1;
            int[] sampleSizes = new int[]{8, 4, 2, 1};
            for (int sampleSize : sampleSizes)
            {
                scale = sampleSize;
                int width_tmp = options.outWidth / scale;
                int height_tmp = options.outHeight / scale;

                if (width_tmp >= REQUIRED_SIZE || height_tmp >= REQUIRED_SIZE)
                {
                    break;
                }
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            b = BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, o2);

            if (b != null)
            {
                Log.i("CreatePostActivity", "Loaded image with sample size " + o2.inSampleSize
                        + "\t\tBitmap width: " + b.getWidth()
                        + "\theight: " + b.getHeight());
            }
            afd.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return b;
    }

    private void showVideoAttachmentView()
    {
        // Shows only the video panel; Glide draws a frame of the local video into ivVideo.
        llAttachmentLayout.setVisibility(View.VISIBLE);
        flAttachmentVideoView.setVisibility(View.VISIBLE);
        llAttachmentImageView.setVisibility(View.GONE);
        llAttachmentFilesView.setVisibility(View.GONE);
        llAttachmentAudioView.setVisibility(View.GONE);
        llAttachmentProductOrMaterialView.setVisibility(View.GONE);
        GlideApp.with(this).load(new File(chosenFile.getOriginalPath())).into(ivVideo);
        toggleViewsEnable(isNetworkConnected);
        smoothScrollToBottom();
    }

    /**
     * Shows the document list and adds chosenFile to it, creating the adapter on first use with a
     * remove handler that revalidates. A local file already in the list is refused with a dialog.
     * Otherwise the file is added and chosenFile returns to null, so documents live only in
     * adapterFiles.
     */
    private void showFilesAttachmentView()
    {
        llAttachmentLayout.setVisibility(View.VISIBLE);
        llAttachmentFilesView.setVisibility(View.VISIBLE);
        llAttachmentImageView.setVisibility(View.GONE);
        flAttachmentVideoView.setVisibility(View.GONE);
        llAttachmentAudioView.setVisibility(View.GONE);
        llAttachmentProductOrMaterialView.setVisibility(View.GONE);

        if (adapterFiles == null)
        {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvFiles.setLayoutManager(linearLayoutManager);
            rvFiles.setHasFixedSize(true);
            adapterFiles = new CreatePostFilesAttachmentRecyclerAdapter();
            rvFiles.setAdapter(adapterFiles);
            adapterFiles.setAdapterListener((position, item) -> {
                adapterFiles.removeAttachment(position);
                toggleViewsEnable(isNetworkConnected);
            });
        }
        if (!chosenFile.isOnlineFile() && adapterFiles.isFileExist(chosenFile))
        {
            ca.showMaterialErrorDialog(
                    ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_already_exist),
                    ca.getResourceString(R.string.dialog_btn_positive_ok),""
            );
            return;
        }
        adapterFiles.addFile(chosenFile);
        chosenFile = null;
        toggleViewsEnable(isNetworkConnected);
        if (!isEdit)
        {
            smoothScrollToBottom();
        }

    }

    /**
     * Turns material JSON into a card title and a second line. The name comes from Name, else
     * VideoTitle, else Title with Url, else Title with WebinarId. FileSize is the second line
     * unless one of the Title branches replaces it. For {"Title":"Intro","Url":"u1"} the card
     * reads Intro over u1. No image is shown.
     */
    protected void extractTechnadoptFileAttachment(AnnouncementData.ExtraData extraData)
    {
        String jsonData = extraData.getData();
        JsonObject dataObject = new Gson().fromJson(jsonData, JsonObject.class);
        String fileSize = "";
        String name = "";
        if (dataObject.has("FileSize"))
        {
            fileSize = dataObject.get("FileSize").getAsString();
        }
        if (dataObject.has("Name"))
        {
            name = dataObject.get("Name").getAsString();
        }
        else if (dataObject.has("VideoTitle"))
        {
            name = dataObject.get("VideoTitle").getAsString();
        }
        else if (dataObject.has("Title") && dataObject.has("Url"))
        {
            name = dataObject.get("Title").getAsString();
            fileSize = dataObject.get("Url").getAsString();
        }
        else if (dataObject.has("Title") && dataObject.has("WebinarId"))
        {
            name = dataObject.get("Title").getAsString();
            fileSize = Html.fromHtml(dataObject.get("Description").getAsString(), 1).toString();
        }
        String image = null;
        showTechnadoptAttachmentView(name, fileSize, image);
    }
    /**
     * Reads Title, Description and Image from the Metadata object, the same shape
     * createDynamicLink writes, and shows the link card. Any exception, such as one from a missing
     * key, is rethrown as a RuntimeException.
     */
    protected void extractLinkData(AnnouncementData.ExtraData extraData)
    {
        String jsonData = extraData.getData();
        JsonObject dataObject = new Gson().fromJson(jsonData, JsonObject.class);
        try
        {


            JsonObject metaData = dataObject.getAsJsonObject("Metadata");
            String name = "";
            name = metaData.get("Title").getAsString();
            String image = null;
            String desc = null;
            desc = metaData.get("Description").getAsString();
            image = metaData.get("Image").getAsString();
            showLinkTopic(name, desc, image);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills the link card. The thumbnail loads only for a non-empty URL, with the default icon as
     * placeholder and on error.
     */
    private void showLinkTopic(String name, String desc, String image)
    {
        layoutLinkPreview.setVisibility(View.VISIBLE);
        tvLinkTitle.setText(name);
        tvLinkDescription.setText(desc);
        if (!testEmpty(image))
        {
            GlideApp.with(this).load(image).error(R.drawable.ic_technadopt).placeholder(R.drawable.ic_technadopt).into(ivLinkThumb);
        }
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Shows only the product or material panel. The name and description lines appear only when
     * non-empty, and the image loads only when given, with the default icon shown while loading or
     * on error.
     */
    private void showTechnadoptAttachmentView(String name, String description, String image)
    {
        llAttachmentLayout.setVisibility(View.VISIBLE);
        llAttachmentProductOrMaterialView.setVisibility(View.VISIBLE);
        llAttachmentImageView.setVisibility(View.GONE);
        flAttachmentVideoView.setVisibility(View.GONE);
        llAttachmentFilesView.setVisibility(View.GONE);
        llAttachmentAudioView.setVisibility(View.GONE);
        tvTechnadoptAttachmentDesc.setVisibility(View.GONE);
        if (!testEmpty(name))
        {
            tvTechnadoptAttachmentName.setText(name);
            tvTechnadoptAttachmentName.setVisibility(View.VISIBLE);
        }
        else
        {
            tvTechnadoptAttachmentName.setVisibility(View.GONE);
        }
        if (!testEmpty(description))
        {
            tvTechnadoptAttachmentDesc.setVisibility(View.VISIBLE);
            tvTechnadoptAttachmentDesc.setText(description);
        }
        else
        {
            tvTechnadoptAttachmentDesc.setVisibility(View.GONE);
        }
        if (!testEmpty(image))
        {
            GlideApp.with(this).load(image).error(R.drawable.ic_technadopt).placeholder(R.drawable.ic_technadopt).into(ivTechnadopt);
        }
        toggleViewsEnable(isNetworkConnected);
        if (!isEdit)
        {
            smoothScrollToBottom();
        }

    }

    /**
     * Looks up a preview for the first URL in the body. The preview is hidden first and is looked
     * up only when online, when the body has text, and when there is no attachment, material, link
     * card, document or kept attachment URL.
     */
    private void checkAndShowPreview(String message)
    {
        flLinkPreview.setVisibility(View.GONE);
        linkPreviewUrl = "";
        if (!isNetworkConnected || extraData != null || extraLinkData != null
                || chosenFile != null || (adapterFiles != null && adapterFiles.getItemCount() > 0) || !testEmpty(editAttachmentFileUrl) || testEmpty(message))
        {
            return;
        }
        ArrayList<String> urlList = SearchUrls.matches(message);
        if (urlList.size() > 0)
        {
            String url = urlList.get(0);
            if (url.equals(linkPreviewUrl))
            {
                return;
            }
            getLinkPreview(url);
            linkPreviewUrl = url;
        }
    }

    /**
     * Set to the URL passed to getLinkPreview; checkAndShowPreview resets it to "" at the start of
     * every check.
     */
    private String linkPreviewUrl = "";

    /**
     * Uses the memory cache when it already has the URL. Otherwise, when online, it shows the
     * loading spinner and fetches. The result is dropped if the body has been emptied in the
     * meantime, and shown only when the returned URL is by then in the cache.
     */
    private void getLinkPreview(String url)
    {
        pbPreviewLoading.setVisibility(View.GONE);
        flLinkPreview.setVisibility(View.GONE);
        llLinkPreviewContent.setVisibility(View.INVISIBLE);
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(url))
        {
            LinkMetaDataModel linkMetaDataModel = LinkPreviewManager.sharedInstance().getmLinkPreviewCache().getLinkMetaDataModelFromMemoryCache(url);
            showLinkPreviewViaMetaData(linkMetaDataModel);
            return;
        }
        if (isNetworkConnected)
        {
            flLinkPreview.setVisibility(View.VISIBLE);
            llLinkPreviewContent.setVisibility(View.INVISIBLE);
            pbPreviewLoading.setVisibility(View.VISIBLE);
            LinkPreviewManager.sharedInstance().getLinkPreviewByUrl(url, cachedUrl -> {
                if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etWritePost)))
                {
                    return;
                }
                if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(cachedUrl))
                {
                    LinkMetaDataModel linkMetaDataModel = LinkPreviewManager.sharedInstance().getmLinkPreviewCache().getLinkMetaDataModelFromMemoryCache(cachedUrl);
                    showLinkPreviewViaMetaData(linkMetaDataModel);
                }
            });
        }

    }

    /**
     * Does nothing without metadata or a final URL. Otherwise it shows the title and description
     * and stores the URL as the view's tag. The image appears only for a valid image URL.
     */
    private void showLinkPreviewViaMetaData(LinkMetaDataModel linkMetaDataModel)
    {
        if (linkMetaDataModel == null || CommonObjects.testEmpty(linkMetaDataModel.getFinalUrl()))
        {
            return;
        }
        flLinkPreview.setVisibility(View.VISIBLE);
        llLinkPreviewContent.setVisibility(View.VISIBLE);
        ivLinkPreview.setVisibility(View.GONE);
        pbPreviewLoading.setVisibility(View.GONE);
        tvPreviewTitle.setText(linkMetaDataModel.getTitle());
        tvPreviewDesc.setText(linkMetaDataModel.getDescription());
        flLinkPreview.setTag(linkMetaDataModel.getUrl());
        String imageUrl = linkMetaDataModel.getImageUrl();
        if (!CommonObjects.isValidUrl(imageUrl))
        {
            return;
        }
        ivLinkPreview.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(imageUrl).into(ivLinkPreview);

    }

    /**
     * Handles the formatting buttons. Bold and italic change the typeface of the whole editor.
     * Strike, bullets, numbering, link and text size pass the editor to RichTextMethods and copy
     * the text of the returned field back in.
     */
    @Override
    public void onClick(View view) {
        AppCompatEditText edittext;
        switch (view.getId()) {

            case R.id.ibbold:
                AREditText tv=etWritePost;
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                break;
            case R.id.ibitalic:

                AREditText tvi=etWritePost;
                tvi.setTypeface(tvi.getTypeface(), Typeface.ITALIC);
                break;
            case R.id.ibstrike:
                edittext = RichTextMethods.Companion.getInstance().makeStrike(etWritePost);
                etWritePost.setText(edittext.getText());
                break;
            case R.id.ibbullet:
                edittext = RichTextMethods.Companion.getInstance().makeBullets(etWritePost);
                etWritePost.setText(edittext.getText());
                break;
            case R.id.ibnumbering:
                edittext = RichTextMethods.Companion.getInstance().makeNumbersBullets(etWritePost);
                etWritePost.setText(edittext.getText());
                break;
            case R.id.iblink:
                edittext = RichTextMethods.Companion.getInstance().makeLink(etWritePost);
                etWritePost.setText(edittext.getText());
                break;
            case R.id.ibtextsize:
                edittext = RichTextMethods.Companion.getInstance().makeTextSize(etWritePost);
                etWritePost.setText(edittext.getText());
                break;
            case R.id.ibImage:
                // The picker callback stores the chosen file as a JPEG ChosenImage with its name,
                // path and size.
                ImagePicker selectImage = new ImagePicker(this, null,
                        ca.getResourceString(R.string.dialog_title_social_media_attach_a_photo), (callbackObject, isDocument
                        , fileCaption) -> {
                    File selectFile = callbackObject;
                    chosenImage = new ChosenImage();
                    chosenImage.setOriginalPath(selectFile.getAbsolutePath());
                    chosenImage.setDisplayName(selectFile.getName());
                    chosenImage.setSize(selectFile.length());
                    chosenImage.setMimeType("image/jpeg");


                });

                selectImage.setFreelyCropping(true);
                selectImage.showImagePickerDialog(!(chosenImage == null));
                break;
        }
    }

    private void setUpLanguaget()
    {
    }

    /**
     * Guards the schedule buttons against a second tap within one second.
     */
    private boolean clicked;


    private void smoothScrollToBottom()
    {
    }


    //-------------------------------------------------voice note------------------------------------------------------------

    private void showAudioAttachmentView()
    {
        // Shows only the audio panel and also hides the URL preview. The seekbar's own track and
        // thumb are tinted transparent so that only the visualizer colours show. Playback restarts
        // at zero with the play icon, and the player is rebuilt before revalidation.
        llAttachmentLayout.setVisibility(View.VISIBLE);
        llAttachmentAudioView.setVisibility(View.VISIBLE);
        llAttachmentImageView.setVisibility(View.GONE);
        flAttachmentVideoView.setVisibility(View.GONE);
        llAttachmentFilesView.setVisibility(View.GONE);
        flLinkPreview.setVisibility(View.GONE);
        llAttachmentProductOrMaterialView.setVisibility(View.GONE);
        seekbarV.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.transparent), PorterDuff.Mode.SRC_IN);
        seekbarV.getThumb().setColorFilter(getResources().getColor(android.R.color.transparent), PorterDuff.Mode.SRC_IN);
        int primaryActiveBar = ca.getResourceColorByAttr(R.attr.colorPrimary);
        int primaryInActiveBar = ca.getResourceColorByAttr(R.attr.colorPrimary50);
        seekbarV.setColors(primaryActiveBar, primaryInActiveBar);
        ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_white));
        seekbarV.updatePlayerPercent(0);
        setupAudioPlayer();
        toggleViewsEnable(isNetworkConnected);
        if (!isEdit)
        {
            smoothScrollToBottom();
        }
    }

    /**
     * Prepares a MediaPlayer on the kept URL when editing, or else on chosenFile's local path,
     * releasing any previous player first. prepare() runs synchronously. An IOException shows a
     * toast, hides the attachment and clears chosenFile, returning before any click or seek
     * listener is attached.
     */
    private void setupAudioPlayer()
    {
        final String path;
        if (!testEmpty(editAttachmentFileUrl))
        {
            path = editAttachmentFileUrl;
        }
        else
        {
            path = chosenFile.getOriginalPath();
        }
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        if (path != null)
        {
            try
            {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                mediaPlayer.setVolume(10.0f, 10.0f);
                mediaPlayer.setOnPreparedListener(mp ->
                {
                    seekbarV.setMax(mp.getDuration());
                    tvMediaPlayerDuration.setText(convertSecondsToHMmSs(mp.getDuration() / 1000));
                });
                mediaPlayer.setOnCompletionListener(mp ->
                {
                    ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_white));
                });
            }
            catch (IOException e)
            {
                e.printStackTrace();
                ToastUtils.showToast(getApplicationContext(), "File Corrupted. Please try again.");
                llAttachmentLayout.setVisibility(View.GONE);
                chosenFile = null;
                return;
            }
        }
        ivPlayPauseAudio.setOnClickListener(ivAudioPlayPauseClickListener);
        if (isEdit && !testEmpty(editAttachmentFileUrl))
        {
            byte[] d = editAttachmentFileUrl.getBytes();
            seekbarV.updateVisualizer(d);
        }
        else
        {
            // For a new recording, the visualizer reads the whole local file into memory.
            seekbarV.updateVisualizer(FileUtils.fileToBytes(new File(path)));
        }
        seekbarV.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Toggles playback, with the icon showing the action the next tap will take. update then
     * starts refreshing the position and the time.
     */
    View.OnClickListener ivAudioPlayPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mediaPlayer.isPlaying())
            {
                ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_white));

                mediaPlayer.pause();
            }
            else
            {
                ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_pause_white));

                mediaPlayer.start();
            }
            try
            {
                update(mediaPlayer, tvMediaPlayerDuration, seekbarV, CreatePostActivity.this);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Refreshes the bars and the time on the UI thread, then posts itself again 2 ms later for as
     * long as reading the position does not throw. The percent is position over duration, so 15000
     * ms into 60000 ms gives 0.25. Within the last 100 ms, the time shows the full duration and
     * the bars go back to zero.
     */
    private void update(MediaPlayer mediaPlayer, TextView tvTime, SeekBar seekBar, Context act)
    {
        Runnable updater = () ->
        {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            if (seekbarV.getVisibility() == View.VISIBLE)
            {
                seekbarV.setProgress(mediaPlayer.getCurrentPosition());
                seekbarV.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());

            }
            if ((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) > 100)
            {
                tvTime.setText(convertSecondsToHMmSs(mediaPlayer.getCurrentPosition() / 1000));
            }
            else
            {
                tvTime.setText(convertSecondsToHMmSs(mediaPlayer.getDuration() / 1000));
                seekBar.setProgress(0);
                seekbarV.updatePlayerPercent(0);
                seekbarV.setProgress(0);

            }
            Handler h = new Handler();
            try
            {
                h.postDelayed(() ->
                {
                    try
                    {
                        if (mediaPlayer.getCurrentPosition() > -1)
                        {
                            try
                            {
                                update(mediaPlayer, tvTime, seekBar, act);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }, 2);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        };
        ((Activity) act).runOnUiThread(updater);
    }

    /**
     * Formats seconds as mm:ss, with minutes wrapping at 60: 125 seconds gives s = 5 and m = 2, so
     * "02:05".
     */
    private static String convertSecondsToHMmSs(long seconds)
    {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%02d:%02d", m, s);
    }

    /**
     * A user drag seeks to the progress value taken as milliseconds. Grabbing the bar shows the
     * play icon, and letting go resumes playback.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(SeekBar sb, int increment, boolean fromUser)
        {
            if (fromUser)
            {
                mediaPlayer.seekTo(increment);
                update(mediaPlayer, tvMediaPlayerDuration, sb, CreatePostActivity.this);
                seekbarV.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar sb)
        {
            ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_white));
        }

        @Override
        public void onStopTrackingTouch(SeekBar sb)
        {
            ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_pause_white));
            mediaPlayer.start();
        }
    };

    /**
     * Stops, resets and releases the player. Any exception, such as one from a null player, is
     * only logged.
     */
    public void onStopAudioPlayer()
    {
        try
        {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Pauses playback if it is playing and resets the icon; onPause calls it.
     */
    public void onPauseAudio()
    {
        try
        {
            if (mediaPlayer != null)
            {
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.pause();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        ivPlayPauseAudio.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_white));

    }

    /**
     * Created by setupAudioPlayer, which releases any earlier one first. It is also released by
     * onStopAudioPlayer and in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    //---------------------------------------------------------Schedule post-----------------------------------------------------------------------------------------

    private void showDateTimePicker()
    {
        // Opens the schedule screen with the current schedule, or null when there is none. The
        // picked Date returns through REQ_SCHEDULE_POST_ACTIVITY.
        Intent intent = new Intent(this, SchedulePostActivity.class);
        intent.putExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME, scheduleDateTime);
        startActivityForResult(intent, IdenediEnums.REQ_SCHEDULE_POST_ACTIVITY);
    }

    /**
     * Asks how to handle a schedule that is already in the past. Post now clears the schedule;
     * when editing a stored post it first deletes that post's schedule, whose success clicks Next
     * again, and otherwise it clicks Next directly. Edit schedule reopens the picker.
     */
    private void showScheduledAnnouncementTimePassedDialog()
    {
        ca.showMaterialErrorDialog(
                ca.getResourceString(R.string.dialog_title_post_scheduled_in_past), "",
                ca.getResourceString(R.string.dialog_positive_post_now),
                ca.getResourceString(R.string.dialog_negative_edit_schedule),
                new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        switch (which)
                        {
                            case POSITIVE:
                                scheduleDateTime = null;
                                if (announcementData != null)
                                {
                                    callDeleteScheduledPostApi();
                                }
                                else
                                {
                                    btnPostNext.performClick();
                                }
                                break;
                            case NEGATIVE:
                                showDateTimePicker();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Offers editing or deleting an existing schedule: position 0 reopens the picker and position
     * 1 removes the schedule.
     */
    private void showEditDeleteScheduleOptions()
    {
        ca.showActionDialog(
                new String[]{
                        ca.getResourceString(R.string.bottom_sheet_btn_edit_schedule),
                        ca.getResourceString(R.string.bottom_sheet_btn_delete)
                },
                (dialog, itemView, position, text) ->
                {
                    switch (position)
                    {
                        case 0:
                            showDateTimePicker();
                            break;
                        case 1:
                            resetSchedulePost();
                            break;
                    }
                    dialog.dismiss();
                }
        );
    }

    /**
     * Drops the schedule, hides its row, and relabels and revalidates Next.
     */
    private void resetSchedulePost()
    {
        llScheduledDateTimeCont.setVisibility(View.GONE);
        scheduleDateTime = null;
        setupPostButton();
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * An existing schedule opens the edit or delete options; with none, the picker opens directly.
     */
    @OnClick({R.id.btnSchedulePost, R.id.llScheduledDateTimeCont})
    public void onSchedulePostBtnClicked(View v)
    {
        if (clicked)
        {
            return;
        }
        clicked = true;
        v.postDelayed(() -> clicked = false, 1000);
        if (scheduleDateTime != null)
        {
            showEditDeleteScheduleOptions();
        }
        else
        {
            showDateTimePicker();
        }
    }

    /**
     * Smoothly scrolls so the view's top sits at the top of the scroll view, using the offset
     * summed up through its parents.
     */
    private void scrollToView(final NestedScrollView scrollViewParent, final View view)
    {
        // Get deep child offset.
        final android.graphics.Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Used to get deep child offset.
     * <p/>
     * 1. We need to scroll to child in scrollview, but the child may not the direct child to scrollview.
     * 2. So to get correct child position to scroll, we need to iterate through all of its parent views till the main parent.
     *
     * @param mainParent        Main Top parent.
     * @param parent            Parent.
     * @param child             Child.
     * @param accumulatedOffset Accumulated Offset.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset)
    {
        final ViewGroup parentGroup = (ViewGroup) parent;
        // For a field at top 40 inside a container at top 120, held in the scroll view's child at
        // top 0, the sum is 40 + 120 + 0 = 160. Every parent must be a ViewGroup and the view must
        // lie inside mainParent, or the cast fails when the climb passes the root.
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent))
        {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }


    // This will fetch all groups objects which can allow post.
    private void fetchPostToSubGroups()
    {
        showProgress();
        MutableLiveData<ArrayList<Member>> reference = new MutableLiveData<>();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(groupObject.Idenedi, "UserType", true,
                false, reference, (code, reason, rawObject) -> hideProgress());
        reference.observe(this, members -> {
            adapter.loadSubGroups(members);
        });
    }

    /**
     * Creates, updates or schedules a group or public post. It is re-entered from several
     * observers: after new tags get ids, after uploads return URLs, and through Next after a
     * schedule is deleted. Each pass starts with the placeholder-tag check.
     */
    private void callCreatePostApi()
    {
        if (checkAndCallCreateNewTagsApi())
        {
            return;
        }
        showProgress();
        if (attachedFilesUrls == null)
        {
            attachedFilesUrls = new ArrayList<>();
        }
        // Adds the kept attachment URL from the edited post only once, so repeated passes do not
        // duplicate it.
        if (isEdit && !testEmpty(editAttachmentFileUrl) && !attachedFilesUrls.contains(editAttachmentFileUrl))
        {
            attachedFilesUrls.add(editAttachmentFileUrl);
        }
        boolean isFeed;
        String postTarget;
        // A public choice posts to the parent group with the feed flag; any other choice posts to
        // the selected id.
        if (selectedGroupId.equalsIgnoreCase("public"))
        {
            postTarget = groupObject.Idenedi;
            isFeed = true;
        }
        else
        {
            isFeed = false;
            postTarget = selectedGroupId;
        }
        ArrayList<String> selectedTagsIds = new ArrayList<>();
        if (selectedTags != null && selectedTags.size() > 0)
        {
            for (AnnouncementTag tag : selectedTags)
            {
                selectedTagsIds.add(tag.getInstanceId());
            }
        }
        if (scheduleDateTime != null && scheduleDateTime.before(Calendar.getInstance().getTime()))
        {
            showScheduledAnnouncementTimePassedDialog();
            return;
        }

        // An edit that still holds its announcement and has no schedule first goes through the
        // delete-or-draft call. Its success clears announcementData and clicks Next, so the
        // following pass reaches the create call.
        if (isEdit && announcementData != null
                && scheduleDateTime == null)
        {
            callDeleteScheduledPostApi();
            return;
        }
        String htmlBody = etWritePost.getHtml();

        MutableLiveData<AnnouncementData> reference = new MutableLiveData<>();
        GroupsManager.getInstance().createPostOrScheduleApi(postTarget, htmlBody, feedStream,
                isFeed, !switchCommenting.isChecked(),
                selectedTagsIds, attachedFilesUrls,
                extraData, extraLinkData, scheduleDateTime, isEdit,
                (announcementData == null) ? null : announcementData.getInstanceId(), selectedLanguage, null, isBlog, reference, (code, reason, rawObject) -> {
                    hideProgress();
                    if (reason != null)
                    {
                        showError(reason);
                    }
                });
        reference.observe(this, response ->
        {
            if (response != null)
            {
                // Moves the local copies of uploaded files to the returned attachment paths: the
                // single file goes to the first attachment, or the i-th local document to the i-th
                // attachment. The list order must therefore match the upload order.
                if (response.getAttachedFiles() != null && response.getAttachedFiles().size() > 0)
                {
                    if (chosenFile != null)
                    {
                        Attachment attachment = response.getAttachedFiles().get(0);
                        CommonObjects.moveFile(new File(chosenFile.getOriginalPath()), attachment.getFileStreamPath());
                    }
                    else if (adapterFiles != null && adapterFiles.getItemCount() > 0)
                    {
                        for (int i = 0; i < adapterFiles.getArrayList().size(); i++)
                        {
                            ChosenFile file = adapterFiles.getArrayList().get(i);
                            if (!file.isOnlineFile())
                            {
                                CommonObjects.moveFile(new File(file.getOriginalPath()), response.getAttachedFiles().get(i).getFileStreamPath());
                            }
                        }
                    }
                }
            }
            Intent returnIntent = new Intent();
            // Scheduled and edited posts return OK with no data, while a new post returns the
            // created announcement.
            if (scheduleDateTime != null || isEdit)
            {
                setResult(Activity.RESULT_OK);
            }
            else
            {
                returnIntent.putExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA, response);
                setResult(Activity.RESULT_OK, returnIntent);
            }
            final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(10);
            // When this screen is the only activity in its task, MainTabsActivity is started as a
            // fresh task; otherwise the screen finishes.
            if ((runningTaskInfoList.get(0).numActivities == 1) &&
                    (runningTaskInfoList.get(0).topActivity.getClassName().equals(this.getClass().getName())))
            {
                Intent mainIntent = new Intent(getApplicationContext(), MainTabsActivity.class);
                mainIntent = Intent.makeRestartActivityTask(mainIntent.getComponent());
                startActivity(mainIntent);
            }
            else
            {
                finish();
            }
        });
    }

    /**
     * Uploads the pending single file, or the whole document list when there is none, and
     * continues with callCreatePostApi once URLs arrive. A null or empty result goes no further.
     */
    private void uploadLoadFilesAndPostFileMessage()
    {
        ArrayList<ChosenFile> filesToUpload = new ArrayList<>();
        if (chosenFile != null)
        {
            filesToUpload.add(chosenFile);
        }
        else
        {
            filesToUpload = adapterFiles.getArrayList();
        }
        MutableLiveData<ArrayList<String>> reference = new MutableLiveData<>();
        showProgress();
        GroupsManager.getInstance().uploadFiles(filesToUpload, reference, (code, reason, rawObject) -> {
            hideProgress();
            if (reason != null)
            {
                ca.showError(reason);
            }
        });
        reference.observe(this, attachedFilesUrls ->
        {
            if (attachedFilesUrls != null && attachedFilesUrls.size() > 0)
            {
                this.attachedFilesUrls = attachedFilesUrls;
                callCreatePostApi();
            }
        });

    }

    /**
     * Returns true when new tags must be created first; the post then continues from the observer.
     * Returns false after rebuilding selectedTags from the existing tag chips, or when there are
     * no chips, in which case selectedTags is left as it was.
     */
    private boolean checkAndCallCreateNewTagsApi()
    {
        List<Chip> chips = mNachoTextViewWithTags.getAllChips();
        if (chips.size() > 0)
        {
            ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> addTagsList = new ArrayList<>();
            for (Chip chip : chips)
            {
                if (chip.getData() instanceof AnnouncementTag && ((AnnouncementTag) chip.getData()).getInstanceId().equals("addTag"))
                {
                    addTagsList.add(new PostAnnouncementTagsNetworkRequest.PostTagData(((AnnouncementTag) chip.getData()).getName()));
                }
            }
            if (addTagsList.size() > 0)
            {
                showProgress();
                MutableLiveData<DefaultStringArrayResponseBean> reference = new MutableLiveData<>();
                GroupsManager.getInstance().postGroupAnnouncementTags(groupObject.Idenedi, addTagsList, reference, (code, reason, rawObject) -> {
                    hideProgress();
                    if (reason != null)
                    {
                        ca.showError(reason);
                    }
                });
                reference.observe(this, instanceList -> {
                    if (instanceList != null)
                    {
                        // Matches returned ids to placeholder chips by order. With chips [A, new
                        // X, B, new Y] the placeholder indexes are [1, 3], so ids [i1, i2] give X
                        // the id i1 and Y the id i2. No placeholder chip then remains, so the
                        // following callCreatePostApi pass skips this step.
                        ArrayList<Integer> oldChipIndexList = new ArrayList<>();
                        List<Chip> chipList = mNachoTextViewWithTags.getAllChips();
                        for (int i = 0; i < chipList.size(); i++)
                        {
                            Chip chip = chipList.get(i);
                            if (chip.getData() instanceof AnnouncementTag
                                    && ((AnnouncementTag) chip.getData()).getInstanceId().equals("addTag"))
                            {
                                oldChipIndexList.add(i);
                            }
                        }
                        ArrayList<String> returnInstanceIdsList = instanceList.getStrArray();
                        for (int i = 0; i < returnInstanceIdsList.size(); i++)
                        {
                            String returnInstanceId = returnInstanceIdsList.get(i);
                            Chip newchip = chipList.get(oldChipIndexList.get(i));
                            if (newchip.getData() instanceof AnnouncementTag)
                            {
                                ((AnnouncementTag) newchip.getData()).setInstanceId(returnInstanceId);
                                chipList.set(oldChipIndexList.get(i), newchip);
                            }
                        }
                        mNachoTextViewWithTags.invalidateChips();
                        selectedTags = new ArrayList<>();
                        for (Chip chip : chipList)
                        {
                            if (chip.getData() instanceof AnnouncementTag)
                            {
                                selectedTags.add(((AnnouncementTag) chip.getData()));
                            }
                        }
                        callCreatePostApi();
                    }
                });

                return true;
            }
            selectedTags = new ArrayList<>();
            for (Chip chip : mNachoTextViewWithTags.getAllChips())
            {
                if (chip.getData() instanceof AnnouncementTag && !((AnnouncementTag) chip.getData()).getInstanceId().equals("addTag"))
                {
                    selectedTags.add(((AnnouncementTag) chip.getData()));
                }
            }
        }
        return false;
    }

    /**
     * Puts the edited post back on its original schedule, converted from ISO-8601 UTC to local
     * time, and finishes with OK on success.
     */
    private void callResumeDraftScheduledPost()
    {
        showProgress();
        Date scheduleDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(announcementData.getSchecdualedOn()));
        GroupsManager.getInstance().putScheduledPost(getFinalGroupId(announcementData),
                announcementData.getInstanceId(), scheduleDate, (code, reason, rawObject) -> {
                    hideProgress();
                    if (reason != null)
                    {
                        showError(reason);
                    }
                    else
                    {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Deletes or drafts the edited post's schedule. On success announcementData is cleared and
     * Next is clicked, so the post is sent again without a schedule.
     */
    private void callDeleteScheduledPostApi()
    {
        showProgress();
        GroupsManager.getInstance().deleteOrDraftScheduledPost(getFinalGroupId(announcementData),
                announcementData.getInstanceId(), false, (code, reason, rawObject) -> {
                    hideProgress();
                    if (reason != null)
                    {
                        showError(reason);
                    }
                    else
                    {
                        announcementData = null;
                        btnPostNext.performClick();
                    }
                });
    }

    /**
     * Builds the API group id: the group id alone, or the group id and sub group id joined by "_",
     * so "g1" and "s2" give "g1_s2".
     */
    private String getFinalGroupId(AnnouncementData announcementData)
    {
        String finalGroupId = groupObject.Idenedi;
        return (testEmpty(announcementData.getSubGroupId())) ? finalGroupId
                : finalGroupId + "_" + announcementData.getSubGroupId();
    }

    /**
     * Dispatches results by request code. The crop code 8495 restores the app locale whatever the
     * result, the rich editor's image requests go to the toolbar, and every other code is handled
     * only for OK or cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8495){
            LocaleManager.setLocale(this);
        }
        if (requestCode == ARE_Style_Image.REQUEST_CODE)
        {

            areToolbar.onActivityResult(requestCode, resultCode, data);

        }
        if (requestCode == 100)
        {

            areToolbar.onActivityResult(requestCode, resultCode, data);

        }

        if (resultCode == RESULT_OK)
        {
            if (requestCode == IdenediEnums.REQ_SCHEDULE_POST_ACTIVITY)
            {
                if (data != null)
                {
                    // The schedule comes back as a serialized Date and is shown as "<date> on
                    // <time>".
                    scheduleDateTime = (Date) data.getSerializableExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME);
                    String formattedTime = CommonObjects.formatDate(9, scheduleDateTime);
                    String formattedDate = CommonObjects.formatDate(5, scheduleDateTime);
                    llScheduledDateTimeCont.setVisibility(View.VISIBLE);
                    tvSchedulePostDateTime.setText(String.format("%s on %s", formattedDate, formattedTime));
                    setupPostButton();
                    smoothScrollToBottom();
                }
            }
            if (requestCode == 124)
            {
                // Only a result flagged as posted from the settings screen closes this screen,
                // passing on the new announcement when one is present.
                if (data != null && data.getBooleanExtra(IdenediEnums.KEY_POST_DONE_FROM_SOCIAL_MEDIA_MESSAGE_SCREEN, false))
                {
                    if (data.hasExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA))
                    {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA, (AnnouncementData) data.getParcelableExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA));
                        setResult(Activity.RESULT_OK, returnIntent);
                    }
                    else
                    {
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }
            if (requestCode == 4222)
            {
                // If the camera picker is null, it is rebuilt with the saved path before the
                // result is submitted.
                if (cameraPicker == null)
                {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            } else if (requestCode == 7555)
            {
                FilePicker picker = getFilePicker();
                picker.submit(data);
            } else if (requestCode == 1161)
            {
                if (data != null)
                {
                    // The voice note arrives as a wav file and replaces any kept attachment URL.
                    File file = (File) data.getSerializableExtra("file");
                    chosenFile = new ChosenFile();
                    chosenFile.setMimeType("audio/wav");
                    chosenFile.setOriginalPath(file.getAbsolutePath());
                    chosenFile.setDisplayName(file.getName());
                    editAttachmentFileUrl = "";
                    showAudioAttachmentView();
                }
            }
            else if (requestCode == 8495 && data != null)
            {
                // The cropped file replaces the original path, and any document list is dropped.
                Uri uri = UCrop.getOutput(data);
                chosenFile.setOriginalPath(uri.getPath());
                adapterFiles = null;
                showImageAttachmentView();

            }
            // A picked material is parsed like extractTechnadoptFileAttachment but also takes
            // DefaultThumbnail as its image. The raw JSON is stored as the material extra that is
            // sent with the post.
            if (requestCode == IdenediEnums.REQ_PICK_PRODUCT_TO_CREATE_A_ACTIVITY && data != null && data.hasExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_DATA))
            {
                String jsonData = data.getStringExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_DATA);
                JsonObject dataObject = new Gson().fromJson(jsonData, JsonObject.class);
                String fileSize = "";
                String name = "";
                if (dataObject.has("FileSize"))
                {
                    fileSize = dataObject.get("FileSize").getAsString();
                }
                if (dataObject.has("Name"))
                {
                    name = dataObject.get("Name").getAsString();
                }
                else if (dataObject.has("VideoTitle"))
                {
                    name = dataObject.get("VideoTitle").getAsString();
                }
                else if (dataObject.has("Title") && dataObject.has("Url"))
                {
                    name = dataObject.get("Title").getAsString();
                    fileSize = dataObject.get("Url").getAsString();
                }
                else if (dataObject.has("Title") && dataObject.has("WebinarId"))
                {
                    name = dataObject.get("Title").getAsString();
                    fileSize = Html.fromHtml(dataObject.get("Description").getAsString(), 1).toString();
                }
                String image = "";
                if (dataObject.has("DefaultThumbnail"))
                {
                    image = dataObject.get("DefaultThumbnail").getAsString();
                }
                extraData = new AnnouncementData.ExtraData();
                extraData.setType(IdenediEnums.TYPE_TECHNADOPT_MATERIAL);
                extraData.setData(jsonData);
                showTechnadoptAttachmentView(name, fileSize, image);
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            // A cancelled crop drops the pending image.
            if (requestCode == 8495)
            {
                chosenFile = null;
            }
            if (requestCode == 124 && data != null)
            {
                data.getBooleanExtra(IdenediEnums.KEY_SHOW_DATE_TIME_PICKER, false);
            }

        }
    }

    @Override
    public void onPause()
    {
        // Pauses any playing audio when the screen leaves the foreground.
        super.onPause();
        onPauseAudio();
    }

    @Override
    public void onDestroy()
    {
        // Releases the player only when one was created.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * When editing a scheduled post, either resumes the schedule or asks to post now if its time has passed;
     * otherwise asks before discarding unsaved changes.
     */
    @Override
    public void onBackPressedSupport()
    {
        if (isEdit)
        {
            // Without a stored schedule time, the normal back action runs. The resume call
            // finishes only on success, so the screen stays open if it fails.
            if (announcementData == null || testEmpty(announcementData.getSchecdualedOn()))
            {
                super.onBackPressedSupport();
                return;
            }
            Date scheduleDateTime = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(announcementData.getSchecdualedOn()));
            if (scheduleDateTime != null)
            {
                if (scheduleDateTime.before(Calendar.getInstance().getTime()))
                {
                    showScheduledAnnouncementTimePassedDialog();
                }
                else
                {
                    callResumeDraftScheduledPost();
                }
            }
            else
            {
                super.onBackPressedSupport();
            }
            return;
        }
        // Counts body text, a pending file, documents, a material or a link as unsaved content.
        // The discard button finishes the screen, and cancel only closes the dialog.
        boolean callDiscardChangesDialog = false;
        if (!testEmpty(CommonObjects.getEditTextValue(etWritePost))
                || chosenFile != null || (adapterFiles != null && adapterFiles.getItemCount() > 0)
                || extraData != null || extraLinkData != null)
        {
            callDiscardChangesDialog = true;
        }
        if (callDiscardChangesDialog)
        {
            ca.showMaterialErrorDialog("",
                    ca.getResourceString(R.string.dialog_message_you_will_lose_your_changes),
                    ca.getResourceString(R.string.dialog_btn_negative_cancel),
                    ca.getResourceString(R.string.dialog_negative_discard),
                    (dialog, which) ->
                    {
                        if (which == DialogAction.NEGATIVE)
                        {
                            finish();
                        }
                        dialog.dismiss();
                    });
        }
        else
        {
            super.onBackPressedSupport();
        }
    }

    /**
     * On a touch outside the focused text field, focus is cleared, and 100 ms later the keyboard
     * is handled. If the body has focus again, the keyboard is shown again; otherwise the rich
     * toolbar and the keyboard are hidden. The event is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {

        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (v instanceof EditText)
            {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (etWritePost.hasFocus())
                        {
                            imm.hideSoftInputFromWindow(etWritePost.getWindowToken(), 0);
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                        else
                        {
                            cvRichToolBar.setVisibility(View.GONE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }, 100);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setupKeyboardHideListener_(View view)
    {
        if (!(view instanceof EditText))
        {
            view.setOnTouchListener((v, event) -> {
                llParent.requestFocus();
                ca.hideKeyboard(CreatePostActivity.this);
                return false;
            });
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupKeyboardHideListener_(innerView);
            }
        }
    }

    private void addkeyBoardlistener()
    {
        setupKeyboardHideListener_(llParent);

        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    if (isOpen)
                    {
                        cvRichToolBar.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        llParent.requestFocus();

                    }
                }
            }, 0);
        });
    }

    /**
     * Builds a product share link with the user id, the product id and the URL-encoded product
     * name as query values, then asks FireBaseManager for a short link. On success it stores the
     * short URL with the product's title, description and image as link extra JSON, in the shape
     * extractLinkData reads, and shows the link card. On failure a toast appears.
     */
    private void createDynamicLink(TechnadoptTopicModel technadoptTopicModel)
    {
        String shareLink = ProductsManager.getInstance().getFlavorWebAppFormattedUrlForProducts(technadoptTopicModel.getTopicId(), false);
        String productLink = shareLink
                + "?referuseridenedi=" + UserConfig.getInstance().getIdentity()
                + "&productid=" + technadoptTopicModel.getTopicId()
                + "&productname=";
        String topicName = null;
        try
        {
            // If encoding fails, the name part of the link is left empty.
            topicName = URLEncoder.encode(technadoptTopicModel.getTopicName(), "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            topicName = "";
        }
        productLink += topicName;
        showProgress();
        DynamicLink.SocialMetaTagParameters metaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(technadoptTopicModel.getTopicName())
                .setDescription(technadoptTopicModel.getTopicDescription())
                .setImageUrl(Uri.parse(technadoptTopicModel.getImageUrl()))
                .build();
        FireBaseManager.getInstance().generateDynamicShortLinkBySource(productLink, metaTagParameters,
                FireBaseManager.DynamicLinkSource.PRODUCT, FireBaseManager.DynamicLinkMedium.OTHER, new FireBaseManager.DynamicLinkGenerationListener()
                {
                    @Override
                    public void onShortLinkSuccess(String url)
                    {
                        hideProgress();
                        extraLinkData = new AnnouncementData.ExtraData();
                        extraLinkData.setType(IdenediEnums.TYPE_LINK_MATERIAL);
                        JsonObject dateObject = new JsonObject();
                        dateObject.addProperty("URL", url);
                        JsonObject metaData = new JsonObject();
                        metaData.addProperty("Title", technadoptTopicModel.getTopicName());
                        metaData.addProperty("Description", technadoptTopicModel.getTopicDescription());
                        metaData.addProperty("Image", technadoptTopicModel.getImageUrl());
                        dateObject.add("Metadata", metaData);
                        extraLinkData.setData(dateObject.toString());
                        showLinkTopic(technadoptTopicModel.getTopicName(), technadoptTopicModel.getTopicDescription(),
                                technadoptTopicModel.getImageUrl());
                    }

                    @Override
                    public void onFailed()
                    {
                        hideProgress();
                        ToastUtils.showToast(CreatePostActivity.this, "Error occurred while creating URL. ");
                    }
                }
        );
    }
}
