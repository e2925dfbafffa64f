/*
 * Shows one deliverable of a project and hosts attachment, comment and additional-detail child
 * fragments beneath it. The deliverable's details are its stage, platform, type, sprint, progress,
 * rolled-up status and an editable description. onCreate reads the project and deliverable from
 * the arguments. onCreateView inflates the layout, binds views through ViewHolder, adds the three
 * child fragments and renders the deliverable with UpdateViewAccordingly. Description edits come
 * either from the inline form or from a dialog that reports back through mHandler, and both end in
 * UpdateProjectDescriptionValueFromInnerScreen, which posts to the server and on success stores
 * the new text in mDeliverable and re-renders. Attachment taps from the adapter check storage read
 * permission before the attachment screen is opened.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableDescPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DeliverableDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeliverableDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    /**
     * Host activity, captured in onCreateView. It is used for permission checks, string and
     * drawable lookups, the attachment intent and the Retrofit client, so those paths rely on
     * onCreateView having run while an activity was attached.
     */
    Activity bContext;
    /**
     * Static, so one array is shared by every instance. onCreate fills it with the read permission
     * that fits the OS level plus write storage, and AttachmentAction passes it to the permission
     * request.
     */
    private static String[] PERMISSIONS_STORAGE;

    /**
     * Root of the inflated layout, built and returned by onCreateView.
     */
    View v_globale = null;
    Retrofit retrofit = null;
    public void StartLoader()
    {

    }
    public void StopLoader()
    {

    }
    /**
     * Drives the per-project access checks and the stage and platform badges.
     */
    ProjectsDAO mProject;
    /**
     * The rendered entity. It is updated in place after a successful description save, so
     * re-rendering shows the new text without reloading.
     */
    MyDeliverablesDAO mDeliverable;
    /**
     * Built at the end of onCreateView. The description dialogs receive it only when a click opens
     * them, which happens after onCreateView has returned.
     */
    Handler mHandler;
    Call<ResponseRequirementDetailResultDAO> call_detail=null;
    /**
     * Assigned inside the ViewHolder constructor rather than here; the click listeners use it to
     * hide the soft keyboard.
     */
    InputMethodManager imm=null;
    public DeliverableDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Adapter callback that forwards the tapped attachment's unique key, id and name with the
     * requested action, so the attachment screen can act on that file.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO mAttachment, String action) {

        AttachmentAction(action,mAttachment.getFileUniqueKey(), mAttachment.getFileId(), mAttachment.getFileName());
    }

    /**
     * Opens the attachment screen for this deliverable once read access to storage is granted.
     * Otherwise it only asks for the permissions and stops.
     */
    private void AttachmentAction(String action,String mFileUniqueKey, int mFileId, String FileName) {





        int permission_read_storage = 0;
        int permission_write_storage = 0;
        // On Android 13 and later, read access is checked with READ_MEDIA_IMAGES, and on older
        // versions with READ_EXTERNAL_STORAGE, matching the arrays built in onCreate.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
        {
            permission_read_storage = ActivityCompat.checkSelfPermission(bContext, android.Manifest.permission.READ_MEDIA_IMAGES);
        }else
        {
            permission_read_storage = ActivityCompat.checkSelfPermission(bContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        permission_write_storage = ActivityCompat.checkSelfPermission(bContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);




        // When read access is missing, only the system prompt is shown, with request code 1. The
        // screen is not opened, so the user has to trigger the action again after granting.
        if (permission_read_storage != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(bContext,PERMISSIONS_STORAGE,1);
        }else
        {

            Intent intent_attachment = new Intent(bContext, AttachementsActivity.class);
            Bundle bundle = new Bundle();
            // Input for the attachment screen: this deliverable's id under module "deliverable",
            // the adapter's action and visibility mode 1.
            AttachmentEntityInputDAO mInput = new AttachmentEntityInputDAO();
            mInput.setEntityId(mDeliverable.getDeliverableId());
            mInput.setModule("deliverable");
            mInput.setAction(action);
            mInput.setVisibilityMode(1);
            // Private attachments are allowed for admins, and otherwise only when the user holds
            // the private-file-upload permission on this project. onCreateView applies the same
            // rule to the attachment list.
            if(ProjectsShared.getInstance().IsUserAdmin())
            {
                mInput.setCanPrivateAttachment(true);
            }else
            {
                if(ProjectsShared.getInstance().UserHasProjectPermission(mProject,ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION))
                {
                    mInput.setCanPrivateAttachment(true);
                }else
                {
                    mInput.setCanPrivateAttachment(false);
                }
            }

            // Identifies the single file the action applies to.
            mInput.setFileUniqueKey(mFileUniqueKey);
            mInput.setFileId(mFileId);
            mInput.setFileName(FileName);
            bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, mInput);
            intent_attachment.putExtras(bundle);
            // Started with request code 1; onActivityResult only calls through to super, so
            // nothing here reacts to the result.
            startActivityForResult(intent_attachment, 1);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DeliverableDetailsFragment.
     */
    public static DeliverableDetailsFragment newInstance(ProjectsDAO mData, MyDeliverablesDAO mDeliverable) {
        // Both objects are stored as Serializable under their own BUNDLE_KEY, which is where
        // onCreate reads them back.
        DeliverableDetailsFragment fragment = new DeliverableDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mData);
        args.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, mDeliverable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // newInstance stores the project and a MyDeliverablesDAO under their own keys. Callers
        // must too, because onCreateView dereferences mDeliverable without a null check.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mDeliverable = (MyDeliverablesDAO) getArguments().getSerializable(MyDeliverablesDAO.BUNDLE_KEY);
        }
        // Rebuilt on each onCreate. For example, a device at API 34 gets {READ_MEDIA_IMAGES,
        // WRITE_EXTERNAL_STORAGE}, while one at API 30 gets {READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE}.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
        {
            PERMISSIONS_STORAGE = new String[] {
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }else
        {
            PERMISSIONS_STORAGE = new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }
    }
    /**
     * Created once per onCreateView; UpdateViewAccordingly and every listener reach the views
     * through it.
     */
    ViewHolder holder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try
        {
            // bContext is replaced only when an activity is attached; otherwise it keeps whatever
            // value it had before.
            if(getActivity()!=null){
                bContext=getActivity();
            }
        }catch (Exception e)
        {

        }
        v_globale = inflater.inflate(R.layout.fragment_deliverable_details, container, false);
        // Must be built before any listener can run, because its constructor also fetches the
        // InputMethodManager stored in imm.
        holder=new ViewHolder(v_globale);
        // Re-applies the last theme recorded in ProjectConstants.ThemeId. A value of 0 or less
        // means no theme is applied.
        if(ProjectConstants.ThemeId>0)
        {
            SetTheme(ProjectConstants.ThemeId);
        }


        // Asks for the first page (page 0) of five attachments for this deliverable in visibility
        // mode 1. The deliverable itself is passed along in the same bundle.
        AttachmentAllPostInputDAO aData=new AttachmentAllPostInputDAO();
        aData.setEntityId(mDeliverable.getDeliverableId());
        aData.setModule("deliverable");
        aData.setPageNo(0);
        aData.setVisibleMode(1);
        if(ProjectsShared.getInstance().IsUserAdmin())
        {
            aData.setCanPrivateAttachment(true);
        }else
        {
            if(ProjectsShared.getInstance().UserHasProjectPermission(mProject,ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION))
            {
                aData.setCanPrivateAttachment(true);
            }else
            {
                aData.setCanPrivateAttachment(false);
            }
        }
        aData.setPageSize(5);

        Bundle bundleA = new Bundle();
        bundleA.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, aData);
        bundleA.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, mDeliverable);
        AttachmentFragment fA = new AttachmentFragment();
        // Each child fragment is added into its own container of the inflated layout through the
        // shared helper, with this fragment as the parent.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fA,bundleA, this, R.id.attachment_fragment);



        // Comments use the same paging, the first page of five. Delete rights come from the global
        // ProjectConstants.UserHasProjectAccess flag, not from a per-project check.
        CommentsPostInputDAO cData=new CommentsPostInputDAO();
        cData.setEntityId(mDeliverable.getDeliverableId());
        cData.setModule("deliverable");
        cData.setPageNo(0);
        cData.setPageSize(5);
        if(ProjectConstants.UserHasProjectAccess)
        {
            cData.setCanDelete(true);
        }else
        {
            cData.setCanDelete(false);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, cData);
        CommentsFragment f = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(f,bundle, this, R.id.comments_fragment);




        // The additional-details child receives both the project and the deliverable.
        Bundle bundle_ADD = new Bundle();
        bundle_ADD.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle_ADD.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, mDeliverable);
        DeliverableAdditionalFragment addFrag = new DeliverableAdditionalFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(addFrag,bundle_ADD, this, R.id.addition_fragment);
        // Renders the deliverable before the description controls are set up, so the correct
        // description card is showing from the start.
        UpdateViewAccordingly();




        // The inline add icon and the edit button are shown together, and only when the user has
        // "add_deli_desc" access on this project.
        if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc"))
        {
            holder.add_description_action.setVisibility(View.GONE);
            holder.edit_description.setVisibility(View.GONE);
        }else
        {
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
        }
        // Hides the keyboard first. Then, only with "add_desc" access, it shows the inline add
        // card and hides both the filled and the empty description cards.
        holder.add_description_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc"))
                {
                    return;
                }
                holder.add_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.empty_description.setVisibility(View.GONE);
            }
        });
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Empty input only shows the error and sends nothing. Any other text, even spaces
                // alone, is posted as the new description.
                if(holder.description_input.getText().toString().length()==0)
                {

                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                }else
                {
                    holder.projectDescError.setErrorEnabled(false);
                    UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());

                }
            }
        });
        // Clears the error and re-renders. UpdateViewAccordingly hides the add card again and
        // shows whichever of the empty or filled card fits the stored description, so the typed
        // text is discarded.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                holder.projectDescError.setErrorEnabled(false);
                UpdateViewAccordingly();
            }
        });
        // The dialog starts with the current description and is not cancelable. It reports its
        // result back through mHandler.
        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc"))
                {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog frag = ProjectUpdateDescriptionFragmentDialog.newInstance(mDeliverable.getDescription(),false,0,"");
                frag.show(getChildFragmentManager(), "");
                frag.setCancelable(false);
                frag.SetHandler(mHandler,null);


            }
        });
        // Tapping the shown description opens the same dialog. This path is gated by the
        // "add_desc" access key rather than "add_deli_desc".
        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc"))
                {
                    return;
                }
                ProjectUpdateDescriptionFragmentDialog frag = ProjectUpdateDescriptionFragmentDialog.newInstance(mDeliverable.getDescription(),false,0,"");
                frag.show(getChildFragmentManager(), "");
                frag.setCancelable(false);
                frag.SetHandler(mHandler,null);


            }
        });
        // Receives results from the description dialog
        mHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.obj is tested against several types in turn. Each cast sits in its own try,
                // so a ClassCastException for one type is swallowed and the following checks still
                // run.
                try
                {
                    ProjectSignPostDAO mAction=(ProjectSignPostDAO)msg.obj;
                }catch (Exception e)
                {

                }
                try
                {
                    ProjectDeletePostDAO mAction=(ProjectDeletePostDAO)msg.obj;

                }catch (Exception e)
                {

                }
                try
                {
                    ProjectCloseStateChangePostDAO mAction=(ProjectCloseStateChangePostDAO)msg.obj;
                    if(mAction!=null)
                    {
                        mAction.isClosed();
                    }
                }catch (Exception e)
                {

                }
                // A Boolean true posts an EventMessage asking subscribers to reload the project
                // list. False, null or any non-Boolean object does nothing in this step.
                try
                {
                    if((Boolean)msg.obj)
                    {
                        EventMessage mGM = new EventMessage();
                        mGM.setReloadProjectList(true);
                        EventBus.getDefault().post(mGM);
                    }
                }catch (Exception e)
                {

                }
                // A non-empty String is taken as the edited description and saved; for example
                // "Ship v2" is posted, while "" is ignored. To clear the text, a sender has to use
                // the marker handled in UpdateProjectDescriptionValueFromInnerScreen.
                try
                {   String UpdateDesc=(String) msg.obj;
                    if(UpdateDesc.length()>0)
                    {
                        UpdateProjectDescriptionValueFromInnerScreen(UpdateDesc);
                    }

                }catch (Exception e)
                {

                }
            }
        };
        return v_globale;
    }
    /**
     * Applies the style to the host activity's theme only while the fragment is attached. It
     * records the id globally so that later instances re-apply it in onCreateView.
     */
    public void SetTheme(int themeId)
    {
        if(bContext!=null&&isAdded())
        {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId=themeId;
        }
    }

    /**
     * Pushes mDeliverable into the views and does nothing when it is null. It is called after
     * inflation, on cancel and after a successful save.
     */
    private void UpdateViewAccordingly() {
        if(mDeliverable!=null)
        {
            {
                // The stage badge is visible only when the project exists, has stages enabled and
                // the deliverable's stage is not named "Default". The platform badge below follows
                // the same rule for platforms.
                if(mProject!=null&&mProject.isStagesEnabled()&&!mDeliverable.getStageName().equals("Default"))
                {
                    holder.isdefault_stage.setVisibility(View.VISIBLE);
                }else
                {
                    holder.isdefault_stage.setVisibility(View.GONE);
                }
            }
            {
                if(mProject!=null&&mProject.isPlatformsEnabled()&&!mDeliverable.getPlatformName().equals("Default"))
                {
                    holder.isdefault_plateform.setVisibility(View.VISIBLE);
                }else
                {
                    holder.isdefault_plateform.setVisibility(View.GONE);
                }
            }
            if(mDeliverable.getStageName()!=null)
            {
                holder.StageName.setText(mDeliverable.getStageName());
            }
            // The type row is hidden when the type is null or empty.
            if(mDeliverable.getDeliverableType()!=null&&mDeliverable.getDeliverableType().length()>0)
            {

                holder.typeValue.setText(mDeliverable.getDeliverableType());
                holder.type_row.setVisibility(View.VISIBLE);

            }else
            {
                holder.type_row.setVisibility(View.GONE);
            }
            if(mDeliverable.getPlatformName()!=null)
            {
                holder.PlatformName.setText(mDeliverable.getPlatformName());
            }
            // The percentage is truncated to int for both bars; for example 65.7 becomes 65, while
            // ProgressColor also receives the unrounded value for the text label.
            holder.progressValue_bar_action.setProgress((int)mDeliverable.getPercentage());
            ProgressColor((int)mDeliverable.getPercentage(),mDeliverable.getPercentage(),holder.progressValue,holder.prgoressValue_bar);
            // A missing or empty sprint shows the localized "none" string.
            if(mDeliverable.getSprintName()!=null&&mDeliverable.getSprintName().length()>0)
            {
                holder.Sprintname.setText(mDeliverable.getSprintName());
            }else
            {
                holder.Sprintname.setText(bContext.getString(R.string.none));
            }

            // Exactly one description card ends up visible: the empty card when there is no text,
            // otherwise the filled card. The inline add card is always hidden here, so any
            // re-render closes the form.
            if(!(mDeliverable.getDescription()!=null&&mDeliverable.getDescription().length()>0))
            {
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }else
            {
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);
                if(mDeliverable.getDescription()!=null)
                {
                    // Pre-fills the inline input with the stored text, so opening the form edits
                    // the current description.
                    holder.description_input.setText(mDeliverable.getDescription());
                }else
                {
                    holder.description_input.setText("");
                }

                // Descriptions over 100 characters start collapsed to toSubStr(text, 100) with tag
                // "col", and each tap swaps between "exp" with the full text and "col". A
                // 150-character text shows its shortened form first, while one of exactly 100
                // characters is shown in full with no toggle set here.
                if(mDeliverable.getDescription().length()>100)
                {
                    String StrSub= ProjectsShared.getInstance().toSubStr(mDeliverable.getDescription(), 100);
                    holder.projectDescription.setText(StrSub);
                    holder.projectDescription.setTag("col");
                    // Toggles between the collapsed and the expanded description
                    holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mTag=(String)holder.projectDescription.getTag();
                            if(mTag!=null)
                            {
                                if(mTag.equals("col"))
                                {
                                    holder.projectDescription.setTag("exp");
                                    holder.projectDescription.setText(mDeliverable.getDescription());
                                }else if(mTag.equals("exp"))
                                {
                                    holder.projectDescription.setTag("col");
                                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mDeliverable.getDescription(), 100));
                                }
                            }


                        }
                    });
                }else
                {
                    holder.projectDescription.setText(mDeliverable.getDescription());
                }

            }
            // Fills act_status and planned_status from the deliverable's rolled-up values through
            // the shared helper.
            ProjectsShared.getInstance().SetUpRollUp(mDeliverable.getRolledUpAE(), holder.act_status, mDeliverable.getRolledUpPE(), holder.planned_status);

        }
    }
    /**
     * Looks up every view once from the inflated root. It is an inner class because its
     * constructor also sets the fragment's imm field.
     */
    class ViewHolder
    {
        LinearLayout type_row;
        TextView typeValue;
        LinearLayout isdefault_stage;
        LinearLayout isdefault_plateform;
        TextView PlatformName;
        TextView StageName;
        TextView Sprintname;
        LinearLayout sprint_row;
        SeekBar prgoressValue_bar;
        SeekBar progressValue_bar_action;
        TextView progressValue;
        TextView projectDescription;
        CardView available_description;
        CardView empty_description;
        CardView add_description;
        EditText description_input;
        TextInputLayout projectDescError;
        Button ok_btn;
        Button cancel_btn;
        ImageButton edit_description;
        ImageView add_description_action;
        TextView act_status;
        TextView planned_status;
        public ViewHolder(View v)
        {
            type_row=v.findViewById(R.id.type_row);
            typeValue=v.findViewById(R.id.typeValue);
            planned_status=v.findViewById(R.id.planned_status);
            act_status=v.findViewById(R.id.act_status);
            isdefault_stage=v.findViewById(R.id.isdefault_stage);
            isdefault_plateform=v.findViewById(R.id.isdefault_plateform);
            sprint_row=v.findViewById(R.id.sprint_row);
            // getActivity() must be non-null at this point, which ties the keyboard manager's
            // setup to view creation.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            edit_description=v.findViewById(R.id.edit_description);
            projectDescError=v.findViewById(R.id.projectDescError);
            add_description_action=v.findViewById(R.id.add_description_action);
            PlatformName=v.findViewById(R.id.PlatformName);
            Sprintname=v.findViewById(R.id.Sprintname);
            description_input=v.findViewById(R.id.description_input);
            StageName=v.findViewById(R.id.StageName);
            cancel_btn=v.findViewById(R.id.cancel_btn);
            ok_btn=v.findViewById(R.id.ok_btn);
            projectDescription=v.findViewById(R.id.projectDescription);
            available_description=v.findViewById(R.id.available_description);
            empty_description=v.findViewById(R.id.empty_description);
            add_description=v.findViewById(R.id.add_description);
            progressValue_bar_action=v.findViewById(R.id.progressValue_bar_action);
            prgoressValue_bar=v.findViewById(R.id.prgoressValue_bar);
            progressValue=v.findViewById(R.id.progressValue);
        }
    }





    /**
     * Picks the bar drawable by whole-number band: 0–50, 51–70 or 71–100; for p = 65 the 51–70
     * drawable is used. A value outside 0–100 leaves the current drawable unchanged but still sets
     * the text and the progress. The label is getDecimalRound of the actual value followed by "
     * %", in a fixed dark colour.
     */
    private void ProgressColor(int p, double actualProgressValue, TextView progressValueText, SeekBar progressBar) {
        if(p>=0&&p<=50)
        {
            progressBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        }else if(p>=51&&p<=70)
        {
            progressBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        }else if(p>=71&&p<=100)
        {
            progressBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        progressValueText.setText(ProjectsShared.getInstance().getDecimalRound(actualProgressValue) +" %");
        progressValueText.setTextColor(Color.parseColor("#2b3443"));
        progressBar.setProgress(p);
    }
    /**
     * Reacts only to the reload-attachment-list flag by calling getProjectUser on the application;
     * other flags in the message are ignored here.
     */
    @Subscribe
    public void onEvent(EventMessage mMessage) {
        if (mMessage.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }

    /**
     * The isRegistered guard stops repeated onStart calls from registering twice. Registration
     * stays in place through onStop until onDestroy, so events are also delivered while the
     * fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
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
     * Posts the deliverable id and the new description. On a successful response the sent text is
     * copied into mDeliverable and the view is re-rendered. An error body is handed to
     * ProjectsShared.ErrorHandling, while a network failure or a thrown exception only stops the
     * loader and leaves local state as it was.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String pDescription) {
        StartLoader();
        try{

            ProjectAPI mainInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            DeliverableDescPostDAO PostData = new DeliverableDescPostDAO();

            PostData.setDeliverableId(mDeliverable.getDeliverableId());
            // The literal marker clears the description: "EMPTY_DESCRIPTION" is sent as "", while
            // any other text is sent as given.
            if(pDescription.equals("EMPTY_DESCRIPTION"))
            {
                PostData.setDescription("");
            }else
            {
                PostData.setDescription(pDescription);
            }


            Call<ResponseDAO> call=mainInterface.AddUpdateDescriptionToDeliverable(PostData);
            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so the views can be updated directly inside them.
            call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Stores the value actually sent, so the marker case also leaves ""
                        // locally, and UpdateViewAccordingly then shows the empty-description
                        // card.
                        mDeliverable.setDescription(PostData.getDescription());
                        UpdateViewAccordingly();

                    } else if (response!=null&&response.errorBody()!=null) {

                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);

                    }




                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        }catch (Exception e)
        {
            StopLoader();


        }
    }
}
