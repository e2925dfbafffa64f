/*
 * Lets the user choose how a bug list is grouped: by default, by what the bugs relate to, or by
 * status. The choice is reported back through an Android Handler. onCreateSheetContentView builds
 * the content view and ViewHolder, and SetHandler must come after it because it writes to the
 * holder's radio buttons. OK sends the choice as a Message and closes the sheet, while cancel and
 * close only close it.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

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

public class BugsGroupsFragmentBottomSheet extends BaseBottomSheet {

    ViewHolder holder;
    Handler mHandler;
    Activity bContext;
    /**
     * type and filterFor keep these defaults until SetHandler replaces them.
     */
    String type="Default";
    String filterFor="project";
    public BugsGroupsFragmentBottomSheet(final Activity context)
    {
        // Delegates with a default configuration built for the same activity.
        this(context, new Config.Builder(context).build());

    }
    public BugsGroupsFragmentBottomSheet(final Activity context, final BaseConfig config)
    {
        super(context, config);

        bContext=context;
    }


    @Override
    public final View onCreateSheetContentView(final Context context)
    {
        View dialogView=LayoutInflater.from(context).inflate(R.layout.bugs_groups_fragment_dailog,this, false);
       holder=new ViewHolder(dialogView);
        return dialogView;
    }
    public void SetHandler(Handler handler,String typ,String filterfor){
        mHandler=handler;
        type=typ;
        filterFor=filterfor;

        // filterFor decides which options are visible: "project" shows both RelatesTo and Status,
        // while requirement, subRequirement and deliverable hide RelatesTo; any other value leaves
        // visibility as inflated.
        if(filterFor.equals("project")){
            holder.statuses.setVisibility(View.VISIBLE);
            holder.relatesTo.setVisibility(View.VISIBLE);
        }
        else if(filterFor.equals("requirement") || filterFor.equals("subRequirement")){
            holder.statuses.setVisibility(View.VISIBLE);
            holder.relatesTo.setVisibility(View.GONE);
        }
        else if(filterFor.equals("deliverable")){
            holder.statuses.setVisibility(View.VISIBLE);
            holder.relatesTo.setVisibility(View.GONE);
        }

        // Pre-checks the button that matches the current grouping; an unknown type checks nothing.
        if(type.equals("Default")){
            holder.bydefault.setChecked(true);
        }
        else if(type.equals("RelatesTo")){
            holder.relatesTo.setChecked(true);
        }
        else if(type.equals("Status")){
            holder.statuses.setChecked(true);
        }

    }

    class  ViewHolder {
        TextView title;
        RadioButton bydefault,relatesTo,statuses;
        Button ok_btn,cancel_btn;
        ImageButton close_button;
        RadioGroup radioGroup;

        public ViewHolder(View view) {

            title = view.findViewById(R.id.title);
            bydefault = view.findViewById(R.id.bydefault);
            relatesTo = view.findViewById(R.id.relatesTo);
            statuses = view.findViewById(R.id.statuses);
            ok_btn = view.findViewById(R.id.ok_btn);

            cancel_btn = view.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    dismiss();
                }
            });

            close_button = view.findViewById(R.id.close_button);
            close_button.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    dismiss();
                }
            });

            radioGroup = view.findViewById(R.id.radioGroup);

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if(mHandler!=null){

                        // The checked button is found by id to read its label, so a button must be
                        // checked here because the found view is used directly. Spaces are
                        // removed, so a label such as "Relates To" would be sent as "RelatesTo".
                        int selectedId =  radioGroup.getCheckedRadioButtonId();
                        RadioButton checkedRadioButton =view.findViewById(selectedId);
                        Message completeMessage = new Message();
                        String radiobtnstring = checkedRadioButton.getText().toString().trim().replace(" ","");
                        completeMessage.obj = radiobtnstring;
                        mHandler.sendMessage(completeMessage);

                    }

                    // The handler receives the message on its own looper's thread, and the sheet
                    // is dismissed whether or not a handler was set.
                    dismiss();

                }
            });

        }
    }
}
