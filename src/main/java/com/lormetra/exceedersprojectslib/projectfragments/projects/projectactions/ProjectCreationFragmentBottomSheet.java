/*
 * Offers a bottom sheet with a radio group for choosing a project creation type. On OK it reads
 * the checked button's label, removes all spaces, and wraps it in a CreationTypeDAO. That object
 * is posted as Message.obj to the handler given by SetHandler. Cancel, the close button and OK all
 * dismiss the sheet.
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationTypeDAO;

public class ProjectCreationFragmentBottomSheet  extends BaseBottomSheet
{
    ViewHolder holder;

    Activity bContext;
    Handler mHandler;
    String type = "Default";

    /**
     * Keeps the activity for later use; the library handles the sheet's own setup from config.
     */
    public ProjectCreationFragmentBottomSheet(Activity context,
                                              final BaseConfig config)
    {
        super(context, config);
        bContext=context;
    }

    /**
     * Uses a default library configuration.
     */
    public ProjectCreationFragmentBottomSheet(Activity context)
    {
        this(context, new Config.Builder(context).build());

    }
    @Override
    public final View onCreateSheetContentView(final Context context)
    {
        // Inflated with attachToRoot false because the library attaches the returned view itself;
        // holder is built here so the listeners exist before the sheet shows.
        final View root=LayoutInflater.from(context).inflate(R.layout.project_creation_fragment_dailog, this, false);
        holder = new ViewHolder(root);
        return root;
    }
    /**
     * Must be called before OK is pressed; otherwise OK only dismisses. It also replaces the
     * default type value.
     */
    public void SetHandler(Handler handler,String type_local)
    {

        mHandler=handler;
        type = type_local;
    }
    class  ViewHolder
    {

        TextView title;
        ImageButton close_button;
        RadioButton bydefault;
        RadioButton customer ;
        Button ok_btn;
        Button cancel_btn;
        RadioGroup radioGroup;

        public  ViewHolder(View view)
        {

            title = (TextView)view.findViewById(R.id.title);
            bydefault = (RadioButton)view.findViewById(R.id.bydefault);
            customer = (RadioButton)view.findViewById(R.id.customer);
            ok_btn = (Button)view.findViewById(R.id.ok_btn);
            cancel_btn = (Button)view.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            close_button = (ImageButton)view.findViewById(R.id.close_button);
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            radioGroup=(RadioGroup)view.findViewById(R.id.radioGroup);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label of the checked radio button becomes the type after trimming and
                    // removing every space, e.g. " New Customer " becomes "NewCustomer".
                    if(mHandler != null)
                    {
                        int selectedId = radioGroup.getCheckedRadioButtonId();
                        RadioButton radioBtn =  (RadioButton)view.findViewById(selectedId);
                        Message msg = new Message();
                        CreationTypeDAO  creation=new CreationTypeDAO();
                        creation.setType(radioBtn.getText().toString().trim().replace(" ",""));
                        msg.obj=creation;
                        mHandler.sendMessage(msg);
                    }
                    dismiss();
                }
            });
        }
    }
}
