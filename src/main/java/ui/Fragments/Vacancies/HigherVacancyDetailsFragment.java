/*
 * Shows the details of one vacancy. It reads the vacancy id and flags from its arguments, fetches
 * the details through VacanciesManager, and writes them into the bound views in setVacancyInfo. A
 * like icon sends a favourite toggle and, on success, updates the local flag, the vacancy passed
 * in the arguments and the icon. The apply button opens ApplyVacancyFragment with the latest
 * loaded details. The same fetch runs again on onRequestReload, and on a ReloadVacancyDetails
 * event while the fragment is between onStart and onStop.
 */
package ui.Fragments.Vacancies;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import constants.RestConstants;

import eventbus.ReloadVacancyDetails;

import interfaces.FragmentReloadListener;
import interfaces.FragmentStates;
import interfaces.OptionDialog.OptionDialogClickListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.OptionItem;
import models.VacanciesModels.Vacancies;
import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLookups;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacancyDetailsLanguagesAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.tagview.TagView;
import ui.Fragments.Agency.models.ProfileTypes;
import ui.Fragments.Home.BaseFragment;
import ui.activities.VacancyMainActivity;

import utils.DateUtils;
import utils.HigherTagsUtils;
import utils.PublicData;
import utils.TextUtil;
import utils.Util;

/**
 * Views are bound in onCreateView. The injected managers are only usable after onActivityCreated,
 * which is also where the first fetch starts, so nothing touching the network may run earlier.
 */
public class HigherVacancyDetailsFragment extends BaseFragment implements FragmentReloadListener, OptionDialogClickListener, DatePickerDialog.OnDateSetListener, FragmentStates {

    ImageView ivLike;
    CustomTextview tvName;
    CustomTextview tvPublishAt;
    CustomTextview tvLocation;
    CustomTextview tvCompany;
    CustomTextview tvJobType;
    CustomTextview tvWorkType;
    CustomTextview tvSalary;
    CustomTextview tvVacancyDescription;
    CustomTextview tvVacancyResponsibilities;
    TagView skillsTags;
    RecyclerView languagesRecycleView;
    CustomTextview tvVacancyCompany;
    CustomTextview tvVacancyLocation;
    CustomTextview tvContractType;
    CustomTextview tvWorkExperience;
    CustomTextview tvStartDate;
    CustomTextview tvPositionLevel;
    CustomTextview tvVacancySalary;
    CustomTextview tvPresenceType;
    ProgressBar loadingDetails;
    AppCompatButton btnApplyVacancy;
    LinearLayout applyVacancyLayout;
    CustomTextview sourcedCount;
    CustomTextview suggestedCount;
    CustomTextview potentialCount;
    CustomTextview allCount;
    /**
     * Taken from the "vacancy" argument. A successful favourite toggle writes the new state into
     * it, so the object the caller passed in reflects the change.
     */
    private Vacancies.Vacancy vacancy;
    private boolean isFromApplication;
    private boolean isFromClientVacancies;
    /**
     * Kept so that both reload paths can refetch the same vacancy. It stays 0 if the arguments
     * hold no "vacancyId".
     */
    private int mVacancyId;
    /**
     * Replaced only by a fetch that returns a non-null body. The apply button reads it when
     * clicked, not when the listener is set.
     */
    private VacancyDetails mVacancyDetails;
    /**
     * The favourite state the next like-click inverts. It is seeded from each loaded response and
     * changed only after the server accepts a toggle.
     */
    private boolean mIsFavorite;
    private String idenediKey;
    /**
     * Reused across loads: it is cleared and refilled only when a response carries at least one
     * skill, so an empty skill list keeps the previous names.
     */
    ArrayList<String> skillsList = new ArrayList<>();


    /**
     * Both fields stay null until App.getNetworkComponent().inject(this) runs in
     * onActivityCreated.
     */
    @Inject
    VacanciesManager vacanciesManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;

