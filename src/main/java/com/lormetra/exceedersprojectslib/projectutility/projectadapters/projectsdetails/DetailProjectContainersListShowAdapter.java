/*
 * Lists a project's containers, each with a title and a progress bar. Tapping a row marks it
 * loading and redraws the list. It then builds an EventProjectESPDAO request from the row, the
 * project and the current user, and sends it as a Message to the application-wide handler. The
 * adapter's own Handler rides along in that request. DisableLoader clears every row's loading
 * flag, and the items' loading flag is the state that ties the click to the spinner.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DetailProjectContainersListShowAdapter extends RecyclerView.Adapter<DetailProjectContainersListShowAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    private List<ContainersListShowlResultDAO> mProjects;
    private Activity context;

    InputMethodManager imm = null;


    String searched_text;
    /**
     * Not used by the adapter itself; it is handed on in each request through setmHandler.
     */
    Handler mHandler;
    /**
     * Its id becomes the "projects" field of every request, so it must be set before a row is
     * tapped.
     */
    ProjectsDAO pProject=null;

    public DetailProjectContainersListShowAdapter(List<ContainersListShowlResultDAO> mProjects, Activity context, String searched_text, Handler mHandler,ProjectsDAO pProject) {
        this.mProjects = mProjects;
        this.context = context;
        this.searched_text = searched_text;
        this.mHandler = mHandler;
        this.pProject=pProject;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    @Override
    public DetailProjectContainersListShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail_projects_list_show, parent, false);
        return new DetailProjectContainersListShowAdapter.ViewHolder(inflatedView);
    }


    @Override
    public void onBindViewHolder(final DetailProjectContainersListShowAdapter.ViewHolder holder, final int position) {

        // Any language code other than "ar" shows the plain name. "ar" shows the Arabic name,
        // falling back to the plain name when that is null. Each title gets two leading spaces.
        if (!ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.title.setText("  " + mProjects.get(position).getName());

        } else {
            if (mProjects.get(position).getArName() != null) {
                holder.title.setText("  " + mProjects.get(position).getArName());

            } else {
                holder.title.setText("  " + mProjects.get(position).getName());

            }

        }
        // Follows the item's loading flag, which a tap sets and DisableLoader clears.
        if(mProjects.get(position).isLoading()){
            holder.issues_loader.setVisibility(View.VISIBLE);
        }else{
            holder.issues_loader.setVisibility(View.GONE);

        }

        holder.row_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set and the list redrawn before the request goes out, so the spinner
                // shows while the reply is pending.
                mProjects.get(position).setLoading(true);
                RefreshList();
                Clicked(mProjects.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void RefreshList() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, open_title, close_title, open_count, close_count;
        CardView row_card;
        ProgressBar issues_loader;

        public ViewHolder(View itemView) {

            super(itemView);
            title = itemView.findViewById(R.id.title);
            open_title = itemView.findViewById(R.id.open_title);
            close_title = itemView.findViewById(R.id.close_title);
            open_count = itemView.findViewById(R.id.open_count);
            close_count = itemView.findViewById(R.id.close_count);
            row_card = itemView.findViewById(R.id.row_card);
            issues_loader = itemView.findViewById(R.id.issues_loader);


        }
    }

    public List<ContainersListShowlResultDAO> getAllItemList() {
        return mProjects;
    }

    /**
     * Copies out the items whose user-checked flag is set. A null or empty list gives null, not an
     * empty list. With three items and one checked, the result holds that one; with none checked,
     * it is empty.
     */
    public List<ContainersListShowlResultDAO> getAllICheckedtemList() {
        if (mProjects != null && mProjects.size() > 0) {
            List<ContainersListShowlResultDAO> mSend = new ArrayList<>();
            for (ContainersListShowlResultDAO item : mProjects) {
                if (item.isUserChecked()) {
                    mSend.add(item);
                }
            }
            return mSend;
        }
        return null;
    }

    public void AddAll(List<ContainersListShowlResultDAO> resultDAOS) {
        if (mProjects != null) {
            mProjects.addAll(resultDAOS);
            RefreshList();
        }

    }


    /**
     * Clears the loading flag of every item, then redraws even when the list is empty.
     */
    public void DisableLoader() {
        if (mProjects != null && mProjects.size() > 0) {
            for (ContainersListShowlResultDAO item :mProjects) {
                item.setLoading(false);
            }

        }

        RefreshList();
    }

    private void Clicked(ContainersListShowlResultDAO mOb) {

        EventProjectESPDAO mLoad = new EventProjectESPDAO();
        mLoad.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
        mLoad.setThemeId(ProjectConstants.ThemeId);
        // Uses the plain name whatever the display language.
        mLoad.setDefinationType(mOb.getName());
        mLoad.setESPContext("ENG-PRO");

        List<Integer> deIds = new ArrayList<>();
        // The extra info is read as a JSON array of integers, so "[4,7]" gives ids 4 and 7. Null,
        // empty or unparsable text leaves deIds empty.
        if (mOb.getSettingExtraInfo() != null && mOb.getSettingExtraInfo().length() > 0) {
            Gson gson = new Gson();
            try {
                List<Integer> mExtra = gson.fromJson(mOb.getSettingExtraInfo(), new TypeToken<List<Integer>>() {
                }.getType());

                deIds.addAll(mExtra);
            } catch (Exception ex) {
                // unparsable extra info leaves the id list empty
            }


        }
        mLoad.setDefinationIds(deIds);

        // Holds a single pair, "projects" with the project id as text; id 42 becomes "42".
        List<ESPKeyValueDAO> mKeys = new ArrayList<>();

        ESPKeyValueDAO mfields = new ESPKeyValueDAO();
        mfields.setKey("projects");
        mfields.setValue("" + pProject.getProjectId());
        mKeys.add(mfields);


        mLoad.setFields(mKeys);


        // Which base URL is sent depends only on ProjectConstants.isLIVE.
        if (ProjectConstants.isLIVE) {
            mLoad.setBaseUrl("https://auth.api.example");
        } else {

            mLoad.setBaseUrl("https://provider-staging.example");
        }


        mLoad.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
        mLoad.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
        // An organization id of zero or less is sent as 0.
        if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0) {
            mLoad.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
        } else {
            mLoad.setOrgId(0);
        }

        // A null or empty ESP URL is sent as "", so this field is never null.
        if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0) {
            mLoad.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
        } else {
            mLoad.setEspurl("");
        }

        mLoad.setmHandler(mHandler);


        // If the application has no handler, the request is dropped. The row's spinner then stays
        // on until DisableLoader runs.
        Handler espHandler = ProjectApplication.getInstance().getmHandler();

        if (espHandler != null) {
            Message message = new Message();
            message.obj = mLoad;
            espHandler.sendMessage(message);
        }

    }


}
