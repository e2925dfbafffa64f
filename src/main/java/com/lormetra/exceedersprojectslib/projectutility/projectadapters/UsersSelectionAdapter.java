/*
 * Lists users as tappable cards for picking one user. Each card shows the full name, highlighted
 * against the search text when one is given, plus an email line when a usable address exists, and
 * either a profile picture or coloured initials. Tapping a card returns that user to the calling
 * activity through the activity result and closes the current activity. The highlighting, colour
 * and initials helpers come from the ProjectsShared singleton.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;

import java.util.List;

public class UsersSelectionAdapter extends RecyclerView.Adapter<UsersSelectionAdapter.ViewHolder> {

    //Logging Variable

    private static String LOG_TAG = "UsersSelectionAdapter";

    // Data Variables

    private List<SelectUsersResultDAO> mSelection;

    // Misc. Variables

    private Activity context;
    InputMethodManager imm = null;
    /**
     * Must not be null, because binding calls length() on it; an empty string means names are
     * shown without highlighting.
     */
    String searched_text;

    // Global Variables

    int return_code = 0;

    // Constructor Method

    public UsersSelectionAdapter(List<SelectUsersResultDAO> mSelection,
                                     Activity context,String searched_text,int return_code) {
        this.mSelection = mSelection;
        // Each adapter keeps its own activity, which is the one every click sets a result on and
        // finishes.
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passed to setResult as the result code when a user is picked.
        this.return_code = return_code;
    }

    // Binds all the elements (Containers) on the Recycler Row

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView name, email;
        ImageView user_img;
        LinearLayout name_init_bg;
        TextView name_init;
        public ViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.cardView);
            name = (TextView) v.findViewById(R.id.name);
            email = (TextView) v.findViewById(R.id.email);
            user_img = (ImageView) v.findViewById(R.id.user_img);
            name_init_bg = (LinearLayout) v.findViewById(R.id.name_init_bg);
            name_init = (TextView) v.findViewById(R.id.name_init);
        }
    }

    // Inflates the row layout

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_users_selection, parent, false);

        return new ViewHolder(v);
    }

    // Binds the user data to the views of the row

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The email line starts hidden so it stays hidden whenever the address check below fails
        // or throws; this reset runs on every bind because holders are recycled.
        holder.email.setVisibility(View.GONE);
        try {
            // The address is shown only when it is non-null, non-empty and not the literal text
            // "null" in any letter case.
            if (( ( (mSelection.get(position).getUserEmailAddress()!=null) & (mSelection.get(position).getUserEmailAddress().length()>0)) & (!mSelection.get(position).getUserEmailAddress().toLowerCase().equals("null") )) ){
                // Email is Present
                holder.email.setText(mSelection.get(position).getUserEmailAddress());
                holder.email.setVisibility(View.VISIBLE);
            }else {
                // Email Not Found
                holder.email.setVisibility(View.GONE);
            }
        }catch (Exception ex){

        }

        // Set the Name of the User with Highlighted Searched Text

        if (searched_text.length()>0){
            // The full name is the first name, a space, then the last name; the same string feeds
            // the colour and initials below.
            holder.name.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,mSelection.get(position).getUserFirstName()+" "+ mSelection.get(position).getUserLastName()));
        }else {
            holder.name.setText(mSelection.get(position).getUserFirstName()+" "+ mSelection.get(position).getUserLastName());
        }

        // User has profile Picture

        if ((mSelection.get(position).getUserProfilePictureIdenediUrl()!=null) && (mSelection.get(position).getUserProfilePictureIdenediUrl().length()>0)){
            // Both visibilities are set in each branch because a recycled holder may still show
            // the other variant.
            holder.user_img.setVisibility(View.VISIBLE);
            holder.name_init.setVisibility(View.GONE);

            // User Profile picture load the following and place holder if any

            try {
                // Loads the picture cropped to fill the view and sized to 50 by 50 pixels, with
                // the placeholder drawable shown until it arrives; any exception here is
                // swallowed.
                Glide.with(context)
                        .load(mSelection.get(position).getUserProfilePictureIdenediUrl())
                        .centerCrop()
                        .override(50, 50)
                        .placeholder(R.drawable.profile_bg_user)
                        .into(holder.user_img);
            } catch (Exception ex) {

            }

        }else {

            // User has no profile Picture Show User's Initials

            holder.user_img.setVisibility(View.GONE);
            holder.name_init.setVisibility(View.VISIBLE);

            // The colour string from GetRandomInitialColor goes through Color.parseColor, which
            // throws IllegalArgumentException on text it cannot parse; SRC_IN tints the initials
            // background with that colour.
            holder.name_init_bg.getBackground().setColorFilter(Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(mSelection.get(position).getUserFirstName()+" "+ mSelection.get(position).getUserLastName())), PorterDuff.Mode.SRC_IN);
            holder.name_init.setText(ProjectsShared.getInstance().Initials(mSelection.get(position).getUserFirstName()+" "+ mSelection.get(position).getUserLastName()));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The clicked user goes back serialized in a Bundle under
                // SelectUsersResultDAO.BUNDLE_KEY; position is the value captured at bind time.
                b.putSerializable(SelectUsersResultDAO.BUNDLE_KEY,mSelection.get(position));
                Intent resultIntent = new Intent();
                resultIntent.putExtras(b);
                context.setResult(return_code,resultIntent);
                // Finishing right after setResult delivers the intent to the activity that started
                // this one.
                context.finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // mSelection must be non-null; its size is the row count.
        return mSelection.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Redraws the whole list

    private void RefreshList(){
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it appear on the
     * next redraw.
     */
    public List<SelectUsersResultDAO> getAllItemList(){
        return mSelection;
    }
}
