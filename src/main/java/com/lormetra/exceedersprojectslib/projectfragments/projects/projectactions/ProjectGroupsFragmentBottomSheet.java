/*
 * Lets the user pick how projects are grouped and reports the choice to a caller-supplied Handler.
 * onCreateSheetContentView inflates the layout and builds the ViewHolder, which finds the radio
 * buttons and wires OK, cancel and close. SetHandler, which needs the holder to exist, stores the
 * handler and the current grouping key, checks the matching radio button and tints its text with
 * the theme colour. On OK, the checked button's visible label is compared with string resources
 * and turned back into a key string, which is sent as Message.obj before the sheet closes. Cancel
 * and the close icon only dismiss.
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
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class ProjectGroupsFragmentBottomSheet extends BaseBottomSheet {

    ViewHolder holder;

    Activity bContext = null;

    Handler mHandler;
    /**
     * Current grouping key; "Default" until SetHandler replaces it.
     */
    String type = "Default";

    public ProjectGroupsFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }

    public ProjectGroupsFragmentBottomSheet(Activity context,BaseConfig config) {
        super(context, config);
        bContext = context;
    }

    @Override
    public final View onCreateSheetContentView( final Context context ) {
        final View view = LayoutInflater.from(context).inflate(R.layout.project_groups_fragment_dailog, this,false);
        holder = new ViewHolder(view);
        return view;
    }


    /**
     * Keys accepted here are "Default", "Project", "Customer", "DueMonth", "ProjectManager" and
     * "State". Any other value leaves the buttons as the layout defines them and changes no
     * colour.
     */
    public void SetHandler(Handler handler,String type) {
        mHandler = handler;
        this.type = type;
        // "Default" and "Project" both select the same button, so either key pre-checks bydefault.
        if (this.type.equals("Default") || this.type.equals("Project")) {
            holder.bydefault.setChecked(true);
            holder.bydefault.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));
        }
        else   if (this.type.equals("Customer")) {
            holder.customer.setChecked(true);
            holder.customer.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));
        }
        else   if (this.type.equals("DueMonth")) {
            holder.due_month.setChecked(true);
            holder.due_month.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));
        }
        else   if (this.type.equals("ProjectManager")) {
            holder.pm.setChecked(true);
            holder.pm.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));
        }
        else   if (this.type.equals("State")) {
            holder.state.setChecked(true);
            holder.state.setTextColor(ProjectsShared.getInstance().GetThemeColor(bContext));
        }
    }

    class ViewHolder {


        TextView title;

        RadioButton bydefault;

        RadioButton customer;

        RadioButton due_month;

        RadioButton pm;

        RadioButton state;

        Button ok_btn;

        Button cancel_btn;

        ImageButton close_button;

        RadioGroup radioGroup;

        public ViewHolder(final View v) {
            title = (TextView) v.findViewById(R.id.title);
            bydefault = (RadioButton) v.findViewById(R.id.bydefault);
            customer = (RadioButton) v.findViewById(R.id.customer);
            due_month = (RadioButton) v.findViewById(R.id.due_month);
            pm = (RadioButton) v.findViewById(R.id.pm);
            state = (RadioButton) v.findViewById(R.id.state);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            close_button = (ImageButton) v.findViewById(R.id.close_button);
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            radioGroup = (RadioGroup)v.findViewById(R.id.radioGroup);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // handle send data ...

                    if (mHandler != null) {
                        // The checked button's id is looked up again inside the inflated view to
                        // read its label.
                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find which radioButton is checked by id
                        RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                        Message msg = new Message();


                        // The label is matched against the localized resource strings, so the text
                        // must be exactly equal. For example, a button showing the
                        // R.string.due_month text yields the key "DueMonth".
                        if ( radioButton.getText().toString().equals(bContext.getString(R.string.project_)) ) {
                            msg.obj = "Project";
                        } else if ( radioButton.getText().toString().equals(bContext.getString(R.string.group)) ) {
                            msg.obj = "Group";
                        }  else if ( radioButton.getText().toString().equals(bContext.getString(R.string.due_month)) ) {
                            msg.obj = "DueMonth";
                        } else if ( radioButton.getText().toString().equals(bContext.getString(R.string.project_manager)) ) {
                            msg.obj = "ProjectManager";
                        } else if ( radioButton.getText().toString().equals(bContext.getString(R.string.state)) ) {
                            msg.obj = "State";
                        } 
                        // If the label matches none of the five strings, obj stays null and the
                        // message is still sent.
                        mHandler.sendMessage(msg);
                    }
                    // Closes the sheet after OK whether or not a handler was set.
                    dismiss();
                }
            });

        }
    }
}
