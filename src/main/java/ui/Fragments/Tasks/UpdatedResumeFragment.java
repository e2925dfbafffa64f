/*
 * Shows one candidate's resume and lets the user act on that candidate within a vacancy.
 * onCreateView binds every view field, and onActivityCreated then reads the ids from the
 * arguments, wires the buttons and starts the resume and attachment requests. The resume response
 * fills the card sections and hides the empty ones, and it also starts the vacancy-tag request. A
 * toolbar overflow item opens a popup whose entries depend on tabId; each entry either sends a
 * status request or opens another screen with a bundle of the same ids. EventBus is registered
 * from onStart until onDestroy, and a ResumeReloadEvent runs the detail, attachment and count
 * requests again.
 */
package ui.Fragments.Tasks;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import eventbus.ReloadCandidate;
import eventbus.ReloadVacancyDetails;
import eventbus.ResumeReloadEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.Attachement;
import models.Lookup;
import models.ResumeDetails.ResumeDetailResponse;
import models.Tag;
import models.VacanciesModels.ResumeCount;
import models.VacanciesModels.VacancyCandidate;
import models.candidateModels.CandidateDetails;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rest.InterviewManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.NewResume.NewResumeContactAdapter;
import ui.Adapters.NewResume.NewResumeEducationAdapter;
import ui.Adapters.NewResume.NewResumeEmploymentAdapter;
import ui.Adapters.NewResume.NewResumeJobApplicationAdapter;
import ui.Adapters.NewResume.NewResumeReferenceAdapter;
import ui.Adapters.ResumeAdapters.LanguagesAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTagView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.Vac_NoInternetLayout;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Attachements.HigherAttachementsFragment;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Settings.StageHistoryFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Vacancies.CloseReasonFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.activities.VacancyMainActivity;

import utils.ConnectionDetector;
import utils.FragmentUtils;
import utils.HigherTagsUtils;
import utils.PublicData;
import utils.Util;

/**
 * The manager fields are filled by injection in onCreate, so every network method needs onCreate
 * to have run first. The view fields are filled in onCreateView, so any method that touches a view
 * needs onCreateView to have run first.
 */
public class UpdatedResumeFragment extends BaseFragment {


    @Inject
    ResumeManager resumeManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    @Inject
    InterviewManager interviewManager;
    @Inject
    VacanciesManager vacanciesManager;
    /**
     * This is a second injected VacanciesManager field. getVacancyTag uses this one, while the
     * handshake and status requests use vacanciesManager.
     */
    @Inject
    VacanciesManager vacancyManager;

    LinearLayout topLayout;

    /**
     * Read from the arguments in onActivityCreated. Nothing else in this class reads it.
     */
    private int jobAppStatusId;
    CardView attachementsCardView;

    CustomTextview candidateName;
    CustomTextview locationTextView;
    CustomTextview phoneTextView;
    CustomTextview emailTextView;
    RecyclerView employmentHistoryRecycle;
    RecyclerView educationRecycle;
    RecyclerView referancesRecycle;
    FixRecyclerView jobApplications;
    RecyclerView resumeLanguages;
    RecyclerView contactsRecycle;
    LinearLayout skillsLayout;
    TextView skillHeader;
    TextView noDataFoundTv;
    CustomTextview showJobApps;
    CardView skillCardview;
    CardView jobCardView;
    CardView educationCardview;
    CardView employmentCardview;
    CardView contactCardView;
    CardView languagesCardview;
    CardView refranceCardview;
    TextView employmentHistoryHeader;
    TextView educationHeader;
    TextView languagesHeader;
    TextView referanceHeader;
    CustomTextview jobappCount;
    FlowLayout tagsLayout;

    /**
     * This is a one-element array rather than a plain int. setCandidateDetails sets its only slot
     * back to 0 on every load.
     */
    int[] totalWidth = {0};

    /**
     * Read from PublicData in onActivityCreated. It is sent with the count request, so getCounts
     * must run after onActivityCreated.
     */
    private String idendiKey;
    Vac_NoInternetLayout vacNoInternetLayout;
    LinearLayout interviewDetailsLayout;
    ProgressBar loadingCandidateDetails;
    TextView commentBt;
    TextView rateBt;

    private int vacancyId;
    private int candidateId;
    private String candidateEmail;
    /**
     * Taken from the "tabId_" argument, and it decides which popup entries are visible. Only 1 to
     * 4 have branches. Any other value, including the 0 a missing key gives, leaves those entries
     * as the menu resource inflates them.
     */
    private int tabId;

    /**
     * Holds the last menu passed to onCreateOptionsMenu or onPrepareOptionsMenu. createMoreOption
     * reads this field instead of taking the menu as a parameter.
     */
    private Menu menu_2;
    /**
     * Read from the "JobApplicationId" argument. It is sent with the handshake revoke and with the
     * move, close, comment and reason screens.
     */
    private int jobAppId;

    private VacancyCandidate vacancyCandidate;

    private CandidateDetails mCandidateDetails;

