/*
 * Lists the recruiters a vacancy is shared with, showing a name, a role and a rounded avatar in
 * each row. The caller's list is read directly on each bind. Each row's remove button reports that
 * row's current adapter position to the OnItemClickListener passed to the constructor. The caller
 * then changes the list through removeItemAt or setUsersList.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import models.Recruiter;

import ui.CustomViews.CustomTextview;

import utils.Util;

public class VacancyShareWithUserAdapter extends RecyclerView.Adapter<VacancyShareWithUserAdapter.ViewHolder> {
    private static final String TAG = "VacancyShareWithUserAdapter";
    private OnItemClickListener onItemClickListener;
    private ArrayList<Recruiter> list;
    private Context context;

    /**
     * A single rounded-corner transformation, with corner radius 10 and margin 5, is shared by
     * every row's image load.
     */
    final Transformation transformation = new RoundedCornersTransformation(10, 5);

    public VacancyShareWithUserAdapter(Context context, ArrayList<Recruiter> list,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    public ArrayList<Recruiter> getList() {
        return list;
    }

    /**
     * Notifies a full data change rather than a single removal, so every visible row is rebound.
     */
    public void removeItemAt(int index){
        this.list.remove(index);
        notifyDataSetChanged();
    }

    /**
     * The new list is kept by reference, and getList returns it unchanged.
     */
    public void setUsersList(ArrayList<Recruiter> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_user,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Recruiter user = list.get(position);
        holder.interviewerName.setText(user.getFullName());
        holder.position.setText(user.getRole());
        String userImageUrl = user.getImage();
        // No request is made for an empty URL; the default avatar is shown instead.
        if(!TextUtils.isEmpty(userImageUrl)){
            Picasso.get()
                    .load(userImageUrl)
                    .transform(transformation)
                    .error(R.drawable.higher_ic_avatar)
                    .resize(Util.pxFromDp(50f),Util.pxFromDp(50f))
                    .into(holder.userImage);
        } else {
            // Holders are recycled, so a load started for a previous user could finish later and
            // replace the default avatar unless it is cancelled here.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageResource(R.drawable.higher_ic_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        CustomTextview interviewerName,position;
        Button remove;
        ImageView userImage;
        public ViewHolder(View itemView) {
            super(itemView);
            interviewerName = itemView.findViewById(R.id.tv_interviewer_name);
            position = itemView.findViewById(R.id.tv_position);
            remove = itemView.findViewById(R.id.btn_remove);
            userImage = itemView.findViewById(R.id.iv_user_image);

            // The position is read when the button is clicked, not when the row is bound, so the
            // listener gets the row's position after earlier removals have shifted it.
            remove.setOnClickListener(view -> onItemClickListener.onItemClick(getAdapterPosition()));
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int adapterPPosition);
    }

}
