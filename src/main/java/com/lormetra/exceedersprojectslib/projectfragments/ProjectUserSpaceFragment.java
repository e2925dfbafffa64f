/*
 * Shows the signed-in user's profile screen: key, name, role, organization name, photo or coloured
 * initials, with actions to switch organization, switch language and sign out. The user arrives
 * through newInstance's arguments and is read back in onCreate; onCreateView then applies the
 * stored theme, binds views through ViewHolder and fills them. The organization and language
 * dialogs report back through one main-thread Handler. A chosen organization is re-authenticated
 * over Retrofit and the screen is refreshed. A chosen language is saved to preferences and the
 * server, then the home activity is restarted. Sign-out and re-authenticated users are forwarded
 * to an application-wide handler.
 */
package com.lormetra.exceedersprojectslib.projectfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.bumptech.glide.Glide;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.orgs.ChangeOrganizationWindow;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ChangeLanguageBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.keyvalues.KeyValueMultipleSelectionAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.LanguageDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues.KeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectOrganizationsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectUserSpaceFragment extends Fragment implements KeyValueMultipleSelectionAdapter.ActionComments {
  
  private static final String ARG_PARAM1 = "type";
  
  /**
   * Built in onCreateView and handed to both the organization window and the language sheet; a
   * message's obj is either a ProjectUserDAO (chosen organization) or a String (chosen language
   * label).
   */
  Handler mHandler;
  /**
   * Host activity captured in onCreateView and used for strings, preferences, Retrofit, Glide and
   * starting activities; it stays null until onCreateView runs.
   */
  Activity bContext;
  View v_globale = null;
  /**
   * User shown on screen; GetUserDetails2 overwrites its tokens, ids, role and language in place
   * after switching organization.
   */
  ProjectUserDAO mUser;
  
  ViewHolder holder;
  
  /**
   * Puts the user in the arguments bundle under ProjectUserDAO.BUNDLE_KEY, which is the only way
   * onCreate receives it.
   */
  public static ProjectUserSpaceFragment newInstance(ProjectUserDAO mUser) {
    
    ProjectUserSpaceFragment fragment = new ProjectUserSpaceFragment();
    Bundle args = new Bundle();
    args.putSerializable(ProjectUserDAO.BUNDLE_KEY, mUser);
    fragment.setArguments(args);
    return fragment;
  }
  
  InputMethodManager imm = null;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  
    if (getArguments() != null) {
      // Without arguments mUser stays null, and UpdateViewAccordingly then leaves every view
      // unfilled.
      mUser = (ProjectUserDAO) getArguments().getSerializable(ProjectUserDAO.BUNDLE_KEY);
    }
  }
  
  
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
    // The activity is captured before SetTheme because SetTheme does nothing while bContext is
    // null.
    try {
      if (getActivity() != null) {
        bContext = getActivity();
      }
    } catch (Exception ignored) {
    }
    
  
  
    // A stored theme is reapplied before inflating so the inflated views take their style
    // attributes from it; a ThemeId of zero or less leaves the activity theme unchanged.
    if(ProjectConstants.ThemeId>0)
      SetTheme(ProjectConstants.ThemeId);
    v_globale = inflater.inflate(R.layout.fragment_user_space, container, false);
    // The holder must exist before UpdateViewAccordingly fills it. The click listeners read the
    // mHandler field only when tapped, so assigning it a few lines later still works.
    holder = new ViewHolder(v_globale);
  
    SetUpToolbar();
    UpdateViewAccordingly();
  
  
    // Receives either a selected organization (ProjectUserDAO) or a selected language label (String)
    mHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
          // A String obj makes this cast throw, and the catch skips to the language branch; a
          // ProjectUserDAO obj makes the later String cast throw instead, so exactly one branch
          // acts per message.
          ProjectUserDAO mDetailUser=(ProjectUserDAO) msg.obj;
          if(mDetailUser!=null){
            // Choosing the organization the user is already in only shows a message and makes no
            // network call.
            if (mDetailUser.getOrganizationId() == mUser.getOrganizationId()){
  
    
              ProjectsShared.getInstance().messageBox(bContext.getString(R.string.already_login_same_organization),bContext);
            }else{
    
                GetUserDetails2(mDetailUser);
            }
  
  
          }
        } catch (Exception ex) {
        
        }
        
        try {
        
          String data=(String) msg.obj;
          if(data!=null && !data.isEmpty()){
            // Only the exact label "English (en)" selects "en"; any other non-empty label selects
            // "ar".
            if (data.equals("English (en)")) {
              LanguageSetting.setLanguage(bContext,new java.util.Locale("en"));
              ProjectApplication.getInstance().getProjectUser().setLangugeCode("en");
            }else{
              LanguageSetting.setLanguage(bContext,new java.util.Locale("ar"));
              ProjectApplication.getInstance().getProjectUser().setLangugeCode("ar");
            }
          
          
  
            // Any stored IDENEDI_USER entry is cleared before the user JSON, now carrying the new
            // language code, is written back under the same key.
            if(ProjectsShared.getInstance().ReadPref("user","IDENEDI_USER",bContext)!=null){
              ProjectsShared.getInstance().WritePref("user", null, "IDENEDI_USER", bContext);
            }
  
            ProjectsShared.getInstance().WritePref("user", ProjectApplication.getInstance().getProjectUser().toJson(), "IDENEDI_USER", bContext);
  
            updateUserLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
  
          
          
          
          }
        
        } catch (Exception ignored) {
        }
      }
    };
    
  
    return v_globale;
  }
  
  /**
   * Shows the loader and posts the language code with the current application user's id. Only a
   * successful response with a non-null result moves on to the home activity; every other path
   * just hides the loader, showing an error message for an unsuccessful response.
   */
  public void updateUserLanguage(String lang) {
    holder.progressbar.setVisibility(View.VISIBLE);
    try {

      Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      LanguageDAO mData = new LanguageDAO();
      mData.setLanguage(lang);
      mData.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
      mRetrofit.create(ProjectAPI.class).updateUserLanguage(mData).enqueue(new Callback<ProjectDetailResultDAO>() {
        @Override
        public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {

          holder.progressbar.setVisibility(View.GONE);
          if (response.isSuccessful()) {
            if (response.body() != null && response.body().getResult() != null) {

              try {


                // The home activity is looked up by class name and started with NEW_TASK and
                // CLEAR_TASK, replacing the whole task with a fresh instance that receives the
                // updated user as an extra. If the class can't be found, only a stack trace is
                // printed.
                Intent home_activity = new Intent(bContext, Class.forName("com.lormetra.engagementprov2.proactivities.HomeActivity"));
                home_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home_activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                home_activity.putExtra(ProjectUserDAO.BUNDLE_KEY, ProjectApplication.getInstance().getProjectUser());
                bContext.startActivity(home_activity);

              } catch (ClassNotFoundException e) {
                e.printStackTrace();
              }

            } else {
              holder.progressbar.setVisibility(View.GONE);
            }
          } else {
            // The server's error body is shown when there is one, otherwise a generic "something
            // went wrong" string.
            if (response != null && response.errorBody() != null) {

              ProjectsShared.getInstance().ErrorMessage(response.errorBody(), bContext);
              holder.progressbar.setVisibility(View.GONE);
            } else {
              ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
              holder.progressbar.setVisibility(View.GONE);
            }
          }

        }

        @Override
        public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
          // A network failure hides the loader and shows nothing to the user.
          holder.progressbar.setVisibility(View.GONE);

        }
      });

    } catch (Exception ex) {

      holder.progressbar.setVisibility(View.GONE);
    }
  }

  /**
   * Applies the style with force=true onto the activity theme and stores its id in
   * ProjectConstants, so the next onCreateView reapplies it. It is ignored before the activity is
   * captured or while the fragment is detached.
   */
  public void SetTheme(int templateId){
    if(bContext!=null && isAdded()){
      getActivity().getTheme().applyStyle(templateId, true);

      ProjectConstants.ThemeId = templateId;
    }
  }

  
  public void StartLoader(){
    holder.progressbar.setVisibility(View.VISIBLE);
  }
  
  
  public void StopLoader(){
    holder.progressbar.setVisibility(View.GONE);
  }
  
  private void SetUpToolbar(){
  
  }
  
  /**
   * Fills every view from mUser and wires the organization and sign-out buttons. GetUserDetails2
   * calls it again, so it rereads mUser each time and replaces the listeners instead of adding
   * more.
   */
  private void UpdateViewAccordingly() {
    
    if(mUser!=null){
  
      holder.userIdenedi.setText(" #"+mUser.getIdenediKey());
      holder.userName.setText(mUser.getFirstName()+" "+mUser.getLastName());
      holder.userRole.setText(mUser.getUserRole());
      holder.org_name.setText(GetName());
      // The change-organization arrow is visible only when the user belongs to more than one
      // organization; the click handler checks the same condition again.
      if(mUser!=null && mUser.getUser_allorganizations()!=null && mUser.getUser_allorganizations().size()>1) {

        holder.change_org.setVisibility(View.VISIBLE);
      }else{
        holder.change_org.setVisibility(View.GONE);
      }
  
      holder.action_change_org.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mUser!=null && mUser.getUser_allorganizations()!=null && mUser.getUser_allorganizations().size()>1) {
     
            // A clone is passed so the window lists all of the user's organizations without
            // mUser's own organizations list being cleared and refilled.
            ProjectUserDAO mCloneUser=ProjectsShared.getInstance().GetCloneUser(mUser);
            mCloneUser.getOrganizations().clear();
            mCloneUser.getOrganizations().addAll(mUser.getUser_allorganizations());
            ChangeOrganizationWindow dialogFragment = ChangeOrganizationWindow.newInstance(mCloneUser);
            dialogFragment.SetHandler(mHandler);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "show");
            // The window can't be dismissed by back or outside touches, so the user has to make a
            // choice there; that choice comes back through mHandler.
            dialogFragment.setCancelable(false);
          }
        }
      });
      
      
      
      holder.action_signnout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
  
  
          // This local variable hides the field: sign-out sends "logout" to the application-wide
          // handler, not this fragment's handler, and does nothing if the application has none.
          Handler mHandler = ProjectApplication.getInstance().getmHandler();
          if (mHandler != null) {
            Message msg = new Message();
            msg.obj = "logout";
  
            mHandler.sendMessage(msg);
          }
  
        }
      });
      
      // A non-empty picture URL shows the photo, loaded 50x50 and centre-cropped with a
      // placeholder; otherwise the initials view is shown and the photo hidden.
      if(mUser.getProfilePicture()!=null && mUser.getProfilePicture().length()>0){
    
    
        holder.user_img.setVisibility(View.VISIBLE);
        holder.name_init.setVisibility(View.GONE);
  
        try {
          Glide.with(bContext).load(mUser.getProfilePicture()).centerCrop().override(50,50).placeholder(R.drawable.profile_bg_user).into(holder.user_img);
  
        }catch (Exception ex ){
      
        }
      }else{
        holder.user_img.setVisibility(View.GONE);
        holder.name_init.setVisibility(View.VISIBLE);
  
        // The colour and the initials both come from the "first last" name string, so the same
        // name always gets the same colour input.
        int color =  Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(mUser.getFirstName()+" "+mUser.getLastName()));
        holder.name_init_bg.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        holder.name_init.setText(ProjectsShared.getInstance().Initials(mUser.getFirstName()+" "+mUser.getLastName()));
      }
      
    }
    
    
  }
  
  
  /**
   * Returns the name of the first organization whose linked group id equals the user's, or "" when
   * there is no user, no list, or no match.
   */
  public String GetName() {
    if (mUser != null) {
      if (mUser.getUser_allorganizations() != null && mUser.getUser_allorganizations().size() > 0) {
        for (ProjectOrganizationsDAO mData : mUser.getUser_allorganizations()) {
          if (mData.getLinkedGroupId().equals(mUser.getLinkedGroupId())) {
            return mData.getName();
          }
        }
      }
    }
    return ("");
  }
  
  
  
  @Subscribe
  public void onEvent(EventMessage event) {
    
    event.isReloadProjectUserList();
  
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // onStart runs on every return to the foreground, so the check prevents a second registration,
    // which EventBus would reject.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
  
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering is paired with onDestroy, so the fragment stays subscribed while it is stopped
    // but still exists.
    EventBus.getDefault().unregister(this);
  }
  
  
  @Override
  public void mSelected(KeyValueDAO data, String type) {
  
  }
  
  /**
   * The loader shown here is hidden again on a response, a failure, or an exception thrown while
   * building the call.
   */
  public void GetProjectAccessUsers(String client_id){
    StartLoader();
    try {
   
      Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      AttachmentsPostDAO data = new AttachmentsPostDAO();
     
      mRetrofit.create(ProjectAPI.class).GetUsersSharedWithProject(data).enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
        @Override
        public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
  
          StopLoader();
          response.isSuccessful();
  
        }
    
        @Override
        public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
      
          StopLoader();
        
        }
      });
  
    } catch (Exception ex) {
  
      StopLoader();
    }
  
  
  }
  
  /**
   * Re-authenticates the chosen organization's user and merges the returned session fields into
   * mUser. On success it forwards mUser to the application handler and redraws the screen; a
   * missing result or a failure shows a message.
   */
  public void GetUserDetails2(ProjectUserDAO muser) {
    holder.progressbar.setVisibility(View.VISIBLE);
    try {

      // The base URL comes from the current mUser's project info, while muser, the chosen user, is
      // sent as the request body.
      Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext,mUser.getProjectInfo().getProject_base_url());
      mRetrofit.create(ProjectAPI.class).Authenticatev3(muser).enqueue(new Callback<ProjectIdenediLoginResponseDAO>() {
        @Override
        public void onResponse(Call<ProjectIdenediLoginResponseDAO> call, Response<ProjectIdenediLoginResponseDAO> response) {

          holder.progressbar.setVisibility(View.GONE);
          if (response != null && response.body() != null && response.body().getResult() != null) {
     
            mUser.setAccess_token(response.body().getResult().getAccess_token());
            mUser.setIdenediKey(response.body().getResult().getIdenediKey());
            mUser.setIdenedi_AccessToken(response.body().getResult().getIdenedi_AccessToken());
            mUser.setLinkedGroupId(response.body().getResult().getLinkedGroupId());
            mUser.setOrganizationId(response.body().getResult().getOrganizationId());
            mUser.setUserId(response.body().getResult().getUserId());
            mUser.setRefresh_token(response.body().getResult().getRefresh_token());
            mUser.setUserRole(response.body().getResult().getUserRole());
            mUser.setUserIsAdmin(response.body().getResult().isUserIsAdmin());
            // Language precedence is the returned language code, then the preferred language, then
            // "en". For example, an empty code with preferred "ar" sets the locale and mUser to
            // "ar".
            if (response.body().getResult().getLangugeCode() != null && !response.body().getResult().getLangugeCode().isEmpty()) {
              LanguageSetting.setLanguage(bContext, new java.util.Locale(response.body().getResult().getLangugeCode()));
              mUser.setLangugeCode(response.body().getResult().getLangugeCode());
            } else if (response.body().getResult().getPreferredLanguage() != null && !response.body().getResult().getPreferredLanguage().isEmpty()) {
              LanguageSetting.setLanguage(bContext, new java.util.Locale(response.body().getResult().getPreferredLanguage()));
              mUser.setLangugeCode(response.body().getResult().getPreferredLanguage());
            } else {
              LanguageSetting.setLanguage(bContext, new java.util.Locale("en"));
              mUser.setLangugeCode("en");
            }

     
     
            // The updated mUser goes to the application-wide handler, if one exists, before the
            // screen is redrawn.
            Handler mHandler = ProjectApplication.getInstance().getmHandler();
            if(mHandler !=null){
              Message msg=new Message();
              msg.obj=mUser;
              mHandler.sendMessage(msg);
            }
     
            // Redrawing recomputes the organization name through GetName using the new linked
            // group id.
            UpdateViewAccordingly();
     
          } else {
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
          }
        }

        @Override
        public void onFailure(Call<ProjectIdenediLoginResponseDAO> call, Throwable t) {

          holder.progressbar.setVisibility(View.GONE);
          if (t != null) {
            ProjectsShared.getInstance().messageBox(String.valueOf(t.getMessage()), bContext);
          }
        }
      });
    } catch (Exception ex) {
      holder.progressbar.setVisibility(View.GONE);

      ProjectsShared.getInstance().messageBox(String.valueOf(ex.getMessage()), bContext);


    }
  }

  
  /**
   * Looks up every view once and sets the fixed toolbar state. Its constructor also sets the outer
   * imm field and the language label.
   */
  class ViewHolder{
    
   
    TextView tvToolbarTitle;
    TextView userIdenedi;
    LinearLayout name_init_bg;
    LinearLayout actionLanguage;
    TextView selectedLanguage;

    TextView  org_name;
    TextView userName;
    TextView userRole;
    LinearLayout action_change_org;
    LinearLayout action_signnout;


    TextView name_init;
    ImageView user_img;
    ImageView change_org;
    LinearLayout progressbar;
    androidx.appcompat.widget.Toolbar toolbar;
    ImageButton ibToolbarBack;
    ImageButton ibToolbarRight;

    
    public ViewHolder(View mView){
      
      imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

      name_init_bg=mView.findViewById(R.id.name_init_bg);
      actionLanguage=mView.findViewById(R.id.actionLanguage);
      action_change_org=mView.findViewById(R.id.action_change_org);
      action_signnout=mView.findViewById(R.id.action_signnout);
      selectedLanguage=mView.findViewById(R.id.selectedLanguage);

      org_name=mView.findViewById(R.id.org_name);
      userName=mView.findViewById(R.id.userName);
      userRole=mView.findViewById(R.id.userRole);

      name_init=mView.findViewById(R.id.name_init);
      user_img=mView.findViewById(R.id.user_img);
      change_org=mView.findViewById(R.id.change_org);


      progressbar=mView.findViewById(R.id.progressbar);
      toolbar = mView.findViewById(R.id.toolbar);
      tvToolbarTitle = mView.findViewById(R.id.tvToolbarTitle);
      userIdenedi = mView.findViewById(R.id.userIdenedi);

      tvToolbarTitle.setText(getString(R.string.profile));
      ibToolbarBack = mView.findViewById(R.id.ibToolbarBack);
      ibToolbarBack.setVisibility(View.INVISIBLE);
      ibToolbarRight = mView.findViewById(R.id.ibToolbarRight);
      ibToolbarRight.setVisibility(View.INVISIBLE);

      // The label defaults to "EN" and becomes "AR" only when the application user's code is
      // exactly "ar"; in that case the change-organization arrow is also rotated 90 degrees.
      String lang = "EN";
      if (ProjectApplication.getInstance().getProjectUser().getLangugeCode() != null && !ProjectApplication.getInstance().getProjectUser().getLangugeCode().isEmpty()) {

        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
          lang = "AR";
          change_org.setRotation(90);
        }

      }
      selectedLanguage.setText(lang);

      // The sheet gets the fragment's handler and the current label as the preselected value; the
      // chosen label comes back as a String message.
      actionLanguage.setOnClickListener(v -> {
  
        ChangeLanguageBottomSheet mChangeLanguageBottomSheet=new ChangeLanguageBottomSheet(bContext);
        mChangeLanguageBottomSheet.SetHandler(mHandler,selectedLanguage.getText().toString());
        mChangeLanguageBottomSheet.show();
  
      });
  
    }
 
  }
  
}
