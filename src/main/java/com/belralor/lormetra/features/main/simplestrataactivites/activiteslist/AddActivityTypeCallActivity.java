/*
 * Runs one form screen that creates or edits a call, meeting or proposal activity and posts it to
 * the tenant server named in the login model passed in the intent. onCreate reads the mode flags,
 * wires every field in initViews, starts the current-user request, then prefills from the passed
 * record in setUpEdit and builds the participant picker in setUpMeetingView. Lookup fields open
 * ActivityItemSelectionActivity, and onActivityResult stores the ids they return. A set of boolean
 * flags records which required fields are filled; each handler re-tests them to show either the
 * grey or the green button. The green button sends the activity through AddActivityWebApi, whose
 * success chains AddCallToAction to link the chosen purpose before the screen finishes with
 * RESULT_OK.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.lormetra.indicators.data.models.AttendeesInformation;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.models.engagementpro.CustomerAttendeesList;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddCallToActionModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.ChangeHistoryList;
import com.belralor.lormetra.features.main.simplestrataactivites.ChangedItem;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.LookUpDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialApplicationSpinner;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.lormetra.indicators.data.models.Contact;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One form serves three activity kinds: isFromProposal picks proposal, isFromMeeting picks
 * meeting, and neither means a call, while isForEdit switches between creating and updating.
 * Together they choose the layout, labels, required fields, payload fields and endpoint. The bound
 * view fields are used right after super.onCreate, so view binding has to be complete by the time
 * that call returns.
 */
