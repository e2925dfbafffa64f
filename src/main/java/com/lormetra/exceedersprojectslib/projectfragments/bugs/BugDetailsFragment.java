/*
 * Shows one bug, roadblock or risk and lets the user edit its description and tags. onCreate reads
 * the arguments packed by newInstance. onCreateView builds the ViewHolder, embeds attachment,
 * comment and additional-info child fragments, binds the bug through UpdateViewAccordingly and
 * wires the click handlers. Edits come from the inline editor, dialogs or bottom sheets, and their
 * results arrive on mHandler. A new description is sent with
 * UpdateProjectDescriptionValueFromInnerScreen and a reload request calls GetBugDetails; both
 * rebind the views on success. Edit actions are gated by ProjectsShared project-access checks.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectAddLabelsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDescriptionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ResponseBugsDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also acts as the attachments adapter's callback, so taps on attachment rows are routed into
 * AttachmentAction.
 */
public class BugDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {

    /**
     * Created in onCreateView; every view-binding method and click handler reads its widgets, so
     * none of them may run before onCreateView.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * Host activity captured in onCreateView; it is used as the Context for permissions, Retrofit,
     * strings and drawables, and stays null if the fragment had no activity then.
     */
    Activity bContext;
    Retrofit retrofit = null;
    /**
     * Assigned inside the ViewHolder constructor rather than here, so the keyboard-hiding click
     * handlers rely on the holder having been built first.
     */
    InputMethodManager imm = null;

