/*
 * Shows the details of one tracker entry, passed in as serialized arguments, and lets the user
 * read and edit its description. newInstance packs the tracker and a selection object into the
 * arguments. onCreate unpacks them and picks the storage permissions for the platform level.
 * onCreateView inflates the layout, embeds attachment and comments child fragments, fills the
 * fields through UpdateViewAccordingly and wires the description controls. Edits come from the
 * inline form or, through a Handler, from a description dialog, and all go to
 * UpdateProjectDescriptionValueFromInnerScreen, which posts them with Retrofit and then updates
 * mTracker, broadcasts a reload event and redraws.
 */
package com.lormetra.exceedersprojectslib.projectfragments.trackers;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.TrackerDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the attachments adapter callback, so a tap in an attachment list reaches
 * mSelectedAttachment and opens the attachment screen for this tracker.
 */
public class TrackerDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    /**
     * Built once per onCreateView; every method that touches views reads them through this holder,
     * so none of them may run before the view is created.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * Receives results from the description dialog; the dialog gets this handler in the edit and
     * description-card click listeners.
     */
    Handler mHandler;
    Retrofit retrofit = null;
    /**
     * Assigned inside the ViewHolder constructor, so it is usable only after onCreateView has
     * built the holder.
     */
    InputMethodManager imm = null;
    /**
     * The host activity, captured in onCreateView; used for permission checks, intents, drawables,
     * strings and the Retrofit instance.
     */
    Activity bContext;
    /**
     * The tracker on screen; UpdateViewAccordingly replaces it, and a successful description
     * update changes its description in place.
     */
    TrackerDAO mTracker;
    /**
     * Supplies the canAdd flag that gates editing and private attachments, and the project id
     * passed to dialogs and activities.
     */
    InputTrackerPostDAO selection;
    /**
     * Filled in onCreate according to the platform level and requested as a whole when read access
     * is missing.
     */
    private String[] PERMISSIONS_STORAGE;

    // Selected Attachment
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO mAttachment, String mAction) {
        // Forwards the chosen attachment's unique key, file id and name together with the
        // adapter's action string.
        AttachmentAction(mAction, mAttachment.getFileUniqueKey(), mAttachment.getFileId(), mAttachment.getFileName());
    }

    /**
     * Opens the attachment screen only when read access is already granted. On Android 13 and
     * later the granular image permission is checked in place of legacy storage read. When it is
     * missing, the permissions are requested with request code 1 and the method returns without
     * opening anything. Nothing here retries the action after the user answers, so the screen
     * opens on a later call that finds the permission granted.
     */
    private void AttachmentAction(String mAction, String FILE_KEY, int FILE_VERSION_ID, String FILE_NAME) {
        int permission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = ActivityCompat.checkSelfPermission(bContext, android.Manifest.permission.READ_MEDIA_IMAGES);
        }

        int permission_wr = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        } else {
            // The request describes this tracker under the module name "tracker", with the
            // caller's action and visibility mode 1.
            Intent mPop = new Intent(bContext, AttachementsActivity.class);
            Bundle mA = new Bundle();
            AttachmentEntityInputDAO attachments = new AttachmentEntityInputDAO();
            attachments.setEntityId(mTracker.getTrackerId());
            attachments.setModule("tracker");
            attachments.setAction(mAction);
            attachments.setVisibilityMode(1);

            // Private attachments are allowed for admins, and otherwise only when the selection
            // grants add rights; the same rule is applied to the attachment list built in
            // onCreateView.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                attachments.setCanPrivateAttachment(true);
            } else {
                if (selection.isCanAdd()) {
                    attachments.setCanPrivateAttachment(true);
                } else {
                    attachments.setCanPrivateAttachment(false);
                }
            }
            attachments.setFileUniqueKey(FILE_KEY);
            attachments.setFileId(FILE_VERSION_ID);
            attachments.setFileName(FILE_NAME);
            mA.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, attachments);
            mPop.putExtras(mA);
            // Started from the fragment with request code 1; onActivityResult only passes the
            // result to super.
            startActivityForResult(mPop, 1);
        }
    }

    /**
     * Kept empty because the framework recreates fragments through a no-argument constructor; all
     * state travels in the arguments.
     */
    public TrackerDetailsFragment() {
    }

    /**
     * Stores both objects as Serializable arguments, so onCreate can read them back after the
     * fragment is recreated. Callers should use this factory, because onCreateView calls methods
     * on both mTracker and selection without null checks.
     */
    public static TrackerDetailsFragment newInstance(TrackerDAO mTracker, InputTrackerPostDAO selection) {
        TrackerDetailsFragment fragment = new TrackerDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(TrackerDAO.BUNDLE_KEY, mTracker);
        args.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, selection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mTracker and selection stay null.
        if (getArguments() != null) {
            mTracker = (TrackerDAO) getArguments().getSerializable(TrackerDAO.BUNDLE_KEY);
            selection = (InputTrackerPostDAO) getArguments().getSerializable(InputTrackerPostDAO.BUNDLE_KEY);
            ProjectsShared.getInstance().errorLogWrite("selection", "");
        }

        // On Android 13 and later, READ_MEDIA_IMAGES is requested; on earlier levels,
        // READ_EXTERNAL_STORAGE. Write access is requested on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // bContext must be set before SetTheme, the click listeners and UpdateViewAccordingly use
        // it; a failure here is ignored and leaves it null.
        try {
            if (getActivity() != null) {
                this.bContext = getActivity();
            }
        } catch (Exception w) {
        }

        View view = inflater.inflate(R.layout.fragment_tracker__details, container, false);
        v_globale = view;
        // The ViewHolder constructor also assigns imm and hides the Q&A card, so it has to run
        // before any listener below is attached.
        holder = new ViewHolder(view);

        // A positive theme id saved earlier is applied again through SetTheme, which also checks
        // that the fragment is attached.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // The embedded attachment list shows the first page (page 0) of 5 items for this tracker
        // with visible mode 2. The screen opened from AttachmentAction uses mode 1.
        AttachmentAllPostInputDAO input = new AttachmentAllPostInputDAO();
        input.setEntityId(mTracker.getTrackerId());
        input.setModule("tracker");
        input.setPageNo(0);
        input.setVisibleMode(2);
        if (ProjectsShared.getInstance().IsUserAdmin()) {
            input.setCanPrivateAttachment(true);
        } else {
            if (selection.isCanAdd()) {
                input.setCanPrivateAttachment(true);
            } else {
                input.setCanPrivateAttachment(false);
            }
        }
        input.setPageSize(5);
        Bundle args = new Bundle();
        args.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, input);
        args.putSerializable(TrackerDAO.BUNDLE_KEY, mTracker);

        AttachmentFragment fragment = new AttachmentFragment();
        // The child fragment is placed in the attachment_fragment container, with this fragment as
        // the parent, and receives both the list input and the tracker.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, args, TrackerDetailsFragment.this, R.id.attachment_fragment);

        // The comments list uses the same tracker id and module name, page 0 and size 5; deleting
        // is allowed according to ProjectConstants.UserHasProjectAccess at the time the view is
        // created.
        CommentsPostInputDAO cinput = new CommentsPostInputDAO();
        cinput.setEntityId(mTracker.getTrackerId());
        cinput.setModule("tracker");
        cinput.setPageNo(0);
        cinput.setPageSize(5);
        cinput.setCanDelete(ProjectConstants.UserHasProjectAccess);

        Bundle cargs = new Bundle();
        cargs.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, cinput);
        CommentsFragment cfragment = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(cfragment, cargs, TrackerDetailsFragment.this, R.id.comments_fragment);

        // Fills every field before the listeners are wired, so the screen shows the data from the
        // arguments.
        UpdateViewAccordingly(mTracker);

        // Saves the inline description. An empty field, for example "", shows the plz_provide_desc
        // error and sends nothing. Any non-empty text clears the error and is posted as the new
        // description.
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                    UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
                }
            }
        });

        // Cancel redraws from mTracker. UpdateViewAccordingly resets description_input and hides
        // the add_description form, so typed text is discarded.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateViewAccordingly(mTracker);
            }
        });

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    String mVal = (String) msg.obj;
                    if (mVal.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(mVal);
                    }
                } catch (Exception es) {
                }
            }
        };


        // Without add rights, the edit and add icons are hidden and the listeners in the else
        // branch are never attached.
        if (selection.isCanAdd() == false) {
            holder.edit_description.setVisibility(View.GONE);
            holder.add_description_action.setVisibility(View.GONE);
        } else {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);

            // Switches to the inline form by hiding both description cards. The form closes again
            // when Cancel or a successful save calls UpdateViewAccordingly.
            holder.add_description_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the add right again at tap time before changing any visibility.
                    if (selection.isCanAdd() == false) {
                        return;
                    }
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    holder.add_description.setVisibility(View.VISIBLE);
                    holder.available_description.setVisibility(View.GONE);
                    holder.empty_description.setVisibility(View.GONE);
                }
            });


            // Opens the phase item list by presenting the tracker as a phase. The phase id is the
            // tracker id, the project id comes from the selection, the entity module is "sets",
            // and one section (id 4, titled "Q&A", no committed items) is passed. The activity
            // starts from the host activity, so its result goes to the activity and not to this
            // fragment. The ViewHolder hides this card, so it is unreachable unless something
            // makes it visible.
            holder.qandanswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhasesDAO mPhase = new PhasesDAO();
                    mPhase.setProjectPhaseId(mTracker.getTrackerId());
                    mPhase.setTitle(mTracker.getTitle());
                    mPhase.setProjectId(selection.getProjectId());
                    mPhase.setBehaveLikeEntity(true);
                    mPhase.setBehaveLikeModule("sets");

                    PhasesSectionsDAO mSection = new PhasesSectionsDAO();
                    mSection.setCommittedItemsInThisSection(new ArrayList<>());
                    mSection.setProjectPhaseSectionId(0);
                    mSection.setPhaseSectionId(4);
                    mSection.setPhaseSectionTitle("Q&A");
                    mSection.setProjectPhaseId(mTracker.getTrackerId());

                    Intent sIntent = new Intent(bContext, ProjectPhasesItemsListActivity.class);
                    Bundle bundle = new Bundle();

                    ProjectsDAO mProject = new ProjectsDAO();
                    mProject.setProjectId(selection.getProjectId());
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                    bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                    sIntent.putExtras(bundle);
                    bContext.startActivityForResult(sIntent, 1);
                }
            });
        }

        // This handler is the one passed to the description dialogs. Each cast of msg.obj sits in
        // its own try block, so a message of the wrong type only throws a ClassCastException that
        // is swallowed, and the next cast is tried.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    ProjectSignPostDAO mMessage = (ProjectSignPostDAO) msg.obj;
                } catch (Exception es) {
                }

                try {
                    ProjectDeletePostDAO mMessage = (ProjectDeletePostDAO) msg.obj;
                } catch (Exception es) {
                }

                try {
                    ProjectCloseStateChangePostDAO mObj = (ProjectCloseStateChangePostDAO) msg.obj;
                    if (mObj != null) {
                        mObj.isClosed();
                    }
                } catch (Exception gs) {
                }

                try {
                    // A true Boolean broadcasts a project-list reload. A null Boolean fails on
                    // unboxing, and the exception is caught.
                    Boolean result = (Boolean) msg.obj;
                    if (result) {
                        EventMessage mEvent = new EventMessage();
                        mEvent.setReloadProjectList(true);
                        EventBus.getDefault().post(mEvent);
                    }
                } catch (Exception es) {
                }

                // A non-empty String is taken as the new description and posted. The sentinel
                // "EMPTY_DESCRIPTION" is converted to an empty description by the update method,
                // which is how a dialog can clear the text.
                try {
                    String mVal = (String) msg.obj;
                    if (mVal.length() > 0) {
                        UpdateProjectDescriptionValueFromInnerScreen(mVal);
                    }
                } catch (Exception es) {
                }
            }
        };


        // The edit icon opens the dialog with the current description and the project id, and
        // gives it this handler and the tracker.
        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectUpdateDescriptionFragmentDialog newFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mTracker.getDescription(), true, selection.getProjectId(), "");
                newFragment.show(getChildFragmentManager(), "");
                newFragment.SetHandler(mHandler, mTracker);
            }
        });

        // Tapping the shown description opens the same dialog, but the dialog can't be cancelled
        // and is given a null tracker. The tap is ignored without add rights.
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selection.isCanAdd() == false) {
                    return;
                }

                ProjectUpdateDescriptionFragmentDialog newFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mTracker.getDescription(), true, selection.getProjectId(),"");
                newFragment.show(getChildFragmentManager(), "");
                newFragment.setCancelable(false);
                newFragment.SetHandler(mHandler, null);
            }
        });

        return v_globale;
    }

    /**
     * Applies the style to the host activity's theme and stores its id in the shared constants, so
     * later views of this kind apply it again. Nothing happens when bContext is null or the
     * fragment is not attached.
     */
    public void SetTheme(int ThemeId) {
        if (bContext == null) {
            //Do nothing
        } else {

            if (isAdded()) {
                getActivity().getTheme().applyStyle(ThemeId, true);
                ProjectConstants.ThemeId = ThemeId;
            }
        }
    }

    /**
     * Copies the tracker's fields into the views and stores it as mTracker. A null tracker leaves
     * both the screen and mTracker unchanged.
     */
    public void UpdateViewAccordingly(TrackerDAO mTracker) {

        if (mTracker == null) {
            return;
        }

        this.mTracker = mTracker;
        holder.scope.setText(this.mTracker.getImpactName());
        // Effort hours go through the shared decimal rounding helper; plan days and the result are
        // turned into text by concatenating "".
        holder.efforts.setText(ProjectsShared.getInstance().getDecimalRound(this.mTracker.getEffortHours()) + "");
        holder.plan.setText(this.mTracker.getPlanDays() + "");
        // Cost is formatted by the shared getMKValue helper.
        holder.cost.setText(ProjectsShared.getInstance().getMKValue(this.mTracker.getCost()));
        holder.quality.setText(this.mTracker.getQualityName());


        // Maps the impact id to an icon: 1 medium, 2 low, 3 high, 4 critical. Any other id leaves
        // the current background, and a failure such as a null bContext is ignored.
        try {
            switch (this.mTracker.getImpactId()) {
                case 1:
                    holder.scope_img.setBackground(bContext.getDrawable(R.drawable.ic_medium));
                    break;

                case 2:
                    holder.scope_img.setBackground(bContext.getDrawable(R.drawable.ic_low));
                    break;

                case 3:
                    holder.scope_img.setBackground(bContext.getDrawable(R.drawable.ic_high));
                    break;

                case 4:
                    holder.scope_img.setBackground(bContext.getDrawable(R.drawable.ic_critical));
                    break;
            }
        } catch (Exception q) {
        }

        try {
            // The quality id uses the same mapping, but the icon goes to plan_img; scope_img
            // belongs to impact.
            switch (this.mTracker.getQualityId()) {
                case 1:
                    holder.plan_img.setBackground(bContext.getDrawable(R.drawable.ic_medium));
                    break;

                case 2:
                    holder.plan_img.setBackground(bContext.getDrawable(R.drawable.ic_low));
                    break;

                case 3:
                    holder.plan_img.setBackground(bContext.getDrawable(R.drawable.ic_high));
                    break;

                case 4:
                    holder.plan_img.setBackground(bContext.getDrawable(R.drawable.ic_critical));
                    break;
            }
        } catch (Exception q) {
        }

        holder.req_id.setText(this.mTracker.getRelatesToName());

        // The sprint row shows only for a positive sprint id; 0 or below hides it.
        if (this.mTracker.getSprintId() > 0) {
            holder.sprint_row.setVisibility(View.VISIBLE);
            holder.sprint_name.setText(this.mTracker.getSprintName());
        } else {
            holder.sprint_row.setVisibility(View.GONE);
        }

        if (this.mTracker.getRecordId() > 0) {
            holder.click_requirement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        holder.requirement_name.setText(this.mTracker.getRecordName());

        holder.responsibile.setText(this.mTracker.getResponsibleName());

        // A null creator leaves whatever OwnerName already shows.
        if (this.mTracker.getCreatedBy() != null) {
            holder.OwnerName.setText(this.mTracker.getCreatedBy());
        }

        // Creation and discovery dates go through the shared display formatter with the boolean
        // argument false.
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(this.mTracker.getCreatedOnDate(), false));
        holder.discoveryDate.setText(ProjectsShared.getInstance().getDisplayDateTime(this.mTracker.getDiscoveryDate(), false));

        // The inline editor is reloaded from the tracker on every redraw, so it starts with the
        // saved text or is empty when the description is null.
        if (this.mTracker.getDescription() != null) {
            holder.description_input.setText(this.mTracker.getDescription());
        } else {
            holder.description_input.setText("");
        }


        // Exactly one description card is shown: available_description for a non-empty
        // description, empty_description otherwise. The inline form is hidden in both cases, so
        // every redraw closes it.
        if (this.mTracker.getDescription() != null && this.mTracker.getDescription().length() > 0) {
            holder.empty_description.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);

            holder.available_description.setVisibility(View.VISIBLE);
            // Text longer than 100 characters starts collapsed through toSubStr(description, 100),
            // with tag "col". Each tap switches between the full text (tag "exp") and the
            // shortened text. For a 150-character description the card first shows the shortened
            // form, the first tap shows all 150 characters, and the next tap shortens it again.
            if (this.mTracker.getDescription().length() > 100) {
                holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(this.mTracker.getDescription(), 100));
                holder.projectDescription.setTag("col");
                holder.projectDescription.setOnClickListener(view -> {
                    String tag = (String) holder.projectDescription.getTag();
                    if (tag != null) {
                        if (tag.equals("col")) {
                            holder.projectDescription.setTag("exp");
                            holder.projectDescription.setText(this.mTracker.getDescription());
                        } else {
                            if (tag.equals("exp")) {
                                holder.projectDescription.setTag("col");
                                holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(this.mTracker.getDescription(), 100));
                            }
                        }
                    }
                });
            } else {
                holder.projectDescription.setText(this.mTracker.getDescription());
            }
        } else {
            holder.empty_description.setVisibility(View.VISIBLE);
            holder.available_description.setVisibility(View.GONE);
            holder.add_description.setVisibility(View.GONE);
        }
    }


    /**
     * Receives EventMessage posts on the posting thread while the fragment is registered, from
     * onStart until onDestroy.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and EventBus throws when the same
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment subscribed while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the new description for this tracker with a modification time (the shared current-time
     * string with "Z" appended) and the current user's id as modifier. The call is asynchronous;
     * Retrofit on Android runs the callbacks on the main thread, where the views can be updated.
     * On success the local tracker takes the posted text and not a value from the response, a
     * reloadTrackers event is broadcast, and the screen is redrawn. An HTTP error body goes to the
     * shared ErrorHandling, and a network failure only stops the loader.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String mValue) {
        StartLoader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            final TrackerDescPostDAO post = new TrackerDescPostDAO();
            post.setTrackerId(mTracker.getTrackerId());
            // "EMPTY_DESCRIPTION" is a sentinel from the dialog path and becomes an empty
            // description; any other value is sent as given.
            if (mValue.equals("EMPTY_DESCRIPTION")) {
                post.setDescription("");
            } else {
                post.setDescription(mValue);
            }

            post.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            post.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());

            Call<ResponseDAO> call = service.UpdateTrackerDescription(post);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        // The body is checked for null before it is printed through
                        // ShowPrettyJson, since a successful response can still have no body.
                        if (!(response == null || response.body() == null)) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }



                        mTracker.setDescription(post.getDescription());

                        // Other screens listening on EventBus learn through this flag that the
                        // tracker data changed.
                        EventMessage im = new EventMessage();
                        im.setReloadTrackers(true);
                        EventBus.getDefault().post(im);

                        UpdateViewAccordingly(mTracker);



                    } else {
                        if (!(response == null || response.errorBody() == null)) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception t) {
            // Failures while building the request, before anything is queued, also end the loader,
            // so StartLoader is always paired with one StopLoader.
            StopLoader();
        }
    }

    /**
     * Called at the start of every description request; each exit path of that request calls
     * StopLoader.
     */
    public void StartLoader() {
    }

    public void StopLoader() {
    }

    /**
     * Looks up every view of the layout once. The constructor also sets the fragment's imm and
     * hides the Q&A card, so it needs the fragment to be attached to an activity.
     */
    class ViewHolder {
        TextView requirement_name;
        TextView sprint_name;
        TextView responsibile;
        LinearLayout sprint_row;
        LinearLayout click_requirement;
        TextView discoveryDate;
        TextView scope;
        TextView efforts;
        TextView plan;
        TextView cost;
        TextView quality;
        ImageView plan_img;
        ImageView scope_img;
        ProgressBar request_loader;
        TextView tvEmptyDesc;
        TextView requirementDesc;
        TextView req_id;
        TextView startDate;
        TextView OwnerName;
        ImageView edit_description;


        TextInputLayout projectDescError;
        ImageView add_description_action;
        EditText description_input;
        Button cancel_btn;
        Button ok_btn;

        TextView projectDescription;

        CardView available_description;
        CardView empty_description;
        CardView add_description;
        CardView qandanswer;

        public ViewHolder(View v) {
            requirement_name = (TextView) v.findViewById(R.id.requirement_name);
            sprint_name = (TextView) v.findViewById(R.id.sprint_name);
            responsibile = (TextView) v.findViewById(R.id.responsibile);
            sprint_row = (LinearLayout) v.findViewById(R.id.sprint_row);
            click_requirement = (LinearLayout) v.findViewById(R.id.click_requirement);
            discoveryDate = (TextView) v.findViewById(R.id.discoveryDate);
            scope = (TextView) v.findViewById(R.id.scope);
            efforts = (TextView) v.findViewById(R.id.efforts);
            plan = (TextView) v.findViewById(R.id.plan);
            cost = (TextView) v.findViewById(R.id.cost);
            quality = (TextView) v.findViewById(R.id.quality);
            plan_img = (ImageView) v.findViewById(R.id.plan_img);
            scope_img = (ImageView) v.findViewById(R.id.scope_img);
            request_loader = (ProgressBar) v.findViewById(R.id.request_loader);
            tvEmptyDesc = (TextView) v.findViewById(R.id.tvEmptyDesc);
            requirementDesc = (TextView) v.findViewById(R.id.requirementDesc);
            req_id = (TextView) v.findViewById(R.id.req_id);
            startDate = (TextView) v.findViewById(R.id.startDate);
            OwnerName = (TextView) v.findViewById(R.id.OwnerName);

            // getActivity() must be non-null here, which holds while onCreateView runs.
            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            edit_description = (ImageView) v.findViewById(R.id.edit_description);
            projectDescError = (TextInputLayout) v.findViewById(R.id.projectDescError);
            add_description_action = (ImageView) v.findViewById(R.id.add_description_action);
            description_input = (EditText) v.findViewById(R.id.description_input);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            projectDescription = (TextView) v.findViewById(R.id.projectDescription);
            available_description = (CardView) v.findViewById(R.id.available_description);
            empty_description = (CardView) v.findViewById(R.id.empty_description);
            add_description = (CardView) v.findViewById(R.id.add_description);

            qandanswer = (CardView) v.findViewById(R.id.qandanswer);
            // The Q&A card starts hidden on every view creation, regardless of the listener
            // attached to it in onCreateView.
            qandanswer.setVisibility(View.GONE);
        }
    }
}
