/*
 * Shows the parties linked to one entity and lets the user link more parties or unlink one,
 * through Retrofit requests. The entity comes from the fragment arguments and supplies the ids,
 * modules, page size and add/edit rights that every request and visibility rule uses. onCreateView
 * starts three requests: one fills the linked-id list, one fills the visible list and picks
 * Success or UnSuccess, and one loads all active parties as candidates. Choices from the selection
 * and confirm sheets come back to mHandler, which posts add or remove requests. A successful
 * change posts an EventMessage whose reload flag makes onEvent fetch both linked lists again.
 */
package com.lormetra.exceedersprojectslib.projectfragments.parties;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.parties.PartiesAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.GetAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToEntityPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MoveAndDeletePhaseItemsPost;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receives row actions from PartiesAdapter through mSelected, since it implements ActionAcceptance
 * and passes itself to each adapter it creates.
 */
public class PartiesFragment  extends Fragment implements PartiesAdapter.ActionAcceptance {
    /**
     * Set from getActivity in onCreateView and used for Retrofit, strings, the layout manager,
     * both sheets and starting the full-list activity.
     */
    Activity bContext;
    /**
     * Must be non-null before onCreateView, because onCreateView reads its add right outside any
     * try; only the newInstance arguments set it.
     */
    PartiesPostInputDAO entity;
    View v_globale = null;
    /**
     * Total count from the last non-empty list response, shown in the header only when the page
     * size is 3.
     */
    int total_attachmets = 0;

    Retrofit retrofit = null;
    /**
     * Shared by all three fetches; each assignment replaces the previous one, so the field holds
     * only the call started last.
     */
    Call<ResponseAllPartiesDAO> call_parties = null ;
    /**
     * Active parties offered for linking; stays null until GetAllPartiesForAssociate receives a
     * non-empty result.
     */
    List<AllPartiesDAO> result = null;

    ViewHolder holder;
    InputMethodManager imm = null;
    /**
     * Party ids already linked to the entity, used to leave those parties out when the selection
     * list is built.
     */
    List<Integer> already_associated_parties = new ArrayList<>();

    /**
     * Recreated on each non-empty list response. Null means no list has been shown yet, a case
     * that Success, UnSuccess, the cancel button and the candidate fetch all check.
     */
    private PartiesAdapter PartiesAdapter;

    private RecyclerView.LayoutManager mCommetsLayout;
    /**
     * Created in onCreateView on the main looper; both bottom sheets receive it and send the
     * user's choice back to it.
     */
    Handler mHandler;

    /**
     * For "delete" the row object is tagged with the user action "delete" and handed to the
     * confirm sheet. When the user confirms, the sheet sends it back to mHandler, whose first
     * block checks that tag before removing the association.
     */
    @Override
    public void mSelected(AllPartiesDAO SelectedObject, String action) {
        if (action.equals("delete")) {
            SelectedObject.setUserAction("delete");
            ConfirmDeleteFragmentBottomSheet bottomSheetDialogFragment = new ConfirmDeleteFragmentBottomSheet(bContext);
            bottomSheetDialogFragment.SetHandler(mHandler,bContext.getString(R.string.disassociate_party),bContext.getString(R.string.sure_disassociate_party),"requirement",bContext.getString(R.string.yes),bContext.getString(R.string.cancel_),SelectedObject);
            bottomSheetDialogFragment.show();
        } else if (action.equals("edit")) {
            if (entity.isCanEdit()){
            }
        }
    }

    /**
     * Stores the input in the argument bundle under BUNDLE_KEY, which onCreate reads back;
     * fragment arguments are kept across re-creation, so the entity is restored with them.
     */
    public static PartiesFragment newInstance(PartiesPostInputDAO partiesPostInputDAO) {
        PartiesFragment fragment = new PartiesFragment();
        Bundle args = new Bundle();
        args.putSerializable(PartiesPostInputDAO.BUNDLE_KEY, partiesPostInputDAO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the entity stays null, and onCreateView then fails at its first rights
        // check.
        if (getArguments() != null) {
            entity = (PartiesPostInputDAO) getArguments().getSerializable(PartiesPostInputDAO.BUNDLE_KEY);
        }
    }

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext must be set before the ViewHolder is built, because the holder's layout manager
        // and every request use it.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception err) {
        }
        View v = inflater.inflate(R.layout.fragment_parties, container, false);
        v_globale = v;
        holder = new ViewHolder(v);

