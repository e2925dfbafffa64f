/*
 * Shows the details of one requirement set and lets permitted users edit its description. onCreate
 * reads the project and set from the fragment arguments, and onCreateView relies on them.
 * onCreateView then renders the count, creator, creation date and description, and embeds
 * attachment and comment child fragments scoped to module "sets" and the set id. An edited
 * description reaches UpdateProjectDescriptionValueFromInnerScreen from the inline editor or,
 * through a Handler message, from a dialog. That method posts it with Retrofit, updates the local
 * SetsDAO on success, broadcasts a reloadSets EventBus message and re-renders. Attachment taps
 * from the adapter go through AttachmentAction, which either asks for storage permission or opens
 * AttachementsActivity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetDescriptionPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements ProjectAttachmentsAdapter.ActionAttachment so that the attachments adapter can report
 * a tapped attachment and the requested action back to this fragment.
 */
public class SetDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {

    /**
     * Root view inflated in onCreateView and returned to the framework; the ViewHolder looks up
     * its children from it.
     */
    View v_globale = null;
    /**
     * Handler given to the description dialogs; it runs on the main looper, so dialog results can
     * touch views directly.
     */
    Handler mHandler;
    /**
     * Project and set, both read from the arguments in onCreate; most methods below dereference
     * them without a null check.
     */
    ProjectsDAO mProject;
    SetsDAO mRequirment;


    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO mSelectedAttachment,String action) {
        // Forwards only the key, id and name of the tapped attachment; the set and project come
        // from this fragment's own fields.
        AttachmentAction(action,mSelectedAttachment.getFileUniqueKey(),mSelectedAttachment.getFileId(),mSelectedAttachment.getFileName());
    }
    private void AttachmentAction(String action,String mFileUniqueKey,int mFileId,String mFileName){
        // Read access decides the whole branch below: on API 33 (TIRAMISU) and later the check is
        // switched to READ_MEDIA_IMAGES, because READ_EXTERNAL_STORAGE no longer grants media
        // access there.
        int permissionRead = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRead = ActivityCompat.checkSelfPermission(bContext,
                    "android.permission.READ_MEDIA_IMAGES");
        }
        int permissionWrite = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Without read permission, nothing is opened and the platform prompt is shown with request
        // code 1, using the API-dependent array built in onCreate.
        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        } else {
            Intent i_GoCaptureApproval = new Intent(bContext, AttachementsActivity.class);
            Bundle bundle_Capture = new Bundle();
            // Describes the attachment target for AttachementsActivity: the set id under module
            // "sets", with visibility mode 1 and the action passed in by the adapter.
            AttachmentEntityInputDAO mInput = new AttachmentEntityInputDAO();
            mInput.setEntityId(mRequirment.getSetId());
            mInput.setModule("sets");

            mInput.setAction(action);
            mInput.setVisibilityMode(1);
            // Private attachments are allowed for admins, or for other users who hold
            // PRIVATE_FILE_UPLOAD_PERMISSION on this project; onCreateView applies the same rule
            // to the attachment list.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                mInput.setCanPrivateAttachment(true);
            } else {
                boolean private_permission =ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION);
                if (private_permission) {
                    mInput.setCanPrivateAttachment(true);
                } else {
                    mInput.setCanPrivateAttachment(false);
                }

            }
            mInput.setFileUniqueKey(mFileUniqueKey);
            mInput.setFileId(mFileId);
            mInput.setFileName(mFileName);
            bundle_Capture.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, mInput);
            i_GoCaptureApproval.putExtras(bundle_Capture);
            // Request code 1; this fragment's onActivityResult only calls super, so the result is
            // not processed here.
            startActivityForResult(i_GoCaptureApproval, 1);
        }
    }


    /**
     * Packs both objects into the arguments so they survive fragment re-creation. Use this
     * factory, because onCreateView dereferences mRequirment without checking it.
     */
    public static SetDetailsFragment newInstance(ProjectsDAO mData, SetsDAO mSet) {
        SetDetailsFragment fragment = new SetDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mData);
        args.putSerializable(SetsDAO.BUNDLE_KEY, mSet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject=(ProjectsDAO)getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirment=(SetsDAO)getArguments().getSerializable(SetsDAO.BUNDLE_KEY);
        }
        // Builds the permission array that requestPermissions uses; it mirrors the API-level
        // switch in AttachmentAction so that the requested permission matches the one checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{"android.permission.READ_MEDIA_IMAGES", Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }else {
            PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private String[] PERMISSIONS_STORAGE;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext is the host activity. It is used for permission checks, intents, string lookups
        // and the Retrofit client, and it stays null if the fragment has no activity.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception e) {
        }
        v_globale = inflater.inflate(R.layout.fragment_set__details, container, false);
        // The ViewHolder constructor also assigns imm, which the click listeners below use to hide
        // the keyboard.
        holder = new ViewHolder(v_globale);

        // A positive theme id stored by an earlier SetTheme call is applied again to the host
        // activity on each view creation.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // Input for the embedded attachment list: page 0 with page size 5, visible mode 2, scoped
        // to this set.
        AttachmentAllPostInputDAO mInput = new AttachmentAllPostInputDAO();
        mInput.setEntityId(mRequirment.getSetId());
        mInput.setModule("sets");
        mInput.setPageNo(0);
        mInput.setVisibleMode(2);
        if (ProjectsShared.getInstance().IsUserAdmin()) {
            mInput.setCanPrivateAttachment(true);
        } else {
            boolean private_permission =ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION);
            if (private_permission) {
                mInput.setCanPrivateAttachment(true);
            } else {
                mInput.setCanPrivateAttachment(false);
            }

        }
        mInput.setPageSize(5);
        Bundle bundle_attachment = new Bundle();
        bundle_attachment.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, mInput);
        bundle_attachment.putSerializable(SetsDAO.BUNDLE_KEY, mRequirment);
        AttachmentFragment fragment = new AttachmentFragment();
        // Adds the attachment fragment as a child of this fragment into the
        // R.id.attachment_fragment container, with the list input and the set in its bundle.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, bundle_attachment, SetDetailsFragment.this, R.id.attachment_fragment);


        CommentsPostInputDAO comment_input = new CommentsPostInputDAO();
        comment_input.setEntityId(mRequirment.getSetId());
        comment_input.setModule("sets");
        comment_input.setPageNo(0);
        comment_input.setPageSize(5);
        // Whether comments can be deleted follows the global ProjectConstants.UserHasProjectAccess
        // flag, not a per-project check.
        comment_input.setCanDelete(ProjectConstants.UserHasProjectAccess);
        Bundle bundle_comment = new Bundle();
        bundle_comment.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, comment_input);
        CommentsFragment fragment_comment = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment_comment, bundle_comment, SetDetailsFragment.this, R.id.comments_fragment);



        // Renders first, so the inline editor is prefilled with the current description before any
        // listener can open it.
        UpdateViewAccordingly();
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Empty inline input shows the "provide description" error and sends nothing. Only
                // length is checked, so text of just spaces is still posted.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                    UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
                }

            }
        });
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel throws away inline edits by rendering again from mRequirment. This resets
                // the input text and hides the inline editor card.
                UpdateViewAccordingly();
            }
        });


        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    String mDescription = (String) inputMessage.obj;
                    if (mDescription.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(mDescription);
                    }

                } catch (Exception e) {
                }

            }
        };

        // Without "add_req_desc" access, both description entry points are hidden. The add
        // action's click further requires "add_desc" access and silently does nothing without it.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_desc")) {
            holder.edit_description.setVisibility(View.GONE);
            holder.add_description_action.setVisibility(View.GONE);
        } else {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
            holder.add_description_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                        return;
                    }
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Switches to the inline editor card and hides both the read-only and the
                    // empty-state cards; UpdateViewAccordingly switches back.
                    holder.add_description.setVisibility(View.VISIBLE);
                    holder.available_description.setVisibility(View.GONE);
                    holder.empty_description.setVisibility(View.GONE);
                }
            });

            // Opens the Q&A list by presenting the set as a phase: PhasesDAO carries the set id
            // and title and is flagged to behave like module "sets". The section has phase section
            // id 4, title "Q&A", project phase section id 0 and no committed items.
            holder.qandanswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhasesDAO mPhase = new PhasesDAO();
                    mPhase.setProjectPhaseId(mRequirment.getSetId());
                    mPhase.setTitle(mRequirment.getSetTitle());
                    mPhase.setProjectId(mProject.getProjectId());
                    mPhase.setBehaveLikeEntity(true);
                    mPhase.setBehaveLikeModule("sets");

                    PhasesSectionsDAO mSection = new PhasesSectionsDAO();
                    mSection.setCommittedItemsInThisSection(new ArrayList<>());
                    mSection.setProjectPhaseSectionId(0);
                    mSection.setPhaseSectionId(4);
                    mSection.setPhaseSectionTitle("Q&A");
                    mSection.setProjectPhaseId(mRequirment.getSetId());


                    Intent mIntent = new Intent(bContext, ProjectPhasesItemsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                    bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);

                    mIntent.putExtras(bundle);
                    // Started from the host activity with request code 1, so the result goes to
                    // the activity's onActivityResult and not to this fragment's.
                    bContext.startActivityForResult(mIntent, 1);
                }
            });
        }


        // This assignment comes last, so this handler is the one both description dialogs receive.
        // Each try casts the message object to one type, and a failed cast is swallowed, so only
        // the matching branch acts. For example, a Boolean true posts a project-list reload event
        // and a non-empty String is saved as the new description.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    ProjectSignPostDAO mSelectedObject = (ProjectSignPostDAO) inputMessage.obj;

                } catch (Exception e) {
                }
                try {
                    ProjectDeletePostDAO mSelectedObject = (ProjectDeletePostDAO) inputMessage.obj;
                } catch (Exception e) {
                }
                try {
                    ProjectCloseStateChangePostDAO mSelectedObject = (ProjectCloseStateChangePostDAO) inputMessage.obj;
                    if (mSelectedObject != null) {
                        mSelectedObject.isClosed();
                    }
                } catch (Exception e) {
                }
                try {
                    boolean mSelectedObject = (boolean) inputMessage.obj;
                    if (mSelectedObject) {
                        EventMessage mMSg = new EventMessage();
                        mMSg.setReloadProjectList(true);
                        EventBus.getDefault().post(mMSg);
                    }
                } catch (Exception e) {
                }
                // A null or empty String is ignored; a null object throws on length() and the
                // exception is swallowed.
                try {
                    String mDescription = (String) inputMessage.obj;
                    if (mDescription.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(mDescription);
                    }

                } catch (Exception e) {
                }

            }
        };


        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                // The dialog gets the current description and the project id. It is not
                // cancelable, so it must close itself through its own buttons.
                ProjectUpdateDescriptionFragmentDialog mFragmentInput =
                        ProjectUpdateDescriptionFragmentDialog.newInstance(mRequirment.getSetDescription(), true, mProject.getProjectId(), "");
                mFragmentInput.show(getChildFragmentManager(), "");
                mFragmentInput.setCancelable(false);
                // The edit icon passes the set to the dialog together with the handler, while the
                // description card below passes null.
                mFragmentInput.SetHandler(mHandler,mRequirment);
            }
        });
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog mFragmentInput =
                        ProjectUpdateDescriptionFragmentDialog.newInstance(mRequirment.getSetDescription(), true, mProject.getProjectId(), "");
                mFragmentInput.show(getChildFragmentManager(), "");
                mFragmentInput.setCancelable(false);
                mFragmentInput.SetHandler(mHandler,null);
            }
        });
        return v_globale;
    }

    Activity bContext;

    /**
     * Applies the theme only while the fragment is added and has its activity. The id is stored
     * globally, so onCreateView in later instances applies it again.
     */
    public void SetTheme(int theme_id) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme_id, true);
            ProjectConstants.ThemeId = theme_id;
        }
    }


    Retrofit retrofit = null;
    InputMethodManager imm = null;
    ViewHolder holder;


    /**
     * Renders the set into one of two states. A null or empty description shows the empty card;
     * otherwise the read-only card is shown. Either way the inline editor card is hidden, because
     * only the add action opens it. Does nothing if mRequirment is null.
     */
    private void UpdateViewAccordingly() {
        if (mRequirment != null) {
            // Shows the set's count, not its id; the concatenation turns the number into text.
            holder.req_id.setText("" + mRequirment.getCount());
            if (mRequirment.getCreatedBy() != null) {
                holder.OwnerName.setText(mRequirment.getCreatedBy());
            }
            String start_date = ProjectsShared.getInstance().getDisplayDateTime(mRequirment.getCreatedOnDate(), false);
            holder.startDate.setText(start_date);
            if (mRequirment.getSetDescription() != null) {
                holder.description_input.setText(mRequirment.getSetDescription());
            } else {
                holder.description_input.setText("");
            }
            if (mRequirment.getSetDescription() == null || mRequirment.getSetDescription().length() == 0) {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            } else {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);
                // Descriptions longer than 100 characters start collapsed to toSubStr(…, 100),
                // with the view's tag recording the state. For example, a 250-character text first
                // shows the shortened form tagged "col"; a tap shows all 250 characters tagged
                // "exp", and a second tap shortens it again.
                if (mRequirment.getSetDescription().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRequirment.getSetDescription(), 100));
                    holder.projectDescription.setTag("col");
                    // Tapping toggles between the collapsed and the expanded description
                    holder.projectDescription.setOnClickListener(v -> {
                        String getTag = (String) holder.projectDescription.getTag();
                        if (getTag != null) {
                            if (getTag.equals("col")) {
                                holder.projectDescription.setTag("exp");
                                holder.projectDescription.setText(mRequirment.getSetDescription());

                            } else if (getTag.equals("exp")) {
                                holder.projectDescription.setTag("col");
                                holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRequirment.getSetDescription(), 100));

                            }
                        }
                    });
                } else {
                    // A text of 100 characters or fewer is shown in full. No click listener is set
                    // in this branch.
                    holder.projectDescription.setText(mRequirment.getSetDescription());
                }
            }
        }
    }

    /**
     * Only the attachment-list reload flag is acted on. Other flags, including the reloadSets
     * message this class posts itself, are not handled here.
     */
    @Subscribe // event call of eventbus
    public void onEvent(EventMessage mEventMessage) {
        if (mEventMessage.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life, so registering is guarded.
        // Unregistering happens only in onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Saves a description to the server for this set. StartLoader comes before the try, so
     * StopLoader runs on every exit: a response, a network failure, or an exception while building
     * the call.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String description) {
        StartLoader();
        try {

            ProjectAPI mApi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            final SetDescriptionPostDAO mPost = new SetDescriptionPostDAO();

            mPost.setSetId(mRequirment.getSetId());
            // The literal "EMPTY_DESCRIPTION" is turned into an empty string, which lets a caller
            // clear the description; any other text is sent as given.
            if (description.equals("EMPTY_DESCRIPTION")) {
                mPost.setSetDescription("");
            } else {
                mPost.setSetDescription(description);
            }
            // "Z" is appended to the text from GetCurrentDateTime as the ISO 8601 zone designator;
            // the timestamp itself is not converted.
            mPost.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            // The modifier is the user currently held by ProjectApplication.
            mPost.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());
            Call<ResponseDAO> mCall = mApi.EditSetDescription(mPost);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        // The local set is changed only after a successful response. It takes the
                        // value from mPost, so a cleared description is stored as "" and not as
                        // the marker text.
                        mRequirment.setSetDescription(mPost.getSetDescription());

                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadSets(true);
                        // The reloadSets event lets other EventBus subscribers refresh their set
                        // data. Rendering afterwards closes the inline editor and shows the new
                        // text or the empty state.
                        EventBus.getDefault().post(mEvent);
                        UpdateViewAccordingly();

                    } else {
                        if (response != null && response.errorBody() != null) {
                            // On an HTTP error the error body goes to the shared handler with the
                            // activity, and the local set keeps its old description.
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);

                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }


    }

    public void StartLoader() {
    }

    public void StopLoader() {

    }


    /**
     * Looks up the layout's views once per inflated view. Its constructor also assigns the outer
     * imm, so it must be built while getActivity() is non-null, as it is from onCreateView.
     */
    class ViewHolder {
        CardView available_description;
        CardView qandanswer;
        CardView empty_description;
        TextView tvEmptyDesc;
        ProgressBar request_loader;
        TextView startDate;
        TextView OwnerName;
        TextView requirementDesc;
        TextView req_id;
        Button ok_btn;
        Button cancel_btn;
        ImageView edit_description;

        TextInputLayout projectDescError;
        CardView add_description;
        ImageView add_description_action;
        EditText description_input;
        TextView projectDescription;


        public ViewHolder(View v) {
            request_loader = (ProgressBar) v.findViewById(R.id.request_loader);
            tvEmptyDesc = (TextView) v.findViewById(R.id.tvEmptyDesc);
            requirementDesc = (TextView) v.findViewById(R.id.requirementDesc);
            req_id = (TextView) v.findViewById(R.id.req_id);
            startDate = (TextView) v.findViewById(R.id.startDate);
            OwnerName = (TextView) v.findViewById(R.id.OwnerName);

            // getActivity() is dereferenced directly here; a detached fragment would throw at this
            // point.
            imm = (InputMethodManager) (getActivity()).getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            edit_description = (ImageView) v.findViewById(R.id.edit_description);
            projectDescError = (TextInputLayout) v.findViewById(R.id.projectDescError);
            add_description_action = (ImageView) v.findViewById(R.id.add_description_action);
            description_input = (EditText) v.findViewById(R.id.description_input);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            projectDescription = (TextView) v.findViewById(R.id.projectDescription);
            add_description = (CardView) v.findViewById(R.id.add_description);
            available_description = (CardView) v.findViewById(R.id.available_description);
            empty_description = (CardView) v.findViewById(R.id.empty_description);
            qandanswer = (CardView) v.findViewById(R.id.qandanswer);
            qandanswer.setVisibility(View.GONE);

        }
    }
}
