/*
 * Shows the tags attached to one entity, identified by the entity id, module and page size passed
 * in the fragment arguments, and lets the user add or delete them. onResume loads the list with
 * Retrofit when ProjectsShared reports Wi-Fi, then Success or UnSuccess sets which headings,
 * buttons and form are visible. The send button posts a new tag, and a delete from an adapter row
 * comes back through mSelected. Both actions reload the list when a response arrives. onCreateView
 * must build the holder before any callback runs, because every callback writes to its views.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddProjectTagPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.DeleteTagPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectTagstInputDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements ProjectTagsAdapter.ActionTags so that each adapter built in GetAllTags can report row
 * actions back to mSelected.
 */
public class ProjectTagsFragment extends Fragment implements ProjectTagsAdapter.ActionTags{

    /**
     * Created once in onCreateView; the click listeners, the network callbacks, Success and
     * UnSuccess all read its views.
     */
    ViewHolder holder;
    /**
     * Assigned inside the ViewHolder constructor, not here.
     */
    private FlexboxLayoutManager mCommetsLayout;
    View v_globale = null;
    /**
     * Stays null until a load returns at least one tag, then is replaced by a new adapter on each
     * such load; the cancel button and Success check it for null before counting items.
     */
    private ProjectTagsAdapter  ProjectTagsAdapter;
    /**
     * Taken from getActivity in onCreateView; used for strings, colours, Retrofit setup and
     * starting the full-list activity.
     */
    Activity bContext;
    /**
     * Read back from the arguments in onCreate; every request and the page-size branches in
     * Success and UnSuccess read it.
     */
    ProjectTagstInputDAO entity;
    /**
     * Size of the last non-empty result, shown in the count label; for example, 4 tags gives " (4)
     * ".
     */
    int total_attachmets = 0;
    Retrofit retrofit = null;
    Call<ResponseAllLabelsDAO> call_comment = null;
    Handler mHandler;
    /**
     * Set by the ViewHolder constructor, so it is already assigned when the send button can first
     * be tapped.
     */
    InputMethodManager imm = null;
    @Override
    public void mSelected(AllLabelsDAO item, String from) {
        if(from.equals("delete")){
            DeleteComments(item);
        }
    }

