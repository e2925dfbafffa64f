/*
 * Shows a phase's sections as cards with a localized title, an item count, an icon and a progress
 * spinner. Tapping a "section" card opens ProjectPhasesItemsListActivity for a result, passing the
 * project, phase and section in the bundle. Tapping a "container" card turns on its spinner,
 * redraws the list and posts a request object to the application-wide handler. That request
 * carries this adapter's handler so the reply reaches the adapter's creator, and DisableLoader
 * clears every spinner afterward. Titles are matched case-insensitively against fixed English
 * names, so the label override and the icon follow getPhaseSectionTitle even when the Arabic title
 * is shown.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProjectsPhaseDetailAdapter extends RecyclerView.Adapter<ProjectsPhaseDetailAdapter.ViewHolder> {
    private List<PhasesSectionsDAO> mSelection;
    Activity context;
    InputMethodManager imm = null;
    String searched_text;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    /**
     * This adapter never uses the handler directly. It is stored in each container request so the
     * response reaches whoever created the adapter.
     */
    Handler handler;

    public ProjectsPhaseDetailAdapter(List<PhasesSectionsDAO> details, Activity context, String searched_text, ProjectsDAO project, PhasesDAO phase, Handler mHandler) {
        this.mSelection = details;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        this.handler = mHandler;
        this.mProject = project;
        this.mPhase = phase;
    }

    @Override
    public ProjectsPhaseDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_phase_detail_card, parent, false);
        ProjectsPhaseDetailAdapter.ViewHolder viewHolder = new ProjectsPhaseDetailAdapter.ViewHolder(view);
        return viewHolder;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The Arabic title is used only when the language code equals "ar". Objects.equals accepts
        // a null code and falls back to the default title.
        if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
            holder.title.setText(mSelection.get(position).getPhaseSectionTitleAr());
        } else {
            holder.title.setText(mSelection.get(position).getPhaseSectionTitle());
        }
        // A "guidelines" section is relabeled with the notes string, overriding either localized
        // title. getPhaseSectionTitle must be non-null here because toLowerCase is called on it.
        if (mSelection.get(position).getPhaseSectionTitle().toLowerCase().equals("guidelines")) {
            holder.title.setText(context.getResources().getString(R.string.notes));
        }
        // A count of 4 displays as "(4)". Visibility is reset to VISIBLE on every bind because a
        // recycled card may still be INVISIBLE. INVISIBLE keeps the space, so titles stay aligned.
        holder.count.setText("(" + mSelection.get(position).getCountOfItems() + ")");
        holder.count.setVisibility(View.VISIBLE);
        if (mSelection.get(position).getPhaseSectionTitle().toLowerCase().equals("checklists")) {
            holder.count.setVisibility(View.INVISIBLE);
        }
        if (mSelection.get(position).getPhaseSectionTitle().toLowerCase().equals("forms")) {
            holder.count.setVisibility(View.INVISIBLE);
        }
        // The key is lowercased and stripped of "&", so "Q&A" becomes "qa" and "Communication
        // Plan" becomes "communication plan". Unlisted titles fall back to svg_container, and
        // guidelines and notes reuse the qa and matrix icons.
        switch (mSelection.get(position).getPhaseSectionTitle().toLowerCase().replace("&", "")) {
            case "requirements":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_requirement_sections));
                break;
            case "qa":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_qa_sections));
                break;
            case "communication plan":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_communication_sections));
                break;
            case "forms":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_form_sections));
                break;
            case "responsibility matrix":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_matrix_));
                break;
            case "documents":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icon_sectons));
                break;
            case "checklists":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checklist_icon_));
                break;
            case "guidelines":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_qa_sections));
                break;
            case "notes":
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_matrix_));
                break;
            default:
                holder.section_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.svg_container));
                break;
        }
        // isLoading is set by a container tap and cleared by DisableLoader.
        if (mSelection.get(position).isLoading()) {
            holder.issues_loader.setVisibility(View.VISIBLE);
        } else {
            holder.issues_loader.setVisibility(View.GONE);
        }
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSectionType must be non-null. Types other than "section" and "container"
                // ignore the tap.
                if (mSelection.get(position).getSectionType().equals("section")) {
                    TriggerDetail(mSelection.get(position));
                } else if (mSelection.get(position).getSectionType().equals("container")) {
                    // The flag is set on the list item before the redraw so the spinner shows
                    // while the request is handled elsewhere.
                    mSelection.get(position).setLoading(true);
                    RefreshList();
                    TriggerContainer(mSelection.get(position));
                }
            }
        });
    }

    private void TriggerDetail(PhasesSectionsDAO mSection) {
        Intent intent = new Intent(context, ProjectPhasesItemsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
        intent.putExtras(bundle);
        // Request code 1 comes back to the hosting activity's onActivityResult.
        context.startActivityForResult(intent, 1);
    }

    private void TriggerContainer(PhasesSectionsDAO mSection) {
        EventProjectESPDAO espdao = new EventProjectESPDAO();
        espdao.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
        espdao.setThemeId(ProjectConstants.ThemeId);
        // The definition type is always the English title, whatever language is displayed.
        espdao.setDefinationType(mSection.getPhaseSectionTitle());
        espdao.setESPContext("ENG-PRO");
        List<Integer> definitionIds = new ArrayList<>();
        // ExtraInfo is read as a JSON array of integers, so "[3,7]" gives ids 3 and 7. A null or
        // empty string, or any parse failure caught below, leaves the list empty.
        if (mSection.getExtraInfo() != null && mSection.getExtraInfo().length() > 0) {
            Gson gson = new Gson();
            try {
                definitionIds.addAll(gson.fromJson(mSection.getExtraInfo(), new TypeToken<List<Integer>>() {}.getType()));
            } catch (Exception ex) {
            }
        }
        espdao.setDefinationIds(definitionIds);
        // The only field is "projects", holding the project id as a string; for example, 42
        // becomes "42".
        List<ESPKeyValueDAO> fields = new ArrayList();
        ESPKeyValueDAO key = new ESPKeyValueDAO();
        key.setKey("projects");
        key.setValue(mProject.getProjectId() + "");
        fields.add(key);
        espdao.setFields(fields);
        // The base URL depends on whether ProjectConstants.isLIVE is set.
        if (ProjectConstants.isLIVE) {
            espdao.setBaseUrl("https://auth.example");
        } else {
            espdao.setBaseUrl("https://staging.example");
        }
        espdao.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
        espdao.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
        // Organization ids of zero or below are sent as 0.
        if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0) {
            espdao.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
        } else {
            espdao.setOrgId(0);
        }
        // A null or empty ESP URL is sent as an empty string.
        if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0) {
            espdao.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
        } else {
            espdao.setEspurl("");
        }
        espdao.setmHandler(handler);
        // If the application handler is null, no request is sent, and the tapped card's spinner
        // stays on until DisableLoader runs.
        Handler mHandler = ProjectApplication.getInstance().getmHandler();
        if (mHandler != null) {
            Message msg = new Message();
            msg.obj = espdao;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public int getItemCount() {
        return mSelection.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after the next
     * redraw.
     */
    public List<PhasesSectionsDAO> getAllItemList() {
        return mSelection;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void DisableLoader() {
        if (mSelection != null && mSelection.size() > 0) {
            for (PhasesSectionsDAO mSection : mSelection) {
                mSection.setLoading(false);
            }
        }
        RefreshList();
    }

    public void StopLoader() {
    }

    /**
     * Caches the card's views once per inflated view. The ids must exist in
     * row_projects_phase_detail_card, or the fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ProgressBar issues_loader;
        ImageView section_img;
        LinearLayout main_row, selection_row;
        TextView title, count;
        CardView cvProjectCard;

        public ViewHolder(View v) {
            super(v);
            this.issues_loader = (ProgressBar) v.findViewById(R.id.issues_loader);
            this.section_img = (ImageView) v.findViewById(R.id.section_img);
            this.selection_row = (LinearLayout) v.findViewById(R.id.selection_row);
            this.main_row = (LinearLayout) v.findViewById(R.id.main_row);
            this.title = (TextView) v.findViewById(R.id.title);
            this.count = (TextView) v.findViewById(R.id.count);
            this.cvProjectCard = (CardView) v.findViewById(R.id.cvProjectCard);
        }
    }
}