        // Only a positive stored theme id is reapplied.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // Nothing is fetched unless Wi-Fi is reported connected; in that case neither Success nor
        // UnSuccess runs and the list keeps the hidden state the ViewHolder gave it. Nothing here
        // orders the three callbacks, so they can arrive in any order.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetAssociatedAllPartiesByProjectId();
            GetAssociatedPartiesByProjectId();
            GetAllPartiesForAssociate();
        }


        // Each try block casts message.obj to one expected type. An object of the other type
        // throws ClassCastException, which that block's catch swallows, so one handler serves both
        // the confirm sheet and the selection sheet.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                try {
                    AllPartiesDAO SelectedObject = (AllPartiesDAO) message.obj;
                    if (SelectedObject != null && SelectedObject.getUserAction().equals("delete")) {
                        // The remove request takes a list, here holding only the association id of
                        // the confirmed row.
                        MoveAndDeletePhaseItemsPost dto = new MoveAndDeletePhaseItemsPost();
                        List<Integer> associationIds = new ArrayList<Integer>();
                        associationIds.add(SelectedObject.getAssociationId());
                        dto.setAssociationIds(associationIds);
                        DeleteAssociatedQuestionIDs(dto);
                    }
                } catch (Exception error) {
                }

                try{
                    ListOfSelectionDAO contactsList = (ListOfSelectionDAO)message.obj;
                    // Return code 2 is the code AssociatePartyToEntity sets on its selection list,
                    // so only that sheet's answer is handled here.
                    if (contactsList!=null && contactsList.getReturn_code() == 2) {
                        if (contactsList!=null&&contactsList.getList()!=null&&contactsList.getList().size()>0){

                            // Each chosen party becomes one link record: the entity is the parent
                            // with its module, and the party id is the child with the entity's
                            // child module. Example: picking three parties sends one request with
                            // three records.
                            List<AddItemToEntityPost> contacts = new ArrayList<>();
                            for (SelectionDAO item : contactsList.getList()){
                                AddItemToEntityPost contact = new AddItemToEntityPost();
                                contact.setModuleParent(entity.getModule());
                                contact.setChildId(item.getId());
                                contact.setParentId(entity.getEntityId());
                                contact.setModuleChild(entity.getModuleChild());
                                contacts.add(contact);
                            }
                            if (contacts!=null&&contacts.size()>0){
                                AddItemToEntityItem(contacts);
                            }
                        }
                    }
                }catch(Exception err){
                }

            }
        };


        // Closes the add form and restores the add link by the same rule as Success: shown only
        // when a list is displayed and the entity allows adding.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.add_form.setVisibility(View.GONE);
                if (PartiesAdapter != null && PartiesAdapter.getItemCount() > 0) {
                    if (!entity.isCanAdd()){
                        holder.sep_div.setVisibility(View.GONE);
                        holder.add_attachment.setVisibility(View.GONE);
                    } else {
                        holder.add_attachment.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.add_attachment.setVisibility(View.GONE);
                }
            }
        });


        // Initial state: the add link is hidden in both branches until Success or UnSuccess shows
        // it; the separator is hidden only when adding is not allowed.
        if (!entity.isCanAdd()){
            holder.sep_div.setVisibility(View.GONE);
            holder.add_attachment.setVisibility(View.GONE);
        } else {
            holder.add_attachment.setVisibility(View.GONE);
        }

        return v;
    }


    /**
     * Acts only while attached to an activity, and stores the id in ProjectConstants.ThemeId so
     * that onCreateView of a later instance reapplies it.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * Fetches up to 5000 associated parties only to collect their party ids.
     * AssociatePartyToEntity uses these ids to leave already linked parties out of the selection
     * list. The id list is replaced whenever a result list is returned, even an empty one.
     */
    public void GetAssociatedAllPartiesByProjectId() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            PartiesDAO account = new PartiesDAO();
            account.setProjectId(entity.getEntityId());
            account.setPageNum(0);
            account.setPageSize(5000);
            account.setSearch("");
            call_parties = api.GetAssociatedPartiesByProjectId(account);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    if (response.isSuccessful()) {
                        //to display json
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        //end to display json
                        if (response.body() != null && response.body().getResult() != null) {
                                // Cleared before refilling so that unlinked parties drop out; an
                                // error, a failure or a null result leaves the old ids in place.
                                already_associated_parties.clear();
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    for (AllPartiesDAO resultObj : response.body().getResult()) {
                                        already_associated_parties.add(resultObj.getPartyId());
                                    }
                                }
                        }
                    } else {
                        // error response, no access to resource?
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    // something went completely south (like no internet connection)
                }
            });
        } catch (Exception error) {
        }
    }

    /**
     * Loads the visible page of linked parties, sized by entity.getPageSize, and switches the view
     * between the list and the empty state. The loader shown here is hidden on every response or
     * failure, including the reload that follows an add.
     */
    public void GetAssociatedPartiesByProjectId() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            PartiesDAO account = new PartiesDAO();
            account.setProjectId(entity.getEntityId());
            account.setPageNum(0);
            account.setPageSize(entity.getPageSize());
            account.setSearch("");
            call_parties = api.GetAssociatedPartiesByProjectId(account);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        //to display json
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        //end to display json
                        if (response.body() != null && response.body().getResult() != null) {
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    // Kept as the header count. Example: with page size 3 and a
                                    // reported total of 8, the header reads " (8) " beside the
                                    // returned rows.
                                    total_attachmets = response.body().getOtherObject();
                                    // A new adapter replaces the old one on every non-empty
                                    // response; it is bound to this fragment for row actions and
                                    // to the entity's edit right.
                                    PartiesAdapter = new PartiesAdapter(response.body().getResult(), bContext, "", entity, PartiesFragment.this, entity.isCanEdit());
                                    holder.comments_list.setAdapter(PartiesAdapter);
                                    PartiesAdapter.notifyDataSetChanged();
                                    Success();
                                } else {
                                    // An empty result shows the empty state, so the reload after
                                    // the last party is removed switches to it.
                                    UnSuccess();
                                }
                        } else {
                            UnSuccess();
                        }
                    } else {
                        // error response, no access to resource?
                        UnSuccess();
                    }
                }

                // On failure only the loader is hidden; the previous list or empty state stays as
                // it was.
                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    // something went completely south (like no internet connection)
                    StopLoader();
                }
            });
        } catch (Exception error) {
            StopLoader();
        }
    }

    /**
     * Sends all chosen link records in one request. On success the loader stays visible: the
     * reload event runs GetAssociatedPartiesByProjectId, which hides the loader when it answers.
     * Here only the error and failure paths hide it.
     */
    public void AddItemToEntityItem(List<AddItemToEntityPost> account) {
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddModuleAssociation(account);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        holder.etComments.setText("");
                        EventMessage eventMessage = new EventMessage();
                        // The reload flag makes onEvent refresh both the visible list and the
                        // linked ids, so a party that was just linked is no longer offered.
                        eventMessage.setReloadParties(true);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        StopLoader();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Removes the associations in the given post without showing the loader. On success it posts
     * the same reload event as an add; an error or failure changes nothing on screen.
     */
    public void DeleteAssociatedQuestionIDs(MoveAndDeletePhaseItemsPost account) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = api.RemoveModuleAssociation(account);
            if (call == null) return;
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        holder.etComments.setText("");
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadParties(true);
                        EventBus.getDefault().post(eventMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // something went completely south (like no internet connection)
                }
            });
        } catch (Exception err) {
        }
    }

    /**
     * Loads up to 50000 active parties as candidates for linking.
     */
    public void GetAllPartiesForAssociate() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            GetAllPartiesDAO account = new GetAllPartiesDAO();
            account.setSearch("");
            account.setPageNum(0);
            account.setPageSize(50000);
            account.setShowActiveOnly(true);
            call_parties = api.GetAllParties(account);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    if (response.isSuccessful()) {
                        //to display json
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        //end to display json
                        if (response.body() != null && response.body().getResult() != null) {
                                // The candidate list is replaced only by a non-empty result; an
                                // empty one keeps the earlier list, or null.
                                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    result = response.body().getResult();
                                }
                        } else {
                            // A missing result or an error response shows the empty state only
                            // while no linked rows are displayed, so it does not hide rows that
                            // GetAssociatedPartiesByProjectId already put on screen.
                            if (PartiesAdapter == null || PartiesAdapter.getItemCount() == 0) {
                                UnSuccess();
                            }
                        }
                    } else {
                        // error response, no access to resource?
                        if (PartiesAdapter == null || PartiesAdapter.getItemCount() == 0) {
                            UnSuccess();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    // something went completely south (like no internet connection)
                }
            });
        } catch (Exception error) {
        }
    }

    /**
     * Builds the selection sheet from the candidates minus the linked ids. Example: candidates
     * with party ids 1, 2 and 3 and linked ids [2] give entries for 1 and 3, each with the title
     * as name and the role name as description. If the candidates have not loaded, the sheet opens
     * with an empty list.
     */
    public void AssociatePartyToEntity() {
        List<SelectionDAO> contacts_list = new ArrayList<SelectionDAO>();
        if (result != null && result.size() > 0) {
            for (AllPartiesDAO k : result) {
                if (!already_associated_parties.contains(k.getPartyId())) {
                    SelectionDAO contact = new SelectionDAO();
                    contact.setId(k.getPartyId());
                    contact.setName(k.getTitle());
                    contact.setDescription(k.getRoleName());
                    contacts_list.add(contact);
                }
            }
        }
        ListOfSelectionDAO ListOfSelectionObject = new ListOfSelectionDAO();
        ListOfSelectionObject.setTitle(bContext.getString(R.string.associate_party));
        // Return code 2 lets mHandler recognise this sheet's answer, and multiple selection lets
        // one request link several parties.
        ListOfSelectionObject.setReturn_code(2);
        ListOfSelectionObject.setMultipleSelection(true);

        ListOfSelectionObject.setList(contacts_list);
        ProjectSelectionFragmentBottomSheet bottomSheetDialogFragment = new ProjectSelectionFragmentBottomSheet(bContext);
        bottomSheetDialogFragment.SetHandler(mHandler,ListOfSelectionObject,"checkbox");
        bottomSheetDialogFragment.show();
    }

    /**
     * Receives every EventMessage posted on the default bus; only those with the reload flag fetch
     * the visible list and the linked ids again.
     */
    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.isReloadParties()) {
            GetAssociatedPartiesByProjectId();
            GetAssociatedAllPartiesByProjectId();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each stop, so the check avoids a second registration, which
        // EventBus rejects; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shown by the list fetch and the add request; the remove request and the two background
     * fetches do not touch it.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Shows the list and the header, then adjusts by page size. With page size 3 the count and the
     * show-all button appear, and the separator shows when adding is allowed. With a size above 5
     * the show-all button and the header are hidden. Any other size of 5 or less keeps show-all
     * visible, with no listener set by this call.
     */
    public void Success() {
        holder.comments_img.setVisibility(View.GONE);
        holder.comments_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        holder.no_text.setVisibility(View.GONE);
        holder.show_all.setVisibility(View.VISIBLE);
        if (PartiesAdapter != null && PartiesAdapter.getItemCount() > 0) {
            if (!entity.isCanAdd()){
                holder.sep_div.setVisibility(View.GONE);
                holder.add_attachment.setVisibility(View.GONE);
            } else {
                holder.add_attachment.setVisibility(View.VISIBLE);
            }
            if (entity.getPageSize()==3){
                holder.attachment_count.setText(" (" + total_attachmets + ") ");
                holder.attachment_count.setVisibility(View.VISIBLE);
                if (entity.isCanAdd()) {
                    holder.sep_div.setVisibility(View.VISIBLE);
                }
            } else {
                holder.attachment_count.setVisibility(View.GONE);
                holder.sep_div.setVisibility(View.GONE);
            }
        } else {
            holder.add_attachment.setVisibility(View.GONE);
        }
        if (PartiesAdapter != null) {
            if (PartiesAdapter.getItemCount() > 0 && entity.getPageSize()==3) {
                holder.show_all.setVisibility(View.VISIBLE);
                holder.header_view.setVisibility(View.VISIBLE);
                // Opens the full list in AllInOneActivity with a copy of the entity: same ids,
                // modules and rights, first page, page size 30. Request code 1 returns the result
                // to the host activity.
                holder.show_all.setOnClickListener(view -> {
                    PartiesPostInputDAO account = new PartiesPostInputDAO();
                    account.setEntityId(entity.getEntityId());
                    account.setModule(entity.getModule());
                    account.setModuleChild(entity.getModuleChild());
                    account.setPageNo(0);
                    account.setPageSize(30);
                    account.setCanAdd(entity.isCanAdd());
                    account.setCanEdit(entity.isCanEdit());

                    Intent intent =new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PartiesPostInputDAO.BUNDLE_KEY, account);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);
                });
            } else {
                if (entity.getPageSize() > 5) {
                    holder.show_all.setVisibility(View.GONE);
                    holder.header_view.setVisibility(View.GONE);
                    // Clears the header listener that an earlier UnSuccess may have set.
                    holder.header_view.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Empty state: hides the list and show-all, shows the placeholder image and the no-items text,
     * and shows the separator and add link only when adding is allowed. The header becomes a
     * second way into the selection sheet, guarded by the same add right.
     */
    public void UnSuccess() {
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.comments_list.setVisibility(View.GONE);
        holder.show_all.setVisibility(View.GONE);
        holder.no_text.setVisibility(View.VISIBLE);
        if (entity.isCanAdd()) {
            holder.sep_div.setVisibility(View.VISIBLE);
            holder.add_attachment.setVisibility(View.VISIBLE);
        } else {
            holder.add_attachment.setVisibility(View.GONE);
        }

        holder.header_view.setVisibility(View.VISIBLE);
        holder.header_view.setOnClickListener(view -> {
            if (!entity.isCanAdd()) return;
            AssociatePartyToEntity();
        });

        // Example: page size 3 or 5 keeps the header, and page size 30 hides it.
        if (entity.getPageSize() != 3 && entity.getPageSize() > 5) {
            holder.header_view.setVisibility(View.GONE);
        }
        // The count reads " (0)" whatever total was stored, since nothing is listed.
        holder.attachment_count.setText(" (0)");
    }

    /**
     * Looks up the layout's views once per onCreateView and wires the add link and the list.
     */
    class ViewHolder {
        Button ibSend;
        Button cancel_btn;
        LinearLayout header_view;
        LinearLayout progressbar;
        RecyclerView comments_list;
        EditText etComments;

        TextView no_text;

        TextView add_attachment;
        TextView attachment_count;
        ImageButton show_all;
        ImageView comments_img;
        LinearLayout sep_div;
        LinearLayout add_form;

        public ViewHolder(View v) {
            attachment_count = (TextView) v.findViewById(R.id.attachment_count);
            // Fills the fragment's imm field, which the scroll listener below uses.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            sep_div = (LinearLayout) v.findViewById(R.id.sep_div);
            header_view = (LinearLayout) v.findViewById(R.id.header_view);
            add_form = (LinearLayout) v.findViewById(R.id.add_form);
            // The add form and the list start hidden; the request callbacks decide when the list
            // appears.
            add_form.setVisibility(View.GONE);
            comments_img = (ImageView) v.findViewById(R.id.comments_img);
            show_all = (ImageButton) v.findViewById(R.id.show_all);
            ibSend = (Button) v.findViewById(R.id.ibSend);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            etComments = (EditText) v.findViewById(R.id.etComments);

            add_attachment = (TextView) v.findViewById(R.id.add_attachment);
            no_text = (TextView) v.findViewById(R.id.no_text);
            add_attachment.setVisibility(View.GONE);

            // The add link opens the selection sheet only when the entity allows adding.
            add_attachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!entity.isCanAdd()) return;
                    AssociatePartyToEntity();
                }
            });

            comments_list = (RecyclerView) v.findViewById(R.id.comments_list);
            comments_list.setVisibility(View.GONE);
            mCommetsLayout = new LinearLayoutManager(bContext);
            comments_list.setHasFixedSize(true);

            // use a linear layout manager
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());

            // hide the soft keyboard whenever the list scroll state changes
            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Hides the soft keyboard on each scroll state change, such as the start of a
                    // drag, using the fragment root view's window token.
                    super.onScrollStateChanged(recyclerView, newState);
                    View v = getView();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            // For the Arabic language code the show-all icon is turned 180 degrees to point the
            // other way.
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                show_all.setRotation(180);
            }
        }
    }
}
