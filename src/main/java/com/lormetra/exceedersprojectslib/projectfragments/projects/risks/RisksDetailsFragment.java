/*
 * Shows the details of one risk in a project and lets users with the right access change its
 * description. The project and risk come in through the arguments in onCreate. onCreateView fills
 * the views from the risk, embeds history, attachment and comment child fragments keyed on the
 * risk id, and wires the description controls. A new description comes either from the inline
 * editor or from a dialog that reports back through mHandler. Either way it is sent by Retrofit,
 * and on success the local risk is updated and UpdateViewAccordingly re-renders. The fragment
 * registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.risks;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.comments.CommentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectUpdateDescriptionFragmentDialog;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RiskDescriptionPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements ProjectAttachmentsAdapter.ActionAttachment, so it can be handed attachment selection
 * callbacks, which mSelectedAttachment receives.
 */
public class RisksDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment{

    /**
     * Built in onCreateView from the inflated root and used by every method that touches the UI
     * afterwards.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * Read from the arguments in onCreate and changed in place when a description update succeeds,
     * so it always holds what the screen shows.
     */
    RisksDAO mRisk;
    ProjectsDAO mProject;
    Retrofit retrofit = null;
    /**
     * Created near the end of onCreateView, after the click listeners that pass it to the dialog;
     * those listeners only read it when tapped, by which time it is assigned.
     */
    Handler mHandler;
    /**
     * Set from getActivity() in onCreateView and used for strings, Retrofit creation, error
     * handling and expand/collapse animations.
     */
    Activity bContext;
    /**
     * Stores the project under ProjectsDAO.BUNDLE_KEY and the risk under RisksDAO.BUNDLE_KEY,
     * where onCreate reads them.
     */
    public static RisksDetailsFragment newInstance(ProjectsDAO mProject, RisksDAO mRisk) {
        // Both objects go in as Serializable values, so the fragment gets copies that survive
        // recreation through the argument bundle.
        RisksDetailsFragment fragment = new RisksDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        args.putSerializable(RisksDAO.BUNDLE_KEY, mRisk);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments mProject and mRisk stay null, and onCreateView then dereferences mRisk
        // in showHistory, so the fragment has to be built through newInstance.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRisk = (RisksDAO) getArguments().getSerializable(RisksDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If getActivity() is null or throws, bContext keeps its earlier value, which is null the
        // first time.
        try{
            if(getActivity()!=null){
                bContext  = getActivity();
            }
        }
        catch (Exception ev){}
        v_globale = inflater.inflate(R.layout.fragment_risk_details, container, false);
        // The ViewHolder constructor also assigns imm, which the click listeners below rely on
        // when hiding the keyboard.
        holder = new ViewHolder(v_globale);
        // A positive ThemeId means a theme was stored earlier; SetTheme reapplies it to the
        // activity before the views are filled.
        if(ProjectConstants.ThemeId >0){ SetTheme(ProjectConstants.ThemeId); }
        UpdateViewAccordingly();
        // Adds the history fragment for this risk to R.id.history_fragment.
        showHistory();

        // The pencil and add actions are shown only with "add_deli_desc" access, and the branches
        // set both ways so a recreated view gets no stale visibility.
        if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc")){
            holder.add_description_action.setVisibility(View.GONE);
            holder.edit_description.setVisibility(View.GONE);
        }
        else{
            holder.add_description_action.setVisibility(View.VISIBLE);
            holder.edit_description.setVisibility(View.VISIBLE);
        }

