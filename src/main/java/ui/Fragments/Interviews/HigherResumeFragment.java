/*
 * Shows one candidate's resume and lets the user change that candidate's stage through a popup
 * menu in the toolbar. The resume covers name, location, skills, tags, employment, education,
 * languages, references, contacts, attachments and job applications. onCreateView binds the views.
 * onActivityCreated copies the identifiers out of the arguments and starts three separate
 * requests: contacts, attachments and details. Each callback fills its own part of the screen, and
 * the details response is kept in mCandidateDetails for the buttons and the tab lookup to read
 * later. tabId starts from the arguments, is replaced by the group of the job application that
 * matches jobAppId, and decides which popup items appear. A ResumeReloadEvent on the event bus
 * fetches details and counts again, and the stage actions post reload events for other
 * subscribers.
 */
package ui.Fragments.Interviews;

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
import models.Tag;
import models.VacanciesModels.ResumeCount;
import models.VacanciesModels.VacancyCandidate;
import models.candidateModels.CandidateContact;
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

import ui.Adapters.ResumeAdapters.EducationAdapter;
import ui.Adapters.ResumeAdapters.EmploymentHistoryAdapter;
import ui.Adapters.ResumeAdapters.HigherResumeContactsAdapter;
import ui.Adapters.ResumeAdapters.LanguagesAdapter;
import ui.Adapters.ResumeAdapters.ReferancesAdapter;
import ui.Adapters.ResumeJobApplicationsAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTagView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.Vac_NoInternetLayout;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Attachements.HigherAttachementsFragment;
import ui.Fragments.Comments.HigherCommentsFragment;
import ui.Fragments.Home.BaseFragment;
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
 * The fragment must be given an arguments Bundle before it is attached, because onActivityCreated
 * and getDetails call getArguments() and use the result directly. The keys read are vacancyId,
 * vacancyName, CandidateEmail, candidateName, candidateId, jobAppStatusId, JobApplicationId,
 * tabId_ and IsFromInterview.
 */
public class HigherResumeFragment extends BaseFragment {

    RecyclerView employmentHistoryRecycle;
    RecyclerView educationRecycle;
    RecyclerView referancesRecycle;

    /**
     * Job applications list. The showJobApps label flips it between GONE and VISIBLE, and
     * setCandidateDetails gives it a fresh adapter on every render.
     */
    FixRecyclerView jobApplications;

    RecyclerView resumeLanguages;

    RecyclerView contactsRecycle;

    /**
     * Holds the skill tags, which HigherTagsUtils rebuilds from the skill names each time details
     * are rendered.
     */
    LinearLayout skillsLayout;
    CustomTextview candidateName;
    CustomTextview candidateLocation;
    CustomTextview skillHeader;
    /**
     * Tappable label that opens or closes the job applications list. Its text and left icon are
     * swapped together in the click listener.
     */
    CustomTextview showJobApps;
    CardView skillCardview;
    CardView educationCardview;
    CardView employmentCardview;
    CardView languagesCardview;
    CardView refranceCardview;
    CardView attachementsCardView;

    CustomTextview employmentHistoryHeader;
    CustomTextview educationHeader;
    CustomTextview languagesHeader;
    CustomTextview referanceHeader;
    /**
     * Shows getJobApplicationsCount from the details response as plain text.
     */
    CustomTextview jobappCount;

    /**
     * Made visible only when no connection is found at the moment a details request would start.
     * Any later server response hides it again.
     */
    Vac_NoInternetLayout vacNoInternetLayout;

    /**
     * Main resume content. It is hidden while a details request runs and shown again only after a
     * 200 response has been rendered.
     */
    LinearLayout interviewDetailsLayout;

    /**
     * Tag chips for the candidate's selected tags. generateTags clears it before refilling it, so
     * renders don't stack chips.
     */
    FlowLayout tagsLayout;

    LinearLayout topLayout;

    /**
     * Loading spinner. Every branch of a details request turns it off: success, a non-200
     * response, failure and the offline case.
     */
    ProgressBar loadingCandidateDetails;

    CircularImageView candidateImage;

    /**
     * Activities button. getCounts later replaces its text with the label followed by a coloured
     * count.
     */
    TextView commentBt;

    /**
     * Evaluations button, opening _RatingFragment with the candidate's tags. getCounts adds the
     * evaluation count to its text.
     */
    TextView rateBt;

    /**
     * The injected managers are filled by App.getNetworkComponent().inject(this) in
     * onActivityCreated, so they are still null before that call.
     */
    @Inject
    InterviewManager interviewManager;

    @Inject
    VacanciesManager vacancyManager;

    @Inject
    ResumeManager resumeManager;

    /**
     * Used by the stage-change and handshake requests. The contacts request goes through
     * vacancyManager above.
     */
    @Inject
    VacanciesManager vacanciesManager;

    @Inject
    SharedPreferanceManager sharedPreferanceManager;

    /**
     * The job application this screen was opened for, taken from JobApplicationId. getCurrentTab
     * compares it with each application's value to find the current tab.
     */
    private int jobAppId;
    /**
     * Chooses which popup items are shown; showOptionsPopup handles the values 0 to 4. It starts
     * from the tabId_ argument, and getCurrentTab may overwrite it with the group id of the
     * matching application.
     */
    private int tabId;

