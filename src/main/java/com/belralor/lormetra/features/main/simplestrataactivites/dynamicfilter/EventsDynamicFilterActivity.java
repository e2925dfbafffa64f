/*
 * Lets the user switch three event filters on or off and hands them back. onCreate reads the three
 * booleans from the launching Intent under the public key constants, and a missing key reads as
 * false. Each row's click flips one flag and redraws all rows through showChoices. When
 * onClickListener receives the apply button, it returns the same three keys with RESULT_OK and
 * closes. Back closes without setting a result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The events list's filter: which events it shows (not yet converted to activities, converted, dismissed). It opens
 * with the list's three choices, each row toggles one, and apply hands the three back.
 */
public class EventsDynamicFilterActivity extends BaseActivity {

    /**
     * The same keys are used for the extras in both directions, so the caller reads the result
     * under the names it sent.
     */
    public static final String NOT_CONVERTED = "isNotConvertedEventOnly";
    public static final String CONVERTED = "isConvertedEventOnly";
    public static final String DISMISSED = "isDismissedEventOnly";

    AppBarLayout appBarLayout;
    Toolbar toolbar;
    TextView tvToolbarTitle;
    ImageButton ibToolbarBack;
    ImageButton ibToolbarRight;
    Button btnApplyFilter;
    LinearLayoutCompat notConvertedEventsContainer;
    LinearLayoutCompat convertedEventsContainer;
    LinearLayoutCompat dismissedActivitedContainer;
    TextView notConvertedEventTextView;
    TextView convertedEventTextView;
    TextView dismissedEventsTextView;
    ImageView convertedEventImageView;

    /**
     * Working copies of the caller's choices. They change only when a row is tapped and leave the
     * screen only through apply.
     */
    private boolean notConverted;
    private boolean converted;
    private boolean dismissed;

    @Override
    public int layoutId() {
        return R.layout.activity_events_dynamic_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        notConverted = getIntent().getBooleanExtra(NOT_CONVERTED, false);
        converted = getIntent().getBooleanExtra(CONVERTED, false);
        dismissed = getIntent().getBooleanExtra(DISMISSED, false);
        tvToolbarTitle.setText(R.string.filter);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> finish());
        ibToolbarRight.setVisibility(View.GONE);
        notConvertedEventsContainer.setOnClickListener(v -> {
            notConverted = !notConverted;
            showChoices();
        });
        convertedEventsContainer.setOnClickListener(v -> {
            converted = !converted;
            showChoices();
        });
        dismissedActivitedContainer.setOnClickListener(v -> {
            dismissed = !dismissed;
            showChoices();
        });
        showChoices();
    }

    /**
     * Repaints all three rows from the flags, so any toggle can call it. The extra image follows
     * only the converted choice and becomes INVISIBLE rather than GONE, so the row keeps the same
     * size whether or not the choice is on.
     */
    private void showChoices() {
        notConvertedEventTextView.setSelected(notConverted);
        convertedEventTextView.setSelected(converted);
        dismissedEventsTextView.setSelected(dismissed);
        convertedEventImageView.setVisibility(converted ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Any other view id is ignored. For example, with only converted on, the result carries
     * converted true and the other two false.
     */
    void onClickListener(View v) {
        if (v.getId() == R.id.btnApplyFilter) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(NOT_CONVERTED, notConverted)
                    .putExtra(CONVERTED, converted)
                    .putExtra(DISMISSED, dismissed));
            // setResult runs before finish, so the result is in place when the screen closes.
            finish();
        }
    }
}
