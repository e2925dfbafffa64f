/*
 * Shows one event passed in the launching intent and lets the user act on it according to its
 * type. onCreate reads the event model, initViews sets up the toolbar and the type-specific
 * layout, and initObjects fetches attendee profiles; that fetch's response is what calls
 * renderEventsInfo to fill the screen. The toolbar's right button opens one of three sheets:
 * meeting options, calendar-meeting options (convert to an activity or dismiss), or social
 * sharing. Sharing builds a query-string deep link, shortens it through FireBaseManager and hands
 * the short URL to a path chosen by medium. webinarObject is the state shared by every step, and
 * the server checks, convert screen results and attendee lookups update it.
 */
package com.belralor.lormetra.features.main.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.activities.ConvertEventToActivityActivity;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.managers.EventsManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.news.SocialShareMessageComposerDialogFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse;
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterHelper;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterResponse;
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterUser;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsDetailsActivity extends BaseActivity {
    /**
     * Set to this in initViews; the Retrofit callbacks pass it to ca.showAlertMessage.
     */
    Context context;
    private static final String TAG = "EventsDetailsActivity";
    private final boolean isEventConverted = false;
    /**
     * Built in initViews; getEventAttendies and postShareCard use it, so initViews has to run
     * before initObjects.
     */
    StemAPIs apiService;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvSeeAll)
    TextView tvSeeAll;

    @BindView(R.id.tvUrlLink)
    TextView tvUrlLink;

    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTag)
    TextView tvTag;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvSummery)
    TextView tvSummery;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.tvAttendees)
    TextView tvAttendees;

    @BindView(R.id.rvAttendees)
    RecyclerView rvAttendees;

    @BindView(R.id.tvTimeLeft)
    TextView tvTimeLeft;

    @BindView(R.id.llAttendees)
    LinearLayout llAttendees;

    /**
     * Created once in initObjects; onActivityResult forwards to it without a null check, and the
     * Facebook share dialog registers its callback against it.
     */
    private CallbackManager mFacebookCallbackManager;
    private ShareDialog mFacebookShareDialog;
    /**
     * Set only when LinkedIn or Twitter sharing is chosen in onSocialShareClicked; until then
     * onActivityResult skips these helpers.
     */
    private LinkedInHelper mLinkedInHelper;
    private TwitterHelper mTwitterInHelper;

    /**
     * Read from the intent in onCreate and dereferenced without null checks everywhere, so the
     * activity must be started with this extra; the server checks, attendee lookup and convert
     * result change it in place.
     */
    private TechnadoptMaterialWebinarModel webinarObject;

    @BindView(R.id.event_owner_text_view)
    TextView eventOwnerTextView;

    @BindView(R.id.event_date_text_view)
    TextView eventDateTextView;

    @BindView(R.id.calendar_meeting_linear_layout_compat)
    LinearLayoutCompat calendarMeetingLinearLayoutCompat;

    public final int MICROSOFT_TYPE = 1;
    public final int OUTLOOK_TYPE = 2;
    public final int GOOGLE_TYPE = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // Must come before initViews, which branches on the webinar type right away.
        webinarObject = getIntent().getParcelableExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT);
        initViews();
        // Runs after initViews because getEventAttendies needs apiService, which initViews
        // creates.
        initObjects();
    }

    private void initViews() {
        context = this;
        String screenTitle = getString(R.string.events_screen_title);
        // The service is built with the base URL for the false flag and the access token from
        // ApiURLs; every attendee and share-card request goes through it.
        apiService = new StemCompRoot().getService(this, ApiURLs.Companion.getBaseUrl(false), ApiURLs.Companion.getIdenediAccessToken());
        // Falls back to the local screen title when remote config has no menu titles or an empty
        // events menu name; either way the name goes through MainTabsManager before it is
        // formatted into the toolbar title.
        String menuName = (RemoteConfigManager.getInstance().getAppMenuTitles() == null ||
                CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName())) ?
                screenTitle :
                RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName();
        String menuDisplayNameByArabic = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuName);
        tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_events_details_screen), menuDisplayNameByArabic));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarRight.setVisibility(View.VISIBLE);
        // Share icon by default; both meeting types switch to the "more" icon because for them the
        // right button opens an options sheet instead of the share sheet.
        ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_share_outlined_white));
        if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING) || webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)) {
            ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_nav_more_gray));
        }
        if(webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)){
            // Only calendar meetings ask the server whether they were already converted to an
            // activity; a true answer hides the right button.
            this.fetchConvertedEventsInfoFromServer(String.format("%s%s", getResources().getString(R.string.url_base_simplestrata),
                    "api/IndicatorStemeXe/IsEventConvertedToActivity"));
            calendarMeetingLinearLayoutCompat.setVisibility(View.VISIBLE);
            eventOwnerTextView.setVisibility(View.VISIBLE);
            eventDateTextView.setVisibility(View.VISIBLE);
            eventDateTextView.setText(getEventStartDateFormatted());
            // The owner label is filled with the event's time zone id.
            eventOwnerTextView.setText(webinarObject.getTimeZoneId());
            // A null or empty registration URL hides the link here for calendar meetings;
            // renderEventsInfo re-checks link visibility only for plain meetings.
            if(webinarObject.getRegistrationUrl() == null || webinarObject.getRegistrationUrl().isEmpty()){
                tvUrlLink.setVisibility(View.GONE);
            }
            tvType.setVisibility(View.GONE);
        }else{
            calendarMeetingLinearLayoutCompat.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
        }
        ibToolbarBack.setOnClickListener(v -> {
            finish();
        });
        // Dispatch by type: meetings get the meeting options sheet, calendar meetings get the
        // convert/dismiss sheet only while not yet converted, and every other type goes straight
        // to the share sheet.
        ibToolbarRight.setOnClickListener(v -> {
            if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
                showMeetingOptionsActionSheet();
            } else if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)) {
                if(!webinarObject.isConvertedEvent()) {
                    showCalendarMeetingOptionsActionSheet();
                }
            } else {
                showSocialShareActionSheet(webinarObject);
            }
        });
    }

    private void fetchConvertedEventsInfoFromServer(String urlPath) {
        showProgress();
        // The request is started on a new background thread through APIHelper.enqueueWithRetry,
        // with 1 and the webinar id as arguments and the strata token as a Bearer header.
        new Thread(() -> APIHelper.enqueueWithRetry(RestClient.getClient().isEventConvertedToActivity(urlPath,
                "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), 1, webinarObject.getWebinarId()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                EventsDetailsActivity.this.hideProgress();
                if (response.isSuccessful()) {
                    // View changes are posted to the UI thread, since this callback is not assumed
                    // to run there.
                    AndroidOperation.runOnUiThread(() -> {
                        if (response.body() != null && response.body().getResponseResult() != null) {
                            try {
                                Gson gson = new Gson();
                                // The result is turned into a string and parsed as a Boolean:
                                // "true" marks the event converted and hides the button, "false"
                                // does the reverse. A parse error, or a null that fails to unbox
                                // in the if, is caught and leaves the flag and button as they
                                // were.
                                Boolean isSuccess = gson.fromJson(response.body().getResponseResult().toString(), Boolean.class);
                                if (isSuccess) {
                                    webinarObject.setConvertedEvent(true);
                                    ibToolbarRight.setVisibility(View.GONE);
                                } else {
                                    webinarObject.setConvertedEvent(false);
                                    ibToolbarRight.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }

                        }
                    });

                }
            }

            // On failure only the progress is hidden; the converted flag keeps whatever value came
            // in the intent.
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                EventsDetailsActivity.this.hideProgress();
            }
        })).start();
    }

    private void initObjects() {
        // Rendering waits for this call: renderEventsInfo runs from its response, not from here.
        this.getEventAttendies();
        // Created only when both are null, so a repeat call does not replace the callback manager
        // that onActivityResult and the share dialog depend on.
        if (mFacebookCallbackManager == null && mFacebookShareDialog == null) {
            mFacebookCallbackManager = CallbackManager.Factory.create();
            mFacebookShareDialog = new ShareDialog(this);
        }
    }

    private void renderEventsInfo() {
        tvTitle.setText(webinarObject.getTitle());
        // Calendar meetings show only the time range because eventDateTextView already shows their
        // date; other types show "date, start - end" in one line.
        if(webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)){
            tvTime.setText(getEventStartEndTimeFormatted());
        }else{
            tvTime.setText(String.format("%s, %s", getEventStartDateFormatted(), getEventStartEndTimeFormatted()));
        }

        tvUrlLink.setText(webinarObject.getRegistrationUrl());
        // The description is read as HTML in legacy mode, so tags become styled text instead of
        // showing literally.
        tvSummery.setText(HtmlCompat.fromHtml(webinarObject.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Hidden by default; the block below makes it visible again only for meetings and calendar
        // meetings that have attendees.
        llAttendees.setVisibility(View.GONE);

        // For plain meetings the apply button and link are usable only with a non-empty
        // registration URL: green and enabled with one, gray and disabled without. The first three
        // lines set the gray state, and the if/else then picks the final state.
        if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
            btnApply.setBackgroundResource(R.drawable.button_primary_gray_background);
            btnApply.setEnabled(false);
            tvUrlLink.setVisibility(View.GONE);
            if (!CommonObjects.testEmpty(webinarObject.getRegistrationUrl())){
                btnApply.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                btnApply.setEnabled(true);
                tvUrlLink.setVisibility(View.VISIBLE);
            }else{
                btnApply.setBackgroundResource(R.drawable.button_primary_gray_background);
                btnApply.setEnabled(false);
                tvUrlLink.setVisibility(View.GONE);
            }
            tvType.setText(ca.getResourceString(R.string.label_meeting));
            tvType.setTextColor(ca.getResourceColor(R.color.colorTagMeetingText));
            tvType.setBackground(ca.getResourceDrawable(R.drawable.tag_meeting_background));
        }

        // The attendee list needs a meeting type and a non-null, non-empty attendee list; with 3
        // attendees the count label is formatted with 3 and the adapter gets all 3 rows.
        if ((webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)
                || webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING))
                && webinarObject.getAttendeesArrayList() != null && webinarObject.getAttendeesArrayList().size() > 0) {
            llAttendees.setVisibility(View.VISIBLE);
            tvAttendees.setText(String.format(ca.getResourceString(R.string.label_events_attendees_count), webinarObject.getAttendeesArrayList().size()));
            MeetingAttendeesAdapter adapter = new MeetingAttendeesAdapter();
            // postShareCard saves the shared email in this same preferences helper before it
            // redraws the row.
            adapter.setPreferenceHelper(preferencesHelper);
            adapter.setAdapterListener(new MeetingAttendeesAdapter.AdapterListener() {
                @Override
                public void onShareClick(EventDataModel.Attendees meetingAttendee, int position) {
                    postShareCard(meetingAttendee, position, adapter);
                }

                @Override
                public void onRowClicked(int position, String id) {
                }
            });
            // The layout manager and adapter are set up again each time this method runs, with a
            // new adapter over the current attendee list.
            rvAttendees.setLayoutManager(new LinearLayoutManager(this));
            rvAttendees.setAdapter(adapter);
            adapter.setRefreshList(webinarObject.getAttendeesArrayList());
        }
    }

    private void getEventAttendies() {
        ca.showProgress(this);

        ArrayList<String> email = new ArrayList<>();
        for (int i = 0; i < webinarObject.getAttendeesArrayList().size(); i++) {
            email.add(webinarObject.getAttendeesArrayList().get(i).getEmail());
        }
        Call<EventAttendiesDAO> call = apiService.getAttendies(false, email);
        call.enqueue(new Callback<EventAttendiesDAO>() {
            @Override
            public void onResponse(@NonNull Call<EventAttendiesDAO> call, @NonNull Response<EventAttendiesDAO> response) {
                if (response.body() != null) {
                    for (int i = 0; i < response.body().size(); i++) {
                        List<Record> records = response.body().get(i).getRecords();
                        Profile profile = response.body().get(i).getProfile();
                        for (int j = 0; j < records.size(); j++) {
                            if (records.get(j).getType().equalsIgnoreCase("email")) {
                                for (int k = 0; k < webinarObject.getAttendeesArrayList().size(); k++) {
                                    if (webinarObject.getAttendeesArrayList().get(k).getEmail()
                                            .equalsIgnoreCase(records.get(j).getValue())) {
                                        webinarObject.getAttendeesArrayList().get(k).setProfileImage(profile.getProfileImageUrl());
                                        webinarObject.getAttendeesArrayList().get(k).setName(profile.getFirstName() + " " + profile.getLastName());
                                        break;
                                    }
                                }

                            }
                        }
                    }

                    renderEventsInfo();
                }
                // Progress is hidden for any response; with a null body renderEventsInfo is not
                // called and the screen keeps what initViews set.
                ca.hideProgress();
            }

            @Override
            public void onFailure(@NonNull Call<EventAttendiesDAO> call, @NonNull Throwable t) {
                ca.hideProgress();
                // Transport failures show a generic server error alert and leave the event
                // unrendered.
                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
            }
        });
    }

    /**
     * Sends one share card for one attendee: the request holds one card instance id, one email and
     * an event summary made from the displayed date, title and time.
     */
    private void postShareCard(EventDataModel.Attendees meetingAttendee, int position, MeetingAttendeesAdapter adapter) {
        ca.showProgress(this);
        // The card is shared under the current Lormetra group's Idenedi value. It is one id
        // paired with one attendee email.
        String cardInstanceId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        ArrayList<String> cardInstanceIds = new ArrayList();
        ArrayList<String> emailAddresses = new ArrayList();
        cardInstanceIds.add(cardInstanceId);
        emailAddresses.add(meetingAttendee.getEmail());
        EventShareDAO eventShareDAO = new EventShareDAO();

        eventShareDAO.setCardInstanceIds(cardInstanceIds);
        eventShareDAO.setEmailAddresses(emailAddresses);
        Event event = new Event();
        // Day and date are split from the formatted start date on the first comma, the same text
        // eventDateTextView shows for calendar meetings. Text "Mon, 5 Feb" gives day "Mon"
        // and date "5 Feb"; text with no comma makes date[1] throw ArrayIndexOutOfBoundsException.
        String[] date = getEventStartDateFormatted().split(",");
        event.setDay(date[0].trim());
        event.setDate(date[1].trim());
        // Title and time come from the views renderEventsInfo filled, which has already run
        // because the share click comes from the adapter it creates.
        event.setTitle(tvTitle.getText().toString());
        event.setTime(tvTime.getText().toString());
        eventShareDAO.setEvent(event);
        Call<Object> call = apiService.postShareCard(eventShareDAO);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // Only a successful response records the email as shared and redraws that row.
                // Error statuses show the server failure message.
                ca.hideProgress();
                if (response.isSuccessful()) {
                    preferencesHelper.saveShareCardEmail(meetingAttendee.getEmail(), true);
                    adapter.notifyItemChanged(position);
                } else {
                    ca.showAlertMessage(ca.getResourceString(R.string.error),
                            ca.getResourceString(R.string.error_message_failure_server), context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                ca.hideProgress();
                ca.showAlertMessage(ca.getResourceString(R.string.error),
                        ca.getResourceString(R.string.error_message_failure_server), context);
            }
        });
    }

    /**
     * Parses the ISO 8601 UTC start and end, converts both to local time, formats each with format
     * 13, lower-cases them and joins them with " - ". This text is reused by tvTime, the meeting
     * confirmation dialog and, through tvTime, the share messages.
     */
    private String getEventStartEndTimeFormatted() {
        Date startDateUTC = DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC());
        Date endDateUTC = DateTimeUtils.iso8601ToJavaDate(webinarObject.getEndTimeUTC());

        Date startDate = DateTimeUtils.UTCDateToLocal(startDateUTC);
        Date endDate = DateTimeUtils.UTCDateToLocal(endDateUTC);

        String startTime = CommonObjects.formatDate(13, startDate);
        String endTime = CommonObjects.formatDate(13, endDate);
        return String.format("%s - %s", startTime.toLowerCase(), endTime.toLowerCase());
    }

    /**
     * Local start date in format 11; the same text fills eventDateTextView and is split on its
     * first comma by postShareCard.
     */
    private String getEventStartDateFormatted() {
        Date startDateUTC = DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC());
        Date startDate = DateTimeUtils.UTCDateToLocal(startDateUTC);
        return CommonObjects.formatDate(11, startDate);
    }

    @OnClick({R.id.btnCancel, R.id.tvUrlLink, R.id.btnApply, R.id.llExpandCollapseAttendees})
    protected void onClickListener(View view) {
        // One handler serves the four views listed in @OnClick and picks the action from the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;

            // The link and the apply button share one action. For a meeting that starts in the
            // future a confirmation dialog comes first, and opening the link waits for its
            // positive button. Past or current meetings, an unparseable start and all other types
            // open the registration URL directly.
            case R.id.tvUrlLink:
            case R.id.btnApply: {
                if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
                    Date startDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC()));
                    Date now = new Date();
                    // A null start date skips the dialog and falls through to opening the link
                    // directly.
                    if (startDate != null && startDate.after(now)) {
                        String title = String.format(ca.getResourceString(R.string.label_the_meeting_is_scheduled_for),
                                CommonObjects.formatDate(12, startDate));
                        String description = getEventStartEndTimeFormatted();
                        String positiveBtnText = ca.getResourceString(R.string.dialog_btn_events_positive_attend_meeting);
                        String negativeBtnText = ca.getResourceString(R.string.dialog_btn_negative_cancel);
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                title, description, positiveBtnText, negativeBtnText);
                        ArrayList<Drawable> drawables = new ArrayList<>();
                        drawables.add(ca.getResourceDrawable(R.drawable.ic_event_time_green));
                        confirmationDialogFragment.setContentDrawables(drawables);
                        confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                            @Override
                            public void onPositiveClicked() {
                                startActivity(IntentUtils.openLink(webinarObject.getRegistrationUrl()));
                            }

                            @Override
                            public void onNegativeClicked() {

                            }
                        });
                        confirmationDialogFragment.show(getSupportFragmentManager(), "");
                        // This break leaves the switch, so the direct link opening below is
                        // skipped while the dialog is shown.
                        break;
                    }
                }
                // Errors from opening the link, such as ActivityNotFoundException when no app can
                // handle it, are swallowed, so the click simply does nothing.
                try {
                    startActivity(IntentUtils.openLink(webinarObject.getRegistrationUrl()));
                } catch (Exception e) {
                    //do nothing
                }
            }
            break;

            case R.id.llExpandCollapseAttendees:
                // The tag is dereferenced, so the view needs a tag before the first click; any tag
                // other than "expanded" counts as collapsed, and the click switches the list,
                // arrow icon and tag to the other state.
                if (view.getTag().equals("expanded")) {
                    rvAttendees.setVisibility(View.GONE);
                    tvSeeAll.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_icon_arrow_down, 0);
                    view.setTag("collapsed");
                } else {
                    rvAttendees.setVisibility(View.VISIBLE);
                    tvSeeAll.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_icon_arrow_up, 0);
                    view.setTag("expanded");
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // finish is called before the superclass back handling runs.
        finish();
        super.onBackPressedSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook gets every result; the LinkedIn and Twitter helpers get results only after a
        // share through them has created them.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (mLinkedInHelper != null) {
            mLinkedInHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (mTwitterInHelper != null) {
            mTwitterInHelper.onActivityResult(requestCode, resultCode, data);
        }
        // 1232 is the request code openConvertEventToActivity uses; a RESULT_OK from the convert
        // screen marks the event converted, hides the options button and tells
        // EventSupportActivity to reload.
        if (resultCode == RESULT_OK && requestCode == 1232) {
            this.webinarObject.setConvertedEvent(true);
            ibToolbarRight.setVisibility(View.GONE);
            EventSupportActivity.Companion.setShouldReload(true);
        }
    }

    /**
     * Reuses the meeting options layout with relabelled buttons: the share slot becomes "Convert
     * Event to Activity" and the add-to-calendar slot becomes "Dismiss". Convert is hidden once
     * the event is converted and Dismiss once it is dismissed, and the sheet's SHARE and
     * ADD_MEETING_TO_CALENDAR types are mapped to those two actions.
     */
    private void showCalendarMeetingOptionsActionSheet(){
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_event_meeting_options, null);
        if(webinarObject.isConvertedEvent()){
            view.findViewById(R.id.btnShare).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.btnShare).setVisibility(View.VISIBLE);
        }

        if(webinarObject.getDismissed()){
            view.findViewById(R.id.btnAddMeetingToCalendar).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.btnAddMeetingToCalendar).setVisibility(View.VISIBLE);

        }
        ((AppCompatButton)view.findViewById(R.id.btnAddMeetingToCalendar)).setText("Dismiss");
        ((AppCompatButton)view.findViewById(R.id.btnShare)).setText("Convert Event to Activity");
        EventsManager.getInstance().showOptionsBottomSheet(view, this, type -> {
            switch (type) {
                case SHARE:
                    openConvertEventToActivity();
                    break;
                case ADD_MEETING_TO_CALENDAR:
                    dismissActicity(webinarObject);
                    break;
            }
        });
    }

    /**
     * Sends the dismiss request with "*", 1 and the webinar id. Only a successful HTTP response
     * whose body has response code 2000 counts as dismissed: the activity then returns RESULT_OK
     * with the webinar id under "webinar" and finishes. Any other code shows the server message. A
     * null body throws inside the try, and the exception is only logged.
     */
    private void dismissActicity(TechnadoptMaterialWebinarModel webinarObject){
        showProgress();
        String urlPath = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata),
                "api/IndicatorStemeXe/DismissCalendarEvent");

        APIHelper.enqueueWithRetry(RestClient.getClient().dismissCalendarEvent( urlPath,
                "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", 1,  webinarObject.getWebinarId() ), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                EventsDetailsActivity.this.hideProgress();

                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();

                    if(baseResponse != null && baseResponse.getResponseCode() == 2000){
                        Intent returnIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("webinar", webinarObject.getWebinarId());
                        returnIntent.putExtras(bundle);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                        // The toast uses the application context because this activity has just
                        // been told to finish.
                        Toast.makeText(AndroidApplication.Companion.applicationContext(), baseResponse.responseMessage, Toast.LENGTH_SHORT).show();
                    }else{
                        try {
                            Toast.makeText(AndroidApplication.Companion.applicationContext(), baseResponse.responseMessage, Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            Log.d(TAG, "onFailure:response.body().responseResult "+e.getMessage());

                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // Transport failures are only logged; the user sees the progress disappear and
                // nothing else.
                Log.d(TAG, "onFailure: "+ t.getMessage());
                EventsDetailsActivity.this.hideProgress();
            }
        });
    }
    /**
     * Copies the event into an OppProDetailsResultModel and opens the convert screen for a result.
     * Start and end are passed both as the raw UTC strings and as parsed local dates. Both times
     * must parse, because getTime is called on the converted dates without a null check.
     */
    private void openConvertEventToActivity(){

        Intent intent = new Intent(this, ConvertEventToActivityActivity.class);
        TechnadoptMaterialWebinarModel webinarObject = this.webinarObject;
        OppProDetailsResultModel data = new OppProDetailsResultModel();
        data.setSubject(webinarObject.getTitle());
        data.setDescription(webinarObject.getDescription());
        data.setScheduleStart(webinarObject.getStartTimeUTC());
        data.setScheduleEnd(webinarObject.getEndTimeUTC());
        data.setObtainedOppProScheduleEndDate(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getEndTimeUTC())));
        data.setObtainedOppProScheduleStartDate(DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC())));
        data.setActivityType(webinarObject.getWebinarId());
        data.setSubject(webinarObject.getTitle());
        data.setIsCompleted(webinarObject.isConvertedEvent());
        data.setIsCancelled(webinarObject.isSharedEvent());
        // Duration is end minus start in milliseconds, turned into whole minutes as a string;
        // 10:00 to 11:30 gives 5,400,000 ms, which becomes "90".
        long duration = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getEndTimeUTC())).getTime() - DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC())).getTime();
        data.setDurationMinutes(TimeUnit.MILLISECONDS.toMinutes(duration)+"");
        intent.putExtra("isConvertClose", false);
        intent.putExtra("eventDetails", data);
        // The categories list is cast, so it has to be an ArrayList at runtime or the cast throws
        // ClassCastException.
        intent.putStringArrayListExtra("categories", (ArrayList<String>) webinarObject.getCategories());
        // 1232 must match the request code onActivityResult checks before marking the event
        // converted.
        startActivityForResult(intent , 1232);
    }

    /**
     * Options sheet for plain meetings: SHARE opens the social share sheet, and
     * ADD_MEETING_TO_CALENDAR adds the local start and end times, title and description to the
     * device calendar. That step is skipped if either date fails to parse.
     */
    private void showMeetingOptionsActionSheet() {
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_event_meeting_options, null);
        EventsManager.getInstance().showOptionsBottomSheet(view, this, type -> {
            switch (type) {
                case SHARE:
                    showSocialShareActionSheet(webinarObject);
                    break;
                case ADD_MEETING_TO_CALENDAR:
                    Date fromDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getStartTimeUTC()));
                    Date toDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(webinarObject.getEndTimeUTC()));
                    if (fromDate != null && toDate != null) {
                        EventsManager.getInstance().addEventToLocalCalendar(this,
                                fromDate.getTime(), toDate.getTime(), webinarObject.getTitle(),
                                webinarObject.getDescription());
                    }
                    break;
            }
        });
    }

    private void showSocialShareActionSheet(TechnadoptMaterialWebinarModel webinarObject) {
        // Guest sessions are sent to the login-required flow, and no share sheet is built.
        if (UserConfig.getInstance().isGuestLogIn()) {
            onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share, null);
        dialog.setContentView(dialogView);
        // Makes the sheet's container transparent; requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(android.R.color.transparent);
        // Build flavors limit the mediums: one flavor hides Facebook and Twitter, and the listed
        // group also hides LinkedIn. Their wrapper layouts become INVISIBLE rather than GONE, so
        // they still take up space in the layout.
        if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
            dialogView.findViewById(R.id.btnFb).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_fb).setVisibility(View.INVISIBLE);
            dialogView.findViewById(R.id.layout_twitter).setVisibility(View.INVISIBLE);
            dialogView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        } else if (AndroidApplication.Companion.isStemeXeAMSFlavor() ||
                AndroidApplication.Companion.isStemeXeAlberwazFlavor() || AndroidApplication.Companion.isMyDayFlavor() ||
                AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() ||
                AndroidApplication.Companion.isStemeXevvipbahrainFlavor() || AndroidApplication.Companion.isStemeXeNSCPFlavor()) {
            dialogView.findViewById(R.id.btnFb).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_fb).setVisibility(View.INVISIBLE);
            dialogView.findViewById(R.id.layout_twitter).setVisibility(View.INVISIBLE);
            dialogView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
            dialogView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        }
        // Each medium button builds its link for that medium and closes the sheet; the share
        // itself continues asynchronously once the short link exists.
        dialogView.findViewById(R.id.btnFb).setOnClickListener(v -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.FACEBOOK, webinarObject);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btnLinkedIn).setOnClickListener(v -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.LINKED_IN, webinarObject);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btnTwitter).setOnClickListener(v -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.TWITTER, webinarObject);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btnMore).setOnClickListener(v -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.OTHER, webinarObject);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(
                v -> dialog.dismiss());

        dialog.show();
    }

    private void createDynamicLinkByMedium(@NonNull FireBaseManager.DynamicLinkMedium medium,
                                           TechnadoptMaterialWebinarModel webinarObject) {
        String linkText;
        String shareURL =  "https://" + ca.getResourceString(R.string.dynamic_link_share_product);
        if(!CommonObjects.testEmpty(webinarObject.getRegistrationUrl())){
            shareURL = webinarObject.getRegistrationUrl();
        }
        if (!AndroidApplication.Companion.isStemeXeAppFlavor() ||
                AndroidApplication.Companion.isStemeXeEBuildFlavor() ||
                AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() ||
                AndroidApplication.Companion.isStemeXevvipbahrainFlavor() ||
                AndroidApplication.Companion.isStemeXeAlberwazFlavor() ||
                AndroidApplication.Companion.isStemeXeNSCPFlavor() ||
                AndroidApplication.Companion.isStemeXeAMSFlavor()) {
            shareURL = ProductsManager.getInstance().getFlavorWebAppFormattedUrlForWebinars(webinarObject.getWebinarId());
        }
        // If title encoding throws, the title parameter is left empty rather than stopping the
        // share.
        try {
            linkText = URLEncoder.encode(webinarObject.getTitle(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            linkText = "";
        }
        String appenduridiscover = "?webinartitle="+linkText+"&type=";
        String type = "";
        // Only plain meetings get the first type value; calendar meetings and every other type get
        // the second.
        if (webinarObject.getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
            type = "idndevnt";
        } else {
            type = "techevnt";
        }
        String linkParam;
        String registrationUrl = webinarObject.getRegistrationUrl();
        // An empty registration URL becomes a single space, which URLEncoder turns into "+", so
        // the link parameter is never blank. A non-empty URL is URL-encoded the same way.
        if (CommonObjects.testEmpty(registrationUrl)) {
            registrationUrl = " ";
        }
        try {
            registrationUrl = URLEncoder.encode(registrationUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        linkParam = "&referuseridenedi=" + UserConfig.getInstance().getIdentity() +
                "&link=" + registrationUrl +
                "&id=" + webinarObject.getWebinarId();
        String dynamicLink = shareURL + appenduridiscover + type + linkParam;
        // Progress shown here is hidden in both the success and failure callbacks below.
        showProgress();
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(webinarObject.getTitle())
                .setDescription(webinarObject.getDescription())
                .setImageUrl(Uri.parse(ca.getResourceString(R.string.product_detail_share_event_meta_image_url)))
                .build();
        FireBaseManager.getInstance().generateDynamicShortLinkBySource(
                dynamicLink, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.EVENT, medium, new FireBaseManager.DynamicLinkGenerationListener() {
                    @Override
                    public void onShortLinkSuccess(String shortUrl) {
                        hideProgress();
                        // Maps the medium to the code onSocialShareClicked switches on: Facebook
                        // 0, LinkedIn 1, Twitter 2. OTHER keeps -1, so after its system share
                        // intent the later call matches no case.
                        int socialShareSourceType = -1;
                        switch (medium) {
                            case FACEBOOK:
                                socialShareSourceType = 0;
                                break;
                            case TWITTER:
                                socialShareSourceType = 2;
                                break;
                            case LINKED_IN:
                                socialShareSourceType = 1;
                                break;
                            case OTHER:
                                // OTHER opens a plain-text share of the quoted title, the time
                                // line and the short URL, and records the link in Firestore at
                                // once. The other mediums record it later, Facebook only after a
                                // successful share.
                                String quotedTitle = "\"" + webinarObject.getTitle() + "\"";
                                String time = tvTime.getText().toString();
                                String msg = String.format(ca.getResourceString(R.string.product_detail_share_event_others), quotedTitle + "\n" + time, shortUrl);
                                startActivity(IntentUtils.shareText(webinarObject.getTitle(), msg));
                                addUserDataToFireBaseByMedium(shortUrl, medium, webinarObject);
                        }
                        onSocialShareClicked(socialShareSourceType, shortUrl, webinarObject);

                    }

                    @Override
                    public void onFailed() {
                        hideProgress();
                        // Failure to shorten the link only shows a toast; no share happens.
                        ToastUtils.showToast(getApplicationContext(), "Error occurred while creating Invite URL. ");
                    }
                });
    }

    /**
     * Records one shared link: the short URL, the medium's value, the EVENT source and the webinar
     * id as the source id.
     */
    private void addUserDataToFireBaseByMedium(String shortUrl, FireBaseManager.DynamicLinkMedium
            medium, TechnadoptMaterialWebinarModel webinarObject) {
        Map<String, Object> map = new HashMap<>();
        map.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK, shortUrl);
        map.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM, medium.medium);
        map.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE,
                FireBaseManager.DynamicLinkSource.EVENT.source);
        map.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID, webinarObject.getWebinarId());
        // add this linkable data to Firebase
        FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(map);
    }

    /**
     * Starts the medium-specific share for a short link, with a message of the quoted title and
     * the displayed time. Facebook shares the link and quote through the share dialog. LinkedIn
     * and Twitter show a message composer, at once if their helper has an active session,
     * otherwise after sign-in yields a profile.
     */
    private void onSocialShareClicked(int type, String link,
                                      TechnadoptMaterialWebinarModel webinarObject) {
        String quotedTitle = "\"" + webinarObject.getTitle() + "\"";
        String time = tvTime.getText().toString();
        String msg = String.format(ca.getResourceString(R.string.product_detail_share_event_social_media), quotedTitle + "\n" + time);
        switch (type) {
            case 0: {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(link))
                        .setQuote(msg)
                        .build();
                // The callback is registered on the shared dialog each time a Facebook share
                // starts, and only onSuccess records the link in Firestore.
                mFacebookShareDialog.registerCallback(mFacebookCallbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        AppLogger.INSTANCE.d("FB Sharing Success", result.toString());
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.facebook_share_success));
                        addUserDataToFireBaseByMedium(link, FireBaseManager.DynamicLinkMedium.FACEBOOK, webinarObject);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.facebook_share_cancel));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        AppLogger.INSTANCE.d("FB Sharing Error", error.toString());
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.facebook_share_unable));
                    }
                });
                mFacebookShareDialog.show(content);
                break;
            }
            case 1: {
                SocialShareMessageComposerDialogFragment socialShareMessageComposer = SocialShareMessageComposerDialogFragment.newInstance(this);
                socialShareMessageComposer.setWebinarObject(webinarObject);
                socialShareMessageComposer.setSocialMediaType(AnnouncementData.SocialMediaType.LinkedIn);
                socialShareMessageComposer.setShareLink(link);
                // Replacing the helper here also changes which helper onActivityResult forwards
                // results to.
                mLinkedInHelper = new LinkedInHelper(this, new LinkedInResponse() {
                    @Override
                    public void onLinkedInSignInSuccess(String accessToken) {
                    }

                    @Override
                    public void onLinkedInSignInFail() {
                        hideProgress();
                        Toast.makeText(getApplicationContext(), "LinkedIn sign in failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLinkedInProfileReceived(LinkedInUser user) {
                        // The composer opens only after the profile arrives, not on the sign-in
                        // success callback, which is left empty.
                        hideProgress();
                        socialShareMessageComposer.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onLinkedInShareResponse(ShareResponseBean response) {
                    }

                    @Override
                    public void onLinkedInShareFailed(String errorMsg) {
                    }
                });
                if (mLinkedInHelper.isSessionActive()) {
                    socialShareMessageComposer.show(getSupportFragmentManager(), "");
                } else {
                    // Progress stays up until the profile arrives or sign-in fails, since both
                    // callbacks hide it.
                    showProgress();
                    // A sign-in is started only after logout has been called on the helper.
                    mLinkedInHelper.logout();
                    mLinkedInHelper.performSignIn();
                }
                break;
            }
            case 2: {
                SocialShareMessageComposerDialogFragment socialShareMessageTwitterComposer = SocialShareMessageComposerDialogFragment.newInstance(this);
                socialShareMessageTwitterComposer.setWebinarObject(webinarObject);
                socialShareMessageTwitterComposer.setSocialMediaType(AnnouncementData.SocialMediaType.Twitter);
                socialShareMessageTwitterComposer.setShareLink(link);
                // Unlike LinkedIn, no progress is shown here; the composer opens when the profile
                // arrives, and a sign-in error shows only a toast.
                mTwitterInHelper = new TwitterHelper(this, new TwitterResponse() {
                    @Override
                    public void onTwitterSignIn(String token, String secret) {
                        hideProgress();
                        Toast.makeText(getApplicationContext(), "Twitter  sign in successful",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTwitterProfileReceived(TwitterUser user) {
                        socialShareMessageTwitterComposer.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onTwitterError() {
                        Toast.makeText(getApplicationContext(), "Twitter sign in failed.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                if (mTwitterInHelper.isSessionActive()) {
                    socialShareMessageTwitterComposer.show(getSupportFragmentManager(), "");
                } else {
                    mTwitterInHelper.logout();
                    mTwitterInHelper.performSignIn();
                }
                break;
            }
        }
    }

    @Override
    public int layoutId() {
        // The layout resource holding every view bound in this class.
        return R.layout.activity_events_details;
    }
}
