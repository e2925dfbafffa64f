/*
 * Shows the list of generated documents for one entity, fetched from a remote API through Retrofit
 * and listed in a RecyclerView. The request parameters come from the fragment arguments, and their
 * page size picks the layout: 5 gives a compact preview with a count and a "show all" link, while
 * anything above 5 gives a full list with a search bar. Row taps come back through
 * mSelectedAttachment. Most actions pass a storage-permission check in AttachmentAction and then
 * open GeneratePrintDocumentActivity, and deletes go round-trip through a confirmation sheet and
 * mHandler. EventBus reload events and typed searches refetch the list, and clearing the search
 * restores the cached unfiltered rows.
 */
package com.lormetra.exceedersprojectslib.projectfragments.attachment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.lormetra.exceedersprojectslib.projectactivities.GeneratePrintDocumentActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ReShareAttachmetActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectsAttachmentsResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's callback so that each row's action string is routed back into this
 * fragment.
 */
public class GeneratedAttachmentFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {

    /**
     * Built in onCreateView on the main looper and handed to the delete confirmation sheet, which
     * sends the chosen ProjectAttachmentsDAO back as msg.obj.
     */
    Handler mHandler;
    private RecyclerView.LayoutManager projectAttachmentsLayout;
    /**
     * Created in onCreateView; Success, UnSuccess, StartLoader and StopLoader all dereference it,
     * so they must only run once the view exists.
     */
    ViewHolder holder;
    /**
     * Host activity, captured in onCreateView before the ViewHolder is built, because the
     * ViewHolder's layout manager and the network helpers need it.
     */
    Activity bContext;
    View v_globale=null;
    Retrofit retrofit = null;
    private ProjectAttachmentsAdapter projectAttachmentsAdapter;
    /**
     * Request parameters read from the arguments in onCreate; its page size decides compact mode
     * (5) versus full mode (above 5) throughout.
     */
    AttachmentAllPostInputDAO entity;
    GenereatePrintEntityDAO mEntity;
    InputMethodManager imm = null;
    /**
     * Server-side record count from the last non-empty response, shown in compact mode as " (n) "
     * even when fewer rows were returned.
     */
    int total_attachmets = 0;
    /**
     * Most recently enqueued request; search and clear cancel it so that a slower, older response
     * cannot replace newer results.
     */
    Call<ProjectsAttachmentsResponseListDAO> call_attachments = null;
    /**
     * Rows from the last fetch made with an empty search that returned at least one row; clearing
     * the search rebuilds the adapter from this list without another network call.
     */
    List<ProjectAttachmentsDAO> actuals;

