/*
 * Provides a screen for creating a checklist item or editing an existing one: the user enters a
 * title, may pick an owner and a due date, and the item is then sent to the server. onCreate reads
 * the item, project and checklist from the arguments. onCreateView builds the views, wires the
 * owner and date pickers to a main-thread Handler, fills the fields when an item was passed, and
 * starts loading the users the project is shared with. The picker bottom sheets report back
 * through that Handler, which stores the chosen owner or date as the tag of its text view, and the
 * OK button reads those tags to build the request. When an item was passed, the edit call and
 * "update" labels are used; otherwise the add call is used.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetCheckListItemListPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesChecklistItemsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditCheckListItemCreateFragment extends Fragment {
    /**
     * Supplies the checklist id for the request; 0 is sent when it is null.
     */
    PhasesChecklistDAO mChecklist;
    /**
     * A non-null item switches the screen to edit mode: it changes the title, the button text, the
     * prefill and which server call is used.
     */
    PhasesChecklistItemsDAO mItem;
    /**
     * Its project id is read by GetProjectAccessUsers; when it is null, the exception that follows
     * is caught there and no users are loaded.
     */
    ProjectsDAO mProject;
    ViewHolder holder;
    View v_globale = null;
    /**
     * Assigned in the ViewHolder constructor and used by the click listeners to hide the keyboard.
     */
    InputMethodManager imm = null;
/**
 * The last successful response listing the project's shared users. It stays null until that
 * request returns, so an owner picker opened earlier shows an empty list.
 */