        holder.add_description_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is hidden using the token of the tapped view's window.
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Opening the inline editor needs "add_desc" access; it then shows the add card
                // and hides both the filled and empty description cards.
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_desc")){ return;}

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
                // Empty input shows the error on the TextInputLayout and sends no request, so the
                // inline editor can never clear a description.
                if (holder.description_input.getText().toString().length() == 0) {
                    holder.projectDescError.setErrorEnabled(true);
                    holder.projectDescError.setError(bContext.getString(R.string.plz_provide_desc));
                    return;
                }
                holder.projectDescError.setErrorEnabled(false);
                // The error is cleared before the request so a previous message does not stay
                // visible while the update runs.
                UpdateProjectDescriptionValueFromInnerScreen(holder.description_input.getText().toString());
            }
        });
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                holder.projectDescError.setErrorEnabled(false);
                // Cancelling re-renders from mRisk, which hides the add card and shows either the
                // description card or the empty card again.
                UpdateViewAccordingly();
            }
        });
        holder.edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the same "add_deli_desc" access that decides whether this button is
                // visible at all.
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "add_deli_desc")){ return;}


                // The dialog starts with the current description, cannot be dismissed by tapping
                // outside, and gets mHandler so its result comes back through handleMessage.
                ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mRisk.getDescription(), false, 0, "");
                dialog.show(getChildFragmentManager(), "");
                dialog.setCancelable(false);
                dialog.SetHandler(mHandler, null);
            }
        });

        holder.available_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shown description opens the same dialog, gated by "add_desc" rather
                // than "add_deli_desc".
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"add_desc")){ return;}
                ProjectUpdateDescriptionFragmentDialog dialog = ProjectUpdateDescriptionFragmentDialog.newInstance(mRisk.getDescription(), false, 0, "");
                dialog.show(getChildFragmentManager(), "");
                dialog.setCancelable(false);
                dialog.SetHandler(mHandler, null);
            }
        });
        // The handler runs on the main looper, so the UI work it triggers happens on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each cast of msg.obj sits in its own try block, so a ClassCastException is
                // swallowed and the next attempt still runs for the same message.
                try{
                    ProjectSignPostDAO signDAO = (ProjectSignPostDAO) msg.obj;
                }
                catch(Exception es){}
                try{
                    ProjectDeletePostDAO deleteDAO = (ProjectDeletePostDAO) msg.obj; }
                catch(Exception es){}
                try{
                    ProjectCloseStateChangePostDAO closeDAO = (ProjectCloseStateChangePostDAO) msg.obj;
                    if(closeDAO!=null){
                        closeDAO.isClosed();
                    }
                }
                catch(Exception es){}

                try{
                    // Casting Object to boolean unboxes a Boolean; a null or non-Boolean obj
                    // throws and is caught. A true value posts an EventMessage that asks for the
                    // project list to reload.
                    boolean didAction = (boolean) msg.obj;
                    if(didAction==true){
                        EventMessage event = new EventMessage();
                        event.setReloadProjectList(true);
                        EventBus.getDefault().post(event);
                    }
                }
                catch(Exception eee){}
                try {
                    // A String result from the description dialog is sent to the server; an empty
                    // string is ignored and a null one throws and is caught.
                    String DescString =(String) msg.obj;
                    if(DescString.length()>0){
                        UpdateProjectDescriptionValueFromInnerScreen(DescString);
                    }
                }
                catch (Exception ex){}

            }
        };

        // Attachment query for this risk: module "risk", first page (0), five per page, visible
        // mode 1.
        AttachmentAllPostInputDAO attachmentAllPostInput = new AttachmentAllPostInputDAO();
        attachmentAllPostInput.setEntityId(mRisk.getRiskId());
        attachmentAllPostInput.setModule("risk");
        attachmentAllPostInput.setPageNo(0);
        attachmentAllPostInput.setVisibleMode(1);
        // Private attachments are allowed for admins, or for users holding
        // PRIVATE_FILE_UPLOAD_PERMISSION on this project; everyone else gets false.
        if(ProjectsShared.getInstance().IsUserAdmin()){
            attachmentAllPostInput.setCanPrivateAttachment(true);
        }
        else if(ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)){
            attachmentAllPostInput.setCanPrivateAttachment(true);
        }
        else{attachmentAllPostInput.setCanPrivateAttachment(false);}
        attachmentAllPostInput.setPageSize(5);

        Bundle attachmentSubBundle = new Bundle();
        attachmentSubBundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, attachmentAllPostInput);
        AttachmentFragment attachmentFragment = new AttachmentFragment();
        // The query travels to the child fragment in a bundle under
        // AttachmentAllPostInputDAO.BUNDLE_KEY, with the container id R.id.attachment_fragment.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(attachmentFragment, attachmentSubBundle, this, R.id.attachment_fragment);

        CommentsPostInputDAO commentsPostInput = new CommentsPostInputDAO();
        commentsPostInput.setEntityId(mRisk.getRiskId());
        commentsPostInput.setModule("risk");
        commentsPostInput.setPageNo(0);
        commentsPostInput.setPageSize(5);
        // Whether comments can be deleted comes from the global
        // ProjectConstants.UserHasProjectAccess flag, not from a check against mProject.
        commentsPostInput.setCanDelete(ProjectConstants.UserHasProjectAccess);
        Bundle commentSubBundle = new Bundle();
        commentSubBundle.putSerializable(CommentsPostInputDAO.BUNDLE_KEY, commentsPostInput);
        CommentsFragment commentsFragment = new CommentsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(commentsFragment, commentSubBundle, this, R.id.comments_fragment);

        return v_globale;
    }
    /**
     * Applies the style with force set to true, so its attributes override the activity's current
     * theme values, and stores the id globally so later screens reapply it.
     */
    public void SetTheme(int themeId){
        if(bContext!=null){
            // Skipped when bContext is null or the fragment is not attached, because getActivity()
            // would then be null.
            if(!isAdded()){ return; }
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * Copies the fields of mRisk into the views and does nothing when mRisk is null. It runs at
     * creation, on cancel and after each successful update. For example, a risk id of 42 shows as
     * "RI-42", and 3 done fixes out of 5 show as "3/5".
     */
    private void UpdateViewAccordingly(){
        if(mRisk!=null){
            holder.roadblockId.setText("RI-"+mRisk.getRiskId());
            holder.raised_date.setText(ProjectsShared.getInstance().getDisplayDateTime(mRisk.getDiscoveryDate(), false));
            // An empty or null raiser name leaves whatever text the view already has.
            if(mRisk.getRaisedByUserName()!=null && mRisk.getRaisedByUserName().length()>0){
                holder.raised_by.setText(mRisk.getRaisedByUserName());
            }
            holder.openfixes.setText(mRisk.getDoneFixesCount()+"/"+mRisk.getTotalFixesCount());

            if(mRisk.getPriority()!=null && mRisk.getPriority().length()>0){
                holder.priority.setText(mRisk.getPriority());
            }
            else{
                // With no stored priority, the label is derived from impact id times probability
                // id; any exception leaves the view unchanged.
                try {
                    CalculatePriority(mRisk.getImpactId(), mRisk.getProbabilityId(), holder.priority);
                }
                catch(Exception es){}
            }


            // A non-empty description shows the description card and hides the empty and add
            // cards; otherwise only the empty card is shown.
            if(mRisk.getDescription()!=null && mRisk.getDescription().length()>0){
                holder.empty_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
                holder.available_description.setVisibility(View.VISIBLE);
                if(mRisk.getDescription()!=null){
                    // The inline editor is pre-filled, so opening it later starts from the current
                    // text.
                    holder.description_input.setText(mRisk.getDescription());
                }
                else{
                    holder.description_input.setText("");
                }
                // Descriptions over 100 characters are shortened with toSubStr, and a tap toggles
                // the view tag between "col" (short) and "exp" (full text).
                if (mRisk.getDescription().length() > 100) {
                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRisk.getDescription(), 100));
                    holder.projectDescription.setTag("col");
                    holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String ViewHideTag = (String) holder.projectDescription.getTag();
                            if (ViewHideTag != null) {
                                if (ViewHideTag.equals("col")) {
                                    holder.projectDescription.setTag("exp");
                                    holder.projectDescription.setText(mRisk.getDescription());
                                } else if (ViewHideTag.equals("exp")) {
                                    holder.projectDescription.setTag("col");
                                    holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRisk.getDescription(), 100));
                                }
                            }
                        }
                    });
                }
                else{ holder.projectDescription.setText(mRisk.getDescription()); }
            }
            else{
                // The add card is hidden too, so an open inline editor closes when the description
                // is empty.
                holder.empty_description.setVisibility(View.VISIBLE);
                holder.available_description.setVisibility(View.GONE);
                holder.add_description.setVisibility(View.GONE);
            }

            holder.risk_impact.setText(mRisk.getImpactName());
            holder.risk_probablity.setText(mRisk.getProbability());

            holder.riskcontrol.setText(mRisk.getOwningPartyName());
            holder.risk_accurance.setText(mRisk.getOwnerName());



            // The impacted areas arrive as a JSON array string and are parsed into ListProjectDAO
            // items through a TypeToken for the generic list type. Null, empty or unparsable JSON
            // leaves the list null.
            List<ListProjectDAO> impactAreas = null;
            Gson gson = new Gson();
            if (mRisk.getImpactedAreasJson()!= null) {
                if (mRisk.getImpactedAreasJson().length() > 0) {
                    try {
                        impactAreas = gson.fromJson(mRisk.getImpactedAreasJson(), new TypeToken<List<ListProjectDAO>>() {
                        }.getType());
                    } catch (Exception e1) {
                    }
                }
            }
            // Each name passes through toTitleCase and they are joined with ", ", so names "a" and
            // "b" give toTitleCase("a") + ", " + toTitleCase("b"); no areas give an empty string.
            String impactAreaStringDisplay = "";

            if (impactAreas != null) {
                if (impactAreas.size() > 0) {
                    for (ListProjectDAO impactD : impactAreas) {
                        if (impactAreaStringDisplay.length() == 0) {
                            impactAreaStringDisplay = ProjectsShared.getInstance().toTitleCase(impactD.getName());
                        } else {
                            impactAreaStringDisplay += ", " + ProjectsShared.getInstance().toTitleCase(impactD.getName());
                        }
                    }
                }
            }
            holder.risk_impact_area.setText(impactAreaStringDisplay);
            holder.risk_response_owner.setText(mRisk.getEscalation());


            holder.createdby.setText(mRisk.getCreatedBy());
            holder.createdon.setText(ProjectsShared.getInstance().getDisplayDateTime(mRisk.getCreatedOnDate(), false));
            // The modified rows are made visible only when both a modifier name and a modified
            // date exist; otherwise their visibility is left as the layout set it.
            if(mRisk.getModifiedByName()!=null && mRisk.getModifiedByName().length()>0) {
                if (mRisk.getModifiedOnDate() != null) {
                    holder.modified_by_row.setVisibility(View.VISIBLE);
                    holder.modified_on_row.setVisibility(View.VISIBLE);
                    holder.risk_modify_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mRisk.getModifiedOnDate(),false));
                    holder.risk_modify_by.setText(mRisk.getModifiedByName());
                }
            }
        }
    }

    /**
     * EventBus calls this for each posted EventMessage while the fragment is registered; only the
     * attachment-reload flag triggers the getProjectUser call.
     */
    @Subscribe
    public void onEvent(EventMessage event){
        if(event.isReloadProjectattachmenntList()){
            ProjectApplication.getInstance().getProjectUser();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Register as a subscriber
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Builds the history query with the risk id and module "Risk" and adds CommonHistoryFragment
     * to R.id.history_fragment; mRisk must not be null here.
     */
    private void showHistory() {
        // add history fragment
        Bundle historySubBundle = new Bundle();
        HistoryAllPostInputDAO historyAllPostInputDAO = new HistoryAllPostInputDAO();
        historyAllPostInputDAO.setEntityId(mRisk.getRiskId());
        historyAllPostInputDAO.setModule("Risk");
        historySubBundle.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, historyAllPostInputDAO);
        CommonHistoryFragment commonHistoryFragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(commonHistoryFragment, historySubBundle, this, R.id.history_fragment);
    }


    /**
     * Sends a new description for mRisk and updates the screen when the server accepts it.
     * StartLoader and StopLoader bracket the call on every path: response, failure or an exception
     * before enqueueing.
     */
    public void UpdateProjectDescriptionValueFromInnerScreen(String descriptionVal){
        StartLoader();
        try{
            ProjectAPI orderAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            final RiskDescriptionPOST risksPOST = new RiskDescriptionPOST();
            risksPOST.setRiskId(mRisk.getRiskId());
            risksPOST.setDescription(descriptionVal);
            // The marker "EMPTY_DESCRIPTION" becomes an empty string, which is the only way to
            // clear the description, since the inline editor and handler both ignore empty text.
            if(descriptionVal.equals("EMPTY_DESCRIPTION")){ risksPOST.setDescription(""); }
            else{ risksPOST.setDescription(descriptionVal); }
            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callback on the main thread, so the views can be touched directly.
            orderAPI.UpdateRiskDescription(risksPOST).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if(response!=null){
                            if(response.body()!=null){  ProjectsShared.getInstance().ShowPrettyJson(response.body());    }
                        }
                        // The stored value is taken from the request object, so the marker is
                        // saved locally as "", matching what was sent.
                        mRisk.setDescription(risksPOST.getDescription());
                        UpdateViewAccordingly();
                    } else {
                        if(response!=null){
                            if(response.errorBody()!=null){
                                // On an unsuccessful response the error body goes to the shared
                                // error handler, and mRisk and the views stay unchanged.
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // On network failure only the loader is stopped, and the old description stays
                    // on screen.
                    StopLoader();
                }
            });
        }
        catch (Exception e){ StopLoader(); }
    }



    /**
     * Maps impact times probability to a label: 1–5 Low, 6–12 Medium, 15–20 High, 25 Critical. For
     * example 3 × 4 = 12 gives Medium, 4 × 4 = 16 gives High and 5 × 5 gives Critical. When both
     * ids are in 1 to 5, every product falls in one band; products such as 0 leave the text as it
     * was.
     */
    private void CalculatePriority(int mOptionImpactId, int mOptionProbabilityId, TextView pView){
        int totalValue = mOptionImpactId * mOptionProbabilityId;
        try{

            if (totalValue >= 1 && totalValue <= 5) {
                pView.setText("Low");
            } else if (totalValue >= 6 && totalValue <= 12) {
                pView.setText("Medium");
            } else if (totalValue >= 15 && totalValue <= 20) {
                pView.setText("High");
            } else if (totalValue == 25) {
                pView.setText("Critical");
            }

        }
        catch (Exception ex){}
    }


    /**
     * Assigned in the ViewHolder constructor and used by the description click listeners to hide
     * the soft keyboard.
     */
    InputMethodManager imm = null;

    /**
     * Both loader hooks have empty bodies here, so the calls around the description request have
     * no visible effect unless a subclass overrides them.
     */
    public void StartLoader(){}
    public void StopLoader(){}

    /**
     * ActionAttachment callback with an empty body, so selections reported to this fragment are
     * ignored.
     */
    @Override
    public void mSelectedAttachment(ProjectAttachmentsDAO selectedAttachmentDAO, String actionType) {

    }

    /**
     * An inner, non-static class, so its constructor and listeners can set imm and read bContext
     * on the enclosing fragment.
     */
    class ViewHolder {
         LinearLayout modified_on_row;
         LinearLayout modified_by_row;
         TextView riskcontrol;
         TextView risk_probablity;
         TextView risk_impact;
        TextView risk_accurance;
        TextView risk_impact_area;
        TextView risk_response_owner;
        TextView risk_modify_by;
        TextView risk_modify_on;
        TextView categories_value;

        LinearLayout finace_heading_row;
        ImageButton finace_heading_img;
        LinearLayout additional_row;

        ImageButton edit_description;
        TextView raised_by;
        TextView priority;
        TextView raised_date;
        TextView openfixes;
        TextView roadblockId;
        TextView createdby, createdon;

        ImageView add_description_action;
        EditText description_input;
        Button cancel_btn;
        Button ok_btn;

        TextInputLayout projectDescError;
        TextView projectDescription;
        CardView empty_description, available_description, add_description;




        public ViewHolder(View v) {

            // getActivity() must be non-null here; the holder is only built in onCreateView, while
            // the fragment is attached.
            imm = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            modified_on_row = v.findViewById(R.id.modified_on_row);
            modified_by_row = v.findViewById(R.id.modified_by_row);
            riskcontrol = v.findViewById(R.id.riskcontrol);
            risk_probablity = v.findViewById(R.id.risk_probablity);
            risk_impact = v.findViewById(R.id.risk_impact);
            risk_accurance = v.findViewById(R.id.risk_accurance);
            risk_impact_area = v.findViewById(R.id.risk_impact_area);
            risk_response_owner = v.findViewById(R.id.risk_response_owner);
            risk_modify_by = v.findViewById(R.id.risk_modify_by);
            risk_modify_on = v.findViewById(R.id.risk_modify_on);

            finace_heading_row = v.findViewById(R.id.finace_heading_row);
            finace_heading_img = v.findViewById(R.id.finace_heading_img);
            additional_row = v.findViewById(R.id.additional_row);
            // The section starts with the tag "shown", so the first tap on the heading collapses
            // it and turns the arrow to 0 degrees; the next tap expands it and turns the arrow to
            // 180.
            additional_row.setTag("shown");
            finace_heading_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String VisibilityTag = (String) additional_row.getTag();
                    if (VisibilityTag.equals("hidden")) {
                        ProjectsShared.getInstance().expand(additional_row, bContext);
                        additional_row.setTag("shown");
                        finace_heading_img.setRotation(180);
                    } else if (VisibilityTag.equals("shown")) {
                        ProjectsShared.getInstance().collapse(additional_row,bContext);
                        additional_row.setTag("hidden");
                        finace_heading_img.setRotation(0);
                    }
                }
            });

            raised_by = v.findViewById(R.id.raised_by);
            priority = v.findViewById(R.id.priority);
            categories_value = v.findViewById(R.id.categories_value);
            raised_date = v.findViewById(R.id.raised_date);

            createdby = v.findViewById(R.id.createdby);
            createdon = v.findViewById(R.id.createdon);

            openfixes = v.findViewById(R.id.openfixes);
            roadblockId = v.findViewById(R.id.roadblockId);
            edit_description = v.findViewById(R.id.edit_description);
            projectDescError = v.findViewById(R.id.projectDescError);

            add_description_action = v.findViewById(R.id.add_description_action);
            description_input = v.findViewById(R.id.description_input);
            cancel_btn = v.findViewById(R.id.cancel_btn);
            ok_btn = v.findViewById(R.id.ok_btn);
            projectDescription = v.findViewById(R.id.projectDescription);
            available_description = v.findViewById(R.id.available_description);
            empty_description = v.findViewById(R.id.empty_description);
            add_description = v.findViewById(R.id.add_description);

        }
    }

}
