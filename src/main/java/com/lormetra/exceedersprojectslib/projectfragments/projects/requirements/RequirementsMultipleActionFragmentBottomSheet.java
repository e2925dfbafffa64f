/*
 * Shows a bottom sheet that lists four bulk actions for requirements as radio buttons, and reports
 * the tapped one to a caller's Handler. Each button's click listener reads the group's checked
 * button and wraps its label text, with spaces removed, in a MultipleActionDAO that is sent as the
 * Message object. The sheet then dismisses itself. Tapping the title dismisses it without a
 * message. SetHandler only stores the handler, so it can be called before or after the content
 * view is inflated.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.MultipleActionDAO;

public class RequirementsMultipleActionFragmentBottomSheet extends  BaseBottomSheet {

    ViewHolder holder;
    /**
     * Stays null until SetHandler is called; while it is null, tapping an action only dismisses
     * the sheet.
     */
    Handler mHandler;
    Activity bContext;

    public RequirementsMultipleActionFragmentBottomSheet(Activity activity) {
        this(activity, new Config.Builder(activity).build());
    }

    public RequirementsMultipleActionFragmentBottomSheet(Activity activity, BaseConfig config) {
        super(activity, config);
        bContext = activity;
    }

    @Override
    public final View onCreateSheetContentView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_requirement_multiple_actions, this, false);
        holder = new ViewHolder(view);
        return view;
    }

    public void SetHandler(Handler hand ) {
        mHandler = hand;
    }


    /**
     * An inner class, so the listeners can reach mHandler and the sheet's dismiss().
     */
    class ViewHolder {

        RadioGroup radioGroup;
        TextView title;
        RadioButton sign_action;
        RadioButton remove;
        RadioButton add_to_set;
        RadioButton close;

        public ViewHolder(final View contentView) {
            radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);
            title = (TextView) contentView.findViewById(R.id.title);
            // Tapping the title closes the sheet without reporting an action.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sign_action = (RadioButton) contentView.findViewById(R.id.sign_action);
            remove = (RadioButton) contentView.findViewById(R.id.remove);
            add_to_set = (RadioButton) contentView.findViewById(R.id.add_to_set);
            close = (RadioButton) contentView.findViewById(R.id.close);

            // Tapping a radio button checks it before its click listener runs, so the group's
            // checked id is the tapped button's id.
            sign_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {

                        // The view passed in is the tapped button; calling findViewById on it with
                        // its own id returns that same button.
                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                        // A fresh Message carries the DAO, so the receiver tells actions apart
                        // only by the action text.
                        Message msg = new Message();
                        MultipleActionDAO multipleActionDAO = new MultipleActionDAO();
                        // The action is the localized label with whitespace trimmed and spaces
                        // removed, for example "Add to set" becomes "Addtoset", so the receiver
                        // must compare against the same form.
                        multipleActionDAO.setAction(radioButton.getText().toString().trim().replace(" ", ""));
                        msg.obj = multipleActionDAO;
                        mHandler.sendMessage(msg);
                    }
                    // Closes the sheet after each tap, whether or not a handler was set.
                    dismiss();
                }
            });

            // Same flow as sign_action; the reported action comes from the remove button's label.
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {

                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                        Message msg = new Message();
                        MultipleActionDAO multipleActionDAO = new MultipleActionDAO();
                        multipleActionDAO.setAction(radioButton.getText().toString().trim().replace(" ", ""));
                        msg.obj = multipleActionDAO;
                        mHandler.sendMessage(msg);
                    }
                    dismiss();
                }
            });

            // Same flow again; the add-to-set label becomes the action text.
            add_to_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {

                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                        Message msg = new Message();
                        MultipleActionDAO multipleActionDAO = new MultipleActionDAO();
                        multipleActionDAO.setAction(radioButton.getText().toString().trim().replace(" ", ""));
                        msg.obj = multipleActionDAO;
                        mHandler.sendMessage(msg);
                    }
                    dismiss();
                }
            });


            // Same flow for the close action; choosing it sends a message like the other three
            // buttons and does not just dismiss.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {

                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) view.findViewById(selectedId);
                        Message msg = new Message();
                        MultipleActionDAO multipleActionDAO = new MultipleActionDAO();
                        multipleActionDAO.setAction(radioButton.getText().toString().trim().replace(" ", ""));
                        msg.obj = multipleActionDAO;
                        mHandler.sendMessage(msg);
                    }
                    dismiss();
                }
            });


        }

    }
}
