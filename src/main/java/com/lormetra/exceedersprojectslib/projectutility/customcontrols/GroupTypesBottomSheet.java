package com.lormetra.exceedersprojectslib.projectutility.customcontrols;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;

/**
 * A choice of how a list is grouped. Each subclass names its options: the radio button, its label
 * and the group type sent to the handler on OK. Buttons without an option are hidden.
 */
public abstract class GroupTypesBottomSheet extends BaseBottomSheet {

    protected final Activity bContext;
    private Handler mHandler;
    private View sheet;
    private final int[] buttons = {R.id.bydefault, R.id.status, R.id.requirement, R.id.stage, R.id.platform};

    protected GroupTypesBottomSheet(Activity context) {
        super(context, new Config.Builder(context).build());
        bContext = context;
    }

    /** The group type each button sends, in the order bydefault, status, requirement, stage, platform; null hides it. */
    protected abstract String[] GroupTypes();

    @Override
    public final View onCreateSheetContentView(final Context context) {
        sheet = LayoutInflater.from(context).inflate(R.layout.sprint_deliverables_groups_fragment_dailog, this, false);
        sheet.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        sheet.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        sheet.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            int checked = ((RadioGroup) sheet.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
            String[] types = GroupTypes();
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] == checked && types[i] != null && mHandler != null) {
                    Message message = new Message();
                    message.obj = types[i];
                    mHandler.sendMessage(message);
                }
            }
            dismiss();
        });
        return sheet;
    }

    /** Shows the options and checks the one of the current group type. */
    public void SetHandler(Handler handler, String type) {
        mHandler = handler;
        String[] types = GroupTypes();
        for (int i = 0; i < buttons.length; i++) {
            RadioButton button = sheet.findViewById(buttons[i]);
            button.setVisibility(types[i] == null ? View.GONE : View.VISIBLE);
            if (types[i] != null) {
                button.setText(types[i]);
                button.setChecked(types[i].equals(type));
            }
        }
    }
}
