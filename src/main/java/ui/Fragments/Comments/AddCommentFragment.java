/*
 * Screen for writing a new comment on a candidate or editing an existing one, with a score, a
 * public flag, a contact type with a date or linked interview, an optional stage move, close or
 * reopen, audio recordings and file attachments. onCreateView binds the views and wires the record
 * and attach buttons. onActivityCreated injects the managers, reads the arguments and starts async
 * loads of interviews and job applications whose callbacks fill spinners. It also hosts an
 * attachments child fragment and, when a stage is known, a candidate-actions child fragment.
 * Spinner listeners store the chosen contact type, date, interview, stage and job application in
 * fields that createComment or updateComment later send. On success those methods post EventBus
 * reload events and pop the back stack.
 */
package ui.Fragments.Comments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.App;

import com.landalin.vacancies.R;

import eventbus.ActivityReloadEvent;
import eventbus.ReloadCandidate;
import eventbus.ReloadData;
import eventbus.ResumeReloadEvent;

import interfaces.CommentsListener;
import interfaces.FragmentListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.ApisBodyModels.CreateComment;
import models.Attachement;
import models.Interview;
import models.JobApplication;
import models.Lookup;
import models.Stage;
import models.candidateModels.Comment;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rest.AccountManager;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.SpinnerCustomAdapter;
import ui.Adapters.SpinnerCustomRadioAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.MaterialSpinner;
import ui.Fragments.Attachements.HigherAttachementsFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Settings.actions.AddTaskActionFragment;
import ui.Fragments.Vacancies.candiate.CandidateActionsFragment;
import ui.Fragments.Vacancies.candiate.CheckViewListener;

import utils.Characters;
import utils.DateUtils;
import utils.FileUtils;
import utils.TextUtil;
import utils.Util;

/**
 * Registered with EasyPermissions as the permission callback target, so grants and denials for
 * recording, storage and camera are routed back here; also acts as a click listener that submits a
 * new comment.
 */
