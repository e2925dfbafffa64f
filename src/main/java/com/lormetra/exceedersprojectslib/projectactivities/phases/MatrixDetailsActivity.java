/*
 * Shows one responsibility matrix passed in the intent extras: its title, a collapsible
 * description and four tag lists (responsible, accountable, consulted, informed). Each list is
 * parsed from a JSON string on the matrix and fed to its own MatrixTagsAdapter. A delete from the
 * toolbar menu goes through a confirmation bottom sheet, then a main-looper Handler, then
 * DocumentAction's API call; success posts a PhaseEventMessage on EventBus and closes the screen.
 * An incoming PhaseEventMessage whose matrix action is "updated" copies the new values into
 * mMatrix and rebuilds the view. ViewHolder must be built before anything else, because its
 * constructor is what sets bContext.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.MatrixTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixTagsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MatrixDetailsActivity extends LocalizationActivity {
    /**
     * Set only inside the ViewHolder constructor; the adapters, popup menu, string lookups and API
     * calls all read it, so it stays null until holder is created in onCreate.
     */
    Activity bContext;
    ViewHolder holder;

    /**
     * Main-looper handler given to the four tag adapters and to the delete confirmation sheet; it
     * routes a MatrixDAO whose user action is "delete" to DocumentAction.
     */
    Handler mHandler;

    /**
     * Read from the intent extras in onCreate and left null when there are no extras; mProject
     * also gates the toolbar menu button through a "phase_menu" access check.
     */
    ProjectsDAO mProject;
    PhasesDAO mPhase;

    PhasesSectionsDAO mSection;

    /**
     * The matrix on screen; UpdateViewAccordingly renders its title, description and four JSON tag
     * strings, and an "updated" event overwrites those fields in place.
     */
    MatrixDAO mMatrix;
    // InputMethodManager
    InputMethodManager imm = null;

    // Tags view holder
    //region
    private RecyclerView.LayoutManager ResponsibleLayout;
    /**
     * Created in the ViewHolder constructor, one per tag RecyclerView.
     */
    private RecyclerView.LayoutManager AccountableLayout;
    private RecyclerView.LayoutManager ConstultedLayout;
    private RecyclerView.LayoutManager InformedLayout;

    /**
     * One adapter per role list, all created in onCreate with the same activity, project, handler
     * and empty string.
     */
    private MatrixTagsAdapter ResponsibleAdapter;
    private MatrixTagsAdapter AccountableAdapter;
    private MatrixTagsAdapter ConstultedAdapter;
    private MatrixTagsAdapter InformedAdapter;

    /**
     * Backing lists that UpdateViewAccordingly appends parsed tags to; an "updated" event clears
     * them before re-rendering, because that method only appends.
     */
    List<MatrixTagsDAO> responsibles = new ArrayList<>();
    List<MatrixTagsDAO> accountables = new ArrayList<>();
    List<MatrixTagsDAO> consultants = new ArrayList<>();
    List<MatrixTagsDAO> informers = new ArrayList<>();

    //endregion

    Retrofit retrofit=null;
    Call<ProjectsUserAccessResponseListDAO> call_users=null;
    ProjectsUserAccessResponseListDAO datafilled;
    Call<PhasesMatrixDetailResponseDAO> call_add_update=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the theme style are applied before super.onCreate and setContentView so
        // the inflated layout uses them; the style is only applied when ProjectConstants.ThemeId
        // is positive.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.matrix_details);
        // Must come before any use of bContext: the ViewHolder constructor assigns it and finds
        // every view used below, leaving the toolbar, scroll view, shadow and headings hidden.
        holder = new ViewHolder(this);
        // Get data passed by caller activity or fragment
        //region
        Bundle extras = getIntent().getExtras();
        // With no extras all four models stay null, and UpdateViewAccordingly then only sets the
        // toolbar title.
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) extras.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mMatrix = (MatrixDAO) extras.getSerializable(MatrixDAO.BUNDLE_KEY);
        }
        //endregion
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Handler
        //region
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    MatrixDAO mSelected = (MatrixDAO) msg.obj;
                    if (mSelected != null) {
                        if (mSelected.getUserAction().equals("delete")) {
                            DocumentAction(mSelected, mSelected.getUserAction());
                        }
                    }
                }catch (Exception ex){}
            }
        };
        //endregion
        // Initialize variables
        //region
        ResponsibleAdapter = new MatrixTagsAdapter(bContext, mProject, mHandler, "");
        holder.responsible_list.setAdapter(ResponsibleAdapter);
        ResponsibleAdapter.notifyDataSetChanged();

        AccountableAdapter = new MatrixTagsAdapter(bContext, mProject, mHandler, "");
        holder.accountable_list.setAdapter(AccountableAdapter);
        AccountableAdapter.notifyDataSetChanged();

        ConstultedAdapter = new MatrixTagsAdapter(bContext, mProject, mHandler, "");
        holder.consulted_list.setAdapter(ConstultedAdapter);
        ConstultedAdapter.notifyDataSetChanged();

        InformedAdapter = new MatrixTagsAdapter(bContext, mProject, mHandler, "");
        holder.informed_list.setAdapter(InformedAdapter);
        InformedAdapter.notifyDataSetChanged();
        //endregion

        UpdateViewAccordingly();

        // Without "phase_menu" access the button is INVISIBLE rather than GONE, so it still takes
        // its space in the toolbar.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"phase_menu")){
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
        }
        else{
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        // The menu receives mMatrix, the same object an "updated" event edits in place.
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mMatrix);
            }
        });
    }
    /**
     * Renders mMatrix into the views. Each of the four role strings is parsed with Gson as a JSON
     * array of MatrixTagsDAO, appended to its backing list and handed to its adapter, and its
     * heading is shown when at least one tag was parsed. A null or empty string skips its block
     * and leaves the heading as it was, and a parse error is swallowed. Callers that re-render
     * must clear the lists and adapters first.
     */
    public void UpdateViewAccordingly() {

        if(mMatrix!=null) {
            holder.Name.setText(mMatrix.getTitle());
            if(mMatrix.getDescription()!=null && mMatrix.getDescription().length()>0){
                // Long descriptions are cut by toSubStr at 150 and toggled on tap: tag "col" means
                // collapsed and "exp" expanded. For a 400-character text the short form shows
                // first, a tap sets "exp" with the full text, and a second tap returns to "col".
                if(mMatrix.getDescription().length()>150) {
                    holder.Description.setText(ProjectsShared.getInstance().toSubStr(mMatrix.getDescription(), 150));

                    holder.Description.setTag("col");
                    holder.Description.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String status = (String) holder.Description.getTag();
                            if(status!=null){
                                if(status.equals("col")){
                                    holder.Description.setTag("exp");
                                    holder.Description.setText(mMatrix.getDescription());
                                }
                                else if(status.equals("exp")){
                                    holder.Description.setTag("col");
                                    holder.Description.setText(ProjectsShared.getInstance().toSubStr(mMatrix.getDescription(), 150));
                                }
                            }
                        }
                    });
                }
                else{
                    holder.Description.setText(mMatrix.getDescription());
                }
                // The description row is hidden for a null or empty description.
                holder.DescriptionRow.setVisibility(View.VISIBLE);
            }
            else{
                holder.DescriptionRow.setVisibility(View.GONE);
            }

            if(mMatrix.getResponsible()!=null && mMatrix.getResponsible().length()>0){
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic List<MatrixTagsDAO> type for Gson, which a
                    // plain List.class would lose.
                    List<MatrixTagsDAO> mQuesList = gson.fromJson(mMatrix.getResponsible(), new TypeToken<List<MatrixTagsDAO>>(){}.getType());
                    if(mQuesList!=null && mQuesList.size()>0) {
                        // The whole backing list is passed to AddAll, not just the newly parsed
                        // tags.
                        responsibles.addAll(mQuesList);
                        if(ResponsibleAdapter!=null)
                            ResponsibleAdapter.AddAll(responsibles);
                        holder.responsible_heading.setVisibility(View.VISIBLE);
                    }
                    else{
                        // An empty JSON array hides the heading; malformed JSON lands in the catch
                        // and leaves it unchanged.
                        holder.responsible_heading.setVisibility(View.GONE);
                    }
                }catch (Exception ex){

                }
            }
            // Same parse, append and show steps as the responsible block, for the accountable
            // list.
            if(mMatrix.getAccountable()!=null && mMatrix.getAccountable().length()>0){
                try {
                    Gson gson = new Gson();
                    List<MatrixTagsDAO> mQuesList = gson.fromJson(mMatrix.getAccountable(), new TypeToken<List<MatrixTagsDAO>>(){}.getType());
                    if(mQuesList!=null && mQuesList.size()>0){
                        accountables.addAll(mQuesList);
                        if(AccountableAdapter!=null)
                            AccountableAdapter.AddAll(accountables);
                        holder.accountable_heading.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.accountable_heading.setVisibility(View.GONE);
                    }
                }catch (Exception ex){

                }
            }
            // Same steps for the consulted list.
            if(mMatrix.getConsulted()!=null && mMatrix.getConsulted().length()>0){
                try {
                    Gson gson = new Gson();
                    List<MatrixTagsDAO> mQuesList = gson.fromJson(mMatrix.getConsulted(), new TypeToken<List<MatrixTagsDAO>>(){}.getType());
                    if(mQuesList!=null && mQuesList.size()>0){
                        consultants.addAll(mQuesList);
                        if(ConstultedAdapter!=null)
                            ConstultedAdapter.AddAll(consultants);
                        holder.consulted_heading.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.consulted_heading.setVisibility(View.GONE);
                    }
                }catch (Exception ex){

                }
            }
            // Same steps for the informed list.
            if(mMatrix.getInformed()!=null && mMatrix.getInformed().length()>0){
                try {
                    Gson gson = new Gson();
                    List<MatrixTagsDAO> mQuesList = gson.fromJson(mMatrix.getInformed(), new TypeToken<List<MatrixTagsDAO>>(){}.getType());
                    if(mQuesList!=null && mQuesList.size()>0){
                        informers.addAll(mQuesList);
                        if(InformedAdapter!=null)
                            InformedAdapter.AddAll(informers);
                        holder.informed_heading.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.informed_heading.setVisibility(View.GONE);
                    }
                }catch (Exception ex){

                }
            }
            // The title is the same string resource whether or not a matrix was passed.
            holder.tvToolbarTitle.setText(bContext.getString(R.string.details));
        }
        else{
            holder.tvToolbarTitle.setText(bContext.getString(R.string.details));
        }
    }
    /**
     * Layers the given style onto the current theme, overriding any attributes it also defines.
     */
    public void SetTheme(int ThemeId) {
        getTheme().applyStyle(ThemeId, true);
    }
    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling.
        super.onBackPressed();
        finish();
    }
    /**
     * On API 21 and above, lays content out behind the status bar when asked and makes the bar
     * transparent while the window draws its background; older versions keep the default bar.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }
    /**
     * DocumentAction shows the loader before its request, and each of its paths (response,
     * failure, exception) hides it again.
     */
    private void start_loader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    private void stop_laoder(){
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * No result from AddMatrixActivity is read here; this screen refreshes only through an
     * "updated" PhaseEventMessage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Builds the overflow menu for mSelected. Each branch first records the chosen action on
     * mSelected, since the handler and the event subscriber read that field. Delete opens a
     * confirmation sheet carrying mHandler and mSelected, edit opens AddMatrixActivity with the
     * four models and "from_detail" true, and move posts a reload event with the matrix and
     * closes.
     */
    private void ShowMenu(View v, final MatrixDAO mSelected) {
        PopupMenu popup = new PopupMenu(bContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_delete) {
                    // The handler only deletes when this action is set, so it is set before the
                    // sheet, which receives the same object, is shown.
                    mSelected.setUserAction("delete");
                    ConfirmDeleteFragmentBottomSheet bottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
                    bottomSheetDialog.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "questions", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), mSelected);
                    bottomSheetDialog.show();
                }
                else if(id==R.id.action_edit) {
                    mSelected.setUserAction("edit");
                    // Passes every model this screen received, plus the chosen matrix, so the edit
                    // screen has the same context.
                    Intent mIntent = new Intent(bContext, AddMatrixActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_detail", true);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                    bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                    bundle.putSerializable(MatrixDAO.BUNDLE_KEY, mSelected);
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 1);
                }
                else if(id==R.id.action_move){
                    // Posts the matrix in a reload event and closes without any API call.
                    mSelected.setUserAction("move");
                    PhaseEventMessage message = new PhaseEventMessage();
                    message.setReloadSections(true);
                    message.setDeleted_matrix(mSelected);
                    EventBus.getDefault().post(message);
                    finish();
                }
                return false;
            }
        });
        popup.inflate(R.menu.phase_matrix_menu);
        // The move item can only be hidden after inflate, when it first exists; findItem returns
        // null if the menu resource lacks it, hence the check.
        if(popup.getMenu().findItem(R.id.action_move)!=null){
            popup.getMenu().findItem(R.id.action_move).setVisible(false);
        }
        popup.show();
    }
    /**
     * Sends the API request for the given action. Only "delete" builds a request: the matrix's
     * ResMatId, wrapped as an Integer, sent as a one-element list to DeleteResponsibilityMatrix.
     * On success it logs the body, posts a PhaseEventMessage with reload set and the deleted
     * matrix, then finishes. On an error status it passes the error body to ErrorHandling and the
     * screen stays open.
     */
    public void DocumentAction(final MatrixDAO post, String action) {
        start_loader();
        try {
            ProjectAPI mAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if(action.equals("delete")){
                List<Integer> mList = new ArrayList<>();
                mList.add(Integer.valueOf(post.getResMatId()));
                call = mAPI.DeleteResponsibilityMatrix(mList);
            }

            // Retrofit on Android delivers these callbacks on the main thread, so views and finish
            // can be touched directly.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();

                    if (response.isSuccessful()) {
                        ResponseDAO resp = response.body();
                        if (resp != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(resp);
                        }
                        PhaseEventMessage message = new PhaseEventMessage();
                        message.setReloadSections(true);
                        message.setDeleted_matrix(post);
                        EventBus.getDefault().post(message);
                        finish();
                    }
                    else {
                        // A non-2xx status keeps the screen open; the error body, when present,
                        // goes to the shared error handler.
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            ProjectsShared.getInstance().ErrorHandling(errorBody, bContext);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable throwable) {
                    stop_laoder();
                }
            });
        }catch (Exception ex){
            // Any exception while building or enqueuing the call only hides the loader.
            stop_laoder();
        }
    }

    /**
     * EventBus subscriber in the default posting thread mode, so it runs on the poster's thread.
     * It acts only when isWifiConnected is true and the message carries a matrix whose user action
     * is "updated": it clears lists and adapters, copies six fields into mMatrix, nulls the
     * message's matrix and re-renders.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(PhaseEventMessage message){
        if(ProjectsShared.getInstance().isWifiConnected(bContext)) {
            if(message.getDeleted_matrix()!=null){
                if(message.getDeleted_matrix().getUserAction().equals("updated")){

                    // First clear all lists
                    responsibles.clear();
                    accountables.clear();
                    consultants.clear();
                    informers.clear();
                    if(ResponsibleAdapter!=null){
                        ResponsibleAdapter.DeleteAll();
                    }
                    if(AccountableAdapter!=null){
                        AccountableAdapter.DeleteAll();
                    }
                    if(ConstultedAdapter!=null){
                        ConstultedAdapter.DeleteAll();
                    }
                    if(InformedAdapter!=null){
                        InformedAdapter.DeleteAll();
                    }
                    // Now re-enter updated data in view
                    MatrixDAO mUpdatedMatrix = message.getDeleted_matrix();
                    // Copies field by field into the existing mMatrix, keeping its other fields,
                    // such as the ResMatId used for deletion, and the reference the menu holds.
                    mMatrix.setDescription(mUpdatedMatrix.getDescription());
                    mMatrix.setTitle(mUpdatedMatrix.getTitle());

                    mMatrix.setResponsible(mUpdatedMatrix.getResponsible());
                    mMatrix.setAccountable(mUpdatedMatrix.getAccountable());
                    mMatrix.setConsulted(mUpdatedMatrix.getConsulted());
                    mMatrix.setInformed(mUpdatedMatrix.getInformed());

                    // Nulling the matrix on the shared message means subscribers that handle the
                    // same message after this one see no matrix.
                    message.setDeleted_matrix(null);
                    UpdateViewAccordingly();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so events are still delivered while the activity
        // is stopped.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the check avoids EventBus throwing on a
        // second register.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Looks up and prepares the views; building it assigns the outer bContext and the four layout
     * managers.
     */
    private class ViewHolder{
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        ImageButton ibToolbarRight;

        LinearLayout progressbar;
        TextView Name;
        TextView Description;

        Toolbar toolbar;
        NestedScrollView nested_scroll_view;
        View top_shadow_layout;
        LinearLayout DescriptionRow;

        // Tags view holder
        //region
        RecyclerView responsible_list;
        RecyclerView accountable_list;
        RecyclerView consulted_list;
        RecyclerView informed_list;

        TextView responsible_heading;
        TextView accountable_heading;
        TextView consulted_heading;
        TextView informed_heading;
        //endregion

        ViewHolder(Activity context){
            // Assigning the outer bContext here is why holder must be created before anything else
            // in onCreate.
            bContext = context;
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // Hidden until onCreate has read the extras.
            top_shadow_layout.setVisibility(View.GONE);

            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);

            Name = (TextView)findViewById(R.id.Name);
            Description = (TextView)findViewById(R.id.Description);

            progressbar = (LinearLayout)findViewById(R.id.progressbar);
            DescriptionRow = (LinearLayout)findViewById(R.id.DescriptionRow);

            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarRight = findViewById(R.id.ibToolbarRight);

            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For language code "ar" the back arrow is rotated 180 degrees so it points the other
            // way for a right-to-left layout.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

            //region
            ResponsibleLayout = new LinearLayoutManager(bContext);
            AccountableLayout = new LinearLayoutManager(bContext);
            ConstultedLayout = new LinearLayoutManager(bContext);
            InformedLayout = new LinearLayoutManager(bContext);

            responsible_heading = findViewById(R.id.responsible_heading);
            // Headings start hidden; UpdateViewAccordingly shows one when its list parses to at
            // least one tag.
            responsible_heading.setVisibility(View.GONE);
            responsible_list = (RecyclerView)findViewById(R.id.responsible_list);
            responsible_list.setLayoutManager(ResponsibleLayout);
            // Tells RecyclerView that adapter changes do not change its own size, letting it skip
            // a full relayout on such changes.
            responsible_list.setHasFixedSize(true);
            responsible_list.setItemAnimator(new DefaultItemAnimator());

            accountable_heading = findViewById(R.id.accountable_heading);
            accountable_heading.setVisibility(View.GONE);
            accountable_list = (RecyclerView)findViewById(R.id.accountable_list);
            accountable_list.setLayoutManager(AccountableLayout);
            accountable_list.setHasFixedSize(true);
            accountable_list.setItemAnimator(new DefaultItemAnimator());

            consulted_heading = findViewById(R.id.consulted_heading);
            consulted_heading.setVisibility(View.GONE);
            consulted_list = (RecyclerView)findViewById(R.id.consulted_list);
            consulted_list.setLayoutManager(ConstultedLayout);
            consulted_list.setHasFixedSize(true);
            consulted_list.setItemAnimator(new DefaultItemAnimator());

            informed_heading = findViewById(R.id.informed_heading);
            informed_heading.setVisibility(View.GONE);
            informed_list = (RecyclerView)findViewById(R.id.informed_list);
            informed_list.setLayoutManager(InformedLayout);
            informed_list.setHasFixedSize(true);
            informed_list.setItemAnimator(new DefaultItemAnimator());
            //endregion
        }
    }
}
