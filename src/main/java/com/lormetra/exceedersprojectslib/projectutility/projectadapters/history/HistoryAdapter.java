/*
 * Renders a list of HistoryDAO change records as row_all_history rows in a RecyclerView.
 * onBindViewHolder fills each row's name, title, changed column and date, shows either a
 * Glide-loaded profile picture or coloured initials, and shows up to two extra info rows. It then
 * tries to read the record's current value as a JSON list of key/value entries for a nested list.
 * Each row's expanded state is kept on its HistoryDAO, so tapping the row or its arrow button
 * flips that flag and rebinds every row through notifyDataSetChanged.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.history;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectKeyValueAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerhistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.history.HistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectHistoryCurrentValuePostDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    InputMethodManager imm = null;
    /**
     * The activity passed to this adapter's constructor, used by this adapter and its ViewHolders.
     */
    private Activity context;
    /**
     * Holds the list reference passed to the constructor, so AddAll appends to the caller's own
     * list and getAllItemList returns that same object.
     */
    private List<HistoryDAO> mHistory;
    String searched_text;

    /**
     * The activity serves as the Glide context, the context of each ViewHolder's nested layout
     * manager and the context of each nested ProjectKeyValueAdapter.
     */
    public HistoryAdapter(List<HistoryDAO> mHistory, Activity context, String searched_text) {
        this.mHistory = mHistory;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) (context).getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The changer's name goes through toSubStrTag with a limit of 10, while action_status
        // takes the descriptive title unchanged.
        holder.name.setText(ProjectsShared.getInstance().toSubStrTag(mHistory.get(position).getChangedByName(), 10));
        holder.action_status.setText(mHistory.get(position).getDescriptiveTitle());

        // The column name is title-cased twice and wrapped in double quotes; this text is replaced
        // further down when either extra info row is shown.
        String changed = ProjectsShared.getInstance().toTitleCase(ProjectsShared.getInstance().toTitleCase(mHistory.get(position).getColumnName()));
        holder.action.setText("\"" + changed + "\"");
        // A null or zero-length picture URL selects the initials view; any other value hides the
        // initials and loads the URL into user_img.
        if (mHistory.get(position).getProfilePicture() == null || mHistory.get(position).getProfilePicture().length() <= 0) {
            holder.user_img.setVisibility(View.GONE);
            holder.name_init.setVisibility(View.VISIBLE);
            // Each picture-less row applies its user's colour filter to the initials background.
            holder.name_init_bg.getBackground().setColorFilter(Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(mHistory.get(position).getChangedByName())), PorterDuff.Mode.SRC_IN);
            holder.name_init.setText(ProjectsShared.getInstance().Initials(mHistory.get(position).getChangedByName()));
        } else {
            holder.user_img.setVisibility(View.VISIBLE);
            holder.name_init.setVisibility(View.GONE);
            // Glide loads a 50x50 centre-cropped image, with profile_bg_user as the placeholder;
            // an exception thrown while starting the load is swallowed, so the row still binds.
            try {
                Glide.with(context).load(mHistory.get(position).getProfilePicture()).centerCrop()
                        .override(50, 50)
                        .placeholder(R.drawable.profile_bg_user)
                        .into(holder.user_img);
            } catch (Exception e) {

            }
        }
        // Only the visibility of date_on depends on the date being present; its text is set in
        // both cases.
        if (mHistory.get(position).getChangedDate() == null || mHistory.get(position).getChangedDate().length() == 0) {
            holder.date_on.setVisibility(View.GONE);
        } else {
            holder.date_on.setVisibility(View.VISIBLE);
        }
        holder.date_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mHistory.get(position).getChangedDate(), true));
        // set when either extra info row is shown; the action text then carries the current value
        boolean isGlancedAtAction = false;
        // OtherInfoOne is shown as plain text in party_row whenever it is non-empty.
        if (mHistory.get(position).getOtherInfoOne() != null && mHistory.get(position).getOtherInfoOne().length() > 0) {
            holder.InfoOne.setText(mHistory.get(position).getOtherInfoOne());
            holder.party_row.setVisibility(View.VISIBLE);
            isGlancedAtAction = true;
        } else {
            holder.party_row.setVisibility(View.GONE);
        }
        // OtherInfoTwo is first read as a JSON OwnerhistoryDAO and its name is shown; if Gson
        // throws, the raw string is shown instead. Either way the row counts as glanced-at.
        if (mHistory.get(position).getOtherInfoTwo() != null && mHistory.get(position).getOtherInfoTwo().length() > 0) {
            try {
                Gson gson = new Gson();
                OwnerhistoryDAO other_two = gson.fromJson(mHistory.get(position).getOtherInfoTwo(), OwnerhistoryDAO.class);
                if (other_two != null) {
                    holder.InfoTwo.setText(other_two.getName());
                    holder.by_row.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                holder.InfoTwo.setText(mHistory.get(position).getOtherInfoTwo());
                holder.by_row.setVisibility(View.VISIBLE);
            }
            isGlancedAtAction = true;
        } else {


            holder.by_row.setVisibility(View.GONE);
        }
        // With an extra info row shown, the initials background is hidden and the action text
        // becomes the column label plus a colon. If the current value is non-empty, its display
        // date-time form is appended, so an empty current value leaves only the label and colon
        // inside the quotes.
        if (isGlancedAtAction) {

            holder.name_init_bg.setVisibility(View.GONE);
            String action_data = ProjectsShared.getInstance().toTitleCase(ProjectsShared.getInstance().toTitleCase(mHistory.get(position).getColumnName())) + ":";
            if (mHistory.get(position).getCurrentValueName() != null && mHistory.get(position).getCurrentValueName().length() > 0) {
                action_data = action_data + ProjectsShared.getInstance().getDisplayDateTime(mHistory.get(position).getCurrentValueName(), false);
            }

            holder.action.setText("\"" + action_data + "\"");

        } else {
            holder.name_init_bg.setVisibility(View.VISIBLE);
        }
        // The expanded flag on the record sets whether the nested list is visible and turns the
        // arrow to 180 degrees when open and 0 when closed.
        if (mHistory.get(position).isExpaned()) {
            holder.project_list.setVisibility(View.VISIBLE);
            holder.add_info_heading_img.setRotation(180);
            holder.project_list.setVisibility(View.VISIBLE);
        } else {
            holder.project_list.setVisibility(View.GONE);
            holder.add_info_heading_img.setRotation(0);
            holder.project_list.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind. It flips the record's flag and
        // rebinds the whole list, which re-runs the visibility logic above for every row.
        holder.history_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHistory.get(position).isExpaned()) {
                    mHistory.get(position).setExpaned(false);
                } else {
                    mHistory.get(position).setExpaned(true);
                }
                RefreshList();
            }
        });
        // Does the same as the row click, so tapping the arrow toggles the record in the same way.
        holder.add_info_heading_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHistory.get(position).isExpaned()) {
                    mHistory.get(position).setExpaned(false);
                } else {
                    mHistory.get(position).setExpaned(true);
                }
                RefreshList();
            }
        });

        // Both views start hidden on every bind because rows are recycled. They become visible
        // again only when the parse below succeeds or falls back to text.
        holder.description_value.setVisibility(View.GONE);
        holder.add_info_heading_img.setVisibility(View.GONE);
        // The current value is parsed as a JSON array of ProjectHistoryCurrentValuePostDAO. A null
        // value makes Gson return null, so the arrow and description both stay hidden. A plain
        // string such as a single word makes Gson throw, so the catch shows it as text.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProjectHistoryCurrentValuePostDAO>>() {
            }.getType();
            List<ProjectHistoryCurrentValuePostDAO> additional_list = gson.fromJson(mHistory.get(position).getCurrentValueName(), type);
            if (additional_list != null && additional_list.size() > 0) {
                // Only entries with a non-empty value are passed to the nested adapter. The arrow
                // is shown once the parsed list is non-empty, even if every entry is filtered out.
                List<ProjectHistoryCurrentValuePostDAO> tempList = new ArrayList<>();
                for (ProjectHistoryCurrentValuePostDAO mValue : additional_list
                ) {
                    if (mValue.getValue() != null && mValue.getValue().length() > 0) {
                        tempList.add(mValue);
                    }
                }
                holder.projectAdapter = new ProjectKeyValueAdapter(tempList, context);
                holder.project_list.setAdapter(holder.projectAdapter);
                holder.add_info_heading_img.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // current value is not a key/value list: show it as plain text instead
            holder.add_info_heading_img.setVisibility(View.GONE);
            holder.project_list.setVisibility(View.GONE);
            holder.description_value.setVisibility(View.VISIBLE);
            // The fallback text is chosen in a fixed order. OtherInfoThree is used first. If it is
            // empty but OtherInfoTwo is set, the description is hidden again because by_row
            // already shows that value. Otherwise the raw current value is used.
            if (mHistory.get(position).getOtherInfoThree() != null && mHistory.get(position).getOtherInfoThree().length() > 0) {
                holder.description_value.setText(mHistory.get(position).getOtherInfoThree());
            } else if (mHistory.get(position).getOtherInfoTwo() != null && mHistory.get(position).getOtherInfoTwo().length() > 0) {
                holder.description_value.setVisibility(View.GONE);
            } else if (mHistory.get(position).getCurrentValueName() != null && mHistory.get(position).getCurrentValueName().length() > 0) {
                holder.description_value.setText(mHistory.get(position).getCurrentValueName());
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list, so items appended through AddAll
        // are counted at the next layout.
        return mHistory.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every change goes through a full notifyDataSetChanged, so every visible row rebinds and its
     * click listeners are set again.
     */
    private void RefreshList() {
        this.notifyDataSetChanged();
    }

    public List<HistoryDAO> getAllItemList() {
        return mHistory;
    }

    /**
     * Does nothing when the list is null; otherwise it appends all items in order and rebinds
     * every row.
     */
    public void AddAll(List<HistoryDAO> mAllItemList) {
        if (mHistory != null) {
            mHistory.addAll(mAllItemList);
            RefreshList();
        }
    }

    /**
     * Holds the views of one row. The nested list's vertical layout manager, fixed size and
     * default animator are set once when the holder is created, while its adapter is replaced on
     * each successful bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView description_value, InfoOne, InfoTwo, name, name_init, action, action_status, date_on;
        LinearLayout history_row, name_init_bg, party_row, by_row;
        RecyclerView.LayoutManager mProjectsLayout;
        RecyclerView project_list;
        ProjectKeyValueAdapter projectAdapter;
        ImageView user_img;
        CardView cardView;
        ImageButton add_info_heading_img;

        public ViewHolder(View v) {
            super(v);
            description_value = v.findViewById(R.id.description_value);
            InfoOne = v.findViewById(R.id.InfoOne);
            InfoTwo = v.findViewById(R.id.InfoTwo);
            party_row = v.findViewById(R.id.party_row);
            by_row = v.findViewById(R.id.by_row);
            name_init_bg = v.findViewById(R.id.name_init_bg);
            name_init = v.findViewById(R.id.name_init);
            name = v.findViewById(R.id.name);
            cardView = v.findViewById(R.id.cardView);
            action = v.findViewById(R.id.action);
            action_status = v.findViewById(R.id.action_status);
            date_on = v.findViewById(R.id.date_on);
            user_img = v.findViewById(R.id.user_img);
            history_row = v.findViewById(R.id.history_row);
            add_info_heading_img = v.findViewById(R.id.add_info_heading_img);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            mProjectsLayout = new LinearLayoutManager(HistoryAdapter.this.context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
