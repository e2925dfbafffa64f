/*
 * Screen for adding a user to a project or editing an existing user's access. The fragment
 * arguments supply the project, an optional existing access record (edit mode when present) and
 * the current user list. On view creation it fetches the role list into the role dropdown; a role
 * whose name matches the typed text loads that role's permission set into a checkable list, and
 * ticking a permission switches the role text to "Custom User". Submitting checks the form and
 * builds a post object. With a known user id it sends the post directly; otherwise it first
 * registers the selected user to get an id. On success an EventBus message asks listeners to
 * reload the user list and the activity finishes.
 */
package com.lormetra.exceedersprojectslib.projectfragments.accessusers;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.keyvalues.KeyValueMultipleSelectionAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CallResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.WhileCreatingPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues.KeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues.ResponseKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectPermissionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectSharedUserPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ResponseUserAccessDetailDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreateProjectUserFragment extends Fragment implements KeyValueMultipleSelectionAdapter.ActionComments{
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View v_globale=null;
    /**
     * Host activity captured in onCreateView; used as the Context for Retrofit, string lookups,
     * adapters and message boxes.
     */
    Activity bContext;
     ViewHolder holder ;
     /**
      * Permission list adapter; null until a permission fetch returns a non-empty result, and
      * replaced on every later fetch.
      */
     private KeyValueMultipleSelectionAdapter keyvalueListShownAdapter;
    private RecyclerView.LayoutManager mProjectsListShownLayout;
    /**
     * Roles from GetRoleList; GetRoleObject matches names against it, and it stays null until a
     * non-empty response arrives.
     */
    List<KeyValueDAO> roles;
    /**
     * Existing access record from the arguments; non-null switches the toolbar title, disables the
     * name field, prechecks stored permissions and uses the edit endpoint.
     */
    ProjectAccessUserDAO edit;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null ;
    InputMethodManager imm=null;
    ProjectsUserAccessResponseListDAO users;
    /**
     * Filled in onCreateView with the user id of every entry in users.
     */
    List<Integer> already_exit_ids = new ArrayList<>();
    /**
     * Set by UserSelected; in add mode it must be non-null to submit, and AddUserWhileCreatingOrg
     * reads its fields.
     */
    SelectUsersResultDAO selectedUser = null;
    /**
     * Project from the arguments; its id goes into every post and it is passed to the user
     * selection screen, so it must be present before submit.
     */
    ProjectsDAO mProject;

    public CreateProjectUserFragment() { }
    AlertFragmentDialog alertFragmentDialog=null;
    /**
     * Stores param1 under "type"; the project, access record and user list that onCreate reads
     * come from other argument keys.
     */
    public static CreateProjectUserFragment newInstance(String param1) {
        CreateProjectUserFragment fragment = new CreateProjectUserFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing key leaves its field null; a null edit record means add mode.
        if (getArguments() != null) {
             mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            edit =  (ProjectAccessUserDAO) getArguments().getSerializable(ProjectAccessUserDAO.BUNDLE_KEY);
            users = (ProjectsUserAccessResponseListDAO) getArguments().getSerializable(ProjectsUserAccessResponseListDAO.BUNDLE_KEY);
        }

    }

    /**
     * Sets the title by mode and the back arrow. For the Arabic language code the arrow is turned
     * 180 degrees so it points the right-to-left way. Back finishes the host activity.
     */
    private void SetUpToolbar()
    {
        holder.toolbar.setVisibility(View.VISIBLE);
        if(edit != null)
            holder.tvToolbarTitle.setText(bContext.getString(R.string.edit_user));
        else
            holder.tvToolbarTitle.setText(bContext.getString(R.string.add_new_user));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            holder.ibToolbarBack.setRotation(180);

        holder.ibToolbarBack.setOnClickListener(view -> getActivity().finish());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A failure to read the activity is ignored, leaving bContext null, which later Context
        // uses depend on.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        }catch (Exception ex){}
        v_globale =  inflater.inflate(R.layout.fragment_create_project_user, container, false);
        holder = new CreateProjectUserFragment.ViewHolder(v_globale);
        // A stored theme id above zero is re-applied so this screen uses the same style as earlier
        // screens.
        if(ProjectConstants.ThemeId >0)
            SetTheme(ProjectConstants.ThemeId);

        // Collects the user id of every current project member; null or empty lists add nothing.
        if(users != null && users.getResult()!= null && users.getResult().size()>0) {
            for (ProjectAccessUserDAO user :
                    users.getResult()) {
                already_exit_ids.add(user.getUserId());
            }
        }

        SetUpToolbar();

        // Runs before the TextWatcher is attached, so prefilling the role text does not trigger
        // the watcher; UpdateViewAccordingly loads the permissions itself.
        if(edit != null)
            UpdateViewAccordingly();

        // Role names load asynchronously; until they arrive, GetRoleObject finds nothing and typed
        // role text loads no permissions.
        GetProjectRoleUsers();

        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewUserToProject();

            }
        });

        holder.role.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The isChanged guard skips the reload when ChangeRol sets "Custom User"
                // programmatically, so the user's ticked permissions are not replaced. Text that
                // matches no role name leaves the list unchanged.
                if(s != null && s.toString().length() > 0 && !isChanged)
                {
                    View focusViwe = getView();
                    if( focusViwe != null){
                        imm.hideSoftInputFromWindow(focusViwe.getWindowToken(),0);
                    }
                    KeyValueDAO selectedRole = GetRoleObject(holder.role.getText().toString());
                    if(selectedRole != null)
                        GetProjectUesrPermissionsListShow(selectedRole.getId());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        return  v_globale;
    }

    /**
     * Only when a context exists and the fragment is attached. The style is forced onto the
     * activity theme and its id kept in ProjectConstants.ThemeId for later screens.
     */
    public void SetTheme(int Theme)
    {
        if(bContext !=null && isAdded())
        {
            getActivity().getTheme().applyStyle(Theme,true);
            ProjectConstants.ThemeId = Theme;
        }
    }




    /**
     * Hides the list and shows the inline spinner, then fetches the permission set for roleId. A
     * non-empty result is prechecked and shown; an empty body, an HTTP error, a network failure or
     * an exception hides the label, spinner and list alike.
     */
    public void GetProjectUesrPermissionsListShow(int roleId)
    {
        holder.access_row.setVisibility(View.GONE);
        holder.progress_bar.setVisibility(View.VISIBLE);
        holder.permission_list.setVisibility(View.GONE);
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mService =retrofit.create(ProjectAPI.class);
            mService.GetUserSharePermissionSet(roleId,"project").enqueue(new Callback<ResponseKeyValueDAO>() {
                @Override
                public void onResponse(Call<ResponseKeyValueDAO> call, Response<ResponseKeyValueDAO> response) {
                    if (response.isSuccessful())
                    {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null
                                && response.body().getResult() != null
                                && response.body().getResult().size() > 0) {
                            // In edit mode only permissions stored on the record are checked:
                            // record ids 3 and 7 against result ids 1, 3 and 5 check only 3. With
                            // no stored permissions, nothing is checked.
                            if(edit !=null)
                            {
                                if(edit.getPermissions() != null ) {
                                    for (ProjectPermissionDAO per :
                                            edit.getPermissions()) {
                                        for (KeyValueDAO tem :
                                                response.body().getResult()) {
                                            if(per.getPermissionId() == tem.getId())
                                                tem.setUserChecked(true);
                                        }

                                    }
                                }
                            }else
                            {
                                // In add mode the role's default selection is used: every item
                                // flagged active starts checked.
                                for (KeyValueDAO per :
                                        response.body().getResult()) {
                                    if(per.isActive())
                                        per.setUserChecked(true);
                                }
                            }
                            holder.access_row.setVisibility(View.VISIBLE);
                            holder.progress_bar.setVisibility(View.GONE);
                            holder.permission_list.setVisibility(View.VISIBLE);
                            // A new adapter replaces any earlier one, so switching roles discards
                            // previous ticks; the fragment is passed as the listener that receives
                            // mSelected.
                            keyvalueListShownAdapter = new KeyValueMultipleSelectionAdapter(response.body().getResult(), bContext,"",CreateProjectUserFragment.this);
                            holder.permission_list.setAdapter(keyvalueListShownAdapter);
                            keyvalueListShownAdapter.notifyDataSetChanged();
                        }else
                        {
                            holder.access_row.setVisibility(View.GONE);
                            holder.progress_bar.setVisibility(View.GONE);
                            holder.permission_list.setVisibility(View.GONE);
                        }
                    }else
                    {
                        holder.access_row.setVisibility(View.GONE);
                        holder.progress_bar.setVisibility(View.GONE);
                        holder.permission_list.setVisibility(View.GONE);
                    }



                }

                @Override
                public void onFailure(Call<ResponseKeyValueDAO> call, Throwable t) {
                    holder.access_row.setVisibility(View.GONE);
                    holder.progress_bar.setVisibility(View.GONE);
                    holder.permission_list.setVisibility(View.GONE);
                }
            });
        }catch (Exception ex)
        {
            holder.access_row.setVisibility(View.GONE);
            holder.progress_bar.setVisibility(View.GONE);
            holder.permission_list.setVisibility(View.GONE);
        }
    }


    /**
     * Called with the chosen user; the "first last" text it writes satisfies the empty-name check
     * in AddNewUserToProject.
     */
    public void UserSelected(SelectUsersResultDAO user)
    {
        selectedUser = user;
        holder.userName.setText(selectedUser.getUserFirstName() + " " + selectedUser.getUserLastName());



    }
    /**
     * Shows the full-page loader while fetching roles; on a non-empty result it stores them and
     * fills the dropdown with their names in the same order.
     */
    public void GetProjectRoleUsers()
    {
        StartLoader();
        try{
            ProjectAPI mService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            mService.GetRoleList().enqueue(new Callback<ResponseKeyValueDAO>() {
                @Override
                public void onResponse(Call<ResponseKeyValueDAO> call, Response<ResponseKeyValueDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if ( response.body() != null
                                && response.body().getResult() != null
                                && response.body().getResult().size() > 0) {
                            roles = response.body().getResult();
                            List<String> tem_roles = new ArrayList<>();
                            for (KeyValueDAO tem :
                                    response.body().getResult()) {
                                tem_roles.add(tem.getName());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, tem_roles);
                            holder.role.setAdapter(adapter);
                        }

                    }


                }

                // On failure the loader is hidden and the dropdown keeps whatever it had, possibly
                // nothing.
                @Override
                public void onFailure(Call<ResponseKeyValueDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex)
        {  StopLoader(); }
    }

    /**
     * Full-page LinearLayout loader, separate from the inline spinner used for permissions.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Checks run in order (name, selected user in add mode, role). The first failure sets an error
     * on its label and returns without sending. A passing field clears its earlier error.
     */
    private void AddNewUserToProject() {
        ProjectSharedUserPostDAO post = new ProjectSharedUserPostDAO();
        // Edit mode keeps the record's user id and share id so the server updates that share
        // rather than creating one.
        if(edit != null)
        {
            post.setUserId(edit.getUserId());
            post.setProjectShareId(edit.getProjectShareId());
        }


        // The project is dereferenced before validation, so it must have come in the arguments.
        post.setProjectId(mProject.getProjectId());

        if(holder.userName.getText().toString().length() == 0)
        {
            holder.userNameLabel.setErrorEnabled(true);
            holder.userNameLabel.setError("Please select Team member");
            return;
        }
        holder.userNameLabel.setErrorEnabled(false);
        // In add mode, name text alone is not enough: a user must have come through UserSelected.
        if(edit != null)
        {
            post.setUserId(edit.getUserId());
        }else {
            if (selectedUser == null) {
                holder.userNameLabel.setErrorEnabled(true);
                holder.userNameLabel.setError("Please select Team member");
                return;
            }
            post.setUserId(selectedUser.getUserId());
        }
        // Non-empty text fills both description fields; empty text sets only desc to an empty
        // string.
        if(holder.description_input.getText().toString().length() > 0)
        {
            post.setDesc(holder.description_input.getText().toString());
            post.setDescribe(holder.description_input.getText().toString());
        }else
            post.setDesc("");
        if(holder.role.getText().toString().length() == 0)
        {
            holder.roleLabel.setErrorEnabled(true);
            holder.roleLabel.setError("Please select role");
            return;
        }
        holder.roleLabel.setErrorEnabled(false);

        // The role text is sent as shown, even if it matches none of the loaded role names.
        post.setUserRole(holder.role.getText().toString());
        // Appends "Z" to the current date-time string, marking it as UTC.
        post.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");

        List<Integer> selected_ids = new ArrayList<>();
        List<ProjectPermissionDAO> selected_permissions = new ArrayList<>();


        // Checked permissions become two parallel lists: bare ids, and id/title objects. With no
        // adapter loaded, both are sent empty.
        if(keyvalueListShownAdapter != null && keyvalueListShownAdapter.getAllICheckedtemList().size() > 0) {
            List<KeyValueDAO> mSelectedIds = keyvalueListShownAdapter.getAllICheckedtemList();
            if(mSelectedIds != null && mSelectedIds.size() >0)
            {
                for (KeyValueDAO temId:
                        mSelectedIds) {
                    selected_ids.add(temId.getId());
                    ProjectPermissionDAO pper = new ProjectPermissionDAO();
                    pper.setPermissionId(temId.getId());
                    pper.setPermissionTitle(temId.getName());
                    selected_permissions.add(pper);

                }
            }
        }
        post.setPermissions(selected_permissions);
        post.setPermissionList(selected_ids);
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());

        // A positive id goes straight to the server. Otherwise, for example a selected user whose
        // id is 0, AddUserWhileCreatingOrg first obtains an id such as 42 and then calls
        // PostSubmitToServer with it.
        if(post.getUserId() > 0)
            PostSubmitToServer(post);
        else
            AddUserWhileCreatingOrg(post);
    }


    /**
     * Looks up and configures the layout's views; it also sets the fragment's imm field, so the
     * fragment must be attached to an activity when this runs.
     */
    class ViewHolder {

        TextInputLayout userNameLabel,roleLabel;
        TextView access_row;
        ProgressBar progress_bar;
        InstantAutoComplete role,userName ;
        Button ok_btn,cancel_btn;
        EditText description_input;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack,ibToolbarRight;
        RecyclerView permission_list;
        public ViewHolder(View itemView) {
            imm = (InputMethodManager)getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);


            access_row = (TextView) itemView.findViewById(R.id.access_row);
            // The permission label and spinner start hidden until a permission fetch shows them.
            access_row.setVisibility(View.GONE);

            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            progress_bar.setVisibility(View.GONE);

            description_input =  (EditText) itemView.findViewById(R.id.description_input);

            userNameLabel = (TextInputLayout) itemView.findViewById(R.id.userNameLabel);
            roleLabel = (TextInputLayout) itemView.findViewById(R.id.roleLabel);

            userName =  (InstantAutoComplete ) itemView.findViewById(R.id.userName);
            // In add mode a tap opens UserSelectionActivity with the project under request code
            // 10; in edit mode the tap is ignored.
            userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(edit  !=null)
                        return;
                    Intent action_get_user = new Intent(getActivity(), UserSelectionActivity.class);
                    Bundle bun = new Bundle();
                    bun.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                    action_get_user.putExtras(bun);
                    startActivityForResult(action_get_user,10);
                }
            });
            role =  (InstantAutoComplete ) itemView.findViewById(R.id.role);
            // Opens the dropdown on tap so a role can be picked without typing.
            role.setOnClickListener(view -> {
                role.showDropDown();
            });



            ok_btn =  (Button) itemView.findViewById(R.id.ok_btn);
            cancel_btn = (Button)itemView.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Finishes only while attached, since getActivity would otherwise be null.
                    if(isAdded())
                        getActivity().finish();
                }
            });


            progressbar = (LinearLayout)itemView.findViewById(R.id.progressbar);

            toolbar = (Toolbar)itemView.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton)itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton)itemView.findViewById(R.id.ibToolbarRight);



            permission_list = (RecyclerView) itemView.findViewById(R.id.permission_list);
            // Fixed size lets the RecyclerView skip re-measuring itself when items change.
            permission_list.setHasFixedSize(true);
            permission_list.setItemAnimator(new DefaultItemAnimator());
          

        }

    }

    /**
     * Compares trimmed, lower-cased names, so " custom user " matches "Custom User". The first
     * match in list order wins; returns null when roles are not loaded or nothing matches.
     */
    private KeyValueDAO GetRoleObject(String roleTitle)
    {
        if(roles != null && roles.size()>0)
        {
            for (KeyValueDAO role:
                    roles) {
                if(roleTitle.toLowerCase().trim().equals(role.getName().toLowerCase().trim()))
                    return role;
            }

        }
        return null;
    }
    /**
     * Sends the post to the edit endpoint in edit mode and to the add endpoint otherwise.
     */
    public void PostSubmitToServer(ProjectSharedUserPostDAO post)
    {
        StartLoader();
        try {
            ProjectAPI mService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseUserAccessDetailDAO> call = null;
            if (edit != null)
                call = mService.EditSharedUserToAProject(post);
            else
                call = mService.AddSharedUserToAProject(post);
            mService.AddSharedUserToAProject(post);
            call.enqueue(new Callback<ResponseUserAccessDetailDAO>() {
                @Override
                public void onResponse(Call<ResponseUserAccessDetailDAO> call, Response<ResponseUserAccessDetailDAO> response) {
                    StopLoader();


                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // SUCCESS notifies EventBus subscribers with the post and a reload flag,
                        // then closes the screen. UNSUCCESS shows the server message or a
                        // fallback. Any other code, or an HTTP error, only hides the loader.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {

                            EventMessage event = new EventMessage();
                            event.setReloadProjectUserList(true);
                            event.setUdpated_user(post);
                            EventBus.getDefault().post(event);
                            if (getActivity() != null)
                                getActivity().finish();
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            if (response.body().getMessage() != null)
                                ProjectsShared.getInstance().messageBox(response.body().getMessage(), bContext);
                            else
                                ProjectsShared.getInstance().messageBox("Please try again.", bContext);
                        }

                    }

                }

                @Override
                public void onFailure(Call<ResponseUserAccessDetailDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception ex)
        {StopLoader();}
    }
    /**
     * True only while ChangeRol rewrites the role text, so the TextWatcher skips its permission
     * reload.
     */
    boolean isChanged = false;
    /**
     * Called by the permission adapter on any tick; the item and string are not used, and every
     * change marks the role as custom.
     */
    @Override
    public void mSelected(KeyValueDAO mselected,String open_str) {
        ChangeRol();
    }

    /**
     * Turns a role such as "Viewer" into "Custom User" once the user edits its permissions,
     * keeping the ticks. It does nothing when the role text is empty or already "Custom User", or
     * when no role of that name was loaded. setText fires the watcher synchronously, so the flag
     * is reset right after.
     */
    private void ChangeRol()
    {
        if(holder.role.getText().toString().length() > 0 && !holder.role.getText().toString().equals("Custom User")) {
            isChanged = true;
            KeyValueDAO selectedRole = GetRoleObject("Custom User");
            if(selectedRole != null)
                holder.role.setText(selectedRole.getName());
            isChanged = false;
        }
    }
    /**
     * Fills the form from the edit record, locks the name field and loads permissions by the
     * record's role id, so ticks show even before role names load.
     */
    private void UpdateViewAccordingly() {
        if(edit == null)
            return ;
        holder.userName.setEnabled(false);
        holder.userName.setText(edit.getUserFirstName() + " " + edit.getUserLastName());
        if(edit.getDescriptionOfRole() != null)
            holder.description_input.setText(edit.getDescriptionOfRole());
        holder.role.setText(edit.getRole());

        GetProjectUesrPermissionsListShow(edit.getRoleId());
        holder.ok_btn.setText(bContext.getString(R.string.save_));

    }

    /**
     * Dismisses and clears the alert dialog reference so a new dialog can be assigned.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }

        }
    };
    /**
     * Same as alert_ok: dismisses the dialog and clears the reference.
     */
    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }

        }
    };
    /**
     * Registers selectedUser from its own fields, with empty country, instance id and email, to
     * obtain a server user id. A positive result is stored in the post, which is then sent through
     * PostSubmitToServer. An empty body, a zero result, an HTTP error, a failure or an exception
     * each show a generic message and finish the activity.
     */
    public void AddUserWhileCreatingOrg(ProjectSharedUserPostDAO post)
    {
        StartLoader();
        WhileCreatingPostDAO withPost = new WhileCreatingPostDAO();
        withPost.setOrganizationid(selectedUser.getUserOrganizationOrganizationId());
        withPost.setIdenediGroupId(selectedUser.getIdenediGroupId());
        withPost.setIdenedi(selectedUser.getIdenedi());
        withPost.setFirstName(selectedUser.getUserFirstName());
        withPost.setLastName(selectedUser.getUserLastName());
        withPost.setProfileImageUrl(selectedUser.getUserProfilePictureIdenediUrl());
        withPost.setCountryISOCode("");
        withPost.setInstanceId("");
        withPost.setEmail("");
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mService =retrofit.create(ProjectAPI.class);
            mService.AddUserWhileCreatingOrgForUserForm(withPost).enqueue(new Callback<CallResponseDAO>() {
                @Override
                public void onResponse(Call<CallResponseDAO> call, Response<CallResponseDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        if(response.body() != null) {
                            CallResponseDAO tem = response.body();
                            // Only a positive id is usable; zero or negative means the
                            // registration did not yield a user.
                            if(tem.getResult() > 0) {
                                post.setUserId(tem.getResult());
                                PostSubmitToServer(post);
                            }else{
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                getActivity().finish();
                            }
                        }else{
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            getActivity().finish();
                        }

                    }else{
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(Call<CallResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    getActivity().finish();
                }
            });
        }catch (Exception ex) {
            StopLoader();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
            getActivity().finish();
        }
    }

}
