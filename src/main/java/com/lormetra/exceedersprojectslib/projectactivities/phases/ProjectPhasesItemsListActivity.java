/*
 * Opens one section of a project phase. The project, phase and section arrive as serializable
 * extras, and the section id picks both the toolbar title and the fragment that fills the
 * request_fragment container. For the forms section, when the user has ESP forms configured, no
 * fragment is added; instead TriggerESPComponentForForms builds an EventProjectESPDAO request,
 * posts it to the application-wide handler and shows a progress bar meanwhile. The request carries
 * this activity's main-thread handler, and a "stop_loaders" message sent to that handler hides the
 * progress bar and closes the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseChecklistFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseCommunicationMultipleFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseDocumentsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseFormlistFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseGuidelinesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseMatrixMultipleFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseRequirementsFragment;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;

import java.util.ArrayList;
import java.util.List;

public class ProjectPhasesItemsListActivity extends LocalizationActivity {

    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    Activity bContext;
    ViewHolder holder;
    Handler mHandler;

    protected void onCreate(Bundle savedInstanceState) {
        // getWindow() already exists before super.onCreate, so the transparent status bar is
        // configured before any content is attached.
        changeStatusBarColor(true);
        // The style is applied before setContentView so the layout inflated below resolves
        // attributes from it; a ThemeId of zero or below keeps the manifest theme.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_phase_sections_items);

        // Must run after setContentView, since the holder looks up the toolbar and progress views,
        // and before the switch below, which reads the bContext the holder sets.
        holder = new ViewHolder(this);

        Bundle args = getIntent().getExtras();

        // Without extras, all three models stay null.
        if(args!=null){
            mProject = (ProjectsDAO) args.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) args.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) args.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
        }

        /**
         * Receives messages back from the ESP module; "stop_loaders" hides the loader and closes this screen
         */
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Casting message.obj to String throws for any other payload type; the empty catch
                // swallows that, so such messages are ignored just like null ones.
                try{
                    String message_type = (String) message.obj;

                    if(message_type != null){
                        if(message_type.equals("stop_loaders")){
                            holder.progress_bar.setVisibility(View.GONE);
                            // Also closes the screen, since on the ESP path no fragment was added
                            // behind the progress bar.
                            finish();
                        }
                    }
                }catch (Exception ex){}
            }
        };

        // Section ids 1 to 8 each map to one title and fragment; any other id adds no fragment and
        // leaves the toolbar title as the layout set it. The full extras bundle is forwarded to
        // every fragment, so each one can read the same project, phase and section keys.
        switch (mSection.getPhaseSectionId()){
            case 1:
                /**
                 * Requirements
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.requirements));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseRequirementsFragment(), args, this, R.id.request_fragment);
                break;
            case 2:
                /**
                 * Communication Plan
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.communication_plan));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseCommunicationMultipleFragment(), args, this, R.id.request_fragment);
                break;
            case 3:
                /**
                 * Responsibility Matrix
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.responsibility_matrix));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseMatrixMultipleFragment(), args, this, R.id.request_fragment);
                break;
            case 4:
                /**
                 * Questions and Answer
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.q_n_a));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseQAFragment(), args, this, R.id.request_fragment);
                break;
            case 5:
                /**
                 * Forms
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.forms));
                // When ESP forms are configured, the forms list fragment is skipped, and the
                // progress bar stays up until TriggerESPComponentForForms either hands off the
                // request or hides it again.
                if(ProjectApplication.getInstance().getProjectUser().isESPFormConfigured()){
                    /**
                     * Open ESP Bundle
                     */
                    holder.progress_bar.setVisibility(View.VISIBLE);
                    TriggerESPComponentForForms();
                }else{
                    ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseFormlistFragment(), args, this, R.id.request_fragment);
                }
                break;
            case 6:
                /**
                 * Documents
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.documents));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseDocumentsFragment(), args, this, R.id.request_fragment);
                break;
            case 7:
                /**
                 * Checklist
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.checklist));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseChecklistFragment(), args, this, R.id.request_fragment);
                break;
            case 8:
                /**
                 * Notes
                 */
                holder.tvToolbarTitle.setText(bContext.getString(R.string.notes));
                ProjectsShared.getInstance().AddFragmentWithBundle(new AllPhaseGuidelinesFragment(), args, this, R.id.request_fragment);
                break;
        }
    }

    /**
     * Builds the ESP forms request and posts it to the application handler, with three possible
     * outcomes. If the ESP setting equals exactly "true" and the project, ESPsettings and the
     * application handler are all present, the message is sent and the progress bar stays visible.
     * If the setting is missing or holds any other text, such as "TRUE" or "false", a dialog is
     * shown. If the setting is "true" but a required object is null, nothing is sent and no dialog
     * appears. In both unsent cases the progress bar is hidden at the end.
     */
    public void TriggerESPComponentForForms() {
        boolean sent = false;
        if(ProjectApplication.getInstance().getEspSettings()!=null &&
                ProjectApplication.getInstance().getEspSettings().getSettingValue()!=null &&
                ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")){
           if(mProject!=null && ProjectConstants.ESPsettings!=null){
               EventProjectESPDAO mDefination = new EventProjectESPDAO();
               mDefination.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
               mDefination.setThemeId(ProjectConstants.ThemeId);
               mDefination.setDefinationType("forms");
               mDefination.setESPContext("ENG-PRO");

               ArrayList<Integer> DefinationIds = new ArrayList<>();
               // Form ids are copied only when the list is non-empty; otherwise the request
               // carries an empty list rather than null.
               if(ProjectConstants.ESPsettings.getFormsId()!=null && ProjectConstants.ESPsettings.getFormsId().size()>0){
                   DefinationIds.addAll(ProjectConstants.ESPsettings.getFormsId());
               }
               mDefination.setDefinationIds(DefinationIds);

               // A single field pairs the key "projects" with the project id as text; for example,
               // project id 42 is sent as "42".
               List<ESPKeyValueDAO> fields = new ArrayList<>();
               ESPKeyValueDAO pair = new ESPKeyValueDAO();
               pair.setKey("projects");
               pair.setValue(mProject.getProjectId()+"");
               fields.add(pair);
               mDefination.setFields(fields);

               // isLIVE decides which of the two base URLs goes into the request.
               if(ProjectConstants.isLIVE){
                   mDefination.setBaseUrl("https://authapi.example");
               }else{
                   mDefination.setBaseUrl("https://provider-staging.example");
               }

               /**
                * SET TOKENS
                 */
               mDefination.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
               // Both tokens are taken from the current project user at the moment of sending.
               mDefination.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());

               /**
                * Set Organization Id and Esp Catalog URL
                 */
               if(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId()>0){
                   // Positive organization ids pass through, while zero or negative ones are sent
                   // as 0, so -1 becomes 0.
                   mDefination.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
               }else{
                   mDefination.setOrgId(0);
               }

               // A null or empty ESP URL is sent as an empty string, so this field is never null
               // in the request.
               if(ProjectApplication.getInstance().getProjectUser().getEspUrl()!=null &&
                       ProjectApplication.getInstance().getProjectUser().getEspUrl().length()>0) {
                   mDefination.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
               }else{
                   mDefination.setEspurl("");
               }

               // Attaching this activity's handler gives the receiver a way to post "stop_loaders"
               // back to handleMessage above.
               mDefination.setmHandler(mHandler);

               // The application-wide handler may be null; in that case the request is dropped and
               // sent stays false.
               Handler mMainHandler = ProjectApplication.getInstance().getmHandler();

               if(mMainHandler!=null){
                   Message message = new Message();
                   message.obj = mDefination;
                   mMainHandler.sendMessage(message);
                   // Marks the hand-off so the progress bar is left visible for the "stop_loaders"
                   // reply to dismiss.
                   sent = true;
               }
           }
        }else{
            // Shown when the ESP setting is absent or not exactly "true"; the progress bar is then
            // hidden below, since nothing was sent.
            ProjectsShared.getInstance().DialogForAllInOne("ESP", 
                    "ESP module is not integrated yet", 
                    bContext.getString(R.string.ok), "", 
                    false, "", bContext);
        }
        // Hides the loader whenever no request went out; the null checks cover a call made before
        // the holder or its views exist.
        if(!sent && holder != null && holder.progress_bar != null){
            holder.progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the toolbar and progress views in the inflated layout, so it must be built after
     * setContentView; it also records the activity in bContext, which the rest of the class reads.
     */
    private class ViewHolder{
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ProgressBar progress_bar;

        ViewHolder(Activity bContext) {
            ProjectPhasesItemsListActivity.this.bContext = bContext;

            progress_bar = findViewById(R.id.progress_bar);

            toolbar = findViewById(R.id.toolbar);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);

            // For the "ar" language code, the back arrow is rotated 180 degrees so it points the
            // other way.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                ibToolbarBack.setRotation(180);
            }

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar back button closes the screen directly rather than going through
                    // onBackPressed.
                    ProjectPhasesItemsListActivity.this.finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        }
    }

    public void SetTheme(int theme) {
        Resources.Theme Stheme = getTheme();
        // force=true lets the style's values override attributes the theme already holds.
        Stheme.applyStyle(theme, true);
    }

    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    /**
     * showDarkText lays content out behind the status bar and, from API 23, requests dark status
     * bar icons; below API 21 the method changes nothing.
     */
    protected void changeStatusBarColor(boolean showDarkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (showDarkText) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
            }
            // Required for setStatusBarColor to take effect; the transparent color lets the
            // content laid out behind the bar show through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