    public HigherVacancyDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view used later, including the progress bar shown by getVacancyDetails, is looked
        // up here. This method therefore has to run before any fetch.
        View view = inflater.inflate(R.layout.fragment_vacancy_details, container, false);
        ivLike = view.findViewById(R.id.ivLike);
        tvName = view.findViewById(R.id.tvVacancyName);
        tvPublishAt = view.findViewById(R.id.tvPublishAt);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvCompany = view.findViewById(R.id.tvCompany);
        tvJobType = view.findViewById(R.id.tvJobType);
        tvWorkType = view.findViewById(R.id.tvWorkType);
        tvSalary = view.findViewById(R.id.tvSalaryFrom);
        tvVacancyDescription = view.findViewById(R.id.tvDescription);
        tvVacancyResponsibilities = view.findViewById(R.id.tvResponsibility);
        skillsTags = view.findViewById(R.id.tagViewSkills);
        languagesRecycleView = view.findViewById(R.id.recyclerViewLanguages);
        tvVacancyCompany = view.findViewById(R.id.tvVacancyCompany);
        tvVacancyLocation = view.findViewById(R.id.tvVacancyLocations);
        tvContractType = view.findViewById(R.id.tvContractType);
        tvWorkExperience = view.findViewById(R.id.tvWorkExperience);
        tvStartDate = view.findViewById(R.id.tvStartDate);
        tvPositionLevel = view.findViewById(R.id.tvPositionLevel);
        tvVacancySalary = view.findViewById(R.id.tvVacancySalary);
        tvPresenceType = view.findViewById(R.id.tvPresenceType);
        btnApplyVacancy = view.findViewById(R.id.btnApplyVacancy);
        applyVacancyLayout = view.findViewById(R.id.layoutApplyVacancy);
        loadingDetails = view.findViewById(R.id.pb_loading_details);
        sourcedCount = view.findViewById(R.id.tv_sourced_count);
        suggestedCount = view.findViewById(R.id.tv_suggested_count);
        potentialCount = view.findViewById(R.id.tv_potential_count);
        allCount = view.findViewById(R.id.tv_all_count);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before getVacancyDetails below, because that call uses
        // vacanciesManager.
        App.getNetworkComponent().inject(this);
        enablePralexToolBar(false);