    /**
     * Public reload hook: it refetches the unfiltered list only while Wi-Fi is connected and does
     * nothing offline.
     */
    public void Required() {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetProjectAttachmets("");
        }
    }

    /**
     * Dispatches on the action string sent by the adapter; an action string outside the named
     * cases falls through to AttachmentAction.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO entity, String action) {
        if (action.equals("delete")){
            // Deletion is not done here: the sheet is given mHandler and the row, and only the
            // handler's later message calls AttachmentAction("delete").
            ConfirmDeleteFragmentBottomSheet bottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
            bottomSheetDialog.SetHandler(mHandler,bContext.getString(R.string.generated_documents),bContext.getString(R.string.sure_delete_doc),"attachment",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),entity);
            bottomSheetDialog.show();
        }
        else if (action.equals("edit")){
            AttachmentAction(action,entity);
        }
        else if (action.equals("details")) {
            Intent intent = new Intent(bContext, AllInOneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, entity);
            bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, this.entity);
            bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
            intent.putExtras(bundle);
            // Started on the host activity with request code 10, so the result is delivered to the
            // activity's onActivityResult, not to this fragment's.
            bContext.startActivityForResult(intent, 10);
        } else if (action.equals("reshare")){
            Intent intent = new Intent(bContext, ReShareAttachmetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY, entity);
            bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
            intent.putExtras(bundle);
            // Request code 11 on the host activity keeps re-share results distinguishable from
            // details (10) and from the fragment's own code 1.
            bContext.startActivityForResult(intent, 11);
        }
        else{
            // Any exception thrown while reading the file type, such as a type without a "/"
            // making index 1 out of bounds, is caught, so the call below still runs.
            try {
                if(action.equals("download")){
                    String[] extraArray = entity.getFileType().split("/");
                    String extra = "";
                    if (extraArray != null && extraArray[1]!=null){
                        extra = extraArray[1];
                        entity.getFileName();
                    }
                }
                else
                    entity.getFileName();
            }catch (Exception e){
                entity.getFileName();
            }
            // Covers download and every other action not matched above.
            AttachmentAction(action,entity);
        }
    }
    /**
     * Filled in onCreate and passed to requestPermissions; on API 33 and later READ_MEDIA_IMAGES
     * takes the place of READ_EXTERNAL_STORAGE.
     */
    private String[] PERMISSIONS_STORAGE;
    /**
     * Packs the three objects into the arguments so they survive recreation; onCreate reads back
     * only the attachment input and the print entity.
     */
    public static GeneratedAttachmentFragment newInstance(AttachmentAllPostInputDAO entity, GenereatePrintEntityDAO printEntity, ProjectsDAO projectsDAO) {

        GeneratedAttachmentFragment fragment = new GeneratedAttachmentFragment();
        Bundle args = new Bundle();
        args.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, entity);
        args.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, printEntity);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, projectsDAO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (AttachmentAllPostInputDAO)getArguments().getSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY);
            mEntity = (GenereatePrintEntityDAO)getArguments().getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        }
        // Picks the permission set that matches the read permission AttachmentAction checks on
        // this API level.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
            PERMISSIONS_STORAGE = new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        else{
            PERMISSIONS_STORAGE = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity must be captured before the ViewHolder is built below, because the
        // ViewHolder uses bContext for its layout manager.
        try{
            if(getActivity()!=null)bContext=getActivity();
        }catch (Exception e){
        }
        v_globale=inflater.inflate(R.layout.fragment_all_generated_attachment, container, false);
        holder=new ViewHolder(v_globale);
        //=======================THEME===========================================================
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);
        // Initial load; Retrofit delivers the callback later on the main thread, after this method
        // has returned and the listeners and handler below are set.
        if(ProjectsShared.getInstance().isWifiConnected(bContext)){
            GetProjectAttachmets("");
        }
        holder.attachment_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentAction("upload",null);
            }
        });
        holder.add_attachment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentAction("upload",null);
            }
        });
        holder.add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentAction("upload", null);
            }
        });
        // Any message whose obj is not a ProjectAttachmentsDAO fails the cast and is ignored by
        // the catch; a null obj is skipped.
        mHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    ProjectAttachmentsDAO Dao = (ProjectAttachmentsDAO) msg.obj;
                    if(Dao!=null){
                        AttachmentAction("delete",Dao);
                    }
                }catch (Exception ignored){}
            }
        };
        SetUpSearch();
        return v_globale;
    }
    /**
     * Runs the action only when the read permission is already held; otherwise it asks for
     * permissions and returns, so the user has to repeat the tap after granting.
     */
    private void AttachmentAction(String action, ProjectAttachmentsDAO dao){
        int permission = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // On API 33 and later the gate is READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
            permission = ActivityCompat.checkSelfPermission(bContext,
                    Manifest.permission.READ_MEDIA_IMAGES);
        }
        int permission1 = ActivityCompat.checkSelfPermission(bContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    bContext,
                    PERMISSIONS_STORAGE,
                    1
            );
        }
        else {
            // Upload carries no row and passes the action as a bundle string; the other actions
            // carry it inside the DAO instead, so dao must be non-null there.
            if(action.equals("upload")) {
                Intent intent = new Intent(getActivity(), GeneratePrintDocumentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("action", "upload");
                bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
                intent.putExtras(bundle);
                // The fragment's own startActivityForResult with code 1, so the result comes back
                // to this fragment.
                startActivityForResult(intent, 1);
            }
            else{
                Intent intent = new Intent(getActivity(), GeneratePrintDocumentActivity.class);
                Bundle bundle = new Bundle();
                dao.setUserAction(action);
                bundle.putSerializable(ProjectAttachmentsDAO.BUNDLE_KEY,dao);
                bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        }
    }
    /**
     * Applies the style to the activity's theme and stores it in the global
     * ProjectConstants.ThemeId, which onCreateView reapplies whenever it is above 0; it does
     * nothing while detached.
     */
    public void SetTheme(int value_){
        if(bContext!=null && isAdded()) {
            getActivity().getTheme().applyStyle(value_, true);
            ProjectConstants.ThemeId=value_;
        }
    }

    /*======================= EVENT BUS =========================================================*/
    @Subscribe
    public void onEvent(EventMessage msg) {
        // Reloads the unfiltered list only when the event asks for it and a project user is signed
        // in.
        if (msg.isReloadGeneratedList()) {
            if (ProjectApplication.getInstance().getProjectUser() != null) {
                GetProjectAttachmets("");
            }
        }
    }

    /*==========================================================================================*/
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible, so the check prevents registering
        // twice; registration then lasts until onDestroy, including while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /*==========================================================================================*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class that reaches the fragment's fields, including imm, adapter state and the call;
     * search, filters and the add button start hidden until Success or UnSuccess reveals them for
     * the mode.
     */
    class ViewHolder{
        LinearLayout search_bar, filter_action_section, filter_type_section, bg_color_div, header_view;
        EditText etSearch;
        ImageButton ibClear;
        FloatingActionButton add_new;
        TextView add_attachment, description_signature, comments_heading, attachment_count;
        ImageView add_attachment2, show_all, comments_img;
        CardView attachment_card, no_record, comments_row;
        RecyclerView attachments_list;

        public ViewHolder(View item){
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            search_bar = item.findViewById(R.id.search_bar);
            search_bar.setVisibility(View.GONE);
            filter_action_section = item.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            filter_type_section = item.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            etSearch = item.findViewById(R.id.etSearch);
            ibClear = item.findViewById(R.id.ibClear);
            // Cancels any pending search request, restores the cached rows and clears the text.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (call_attachments != null) {
                        call_attachments.cancel();
                    }

                    if (projectAttachmentsAdapter != null) {
                        projectAttachmentsAdapter = null;
                    }
                    ibClear.setVisibility(View.GONE);
                    if (actuals != null && actuals.size() > 0){
                        projectAttachmentsAdapter = new ProjectAttachmentsAdapter(actuals,bContext,"",entity,mEntity,GeneratedAttachmentFragment.this,entity.getPageSize());
                        holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                        projectAttachmentsAdapter.notifyDataSetChanged();
                    }
                    // Setting empty text also fires the watcher's empty branch in SetUpSearch,
                    // which rebuilds the adapter from actuals a second time and calls Success.
                    etSearch.setText("");
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
            //------------------- Main -----------------------------------------------------------
            header_view = item.findViewById(R.id.header_view);
            bg_color_div = item.findViewById(R.id.bg_color_div);
            add_new = item.findViewById(R.id.add_new);
            add_new.setVisibility(View.GONE);
            add_attachment = item.findViewById(R.id.add_attachment);
            description_signature = item.findViewById(R.id.description_signature);
            comments_heading = item.findViewById(R.id.comments_heading);
            add_attachment2 = item.findViewById(R.id.add_attachment2);
            attachment_count = item.findViewById(R.id.attachment_count);
            comments_img = item.findViewById(R.id.comments_img);
            attachment_card = item.findViewById(R.id.attachment_card);
            no_record = item.findViewById(R.id.no_record);
            comments_row = item.findViewById(R.id.comments_row);
            show_all = item.findViewById(R.id.show_all);
            attachments_list = item.findViewById(R.id.attachments_list);
            // Needs bContext to be non-null, which is why onCreateView assigns it before building
            // the holder.
            projectAttachmentsLayout = new LinearLayoutManager(bContext);
            attachments_list.setHasFixedSize(true);
            attachments_list.setLayoutManager(projectAttachmentsLayout);
            attachments_list.setItemAnimator(new DefaultItemAnimator());
            // Each change of scroll state hides the soft keyboard.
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

            // For Arabic ("ar") the arrow is turned 180 degrees to point the other way;
            // getProjectUser() must be non-null when the view is built.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                show_all.setRotation(180);
            }
        }
    }

    /**
     * Hides comments_row only in full mode (page size above 5); StopLoader shows it again in every
     * mode.
     */
    public void StartLoader(){
        if (entity.getPageSize() > 5) {
            this.holder.comments_row.setVisibility(View.GONE);
        }
    }
    public void StopLoader() {
        this.holder.comments_row.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the request from entity plus the search text and enqueues it, storing the call so
     * later searches can cancel it; an empty or null search counts as an unfiltered load.
     */
    public void GetProjectAttachmets(String search){
        if (search == null || search.length() <= 0){
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI getProjectsService = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO attachmentsPostDAO = new AttachmentsPostDAO();
            attachmentsPostDAO.setEntityId(entity.getEntityId());
            attachmentsPostDAO.setModule(entity.getModule());
            attachmentsPostDAO.setPageNo(entity.getPageNo());
            attachmentsPostDAO.setPageSize(entity.getPageSize());
            attachmentsPostDAO.setVisibilityMode(entity.getVisibleMode());
            attachmentsPostDAO.setSearch(search);
            call_attachments = getProjectsService.GetFilesByEntity(attachmentsPostDAO);
            call_attachments.enqueue(new Callback<ProjectsAttachmentsResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsAttachmentsResponseListDAO> call, Response<ProjectsAttachmentsResponseListDAO> response) {
                    // Runs for both success and error responses, before the body is checked.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response !=null) {
                            if(response.body()!=null){
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        // An empty result routes to UnSuccess, so a search with no matches hides
                        // the list; example: 3 rows returned with a record count of 12 in compact
                        // mode show " (12) ".
                        if(response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0 ) {
                            total_attachmets = response.body().getRecordCount();
                            // Only unfiltered results are cached, so actuals always holds the
                            // plain list for restoring after a search.
                            if (search == null || search.length() <= 0){
                                actuals = response.body().getResult();
                            }
                            // A fresh adapter per response, given the search text and page size;
                            // the adapter calls back into this fragment through its action
                            // interface.
                            projectAttachmentsAdapter = new ProjectAttachmentsAdapter(response.body().getResult(),bContext,search,entity,mEntity,GeneratedAttachmentFragment.this,entity.getPageSize());
                            holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                            projectAttachmentsAdapter.notifyDataSetChanged();
                            Success();
                        }
                        else UnSuccess();
                    }
                    else UnSuccess();
                }
                @Override
                public void onFailure(Call<ProjectsAttachmentsResponseListDAO> call, Throwable t) {
                    // A call cancelled by search or clear also lands here in Retrofit, and is not
                    // treated as an error.
                    if (!call.isCanceled()) {
                        UnSuccess();
                    }
                    // Runs for cancelled calls too, so the loader state is reset either way.
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
        }
    }

    /**
     * Shows the list and then lays out the controls for the mode that the page size selects.
     */
    public void Success(){
        holder.no_record.setVisibility(View.GONE);
        this.holder.comments_heading.setText(bContext.getString(R.string.generated_documents));
        this.holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        this.holder.comments_img.setVisibility(View.GONE);
        this.holder.attachments_list.setVisibility(View.VISIBLE);
        this.holder.header_view.setVisibility(View.VISIBLE);
        this.holder.description_signature.setVisibility(View.GONE);
        // Compact preview: white background, with the count and "show all" shown when the adapter
        // has rows, and the add card only when the print entity allows adding.
        if (entity.getPageSize() == 5) {
            this.holder.header_view.setVisibility(View.VISIBLE);
            this.holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.white));
            if (projectAttachmentsAdapter != null) {
                if (projectAttachmentsAdapter.getItemCount() > 0) {
                    this.holder.attachment_count.setText( " (" + total_attachmets + ") ");
                    this.holder.attachment_count.setVisibility(View.VISIBLE);
                    this.holder.show_all.setVisibility(View.VISIBLE);
                }
                this.holder.add_attachment2.setVisibility(View.GONE);
                if (mEntity != null && mEntity.isCanAdd())
                    this.holder.attachment_card.setVisibility(View.VISIBLE);
                else
                    this.holder.attachment_card.setVisibility(View.GONE);
            } else {
                this.holder.attachment_count.setVisibility(View.GONE);
                if (mEntity != null && mEntity.isCanAdd())
                    this.holder.add_attachment2.setVisibility(View.VISIBLE);
                else
                    this.holder.add_attachment2.setVisibility(View.GONE);
                this.holder.attachment_card.setVisibility(View.GONE);
            }
            // Listeners are replaced on each call, so repeated successes leave one handler each.
            this.holder.show_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
                    attachmentAllPostInputDAO.setEntityId(entity.getEntityId());
                    attachmentAllPostInputDAO.setModule(entity.getModule());
                    attachmentAllPostInputDAO.setPageNo(0);
                    attachmentAllPostInputDAO.setVisibleMode(entity.getVisibleMode());
                    // A page size of 500 starts from page 0, and by this fragment's own rules that
                    // size selects full mode.
                    attachmentAllPostInputDAO.setPageSize(500);
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, mEntity);
                    bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
                    intent.putExtras(bundle);
                    // Started on the host activity with code 1, so the result does not reach this
                    // fragment's onActivityResult.
                    bContext.startActivityForResult(intent, 1);
                }
            });
            // Same request as "show all", except this bundle does not include the print entity.
            this.holder.attachment_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttachmentAllPostInputDAO attachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
                    attachmentAllPostInputDAO.setEntityId(entity.getEntityId());
                    attachmentAllPostInputDAO.setModule(entity.getModule());
                    attachmentAllPostInputDAO.setPageNo(0);
                    attachmentAllPostInputDAO.setVisibleMode(entity.getVisibleMode());
                    attachmentAllPostInputDAO.setPageSize(500);
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInputDAO);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);
                }
            });
        }
        else if (entity.getPageSize() > 5){
            this.holder.search_bar.setVisibility(View.VISIBLE);
            this.holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));
            this.holder.show_all.setVisibility(View.GONE);
            this.holder.attachment_count.setVisibility(View.GONE);
            this.holder.header_view.setVisibility(View.GONE);
            this.holder.attachment_card.setVisibility(View.GONE);
            this.holder.add_attachment2.setVisibility(View.GONE);
            this.holder.attachment_card.setVisibility(View.GONE);
            if (mEntity != null && mEntity.isCanAdd())
                this.holder.add_new.setVisibility(View.VISIBLE);
            else
                this.holder.add_new.setVisibility(View.GONE);
        }
        else{
            this.holder.show_all.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Empty or failed state: the list is hidden and a header image shown, and tapping the header
     * starts an upload only while no rows are loaded.
     */
    public void UnSuccess(){
        this.holder.comments_heading.setText(bContext.getString(R.string.generated_documents));
        this.holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        this.holder.comments_img.setVisibility(View.VISIBLE);
        this.holder.attachments_list.setVisibility(View.GONE);
        this.holder.header_view.setVisibility(View.VISIBLE);
        this.holder.header_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is not cleared on failure, so after a failed search that followed a
                // loaded list this tap does nothing.
                if (projectAttachmentsAdapter == null || projectAttachmentsAdapter.getItemCount() == 0) {
                    AttachmentAction("upload", null);
                }
            }
        });
        // Compact mode shows the description and, if adding is allowed, the small add icon; count,
        // "show all" and the no-record card stay hidden.
        if (entity.getPageSize() == 5) {
            if (mEntity != null && mEntity.isCanAdd())
                this.holder.add_attachment2.setVisibility(View.VISIBLE);
            else
                this.holder.add_attachment2.setVisibility(View.GONE);
            this.holder.add_new.setVisibility(View.GONE);
            this.holder.attachment_card.setVisibility(View.GONE);
            this.holder.description_signature.setVisibility(View.VISIBLE);
            this.holder.no_record.setVisibility(View.GONE);
            this.holder.show_all.setVisibility(View.GONE);
            this.holder.attachment_count.setVisibility(View.GONE);
        }
        else if (entity.getPageSize() > 5){
            this.holder.header_view.setVisibility(View.GONE);
            if (mEntity != null && mEntity.isCanAdd())
                this.holder.add_new.setVisibility(View.VISIBLE);
            else
                this.holder.add_new.setVisibility(View.GONE);
            this.holder.add_attachment2.setVisibility(View.GONE);
            this.holder.attachment_card.setVisibility(View.GONE);
            this.holder.description_signature.setVisibility(View.GONE);
            this.holder.no_record.setVisibility(View.VISIBLE);
            this.holder.attachments_list.setVisibility(View.GONE);
        }
    }
    /**
     * Debounced search on the text field; an empty field restores the cached list instead of
     * calling the server.
     */
    private void SetUpSearch(){
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String cs = s.toString();
                if (cs != null && cs.length() > 0){
                    // Each keystroke posts its own runnable, and none are removed, so every one
                    // fires; each searches with the text captured at its keystroke and cancels the
                    // call before it. Example: typing "a" then "ab" quickly sends the "a" search,
                    // then cancels it and sends "ab".
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Code here will run in UI thread
                            if(ProjectsShared.getInstance().isWifiConnected(bContext)){

                                // Skips the search when the field has been emptied before the
                                // delay ran out.
                                if (holder.etSearch.length() <= 0) {
                                    return;
                                }
                                if (call_attachments != null) {
                                    call_attachments.cancel();
                                }
                                GetProjectAttachmets(cs);
                            }
                        }
                    }, ProjectConstants.DEFAULT_SEARCH_TIMEER);
                    // The clear button appears as soon as there is text, before the delayed search
                    // runs.
                    holder.ibClear.setVisibility(View.VISIBLE);
                }
                else {
                    if (call_attachments != null) {
                        call_attachments.cancel();
                    }

                    // When no rows are cached, only the field is cleared and the RecyclerView
                    // keeps the adapter it already had.
                    if (projectAttachmentsAdapter != null) {
                        projectAttachmentsAdapter = null;
                    }
                    if (actuals != null && actuals.size() > 0){
                        projectAttachmentsAdapter = new ProjectAttachmentsAdapter(actuals,bContext,"",entity,mEntity,GeneratedAttachmentFragment.this,entity.getPageSize());
                        holder.attachments_list.setAdapter(projectAttachmentsAdapter);
                        projectAttachmentsAdapter.notifyDataSetChanged();
                        // Success re-applies the mode layout, since an earlier empty search result
                        // may have hidden the list through UnSuccess.
                        Success();
                    }
                    holder.ibClear.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
