/*
 * Reads the post, the group, the existing announcement and any earlier share metadata from the
 * Intent, then fills the fields. On Post it copies the fields into the metadata and runs a chain
 * of network steps. Each step is a GroupsManager call that reports failure through a callback,
 * which hides progress and shows the reason, and reports success through a MutableLiveData that
 * this activity observes. Each success observer starts the next step, and a step with nothing to
 * do passes straight on. The finished post goes back to the caller in the result Intent.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;

/**
 * The last step of writing a post or a blog: how it shows when shared (title, description, photo)
 * and the message for each social network. Post creates the new tags, uploads the post's files and
 * the photo, then sends the post (or its schedule) and returns RESULT_OK.
 */
public class SocialMediaSettingsActivity extends BaseActivity {

    /**
     * Request code for the image picker started from the photo button; onActivityResult ignores
     * results with any other code.
     */
    private static final int REQUEST_PHOTO = 301;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.llBtnExpandCollapseSection1)
    LinearLayout llBtnExpandCollapseSection1;
    @BindView(R.id.ivExpandCollapseSection1)
    ImageView ivExpandCollapseSection1;
    @BindView(R.id.llSectionMetaData)
    LinearLayout llSectionMetaData;
    @BindView(R.id.tilTitle)
    TextInputLayout tilTitle;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.tilDesc)
    TextInputLayout tilDesc;
    @BindView(R.id.etDesc)
    TextInputEditText etDesc;
    @BindView(R.id.btnAttachAPhoto)
    TextView btnAttachAPhoto;
    @BindView(R.id.llAttachmentCont)
    LinearLayout llAttachmentCont;
    @BindView(R.id.ivAttachedImage)
    ImageView ivAttachedImage;
    @BindView(R.id.pbimage)
    ProgressBar pbimage;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.llBtnExpandCollapseSection2)
    LinearLayout llBtnExpandCollapseSection2;
    @BindView(R.id.ivExpandCollapseSection2)
    ImageView ivExpandCollapseSection2;
    @BindView(R.id.llSectionChannels)
    LinearLayout llSectionChannels;
    @BindView(R.id.tilTwitter)
    TextInputLayout tilTwitter;
    @BindView(R.id.etTwitter)
    TextInputEditText etTwitter;
    @BindView(R.id.etLinkedIn)
    TextInputEditText etLinkedIn;
    @BindView(R.id.etFacebook)
    TextInputEditText etFacebook;
    @BindView(R.id.etInsta)
    TextInputEditText etInsta;
    @BindView(R.id.etOthers)
    TextInputEditText etOthers;
    @BindView(R.id.btnPost)
    Button btnPost;

    private PostAnnouncementData postData;
    private AnnouncementData announcementData;
    private Member groupObject;
    private String language;
    private boolean isEditMetadata;
    private boolean isBlog;
    /**
     * Never null after onCreate: a missing extra is replaced by an empty object, so the fields and
     * post() can read and write it without checks.
     */
    private AnnouncementData.SocialMetaData socialMetaData;
    /**
     * The picked photo waiting to be uploaded; it is null when none was picked or it has already
     * been uploaded.
     */
    private ChosenFile photo;

    @Override
    public int layoutId() {
        return R.layout.activity_post_social_media_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This is a precondition: post() and the steps after it read postData and groupObject
        // without null checks.
        postData = intent.getParcelableExtra(IdenediEnums.KEY_EXTRA_POST_ANNOUNCEMENT_DATA);
        announcementData = intent.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA);
        socialMetaData = intent.getParcelableExtra(IdenediEnums.KEY_EXTRA_SOCIAL_META_DATA_OBJECT);
        groupObject = intent.getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        language = intent.getStringExtra("postSelectedLang");
        isEditMetadata = intent.getBooleanExtra("iseditMetadata", false);
        // This is a blog only when the screen name extra equals KEY_BLOG; a missing extra gives
        // false.
        isBlog = IdenediEnums.KEY_BLOG.equals(intent.getStringExtra(IdenediEnums.KEY_SCREEN_NAME));
        if (socialMetaData == null) socialMetaData = new AnnouncementData.SocialMetaData();
        tvToolbarTitle.setText(R.string.title_post_social_media_settings);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        etTitle.setText(socialMetaData.getTitle());
        etDesc.setText(socialMetaData.getDescription());
        // These keys must match the ones post() writes; a missing key shows an empty field.
        HashMap messages = socialMetaData.getShareMessages();
        if (messages != null) {
            etTwitter.setText(text(messages.get("twitter")));
            etLinkedIn.setText(text(messages.get("linkedin")));
            etFacebook.setText(text(messages.get("facebook")));
            etInsta.setText(text(messages.get("instagram")));
            etOthers.setText(text(messages.get("others")));
        }
        // The photo row starts visible only when the metadata already has an image URL, and its
        // spinner starts hidden.
        llAttachmentCont.setVisibility(CommonObjects.testEmpty(socialMetaData.getImageUrl()) ? View.GONE : View.VISIBLE);
        pbimage.setVisibility(View.GONE);
        btnPost.setOnClickListener(v -> post());
    }

    /**
     * Expands or collapses one of the two sections, or opens the system content picker for any
     * image type.
     */
    void onClickListener(View view) {
        int id = view.getId();
        if (id == R.id.llBtnExpandCollapseSection1) {
            toggle(llSectionMetaData, ivExpandCollapseSection1);
        } else if (id == R.id.llBtnExpandCollapseSection2) {
            toggle(llSectionChannels, ivExpandCollapseSection2);
        } else if (id == R.id.btnAttachAPhoto || id == R.id.llAttachmentCont) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
        }
    }

    void onTextChanged(CharSequence text) {
        tilTitle.setError(null);
        tilTwitter.setError(null);
    }

    private static void toggle(View section, ImageView arrow) {
        // Anything not VISIBLE, whether GONE or INVISIBLE, opens. The arrow turns 180 degrees when
        // open and back to 0 when closed.
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180 : 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request that carries a content URI goes on. Cancels and
        // other requests leave the current photo as it is.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        // The content is copied to a file in the cache so the upload has a real path to read. On
        // failure an alert is shown and any earlier photo stays.
        File file = copyToCache(data.getData());
        if (file == null) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.error_message_failed_to_attachment_image),
                    ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        }
        photo = new ChosenFile();
        photo.setOriginalPath(file.getAbsolutePath());
        photo.setDisplayName(file.getName());
        // The photo is labelled as JPEG whatever format was picked, matching the .jpg name the
        // copy gets.
        photo.setMimeType("image/jpeg");
        llAttachmentCont.setVisibility(View.VISIBLE);
        ivAttachedImage.setImageURI(Uri.fromFile(file));
        tvFileName.setText(file.getName());
        tvFileSize.setText(android.text.format.Formatter.formatShortFileSize(this, file.length()));
    }

    private File copyToCache(Uri uri) {
        // The current time in milliseconds makes each copy's name distinct, so an earlier pick is
        // not overwritten.
        File file = new File(getCacheDir(), "social_photo_" + System.currentTimeMillis() + ".jpg");
        // Both streams close when the block ends, including after return null or an exception.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** New tags first; then the post's files; then the photo; then the post. */
    private void post() {
        // Field values are trimmed, and an empty field becomes an empty string, so every share key
        // is always written even when blank.
        socialMetaData.setTitle(value(etTitle));
        socialMetaData.setDescription(value(etDesc));
        HashMap<String, String> messages = new HashMap<>();
        messages.put("twitter", value(etTwitter));
        messages.put("linkedin", value(etLinkedIn));
        messages.put("facebook", value(etFacebook));
        messages.put("instagram", value(etInsta));
        messages.put("others", value(etOthers));
        socialMetaData.setShareMessages(messages);
        if (postData.getNewTagsToBeAdded() != null && !postData.getNewTagsToBeAdded().isEmpty()) {
            showProgress();
            MutableLiveData<DefaultStringArrayResponseBean> reference = new MutableLiveData<>();
            // LiveData delivers to these observers only while this activity is at least started. A
            // result that arrives in the background is delivered when the activity comes back.
            GroupsManager.getInstance().postGroupAnnouncementTags(groupObject.Idenedi, postData.getNewTagsToBeAdded(), reference, (code, reason, rawObject) -> {
                hideProgress();
                if (reason != null) showError(reason);
            });
            reference.observe(this, created -> {
                if (created == null) return;
                // The created ids join the chosen ones and the new-tag list is emptied, so tapping
                // Post again after a later failure does not create the same tags twice.
                postData.getSelectedTagsIds().addAll(created.getStrArray());
                postData.getNewTagsToBeAdded().clear();
                uploadFiles();
            });
        } else {
            uploadFiles();
        }
    }

    private void uploadFiles() {
        // A null file list counts as empty. With no files, the chain skips straight to the photo
        // with a fresh empty URL list.
        ArrayList<ChosenFile> files = postData.getFilesToUpload() == null ? new ArrayList<>() : postData.getFilesToUpload();
        if (files.isEmpty()) {
            uploadPhoto(new ArrayList<>());
            return;
        }
        showProgress();
        MutableLiveData<ArrayList<String>> reference = new MutableLiveData<>();
        GroupsManager.getInstance().uploadFiles(files, reference, (code, reason, rawObject) -> {
            hideProgress();
            if (reason != null) showError(reason);
        });
        reference.observe(this, urls -> {
            // Only a non-empty list of URLs continues to the photo step.
            if (urls != null && !urls.isEmpty()) uploadPhoto(urls);
        });
    }

    private void uploadPhoto(ArrayList<String> fileUrls) {
        if (photo == null) {
            createPost(fileUrls);
            return;
        }
        showProgress();
        ArrayList<ChosenFile> photos = new ArrayList<>();
        photos.add(photo);
        MutableLiveData<ArrayList<String>> reference = new MutableLiveData<>();
        GroupsManager.getInstance().uploadFiles(photos, reference, (code, reason, rawObject) -> {
            hideProgress();
            if (reason != null) showError(reason);
        });
        reference.observe(this, urls -> {
            // The first returned URL becomes the share image. photo is then cleared, so a repeated
            // Post keeps that URL without uploading again.
            if (urls == null || urls.isEmpty()) return;
            socialMetaData.setImageUrl(urls.get(0));
            photo = null;
            createPost(fileUrls);
        });
    }

    private void createPost(ArrayList<String> fileUrls) {
        // When editing, the existing attachment's URL is appended to the URLs just uploaded; this
        // changes the list that was passed in.
        if (postData.isEdit() && !CommonObjects.testEmpty(postData.getEditAttachmentFileUrl())) fileUrls.add(postData.getEditAttachmentFileUrl());
        showProgress();
        MutableLiveData<AnnouncementData> reference = new MutableLiveData<>();
        // The request counts as an edit when the post is edited or only its metadata is. The
        // announcement's instance id is sent only when an announcement was passed in, else null.
        GroupsManager.getInstance().createPostOrScheduleApi(groupObject.Idenedi, postData.getPostMessage(), postData.getStream(),
                postData.isPublic(), postData.isCommentingBlocked(), postData.getSelectedTagsIds(), fileUrls,
                postData.getExtraData(), postData.getExtraLinkData(), postData.getScheduleDateTime(), postData.isEdit() || isEditMetadata,
                announcementData == null ? null : announcementData.getInstanceId(), language, socialMetaData, isBlog, reference, (code, reason, rawObject) -> {
                    hideProgress();
                    if (reason != null) showError(reason);
                });
        reference.observe(this, created -> {
            Intent result = new Intent();
            // RESULT_OK is set even when the returned announcement is null; only the extra is left
            // out then.
            if (created != null) result.putExtra(IdenediEnums.KEY_NEW_ANNOUNCEMENT_DATA, created);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
    }

    /**
     * Returns trimmed text, or an empty string when the field has no Editable.
     */
    private static String value(TextInputEditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Turns map values from the share messages into text; null becomes empty.
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
