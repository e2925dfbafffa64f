/*
 * Shows one bug's id and priority badge and embeds a CommonHistoryFragment with that bug's history
 * in the history_fragment container. newInstance stores the EntityBugCreateDAO and BugDAO as
 * serializable arguments. onCreate reads them back and picks the storage permissions for the SDK
 * level, and onCreateView builds the screen from them. Attachment callbacks from
 * ProjectAttachmentsAdapter pass a read-permission check before AttachementsActivity is launched.
 * The fragment is registered on the default EventBus from onStart until onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Retrofit;

public class BugHistoryDetailFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {


    /**
     * Created on the main looper in onCreateView. Its handleMessage adds nothing beyond the
     * default behaviour.
     */
    Handler mHandler;

    View globalView = null;
    Activity activity;
    Retrofit retrofit = null;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;

    BugDAO mBug;

    InputMethodManager imm = null;

    /**
     * Both objects must be Serializable to go into the Bundle. onCreate restores them under the
     * same keys.
     */
    public static BugHistoryDetailFragment newInstance(EntityBugCreateDAO entitySelection, BugDAO mBug) {
        BugHistoryDetailFragment fragment = new BugHistoryDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entitySelection);
        args.putSerializable(BugDAO.BUNDLE_KEY, mBug);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so it is shared by all instances. It is filled in onCreate and must be set before
     * AttachmentAction requests permissions.
     */
    private static String[] PERMISSIONS_STORAGE;

    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO entity, String mActions) {
        AttachmentAction(mActions, entity.getFileUniqueKey(), entity.getFileId(), entity.getFileName());
    }

    /**
     * Only the read permission gates the launch: READ_MEDIA_IMAGES on API 33 and above,
     * READ_EXTERNAL_STORAGE below that. When it is missing, the permissions are requested and
     * nothing is launched, so the user has to trigger the action again after granting.
     */
    private void AttachmentAction(String mActions, String fileUniqueKey, int fileId, String fileName) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
        }
        ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    1
            );
        } else {

            Intent intent = new Intent(activity, AttachementsActivity.class);
            Bundle bundle = new Bundle();
            AttachmentEntityInputDAO inputDAO = new AttachmentEntityInputDAO();
            // The attachment screen is told the entity is this bug in the "bugs" module, with
            // visibility mode 1.
            inputDAO.setEntityId(mBug.getBugId());
            inputDAO.setModule("bugs");
            inputDAO.setAction(mActions);
            int ActionTypeAdd = 1;
            inputDAO.setVisibilityMode(ActionTypeAdd);

            // Private attachments are allowed for admins, or for users with the private file
            // upload permission on the project held in entitySelection.
            if (ProjectsShared.getInstance().IsUserAdmin()) {
                inputDAO.setCanPrivateAttachment(true);
            } else if (ProjectsShared.getInstance().UserHasProjectPermission(entitySelection.getmProject(), ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
                inputDAO.setCanPrivateAttachment(true);
            } else {
                inputDAO.setCanPrivateAttachment(false);
            }

            inputDAO.setFileUniqueKey(fileUniqueKey);
            inputDAO.setFileId(fileId);
            inputDAO.setFileName(fileName);
            bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, inputDAO);
            intent.putExtras(bundle);
            // Uses request code 1. onActivityResult here only calls super.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mBug = (BugDAO) getArguments().getSerializable(BugDAO.BUNDLE_KEY);
        }
        // On API 33 and above, media image access replaces the read-external-storage permission in
        // the request list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }else{
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

    }

    ViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // Stores the host activity for later drawable lookups and permission checks.
            if (getActivity() != null) {
                activity = getActivity();
            }
        } catch (Exception ex) {
        }
        globalView = inflater.inflate(R.layout.fragment_bug_history_main_detail, container, false);
        holder = new ViewHolder(globalView);


        // A theme is applied only when a positive id has been stored globally in ProjectConstants.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

         // The history child is keyed by the bug id, under the module name "Fix".
         Bundle bundle = new Bundle();
            HistoryAllPostInputDAO  dao = new    HistoryAllPostInputDAO();
          dao.setEntityId(mBug.getBugId());
          dao.setModule("Fix");
         bundle.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY ,dao );

        CommonHistoryFragment commonHistoryFragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(commonHistoryFragment, bundle, BugHistoryDetailFragment.this, R.id.history_fragment);

        UpdateViewAccordingly();

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        return globalView;
    }

    /**
     * Applies the style only while the fragment is attached, and stores the id in the static
     * ProjectConstants.ThemeId.
     */
    public void SetTheme(int ThemeId) {
        if (activity != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * Shows the id as "#B" plus the bug id (for example, 42 gives "#B42"). The priority string is
     * parsed as 1 to 4 and mapped to the low, medium, high or critical drawable, so "3" shows
     * ic_high. Other values, or a parse failure, leave the badge image unchanged.
     */
    private void UpdateViewAccordingly() {

        if (mBug != null) {
            holder.bugID.setText("#B" + mBug.getBugId());
            holder.priority_status.setText(mBug.getPriorityTitle());
            try {
                int type = Integer.parseInt(mBug.getPriority());
                switch (type) {
                    case 1:
                        holder.priority_img.setBackground(activity.getDrawable(R.drawable.ic_low));
                        break;
                    case 2:
                        holder.priority_img.setBackground(activity.getDrawable(R.drawable.ic_medium));
                        break;
                    case 3:
                        holder.priority_img.setBackground(activity.getDrawable(R.drawable.ic_high));
                        break;
                    case 4:
                        holder.priority_img.setBackground(activity.getDrawable(R.drawable.ic_critical));
                        break;
                }
            } catch (Exception ex) {
            }
        }

    }

    public void StartLoader() {

    }

    public void StopLoader() {

    }

    /**
     * Also sets the fragment's imm from getActivity, so it must be constructed while the fragment
     * is attached.
     */
    class ViewHolder {

        TextView bugID, priority_status;
        ImageView priority_img;

        public ViewHolder(View view) {

            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            priority_status = view.findViewById(R.id.priority_status);
            priority_img = view.findViewById(R.id.priority_img);

            bugID = view.findViewById(R.id.bugID);


        }
    }

    @Subscribe
    public void onEvent(EventMessage mEvent) {
        // Only events flagged for reloading the attachment list reach the body.
        if (mEvent.isReloadProjectattachmenntList()) {

            ProjectApplication.getInstance().getProjectUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when the fragment is started again. Registration
        // lasts until onDestroy, so events also arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    EntityBugCreateDAO entitySelection;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
