/*
 * Shows an editable list of skill names in a RecyclerView, with one row per string and a remove
 * icon on each row that deletes that entry. The adapter keeps the list itself, not a copy, so
 * removals also change the caller's list. getSkills turns whatever names are left into
 * VacancyDetails.Skill objects.
 */
package ui.Adapters.VacancyAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import models.VacanciesModels.VacancyDetails;

public class EditVacancySkillsAdapter extends RecyclerView.Adapter<EditVacancySkillsAdapter.EditSkillViewHolder> {
    private ArrayList<String> skills;
    /**
     * A null list becomes an empty one, so the list-based methods below never see null.
     */
    public EditVacancySkillsAdapter(ArrayList<String> skills) {
        this.skills=skills;
        if(this.skills==null)
            this.skills=new ArrayList<>();
    }
    public ArrayList<VacancyDetails.Skill> getSkills(){
        // Builds a new ArrayList on each call, and every Skill gets 0 as its first argument.
        return StreamSupport.stream(skills).map(s-> new VacancyDetails.Skill(0,s)).collect(Collectors.toCollection(ArrayList::new));
    }
    @NonNull
    @Override
    public EditSkillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_vacancy_skill,parent,false);
        return new EditSkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditSkillViewHolder holder, int position) {
        holder.skillTitle.setText(skills.get(position));
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    public class EditSkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView skillTitle;
        ImageView deleteSkill;
        public EditSkillViewHolder(@NonNull View itemView) {
            super(itemView);
            skillTitle =itemView.findViewById(R.id.tv_skill_name);
            deleteSkill =itemView.findViewById(R.id.iv_reomve_skill);
            // Only the remove icon listens for clicks; the rest of the row does not.
            deleteSkill.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.iv_reomve_skill){
                int position = getAdapterPosition();
                // position is unknown until the list is laid out again after a change
                if (position == RecyclerView.NO_POSITION)
                    return;
                skills.remove(position);
                // Rebinds every row, so positions after the removed one shift down by one.
                EditVacancySkillsAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
