/*
 * Shows the attachments of one project entity in a Fragment, switching between a compact summary
 * (page size 5) and a full searchable list (page size above 5). Loading runs in a fixed chain: a
 * Retrofit count request fills the public and private totals, and whatever it returns, the list
 * request follows, ending in Success or UnSuccess, which set which views show. Typed search text
 * re-runs only the list request after a delay, while clearing the text or tapping clear puts back
 * the last unfiltered list kept in actuals. Row actions reported by the adapter open other
 * activities, and a delete goes through a confirmation sheet that posts the item back to mHandler.
 * EventBus events can swap the filter or force a reload.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareAttachmetActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAllInOneAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseCountDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the adapter's ActionAttachment callback, so every row tap comes back into
 * mSelectedAttachment. The entity read from the arguments is the single input that decides the
 * mode: its page size picks compact or full layout in StartLoader, Success and UnSuccess.
 */
public class ProjectAllInOneAttachmentFragment extends Fragment implements ProjectAllInOneAttachmentsAdapter.ActionAttachment {

    /**
     * Re-fetches only the list with an empty search, which also clears any search term left on
     * filter. The counts are not requested again, so Success keeps showing the totals from the
     * last count response.
     */
    public void Required(){
      if(ProjectsShared.getInstance().isWifiConnected(bContext))
        GetProjectAttachmets("");
    }

    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO attachownr,String action) {
        // The adapter names the tapped control through the action string. A delete does not act at
        // once: it opens a confirmation sheet that is handed mHandler and the item, and mHandler
        // later reads that item from msg.obj.
        if(action.equals("delete")){
            ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet=new ConfirmDeleteFragmentBottomSheet(bContext);
            confirmDeleteFragmentBottomSheet.SetHandler(mHandler,bContext.getString(R.string.delete_attachment),bContext.getString(R.string.sure_delete_attachment),"attachment",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),attachownr);
            confirmDeleteFragmentBottomSheet.show();
        }else if(action.equals("edit")){
            // An edit passes the stored file name unchanged, with no extension added; only the
            // download branch below builds one.
            AttachmentAction(action,attachownr.getFileUniqueKey(),attachownr.getFileId(),attachownr.getFileName(),attachownr);
        }else  if(action.equals("details")){

            // Launched from the hosting activity with request code 10, so the result goes to that
            // activity's onActivityResult and not to this fragment's.
            Intent attachment_intent = new Intent(bContext, AllInOneActivity.class);
            Bundle attachment_bundle = new Bundle();
            attachment_bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY,(Serializable)attachownr);
            // Carries the entity id, module, visible mode and private flag to the details screen,
            // but not the page size or page number.
            AttachmentAllPostInputDAO filters=new AttachmentAllPostInputDAO();
            filters.setEntityId(entity.getEntityId());
            filters.setModule(entity.getModule());
            filters.setVisibleMode(entity.getVisibleMode());
            filters.setCanPrivateAttachment(entity.isCanPrivateAttachment());
            attachment_bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY,(Serializable)filters);
            attachment_intent.putExtras(attachment_bundle);
            bContext.startActivityForResult(attachment_intent,10);

        }else  if(action.equals("reshare")){
            Intent intent = new Intent(bContext, ReShareAttachmetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY,(Serializable)attachownr);
            intent.putExtras(bundle);
            // The reshare result also goes to the hosting activity, under request code 11.
            bContext.startActivityForResult(intent,11);
        }else{
            // Every action other than delete, edit, details and reshare ends here. Only download
            // gets an extension added to the name; any other action uses the plain file name.
            String filename="";
            if(action.equals("download")){
                try {
                    // The subtype after the slash becomes the extension. For example, "image/png"
                    // gives "png", so a file named "scan" downloads as "scan.png". A type with no
                    // slash leaves a one-element array, so reading index 1 throws, and a null type
                    // throws as well; both land in the catch.
                    String[] extension=attachownr.getFileType().split("/");
                    if(extension!=null){
                        String ext=extension[1];
                        if(ext!=null){

                            // Map office MIME subtypes to their file extensions
                            switch (ext){
                                case "sheet":{
                                    ext="xlsx";
                                    break;
                                }
                                case "document":{
                                    ext="docx";
                                    break;
                                }
                                case "presentation":{
                                    ext="pptx";
                                    break;
                                }
                                default:
                                    break;
                            }

                            // For example, a name "Budget" with subtype "sheet" becomes
                            // "Budget.xlsx". A subtype not in the switch is used as is.
                            filename =attachownr.getFileName()+"."+ext;

                        }
                    }


                }catch (Exception ex){
                    // Any failure while building the extension falls back to the bare file name,
                    // so the download still goes ahead.
                    filename=attachownr.getFileName();
                }
            }else{
                filename=attachownr.getFileName();
            }

            AttachmentAction(action,attachownr.getFileUniqueKey(),attachownr.getFileId(),filename,attachownr);
        }
    }

    /**
     * Filled in onCreate to match the SDK level. The read permission in it must be the same one
     * AttachmentAction checks, or the request would not grant what is checked.
     */
    private String[] PERMISSIONS_STORAGE;
    /**
     * Keeps the root view inflated in onCreateView.
     */
    View v_globale=null;
    /**
     * Rebuilt from ProjectsShared on every count and list request rather than built once.
     */
    Retrofit retrofit=null;
    /**
     * Comes from the fragment arguments. Its page size sets the mode: exactly 5 is the compact
     * summary, above 5 is the full list with search.
     */
    AttachmentAllInOnePostInputDAO entity;
    private RecyclerView.LayoutManager projectAttachmentsLayout;
    /**
     * The field shares its name with the adapter class. In an expression the field wins, so calls
     * such as getItemCount() on this name go to the current adapter instance, while "new
     * ProjectAllInOneAttachmentsAdapter(...)" still names the type. Each list response replaces
     * the instance.
     */
    private ProjectAllInOneAttachmentsAdapter ProjectAllInOneAttachmentsAdapter;
    public ProjectAllInOneAttachmentFragment() {
        // Required empty public constructor
    }

    /**
     * Both values are stored as Serializable arguments, but onCreate reads back only the
     * AttachmentAllInOnePostInputDAO.
     */
    public static ProjectAllInOneAttachmentFragment newInstance(AttachmentAllInOnePostInputDAO param1, ProjectsDAO param2) {
        ProjectAllInOneAttachmentFragment fragment = new ProjectAllInOneAttachmentFragment();
        Bundle args = new Bundle();
        args.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY,(Serializable)param1);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY,(Serializable)param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The hosting activity, set in onCreateView. Strings, colors, intents and network setup all go
     * through it, so those methods assume the view has been created.
     */
    Activity bContext;
    /**
     * Holds the latest count response body, which may be null. It survives list reloads, and
     * Success reads the public and private figures from it.
     */
    ProjectsAttachmentsResponseCountDAO countResponse;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the entity is read here, and every later load and layout decision depends on it.
        if (getArguments() != null) {
            entity = (AttachmentAllInOnePostInputDAO) getArguments().getSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY);

        }

        // From Android 13 (TIRAMISU) image access is asked for through READ_MEDIA_IMAGES instead
        // of READ_EXTERNAL_STORAGE. Write access is asked for on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE  };
        } else {
            PERMISSIONS_STORAGE = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE  };
        }
    }
    /**
     * Created on the main looper in onCreateView and handed to the delete confirmation sheet, so
     * deleting relies on the view having been created.
     */
    Handler mHandler;
    /**
     * Assigned in the ViewHolder constructor and used to hide the soft keyboard on clear and on
     * scroll.
     */
    InputMethodManager imm=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If getActivity() returns null, bContext keeps whatever value it held before.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        }catch (Exception ex){

        }



        // The holder must exist before the count request is sent, since the loaders and callbacks
        // write to its views.
        View view = inflater.inflate(R.layout.fragment_all_inone_attachment, container, false);
        v_globale=view;
        holder=new ViewHolder(view);

        // A ThemeId above zero means a theme was already chosen, and it is applied again to the
        // new view's activity.
        if (ProjectConstants.ThemeId > 0){
            SetTheme(ProjectConstants.ThemeId);
        }

        // Built only once per fragment instance, so a filter swapped in by onEvent survives when
        // the view is recreated. It must be set before any list request, because
        // GetProjectAttachmets writes the search term into it.
        if(filter==null){
            filter=ProjectApplication.getInstance().GetAllAttachmentFilter(entity);
        }

        // Loading starts only when ProjectsShared reports Wi-Fi. Otherwise no request is sent here
        // and the views keep their layout defaults.
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            GetProjectAttachmetsCounts("");
        }



        // The request above is already queued, but its callbacks also run on the main thread, so
        // they cannot arrive before this handler is assigned.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
               try {

                   // An msg.obj of any other type throws on the cast and is silently ignored by
                   // the catch.
                   ProjectAttachmentsDAO item = (ProjectAttachmentsDAO) msg.obj;
                   if(item!=null){
                       // Passing null as the item means the generated-PDF flag is never set for
                       // deletes, and a null entry is placed in the bundle.
                       AttachmentAction("delete",item.getFileUniqueKey(),item.getFileId(),item.getFileName(),null);

                   }
               }catch (Exception ex){

               }


            }
        };


        // Called after the holder exists, because it attaches the watcher to holder.etSearch.
        SetUpSearch();
        return view;
    }

    /**
     * Checks only the read permission (READ_MEDIA_IMAGES on Android 13 and up). If it is missing,
     * permission is requested under code 1 and the action is dropped, so the user must repeat it
     * after granting.
     */
    private void AttachmentAction(String actionType,String fileUniqueKey,int FileId,String filename,ProjectAttachmentsDAO attachitem){
        int permission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission= ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }

        int permission2= ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if ( permission != PackageManager.PERMISSION_GRANTED  ) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        }else{
            // Uses the fragment's own startActivityForResult with code 1, unlike details and
            // reshare, which go through the activity. The result is therefore delivered to this
            // fragment.
            Intent attachment_intent = new Intent(bContext, AttachementsActivity.class);
            Bundle attachment_bundle = new Bundle();
            AttachmentEntityInputDAO tent=new AttachmentEntityInputDAO();
            tent.setEntityId(entity.getEntityId());
            tent.setModule(entity.getModule());
            tent.setCanPrivateAttachment(entity.isCanPrivateAttachment());
            tent.setAction(actionType);
            tent.setVisibilityMode(entity.getVisibleMode());
            tent.setFileUniqueKey(fileUniqueKey);
            tent.setFileId(FileId);
            tent.setFileName(filename);
            if(attachitem!=null){
                // Lower-cases the module and removes spaces before comparing, so "Sprint
                // Generated" becomes "sprintgenerated" and matches.
                String submodule=attachitem.getModule().toLowerCase().replace(" ","");
                if(submodule.equals("phasegenerated")||submodule.equals("requirementgenerated")||submodule.equals("phasegenerated")||
                        submodule.equals("sprintgenerated")||submodule.equals("timelinegenerated")){
                    // Marks the file as a PDF produced from a phase, requirement, sprint or
                    // timeline rather than an uploaded file.
                    tent.setGeneratedPDF(true);
                }
            }

            attachment_bundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY,(Serializable)tent);
            attachment_bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY,(Serializable)attachitem);
            attachment_intent.putExtras(attachment_bundle);
            startActivityForResult(attachment_intent,1);
        }


    }

    /**
     * Public plus private counts from the last successful count response. Compact mode shows it as
     * " (N) " next to the heading.
     */
    int total_attachmets=0;
    /**
     * Applies the style to the activity's theme with force set to true. Nothing is applied while
     * the fragment is detached or bContext is unset.
     */
    public void SetTheme(int themeId) {

        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }
    @Subscribe
    public void onEvent(EventMessage event) {
        // EventBus delivers on the posting thread by default. A new filter is taken only while the
        // current filter's page size is above 5. When an event carries both a filter and a reload
        // flag, the counts-then-list chain runs twice.
        if (event.getAttachment_filter() != null && filter.getPageSize()> 5) {
            filter=event.getAttachment_filter();
            GetProjectAttachmetsCounts("");
        }
        if (event.isReloadProjectattachmenntList()) {
            GetProjectAttachmetsCounts("");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the check prevents a second registration. Unregistering
        // happens only in onDestroy, so events still arrive while the fragment is stopped.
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
     * Only full mode swaps the list card for the progress bar; compact mode shows no spinner while
     * loading.
     */
    public void StartLoader(){
        if(entity.getPageSize()>5){
            holder.comments_row.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Shows comments_row and hides the progress bar in every mode, undoing StartLoader.
     */
    public void StopLoader(){
        holder.comments_row.setVisibility(View.VISIBLE);
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * Both calls are kept so that the search runnable, the text watcher and the clear button can
     * cancel the request in flight.
     */
    Call<ProjectsAttachmentsResponseListDAO> call_attachments = null;
    Call<ProjectsAttachmentsResponseCountDAO> call_attachments_count = null;
    /**
     * The first link of the load chain. The list request follows on a response, on a failure, or
     * on an exception, so the list is always asked for once the counts are settled.
     */
    public void GetProjectAttachmetsCounts(String search){

        // Searches show their own small loader in GetProjectAttachmets, so the main loader starts
        // only for plain loads.
        if(search==null||search.length()<=0){
            StartLoader();
        }

        try{

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            if(search!=null&&search.length()>0){
                // setSearch is only called here with a non-empty term. GetProjectAttachmets sets
                // the search on filter for every call, including an empty one.
                filter.setSearch(search);
            }

            // This local filter hides the field of the same name. The count request carries only
            // the project id, so the totals ignore the search term and any filters.
            ProjectsOnlyContainerPostDAO filter=new ProjectsOnlyContainerPostDAO();
            filter.setProjectId(entity.getEntityId());
            call_attachments_count = apiService.GetAllFilesInProjectCount(filter);
            call_attachments_count.enqueue(new retrofit2.Callback<ProjectsAttachmentsResponseCountDAO>() {
                @Override
                public void onResponse(@NonNull Call<ProjectsAttachmentsResponseCountDAO> call, @NonNull Response<ProjectsAttachmentsResponseCountDAO> response) {
                    if (response.isSuccessful()) {

                        // Stored even when the body is null; Success then leaves the count text as
                        // it is.
                        countResponse=response.body();

                        if(response!=null && response.body()!=null && response.body().getResult()!=null){

                            // For example, 3 private and 7 public files give a total of 10.
                            total_attachmets=response.body().getResult().getPrivateFilesCount()+response.body().getResult().getPublicFilesCount();

                        }


                    }

                        // Runs for error codes too, so a failed count never blocks the list.
                        GetProjectAttachmets(search);

                }
                @Override
                public void onFailure(@NonNull Call<ProjectsAttachmentsResponseCountDAO> call, @NonNull Throwable t) {
                    GetProjectAttachmets(search);
                }
            });


        }catch (Exception ex){
            GetProjectAttachmets(search);
        }

    }
    AllInOnAttachmentsPostDAO filter=null;
    /**
     * Second link of the chain, also called directly by searches and by Required. Setting the
     * search on filter every time means an empty call clears a term left by an earlier search.
     */
    public void GetProjectAttachmets(String search){
        if(search!=null&&search.length()>0){
            holder.search_loader.setVisibility(View.VISIBLE);
        }else{
            StartLoader();
        }

        try{

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            filter.setSearch(search);

            call_attachments = apiService.GetAllFilesInProject(filter);
            call_attachments.enqueue(new retrofit2.Callback<ProjectsAttachmentsResponseListDAO>() {
                @Override
                public void onResponse(@NonNull Call<ProjectsAttachmentsResponseListDAO> call, @NonNull Response<ProjectsAttachmentsResponseListDAO> response) {
                    if (response.isSuccessful()) {


                        if(response!=null && response.body()!=null){
                            // Logs the response body as formatted JSON through ProjectsShared.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }


                        // An empty result list counts as no records and goes to UnSuccess, the
                        // same as an error.
                        if(response.body()!=null&&response.body().getResult()!=null&&response.body().getResult().size()>0){
                            // Keep the unfiltered list so it can be restored when the search is cleared
                            if(search==null||search.length()<=0){
                                actuals=response.body().getResult();
                            }

                            // A new adapter is built for each response and given the search term
                            // and page size, with this fragment as the row-action callback.
                            ProjectAllInOneAttachmentsAdapter=new ProjectAllInOneAttachmentsAdapter(response.body().getResult(),bContext,search,entity,ProjectAllInOneAttachmentFragment.this,entity.getPageSize());
                            holder.attachments_list.setAdapter(ProjectAllInOneAttachmentsAdapter);
                            ProjectAllInOneAttachmentsAdapter.notifyDataSetChanged();
                            Success();



                        }else{
                            UnSuccess();
                        }
                    } else {
                        UnSuccess();
                    }
                    // Both loaders stop after any response, successful or not.
                    holder.search_loader.setVisibility(View.GONE);
                    StopLoader();

                }
                @Override
                public void onFailure(@NonNull Call<ProjectsAttachmentsResponseListDAO> call, @NonNull Throwable t) {
                    // Calls cancelled by a newer search or by clear skip UnSuccess, so the empty
                    // state does not flash while the next result loads. StopLoader still runs.
                    if(!call.isCanceled()){
                        UnSuccess();
                        holder.search_loader.setVisibility(View.GONE);
                    }
                    StopLoader();
                }
            });


        }catch (Exception ex){
            // Covers failures before the call is queued, such as a null filter; the loaders stop
            // and the views stay as they were.
            StopLoader();
            holder.search_loader.setVisibility(View.GONE);
        }

    }
    /**
     * Sets the heading and counts shared by every mode, then sets the layout by page size: 5 gives
     * the compact header, above 5 gives the list with search, and anything lower only shows the
     * show_all arrow.
     */
    public void Success(){
        holder.comments_heading.setText(bContext.getString(R.string.all_attachments_));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);

        // Both counts come from the separate count request, not from the list size.
        if(countResponse!=null&&countResponse.getResult()!=null){
            holder.public_count.setText(""+countResponse.getResult().getPublicFilesCount());
            holder.private_count.setText(""+countResponse.getResult().getPrivateFilesCount());
        }

        holder.header_view.setVisibility(View.VISIBLE);
        holder.description_signature.setVisibility(View.GONE);
        holder.attachments_counts.setVisibility(View.VISIBLE);
        // Compact mode keeps the list hidden and shows only the header with a count and an arrow
        // into the full screen.
        if(entity.getPageSize()==5){

            holder.attachments_list.setVisibility(View.GONE);
            holder.header_view.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.white));
            if(ProjectAllInOneAttachmentsAdapter!=null){


                // The count and the arrow appear only when the adapter holds at least one item.
                if(ProjectAllInOneAttachmentsAdapter.getItemCount()>0){
                    holder.attachment_count.setText(" ("+total_attachmets+") ");
                    holder.attachment_count.setVisibility(View.VISIBLE);
                    holder.show_all.setVisibility(View.VISIBLE);
                }
                holder.add_attachment2.setVisibility(View.GONE);
                holder.attachment_card.setVisibility(View.GONE);
            }else{
                holder.attachment_count.setVisibility(View.GONE);
                holder.add_attachment2.setVisibility(View.GONE);
                holder.attachment_card.setVisibility(View.GONE);
            }



            // Both listeners are set again on every Success, each replacing the last. This one
            // opens the full screen with page size 100 and copies the private-attachment flag.
            holder.show_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttachmentAllInOnePostInputDAO entity1=new AttachmentAllInOnePostInputDAO();
                    entity1.setEntityId(entity.getEntityId());
                    entity1.setModule(entity.getModule());
                    entity1.setPageNo(0);
                    entity1.setCanPrivateAttachment(entity.isCanPrivateAttachment());
                    entity1.setVisibleMode(entity.getVisibleMode());
                    entity1.setPageSize(100);


                    Intent attachment_intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle attachment_bundle = new Bundle();
                    attachment_bundle.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY,(Serializable)entity1);
                    attachment_intent.putExtras(attachment_bundle);
                    // The result goes to the hosting activity under request code 1.
                    bContext.startActivityForResult(attachment_intent,1);
                }
            });
            // Opens the same full screen as show_all but asks for 500 items and does not copy
            // canPrivateAttachment, so that flag keeps its default in the new entity.
            holder.attachment_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AttachmentAllInOnePostInputDAO entity1=new AttachmentAllInOnePostInputDAO();
                    entity1.setEntityId(entity.getEntityId());
                    entity1.setModule(entity.getModule());
                    entity1.setPageNo(0);
                    entity1.setVisibleMode(entity.getVisibleMode());
                    entity1.setPageSize(500);


                    Intent attachment_intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle attachment_bundle = new Bundle();
                    attachment_bundle.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY,(Serializable)entity1);
                    attachment_intent.putExtras(attachment_bundle);
                    bContext.startActivityForResult(attachment_intent,1);

                }
            });
        }else if(entity.getPageSize()>5){
            holder.attachments_list.setVisibility(View.VISIBLE);
            holder.search_bar.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));
            holder.show_all.setVisibility(View.GONE);
            holder.attachment_count.setVisibility(View.GONE);
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.add_new.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.GONE);

        }else{
            holder.show_all.setVisibility(View.VISIBLE);
        }


    }
    /**
     * The shared empty and error state. Compact mode shows the description_signature placeholder,
     * while full mode shows no_record and hides the header.
     */
    public void UnSuccess(){
        holder.attachments_counts.setVisibility(View.GONE);
        holder.comments_heading.setText(bContext.getString(R.string.all_attachments_));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.attachments_list.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);
        if(entity.getPageSize()==5){
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.description_signature.setVisibility(View.VISIBLE);
            holder.no_record.setVisibility(View.GONE);
            holder.show_all.setVisibility(View.GONE);
            holder.attachment_count.setVisibility(View.GONE);
        }else if(entity.getPageSize()>5){
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.description_signature.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
            holder.attachments_list.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Created in onCreateView; every loader and result method uses it, so none may run before the
     * view exists.
     */
    ViewHolder holder;
    /**
     * Looks up the views, sets their starting visibility and wires the filter, clear and scroll
     * listeners. It also assigns the fragment's imm and projectAttachmentsLayout fields, and it
     * needs getActivity() to be non-null.
     */
    class ViewHolder{
        CardView attachment_card;
        ProgressBar search_loader;
        TextView description_signature;
        LinearLayout attachments_counts;
        FloatingActionButton add_new;
        LinearLayout header_view;
        LinearLayout bg_color_div;
        LinearLayout no_record;
        TextView comments_heading;
        ImageButton ibFilter;
        EditText etSearch;
        ImageButton ibClear;
        LinearLayout search_bar;
        ImageView comments_img;
        ImageView show_all;
        LinearLayout progressbar;
        CardView comments_row;
        RecyclerView attachments_list;
        ImageView add_attachment2;
        LinearLayout filter_type_section;
        LinearLayout filter_action_section;
        TextView public_count;
        TextView private_count;
        TextView attachment_count;
        public ViewHolder(@NonNull  View v ) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            progressbar = v.findViewById(R.id.progressbar);

            search_bar = v.findViewById(R.id.search_bar);
            search_bar.setVisibility(View.GONE);
            filter_action_section = v.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.VISIBLE);
            filter_type_section = v.findViewById(R.id.filter_type_section);
            attachments_counts = v.findViewById(R.id.attachments_counts);
            filter_type_section.setVisibility(View.GONE);
            public_count = v.findViewById(R.id.public_count);
            private_count = v.findViewById(R.id.private_count);
            search_loader=v.findViewById(R.id.search_loader);
            ibFilter=v.findViewById(R.id.ibFilter);


            // Opens the filter screen with the current filter and entity through startActivity, so
            // nothing returns here as a result. The shown code takes a new filter only through
            // onEvent.
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent( getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable(AllInOnAttachmentsPostDAO.BUNDLE_KEY,(Serializable)filter);
                    bundle.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY,(Serializable)entity);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });




            etSearch = v.findViewById(R.id.etSearch);


            ibClear=v.findViewById(R.id.ibClear);

            // Cancels both requests so a late search response cannot overwrite the restored list.
            // Setting the text to empty also fires the watcher's empty branch, which restores the
            // list again and calls Success.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (call_attachments!=null) {
                        call_attachments.cancel();

                    }
                    if (call_attachments_count!=null) {
                        call_attachments_count.cancel();
                    }

                    if(ProjectAllInOneAttachmentsAdapter !=null){

                        ProjectAllInOneAttachmentsAdapter = null;
                    }
                    ibClear.setVisibility(View.GONE);

                    // If no unfiltered list was ever loaded, the current search results stay in
                    // the list.
                    if(actuals!=null&& actuals.size()>0){
                        ProjectAllInOneAttachmentsAdapter = new ProjectAllInOneAttachmentsAdapter(actuals,bContext,"",entity,ProjectAllInOneAttachmentFragment.this,entity.getPageSize());
                        holder.attachments_list.setAdapter(ProjectAllInOneAttachmentsAdapter);
                        ProjectAllInOneAttachmentsAdapter.notifyDataSetChanged();
                    }

                    etSearch.setText("");
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                }
            });

            header_view = v.findViewById(R.id.header_view);
            bg_color_div = v.findViewById(R.id.bg_color_div);
            add_new = v.findViewById(R.id.add_new);
            add_new.setVisibility(View.GONE);

            description_signature = v.findViewById(R.id.description_signature);


            comments_heading = v.findViewById(R.id.comments_heading);
            add_attachment2 = v.findViewById(R.id.add_attachment2);
            attachment_count = v.findViewById(R.id.attachment_count);
            comments_img = v.findViewById(R.id.comments_img);
            attachment_card = v.findViewById(R.id.attachment_card);
            no_record = v.findViewById(R.id.no_record);
            comments_row = v.findViewById(R.id.comments_row);


            show_all = v.findViewById(R.id.show_all);
            attachments_list = v.findViewById(R.id.attachments_list);
            projectAttachmentsLayout = new LinearLayoutManager(bContext);
            // The list's size does not depend on its contents, so adapter changes need not
            // re-measure it.
            attachments_list.setHasFixedSize(true);
            attachments_list.setLayoutManager(projectAttachmentsLayout);
            attachments_list.setItemAnimator(new DefaultItemAnimator());
            // Any change of scroll state hides the soft keyboard, so scrolling search results
            // closes it.
            attachments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                }
            });

            // With Arabic as the user's language, the arrow icons are turned 180 degrees to point
            // the right-to-left way.
            if(Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")){
                show_all.setRotation(180);
                add_attachment2.setRotation(180);
            }


        }
    }
    /**
     * The last non-empty unfiltered result. It is replaced only when a load without search returns
     * items, so an empty unfiltered response keeps the older list.
     */
    List<ProjectAttachmentsDAO> actuals;
    /**
     * Runs the delayed searches on the main thread. removeCallbacksAndMessages(null) on it drops
     * every pending search at once.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());

    /**
     * Attaches the watcher that turns typing into delayed list requests and an empty field into
     * restoring the unfiltered list.
     */
    private void SetUpSearch(){
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int i, int i1, int i2) {
                final String ss=s.toString();
                if(ss!=null&&ss.length()>0){


                    // Each keystroke posts its own delayed run and earlier ones are removed only
                    // when the field is cleared, so every prefix typed still fires once the delay
                    // passes. Each run cancels the list call before it, so normally only the
                    // response for the latest text reaches the list.
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Wi-Fi is checked when the delay ends, not at the keystroke, so a
                            // search queued while online is skipped if the connection has changed.
                            if(ProjectsShared.getInstance().isWifiConnected(bContext)){

                                if (call_attachments!=null) {
                                    call_attachments.cancel();
                                }
                                // Uses the text captured at that keystroke, so a stale run
                                // searches for the older prefix.
                                GetProjectAttachmets(ss);
                            }

                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                    // The clear button shows whenever the field holds text.
                    holder.ibClear.setVisibility(View.VISIBLE);

                }else{

                    // An empty field drops every pending search, cancels the list call and
                    // restores the unfiltered list without a new request.
                    searchHandler.removeCallbacksAndMessages(null);
                    if (call_attachments!=null) {
                        call_attachments.cancel();

                    }

                    if(ProjectAllInOneAttachmentsAdapter !=null){

                        ProjectAllInOneAttachmentsAdapter = null;
                    }

                    if(actuals!=null&& actuals.size()>0){
                        ProjectAllInOneAttachmentsAdapter = new ProjectAllInOneAttachmentsAdapter(actuals,bContext,"",entity,ProjectAllInOneAttachmentFragment.this,entity.getPageSize());
                        holder.attachments_list.setAdapter(ProjectAllInOneAttachmentsAdapter);
                        ProjectAllInOneAttachmentsAdapter.notifyDataSetChanged();
                        // Re-applies the success layout so the counts and list show again after a
                        // search that ended in UnSuccess.
                        Success();
                    }
                    holder.ibClear.setVisibility(View.GONE);
                    // Hidden here because a cancelled call skips this step in its failure
                    // callback.
                    holder.search_loader.setVisibility(View.GONE);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
