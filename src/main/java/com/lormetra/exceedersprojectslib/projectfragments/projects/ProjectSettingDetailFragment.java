/*
 * Fetches the settings of the project that the argument setting names and shows each as a switch,
 * on when its value is "true" in any case. Switching a row sends that setting with the new value.
 * A rejected or failed update reloads the whole list, so the switches go back to the server's
 * values. Retrofit calls these callbacks on the main thread, so they change views directly.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSettingResultDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settings of one project (the ProjectSettingDAO in the arguments names it), one switch each:
 * a setting is on when its value is "true", and turning it sends the new value back.
 */
public class ProjectSettingDetailFragment extends Fragment {

    Activity bContext;
    /**
     * Only its project id is used: it picks which project to load and is stamped on each updated
     * setting.
     */
    ProjectSettingDAO mSetting;
    LinearLayout progressbar;
    LinearLayout settings_list;
    TextView no_record;

    public ProjectSettingDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSetting = (ProjectSettingDAO) getArguments().getSerializable(ProjectSettingDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_project_settings, container, false);
        progressbar = v.findViewById(R.id.progressbar);
        settings_list = v.findViewById(R.id.settings_list);
        no_record = v.findViewById(R.id.no_record);
        // Settings load each time the view is built; rows are not kept between view recreations.
        GetProjectSettings();
        return v;
    }

    public void GetProjectSettings() {
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            apiService.GetProjectSettings(mSetting.getProjectId()).enqueue(new Callback<ProjectSettingResultDAO>() {
                @Override
                public void onResponse(Call<ProjectSettingResultDAO> call, Response<ProjectSettingResultDAO> response) {
                    progressbar.setVisibility(View.GONE);
                    // Old rows are cleared before rebuilding, so a reload after a failed update
                    // replaces the switches instead of adding a second set.
                    settings_list.removeAllViews();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        for (ProjectSettingDAO setting : response.body().getResult()) {
                            AddSettingRow(setting);
                        }
                    }
                    // The empty state also shows when the response was unsuccessful, because no
                    // rows were added.
                    no_record.setVisibility(settings_list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onFailure(Call<ProjectSettingResultDAO> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    no_record.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            progressbar.setVisibility(View.GONE);
        }
    }

    private void AddSettingRow(ProjectSettingDAO setting) {
        Switch row = new Switch(bContext);
        row.setText(setting.getSettingKey());
        // The stored state is set before the listener is attached, so building rows sends no
        // updates; for example "True" shows on, while "1" or null shows off.
        row.setChecked("true".equalsIgnoreCase(setting.getSettingValue()));
        row.setOnCheckedChangeListener((button, checked) -> {
            // The row's own setting object is changed and sent, so it carries the new value even
            // if the server later rejects it.
            setting.setProjectId(mSetting.getProjectId());
            // A checked switch is sent as "true" and an unchecked one as "false".
            setting.setSettingValue(String.valueOf(checked));
            UpdateProjectSetting(setting);
        });
        settings_list.addView(row);
    }

    private void UpdateProjectSetting(ProjectSettingDAO setting) {
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            apiService.UpdateProjectSettings(setting).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // On success nothing reloads and the switch keeps the state the user set.
                    if (!response.isSuccessful()) {
                        GetProjectSettings();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // the switch goes back to the stored value
                    GetProjectSettings();
                }
            });
        } catch (Exception ignored) {
            // If the call cannot be built, the list reloads, so the switch does not show a change
            // that was never sent.
            GetProjectSettings();
        }
    }
}
