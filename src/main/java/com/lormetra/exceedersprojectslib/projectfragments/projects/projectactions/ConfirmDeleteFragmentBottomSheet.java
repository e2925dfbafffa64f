/*
 * Shows a bottom sheet that asks the user to confirm or cancel and reports the answer back through
 * an Android Handler. The base class asks for the content view, which builds the ViewHolder and
 * wires both buttons. SetHandler must follow; it fills in the title, description and button texts,
 * stores the object to hand back, and may hide the image row. When that object is an
 * AskConfirmationResultDAO, its ok and cancel flags are set to match the button pressed before it
 * is sent. Any other object is sent as-is on OK, and dropped on cancel.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.AskConfirmationResultDAO;

public class ConfirmDeleteFragmentBottomSheet extends BaseBottomSheet {
    ViewHolder holder;
    Handler mHandler;
    /**
     * Handed back in the Message; when it is an AskConfirmationResultDAO, the button handlers also
     * record the choice in its flags.
     */
    Object selected_object = null;

    Activity bContext;

    public ConfirmDeleteFragmentBottomSheet(Activity context, BaseConfig config) {
        super(context, config);
        this.bContext = context;

    }

    public ConfirmDeleteFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }


    @Override
    public final View onCreateSheetContentView(Context context) {

        // The sheet is passed as parent only for layout params; the base class attaches the
        // returned view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.project_delete_fragment_dailog, this, false);
        holder = new ViewHolder(contentView);

        return contentView;
    }


    /**
     * Writes through holder, so call it only after onCreateSheetContentView; key selects a layout
     * variant.
     */
    public void SetHandler(Handler mHandler, String title, String desc, String key, String positiveText, String negativeText, Object selected_object) {
        this.mHandler = mHandler;this.selected_object =selected_object;


        holder.title.setText(title);
        holder.description.setText(desc);

        holder.ok_btn.setText(positiveText);
        holder.cancel_btn.setText(negativeText);

        // "PhaseComplete" is the only recognised key; a null, empty or unknown key leaves the
        // image row visible.
        if (key != null && key.length() > 0)
            switch (key) {
                case "PhaseComplete":
                    holder.image_row.setVisibility(View.GONE);

                    break;
            }


    }

    class ViewHolder {
        LinearLayout image_row;
        Button ok_btn, cancel_btn;
        ImageView image;
        TextView title, description;

        public ViewHolder(View contentView) {

            this.image_row = (LinearLayout) contentView.findViewById(R.id.image_row);
            this.ok_btn = (Button) contentView.findViewById(R.id.ok_btn);
            this.cancel_btn = (Button) contentView.findViewById(R.id.cancel_btn);
            this.image = (ImageView) contentView.findViewById(R.id.image);
            this.title = (TextView) contentView.findViewById(R.id.title);
            this.description = (TextView) contentView.findViewById(R.id.description);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // instanceof is already false for null, so only a DAO enters this branch; it
                    // is marked cancelled and sent back, and the sheet is dismissed inside the
                    // handler check.
                    if (selected_object != null && selected_object instanceof AskConfirmationResultDAO) {
                        AskConfirmationResultDAO ask_confirm = (AskConfirmationResultDAO) selected_object;
                        if (ask_confirm != null) {
                            ask_confirm.setCancel(true);
                            ask_confirm.setOk(false);
                            if (mHandler != null) {
                                Message message = new Message();
                                message.obj = selected_object;
                                mHandler.sendMessage(message);
                                dismiss();
                            }
                        }
                    }
                    else
                    {
                        dismiss();

                    }
                }
            });
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On OK, a DAO is marked ok=true and cancel=false before it is sent, so the
                    // receiver can tell which button was pressed from the same object.
                    if (selected_object != null && selected_object instanceof AskConfirmationResultDAO) {
                        AskConfirmationResultDAO ask_confirm = (AskConfirmationResultDAO) selected_object;

                        if (ask_confirm != null) {
                            ask_confirm.setCancel(false);
                            ask_confirm.setOk(true);
                            if (mHandler != null) {
                                Message message = new Message();
                                message.obj = ask_confirm;
                                mHandler.sendMessage(message);
                                dismiss();
                            }
                        }
                    } else {
                        // Any other object, including null, is sent unchanged, so the receiver
                        // still gets a message when nothing was selected.
                        if (mHandler != null) {
                            Message message = new Message();
                            message.obj = selected_object;
                            mHandler.sendMessage(message);
                            dismiss();
                        }
                    }



                    // This runs on every OK path, so the sheet closes even without a handler; on
                    // the paths with a handler, dismiss has already been called once above.
                    dismiss();


                }
            });

        }


    }


}
