/*
 * Loads and shows the signatures recorded for one entity. onCreate takes the SignaturesInputDAO
 * (entity id, module, page size) from the arguments. onCreateView binds the ViewHolder and starts
 * GetAllSignatures, which posts a request through ProjectAPI and passes the filtered result to
 * ShowSignatures. The loader methods and ShowSignatures all write to the ViewHolder, so
 * GetAllSignatures does nothing until onCreateView has built it.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.ResponseAllSignaturesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signatures given on a project, requirement or sprint (SignaturesInputDAO names the entity and
 * module): who signed and when, the count, or the empty card. GetAllSignatures reloads it after a
 * sign or revoke.
 */
public class SignatureFragment extends Fragment {

    Activity bContext;
    View v_globale = null;
    ViewHolder holder;
    SignaturesInputDAO entity;
    ProjectsDAO mProject;

    public SignatureFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (SignaturesInputDAO) getArguments().getSerializable(SignaturesInputDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        v_globale = inflater.inflate(R.layout.fragment_project_signatures, container, false);
        holder = new ViewHolder(v_globale);
        GetAllSignatures();
        return v_globale;
    }

    public void GetAllSignatures() {
        // Without an entity there is nothing to query, and without a holder there is no view to
        // show the loader or the results in.
        if (entity == null || holder == null)
            return;
        ProjectsPostDAO post = new ProjectsPostDAO();
        // The request reuses ProjectsPostDAO and puts the entity id in its project id field,
        // whatever the module is.
        post.setProjectId(entity.getEntityId());
        post.setModule(entity.getModule());
        // The loader is shown before the call. Every outcome below hides it again, including an
        // exception while building the request.
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            apiService.GetAllModuleSignatures(post).enqueue(new Callback<ResponseAllSignaturesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllSignaturesDAO> call, Response<ResponseAllSignaturesDAO> response) {
                    StopLoader();
                    List<ProjectSignPostDAO> signed = new ArrayList<>();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        for (ProjectSignPostDAO sign : response.body().getResult()) {
                            // Keeps only entries that are marked signed and whose entity id
                            // matches this entity. Unsigned entries and entries for other entities
                            // are dropped.
                            if (sign.isSigned() && sign.getEntityId() == entity.getEntityId())
                                signed.add(sign);
                        }
                    }
                    // An unsuccessful response, or a missing body or result, reaches
                    // ShowSignatures as an empty list, which shows the empty card.
                    ShowSignatures(signed);
                }

                @Override
                public void onFailure(Call<ResponseAllSignaturesDAO> call, Throwable t) {
                    StopLoader();
                    ShowSignatures(new ArrayList<>());
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    private void ShowSignatures(List<ProjectSignPostDAO> signed) {
        // A response can arrive after the fragment is detached; the views are then left untouched.
        if (!isAdded())
            return;
        holder.signatures_list.removeAllViews();
        // A positive page size caps the number of rows shown; zero or less shows all of them. With
        // page size 3 and 5 signatures, 3 rows appear while the count still reads (5).
        int shown = entity.getPageSize() > 0 ? Math.min(entity.getPageSize(), signed.size()) : signed.size();
        for (int i = 0; i < shown; i++) {
            TextView row = new TextView(bContext);
            String date = signed.get(i).getCurrentDate();
            // A date of at least ten characters is cut to its first ten and follows the name after
            // two spaces. A null or shorter date is left off, so only the name shows.
            row.setText(signed.get(i).getUserName() + (date != null && date.length() >= 10 ? "  " + date.substring(0, 10) : ""));
            holder.signatures_list.addView(row);
        }
        holder.signature_count.setText(" (" + signed.size() + ") ");
        holder.no_record.setVisibility(signed.isEmpty() ? View.VISIBLE : View.GONE);
        holder.signatures_list.setVisibility(signed.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    class ViewHolder {
        LinearLayout progressbar;
        LinearLayout signatures_list;
        TextView no_record;
        TextView signature_count;

        ViewHolder(View v) {
            progressbar = v.findViewById(R.id.progressbar);
            signatures_list = v.findViewById(R.id.signatures_list);
            no_record = v.findViewById(R.id.no_record);
            signature_count = v.findViewById(R.id.signature_count);
        }
    }
}