    /**
     * Selection context from the arguments, giving the project for permission checks and the
     * selection type that picks the ID prefix; GetBugDetails derives it from the bug if it is
     * still null.
     */
    EntityBugCreateDAO entitySelection;
    /**
     * The bug being shown; GetBugDetails replaces it with the server copy and a successful
     * description update changes its description in place.
     */
    BugDAO mBug;

    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO mFile, String action) {
        // Passes the row's file key, id and name along with the adapter's action string, so the
        // attachment screen opens on that specific file.
        AttachmentAction(action, mFile.getFileUniqueKey(), mFile.getFileId(), mFile.getFileName());
    }

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    // Storage Permissions variables
    private String[] PERMISSIONS_STORAGE = {};

    /**
     * Opens the attachment screen for this bug, but only after the image-read permission is
     * granted; otherwise it asks for permission and returns, and this call does not resume after
     * the user answers, so the action has to be triggered again.
     */
    private void AttachmentAction(String action, String mImageUniqueID, int imgId, String imgName) {
        int permission2 = ActivityCompat.checkSelfPermission(bContext, READ_EXTERNAL_STORAGE);
        // From API 33 (TIRAMISU) the check switches from READ_EXTERNAL_STORAGE to
        // READ_MEDIA_IMAGES, matching the array built in onCreate; only this read result decides
        // whether to proceed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission2 = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }
        int permission3 = ActivityCompat.checkSelfPermission(bContext, WRITE_EXTERNAL_STORAGE);
        if (permission2 != PackageManager.PERMISSION_GRANTED) {
            // If storage permission is not given then request for External Storage Permission
            ActivityCompat.requestPermissions(bContext, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return;
        }
        // When permission already granted, open the attachments screen
        Intent intent = new Intent(bContext, AttachementsActivity.class);
        Bundle bundle = new Bundle();
        // Describes the target for the attachment screen: this bug's id under the "bugs" module,
        // the requested action, and the chosen file's key, id and name.
        AttachmentEntityInputDAO mModel = new AttachmentEntityInputDAO();
        mModel.setEntityId(mBug.getBugId());
        mModel.setModule("bugs");
        mModel.setAction(action);
        mModel.setVisibilityMode(1);
        // Private attachments are allowed for an admin, or for a user holding
        // PRIVATE_FILE_UPLOAD_PERMISSION on the selected project; anyone else gets false.
        if (ProjectsShared.getInstance().IsUserAdmin()) {// If Admin has logged in then activated
            mModel.setCanPrivateAttachment(true);
        } else if (ProjectsShared.getInstance().UserHasProjectPermission(entitySelection.getmProject(), ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {// If user has private upload permission then activated
            mModel.setCanPrivateAttachment(true);
        } else {
            mModel.setCanPrivateAttachment(false);
        }
        mModel.setFileUniqueKey(mImageUniqueID);
        mModel.setFileId(imgId);
        mModel.setFileName(imgName);

        // The model travels as a Serializable under its BUNDLE_KEY, so the attachment screen must
        // read it back with that same key.
        bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, mModel);
        intent.putExtras(bundle);
        // Request code 1; onActivityResult in this class only defers to the superclass, so the
        // result is not processed here.
        startActivityForResult(intent, 1);
    }

    public BugDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the selection and the bug under EntityBugCreateDAO.BUNDLE_KEY and BugDAO.BUNDLE_KEY.
     */
    public static BugDetailsFragment newInstance(EntityBugCreateDAO entitySelection, BugDAO mBug) {
        // Arguments go into a Bundle, not fields, so the framework can restore them when it
        // recreates the fragment; onCreate reads them back with the same keys.
        BugDetailsFragment fragment = new BugDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        bundle.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Try to retrive bundle data
        if (getArguments() != null) {
            // Both values stay null if the arguments are missing, and onCreateView then fails on
            // mBug.getBugId(), so the fragment must be created through newInstance.
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mBug = (BugDAO) getArguments().getSerializable(BugDAO.BUNDLE_KEY);
        }

        // The permission array is chosen per API level here so the request in AttachmentAction
        // asks for the same read permission that AttachmentAction checks.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE};
        } else {
            PERMISSIONS_STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // Done here, before the ViewHolder and SetTheme run, because SetTheme does nothing
            // while bContext is null.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }
        v_globale = inflater.inflate(R.layout.fragment_bug_details, container, false);
        holder = new ViewHolder(v_globale);

        // Re-applies a theme already stored in ProjectConstants.ThemeId; 0 or less means none has
        // been set, and the activity theme is left unchanged.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // Load Attachments
        AttachmentAllPostInputDAO mModel = new AttachmentAllPostInputDAO();
        // The attachment list starts at page 0 with 5 items per page, in visibility mode 1, for
        // this bug under the "bugs" module.
        mModel.setEntityId(mBug.getBugId());
        mModel.setModule("bugs");
        mModel.setPageNo(0);
        mModel.setVisibleMode(1);
        // Same private-attachment rule as AttachmentAction: admin, or
        // PRIVATE_FILE_UPLOAD_PERMISSION on the project.
        if (ProjectsShared.getInstance().IsUserAdmin()) {// If Admin has logged in then activated
            mModel.setCanPrivateAttachment(true);
        } else if (ProjectsShared.getInstance().UserHasProjectPermission(entitySelection.getmProject(), ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {// If user has private upload permission then activated
            mModel.setCanPrivateAttachment(true);
        } else {
            mModel.setCanPrivateAttachment(false);
        }
        mModel.setPageSize(5);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, mModel);
        // The bug is passed along with the query model, so the child fragment has both the list
        // request and the entity it belongs to.
        mBundle.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        AttachmentFragment attachmentFragment = new AttachmentFragment();
        // The child fragment is attached into R.id.attachment_fragment inside this fragment's
        // layout, which is why the layout is inflated first.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(attachmentFragment, mBundle, this, R.id.attachment_fragment);
        // Load Attachment End

        // Load Comments start
        CommentsPostInputDAO mModelComments = new CommentsPostInputDAO();
        mModelComments.setEntityId(mBug.getBugId());
        mModelComments.setModule("bugs");
        mModelComments.setPageNo(0);
        mModelComments.setPageSize(5);
        // Comment deletion follows the global ProjectConstants.UserHasProjectAccess flag, not a
        // per-project check like the other actions.
        mModelComments.setCanDelete(ProjectConstants.UserHasProjectAccess);

        Bundle mBundleComments = new Bundle();
        mBundleComments.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, mModelComments);
        CommentsFragment commentsFragment = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(commentsFragment, mBundleComments, this, R.id.comments_fragment);
        //Load Comments End

        // Load Additional Information
        Bundle mBundleAI = new Bundle();
        mBundleAI.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        mBundleAI.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        BugsAdditionalFragment mBugsAdditionalFragment = new BugsAdditionalFragment();
        // The additional-information section gets the same two arguments this fragment received,
        // under the same keys.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mBugsAdditionalFragment, mBundleAI, this, R.id.addition_fragment);
        //End Additional Information

        UpdateViewAccordingly();
        // Visibility of both description controls depends on the "add_deli_desc" access key.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_deli_desc")) {
            holder.add_description_action.setVisibility(View.GONE);
            holder.edit_description.setVisibility(View.GONE);
        } else {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
        }
        holder.add_description_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide keyboard
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // This tap also needs "add_desc" access, so a user who can see the button but
                // lacks that key gets no reaction.
                if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_desc")) {
                    return;
                }
                // Switches the description area to the inline editor card; the saved and empty
                // cards are hidden so only one of the three shows.
                holder.add_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.empty_description.setVisibility(View.GONE);
            }
        });
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide keyboard
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only an empty input is rejected; the text is not trimmed, so whitespace-only
                // text such as "   " (length 3) is sent as the new description.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                    // On success, UpdateViewAccordingly hides the editor card again, because a
                    // non-empty description shows the available card instead.
                    UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
                }
            }
        });
        // Edit Description
        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_deli_desc")) {
                    return;
                }
                // Opens the description dialog pre-filled with the current text; it cannot be
                // dismissed by touching outside.
                ProjectUpdateDescriptionFragmentDialog dialogFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mBug.getDescription(), false, 0, "");
                dialogFragment.show(getChildFragmentManager(), "");
                dialogFragment.setCancelable(false);
                // mHandler is read when the click happens, not when the listener is created, so it
                // is already assigned by the code further down.
                dialogFragment.SetHandler(mHandler, null);
            }
        });
        // Available Description
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the saved description opens the same edit dialog, but it is gated by
                // "add_desc" rather than the "add_deli_desc" key used by the edit button.
                if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_desc")) {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog dialogFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mBug.getDescription(), false, 0, "");
                dialogFragment.show(getChildFragmentManager(), "");
                dialogFragment.setCancelable(false);
                dialogFragment.SetHandler(mHandler, null);
            }
        });

        // Handler for results coming back from dialogs and bottom sheets
        mHandler = new Handler(Looper.getMainLooper()) {
            // Chooses an action by the type of msg.obj: each cast that does not match throws
            // ClassCastException and is swallowed, and a null payload fails the Boolean unboxing
            // or the length() call, so it is ignored too.
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    ProjectSignPostDAO model = (ProjectSignPostDAO) msg.obj;
                } catch (Exception ex) {
                }
                try {
                    ProjectDeletePostDAO model1 = (ProjectDeletePostDAO)msg.obj;
                } catch (Exception ex) {
                }

                try {
                    ProjectCloseStateChangePostDAO model2 = (ProjectCloseStateChangePostDAO)msg.obj;
                    if (model2 != null) {
                        model2.isClosed();
                    }
                } catch (Exception ex) {
                }

                try {
                    // A Boolean true tells other screens to reload roadblocks through the EventBus
                    // and then fetches the bug again; false does nothing.
                    Boolean result = (Boolean) msg.obj;
                    if (result) {
                        EventMessage mEm = new EventMessage();
                        mEm.setReloadRoadBlock(true);
                        EventBus.getDefault().post(mEm);// Update Screen with new record
                        GetBugDetails();
                    }
                } catch (Exception ex) {
                }
                try {
                    // A non-empty String is taken as the new description and sent to the server;
                    // an empty string is ignored.
                    String sGetStr = (String) msg.obj;
                    if (sGetStr.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(sGetStr);
                    }
                } catch (Exception ex) {
                }
            }
        };

        // This listener is set regardless of access, so the permission check inside is what keeps
        // users without "add_req_tag" from opening the sheet.
        holder.available_tags.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_req_tag")) {
                    return;
                }
                ProjectAddLabelsFragmentBottomSheet mAddProjectTagsFR = new ProjectAddLabelsFragmentBottomSheet(bContext);
                // The sheet is opened in "fix-tags" mode with the fix_tags title and reports back
                // through mHandler.
                mAddProjectTagsFR.SetHandler(0, "fix-tags", bContext.getString(R.string.fix_tags), "", mHandler);
                // Ties the sheet to this bug and its project under the "project-tags" scope.
                mAddProjectTagsFR.setProjectIDAndEntityID(mBug.getBugId(), entitySelection.getmProject().getProjectId(), "project-tags");
                mAddProjectTagsFR.show();
            }
        });
        // The add-tag icon and its arrow are shown and wired only for users with "add_req_tag",
        // and each handler checks access again on every tap.
        if (ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_req_tag")) {
            holder.add_tags_action.setVisibility(View.VISIBLE);
            holder.add_tags_action_arrow.setVisibility(View.VISIBLE);
            holder.add_tags_action.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_req_tag")) {
                        return;
                    }
                    ProjectAddLabelsFragmentBottomSheet mAddProjectTagsFR = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    mAddProjectTagsFR.SetHandler(0, "fix-tags", bContext.getString(R.string.fix_tags), "", mHandler);
                    mAddProjectTagsFR.setProjectIDAndEntityID(mBug.getBugId(), entitySelection.getmProject().getProjectId(), "project-tags");
                    mAddProjectTagsFR.show();
                }
            });
            holder.add_tags_action_arrow.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(entitySelection.getmProject(), "add_req_tag")) {
                        return;
                    }
                    ProjectAddLabelsFragmentBottomSheet mAddProjectTagsFR = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    mAddProjectTagsFR.SetHandler(0, "fix-tags", bContext.getString(R.string.fix_tags), "", mHandler);
                    mAddProjectTagsFR.setProjectIDAndEntityID(mBug.getBugId(), entitySelection.getmProject().getProjectId(), "project-tags");
                    mAddProjectTagsFR.show();
                }
            });
        } else {
            holder.add_tags_action.setVisibility(View.GONE);
            holder.add_tags_action_arrow.setVisibility(View.GONE);
        }
        return v_globale;
    }

    /**
     * Applies the style on top of the host activity's theme (force = true overrides existing
     * attributes) and records it globally so later screens reuse it; it does nothing before
     * bContext is set or while the fragment is detached.
     */
    public void SetTheme(int styleId) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(styleId, true);
                // Set Global Theme ID
                ProjectConstants.ThemeId = styleId;
            }
        }
    }

    /**
     * Looks up the bug detail widgets once from the inflated layout, so the other methods do not
     * repeat findViewById; the casts must match the view types declared in fragment_bug_details.
     */
    class ViewHolder {

        TextView planned_status, act_status, priority_status;
        ImageView priority_img, add_description_action;
        ImageButton edit_description;
        TextView projectDescription, bugID;
        TextInputLayout projectDescError;
        EditText description_input;
        Button ok_btn, cancel_btn;
        CardView empty_description, available_description, add_description;
        EditTag tags_tags;
        TextView total_tags;
        CardView empty_tags, available_tags;
        ImageView add_tags_action, add_tags_action_arrow;

        public ViewHolder(View v_globale) {
            // Fills the enclosing fragment's imm field as a side effect; getActivity() must be
            // non-null here, as it is while onCreateView runs.
            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            planned_status = (TextView) v_globale.findViewById(R.id.planned_status);
            bugID = (TextView) v_globale.findViewById(R.id.bugID);
            act_status = (TextView) v_globale.findViewById(R.id.act_status);
            priority_status = (TextView) v_globale.findViewById(R.id.priority_status);
            priority_img = (ImageView) v_globale.findViewById(R.id.priority_img);
            edit_description = (ImageButton) v_globale.findViewById(R.id.edit_description);
            add_description_action = (ImageView) v_globale.findViewById(R.id.add_description_action);
            projectDescription = (TextView) v_globale.findViewById(R.id.projectDescription);
            projectDescError = (TextInputLayout) v_globale.findViewById(R.id.projectDescError);
            description_input = (EditText) v_globale.findViewById(R.id.description_input);
            ok_btn = (Button) v_globale.findViewById(R.id.ok_btn);
            cancel_btn = (Button) v_globale.findViewById(R.id.cancel_btn);
            empty_description = (CardView) v_globale.findViewById(R.id.empty_description);
            available_description = (CardView) v_globale.findViewById(R.id.available_description);
            add_description = (CardView) v_globale.findViewById(R.id.add_description);
            tags_tags = (EditTag) v_globale.findViewById(R.id.tags_tags);
            total_tags = (TextView) v_globale.findViewById(R.id.total_tags);
            empty_tags = (CardView) v_globale.findViewById(R.id.empty_tags);
            available_tags = (CardView) v_globale.findViewById(R.id.available_tags);
            add_tags_action = (ImageView) v_globale.findViewById(R.id.add_tags_action);
            add_tags_action_arrow = (ImageView) v_globale.findViewById(R.id.add_tags_action_arrow);

        }
    }

    /**
     * Pushes mBug into the views: roll-up values, an ID label prefixed by selection type, priority
     * text and icon, the description cards and the tags block. It is called on first display and
     * after each successful update or reload.
     */
    private void UpdateViewAccordingly() {
        if (mBug == null) {
            return;
        }
        ProjectsShared.getInstance().SetUpRollUp(mBug.getRolledUpAE(), holder.act_status, mBug.getRolledUpPE(), holder.planned_status);
        ProjectsShared.getInstance().SetUpRollUp(mBug.getRolledUpAE(), holder.act_status, mBug.getRolledUpPE(), holder.planned_status);
        // The prefix follows the selection type: for bug id 42, "roadblock" gives "#RES42", "risk"
        // gives "#RS42", and anything else, including a null selection, gives "#B42".
        if (entitySelection != null && entitySelection.getSelectioType().equals("roadblock")) {
            holder.bugID.setText("#RES"+mBug.getBugId());
        } else if (entitySelection != null && entitySelection.getSelectioType().equals("risk")) {
            holder.bugID.setText("#RS"+mBug.getBugId());
        } else {
            holder.bugID.setText("#B" + mBug.getBugId());
        }

        holder.priority_status.setText(mBug.getPriorityTitle());
        try {
            // The priority arrives as a String: "3" selects ic_high, while numbers outside 1–4
            // leave the icon unchanged. Non-numeric text throws NumberFormatException, which is
            // caught, so the icon is left as it was.
            int priorityId = Integer.parseInt(mBug.getPriority());
            switch (priorityId) {
                case 1: // Low
                    holder.priority_img.setBackground(bContext.getDrawable(R.drawable.ic_low));
                    break;
                case 2: // Medium
                    holder.priority_img.setBackground(bContext.getDrawable(R.drawable.ic_medium));
                    break;
                case 3: //High
                    holder.priority_img.setBackground(bContext.getDrawable(R.drawable.ic_high));
                    break;
                case 4:// Critical
                    holder.priority_img.setBackground(bContext.getDrawable(R.drawable.ic_critical));
                    break;
            }
        } catch (Exception ex) {
        }
        //Description
        if (mBug.getDescription() != null && mBug.getDescription().length() > 0) {
            holder.empty_description.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);
            holder.available_description.setVisibility(View.VISIBLE);
            if (mBug.getDescription() != null) {
                holder.description_input.setText(mBug.getDescription());
            } else {
                holder.description_input.setText("");
            }

            // Texts over 100 characters start shortened with toSubStr(..., 100); the view's tag
            // records the state, "col" for shortened and "exp" for full, and each tap swaps the
            // tag and the shown text.
            if (mBug.getDescription().length() > 100) {
                String sStrdesc = ProjectsShared.getInstance().toSubStr(mBug.getDescription(), 100);
                holder.projectDescription.setText(sStrdesc);
                holder.projectDescription.setTag("col");
                // Toggle between collapsed and expanded description
                holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // The full text is read from mBug on each tap, so after a reload or edit
                        // the toggle shows the current description.
                        String sTag = (String) holder.projectDescription.getTag();
                        if (sTag != null) {
                            if (sTag.equals("col")) {
                                holder.projectDescription.setTag("exp");
                                holder.projectDescription.setText(mBug.getDescription());
                            } else if (sTag.equals("exp")) {
                                holder.projectDescription.setTag("col");
                                String sStrdesc = ProjectsShared.getInstance().toSubStr(mBug.getDescription(), 100);
                                holder.projectDescription.setText(sStrdesc);
                            }
                        }
                    }
                });
            } else {
                holder.projectDescription.setText(mBug.getDescription());
            }

        } else {
            holder.empty_description.setVisibility(View.VISIBLE);
            holder.available_description.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);
        }

        // Tags
        if (mBug.getTags() != null && mBug.getTags().size() > 0) {
            holder.tags_tags.setTagList(mBug.getTags());
            holder.empty_tags.setVisibility(View.GONE);
            holder.available_tags.setVisibility(View.VISIBLE);
            holder.tags_tags.setEditable(false);
            holder.total_tags.setText("(" + mBug.getTags().size() + ")");

        } else {
            holder.empty_tags.setVisibility(View.VISIBLE);
            holder.available_tags.setVisibility(View.GONE);
        }

    }

    /**
     * Subscribes to app-wide EventMessage posts; only the reload-attachment-list flag causes work
     * here.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        // First Check Event
        if (event.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the fragment's life, so the isRegistered check
        // prevents registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onStop, so events keep arriving while the fragment
        // is stopped but still exists.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives results from the description dialog and the tag bottom sheets; it is assigned in
     * onCreateView.
     */
    Handler mHandler;

    /**
     * Sends the description to the server and, on a successful HTTP status, copies the sent text
     * into mBug and rebinds the view. The sentinel "EMPTY_DESCRIPTION" is sent as an empty string,
     * which clears the description.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String description) {
        StartLoader();
        try {
            Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI myApi = mRetrofit.create(ProjectAPI.class);
            BugDescriptionPOST mBugModel = new BugDescriptionPOST();
            mBugModel.setBugId(mBug.getBugId());
            mBugModel.setDescription(description);
            // The final value sent is whatever this branch sets, since it runs after the earlier
            // setter.
            if (description.equals("EMPTY_DESCRIPTION")) {
                mBugModel.setDescription("");
            } else {
                mBugModel.setDescription(description);
            }
            Call<ResponseDAO> call = myApi.UpdateBugDescription(mBugModel);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // The text is taken from the request model, not the response body, so the
                        // local copy reflects what was sent once the server accepts it.
                        mBug.setDescription(mBugModel.getDescription());
                        UpdateViewAccordingly();
                    } else {
                        if (response != null) {
                            if (response.errorBody() != null) {
                                // A non-success status hands the error body to the shared error
                                // handler with the activity context; mBug is left untouched.
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);// Handle Error
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (bContext != null) {
                        // Network or conversion failures show a generic message, skipped once
                        // bContext is gone.
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }
            });
        } catch (Exception ex) {
            // Covers errors thrown while building or enqueuing the request, such as a null mBug,
            // so the loader is stopped on this path as well.
            StopLoader(); // Exception Handling
        }
    }
    /**
     * Holds the latest details request; each GetBugDetails call replaces it.
     */
    Call<ResponseBugsDetailDAO> call_detail = null;

    /**
     * Fetches the bug again by id and, if the response carries a result, replaces mBug and rebinds
     * the views. A failed status or transport error leaves the current data shown.
     */
    public void GetBugDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI myApi = retrofit.create(ProjectAPI.class);
            BugDetailPOST mBugDetails = new BugDetailPOST();
            mBugDetails.setBugId(mBug.getBugId());
            // The current date-time is sent with a "Z" suffix appended to whatever
            // GetCurrentDateTime returns.
            mBugDetails.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            call_detail = myApi.GetBugById(mBugDetails);
            call_detail.enqueue(new Callback<ResponseBugsDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseBugsDetailDAO> call, Response<ResponseBugsDetailDAO> response) {
                    StopLoader();// Hide Loader
                    if (response.isSuccessful()) {

                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        // Get the entity Details and bind with UI
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().getResult() != null) {
                                    // The server copy replaces the local bug completely, so any
                                    // state held only in the old object is dropped.
                                    mBug = response.body().getResult();
                                    // Set Clone value from global
                                    if(entitySelection == null){
                                        entitySelection = ProjectsShared.getInstance().GetCloneSelectionEntity(mBug);
                                    }
                                    UpdateViewAccordingly();
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBugsDetailDAO> call, Throwable t) {
                    StopLoader();
                }
            });

        } catch (Exception ex) {
            StopLoader();// Exception Handling
        }
    }

    /**
     * Called before each request; StopLoader is paired with it on the success, failure and
     * setup-exception paths of both network methods.
     */
    public void StartLoader() {
    }

    public void StopLoader() {
    }
}
