/*
 * Acts as a single host screen that picks which fragment to put into R.id.request_fragment from
 * the serializable DAOs in the intent extras, and sets the toolbar title to match. Each DAO check
 * is a separate if, not else-if, so several branches can run for one bundle. Each of them calls
 * AddFragmentWithBundle on the same container with the whole bundle, and the title comes from the
 * last branch that matches. The ViewHolder must be built first because its constructor sets the
 * shared context field that every getString call uses. onActivityResult forwards shared-user
 * deletions to the users list fragment when it exists.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.acceptance.AcceptacneCriteriaFragment;
import com.lormetra.exceedersprojectslib.projectfragments.accessusers.AccessUsersFragment;
import com.lormetra.exceedersprojectslib.projectfragments.accessusers.ProjectUserDetailFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.GeneratedAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.ProjectAllInOneAttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.ProjectAttachmentDetailFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.parties.PartiesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.OutlookEmailsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.ProjectSettingDetailFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.DeliverableEffortFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.SignatureFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.ProjectTagsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets.RequirementAllSetsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.risks.RisksFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.AllSprintDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.boards.BoardsMainFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.roadblocks.RoadBlockFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.SprintMainFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AcceptancePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.comments.CommentsPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectEmailCreditalsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectTagstInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectDeleteSharedUserPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.UsersAllPostInputDAO;

public class AllInOneActivity extends LocalizationActivity {

    /**
     * Assigned only inside the ViewHolder constructor, where it points back at this activity. It
     * stays null until holder is created.
     */
    Activity context;
    ViewHolder holder;
    ProjectUserDetailFragment userDetailFragment;
    ProjectAttachmentDetailFragment attachmentDetailFragment;
    GeneratedAttachmentFragment generatedAttachmentFragment;
    AttachmentFragment attachmentFragment;
    CommentsFragment commentsFragment;
    ProjectAllInOneAttachmentFragment allattachmentFragment;
    /**
     * Kept as a field so onActivityResult can reach it. It stays null unless the extras carried a
     * UsersAllPostInputDAO.
     */
    AccessUsersFragment accessUsersFragment;
    ProjectSettingDetailFragment settingDetailFragment;
    AcceptacneCriteriaFragment acceptacneCriteriaFragment;
    ProjectTagsFragment tagsFragment;
    AllSprintDeliverablesFragment deliverablesFragment;
    RequirementAllSetsFragment setsFragment;
    RoadBlockFragment roadBlockFragment;
    RisksFragment riskFragment;
    PartiesFragment partiesFragment;
    SignatureFragment signatureFragment;
    DeliverableEffortFragment deliverableEffortFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before setContentView so the inflated toolbar and container pick up
        // the style.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            this.SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        // This has to run before the branches below. Otherwise context is null and every
        // context.getString call throws.
        holder = new ViewHolder(AllInOneActivity.this);
        Bundle bundle = this.getIntent().getExtras();
        // With no extras at all, nothing is added to the container and the toolbar keeps its
        // layout-defined title.
        if (bundle != null) {
            // getSerializable returns null for an absent key, and that null is what marks a branch
            // as inactive below. If a key holds an object of a different class, the cast throws
            // ClassCastException.
            AttachmentAllPostInputDAO getAttachmentInput = (AttachmentAllPostInputDAO) bundle.getSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY);
            CommentsPostInputDAO getCommentsInput = (CommentsPostInputDAO) bundle.getSerializable(CommentsPostInputDAO.BUNDLE_KEY);
            UsersAllPostInputDAO getUserInput = (UsersAllPostInputDAO) bundle.getSerializable(UsersAllPostInputDAO.BUNDLE_KEY);
            AcceptancePostInputDAO getAcceptanceInput = (AcceptancePostInputDAO) bundle.getSerializable(AcceptancePostInputDAO.BUNDLE_KEY);
            ProjectAccessUserDAO getAccessUserInput = (ProjectAccessUserDAO) bundle.getSerializable(ProjectAccessUserDAO.BUNDLE_KEY);
            ProjectAttachmentsDAO getProjectAttachmentInput = (ProjectAttachmentsDAO) bundle.getSerializable(ProjectAttachmentsDAO.BUNDLE_KEY);
            ProjectTagstInputDAO getProjectTagsInput = (ProjectTagstInputDAO) bundle.getSerializable(ProjectTagstInputDAO.BUNDLE_KEY);
            ProjectsDAO getProjectDetailInput = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            ProjectsSprintDAO getSprintDAO = (ProjectsSprintDAO) bundle.getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
            ProjectSettingDAO getSettingDAO = (ProjectSettingDAO) bundle.getSerializable(ProjectSettingDAO.BUNDLE_KEY);
            SignaturesInputDAO getSignatureDAO = (SignaturesInputDAO) bundle.getSerializable(SignaturesInputDAO.BUNDLE_KEY);
            SetsInputDAO getSetsDAO = (SetsInputDAO) bundle.getSerializable(SetsInputDAO.BUNDLE_KEY);
            GenereatePrintEntityDAO getPrintDAO = (GenereatePrintEntityDAO) bundle.getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
            RoadBlockPostInputDAO getRoadBlockInput = (RoadBlockPostInputDAO) bundle.getSerializable(RoadBlockPostInputDAO.BUNDLE_KEY);
            PartiesPostInputDAO getPartiesDAO = (PartiesPostInputDAO) bundle.getSerializable(PartiesPostInputDAO.BUNDLE_KEY);
            ListDeliverableLogEffortPostsDAO getLogEffortDAO = (ListDeliverableLogEffortPostsDAO) bundle.getSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY);
            AttachmentAllInOnePostInputDAO getAllInOneAttachInput = (AttachmentAllInOnePostInputDAO) bundle.getSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY);
            ProjectEmailCreditalsPostDAO getOutlookInput = (ProjectEmailCreditalsPostDAO) bundle.getSerializable(ProjectEmailCreditalsPostDAO.BUNDLE_KEY);
            RisksPostInputDAO getRiskInput=(RisksPostInputDAO) bundle.getSerializable(RisksPostInputDAO.BUNDLE_KEY);
            // Outlook is the only branch outside the project-detail group that hides the toolbar.
            // A present Outlook DAO also suppresses the project-detail fallback and the
            // sprint-deliverables branch further down.
            if (getOutlookInput != null) {
                OutlookEmailsFragment outlookEmailsFragment=new OutlookEmailsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(outlookEmailsFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.outlook_emails));
                holder.toolbar.setVisibility(View.GONE);
            }
            // The title set here is overwritten by any later matching branch. For example, a
            // bundle holding both a log-effort DAO and a PartiesPostInputDAO ends with the parties
            // title.
            if(getLogEffortDAO!=null){
                deliverableEffortFragment=new DeliverableEffortFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(deliverableEffortFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.plannexe_log_actual));
            }
            if (getPartiesDAO != null) {
                partiesFragment=new PartiesFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(partiesFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.parties));
            }
            if (getSignatureDAO != null) {
                signatureFragment=new SignatureFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(signatureFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.signature));
            }
            if (getSetsDAO != null) {
                setsFragment = new RequirementAllSetsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(setsFragment, bundle, this, R.id.request_fragment);
                // The same sets fragment is shown either way; only the title changes, depending on
                // whether it was opened to pick a set.
                if (getSetsDAO.isSelection())
                    holder.tvToolbarTitle.setText(context.getString(R.string.add_to_set));
                else
                    holder.tvToolbarTitle.setText(context.getString(R.string.sets));
            }
            if (getSettingDAO != null) {
                settingDetailFragment = new ProjectSettingDetailFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(settingDetailFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.project_settings));
            }
            if (getCommentsInput != null) {
                commentsFragment = new CommentsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(commentsFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.comments));
            }
            if (getRoadBlockInput != null) {
                roadBlockFragment = new RoadBlockFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(roadBlockFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.roadblocks));
            }
            if (getRiskInput != null) {
                riskFragment = new RisksFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(riskFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.risks));
            }
            // Together with the next two checks, the print DAO decides which attachment view
            // appears. An attachment input without a print DAO gives AttachmentFragment, and with
            // one it gives GeneratedAttachmentFragment. The all-in-one input shows only when there
            // is no print DAO.
            if (getAttachmentInput != null && getPrintDAO == null) {
                attachmentFragment = new AttachmentFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(attachmentFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.attachments_));
            }
            if (getAllInOneAttachInput != null && getPrintDAO == null) {
                allattachmentFragment = new ProjectAllInOneAttachmentFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(allattachmentFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.all_attachments_));
            }
            // For example, a bundle with AttachmentAllPostInputDAO and GenereatePrintEntityDAO
            // skips the plain and all-in-one attachment branches and lands here, titled as
            // generated documents.
            if (getAttachmentInput != null && getPrintDAO != null) {
                generatedAttachmentFragment = new GeneratedAttachmentFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(generatedAttachmentFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.generated_documents));
            }
            if (getUserInput != null) {
                accessUsersFragment = new AccessUsersFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(accessUsersFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.users));
            }
            if (getAccessUserInput != null) {
                userDetailFragment = new ProjectUserDetailFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(userDetailFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.user_details));
            }
            // The fragment is the same whether or not a print DAO is present. Only the title
            // switches between document details and attachment details.
            if (getProjectAttachmentInput != null) {
                attachmentDetailFragment = new ProjectAttachmentDetailFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(attachmentDetailFragment, bundle, this, R.id.request_fragment);
                if (getPrintDAO != null)
                    holder.tvToolbarTitle.setText(context.getString(R.string.document_details));
                else
                    holder.tvToolbarTitle.setText(context.getString(R.string.attachment_details));
            }
            if (getAcceptanceInput != null) {
                acceptacneCriteriaFragment = new AcceptacneCriteriaFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(acceptacneCriteriaFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.acceptance_criteria));
            }
            if (getProjectTagsInput != null) {
                tagsFragment = new ProjectTagsFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(tagsFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.tags));
            }
            // The project-detail fallback runs only when none of the sprint, access-user, users,
            // sets, risk, roadblock or Outlook DAOs are present. Other keys are not excluded, so
            // ProjectsDAO plus CommentsPostInputDAO runs both the comments branch and this one.
            if (getProjectDetailInput != null && getSprintDAO == null && getAccessUserInput == null && getUserInput == null&&getSetsDAO==null
            &&getRiskInput==null&&getRoadBlockInput==null&&getOutlookInput==null) {

                // With board view on, a planning type of null or 1 opens SprintMainFragment and
                // any other value opens BoardsMainFragment. With board view off,
                // SprintMainFragment is always used. Every path in this block hides the toolbar,
                // so the title text set here does not show.
                if (ProjectConstants.isBoardView) {
                    // The planning type is a nullable reference, so null must be tested first.
                    // Comparing a null Integer with 1 would unbox it and throw
                    // NullPointerException.
                    if (getProjectDetailInput.getPlanningTypeId() == null) {
                        SprintMainFragment sprintMainFragment = new SprintMainFragment();
                        ProjectsShared.getInstance().AddFragmentWithBundle(sprintMainFragment, bundle, this, R.id.request_fragment);
                        holder.tvToolbarTitle.setText(context.getString(R.string.plans));
                        holder.toolbar.setVisibility(View.GONE);

                    } else if (getProjectDetailInput.getPlanningTypeId() == 1) {
                        SprintMainFragment sprintMainFragment = new SprintMainFragment();
                        ProjectsShared.getInstance().AddFragmentWithBundle(sprintMainFragment, bundle, this, R.id.request_fragment);
                        holder.tvToolbarTitle.setText(context.getString(R.string.plans));
                        holder.toolbar.setVisibility(View.GONE);
                    } else {
                        BoardsMainFragment boardsMainFragment = new BoardsMainFragment();
                        ProjectsShared.getInstance().AddFragmentWithBundle(boardsMainFragment, bundle, this, R.id.request_fragment);
                        holder.tvToolbarTitle.setText(context.getString(R.string.boards));
                        holder.toolbar.setVisibility(View.GONE);
                    }
                } else {
                    SprintMainFragment sprintMainFragment = new SprintMainFragment();
                    ProjectsShared.getInstance().AddFragmentWithBundle(sprintMainFragment, bundle, this, R.id.request_fragment);
                    holder.tvToolbarTitle.setText(context.getString(R.string.plans));
                    holder.toolbar.setVisibility(View.GONE);
                }

            }
            // A ProjectsSprintDAO also blocks the project-detail fallback above, so this
            // deliverables branch is the one that handles sprints, unless Outlook input is
            // present.
            if (getSprintDAO != null&&getOutlookInput==null) {
                deliverablesFragment = new AllSprintDeliverablesFragment();
                ProjectsShared.getInstance().AddFragmentWithBundle(deliverablesFragment, bundle, this, R.id.request_fragment);
                holder.tvToolbarTitle.setText(context.getString(R.string.deliverables));
            }
        }
    }

    /**
     * applyStyle with force set to true overwrites attributes the current theme already defines,
     * instead of only filling in missing ones.
     */
    public void SetTheme(int value) {
        getTheme().applyStyle(value, true);
    }

    /**
     * Unlike the creation screen, back here closes the activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and up, drawBehindStatusBar lays content out under the status bar and makes the bar
     * transparent. Below API 21 nothing changes.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect when this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Unlike AddProjectActivity, this routes on requestCode, and it reads the DAO with
        // getParcelable rather than getSerializable. The result is dropped if the intent, extras,
        // DAO or users fragment is missing, for example when this screen was opened for comments.
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ProjectDeleteSharedUserPostDAO input = (ProjectDeleteSharedUserPostDAO) bundle.getParcelable(ProjectDeleteSharedUserPostDAO.BUNDLE_KEY);
                    if (input != null) {
                        if (accessUsersFragment != null)
                            accessUsersFragment.DeleteSharedUser(input);
                    }
                }
            }
        }
        // super is called for every result, so the base class's own result handling still runs
        // after the forward.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the toolbar views from the outer activity and wires the back button. The
     * constructor also sets the outer context field as a side effect.
     */
    private class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;

        private ViewHolder(Activity context) {
            AllInOneActivity.this.context = context;
            // findViewById searches the activity's current content, so this needs setContentView
            // to have run already. Otherwise these are null and the setVisibility call below
            // throws.
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            // The toolbar back button finishes the activity directly without going through
            // onBackPressed.
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

}
