/*
 * Shows a list of interviewers in a RecyclerView and binds each row's name and an avatar that
 * Picasso loads with rounded corners. The list reference comes from the constructor and can be
 * swapped with setList, which does not refresh the view, or with setInterviewerList, which does. A
 * tap on a row and a user press on its checkbox both go through applyCheck with the holder's
 * adapter position, and applyCheck rebinds every row. isSingleSelect is read as each holder is
 * built, so it must be set before rows are created for it to change the checkbox drawable.
 */
package ui.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import interfaces.SelectionListener;

import java.util.ArrayList;

import java8.util.stream.StreamSupport;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import models.Interviews.Interviewer;

import ui.CustomViews.CustomTextview;

import utils.Util;

public class NewInterviewerAdapter extends RecyclerView.Adapter<NewInterviewerAdapter.ViewHolder> {

    private static final String TAG = "InterviewersAdapter";
    private ArrayList<Interviewer> list;
    public ArrayList<Interviewer> allDataSource;

    public SelectionListener selectionListener;

    private int selectedPosition = -1;
    public boolean enableSort = true;
    public String searchedText;
    private int prevSelectedPosition = -1;

    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * One transformation instance is shared by every image request, so all avatars get the same
     * rounded-corner treatment.
     */
    final Transformation transformation = new RoundedCornersTransformation(10, 5);


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NewInterviewerAdapter(Context context, ArrayList<Interviewer> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the backing list without notifying. Call notifyDataSetChanged, or use
     * setInterviewerList instead, so RecyclerView does not keep a layout sized for the old list.
     */
    public void setList(ArrayList<Interviewer> list) {
        this.list = list;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private ArrayList<Interviewer> checkedInterviewers;


    /**
     * Read only in the ViewHolder constructor. Changing it later affects only holders created
     * afterwards, and existing recycled holders keep their drawable.
     */
    public boolean isSingleSelect;
    public int singleSelectedPosition;

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextview interviewerName;
        CustomTextview position;
        AppCompatCheckBox select;
        ImageView userImage;
        View teamLeadView;
        public ViewHolder(View view) {
            super(view);
            interviewerName = (CustomTextview) view.findViewById(R.id.tv_interviewer_name);
            position = (CustomTextview)view.findViewById(R.id.tv_position);
            select = (AppCompatCheckBox) view.findViewById(R.id.ch_select_interviewer);
            userImage = (ImageView) view.findViewById(R.id.iv_user_image);
            teamLeadView= view.findViewById(R.id.view_vertical_view);

            if (isSingleSelect) {
                select.setButtonDrawable(R.drawable.single_selection_checkbox);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or just after a data change, and applyCheck receives that
                    // value as it is.
                    applyCheck(getAdapterPosition());
                }
            });

            select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is true only while the user is touching the box, so checked
                    // changes made in code do not trigger applyCheck.
                    if (buttonView.isPressed()) {
                        applyCheck(getAdapterPosition());
                    }
                }
            });
        }
    }

    //Checkbox Check action
    private void applyCheck(int i) {
        // Rebinds all rows so each one redraws from the current adapter state.
        notifyDataSetChanged();

    }


    public void setInterviewerList(ArrayList<Interviewer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns whether checkedInterviewers holds an entry whose id equals the given id. A null list
     * counts as no match. Example: checked ids {4, 9} with id 9 gives true, and with id 5 gives
     * false.
     */
    private boolean getInterviewerById(int id) {
        if (checkedInterviewers != null) {
            return StreamSupport.stream(checkedInterviewers).anyMatch(c -> c.getId() == id);
        } else
            return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_interviewer, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Interviewer object = list.get(position);

        holder.interviewerName.setText(object.getName());
        // TextUtils.isEmpty treats both null and "" as empty, and either one skips Picasso.
        // Otherwise the image is resized to a 50dp square converted to pixels, rounded, and
        // replaced by the default avatar if loading fails.
        if (!TextUtils.isEmpty(object.getImage()))
            Picasso.get().load(object.getImage()).transform(transformation).error(R.drawable.higher_ic_avatar)
                    .resize(Util.pxFromDp(50.0F), Util.pxFromDp(50.0F))
                    .into(holder.userImage);
        else {
            // The holder may be recycled from a row whose image load is still running. Cancelling
            // first stops that late result from overwriting the default avatar set below.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageResource(R.drawable.higher_ic_avatar);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
