/*
 * Wraps a Dialog holding a title, a progress bar, a RecyclerView of options and save/cancel
 * buttons, backed by an OptionsItemsAdapter built for one view type and one operation code. The
 * caller supplies rows with setDataSource and may preselect one with setSelectedId. A row click
 * reaches the adapter's listener, which is this dialog by default; it stores the chosen item and
 * enables save. Save reports to the DialogListener, while cancel only dismisses.
 */
package ui.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import ui.Adapters.popups.OptionsItemsAdapter;

import utils.SeparatorDecoration;
import utils.Util;

public class OptionsDialog implements View.OnClickListener ,OptionDialogClickListener{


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
    private OptionsItemsAdapter adapter;

    private OptionDialogModel optionDialogModel;

    private TextView titleTxv;

    /**
     * init runs before the adapter exists, so the list is first given a null adapter. The real
     * adapter is attached in setDataSource.
     */
    public OptionsDialog(Context context,int viewType,int operation)
    {
        dialog = new Dialog(context,R.style.FullHeightDialog);
        this.context=context;
        init();
        adapter = new OptionsItemsAdapter (viewType,operation);

        // Makes this dialog the adapter's listener, so selections update mSelectedOption and the
        // save button.
        adapter.setOnOptionclickListener(this);

    }

    public void init() {
        optionDialogModel = new OptionDialogModel();
        dialog.setContentView(R.layout.dialog_options);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();


        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

        list = dialog.findViewById(R.id.options_list);
        mProgressBar = dialog.findViewById(R.id.pb_loading_options);
        container = dialog.findViewById(R.id.container);
        // Tells RecyclerView that adapter changes do not change its own size.
        list.setHasFixedSize(true);

        titleTxv = dialog.findViewById(R.id.title);
        cancel=dialog.findViewById(R.id.cancel);
        save = dialog.findViewById(R.id.btn_save);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.comment_seprator), 0.8f);
        list.addItemDecoration(decoration);

        list.setAdapter(adapter);

        ViewGroup.LayoutParams listParms = list.getLayoutParams();

        // The list is fixed at 200dp, converted to pixels by Util.pxFromDp.
        listParms.height = Util.pxFromDp(200);
        list.setLayoutParams(listParms);

        // This listener replaces the one set on cancel above, so cancel dismisses the dialog
        // without reaching onClick.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public void dismiss()
    {
        dialog.dismiss();
    }

    @Override
    public void onOptionDialogClicked(int operation, int position, Object id) {

    }

    @Override
    public void onOptionDialogSelected(int operation, boolean selected, OptionItem selectedItem) {
        // The adapter always passes selected=true, so a click enables save. A false value would
        // store the item and disable save.
        mSelectedOption=selectedItem;
        if(selected)
        {
            save.setEnabled(true);
        }
        else save.setEnabled(false);
    }


    /**
     * Replaces this dialog as the adapter's listener. After that, clicks no longer update
     * mSelectedOption or enable save.
     */
    public void setOnOptionClickListener(OptionDialogClickListener listener)
    {

        adapter.setOnOptionclickListener(listener);
    }

    public void setTextGravity(int gravity)
    {
        adapter.setGravity(gravity);
    }
    public void setDataSource(ArrayList<?> array)
    {
        adapter.setDataSource(array);
        // Attaching here is what actually connects the adapter to the list, because init ran
        // before the adapter was created.
        list.setAdapter(adapter);

    }

    public void setSelectedId(int id)
    {
        adapter.setDefaultId(id);
    }

    private void daynamicHieght() {
        ViewGroup.LayoutParams listParms = list.getLayoutParams();
        ViewTreeObserver observer = list.getViewTreeObserver();

        if (observer.isAlive()) {

            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (list.getHeight() >Util.pxFromDp(250)) {
                        ViewGroup.LayoutParams listParms = list.getLayoutParams();
                        listParms.height = Util.pxFromDp(250);
                        list.setLayoutParams(listParms);
                    }
                }
            });
        }
    }

    public void showLoader() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void setTitle(String title)
    {
        titleTxv.setText(title);
    }
    public void show()
    {
        dialog.show();
    }

    public void setDialogListener(DialogListener listener)
    {
        this.mDialogListener=listener;
    }

    /**
     * Save starts disabled whether shown or hidden, and is only enabled by a later row selection.
     */
    public void showSaveButton(boolean visible)
    {
        if(visible) save.setVisibility(View.VISIBLE);
        else  save.setVisibility(View.GONE);

        save.setEnabled(false);

    }

    @Override
    public void onClick(View v) {

        // With no DialogListener set, save clicks do nothing.
        if(mDialogListener!=null) {
            if (v.getId() == R.id.cancel) {
                mDialogListener.onNegativeClicked();
            } else if (v.getId() == R.id.btn_save) {
                mDialogListener.onPositiveClicked();

            }


        }
    }

    /**
     * Stays null until a row is selected while this dialog is the adapter's listener, or until set
     * explicitly.
     */
    public OptionItem getmSelectedOption() {
        return mSelectedOption;
    }

    public void setmSelectedOption(OptionItem mSelectedOption) {
        this.mSelectedOption = mSelectedOption;
    }
}
