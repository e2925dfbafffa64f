/*
 * Shows a confirmation screen whose headings depend on boolean intent extras. A request success
 * can be refined for the products list, and a meeting success shows the date, time and person from
 * extras. Back presses are ignored, so the screen closes only through its positive button, which
 * returns RESULT_OK.
 */
package com.belralor.lormetra.features.others;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.platform.BaseActivity;

public class SuccessMessageActivity extends BaseActivity {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvSubHeading)
    TextView tvSubHeading;
    @BindView(R.id.llScheduleMeetingView)
    View llScheduleMeetingView;

    boolean isCameForRequestSuccess, isCameFromProductsList, isCameForScheduleMeetingSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCameForRequestSuccess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_FOR_SUCCESS_REQUEST, false);
        isCameFromProductsList = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_FROM_PRODUCTS_LIST, false);
        isCameForScheduleMeetingSuccess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_FOR_SUCCESS_SCHEDULE_MEETING, false);
        initViews();
    }

    private void initViews() {
        // The request-success flag is checked first, so it wins if both success flags are set.
        // With neither flag set, the layout's own texts are left unchanged.
        if (isCameForRequestSuccess) {
            tvSubHeading.setText(ca.getResourceString(R.string.label_sub_heading_expert_will_contact_you_soon));
            tvHeading.setText(ca.getResourceString(R.string.label_heading_your_request_has_been_successfully_submitted));
            // Coming from the products list forces the sub-heading visible and replaces the text
            // that was just set.
            if (isCameFromProductsList) {
                tvSubHeading.setVisibility(View.VISIBLE);
                tvSubHeading.setText(ca.getResourceString(R.string.label_sub_heading_expert_will_contact));
            }
        } else if (isCameForScheduleMeetingSuccess) {
            tvHeading.setText(ca.getResourceString(R.string.label_success_screen_heading_schedule_meeting));
            tvSubHeading.setText(ca.getResourceString(R.string.label_success_screen_sub_heading_schedule_meeting));
            llScheduleMeetingView.setVisibility(View.VISIBLE);
            // Date, time and person are shown exactly as passed in the extras, with no formatting.
            String date = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SELECTED_MEETING_DATE);
            String time = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SELECTED_SLOT);
            String person = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME);
            tvDate.setText(date);
            tvTime.setText(time);
            tvPerson.setText(person);
        }
    }

    /**
     * An empty override means the back press is ignored, which leaves the positive button as the
     * only way to leave this screen.
     */
    @Override
    public void onBackPressedSupport() {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_success_message;
    }

    @OnClick({R.id.btnPositive})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnPositive:
                // The caller receives RESULT_OK before the screen finishes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
