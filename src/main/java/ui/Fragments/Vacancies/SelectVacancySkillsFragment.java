/*
 * Shows a vacancy name from its arguments in an editable field, loads that vacancy's skills
 * through getVacancySkills and lists them as checkable, pre-checking any skills passed in
 * "vacancySkills". The name field is locked until the edit icon or the keyboard Done action
 * unlocks it, and locking it again stores a non-empty name in mSearchedVacancy. The add-more
 * button reads the checked skills from the adapter and opens AddVacancySkillsFragment with them
 * plus the name, id and flags. onCreateView must bind the views before onActivityCreated injects
 * the manager, builds the adapter and starts the request.
 */
package ui.Fragments.Vacancies;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.App;

import com.landalin.vacancies.R;

import java.util.HashMap;

import javax.inject.Inject;

import models.VacanciesModels.Skills;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacanySkillsAdapter;
import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomTextview;
import ui.Fragments.Home.BaseFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;

public class SelectVacancySkillsFragment extends BaseFragment {

    /**
     * Injected in onActivityCreated before getVacancySkills uses it.
     */
    @Inject
    VacanciesManager mVacancyManager;
    EditText vacancyName;
    CustomRecycleView vacancySkillsRecycle;
    CustomTextview noSkillsLable;
    ProgressBar loadingSkills;
    Button addMoreSkills;
    CardView selectSkillsLayout;
    ImageView editVacancyName;
    /**
     * Created before the request, so openAddSkills can read selections from it even when the
     * request failed and the adapter was never attached to the list.
     */
    private VacanySkillsAdapter mVacancySkillsAdapter;
    /**
     * Vacancy name shared by the request, the title editor and openAddSkills. Set from the
     * "vacancyName" argument and replaced only by a non-empty edited name.
     */
    private String mSearchedVacancy;
    /**
     * Stays 0 when no "vacancyId" argument is given, as when arriving from
     * SearchPositionsFragment.
     */
    private int mSearchedVacancyId;
    /**
     * Kept so a new message cancels the one still showing instead of queueing behind it.
     */
    Toast toast;
    int teamId;
    /**
     * Not used here beyond being passed on to AddVacancySkillsFragment.
     */
    private boolean mIsUpdateSkills;
    /**
     * Skills chosen earlier, from the "vacancySkills" argument; null when none were passed. Used
     * to pre-check the list and carried forward with the new selections.
     */
    private Skills mSkills;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getNetworkComponent().inject(this);
        mVacancySkillsAdapter = new VacanySkillsAdapter(getActivity().getSupportFragmentManager());
        vacancySkillsRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The spinner hides once a successful response or a failure arrives while added.
        loadingSkills.setVisibility(View.VISIBLE);

        // Without arguments no request is sent, so the spinner shown above stays visible.
        if (getArguments() != null) {
            mSearchedVacancy = getArguments().getString("vacancyName");
            mSearchedVacancyId = getArguments().getInt("vacancyId");
            mIsUpdateSkills = getArguments().getBoolean("isUpdateVacancySkill");
            mSkills = getArguments().getParcelable("vacancySkills");
            teamId = getArguments().getInt("TeamId");
            ((VacancyMainActivity) getActivity()).setSubTitle(mSearchedVacancy);
            vacancyName.setText(mSearchedVacancy);
            // Caret at position 0 with end ellipsis keeps the start of a long name in view.
            vacancyName.setSelection(0);
            vacancyName.setEllipsize(TextUtils.TruncateAt.END);
            getVacancySkills(mSearchedVacancy);
        }

        vacancyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The edit icon is disabled while the field is empty, so an empty name cannot be
                // locked in through it.
                if (vacancyName.getText().length() > 0) {
                    editVacancyName.setEnabled(true);
                } else {
                    editVacancyName.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editVacancyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVacancyTitle();
            }
        });

        // Done toggles the field through setVacancyTitle, then resets the caret and ellipsis as at
        // start. Returning false leaves the action unconsumed, so the editor's default Done
        // handling still runs.
        vacancyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setVacancyTitle();
                    vacancyName.setSelection(0);
                    vacancyName.setEllipsize(TextUtils.TruncateAt.END);
                }
                return false;
            }
        });
    }

    private void setVacancyTitle() {
        // Toggles the name field between read-only and editing
        if (vacancyName.isEnabled()) {
            editVacancyName.setImageResource(R.drawable.ic_edit);
            vacancyName.setEnabled(false);
        } else {
            vacancyName.setEnabled(true);
            editVacancyName.setImageResource(R.drawable.ic_check);
            vacancyName.requestFocus();
            vacancyName.setSelection(vacancyName.getText().length());
            showInputMethod();
        }

        // Example: with "Designer" stored, clearing the field and locking it keeps "Designer" in
        // mSearchedVacancy, while openAddSkills still refuses to continue because the field is
        // empty.
        if (vacancyName.getText().length() > 0)
            mSearchedVacancy = vacancyName.getText().toString();
    }

    /**
     * The request map is built from the fields, not from keyword: mSearchedVacancyId sent as a
     * string ("0" when no id was passed) and mSearchedVacancy as the name.
     */
    private void getVacancySkills(String keyword) {
        HashMap<String, String> skillsData = new HashMap<>();
        skillsData.put("VacancyId", String.valueOf(mSearchedVacancyId));
        skillsData.put("Name", mSearchedVacancy);

        mVacancyManager.getVacancySkills(skillsData, new Callback<Skills>() {
            @Override
            public void onResponse(Call<Skills> call, Response<Skills> response) {
                if (isAdded() && response.isSuccessful()) {
                    // The adapter is attached only on a successful response; an unsuccessful
                    // status leaves the screen as it was.
                    vacancySkillsRecycle.setAdapter(mVacancySkillsAdapter);
                    mVacancySkillsAdapter.setSkills(response.body().getVacancySkills());
                    if (mSkills != null)
                        mVacancySkillsAdapter.setCheckedSkills(mSkills.getVacancySkills());
                    mVacancySkillsAdapter.setIsCheckEnabled(true);
                    selectSkillsLayout.setVisibility(View.VISIBLE);
                    addMoreSkills.setVisibility(View.VISIBLE);
                    loadingSkills.setVisibility(View.GONE);
                    // An empty skill list keeps the card and button visible but shows the
                    // no-skills label.
                    if (response.body().getVacancySkills().size() == 0)
                        noSkillsLable.setVisibility(View.VISIBLE);
                    else
                        noSkillsLable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Skills> call, Throwable t) {
                // Failure still reveals the add-more button, so skills can be added without a
                // loaded list.
                if (isAdded()) {
                    loadingSkills.setVisibility(View.GONE);
                    addMoreSkills.setVisibility(View.VISIBLE);
                    // A toast appears only when the throwable carries a message.
                    if (t.getLocalizedMessage() != null) {
                        if (toast != null)
                            toast.cancel();
                        toast = Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_vacancy_skills, container, false);

        vacancyName = (EditText) view.findViewById(R.id.et_vacancy_name);
        vacancySkillsRecycle = (CustomRecycleView) view.findViewById(R.id.rc_vacancy_skills);
        noSkillsLable = (CustomTextview) view.findViewById(R.id.tv_no_skill);
        loadingSkills = (ProgressBar) view.findViewById(R.id.pb_loading_skills);
        selectSkillsLayout = (CardView) view.findViewById(R.id.select_section);
        addMoreSkills = (Button) view.findViewById(R.id.bt_add_more_skills);
        editVacancyName = (ImageView) view.findViewById(R.id.iv_edit_vacancy_name);

        addMoreSkills.setOnClickListener(view1 -> openAddSkills());
        return view;
    }

    /**
     * Copies the adapter's checked skills into mSkills, replacing its skill list, or into a new
     * Skills when none was passed, so the next screen starts from the current selection. The
     * bundle carries the name, id, team id and update flag, sets "isCheckEnable" to false and
     * copies "PositionDesc" from this fragment's arguments.
     */
    public void openAddSkills() {
        Bundle bundle = new Bundle();
        bundle.putInt("TeamId", teamId);
        if (mSkills != null) {
            mSkills.setSkills(mVacancySkillsAdapter.getSelectedSkills());
            bundle.putParcelable("vacancySkills", mSkills);
        } else {
            Skills skills = new Skills();
            skills.setSkills(mVacancySkillsAdapter.getSelectedSkills());
            bundle.putParcelable("vacancySkills", skills);
        }

        bundle.putString("vacancyName", mSearchedVacancy);
        bundle.putInt("vacancyId", mSearchedVacancyId);
        bundle.putBoolean("isCheckEnable", false);
        bundle.putString("PositionDesc", getArguments().getString("PositionDesc"));
        bundle.putBoolean("isUpdateVacancySkill", mIsUpdateSkills);
        // The field text, not mSearchedVacancy, decides whether to continue; an empty field shows
        // a prompt toast instead.
        if (vacancyName.getText().length() > 0) {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new AddVacancySkillsFragment(), true, getString(R.string.add_skills), bundle);
        } else {
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(getActivity(), getString(R.string.enter_position_msg), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