    private int jobAppStatusId;
    /**
     * The candidate name from the arguments. It is the title of the stage history screen and is
     * passed to the email screen.
     */
    private String mCandidateName;
    public static boolean requireReload = false;
    /**
     * Passed on to SendEmailFragment when the email or LinkedIn message item is chosen.
     */
    private String candidateEmail;

    /**
     * When this is 0, onCreateOptionsMenu adds no action item, so the stage-action popup cannot be
     * opened from this screen.
     */
    private int vacancyId;

    private String vacancyName;

    private int candidateId;

    /**
     * Sent to the comments, move and close screens. The popup checks its handshake status only
     * when it is non-null, and otherwise leaves the revoke item as inflated.
     */
    private VacancyCandidate vacancyCandidate;

    /**
     * The menu kept from onCreateOptionsMenu and onPrepareOptionsMenu, so getCurrentTab can reveal
     * item 1 afterwards. It is null until the menu exists, and the reveal is skipped while it is
     * null.
     */
    private Menu optionsMenu;

    /**
     * The last details body returned with status 200. It is null until then, and the comment and
     * rate buttons read it directly, so they depend on details having loaded.
     */
    private CandidateDetails mCandidateDetails;

    /**
     * Read once from PublicData in onActivityCreated and sent with the counts request.
     */
    private String idendiKey;

    /**
     * A one-element array that setCandidateDetails resets to 0 on each render.
     */
    int totalWidth[] = {0};

    /**
     * Holds the most recent details call. Each call to getCandidateDetails or
     * getCandidateDetailsPublic replaces it.
     */
    private Call<CandidateDetails> mCandidateDetailsCall;

