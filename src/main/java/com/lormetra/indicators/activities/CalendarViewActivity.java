/*
 * Lets the user pick a time slot on a scrollable one-day timetable by dragging a block and
 * stretching it with a handle. Every position snaps to quarter-hour lines. onCreate inflates 25
 * hour rows; after the first layout pass, it records each hour separator's vertical offset in
 * lineNumberToScreenPosition, which all later positioning reads. The day's events are fetched from
 * the Microsoft Graph calendar view with a stored bearer token. Each one is drawn as a reserved
 * block or added to an all-day list. Saving splits the "start - end" label and either returns the
 * times to the caller or creates a Graph event. A 401 starts a silent MSAL token refresh, and
 * onSuccess resumes the pending work.
 */
package com.lormetra.indicators.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.adapters.AllDayEventsAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.core.AuthenticationManager;
import com.lormetra.indicators.data.models.Attendee;
import com.lormetra.indicators.data.models.Body;
import com.lormetra.indicators.data.models.End;
import com.lormetra.indicators.data.models.EventDataModel;
import com.lormetra.indicators.data.models.Location;
import com.lormetra.indicators.data.models.Start;
import com.lormetra.indicators.data.models.TechnadoptMaterialWebinarModel;
import com.lormetra.indicators.data.models.Value;
import com.lormetra.indicators.data.models.requests.MicrosoftEventRequestModel;
import com.lormetra.indicators.data.models.responses.BaseNetworkResponseBean;
import com.lormetra.indicators.data.models.responses.MicrosoftCreateEventResponse;
import com.lormetra.indicators.data.models.responses.MicrosoftResponseModel;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.interfaces.INetworkResponseCompetitionCallBack;
import com.lormetra.indicators.interfaces.MSALAuthenticationCallback;
import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.google.gson.Gson;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.exception.MsalException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the MSAL callback for silent token refresh: onSuccess, both onError overloads and
 * onCancel. The competition callback from the network interface is a no-op here.
 */
public class CalendarViewActivity extends BaseActivity implements INetworkResponseCompetitionCallBack, MSALAuthenticationCallback {

    /**
     * Labels stored as the value of positionToLabelEntry for snaps at a quarter, half or three
     * quarters past an hour line; NO_LABEL marks a snap onto an hour line itself.
     */
    private static final String THIRTY = ":30";
    private static final String FIFTEEN = ":15";
    private static final String FORTY_FIVE = ":45";
    /**
     * The minimum block is two quarter-hour units, so a block never gets shorter than 30 minutes.
     */
    private static final int MIN_15_BLOCKS_DURATION = 2;
    /**
     * Rows 0 through 24 are drawn, so the separator at index 24 marks the end of the day and is
     * the lower bound for every block.
     */
    private static final int TOTAL_NUMBER_OF_HOUR_BLOCKS = 25;
    private static final String NO_LABEL = "noLabel";
    private static final int UNIT_DURATION = 15;
    /**
     * Tag of the bitmap snapshot left at the block's start while it is dragged; enableNoneMode
     * finds the snapshot by this tag and removes it on release.
     */
    public static final String SOUVENIR_VIEW_TAG = "CanvasView";
    public static final String MINUTE_LABEL = "minuteLabel";
    /**
     * 24 * 60 / 15 = 96 quarter-hour units, which is the largest height a block may take in units
     * of originalTimeBlockHeight.
     */
    public static final int MAX_TIME_BLOCKS = (24 * 60) / UNIT_DURATION;
    public static final String NOW_LAYOUT = "nowLabel";
    private static final String TAG = "SelectTimeActivity";
    /**
     * Finger position at ACTION_DOWN on the block, used as the origin for each move delta while
     * dragging.
     */
    private final PointF start = new PointF();
    /**
     * Finger position at ACTION_DOWN on the resize handle, used as the origin for height changes.
     */
    private final PointF dragStart = new PointF();
    private final boolean isLoadingMore = true;
    AllDayEventsAdapter allDayEventsAdapter = null;
    int appType;
    Intent argsReceived;
    ScrollView scrollView;
    private LinearLayout backgroundTimeTable;
    LinearLayout headerLayout;
    FrameLayout frame;
    TextView label;
    LinearLayout rootLayout;
    RelativeLayout timeBlockParent;
    LinearLayout timeBlock;
    LinearLayout dragHandle;
    /**
     * Most recent snap result: the key is the snapped vertical pixel offset and the value is its
     * quarter label. Release handlers read the key to settle the block; it stays null until the
     * first snap.
     */
    private Map.Entry<Integer, String> positionToLabelEntry;
    /**
     * The block's own live LayoutParams; height is the block length in pixels and is mutated in
     * place, then applied with setLayoutParams.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * The live LayoutParams of the block's container; topMargin is the block's start offset in the
     * same coordinates as lineNumberToScreenPosition.
     */
    private FrameLayout.LayoutParams timeBlockParentParams;
    /**
     * Height of one quarter-hour unit in pixels, taken from the layout. Hour rows are four units
     * tall, and minutes are derived as height / unit * 15.
     */
    private int originalTimeBlockHeight;
    private int originalTimeBlockWidth;
    private int originalTimeBlockParentHeight;
    private int originalTimeBlockParentWidth;
    /**
     * Block height recorded on the last handle move; on release it is animated toward the snapped
     * height.
     */
    private int heightAtUp;
    /**
     * DRAG only between ACTION_DOWN and ACTION_UP on the block; move events are ignored otherwise.
     */
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private Map<Integer, String> hourToLabel;
    /**
     * Top clamp for the dragged block; the block listener resets it to the first hour line on
     * every move.
     */
    private int upperLimitPosition;
    private IAccount mUser;
    /**
     * Index i holds the vertical offset of hour line i (0 to 24). The list is empty until the
     * first global layout fills it, and most positioning methods index it directly.
     */
    private ArrayList<Integer> lineNumberToScreenPosition;
    private ArrayList<TechnadoptMaterialWebinarModel> combinedSourcesList;
    /**
     * Two quarter-hour units in pixels, i.e. the 30-minute minimum height.
     */
    private int minBlockHeight;
    private int rightMargin;
    private int leftMargin;
    private int timeSlotMargin;
    private int timeLabelWidth;
    /**
     * Start and end as text in the getApiFormatDate pattern, built by
     * createMicrosoftCalendarEvents and parsed back there.
     */
    private String startDate, endDate;
    /**
     * Times split from the label when save is tapped. endTime stays null until then, which is what
     * onSuccess uses to choose between refetching and creating.
     */
    private String startTime, endTime;
    boolean isFromMine = false;
    String title, description, note, dayDate;
    int Id;
    /**
     * Day being scheduled, parsed from dayDate when events are fetched and reused as the date part
     * when an event is created.
     */
    Date dueDate = null;
    @BindView(R2.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R2.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R2.id.ibToolbarBack)
    public ImageView ibToolbarBack;
    @BindView(R2.id.ibToolbarRight)
    public ImageView ibToolbarRight;