    private Boolean isFromInterview = false;
    /**
     * Holds the handle of the latest resume-detail request. Each call to getResumeDetails
     * overwrites it.
     */
    private Call<ResumeDetailResponse> mResumeCall;

    private Call<CandidateDetails> mCandidateDetailsCall;
    private ResumeDetailResponse mResumeDetails;

    Boolean isFromJobApp = false;
    /**
     * Fields to get From Bundle
     */
    private String vacancyName;
    private String mCandidateName;
    /**
     * Static, so one value is shared by every instance of this fragment in the process.
     */
    public static boolean requireReload = false;

    /**
     * Returns a fragment with no arguments. The caller must attach a Bundle before
     * onActivityCreated runs, because that method calls getArguments() without a null check.
     */
    public static UpdatedResumeFragment newInstance() {

        return new UpdatedResumeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onActivityCreated, because that method starts requests
        // through the injected managers. onCreate always runs before it in the fragment lifecycle.
        App.getNetworkComponent().inject(UpdatedResumeFragment.this);

    }

    /**
     * Starts the resume and attachment requests one after the other, but they return independently
     * and in no fixed order. The count request is not part of this and runs only on a reload
     * event.
     */
    public void getDetails() {
        getResumeDetails(String.valueOf(candidateId));
        getResumeAttachements();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The attachments card starts hidden on every view creation. Only a non-empty attachment
        // response makes it visible.
        attachementsCardView.setVisibility(View.GONE);

        // A detached fragment has no host for its arguments or resources, so setup stops here.
        if (!isAdded()) {
            return;
        }

        // A key that is missing from the Bundle gives its default: false for the booleans, 0 for
        // the ints and null for the strings. For example, with no "vacancyId" the value is 0, and
        // onCreateOptionsMenu then adds no overflow item.
        isFromJobApp = getArguments().getBoolean("isFromJobApplication");
        vacancyId = getArguments().getInt("vacancyId");
        vacancyName = getArguments().getString("vacancyName");
        candidateEmail = getArguments().getString("CandidateEmail");
        mCandidateName = getArguments().getString("candidateName");
        candidateId = getArguments().getInt("candidateId");
        jobAppStatusId = getArguments().getInt("jobAppStatusId");
        jobAppId = getArguments().getInt("JobApplicationId");
        tabId = getArguments().getInt("tabId_");
        isFromInterview = getArguments().getBoolean("IsFromInterview");

        idendiKey = PublicData.INSTANCE.getIdenediKey();


        // Shows the name passed in right away. setCandidateDetails later replaces it with the name
        // from the server.
        candidateName.setText(mCandidateName);

        // Toggles the job-applications list. When the list is GONE it is shown, labelled "Close"
        // and given the close icon on the left. Otherwise it is hidden again and the label and
        // icon are reset.
        showJobApps.setOnClickListener(view -> {
            if (jobApplications.getVisibility() == View.GONE) {
                jobApplications.setVisibility(View.VISIBLE);
                ContextCompat.getDrawable(getActivity(), R.drawable.higher_ic_close);
                showJobApps.setText("Close");
                showJobApps.setCompoundDrawablesWithIntrinsicBounds(R.drawable.higher_ic_close, 0, 0, 0);


            } else {
                showJobApps.setText("View Applications");
                jobApplications.setVisibility(View.GONE);
                showJobApps.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


            }
        });

        // Opens the comments screen with the comments and id taken from mCandidateDetails. The job
        // application id is read from the arguments again rather than from the jobAppId field.
        commentBt.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();

            bundle1.putParcelableArrayList("comments", mCandidateDetails.getComments());
            bundle1.putInt("candidateId", mCandidateDetails.getId());
            bundle1.putParcelable("Candidate", vacancyCandidate);
            bundle1.putInt("vacancyId", vacancyId);
            bundle1.putInt("JobApplicationId", getArguments().getInt("JobApplicationId"));
            HigherCommentsFragment higherCommentsFragment = new HigherCommentsFragment();
            addFragment(higherCommentsFragment, true, getString(R.string.activities), bundle1);
        });

        rateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                // Collections.reverse changes the order of the list that getTags returns, in
                // place, before that list goes into the bundle for the rating screen.
                Collections.reverse(mCandidateDetails.getTags());
                bundle1.putParcelableArrayList("rates", mCandidateDetails.getTags());
                bundle1.putInt("candidateId", mCandidateDetails.getId());
                _RatingFragment rateFragment = new _RatingFragment();
                UpdatedResumeFragment.this.addFragment(rateFragment, true, "Evaluations", bundle1);
            }
        });

        getDetails();

    }

    /**
     * Asks for the activity and evaluation counts and writes them into the two action buttons. A
     * failure is ignored, so the buttons keep their previous text.
     */
    private void getCounts() {
        resumeManager.getResumeCount(candidateId, idendiKey, new Callback<ResumeCount>() {
            @Override
            public void onResponse(Call<ResumeCount> call, Response<ResumeCount> response) {
                // Both the response body and the attachment state are checked, because the
                // response can arrive after the fragment has been detached.
                if (isAdded() && response.body() != null) {
                    setButtonTextColor(getString(R.string.activities), "(" + response.body().getActivityCount() + ") ", commentBt);
                    setButtonTextColor("Evaulation", "(" + response.body().getEvaluationCount() + ") ", rateBt);
                }
            }

            @Override
            public void onFailure(Call<ResumeCount> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the resume's attachments into a child fragment. The card is shown only when the list
     * is non-empty. On a reload that returns an empty list, the earlier attachments fragment and
     * the card visibility stay as they were.
     */
    private void getResumeAttachements() {
        interviewManager.getResumeAttachements(String.valueOf(candidateId), new Callback<ArrayList<Attachement>>() {
            @Override
            public void onResponse(Call<ArrayList<Attachement>> call, Response<ArrayList<Attachement>> response) {
                if (isAdded() && response.body() != null && response.body().size() > 0) {
                    HigherAttachementsFragment fragment = new HigherAttachementsFragment();

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AttachementList", response.body());
                    // The entity type tells the attachments fragment that this list belongs to a
                    // resume.
                    bundle.putString("EntityType", HigherAttachementsFragment.Companion.getRESUME_ENTITY());
                    fragment.setArguments(bundle);
                    // The container is in this screen's own view, so its child fragment manager holds
                    // the fragment. replace() means a reload swaps out the earlier attachments
                    // fragment rather than stacking another.
                    getChildFragmentManager().beginTransaction().replace(R.id.container_attachments, fragment).commitAllowingStateLoss();

                    // Shown only after the child fragment has been placed, so the card never
                    // appears empty.
                    attachementsCardView.setVisibility(View.VISIBLE);

                }
            }

            // A failure leaves the attachments card hidden, or as it was after an earlier load.
            @Override
            public void onFailure(Call<ArrayList<Attachement>> call, Throwable t) {

            }
        });

    }

    /**
     * Builds "label count" and colours everything after the label in the theme's primary colour.
     * For example, "Evaulation" with "(3) " becomes "Evaulation (3) ". The span then runs from
     * index 10, the label's length, to the end, so the space and "(3) " are coloured. Despite the
     * parameter name, this works for any TextView.
     */
    private void setButtonTextColor(String textLocale, String textCount, TextView rateBt) {
        Spannable spannable = new SpannableString(String.format("%s %s", textLocale, textCount));
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at either edge
        // of the span.
        spannable.setSpan(new ForegroundColorSpan(Util.getAttrPrimaryColor(getContext())), textLocale.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rateBt.setText(spannable);
    }

    /**
     * Fills the resume sections from one detail response. It shows each section that has entries
     * and hides each one that is empty. It rebuilds every list adapter except the contacts
     * adapter, which the caller sets afterwards.
     */
    private void setCandidateDetails(ResumeDetailResponse candidateDetails) {
        if (!isAdded()) {
            return;
        }

        if (candidateDetails != null) {
            // Collects the skill names in the order the server sent them and passes them to
            // HigherTagsUtils to draw into skillsLayout.
            List<String> skillsList = new ArrayList<>();
            for (int i = 0; i < candidateDetails.getSkills().size(); i++) {
                skillsList.add(candidateDetails.getSkills().get(i).getName());
            }

            HigherTagsUtils.generateResumeSkillssTags(getActivity(), skillsLayout, skillsList, null);

        }
        // Resets the shared width counter before the sections are laid out again.
        totalWidth[0] = 0;

        candidateName.setText(candidateDetails.getName());
        locationTextView.setText(candidateDetails.getLocation());

        phoneTextView.setText(candidateDetails.getPhone());
        emailTextView.setText(candidateDetails.getEmail());


        // Starts the vacancy-tag request on each detail load, so the tags refresh together with
        // the resume.
        getVacancyTag();

        // Empty sections are hidden, and sections with entries are shown again on a later load
        // in the same view.
        if (candidateDetails.getSkills().size() == 0) {
            skillCardview.setVisibility(View.GONE);
            skillHeader.setVisibility(View.GONE);

        } else {
            skillCardview.setVisibility(View.VISIBLE);
            skillHeader.setVisibility(View.VISIBLE);
        }
        if (candidateDetails.getEmploymentHistory().size() == 0) {
            employmentHistoryRecycle.setVisibility(View.GONE);
            employmentHistoryHeader.setVisibility(View.GONE);
            employmentCardview.setVisibility(View.GONE);

        } else {
            employmentHistoryRecycle.setVisibility(View.VISIBLE);
            employmentHistoryHeader.setVisibility(View.VISIBLE);
            employmentCardview.setVisibility(View.VISIBLE);
        }
        if (candidateDetails.getEducation().size() == 0) {
            educationHeader.setVisibility(View.GONE);
            educationRecycle.setVisibility(View.GONE);
            educationCardview.setVisibility(View.GONE);

        } else {
            educationHeader.setVisibility(View.VISIBLE);
            educationRecycle.setVisibility(View.VISIBLE);
            educationCardview.setVisibility(View.VISIBLE);
        }
        if (candidateDetails.getLanguages().size() == 0) {

            languagesHeader.setVisibility(View.GONE);
            resumeLanguages.setVisibility(View.GONE);
            languagesCardview.setVisibility(View.GONE);


        } else {
            languagesHeader.setVisibility(View.VISIBLE);
            resumeLanguages.setVisibility(View.VISIBLE);
            languagesCardview.setVisibility(View.VISIBLE);
        }

        if (candidateDetails.getReferences().size() == 0) {
            referanceHeader.setVisibility(View.GONE);
            referancesRecycle.setVisibility(View.GONE);
            refranceCardview.setVisibility(View.GONE);


        } else {
            referanceHeader.setVisibility(View.VISIBLE);
            referancesRecycle.setVisibility(View.VISIBLE);
            refranceCardview.setVisibility(View.VISIBLE);
        }
        if (candidateDetails.getContactDetails().size() == 0) {
            contactCardView.setVisibility(View.GONE);
        } else {
            contactCardView.setVisibility(View.VISIBLE);
        }

        // New adapters are built on every load, so a reload replaces the old entries instead of
        // adding to them. Nested scrolling is turned off, so these lists scroll as part of the
        // outer page.
        employmentHistoryRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        NewResumeEmploymentAdapter adapter = new NewResumeEmploymentAdapter();
        adapter.setmPosition(candidateDetails.getEmploymentHistory());
        employmentHistoryRecycle.setAdapter(adapter);
        employmentHistoryRecycle.setNestedScrollingEnabled(false);


        educationRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        NewResumeEducationAdapter educationAdapter = new NewResumeEducationAdapter();
        educationAdapter.setEducations(candidateDetails.getEducation());
        educationRecycle.setAdapter(educationAdapter);
        educationRecycle.setNestedScrollingEnabled(false);

        referancesRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        NewResumeReferenceAdapter referenceAdapter = new NewResumeReferenceAdapter();
        referenceAdapter.setReferances(candidateDetails.getReferences());
        referancesRecycle.setAdapter(referenceAdapter);
        referancesRecycle.setNestedScrollingEnabled(false);

        resumeLanguages.setLayoutManager(new LinearLayoutManager(getActivity()));
        LanguagesAdapter languagesAdapter = new LanguagesAdapter();
        languagesAdapter.setLanguages(candidateDetails.getLanguages());
        resumeLanguages.setAdapter(languagesAdapter);
        resumeLanguages.setNestedScrollingEnabled(false);

        // Only the layout manager is set here. getResumeDetails attaches the contact adapter right
        // after this method returns.
        contactsRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactsRecycle.setNestedScrollingEnabled(false);

    }


    /**
     * Clears the layout and adds one tag view, without a delete button, for each tag whose name is
     * non-empty. A null list leaves the layout empty. For example, the tags "A", "" and "B"
     * produce two views.
     */
    private void generateTags(FlowLayout layout, ArrayList<Tag> mTagsList) {
        // Removing the old views first means a repeated tag load does not duplicate the tags.
        layout.removeAllViews();
        layout.requestLayout();

        if (mTagsList != null) {
            for (int i = 0; i < mTagsList.size(); i++) {
                Tag tag = mTagsList.get(i);
                if (!tag.getTagName().isEmpty()) {
                    CustomTagView mTagView = new CustomTagView(requireContext());
                    mTagView.hideDelete();
                    mTagView.setTitle(tag.getTagName());
                    layout.addView(mTagView);
                }
            }
        }
    }

    /**
     * Item id 1 is the overflow entry that onCreateOptionsMenu adds hidden. This reveals it. When
     * vacancyId is 0 the entry was never added, findItem returns null, and nothing happens.
     */
    private void createMoreOption() {
        MenuItem optionsMenuItemUpdate = menu_2.findItem(1);
        if (optionsMenuItemUpdate != null) {
            optionsMenuItemUpdate.setVisible(true);
        }
    }


    /**
     * Requests the resume detail when a connection is available. Otherwise it shows the
     * no-internet layout and hides both the spinner and the content.
     */
    private void getResumeDetails(String resumeId) {
        if (ConnectionDetector.haveNetworkConnection()) {
            // The content is hidden and the spinner shown until the response arrives. The content
            // is shown again only on a 200 response.
            interviewDetailsLayout.setVisibility(View.GONE);
            loadingCandidateDetails.setVisibility(View.VISIBLE);

            HashMap<String, Object> mParamHashMap = new HashMap<String, Object>();
            mParamHashMap.put("id", resumeId);

            mResumeCall = resumeManager.getResumeDetail(mParamHashMap, new Callback<ResumeDetailResponse>() {
                @Override
                public void onResponse(Call<ResumeDetailResponse> call, Response<ResumeDetailResponse> response) {
                    if (isAdded()) {
                        loadingCandidateDetails.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // When opened from a job application, the parent must be a
                            // HigherResumeHomeFragment, because the cast is unchecked. The parent
                            // is told that the resume has loaded.
                            if (isFromJobApp != null && isFromJobApp) {
                                HigherResumeHomeFragment fragment = (HigherResumeHomeFragment) getParentFragment();
                                fragment.setResumeLoaded(true);
                            }
                            mResumeDetails = response.body();

                            setCandidateDetails(mResumeDetails);
                            interviewDetailsLayout.setVisibility(View.VISIBLE);
                            // Built after setCandidateDetails has given contactsRecycle its layout
                            // manager.
                            NewResumeContactAdapter contactAdapter = new NewResumeContactAdapter(response.body().getContactDetails());
                            contactsRecycle.setAdapter(contactAdapter);

                        } else {
                            // On a non-200 response the contacts card is hidden and the no-data
                            // text is shown. The main layout stays hidden from the start of the
                            // request.
                            contactCardView.setVisibility(View.GONE);
                            noDataFoundTv.setVisibility(View.VISIBLE);
                        }
                        // A response arrived, so any no-internet message from an earlier attempt
                        // is removed.
                        if (vacNoInternetLayout.getVisibility() == View.VISIBLE) {
                            vacNoInternetLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResumeDetailResponse> call, Throwable t) {
                    // On failure the spinner is cleared and the content stays hidden.
                    Log.v("Error", String.valueOf(t.getMessage()));
                    if (isAdded()) {
                        loadingCandidateDetails.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Could not load details", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            vacNoInternetLayout.setVisibility(View.VISIBLE);
            loadingCandidateDetails.setVisibility(View.GONE);
            interviewDetailsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Runs each time the menu is prepared. It stores the menu and reveals the overflow entry that
     * onCreateOptionsMenu created hidden.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu_2 = menu;
        createMoreOption();
    }

    /**
     * Clears the whole menu so that only this fragment's entry remains. When a vacancy id is
     * present, it adds item id 1 as an always-shown action view.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        if (vacancyId != 0) {
            ImageView img = new ImageView(getActivity());
            // Padding passed to setPadding is in pixels. The white tint is applied with SRC_IN, so
            // only the icon's shape takes the colour.
            img.setPadding(15, 0, 15, 0);
            img.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            img.setImageResource(R.mipmap.ic_more_vert_black_24dp);
            menu.add(0, 1, 0, null).setActionView(img).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(1).setVisible(false);
            // The click listener sits on the action view itself, because a custom action view
            // receives the touch and does not route it through onOptionsItemSelected.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptionsPopup(view);
                }
            });
        }
        menu_2 = menu;
    }

    /**
     * No entry is handled here. The popup's own listener handles the actions.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Turns on the options-menu callbacks, inflates the layout and binds every view field. All
     * view work in the other methods needs this method to have run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_updated_resume, container, false);

        candidateName = (CustomTextview) rootView.findViewById(R.id.tv_candidate_name);
        locationTextView = (CustomTextview) rootView.findViewById(R.id.tv_location);
        phoneTextView = (CustomTextview) rootView.findViewById(R.id.tv_phone);
        emailTextView = (CustomTextview) rootView.findViewById(R.id.tv_email);
        employmentHistoryRecycle = (RecyclerView) rootView.findViewById(R.id.rc_employment_history);
        educationRecycle = (RecyclerView) rootView.findViewById(R.id.rc_resume_education);
        referancesRecycle = (RecyclerView) rootView.findViewById(R.id.rc_resume_referances);
        jobApplications = (FixRecyclerView) rootView.findViewById(R.id.rc_job_applications);
        resumeLanguages = (RecyclerView) rootView.findViewById(R.id.rc_resume_languages);
        contactsRecycle = (RecyclerView) rootView.findViewById(R.id.rc_contacts);
        skillsLayout = (LinearLayout) rootView.findViewById(R.id.ln_skills);
        skillHeader = (TextView) rootView.findViewById(R.id.tv_skill_header);
        noDataFoundTv = (TextView) rootView.findViewById(R.id.no_data_found);
        showJobApps = (CustomTextview) rootView.findViewById(R.id.tv_view_jobapps);
        skillCardview = (CardView) rootView.findViewById(R.id.skills_cardview);
        jobCardView = (CardView) rootView.findViewById(R.id.job_application_cardView);
        educationCardview = (CardView) rootView.findViewById(R.id.cardview_education);
        employmentCardview = (CardView) rootView.findViewById(R.id.cardview_employment);
        contactCardView = (CardView) rootView.findViewById(R.id.contactCardView);
        languagesCardview = (CardView) rootView.findViewById(R.id.cardview_languages);
        refranceCardview = (CardView) rootView.findViewById(R.id.cardview_refrance);
        attachementsCardView = (CardView) rootView.findViewById(R.id.cardview_attachements);

        employmentHistoryHeader = (TextView) rootView.findViewById(R.id.tv_employment_history);
        educationHeader = (TextView) rootView.findViewById(R.id.tv_education_header);
        languagesHeader = (TextView) rootView.findViewById(R.id.tv_languages_header);
        referanceHeader = (TextView) rootView.findViewById(R.id.tv_referances_header);
        jobappCount = (CustomTextview) rootView.findViewById(R.id.tv_jobapp_count);
        vacNoInternetLayout = (Vac_NoInternetLayout) rootView.findViewById(R.id.no_internet_layout);
        interviewDetailsLayout = (LinearLayout) rootView.findViewById(R.id.ln_resume_main_layout);
        tagsLayout = (FlowLayout) rootView.findViewById(R.id.linear_tags);
        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        loadingCandidateDetails = (ProgressBar) rootView.findViewById(R.id.pb_loading_resume);
        commentBt = (TextView) rootView.findViewById(R.id.bt_comment_action);
        rateBt = (TextView) rootView.findViewById(R.id.bt_rate_action);

        return rootView;
    }

    /**
     * If the user flag is set, only the rate button is hidden and the top layout is left as it is.
     * Otherwise the top layout is made visible.
     */
    private void showTopLayout() {
        if (PublicData.INSTANCE.getUserInNotLink()) {
            rateBt.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly. It runs the detail,
     * attachment and count requests again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadResumeEvent(ResumeReloadEvent reloadCandidate) {
        getDetails();
        getCounts();
        // Removes the stored sticky copy of the event, so it is not handed again to sticky
        // subscribers that register later.
        ResumeReloadEvent stickyevents = EventBus.getDefault().getStickyEvent(ResumeReloadEvent.class);
        //Better check that an event was actually posted before
        if (stickyevents != null) {
            EventBus.getDefault().removeStickyEvent(stickyevents);
        }
    }


    /**
     * The isRegistered check is needed because EventBus throws if the same object registers twice.
     * That would otherwise happen on every later onStart, since unregistering waits until
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering in onDestroy keeps the subscription alive while the fragment is stopped, so
     * reload events posted while another screen is on top are still received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads the candidate's job applications into their list. An empty or null body hides the job
     * card. A non-200 response or a failure changes nothing.
     */
    private void getJobApplicationsByCandidate() {
        interviewManager.getJobApplicationsNew(candidateId, new Callback<ArrayList<Lookup>>() {
            @Override
            public void onResponse(Call<ArrayList<Lookup>> call, Response<ArrayList<Lookup>> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().size() != 0) {
                        jobApplications.setLayoutManager(new LinearLayoutManager(getContext()));
                        NewResumeJobApplicationAdapter adapter = new NewResumeJobApplicationAdapter(response.body());
                        jobApplications.setAdapter(adapter);
                        jobApplications.setNestedScrollingEnabled(false);


                    } else {
                        jobCardView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Lookup>> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the tags for this candidate in this vacancy. On a 200 response the body goes to
     * generateTags, which also accepts a null body and then just leaves the layout empty.
     */
    private void getVacancyTag() {
        vacancyManager.getVacancyTagsByCandidate(candidateId, vacancyId, new Callback<ArrayList<Tag>>() {
            @Override
            public void onResponse(Call<ArrayList<Tag>> call, Response<ArrayList<Tag>> response) {
                if (isAdded() && response.code() == 200) {
                    generateTags(tagsLayout, response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Tag>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the candidate action popup. The tab decides which entries are visible, and two checks
     * then override part of that: the handshake status and the user's role. The selected entry
     * sends a status request or opens another screen with the shared ids.
     */
    private void showOptionsPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v, Gravity.END);
        popup.getMenuInflater().inflate(R.menu.vacancy_suggested_candidate, popup.getMenu());
        Menu popupMenu = popup.getMenu();
        MenuItem shortlist = popupMenu.findItem(R.id.action_shortlist);
        MenuItem disqualify = popupMenu.findItem(R.id.action_disqualify);
        MenuItem tags = popupMenu.findItem(R.id.action_tags);
        MenuItem hire = popupMenu.findItem(R.id.action_hire);
        MenuItem rate = popupMenu.findItem(R.id.action_rate);
        MenuItem comment = popupMenu.findItem(R.id.action_comment);
        MenuItem backToSuggested = popupMenu.findItem(R.id.action_back_to_suggested);
        popupMenu.findItem(R.id.action_candidate_disengage);
        popupMenu.findItem(R.id.action_disengage);
        MenuItem move = popupMenu.findItem(R.id.action_move);
        MenuItem stageHistory = popupMenu.findItem(R.id.action_stage_history);
        MenuItem connect = popupMenu.findItem(R.id.action_connect);
        MenuItem close = popupMenu.findItem(R.id.action_close);
        MenuItem reopen = popupMenu.findItem(R.id.action_reopen);
        popupMenu.findItem(R.id.action_linkedin_message);
        MenuItem revokeHandShakeMenu = popupMenu.findItem(R.id.action_revoke_handshake);
        // Hidden first so that every tab other than 1 leaves it hidden.
        backToSuggested.setVisible(false);
        // Each branch sets visibility for one tab. For example, with tabId 3 the move, close,
        // tags, connect, stage history and comment entries are shown, while shortlist, rate and
        // back-to-suggested are hidden.
        if (tabId == 1) {
            hire.setVisible(false);
            close.setVisible(false);
            disqualify.setVisible(true);
            shortlist.setVisible(false);
            tags.setVisible(true);
            comment.setVisible(true);
            rate.setVisible(false);
            connect.setVisible(true);
            stageHistory.setVisible(false);
            backToSuggested.setVisible(true);
        } else if (tabId == 2) {
            hire.setVisible(false);
            tags.setVisible(true);
            shortlist.setVisible(true);
            comment.setVisible(true);
            disqualify.setVisible(true);
            connect.setVisible(true);
            backToSuggested.setVisible(false);
            close.setVisible(false);
            rate.setVisible(false);
            stageHistory.setVisible(true);
        } else if (tabId == 3) {
            backToSuggested.setVisible(false);
            move.setVisible(true);
            shortlist.setVisible(false);
            tags.setVisible(true);
            close.setVisible(true);
            rate.setVisible(false);
            connect.setVisible(true);
            stageHistory.setVisible(true);
            comment.setVisible(true);
        } else if (tabId == 4) {
            backToSuggested.setVisible(false);
            reopen.setVisible(true);
            move.setVisible(true);
            shortlist.setVisible(false);
            tags.setVisible(true);
            close.setVisible(false);
            rate.setVisible(false);
            connect.setVisible(true);
            stageHistory.setVisible(true);
            comment.setVisible(true);
        }
        // The revoke entry is shown only when the candidate's handshake status equals "Done". With
        // no candidate object, the revoke entry keeps the visibility it has in the menu resource.
        if (vacancyCandidate != null) {
            if (vacancyCandidate.getHandshakeStatus() != null && vacancyCandidate.getHandshakeStatus().equals("Done")) {
                revokeHandShakeMenu.setVisible(true);
            } else {
                revokeHandShakeMenu.setVisible(false);
            }
        }
        // This role check runs after the tab branches, so it alone decides whether the tags entry
        // is visible. For example, in tab 1 tags is hidden for a user who is neither
        // admin-recruiter nor team member.
        if (sharedPreferanceManager.isAllowedForAdminRecruter() || sharedPreferanceManager.isTeamMember()) {
            tags.setVisible(true);
        } else {
            tags.setVisible(false);
        }
        // The listener is attached right after show() on the same thread, so it is in place before
        // any click can reach it.
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                // The numbers passed to addCandidateToVacancy are the status codes that request
                // sends. Hire sends 5, back-to-suggested 8, disengage 4 and reopen 12.
                if (item.getItemId() == R.id.action_shortlist) {
                    openReasonForClose(true);

                } else if (item.getItemId() == R.id.action_hire) {
                    addCandidateToVacancy(candidateId, 5);
                } else if (item.getItemId() == R.id.action_back_to_suggested) {
                    addCandidateToVacancy(candidateId, 8);
                } else if (item.getItemId() == R.id.action_disengage) {
                    addCandidateToVacancy(candidateId, 4);
                } else if (item.getItemId() == R.id.action_reopen) {
                    addCandidateToVacancy(candidateId, 12);
                } else if (item.getItemId() == R.id.action_revoke_handshake) {
                    revokeHandShake(jobAppId);
                } else if (item.getItemId() == R.id.action_comment) {
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putInt("JobApplicationId", jobAppId);
                    ActivityFragment fragment = new ActivityFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                            fragment, true, getString(R.string.activities), bundle);

                } else if (item.getItemId() == R.id.action_move || item.getItemId() == R.id.action_close || item.getItemId() == R.id.action_disqualify) {
                    MoveStagesFragment moveFragment = new MoveStagesFragment();
                    if (item.getItemId() == R.id.action_move) {
                        if (tabId == 4) {
                            bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE_CLOSE);
                        } else {
                            bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE);
                        }
                    } else {
                        bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);
                    }
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putInt("JobApplicationId", jobAppId);
                    bundle.putParcelable("Candidate", vacancyCandidate);
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                            moveFragment, true, item.getItemId() == R.id.action_move ? "Move" : "Close as", bundle);
                } else if (item.getItemId() == R.id.action_stage_history) {
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("vacancyName", vacancyName);
                    StageHistoryFragment stageHistoryFragment = new StageHistoryFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                            stageHistoryFragment, true, mCandidateName, bundle);
                } else if (item.getItemId() == R.id.action_rate) {
                    bundle.putParcelableArrayList("rates", new ArrayList<Tag>());
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("vacancyName", "Test");
                    _RatingFragment rateFragment = new _RatingFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                            rateFragment, true, getString(R.string.evaluation), bundle);
                } else if (item.getItemId() == R.id.action_tags) {
                    ManageTagsFragment manageSkillsFragment = new ManageTagsFragment();
                    Bundle bundle_ = new Bundle();
                    bundle_.putParcelableArrayList("TagsList", new ArrayList<Tag>());
                    bundle_.putInt("vacancyId", vacancyId);
                    bundle_.putInt("candidateId", candidateId);
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), manageSkillsFragment, true, getString(R.string.manage_tags), bundle_);
                } else if (item.getItemId() == R.id.action_email || item.getItemId() == R.id.action_linkedin_message) {
                    SendEmailFragment sendEmailFragment = new SendEmailFragment();
                    boolean isEmail = (item.getItemId() == R.id.action_email);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("CandidateEmail", candidateEmail);
                    bundle.putInt("candidateId", candidateId);
                    bundle.putString("candidateName", mCandidateName);
                    bundle.putInt("EntityType", isEmail ? SendEmailFragment.ConnectType.EMAIL.getValue() : SendEmailFragment.ConnectType.LINKEDIN.getValue());
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                            sendEmailFragment, true, isEmail ? getString(R.string.send_email) : "LinkedIn Message", bundle);
                }
                // Returning true marks the click as handled for every entry, including ids that no
                // branch matches.
                return true;
            }
        });
    }


    /**
     * Sends a request with the job application id and isCandidateInterested set to false. The
     * progress dialog is dismissed on both success and failure.
     */
    private void revokeHandShake(int jobApplicationId) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> map = new HashMap<>();
        map.put("isCandidateInterested", false);
        map.put("jobApplicationId", jobApplicationId);
        vacanciesManager.revokeHandShake(map, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    // ReloadCandidate is posted as sticky, so a subscriber that registers after
                    // this point still receives it. ReloadVacancyDetails is posted normally, so
                    // only current subscribers receive it.
                    EventBus.getDefault().postSticky(new ReloadCandidate());
                    EventBus.getDefault().post(new ReloadVacancyDetails());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // new Handler() binds to the looper of the calling thread, and the runnable runs 500
            // ms after the fragment becomes visible.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCandidateDetails != null) {
                        Menu optionsMenu = menu_2;
                    }
                }
            }, 500);


        }
    }


    /**
     * Opens the reason screen. isDisqualify is always the opposite of isShortlist. The same bundle
     * is set as the fragment's arguments and is also passed to addFragment.
     */
    private void openReasonForClose(boolean isShortlist) {
        CloseReasonFragment fragment = new CloseReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vacancyId", vacancyId);
        bundle.putBoolean("isShortlist", isShortlist);
        bundle.putBoolean("isDisqualify", !isShortlist);
        bundle.putInt("candidateId", candidateId);
        bundle.putInt("JobApplicationId", jobAppId);
        fragment.setArguments(bundle);
        addFragment(fragment, true, getString(R.string.actions), bundle);
    }


    /**
     * Marks the candidate as suggested for this vacancy. A 200 response shows a toast. No reload
     * event is posted, and any other response just closes the dialog.
     */
    private void backToSuggested(int candidateId) {
        ProgressDailog.showProgressDailog((VacancyMainActivity) getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> map = new HashMap<>();
        map.put("potentialCandidateId", candidateId);
        map.put("vacancyId", vacancyId);
        vacanciesManager.markAsSuggested(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), "Operation done successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * Sends the candidate, this vacancy and the given status code. On a 200 response it shows a
     * toast and posts both reload events. Unlike revokeHandShake, neither event is sticky.
     */
    private void addCandidateToVacancy(int candidateId, int updatedStatus) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> subscriberData = new HashMap<>();
        subscriberData.put("PotentialCandidateId", candidateId);
        subscriberData.put("VacancyId", vacancyId);
        subscriberData.put("Status", updatedStatus);
        vacanciesManager.addCandidateToVacancy(subscriberData, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), "Operation done successfully", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ReloadCandidate());
                    EventBus.getDefault().post(new ReloadVacancyDetails());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * The argument is sent as VacancyId, and the candidateId field is sent as
     * PotentialCandidateId, with the status fixed at 2. ReloadCandidate is posted for any
     * response, including a non-200 one.
     */
    public void shortlistCandidateToVacancy(int candidateId) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> subscriberData = new HashMap<>();
        subscriberData.put("PotentialCandidateId", this.candidateId);
        subscriberData.put("VacancyId", candidateId);
        subscriberData.put("Status", 2);
        vacanciesManager.addCandidateToVacancy(subscriberData, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                EventBus.getDefault().post(new ReloadCandidate());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * The map holds Integer values, unlike the Object maps used by the other requests.
     * ReloadCandidate is posted on any response, whatever its code, and a failure only closes the
     * dialog.
     */
    private void disqualifyCandidate(int candidateId) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> disqualifyData = new HashMap<>();
        disqualifyData.put("PotentialCandidateId", candidateId);
        disqualifyData.put("VacancyId", vacancyId);
        vacanciesManager.disqualifyCandidate(disqualifyData, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                EventBus.getDefault().post(new ReloadCandidate());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

}