    /**
     * Returns a fragment without arguments. The caller still has to call setArguments before the
     * fragment is attached, since onActivityCreated reads them.
     */
    public static HigherResumeFragment newInstance() {
        return new HigherResumeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Chooses the details endpoint. The public call is used when the IsFromInterview argument is
     * true, or when PublicData reports getUserInNotLink; otherwise the regular call is used. For
     * example, IsFromInterview false with getUserInNotLink true still goes to the public call. A
     * missing IsFromInterview key reads as false, so that case is decided by PublicData alone.
     */
    private void getDetails() {
        if (getArguments().getBoolean("IsFromInterview"))
            getCandidateDetailsPublic(String.valueOf(candidateId));
        else {
            if (PublicData.INSTANCE.getUserInNotLink()) {
                getCandidateDetailsPublic(String.valueOf(candidateId));

            } else
                getCandidateDetails(String.valueOf(candidateId));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to happen before the requests below, because all three use the injected
        // managers.
        App.getNetworkComponent().inject(this);
        // The attachments card stays hidden until getResumeAttachements receives at least one
        // attachment.
        attachementsCardView.setVisibility(View.GONE);
        // Guards the setup so that arguments and views are only touched while the fragment is
        // attached to its activity.
        if (isAdded()) {


            // The arguments are copied into fields before any request starts, because the request
            // bodies and callbacks read candidateId and jobAppId. A missing int key reads as 0 and
            // a missing string key as null.
            vacancyId = getArguments().getInt("vacancyId");
            vacancyName = getArguments().getString("vacancyName");
            candidateEmail = getArguments().getString("CandidateEmail");
            mCandidateName = getArguments().getString("candidateName");
            candidateId = getArguments().getInt("candidateId");
            jobAppStatusId = getArguments().getInt("jobAppStatusId");
            jobAppId = getArguments().getInt("JobApplicationId");
            tabId = getArguments().getInt("tabId_");


            idendiKey = PublicData.INSTANCE.getIdenediKey();
            // The three requests run at the same time, and their callbacks can arrive in any
            // order. Both the contacts callback and the details render touch contactsRecycle: one
            // sets its adapter, the other its layout manager.
            getCandidateContact();
            getResumeAttachements();
            getDetails();


            // The name from the arguments is shown at once. setCandidateDetails replaces it with
            // the server's name when details arrive.
            candidateName.setText(getArguments().getString("candidateName"));

            // The label flips the list's visibility. When the list opens, the text becomes "Close"
            // and the close icon is put on the left; when it closes, the text goes back and the
            // icons are cleared.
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

            // Needs mCandidateDetails to be loaded. It passes the candidate's comments and server
            // id, together with the vacancy and job application ids from this screen, to
            // HigherCommentsFragment.
            commentBt.setOnClickListener(view -> {
                Bundle commentsBundel = new Bundle();
                commentsBundel.putParcelableArrayList("comments", mCandidateDetails.getComments());
                commentsBundel.putInt("candidateId", mCandidateDetails.getId());
                commentsBundel.putParcelable("Candidate", vacancyCandidate);
                commentsBundel.putInt("vacancyId", vacancyId);
                commentsBundel.putInt("JobApplicationId", getArguments().getInt("JobApplicationId"));
                addFragment(new HigherCommentsFragment(), true, getString(R.string.activities), commentsBundel);
            });

            // Needs mCandidateDetails to be loaded. It opens _RatingFragment with the candidate's
            // tags under the key "rates" and the candidate's server id.
            rateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle ratesBundel = new Bundle();
                    // The evaluations get a reversed copy, so the list held by mCandidateDetails
                    // keeps its order.
                    ratesBundel.putParcelableArrayList("rates", reversedCopy(mCandidateDetails.getTags()));
                    ratesBundel.putInt("candidateId", mCandidateDetails.getId());
                    _RatingFragment rateFragment = new _RatingFragment();
                    addFragment(rateFragment, true, "Evaluations", ratesBundel);
                }
            });


        }
    }


    /**
     * Returns a new list in reverse order and leaves the source unchanged. For example, the source
     * [a, b, c] gives a new [c, b, a] while the source stays [a, b, c]. An empty list gives an
     * empty copy.
     */
    private static <T> ArrayList<T> reversedCopy(List<T> list) {
        ArrayList<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /**
     * Fetches the activity and evaluation counts for candidateId with the stored key. It is called
     * only from onReloadResumeEvent, so the counts appear on the buttons only after a reload
     * event.
     */
    private void getCounts() {

        resumeManager.getResumeCount(candidateId, idendiKey, new Callback<ResumeCount>() {
            @Override
            public void onResponse(Call<ResumeCount> call, Response<ResumeCount> response) {
                // getString and the view updates need an attached fragment, so late responses are
                // dropped. A null body also leaves the labels unchanged.
                if (isAdded() && response.body() != null) {
                    // For an activity count of 3, the button text becomes the activities label, a
                    // space and "(3) ", with the part after the label coloured.
                    setButtonTextColor( getString(R.string.activities), "(" + response.body().getActivityCount() + ") ", commentBt);
                    setButtonTextColor("Evaulation", "(" + response.body().getEvaluationCount() + ") ", rateBt);


                }
            }

            // A failed request leaves both button labels as they were.
            @Override
            public void onFailure(Call<ResumeCount> call, Throwable t) {
            }
        });
    }

    /**
     * Asks for the candidate's resume attachments. Only a non-empty list adds a child
     * HigherAttachementsFragment and shows the card. An empty list, a null body or a failure
     * leaves the card GONE.
     */
    private void getResumeAttachements() {
        interviewManager.getResumeAttachements(String.valueOf(candidateId), new Callback<ArrayList<Attachement>>() {
            @Override
            public void onResponse(Call<ArrayList<Attachement>> call, Response<ArrayList<Attachement>> response) {

                if (isAdded() && response.body() != null && response.body().size() > 0) {
                    HigherAttachementsFragment attachementsFragment = new HigherAttachementsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AttachementList", response.body());
                    // Tells the child fragment that the attachments belong to a resume, using its
                    // companion constant.
                    bundle.putString("EntityType", HigherAttachementsFragment.Companion.getRESUME_ENTITY());
                    attachementsFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the transaction go through even if the response
                    // arrives after the host state has been saved, instead of throwing. replace
                    // keeps at most one attachments fragment in the container.
                    getChildFragmentManager().beginTransaction().replace(R.id.container_attachments, attachementsFragment).commitAllowingStateLoss();
                    attachementsCardView.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onFailure(Call<ArrayList<Attachement>> call, Throwable t) {
            }
        });
    }

    /**
     * Builds "label count" and colours everything from the end of the label onward with the
     * theme's primary colour. For example, "Evaulation" (10 characters) and "(2) " give the
     * 15-character text "Evaulation (2) ", and the span covers indexes 10 to 15, which is the
     * separating space and "(2) ". The third parameter is simply the target view, whichever button
     * is passed.
     */
    private void setButtonTextColor(String activity, String s, TextView commentBt) {
        String textValue = String.format("%s %s", activity, s);
        Spannable spannable = new SpannableString(textValue);
        spannable.setSpan(new ForegroundColorSpan(Util.getAttrPrimaryColor(getContext())), activity.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        commentBt.setText(spannable);
    }


    /**
     * Renders a details response onto every section. It runs again on each reload, which is why
     * each section's visibility is set both ways rather than only hidden.
     */
    private void setCandidateDetails(CandidateDetails candidateDetails) {

        if (isAdded()) {
            // Runs first, so tabId and the menu item match this response before anything else is
            // drawn.
            getCurrentTab(candidateDetails);
            jobappCount.setText(String.valueOf(candidateDetails.getJobApplicationsCount()));
            candidateName.setText(candidateDetails.getName());
            candidateLocation.setText(candidateDetails.getLocation());


            // Collects the skill names in server order and hands them to HigherTagsUtils, which
            // fills skillsLayout.
            if (candidateDetails != null) {
                List<String> mSkillList = new ArrayList<>();
                for (int i = 0; i < candidateDetails.getSkillValues().size(); i++) {
                    mSkillList.add(candidateDetails.getSkillValues().get(i).getName());
                }

                HigherTagsUtils.generateResumeSkillssTags(getActivity(), skillsLayout, mSkillList, null);
            }


            totalWidth[0] = 0;
            // When the tag list is null, tagsLayout keeps its previous visibility; generateTags
            // then only clears the old chips.
            if (candidateDetails.getSelectedTags() != null) {
                if (candidateDetails.getSelectedTags().size() == 0) {
                    tagsLayout.setVisibility(View.GONE);
                } else tagsLayout.setVisibility(View.VISIBLE);
            }
            generateTags(tagsLayout, candidateDetails.getSelectedTags());


            // Empty sections are hidden, and sections with entries are shown again on a later
            // render.
            if (candidateDetails.getSkillValues().size() == 0) {
                skillCardview.setVisibility(View.GONE);
                skillHeader.setVisibility(View.GONE);
            } else {
                skillCardview.setVisibility(View.VISIBLE);
                skillHeader.setVisibility(View.VISIBLE);
            }
            if (candidateDetails.getPositionValues().size() == 0) {
                employmentHistoryRecycle.setVisibility(View.GONE);
                employmentHistoryHeader.setVisibility(View.GONE);
                employmentCardview.setVisibility(View.GONE);
            } else {
                employmentHistoryRecycle.setVisibility(View.VISIBLE);
                employmentHistoryHeader.setVisibility(View.VISIBLE);
                employmentCardview.setVisibility(View.VISIBLE);
            }
            if (candidateDetails.getEducationValues().size() == 0) {
                educationHeader.setVisibility(View.GONE);
                educationRecycle.setVisibility(View.GONE);
                educationCardview.setVisibility(View.GONE);
            } else {
                educationHeader.setVisibility(View.VISIBLE);
                educationRecycle.setVisibility(View.VISIBLE);
                educationCardview.setVisibility(View.VISIBLE);
            }
            if (candidateDetails.getLanguageValues().size() == 0) {
                languagesHeader.setVisibility(View.GONE);
                resumeLanguages.setVisibility(View.GONE);
                languagesCardview.setVisibility(View.GONE);
            } else {
                languagesHeader.setVisibility(View.VISIBLE);
                resumeLanguages.setVisibility(View.VISIBLE);
                languagesCardview.setVisibility(View.VISIBLE);
            }
            if (candidateDetails.getReferenceChecks().size() == 0) {
                referanceHeader.setVisibility(View.GONE);
                referancesRecycle.setVisibility(View.GONE);
                refranceCardview.setVisibility(View.GONE);
            } else {
                referanceHeader.setVisibility(View.VISIBLE);
                referancesRecycle.setVisibility(View.VISIBLE);
                refranceCardview.setVisibility(View.VISIBLE);
            }


            // Each render sets new layout managers and new adapters built from the response.
            // Turning off nested scrolling lets each list scroll with the outer page instead of on
            // its own.
            employmentHistoryRecycle.setLayoutManager(new LinearLayoutManager(getContext()));

            EmploymentHistoryAdapter employmentHistoryAdapter = new EmploymentHistoryAdapter();
            employmentHistoryAdapter.setmPosition(candidateDetails.getPositionValues());
            employmentHistoryRecycle.setAdapter(employmentHistoryAdapter);
            employmentHistoryRecycle.setNestedScrollingEnabled(false);


            // Uses the same job application list that getCurrentTab searched to find tabId.
            jobApplications.setLayoutManager(new LinearLayoutManager(getContext()));

            ResumeJobApplicationsAdapter jobApplicationsAdapter = new ResumeJobApplicationsAdapter(candidateDetails.getJobApplications());
            jobApplications.setAdapter(jobApplicationsAdapter);
            jobApplications.setNestedScrollingEnabled(false);

            educationRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            EducationAdapter educationAdapter = new EducationAdapter();
            educationAdapter.setEducations(candidateDetails.getEducationValues());
            educationRecycle.setAdapter(educationAdapter);
            educationRecycle.setNestedScrollingEnabled(false);

            referancesRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            ReferancesAdapter referancesAdapter = new ReferancesAdapter();
            referancesAdapter.setReferances(candidateDetails.getReferenceChecks());
            referancesRecycle.setAdapter(referancesAdapter);
            referancesRecycle.setNestedScrollingEnabled(false);

            resumeLanguages.setLayoutManager(new LinearLayoutManager(getActivity()));
            LanguagesAdapter languagesAdapter = new LanguagesAdapter();
            languagesAdapter.setLanguages(candidateDetails.getLanguageValues());
            resumeLanguages.setAdapter(languagesAdapter);
            resumeLanguages.setNestedScrollingEnabled(false);

            // Only the layout manager is set here. The contacts adapter comes from the separate
            // getCandidateContact response.
            contactsRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactsRecycle.setNestedScrollingEnabled(false);
        }
    }


    /**
     * Clears the layout first, so repeated renders don't pile up chips. It then adds one chip,
     * without a delete control, for each tag with a non-empty name; tags with an empty name are
     * skipped. Each tag name must be non-null, because isEmpty is called on it. requireContext
     * throws if the fragment is no longer attached.
     */
    private void generateTags(FlowLayout tagsLayout, ArrayList<Tag> tagList) {
        tagsLayout.removeAllViews();
        tagsLayout.requestLayout();

        if (tagList != null) {

            //loop for the tag view
            for (int i = 0; i < tagList.size(); i++) {
                Tag t = tagList.get(i);
                if (!t.getTagName().isEmpty()) {

                    CustomTagView customTagView = new CustomTagView(requireContext());

                    customTagView.hideDelete();
                    customTagView.setTitle(t.getTagName());
                    tagsLayout.addView(customTagView);

                }


            }

        }

    }

    /**
     * Looks for the job application whose value equals jobAppId and takes its group id as tabId,
     * then reveals the more-options item when the menu exists. For example, jobAppId 57 and an
     * application with value 57 in group 3 set tabId to 3, which gives the move and close items in
     * the popup.
     */
    private void getCurrentTab(CandidateDetails candidateDetails) {
        if (candidateDetails != null) {
            for (int i = 0; i < candidateDetails.getJobApplications().size(); i++) {
                Lookup job = candidateDetails.getJobApplications().get(i);
                if (jobAppId == job.getValue()) {
                    tabId = job.getGroupId();

                    if (optionsMenu != null)
                        createMoreOption();

                    return;
                }
            }

            // When no application matches, tabId keeps the value it already had: the argument or
            // an earlier match. The item is revealed only if that value is non-zero.
            if (tabId != 0)
                if (optionsMenu != null)
                    createMoreOption();

        }
    }

    /**
     * Item id 1 is the action item added in onCreateOptionsMenu. If vacancyId was 0, that item
     * doesn't exist, findItem returns null and nothing changes.
     */
    private void createMoreOption() {
        MenuItem menuItem = optionsMenu.findItem(1);
        if (menuItem != null) menuItem.setVisible(true);
    }

    /**
     * Requests details from the public endpoint with candidateId, orgId and the key from
     * PublicData. Connectivity is checked only once, before the call. While the call runs, the
     * content is hidden and the spinner is shown.
     */
    private void getCandidateDetailsPublic(String resumeId) {
        if (ConnectionDetector.haveNetworkConnection()) {
            interviewDetailsLayout.setVisibility(View.GONE);
            loadingCandidateDetails.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("candidateId", resumeId);
            map.put("orgId", PublicData.INSTANCE.getOrgId());
            map.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
            mCandidateDetailsCall = interviewManager.getCandidateDetailsPublic(map, new Callback<CandidateDetails>() {
                @Override
                public void onResponse(Call<CandidateDetails> call, Response<CandidateDetails> response) {
                    // Responses that arrive after the fragment is detached are ignored, so no view
                    // is touched.
                    if (isAdded()) {
                        loadingCandidateDetails.setVisibility(View.GONE);
                        // Only status 200 renders anything. Any other code turns the spinner off
                        // and leaves the content hidden.
                        if (response.code() == 200) {
                            mCandidateDetails = response.body();
                            setCandidateDetails(mCandidateDetails);
                            interviewDetailsLayout.setVisibility(View.VISIBLE);
                        } else {
                            response.errorBody().toString();
                        }

                        // Any response from the server clears an offline layout left by an earlier
                        // attempt.
                        if (vacNoInternetLayout.getVisibility() == View.VISIBLE) {
                            vacNoInternetLayout.setVisibility(View.GONE);
                        }


                    }
                }

                @Override
                public void onFailure(Call<CandidateDetails> call, Throwable t) {

                    // On failure the spinner is cleared and the content stays hidden.
                    Log.v("Error", String.valueOf(t.getMessage()));
                    if (isAdded()) {
                        loadingCandidateDetails.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Could not load details", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            // With no connection, no request is made. Only the offline layout is shown until a
            // later reload tries again.
            vacNoInternetLayout.setVisibility(View.VISIBLE);
            loadingCandidateDetails.setVisibility(View.GONE);
            interviewDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same flow as getCandidateDetailsPublic but calls the regular endpoint with the
     * candidate id alone. Keep the two callbacks in step when changing how the screen reacts.
     */
    private void getCandidateDetails(String resumeId) {
        if (ConnectionDetector.haveNetworkConnection()) {
            interviewDetailsLayout.setVisibility(View.GONE);
            loadingCandidateDetails.setVisibility(View.VISIBLE);
            mCandidateDetailsCall = interviewManager.getCandidateDetails(resumeId, new Callback<CandidateDetails>() {
                @Override
                public void onResponse(Call<CandidateDetails> call, Response<CandidateDetails> response) {
                    if (isAdded()) {
                        loadingCandidateDetails.setVisibility(View.GONE);
                        // Only status 200 stores and renders the body. Other codes leave
                        // mCandidateDetails as it was.
                        if (response.code() == 200) {
                            mCandidateDetails = response.body();
                            setCandidateDetails(mCandidateDetails);
                            interviewDetailsLayout.setVisibility(View.VISIBLE);
                        } else {
                            response.errorBody().toString();
                        }

                        if (vacNoInternetLayout.getVisibility() == View.VISIBLE) {
                            vacNoInternetLayout.setVisibility(View.GONE);
                        }


                    }
                }

                @Override
                public void onFailure(Call<CandidateDetails> call, Throwable t) {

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
     * Keeps the menu each time it is prepared, so getCurrentTab always works with the current Menu
     * object.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        optionsMenu = menu;
    }

    /**
     * Clearing the menu drops items that the activity or other fragments added, so only this
     * screen's item remains. The item starts hidden, and getCurrentTab reveals it once tabId is
     * known.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

        if (vacancyId != 0) {
            // A custom action view is used, so taps reach the popup through this view's click
            // listener, not through onOptionsItemSelected.
            ImageView add = new ImageView(getActivity());
            add.setPadding(15, 0, 15, 0);
            // SRC_IN tints the icon's opaque pixels white and leaves the transparent ones
            // transparent.
            add.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            add.setImageResource(R.mipmap.ic_more_vert_black_24dp);
            menu.add(0, 1, 0, null).setActionView(add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(1).setVisible(false);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptionsPopup(view);
                }
            });
        }

        optionsMenu = menu;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is never called for this fragment, and the
        // stage-action item is never created.
        setHasOptionsMenu(true);
        // All view fields are bound here. They are null before onCreateView, so no request
        // callback should run earlier.
        View v = inflater.inflate(R.layout.fragment_resume, container, false);
        employmentHistoryRecycle = (RecyclerView) v.findViewById(R.id.rc_employment_history);
        educationRecycle = (RecyclerView) v.findViewById(R.id.rc_resume_education);
        referancesRecycle = (RecyclerView) v.findViewById(R.id.rc_resume_referances);
        jobApplications = (FixRecyclerView) v.findViewById(R.id.rc_job_applications);
        resumeLanguages = (RecyclerView) v.findViewById(R.id.rc_resume_languages);
        contactsRecycle = (RecyclerView) v.findViewById(R.id.rc_contacts);
        skillsLayout = (LinearLayout) v.findViewById(R.id.ln_skills);
        candidateName = (CustomTextview) v.findViewById(R.id.tv_candidate_name);
        candidateLocation = (CustomTextview) v.findViewById(R.id.tv_candidate_location);
        skillHeader = (CustomTextview) v.findViewById(R.id.tv_skill_header);
        showJobApps = (CustomTextview) v.findViewById(R.id.tv_view_jobapps);
        skillCardview = (CardView) v.findViewById(R.id.skills_cardview);
        educationCardview = (CardView) v.findViewById(R.id.cardview_education);
        employmentCardview = (CardView) v.findViewById(R.id.cardview_employment);
        languagesCardview = (CardView) v.findViewById(R.id.cardview_languages);
        refranceCardview = (CardView) v.findViewById(R.id.cardview_refrance);
        attachementsCardView = (CardView) v.findViewById(R.id.cardview_attachements);
        employmentHistoryHeader = (CustomTextview) v.findViewById(R.id.tv_employment_history);
        educationHeader = (CustomTextview) v.findViewById(R.id.tv_education_header);
        languagesHeader = (CustomTextview) v.findViewById(R.id.tv_languages_header);
        referanceHeader = (CustomTextview) v.findViewById(R.id.tv_referances_header);
        jobappCount = (CustomTextview) v.findViewById(R.id.tv_jobapp_count);
        vacNoInternetLayout = (Vac_NoInternetLayout) v.findViewById(R.id.no_internet_layout);
        interviewDetailsLayout = (LinearLayout) v.findViewById(R.id.ln_resume_main_layout);
        tagsLayout = (FlowLayout) v.findViewById(R.id.linear_tags);
        topLayout = (LinearLayout) v.findViewById(R.id.top_layout);
        loadingCandidateDetails = (ProgressBar) v.findViewById(R.id.pb_loading_details);
        candidateImage = (CircularImageView) v.findViewById(R.id.cv_candidate_image);
        commentBt = v.findViewById(R.id.bt_comment_action);

        rateBt = v.findViewById(R.id.bt_rate_action);

        return v;
    }

    private void showTopLayout() {
        if (PublicData.INSTANCE.getUserInNotLink()) {
            rateBt.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returning to this screen repeats the tab lookup with the cached details, so the menu item is
     * shown again without a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCandidateDetails != null) getCurrentTab(mCandidateDetails);
    }


    /**
     * Runs on the main thread because it touches views. It fetches details and counts again, then
     * removes any sticky ResumeReloadEvent, so the same event isn't delivered again the next time
     * this fragment or another subscriber registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadResumeEvent(ResumeReloadEvent reloadEvent) {
        getDetails();
        getCounts();

        ResumeReloadEvent stickyEvent = EventBus.getDefault().getStickyEvent(ResumeReloadEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * The check matters because onStart can run several times while the registration lasts until
     * onDestroy, and EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        // to subscribe an event
        if ((!EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // to unsubscribe the event
        super.onDestroy();
        // Registration lasts until the fragment is destroyed, so reload events are still delivered
        // while the fragment is stopped.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Fetches the candidate's contacts. Only status 200 sets an adapter, built from the body as
     * returned; other codes and failures leave the contacts list empty.
     */
    private void getCandidateContact() {
        vacancyManager.getCandidateContacts(candidateId, new Callback<ArrayList<CandidateContact>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateContact>> call, Response<ArrayList<CandidateContact>> response) {
                if (response.code() == 200) {
                    HigherResumeContactsAdapter higherResumeContactsAdapter = new HigherResumeContactsAdapter(response.body());
                    contactsRecycle.setAdapter(higherResumeContactsAdapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CandidateContact>> call, Throwable t) {

            }
        });
    }


    /**
     * Inflates a new popup on each tap. Back-to-suggested is hidden first, then items are shown or
     * hidden by tabId. Items not set in a case keep their menu-resource default, and tabId 0 or
     * any value above 4 leaves every default except the back-to-suggested item hidden above.
     */
    private void showOptionsPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v, Gravity.END);

        popup.getMenuInflater().inflate(R.menu.vacancy_suggested_candidate, popup.getMenu());

        Menu popupMenu = popup.getMenu();
        MenuItem shortListItem = popupMenu.findItem(R.id.action_shortlist);
        MenuItem disqualifyItem = popupMenu.findItem(R.id.action_disqualify);
        MenuItem manageTags = popupMenu.findItem(R.id.action_tags);
        MenuItem hireItem = popupMenu.findItem(R.id.action_hire);
        MenuItem rateItem = popupMenu.findItem(R.id.action_rate);
        MenuItem actionComment = popupMenu.findItem(R.id.action_comment);
        MenuItem actionBackToSuggested = popupMenu.findItem(R.id.action_back_to_suggested);
        MenuItem actionDisengage = popupMenu.findItem(R.id.action_candidate_disengage);
        MenuItem actionDisengage2 = popupMenu.findItem(R.id.action_disengage);
        MenuItem actionMove = popupMenu.findItem(R.id.action_move);
        MenuItem actionStageHistory = popupMenu.findItem(R.id.action_stage_history);
        MenuItem actionConnect = popupMenu.findItem(R.id.action_connect);
        MenuItem actionClose = popupMenu.findItem(R.id.action_close);
        MenuItem actionReopen = popupMenu.findItem(R.id.action_reopen);

        MenuItem actionIMMessage = popupMenu.findItem(R.id.action_linkedin_message);
        MenuItem actionRevokeHandshake = popupMenu.findItem(R.id.action_revoke_handshake);

        actionBackToSuggested.setVisible(false);


        switch (tabId) {
            case 0:

                break;
            // Tab 1 is the only case that shows back-to-suggested. It hides hire, close,
            // shortlist, rate and stage history.
            case 1:
                hireItem.setVisible(false);
                actionClose.setVisible(false);
                disqualifyItem.setVisible(true);
                shortListItem.setVisible(false);
                manageTags.setVisible(true);
                actionComment.setVisible(true);
                rateItem.setVisible(false);
                actionConnect.setVisible(true);
                actionStageHistory.setVisible(false);
                actionBackToSuggested.setVisible(true);
                break;
            case 2:
                hireItem.setVisible(false);
                manageTags.setVisible(true);
                shortListItem.setVisible(true);
                actionComment.setVisible(true);
                disqualifyItem.setVisible(true);
                actionConnect.setVisible(true);
                actionBackToSuggested.setVisible(false);
                actionClose.setVisible(false);
                rateItem.setVisible(false);
                actionStageHistory.setVisible(true);
                break;
            // Tabs 3 and 4 both show move, and they differ in close and reopen: tab 3 shows close,
            // tab 4 hides close and shows reopen.
            case 3:
                actionBackToSuggested.setVisible(false);
                actionMove.setVisible(true);
                shortListItem.setVisible(false);
                manageTags.setVisible(true);
                actionClose.setVisible(true);
                rateItem.setVisible(false);
                actionConnect.setVisible(true);
                actionStageHistory.setVisible(true);
                actionComment.setVisible(true);
                break;
            case 4:
                actionBackToSuggested.setVisible(false);
                actionReopen.setVisible(true);
                actionMove.setVisible(true);
                shortListItem.setVisible(false);
                manageTags.setVisible(true);
                actionClose.setVisible(false);
                rateItem.setVisible(false);
                actionConnect.setVisible(true);
                actionStageHistory.setVisible(true);
                actionComment.setVisible(true);
                break;
        }

        if (vacancyCandidate != null) {
            // The revoke-handshake item is shown only when the handshake status is exactly "Done";
            // a null status hides it.
            if (vacancyCandidate.getHandshakeStatus() != null &&
                    vacancyCandidate.getHandshakeStatus().equals("Done"))
                actionRevokeHandshake.setVisible(true);
            else
                actionRevokeHandshake.setVisible(false);
        }


        // This overrides whatever the tab cases chose for manage tags. The item appears only for
        // an admin or recruiter, or for a team member.
        if (!sharedPreferanceManager.isAllowedForAdminRecruter() && !sharedPreferanceManager.isTeamMember()) {
            manageTags.setVisible(false);
        } else manageTags.setVisible(true);


        popup.show();

        // A new Bundle is made for each click. Items that need arguments fill it, and the others
        // ignore it.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                // Shortlist and disqualify both open CloseReasonFragment, told apart by the
                // isShortlist flag.
                if (item.getItemId() == R.id.action_shortlist) {
                    openReasonForClose(true);
                } else if (item.getItemId() == R.id.action_hire) {
                    // Hire, back to suggested, disengage and reopen all go through
                    // addCandidateToVacancy, with status 5, 8, 4 and 12 respectively.
                    addCandidateToVacancy(candidateId, 5);
                } else if (item.getItemId() == R.id.action_disqualify) {
                    openReasonForClose(false);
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

                    ActivityFragment frag = new ActivityFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), frag, true, getString(R.string.activities), bundle);
                } else if (item.getItemId() == R.id.action_move || item.getItemId() == R.id.action_close) {
                    if (item.getItemId() == R.id.action_move) {
                        if (tabId == 4)
                            bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE_CLOSE);
                        else
                            bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE);
                    } else {
                        bundle.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);
                    }
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putInt("JobApplicationId", jobAppId);
                    bundle.putParcelable("Candidate", vacancyCandidate);
                    MoveStagesFragment frag = new MoveStagesFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), frag, true, item.getItemId() == R.id.action_move ? "Move" : "Close as", bundle);

                } else if (item.getItemId() == R.id.action_stage_history) {
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("vacancyName", vacancyName);
                    StageHistoryFragment frag = new StageHistoryFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), frag, true, mCandidateName, bundle);
                } else if (item.getItemId() == R.id.action_rate) {
                    // The rating screen gets an empty list under "rates" here, unlike the rate
                    // button, which passes the candidate's tags.
                    bundle.putParcelableArrayList("rates", new ArrayList<Tag>());
                    bundle.putInt("candidateId", candidateId);
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("vacancyName", "Test");

                    _RatingFragment rateFragment = new _RatingFragment();
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), rateFragment, true, getString(R.string.evaluation), bundle);
                } else if (item.getItemId() == R.id.action_tags) {
                    ManageTagsFragment fragment = new ManageTagsFragment();
                    Bundle manageTags = new Bundle();
                    // Manage tags opens with an empty TagsList, together with the vacancy and
                    // candidate ids.
                    manageTags.putParcelableArrayList("TagsList", new ArrayList<Tag>());
                    manageTags.putInt("vacancyId", vacancyId);
                    manageTags.putInt("candidateId", candidateId);
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment, true, getString(R.string.manage_tags), manageTags);
                } else if (item.getItemId() == R.id.action_email || item.getItemId() == R.id.action_linkedin_message) {

                    SendEmailFragment emailFragment = new SendEmailFragment();
                    bundle.putInt("vacancyId", vacancyId);
                    bundle.putString("CandidateEmail", candidateEmail);
                    bundle.putInt("candidateId", candidateId);
                    bundle.putString("candidateName", mCandidateName);
                    bundle.putInt("EntityType", item.getItemId() == R.id.action_email ? SendEmailFragment.ConnectType.EMAIL.getValue() : SendEmailFragment.ConnectType.LINKEDIN.getValue());
                    FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), emailFragment, true, item.getItemId() == R.id.action_email ? getString(R.string.send_email) : "LinkedIn Message", bundle);
                }

                // Returning true marks every click as handled, including ids that none of the
                // branches match.
                return true;
            }
        });
    }

    /**
     * Sends isCandidateInterested false for the given job application. On status 200 it posts a
     * sticky ReloadCandidate, so a subscriber that registers later still receives it, plus a plain
     * ReloadVacancyDetails. The progress dialog is dismissed on every outcome.
     */
    private void revokeHandShake(int jobApplicationId) {
        ProgressDailog.showProgressDailog(getActivity(),
                null, getString(R.string.please_wait));
        HashMap<String, Object> map = new HashMap<>();
        map.put("isCandidateInterested", false);
        map.put("jobApplicationId", jobApplicationId);
        vacanciesManager.revokeHandShake(map, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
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

    /**
     * Each time the fragment becomes visible, a Handler on the calling thread schedules the tab
     * check after 500 ms. The check runs only if details and the menu both exist by then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // re-check the current tab once the menu has had time to be created
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCandidateDetails != null && optionsMenu != null) {
                        getCurrentTab(mCandidateDetails);
                    }
                }
            }, 500);
        }
    }

    /**
     * Opens CloseReasonFragment for this vacancy, candidate and job application. isShortlist and
     * isDisqualify are always set as opposites of each other.
     */
    private void openReasonForClose(boolean isShortlist) {
        CloseReasonFragment closeReasonFragment = new CloseReasonFragment();
        Bundle closeReasonBundle = new Bundle();
        closeReasonBundle.putInt("vacancyId", vacancyId);
        closeReasonBundle.putBoolean("isShortlist", isShortlist);
        closeReasonBundle.putBoolean("isDisqualify", !isShortlist);
        closeReasonBundle.putInt("candidateId", candidateId);
        closeReasonBundle.putInt("JobApplicationId", jobAppId);
        closeReasonFragment.setArguments(closeReasonBundle);
        addFragment(closeReasonFragment, true, getString(R.string.actions), closeReasonBundle);
    }


    private void backToSuggested(int candidateId) {

        ProgressDailog.showProgressDailog((VacancyMainActivity) getActivity()
                , null, getString(R.string.please_wait));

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
     * Sends PotentialCandidateId, VacancyId and Status to change the candidate's stage in this
     * vacancy. On status 200 it shows a toast and posts non-sticky ReloadCandidate and
     * ReloadVacancyDetails events, so only subscribers registered at that moment refresh. Other
     * codes and failures only dismiss the progress dialog.
     */
    private void addCandidateToVacancy(int candidateId, int status) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> map = new HashMap<>();
        map.put("PotentialCandidateId", candidateId);
        map.put("VacancyId", vacancyId);
        map.put("Status", status);
        vacanciesManager.addCandidateToVacancy(map, new Callback<JSONObject>() {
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

    public void shortlistCandidateToVacancy(int candidateId) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> map = new HashMap<>();
        map.put("PotentialCandidateId", this.candidateId);
        map.put("VacancyId", candidateId);
        map.put("Status", 2);

        vacanciesManager.addCandidateToVacancy(map, new Callback<JSONObject>() {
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

    private void disqualifyCandidate(int candidateId) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("PotentialCandidateId", candidateId);
        map.put("VacancyId", vacancyId);

        vacanciesManager.disqualifyCandidate(map, new Callback<ResponseBody>() {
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