    @Override
    public int layoutId() {
        return R.layout.activity_select_time;
    }

    /**
     * Attaches the all-day adapter before fetching, since the fetch callback adds day-long events
     * to it. Timed events read lineNumberToScreenPosition, so they can only be placed once the
     * layout pass has filled it.
     */
    private void initObjects() {
        combinedSourcesList = new ArrayList<>();
        allDayEventsAdapter = new AllDayEventsAdapter();
        rvItems.setAdapter(allDayEventsAdapter);
        fetchMicrosoftCalendarEvents(true);

    }

    /**
     * Null or empty input does nothing. Each event goes through addBlocked, which only adds views
     * or adapter items.
     */
    private void setDataEvents(ArrayList<TechnadoptMaterialWebinarModel> eventsList) {
        if (eventsList != null && !eventsList.isEmpty()) {
            for (int i = 0; i < eventsList.size(); i++) {
                addBlocked(eventsList.get(i));
            }
        }
    }

    /**
     * The loop acts only at i == 24, so the block is dropped once and only when all 25 hour lines
     * were recorded. For example, at 10:07 the next quarter is 10:15 and the block lands at 11:15;
     * the % 24 wraps hour 24 to 0.
     */
    private void initBlock() {

        for (int i = 0; i < lineNumberToScreenPosition.size(); i++) {
            Calendar curTime = getNextTimeMultipleOfFifteen();
            int hours24 = curTime.get(Calendar.HOUR_OF_DAY);
            int minutes = curTime.get(Calendar.MINUTE);
            if (i == TOTAL_NUMBER_OF_HOUR_BLOCKS - 1) {
                initiallyDropTimeBlock((hours24 + 1) % 24, minutes);
                break;
            }
        }
    }

    /**
     * On the first resume the list is still empty, so this is skipped and initBlock places the
     * block after layout. Later resumes move the block back to an hour after the next quarter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lineNumberToScreenPosition.size() == TOTAL_NUMBER_OF_HOUR_BLOCKS) {
            Calendar curTime = getNextTimeMultipleOfFifteen();
            int hours24 = curTime.get(Calendar.HOUR_OF_DAY);
            int minutes = curTime.get(Calendar.MINUTE);
            initiallyDropTimeBlock((hours24 + 1) % 24, minutes);
        }
    }

    /**
     * Despite the parameter name, callers pass pixel sizes from getDimensionPixelSize.
     */
    private void setRightMargin(int sizeInDip) {
        params.rightMargin = sizeInDip;
    }

    private void setLeftMargin(int sizeInDip) {
        params.leftMargin = sizeInDip;
    }

    /**
     * Places the block at hours:minutes by interpolating between hour line hours and hours + 1, so
     * hours must be 0 to 23. With lines at 100 and 300, the quarters fall at 150, 200 and 250.
     * Minutes other than 15, 30 or 45 land on the hour line. The method then sizes the block,
     * clamps it, scrolls and rewrites the label from the block's bottom edge.
     */
    public void initiallyDropTimeBlock(int hours, int minutes) {
        int initialPos = lineNumberToScreenPosition.get(hours);
        int fifteenPos = initialPos + ((lineNumberToScreenPosition.get(hours + 1) - lineNumberToScreenPosition.get(hours)) / 4);
        int thirtyPos = lineNumberToScreenPosition.get(hours) + ((lineNumberToScreenPosition.get(hours + 1) - lineNumberToScreenPosition.get(hours)) / 2);
        int fortyFivePos = lineNumberToScreenPosition.get(hours) + ((lineNumberToScreenPosition.get(hours + 1) - lineNumberToScreenPosition.get(hours)) * 3 / 4);
        int sixtyPos = lineNumberToScreenPosition.get(hours);
        TreeMap<Integer, String> sortedMap = new TreeMap<>();
        switch (minutes) {
            case 15:
                setTopMargin(fifteenPos);
                upperLimitPosition = fifteenPos;
                sortedMap.put(fifteenPos, FIFTEEN);
                break;
            case 30:
                setTopMargin(thirtyPos);
                upperLimitPosition = thirtyPos;
                sortedMap.put(thirtyPos, THIRTY);
                break;
            case 45:
                setTopMargin(fortyFivePos);
                upperLimitPosition = fortyFivePos;
                sortedMap.put(fortyFivePos, FORTY_FIVE);
                break;
            default:
                setTopMargin(sixtyPos);
                upperLimitPosition = sixtyPos;
                sortedMap.put(sixtyPos, NO_LABEL);
                break;
        }
        // The map always holds a single entry, so firstEntry is the snap just computed.
        positionToLabelEntry = sortedMap.firstEntry();
        showMinuteLabel();
        int timeUnitBlocks = MIN_15_BLOCKS_DURATION;
        int minutesBlockLength = UNIT_DURATION * timeUnitBlocks;
        setDurationLabel(minutesBlockLength);
        setTimeBlockHeight(minBlockHeight * timeUnitBlocks);
        // Clamps the height. If the block would run past the end of the day at its minimum size,
        // this re-drops it at 1:00.
        setTimeBlockPosition(true);
        int startPos = (timeBlockParentParams.topMargin - lineNumberToScreenPosition.get(hours)) / originalTimeBlockHeight;
        int duration = (params.height / originalTimeBlockHeight) * UNIT_DURATION;
        // smoothScrollBy is relative, so the view scrolls down by the hour line's offset from the
        // current scroll position.
        scrollView.smoothScrollBy(0, lineNumberToScreenPosition.get(hours));
        // Snapping the bottom edge replaces the duration text with the "start - end" text that the
        // save button parses.
        getClosestToBottomOfTimeBlockAndShowMinuteLabel();
    }