public class AddActivityTypeCallActivity extends BaseActivity {
    /**
     * Read only when a start time is redrawn in red in showTimePicker. The value 1 formats the
     * hour as PM by subtracting 12; any other value, including this initial -1, formats it as AM.
     */
    public static Integer amPm = -1;
    /**
     * Duration of the activity, split into whole hours and leftover minutes. setUpEdit seeds both
     * from the record's duration and each time pick recomputes them. The save button sends hour *
     * 60 + minutes, so 1 and 35 become 95, or null when either part is null. As static fields they
     * belong to the class, not to one screen instance.
     */
    public static Integer hour, minutes;
    /**
     * Holds one chip per chosen meeting participant. For meetings, having at least one chip is
     * part of the required-field test that turns the button green.
     */
    @BindView(R.id.participants_chip_view)
    ChipsView participantsChipsView;
    @BindView(R.id.parent_scroll_view)
    ScrollView parentScrollView;
    /**
     * Meeting-only channel picker; its 0-based position plus one is stored as
     * currentCallDirection.
     */
    @BindView(R.id.add_call_channel_spinner)
    MaterialApplicationSpinner channelSpinner;
    /**
     * Both time layouts get their required-field hints replaced in setUpMeetingView.
     */
    @BindView(R.id.end_time_edit_text_input_layout)
    TextInputLayout endTimeInputTextLayout;
    @BindView(R.id.start_time_edit_text_input_layout)
    TextInputLayout startTimeInputTextLayout;
    /**
     * Outline around the participant field. Its background switches between a selected and an
     * unselected drawable to show whether the participant picker is active.
     */
    @BindView(R.id.participants_out_line_linear_layout)
    LinearLayout participantsLinearLayout;
    /**
     * Explanatory label whose text initViews swaps for the meeting wording.
     */
    @BindView(R.id.this_will_be_added_automatically_text_view)
    TextView thisWillBeAddedAutomaticallyTextView;
    /**
     * The upper and middle labels are shown one at a time. The middle one acts as a placeholder
     * while the chip field is empty and inactive, and the upper one acts as a floating label
     * otherwise, in grey when inactive.
     */
    @BindView(R.id.top_label_chips_text_view)
    TextView upperTextView;
    @BindView(R.id.middle_label_chips_text_view)
    TextView middleTextView;
    /**
     * Stays null until the attendee requests finish and initMeetingData builds it. That is why the
     * focus, text and chip handlers test it for null first.
     */
    private ParticipantsAdapter participantsAdapter;
    private final boolean isNoteSelected = true;
    private final int appType = -1;
    private final int startTimeModeAm = 0;
    private final int endTimeModeAm = 0;
    private final int groupType = 0;
    @BindView(R.id.top_linear_layout)
    LinearLayout topLinearLayout;
    @BindView(R.id.call_to_edit_text)
    EditText callToEditText;
    @BindView(R.id.call_to_container)
    FrameLayout callToFrameLayout;
    @BindView(R.id.call_to_text_input_layout)
    TextInputLayout callToTextInputLayout;
    @BindView(R.id.call_from_edit_text)
    EditText callFromEditText;
    @BindView(R.id.call_from_text_input_layout)
    TextInputLayout callFromTextInputLayout;
    public CommonActions ca;
    @BindView(R.id.participants_recycler_view)
    RecyclerView participantsRecyclerView;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    /**
     * Due day as an API string at midnight with milliseconds, built by the date picker. setUpEdit
     * fills it from the record only when it is still null.
     */
    String dueDateToBeSent = null;
    @BindView(R.id.end_time_edit_text)
    EditText endTimeEditText;
    @BindView(R.id.start_time_edit_text)
    EditText startTimeEditText;
    /**
     * Mode flags copied from the intent in onCreate. Most if/else chains test isFromProposal
     * first, so proposal wins if both flags are set.
     */
    private boolean isFromMeeting;
    private boolean isFromProposal;
    /**
     * The chosen day as a Date. It stays null until setUpEdit finds a schedule end or the date
     * picker parses a pick.
     */
    Date dueDate = null;
    /**
     * Becomes false when a time pick leaves the end before the start and the start text turns red;
     * a later valid pick sets it back to true. While it is false, the time requirement counts as
     * unmet.
     */
    private boolean isStartDateBeforeDueDate = true;
    SpannableString dueDateText;
    /**
     * Base day for every time calculation. The time pickers clone it and reset the clone's clock,
     * and the date dialog opens on its year, month and day. It starts at the current moment.
     */
    Calendar dueDatesCalendar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.date_edit_text)
    EditText dateEditText;
    /**
     * Required-field flags, each true while its field holds a value. The button handlers combine a
     * mode-specific subset of them to choose between the grey and the green button.
     */
    private boolean isTitleSelected = false;
    private boolean isDueDateSelected = false;
    private boolean isHourSelected = false;
    private boolean isCallToSelected = false;
    private boolean isCallFromSelected = false;
    private boolean isPurposeSelected = false;
    private boolean isOpportunityOrCustomerSelected = false;
    /**
     * The launching intent, kept so setUpEdit can read the serialized record from it.
     */
    Intent argsReceived;
    /**
     * Which half of the opportunity/customer toggle is active. Exactly one of the pair is true
     * after each toggle click or edit prefill.
     */
    private boolean isOpportunityViewSelected = true;
    private boolean isCustomerViewSelected = false;
    @BindView(R.id.for_opportunity_customer_selector)
    TextView forOpportunityCustomerSelector;
    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.opportunity_selected_un_selected_linear_layout)
    LinearLayout opportunitySelector;
    @BindView(R.id.opportunity_text_view)
    TextView opportunityTextView;
    @BindView(R.id.customer_selected_un_selected_linear_layout)
    LinearLayout customerSelector;
    @BindView(R.id.opportunity_customer_selector_frame_layout)
    FrameLayout opportunityCustomerSelectorFrameLayout;
    @BindView(R.id.customer_text_view)
    TextView customerTextView;
    @BindView(R.id.opportunity_selected_un_selected_dimmed_linear_layout)
    LinearLayout opportunityCustomerDimmedLinearLayout;
    @BindView(R.id.opportunity_customer_arrow_image_view)
    ImageView opportunityCustomerValueArrowImageView;
    @BindView(R.id.opportunity_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.opportunity_customer_value_dimmed_linear_layout)

    LinearLayout opportunityCustomerValueLinearLayout;

    @BindView(R.id.inner_frame_layout)
    FrameLayout innerFrameLayout;
    @BindView(R.id.opportunity_customer_selection_linear_layout)
    LinearLayout opportunityCustomerSelection;


    @BindView(R.id.add_call_activity_button_greened)
    Button addActivityButtonGreened;

    @BindView(R.id.add_call_activity_button_greyed)
    Button addActivityButtonGreyed;

    /**
     * Set true while edit prefill adds chips, so enableUpdateParticipantsView leaves the buttons
     * alone. Any checkbox change by the user sets it back to false.
     */
    private boolean isFirstTimeAdded = false;

    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    /**
     * The chosen purpose. After the activity itself is saved, AddCallToAction links this id and
     * title to it.
     */
    private int callToActionId;
    private String callToActionName;

    @BindView(R.id.call_notes_edit_text)
    EditText callNoteEditText;

    @BindView(R.id.call_title_edit_text)
    EditText callTitleEditText;
    /**
     * Login data decoded from the intent. Every request takes its base URL, bearer token and
     * custom header from it.
     */
    OppProLogin oppProLogin;

    /**
     * The person the activity comes from, or the meeting host. The id, name and email go into the
     * payload, and the id is also handed to the from lookup as its current value.
     */
    private int callFromId;
    private String callFromName;
    private String startDate;
    Calendar startTime;
    private String endDate;
    Calendar endTimeCalendar;
    private String callFromEmail;
    /**
     * The chosen contact; callToId is also handed to the contact lookup as its current value.
     */
    private int callToId;
    private String callToName;
    /**
     * Owner as loaded by setUpEdit, kept unchanged so an edit save can compare it with callFromId
     * and record an owner change in the history.
     */
    private int persistentCallFromId;
    private String persistentCallFromName;
    /**
     * The record being edited, set only in setUpEdit. initMeetingData and setUpMeetingView read it
     * only in edit mode.
     */
    OppProDetailsResultModel oppProDetailsResultModel;
    /**
     * Makes the channel spinner skip its next selection event, which comes from the programmatic
     * setSelection rather than from the user.
     */
    private boolean isFirstTimeAddedChannel = true;
    /**
     * Entity name returned by the entity lookup; it is sent as the customer name in meeting
     * attendee data.
     */
    String opportunityCustomerName;


    /**
     * Current user from getUserInfoForStemeXe. It stays null until that reply arrives, and every
     * lookup launch waits for it to be non-null.
     */
    Result userObject;

    /**
     * Picks the proposal layout when the intent asks for it and the call layout otherwise,
     * meetings included. It reads the intent directly, so it does not depend on onCreate having
     * assigned isFromProposal yet.
     */
    @Override
    public int layoutId() {

        if (getIntent().getBooleanExtra("isFromProposal", false)) {
            return R.layout.add_activity_type_porposal;

        } else {
            return R.layout.add_activity_type_call;

        }

    }

    /**
     * Hours and minutes of the last picked start and end times, in 24-hour form. The value -1
     * means not picked, and the picker then opens at 12:00.
     */
    private boolean isForEdit = false;
    private int startHour = -1;
    private int startMinutes = -1;
    private int endHour = -1;
    private int endMinutes = -1;

    /**
     * Spinner labels: index 0 is on site and index 1 is online, which map to directions 1 and 2.
     */
    ArrayList<String> channels = new ArrayList<>();
    /**
     * 1-based channel index sent as the meeting's call direction; calls always send the fixed
     * value 1 instead.
     */
    private int currentCallDirection = 1;
    private CustomSpinnerAdapter channelsAdapter;

    /**
     * Linked record id and its kind name. onActivityResult sets the name to "opportunity" or
     * "Account", and toggling the selector resets the id to -1 and the name to empty.
     */
    int associatedEntityId;
    String associatedEntityName;

    /**
     * 0 for an opportunity and 1 for a customer. It picks the lookup label and is passed to the
     * lookup screen both as lookup id and as an extra.
     */
    int associatedEntityType = 0;


    /**
     * Also clears the one-shot scroll guard, so the next touch on the chip area can scroll the
     * form again.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        isScrolledAlready = false;

    }

    /**
     * The order of steps matters. The mode flags and login model must be read before initViews and
     * the user request use them. setUpEdit runs after initViews, so its edit labels overwrite the
     * add labels and its setText calls reach the watchers already attached. setUpMeetingView comes
     * last because in edit mode it reads the channel from the record that setUpEdit loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);
        // Pan mode keeps the focused field visible by shifting the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ca = new CommonActions(AddActivityTypeCallActivity.this);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        // The toolbar arrow goes through the normal back handling, so it behaves like the system
        // back key.
        ibToolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });
        argsReceived = getIntent();
        // Starts at the current moment, so time picks made before any date pick fall on today.
        dueDatesCalendar = Calendar.getInstance();
        isFromProposal = argsReceived.getBooleanExtra("isFromProposal", false);
        isFromMeeting = argsReceived.getBooleanExtra("isFromMeeting", false);
        isForEdit = argsReceived.getBooleanExtra("isForEdit", false);

        // The extra's string form must be JSON for OppProLogin. If the extra is missing, toString
        // throws a NullPointerException and the screen fails to start.
        oppProLogin = new Gson().fromJson(getIntent().getSerializableExtra("oppProModel").toString(), OppProLogin.class);


        initViews();


        // Asynchronous: userObject stays null until the reply arrives, so the lookup fields do
        // nothing until then.
        fetchAPIsData();

        if (isForEdit) {

            setUpEdit();
        }
        // In edit mode this first call sees no participants yet. The attendee chain started by
        // setUpEdit calls setUpMeetingView again once contacts and users have loaded, and the same
        // happens after an entity pick in create mode.
        if (isFromMeeting) {

            setUpMeetingView();
        }
    }

    /**
     * Master participant list. The adapter copies references from it, so checking a row also marks
     * the entry that AddActivityWebApi later reads.
     */
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    /**
     * Recipient emails from the contact lookup; when not null they are sent as the proposal's
     * email-to list.
     */
    private ArrayList<String> emails = null;
    /**
     * Lookup rows for participants: the customer's contacts first with type 0, then users with
     * type 1. setupAtteendeesData replaces the list before each reload.
     */
    private ArrayList<LookUpDAO> customersPartnersData = new ArrayList<>();


    /**
     * Turns the lookup rows into participant rows, all of row type 1, with the lookup type kept as
     * group. During edit prefill it checks and chips those that appear in the record's customer or
     * partner attendee lists. It then builds a fresh adapter, whose constructor copies the list as
     * it stands, so the loop must finish first.
     */
    private void initMeetingData(boolean isForEdit) {


        for (LookUpDAO entry : customersPartnersData) {
            MeetingParticipantModel meetingParticipantModel = new MeetingParticipantModel();
            meetingParticipantModel.setGroupType(entry.getType());
            meetingParticipantModel.setType(1);
            meetingParticipantModel.setId(entry.getId());

            // The parameter shadows the field, so both must be true. The prefill chain from
            // setUpEdit passes true, while a reload after a new entity pick passes false and
            // starts with nothing checked.
            if (this.isForEdit && isForEdit) {
                AttendeesInformation attendeesInformation = oppProDetailsResultModel.getAttendeesInformation();
                if (attendeesInformation != null) {
                    if (attendeesInformation.getCustomerAttendeesList() != null && attendeesInformation.getCustomerAttendeesList().size() != 0) {

                        for (CustomerAttendeesList attendees : attendeesInformation.getCustomerAttendeesList()) {

                            // A row whose id matches an attendee is checked and gets a chip
                            // carrying only its name, the same name-only shape that the removal
                            // paths build.
                            if (attendees.getId() == entry.getId()) {
                                meetingParticipantModel.setChecked(true);
                                Contact chipData = new Contact(null, null, null, entry.getName(), null);
                                // Set before adding the chip so that enableUpdateParticipantsView,
                                // which does nothing while this flag is true, keeps the buttons
                                // unchanged during prefill.
                                isFirstTimeAdded = true;
                                participantsChipsView.addChip(entry.getName(), null, chipData, true);

                            }
                        }

                    }
                    // Partner attendees are matched against the same rows in the same way as
                    // customer attendees.
                    if (attendeesInformation.getPartnerAttendeesList() != null && attendeesInformation.getPartnerAttendeesList().size() != 0) {

                        for (CustomerAttendeesList attendees : attendeesInformation.getPartnerAttendeesList()) {

                            if (attendees.getId() == entry.getId()) {
                                Contact chipData = new Contact(null, null, null, entry.getName(), null);
                                meetingParticipantModel.setChecked(true);
                                isFirstTimeAdded = true;
                                participantsChipsView.addChip(entry.getName(), null, chipData, true);

                            }
                        }

                    }
                }
            }


            meetingParticipantModel.setName(entry.getName());
            // Contacts carry an email list and users a single email, which is wrapped into a
            // one-item list. Both groups then expose emails the same way when the payload is
            // built.
            if (entry.getType() == 0 && entry.getEmails() != null) {
                meetingParticipantModel.setEmails(entry.getEmails());

            } else if (entry.getType() == 1 && entry.getEmail() != null) {
                ArrayList<String> emails1 = new ArrayList<>();
                emails1.add(entry.getEmail());
                meetingParticipantModel.setEmails(emails1);

            }
            meetingParticipantModels.add(meetingParticipantModel);


        }


        // Built after the loop on purpose: the adapter copies meetingParticipantModels in its
        // constructor and would otherwise start empty.
        participantsRecyclerView = findViewById(R.id.participants_recycler_view);
        participantsRecyclerView.setLayoutManager(new LinearLayoutManager(AddActivityTypeCallActivity.this));
        participantsAdapter = new ParticipantsAdapter();
        participantsRecyclerView.setAdapter(participantsAdapter);


        // With no rows, the list is hidden and chip typing is disabled, since there is nothing to
        // filter or choose.
        if (participantsAdapter.getItemCount() == 0) {

            participantsRecyclerView.setVisibility(View.GONE);
            participantsChipsView.getEditText().setEnabled(false);


        } else {

            // Posted with a half-second delay so it runs after the current work and any layout
            // queued before it, leaving the chip area scrolled to its top.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    participantsChipsView.scrollTo(0, 0);

                }
            }, 500);
            // With rows available, chip typing is allowed so the user can filter them.
            participantsChipsView.getEditText().setEnabled(true);


        }


        // Edit prefill only: after a 1 ms post, focus the title and scroll the form back to the
        // top.
        if (isForEdit && this.isForEdit) {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callTitleEditText.requestFocus();

                    parentScrollView.scrollTo(0, 0);
                }
            }, 1);


        }


    }

    /**
     * Row holder for participant entries of type 0, showing only the name.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public HeaderViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvText);
        }


    }

    /**
     * Row holder for selectable participants. A tap anywhere on the row is forwarded to the
     * checkbox with performClick, which toggles it and runs its listener as a direct tap would.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final CheckBox selection;


        public ContentViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvText);
            selection = view.findViewById(R.id.filter_app_compat_check_box);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selection.performClick();
                }
            });


        }
    }


    /**
     * Shows a filtered view of meetingParticipantModels. It holds the same objects, not copies, so
     * the check state set here is what the save payload later reads. filterItems rebuilds the
     * visible list from the master list.
     */
    public class ParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Matches a model type of 0; every other type uses the checkbox row, view type 1.
         */
        private static final int TYPE_HEADER = 0;
        private final List<MeetingParticipantModel> meetingParticipantModelArrayList = new ArrayList<>();
        /**
         * Current filter text; while it is non-empty, bound names are shown highlighted.
         */
        private String search_text = "";

        public ParticipantsAdapter() {
            meetingParticipantModelArrayList.addAll(meetingParticipantModels);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);

                return new HeaderViewHolder(view);
            }
            View view = LayoutInflater.from(AddActivityTypeCallActivity.this).inflate(R.layout.row_custom_filter_spinner_item, parent, false);

            return new ContentViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds by the model's type: 0 fills a header and 1 fills a checkbox row; any other
            // type leaves the holder unbound.
            MeetingParticipantModel meetingParticipantModel = meetingParticipantModelArrayList.get(position);


            switch (meetingParticipantModel.getType()) {
                case 0:
                    ((HeaderViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    break;
                case 1:

                    // Highlighting applies only while a filter is active; otherwise the plain name
                    // is shown.
                    if (!search_text.isEmpty()) {
                        SpannableStringBuilder highlighted = new SpannableStringBuilder(ca.highlightEveryOccurrence(search_text, meetingParticipantModel.getName(), ca.getResourceColor(R.color.colorSearchHighlight)));

                        ((ContentViewHolder) holder).name.setText(highlighted);
                    } else
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());


                    // The checkbox is synced to the model after a 10 ms post, by which time the
                    // listener below is attached. That listener returns early when the model
                    // already matches, so the sync adds or removes no chips.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (meetingParticipantModel.isChecked()) {
                                if (((ContentViewHolder) holder).selection.isChecked()) {
                                    return;
                                }
                                ((ContentViewHolder) holder).selection.setChecked(true);
                            } else {
                                if (!((ContentViewHolder) holder).selection.isChecked()) {
                                    return;
                                }
                                ((ContentViewHolder) holder).selection.setChecked(false);
                            }

                        }
                    }, 10);


                    ((ContentViewHolder) holder).selection.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        Contact chipData = new Contact(null, null, null, meetingParticipantModel.getName(), null);

                        if (isChecked) {
                            if (meetingParticipantModel.isChecked()) {
                                return;
                            }
                            // Checking marks the shared model and adds a name-only chip; the chip
                            // listener then re-tests the buttons.
                            meetingParticipantModel.setChecked(true);
                            isFirstTimeAdded = false;

                            participantsChipsView.addChip(meetingParticipantModel.getName(), null, chipData, true);

                        } else {

                            if (!meetingParticipantModel.isChecked()) {
                                return;
                            }
                            meetingParticipantModel.setChecked(false);

                            isFirstTimeAdded = false;
                            // Unchecking re-tests the buttons here before removing the chip built
                            // from the same name.
                            enableUpdateParticipantsView();

                            participantsChipsView.removeChipBy(chipData);


                        }

                    });
                    break;

            }


        }

        @Override
        public int getItemCount() {
            return meetingParticipantModelArrayList.size();
        }

        /**
         * An empty filter restores every row. Otherwise only non-header rows whose names contain
         * the text, ignoring case, remain; for example, the text "ab" keeps a row named "Lab Team"
         * and one named "ABC".
         */
        public void filterItems(CharSequence charSequence) {
            search_text = charSequence.toString();
            meetingParticipantModelArrayList.clear();
            if (TextUtils.isEmpty(charSequence)) {
                meetingParticipantModelArrayList.addAll(meetingParticipantModels);

            } else {

                for (MeetingParticipantModel p : meetingParticipantModels) {
                    if (p.getName().toLowerCase().contains(charSequence.toString().toLowerCase()) && p.getType() != 0) {
                        meetingParticipantModelArrayList.add(p);
                    }
                }


            }
            // Redraws every row, which also re-runs the delayed checkbox sync for the visible
            // rows.
            notifyDataSetChanged();

        }

        @Override
        public int getItemViewType(int position) {
            return meetingParticipantModelArrayList.get(position).getType() == 0 ? TYPE_HEADER : 1;

        }


    }

    /**
     * Re-tests the meeting requirements (time, date, host, linked entity, purpose and title) and
     * shows the matching button, unless edit prefill is adding chips.
     */
    private void enableUpdateParticipantsView() {

        if (!isFirstTimeAdded) {
            if (isHourSelected && isDueDateSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected && isTitleSelected) {


                addActivityButtonGreyed.setVisibility(View.GONE);
                addActivityButtonGreened.setVisibility(View.VISIBLE);

            } else {
                addActivityButtonGreyed.setVisibility(View.VISIBLE);
                addActivityButtonGreened.setVisibility(View.GONE);

            }


        }
    }


    /**
     * Leaves the participant picker when another field is used. It resets the scroll guard,
     * collapses the list, drops the outline highlight and chip focus, and restores the labels.
     */
    private void disableFocusedStateParticipantView() {


        isScrolledAlready = false;

        if (participantsAdapter != null && participantsAdapter.getItemCount() > 0) {

            participantsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
            participantsChipsView.getEditText().clearFocus();


            participantsRecyclerView.setVisibility(View.GONE);

            // Any checked participant keeps the floating label, in grey, and ends the method, so
            // the placeholder logic below runs only when nothing is checked.
            for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                if (meetingParticipantModel.isChecked()) {
                    upperTextView.setVisibility(View.VISIBLE);
                    middleTextView.setVisibility(View.GONE);


                    upperTextView.setTextColor(getResources().getColor(R.color.gray));
                    return;
                }

            }
            // With nothing checked, empty chip text shows the placeholder; leftover typed text
            // keeps the floating label with the inactive outline.
            if (participantsChipsView != null && participantsChipsView.getEditText().getText().toString().trim().length() <= 0) {

                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);


            } else {
                upperTextView.setVisibility(View.VISIBLE);
                participantsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
                participantsChipsView.getEditText().clearFocus();


            }
        } else {


            // With no participant rows, the labels depend only on whether any text was typed.
            if (participantsChipsView != null && participantsChipsView.getEditText().getText().toString().trim().length() <= 0) {

                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);


            } else {
                upperTextView.setVisibility(View.VISIBLE);
                participantsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
                participantsChipsView.getEditText().clearFocus();


            }


        }


    }

    /**
     * One-shot guard so that touching the chip column scrolls the form down only once, until the
     * picker is left or back is pressed.
     */
    private boolean isScrolledAlready = false;

    /**
     * Enters the participant picker by highlighting the outline. When rows exist it shows the
     * floating label in the theme's dark primary colour; with no rows, the labels follow the typed
     * text as in the inactive state.
     */
    private void enableFocusedStateParticipantView() {

        participantsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_selected));

        if (participantsAdapter != null && participantsAdapter.getItemCount() > 0) {


            upperTextView.setVisibility(View.VISIBLE);
            middleTextView.setVisibility(View.GONE);


            upperTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));


        } else {

            if (participantsChipsView != null && participantsChipsView.getEditText().getText().toString().trim().length() <= 0) {

                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);


            } else {
                upperTextView.setVisibility(View.VISIBLE);
                participantsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));


            }

        }


    }

    /**
     * Configures the meeting-only parts: participant typing, focus and chip listeners, required
     * hints, the hidden contact field, the channel spinner and touch routing. It runs from
     * onCreate and again after each attendee load, so listeners and the channel adapter are set
     * anew each time. In edit mode it needs oppProDetailsResultModel for the saved channel.
     */
    private void setUpMeetingView() {
        innerFrameLayout.setVisibility(View.VISIBLE);


        participantsChipsView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any typed text opens the list when it has rows and moves the label up.
                if (s.toString().trim().length() > 0) {

                    if (participantsAdapter != null && participantsAdapter.getItemCount() > 0) {
                        participantsRecyclerView.setVisibility(View.VISIBLE);

                    }
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.VISIBLE);


                }
            }
        });

        // Gaining focus in the chip text enters the participant picker; losing it does nothing
        // here.
        participantsChipsView.getEditText().setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                enableFocusedStateParticipantView();
            }
        });


        // Meetings require both ends of the time range, so both hints are switched to their
        // required forms.
        startTimeInputTextLayout.setHint(R.string.req_start_time);
        endTimeInputTextLayout.setHint(R.string.req_end_time);

        // onChipAdded re-tests the buttons and gives every chip a touch listener, so touches on
        // any chip, not only the new one, keep the scroll view from taking over.
        participantsChipsView.setChipsListener(new ChipsView.ChipsListener() {
            @Override
            public void onChipAdded(ChipsView.Chip chip) {
                enableUpdateParticipantsView();
                for (ChipsView.Chip chipa : participantsChipsView.getChips()) {
                    Log.d("ChipList", "chip: " + chipa.toString());
                    chipa.getView().setOnTouchListener((v, event) -> {
                        System.out.println("Chip On Touch Called");
                        // Stops the parent ScrollView from intercepting the rest of this gesture;
                        // returning false lets the chip handle the touch as usual.
                        parentScrollView
                                .requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                }

            }

            @Override
            public void onChipDeleted(ChipsView.Chip chip) {
                Log.d("ChipList", "chip: " + chip.toString());
                // After a deletion, the placeholder comes back only when the adapter has no rows.
                if (participantsAdapter != null && participantsAdapter.getItemCount() == 0) {

                    upperTextView.setVisibility(View.GONE);
                    middleTextView.setVisibility(View.VISIBLE);


                }

            }

            @Override
            public void onTextChanged(CharSequence text) {
                // participantsAdapter is null before the attendee data loads; the exception from
                // typing at that point is swallowed and nothing is filtered.
                try {
                    participantsAdapter.filterItems(text);


                } catch (Exception ignored) {

                }
            }

            @Override
            public boolean onInputNotRecognized(String text) {
                return false;
            }
        });
        // Meetings relabel the from field as host and hide the contact field, which no meeting
        // test requires.
        callFromTextInputLayout.setHint(R.string.req_meeting_host);
        callToFrameLayout.setVisibility(View.GONE);
        channelSpinner.setVisibility(View.VISIBLE);

        // Focusing the channel spinner leaves the participant picker.
        channelSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    disableFocusedStateParticipantView();
                }

            }
        });
        // The list order defines the direction values, so a new channel must be appended rather
        // than inserted to keep 1 and 2 stable.
        channels = new ArrayList<>();
        channels.add(getString(R.string.on_site));
        channels.add(getString(R.string.online));
        channelsAdapter = new CustomSpinnerAdapter(AddActivityTypeCallActivity.this, R.layout.row_custom_spinner, channels, null);
        channelSpinner.setAdapter(channelsAdapter);

        channelSpinner.setOnItemSelectedListener(new MaterialApplicationSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialApplicationSpinner view, View v, int position, long id) {
                // Spinner position 0 gives direction 1 and position 1 gives direction 2.
                currentCallDirection = position + 1;
                channelsAdapter.setSelectedIndex(position);
                // Skips the button test for the programmatic selection. Later picks apply the
                // meeting check, which requires at least one chip.
                if (!isFirstTimeAddedChannel) {
                    if (isTitleSelected && isHourSelected && isDueDateSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }
                }

                isFirstTimeAddedChannel = false;
            }

            @Override
            public void onNothingSelected(MaterialApplicationSpinner view) {


            }
        });
        // A new meeting starts on the first channel. An edit restores the saved direction as a
        // 0-based index, so 2 selects position 1, with the guard re-armed so this selection leaves
        // the buttons alone.
        if (!isForEdit)
            channelSpinner.setSelection(0);
        else {
            isFirstTimeAddedChannel = true;
            channelSpinner.setSelection(oppProDetailsResultModel.getCallDirection() - 1);
        }
        // Returns false, so the form scrolls normally.
        parentScrollView.setOnTouchListener((v, event) -> {
            return false;
        });
        participantsChipsView.setOnTouchListener((v, event) -> {


            System.out.println("On Touch Called");
            parentScrollView
                    .requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // The first touch on the chip column scrolls the form down by 15% of the display height
        // after 10 ms; on a display 2000 pixels tall that is 300 pixels. Later touches only block
        // interception until the guard is cleared.
        participantsChipsView.getChipsVerticalLinearLayout().setOnTouchListener((v, event) -> {
            if (!isScrolledAlready) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parentScrollView.scrollBy(0, Math.round(AddActivityTypeCallActivity.this.getWindowManager().getDefaultDisplay().getHeight() * 0.15f));

                    }
                }, 10);
            }
            isScrolledAlready = true;
            System.out.println("getChipsVerticalLinearLayout On Touch Called");
            parentScrollView
                    .requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // The chip container and the inner frame below block interception the same way, so drags
        // inside the participant area stay there.
        participantsChipsView.getParentView().setOnTouchListener((v, event) -> {
            System.out.println("getParentView On Touch Called");
            parentScrollView
                    .requestDisallowInterceptTouchEvent(true);
            return false;

        });

        innerFrameLayout.setOnTouchListener((v, event) -> {
            System.out.println("Inner On Touch Called");
            parentScrollView
                    .requestDisallowInterceptTouchEvent(true);
            return false;
        });


    }


    /**
     * Prefills the form from the record in the "callDetails" extra. It hides the entity toggle,
     * sets the edit titles, fills each field together with its id and name, marks all required
     * flags true and, for meetings, starts loading attendees. The grey button is forced back
     * afterwards, so the green state appears only after the user changes something.
     */
    private void setUpEdit() {

        forOpportunityCustomerSelector.setVisibility(View.GONE);
        opportunityCustomerSelectorFrameLayout.setVisibility(View.GONE);
        if (isFromProposal) {
            tvToolbarTitle.setText(R.string.edit_proposal);

            addActivityButtonGreened.setText(R.string.update_proposal);
            addActivityButtonGreyed.setText(R.string.update_proposal);


        } else if (isFromMeeting) {
            tvToolbarTitle.setText(R.string.edit_meeting);

            addActivityButtonGreened.setText(R.string.update_meeting);
            addActivityButtonGreyed.setText(R.string.update_meeting);

        } else {
            tvToolbarTitle.setText(R.string.edit_call);

            addActivityButtonGreened.setText(R.string.update_call);
            addActivityButtonGreyed.setText(R.string.update_call);

        }
        // Posted after 250 ms so it overrides the text watchers that the setText calls below fire
        // synchronously, which can show the green button.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addActivityButtonGreened.setVisibility(View.GONE);
                addActivityButtonGreyed.setVisibility(View.VISIBLE);
            }
        }, 250);
        // An edited record already has its times, so the time requirement starts as met.
        isHourSelected = true;


        // Every step below dereferences this record, so the extra must be present.
        oppProDetailsResultModel = (OppProDetailsResultModel) argsReceived.getSerializableExtra("callDetails");

        try {
            // A duration of "95" gives 1 hour and 35 minutes; a null or non-numeric value is
            // caught and gives 0 and 0.
            hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;

            minutes = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;
        } catch (Exception ignored) {
            hour = 0;
            minutes = 0;

        }

        // Outside meetings, the schedule end is shown as the start time and the end time is that
        // moment plus the duration: 09:00 with "95" gives 10:35. Without a schedule end, the
        // calculation starts from now.
        Calendar endCalendar = Calendar.getInstance();
        if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null)

            endCalendar.setTime(oppProDetailsResultModel.getObtainedOppProScheduleEndDate());

        if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
            endCalendar.setTime(DateUtils.addHours(endCalendar.getTime(), Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60));
            endCalendar.setTime(DateUtils.addMinutes(endCalendar.getTime(), Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60));
        }

        if (!isFromMeeting) {
            // Formats as a 12-hour time with a marker in the configured locale, so 14:05 shows as
            // 02:05 PM in English.
            endTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(endCalendar.getTime()));
            if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
                startTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate()));
                // The hour and minute seed the picker; Date.getHours gives the local hour from 0
                // to 23.
                startHour = oppProDetailsResultModel.getObtainedOppProScheduleEndDate().getHours();
                startMinutes = oppProDetailsResultModel.getObtainedOppProScheduleEndDate().getMinutes();
            }
            // The computed end time seeds the end picker, so reopening it shows start plus
            // duration.
            endHour = endCalendar.getTime().getHours();
            endMinutes = endCalendar.getTime().getMinutes();
        } else {
            // Meetings keep separate start and end moments. Both are also stored as API strings,
            // so a save without re-picking resends them.
            if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
                endDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate().getTime());
                endTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate()));
                endHour = oppProDetailsResultModel.getObtainedOppProScheduleEndDate().getHours();
                endMinutes = oppProDetailsResultModel.getObtainedOppProScheduleEndDate().getMinutes();
            }

            if (oppProDetailsResultModel.getObtainedOppProScheduleStartDate() != null) {
                startDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleStartDate().getTime());

                startTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(oppProDetailsResultModel.getObtainedOppProScheduleStartDate()));
                startHour = oppProDetailsResultModel.getObtainedOppProScheduleStartDate().getHours();
                startMinutes = oppProDetailsResultModel.getObtainedOppProScheduleStartDate().getMinutes();
            }
        }
        // Placing the cursor at the end lets the user append to the loaded subject.
        callTitleEditText.setText(oppProDetailsResultModel.getSubject());
        callTitleEditText.setSelection(callTitleEditText.getText().length());
        isTitleSelected = true;


        if (oppProDetailsResultModel.getDescription() != null && !oppProDetailsResultModel.getDescription().isEmpty())
            callNoteEditText.setText(oppProDetailsResultModel.getDescription());

        isOpportunityOrCustomerSelected = true;
        associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = oppProDetailsResultModel.getAssociatedEntityName();
        // An entity name of "Account" or "account" marks a customer and highlights the customer
        // half; any other name is treated as an opportunity.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("Account") || oppProDetailsResultModel.getAssociatedEntityName().equals("account")) {
            associatedEntityType = 1;


            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
            customerTextView.setTextColor(getResources().getColor(R.color.white));
            isCustomerViewSelected = true;

            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            isOpportunityViewSelected = false;
            opportunityCustomerTextInputLayout.setHint(R.string.req_customer);


        } else {
            associatedEntityType = 0;


            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
            opportunityTextView.setTextColor(getResources().getColor(R.color.white));
            isOpportunityViewSelected = true;


            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            isCustomerViewSelected = false;

            opportunityCustomerTextInputLayout.setHint(R.string.req_opportunity);


        }
        // Shows the linked record's title; the field is dimmed and disabled in edit mode by
        // initViews.
        opportunityCustomerEditText.setText(oppProDetailsResultModel.getAssociatedEntityTitle());


        isPurposeSelected = true;
        // Prefills the purpose title and keeps its id and title for the purpose link sent after
        // saving.
        purposeEditText.setText(oppProDetailsResultModel.getCallToActionTitle());
        callToActionId = oppProDetailsResultModel.getCallToActionId();
        callToActionName = oppProDetailsResultModel.getCallToActionTitle();

        isCallFromSelected = true;

        // Calls and proposals take the stored from person, while meetings use the owner as host.
        // Either way, the persistent copy keeps the loaded owner for the change-history test at
        // save.
        if (!isFromMeeting) {
            if (oppProDetailsResultModel.getCallFromId() != null) {
                callFromId = oppProDetailsResultModel.getCallFromId();
                persistentCallFromId = callFromId;

            }
            if (oppProDetailsResultModel.getCallFromName() != null) {
                callFromName = oppProDetailsResultModel.getCallFromName();
                persistentCallFromName = callFromName;


            }


        } else {
            callFromId = oppProDetailsResultModel.getOwnerId();
            persistentCallFromId = callFromId;


            callFromName = oppProDetailsResultModel.getOwnerName();
            persistentCallFromName = callFromName;


        }

        // Proposals keep the preparer's email, which is sent as the prepared-by email.
        if (isFromProposal) {
            callFromEmail = oppProDetailsResultModel.getEmail();

        }
        callFromEditText.setText(callFromName);
        isCallToSelected = true;


        // This customer id scopes the contact lookup and the attendee load: a customer uses its
        // own id, and an opportunity uses its organization id.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("account") || oppProDetailsResultModel.getAssociatedEntityName().equals("Account")) {
            callToId = oppProDetailsResultModel.getAssociatedEntityId();
            associatedEntityCustomerId = oppProDetailsResultModel.getAssociatedEntityId();

        } else {
            callToId = oppProDetailsResultModel.getOrganizationId();

            associatedEntityCustomerId = oppProDetailsResultModel.getOrganizationId();

        }


        // Proposals store their contact separately, so the record's own call-to id replaces the
        // one set above.
        if (isFromProposal) {
            callToId = oppProDetailsResultModel.getCallToId();


        }
        // Loads the customer's contacts and the users, then prefills the checked participants from
        // the record.
        if (isFromMeeting && isForEdit) {

            setupAtteendeesData(associatedEntityCustomerId, true);
        }

        // The contact name is shown as loaded; calls, proposals and meetings all fill the field
        // even though meetings hide it.
        callToName = oppProDetailsResultModel.getCallToName();
        callToEditText.setText(callToName);
        isDueDateSelected = true;


        // The due day is the schedule end. Without one, dueDate stays null and the calendar keeps
        // the current moment.
        if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
            dueDate = oppProDetailsResultModel.getObtainedOppProScheduleEndDate();


            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
        }


        // Comparing yyyyMMdd strings tells whether the due day is today, which is shown as the
        // today label; otherwise the detailed date format is used. If dueDate is null the
        // formatter throws, and the catch leaves the date field as it was.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            Calendar c = Calendar.getInstance();

            String today = sdf.format(c.getTime());
            String selDate = sdf.format(dueDatesCalendar.getTime());


            if (today.equals(selDate)) {
                dateEditText.setText(R.string.today);
            } else {
                dueDateText = new SpannableString(String.format("%s",
                        FormatsUtil.getInstance().getDetailsFormat(AddActivityTypeCallActivity.this).format(dueDate)));
                dateEditText.setText(dueDateText);
            }
            // Seeds the API strings only if nothing has set them yet.
            if (dueDateToBeSent == null) {
                if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate());

                    endDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate());

                }

            }


        } catch (Exception ignored) {


        }

    }


    /**
     * Attaches every form listener and sets the mode-specific titles. Each lookup field builds a
     * DynamicFormSectionFieldDAO describing the lookup and opens ActivityItemSelectionActivity:
     * type 21 for the entity under request code 1220, 24 for the purpose under 1221, 22 for from
     * under 1222 and 23 for the contact under 1223. onActivityResult handles the results. It runs
     * before setUpEdit, so its watchers see the prefill.
     */
    private void initViews() {
        if (isFromProposal) {
            tvToolbarTitle.setText(R.string.add_proposal);

        } else if (isFromMeeting) {
            tvToolbarTitle.setText(R.string.add_meeting);
            addActivityButtonGreened.setText(R.string.add_meeting);
            addActivityButtonGreyed.setText(R.string.add_meeting);

            thisWillBeAddedAutomaticallyTextView.setText(R.string.this_meeting_will_be_automatically_added_to);


        } else

            tvToolbarTitle.setText(R.string.add_call);


        // Using the title or the notes leaves the participant picker.
        callTitleEditText.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                disableFocusedStateParticipantView();
            }
        });


        callNoteEditText.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                disableFocusedStateParticipantView();
            }
        });


        // A non-blank title sets its flag and applies the mode's test. Proposals need date,
        // contact, from, entity and purpose but no time. Meetings need time, date, host, entity,
        // purpose and a chip but no contact. Calls need entity, date, time, contact, from and
        // purpose. A blank or spaces-only title clears the flag and shows grey.
        callTitleEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    isTitleSelected = true;
                    if (isFromProposal) {
                        if (isDueDateSelected && isCallToSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected) {
                            addActivityButtonGreyed.setVisibility(View.GONE);
                            addActivityButtonGreened.setVisibility(View.VISIBLE);
                        } else {
                            addActivityButtonGreyed.setVisibility(View.VISIBLE);
                            addActivityButtonGreened.setVisibility(View.GONE);
                        }

                    } else if (isFromMeeting) {

                        if (isHourSelected && isDueDateSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                            addActivityButtonGreyed.setVisibility(View.GONE);
                            addActivityButtonGreened.setVisibility(View.VISIBLE);
                        } else {
                            addActivityButtonGreyed.setVisibility(View.VISIBLE);
                            addActivityButtonGreened.setVisibility(View.GONE);
                        }

                    } else {
                        if (isOpportunityOrCustomerSelected && isDueDateSelected && isHourSelected && isCallToSelected && isCallFromSelected && isPurposeSelected) {
                            addActivityButtonGreyed.setVisibility(View.GONE);
                            addActivityButtonGreened.setVisibility(View.VISIBLE);
                        } else {
                            addActivityButtonGreyed.setVisibility(View.VISIBLE);
                            addActivityButtonGreened.setVisibility(View.GONE);
                        }
                    }

                } else {
                    isTitleSelected = false;
                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    addActivityButtonGreened.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Notes are optional. In create mode they change nothing, while in edit mode any non-blank
        // note shows the green button without testing the other flags.
        callNoteEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (isForEdit) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    }


                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Tapping the top container hides the keyboard.
        topLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ca.hideKeyboard(AddActivityTypeCallActivity.this);

            }
        });
        // The entity kind can change only when creating; in edit mode these toggles get no
        // listener.
        if (!isForEdit)
            opportunitySelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Switching kind removes every participant chip and clears any typed text,
                    // since participants belong to the previously chosen entity.
                    if (isFromMeeting) {


                        if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                            for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                Contact chipData = new Contact(null, null, null, meetingParticipantModel.getName(), null);

                                participantsChipsView.removeChipBy(chipData);


                            }

                        }
                        participantsChipsView.getEditText().setText("");

                    }
                    // After the reset, the participant field shows its empty placeholder.
                    disableFocusedStateParticipantView();
                    middleTextView.setVisibility(View.VISIBLE);
                    upperTextView.setVisibility(View.GONE);
                    // Clears the chosen entity, its customer and the contact, since they belong to
                    // the other kind.
                    associatedEntityId = -1;
                    associatedEntityName = "";
                    associatedEntityCustomerId = -1;
                    opportunityCustomerEditText.setText("");
                    callToEditText.setText("");
                    // Acts as a toggle: clicking while opportunity is active switches to customer,
                    // otherwise it switches back to opportunity.
                    if (isOpportunityViewSelected) {
                        opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                        isOpportunityViewSelected = false;

                        associatedEntityType = 1;
                        customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
                        customerTextView.setTextColor(getResources().getColor(R.color.white));
                        isCustomerViewSelected = true;


                    } else {
                        associatedEntityType = 0;


                        opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
                        opportunityTextView.setTextColor(getResources().getColor(R.color.white));
                        isOpportunityViewSelected = true;


                        customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                        isCustomerViewSelected = false;

                        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));


                    }


                }
            });

        if (!isForEdit)
            customerSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFromMeeting) {


                        if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                            for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                Contact chipData = new Contact(null, null, null, meetingParticipantModel.getName(), null);

                                participantsChipsView.removeChipBy(chipData);


                            }

                        }
                        participantsChipsView.getEditText().setText("");

                    }

                    disableFocusedStateParticipantView();
                    middleTextView.setVisibility(View.VISIBLE);
                    upperTextView.setVisibility(View.GONE);
                    associatedEntityId = -1;
                    associatedEntityName = "";
                    associatedEntityCustomerId = -1;
                    opportunityCustomerEditText.setText("");
                    callToEditText.setText("");


                    // The same toggle from the customer side: an active customer switches to
                    // opportunity, otherwise it switches to customer.
                    if (isCustomerViewSelected) {
                        customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                        isCustomerViewSelected = false;

                        associatedEntityType = 0;
                        opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
                        opportunityTextView.setTextColor(getResources().getColor(R.color.white));
                        isOpportunityViewSelected = true;


                    } else {
                        associatedEntityType = 1;


                        customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
                        customerTextView.setTextColor(getResources().getColor(R.color.white));
                        isCustomerViewSelected = true;


                        opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                        isOpportunityViewSelected = false;

                        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));


                    }
                }
            });


        // Opens the entity lookup with the current kind as lookup id and the current entity id as
        // its value; nothing launches until userObject has loaded.
        if (!isForEdit)
            opportunityCustomerEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    disableFocusedStateParticipantView();
                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    if (associatedEntityType == 0)
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.opportunities));
                    else
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.customers));

                    dynamicFormSectionFieldDAOxxx.setValue("" + associatedEntityId);
                    dynamicFormSectionFieldDAOxxx.setType(21);
                    dynamicFormSectionFieldDAOxxx.setLookUpId(associatedEntityType);


                    Bundle args = new Bundle();
                    args.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);

                    args.putSerializable("userObject", userObject);

                    args.putSerializable("oppProLogin", oppProLogin);
                    args.putInt("associatedEntityType", associatedEntityType);
                    System.out.println("type" + associatedEntityType);


                    Intent callLogIntent = new Intent(AddActivityTypeCallActivity.this, ActivityItemSelectionActivity.class);
                    callLogIntent.putExtras(args);
                    if (userObject != null)
                        startActivityForResult(callLogIntent, 1220);


                }
            });
        else if (!isForEdit) {
            opportunityCustomerEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    disableFocusedStateParticipantView();

                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    if (associatedEntityType == 0)
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.opportunities));
                    else
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.customers));

                    dynamicFormSectionFieldDAOxxx.setValue("" + associatedEntityId);
                    dynamicFormSectionFieldDAOxxx.setType(21);
                    dynamicFormSectionFieldDAOxxx.setLookUpId(associatedEntityType);


                    Bundle args = new Bundle();
                    args.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);

                    args.putSerializable("userObject", userObject);

                    args.putSerializable("oppProLogin", oppProLogin);
                    args.putInt("associatedEntityType", associatedEntityType);
                    System.out.println("type" + associatedEntityType);


                    Intent callLogIntent = new Intent(AddActivityTypeCallActivity.this, ActivityItemSelectionActivity.class);
                    callLogIntent.putExtras(args);
                    if (userObject != null)
                        startActivityForResult(callLogIntent, 1220);


                }
            });
        } else {
            // In edit mode the entity is shown dimmed, without its arrow, and cannot be tapped.
            opportunityCustomerDimmedLinearLayout.setVisibility(View.VISIBLE);
            opportunityCustomerValueArrowImageView.setVisibility(View.GONE);
            opportunityCustomerValueLinearLayout.setVisibility(View.VISIBLE);
            opportunityCustomerEditText.setEnabled(false);

            opportunityCustomerEditText.setTextColor(getResources().getColor(R.color.gray));
        }


        // Opens the purpose lookup with the current purpose id as its value.
        purposeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();

                DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.purpose));

                dynamicFormSectionFieldDAOxxx.setValue("" + callToActionId);
                dynamicFormSectionFieldDAOxxx.setType(24);


                Bundle args = new Bundle();
                args.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);

                args.putSerializable("userObject", userObject);

                args.putSerializable("oppProLogin", oppProLogin);
                args.putInt("associatedEntityType", associatedEntityType);


                Intent callLogIntent = new Intent(AddActivityTypeCallActivity.this, ActivityItemSelectionActivity.class);
                callLogIntent.putExtras(args);
                if (userObject != null)
                    startActivityForResult(callLogIntent, 1221);


            }
        });


        // New proposals get their purpose filled in automatically from the server.
        if (isFromProposal && !isForEdit) {

            getCallToActionData();


        }


        // Opens the contact lookup scoped to associatedEntityCustomerId, which is -1 right after
        // the entity kind is toggled.
        callToEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();
                DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                if (isFromProposal)
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.contact));
                else
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.call_to));
                dynamicFormSectionFieldDAOxxx.setValue("" + callToId);
                dynamicFormSectionFieldDAOxxx.setType(23);


                Bundle args = new Bundle();
                args.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);

                args.putSerializable("userObject", userObject);

                args.putSerializable("oppProLogin", oppProLogin);
                args.putInt("customerId", associatedEntityCustomerId);
                args.putBoolean("isFromProposal", isFromProposal);


                Intent callLogIntent = new Intent(AddActivityTypeCallActivity.this, ActivityItemSelectionActivity.class);
                callLogIntent.putExtras(args);
                if (userObject != null)
                    startActivityForResult(callLogIntent, 1223);


            }
        });
        // Opens the from or host lookup, labelled per mode.
        callFromEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();
                DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                if (isFromProposal)
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.assigned_to));
                else if (isFromMeeting)
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.meeting_host));
                else
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.call_from));

                dynamicFormSectionFieldDAOxxx.setValue("" + callFromId);
                dynamicFormSectionFieldDAOxxx.setType(22);


                Bundle args = new Bundle();
                args.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);

                args.putSerializable("userObject", userObject);

                args.putSerializable("oppProLogin", oppProLogin);
                args.putBoolean("isFromProposal", isFromProposal);


                Intent callLogIntent = new Intent(AddActivityTypeCallActivity.this, ActivityItemSelectionActivity.class);
                callLogIntent.putExtras(args);
                if (userObject != null)
                    startActivityForResult(callLogIntent, 1222);


            }
        });
        // Both time fields open the same picker, which is told which end is being set.
        startTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();
                showTimePicker(true);
            }
        });


        endTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();

                showTimePicker(false);
            }
        });


        // Resets the date text colour before opening the date dialog.
        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();
                dateEditText.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();

            }
        });

        // Saves with the current user as creator. The duration is null for proposals or when
        // either part is unset, and otherwise the total in minutes: 1 and 35 give 95.
        addActivityButtonGreened.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableFocusedStateParticipantView();

                AddActivityWebApi(callToId, callToName, callFromId, callFromName, userObject.getApplicationUserId(), userObject.getFirstName() + " " + userObject.getLastName(), isFromProposal ? null : hour != null && minutes != null ? hour * 60 + minutes : null, associatedEntityId, associatedEntityName);
            }
        });

    }

    /**
     * Shows a 12-hour picker in keyboard mode, seeded with the last pick or 12:00. On confirm it
     * places the picked time on the due day and updates the start or end fields. It then
     * recomputes the duration, checks that the end is after the start, writes the field text with
     * AM or PM and re-tests the required fields.
     */
    public void showTimePicker(boolean isForStartTime) {
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(isForStartTime ? (startHour != -1 ? startHour : 12) : (endHour != -1 ? endHour : 12))
                .setMinute(isForStartTime ? (startMinutes != -1 ? startMinutes : 0) : (endMinutes != -1 ? endMinutes : 0))
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();

        picker.addOnNegativeButtonClickListener(v -> {
            if (startTimeEditText.getText() == null) {
                startHour = -1;
            }
            if (endTimeEditText.getText() == null) {
                endHour = -1;
            }
        });
        picker.addOnPositiveButtonClickListener(v -> {
            System.out.println("Minute Value" + picker.getMinute());
            System.out.println("Hour Value" + picker.getHour());
            if (isForStartTime) {
                System.out.println("amPm" + amPm + "hour" + picker.getHour());
                // startTime is a copy of dueDatesCalendar, so resetting it to midnight and adding
                // the picked time leaves the due date calendar and endTimeCalendar as they were.
                startTime = (Calendar) dueDatesCalendar.clone();

                // Clearing the clock and then adding the picked minute and hour places the time on
                // the due day: a pick of 14:05 gives that day at 14:05.
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, 0);

                startTime.add(Calendar.MINUTE, picker.getMinute());
                startTime.add(Calendar.HOUR_OF_DAY, picker.getHour());


                startDate = FormatsUtil.getInstance().getApiFormatDate().format(startTime.getTime());
                // Outside meetings, the schedule end carries the start moment, so picking the
                // start also sets endDate.
                if (!isFromMeeting)
                    endDate = FormatsUtil.getInstance().getApiFormatDate().format(startTime.getTime());

                startHour = picker.getHour();
                startMinutes = picker.getMinute();
                // With an end known, the duration is end minus start for each part: end 11:15 and
                // start 9:40 give 2 and -25, which is corrected below. Without an end, the start
                // hour and minute are stored until the end pick replaces them.
                hour = endHour != -1 ? endHour - startHour : startHour;
                minutes = endMinutes != -1 ? endMinutes - startMinutes : startMinutes;

            } else {
                // The end is built the same way, on its own copy of the due day.
                endTimeCalendar = (Calendar) dueDatesCalendar.clone();
                endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endTimeCalendar.set(Calendar.MINUTE, 0);
                endTimeCalendar.add(Calendar.MINUTE, picker.getMinute());
                endTimeCalendar.add(Calendar.HOUR_OF_DAY, picker.getHour());
                // Editing a meeting updates endDate here; creating a meeting reads endTimeCalendar
                // at save instead.
                if (isFromMeeting && isForEdit) {

                    endDate = FormatsUtil.getInstance().getApiFormatDate().format(endTimeCalendar.getTime());

                }

                endHour = picker.getHour();
                endMinutes = picker.getMinute();

                // An end pick always recomputes from the stored start: start 9:50 and end 10:10
                // give 1 and -40, which later become 0 hours and 20 minutes.
                hour = endHour - startHour;
                minutes = endMinutes - startMinutes;

            }

            // The order is invalid when the hours are negative, or when both times share an hour
            // and the end minute is earlier: 10:30 to 10:15 gives 0 hours, yet the second test
            // catches it.
            if (hour < 0 || (startHour == endHour && endMinutes < startMinutes)) {
                // With a start in place, its text turns red: it is rebuilt from the picked time
                // when the start was just picked, and recoloured otherwise. The time requirement
                // is then marked unmet.
                if (startHour != -1) {

                    if (isForStartTime) {
                        String status = String.format("%d:%s %s", (amPm == 1 ? picker.getHour() - 12 != 0 ? picker.getHour() - 12 : 12 : picker.getHour() != 0 ? picker.getHour() : 12), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), amPm == 1 ? getResources().getString(R.string.mdtp_pm) : getResources().getString(R.string.mdtp_am));


                        SpannableString coloredText = new SpannableString(status);
                        coloredText.setSpan(new ForegroundColorSpan(Color.RED), 0, coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTimeEditText.setText(coloredText);

                    } else {
                        String s = startTimeEditText.getText().toString();


                        SpannableString coloredText = new SpannableString(s);
                        coloredText.setSpan(new ForegroundColorSpan(Color.RED), 0, coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTimeEditText.setText(coloredText);
                    }
                    isStartDateBeforeDueDate = false;
                }
                // The end text is still written. Hour 0 shows as 12 AM, 13 shows as 1 PM, and
                // minutes under 10 get a leading zero.
                if (!isForStartTime) {
                    if (picker.getHour() < 12) {
                        endTimeEditText.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));

                    } else {
                        endTimeEditText.setText(String.format("%d:%s %s", picker.getHour() - 12 != 0 ? picker.getHour() - 12 : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));

                    }
                } else {
                    if (isStartDateBeforeDueDate) {

                        String s = startTimeEditText.getText().toString();


                        SpannableString coloredText = new SpannableString(s);
                        coloredText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTimeEditText.setText(coloredText);


                    }


                }


            } else {
                // Valid order: the picked field gets its 12-hour text, and the start text is
                // redrawn in black, clearing any earlier red.
                isStartDateBeforeDueDate = true;
                if (picker.getHour() < 12) {
                    if (isForStartTime) {
                        startTimeEditText.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTimeEditText.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    }
                } else if (isForStartTime) {
                    startTimeEditText.setText(String.format("%d:%s %s", picker.getHour() - 12 != 0 ? picker.getHour() - 12 : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                } else {
                    endTimeEditText.setText(String.format("%d:%s %s", picker.getHour() - 12 != 0 ? picker.getHour() - 12 : 12, (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                }
                if (startHour != -1) {
                    String s = startTimeEditText.getText().toString();
                    SpannableString s3 = new SpannableString(s);
                    s3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTimeEditText.setText(s3);
                }


            }


            // Borrows an hour for negative minutes: 2 and -25 become 1 and 35.
            if (minutes < 0) {
                hour = hour - 1;
                minutes += 60;
            }


            // The time requirement fails on a bad order or on an empty time field. Otherwise it is
            // met and the mode's test runs, which for meetings asks for a chip instead of a
            // contact.
            if (!isStartDateBeforeDueDate || startTimeEditText.getText().length() == 0 || endTimeEditText.getText().length() == 0) {
                System.out.println("Hello");
                isHourSelected = false;
                addActivityButtonGreyed.setVisibility(View.VISIBLE);
                addActivityButtonGreened.setVisibility(View.GONE);
            } else {
                isHourSelected = true;

                if (!isFromMeeting) {
                    if (isTitleSelected && isOpportunityOrCustomerSelected && isDueDateSelected && isCallToSelected && isCallFromSelected && isPurposeSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {
                    if (isTitleSelected && isOpportunityOrCustomerSelected && isDueDateSelected && isCallFromSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                }

            }


        });

        // The tag names the picker in the fragment manager.
        picker.show(getSupportFragmentManager(), "fragment_tag");
    }

    /**
     * Fetches the purposes for the opportunity module and preselects the one titled "Submit
     * Proposal", storing its getCustomerId value as the purpose id. If several match, the last one
     * wins. Any other reply leaves the purpose empty.
     */
    private void getCallToActionData() {

        showProgress();

        String url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetCallToActionsAssociatedWithCallToActionModules?CallToActionModuleName=opportunity";
        String token = "Bearer " + oppProLogin.getAuthToken();
        String customHeader = oppProLogin.getOrganizationToken().getCustomHeader();
        Call<OppProResponseModel> call = RestClient.getClient().oppProCallToActionCall(url, token, customHeader);
        APIHelper.enqueueWithRetry(call, new Callback<OppProResponseModel>() {
            @Override
            public void onResponse(Call<OppProResponseModel> call, Response<OppProResponseModel> response) {
                hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    OppProResponseModel oppProResponseModel = response.body();
                    // Only a "001" code with a non-empty result is used.
                    if (oppProResponseModel.getCode().equals("001") && oppProResponseModel.getResult() != null && oppProResponseModel.getResult().size() != 0) {
                        for (Result result : oppProResponseModel.getResult()) {
                            if (result.getTitle().equals("Submit Proposal")) {
                                purposeEditText.setText(result.getTitle());
                                callToActionId = result.getCustomerId();
                                callToActionName = purposeEditText.getText().toString();

                                isPurposeSelected = true;


                            }

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OppProResponseModel> call, Throwable t) {
                // Failures are recorded with the request method, headers, body and URL, and the
                // purpose stays unset.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                hideProgress();
            }
        });


    }

    /**
     * Opens a date dialog on the current due day. The pick becomes the due string at midnight and
     * re-tests the buttons. It then recomputes the schedule strings from the picked day and the
     * stored times, moves the due calendar and updates the date text.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1. The string must match the API
                // format, since it is parsed with that format below.
                String selectedDate = year + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                String selectedDateToBeSent = selectedDate + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000";
                isDueDateSelected = true;
                if (isFromProposal) {
                    // Proposals here need only title, contact and from to turn green.
                    if (isTitleSelected && isCallToSelected && isCallFromSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else if (isFromMeeting) {

                    if (isHourSelected && isTitleSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {
                    if (isTitleSelected && isOpportunityOrCustomerSelected && isHourSelected && isCallToSelected && isCallFromSelected && isPurposeSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }
                }
                // The due string is kept as picked, without a time of day.
                dueDateToBeSent = selectedDateToBeSent;
                try {
                    if (startTime == null) {
                        startTime = Calendar.getInstance();


                    }
                    // endDate becomes the picked day at the start time; a start of 9:40 gives that
                    // day at 09:40.
                    Date date = FormatsUtil.getInstance().getApiFormatDate().parse(selectedDateToBeSent);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);

                    cal.add(Calendar.MINUTE, startMinutes);
                    cal.add(Calendar.HOUR_OF_DAY, startHour);


                    endDate = FormatsUtil.getInstance().getApiFormatDate().format(cal.getTime());
                    // Meetings need both ends: endDate at the end time, endTimeCalendar moved
                    // there when it exists, and startDate at the start time. The calendar is reset
                    // to midnight before each step so the added times do not add up.
                    if (isFromMeeting) {
                        cal.set(Calendar.HOUR_OF_DAY, 0);
                        cal.set(Calendar.MINUTE, 0);

                        cal.add(Calendar.MINUTE, endMinutes);
                        cal.add(Calendar.HOUR_OF_DAY, endHour);
                        endDate = FormatsUtil.getInstance().getApiFormatDate().format(cal.getTime());
                        if (endTimeCalendar != null)
                            endTimeCalendar.setTime(cal.getTime());
                        cal.set(Calendar.HOUR_OF_DAY, 0);
                        cal.set(Calendar.MINUTE, 0);

                        cal.add(Calendar.MINUTE, startMinutes);
                        cal.add(Calendar.HOUR_OF_DAY, startHour);
                        startDate = FormatsUtil.getInstance().getApiFormatDate().format(cal.getTime());
                    }
                } catch (
                        ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // The same string is parsed again for dueDate, which drives the date text and
                    // later time picks.
                    dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(selectedDateToBeSent);

                    // This resets only the due date calendar to the chosen day at midnight; startTime
                    // and endTimeCalendar are copies.
                    dueDatesCalendar.setTime(dueDate);
                    // Proposals use the due day at midnight as their schedule end.
                    if (isFromProposal) {
                        endDate = FormatsUtil.getInstance().getApiFormatDate().format(dueDatesCalendar.getTime());

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Shows the today label when the picked day equals the current day; otherwise it
                // shows the detailed date format.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String today = sdf.format(Calendar.getInstance().getTime());
                String selDate = sdf.format(dueDatesCalendar.getTime());

                if (today.equals(selDate)) {
                    dateEditText.setText(R.string.today);
                } else {
                    dueDateText = new SpannableString(String.format("%s",
                            FormatsUtil.getInstance().getDetailsFormat(AddActivityTypeCallActivity.this).format(dueDate)));
                    dateEditText.setText(dueDateText);
                }


            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Only loads the current user.
     */
    private void fetchAPIsData() {


        getUserInfoForStemeXe();


    }

    /**
     * Builds the save payload and posts it. Each mode adds its own part: proposals save as draft
     * with emails, meetings save as draft with attendees split into customer and partner lists,
     * and calls add a fixed priority, direction and reminder flag. The endpoint depends on the
     * mode and on create versus edit. An edit adds the activity id and, when the owner changed, a
     * history entry. A "001" reply chains AddCallToAction.
     */
    private void AddActivityWebApi(Integer oppProCallToId, String oppProCallToName, Integer oppProCallFromId, String callFromName, int callCreatedById, String callCreatedByName, Integer callDuration, int oppId, String oppType) {

        String url;
        String activityType;
        // Fixed values that are sent only for calls.
        Integer priorityCode = 1;
        Integer callDirection = 1;
        Boolean isReminderUpdated = true;
        OppProAddModel oppProAddModel = new OppProAddModel();


        if (isFromProposal) {

            activityType = "proposal";
            // Proposals are saved as drafts, with the creator, preparer and recipient emails when
            // present.
            oppProAddModel.setAction("SaveAsDraft");
            if (userObject.getEmail() != null)
                oppProAddModel.setEmailCreatedBy(userObject.getEmail());
            if (callFromEmail != null)
                oppProAddModel.setEmailPreparedBy(callFromEmail);
            if (userObject.getEmail() != null)
                oppProAddModel.setEmailCreatedBy(userObject.getEmail());
            if (emails != null)
                oppProAddModel.setEmailTo(emails);


        } else if (isFromMeeting) {

            activityType = "meeting";

            oppProAddModel.setAction("SaveAsDraft");
            // The meeting's attendee block carries the chosen customer's id and name, plus the
            // split attendee lists.
            AttendeesInformation attendeesInformation = new AttendeesInformation();
            attendeesInformation.setCustomerId(associatedEntityCustomerId);
            if (opportunityCustomerName != null)
                attendeesInformation.setCustomerName(opportunityCustomerName);
            List<CustomerAttendeesList> customerAttendeesLists = new ArrayList<>();
            List<CustomerAttendeesList> partnersAttendeeLists = new ArrayList<>();
            List<String> customerEmails = new ArrayList<>();
            List<String> partnerEmails = new ArrayList<>();

            for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {

                // Only checked rows of type 1 count. Group 0 goes to the customer list and group 1
                // to the partner list, each gathering its members' emails.
                if (meetingParticipantModel.getType() == 1 && meetingParticipantModel.getGroupType() == 0 && meetingParticipantModel.isChecked()) {

                    CustomerAttendeesList customerAttendeesList = new CustomerAttendeesList();
                    if (meetingParticipantModel.getEmails() != null)
                        customerAttendeesList.setEmails(meetingParticipantModel.getEmails());
                    if (meetingParticipantModel.getId() != null)
                        customerAttendeesList.setId(meetingParticipantModel.getId());
                    if (meetingParticipantModel.getName() != null)
                        customerAttendeesList.setName(meetingParticipantModel.getName());
                    customerAttendeesLists.add(customerAttendeesList);
                    if (meetingParticipantModel.getEmails() != null)
                        customerEmails.addAll(meetingParticipantModel.getEmails());


                } else if (meetingParticipantModel.getType() == 1 && meetingParticipantModel.getGroupType() == 1 && meetingParticipantModel.isChecked()) {
                    CustomerAttendeesList customerAttendeesList = new CustomerAttendeesList();
                    if (meetingParticipantModel.getEmails() != null)
                        customerAttendeesList.setEmails(meetingParticipantModel.getEmails());
                    if (meetingParticipantModel.getId() != null)
                        customerAttendeesList.setId(meetingParticipantModel.getId());
                    if (meetingParticipantModel.getName() != null)
                        customerAttendeesList.setName(meetingParticipantModel.getName());
                    partnersAttendeeLists.add(customerAttendeesList);
                    if (meetingParticipantModel.getEmails() != null)
                        partnerEmails.addAll(meetingParticipantModel.getEmails());


                }
                attendeesInformation.setEmailListOfPartners(partnerEmails);
                attendeesInformation.setCustomerAttendeesList(customerAttendeesLists);
                attendeesInformation.setEmailListOfCustomerAttendees(customerEmails);
                attendeesInformation.setPartnerAttendeesList(partnersAttendeeLists);
                if (userObject.getEmail() != null)
                    attendeesInformation.setEmailCreatedBy(userObject.getEmail());


                oppProAddModel.setAttendeesInformation(attendeesInformation);


            }
        } else {
            activityType = "call";
        }

        // Fields common to every mode follow; the subject and the notes are taken from the fields
        // as typed.
        oppProAddModel.setActivityType(activityType);
        oppProAddModel.setHasAttachment(false);
        oppProAddModel.setSubject(callTitleEditText.getText().toString());
        if (oppProCallToId != null)
            oppProAddModel.setCallToId(oppProCallToId);
        if (oppProCallToName != null)
            oppProAddModel.setCallToName(oppProCallToName);
        oppProAddModel.setDescription(callNoteEditText.getText().toString());
        if (oppProCallFromId != null)
            oppProAddModel.setCallFromId(oppProCallFromId);
        if (callFromName != null)
            oppProAddModel.setCallFromName(callFromName);
        // The created date is now, in the API format.
        oppProAddModel.setCreatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        // A proposal's schedule start is the moment it is saved.
        if (isFromProposal)
            oppProAddModel.setScheduleStart(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));

        // Meetings are owned by the chosen host; calls and proposals are owned by the current
        // user.
        if (isFromMeeting) {


            if (oppProCallFromId != null)
                oppProAddModel.setOwnerId(oppProCallFromId);
            if (callFromName != null)
                oppProAddModel.setOwnerName(callFromName);

        } else {
            oppProAddModel.setOwnerId(callCreatedById);
            oppProAddModel.setOwnerName(callCreatedByName);
        }

        // endDate is omitted until a date pick, a time pick or the edit prefill has set it.
        if (endDate != null)
            oppProAddModel.setScheduleEnd(endDate);
        oppProAddModel.setDurationMinutes(callDuration);


        // Reminder updated is true for calls only.
        if (!isFromProposal && !isFromMeeting) {
            oppProAddModel.setPriorityCode(priorityCode);

            oppProAddModel.setCallDirection(callDirection);

            oppProAddModel.setIsReminderUpdated(isReminderUpdated);
        } else oppProAddModel.setIsReminderUpdated(false);
        if (isFromMeeting) {
            // Meetings send the chosen channel as their direction and are flagged all-day.
            oppProAddModel.setCallDirection(currentCallDirection);

            oppProAddModel.setMeetingIsAllDayEvent(true);
            // Create uses endTimeCalendar and edit uses the endDate string; both use startDate
            // when it is set.
            if (!isForEdit) {

                // endTimeCalendar holds the chosen day at the picked end time.
                if (endTimeCalendar != null)

                    oppProAddModel.setScheduleEnd(FormatsUtil.getInstance().getApiFormatDate().format(endTimeCalendar.getTime()));

                if (startDate != null) {
                    oppProAddModel.setScheduleStart(startDate);


                }

            } else {

                if (endDate != null) {
                    oppProAddModel.setScheduleEnd(endDate);


                }

                if (startDate != null)
                    oppProAddModel.setScheduleStart(startDate);

            }
        }
        // The reminder is never, with its dates set to now. Creator and updater are both the
        // current user.
        oppProAddModel.setReminderSelectedOption("never");
        oppProAddModel.setAssociatedEntityId(oppId);
        oppProAddModel.setAssociatedEntityName(oppType);
        oppProAddModel.setReminderSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setReminderAddedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setCreatedById(callCreatedById);
        oppProAddModel.setCreatedByName(callCreatedByName);
        oppProAddModel.setUpdatedById(callCreatedById);
        oppProAddModel.setUpdatedByName(callCreatedByName);

        // The endpoint suffix depends on the mode (proposal, meeting or plain activity), in either
        // its add or its edit form.
        if (!isForEdit)
            url = oppProLogin.getOrganizationToken().getTennantMapUrl() + (isFromProposal ? "/Add_ProposalActivity_SS" : isFromMeeting ? "/Add_MeetingActivity_SS" : "/Add_Activity_SS");


        else {
            url = oppProLogin.getOrganizationToken().getTennantMapUrl() + (isFromProposal ? "/Edit_ProposalActivity_SS" : isFromMeeting ? "/Edit_MeetingActivity_SS" : "/Edit_Activity_SS");
            // Edits target the loaded record's activity id.
            oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());

            if (oppProCallFromId != null) {
                try {
                    // The Integer unboxes for the comparison. When the owner changed, for example
                    // from 12 to 40, one ActivityOwnerId entry records previous 12 and current 40.
                    // Errors while building it are swallowed and the save goes on.
                    if (persistentCallFromId != oppProCallFromId) {

                        ChangeHistoryList changeHistoryList = new ChangeHistoryList();
                        changeHistoryList.setEntityId(oppId);
                        changeHistoryList.setEntityName("activity");
                        changeHistoryList.setStateChangedBy(userObject.getApplicationUserId());
                        changeHistoryList.setStateChangedByName(userObject.getFirstName() + " " + userObject.getLastName());
                        changeHistoryList.setLastUpdatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));


                        ChangedItem changedItem = new ChangedItem();
                        changedItem.setColumnName("ActivityOwnerId");
                        changedItem.setCurrentValueId(oppProCallFromId);
                        changedItem.setCurrentValueName(callFromName);
                        changedItem.setDescriptiveTitle("updated");
                        changedItem.setPreviousValueId(persistentCallFromId);
                        changedItem.setPreviousValueName(persistentCallFromName);


                        ArrayList<ChangedItem> changedItems = new ArrayList<>();

                        changedItems.add(changedItem);
                        changeHistoryList.setChangedItems(changedItems);

                        oppProAddModel.setChangeHistoryList(changeHistoryList);
                    }
                } catch (Exception ignored) {
                }

            }

        }
        showProgress();

        // The request carries the bearer token and the tenant's custom header, and goes through
        // the retry helper.
        Call<EngProResponseModel> call = RestClient.getClient().oppProAddCall(url, "Bearer " + oppProLogin.getAuthToken(), oppProLogin.getOrganizationToken().getCustomHeader(), oppProAddModel);

        APIHelper.enqueueWithRetry(call, new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {

                hideProgress();

                if (response.isSuccessful() && response.body() != null) {
                    // On success, the purpose is linked to the saved activity using the id in the
                    // result under entity type "Activities". Create fills the created fields and
                    // edit fills the updated fields.
                    if (response.body().getCode().equals("001") && response.body().getResult() != null) {
                        OppProAddCallToActionModel oppProAddCallToActionModel = new OppProAddCallToActionModel();

                        oppProAddCallToActionModel.setCallToActionId(callToActionId);
                        oppProAddCallToActionModel.setCallToActionTitle(callToActionName);

                        if (isForEdit) {


                            oppProAddCallToActionModel.setUpdatedById(userObject.getApplicationUserId());
                            oppProAddCallToActionModel.setUpdatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                            oppProAddCallToActionModel.setUpdatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                        } else {

                            oppProAddCallToActionModel.setCreatedById(userObject.getApplicationUserId());
                            oppProAddCallToActionModel.setCreatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                            oppProAddCallToActionModel.setCreatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                        }
                        oppProAddCallToActionModel.setEntityId(response.body().getResult().getOpportunityId());
                        oppProAddCallToActionModel.setEntityType("Activities");

                        AddCallToAction(oppProAddCallToActionModel);

                        // The screen finishes right after the link request is queued, without
                        // waiting for it. Non-"001" replies and failures leave the screen open.
                        setResult(RESULT_OK);
                        finish();


                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                hideProgress();


            }
        });


    }

    /**
     * Adds or updates the purpose link on the activity. A "001" reply finishes the screen, and
     * other codes show the server message in a toast.
     */
    private void AddCallToAction(OppProAddCallToActionModel oppProAddCallToActionModel) {

        String url;
        if (!isForEdit)
            url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/AddCallToActionToActivity";
        else
            url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/UpdateCallToActionInActivity";

        showProgress();
        String token = "Bearer " + oppProLogin.getAuthToken();
        String customHeader = oppProLogin.getOrganizationToken().getCustomHeader();
        Call<EngProResponseModel> call = RestClient.getClient().oppProAddCallToActionCall(url, token, customHeader, oppProAddCallToActionModel);
        APIHelper.enqueueWithRetry(call, new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {

                // hideProgress is wrapped so that an IllegalArgumentException, possible once the
                // save callback has finished the screen, is ignored.
                try {
                    hideProgress();
                } catch (IllegalArgumentException ignored) {

                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("001")) {
                        setResult(RESULT_OK);
                        finish();

                    } else
                        Toast.makeText(AddActivityTypeCallActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                try {
                    hideProgress();
                } catch (IllegalArgumentException ignored) {

                }
            }
        });


    }

    /**
     * Loads the current user into userObject. In create mode it also fills the from field with the
     * user's full name, email and id and marks it selected; edit mode keeps the loaded owner.
     */
    private void getUserInfoForStemeXe() {

        showProgress();
        String url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetUserInfoForStemexe";
        String token = "Bearer " + oppProLogin.getAuthToken();
        String customHeader = oppProLogin.getOrganizationToken().getCustomHeader();
        Call<EngProResponseModel> call = RestClient.getClient().oppProGetCallSingularObjectResponseCall(url, token, customHeader);
        APIHelper.enqueueWithRetry(call, new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {

                hideProgress();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("001") && response.body().getResult() != null) {
                        userObject = response.body().getResult();
                        if (!isForEdit) {
                            callFromEditText.setText(String.format("%s %s", response.body().getResult().getFirstName(), response.body().getResult().getLastName()));
                            callFromName = callFromEditText.getText().toString();
                            callFromEmail = userObject.getEmail();
                            callFromId = userObject.getApplicationUserId();
                            isCallFromSelected = true;
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {

                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);


                hideProgress();
            }
        });


    }


    /**
     * Starts a fresh attendee load for a customer: it clears the lookup rows, then contacts, users
     * and the participant list follow in that order.
     */
    private void setupAtteendeesData(int customerId, boolean isFromDetails) {
        customersPartnersData = new ArrayList<>();
        getMeetingCustomerData(customerId, isFromDetails);


    }

    /**
     * Adds the customer's contacts as type 0 rows, each taking its id from getCustomerId and its
     * name from first and last name. It then always asks for users, even when the reply had no
     * usable result; a network failure ends the chain.
     */
    private void getMeetingCustomerData(int customerId, boolean isFromDetails) {

        showProgress();
        // The customer id goes into the query string as is, including -1 after a toggle.
        String url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetCustomerContactsListWithDetail?customerId=" + customerId;

        String token = "Bearer " + oppProLogin.getAuthToken();
        String customHeader = oppProLogin.getOrganizationToken().getCustomHeader();

        Call<OppProResponseModel> call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(url, token, customHeader);
        APIHelper.enqueueWithRetry(call, new Callback<OppProResponseModel>() {
            @Override
            public void onResponse(Call<OppProResponseModel> call, Response<OppProResponseModel> response) {


                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("001") && response.body().getResult() != null && response.body().getResult().size() != 0) {

                        for (Result result : response.body().getResult()) {
                            LookUpDAO lookUpDao = new LookUpDAO();
                            lookUpDao.setId(result.getCustomerId());
                            lookUpDao.setName(result.getFirstName() + " " + result.getLastName());
                            lookUpDao.setType(0);

                            if (result.getEmails() != null && result.getEmails().size() != 0)
                                lookUpDao.setEmails(result.getEmails());

                            customersPartnersData.add(lookUpDao);

                        }


                    }
                }
                // Runs for any reply, so the users are loaded even for a customer without
                // contacts.
                getMeetingPartnersData(isFromDetails);


            }

            @Override
            public void onFailure(Call<OppProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);


                hideProgress();

            }
        });


    }

    /**
     * Adds users as type 1 rows with their single email, then builds the participant list and
     * reruns setUpMeetingView; an empty result does the same without adding rows. An unsuccessful
     * reply or a failure stops here.
     */
    private void getMeetingPartnersData(boolean isFromDetails) {

        showProgress();
        String url = oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetUserList";
        String token = "Bearer " + oppProLogin.getAuthToken();
        String customHeader = oppProLogin.getOrganizationToken().getCustomHeader();

        Call<OppProResponseModel> call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(url, token, customHeader);
        APIHelper.enqueueWithRetry(call, new Callback<OppProResponseModel>() {
            @Override
            public void onResponse(Call<OppProResponseModel> call, Response<OppProResponseModel> response) {
                hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode().equals("001") && response.body().getResult() != null && response.body().getResult().size() != 0) {

                        for (Result result : response.body().getResult()) {
                            LookUpDAO lookUpDao = new LookUpDAO();
                            lookUpDao.setId(result.getApplicationUserId());
                            lookUpDao.setName(result.getFirstName() + " " + result.getLastName());
                            lookUpDao.setType(1);
                            lookUpDao.setEmail(result.getEmail());

                            customersPartnersData.add(lookUpDao);

                        }
                        // The list is built only once both lookups are in, so contacts and users
                        // appear together.
                        initMeetingData(isFromDetails);
                        try {
                            setUpMeetingView();


                        } catch (IllegalStateException ignored) {
                        }

                    } else {
                        initMeetingData(isFromDetails);
                        try {
                            setUpMeetingView();


                        } catch (IllegalStateException ignored) {
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<OppProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                hideProgress();
            }
        });


    }

    /**
     * Customer whose contacts feed the contact lookup and the attendee load; it is -1 after a
     * toggle or an empty entity pick.
     */
    int associatedEntityCustomerId;


    /**
     * Handles the lookup results by request code. Each returns an id, and -1 means the selection
     * was cleared: the flag goes false, the field empties and the grey button shows. Otherwise the
     * name is shown, the flag is set and the mode's test runs again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 1220) {

                associatedEntityId = data.getIntExtra("entityId", -1);
                associatedEntityCustomerId = data.getIntExtra("entityCustomerId", -1);


                opportunityCustomerName = data.getStringExtra("entityName");
                associatedEntityType = data.getIntExtra("entityType", -1);
                // Meetings reload participants for the newly chosen customer straight away.
                if (isFromMeeting) {

                    setupAtteendeesData(associatedEntityCustomerId, false);
                }
                if (associatedEntityId == -1) {


                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    addActivityButtonGreened.setVisibility(View.GONE);
                    isOpportunityOrCustomerSelected = false;
                    opportunityCustomerEditText.setText("");

                    return;

                }
                opportunityCustomerEditText.setText(opportunityCustomerName);
                // These kind names are sent as the associated entity name.
                if (associatedEntityType == 0)

                    associatedEntityName = "opportunity";
                else
                    associatedEntityName = "Account";

                isOpportunityOrCustomerSelected = true;
                if (!isFromProposal) {
                    if (isTitleSelected && isDueDateSelected && isCallToSelected && isCallFromSelected && isPurposeSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {

                    if (isFromMeeting) {

                        if (isHourSelected && isTitleSelected && isCallFromSelected && isDueDateSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {

                            addActivityButtonGreyed.setVisibility(View.GONE);
                            addActivityButtonGreened.setVisibility(View.VISIBLE);

                        } else {
                            addActivityButtonGreyed.setVisibility(View.VISIBLE);
                            addActivityButtonGreened.setVisibility(View.GONE);
                        }
                    } else {
                        if (isTitleSelected && isDueDateSelected && isHourSelected && isCallToSelected && isCallFromSelected && isPurposeSelected) {

                            addActivityButtonGreyed.setVisibility(View.GONE);
                            addActivityButtonGreened.setVisibility(View.VISIBLE);
                        } else {
                            addActivityButtonGreyed.setVisibility(View.VISIBLE);
                            addActivityButtonGreened.setVisibility(View.GONE);

                        }

                    }
                }

            } else if (requestCode == 1221) {
                // Purpose result: its id and title are both kept for the link request after
                // saving.
                callToActionId = data.getIntExtra("callToActionId", -1);
                callToActionName = data.getStringExtra("callToActionName");

                if (callToActionId == -1) {
                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    addActivityButtonGreened.setVisibility(View.GONE);
                    isPurposeSelected = false;
                    purposeEditText.setText("");
                    return;

                }
                purposeEditText.setText(callToActionName);
                isPurposeSelected = true;
                if (isFromProposal) {
                    if (isTitleSelected && isDueDateSelected && isCallToSelected && isOpportunityOrCustomerSelected && isCallFromSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else if (isFromMeeting) {

                    if (isHourSelected && isTitleSelected && isCallFromSelected && isDueDateSelected && isOpportunityOrCustomerSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {
                    if (isTitleSelected && isDueDateSelected && isHourSelected && isCallToSelected && isCallFromSelected && isOpportunityOrCustomerSelected) {

                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);

                    }

                }
            } else if (requestCode == 1222) {

                // From result, including the email used for proposals.
                callFromId = data.getIntExtra("callFromId", -1);
                callFromName = data.getStringExtra("callFromName");
                callFromEmail = data.getStringExtra("callFromEmail");
                if (callFromId == -1) {
                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    addActivityButtonGreened.setVisibility(View.GONE);
                    isCallFromSelected = false;
                    callFromEditText.setText("");

                    return;

                }
                callFromEditText.setText(callFromName);
                isCallFromSelected = true;
                if (isFromProposal) {
                    if (isTitleSelected && isDueDateSelected && isCallToSelected && isOpportunityOrCustomerSelected && isPurposeSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else if (isFromMeeting) {

                    if (isHourSelected && isTitleSelected && isOpportunityOrCustomerSelected && isDueDateSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {
                    if (isTitleSelected && isDueDateSelected && isHourSelected && isCallToSelected && isPurposeSelected && isOpportunityOrCustomerSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);

                    }

                }

            } else if (requestCode == 1223) {

                // Contact result; its emails list becomes the proposal's email-to list.
                callToId = data.getIntExtra("callToId", -1);
                callToName = data.getStringExtra("callToName");
                emails = data.getStringArrayListExtra("emails");

                if (callToId == -1) {
                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    addActivityButtonGreened.setVisibility(View.GONE);
                    isCallToSelected = false;
                    callToEditText.setText("");

                    return;

                }
                callToEditText.setText(callToName);
                isCallToSelected = true;

                if (isFromProposal) {
                    if (isTitleSelected && isDueDateSelected && isCallFromSelected && isOpportunityOrCustomerSelected && isPurposeSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else if (isFromMeeting) {

                    if (isHourSelected && isTitleSelected && isCallFromSelected && isDueDateSelected && isPurposeSelected && participantsChipsView.getChips().size() > 0) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);

                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);
                    }

                } else {
                    if (isTitleSelected && isDueDateSelected && isHourSelected && isPurposeSelected && isCallFromSelected && isOpportunityOrCustomerSelected) {
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                    } else {
                        addActivityButtonGreyed.setVisibility(View.VISIBLE);
                        addActivityButtonGreened.setVisibility(View.GONE);

                    }

                }


            }
        }


    }


}