ProjectsUserAccessResponseListDAO datafilled;
    /**
     * The host activity, captured in onCreateView. It is used for strings, colors, drawables and
     * the Retrofit client.
     */
    Activity bContext;
    /**
     * Receives picker results; its messages carry either a SelectionDAO or a String.
     */
    Handler mHandler;

    /**
     * Returns a fragment with an empty argument bundle; onCreate reads each of the item, project
     * and checklist from that bundle, so each stays null unless the caller adds it under its
     * BUNDLE_KEY.
     */
    public static AddEditCheckListItemCreateFragment newInstance() {
        AddEditCheckListItemCreateFragment fragment = new AddEditCheckListItemCreateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItem = (PhasesChecklistItemsDAO) getArguments().getSerializable(PhasesChecklistItemsDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mChecklist = (PhasesChecklistDAO) getArguments().getSerializable(PhasesChecklistDAO.BUNDLE_KEY);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try{
            // Captured before the holder and theme are set up, because SetTheme checks it and the
            // holder's listeners use it.
            if(getActivity()!=null)
                bContext=getActivity();

        }   catch (Exception e){}
        v_globale = inflater.inflate(R.layout.fragment_add_edit_checklist_items, container, false);
        holder = new ViewHolder(v_globale);
        // A stored id above 0 means a theme was set earlier, so it is applied again to this
        // activity.
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);
        // Bound to the main looper, so picker results update the views on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message mesg) {
                super.handleMessage(mesg);
                // Each block casts mesg.obj to its own type. A message of the other type throws
                // ClassCastException, which is caught, so only the matching block acts.
                try {
                    SelectionDAO res = (SelectionDAO) mesg.obj;
                    if (res != null) {
                        holder.assign_value.setText(ProjectsShared.getInstance().toSubStrTag(res.getName(), 15));
                        holder.assign_value.setTextColor(bContext.getResources().getColor(R.color.black));
                        // The tag keeps the whole selection: the OK button reads its id and name,
                        // and the owner picker reads it to mark the current choice.
                        holder.assign_value.setTag(res);
                        holder.clear_assign.setVisibility(View.VISIBLE);
                        holder.assign_div.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_comments));
                    }
                } catch (Exception ex) {
                }

                try {
                    String res = (String) mesg.obj;
                    if (res != null && res.length()>0) {
                        // message format: "<date>_<type>"
                        String[] str = res.split("_");
                        // For a message "D_Due Date", str[0] is D, dts becomes D followed by
                        // "T00:00:00Z", and type is "Due Date". A message without "_" throws on
                        // str[1]; that is caught and nothing changes.
                        String dts = str[0] + "T00:00:00Z";
                        String type =str[1];
                        // Only the "Due Date" type updates the field, which is the label this
                        // fragment passes to the date sheet.
                        if (type!=null && type.equals("Due Date")) {
                            holder.due_date.setText(ProjectsShared.getInstance().getDisplayDateTime(dts, false));
                            // The tag keeps the full date-time string; the OK button sends it, and
                            // the date picker receives it back as the current date.
                            holder.due_date.setTag(dts);
                            holder.clear_date.setVisibility(View.VISIBLE);
                            holder.due_date.setTextColor(bContext.getResources().getColor(R.color.black));
                            holder.date_div.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_comments));
                        }
                    }
                } catch (Exception ex) {
                }


            }
        };
        UpdateViewAccordingly();
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the host activity without saving.
                getActivity().finish();
            }
        });
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only an empty title is rejected; a title made only of spaces has a length above
                // zero and is sent.
                if(holder.description_input.getText().toString().length()==0){
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setErrorIconDrawable(null);
                    holder.projectDescError.setError(bContext.getString(R.string.provide_item_title));
                } else {
                    holder.projectDescError.setErrorEnabled(false);
                    GetCheckListItemListPost obj=new GetCheckListItemListPost();
                    // Both ids fall back to 0 when the checklist or the item is absent.
                    if(mChecklist!=null) {
                        obj.setClid(mChecklist.getClid());
                    } else {
                        obj.setClid(0);
                    }
                    if(mItem!=null){
                        obj.setClItemId(mItem.getClItemId());
                    } else {
                        obj.setClItemId(0);
                    }

                    obj.setTitle(holder.description_input.getText().toString());
                    // A null tag means no owner was chosen or it was cleared, so owner id 0 and an
                    // empty name are sent.
                    SelectionDAO res = (SelectionDAO) holder.assign_value.getTag();
                    if(res!=null){
                        obj.setOwnerId(res.getId());
                        obj.setOwnerName(res.getName());
                    } else {
                        obj.setOwnerId(0);
                        obj.setOwnerName("");
                    }


                    // With no date chosen, or after clearing it, the due date is sent as null.
                    String dts = (String) holder.due_date.getTag();
                    if(dts!=null){
                        obj.setDueDate(dts);
                    } else {
                        obj.setDueDate(null);
                    }
                    obj.setExtraInfo1("");
                    obj.setExtraInfo2("");


                    // The single item is wrapped in a list: the add call sends the list, and the
                    // edit call sends its first element.
                    List<GetCheckListItemListPost> ll=new ArrayList<>();
                    ll.add(obj);
                    AddCheckListItemToServer(ll);
                }
            }
        });

        holder.date_div.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                ProjectDateRangeFragmentBottomSheet obj=new ProjectDateRangeFragmentBottomSheet(bContext);
                // The "Due Date" label given here is the type the Handler checks when the date
                // comes back.
                obj.SetHandler(mHandler,true,"Due Date");
                try {
                    String due_date = (String) holder.due_date.getTag();
                    // A date that is already set is passed as the second argument, with null as
                    // the first.
                    if(due_date!=null && due_date.length()>0)
                        obj.SetDates(null,due_date);
                } catch (Exception ex) {}
                obj.show();
            }
        });

        holder.assign_div.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The list is rebuilt from datafilled on each open, so it is empty if the users
                // have not loaded yet.
                List<SelectionDAO> mList = new ArrayList<>();
                SelectionDAO resx = (SelectionDAO) holder.assign_value.getTag();
                if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()>0) {
                    for( ProjectAccessUserDAO obY: datafilled.getResult()){
                        SelectionDAO obj=new SelectionDAO();
                        obj.setId(obY.getUserId());
                        obj.setName(obY.getUserFirstName()+" "+obY.getUserLastName());
                        // The user whose id matches the current owner tag is marked selected.
                        if(resx!=null && resx.getId()==obY.getUserId())
                            obj.setSelected(true);

                        mList.add(obj);
                    }
                }

                ListOfSelectionDAO objList = new ListOfSelectionDAO();
                objList.setTitle(bContext.getString(R.string.owner));
                objList.setReturn_code(2);
                objList.setMultipleSelection(false);
                objList.setList(mList);

                ProjectSelectionFragmentBottomSheet test = new ProjectSelectionFragmentBottomSheet(bContext);
                // The sheet reports back through mHandler, whose first block handles a
                // SelectionDAO.
                test.SetHandler(mHandler, objList, "radio");
                test.show();
            }
        });
        SetUpToolbar();
        // In edit mode the fields are filled after the toolbar is set up, overwriting the empty
        // defaults.
        if (mItem != null) {
            UpdateChecklistItem(mItem);
        }

        // An empty search asks for the first page of shared users.
        GetProjectAccessUsers("");
        return v_globale;
    }


    /**
     * Applies the style to the activity's theme, with force set to true, and stores the id in the
     * shared constant so later screens apply it again. It does nothing until the fragment is
     * attached.
     */
    public void SetTheme(int ThemeId) {
        if(bContext!=null && isAdded()){
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId=ThemeId;
        }

    }

    /**
     * The loader is shown while a save request is in flight.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Requests page 0 with up to 100 users, module "project", visibility mode 1, and the project
     * id as both entity and project. Only a successful response with a non-null result replaces
     * datafilled; failures and exceptions leave the previous value.
     */
    public void GetProjectAccessUsers(String Search) {
        try {
            ProjectAPI methodService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO postObject = new AttachmentsPostDAO();
            postObject.setEntityId(mProject.getProjectId());
            postObject.setProjectId(mProject.getProjectId());
            postObject.setModule("project");
            postObject.setPageNo(0);
            postObject.setPageSize(100);
            postObject.setVisibilityMode(1);
            postObject.setSearch(Search);

            call_users = methodService.GetUsersSharedWithProject(postObject);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getResult() != null) {
                            datafilled = response.body();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });


        } catch (Exception ex) {
        }
    }
    /**
     * The title depends on mode, and the back arrow is turned 180 degrees when the user's language
     * code is "ar".
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        if (mItem != null)
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_item));
        else
            holder.tvToolbarTitle.setText(bContext.getString(R.string.add_item));
        boolean isRTL = false;
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            isRTL = true;
        else isRTL = false;
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // INVISIBLE hides the right button but keeps its space in the layout, unlike GONE.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180f);
        }
        // The back button closes the host activity, like Cancel.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }


    /**
     * Returns each loaded user's "first last" name in response order, or an empty list when no
     * users are loaded.
     */
    private List<String> GetChannel(){
        List<String> lls=new ArrayList<>();
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()> 0)
            for( ProjectAccessUserDAO obj: datafilled.getResult()){
                lls.add(obj.getUserFirstName()+" "+obj.getUserLastName());
            }
        return lls;
    }


    /**
     * Searches in order for the first user whose "first last" name equals the given name. It
     * returns 0 when there is no match or no data, and when names are duplicated, the first match
     * wins.
     */
    private int RespectiveIdByName(String name) {
        int id = 0;
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size()> 0)
            for( ProjectAccessUserDAO obj: datafilled.getResult()){
                if(obj!=null && (obj.getUserFirstName()+" "+obj.getUserLastName()).equals(name)){
                    id=obj.getUserId();
                    break;
                }
            }
        return id;
    }


    public void UpdateViewAccordingly() {
    }

    /**
     * Looks up the views and wires the clear buttons. It also sets the outer imm through
     * getActivity, so it must be built while the fragment is attached.
     */
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        LinearLayout assign_div;
        LinearLayout date_div;
        EditText description_input;
        TextInputLayout projectDescError;

        ImageButton clear_assign;
        ImageButton clear_date;

        Button ok_btn;
        Button cancel_btn;
        TextView assign_value;
        TextView due_date;
        LinearLayout progressbar;
        CardView add_description;

        public ViewHolder(View v) {
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            assign_div = v.findViewById(R.id.assign_div);
            date_div = v.findViewById(R.id.date_div);
            description_input = v.findViewById(R.id.description_input);
            projectDescError = v.findViewById(R.id.projectDescError);

            clear_assign = v.findViewById(R.id.clear_assign);
            clear_date = v.findViewById(R.id.clear_date);

            // These listeners reach the views through the outer holder field, which is assigned
            // when this constructor returns, before any click can arrive.
            clear_assign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.clear_assign.setVisibility(View.GONE);
                    holder.assign_value.setText(bContext.getString(R.string.assign));
                    holder.assign_value.setTextColor(bContext.getResources().getColor(R.color.colorCoolGray));
                    // Clearing the tag makes the OK button send owner id 0 and an empty name.
                    holder.assign_value.setTag(null);
                    holder.assign_div.setBackground(null);
                }
            });

            clear_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.clear_date.setVisibility(View.GONE);
                    holder.due_date.setText(bContext.getString(R.string.due_date));
                    holder.due_date.setTextColor(bContext.getResources().getColor(R.color.colorCoolGray));
                    // Clearing the tag makes the OK button send a null due date and the date
                    // picker open without a date.
                    holder.due_date.setTag(null);
                    holder.date_div.setBackground(null);
                }
            });

            ok_btn = v.findViewById(R.id.ok_btn);
            cancel_btn = v.findViewById(R.id.cancel_btn);
            assign_value = v.findViewById(R.id.assign_value);
            due_date = v.findViewById(R.id.due_date);
            progressbar = v.findViewById(R.id.progressbar);
            add_description = v.findViewById(R.id.add_description);

            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }


    }


    /**
     * Fills the form from an existing item. The owner is shown only when its name is non-empty,
     * and the due date is used as the tag exactly as stored. Either field left unset keeps its
     * placeholder.
     */
    public void UpdateChecklistItem(PhasesChecklistItemsDAO obj) {
        if(obj!=null){
            holder.description_input.setText(obj.getTitle());

            if(obj.getOwner()!=null && obj.getOwner().length()>0){
                SelectionDAO res=new SelectionDAO();
                // The item's owner id is paired with its name, so saving without changes sends the
                // same owner.
                res.setId(obj.getOwnerId());
                res.setName(obj.getOwner());

                holder.assign_value.setText(ProjectsShared.getInstance().toSubStrTag(res.getName(), 15));
                holder.assign_value.setTag(res);
                holder.clear_assign.setVisibility(View.VISIBLE);
                holder.assign_value.setTextColor(bContext.getResources().getColor(R.color.black));
                holder.assign_div.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_comments));
            }

            if(obj.getDueDate()!=null && obj.getDueDate().length()>0){
                holder.due_date.setText(ProjectsShared.getInstance().getDisplayDateTime(obj.getDueDate(), false));
                holder.due_date.setTag(obj.getDueDate());
                holder.clear_date.setVisibility(View.VISIBLE);
                holder.due_date.setTextColor(bContext.getResources().getColor(R.color.black));
                holder.date_div.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_comments));
            }

            // In edit mode the button label is set to "Update".
            holder.ok_btn.setText("Update");
        }
    }

    /**
     * The loader stays up until a response, failure or exception. Success and exceptions then
     * close the activity. An error response or failure shows a message and keeps the screen open.
     */
    public void AddCheckListItemToServer(List<GetCheckListItemListPost > obj) {
        StartLoader();
        try {
            ProjectAPI methodService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call;
            // The edit call takes only the first item, while the add call takes the whole list.
            if (mItem != null) {
                call = methodService.EditCheckListItem(obj.get(0));
            } else {
                call = methodService.AddCheckListItem(obj);
            }

            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    // Only a successful response posts the reload message for phases, checklist
                    // and sections. Error responses and failures show a message and keep the
                    // screen open without posting it.
                    if (response.isSuccessful()) {
                        PhaseEventMessage msg=new PhaseEventMessage();
                        msg.setReloadPhases(true);
                        msg.setReloadCheckList(true);
                        msg.setReloadSections(true);
                        // Subscribers to PhaseEventMessage on the default EventBus receive the
                        // reload flags.
                        EventBus.getDefault().post(msg);
                        // The response can arrive after the fragment has left its activity, so the
                        // activity is checked before it is closed.
                        if (getActivity() != null)
                            getActivity().finish();
                    } else {
                        StopLoader();
                        if (isAdded())
                            Toast.makeText(bContext, "Could not save the item. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (isAdded())
                        Toast.makeText(bContext, "Could not save the item. Please try again.", Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }
}
