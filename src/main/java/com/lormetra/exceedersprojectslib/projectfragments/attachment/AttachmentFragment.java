/*
 * Loads the attachments of one project entity from the server through Retrofit, shows them in a
 * list, and sends each user action on a file to another activity. The AttachmentAllPostInputDAO in
 * the fragment arguments gives the entity id, module, visibility and page size. A page size of 5
 * picks a compact preview, and a larger one picks a full list with search. GetProjectAttachmets
 * builds each request from that entity; its callback installs a new adapter and calls Success or
 * UnSuccess to set the views. The search box posts delayed searches through searchHandler and
 * cancels the call in flight, and clearing it restores the unfiltered list kept in actuals. Delete
 * confirmations return through mHandler, and EventBus reload events, received from onStart until
 * onDestroy, trigger a new fetch.
 */
package com.lormetra.exceedersprojectslib.projectfragments.attachment;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareAttachmetActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements ProjectAttachmentsAdapter.ActionAttachment so that adapter rows can report a chosen
 * file and an action string back to mSelectedAttachment.
 */
public class AttachmentFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    View v_globale=null;
    Retrofit retrofit = null;
    ViewHolder holder;
    /**
     * Result of the last fetch made with an empty search, kept so that clearing the search can
     * rebuild the unfiltered list without a new request.
     */
    List<ProjectAttachmentsDAO> actuals;
    InputMethodManager imm=null;
    /**
     * Created in onCreateView and handed to the delete confirmation sheet; the attachment
     * confirmed there comes back as the message object.
     */
    Handler mHandler;
    /**
     * Bound to the main looper because text-change callbacks run on the UI thread; it holds the
     * pending delayed searches.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    private ProjectAttachmentsAdapter projectAttachmentsAdapter;
    private RecyclerView.LayoutManager projectAttachmentsLayout;
    /**
     * Read from the arguments in onCreate; the methods below use it without a null check, so the
     * fragment is expected to be built through newInstance.
     */
    AttachmentAllPostInputDAO entity;
    /**
     * Record count reported by the server, which can be larger than the page size; it is shown
     * only in the compact header.
     */
    int total_attachmets=0;
    /**
     * Host activity, captured in onCreateView; it is used for intents, strings, colours, the
     * connectivity check and permission calls.
     */
    Activity bContext;




    /**
     * Public entry point that refetches the unfiltered list, only when isWifiConnected returns
     * true.
     */
    public void Required(){
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetProjectAttachmets("");
        }
    }
    /**
     * The most recently enqueued request, kept so that a new search, clearing the text or the
     * clear button can cancel it.
     */
    Call<ProjectsAttachmentsResponseListDAO> call_attachments= null;
    /**
     * Filled in onCreate according to the SDK level and requested by AttachmentAction when read
     * access is missing.
     */
    private String[] PERMISSIONS_STORAGE;

    /**
     * Dispatches on the action string from the adapter. "delete" only opens a confirmation sheet
     * wired to mHandler, and the deletion runs after the sheet posts back. "edit" passes the whole
     * DAO. "details" and "reshare" start activities from the host activity with request codes 10
     * and 11. Every other action goes to AttachmentAction with no DAO.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO projectsAttachmentDAO, String action) {
        if(action.equals("delete")){
            ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
            confirmDeleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_attachment) , bContext.getString(R.string.sure_delete_attachment),"attachment",
                    bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), projectsAttachmentDAO);
            confirmDeleteFragmentBottomSheet.show();
        }else if(action.equals("edit")){
            AttachmentAction(action,  projectsAttachmentDAO.getFileUniqueKey(),  projectsAttachmentDAO.getFileId(), projectsAttachmentDAO.getFileName(),projectsAttachmentDAO);
        }else if(action.equals("details")){
            Intent intent =new Intent(bContext, AllInOneActivity.class);
            Bundle bundle= new Bundle();
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, projectsAttachmentDAO);
            bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, entity);
            intent.putExtras(bundle);
            bContext.startActivityForResult(intent,10);
        }else if(action.equals("reshare")){
            Intent intent =new Intent(bContext, ReShareAttachmetActivity.class);
            Bundle bundle= new Bundle();
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, projectsAttachmentDAO);
            intent.putExtras(bundle);
            bContext.startActivityForResult(intent,11);
        }else{
            String file_name="";
            // For a download, the extension comes from the MIME subtype: fileType
            // "application/pdf" and name "report" give "report.pdf". A type with no slash makes
            // vals[1] throw, and the catch falls back to the bare name, as does a null type.
            if(action.equals("download")) {
                try{
                    String[] vals =projectsAttachmentDAO.getFileType().split("/");
                    if(vals!=null){
                       if(vals[1]!=null){
                           file_name = projectsAttachmentDAO.getFileName() + "." + vals[1];
                       }else{
                           file_name="";
                       }
                    }else{
                        file_name="";
                    }
                }catch (Exception ex){
                    file_name = projectsAttachmentDAO.getFileName();
                }
            }else{
                // Any action other than download keeps the stored file name unchanged.
                file_name = projectsAttachmentDAO.getFileName();
            }
            AttachmentAction(action,  projectsAttachmentDAO.getFileUniqueKey(),  projectsAttachmentDAO.getFileId(), file_name,null);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of this fragment.
     */
    public static AttachmentFragment newInstance(AttachmentAllPostInputDAO entity, ProjectsDAO projectsDAO) {
        // Both DAOs are serialized into the arguments, but onCreate reads back only the
        // AttachmentAllPostInputDAO.
        AttachmentFragment fragment = new AttachmentFragment();
        Bundle data = new Bundle();
        data.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, entity);
        data.putSerializable(ProjectsDAO.BUNDLE_KEY, projectsDAO);
        fragment.setArguments(data);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 33, READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE in the request;
        // this must match the permission that AttachmentAction checks, or the request would never
        // satisfy the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           PERMISSIONS_STORAGE = new String[] { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        } else {
            PERMISSIONS_STORAGE = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }
        // Without arguments, entity stays null.
        if (getArguments() != null) {
            entity = (AttachmentAllPostInputDAO) getArguments().getSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext has to be set before the ViewHolder and the first fetch, because both use it.
        try{
            if(getActivity()!=null){
                bContext= getActivity();
            }
        }catch (Exception ex){

        }
        v_globale= inflater.inflate(R.layout.fragment_all_attachment, container, false);
        holder= new ViewHolder(v_globale);
        // A positive ThemeId means SetTheme stored a style earlier, so that style is applied again
        // to the host activity's theme.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        // The first load uses an empty search, so its result becomes the cached actuals list.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetProjectAttachmets("");
        }
        // All three upload buttons call AttachmentAction with an empty key, id 0, an empty name
        // and no DAO.
        holder.attachment_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentAction("upload",  "",  0, "",null);
            }
        });
        holder.add_attachment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentAction("upload",  "",  0, "",null);
            }
        });
        holder.add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentAction("upload",  "",  0, "",null);
            }
        });
        // Only a ProjectAttachmentsDAO in the message object triggers a delete. Any other type
        // fails the cast, and the catch swallows the exception.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    ProjectAttachmentsDAO entity_objet = (ProjectAttachmentsDAO) inputMessage.obj;
                    if(entity_objet!=null){
                        AttachmentAction("delete", entity_objet.getFileUniqueKey(),entity_objet.getFileId(), entity_objet.getFileName(), null);
                    }
                } catch (Exception ex) {
                }
            }
        };
        SetUpSearch();
        return v_globale;
    }
    /**
     * The read permission checked is READ_MEDIA_IMAGES on API 33 and later and
     * READ_EXTERNAL_STORAGE before that. When it is missing, the host activity requests
     * PERMISSIONS_STORAGE with code 1 and nothing is launched. The action is not retried here, so
     * it runs on the next call once access has been granted. When it is granted, an
     * AttachmentEntityInputDAO is filled from entity plus the file values and passed to
     * AttachementsActivity.
     */
    private void AttachmentAction(String action, String file_key, int file_id, String file_name, ProjectAttachmentsDAO dao) {
        // Check if we have read or write permission
        int readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }
        int writePermission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        } else {
            //open activity
            Intent intent =new Intent(bContext, AttachementsActivity.class);
            Bundle bundle= new Bundle();
            AttachmentEntityInputDAO attachmentEntityInputDAO= new AttachmentEntityInputDAO();
            attachmentEntityInputDAO.setEntityId(entity.getEntityId());
            attachmentEntityInputDAO.setModule(entity.getModule());
            attachmentEntityInputDAO.setCanPrivateAttachment(entity.isCanPrivateAttachment());
            if(dao!=null){
                // Module names are lowercased and stripped of spaces before matching, so "Sprint
                // Generated" becomes "sprintgenerated". A match marks the file as a generated PDF,
                // and any other module leaves that flag at its default.
                String module_name = dao.getModule().toLowerCase().replace(" ", "");
                if(module_name.equals("phasegenerated") || module_name.equals("requirementgenerated")||
                        module_name.equals("phasegenerated") ||
                        module_name.equals("sprintgenerated") || module_name.equals("timelinegenerated")){
                    attachmentEntityInputDAO.setGeneratedPDF(true);
                }
            }
            attachmentEntityInputDAO.setAction(action);
            attachmentEntityInputDAO.setVisibilityMode(entity.getVisibleMode());
            attachmentEntityInputDAO.setFileUniqueKey(file_key);
            attachmentEntityInputDAO.setFileId(file_id);
            attachmentEntityInputDAO.setFileName(file_name);

            bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, attachmentEntityInputDAO);
            // dao is null for uploads, downloads and deletes, and the bundle then carries a null
            // entry under this key.
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, dao);
            intent.putExtras(bundle);
            // This starts from the fragment rather than bContext, so the result with code 1 is
            // routed to this fragment, unlike the details and reshare launches.
            this.startActivityForResult(intent,1);
        }
    }

    /**
     * Acts only while the fragment is attached. The id is stored in the static
     * ProjectConstants.ThemeId so that later onCreateView calls apply it again.
     */
    public void SetTheme(int themeId){
        if(bContext!=null && isAdded()){
            this.getActivity().getTheme().applyStyle(themeId,true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * A reload event refetches with an empty search, which replaces actuals; text already in the
     * search box is left as it is.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if(event.isReloadProjectattachmenntList()){
            if(ProjectApplication.getInstance().getProjectUser()!=null){
                GetProjectAttachmets("");
            }
        }
    }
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

    /**
     * In full-list mode (page size above 5) the comments_row card is hidden while a request runs;
     * the compact mode leaves it showing.
     */
    public void StartLoader(){
        if (entity.getPageSize()>5){
            holder.comments_row.setVisibility(View.GONE);
        }
    }
    /**
     * Runs after every response, failure and request-building exception, so the row always
     * reappears.
     */
    public void StopLoader(){
        holder.comments_row.setVisibility(View.VISIBLE);
    }
    /**
     * A null or empty keyword means an unfiltered load. Only then does StartLoader run, and only
     * then does the result replace actuals. Page number and size come from entity for every
     * request.
     */
    public void GetProjectAttachmets(String search_keywords) {
        if (search_keywords==null || search_keywords.length()<=0){
            StartLoader();
        }
        final String search= search_keywords;
        try
        {
            retrofit= ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectsApi = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO entityDAO = new AttachmentsPostDAO();
            entityDAO.setEntityId(entity.getEntityId());
            entityDAO.setModule(entity.getModule());
            entityDAO.setPageNo(entity.getPageNo());
            entityDAO.setPageSize(entity.getPageSize());
            entityDAO.setVisibilityMode(entity.getVisibleMode());
            entityDAO.setSearch(search_keywords);
            // The call is stored before enqueue so that a later search or clear can cancel it.
            call_attachments = projectsApi.GetFilesByEntity(entityDAO);
            call_attachments.enqueue(new Callback<ProjectsAttachmentsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsAttachmentsResponseListDAO> call, Response<ProjectsAttachmentsResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null &&response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // An empty result list counts as unsuccessful, so a search with no match
                        // shows the empty state while actuals keeps the unfiltered list.
                        if (response.body()!=null && response.body().getResult()!=null && response.body().getResult().size() > 0) {
                            total_attachmets=  response.body().getRecordCount();
                            // Uses the final copy search captured before enqueue, so only
                            // unfiltered loads overwrite the cache.
                            if (search==null ||  search.length()<=0){
                                actuals= response.body().getResult();
                            }
                            // Each response builds a new adapter with the keyword, the entity,
                            // this fragment as row callback and the page size, replacing the
                            // previous one.
                            projectAttachmentsAdapter = new ProjectAttachmentsAdapter(response.body().getResult(), bContext, search_keywords,entity,AttachmentFragment.this, entity.getPageSize());
                            holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                            projectAttachmentsAdapter.notifyDataSetChanged();
                            Success();
                        } else {
                            UnSuccess();
                        }
                    } else {
                        UnSuccess();
                    }
                }

                @Override
                public void onFailure(Call<ProjectsAttachmentsResponseListDAO> call, Throwable t) {
                    // Retrofit also reports a cancelled call here; a cancelled request leaves the
                    // list as it is.
                    if (!call.isCanceled()) {
                        UnSuccess();
                    }
                    StopLoader();
                }
            });


        }catch (Exception ex){
            // An exception while building or enqueueing the request only restores the row; the
            // list and empty-state views stay as they were.
            StopLoader();
        }
    }
    /**
     * Sets the views for a list with rows, by page size. Exactly 5 gives the compact preview with
     * a count and a show-all link. Above 5 gives the full list with the search bar and the
     * floating add button. Below 5 only makes show_all visible on top of the shared settings.
     */
    public void Success(){
        holder.comments_heading.setText(bContext.getString(R.string.attachments_));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);
        holder.attachments_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.description_signature.setVisibility(View.GONE);

        if (entity.getPageSize()==5){
            holder.header_view.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.white));
            if (projectAttachmentsAdapter!=null){
                if (projectAttachmentsAdapter.getItemCount()>0){
                    // With 12 records on the server and a page size of 5, the header reads " (12)
                    // " while the list shows the first page.
                    holder.attachment_count.setText(" ("+total_attachmets+") ");
                    holder.attachment_count.setVisibility(View.VISIBLE);
                    holder.show_all.setVisibility(View.VISIBLE);
                }
                holder.add_attachment2.setVisibility(View.GONE);
                holder.attachment_card.setVisibility(View.VISIBLE);
            }else{
                holder.attachment_count.setVisibility(View.GONE);
                holder.add_attachment2.setVisibility(View.VISIBLE);
                holder.attachment_card.setVisibility(View.GONE);
            }
            // show_all and attachment_count open the same screen. It gets a new input for this
            // entity with page 0 and page size 100, a size that selects the full-list layout in
            // this fragment. The listeners are set again on each Success call, replacing the
            // previous ones.
            holder.show_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
                    attachmentAllPostInputDAO.setEntityId(entity.getEntityId());
                    attachmentAllPostInputDAO.setModule(entity.getModule());
                    attachmentAllPostInputDAO.setPageNo(0);
                    attachmentAllPostInputDAO.setVisibleMode(entity.getVisibleMode());
                    attachmentAllPostInputDAO.setCanPrivateAttachment(entity.isCanPrivateAttachment());
                    attachmentAllPostInputDAO.setPageSize(100);
                    Intent intent =new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle= new Bundle();
                    bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent,1);
                }
            });
            holder.attachment_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
                    attachmentAllPostInputDAO.setEntityId(entity.getEntityId());
                    attachmentAllPostInputDAO.setModule(entity.getModule());
                    attachmentAllPostInputDAO.setPageNo(0);
                    attachmentAllPostInputDAO.setVisibleMode(entity.getVisibleMode());
                    attachmentAllPostInputDAO.setCanPrivateAttachment(entity.isCanPrivateAttachment());
                    attachmentAllPostInputDAO.setPageSize(100);
                    Intent intent =new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle= new Bundle();
                    bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent,1);
                }
            });
        }else if (entity.getPageSize()>5){
            holder.search_bar.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));
            holder.show_all.setVisibility(View.GONE);
            holder.attachment_count.setVisibility(View.GONE);
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.add_new.setVisibility(View.VISIBLE);
            holder.no_record.setVisibility(View.GONE);
        }else{
            holder.show_all.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sets the views for a failed or empty load. The header then opens an upload only when there
     * is no adapter or it has no rows. An adapter left from an earlier successful load with items
     * therefore makes the header do nothing.
     */
    public void UnSuccess(){
        holder.comments_heading.setText(bContext.getString(R.string.attachments_));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.attachments_list.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.header_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(projectAttachmentsAdapter!=null && projectAttachmentsAdapter.getItemCount()!=0)){
                    AttachmentAction("upload",  "",  0, "",null);
                }
            }
        });
        // A page size below 5 matches neither branch and keeps only the settings made above.
        if (entity.getPageSize()==5){
            holder.add_attachment2.setVisibility(View.VISIBLE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.description_signature.setVisibility(View.VISIBLE);
            holder.no_record.setVisibility(View.GONE);
            holder.show_all.setVisibility(View.GONE);
            holder.attachment_count.setVisibility(View.GONE);
        }else if (entity.getPageSize()>5){
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.VISIBLE);
            holder.description_signature.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
            holder.attachments_list.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Wires the search box. Text starts a delayed server search, and empty text restores the
     * cached unfiltered list without any request.
     */
    private void SetUpSearch() {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search_text= s.toString();
                if (search_text!=null && search_text.length()>0) {
                    // Each keystroke with text posts its own delayed search; pending ones are
                    // removed only when the text is cleared.
                    // Cancelling the previous call before each new request keeps only the latest
                    // one in flight. The Handler binds to the main looper, since text callbacks
                    // run on the UI thread.
                    searchHandler.postDelayed(new Runnable() {
                        // The delayed run is skipped entirely when isWifiConnected returns false;
                        // search_text is the text captured when the run was posted.
                        public void run() {
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                if (call_attachments!=null){
                                    call_attachments.cancel();
                                }
                                GetProjectAttachmets(search_text);
                            }

                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                    holder.ibClear.setVisibility(View.VISIBLE);
                }else {
                    // Removing every pending run first stops a search typed just before clearing
                    // from replacing the restored list.
                    searchHandler.removeCallbacksAndMessages(null);
                    if (call_attachments!=null){
                        call_attachments.cancel();
                    }
                    if (projectAttachmentsAdapter!=null){
                        // The adapter is dropped before the rebuild, so when actuals is empty the
                        // UnSuccess header click sees no adapter and opens an upload.
                        projectAttachmentsAdapter =null;
                    }
                    if (actuals!=null && actuals.size()>0){
                        projectAttachmentsAdapter = new ProjectAttachmentsAdapter(actuals, bContext, "",entity,AttachmentFragment.this, entity.getPageSize());
                        holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                        projectAttachmentsAdapter.notifyDataSetChanged();
                        Success();
                    }

                    holder.ibClear.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Inner class so it can set the fragment fields imm and projectAttachmentsLayout and reach
     * holder, call_attachments and actuals. Construction needs an attached activity and bContext
     * already set.
     */
    class ViewHolder {
        LinearLayout search_bar,filter_action_section,filter_type_section,header_view,bg_color_div;
        EditText etSearch;
        ImageButton ibClear;
        CardView comments_row,attachment_card;
        ImageView comments_img,show_all,add_attachment2;
        TextView comments_heading,description_signature,attachment_count;
        LinearLayout no_record;
        FloatingActionButton add_new;
        RecyclerView attachments_list;

        public ViewHolder(View v)
        {
            imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            search_bar = v.findViewById(R.id.search_bar);
            // The search bar and filter sections start hidden; Success shows the search bar only
            // in full-list mode.
            search_bar.setVisibility(View.GONE);
            filter_action_section = v.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            filter_type_section = v.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            etSearch = v.findViewById(R.id.etSearch);
            ibClear= v.findViewById(R.id.ibClear);
            // Cancels the current call, restores the cached list and clears the text. Setting the
            // empty text also fires onTextChanged, which restores the list again and calls
            // Success. The keyboard is hidden using the clear button's window token.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (call_attachments!=null){
                        call_attachments.cancel();
                    }
                    if (projectAttachmentsAdapter!=null){
                        projectAttachmentsAdapter =null;
                    }
                    ibClear.setVisibility(View.GONE);
                    if (actuals!=null && actuals.size()>0){
                        projectAttachmentsAdapter = new ProjectAttachmentsAdapter(actuals, bContext, "",entity,AttachmentFragment.this, entity.getPageSize());
                        holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                        projectAttachmentsAdapter.notifyDataSetChanged();
                    }
                    etSearch.setText("");
                    View view= v;
                    if (view!=null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            header_view = v.findViewById(R.id.header_view);
            bg_color_div = v.findViewById(R.id.bg_color_div);
            add_new = v.findViewById(R.id.add_new);
            // The floating add button stays hidden until a full-list Success shows it.
            add_new.setVisibility(View.GONE);
            description_signature= v.findViewById(R.id.description_signature);
            comments_heading= v.findViewById(R.id.comments_heading);
            add_attachment2= v.findViewById(R.id.add_attachment2);
            attachment_count= v.findViewById(R.id.attachment_count);
            comments_img= v.findViewById(R.id.comments_img);
            attachment_card= v.findViewById(R.id.attachment_card);
            no_record= v.findViewById(R.id.no_record);
            comments_row= v.findViewById(R.id.comments_row);
            show_all= v.findViewById(R.id.show_all);

            attachments_list=(RecyclerView) v.findViewById(R.id.attachments_list);
            projectAttachmentsLayout = new LinearLayoutManager(bContext);
            attachments_list.setHasFixedSize(true);
            attachments_list.setLayoutManager(projectAttachmentsLayout);
            attachments_list.setItemAnimator(new DefaultItemAnimator());

            // Any change in scroll state hides the soft keyboard using the fragment's root view;
            // onScrolled adds nothing to the default.
            attachments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view= getView();
                    if (view!=null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

            // For the "ar" language code, the two arrow icons are turned 180 degrees to point the
            // right-to-left way. getProjectUser() is used here without a null check, so a project
            // user must exist when the view is created.
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                show_all.setRotation(180);
                add_attachment2.setRotation(180);
            }
        }
    }

}
