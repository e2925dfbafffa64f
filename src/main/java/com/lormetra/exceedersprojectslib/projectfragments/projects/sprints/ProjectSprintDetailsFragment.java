/*
 * Shows one sprint of a project: creator, creation date, deliverable count, owner, closer,
 * signature state, planned and actual completion and contribution, a satisfaction bar, and an
 * editable description. onCreate reads the project and sprint from the arguments. onCreateView
 * then inflates the layout and embeds attachment, signature and comment child fragments, each
 * keyed to the sprint id under module "sprints". It fills the views through UpdateViewAccordingly
 * and wires the description controls. Description edits, whether typed inline or returned through
 * mHandler, go to UpdateProjectDescriptionValueFromInnerScreen, which posts them with Retrofit and
 * on success writes them into mSprint and redraws.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.SignatureFragment;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDescPostDAO;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's ActionAttachment callback so taps on attachment rows arrive in
 * mSelectedAttachment.
 */
public class ProjectSprintDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {

    /**
     * Created on the main looper in onCreateView and handed to the description dialog. Results
     * arrive as Message.obj, and handleMessage sorts them by their runtime type.
     */
    Handler mHandler;
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    View v_globale=null;
    /**
     * Set by GetProjectRequirementDetails each time it runs; the description update builds its own
     * Retrofit instance instead.
     */
    Retrofit retrofit=null;
    /**
     * Holds the latest requirement-details call. The description update uses a local variable of
     * the same name, so it does not overwrite this field.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail=null;

    /**
     * Host activity captured in onCreateView. Permission checks, strings, drawables and toasts all
     * go through it, so AttachmentAction, ProgressColor and the request callbacks rely on
     * onCreateView having run first.
     */
    Activity bContext;
    /**
     * View references, rebuilt on every onCreateView.
     */
    ViewHolder holder;
    /**
     * Assigned inside the ViewHolder constructor, not here. The click listeners call it without a
     * null check, so they rely on the holder having been built.
     */
    InputMethodManager imm =null;
    SignatureFragment sigFragment =null;
    /**
     * The sprint being shown. It is read from the arguments, and its description is overwritten
     * after a successful description post.
     */
    ProjectsSprintDAO mSprint = null;
    ProjectsDAO mProject = null;

    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO item, String action) {
        // Forwards the row's file key, id and name together with the action string chosen by the
        // adapter.
        AttachmentAction(action, item.getFileUniqueKey(), item.getFileId(), item.getFileName());
    }

    /**
     * Built in onCreate according to the API level and passed to requestPermissions when the read
     * check fails.
     */
    private String[] PERMISSIONS_STORAGE;

    /**
     * Opens the attachment screen for one file of this sprint once read access is granted.
     * Otherwise it asks for the permissions in PERMISSIONS_STORAGE and opens nothing in this call;
     * a later tap runs the check again.
     */
    private void AttachmentAction(String action, String fileUniqueKey, int fileID, String filename) {

        int permission = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStorage = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // On API 33 and above the read check switches to READ_MEDIA_IMAGES. onCreate's test
        // SDK_INT > 32 is the same threshold, so the permission checked here is also the one
        // requested.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permission = ActivityCompat.checkSelfPermission(bContext,
                    Manifest.permission.READ_MEDIA_IMAGES);
        }

        // Only the read-side result decides the branch. Request code 1 is used for the permission
        // prompt.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        } else {
            // we have permission
            Intent i = new Intent(bContext, AttachementsActivity.class);

            // Carries one serializable input under AttachmentEntityInputDAO.BUNDLE_KEY to
            // AttachementsActivity.
            Bundle dataBundle = new Bundle();

            // The entity is the sprint id under module "sprints" with visibility mode 1, matching
            // the listing input built in onCreateView.
            AttachmentEntityInputDAO mAttachmentEntityInput = new AttachmentEntityInputDAO();
            mAttachmentEntityInput.setEntityId(mSprint.getSprintId());
            mAttachmentEntityInput.setModule("sprints");
            mAttachmentEntityInput.setAction(action);
            mAttachmentEntityInput.setVisibilityMode(1);
            // Private attachments are allowed for admins, or for users holding
            // PRIVATE_FILE_UPLOAD_PERMISSION on mProject; everyone else gets false. onCreateView
            // applies the same rule to the listing input.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                mAttachmentEntityInput.setCanPrivateAttachment(true);
            } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
                mAttachmentEntityInput.setCanPrivateAttachment(true);
            } else {
                mAttachmentEntityInput.setCanPrivateAttachment(false);
            }
            mAttachmentEntityInput.setFileUniqueKey(fileUniqueKey);
            mAttachmentEntityInput.setFileId(fileID);
            mAttachmentEntityInput.setFileName(filename);
            dataBundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, mAttachmentEntityInput);
            i.putExtras(dataBundle);
            // Request code 1. onActivityResult below only passes results to super.
            startActivityForResult(i, 1);
        }
    }

    public ProjectSprintDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the project and the sprint under their BUNDLE_KEYs; onCreateView uses mSprint without
     * a null check.
     */
    public static ProjectSprintDetailsFragment newInstance(ProjectsDAO mProject, ProjectsSprintDAO mSprint) {
        ProjectSprintDetailsFragment fragment = new ProjectSprintDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mProject and mSprint keep their null defaults.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
        }
        // SDK_INT > 32 equals SDK_INT >= TIRAMISU, so the request list and AttachmentAction's
        // check agree on which read permission applies.
        if (Build.VERSION.SDK_INT > 32) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is captured here rather than in onAttach. The null guard leaves bContext
        // unchanged when the fragment has no activity.
        try {
            if(getActivity()!=null){
                bContext = getActivity();
            }
        } catch (Exception e) {

        }

        // attachToRoot is false because the fragment returns the view and the system attaches it.
        v_globale = inflater.inflate(R.layout.fragment_project_sprint_details, container, false);
        // The ViewHolder constructor also assigns imm, so every listener below relies on this line
        // running first.
        holder = new ViewHolder(v_globale);

        // The theme is applied only when a positive style id was stored earlier. SetTheme writes
        // that id back to the static field.
        if(ProjectConstants.ThemeId >0 ){
            SetTheme(ProjectConstants.ThemeId);
        }

        // Latest Attachment
        AttachmentAllPostInputDAO mAttachmentEntityAllInput = new AttachmentAllPostInputDAO();
        // Attachment listing input: first page (0) of five items for this sprint, module
        // "sprints", visible mode 1.
        mAttachmentEntityAllInput.setEntityId(mSprint.getSprintId());
        mAttachmentEntityAllInput.setModule("sprints");
        mAttachmentEntityAllInput.setPageNo(0);
        mAttachmentEntityAllInput.setVisibleMode(1);
        // Same private-attachment rule as in AttachmentAction: admin, or the project permission,
        // else false.
        if (ProjectsShared.getInstance().IsUserAdmin()) {
            mAttachmentEntityAllInput.setCanPrivateAttachment(true);
        } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
            mAttachmentEntityAllInput.setCanPrivateAttachment(true);
        } else {
            mAttachmentEntityAllInput.setCanPrivateAttachment(false);
        }
        mAttachmentEntityAllInput.setPageSize(5);

        Bundle attachmentBundle = new Bundle();
        attachmentBundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, mAttachmentEntityAllInput);
        // The sprint object travels alongside the listing input in the child's bundle.
        attachmentBundle.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
        AttachmentFragment attachmentFragment = new AttachmentFragment();
        // The shared helper places the child into the R.id.attachment_fragment container with this
        // fragment as its parent.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(attachmentFragment, attachmentBundle, this, R.id.attachment_fragment);


        // Signature listing input: page 0, five items per page, module "sprints". The bundle also
        // carries the project.
        SignaturesInputDAO mSignatureEntityInput = new SignaturesInputDAO();
        mSignatureEntityInput.setEntityId(mSprint.getSprintId());
        mSignatureEntityInput.setModule("sprints");
        mSignatureEntityInput.setPageNo(0);
        mSignatureEntityInput.setPageSize(5);
        Bundle signatureBundle = new Bundle();
        signatureBundle.putSerializable(SignaturesInputDAO.BUNDLE_KEY, mSignatureEntityInput);
        signatureBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        // Kept in sigFragment so the instance stays reachable after it is added.
        sigFragment = new SignatureFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(sigFragment, signatureBundle, this, R.id.signature_fragment);


        // Comments listing input: page 0, five per page. The delete flag comes from the global
        // ProjectConstants.UserHasProjectAccess value rather than from a check against mProject.
        CommentsPostInputDAO mCommentinput = new CommentsPostInputDAO();
        mCommentinput.setEntityId(mSprint.getSprintId());
        mCommentinput.setModule("sprints");
        mCommentinput.setPageNo(0);
        mCommentinput.setPageSize(5);
        mCommentinput.setCanDelete(ProjectConstants.UserHasProjectAccess);
        Bundle commentBundle = new Bundle();
        commentBundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, mCommentinput);
        CommentsFragment commentFragment = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(commentFragment, commentBundle, this, R.id.comments_fragment);

        // Fills the views and picks which description card shows before any listener is attached.
        UpdateViewAccordingly();

        // Each branch casts Message.obj inside its own try. A mismatched cast throws
        // ClassCastException, which is swallowed, so only branches whose type matches do any work.
        // For a String obj, the two DAO casts and the Boolean cast fail and the last branch posts
        // the text. A null obj passes the DAO casts as null, then fails on Boolean unboxing and on
        // length(), so nothing happens.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                //----------------------------------------------------------------Signed data
                try {
                    ProjectSignPostDAO mSignEntityInput = (ProjectSignPostDAO) inputMessage.obj;
                } catch (Exception e) {
                }
                //----------------------------------------------------------------Delete data
                try {
                    ProjectDeletePostDAO mEntityInput = (ProjectDeletePostDAO) inputMessage.obj;
                } catch (Exception e) {
                }
                //----------------------------------------------------------------Cancel Data
                try {
                    // This is the only branch that checks for null before reading from the cast
                    // object.
                    ProjectCloseStateChangePostDAO mCancelPostInput = (ProjectCloseStateChangePostDAO) inputMessage.obj;

                    if(mCancelPostInput !=null){
                        boolean isCanceled = mCancelPostInput.isClosed();
                    }
                } catch (Exception e) {
                }
                //----------------------------------------------------------------Reload Data
                try {
                    // True posts an EventMessage with the reload-project-list flag on the default
                    // EventBus, then refetches details. False does nothing.
                    boolean isCanceled = (Boolean) inputMessage.obj;
                    if(isCanceled){
                        EventMessage event = new EventMessage();
                        event.setReloadProjectList(true);
                        EventBus.getDefault().post(event);


                        //Reload the Project
                        GetProjectRequirementDetails();
                    }
                } catch (Exception e) {
                }
                //----------------------------------------------------------------Updated description
                try {
                    // An empty String is ignored. Any non-empty text is posted, and the literal
                    // "EMPTY_DESCRIPTION" is turned into a cleared description by the post method.
                    String mUpdatedDescription = (String) inputMessage.obj;
                    if(mUpdatedDescription.length()>0){
                    UpdateProjectDescriptionValueFromInnerScreen(mUpdatedDescription);
                }
                } catch (Exception e) {
                }
            }
        };

        // Tapping the empty-description card hides the keyboard and swaps to the inline editor.
        // This listener is attached whatever the user's access, unlike the add and edit icons
        // below.
        holder.empty_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Show layout
                holder.add_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.empty_description.setVisibility(View.GONE);
            }
        });

        // Confirms the inline editor. Empty text shows the plz_provide_desc error and sends
        // nothing. Any other text, even a single space, clears the error and is posted.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Only zero length is rejected; the text is not trimmed before this test.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                } else {
                    // Update Description value

                    // Hide error
                    holder.projectDescError.setErrorEnabled(false);

                    UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
                }
            }
        });

        // Cancel posts nothing. UpdateViewAccordingly resets the input to mSprint's description
        // and hides the editor, so unsaved typing is discarded.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                UpdateViewAccordingly();
            }
        });


        // Without "sprint_desc_add" access, both the add and edit icons are hidden and never get
        // listeners. The available-description card then has no listener either.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sprint_desc_add")) {
            holder.add_description_action.setVisibility(View.GONE);
            holder.edit_description.setVisibility(View.GONE);
        } else {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
            holder.add_description_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Need to check if the user has access to modify desc
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // A second check uses the key "add_desc", so an icon shown because of
                    // "sprint_desc_add" still does nothing when this check fails.
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }
                    // Show layout
                    holder.add_description.setVisibility(View.VISIBLE);
                    holder.available_description.setVisibility(View.GONE);
                    holder.empty_description.setVisibility(View.GONE);
                }
            });

            holder.edit_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Need to check if the user has access to modify desc
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }

                    // Opens the update dialog with the current description, cannot be dismissed by
                    // tapping outside. Its result comes back through mHandler as Message.obj.
                    ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mSprint.getDescription(), false, 0, "");
                    dialog.show(getChildFragmentManager(), "");
                    dialog.setCancelable(false);
                    dialog.SetHandler(mHandler, null);
                }
            });
            // Tapping the shown description opens the same dialog, behind the same "add_desc"
            // check as the edit icon.
            holder.available_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Need to check if the user has access to modify desc
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }

                    ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mSprint.getDescription(), false, 0, "");
                    dialog.show(getChildFragmentManager(), "");
                    dialog.setCancelable(false);
                    dialog.SetHandler(mHandler, null);
                }
            });
        }

        return v_globale;
    }

    //Set Theme
    public void SetTheme(int Id) {
        if(bContext != null) {
            if(isAdded()) {
                getActivity().getTheme().applyStyle(Id, true);
                ProjectConstants.ThemeId=Id;
            }
        }
    }

    /**
     * Fetches the requirement details for the sprint id. On a successful response with a non-null
     * result, it logs the body through ShowPrettyJson and redraws with UpdateViewAccordingly,
     * which reads from the current mSprint.
     */
    public void GetProjectRequirementDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mProjectService = retrofit.create(ProjectAPI.class);

            // Stored in the call_detail field so the latest call stays referenced.
            call_detail = mProjectService.GetRequirement(mSprint.getSprintId());
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may touch views.
            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    // Stopped first on every response, successful or not, so StartLoader and
                    // StopLoader always pair.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null) {
                            if (response.body().getResult() != null) {
                                //Update Existing element
                                UpdateViewAccordingly();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable throwable) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            // An exception while building the request also stops the loader; the request is then
            // dropped without any message.
            StopLoader();
        }
    }

    /**
     * Redraws every sprint field from mSprint and returns at once when mSprint is null. Several
     * rows are only made visible here and never hidden again, so their hidden state comes from the
     * layout.
     */
    private void UpdateViewAccordingly() {
        if (mSprint != null) {

            if (mSprint.getCreatedByName() != null && mSprint.getCreatedByName().length() > 0) {
                holder.created_by_row.setVisibility(View.VISIBLE);
                holder.created_by.setText("" + mSprint.getCreatedByName());
            }

            holder.created_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprint.getCreatedOnDate(), false));
            // Completed over total, for example 3 done of 8 shows "3/8".
            holder.currentSprintDeliverableCompleted.setText(mSprint.getDeliverableCompleted()+"/"+mSprint.getDeliverableCount());

            if (mSprint.getClosedByName() != null && mSprint.getClosedByName().length() > 0) {
                // An empty or null closer or owner name leaves the previous text in place.
                holder.closed_by.setText(mSprint.getClosedByName());
            }
            if (mSprint.getOwnerName() != null && mSprint.getOwnerName().length() > 0) {
                holder.owner_name.setText(mSprint.getOwnerName());
            }


            // Keeps the inline editor's text in step with the stored description; null becomes "".
            if (mSprint.getDescription() != null) {
                holder.description_input.setText(mSprint.getDescription());
            } else {
                holder.description_input.setText("");
            }
            // A non-empty description shows the read card, while null or empty shows the empty
            // card. The inline editor is hidden in both cases, so every call closes it.
            if (mSprint.getDescription() != null && mSprint.getDescription().length() > 0) {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);

                // Over 100 characters the text is cut with toSubStr(..., 100) and tagged "col".
                // For a 150-character description, the first tap shows all 150 and sets "exp", and
                // the next tap cuts it back and sets "col".
                if (mSprint.getDescription().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mSprint.getDescription(), 100));
                    holder.projectDescription.setTag("col");

                    holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads mSprint on each tap, so it shows the description
                            // as it is at tap time.
                            String tag = (String) holder.projectDescription.getTag();
                            if (tag != null) {
                                if (tag.equals("col")) {
                                    holder.projectDescription.setTag("exp");
                                    holder.projectDescription.setText(mSprint.getDescription());
                                } else {
                                    if (tag.equals("exp")) {
                                        holder.projectDescription.setTag("col");
                                        holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mSprint.getDescription(), 100));
                                    }
                                }
                            }
                        }
                    });
                } else {
                    holder.projectDescription.setText(mSprint.getDescription());
                }
            } else {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }

            // The text reflects only whether the signed-by list has entries; signed_date is not
            // set here.
            if (mSprint.getSignedByUsers() != null && mSprint.getSignedByUsers().size() > 0) {
                holder.signed_by.setText(bContext.getString(R.string.signed));
            } else {
                holder.signed_by.setText(bContext.getString(R.string.not_signed));
            }


            //  <!--Planned Progress-->
            if (mSprint.getPlannedCompletion() > 0.0) {
                holder.plannedProgress.setText(mSprint.getPlannedCompletion() + "%");
                holder.planned_row.setVisibility(View.VISIBLE);
            } else {
                holder.planned_row.setVisibility(View.GONE);
            }
            if (mSprint.getActualCompletion() > 0.0) {
                holder.actual_value.setText(mSprint.getActualCompletion()+"%");
                holder.actual_row.setVisibility(View.VISIBLE);
            } else {
                holder.actual_row.setVisibility(View.GONE);
            }
            // Both contribution rows are always filled, even at zero.
            holder.plannedContribution.setText(ProjectsShared.getInstance().getDecimalRound(mSprint.getPlannedContribution()) + "%");
            holder.actualContribution.setText(ProjectsShared.getInstance().getDecimalRound(mSprint.getActualContribution()) + "%");

            // The cast truncates, so 72.9 sets progress 72. ProgressColor then picks the 71–100
            // drawable and shows the rounded value.
            holder.completedProgress_bar.setProgress((int) mSprint.getCustomerSatisfaction());
            ProgressColor(mSprint.getCustomerSatisfaction(), holder.completedProgress, holder.completedProgress_bar);

            // The switch needs a non-null status, because switching on a null String throws
            // NullPointerException. Only the exact, case-sensitive "Closed" makes the satisfaction
            // row and the closer text visible.
            String mStatus = mSprint.getSprintStatus();
            switch (mStatus) {
                case "Closed":
                    holder.satification_row.setVisibility(View.VISIBLE);
                    holder.closed_by.setVisibility(View.VISIBLE);
                    break;
            }

            // Release sprints hide the owner, satisfaction and closed rows. This runs after the
            // "Closed" case, so it overrides it.
            if (mSprint.isRelease()) {
                holder.owner_row.setVisibility(View.GONE);
                holder.satification_row.setVisibility(View.GONE);
                holder.closed_row.setVisibility(View.GONE);
            }

            // A closed sprint whose closed status text equals "canceled" in any letter case has
            // its planned bars reset. The action bar goes to 0, and the planned bar and text get
            // the 0–50 drawable and the rounded 0 with "%".
            if (mSprint.isClosed()) {
                if (mSprint.getClosedStatusText() != null && mSprint.getClosedStatusText().toLowerCase().equals("canceled")) {
                    holder.plannedProgress_bar_action.setProgress(0);
                    ProgressColor(0, holder.plannedProgress, holder.plannedProgress_bar);
                }
            }

        }
    }

    /**
     * Picks the bar colour by percent band: 0–50, 51–70 and 71–100. For 65 the 51–70 drawable is
     * used, and the text reads getDecimalRound(65) followed by "%". A value above 50 up to 70 uses
     * the 51–70 drawable and a value above 70 up to 100 uses the 71–100 drawable. A value in no
     * band, such as 120, keeps the bar's current drawable, but its text and progress are still set.
     */
    private void ProgressColor(double sat, @NonNull TextView progress_status, @NonNull SeekBar mSeekBar) {
        // 0 to 50%:
        if (sat >= 0 && sat <= 50) {
            mSeekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else {
            // 51 to 70%:
            if (sat > 50 && sat <= 70) {
                mSeekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
            } else {
                // 71 to 100%:
                if (sat > 70 && sat <= 100) {
                    mSeekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
                }
            }
        }
        progress_status.setText(ProjectsShared.getInstance().getDecimalRound(sat)+"%");
        progress_status.setTextColor(Color.parseColor("#2b3443"));
        mSeekBar.setProgress((int) sat);
    }


    /**
     * Acts only on events with the attachment-list reload flag, then calls getProjectUser on the
     * application singleton. The reload-project-list event this fragment posts sets only the other
     * flag.
     */
    @Subscribe
    public void onEvent(EventMessage inputMessage) {
        if (inputMessage.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a second register call when onStart runs again, because EventBus
        // throws when an object is registered twice. Between onStop and the next onStart the
        // fragment stays subscribed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, and is done only once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from AttachementsActivity under request code 1 pass only to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner, non-static class, so its constructor can call getActivity() and assign the outer
     * fragment's imm field.
     */
    class ViewHolder {

        TextView projectDescription;

        public ViewHolder(@NonNull View v) {
            plannedContribution = (TextView) v.findViewById(R.id.plannedContribution);
            actualContribution = (TextView) v.findViewById(R.id.actualContribution);
            // getActivity() must be non-null here, which holds while the holder is built inside
            // onCreateView.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            empty_description = (CardView) v.findViewById(R.id.empty_description);
            available_description = (CardView) v.findViewById(R.id.available_description);
            edit_description = (ImageView) v.findViewById(R.id.edit_description);
            add_description = (CardView) v.findViewById(R.id.add_description);
            add_description_action = (ImageView) v.findViewById(R.id.add_description_action);
            projectDescription = (TextView) v.findViewById(R.id.projectDescription);
            description_input = (EditText) v.findViewById(R.id.description_input);
            projectDescError = (TextInputLayout) v.findViewById(R.id.projectDescError);

            //----------------------------------------------------------------
            modified_by_row = (LinearLayout) v.findViewById(R.id.modified_by_row);
            last_modified_row = (LinearLayout) v.findViewById(R.id.last_modified_row);
            created_by_row = (LinearLayout) v.findViewById(R.id.created_by_row);
            planned_row = (LinearLayout) v.findViewById(R.id.planned_row);
            actual_row = (LinearLayout) v.findViewById(R.id.actual_row);
            satification_row = (LinearLayout) v.findViewById(R.id.satification_row);
            closed_row = (LinearLayout) v.findViewById(R.id.closed_row);
            owner_row = (LinearLayout) v.findViewById(R.id.owner_row);
            sign_row = (LinearLayout) v.findViewById(R.id.sign_row);
            sign_date_row = (LinearLayout) v.findViewById(R.id.sign_date_row);
            signed_by = (TextView) v.findViewById(R.id.signed_by);
            signed_date = (TextView) v.findViewById(R.id.signed_date);
            currentSprintDeliverableCompleted = (TextView) v.findViewById(R.id.currentSprintDeliverableCompleted);
            owner_name = (TextView) v.findViewById(R.id.owner_name);
            closed_by = (TextView) v.findViewById(R.id.closed_by);
            // Two separate bars exist for planned progress. The canceled branch of
            // UpdateViewAccordingly writes to both, along with plannedProgress.
            plannedProgress_bar_action = (SeekBar) v.findViewById(R.id.plannedProgress_bar_action);
            completedProgress_bar_action = (SeekBar) v.findViewById(R.id.completedProgress_bar_action);
            costRatioValue_bar_action = (SeekBar) v.findViewById(R.id.costRatioValue_bar_action);
            actual_value = (TextView) v.findViewById(R.id.actual_value);
            costRatioValue_bar = (SeekBar) v.findViewById(R.id.costRatioValue_bar);
            plannedProgress = (TextView) v.findViewById(R.id.plannedProgress);
            plannedProgress_bar = (SeekBar) v.findViewById(R.id.plannedProgress_bar);
            completedProgress = (TextView) v.findViewById(R.id.completedProgress);
            completedProgress_bar = (SeekBar) v.findViewById(R.id.completedProgress_bar);
            modified_by = (TextView) v.findViewById(R.id.modified_by);
            last_modified = (TextView) v.findViewById(R.id.last_modified);
            created_by = (TextView) v.findViewById(R.id.created_by);
            created_on = (TextView) v.findViewById(R.id.created_on);
        }

        TextView plannedContribution;
        TextView actualContribution;
        Button ok_btn;
        Button cancel_btn;
        CardView empty_description;
        CardView available_description;
        ImageView edit_description;

        CardView add_description;
        ImageView add_description_action;
        EditText description_input;
        TextInputLayout projectDescError;

        //-----------------------
        LinearLayout modified_by_row;
        LinearLayout last_modified_row;
        LinearLayout created_by_row;
        LinearLayout planned_row;
        LinearLayout actual_row;
        LinearLayout satification_row;
        LinearLayout closed_row;
        LinearLayout owner_row;
        LinearLayout sign_row;
        LinearLayout sign_date_row;
        TextView signed_by;
        TextView signed_date;
        TextView currentSprintDeliverableCompleted;
        TextView owner_name;
        TextView closed_by;
        SeekBar plannedProgress_bar_action;
        SeekBar completedProgress_bar_action;
        SeekBar costRatioValue_bar_action;
        TextView actual_value;

        SeekBar costRatioValue_bar;

        TextView plannedProgress;
        SeekBar plannedProgress_bar;

        TextView completedProgress;
        SeekBar completedProgress_bar;
        TextView modified_by;
        TextView last_modified;
        TextView created_by;
        TextView created_on;
    }

    /**
     * Posts the sprint's description. On success it copies the posted text into mSprint and
     * redraws, which closes the editor and shows the right card. On an HTTP error it passes
     * errorBody to ErrorHandling and leaves mSprint and the editor as they were. On a network
     * failure it shows a short toast.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String mDescription) {
        StartLoader();
        try {
            // Builds a fresh service for each call and leaves the retrofit field untouched.
            ProjectAPI mProjectService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            SprintDescPostDAO mDescInput = new SprintDescPostDAO();
            mDescInput.setSprintId(mSprint.getSprintId());

            // The literal "EMPTY_DESCRIPTION" clears the description on the server by sending "".
            // Any other text is sent exactly as given.
            if(mDescription.equals("EMPTY_DESCRIPTION")){
                mDescInput.setDescription("");
            }else {
                mDescInput.setDescription(mDescription);
            }

            // This local call_detail shadows the field, which keeps the last requirement-details
            // call.
            Call<ResponseDAO> call_detail = mProjectService.AddSprintDescription(mDescInput);
            call_detail.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // Reads from mDescInput rather than mDescription, so an
                        // "EMPTY_DESCRIPTION" post stores "" and the empty card is shown.
                        mSprint.setDescription(mDescInput.getDescription());
                        UpdateViewAccordingly();

                    } else {
                        if(response!=null){
                            if(response.errorBody()!=null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable throwable) {
                    StopLoader();
                    String message = throwable.getLocalizedMessage();
                    // Uses the localized message when there is one, otherwise the throwable's
                    // toString.
                    Toast.makeText(bContext, message != null ? message : throwable.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Hook called before each request in this class; StopLoader is called on every outcome of that
     * request.
     */
    public void StartLoader() {
    }

    public void StopLoader() {
    }

}
