/*
 * Shows a bottom sheet where the user picks how sprint deliverables are grouped, from a radio
 * group of default, requirement, status, stage and platform options. onCreateSheetContentView
 * inflates the layout and builds the ViewHolder, which looks up the views and wires the three
 * buttons. SetHandler reads holder to preselect the radio button for the current type, so it must
 * run after the content view has been created. Pressing OK sends the chosen label to the handler
 * as a Message; OK, cancel and close all dismiss the sheet.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables;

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

public class MySprintDeliverablesGroupsFragmentBottomSheet extends BaseBottomSheet  {
        Handler mHandler;
        /**
         * Current grouping key; SetHandler replaces it and uses it to pick the checked radio
         * button.
         */
        String type="Default";
        public MySprintDeliverablesGroupsFragmentBottomSheet(Activity context, BaseConfig config) {
                super(context, config);
                // Kept so the OK listener can compare the checked label against string resources.
                bContext = context;

        }
        Activity bContext;
        public MySprintDeliverablesGroupsFragmentBottomSheet(Activity context) {
                // Uses a Config built with default settings for the given activity.
                this(context, new Config.Builder(context).build());
        }



        @Override
        public final View onCreateSheetContentView(Context context) {

                final View sheetView = LayoutInflater.from(context)
                        .inflate(R.layout.sprint_deliverables_groups_fragment_dailog, this, false);
                // SetHandler dereferences holder, so it stays null until this line has run.
                holder=new ViewHolder(sheetView);
                return sheetView;


        }
        ViewHolder holder;
        public void SetHandler(Handler mHandler,String type)
        {
                this.mHandler=mHandler;
                this.type=type;

                // Both "Default" and "List" check the default button. A type matching none of the
                // branches leaves the radio group as the layout defines it.
                if (this.type.equals("Default")||this.type.equals("List"))
                { holder.bydefault.setChecked(true); }
                else if(this.type.equals("Requirements")) holder.requirment.setChecked(true);
                else if (this.type.equals("Status")) holder.status.setChecked(true);
                else if (this.type.equals("Stages")) holder.stages.setChecked(true);
                else if (this.type.equals("Platform")) holder.platform.setChecked(true);

        }


        /**
         * Inner class, so its listeners reach the outer mHandler, bContext and dismiss().
         */
        class ViewHolder{

                TextView title;
                Button ok_btn,cancel_btn;
                ImageButton close_button;
                RadioButton requirment,bydefault,stages,status,platform;
                RadioGroup radioGroup;

                public ViewHolder(final View v) {

                        title=(TextView)v.findViewById(R.id.title);
                        bydefault=(RadioButton)v.findViewById(R.id.bydefault);
                        status=(RadioButton)v.findViewById(R.id.status);
                        requirment=(RadioButton)v.findViewById(R.id.requirement);
                        stages=(RadioButton)v.findViewById(R.id.stage);
                        platform=(RadioButton)v.findViewById(R.id.platform);
                        ok_btn=(Button)v.findViewById(R.id.ok_btn);
                        cancel_btn=(Button)v.findViewById(R.id.cancel_btn);
                        // Cancel only closes the sheet and sends no message.
                        cancel_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        dismiss();
                                }
                        });

                        close_button=(ImageButton)v.findViewById(R.id.close_button);
                        // The close icon behaves the same as cancel.
                        close_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        dismiss();
                                }
                        });

                        radioGroup=(RadioGroup) v.findViewById(R.id.radioGroup);


                        ok_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // With no handler set, OK sends nothing and only closes
                                        // the sheet.
                                        if(mHandler!=null)
                                        {

                                                int selectedId = ViewHolder.this.radioGroup.getCheckedRadioButtonId();

// find the radiobutton by returned id
                                                RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                                                // Only obj is set; what and the arg fields stay at
                                                // zero.
                                                Message message=new Message();
                                                // A label equal to the list string is sent as the
                                                // default string instead. Any other label is trimmed
                                                // and has its spaces removed, so "Due Date" would be
                                                // sent as "DueDate".
                                                if(radioButton.getText().toString().equals(bContext.getString(R.string.list)))
                                                {
                                                        message.obj =bContext.getString(R.string.default_);
                                                }
                                                else
                                                {
                                                        message.obj =radioButton.getText().toString().trim().replace(" ","");
                                                }


                                                // sendMessage queues the message, so the receiver
                                                // handles it later on the handler's own thread, not
                                                // inside this click.
                                                mHandler.sendMessage(message);

                                        }
                                        // Runs whether or not a handler was set, so the sheet
                                        // always closes after OK.
                                        dismiss();

                                }
                        });

                }
        }
}
