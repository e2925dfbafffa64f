/*
 * Wraps a Dialog that lists three fixed role options, ids 1 to 3, each with a normal and a
 * selected icon, shown in a RecyclerView through IconedOptionsAdapter. The constructor creates the
 * dialog and calls init, which sets the layout, window, list and adapter, and every other method
 * relies on that. setCheckedItem marks the option with a given id. Clicks go to the adapter's
 * listener, which is this object at first, though its own callbacks do nothing, until
 * setOnOptionClickListener replaces it.
 */
package ui.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import interfaces.DialogListener;
import interfaces.OptionDialog.OptionDialogClickListener;

import java.util.ArrayList;

import models.OptionDialogModel;
import models.OptionItem;

import ui.Adapters.Settings.IconedOptionsAdapter;

import utils.SeparatorDecoration;

public class IconedOptionsDialog implements OptionDialogClickListener {


    public static final int NORMAL_VIEW = 1;
    public static final int MULTI_SELECTION_VIEW = 2;

    private OptionItem mSelectedOption;

    RecyclerView list;
    LinearLayout container;
    Button save;
    Button cancel;
    private DialogListener mDialogListener;
    private ProgressBar mProgressBar;
    private int MAX_HEIGHT = 400;
    private Dialog dialog;
    private Context context;
    private  IconedOptionsAdapter adapter;

    private OptionDialogModel optionDialogModel;

    private TextView titleTxv;

    public IconedOptionsDialog(Context context)
    {
        // Uses the FullHeightDialog style as the dialog theme.
        dialog = new Dialog(context,R.style.FullHeightDialog);
        this.context=context;
        init();

    }

    public void init() {
        optionDialogModel = new OptionDialogModel();
        dialog.setContentView(R.layout.icon_dialog_options);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();


        // The window wraps its content and is centred on screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

        list = dialog.findViewById(R.id.options_list);
        mProgressBar = dialog.findViewById(R.id.pb_loading_options);
        container = dialog.findViewById(R.id.container);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself.
        list.setHasFixedSize(true);

        titleTxv = dialog.findViewById(R.id.title);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.comment_seprator), 0.5f);
        list.addItemDecoration(decoration);

        // The adapter receives the context, the three generated options and this dialog as its
        // initial listener.
        adapter = new IconedOptionsAdapter(context,generateOptions(),this);
        list.setAdapter(adapter);


        ViewGroup.LayoutParams listParms = list.getLayoutParams();

        list.setLayoutParams(listParms);

    }

    /**
     * Builds the fixed option list. Each entry has an id, a label, a normal drawable and a
     * selected drawable, and the ids 1, 2 and 3 are the values setCheckedItem matches against.
     */
    private ArrayList<OptionItem> generateOptions() {


        ArrayList<OptionItem> items = new ArrayList<>();


        items.add(new OptionItem(1,"Admin",R.drawable.ic_admin,R.drawable.ic_admin_selected));
        items.add(new OptionItem(2,"Recruiter",R.drawable.ic_recuriter,R.drawable.ic_recuriter_selected));
        items.add(new OptionItem(3,"Interviewer",R.drawable.ic_interviewer,R.drawable.ic_interviewer_selected));



        return items;
    }






    public void setCheckedItem(int id)
    {
        // Scans every option. Each one whose id matches is passed to setChecked with its index and
        // the whole list, and then every row is refreshed. An id with no match changes nothing.
        for(int i=0; i< adapter.getOptions().size(); i++)
        {
            if(adapter.getOptions().get(i).getId()==id)
            {
                adapter.getOptions().get(i).setChecked(true,i,adapter.getOptions());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void dismiss()
    {
        dialog.dismiss();
    }

    @Override
    public void onOptionDialogClicked(int operation, int position, Object id) {

    }

    @Override
    public void onOptionDialogSelected(int operation, boolean selected, OptionItem mSelectedOption) {

    }


    public void setOnOptionClickListener(OptionDialogClickListener listener)
    {
        // Replaces the adapter's listener, so this dialog's own callbacks stop receiving clicks.
        adapter.setOnOptionclickListener(listener);
    }

    public void setTitle(String title)
    {
        titleTxv.setText(title);
    }
    public void show()
    {
        dialog.show();
    }
}
