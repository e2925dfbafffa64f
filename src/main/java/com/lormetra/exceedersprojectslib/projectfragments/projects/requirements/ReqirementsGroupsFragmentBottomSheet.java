/*
 * Shows a bottom sheet where the user picks how requirements are grouped and in what order they
 * are sorted, and reports the choice to a caller's Handler. SetHandler takes the caller's current
 * group type and sort code and checks the matching radio buttons. The OK listener in the
 * ViewHolder then reads the checked buttons back by their label text and sends a "Type_sort"
 * string in a Message. SetHandler dereferences the holder, so the content view must already be
 * inflated when it is called. Cancel, close and OK all dismiss the sheet.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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

public class ReqirementsGroupsFragmentBottomSheet extends BaseBottomSheet {

    ViewHolder holder;
    /**
     * Starts as "Default" and is overwritten by SetHandler; only SetHandler reads it, to pick the
     * radio button to pre-check.
     */
    String type = "Default";
    /**
     * Used by the OK listener to resolve string resources that are compared against the checked
     * buttons' labels.
     */
    Activity bContext;
    /**
     * Stays null until SetHandler is called; while it is null, OK only dismisses and sends
     * nothing.
     */
    Handler mHandler;

    public ReqirementsGroupsFragmentBottomSheet(Activity activity, BaseConfig config) {
        super(activity, config);
        bContext = activity;
    }

    public ReqirementsGroupsFragmentBottomSheet(Activity activity) {
        this(activity, new Config.Builder(activity).build());
    }

    @Override
    public final View onCreateSheetContentView(Context context) {
        // The sheet is passed as parent with attachToRoot false, so the layout gets its
        // parameters, and the view is returned for BaseBottomSheet to place.
        final View view = LayoutInflater.from(context).inflate(R.layout.requirment_groups_fragment_dailog, this, false);
        // The holder is only created here, and both SetHandler overloads use it, so they need this
        // method to have run first.
        holder = new ViewHolder(view);
        return view;
    }

    /**
     * Pre-checks the radio buttons from the caller's state. A type that matches none of the four
     * names, or a sort outside 1 to 3, leaves that group as it already was.
     */
    public void SetHandler(Handler hand , String type , int sort) {
        mHandler = hand ;
        this.type = type;

        if(this.type.equals("Default")){
            holder.bydefault.setChecked(true);
        }else if(this.type.equals("Pro") || this.type.equals("Priority")){
            holder.pro.setChecked(true);
        }else if(this.type.equals("State")){
            holder.state.setChecked(true);
        }else if(this.type.equals("Sets")){
            holder.sets.setChecked(true);
        }

        // These codes are the same ones the OK listener emits: 1 oldest, 2 newest, 3 custom index.
        if(sort == 1){
            holder.oldest.setChecked(true);
        }else if(sort == 2){
            holder.newest.setChecked(true);
        }else if(sort == 3){
            holder.index.setChecked(true);
        }
    }

    /**
     * Does the same as the three-argument overload and can also hide the custom-order option.
     */
    public void SetHandler(Handler hand , String type , int sort , boolean hideIndex) {
        mHandler = hand ;
        this.type = type;

        if(this.type.equals("Default")){
            holder.bydefault.setChecked(true);
        }else if(this.type.equals("Pro") || this.type.equals("Priority")){
            holder.pro.setChecked(true);
        }else if(this.type.equals("State")){
            holder.state.setChecked(true);
        }else if(this.type.equals("Sets")){
            holder.sets.setChecked(true);
        }

        if(sort == 1){
            holder.oldest.setChecked(true);
        }else if(sort == 2){
            holder.newest.setChecked(true);
        }else if(sort == 3){
            holder.index.setChecked(true);
        }
        if(hideIndex){
            // This only hides the button and does not uncheck it, so with sort 3 the hidden button
            // stays checked and OK still reports 3.
            holder.index.setVisibility(View.GONE);
        }
    }


    /**
     * An inner class, so its listeners can call the sheet's dismiss() and read mHandler and
     * bContext directly.
     */
    class ViewHolder {

        RadioGroup radioGroup;
        RadioGroup radioGroupSort;

        TextView title;
        RadioButton bydefault;
        RadioButton pro;
        RadioButton state;
        RadioButton sets;

        RadioButton oldest;
        RadioButton newest;
        RadioButton index;

        Button ok_btn;
        Button cancel_btn;
        ImageButton close_button;

        public ViewHolder(final View contentView) {
            title = (TextView) contentView.findViewById(R.id.title);

            bydefault = (RadioButton) contentView.findViewById(R.id.bydefault);
            pro = (RadioButton) contentView.findViewById(R.id.pro);
            state = (RadioButton) contentView.findViewById(R.id.state);
            sets = (RadioButton) contentView.findViewById(R.id.sets);

            oldest = (RadioButton) contentView.findViewById(R.id.oldest);
            newest = (RadioButton) contentView.findViewById(R.id.newest);
            index = (RadioButton) contentView.findViewById(R.id.index);

            ok_btn = (Button) contentView.findViewById(R.id.ok_btn);
            cancel_btn = (Button) contentView.findViewById(R.id.cancel_btn);
            // Cancel closes the sheet without sending a message.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            close_button = (ImageButton) contentView.findViewById(R.id.close_button);
            // The close icon behaves like cancel: it dismisses and sends nothing.
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            radioGroup = (RadioGroup) contentView.findViewById(R.id.radioGroup);
            radioGroupSort = (RadioGroup) contentView.findViewById(R.id.radioGroupSort);

            // Maps the checked labels back to a type name and sort code and posts them as one
            // string.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mHandler!=null) {
                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) contentView.findViewById(selectedId);
                        // Whitespace is trimmed and inner spaces are removed, so a label such as
                        // "Newest on top" becomes "Newestontop".
                        String txt = radioButton.getText().toString().trim().replace(" ", "");

                        // "Default" covers both the requirements label and any label that matches
                        // none of the other resources.
                        String com_type = "Default";
                        // The group-type resources are compared as returned, without the space
                        // stripping applied to the sort strings below.
                        if (!txt.equals(bContext.getString(R.string.requirements))) {
                            if (txt.equals(bContext.getString(R.string.sets))) {
                                com_type = "Sets";
                            } else if (txt.equals(bContext.getString(R.string.state))) {
                                com_type = "State";
                            } else if (txt.equals(bContext.getString(R.string.priority))) {
                                com_type = "Priority";
                            }
                        }

                        selectedId = radioGroupSort.getCheckedRadioButtonId();

                        // find the radiobutton by returned id
                        radioButton = (RadioButton) contentView.findViewById(selectedId);
                        txt = radioButton.getText().toString().trim().replace(" ", "");

                        // Falls back to 1 (oldest) when the label matches none of the three sort
                        // strings.
                        int sort = 1;
                        if (txt.equals(bContext.getString(R.string.oldest_on_top).trim().replace(" ", ""))) {
                            sort = 1;
                        } else if (txt.equals(bContext.getString(R.string.newest_on_top).trim().replace(" ", ""))) {
                            sort = 2;
                        } else if (txt.equals(bContext.getString(R.string.custom).trim().replace(" ", ""))) {
                            sort = 3;
                        }

                        Message msg = new Message();
                        // For example, the State button with newest on top gives "State_2".
                        msg.obj = com_type + "_" + sort;
                        mHandler.sendMessage(msg);
                    }
                    // The sheet closes whether or not a message was sent.
                    dismiss();
                }
            });
        }


    }
}
