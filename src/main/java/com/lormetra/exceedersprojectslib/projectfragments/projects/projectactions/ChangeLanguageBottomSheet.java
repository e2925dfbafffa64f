/*
 * Shows a bottom sheet where the user picks English or Arabic and reports the choice back through
 * an Android Handler. The base class asks for the content view, which builds the ViewHolder and
 * wires the buttons. SetHandler then stores the Handler, sets the labels and checks the radio
 * button that matches the current language code. OK sends the checked button's label as a Message
 * and closes the sheet; cancel and close only close it.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;

public class ChangeLanguageBottomSheet extends BaseBottomSheet {
    /**
     * Created in onCreateSheetContentView and null until then, so SetHandler depends on that call
     * having run first.
     */
    ViewHolder holder;
    Handler mHandler;
    /**
     * Current language code; only "ar" (any case) selects Arabic, and every other value, including
     * this default, selects English.
     */
    String type = "en";
    /**
     * Kept to resolve string resources in SetHandler.
     */
    Activity bContext;

    public ChangeLanguageBottomSheet(Activity context, BaseConfig config) {
        super(context, config);
        this.bContext = context;

    }

    public ChangeLanguageBottomSheet(Activity context) {
        // Uses the bottom-sheet library's default configuration built from the same activity.
        this(context, new Config.Builder(context).build());
    }


    @Override
    public final View onCreateSheetContentView(Context context) {

        // The sheet itself is passed as parent only for layout params; attachToRoot is false
        // because the base class displays the returned view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.project_creation_fragment_dailog, this, false);
        holder = new ViewHolder(contentView);

        return contentView;
    }

    /**
     * Call this after the content view exists, because it writes through holder; it also sets
     * which radio button starts checked.
     */
    public void SetHandler(Handler mHandler, String type) {
        this.mHandler = mHandler;
        this.type = type;
        //---------settingtext-----------

        holder.title.setText(bContext.getString(R.string.change_language));
        // These labels are exactly what OK sends back, so the receiver gets "English (en)" or
        // "Arabic (ar)", not a bare code.
        holder.bydefault.setText("English (en)");
        holder.customer.setText("Arabic (ar)");
        holder.ok_btn.setText(bContext.getString(R.string.change));
        // For example, type "AR" checks Arabic, while "en" or "fr" check English.
        if (this.type.equalsIgnoreCase("ar")) {
            holder.customer.setChecked(true);
            holder.bydefault.setChecked(false);
        }else{
            holder.customer.setChecked(false);
            holder.bydefault.setChecked(true);
        }

    }

    class ViewHolder {
        TextView title;
        RadioButton bydefault;
        RadioButton customer;
        Button ok_btn, cancel_btn;
        ImageButton close_button;
        RadioGroup radioGroup;

        public ViewHolder(View contentView) {
            this.title = (TextView) contentView.findViewById(R.id.title);
            this.bydefault = (RadioButton) contentView.findViewById(R.id.bydefault);
            this.customer = (RadioButton) contentView.findViewById(R.id.customer);
            this.ok_btn = (Button) contentView.findViewById(R.id.ok_btn);
            this.cancel_btn = (Button) contentView.findViewById(R.id.cancel_btn);
            // Cancel and close dismiss without sending any message.
            cancel_btn.setOnClickListener(v -> {
                dismiss();

            });
            this.close_button = (ImageButton) contentView.findViewById(R.id.close_button);
            close_button.setOnClickListener(v -> {
                dismiss();

            });
            this.radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);

            //---------button----------------

            ok_btn.setOnClickListener(v -> {
                // A message goes out only when a handler was set, but the sheet is dismissed in
                // either case.
                if (mHandler != null) {
                    // get selected radio button from radioGroup
                    int selectedId = radioGroup.getCheckedRadioButtonId();
// find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) contentView.findViewById(selectedId);
                    // obj carries the checked button's label text, for example "Arabic (ar)".
                    Message message = new Message();
                    message.obj = radioButton.getText().toString();
                    mHandler.sendMessage(message);
                }
                dismiss();
            });

        }

    }


}
