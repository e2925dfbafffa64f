/*
 * Loads one entity's attachments from the server into a list screen and starts an attachment
 * activity to delete a file. `newInstance` stores the request settings in the arguments, and
 * `onCreate` reads them back into `entity`, which every list request and every attachment action
 * reads. A list fetch runs when the view is created (Wi-Fi only), when `Required()` is called
 * (Wi-Fi only), and when a reload event arrives while the fragment is registered between `onStart`
 * and `onDestroy`. The outcome only toggles the RecyclerView's visibility. A main-looper Handler
 * turns incoming attachment messages into delete actions, which first check the media or storage
 * read permission.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.PhaseDocumentListingAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocumentAttachmentFragment extends Fragment {
    View rootView=null;
    Retrofit retrofit=null;
    ViewHolder holder;
    Handler mHandler;
    InputMethodManager imm=null;
    /**
     * Set only from the arguments in `onCreate`, and dereferenced by `AttachmentAction` and
     * `GetProjectAttachmets`, so the fragment must be built through `newInstance` with a non-null
     * entity.
     */
    AttachmentAllPostInputDAO entity;
    Activity activity;
    private PhaseDocumentListingAttachmentsAdapter attachmentsAdapter;
    /**
     * Holds the server's total record count, which can be larger than the one page returned.
     */
    int total_attachmets = 0;
    /**
     * Replaced by each fetch, so it always refers to the most recently enqueued list request.
     */
    Call<ProjectsAttachmentsResponseListDAO> call_attachments=null;
    private RecyclerView.LayoutManager projectAttachmentsLayout;
    /**
     * Replaced only by unfiltered fetches (null or empty query), so a search response leaves the
     * last full page here.
     */
    List<ProjectAttachmentsDAO> actuals;

    /**
     * Public refresh entry point; it does nothing when Wi-Fi is not connected.
     */
    public void Required() {
        if (ProjectsShared.getInstance().isWifiConnected(activity)) {
            GetProjectAttachmets("");
        }
    }
    /**
     * Both objects go into the arguments as Serializable, but `onCreate` reads back only the
     * attachment input; the phase object stays in the bundle.
     */
    public static DocumentAttachmentFragment newInstance(AttachmentAllPostInputDAO entity, ProjectsDAO phasedao) {
        DocumentAttachmentFragment fragment = new DocumentAttachmentFragment();
        Bundle args = new Bundle();
        args.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY,entity);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY,phasedao);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (AttachmentAllPostInputDAO) getArguments().getSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY);
        }
        // On API 33 (TIRAMISU) and up, `READ_MEDIA_IMAGES` replaces `READ_EXTERNAL_STORAGE` in the
        // array that `AttachmentAction` requests, matching the permission it checks on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }
    /**
     * Static, so every instance shares the array set by the latest `onCreate`; on one device the
     * SDK check always yields the same contents.
     */
    private static String[] PERMISSIONS_STORAGE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception is swallowed, leaving `activity` null if `getActivity()` was null; the
        // later Wi-Fi check and list layout manager then receive null.
        try{
            if(getActivity() != null)
                activity = (Activity) getActivity();
        }catch (Exception e){
        }
        rootView = inflater.inflate(R.layout.fragment_all_docs_attachment, container, false);
         // Built before the fetch starts, because both response callbacks read
         // `holder.attachments_list`.
         holder = new ViewHolder(rootView);
        // A positive id means a style was stored earlier, and `SetTheme` writes it back after
        // applying it.
        if(ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        if (ProjectsShared.getInstance().isWifiConnected(activity))
            GetProjectAttachmets("");
        // Messages carrying an attachment trigger its deletion
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // The handler runs on the main thread, so the activity launch in
                    // `AttachmentAction` happens on the UI thread; a null object is ignored and a
                    // wrong object type is swallowed by the catch.
                    ProjectAttachmentsDAO attachment_dao = (ProjectAttachmentsDAO) inputMessage.obj;
                    if (attachment_dao != null)
                        AttachmentAction("delete", attachment_dao.getFileUniqueKey(), attachment_dao.getFileId(), attachment_dao.getFileName(),null);
                }catch (Exception e){}

            }
        };
        return rootView;
    }
    /**
     * Checks the read permission for the running SDK, then packs the entity scope, the action and
     * the file identity into an `AttachmentEntityInputDAO` and launches `AttachementsActivity` for
     * a result.
     */
    private void AttachmentAction(String action, String file_id, int attachment_id, String attachment_name,ProjectAttachmentsDAO dao) {
        int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = ActivityCompat.checkSelfPermission(activity,Manifest.permission.READ_MEDIA_IMAGES);
        }
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without read permission the permission dialog is requested with code 1 and the method
        // returns without launching anything.
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    1
            );
            return;
        }
        Intent intent = new Intent(activity, AttachementsActivity.class);
        Bundle extras = new Bundle();
        AttachmentEntityInputDAO attachmentEntityInputDAO = new AttachmentEntityInputDAO();
        // The module, entity id, privacy flag and visibility mode come from the fragment's entity;
        // only the action and file fields come from the caller.
        attachmentEntityInputDAO.setEntityId(entity.getEntityId());
        attachmentEntityInputDAO.setModule(entity.getModule());
        attachmentEntityInputDAO.setCanPrivateAttachment(entity.isCanPrivateAttachment());
        attachmentEntityInputDAO.setAction(action);
        attachmentEntityInputDAO.setVisibilityMode(entity.getVisibleMode());
        attachmentEntityInputDAO.setFileUniqueKey(file_id);
        attachmentEntityInputDAO.setFileId(attachment_id);
        attachmentEntityInputDAO.setFileName(attachment_name);
        extras.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, attachmentEntityInputDAO);
        // `dao` can be null, as it is for the Handler's delete path; `putSerializable` then stores
        // a null extra.
        extras.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY,dao);

        intent.putExtras(extras);
        // Uses request code 1, the same value as the permission request above.
        startActivityForResult(intent, 1);
    }
    /**
     * `applyStyle` with force=true overrides attributes already set in the activity's theme; the
     * id is also stored in the static `ProjectConstants.ThemeId` so that later views reapply it.
     */
    public void SetTheme(int id)
    {
        if (activity!=null && isAdded()) {
            getActivity().getTheme().applyStyle(id, true);
            ProjectConstants.ThemeId=id;
        }
    }
    /**
     * Delivered by EventBus; it reloads only when the event's reload flag is set and a project
     * user exists, with no Wi-Fi check, unlike the other fetch paths.
     */
    @Subscribe
    public void onEvent(EventMessage event){
        if(event.isReloadProjectattachmenntList()){
            if(ProjectApplication.getInstance().getProjectUser() != null)
                GetProjectAttachmets("");
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice, because `onStart` can run several times while the
        // only unregister is in `onDestroy`.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Builds an `AttachmentsPostDAO` from `entity` plus the search text and enqueues it
     * asynchronously; the callbacks set `total_attachmets` and `actuals` and show or hide the
     * list.
     */
    public void GetProjectAttachmets(String query){
        // An empty or null query means a full reload and starts the loader; a search skips it.
        if (query==null || query.length()<=0)
            StartLoader();
        try
        {

            retrofit= ProjectsShared.getInstance().GetHttpRetrofit(activity);
            ProjectAPI projectAPI=retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO dao = new AttachmentsPostDAO();

            dao.setEntityId(entity.getEntityId());
            dao.setModule(entity.getModule());
            // The page number and size are copied unchanged from `entity`, so repeated calls
            // request the same page.
            dao.setPageNo(entity.getPageNo());
            dao.setPageSize(entity.getPageSize());
            dao.setVisibilityMode(entity.getVisibleMode());
            dao.setSearch(query);
            call_attachments=projectAPI.GetFilesByEntity(dao);
            call_attachments.enqueue(new retrofit2.Callback<ProjectsAttachmentsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsAttachmentsResponseListDAO> call, Response<ProjectsAttachmentsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                        ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // An empty result is treated like a failure. For example, a 200 response
                        // with zero results takes the `UnSuccess` branch and sets the list to
                        // GONE.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0 ) {
                            total_attachmets = response.body().getRecordCount();
                            // The captured `query` decides whether this response replaces
                            // `actuals`. For example, a search for "plan" returns results and
                            // shows the list but keeps the earlier unfiltered page.
                            if (query == null || query.length() <= 0)
                            {
                                actuals = response.body().getResult();
                            }
                            Success();
                        } else
                            UnSuccess();
                    }
                    else
                        UnSuccess();
                }
                @Override
                public void onFailure(Call<ProjectsAttachmentsResponseListDAO> call, Throwable t) {

                    // A network or conversion failure hides the list before stopping the loader.
                    UnSuccess();
                    StopLoader();
                }
            });

        }
        catch (Exception e) {
            // An exception while building or enqueuing the request (for example a null `entity`)
            // only stops the loader; the list keeps its current visibility.
            StopLoader();
        }
    }
    public void Success(){
        holder.attachments_list.setVisibility(View.VISIBLE);
    }
    public void UnSuccess(){
        holder.attachments_list.setVisibility(View.GONE);
    }
    public void StartLoader()
    {
    }
    public void StopLoader() {
    }
    /**
     * Its constructor also sets the fragment's `imm` and `projectAttachmentsLayout` fields, so
     * those are ready only after `holder` exists.
     */
    class ViewHolder{
        RecyclerView attachments_list;

        public ViewHolder(View v){
            imm = (InputMethodManager)getActivity().getSystemService ( Context.INPUT_METHOD_SERVICE);
            attachments_list = (RecyclerView) v.findViewById(R.id.attachments_list);
            projectAttachmentsLayout = new LinearLayoutManager ( activity );
            // The RecyclerView's own size does not depend on its adapter contents, so item changes
            // need not trigger a full relayout of the parent.
            attachments_list.setHasFixedSize(true);

            attachments_list.setLayoutManager(projectAttachmentsLayout);
            attachments_list.setItemAnimator(new DefaultItemAnimator() );
        }
    }
}