    /**
     * Stores the input as a Serializable under BUNDLE_KEY so it stays in the arguments when the
     * fragment is recreated; onCreate reads it back with the same key.
     */
    public static ProjectTagsFragment newInstance(ProjectTagstInputDAO entityId) {
        ProjectTagsFragment fragment = new ProjectTagsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectTagstInputDAO.BUNDLE_KEY,  entityId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            entity = (ProjectTagstInputDAO) getArguments().getSerializable(ProjectTagstInputDAO.BUNDLE_KEY);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        }catch (Exception e){

        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v_globale = inflater.inflate(R.layout.fragment_project_tags, container, false);
        // Must come before the listeners below, which all go through holder.
        holder = new ProjectTagsFragment.ViewHolder(v_globale);
        // A ThemeId of zero or less skips SetTheme, leaving the activity's current theme.
        if(ProjectConstants.ThemeId > 0 ){
            SetTheme(ProjectConstants.ThemeId);
        }

        holder.ibSend.setOnClickListener(view -> {
            // The length check ignores surrounding spaces, so input made only of whitespace is rejected.
            if (holder.etComments.getText().toString().trim().length() == 0){
                holder.projectDescError.setErrorEnabled(true);
                holder.projectDescError.setError(bContext.getString(R.string.plz_provide_tag));
            }else
            if (holder.etComments.getText().toString().length() > 0){
                holder.projectDescError.setErrorEnabled(false);

                AddProjectTagPostDAO data = new AddProjectTagPostDAO();
                data.setText(holder.etComments.getText().toString());
                data.setEntityId(entity.getEntityId());
                // Every tag added from this form gets the same fixed black colour.
                data.setColor("#000000");
                int user_id = ProjectApplication.getInstance().getProjectUser().getUserId();
                String user_first_name = ProjectApplication.getInstance().getProjectUser().getFirstName();
                String user_last_name = ProjectApplication.getInstance().getProjectUser().getLastName();
                data.setUserId(user_id);
                data.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                data.setModule(entity.getModule());
                // Appends a literal "Z", the ISO 8601 UTC suffix, to whatever string
                // GetCurrentDateTime returns.
                data.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");

                // The form is hidden before the request is sent, and shown again if the request fails
                // to reach the server.
                holder.add_form.setVisibility(View.GONE);

                SendComments(data);

                // The keyboard is hidden with the tapped button's window token, and only while the
                // fragment still has a view.
                if (getView() != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }
            }

        });




        // Built on the main looper, so any message is handled on the UI thread; a cast failure on
        // inputMessage.obj is caught and dropped.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try
                {
                    AllAcceptancesDAO data = (AllAcceptancesDAO) inputMessage.obj;


                }
                catch (Exception ex)
                {

                }

            }
        };



        // Clears the text and hides the form, then restores one add control: the text button when
        // the adapter holds tags, or the icon when there is no adapter or it is empty.
        holder.cancel_btn.setOnClickListener(view -> {

            holder.etComments.setText("");
            holder.add_form.setVisibility(View.GONE);
            if (ProjectTagsAdapter != null && ProjectTagsAdapter.getItemCount() > 0)
            {
                holder.add_attachment.setVisibility(View.VISIBLE);
                holder.add_attachment2.setVisibility(View.GONE);
            }
            else
            {
                holder.add_attachment.setVisibility(View.GONE);
                holder.add_attachment2.setVisibility(View.VISIBLE);
            }
        });
        return v_globale;
    }

    /**
     * Applies the style only when an activity is attached, then stores the id in the shared static
     * so that later onCreateView calls apply it again.
     */
    public void SetTheme(int  ThemeId)
    {
        if (bContext != null && isAdded()) {

            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the full-list activity, so changes made
        // there show up; without Wi-Fi no request is made and the views keep their last state.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)){

            GetAllTags();

        }
    }

    /**
     * Builds a Retrofit client, asks for the entity's tags by id and module, and passes the result
     * to Success or UnSuccess; StopLoader runs on each exit path: a response, a failure or a
     * thrown exception.
     */
    public void GetAllTags(){
        StartLoader();
        try {
             retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api =
                    retrofit.create(ProjectAPI.class);
             call_comment =
                    api.GetAllTagsV2(entity.getEntityId(), entity.getModule());

            // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so
            // they may touch views directly.
            call_comment.enqueue(new Callback<ResponseAllLabelsDAO>() {
                @Override
                public void onResponse(
                        Call<ResponseAllLabelsDAO> call,
                        Response<ResponseAllLabelsDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            // A non-empty list goes to Success; an empty list, a null result or
                            // body, or an HTTP error all go to UnSuccess. For example, 0 tags
                            // gives the "no tags" heading and the add icon.
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                total_attachmets = response.body().getResult().size();
                                // Passes this fragment as the ActionTags listener, so a delete
                                // tapped in a row ends in DeleteComments.
                                ProjectTagsAdapter = new ProjectTagsAdapter(response.body().getResult(), bContext,"",entity,ProjectTagsFragment.this);

                                // A new adapter is set on each load rather than the old one being
                                // updated.
                                holder.comments_list.setAdapter(ProjectTagsAdapter);
                                ProjectTagsAdapter.notifyDataSetChanged();

                                Success();
                            } else {
                                UnSuccess();
                            }
                        } else {
                            UnSuccess();
                        }
                    } else {
                        UnSuccess();
                    }

                }

                // A transport failure only stops the loader; the views keep whatever state they
                // had before.
                @Override
                public void onFailure(
                        Call<ResponseAllLabelsDAO> call,
                        Throwable t) {
                    StopLoader();

                }
            });
        }
        catch (Exception ex){
            StopLoader();
        }
    }

    /**
     * The parameter shadows the entity field, so inside this method entity means the tag payload,
     * not the fragment's input.
     */
    public void SendComments(AddProjectTagPostDAO  entity){
        try {
             retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.AddTagToSystem(entity)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(
                                Call<ResponseDAO> call,
                                Response<ResponseDAO> response) {
                            // For an error response the body is parsed as ResponseDAO and its
                            // message is shown; if parsing throws, data stays null and no dialog
                            // appears.
                            if(!response.isSuccessful() && response.code() != 200){
                                ResponseDAO data = null;
                                try {
                                    data = new Gson().fromJson(response.errorBody().charStream(), ResponseDAO.class);
                                } catch (Exception e) {
                                }
                                if (data != null) {
                                    ProjectsShared.getInstance().messageBox(data.getMessage(), bContext);
                                }
                            }

                            // Runs for both successful and error responses: the field is cleared
                            // and the list is reloaded either way.
                            holder.etComments.setText("");
                            GetAllTags();
                            holder.ibSend.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(
                                Call<ResponseDAO> call,
                                Throwable t) {
                            // Only a failure to reach the server brings the form back; the typed
                            // text is not cleared, so it can be sent again.
                            holder.add_form.setVisibility(View.VISIBLE);
                            holder.ibSend.setVisibility(View.VISIBLE);
                        }
                    });
        }
        catch (Exception ex){
            holder.ibSend.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Sends only the tag id; any HTTP response, success or error, clears the input and reloads the
     * list, and an error message is not shown.
     */
    public void DeleteComments(AllLabelsDAO  item){
        try {
             retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            DeleteTagPostDAO data  = new DeleteTagPostDAO();
            data.setTagId(item.getTagId());
            api.DeleteSystemTag(data)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(
                                Call<ResponseDAO> call,
                                Response<ResponseDAO> response) {
                            holder.etComments.setText("");
                            GetAllTags();
                            holder.ibSend.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(
                                Call<ResponseDAO> call,
                                Throwable t) {
                            holder.ibSend.setVisibility(View.VISIBLE);
                        }
                    });
        }
        catch (Exception ex){
            holder.ibSend.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {

        super.onStart();
        // onStart can run many times but onDestroy runs only once, and EventBus throws when an
        // object registers twice; the check prevents that.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart; events can still arrive after onStop until this
        // runs.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(EventMessage event) {

    }

    /**
     * Called at the start of GetAllTags.
     */
    public void StartLoader()
    {



    }
    /**
     * Called from each exit path of GetAllTags.
     */
    public void StopLoader(){



    }

    /**
     * Called only after a load that returned at least one tag; it shows the list and the black
     * heading and hides the empty-state image and sub-heading.
     */
    public void Success(){

        holder.comments_heading.setText(bContext.getString(R.string.tags));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);
        holder.comments_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        holder.sub_heading.setVisibility(View.GONE);
        if (ProjectTagsAdapter != null && ProjectTagsAdapter.getItemCount() > 0)
        {

            holder.add_attachment.setVisibility(View.VISIBLE);
            holder.add_attachment2.setVisibility(View.GONE);
            // A page size of 3 marks the compact preview: the add form and bottom area are placed
            // below listing_view so they appear under the tags.
            if (entity.getPageSize() == 3){
                holder.sep_div.setVisibility(View.GONE);

                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.listing_view);
                holder.add_form.setLayoutParams(layoutParams);
                holder.bottom_add_div.setLayoutParams(layoutParams);
            }
            else {
                holder.sep_div.setVisibility(View.GONE);
            }

        }
        else
        {
            holder.add_attachment.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.VISIBLE);
        }
        if (ProjectTagsAdapter != null)
        {
            // In the compact preview, the show-all arrow and the count label both open the full
            // list; with 7 tags returned the label reads " (7) ".
            if (ProjectTagsAdapter.getItemCount() > 0 && entity.getPageSize() == 3){

                holder.show_all.setVisibility(View.VISIBLE);
                holder.attachment_count.setText(" ("+total_attachmets+") ");
                holder.attachment_count.setVisibility(View.VISIBLE);
                holder.header_view.setVisibility(View.VISIBLE);
                // Opens AllInOneActivity at page 0 with page size 30, using request code 1. It is
                // started through the host activity, so that activity's onActivityResult receives
                // the result.
                holder.show_all.setOnClickListener(view -> {
                    ProjectTagstInputDAO data = new ProjectTagstInputDAO();
                    data.setEntityId(entity.getEntityId());
                    data.setModule(entity.getModule());
                    data.setPageNo(0);
                    data.setPageSize(30);
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ProjectTagstInputDAO.BUNDLE_KEY, data);
                    intent.putExtras(mBundle);
                    bContext.startActivityForResult(intent, 1);
                });
                // Does the same as the show-all arrow, so tapping the count opens the same full
                // list.
                holder.attachment_count.setOnClickListener(view -> {
                    ProjectTagstInputDAO data = new ProjectTagstInputDAO();
                    data.setEntityId(entity.getEntityId());
                    data.setModule(entity.getModule());
                    data.setPageNo(0);
                    data.setPageSize(30);
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(ProjectTagstInputDAO.BUNDLE_KEY, data);
                    intent.putExtras(mBundle);
                    bContext.startActivityForResult(intent, 1);
                });
            }
            else {
                // A page size above 5, such as the 30 used by the full list, hides the header,
                // count and arrow; a size of 4 or 5 leaves them as set above.
                if (entity.getPageSize() > 5){
                    holder.show_all.setVisibility(View.GONE);
                    holder.attachment_count.setVisibility(View.GONE);
                    holder.header_view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles an empty list and any HTTP error: it shows the grey "no tags" heading, the image and
     * the add icon, and hides the list, count and show-all arrow.
     */
    public void UnSuccess(){
        holder.comments_heading.setText(bContext.getString(R.string.no_tags_));
        holder.attachment_count.setVisibility(View.GONE);
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.comments_list.setVisibility(View.GONE);

        holder.add_attachment.setVisibility(View.GONE);
        holder.add_attachment2.setVisibility(View.VISIBLE);
        holder.show_all.setVisibility(View.GONE);
        holder.sub_heading.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        if (entity.getPageSize() == 3)
        {
            holder.sep_div.setVisibility(View.GONE);
        }
        else
        {
            // As in Success, a page size above 5 hides the header, here after it was shown just
            // above.
            if (entity.getPageSize() > 5){

                holder.header_view.setVisibility(View.GONE);
            }
        }
        // Set only here, so tapping the header opens the form only after an empty or failed load;
        // the listener stays in place after a later Success.
        holder.header_view.setOnClickListener(v -> {

            holder.add_form.setVisibility(View.VISIBLE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.add_attachment.setVisibility(View.GONE);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.listing_view);
            holder.add_form.setLayoutParams(layoutParams);
        });
    }

    /**
     * Inner class whose constructor also sets the fragment's imm and mCommetsLayout fields; it
     * needs an attached activity for the input service.
     */
    class ViewHolder{
        LinearLayout sep_div,bottom_add_div,header_view,add_form,listing_view;
        TextView comments_heading;
        ImageView comments_img,show_all;
        Button ibSend, cancel_btn;
        TextInputLayout projectDescError;
        EditText etComments;
        TextView sub_heading,attachment_count,add_attachment;
        ImageView add_attachment2;

        RecyclerView comments_list;
        public ViewHolder(View v){
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            sep_div = (LinearLayout)v.findViewById(R.id.sep_div);
            header_view = (LinearLayout)v.findViewById(R.id.header_view);
            add_form = (LinearLayout)v.findViewById(R.id.add_form);
            listing_view = (LinearLayout)v.findViewById(R.id.listing_view);
            bottom_add_div = (LinearLayout)v.findViewById(R.id.bottom_add_div);

            // The form, text button, icon and list all start hidden; Success or UnSuccess decides
            // which of them appear after the first load.
            add_form.setVisibility(View.GONE);

            comments_heading = (TextView)v.findViewById(R.id.comments_heading);
            comments_img = (ImageView)v.findViewById(R.id.comments_img);
            show_all = (ImageView)v.findViewById(R.id.show_all);
            ibSend = (Button)v.findViewById(R.id.ibSend);
            cancel_btn = (Button)v.findViewById(R.id.cancel_btn);
            projectDescError = (TextInputLayout)v.findViewById(R.id.projectDescError);
            etComments = (EditText)v.findViewById(R.id.etComments);
            sub_heading = (TextView)v.findViewById(R.id.sub_heading);
            add_attachment = (TextView)v.findViewById(R.id.add_attachment);
            add_attachment.setVisibility(View.GONE);

            // The show-all arrow is turned 180 degrees when the user's language code is "ar".
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                show_all.setRotation(180);
            }

            // This listener refers to add_attachment2 before that field is found a few lines
            // below, but it runs only on a tap, after the constructor has finished.
            add_attachment.setOnClickListener(view -> {
                add_form.setVisibility(View.VISIBLE);
                add_attachment.setVisibility(View.GONE);
                add_attachment2.setVisibility(View.GONE);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.listing_view);
                // Goes through the outer holder field, which is assigned once this constructor
                // returns and is the same object by the time a tap arrives.
                holder.add_form.setLayoutParams(layoutParams);
            });
            add_attachment2 = (ImageView) v.findViewById(R.id.add_attachment2);
            add_attachment2.setOnClickListener(view -> {
                add_form.setVisibility(View.VISIBLE);
                add_attachment2.setVisibility(View.GONE);
                add_attachment.setVisibility(View.GONE);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.listing_view);
                holder.add_form.setLayoutParams(layoutParams);
            });
            add_attachment2.setVisibility(View.GONE);
            attachment_count = (TextView)v.findViewById(R.id.attachment_count);

            comments_list = (RecyclerView) v.findViewById(R.id.comments_list);

            comments_list.setVisibility(View.GONE);
            // Lays the tags out in rows starting from the start edge, wrapping onto a new line
            // when a row is full.
            mCommetsLayout = new FlexboxLayoutManager(getContext());
            mCommetsLayout.setFlexDirection(FlexDirection.ROW);
            mCommetsLayout.setJustifyContent(JustifyContent.FLEX_START);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setHasFixedSize(true);

            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

}