public class AddCommentFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    EditText commentEt;
    ImageView record;
    /**
     * Timer thread that updates the recording duration; showThread replaces it, and back
     * navigation interrupts it.
     */
    Thread thread;
    ImageView highlitedRecord;
    /**
     * Job application the comment belongs to; seeded from the "JobApplicationId" argument, then
     * overwritten by the job application spinner before create or update.
     */
    int jobAppId;
    /**
     * Set to true when the stage-type spinner picks "Reopen" (value 3), which makes submit call
     * backToSuggested before creating the comment.
     */
    boolean isBackToSuggested;
    RelativeLayout activeRecording;
    CustomTextview durationTv;
    CustomTextview commentHeader;
    MaterialSpinner stageSpinner;
    FrameLayout frameLayoutAction;
    RatingBar scoreRatingBar;
    TextView score;
    /**
     * Elapsed recording time in milliseconds, shown by the timer thread; it grows by 1000 each
     * second and is reset to 0 when a recording ends or is cancelled.
     */
    int milliseconds = 1000;
    @Inject
    InterviewManager interviewManager;

    /**
     * Loop flag of the timer thread; startRecord sets it, while cancel, end and a failed prepare
     * clear it.
     */
    private boolean runingThread = true;
    /**
     * Recreated by initializeRecording for each recording and released in onDestroy.
     */
    private MediaRecorder myAudioRecorder;
    /**
     * Path of the current recording; cancelRecord deletes this file and endRecord attaches it.
     */
    private String outputFile;
    private ProgressDialog mAddCommentProgress;
    CheckBox isPublicSw;
    boolean isEditMode;
    final int RECORD_AUDIO = 2;
    View attachementLayoutDivider;
    LinearLayout llMatchingScore;
    Spinner jobAppSpinner;
    CustomFieldGroup groupJobApp;
    CandidateActionsFragment candidateActionsFragment;
    FragmentListener listener;
    public CommentsListener commentsListener;
    /**
     * Comment being edited, from the "comment" argument; null when creating, and edit mode
     * dereferences it without checks.
     */
    private Comment mComment;
    @Inject
    CommentsManager mCommentManager;

    private int mCandidateId;
    SpinnerCustomRadioAdapter spinnerRadioAdapter;
    /**
     * Stage from the "StageId" argument, replaced by any stage picked in stageSpinner; a value
     * above 0 makes loadActionFragment attach the actions fragment.
     */
    private int stageId;
    private int vacancyId;
    Boolean isFromActivity = false;
    @Inject
    AccountManager accountManager;
    MaterialSpinner selectStageTypeSpinner;
    /**
     * Stage to move the candidate to; 0 means no change and it is reset to 0 whenever the stage
     * type changes.
     */
    private int selectedStageId;
    @Inject
    VacanciesManager vacanciesManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    /**
     * Chooses whether the stage-type spinner offers "Reopen" or "Move".
     */
    private boolean isClosedCandidate;
    MaterialSpinner candidateInterviewSpinner;
    MaterialSpinner candidateContactSpinner;
    CustomFieldGroup candidateContactDate;
    /**
     * Interviews returned by the server; the interview spinner's position indexes straight into
     * this list.
     */
    private ArrayList<Interview> candidateInterviews;
    /**
     * Contact type lookups 1 to 4, plus entry 5 "Schedule Interview" appended once the candidate
     * has interviews.
     */
    private ArrayList<Lookup> contactList;
    /**
     * Contact fields: null means not set, and updateComment only copies the non-null ones into the
     * request.
     */
    private Integer selectedContactTypeId;
    private String selectedContactDate;
    private Integer selectedCandidateInterviewId;
    /**
     * Whitespace-trimmed editor text, written by isDataValid and sent by createComment.
     */
    private String comment;
    /**
     * From the "interviewId_" argument; Bundle.getInt yields 0 when the key is absent, so this is
     * never null after arguments are read.
     */
    private Integer interviewId;

    public AddCommentFragment() {
        // Required empty public constructor
    }

    public static AddCommentFragment newInstance(String param1, String param2) {
        AddCommentFragment fragment = new AddCommentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu runs and adds the submit or update action.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_add_comment, container, false);
        commentEt = (EditText) rootView.findViewById(R.id.et_comment);
        frameLayoutAction = (FrameLayout) rootView.findViewById(R.id.frag_actions);
        isPublicSw = (CheckBox) rootView.findViewById(R.id.chk_is_public);
        record = (ImageView) rootView.findViewById(R.id.iv_record);
        selectStageTypeSpinner = (MaterialSpinner)rootView.findViewById(R.id.stage_type_spinner);
        stageSpinner = (MaterialSpinner) rootView.findViewById(R.id.change_stage_spinner);
        scoreRatingBar = rootView.findViewById(R.id.rt_score);
        durationTv = (CustomTextview) rootView.findViewById(R.id.tv_duration);
        commentHeader = (CustomTextview) rootView.findViewById(R.id.tv_comment_header_title);
        highlitedRecord = (ImageView) rootView.findViewById(R.id.iv_highlited_record);
        attachementLayoutDivider = rootView.findViewById(R.id.view_bottom_att_sep);
        activeRecording = (RelativeLayout) rootView.findViewById(R.id.rel_active_recording);
        groupJobApp = (CustomFieldGroup) rootView.findViewById(R.id.group_job_app);
        score = (TextView) rootView.findViewById(R.id.tv_score);
        jobAppSpinner = (Spinner) rootView.findViewById(R.id.task_jobapp);
        llMatchingScore = (LinearLayout) rootView.findViewById(R.id.ll_matchingScore);
        candidateContactSpinner = rootView.findViewById(R.id.candidate_contact_spinner);
        candidateInterviewSpinner = rootView.findViewById(R.id.candidate_interview_spinner);
        candidateContactDate = rootView.findViewById(R.id.group_contact_date);
        final ImageView recordButton = (ImageView) rootView.findViewById(R.id.iv_record);
        ImageView highlightButton = (ImageView) rootView.findViewById(R.id.iv_highlited_record);
        ImageView cameraButton = (ImageView) rootView.findViewById(R.id.iv_camera);
        final ImageView addAttchement = (ImageView) rootView.findViewById(R.id.iv_add_attachement);
        final CustomTextview cancelRecordView = (CustomTextview) rootView.findViewById(R.id.tv_cancel_record);

        // Attaching a file first needs storage permission; showAddOption either requests it or
        // opens the upload popup.
        addAttchement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddOption(addAttchement);
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRecord();
            }
        });

        // The highlighted icon is shown while recording; tapping it stops the recording and adds
        // the file as an attachment.
        highlightButton.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                endRecord();
            }
        });

        cancelRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelRecord();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sticky, so a subscriber that registers later still receives the candidate reload
        // request.
        EventBus.getDefault().postSticky(new ReloadCandidate());
        // Injection must run before setupSpinners and the network calls below, since they use the
        // injected managers.
        App.getNetworkComponent().inject(this);
        // Prepares a recorder early only when audio permission already exists; startRecord builds
        // a fresh one anyway.
        if (hasAudioPermission()) {
            initializeRecording();
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Missing keys fall back to false, 0 or null, so a screen opened without them creates an
        // unlinked, non-edit comment.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            isEditMode = bundle.getBoolean("isEdit");
            isFromActivity = bundle.getBoolean("IsFromActivity");
            mCandidateId = bundle.getInt("candidateId");
            interviewId = bundle.getInt("interviewId_");
            stageId = bundle.getInt("StageId");
            vacancyId = bundle.getInt("vacancyId");
            mComment = bundle.getParcelable("comment");
            jobAppId = bundle.getInt("JobApplicationId");

            isClosedCandidate = getArguments().getBoolean("is_closed_candidate");
            // Pre-fills text and score from the comment; DecimalFormat "0.0" shows a score of 4 as
            // "(4.0)" and 3.5 as "(3.5)".
            if (mComment != null) {
                commentEt.setText(mComment.getText());
                scoreRatingBar.setRating(mComment.getScore());
                score.setText("(" + new DecimalFormat("0.0").format(mComment.getScore()) + ")");
            }
        }
        // Order matters: the contact lookups must exist before the contact spinner and
        // populateData use them, while getCandidateInterviews returns later and reruns
        // populateData with entry 5 added.
        initializeCandidateContactArrayList();
        getCandidateInterviews();
        setupCandidateContactSpinner();
        setupCandidateContactDate();
        setupSpinners();
        populateData();
        // Stays hidden until getJobApplications' callback finds at least one application.
        groupJobApp.setVisibility(View.GONE);
        getJobApplications(mCandidateId);
        selectStageTypeSpinner.setVisibility(View.GONE);
        Bundle attachementDataBundle = new Bundle();
        attachementDataBundle.putString("EntityType", HigherAttachementsFragment.Companion.getADD_EDIT_COMMENTS());
        // Edit mode keeps the comment's public flag and hands its existing files to the
        // attachments fragment.
        if (isEditMode) {
            isPublicSw.setChecked(mComment.isPublic());
            attachementDataBundle.putParcelableArrayList("AttachementList", mComment.getBlobFileResult());
        }
        // getAttachementFragment later finds this child by the linear_attachements_holder
        // container id.
        HigherAttachementsFragment fragment = new HigherAttachementsFragment();
        fragment.setArguments(attachementDataBundle);
        getChildFragmentManager().beginTransaction().replace(R.id.linear_attachements_holder, fragment).commit();
        // createComment and updateComment show this dialog, so submitting depends on this line
        // having run.
        mAddCommentProgress = new ProgressDialog(getActivity(), R.style.progressDialogStyle);
        scoreRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Shows the raw float, e.g. a rating of 3.5 becomes "(3.5)".
                score.setText("(" + rating + ")");
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The header label is visible only while the editor holds at least one character.
                if (s.toString().length() > 0) {
                    commentHeader.setVisibility(View.VISIBLE);
                } else {
                    commentHeader.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        commentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                showSoftKeyboardForView(commentEt);
            }
        });
        commentEt.requestFocus();
        // loadActionFragment replaces this instance, attaching it only when stageId is above 0;
        // create and update read tasks and emails from whichever instance is current.
        candidateActionsFragment = new CandidateActionsFragment();
        loadActionFragment();
    }


    @Override
    public void onBackPressed() {
        // Cancelling first stops the recorder and deletes the unfinished file before the screen
        // closes.
        if (activeRecording.getVisibility() == View.VISIBLE) cancelRecord();
        super.onBackPressed();
        if (thread != null) thread.interrupt();
    }

    @Override
    public void onDestroy() {
        // Frees the recorder's native resources when the fragment goes away.
        if (myAudioRecorder != null) myAudioRecorder.release();
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing drops items added by the host, leaving one action: id 2 "update" in edit mode,
        // id 1 "submit" otherwise.
        menu.clear();

        if (isEditMode) {
            menu.add(0, 2, 0, TextUtil.applyFontSpannableText(getString(R.string.update), getString(R.string.sf_medum)))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(0, 1, 0, TextUtil.applyFontSpannableText(getString(R.string.submit), getString(R.string.sf_medum)))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is submit, id 2 is update; an empty or whitespace-only comment shows a validation
        // toast.
        if (item.getItemId() == 1) {
            if (isDataValid()) {
                // When reopening, the comment is created only after markAsSuggested succeeds.
                if (isBackToSuggested) {
                    backToSuggested();
                } else {
                    createComment();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.comment_validation), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            if (isDataValid()) {
                updateComment();
            } else {
                Toast.makeText(getActivity(), getString(R.string.comment_validation), Toast.LENGTH_SHORT).show();
            }
            // Hides the keyboard after an update attempt, whether or not validation passed.
            closeKeyboard();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        // Plain click path that creates the comment without the reopen step that the menu path
        // checks.
        if (isDataValid()) {
            createComment();
            closeKeyboard();
        } else {
            Toast.makeText(getActivity(), getString(R.string.comment_validation), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Values 1 to 4 match the cases in reloadContactTypeView; value 5 is appended only when
     * interviews exist.
     */
    private void initializeCandidateContactArrayList() {
        contactList = new ArrayList<>();
        contactList.add(new Lookup("No", 1));
        contactList.add(new Lookup("Call", 2));
        contactList.add(new Lookup("Email", 3));
        contactList.add(new Lookup("Message", 4));
    }

    /**
     * The selected position i indexes candidateInterviews directly, which holds because
     * getCandidateInterviews builds the lookups in that list's order.
     */
    private void setupCandidateInterviewSpinner(ArrayList<Lookup> interviewTypes) {
        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(requireActivity(), interviewTypes);
        candidateInterviewSpinner.setAdapter(adapter);
        candidateInterviewSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int i, long id) {
                Lookup type = (Lookup) candidateInterviewSpinner.getSelectedItem();
                selectedCandidateInterviewId = type.getValue();
                candidateInterviewSpinner.setSelectedText(type.getName());
                candidateContactDate.showHeaderTitle(true);
                // A linked interview supplies both the shown date and the stored contact date.
                candidateContactDate.setGroupValueText(candidateInterviews.get(i).getInterviewDateString());
                selectedContactDate = candidateInterviews.get(i).getStartDateAsString();
            }

            @Override
            public void onNothingSelected(MaterialSpinner parent) {

            }
        });
    }

    /**
     * Choosing a contact type redraws the date and interview fields and clears their earlier
     * values.
     */
    private void setupCandidateContactSpinner() {
        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(requireActivity(), contactList);
        candidateContactSpinner.setAdapter(adapter);
        candidateContactSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int i, long id) {
                Lookup type = (Lookup) candidateContactSpinner.getSelectedItem();
                selectedContactTypeId = type.getValue();
                candidateContactSpinner.setSelectedText(type.getName());
                reloadContactTypeView();
            }

            @Override
            public void onNothingSelected(MaterialSpinner parent) {

            }
        });
        // Preselects the first entry, value 1 ("No").
        candidateContactSpinner.setSelection(0);
    }

    /**
     * The header stays hidden until a date is chosen; tapping the group opens the date picker.
     */
    private void setupCandidateContactDate() {
        candidateContactDate.showHeaderTitle(false);
        candidateContactDate.setOnClickListener(view -> showDatePicker());
    }

    /**
     * Restores the contact fields from the edited comment. The type is set first because
     * reloadContactTypeView clears the date and interview, which are then filled. Runs once at
     * start and again after interviews load, so a saved type 5 only matches on the second pass.
     */
    private void populateData() {
        if (mComment != null) {
            if (mComment.getContactType() != null) {
                for (Lookup lookup : contactList) {
                    // Compares by value; if no lookup matches, for example type 5 before
                    // interviews arrive, the type view is left unchanged.
                    if (lookup.getValue() == mComment.getContactType().intValue()) {
                        selectedContactTypeId = lookup.getValue();
                        candidateContactSpinner.setSelectedText(lookup.getName());
                        reloadContactTypeView();
                        break;
                    }
                }

            }
            if (mComment.getContactDate() != null) {
                // Reads the server's UTC timestamp and shows it as abbreviated month, day and
                // year; a parse failure leaves the date unset.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date date = sdf.parse(mComment.getContactDate());
                    sdf = new SimpleDateFormat("MMM dd, yyyy");
                    candidateContactDate.setGroupValueText(sdf.format(date));
                    candidateContactDate.showHeaderTitle(true);
                    // The raw server string is kept, so an unchanged date is sent back in its
                    // original form.
                    selectedContactDate = mComment.getContactDate();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // A linked interview overrides the contact date with the interview's start date.
            if (mComment.getCandidateContactEvent() != null) {
                selectedCandidateInterviewId = mComment.getCandidateContactEventId();
                candidateInterviewSpinner.setSelectedText(mComment.getCandidateContactEvent().getInterviewTypeName() + " - " + mComment.getCandidateContactEvent().getInterviewDateTime());
                candidateContactDate.showHeaderTitle(true);
                candidateContactDate.setGroupValueText(mComment.getCandidateContactEvent().getInterviewDateString());
                selectedContactDate = mComment.getCandidateContactEvent().getStartDateAsString();
            }
        }
    }

    /**
     * Unboxes selectedContactTypeId, so it must be non-null here. Type 1 or any unknown value
     * hides both fields; 2 to 4 show an editable date; 5 shows a disabled date plus the interview
     * spinner.
     */
    private void reloadContactTypeView() {
        switch (selectedContactTypeId) {
            default:
                candidateContactDate.setVisibility(View.GONE);
                candidateInterviewSpinner.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                candidateContactDate.setEnabled(true);
                candidateContactDate.setVisibility(View.VISIBLE);
                candidateInterviewSpinner.setVisibility(View.GONE);
                break;
            case 5:
                candidateContactDate.setEnabled(false);
                candidateContactDate.setVisibility(View.VISIBLE);
                candidateInterviewSpinner.setVisibility(View.VISIBLE);
                break;
        }
        // Any type change drops the previous date and interview, so a stale value is never sent
        // with a new type.
        clearContactTypeValues();
    }

    private void clearContactTypeValues() {
        selectedContactDate = null;
        selectedCandidateInterviewId = null;
        candidateContactDate.setGroupValueText("");
        candidateContactDate.showHeaderTitle(false);
        candidateInterviewSpinner.setSelectedText("");
    }

    /**
     * Opens on today's date in the default time zone.
     */
    public void showDatePicker() {
        final Calendar today = Calendar.getInstance(TimeZone.getDefault());

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {

                // Calendar.getInstance keeps the current time of day, so only year, month and day
                // come from the picker; the result is stored as a UTC string via DateUtils.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
                candidateContactDate.setGroupValueText(sdf.format(calendar.getTime()));
                candidateContactDate.showHeaderTitle(true);
                selectedContactDate = DateUtils.getUTCFromDate(calendar.getTime());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH),

                today.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    /**
     * Builds a new actions fragment on each call and attaches it only for a positive stageId,
     * replacing any earlier one along with its tasks and emails. This fragment's own arguments
     * bundle is reused and modified, so it must be non-null here.
     */
    private void loadActionFragment() {
        candidateActionsFragment = new CandidateActionsFragment();
        if (stageId > 0) {
            candidateActionsFragment.setCheckListener(new CheckViewListener() {
                @Override
                public void onCheck(boolean isChecked) {
                    // Opens the task screen with this fragment's arguments flagged addLocalTask
                    // and isEdit false; these writes land in the same bundle this fragment holds.
                    Bundle bundle = getArguments();
                    bundle.putBoolean("addLocalTask", true);
                    bundle.putBoolean("isEdit", false);

                    addFragment(new AddTaskActionFragment(), true, "Add Task", bundle);
                }
            });
            Bundle bundle = getArguments();
            bundle.putInt("StageId", stageId);
            int color = getColor(R.color.bg);
            bundle.putInt("cardColor", color);
            candidateActionsFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.frag_actions, candidateActionsFragment).commit();
        }
    }

    /**
     * Marks the candidate as suggested for the vacancy; the comment is created only if the
     * fragment is still attached, because createComment touches views.
     */
    private void backToSuggested() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("potentialCandidateId", mCandidateId);
        hashMap.put("vacancyId", vacancyId);
        vacanciesManager.markAsSuggested(hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only a 200 triggers a reload and the comment; other codes and failures are ignored.
                if (response.code() == 200) {
                    EventBus.getDefault().post(new ReloadCandidate());
                    if (isAdded()) createComment();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Interviewers skip this entirely, so no stage change can be picked. Others get Reopen (3) or
     * Move (1), depending on whether the candidate is closed, plus Close (2).
     */
    private void setupSpinners() {
        if (!sharedPreferanceManager.isInterviewer()) {
            selectStageTypeSpinner.setVisibility(View.VISIBLE);
            ArrayList<Lookup> typeList = new ArrayList<>();
            if (isClosedCandidate) {
                typeList.add(new Lookup("Reopen", 3));
            } else {
                typeList.add(new Lookup("Move", 1));
            }
            typeList.add(new Lookup("Close", 2));
            SpinnerCustomAdapter typesAdapter = new SpinnerCustomAdapter(requireActivity(), typeList);
            selectStageTypeSpinner.setAdapter(typesAdapter);
            selectStageTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, View view1, int i, long id) {
                    Lookup type = (Lookup) selectStageTypeSpinner.getSelectedItem();
                    selectStageTypeSpinner.setSelectedText(type.getName());
                    if (stageSpinner != null) {
                        // Changing the stage type discards any earlier stage choice.
                        stageSpinner.setSelection(-1);
                    }
                    selectedStageId = 0;
                    if (type.getValue() == 1 || type.getValue() == 2) {
                        // Move loads the "Open" stages and Close loads the "Close" stages; Reopen
                        // (3) hides the stage list and routes submit through backToSuggested.
                        getStages(type.getName().equals("Move") ? "Open" : type.getName());
                        isBackToSuggested = false;
                    } else {
                        stageSpinner.setVisibility(View.GONE);
                        isBackToSuggested = true;
                    }
                }

                @Override
                public void onNothingSelected(MaterialSpinner materialSpinner) {

                }
            });

            // A chosen stage becomes both selectedStageId and stageId, so loadActionFragment shows
            // the actions for that stage.
            stageSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, View view1, int i, long id) {
                    Lookup type = (Lookup) stageSpinner.getSelectedItem();
                    selectedStageId = type.getValue();
                    stageId = selectedStageId;
                    loadActionFragment();
                    stageSpinner.setSelectedText(type.getName());
                    // spinnerRadioAdapter comes from getStages' callback, which is the only source
                    // of items for this spinner.
                    spinnerRadioAdapter.setSelectedIndex(stageSpinner.getSelection());
                    frameLayoutAction.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNothingSelected(MaterialSpinner view) {

                }
            });
        }
    }

    /**
     * Each call picks a new file name from the current time in milliseconds and releases any
     * previous recorder. The MediaRecorder setters run in the order it requires: source, format,
     * encoder, then output file.
     */
    private void initializeRecording() {

        outputFile = FileUtils.attachementRootPathString + "/Record_" + new DateTime().getMillis() + ".wav";
        if (myAudioRecorder != null) myAudioRecorder.release();
        myAudioRecorder = new MediaRecorder();
        myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        myAudioRecorder.setOutputFile(outputFile);
    }

    /**
     * Both read and write external storage must be granted.
     */
    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA);
    }

    private boolean hasAudioPermission() {
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // Handle permission denial and display a dialog to the user if needed
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(getActivity());
            builder.build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Audio grants (code 2) rerun this method automatically; storage requests use code 1, which
     * has no annotation here, so the user taps record again after granting storage.
     */
    @AfterPermissionGranted(2)
    public void startRecord() {
        // The timer starts before prepare; if prepare throws IOException, the timer is stopped,
        // the recorder released and the recording panel hidden.
        if (hasStoragePermission() && hasAudioPermission()) {
            runingThread = true;
            showThread();
            activeRecording.setVisibility(View.VISIBLE);
            attachementLayoutDivider.setVisibility(View.GONE);

            try {
                initializeRecording();
                myAudioRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                runingThread = false;
                thread.interrupt();
                myAudioRecorder.release();
                activeRecording.setVisibility(View.GONE);
                attachementLayoutDivider.setVisibility(View.VISIBLE);
                return;
            }

            // MediaRecorder must be prepared before start.
            myAudioRecorder.start();
        } else if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rational), 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (!hasAudioPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.external_record_rational), RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Expects a started recorder; the partial file is deleted and the timer stopped.
     */
    public void cancelRecord() {
        runingThread = false;
        durationTv.setText("");
        milliseconds = 0;

        myAudioRecorder.stop();
        myAudioRecorder.release();
        File file = new File(outputFile);
        file.delete();
        activeRecording.setVisibility(View.GONE);
        attachementLayoutDivider.setVisibility(View.VISIBLE);
    }

    /**
     * The local file path becomes the attachment url and its file name the original name, so the
     * attachments fragment can list it.
     */
    public void endRecord() {
        myAudioRecorder.stop();
        myAudioRecorder.release();
        activeRecording.setVisibility(View.GONE);
        attachementLayoutDivider.setVisibility(View.VISIBLE);
        Attachement attachement = new Attachement();
        attachement.setUrl(outputFile);
        attachement.setFileOriginalName(FileUtils.getFileNameFromPath(outputFile));
        getAttachementFragment().addAttachment(attachement);
        runingThread = false;
        durationTv.setText("");
        milliseconds = 0;
    }

    /**
     * Storage and camera are requested separately; the photo is taken only when camera permission
     * is already held and the child fragment exists.
     */
    public void takePhoto() {
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rational), 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!hasCameraPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.camer_permission), 0, Manifest.permission.CAMERA);
        } else if (getAttachementFragment() != null) {
            getAttachementFragment().takePhoto();
        }
    }

    /**
     * Looks up the child hosted in linear_attachements_holder; returns null before that
     * transaction has run.
     */
    private HigherAttachementsFragment getAttachementFragment() {
        return (HigherAttachementsFragment) this.getChildFragmentManager().findFragmentById(R.id.linear_attachements_holder);
    }

    public void showAddOption(final ImageView addAttchement) {
        // Storage permission is required before documents or media can be picked.
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage_rational), 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            showOptionsPopup(addAttchement);
        }
    }


    private void showOptionsPopup(final View addAttchement) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), addAttchement, Gravity.END);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_upload, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // The document item opens the document picker; any other item opens the photo and
                // video picker.
                if (item.getItemId() == R.id.action_upload_doc) {
                    getAttachementFragment().picDocumentIntent();
                } else {
                    getAttachementFragment().picPhotoVideoIntent();
                }

                return true;
            }
        });
    }

    /**
     * Interrupts any previous timer, then each loop sleeps one second, posts the current
     * milliseconds to durationTv and adds 1000. It stops when runingThread is cleared (noticed
     * within a second), when the activity is gone, or when interrupted during sleep.
     */
    private void showThread() {
        if (thread != null) thread.interrupt();
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (runingThread) {
                        Thread.sleep(1000);
                        Activity activity = getActivity();
                        if (activity == null) break;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the update if the current timer was interrupted or the
                                // fragment is detached, so durationTv is not set after leaving.
                                if (thread.isInterrupted()) {
                                    return;
                                }
                                if (isAdded()) {
                                    durationTv.setText(Util.getTimeFromMill(milliseconds));
                                }
                            }
                        });
                        milliseconds += 1000;
                    }

                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
    }

    /**
     * Trims whitespace on both sides and stores the result in comment; "  hi " becomes "hi" and
     * passes, while "   " becomes empty and fails.
     */
    private boolean isDataValid() {
        comment = commentEt.getText().toString();
        comment = Characters.WHITESPACE.leftTrim(comment);
        comment = Characters.WHITESPACE.rightTrim(comment);
        if (comment.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void getStages(String name) {
        // Shows a blocking progress dialog that both callbacks dismiss.
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait));
        accountManager.getStages(name, 0, true, new Callback<ArrayList<Stage>>() {
            @Override
            public void onResponse(Call<ArrayList<Stage>> call, retrofit2.Response<ArrayList<Stage>> response) {
                ArrayList<Lookup> stageList = new ArrayList<>();
                ProgressDailog.dismiss();
                stageSpinner.setVisibility(View.VISIBLE);
                // An unsuccessful response still shows the stage spinner, with an empty list.
                if (response.isSuccessful() && response.body() != null) {
                    for (Stage stage : response.body()) {
                        Lookup lookup = new Lookup();
                        lookup.setName(stage.getName());
                        lookup.setValue(stage.getStageId());
                        stageList.add(lookup);
                    }
                }
                // A fresh adapter replaces the stages from any previous type choice.
                spinnerRadioAdapter = new SpinnerCustomRadioAdapter(requireActivity(), stageList);
                stageSpinner.setAdapter(spinnerRadioAdapter);
            }

            @Override
            public void onFailure(Call<ArrayList<Stage>> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * Loads the candidate's job applications to fill the job application picker.
     */
    private void getJobApplications(int mCandidateId) {
        interviewManager.getJobAplicationsByCandidate(mCandidateId, new Callback<ArrayList<JobApplication>>() {
            @Override
            public void onResponse(Call<ArrayList<JobApplication>> call, retrofit2.Response<ArrayList<JobApplication>> response) {
                if (response.isSuccessful()) {
                    if (isAdded() && groupJobApp != null) {
                        // With no applications, both the job application group and the stage-type
                        // spinner are hidden.
                        if (response.body().size() == 0) {
                            groupJobApp.setVisibility(View.GONE);
                            selectStageTypeSpinner.setVisibility(View.GONE);
                        } else {
                            ArrayList<Lookup> jobAppList = new ArrayList<>();
                            for (JobApplication jobApplication : response.body()) {
                                Lookup lookup = new Lookup();
                                lookup.setName(jobApplication.getVacancyName());
                                lookup.setValue(jobApplication.getJobApplicationId());
                                jobAppList.add(lookup);
                            }
                            SpinnerCustomAdapter jobAppAdapter = new SpinnerCustomAdapter(getActivity(), jobAppList);
                            jobAppSpinner.setAdapter(jobAppAdapter);
                            // Preselects the edited comment's application, or else the one passed
                            // in arguments when its id is positive.
                            if (isEditMode) {
                                jobAppSpinner.setSelection(jobAppAdapter.getItemPosition(mComment.getJobApplicationId()));
                            } else {
                                if (jobAppId > 0) jobAppSpinner.setSelection(jobAppAdapter.getItemPosition(jobAppId));
                            }
                            groupJobApp.showHeaderTitle(true);
                            groupJobApp.setVisibility(View.VISIBLE);
                            // Registered after the preselection; every later choice updates
                            // jobAppId.
                            jobAppSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    Lookup type = (Lookup) jobAppSpinner.getSelectedItem();
                                    jobAppId = type.getValue();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<JobApplication>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the trimmed text, job application, interview, uploaded attachments, rating, stage,
     * tasks, emails, public flag and contact fields; null contact fields are passed as they are.
     */
    private void createComment() {
        mAddCommentProgress.setMessage(getString(R.string.please_wait));
        mAddCommentProgress.show();
        // The spinner's current item takes precedence over the argument value.
        if (jobAppSpinner.getSelectedItem() != null) {
            jobAppId = ((Lookup) jobAppSpinner.getSelectedItem()).getValue();
        }
        mCommentManager.createComment(mCandidateId, comment, jobAppId, interviewId, getAttachementFragment().getUploadedAttachements(), scoreRatingBar.getRating(), selectedStageId, candidateActionsFragment.getTasks(), candidateActionsFragment.getEmails(), isPublicSw.isChecked(), selectedContactTypeId, selectedContactDate, selectedCandidateInterviewId,
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        mAddCommentProgress.dismiss();
                        // Only a 200 refreshes and closes; any other code only dismisses the
                        // dialog and keeps the input on screen.
                        if (response.code() == 200) {
                            if (isBackToSuggested) {
                                Toast.makeText(getActivity(), getString(R.string.candidate_reopen_successfuly), Toast.LENGTH_SHORT).show();
                            }
                            // Sticky events reach screens that register later, such as those below
                            // on the back stack.
                            EventBus.getDefault().postSticky(new ResumeReloadEvent());
                            EventBus.getDefault().postSticky(new ReloadCandidate());
                            EventBus.getDefault().postSticky(new ActivityReloadEvent());
                            EventBus.getDefault().post(new ReloadData());
                            if (commentsListener != null) {
                                commentsListener.reloadComments();
                            }
                            if (interviewsListener != null) {
                                interviewsListener.reloadViewsData();
                            }
                            // Leaves this screen once every listener has been told to reload.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        mAddCommentProgress.dismiss();
                    }
                });
    }

    /**
     * Builds an update request from the current fields; the text sent is the raw editor content,
     * not the trimmed comment field.
     */
    private void updateComment() {

        if (jobAppSpinner.getSelectedItem() != null) {
            jobAppId = ((Lookup) jobAppSpinner.getSelectedItem()).getValue();
        }
        mAddCommentProgress.setMessage(getString(R.string.please_wait));
        mAddCommentProgress.show();
        CreateComment createComment = new CreateComment();
        createComment.setFiles(getAttachementFragment().getUploadedAttachements());
        createComment.setJobApplicationId(jobAppId);
        createComment.setText(commentEt.getText().toString());
        createComment.setCommentId(mComment.getId());
        createComment.setScore(mComment.getScore());
        createComment.setScore(scoreRatingBar.getRating());
        createComment.setPublic(isPublicSw.isChecked());
        // Only contact values that were set are copied, leaving the rest off the request.
        if (selectedContactTypeId != null) {
            createComment.setContactType(selectedContactTypeId);
        }
        if (selectedContactDate != null) {
            createComment.setContactDate(selectedContactDate);
        }
        if (selectedCandidateInterviewId != null) {
            createComment.setCandidateContactEvent(selectedCandidateInterviewId);
        }
        createComment.setEmails(candidateActionsFragment.getEmails());
        createComment.setTasks(candidateActionsFragment.getTasks());
        // 0 when no stage was chosen.
        createComment.setStageId(selectedStageId);
        createComment.setPotentialCandidateId(mCandidateId);
        // The edited comment is changed before the request is sent, so it holds the new values
        // whether or not the server accepts them.
        mComment.setScore(scoreRatingBar.getRating());
        mComment.setText(createComment.getText());
        mComment.setContactType(selectedContactTypeId);
        mComment.setContactDate(selectedContactDate);
        mComment.setCandidateContactEventId(selectedCandidateInterviewId);
        mCommentManager.updateComment(createComment, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An error status leaves the screen open with the input kept.
                if (!response.isSuccessful()) {
                    if (isAdded()) mAddCommentProgress.dismiss();
                    return;
                }
                if (commentsListener != null) {
                    commentsListener.reloadComments();
                }
                if (isAdded()) mAddCommentProgress.dismiss();
                EventBus.getDefault().post(new ReloadData());
                EventBus.getDefault().postSticky(new ReloadCandidate());
                EventBus.getDefault().postSticky(new ActivityReloadEvent());
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (isAdded()) mAddCommentProgress.dismiss();
            }
        });
    }

    /**
     * Loads the candidate's interviews so a contact can be linked to one.
     */
    private void getCandidateInterviews() {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("CandidateId", mCandidateId);
        interviewManager.getInterviewByCandidateId(hashMap, new Callback<ArrayList<Interview>>() {
            @Override
            public void onResponse(Call<ArrayList<Interview>> call, retrofit2.Response<ArrayList<Interview>> response) {
                if (response.code() == 200) {
                    if (isAdded()) {
                        candidateInterviews = response.body();
                        // An empty or null list leaves the contact types at 1 to 4 and the
                        // interview spinner unset.
                        if (candidateInterviews != null && candidateInterviews.size() > 0) {
                            // Adds type 5 so reloadContactTypeView can show the interview picker.
                            contactList.add(new Lookup("Schedule Interview", 5));
                            ArrayList<Lookup> interviewTypeList = new ArrayList<>();
                            for (Interview candidateInterview : candidateInterviews) {
                                Lookup lookup = new Lookup();
                                lookup.setName(candidateInterview.getInterviewTypeName() + " - " + candidateInterview.getInterviewDateTime());
                                lookup.setValue(candidateInterview.getId());
                                interviewTypeList.add(lookup);
                            }
                            setupCandidateInterviewSpinner(interviewTypeList);
                            // Runs again so an edited comment with type 5 or a linked interview
                            // can now be restored.
                            populateData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Interview>> call, Throwable t) {
                t.printStackTrace();
                // Cancels the failed call; the contact types stay at 1 to 4.
                call.cancel();
            }
        });
    }
}
