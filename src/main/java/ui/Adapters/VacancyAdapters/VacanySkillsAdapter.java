/*
 * Backs a RecyclerView of vacancy skill names held in one VacancySkill list, picking one of three
 * row layouts per item from its newAdded and approved flags: checkable loaded skills, an editable
 * row for typing a new skill, and confirmed new skills with a delete icon. Callers load names with
 * setSkills, can open an editable row at the top with addSkill, pre-check rows with
 * setCheckedSkills, then read the result through getSelectedSkills, getAllSkills or
 * getVacancySkills. The view holders' click handlers change mSkills directly and then rebind
 * everything with notifyDataSetChanged. Row taps are also recorded in the selectedSkills map,
 * apart from the checked flags.
 */
package ui.Adapters.VacancyAdapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import interfaces.DialogListener;

import java.util.ArrayList;
import java.util.HashMap;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import managers.FontManager;

import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancySkill;

import ui.CustomDialogs.AlertDailog;
import ui.CustomViews.CustomTextview;

import utils.Util;

public class VacanySkillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private long mLastClickTime = System.currentTimeMillis();
    private static final long CLICK_TIME_INTERVAL = 300;
    private Context context;
    private Activity mActivity;
    private boolean mIsAllChecked = false;
    /**
     * Only enables or disables the checkboxes on normal rows; tapping a row still toggles its flag
     * when this is false.
     */
    private boolean mIsCheckEnable = false;
    private ArrayList<VacancySkill> mSkills = new ArrayList<>();

    private final int NORMAL_VIEW = 1;
    private final int ADD_VIEW = 2;
    private final int MANAGE_ADDED_VIEW = 3;

    /**
     * Keys come from mNextSelectionKey, which only grows, so selecting the same name twice yields
     * two entries rather than overwriting one.
     */
    HashMap<Integer, String> selectedSkills = new HashMap<Integer, String>();
    private int mNextSelectionKey = 0;

    private FragmentManager fragmentManager;

    public VacanySkillsAdapter(FragmentManager fragmentManager) {

        this.fragmentManager = fragmentManager;
    }


    public void setSkills(ArrayList<String> skills) {
        mSkills = generateVacancySkills(skills);
        notifyDataSetChanged();
    }


    /**
     * The row goes in at index 0 with newAdded set and approved unset, so getItemViewType shows it
     * as the editable ADD_VIEW row at the top.
     */
    public void addSkill(String skill) {
        VacancySkill vacancySkill = new VacancySkill();
        vacancySkill.setName(skill);
        vacancySkill.setNewAdded(true);
        mSkills.add(0, vacancySkill);

        notifyItemInserted(0);
        notifyDataSetChanged();

    }

    /**
     * Only an unconfirmed new row at index 0 is removed; confirmed or loaded rows stay. On an
     * empty list get(0) throws, and the catch leaves the list unchanged.
     */
    public void removeSkill() {
        try {

            if (mSkills.get(0).isNewAdded() && !mSkills.get(0).isApproved()) {
                mSkills.remove(0);
                notifyItemRemoved(0);
                notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setIsAllChecked(boolean isAllChecked) {

        this.mIsAllChecked = isAllChecked;
    }

    public void setIsCheckEnabled(boolean isCheckEnabled) {
        mIsCheckEnable = isCheckEnabled;
    }

    /**
     * Counts only selections made by tapping rows, which are kept in the selectedSkills map.
     */
    public int getSelectedSkillsCount() {
        return selectedSkills.size();
    }


    /**
     * Reads the checked flags on the rows, so it includes skills checked through setSkills or
     * setCheckedSkills, not only tapped ones.
     */
    public ArrayList<String> getSelectedSkills() {
        return StreamSupport.stream(mSkills).filter(vacancySkill -> vacancySkill.isChecked()).map(vacancySkill -> vacancySkill.getName()).collect(Collectors.toCollection(ArrayList::new));
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Kept so the text watcher built in onBindViewHolder can load font names; it is only set
        // once a holder has been created.
        context = parent.getContext();
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_general_check, parent, false);
            viewHolder = new VacancyViewHolder(view);
        } else if (viewType == ADD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_vacancy_skill, parent, false);
            viewHolder = new VacancyAddSkillViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_added_vacancy, parent, false);
            viewHolder = new VacancyViewAddedSkillViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The holder's class, fixed by getItemViewType in onCreateViewHolder, decides which branch
        // binds the row.
        if (holder instanceof VacancyViewHolder) {
            ((VacancyViewHolder) holder).skillTitle.setText(mSkills.get(position).getName());
            if (mSkills.get(position).isChecked()) {
                ((VacancyViewHolder) holder).skillCheckBox.setChecked(true);
            } else {
                ((VacancyViewHolder) holder).skillCheckBox.setChecked(false);
            }
            if (mIsCheckEnable) {
                ((VacancyViewHolder) holder).skillCheckBox.setEnabled(true);
            } else {
                ((VacancyViewHolder) holder).skillCheckBox.setEnabled(false);
            }

        } else if (holder instanceof VacancyAddSkillViewHolder) {

            final VacancyAddSkillViewHolder addHolder = (VacancyAddSkillViewHolder) holder;
            // The editable row takes focus on every bind with the cursor at the start, so the user
            // can type into it without tapping.
            addHolder.skillName.requestFocus();
            addHolder.skillName.setSelection(0);
            // A recycled holder still carries the watcher from its last bind; removing it first
            // keeps one watcher per EditText, so each keystroke runs the font and icon logic once.
            if (addHolder.textWatcher != null) {
                addHolder.skillName.removeTextChangedListener(addHolder.textWatcher);
            }
            addHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text shows the clear icon and the regular font, while empty text
                    // hides the icon and switches to the light font, like a hint.
                    if (s.toString().length() > 0) {
                        addHolder.deleteSkill.setVisibility(View.VISIBLE);
                        FontManager.setRubikFont(addHolder.skillName, context.getString(R.string.rubik_regular));

                    } else {
                        addHolder.deleteSkill.setVisibility(View.GONE);
                        FontManager.setRubikFont(addHolder.skillName, App.getContext().getString(R.string.rubik_light));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            addHolder.skillName.addTextChangedListener(addHolder.textWatcher);


            // A confirmed skill is shown read-only with the done icon hidden but keeping its
            // space.
            if (mSkills.get(position).isApproved()) {
                addHolder.skillName.setEnabled(false);
                addHolder.addSkill.setVisibility(View.INVISIBLE);
                addHolder.skillName.setText(mSkills.get(position).getName());
            } else {
                addHolder.skillName.setEnabled(true);
                addHolder.addSkill.setVisibility(View.VISIBLE);
                // Every tap ends in notifyDataSetChanged, which rebinds this row; resetting the
                // text only when the holder gets a different skill object keeps what the user has
                // typed from being replaced by the stored name.
                if (addHolder.boundSkill != mSkills.get(position)) {
                    addHolder.skillName.setText(mSkills.get(position).getName());
                    addHolder.boundSkill = mSkills.get(position);
                }

            }
        } else {
            ((VacancyViewAddedSkillViewHolder) holder).skillName.setText(mSkills.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return mSkills.size();
    }

    // New, not yet confirmed skills are editable; confirmed new skills can be deleted
    @Override
    public int getItemViewType(int position) {
        // For example, a row from setSkills has newAdded false and gets NORMAL_VIEW, a row from
        // addSkill gets ADD_VIEW until done is pressed, then MANAGE_ADDED_VIEW.
        if (mSkills.get(position).isNewAdded() && !mSkills.get(position).isApproved()) {
            return ADD_VIEW;
        } else if (!mSkills.get(position).isNewAdded()) {
            return NORMAL_VIEW;
        } else if (mSkills.get(position).isApproved()) {
            return MANAGE_ADDED_VIEW;
        }
        return NORMAL_VIEW;
    }

    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview skillTitle;
        CheckBox skillCheckBox;

        public VacancyViewHolder(View itemView) {
            super(itemView);
            skillTitle = itemView.findViewById(R.id.tv_title);
            skillCheckBox = itemView.findViewById(R.id.chb_item);

            itemView.setOnClickListener(this);
            skillCheckBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while an update is pending, and indexing
            // mSkills with it would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Flips the row's checked flag and keeps the selectedSkills map in step with it. Both
            // the row and the checkbox call this.
            if (!mSkills.get(position).isChecked()) {
                mSkills.get(position).setChecked(true);
                selectedSkills.put(mNextSelectionKey++, mSkills.get(position).getName());
            } else {
                mSkills.get(position).setChecked(false);
                // Removes only the first entry whose value equals the name, so one of two entries
                // for a repeated name stays.
                selectedSkills.values().remove(mSkills.get(position).getName());
            }
            notifyDataSetChanged();
        }
    }

    public class VacancyAddSkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        EditText skillName;
        ImageView deleteSkill, addSkill;
        TextWatcher textWatcher;
        VacancySkill boundSkill;

        public VacancyAddSkillViewHolder(View itemView) {
            super(itemView);
            skillName = itemView.findViewById(R.id.et_skill_name);
            deleteSkill = itemView.findViewById(R.id.iv_delete_skill);
            addSkill = itemView.findViewById(R.id.iv_done);

            deleteSkill.setOnClickListener(this);
            addSkill.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_done:
                    // Empty input is ignored: the keyboard stays open and nothing changes.
                    if (skillName.getText().length() > 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) App.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(skillName.getWindowToken(), 0);
                        // The typed name is compared with every row, this one included, by exact,
                        // case-sensitive equality; on a match the row stays unconfirmed and an
                        // alert is shown.
                        if (!StreamSupport.stream(mSkills).anyMatch(vacancySkill -> vacancySkill.getName().equals(skillName.getText().toString()))) {
                            mSkills.get(position).setName(skillName.getText().toString());
                            // Setting approved switches the row to MANAGE_ADDED_VIEW on the rebind
                            // that follows.
                            mSkills.get(position).setApproved(true);
                        } else {
                            showAlert();
                        }
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_delete_skill:
                    // Clearing the text fires the watcher, which hides this icon and restores the
                    // light font.
                    skillName.setText(null);
                    break;
            }
        }
    }

    public class VacancyViewAddedSkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview skillName;
        ImageView deleteSkill;

        public VacancyViewAddedSkillViewHolder(View itemView) {
            super(itemView);
            skillName = itemView.findViewById(R.id.tv_skill_name);
            deleteSkill = itemView.findViewById(R.id.iv_delete_skill);
            deleteSkill.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_delete_skill:
                    // Removes the confirmed skill from the list outright; no entry in
                    // selectedSkills is touched.
                    mSkills.remove(position);
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public void showAlert() {
        // Built on the activity passed to setActivity, so that call has to come first. The title,
        // message and type are set after show().
        AlertDailog alertDailog = new AlertDailog(mActivity);
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        alertDailog.show();
        alertDailog.setAlertTitle(Util.getString(R.string.add_skills));
        alertDailog.setMessage("Already added skill!");
        alertDailog.setAlertType(AlertDailog.TYPE_ALERT);

    }

    /**
     * Each name checks the first row with that exact name; an unmatched name gets a new row at
     * index 0. For example rows [A, B] and names [B, C] give B checked and rows [C, A, B].
     * selectedSkills is not updated, so getSelectedSkillsCount leaves these out.
     */
    public void setCheckedSkills(ArrayList<String> skills) {
        for (int i = 0; i < skills.size(); i++) {
            boolean isNewSkill = true;
            for (int j = 0; j < mSkills.size(); j++) {
                if (mSkills.get(j).getName().equals(skills.get(i))) {
                    mSkills.get(j).setChecked(true);
                    isNewSkill = false;
                    break;
                }
            }
            if (isNewSkill) {
                mSkills.add(0, new VacancySkill(skills.get(i), true));
            }
        }
        notifyDataSetChanged();
    }

    private int getNumberOfNewAdded() {
        return 0;
    }

    /**
     * Clears the tapped selections because they belong to the old list.
     * setIsAllChecked must be called before setSkills for it to take effect here.
     */
    private ArrayList<VacancySkill> generateVacancySkills(ArrayList<String> skills) {
        ArrayList<VacancySkill> vacancySkills = new ArrayList<>();
        // mNextSelectionKey is not reset, so keys keep rising across reloads.
        selectedSkills.clear();

        for (int i = 0; i < skills.size(); i++) {
            VacancySkill vacancySkill = new VacancySkill();
            vacancySkill.setName(skills.get(i));
            if (mIsAllChecked) {
                vacancySkill.setChecked(true);
            }

            vacancySkills.add(vacancySkill);
        }

        return vacancySkills;
    }

    /**
     * Only index 0 is checked for the row being typed, because addSkill and setCheckedSkills
     * insert new rows there.
     */
    public ArrayList<String> getAllSkills() {
        ArrayList<String> skills = new ArrayList<>();
        if (mSkills.size() > 0) {
            for (int i = 0; i < mSkills.size(); i++) {
                skills.add(mSkills.get(i).getName());
            }

            // Drop a new skill that is still being typed
            if (!(mSkills.get(0).isApproved()) && mSkills.get(0).isNewAdded()) {
                skills.remove(0);
            }
        }
        return skills;
    }

    public ArrayList<VacancyDetails.Skill> getVacancySkills() {
        ArrayList<VacancyDetails.Skill> vacancySkills = new ArrayList<>();
        ArrayList<String> skills = new ArrayList<>();
        // Both lists are prepended at index 0, so the confirmed new skills come before the checked
        // ones in the result. Each Skill is built with 0 as its first argument.
        skills.addAll(0, getSelectedSkills());
        skills.addAll(0, StreamSupport.stream(mSkills).filter(vacancySkill -> vacancySkill.isApproved()).map(vacancySkill -> vacancySkill.getName()).collect(Collectors.toCollection(ArrayList::new)));

        if (skills.size() > 0) {
            for (int i = 0; i < skills.size(); i++) {
                vacancySkills.add(new VacancyDetails.Skill(0, skills.get(i)));
            }
        }

        return vacancySkills;
    }

}