        // Without arguments no request is made and the views keep their layout defaults.
        if (getArguments() != null) {
            mVacancyId = getArguments().getInt("vacancyId");
            vacancy = getArguments().getParcelable("vacancy");
            isFromApplication = getArguments().getBoolean("isFromJobApplication");
            isFromClientVacancies = getArguments().getBoolean("isFromClientVacancies");
            getVacancyDetails(mVacancyId);
        }
    }

    /**
     * Assumes the host activity is a VacancyMainActivity; any other host makes the cast throw.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((VacancyMainActivity) getActivity()).setSubTitle(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so reload events reach this fragment only while it
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check keeps unregister from being called when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Writes every field of the response into the views. It runs once per successful load and also
     * re-attaches both click listeners, so they always use the latest response.
     */
    private void setVacancyInfo(VacancyDetails vacancyDetails) {
        if (vacancyDetails.isApplied()) {
            btnApplyVacancy.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.disabled_btn_bg));
            btnApplyVacancy.setText(getString(R.string.applied));
            btnApplyVacancy.setTextColor(getColor(R.color.black));
            btnApplyVacancy.setClickable(false);
            btnApplyVacancy.setEnabled(false);
        } else {
            btnApplyVacancy.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selected_btn_bg));
            btnApplyVacancy.setText(getString(R.string.apply_for_vacancy));
            btnApplyVacancy.setTextColor(getColor(R.color.white));
            btnApplyVacancy.setClickable(true);
            btnApplyVacancy.setEnabled(true);
        }

        // A selected profile other than JOB_SEEKER shows the like icon and hides the apply area. A
        // job seeker, or no selected profile at all, gets the reverse.
        if (PublicData.INSTANCE.getSelectedProfile() != null) {
            if (PublicData.INSTANCE.getSelectedProfile() != ProfileTypes.JOB_SEEKER) {
                ivLike.setVisibility(View.VISIBLE);
                applyVacancyLayout.setVisibility(View.GONE);
            } else {
                ivLike.setVisibility(View.GONE);
                applyVacancyLayout.setVisibility(View.VISIBLE);
            }
        }else {
            ivLike.setVisibility(View.GONE);
            applyVacancyLayout.setVisibility(View.VISIBLE);
        }

        // The local flag is reset from the server on every load, so a click right after a reload
        // toggles from the server's state.
        mIsFavorite = vacancyDetails.isFavorite();
        if (vacancyDetails.isFavorite()) {
            ivLike.setImageResource(R.drawable.ic_filled_like);
            ivLike.setColorFilter(Util.getAttrPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN);
        } else {
            ivLike.setImageResource(R.drawable.ic_outlined);
            ivLike.setColorFilter(Util.getAttrPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN);
        }
        tvName.setText(vacancyDetails.getName());
        // createdOn is read as UTC with milliseconds, in the form yyyy-MM-dd'T'HH:mm:ss.SSS.
        // parse(String) ignores any trailing characters such as a zone suffix. If parsing fails,
        // only the stack trace is printed and tvPublishAt keeps its previous text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = simpleDateFormat.parse(vacancyDetails.getCreatedOn());
            tvPublishAt.setText(getString(R.string.published_at, DateUtils.getDateDiff(new Date(), date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The header shows only the first location; the full list is joined into tvVacancyLocation
        // further down.
        if (vacancyDetails.getLocations() != null &&
                vacancyDetails.getLocations().size() > 0) {
            tvLocation.setText(vacancyDetails.getLocations().get(0).getLocationName());
        } else {
            tvLocation.setText("--");
        }
        // A null company leaves the text unchanged. A company whose title is hidden shows the
        // confidential string instead of the name.
        if (vacancyDetails.getCompany() != null) {
            if (vacancyDetails.isShowCompanyTitle()) {
                tvCompany.setText(vacancyDetails.getCompany());
            } else {
                tvCompany.setText(getString(R.string.confidential));
            }
        }
        if (vacancyDetails.getPresence() != null) {
            tvJobType.setText(vacancyDetails.getPresence());
        }

        if (vacancyDetails.getWorkTime() != null) {
            // Only the exact value "FullTime" maps to full time; any other non-null value is shown
            // as part time.
            if (vacancyDetails.getWorkTime().equals("FullTime")) {
                tvWorkType.setText(getString(R.string.full_time));
            } else {
                tvWorkType.setText(getString(R.string.part_time));
            }
        }

        // Salary text depends on the display mode. With symbol "$", min 1000 and max 2000:
        // "StartFrom" gives "<salary_from> $ 1000", "UpTo" gives "<up_to> $ 2000", and any other
        // mode gives "$ 1000-2000". A null symbol becomes an empty string. A hidden salary or a
        // null display mode shows confidential.
        if (vacancyDetails.getDisplay() != null) {
            if (vacancyDetails.isSalaryIsVisible()) {
                if (vacancyDetails.getDisplay().equals("StartFrom")) {
                    tvSalary.setText(String.format("%s %s %d", getString(R.string.salary_from),
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMinimumSalary()));
                } else if (vacancyDetails.getDisplay().equals("UpTo")) {
                    tvSalary.setText(String.format("%s %s %d", getString(R.string.up_to),
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMaximumSalary()));
                } else {
                    tvSalary.setText(String.format("%s %d-%d",
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMinimumSalary(),
                            vacancyDetails.getSalaryRange().getMaximumSalary()));
                }
            } else {
                tvSalary.setText(getString(R.string.confidential));
            }
        } else {
            tvSalary.setText(getString(R.string.confidential));
        }
        // Null and empty descriptions both show "--". Otherwise the text goes through
        // TextUtil.capitalize first.
        if (!TextUtils.isEmpty(vacancyDetails.getDescription())) {
            tvVacancyDescription.setText(TextUtil.capitalize(vacancyDetails.getDescription()));
        } else {
            tvVacancyDescription.setText("--");
        }
        if (!TextUtils.isEmpty(vacancyDetails.getResponsibilities())) {
            tvVacancyResponsibilities.setText(TextUtil.capitalize(vacancyDetails.getResponsibilities()));
        } else {
            tvVacancyResponsibilities.setText("--");
        }

        // Skill names are copied into the shared list before tag generation, which runs later on a
        // delay.
        if (vacancyDetails.getVacancySkills() != null && vacancyDetails.getVacancySkills().size() > 0) {
            skillsList.clear();
            for (int i = 0; i < vacancyDetails.getVacancySkills().size(); i++) {
                skillsList.add(vacancyDetails.getVacancySkills().get(i).getSkillName());
            }
            setSkillsTags(skillsList);
        }
        // A null language list leaves the previous adapter in place. A non-null list, even an
        // empty one, installs a new adapter.
        if (vacancyDetails.getLanguages() != null) {
            setLanguageTags(vacancyDetails.getLanguages());
        }

        if (vacancyDetails.getCompany() != null) {
            if (vacancyDetails.isShowCompanyTitle()) {
                tvVacancyCompany.setText(vacancyDetails.getCompany());
            } else {
                tvVacancyCompany.setText(getString(R.string.confidential));
            }
        }
        // Locations are joined with a comma and no space, for example "A" and "B" become "A,B".
        if (vacancyDetails.getLocations() != null && vacancyDetails.getLocations().size() > 0) {
            ArrayList<String> locations = new ArrayList<>();
            for (int i = 0; i < vacancyDetails.getLocations().size(); i++) {
                locations.add(vacancyDetails.getLocations().get(i).getLocationName());
            }
            tvVacancyLocation.setText(String.join(",", locations));
        } else {
            tvVacancyLocation.setText("--");
        }
        if (vacancyDetails.getContract() != null) {
            tvContractType.setText(vacancyDetails.getContract());
        }
        if (vacancyDetails.getExperienceRange() != null) {
            // A range is shown only when the minimum is zero or more and the maximum is above
            // zero. Min 1 and max 3 gives "1 - 3 Years", with "#.#" allowing at most one decimal
            // digit. Max 0 shows the not-specified text.
            if ((vacancyDetails.getExperienceRange().getMinimumExperience() == 0 || vacancyDetails.getExperienceRange().getMinimumExperience() > 0)
                    && (vacancyDetails.getExperienceRange().getMaximumExperience()) > 0) {
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                String experience = decimalFormat.format(vacancyDetails.getExperienceRange().getMinimumExperience()) + " - " + decimalFormat.format(vacancyDetails.getExperienceRange().getMaximumExperience()) + " Years";
                tvWorkExperience.setText(experience);
            } else {
                tvWorkExperience.setText(getString(R.string.not_spisified));
            }
        } else {
            tvWorkExperience.setText(getString(R.string.not_spisified));
        }
        if (vacancyDetails.getFormatedStartDate() != null) {
            tvStartDate.setText(vacancyDetails.getFormatedStartDate());
        } else {
            tvStartDate.setText(getString(R.string.not_spisified));
        }

        // getPositionLevel is dereferenced without a null check, so the response must always carry
        // a position level. A level id of 0 or below shows the not-specified text.
        if (vacancyDetails.getPositionLevel().getLevelId() > 0) {
            tvPositionLevel.setText(vacancyDetails.getPositionLevel().getLevelName());
        } else {
            tvPositionLevel.setText(getString(R.string.not_spisified));
        }

        // Same salary rules as the header line above, applied to the detail section's salary
        // field.
        if (vacancyDetails.getDisplay() != null) {
            if (vacancyDetails.isSalaryIsVisible()) {
                if (vacancyDetails.getDisplay().equals("StartFrom")) {
                    tvVacancySalary.setText(String.format("%s %s %d", getString(R.string.salary_from),
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMinimumSalary()));
                } else if (vacancyDetails.getDisplay().equals("UpTo")) {
                    tvVacancySalary.setText(String.format("%s %s %d", getString(R.string.up_to),
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMaximumSalary()));
                } else {
                    tvVacancySalary.setText(String.format("%s %d-%d",
                            vacancyDetails.getSalaryCurrencySymbol() != null ? vacancyDetails.getSalaryCurrencySymbol() : "",
                            vacancyDetails.getSalaryRange().getMinimumSalary(),
                            vacancyDetails.getSalaryRange().getMaximumSalary()));
                }
            } else {
                tvVacancySalary.setText(getString(R.string.confidential));
            }
        } else {
            tvVacancySalary.setText(getString(R.string.confidential));
        }

        if (vacancyDetails.getPresence() != null) {
            tvPresenceType.setText(vacancyDetails.getPresence());
        }
        // The bundle is built at click time from mVacancyDetails, so a reload between display and
        // click passes the newer details.
        btnApplyVacancy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            ApplyVacancyFragment applyVacancyFragment = new ApplyVacancyFragment();
            bundle.putParcelable("vacancyDetails", mVacancyDetails);
            addFragment(applyVacancyFragment, true, getString(R.string.apply_for_vacancy), bundle);
        });
        // The new state is the inverse of the current favourite state, which each load and each
        // successful call updates.
        ivLike.setOnClickListener(view ->
                makeVacancyFavorite(vacancyDetails.getVacancyId(), !mIsFavorite, ivLike));
    }


    /**
     * The tags are generated 400 ms later on the looper of the thread that calls this method. The
     * runnable reads the shared list at that moment, so a load that refills the list first changes
     * what is shown.
     */
    private void setSkillsTags(ArrayList<String> tagsSkills) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HigherTagsUtils.generateVacancyTags(tagsSkills, skillsTags);
            }
        }, 400);
    }

    /**
     * Each call installs a fresh adapter rather than updating the existing one.
     */
    private void setLanguageTags(ArrayList<VacancyLookups.VacancyLanguage> tagsLanguages) {
        languagesRecycleView.setAdapter(new VacancyDetailsLanguagesAdapter(tagsLanguages));
    }


    @Override
    public void onRequestReload() {
        getVacancyDetails(mVacancyId);
    }

    /**
     * Builds the path from the base URL, the vacancy id and the key, and adds the profile name
     * only when one is set. For example, id 42 gives "api/vacancy/details/42/<key>" or
     * "api/vacancy/details/42/<key>/<profile>".
     */
    private void getVacancyDetails(int vacancyId) {
        String baseURL = RestConstants.BASE_URL + "api/vacancy/details/";
        String sourcedCountURL = baseURL + vacancyId + "/" + PublicData.INSTANCE.getIdenediKey();

        if (PublicData.INSTANCE.getProfileName() != null) {
            sourcedCountURL += "/" + PublicData.INSTANCE.getProfileName();
        }

        loadingDetails.setVisibility(View.VISIBLE);
        vacanciesManager.getVacancyDetails(sourcedCountURL, new Callback<VacancyDetails>() {
            @Override
            public void onResponse(Call<VacancyDetails> call, Response<VacancyDetails> response) {
                // The response can arrive after the fragment is detached. In that case it is
                // dropped, since getString and getContext inside setVacancyInfo need an attached
                // fragment.
                if (isAdded()) {
                    loadingDetails.setVisibility(View.GONE);
                    // A null body, such as from a non-success status, hides the spinner but keeps
                    // the previously shown details.
                    if (response.body() != null) {
                        mVacancyDetails = response.body();
                        setVacancyInfo(mVacancyDetails);
                    }
                }
            }

            @Override
            public void onFailure(Call<VacancyDetails> call, Throwable t) {
                loadingDetails.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends vacancyId, IsFavorite and IdenediKey to the server, with a blocking progress dialog
     * shown until a reply or failure. The icon and both favourite flags change only on a
     * successful response. A failure or error status leaves everything as it was, so the next
     * click retries the same toggle.
     */
    private void makeVacancyFavorite(int vacancyId, boolean isFavroite, ImageView ivLike) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("vacancyId", vacancyId);
        params.put("IsFavorite", isFavroite);
        params.put("IdenediKey", PublicData.INSTANCE.getIdenediKey());
        vacanciesManager.makeFavoriteVacancy(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (response.isSuccessful()) {
                    // The local flag and the vacancy object are updated together so that the
                    // screen and the caller's list stay in step.
                    mIsFavorite = isFavroite;
                    vacancy.setFavorite(isFavroite);
                    if (isFavroite) {
                        ivLike.setImageResource(R.drawable.ic_filled_like);
                        ivLike.setColorFilter(Util.getAttrPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN);
                    } else {
                        ivLike.setImageResource(R.drawable.ic_outlined);
                        ivLike.setColorFilter(Util.getAttrPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN);
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();

            }
        });
    }

    /**
     * Delivered on the main thread, so it can touch views directly. It refetches the same vacancy
     * id as onRequestReload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequireReload(ReloadVacancyDetails loadVacancyDetails) {
        getVacancyDetails(mVacancyId);
    }

    /**
     * Becoming visible does not trigger a refresh; only the two reload paths refetch.
     */
    @Override
    public void onFragmentBecomeVisible() {

    }

    /**
     * Option dialog callbacks are accepted but have no effect on this screen.
     */
    @Override
    public void onOptionDialogClicked(int id, int option, Object item) {

    }

    @Override
    public void onOptionDialogSelected(int option, boolean isSelected, OptionItem item) {

    }

    /**
     * A picked date is ignored; the start date shown comes only from the loaded details.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }
}
