/*
 * Shows one measure from a score card and lets the user log an actual value for it. onCreate wires
 * only the back button and the log button. The log button forwards the 'StemexObject' extra this
 * screen was opened with to LogActualActivity, together with fixed flags, and waits for the
 * result. onActivityResult turns a successful log into this screen's own RESULT_OK for its caller.
 * Any other outcome leaves the result unset, so the caller sees the default cancelled result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseActivity;

/**
 * One measure of a score card: its header, dates, target and actual, tags and history, with a
 * button that logs an actual for the measure passed as "StemexObject". Views are bound by
 * MeasuresDetailActivity_ViewBinding; each may be absent from the layout, so each use checks it.
 */
public class MeasuresDetailActivity extends BaseActivity {

    /**
     * Request code for the LogActualActivity launch. onActivityResult matches it so that results
     * from any other request are ignored here.
     */
    private static final int REQUEST_LOG_ACTUAL = 1196;

    Toolbar toolbar;
    LinearLayout layoutLabel;
    TextView title_label_text_view;
    TextView title_value_text_view;
    TextView description;
    RelativeLayout layoutStatusAndUnit;
    LinearLayout progressBarBackground;
    TextView lineProgress;
    CardView ivStopper;
    TextView tvToolbarTitle;
    LinearLayout layoutIcons;
    TextView statusTextView;
    TextView status_second_text_view;
    TextView scoreTextView;
    ImageView importantFirstImageView;
    ImageView unfollowImageView;
    ImageView icComplete;
    LinearLayout tagsContainer;
    TextView noTagsTextView;
    LinearLayout topHeaderRelativeLayout;
    RecyclerView tagsRecyclerView;
    LinearLayout start_date_container;
    TextView start_date_label_text_view;
    TextView start_date_value_text_view;
    LinearLayout end_date_container;
    TextView end_date_label_text_view;
    TextView end_date_value_text_view;
    LinearLayout report_date_container;
    TextView report_date_label_text_view;
    TextView report_date_value_text_view;
    LinearLayout target_container;
    TextView target_label_text_view;
    TextView target_value_text_view;
    LinearLayout actual_container;
    TextView actual_label_text_view;
    TextView actual_value_text_view;
    TextView created_on_value_text_view;
    TextView created_by_value_text_view;
    TextView completed_on_text_view;
    TextView security_text_view;
    LinearLayout created_by_container;
    LinearLayout completed_on_container;
    LinearLayout security_container;
    LinearLayout additional_details_linear_layout;
    LinearLayout additionalFieldsHeaderContainer;
    ImageView arrowAdditionalFieldsImageView;
    LinearLayout additionalFieldsContentRelativeLayout;
    LinearLayout historyContainer;
    ImageView arrowHistoryImageView;
    RelativeLayout historyContentRelativeLayout;
    ImageButton ibToolbarBack;
    ImageButton ibToolbarRight;
    AppCompatButton btnLogEfforts;

    @Override
    public int layoutId() {
        return R.layout.activity_measures_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ibToolbarBack != null) {
            ibToolbarBack.setOnClickListener(v -> finish());
        }
        if (btnLogEfforts != null) {
            btnLogEfforts.setOnClickListener(v -> {
                // The measure is passed on as it was received, without being read here, so
                // whatever Serializable the caller put under 'StemexObject' reaches
                // LogActualActivity. A missing extra is put as null.
                Intent intent = new Intent(this, LogActualActivity.class);
                intent.putExtra("StemexObject", getIntent().getSerializableExtra("StemexObject"));
                // These four flags are the same on every launch from this screen: log an actual,
                // group type 0, not complete, and opened from a score card.
                intent.putExtra("logActual", true);
                intent.putExtra("groupType", 0);
                intent.putExtra("isComplete", false);
                intent.putExtra("isFromScoreCard", true);
                // Started for a result so that onActivityResult below hears back under
                // REQUEST_LOG_ACTUAL.
                startActivityForResult(intent, REQUEST_LOG_ACTUAL);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs for every result, so results meant for this activity's fragments still reach
        // them.
        super.onActivityResult(requestCode, resultCode, data);
        // a logged actual changes the measure: the caller reloads its list
        if (requestCode == REQUEST_LOG_ACTUAL && resultCode == RESULT_OK) {
            // Only success is passed on, and no data goes with it: the caller learns that an
            // actual was logged, not what was logged.
            setResult(RESULT_OK);
        }
    }
}
