/*
 * Shows a list of KeyValueDAO entries as toggleable rows whose layout, icons and click handling
 * depend on a mode string passed in as searched_text. "SETTINGS_VIEW" uses the settings row layout
 * with disabled-style checkbox icons, "READ_ONLY" shows a fixed green permissions icon and ignores
 * taps, and any other value, null included, uses the list layout with toggle icons. Tapping a row
 * flips that item's userChecked flag in the held list and redraws the icon in place.
 * getAllICheckedtemList later reads those flags back to collect the selection, and AddAll appends
 * items and redraws every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.keyvalues;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues.KeyValueDAO;

import java.util.ArrayList;
import java.util.List;

public class KeyValueMultipleSelectionAdapter extends RecyclerView.Adapter<KeyValueMultipleSelectionAdapter.ViewHolder>
{
    private static String LOG_TAG = "CreateProjectListShowAdapter";
    /**
     * Held by reference, not copied, so row taps and AddAll change the caller's list too.
     */
    private List<KeyValueDAO> mProjects;
    private Activity context;
    InputMethodManager imm = null;
    /**
     * Acts as a mode selector, matched by equals against "SETTINGS_VIEW" and "READ_ONLY"; it is
     * set once in the constructor, so the mode is fixed for the adapter's lifetime.
     */
    String searched_text = null;
    /**
     * May be null; every call site checks it before use.
     */
    ActionComments mUserListner;

    public KeyValueMultipleSelectionAdapter(List<KeyValueDAO> projects, Activity context, String searched_text, ActionComments mUserListner) {
        this.mProjects = projects;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mUserListner = mUserListner;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout row_selection;
        TextView listTitle;
        LinearLayout checkbox_box;
        ImageView image_checkbox;

        /**
         * Both row layouts must contain all four ids, or the lookup returns null and binding fails
         * with a NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            row_selection = itemView.findViewById(R.id.row_selection);
            checkbox_box = itemView.findViewById(R.id.checkbox_box);
            image_checkbox = itemView.findViewById(R.id.image_checkbox);
            listTitle = itemView.findViewById(R.id.listTitle);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns the default, so this branch depends only on the mode, and every
        // holder in one adapter gets the same layout.
        if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_settings_show, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_list_show, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The branch below overwrites this text; only settings mode keeps the two-space prefix, so
        // "Alpha" shows as "  Alpha" there and as "Alpha" otherwise.
        holder.listTitle.setText("  " + mProjects.get(position).getName());
        if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
            holder.listTitle.setText("  " + mProjects.get(position).getName());
        } else if (searched_text != null && searched_text.length() > 0 && searched_text.equals("READ_ONLY")) {
            holder.listTitle.setText(mProjects.get(position).getName());
        } else {
            holder.listTitle.setText(mProjects.get(position).getName());

        }

        // In read-only mode the icon is set as a tinted background, and checkbox_box gets no theme
        // tint.
        if (searched_text != null && searched_text.length() > 0 && searched_text.equals("READ_ONLY")) {
            holder.image_checkbox.setBackground(context.getResources().getDrawable(R.drawable.ic_user_permissions_details));
            holder.image_checkbox.getBackground().setColorFilter(Color.parseColor("#79BD4A"), PorterDuff.Mode.SRC_IN);
        } else {
            // The icon comes from the flag plus the mode: checked in settings gives
            // checked_disabled, checked otherwise gives toggle_on, and unchecked gives
            // unchecked_disabled or toggle_off.
            if (mProjects.get(position).isUserChecked()) {
                // fill the color
                if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
                    holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                } else {
                    holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_toggle_on));
                }
            } else {
                // leave the color.

                if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
                    holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                } else {
                    holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                }
            }
            // Tints the checkbox container with the colour ProjectsShared returns as the theme
            // colour.
            holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
        }

        // A fresh listener is attached on every bind and captures this position and holder.
        holder.row_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searched_text != null && searched_text.length() > 0 && searched_text.equals("READ_ONLY")) {
                    // read-only rows ignore clicks
                } else {
                    // The flag and icon change directly on the holder; no notify call is made, so
                    // the adapter does not rebind the row.
                    if (mProjects.get(position).isUserChecked()) {
                        mProjects.get(position).setUserChecked(false);

                        if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
                            holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                        } else {
                            holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
                        }
                        holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);

                        // The listener fires only when a row goes from checked to unchecked, with
                        // tag "selected"; the checking branch below never calls it.
                        if (mUserListner != null) {
                            mUserListner.mSelected(mProjects.get(position), "selected");
                        }

                    } else {
                        mProjects.get(position).setUserChecked(true);
                        if (searched_text != null && searched_text.length() > 0 && searched_text.equals("SETTINGS_VIEW")) {
                            holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                        } else {
                            holder.image_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_toggle_on));
                        }
                        holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Redraws every row, because appended items may change the count and positions.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it reach the adapter without a notify call.
     */
    public List<KeyValueDAO> getAllItemList() {
        return mProjects;
    }

    /**
     * Returns null when the list is null or empty, otherwise a new list, possibly empty; for three
     * items with only the second checked, it returns a one-element list holding that item.
     */
    public List<KeyValueDAO> getAllICheckedtemList() {
        if (mProjects != null && mProjects.size() > 0) {
            List<KeyValueDAO> carats = new ArrayList<>();
            for (KeyValueDAO dao : mProjects) {
                if (dao.isUserChecked()) {
                    carats.add(dao);
                }

            }
            return carats;
        }
        return null;
    }

    /**
     * Does nothing when the held list is null.
     */
    public void AddAll(List<KeyValueDAO> projects) {
        if (mProjects != null) {
            mProjects.addAll(projects);
            RefreshList();
        }
    }

    /**
     * The callback receives the toggled item and a tag string.
     */
    public interface ActionComments {
        void mSelected(KeyValueDAO objInc, String tag);
    }


}
