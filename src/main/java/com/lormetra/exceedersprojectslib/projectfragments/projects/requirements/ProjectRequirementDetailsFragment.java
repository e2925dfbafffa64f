/*
 * Shows one requirement of a project and lets the user edit its labels, tags and description,
 * using a project and a requirement passed as arguments. onCreate reads both objects. onCreateView
 * inflates the layout, starts the persona and container fetches, embeds the attachment, signature,
 * comment, acceptance and additional child fragments, and wires the actions, which are gated by
 * project access keys, by signatures and by the approval lock. UpdateViewAccordingly redraws
 * everything from mRequirment; it runs once at start and again after personas load, after a
 * refetch and after a description save. Dialogs, bottom sheets and the container adapter report
 * back through mHandler, which acts on the runtime type of message.obj, and EventBus messages tell
 * the lists elsewhere to reload.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectfragments.acceptance.AcceptacneCriteriaFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectAddLabelsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.SignatureFragment;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.DetailProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectCloseStateChangePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AcceptancePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.RequirementDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonasDescEditDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectRequirementDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    /**
     * Root view inflated in onCreateView and returned to the fragment manager; ViewHolder looks up
     * every child view from it.
     */
    View v_globale = null;
    /**
     * Host activity, captured at the start of onCreateView and used for permissions, strings,
     * Retrofit, dialogs and activity launches; it is null before onCreateView runs.
     */
    Activity bContext;
    ViewHolder holder;
    /**
     * Reassigned by every network method from GetHttpRetrofit, so it always holds whichever
     * instance was built last.
     */
    Retrofit retrofit = null;
    /**
     * Main-looper handler that receives replies from the label sheets, the description dialog, the
     * container adapter and the external request flow. It is assigned near the end of
     * onCreateView, after the click listeners are set; the listeners read the field only when
     * clicked, so they see the handler by then.
     */
    Handler mHandler;
    /**
     * Kept in a field so the last requirement-detail request stays reachable from this fragment.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    /**
     * Vertical layout manager for the container list; the ViewHolder constructor creates it and
     * attaches it.
     */
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    /**
     * Built only when the container fetch returns a non-empty result; it stays null otherwise,
     * which is why the stop_loaders branch checks it before use.
     */
    private DetailProjectContainersListShowAdapter projectContainerListShownAdapter;
    /**
     * Project from the arguments; its id and permissions drive every request and every access
     * check on this screen.
     */
    ProjectsDAO mProject;
    /**
     * Current requirement; it starts as the argument object and is replaced whole by
     * GetProjectRequirementDetails, or changed in place after a description save.
     */
    ProjectsRequirementsDAO mRequirment;
    /**
     * Overwritten in onCreate from the argument requirement, so the initial value only remains
     * when no arguments were given.
     */
    int position_of_current_requirement = 3333;
    /**
     * Group id copied from the argument requirement in onCreate and set again on every refetched
     * object, together with the position.
     */
    int groupID = 0;
    /**
     * Input method manager set by the ViewHolder constructor; the ok and add-description handlers
     * use it to hide the soft keyboard.
     */
    InputMethodManager imm = null;
    SignatureFragment sigFragment = null;
    /**
     * Every persona of the project, filled by GetAllPersonasList and passed with the chosen
     * personas to highlightDescription when the description text is built.
     */
    List<PersonaDAO> all_personas = new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona = null;
    /**
     * Personas chosen for this requirement, rebuilt from the extraInfo1 JSON in
     * UpdateViewAccordingly; the inline save button sends this list so the rewritten settings keep
     * it.
     */
    List<PersonaDAO> personas = new ArrayList<>();

    /**
     * Attachment adapter callback; it passes the chosen file's unique key, id and name with the
     * action string to AttachmentAction, which checks permissions first.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO obj, String action) {
        AttachmentAction(action, obj.getFileUniqueKey(), obj.getFileId(), obj.getFileName());
    }

    /**
     * Permissions requested when reading is not granted; onCreate picks the pair by API level, so
     * it is only set after onCreate has run.
     */
    private String[] PERMISSIONS_STORAGE;
    /**
     * Opens the attachment screen for this requirement once storage reading is allowed. When the
     * read permission is missing it only asks for PERMISSIONS_STORAGE with request code 1 and
     * returns, so the user has to tap again after granting before the screen opens.
     */
    private void AttachmentAction(String action, String fileUniqueKey, int fileId, String fileName) {

        int readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        // From API 33 the media-images permission takes the place of the external-storage read
        // permission in the check, matching the array chosen in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }
        int writePermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the read permission decides between the request and the launch.
        if (readPermission != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(bContext, PERMISSIONS_STORAGE, 1);
        } else {
            // The entity input tells the attachment activity which record and module the file
            // belongs to, which action to perform and which file it refers to.
            Intent projectActivity = new Intent(bContext, AttachementsActivity.class);
            Bundle bundle = new Bundle();
            AttachmentEntityInputDAO obj = new AttachmentEntityInputDAO();
            obj.setEntityId(mRequirment.getRequirementId());
            obj.setModule("requirement");
            obj.setAction(action);
            obj.setVisibilityMode(1);

            // Admins, and users holding the private-file upload permission on this project, may
            // handle private attachments; everyone else gets false. onCreateView applies the same
            // rule to the embedded attachment list.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                obj.setCanPrivateAttachment(true);

            } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
                obj.setCanPrivateAttachment(true);
            } else {
                obj.setCanPrivateAttachment(false);
            }

            obj.setFileUniqueKey(fileUniqueKey);
            obj.setFileId(fileId);
            obj.setFileName(fileName);

            bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, obj);
            projectActivity.putExtras(bundle);
            // Launched from the fragment with request code 1, so the result comes back to this
            // fragment's onActivityResult, which only calls super.
            startActivityForResult(projectActivity, 1);
        }
    }

    /**
     * Stores the project and the ProjectsRequirementsDAO, which onCreate dereferences, under their
     * own keys.
     */
    public static ProjectRequirementDetailsFragment newInstance(ProjectsDAO obj, ProjectsRequirementsDAO requirement) {
        // Both objects go into the argument bundle, so the framework can supply them again when it
        // recreates the fragment.
        ProjectRequirementDetailsFragment fragment = new ProjectRequirementDetailsFragment();


        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, obj);
        args.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, requirement);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirment = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            // Position and group are saved here because GetProjectRequirementDetails replaces
            // mRequirment with the server object and sets these two values on it again.
            position_of_current_requirement = mRequirment.getPosition();
            groupID = mRequirment.getGroupId();
        }

        // API 33 and later ask for the media-images permission together with write access; older
        // versions ask for external-storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

        // Captures the host activity before anything that needs a context; an exception here is
        // swallowed and leaves bContext as it was.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        v_globale = inflater.inflate(R.layout.fragment_project_requirement_details, container, false);
        // The ViewHolder constructor also sets imm and the container list's layout manager, and it
        // calls getActivity, so the fragment must be attached at this point.
        holder = new ViewHolder(v_globale);

        // A positive global theme id is applied again to the host activity's theme; SetTheme does
        // nothing unless bContext is set and the fragment is added.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // For the Arabic language code the two add-tag arrow images are rotated half a turn so
        // they point the other way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.add_tags_action.setRotation(180);
            holder.add_tags_action_arrow.setRotation(180);
        }

        // Both fetches are asynchronous: the persona fetch redraws the screen when it finishes,
        // and the container fetch fills the container list.
        GetAllPersonasList();
        GetProjectContainerListShow();

        // The embedded attachment list shows this requirement's files from page 0, five per page,
        // with the same private-attachment rule used by AttachmentAction.
        AttachmentAllPostInputDAO obj = new AttachmentAllPostInputDAO();
        obj.setEntityId(mRequirment.getRequirementId());
        obj.setModule("requirement");
        obj.setPageNo(0);
        obj.setVisibleMode(1);

        if (ProjectsShared.getInstance().IsUserAdmin()) {
            obj.setCanPrivateAttachment(true);

        } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
            obj.setCanPrivateAttachment(true);
        } else {
            obj.setCanPrivateAttachment(false);
        }
        obj.setPageSize(5);
        Bundle args = new Bundle();
        args.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, obj);
        args.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        AttachmentFragment fragmentAttachment = new AttachmentFragment();
        // Each child fragment is hosted by this fragment and placed in its own container view from
        // the inflated layout.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentAttachment, args, ProjectRequirementDetailsFragment.this, R.id.attachment_fragment);

        // The signature child gets page 0 with a page size of 1, plus the project; its instance is
        // kept in sigFragment.
        SignaturesInputDAO obj1 = new SignaturesInputDAO();
        obj1.setEntityId(mRequirment.getRequirementId());
        obj1.setModule("requirement");
        obj1.setPageNo(0);
        obj1.setPageSize(1);
        Bundle args1 = new Bundle();
        args1.putSerializable(SignaturesInputDAO.BUNDLE_KEY, obj1);
        args1.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        sigFragment = new SignatureFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(sigFragment, args1, ProjectRequirementDetailsFragment.this, R.id.signature_fragment);

        // The comments child gets page 0, five per page, and may delete according to the global
        // ProjectConstants.UserHasProjectAccess flag rather than a per-project check.
        CommentsPostInputDAO commentPost = new CommentsPostInputDAO();
        commentPost.setEntityId(mRequirment.getRequirementId());
        commentPost.setModule("requirement");
        commentPost.setPageNo(0);
        commentPost.setPageSize(5);
        commentPost.setCanDelete(ProjectConstants.UserHasProjectAccess);
        Bundle args3 = new Bundle();
        args3.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, commentPost);
        CommentsFragment fragmentComments = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentComments, args3, ProjectRequirementDetailsFragment.this, R.id.comments_fragment);

        // The acceptance-criteria child gets page 0, five per page; the add and edit flags are set
        // on the same object below.
        AcceptancePostInputDAO postObj = new AcceptancePostInputDAO();
        postObj.setEntityId(mRequirment.getRequirementId());
        postObj.setModule("requirement");
        postObj.setPageNo(0);
        postObj.setPageSize(5);
        Bundle argsAcceptance = new Bundle();
        argsAcceptance.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, postObj);
        // Add and edit are allowed only with the acceptance_criteria access key, no signatures and
        // no approval lock. For example, access with zero signers and no lock gives true for both;
        // one signer or a lock gives false for both.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "acceptance_criteria")) {
            postObj.setCanAdd(false);
            postObj.setCanEdit(false);
        } else {
            if (mRequirment != null) {
                if (mRequirment.getSignedByUsers().size() > 0) {
                    postObj.setCanAdd(false);
                    postObj.setCanEdit(false);
                } else {
                    postObj.setCanAdd(true);
                    postObj.setCanEdit(true);
                }
            } else {
                postObj.setCanAdd(true);
                postObj.setCanEdit(true);
            }
            if (mRequirment != null && mRequirment.isLockedByApproval()) {
                postObj.setCanAdd(false);
                postObj.setCanEdit(false);
            }
        }
        AcceptacneCriteriaFragment fragmentAcceptanceCrietariea = new AcceptacneCriteriaFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentAcceptanceCrietariea, argsAcceptance, ProjectRequirementDetailsFragment.this, R.id.acceptance_fragment);


        // The additional-details child gets the whole project and requirement objects.
        Bundle args2 = new Bundle();
        args2.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args2.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirment);
        AllRequirementsAdditionalFragment fragmentAddition = new AllRequirementsAdditionalFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentAddition, args2, ProjectRequirementDetailsFragment.this, R.id.addition_fragment);

        // Tapping the shown labels opens the label sheet for this requirement, but only with the
        // add_req_label access key and while nobody has signed; the sheet reports back through
        // mHandler.
        holder.available_labels.setOnClickListener(view -> {

            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
                return;
            }

            if (mRequirment != null) {
                if (mRequirment.getSignedByUsers().size() > 0) {
                    return;
                }
            }

            ProjectAddLabelsFragmentBottomSheet addLabels = new ProjectAddLabelsFragmentBottomSheet(bContext);
            // The requirement id is the entity, requirement-categories selects the label set, and
            // mHandler receives the sheet's reply, a Boolean true that triggers a refresh.
            addLabels.SetHandler(mRequirment.getRequirementId(), "requirement-categories", bContext.getString(R.string.requirement_categories), "", mHandler);
            addLabels.show();

        });


        // Without label access, or once anyone has signed, the add icons are made INVISIBLE, which
        // keeps their space in the layout; the tag icons below use GONE, which collapses it.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
            holder.add_labels_action.setVisibility(View.INVISIBLE);
            holder.add_labels_action_arrow.setVisibility(View.INVISIBLE);
        } else {

            if (mRequirment != null) {
                if (mRequirment.getSignedByUsers().size() > 0) {
                    holder.add_labels_action.setVisibility(View.INVISIBLE);
                    holder.add_labels_action_arrow.setVisibility(View.INVISIBLE);
                } else {
                    holder.add_labels_action.setVisibility(View.VISIBLE);
                    holder.add_labels_action_arrow.setVisibility(View.VISIBLE);
                    // Each click checks access and signatures again, because a refetch may replace
                    // mRequirment after these listeners were set.
                    holder.add_labels_action.setOnClickListener(view -> {


                        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
                            return;
                        }

                        if (mRequirment != null) {
                            if (mRequirment.getSignedByUsers().size() > 0) {
                                return;
                            }
                        }

                        ProjectAddLabelsFragmentBottomSheet addLabels = new ProjectAddLabelsFragmentBottomSheet(bContext);
                        addLabels.SetHandler(mRequirment.getRequirementId(), "requirement-categories", getString(R.string.requirement_categories), "", mHandler);
                        addLabels.show();
                    });
                    holder.add_labels_action_arrow.setOnClickListener(view -> {


                        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
                            return;
                        }

                        if (mRequirment != null) {
                            if (mRequirment.getSignedByUsers().size() > 0) {
                                return;
                            }
                        }

                        ProjectAddLabelsFragmentBottomSheet addLabels = new ProjectAddLabelsFragmentBottomSheet(bContext);
                        addLabels.SetHandler(mRequirment.getRequirementId(), "requirement-categories", getString(R.string.requirement_categories), "", mHandler);
                        addLabels.show();
                    });
                }
            } else {
                holder.add_labels_action.setVisibility(View.VISIBLE);
                holder.add_labels_action_arrow.setVisibility(View.VISIBLE);
                holder.add_labels_action.setOnClickListener(view -> {

                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
                        return;
                    }

                    if (mRequirment != null) {
                        if (mRequirment.getSignedByUsers().size() > 0) {
                            return;
                        }
                    }

                    ProjectAddLabelsFragmentBottomSheet addLabels = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    addLabels.SetHandler(mRequirment.getRequirementId(), "requirement-categories", getString(R.string.requirement_categories), "", mHandler);
                    addLabels.show();
                });
                holder.add_labels_action_arrow.setOnClickListener(view -> {
                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_label")) {
                        return;
                    }
                    if (mRequirment != null) {
                        if (mRequirment.getSignedByUsers().size() > 0) {
                            return;
                        }
                    }
                    ProjectAddLabelsFragmentBottomSheet addLabels = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    addLabels.SetHandler(mRequirment.getRequirementId(), "requirement-categories", getString(R.string.requirement_categories), "", mHandler);
                    addLabels.show();
                });
            }
        }

        // Tapping the shown tags opens the tag sheet under the add_req_tag access key, again only
        // while nobody has signed.
        holder.available_tags.setOnClickListener(view -> {

            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
                return;
            }

            if (mRequirment != null) {
                if (mRequirment.getSignedByUsers().size() > 0) {
                    return;
                }
            }


            ProjectAddLabelsFragmentBottomSheet addTags = new ProjectAddLabelsFragmentBottomSheet(bContext);
            // SetHandler gets entity id 0 here; the requirement and project ids reach the sheet
            // through setProjectIDAndEntityID, with project-tags as the second key.
            addTags.SetHandler(0, "requirement-tags", bContext.getString(R.string.requirement_tags), "", mHandler);
            addTags.setProjectIDAndEntityID(mRequirment.getRequirementId(), mProject.getProjectId(), "project-tags");
            addTags.show();
        });

        // With tag access and no signatures both add-tag icons are shown and get listeners; with
        // signatures or without access they are GONE.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
            if (mRequirment != null) {
                if (mRequirment.getSignedByUsers().size() > 0) {
                    holder.add_tags_action.setVisibility(View.GONE);
                    holder.add_tags_action_arrow.setVisibility(View.GONE);
                } else {
                    holder.add_tags_action.setVisibility(View.VISIBLE);
                    holder.add_tags_action_arrow.setVisibility(View.VISIBLE);
                    holder.add_tags_action.setOnClickListener(view -> {


                        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
                            return;
                        }

                        if (mRequirment != null) {
                            if (mRequirment.getSignedByUsers().size() > 0) {
                                return;
                            }
                        }


                        ProjectAddLabelsFragmentBottomSheet addTags = new ProjectAddLabelsFragmentBottomSheet(bContext);
                        addTags.SetHandler(0, "requirement-tags", bContext.getString(R.string.requirement_tags), "", mHandler);
                        addTags.setProjectIDAndEntityID(mRequirment.getRequirementId(), mProject.getProjectId(), "project-tags");
                        addTags.show();
                    });
                    holder.add_tags_action_arrow.setOnClickListener(view -> {


                        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
                            return;
                        }

                        if (mRequirment != null) {
                            if (mRequirment.getSignedByUsers().size() > 0) {
                                return;
                            }
                        }


                        ProjectAddLabelsFragmentBottomSheet addTags = new ProjectAddLabelsFragmentBottomSheet(bContext);
                        addTags.SetHandler(0, "requirement-tags", bContext.getString(R.string.requirement_tags), "", mHandler);
                        addTags.setProjectIDAndEntityID(mRequirment.getRequirementId(), mProject.getProjectId(), "project-tags");
                        addTags.show();
                    });
                }
            } else {
                holder.add_tags_action.setVisibility(View.VISIBLE);
                holder.add_tags_action_arrow.setVisibility(View.VISIBLE);
                holder.add_tags_action.setOnClickListener(view -> {


                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
                        return;
                    }

                    if (mRequirment != null) {
                        if (mRequirment.getSignedByUsers().size() > 0) {
                            return;
                        }
                    }


                    ProjectAddLabelsFragmentBottomSheet addTags = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    addTags.SetHandler(0, "requirement-tags", bContext.getString(R.string.requirement_tags), "", mHandler);
                    addTags.setProjectIDAndEntityID(mRequirment.getRequirementId(), mProject.getProjectId(), "project-tags");
                    addTags.show();
                });
                holder.add_tags_action_arrow.setOnClickListener(view -> {


                    if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_tag")) {
                        return;
                    }

                    if (mRequirment != null) {
                        if (mRequirment.getSignedByUsers().size() > 0) {
                            return;
                        }
                    }


                    ProjectAddLabelsFragmentBottomSheet addTags = new ProjectAddLabelsFragmentBottomSheet(bContext);
                    addTags.SetHandler(0, "requirement-tags", bContext.getString(R.string.requirement_tags), "", mHandler);
                    addTags.setProjectIDAndEntityID(mRequirment.getRequirementId(), mProject.getProjectId(), "project-tags");
                    addTags.show();
                });
            }
        } else {
            holder.add_tags_action.setVisibility(View.GONE);
            holder.add_tags_action_arrow.setVisibility(View.GONE);
        }

        // First draw uses the argument requirement before any request returns, so all_personas is
        // still empty and the description carries no persona highlighting yet.
        UpdateViewAccordingly();


        // Saving from the inline box sends the personas already chosen for this requirement, so
        // the rewritten extraInfo1 keeps them.
        holder.ok_btn.setOnClickListener(view -> {
            // The keyboard is hidden through imm, which the ViewHolder constructor set.
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // An empty input shows the provide-description error and sends nothing; any other text
            // clears the error and starts the save request.
            if (holder.description_input.getText().toString().length() == 0) {
                holder.projectDescError.setErrorEnabled(true);
                holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
            } else {
                holder.projectDescError.setErrorEnabled(false);
                UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString(), personas);
            }
        });

        // Description editing needs the add_req_desc access key; without it both the pencil and
        // the add icon are GONE and no listeners are attached below.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_desc")) {
            holder.edit_description.setVisibility(View.GONE);
            holder.add_description_action.setVisibility(View.GONE);
        } else {


            // An approval lock hides both description actions, and the click handlers test the
            // lock again because mRequirment may have been replaced since.
            if (mRequirment.isLockedByApproval()) {
                holder.add_description_action.setVisibility(View.GONE);
                holder.edit_description.setVisibility(View.GONE);
            } else {
                holder.add_description_action.setVisibility(View.VISIBLE);
                holder.edit_description.setVisibility(View.VISIBLE);
            }

            // Switches the card to the inline editor: the add_description card is shown and the
            // read-only and empty-description cards are hidden.
            holder.add_description_action.setOnClickListener(view -> {

                if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_desc")) {
                    return;
                }
                if (mRequirment.isLockedByApproval()) {
                    return;
                }
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                holder.add_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.empty_description.setVisibility(View.GONE);
            });

            // The Q&A card is set GONE in the ViewHolder constructor, so this listener only fires
            // if the card is made visible.
            holder.qandanswer.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {

                // The requirement is packed into a phase object: its id fills the phase-id field
                // and the behave-like flags mark it as a Requirements entity, so the phase item
                // screen can list items for it.
                PhasesDAO obj1 = new PhasesDAO();


                obj1.setProjectPhaseId(mRequirment.getRequirementId());
                obj1.setTitle(mRequirment.getTitle());
                obj1.setProjectId(mProject.getProjectId());
                obj1.setBehaveLikeEntity(true);
                obj1.setBehaveLikeModule("Requirements");

                // A section object with no committed items, section id 4, the Q&A title and the
                // requirement id as its phase id.
                PhasesSectionsDAO obj2 = new PhasesSectionsDAO();
                obj2.setCommittedItemsInThisSection(new ArrayList<>());
                obj2.setProjectPhaseSectionId(0);
                obj2.setPhaseSectionId(4);
                obj2.setPhaseSectionTitle("Q&A");
                obj2.setProjectPhaseId(mRequirment.getRequirementId());

                Intent i = new Intent(bContext, ProjectPhasesItemsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(PhasesDAO.BUNDLE_KEY, obj1);
                bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, obj2);
                i.putExtras(bundle);
                // Started on the activity rather than the fragment, so the result goes to the
                // activity and not to this fragment's onActivityResult.
                bContext.startActivityForResult(i, 1);

            }});
        }

        /** Handler section start */
        mHandler = new Handler(Looper.getMainLooper()) {

            // Every message runs through the blocks below in order. Each block casts message.obj
            // to one type and catches the failure, so in practice only the block matching the
            // object's type takes effect; a null obj fails the unboxing and string blocks and
            // passes the null checks of the others.
            @Override
            public void handleMessage(Message message) {

                super.handleMessage(message);

                try {
                    ProjectSignPostDAO signPostDAO = (ProjectSignPostDAO) message.obj;
                } catch (Exception ex) {

                }
                try {
                    ProjectDeletePostDAO deletePostDAO = (ProjectDeletePostDAO) message.obj;
                } catch (Exception ex) {

                }
                try {
                    ProjectCloseStateChangePostDAO obj = (ProjectCloseStateChangePostDAO) message.obj;
                    if (obj != null) {
                        boolean isClosed = obj.isClosed();

                    }
                } catch (Exception ex) {

                }

                // A Boolean true, sent for example by the label or tag sheets, posts a
                // project-list reload and refetches this requirement; false does nothing.
                try {
                    boolean refresh = (boolean) message.obj;
                    if (refresh) {

                        //Refresh Screen
                        EventMessage evMessage = new EventMessage();
                        evMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(evMessage);
                        // Passing false refetches without the requirement-list event; only the
                        // project-list reload above is posted.
                        GetProjectRequirementDetails(false);

                    }
                } catch (Exception ex) {

                }
                try {
                    String color_change = (String) message.obj;
                    color_change.length();
                } catch (Exception ex) {

                }
                // Sent with the message text stop_loaders, it hides the request loader shown by
                // the request card and tells the container adapter to stop its loader; other
                // strings are ignored.
                try {
                    String command = (String) message.obj;
                    if (command.length() > 0) {
                        if (command.equals("stop_loaders")) {
                            holder.request_loader.setVisibility(View.GONE);
                            if (projectContainerListShownAdapter != null) {
                                projectContainerListShownAdapter.DisableLoader();

                            }
                        }
                    }
                } catch (Exception ex) {

                }

                // The description dialog sends its text and chosen personas as one object, and
                // they are saved together through the same request the inline button uses.
                try {
                    PersonasDescEditDAO signPostDAO = (PersonasDescEditDAO) message.obj;
                    if (signPostDAO != null) {
                        String description = signPostDAO.getDescription();
                        List<PersonaDAO> personas = signPostDAO.getPersonas();
                        UpdateProjectDescriptionValueFromInnerScreen(description, personas);
                    }
                } catch (Exception ex) {

                }


            }
        };
        /** Handler section end */

        holder.request_card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {

            // The external request flow runs only when the application setting value is exactly
            // the string true. A missing setting or any other value shows the not-integrated
            // dialog; a null project or null ESPsettings silently does nothing.
            if (ProjectApplication.getInstance().getEspSettings() != null) {
                if (ProjectApplication.getInstance().getEspSettings().getSettingValue() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")) {
                    if (mProject != null) {
                        if (ProjectConstants.ESPsettings != null) {
                            EventProjectESPDAO obj = new EventProjectESPDAO();

                            obj.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                            obj.setThemeId(ProjectConstants.ThemeId);

                            obj.setDefinationType("request");
                            obj.setESPContext("ENG-PRO");

                            // Definition ids are copied from the configured requirement ids and
                            // stay an empty list when none are configured.
                            ArrayList<Integer> definationid = new ArrayList<>();
                            if (ProjectConstants.ESPsettings.getRequirementId() != null && ProjectConstants.ESPsettings.getRequirementId().size() > 0) {
                                definationid.addAll(ProjectConstants.ESPsettings.getRequirementId());
                            }
                            obj.setDefinationIds(definationid);

                            // Two key-value fields identify the record: projects with the project
                            // id and requirements with the requirement id, both as decimal
                            // strings, for example 42 becomes the string 42.
                            List<ESPKeyValueDAO> fields = new ArrayList<>();
                            ESPKeyValueDAO objFis1 = new ESPKeyValueDAO();
                            objFis1.setKey("projects");
                            objFis1.setValue(mProject.getProjectId() + "");
                            fields.add(objFis1);

                            ESPKeyValueDAO objFis2 = new ESPKeyValueDAO();
                            objFis2.setKey("requirements");
                            objFis2.setValue(mRequirment.getRequirementId() + "");
                            fields.add(objFis2);


                            obj.setFields(fields);


                            // The base address is chosen by the ProjectConstants.isLIVE flag.
                            if (ProjectConstants.isLIVE) {
                                obj.setBaseUrl("https://authapi.example");
                            } else {
                                obj.setBaseUrl("https://provider-stag.example");
                            }

                            obj.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                            obj.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
                            // A non-positive organisation id is sent as 0; for example -1 becomes
                            // 0.
                            if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0) {
                                obj.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                            } else {
                                obj.setOrgId(0);
                            }
                            // A null or empty URL is sent as an empty string, so the field is
                            // never null.
                            if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0) {
                                obj.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                            } else {
                                obj.setEspurl("");
                            }

                            // The event carries this screen's handler so replies can reach it; the
                            // stop_loaders string hides the loader shown below.
                            obj.setmHandler(mHandler);//self
                            // The message is handed to a handler held by the application; when
                            // there is none, nothing is sent and the loader stays hidden.
                            Handler passHandler = ProjectApplication.getInstance().getmHandler();
                            if (passHandler != null) {
                                Message msg = new Message();
                                msg.obj = obj;
                                passHandler.sendMessage(msg);
                                holder.request_loader.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {


                    ProjectsShared.getInstance().DialogForAllInOne("ESP", "ESP module is not integrated yet", "Ok", "", false, "", bContext);

                }

            } else {

                ProjectsShared.getInstance().DialogForAllInOne("ESP", "ESP module is not integrated yet", "Ok", "", false, "", bContext);
            }
        }});

        /** Edit Description section Start */
        holder.edit_description.setOnClickListener(view -> {
            // Opens the non-cancelable description dialog with the current description, the
            // project id and the persona JSON from extraInfo1. The dialog replies through mHandler
            // with the requirement attached, and nothing opens while the approval lock is set.
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_req_desc")) {
                return;
            }

            if (!mRequirment.isLockedByApproval()) {
                ProjectUpdateDescriptionFragmentDialog descFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mRequirment.getDescription(), true, mProject.getProjectId(), mRequirment.getExtraInfo1());
                descFragment.show(getChildFragmentManager(), "");
                descFragment.setCancelable(false);
                descFragment.SetHandler(mHandler, mRequirment);
            }
        });
        /** Edit Description section end */

        /** Available Description section Start */
        holder.available_description.setOnClickListener(view -> {
            // Tapping the shown description opens the same dialog but checks the add_desc key
            // instead, skips the lock test, and passes null in place of the requirement to
            // SetHandler.
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")) {
                return;
            }
            ProjectUpdateDescriptionFragmentDialog descFragment = ProjectUpdateDescriptionFragmentDialog.newInstance(mRequirment.getDescription(), true, mProject.getProjectId(), mRequirment.getExtraInfo1());
            descFragment.show(getChildFragmentManager(), "");
            descFragment.setCancelable(false);
            descFragment.SetHandler(mHandler, null);
        });
        /** Available Description section end */

        return v_globale;
    }

    /**
     * Loads every persona of the project so descriptions can highlight them. A non-empty result is
     * appended to all_personas; an empty or missing result, a failure or an exception replaces it
     * with a new empty list. Each outcome then redraws the screen, but only on API 24 and later.
     */
    public void GetAllPersonasList() {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);


            // The filter object comes from the application, and only its project id is set here.
            ProjectPersonasFilterPostDAO obj = ProjectApplication.getInstance().GetProjectPersonasPost();
            obj.setProjectId(mProject.getProjectId());

            call_persona = apiService.GetAllPersonas(obj);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {

                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }


                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // Results are appended rather than replacing the list, so the list
                            // only holds a single copy if the method runs once.
                            all_personas.addAll(response.body().getResult());
                        } else {
                            all_personas = new ArrayList<>();
                        }


                    }

                    // Below API 24 the screen is not redrawn here, so persona highlighting waits
                    // until another redraw.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        UpdateViewAccordingly();
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {

                    StopLoader();

                    all_personas = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        UpdateViewAccordingly();
                    }

                }
            });


        } catch (Exception ex) {

            StopLoader();

            all_personas = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UpdateViewAccordingly();
            }


        }


    }


    /**
     * Applies the style to the host activity's theme, with force true so its values override
     * existing ones, and stores the id globally. It acts only when bContext is set and the
     * fragment is added.
     */
    public void SetTheme(int themeId) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(themeId, true);
                ProjectConstants.ThemeId = themeId;
            }
        }
    }


    /**
     * Fetches the project's containers that are visible on the requirement screen. visibleOn comes
     * from GetContainerVisibilityByName for requirement; a non-empty result shows the list with a
     * new adapter that gets mHandler, while an empty result or a failure leaves the list as it
     * was.
     */
    public void GetProjectContainerListShow() {


        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);

            ProjectsOnlyContainerPostDAO obj = new ProjectsOnlyContainerPostDAO();
            obj.setProjectId(mProject.getProjectId());
            obj.setVisibleFilterApplied(true);

            int activity = ProjectApplication.getInstance().GetContainerVisibilityByName(mProject.getContainers(), "requirement");
            obj.setVisibleOn(activity);


            Call<ResponseContainersListShowlResultDAO> call = apiService.GetContainersByProjectId(obj);
            call.enqueue(new retrofit2.Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {

                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }


                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                holder.project_container_list.setVisibility(View.VISIBLE);
                                projectContainerListShownAdapter = new DetailProjectContainersListShowAdapter(response.body().getResult(), bContext, "", mHandler, mProject);
                                holder.project_container_list.setAdapter(projectContainerListShownAdapter);
                                projectContainerListShownAdapter.notifyDataSetChanged();

                            }


                        }


                    }

                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {
                }
            });


        } catch (Exception ex) {
            // Exceptions raised while building the request are written to the error log through
            // ProjectsShared.
            ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
        }


    }

    /**
     * Refetches the requirement and replaces mRequirment, copying the saved position and group
     * onto the new object. With fromNav, the requirement list is told to update that entry;
     * without it, only this screen redraws. Failures are ignored and keep the old data.
     */
    public void GetProjectRequirementDetails(boolean fromNav) {


        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);

            // The call is built from the id of the current mRequirment, so it always fetches
            // whichever requirement is shown now.
            call_detail = apiService.GetRequirement(mRequirment.getRequirementId());
            call_detail.enqueue(new retrofit2.Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {

                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }


                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                mRequirment = response.body().getResult();
                                mRequirment.setPosition(position_of_current_requirement);
                                mRequirment.setGroupId(groupID);

                                if (fromNav) {
                                    //Refresh Screen
                                    EventMessage evMessage = new EventMessage();
                                    evMessage.setReloadProjectRequirementList(true);
                                    evMessage.setUpdatedRequirement(mRequirment);
                                    EventBus.getDefault().post(evMessage);
                                }

                                // Redraws from the new object; failures and exceptions skip this
                                // and the screen keeps the old data.
                                UpdateViewAccordingly();
                            }

                        }


                    }

                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                }
            });


        } catch (Exception ex) {
        }


    }


    /**
     * Redraws every field from mRequirment, and a null requirement leaves the screen untouched. It
     * also rebuilds the persona list from extraInfo1, which has to happen before the description
     * text is built, because highlighting uses that list.
     */
    private void UpdateViewAccordingly() {
        if (mRequirment != null) {

            if (ProjectApplication.getInstance().getProjectUser().isESPRequirementRecordConfigured()) {
                holder.request_card.setVisibility(View.GONE);
            } else {
                holder.request_card.setVisibility(View.GONE);
            }


            holder.tvEmptyDesc.setText(mRequirment.getTitle());
            // A non-empty label list fills the read-only tag view and shows the count in brackets,
            // for example three labels give (3); otherwise only the empty-labels card shows.
            if (mRequirment.getLabels() != null && mRequirment.getLabels().size() > 0) {
                holder.tags.setTagList(mRequirment.getLabels());
                holder.empty_labels.setVisibility(View.GONE);
                holder.available_labels.setVisibility(View.VISIBLE);
                holder.total_labels.setText("(" + mRequirment.getLabels().size() + ")");
            } else {
                holder.empty_labels.setVisibility(View.VISIBLE);
                holder.available_labels.setVisibility(View.GONE);
            }
            // Tags follow the same rule as labels, filling the second tag view and the total_tags
            // count.
            if (mRequirment.getTags() != null && mRequirment.getTags().size() > 0) {
                holder.tags_tags.setTagList(mRequirment.getTags());
                holder.empty_tags.setVisibility(View.GONE);
                holder.available_tags.setVisibility(View.VISIBLE);
                holder.total_tags.setText("(" + mRequirment.getTags().size() + ")");
            } else {
                holder.empty_tags.setVisibility(View.VISIBLE);
                holder.available_tags.setVisibility(View.GONE);
            }
            // A null owner name leaves the text view as it was.
            if (mRequirment.getOwnerName() != null) {
                holder.OwnerName.setText(mRequirment.getOwnerName());
            }
            holder.req_id.setText(mRequirment.getRequirementId() + "");

            holder.settitle.setText(mRequirment.getSetTitle());
            holder.deliverableTypeTitle.setText(mRequirment.getDeliverableType());
            //Dependency Msg
            if (mRequirment.getDependentRequirementTitle() != null && mRequirment.getDependentRequirementTitle().length() > 0) {

                holder.available_dependency.setVisibility(View.VISIBLE);
                holder.emtpy_dependency.setVisibility(View.GONE);
                holder.dependency_text.setText(mRequirment.getDependentRequirementTitle());

                // Dependency types 0, 1 and 2 map to the none, start-to-start and start-to-finish
                // strings; any other value leaves the previous text.
                if (mRequirment.getDependencyType() == 0) {
                    holder.dependency_type.setText(bContext.getString(R.string.none));
                } else if (mRequirment.getDependencyType() == 1) {
                    holder.dependency_type.setText(bContext.getString(R.string.start_to_start));
                } else if (mRequirment.getDependencyType() == 2) {
                    holder.dependency_type.setText(bContext.getString(R.string.start_to_finish));
                }


            } else {
                holder.available_dependency.setVisibility(View.GONE);
                holder.emtpy_dependency.setVisibility(View.VISIBLE);
            }

            // Completed over total deliverables, for example 2 completed out of 5 gives 2/5.
            holder.total_deliverables.setText(mRequirment.getCompletedDeliverableCount() + "" + "/" + mRequirment.getDeliverableCount() + "");

            // A percentage string that contains % is parsed after stripping the sign, for example
            // 45% gives 45 for the bar, the colour bucket and the label. A value such as 45.5%
            // fails parseInt and changes nothing, and a non-empty string without % changes nothing
            // either.
            if (mRequirment.getDeliverablePercentage()!=null && mRequirment.getDeliverablePercentage().length()>0){
                if (mRequirment.getDeliverablePercentage().contains("%")){

                    String pPercentage=mRequirment.getDeliverablePercentage().replace("%","");
                   try{
                        int percentage=Integer.parseInt(pPercentage);
                        holder.costRatioValue_bar_action.setProgress(percentage);
                        ProgressColor(percentage, percentage, holder.costRatioValue, holder.costRatioValue_bar);
                    }catch (Exception ex){

                    }
                }
            }else{
                // Without a percentage string the bar shows progressTarget, while the colour and
                // label use progress and progressPercentage.
                holder.costRatioValue_bar_action.setProgress(mRequirment.getProgressTarget());
                ProgressColor(mRequirment.getProgress(), mRequirment.getProgressPercentage(), holder.costRatioValue, holder.costRatioValue_bar);
            }

            // The planned bar shows overallProgressTarget, and overallProgress is used both for
            // the colour bucket and for the label.
            holder.plannedProgress_bar_action.setProgress(mRequirment.getOverallProgressTarget());
            ProgressColor(mRequirment.getOverallProgress(), mRequirment.getOverallProgress(), holder.plannedProgress, holder.plannedProgress_bar);

            // A missing or empty date hides its whole row instead of showing a blank value.
            if (mRequirment.getStartDate() != null && mRequirment.getStartDate().length() > 0) {
                holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirment.getStartDate(), false));
            } else {
                holder.start_date_row.setVisibility(View.GONE);
            }

            if (mRequirment.getEndDate() != null && mRequirment.getEndDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirment.getEndDate(), false));
            } else {
                holder.due_date_row.setVisibility(View.GONE);
            }


            // The inline editor is pre-filled with the current description, or cleared when there
            // is none.
            if (mRequirment.getDescription() != null) {
                holder.description_input.setText(mRequirment.getDescription());
            } else {
                holder.description_input.setText("");
            }


            if (mRequirment != null) {
                // extraInfo1 holds JSON for PersonaSettingObjectDAO. Each of its small personas
                // becomes a PersonaDAO carrying only id and title. The list is cleared first, so a
                // parse error leaves it empty.
                if (mRequirment.getExtraInfo1() != null && mRequirment.getExtraInfo1().length() > 0) {

                    try {
                        personas.clear();
                        Gson gson = new Gson();
                        PersonaSettingObjectDAO personaSettingObjectDAO = gson.fromJson(mRequirment.getExtraInfo1(), PersonaSettingObjectDAO.class);
                        if (personaSettingObjectDAO != null && personaSettingObjectDAO.getPersonas() != null && personaSettingObjectDAO.getPersonas().size() > 0) {
                            for (PersonaSmallDAO x : personaSettingObjectDAO.getPersonas()) {
                                PersonaDAO obj = new PersonaDAO();
                                obj.setPersonaId(x.getPersonaId());
                                obj.setTitle(x.getTitle());
                                personas.add(obj);
                            }
                        }
                    } catch (Exception ex) {

                        ex.getLocalizedMessage();

                    }
                }
            }

            // A non-empty description shows the read-only card and hides the editor and the empty
            // card; an empty or null one shows only the empty card.
            if (mRequirment.getDescription() != null && mRequirment.getDescription().length() > 0) {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);

                // Longer than 100 characters, the highlighted text gets .. appended and is cut
                // with toSubStr to 100, and the tag col marks it as collapsed. For example, a
                // 250-character description shows its first part; a tap shows all of it with the
                // tag exp, and another tap collapses it again.
                if (mRequirment.getDescription().length() > 100) {


                    SpannableString strSpan = ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirment.getDescription() + "..");
                    strSpan = ProjectsShared.getInstance().toSubStr(strSpan, 100);

                    holder.projectDescription.setText(strSpan);
                    holder.projectDescription.setTag("col");
                    // Toggles between the collapsed and the full description
                    holder.projectDescription.setOnClickListener(v -> {
                        final String tag = (String) holder.projectDescription.getTag();
                        if (null != tag)
                            switch (tag) {
                                case "col":

                                    holder.projectDescription.setTag("exp");
                                    SpannableString strSpan1 = ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirment.getDescription());
                                    holder.projectDescription.setText(strSpan1);

                                    break;
                                case "exp":

                                    holder.projectDescription.setTag("col");
                                    SpannableString strSpan2 = ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirment.getDescription() + "..");
                                    strSpan2 = ProjectsShared.getInstance().toSubStr(strSpan2, 100);

                                    holder.projectDescription.setText(strSpan2);

                                    break;
                            }
                    });


                } else {


                    // Descriptions of up to 100 characters are shown in full with highlighting,
                    // and no toggle is set in this branch.
                    SpannableString strSpan = ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirment.getDescription());
                    holder.projectDescription.setText(strSpan);
                }


            } else {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Picks the bar drawable from progress: 0 to 50, 51 to 70, or 71 to 100. For example, 65
     * selects the middle drawable, while a negative value or one above 100 keeps the current
     * drawable. The label shows percentage rounded by getDecimalRound plus a percent sign in a
     * fixed dark colour, and the bar is set to progress.
     */
    private void ProgressColor(int progress, double percentage, TextView txtvw, SeekBar prgbvw) {
        if (progress >= 0 && progress <= 50) {
            prgbvw.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        }
        if (progress >= 51 && progress <= 70) {
            prgbvw.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        }
        if (progress >= 71 && progress <= 100) {
            prgbvw.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        txtvw.setText(ProjectsShared.getInstance().getDecimalRound(percentage) + " %");
        txtvw.setTextColor(Color.parseColor("#2b3443"));//black
        prgbvw.setProgress(progress);
    }


    /**
     * Called for EventMessage posts while this fragment is registered; for an attachment-list
     * reload it only reads the current user and changes nothing on screen.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();

        }
    }

    /**
     * EventBus throws when the same subscriber registers twice, so registration is skipped when a
     * previous onStart already registered this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register as a subscriber
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering happens only in onDestroy, so the fragment keeps receiving events while it is
     * stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Receives the result of the attachment activity launched with code 1 from this fragment, and
     * only passes it to super.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);


    }


//Class View Holder

    class ViewHolder {
        /**
         * Holds the views looked up once from the inflated layout, so the redraw and the listeners
         * reach them without searching again.
         */
        TextView tvEmptyDesc,
                settitle, deliverableTypeTitle, requirementDesc;
        ImageView edit_description, add_description_action, add_labels_action, add_tags_action, add_labels_action_arrow, add_tags_action_arrow;
        TextView dependency_text, dependency_type, req_id, total_labels, total_tags, OwnerName, total_deliverables, startDate, dueDate;
        LinearLayout emtpy_dependency, available_dependency, due_date_row, start_date_row;
        CardView empty_labels, available_labels, empty_tags, available_tags, empty_description, available_description, request_card;
        CardView qandanswer, add_description;
        EditTag tags, tags_tags;
        Button ok_btn, cancel_btn;
        TextView projectDescription, DescriptionMore;
        EditText description_input;
        TextInputLayout projectDescError;
        SeekBar plannedProgress_bar_action, completedProgress_bar_action, costRatioValue_bar_action;
        TextView costRatioValue;
        SeekBar costRatioValue_bar;
        TextView plannedProgress;
        SeekBar plannedProgress_bar;
        TextView completedProgress;
        SeekBar completedProgress_bar;

        RecyclerView project_container_list;
        ProgressBar request_loader;

        /**
         * Looks up every view. It also sets the fragment's imm through getActivity and configures
         * the container list, so it can only run while the fragment is attached.
         */
        public ViewHolder(View v) {


            deliverableTypeTitle = (TextView) v.findViewById(R.id.deliverableTypeTitle);

            request_loader = (ProgressBar) v.findViewById(R.id.request_loader);
            dependency_type = (TextView) v.findViewById(R.id.dependency_type);
            tvEmptyDesc = (TextView) v.findViewById(R.id.tvEmptyDesc);
            requirementDesc = (TextView) v.findViewById(R.id.requirementDesc);
            dependency_text = (TextView) v.findViewById(R.id.dependency_text);
            available_dependency = (LinearLayout) v.findViewById(R.id.available_dependency);
            emtpy_dependency = (LinearLayout) v.findViewById(R.id.emtpy_dependency);
            request_card = (CardView) v.findViewById(R.id.request_card);
            settitle = (TextView) v.findViewById(R.id.settitle);
            due_date_row = (LinearLayout) v.findViewById(R.id.due_date_row);
            start_date_row = (LinearLayout) v.findViewById(R.id.start_date_row);
            total_tags = (TextView) v.findViewById(R.id.total_tags);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            add_labels_action_arrow = (ImageView) v.findViewById(R.id.add_labels_action_arrow);
            total_labels = (TextView) v.findViewById(R.id.total_labels);
            add_tags_action_arrow = (ImageView) v.findViewById(R.id.add_tags_action_arrow);
            tags = (EditTag) v.findViewById(R.id.tags);
            // Both tag views are set display-only; changes go through the bottom sheets instead.
            tags.setEditable(false);
            tags_tags = (EditTag) v.findViewById(R.id.tags_tags);
            tags_tags.setEditable(false);

            edit_description = (ImageView) v.findViewById(R.id.edit_description);
            projectDescError = (TextInputLayout) v.findViewById(R.id.projectDescError);

            add_labels_action = (ImageView) v.findViewById(R.id.add_labels_action);
            add_tags_action = (ImageView) v.findViewById(R.id.add_tags_action);
            add_description_action = (ImageView) v.findViewById(R.id.add_description_action);
            req_id = (TextView) v.findViewById(R.id.req_id);
            available_labels = (CardView) v.findViewById(R.id.available_labels);
            available_tags = (CardView) v.findViewById(R.id.available_tags);
            empty_labels = (CardView) v.findViewById(R.id.empty_labels);
            empty_tags = (CardView) v.findViewById(R.id.empty_tags);
            description_input = (EditText) v.findViewById(R.id.description_input);
            OwnerName = (TextView) v.findViewById(R.id.OwnerName);
            total_deliverables = (TextView) v.findViewById(R.id.total_deliverables);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            projectDescription = (TextView) v.findViewById(R.id.projectDescription);
            available_description = (CardView) v.findViewById(R.id.available_description);
            empty_description = (CardView) v.findViewById(R.id.empty_description);
            add_description = (CardView) v.findViewById(R.id.add_description);
            qandanswer = (CardView) v.findViewById(R.id.qandanswer);
            // The Q&A card starts hidden, so its click listener in onCreateView does nothing until
            // the card is shown.
            qandanswer.setVisibility(View.GONE);

            startDate = (TextView) v.findViewById(R.id.startDate);
            dueDate = (TextView) v.findViewById(R.id.dueDate);


            plannedProgress_bar_action = (SeekBar) v.findViewById(R.id.plannedProgress_bar_action);
            completedProgress_bar_action = (SeekBar) v.findViewById(R.id.completedProgress_bar_action);
            costRatioValue_bar_action = (SeekBar) v.findViewById(R.id.costRatioValue_bar_action);

            costRatioValue = (TextView) v.findViewById(R.id.costRatioValue);
            costRatioValue_bar = (SeekBar) v.findViewById(R.id.costRatioValue_bar);
            plannedProgress = (TextView) v.findViewById(R.id.plannedProgress);
            plannedProgress_bar = (SeekBar) v.findViewById(R.id.plannedProgress_bar);
            completedProgress = (TextView) v.findViewById(R.id.completedProgress);
            completedProgress_bar = (SeekBar) v.findViewById(R.id.completedProgress_bar);

            project_container_list = (RecyclerView) v.findViewById(R.id.project_container_list);
            // The container list gets a vertical layout manager, a fixed size and the default item
            // animator before any adapter arrives.
            mProjectsContainerListShownLayout = new LinearLayoutManager(bContext);
            project_container_list.setHasFixedSize(true);
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);
            project_container_list.setItemAnimator(new DefaultItemAnimator());

        }
    }

    /** Progress Loader Sections started */

    public void StartLoader() {

    }


    /**
     * StartLoader and StopLoader have empty bodies, so the calls around the network requests have
     * no visible effect.
     */
    public void StopLoader() {

    }

    /** Progress Loader Sections end */

    public void UpdateProjectDescriptionValueFromInnerScreen(String newDesc, List<PersonaDAO> selectedPersonas) {

        // Saves a description together with a persona list. On success it updates mRequirment in
        // place, redraws the screen and posts the requirement-list event; an error response goes
        // to ErrorHandling, while a failure or an exception leaves the local data unchanged.
        StartLoader();

        try {

            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            RequirementDescPostDAO obj = new RequirementDescPostDAO();

            obj.setRequirementId(mRequirment.getRequirementId());
            // The text EMPTY_DESCRIPTION stands for clearing the description and is sent as an
            // empty string; any other text is sent exactly as given.
            if (newDesc.equals("EMPTY_DESCRIPTION")) {
                obj.setDescription("");
            } else {
                obj.setDescription(newDesc);
            }


            // Each persona is reduced to its id and title inside a PersonaSettingObjectDAO. Its
            // JSON replaces extraInfo1, and extraInfo2 is sent empty.
            List<PersonaDAO> filterpersonas = new ArrayList<>(selectedPersonas);
            List<PersonaSmallDAO> setList = new ArrayList<>();
            for (PersonaDAO x : filterpersonas) {
                PersonaSmallDAO microObj = new PersonaSmallDAO();
                microObj.setTitle(x.getTitle());
                microObj.setPersonaId(x.getPersonaId());
                setList.add(microObj);
            }

            PersonaSettingObjectDAO microObj = new PersonaSettingObjectDAO();
            microObj.setPersonas(setList);
            String settings = microObj.toJson();
            obj.setExtraInfo1(settings);
            obj.setExtraInfo2("");

            // The modification time gets a Z suffix, and the modifying user is the current
            // application user.
            obj.setLastModifiedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            obj.setModifiedBy(ProjectApplication.getInstance().getProjectUser().getUserId());

            Call<ResponseDAO> call = apiService.EditRequirementDescription(obj);
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {

                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }

                        // On success the description and persona settings are copied into the local
                        // object, and the event hands that object to the requirement list.
                        mRequirment.setDescription(obj.getDescription());
                        mRequirment.setExtraInfo1(settings);
                        //UI Handling
                        UpdateViewAccordingly();
                        //Eventbus
                        EventMessage evMessage = new EventMessage();
                        evMessage.setReloadProjectRequirementList(true);
                        evMessage.setUpdatedRequirement(mRequirment);
                        EventBus.getDefault().post(evMessage);

                    } else {
                        // A non-success response with an error body is passed to ErrorHandling
                        // with the activity, and mRequirment is not changed.
                        if (response != null && response.errorBody() != null) {

                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                    StopLoader();
                }
            });


        } catch (Exception ex) {
            // An exception while building the request, such as a null newDesc failing the equals
            // check, stops the loader and sends nothing.
            StopLoader();
        }


    }


}