    /**
     * Setup order matters. Views and the block's LayoutParams are captured first, then the 25 rows
     * are added, then a one-shot layout listener records line positions and drops the block. The
     * event fetch starts last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvToolbarTitle.setText(R.string.schedule);

        ibToolbarBack.setVisibility(View.VISIBLE);

        ibToolbarBack.setImageResource(R.drawable.ic_close_black_24dp);
        ibToolbarRight.setImageResource(R.drawable.ic_iconactionsave);
        ibToolbarRight.setVisibility(View.VISIBLE);
        // Save works only after the label shows "start - end". The duration text has no dash, so
        // split yields one part and the tap does nothing. Each part keeps the spaces around the "
        // - " separator.
        ibToolbarRight.setOnClickListener(v -> {
            String[] times = label.getText().toString().split("-");
            if (times.length > 1) {
                startTime = times[0];
                endTime = times[1];
                // Callers that set isFromMine get an event created in the calendar. Others receive
                // the times as result extras and the screen closes.
                if (isFromMine)
                    createMicrosoftCalendarEvents();

                else {
                    // The launching intent is reused as the result data, so the caller's extras
                    // come back together with the two times.
                    Intent data = getIntent();
                    data.putExtra("startTime", startTime);
                    data.putExtra("endTime", endTime);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        argsReceived = getIntent();
        isFromMine = argsReceived.getBooleanExtra("isFromMine", false);
        appType = argsReceived.getIntExtra("appType", 0);
        // Without a dayDate extra, today's date is formatted with the same API day format that
        // fetchMicrosoftCalendarEvents later parses.
        if (argsReceived.hasExtra("dayDate")) {
            dayDate = argsReceived.getStringExtra("dayDate");
        } else
            dayDate = FormatsUtil.getInstance().getApiFormatDayDate().format(Calendar.getInstance().getTime());
        title = argsReceived.getStringExtra("title");
        note = argsReceived.getStringExtra("note");
        description = argsReceived.getStringExtra("description");
        // A null or empty title falls back to the description, and this becomes the created
        // event's subject.
        title = title != null && !title.isEmpty() ? title : description;
        // Used as the numeric prefix of the created event's ID.
        Id = argsReceived.getIntExtra("activityId", 0);

        label = findViewById(R.id.label);
        scrollView = findViewById(R.id.scrollView);
        headerLayout = findViewById(R.id.headerLayout);
        frame = findViewById(R.id.frame);
        rootLayout = findViewById(R.id.ll_parent);
        timeBlockParent = findViewById(R.id.timeBlockParent);
        timeBlock = findViewById(R.id.timeBlock);
        dragHandle = findViewById(R.id.dragHandle);
        dragHandle.setVisibility(View.VISIBLE);

        timeBlock.setOnTouchListener(getDragTimeBlockTouchListener());
        dragHandle.setOnTouchListener(getDragHandleTouchListener());

        // These params objects are kept and mutated later; a change becomes visible only at the
        // next layout pass.
        params = (RelativeLayout.LayoutParams) timeBlock.getLayoutParams();
        timeBlockParentParams = (FrameLayout.LayoutParams) timeBlockParent.getLayoutParams();
        // One quarter-hour unit in pixels; the remaining geometry is derived from it.
        originalTimeBlockHeight = params.height;
        originalTimeBlockWidth = params.width;
        // 2 units = 30 minutes.
        minBlockHeight = originalTimeBlockHeight * MIN_15_BLOCKS_DURATION;
        originalTimeBlockParentHeight = timeBlockParentParams.height;
        originalTimeBlockParentWidth = timeBlockParentParams.width;

        backgroundTimeTable = new LinearLayout(CalendarViewActivity.this);
        backgroundTimeTable.setOrientation(LinearLayout.VERTICAL);
        backgroundTimeTable.setTag("backgroundTimeTable");
        // Each hour row is four units tall, so adjacent hour lines are about four units apart.
        int height = originalTimeBlockHeight * 4;
        heightAtUp = originalTimeBlockHeight;
        timeLabelWidth = getResources().getDimensionPixelSize(R.dimen.pad_40dp);
        // This local is added to the label width and slot margin before being copied into the
        // field of the same name.
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.pad_8dp);
        timeSlotMargin = getResources().getDimensionPixelSize(R.dimen.pad_8dp);
        hourToLabel = new HashMap<>();
        // Rows 0 to 24. showTime sets hour 24 on a lenient Calendar, which rolls to midnight of
        // the next day, so the last row reads as 12 am.
        for (int i = 0; i < TOTAL_NUMBER_OF_HOUR_BLOCKS; i++) {
            final View child = LayoutInflater.from(CalendarViewActivity.this).inflate(R.layout.item_calender_view_time, backgroundTimeTable, false);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lparams.rightMargin = timeSlotMargin;
            child.setLayoutParams(lparams);

            TextView label = child.findViewById(R.id.tvTime);
            TextView labelAMPM = child.findViewById(R.id.tvTimeAM_PM);

            showTime(label, labelAMPM, i, 0);

            ((LinearLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            ((LinearLayout.LayoutParams) label.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen._10sdp);

            ((LinearLayout.LayoutParams) labelAMPM.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            View line = child.findViewById(R.id.separator);
            // The row index is used as the tag so the layout listener can find separator i with
            // findViewWithTag.
            line.setTag(String.valueOf(i));

            ((LinearLayout.LayoutParams) line.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            hourToLabel.put(i, this.label.getText().toString());
            backgroundTimeTable.addView(child);
        }
        // The block starts to the right of the time labels: the 8dp pad plus the 40dp label width
        // plus the 8dp slot margin.
        leftMargin += timeLabelWidth + timeSlotMargin;
        this.leftMargin = leftMargin;
        setLeftMargin(leftMargin);
        rightMargin = timeSlotMargin;
        setRightMargin(rightMargin);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundTimeTable.setLayoutParams(p);
        // Index 0 keeps the timetable beneath everything else. Event blocks are inserted at index
        // 1 and the drag snapshot at index 2.
        frame.addView(backgroundTimeTable, 0);
        lineNumberToScreenPosition = new ArrayList<>();
        // Separator positions exist only after layout. The listener removes itself first, so
        // positions are recorded once.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (int i = 0; i < TOTAL_NUMBER_OF_HOUR_BLOCKS; i++) {
                    View l = backgroundTimeTable.findViewWithTag(String.valueOf(i));
                    int[] location = new int[2];
                    l.getLocationOnScreen(location);

                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int displayHeight = metrics.heightPixels;
                    // Converts a screen offset into the block's coordinate space. With a 2000px
                    // display and a 1700px scroll view, the offset is 300, so a separator at
                    // screen y 450 is stored as 150.
                    int statusBarOffset = displayHeight - scrollView.getMeasuredHeight();
                    lineNumberToScreenPosition.add(i, location[1] - statusBarOffset);
                }
                // Runs only after all 25 positions are in the list.
                initBlock();
            }
        });
        initObjects();
    }

    private void setTopMargin(int sizeInDip) {
        timeBlockParentParams.topMargin = sizeInDip;
    }

    // Snaps the given screen position to the nearest quarter-hour line and updates the time label
    public void getClosestTimeBlock(int x, boolean animate) {
        // Binary search over the hour lines for x. An exact hit returns at once; otherwise the
        // loop ends with rightIndex on the line above x and leftIndex on the line below.
        int leftIndex = 0;
        int rightIndex = lineNumberToScreenPosition.size() - 1;
        TreeMap<Integer, String> sortedMap = new TreeMap<Integer, String>();

        while (leftIndex <= rightIndex) {
            int i = (leftIndex + rightIndex) / 2;
            // With two or fewer lines, the search stops and falls through to interpolation.
            if (lineNumberToScreenPosition.size() <= 2) {
                break;
            }
            if (x > lineNumberToScreenPosition.get(i)) {
                leftIndex = i + 1;
                continue;
            } else if (x < lineNumberToScreenPosition.get(i)) {
                rightIndex = i - 1;
                continue;
            } else {
                // x lies exactly on an hour line, so it snaps there with no quarter label.
                sortedMap.put(x, NO_LABEL);
                positionToLabelEntry = sortedMap.firstEntry();
                if (animate) {
                    int startPos = (positionToLabelEntry.getKey() - timeBlockParentParams.topMargin) / originalTimeBlockHeight;
                    int duration = (params.height / originalTimeBlockHeight) * UNIT_DURATION;
                    setDurationLabel(duration);
                    int j = 0;
                    for (; j < lineNumberToScreenPosition.size() - 1; j++) {
                        if (lineNumberToScreenPosition.get(j) == timeBlockParentParams.topMargin || lineNumberToScreenPosition.get(j + 1) > timeBlockParentParams.topMargin) {
                            break;
                        }
                    }
                    // If the top is past the last interval, the label keeps the duration text set
                    // just above.
                    if (j < lineNumberToScreenPosition.size() - 1) {
                        startPos = (timeBlockParentParams.topMargin - lineNumberToScreenPosition.get(j)) / originalTimeBlockHeight;
                        setTimeLabel(j, startPos * UNIT_DURATION, duration);
                    }
                }
                return;
            }
        }

        int offset = leftIndex;
        if (offset == lineNumberToScreenPosition.size() - 1) {
            offset = lineNumberToScreenPosition.size() - 1;
        }
        // thirty holds the pixel spacing between the hour line above x and the one below. x must
        // lie between the first and last lines, or rightIndex or leftIndex falls outside the list.
        int thirty = Math.abs(lineNumberToScreenPosition.get(offset) - lineNumberToScreenPosition.get(rightIndex));
        // Five candidates: the hour line above, its quarter, half and three-quarter points, and
        // the next line. With lines at 300 and 500, they are 300, 350, 400, 450 and 500.
        int[] distanceArray = {lineNumberToScreenPosition.get(rightIndex), lineNumberToScreenPosition.get(rightIndex) + (thirty / 4), lineNumberToScreenPosition.get(rightIndex) + (thirty / 2), lineNumberToScreenPosition.get(rightIndex) + (thirty * 3 / 4), lineNumberToScreenPosition.get(rightIndex) + thirty};
        int closest = Math.abs(distanceArray[0] - x);
        int index = 0;
        // Picks the nearest candidate; on a tie the earlier, upper one wins because the test is
        // strict. For x = 392, the distances are 92, 42, 8, 58 and 108, so index 2 (THIRTY, 400)
        // wins.
        for (int i = 1; i < 5; i++) {
            int current = Math.abs(distanceArray[i] - x);
            if (current < closest) {
                closest = current;
                index = i;
            }
        }

        // x now holds the snapped pixel offset.
        x = distanceArray[index];

        switch (index) {
            case 0:
                sortedMap.put(x, NO_LABEL);
                break;
            case 1:
                sortedMap.put(x, FIFTEEN);
                break;
            case 2:
                sortedMap.put(x, THIRTY);
                break;
            case 3:
                sortedMap.put(x, FORTY_FIVE);
                break;
            case 4:
                // Snapping to the end-of-day line itself is recorded one quarter earlier as
                // FORTY_FIVE. With the last lines at 4700 and 4900, x = 4890 is stored as 4850.
                if (offset == lineNumberToScreenPosition.size() - 1) {
                    sortedMap.put(x - (thirty / 4), FORTY_FIVE);
                } else {
                    sortedMap.put(x, NO_LABEL);
                }
                break;
        }
        positionToLabelEntry = sortedMap.firstEntry();
        // The label is built from the block's current top and height, not from x, so top and
        // bottom snapping both show the whole slot.
        if (animate) {
            // Minutes shown are whole units of height times 15; for example, 4 units give 60.
            int duration = (params.height / originalTimeBlockHeight) * UNIT_DURATION;
            setDurationLabel(duration);
            int startPos = 0;
            int j = 0;
            for (; j < lineNumberToScreenPosition.size() - 1; j++) {
                if (lineNumberToScreenPosition.get(j) == timeBlockParentParams.topMargin || lineNumberToScreenPosition.get(j + 1) > timeBlockParentParams.topMargin) {
                    break;
                }
            }
            if (j < lineNumberToScreenPosition.size() - 1) {
                startPos = (timeBlockParentParams.topMargin - lineNumberToScreenPosition.get(j)) / originalTimeBlockHeight;
                setTimeLabel(j, startPos * UNIT_DURATION, duration);
            }
        }
    }

    /**
     * Formats hour:minute through hour:minute + duration in 12-hour form; Calendar.add carries
     * minutes across hours and midnight. For example, hour 10, minute 15 and duration 30 give
     * "10:15 AM - 10:45 AM", and 23:30 plus 30 ends at 12:00 AM.
     */
    private void setTimeLabel(int hour, int minute, int duration) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        String start = sdf.format(cal.getTime());
        cal.add(Calendar.MINUTE, duration);
        String end = sdf.format(cal.getTime());
        label.setText(String.format("%s - %s", start, end));
    }

    /**
     * Splits minutes into hours and remainder. 45 shows minutes only, 60 shows just the hours with
     * the hour string, and 90 shows "1h 30" followed by the minutes string.
     */
    private void setDurationLabel(int duration) {
        int hours = duration / 60;
        int minutes = duration % 60;
        if (hours == 0) {
            label.setText(getString(R.string.duration) + ": " + minutes + " " + getString(R.string.mins));
        } else {
            if (minutes == 0)
                label.setText(getString(R.string.duration) + ": " + hours + " " + getString(R.string.h));
            else
                label.setText(getString(R.string.duration) + ": " + String.format("%dh %02d", hours, minutes) + " " + getString(R.string.mins));
        }
        label.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Resizes the block from its bottom edge. Each move adds the finger's offset from the down
     * point to the height, then clamps and re-snaps the bottom.
     */
    private View.OnTouchListener getDragHandleTouchListener() {
        return new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scroll view and the block from taking the gesture, so handle moves are
                // not turned into scrolling or dragging.
                scrollView.requestDisallowInterceptTouchEvent(true);
                timeBlock.requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dragStart.set(event.getX(), event.getY());
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int y = (int) (event.getY() - dragStart.y);
                        // The height changes before clamping, and setTimeBlockPosition then keeps
                        // it between 30 minutes and the end of the day.
                        params.height += y;
                        setTimeBlockPosition(false);
                        // Snaps the bottom edge and rewrites the label as "start - end".
                        getClosestToBottomOfTimeBlockAndShowMinuteLabel();
                        heightAtUp = (params.height);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        timeBlock.requestDisallowInterceptTouchEvent(false);
                        // Animate the block from the released height to the snapped height
                        int initialHeight = positionToLabelEntry.getKey() - timeBlockParentParams.topMargin;
                        // The target is the snapped bottom minus the top. With top 300, a snapped
                        // key of 450 and a released height of 430, the block expands from 430 to
                        // 450; a larger released height collapses down to the target.
                        if (heightAtUp < initialHeight) {
                            expandTimeBlock(heightAtUp, initialHeight);
                        } else {
                            collapseTimeBlock(initialHeight, heightAtUp);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        break;
                    }
                }
                return true;
            }
        };
    }

    /**
     * Moves the whole block. ACTION_DOWN leaves a snapshot at the old place, each move shifts
     * topMargin by the finger delta within the day's bounds, and ACTION_UP settles on the snapped
     * top.
     */
    private View.OnTouchListener getDragTimeBlockTouchListener() {
        return new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                // Masking strips the pointer index, so multi-touch actions compare as their base
                // action.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        start.set(event.getX(), event.getY());
                        enableDragMode();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (mode == DRAG) {
                            // The offset from the down point, taken in the block's own
                            // coordinates; its sign gives the drag direction.
                            int y = (int) (event.getY() - start.y);
                            boolean down = false;
                            if (y > 0) {
                                down = true;
                            }
                            // Keeps the block between the first hour line and the last line minus
                            // its height, so it stays within 0:00 to 24:00.
                            int mScrollBounds = lineNumberToScreenPosition.get(0);
                            int lowerLimitPosition = lineNumberToScreenPosition.get(lineNumberToScreenPosition.size() - 1) - params.height;
                            upperLimitPosition = mScrollBounds;
                            int final_y = timeBlockParentParams.topMargin + y;
                            if (final_y < upperLimitPosition) {
                                final_y = upperLimitPosition;
                            }
                            if (final_y > lowerLimitPosition) {
                                final_y = lowerLimitPosition;
                            }
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int displayHeight = metrics.heightPixels;
                            Rect r = new Rect();
                            View view = getWindow().getDecorView();
                            view.getWindowVisibleDisplayFrame(r);
                            int statusBarHeight = r.top;
                            // Auto-scrolls by the same delta when moving up with the finger near
                            // the top under the status bar and header, when moving down with the
                            // finger near the bottom of the display, or when moving down with the
                            // block's bottom at the end of the day.
                            if ((event.getRawY() <= (statusBarHeight + event.getY() + getResources().getDimensionPixelSize(R.dimen.pad_10dp) + headerLayout.getLayoutParams().height) && !down) || (event.getRawY() >= (displayHeight - (timeBlock.getHeight() - event.getY())) && down) || (timeBlockParentParams.topMargin + params.height >= lineNumberToScreenPosition.get(lineNumberToScreenPosition.size() - 1) && down)) {
                                scrollView.smoothScrollBy(0, y);
                            }
                            setTopMargin(final_y);
                            // Snaps by the top edge before the new params are applied, so the
                            // label can lag one move behind.
                            getClosestTimeBlockAndShowMinuteLabel();
                            // The timeBlock.setLayoutParams call inside triggers the layout that
                            // applies the parent's mutated topMargin.
                            setTimeBlockPosition(false);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Removes the snapshot left at the drag start.
                        enableNoneMode(timeBlock);
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        // Null if no move snapped yet; the block then keeps its raw top.
                        if (positionToLabelEntry != null) {
                            setTopMargin(positionToLabelEntry.getKey());
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        break;
                    }
                }
                return true;
            }
        };
    }

    /**
     * The container keeps the layout's fixed difference between its height and the block's. For
     * example, a parent of 60 and a block of 40 leave 20 extra, so a block of 120 gets a parent of
     * 140.
     */
    private void setTimeBlockHeight(int height) {
        params.height = height;
        timeBlockParentParams.height = params.height + (originalTimeBlockParentHeight - originalTimeBlockHeight);
    }

    /**
     * Clamps the height to between minBlockHeight and 96 units, then trims it so the bottom does
     * not pass the end-of-day line, and finally applies the params.
     */
    private void setTimeBlockPosition(boolean initialPosition) {
        int maxHeight = MAX_TIME_BLOCKS * originalTimeBlockHeight;
        int firstPosition = lineNumberToScreenPosition.get(0);
        int lastPosition = lineNumberToScreenPosition.get(lineNumberToScreenPosition.size() - 1);
        if (params.height <= minBlockHeight) {
            setTimeBlockHeight(minBlockHeight);
        } else if (params.height >= maxHeight) {
            setTimeBlockHeight(maxHeight);
        } else {
            setTimeBlockHeight(params.height);
        }
        /*
         * check if current height overflows scroll limits, else make new height
         * the maximum allowed
         */
        if (timeBlockParentParams.topMargin + params.height >= lastPosition) {
            // Only the initial drop at minimum size is moved instead of trimmed. The re-drop at
            // 1:00 sits near the top of the day, so this check passes there and the recursion
            // stops.
            if (params.height == minBlockHeight && initialPosition) {
                initiallyDropTimeBlock(1, 0);
            } else {
                setTimeBlockHeight(lastPosition - timeBlockParentParams.topMargin);
            }
        }
        timeBlock.setLayoutParams(params);
    }

    /**
     * getTop() reflects the last layout pass, not a topMargin set since then.
     */
    private void getClosestTimeBlockAndShowMinuteLabel() {
        getClosestTimeBlock(timeBlockParent.getTop(), true);
        showMinuteLabel();
    }

    private void showMinuteLabel() {
    }

    /**
     * Snaps the bottom edge, the laid-out top plus the current height, which is what the handle
     * and the initial drop adjust.
     */
    private void getClosestToBottomOfTimeBlockAndShowMinuteLabel() {
        getClosestTimeBlock(timeBlockParent.getTop() + params.height, true);
        showMinuteLabel();
    }

    /**
     * The block is given the drag background just long enough for the snapshot to capture it, and
     * then reverts to the normal background.
     */
    private void enableDragMode() {
        timeBlock.setBackgroundResource(R.drawable.bg_time_block_drag);
        mode = DRAG;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        // The snapshot width is the display width minus the left and right margins that the block
        // uses.
        int timeBlockWidth = (displayWidth - leftMargin - rightMargin);
        captureUsingDrawingCache(timeBlock, timeBlockWidth, params.height);
        timeBlock.setBackgroundResource(R.drawable.bg_time_block);

    }

    /**
     * Copies the drawing cache into a new bitmap so it survives destroyDrawingCache. It is placed
     * at index 2 at the block's current top and left margin.
     */
    private void captureUsingDrawingCache(View destView, int width, int height) {
        destView.buildDrawingCache();
        Bitmap b = destView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        BitmapDrawable d = new BitmapDrawable(getResources(), b);
        View canvasLayer = new View(CalendarViewActivity.this);
        canvasLayer.setTag(SOUVENIR_VIEW_TAG);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.topMargin = timeBlockParentParams.topMargin;
        lp.leftMargin = leftMargin;
        canvasLayer.setLayoutParams(lp);
        canvasLayer.setBackground(d);
        frame.addView(canvasLayer, 2);
        destView.destroyDrawingCache();
    }

    /**
     * Resets the mode so move events are ignored, and removes the snapshot by its tag.
     */
    private void enableNoneMode(View view) {
        ((LinearLayout) view).setBackgroundResource(R.drawable.bg_time_block);
        mode = NONE;
        View sll = frame.findViewWithTag(SOUVENIR_VIEW_TAG);
        frame.removeView(sll);
    }

    /**
     * Animates the height linearly and re-clamps on each frame. The duration is pixels / density *
     * 10 ms after integer truncation, so 30px at density 3 gives 10dp and 100 ms.
     */
    public void expandTimeBlock(int startHeight, int endHeight) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int s = startHeight + (int) ((endHeight - startHeight) * interpolatedTime);
                setTimeBlockHeight(s);
                setTimeBlockPosition(false);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((int) ((endHeight - startHeight) / timeBlock.getContext().getResources().getDisplayMetrics().density) * 10);
        timeBlock.startAnimation(animation);
    }

    /**
     * The parameters come in the order (target, current); the height shrinks from startHeight to
     * endHeight with the same timing rule as expandTimeBlock.
     */
    public void collapseTimeBlock(int endHeight, int startHeight) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int s = startHeight - (int) ((startHeight - endHeight) * interpolatedTime);
                setTimeBlockHeight(s);
                setTimeBlockPosition(false);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((int) ((startHeight - endHeight) / timeBlock.getContext().getResources().getDisplayMetrics().density) * 10);
        timeBlock.startAnimation(animation);
    }

    /**
     * Formats the hour as "h:mm a", lowercases it, drops ":00" and splits at the space. For 13:00,
     * "1:00 PM" becomes "1 pm", which gives "1" and "pm".
     */
    public void showTime(TextView timeTV, TextView ampmTV, int hods, int mins) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hods);
        cal.set(Calendar.MINUTE, mins);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        String[] splitedTime = sdf.format(cal.getTime()).toLowerCase().replace(":00", "").split(" ");
        timeTV.setText(splitedTime[0]);
        ampmTV.setText(splitedTime[1]);

    }

    /**
     * Adding 0.1 makes an exact quarter round up to the next one. 10:07 gives 7.1 / 15, ceil 1, so
     * 10:15; 10:30 gives 45; 10:50 gives 60, so 11:00; 23:50 rolls to 0:00 on the next date.
     */
    public Calendar getNextTimeMultipleOfFifteen() {
        Calendar cal = Calendar.getInstance();
        int hoursOfTheDay = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE) + 0;
        double minutesPrecise = (double) minutes + 0.1;
        double unitTimeLength = UNIT_DURATION;
        int units = (int) Math.ceil(minutesPrecise / unitTimeLength);
        int minutesMultipleOfSetTime = (int) (units * unitTimeLength);
        switch (minutesMultipleOfSetTime) {
            case 60:
                minutes = 0;
                hoursOfTheDay += 1;
                break;
            case 15:
                minutes = 15;
                break;
            default:
                minutes = minutesMultipleOfSetTime;
        }

        if (hoursOfTheDay == 24) {
            hoursOfTheDay = 0;
            cal.add(Calendar.DATE, 1);
        }

        cal.set(Calendar.HOUR_OF_DAY, hoursOfTheDay);
        cal.set(Calendar.MINUTE, minutes);
        return cal;
    }

    /**
     * Fetches up to 24 events for dueDate's local day, from 00:00:00.000 to 23:59:59. dueDate is
     * set before the connectivity check, so event creation has a date even when offline. A parse
     * failure falls back to now.
     */
    private void fetchMicrosoftCalendarEvents(boolean setDataOnUiThread) {
        try {
            dueDate = FormatsUtil.getInstance().getApiFormatDayDate().parse(dayDate);
        } catch (ParseException e) {
            dueDate = Calendar.getInstance().getTime();
            Log.d(TAG, "fetchMicrosoftCalendarEvents: " + e.getMessage());
            e.printStackTrace();
        }

        if (!isNetworkConnected())
            return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dueDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date startDate = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date endDate = calendar.getTime();

        String url = "https://graph.microsoft.com/v1.0/me/calendar/calendarView?startDateTime=" + DateTimeUtils.javaDateToIso8601(startDate) + "&endDateTime=" + DateTimeUtils.javaDateToIso8601(endDate) + "&top=24";
        String access_token = null;

        // The token is the stored calendar entry whose key matches the saved group id preference.
        for (String key : SharedPrefsUtil.getPersistentSavedCalendars().keySet()) {
            if (key.equals(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID")))
                access_token = Objects.requireNonNull(SharedPrefsUtil.getPersistentSavedCalendars().get(key));
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient(false).getCalendarEvents(url, "Bearer " + access_token), new Callback<MicrosoftResponseModel>() {
            @Override
            public void onResponse(Call<MicrosoftResponseModel> call, Response<MicrosoftResponseModel> responseBean) {
                // The list is replaced only when the response holds events; otherwise
                // setDataEvents gets the list it already had.
                if (responseBean.isSuccessful()) {
                    if (responseBean.body().getValue() != null && responseBean.body().getValue().size() > 0) {
                        combinedSourcesList.clear();
                        for (Value value : responseBean.body().getValue()) {
                            combinedSourcesList.add(getModelObjectFromCalendarObject(value));
                        }
                    }
                    setDataEvents(combinedSourcesList);
                    IndicatorKTXKt.hideProgress();
                } else {
                    // On 401, picks the MSAL account whose username matches the email stored for
                    // the group and refreshes its token silently; onSuccess then refetches. If no
                    // account matches, mUser keeps its previous value.
                    if (responseBean.code() == 401) {
                        AuthenticationManager auth = AuthenticationManager.getInstance();
                        try {
                            List<IAccount> accountList = auth.getPublicClient().getAccounts();
                            for (IAccount account : accountList) {
                                for (String key : SharedPrefsUtil.getPersistentEmailSavedCalendars().keySet()) {
                                    if (key.equals(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID"))) {
                                        if (account.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(key)))
                                            mUser = account;
                                    }
                                }
                            }
                            auth.callAcquireTokenSilent(mUser, true, CalendarViewActivity.this);
                        } catch (Exception e) {
                            Log.d(TAG, "onResponse: " + e.getMessage());
                            System.out.println("mUser" + e.getMessage());
                        }
                    }
                    IndicatorKTXKt.hideProgress();

                }
            }

            @Override
            public void onFailure(Call<MicrosoftResponseModel> call, Throwable t1) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }

    /**
     * Converts the UTC start and end to local time. Events lasting 1440 minutes or more go to the
     * all-day list; shorter ones are drawn as fixed blocks at their start.
     */
    private void addBlocked(TechnadoptMaterialWebinarModel eventDataModel) {
        Date startLocalDate = DateTimeUtils.iso8601ToJavaDate(eventDataModel.getStartTimeUTC());
        startLocalDate = DateTimeUtils.UTCDateToLocal(startLocalDate);
        Date endLocalDate = DateTimeUtils.iso8601ToJavaDate(eventDataModel.getEndTimeUTC());
        endLocalDate = DateTimeUtils.UTCDateToLocal(endLocalDate);
        Calendar timeStart = Calendar.getInstance();
        Calendar timeEnd = Calendar.getInstance();
        timeStart.setTime(startLocalDate);
        timeEnd.setTime(endLocalDate);
        int timeHour = timeStart.get(Calendar.HOUR_OF_DAY);
        int timeMin = timeStart.get(Calendar.MINUTE);
        int minBetween = DateTimeUtils.minutesBetween(startLocalDate, endLocalDate);
        // Events lasting a whole day or more go to the all-day list
        if (minBetween >= 1440) {
            allDayEventsAdapter.addItem(eventDataModel);
        } else {
            timeStart.add(Calendar.MINUTE, minBetween);
            String timeS = CommonObjects.formatDate(Calendar.SECOND, startLocalDate);
            String timeE = CommonObjects.formatDate(Calendar.SECOND, endLocalDate);

            // The view is inflated without a parent, and both LayoutParams are replaced below.
            final View child = LayoutInflater.from(CalendarViewActivity.this).inflate(R.layout.item_reserve_time_block, null);

            RelativeLayout bendingView = child.findViewById(R.id.timeBlockParent);
            LinearLayout lnView = child.findViewById(R.id.timeBlock);

            FrameLayout.LayoutParams bendingViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams bendingViewParams2 = (RelativeLayout.LayoutParams) lnView.getLayoutParams();

            TextView title = child.findViewById(R.id.tvEventTitle);
            TextView time = child.findViewById(R.id.tvEventTime);
            TextView tvEventSource = child.findViewById(R.id.tvEventSource);
            // Short events hide detail to fit their height: the time below 45 minutes, the source
            // below 60 minutes or when there is no URL, and below 90 minutes when the title wraps
            // to two lines.
            if (minBetween < 45) {
                time.setVisibility(View.GONE);
            }
            time.setText(String.format("%s - %s", timeS, timeE).toLowerCase());

            title.setText(eventDataModel.getTitle());
            tvEventSource.setText(eventDataModel.getRegistrationUrl());
            if (eventDataModel.getRegistrationUrl() == null || eventDataModel.getRegistrationUrl().isEmpty() || minBetween < 60) {
                tvEventSource.setVisibility(View.GONE);
            } else {
                // The line count is known only after layout, so the check is posted.
                title.post(() -> {
                    if (minBetween < 90 && title.getLineCount() == 2)
                        tvEventSource.setVisibility(View.GONE);
                });
            }

            // Uses the same quarter interpolation as initiallyDropTimeBlock; starts at other
            // minutes, e.g. :10, sit on the hour line.
            int fifteenPos = lineNumberToScreenPosition.get(timeHour) + ((lineNumberToScreenPosition.get(timeHour + 1) - lineNumberToScreenPosition.get(timeHour)) / 4);
            int thirtyPos = lineNumberToScreenPosition.get(timeHour) + ((lineNumberToScreenPosition.get(timeHour + 1) - lineNumberToScreenPosition.get(timeHour)) / 2);
            int fortyFivePos = lineNumberToScreenPosition.get(timeHour) + ((lineNumberToScreenPosition.get(timeHour + 1) - lineNumberToScreenPosition.get(timeHour)) * 3 / 4);
            int sixtyPos = lineNumberToScreenPosition.get(timeHour);
            switch (timeMin) {
                case 15:
                    bendingViewParams.topMargin = fifteenPos;
                    break;
                case 30:
                    bendingViewParams.topMargin = thirtyPos;
                    upperLimitPosition = thirtyPos;
                    break;
                case 45:
                    bendingViewParams.topMargin = fortyFivePos;
                    break;
                default:
                    bendingViewParams.topMargin = sixtyPos;
            }

            int maxHeight = MAX_TIME_BLOCKS * originalTimeBlockHeight;
            int lastPosition = lineNumberToScreenPosition.get(lineNumberToScreenPosition.size() - 1);
            // Integer division keeps whole quarters, so 50 minutes gives 3 units. The result is
            // clamped to 30 minutes and 96 units and then trimmed at the end-of-day line.
            bendingViewParams2.height = minBetween / UNIT_DURATION * originalTimeBlockHeight;
            if (bendingViewParams2.height <= minBlockHeight) {
                bendingViewParams2.height = minBlockHeight;
                bendingViewParams.height = bendingViewParams2.height + (originalTimeBlockParentHeight - originalTimeBlockHeight);
            } else {
                if (bendingViewParams2.height >= maxHeight) {
                    bendingViewParams2.height = maxHeight;
                    bendingViewParams.height = bendingViewParams2.height + (originalTimeBlockParentHeight - originalTimeBlockHeight);
                } else {
                    bendingViewParams.height = bendingViewParams2.height + (originalTimeBlockParentHeight - originalTimeBlockHeight);
                }
            }
            if (bendingViewParams.topMargin + bendingViewParams2.height >= lastPosition) {
                bendingViewParams2.height = lastPosition - bendingViewParams.topMargin;
                bendingViewParams.height = bendingViewParams2.height + (originalTimeBlockParentHeight - originalTimeBlockHeight);
            }
            bendingViewParams2.leftMargin = leftMargin;
            bendingViewParams2.rightMargin = rightMargin;
            lnView.setLayoutParams(bendingViewParams2);
            bendingView.setLayoutParams(bendingViewParams);
            // Index 1 keeps reserved blocks above the timetable and below the drag snapshot.
            frame.addView(child, 1);

        }
    }

    //Create Microsoft Calender Event
    private void createMicrosoftCalendarEvents() {
        // The date comes from dueDate, set by the earlier fetch, and the times come from the label
        // split.
        if (!isNetworkConnected())
            return;
        Calendar cal = Calendar.getInstance();
        cal.setTime(dueDate);
        SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a");
        Calendar timeCal = Calendar.getInstance();
        try {
            // Only the hour and minute of the parsed label are copied onto dueDate. A failed parse
            // shows a toast and keeps the previous startDate.
            timeCal.setTime(displayFormat.parse(startTime));
            cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            cal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            startDate = getApiFormatDate().format(cal.getTime());
        } catch (ParseException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (NullPointerException e) {
            Toast.makeText(this, "Time is not set!", Toast.LENGTH_SHORT).show();
        }

        try {
            timeCal.setTime(displayFormat.parse(endTime));
            cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            cal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            // An end of 12:00 AM moves to the next day, so "11:30 PM - 12:00 AM" ends at midnight
            // after the start.
            if (timeCal.get(Calendar.HOUR_OF_DAY) == 0 && timeCal.get(Calendar.MINUTE) == 0)
                cal.add(Calendar.DATE, 1);
            endDate = getApiFormatDate().format(cal.getTime());
        } catch (ParseException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        String uRL = "https://graph.microsoft.com/v1.0/me/events";
        // Id + currentTimeMillis is a numeric sum before the string conversion, e.g. 5 and 1000
        // give "1005".
        String ID = Id + System.currentTimeMillis() + "";

        List<Attendee> attendees = new LinkedList<>();
        Body body = new Body();
        body.setContent(note);
        body.setContentType("HTML");

        End end = new End();
        try {
            // The API-format text is parsed back to a Date and sent as ISO 8601 with the device's
            // time zone id.
            Date apiEndDate = getApiFormatDate().parse(endDate);
            end.setDateTime(DateTimeUtils.javaDateToIso8601(apiEndDate));
            end.setTimeZone(TimeZone.getDefault().getID());
        } catch (ParseException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        Start start = new Start();
        try {
            Date apiStartDate = getApiFormatDate().parse(startDate);
            start.setDateTime(DateTimeUtils.javaDateToIso8601(apiStartDate));
            start.setTimeZone(TimeZone.getDefault().getID());
        } catch (ParseException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        Location location = new Location();
        MicrosoftEventRequestModel microsoftEventRequestModel = new MicrosoftEventRequestModel(true, attendees, body, end, location, start, title, ID);
        String access_token = null;
        for (String key : SharedPrefsUtil.getPersistentSavedCalendars().keySet()) {
            if (key.equals(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID")))
                access_token = Objects.requireNonNull(SharedPrefsUtil.getPersistentSavedCalendars().get(key));
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient(false).createCalendarEvents(uRL, "Bearer " + access_token, microsoftEventRequestModel), new Callback<MicrosoftCreateEventResponse>() {
            @Override
            public void onResponse(Call<MicrosoftCreateEventResponse> call, Response<MicrosoftCreateEventResponse> responseBean) {
                IndicatorKTXKt.hideProgress();
                if (responseBean.isSuccessful()) {
                    Toast.makeText(CalendarViewActivity.this, "Added", Toast.LENGTH_SHORT).show();
                    Intent data = getIntent();
                    data.putExtra("startTime", startTime);
                    data.putExtra("endTime", endTime);

                    setResult(RESULT_OK, data);
                    finish();
                } else if (responseBean.code() == 400) {
                    Toast.makeText(CalendarViewActivity.this, "This Activity Already Scheduled", Toast.LENGTH_SHORT).show();
                } else if (responseBean.code() == 401) {
                    // Progress was hidden at the top of this callback and is shown again for the
                    // refresh; onSuccess, onError and onCancel hide it.
                    IndicatorKTXKt.showProgress(CalendarViewActivity.this);

                    AuthenticationManager auth = AuthenticationManager.getInstance();
                    try {
                        List<IAccount> accountList = auth.getPublicClient().getAccounts();
                        for (IAccount account : accountList) {
                            for (String key : SharedPrefsUtil.getPersistentEmailSavedCalendars().keySet()) {
                                if (key.equals(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID"))) {
                                    if (account.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(key)))
                                        mUser = account;
                                }
                            }
                        }
                        // After a successful refresh, endTime is set, so onSuccess retries the
                        // creation.
                        auth.callAcquireTokenSilent(mUser, true, CalendarViewActivity.this);
                    } catch (Exception e) {
                        Toast.makeText(CalendarViewActivity.this, "Please connect your account ", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<MicrosoftCreateEventResponse> call, Throwable t1) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }

    @Override
    public void onCompetition(int requestCode, Error error, BaseNetworkResponseBean successResponseBean) {

    }

    @Override
    public void onSuccess(AuthenticationResult authenticationResult) {
        IndicatorKTXKt.hideProgress();
        SharedPrefsUtil.persistAuthToken(authenticationResult);
        HashMap<String, String> savedCalendars = SharedPrefsUtil.getPersistentSavedCalendars();
        savedCalendars.put(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID"), authenticationResult.getAccessToken());
        SharedPrefsUtil.persistSavedCalendars(new Gson().toJson(savedCalendars));

        savedCalendars = SharedPrefsUtil.getPersistentEmailSavedCalendars();

        savedCalendars.put(IndicatorPreference.Companion.getInstance().getStringPreference("IDENEDI_GROUP_ID"), authenticationResult.getAccount().getUsername());
        SharedPrefsUtil.persistSavedCalendarsEmails(new Gson().toJson(savedCalendars));

        String mail = authenticationResult.getAccount().getUsername();
        int index = mail.indexOf("@");
        String tenant = mail.substring(index + 1);
        SharedPrefsUtil.persistUserEmail(authenticationResult.getAccount().getUsername());
        SharedPrefsUtil.persistUserTenant(tenant);
        SharedPrefsUtil.persistUserID(authenticationResult);

        // A successful silent refresh creates the event once times are saved, and refetches events otherwise.
        if (endTime == null)
            fetchMicrosoftCalendarEvents(true);
        else
            createMicrosoftCalendarEvents();
    }


    /**
     * Builds a new formatter on each call; SimpleDateFormat keeps mutable state.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    @Override
    public void onError(MsalException exception) {
        Toast.makeText(this, "Please connect your account ", Toast.LENGTH_SHORT).show();
        IndicatorKTXKt.hideProgress();
    }

    @Override
    public void onError(Exception exception) {
        IndicatorKTXKt.hideProgress();
    }

    @Override
    public void onCancel() {
        IndicatorKTXKt.hideProgress();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The location uses the first URL found in the body, or the location name when extraction
     * throws or finds none. When both exist, the longer one wins, e.g. a 9-character URL over a
     * 6-character room name. Attendees with blank addresses or names keep those fields unset, and
     * an event with no attendees gets an empty list.
     */
    public TechnadoptMaterialWebinarModel getModelObjectFromCalendarObject(Value value) {
        String url = null;
        try {
            url = IndicatorKTXKt.extractUrls(value.getBody().getContent()).get(0);
        } catch (Exception ignore) {
        }

        if (url == null)
            url = value.getLocation().getDisplayName();
        else {
            if (value.getLocation() != null && value.getLocation().getDisplayName() != null && !value.getLocation().getDisplayName().isEmpty()) {
                if (url.length() < value.getLocation().getDisplayName().length())
                    url = value.getLocation().getDisplayName();
            }
        }

        TechnadoptMaterialWebinarModel eventDataModel = new TechnadoptMaterialWebinarModel(
                value.getId(),
                value.getSubject(),
                value.getBodyPreview(),
                value.getOrganizer().getEmailAddress().getName(),
                "calendarMeeting",
                value.getStart().getDateTime(),
                value.getEnd().getDateTime(),
                url == null ? "" : url);
        eventDataModel.setConvertedEvent(value.getConverted());
        eventDataModel.setDismissed(value.isDismissed());
        if (value.getAttendees() != null && value.getAttendees().size() != 0) {
            ArrayList<EventDataModel.Attendees> attendeesArrayList = new ArrayList<>();
            for (Attendee attendee : value.getAttendees()) {
                EventDataModel.Attendees mAttendee = new EventDataModel.Attendees();
                if (attendee.getEmailAddress() != null) {
                    if (attendee.getEmailAddress().getAddress() != null && !attendee.getEmailAddress().getAddress().isEmpty())
                        mAttendee.setEmail(attendee.getEmailAddress().getAddress());
                    if (attendee.getEmailAddress().getName() != null && !attendee.getEmailAddress().getName().isEmpty())
                        mAttendee.setName(attendee.getEmailAddress().getName());

                }
                attendeesArrayList.add(mAttendee);
            }
            eventDataModel.setAttendeesArrayList(attendeesArrayList);

        } else {
            eventDataModel.setAttendeesArrayList(new ArrayList<>());
        }
        return eventDataModel;
    }

}
