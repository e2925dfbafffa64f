/*
 * Shows a list of LoadResultDAO choices in one of four styles picked by the icon string: radio,
 * checkbox, toggle or tag. The tag style inflates its own row layout and marks selection by
 * tinting the title's background. The other three styles swap the checkbox image and tint the box
 * around it with the theme color. Selection lives in each item's isSelected flag: a tap flips it
 * and redraws the list, and in single-selection mode SetSelectition(false) runs before the redraw.
 * getAllSelectedItemList reads the flags back out.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;

import java.util.ArrayList;
import java.util.List;

public class InlineSelectionFormDataAdapter extends RecyclerView.Adapter<InlineSelectionFormDataAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectsSelectionAdapter";

    /**
     * The caller's list, used directly; taps and SetSelectition change its selected flags in
     * place.
     */
    private List<LoadResultDAO> mSelection;
    /**
     * The Activity this adapter instance was created for.
     */
    private Activity context;
    String searched_text;
    InputMethodManager imm = null;
    /**
     * Row style key: tag, radio, checkbox or toggle. The constructor always replaces this default,
     * and any other value leaves rows with their layout defaults.
     */
    String icon = "checkbox";
    /**
     * When false, every tap is followed by SetSelectition(false) on all items.
     */
    boolean isMulitpleSelection;

    public InlineSelectionFormDataAdapter(List<LoadResultDAO> selection, Activity context, String searched_text,
                                          boolean isMulitpleSelection, String icon) {
        this.mSelection = selection;
        this.context = context;
        this.isMulitpleSelection = isMulitpleSelection;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.icon = icon;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view;
        // Only the tag style uses a separate row layout; every other value, unknown ones included,
        // gets the standard row.
        if (icon.equals("tag")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_selection_bottom_sheet_tags, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_selection_bottom_sheet, parent, false);
        }

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = "";

        // Arabic-language users see the Arabic name when one is set and the default name
        // otherwise; every other language uses the default name.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            if (mSelection.get(position).getArName() != null) {
                name = mSelection.get(position).getArName();
            } else {
                name = mSelection.get(position).getName();
            }

        } else {
            name = mSelection.get(position).getName();
        }

        holder.title.setText(name);

        // Radio rows use the a_ic checkbox images. When an item is selected, the box gets a
        // transparent checkbox background tinted with the theme color.
        if (icon.equals("radio")) {
            Drawable draw_selected = context.getResources().getDrawable(R.drawable.a_ic_checkbox_selected);
            Drawable draw_unselected = context.getResources().getDrawable(R.drawable.a_ic_checkbox_unselected);
            int color_selected = context.getResources().getColor(R.color.black);
            int color_unselected = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);

            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(draw_selected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(R.drawable.a_draw_bg_transparent_checkbox));
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context),
                        PorterDuff.Mode.SRC_IN);
            } else {
                // Unselected rows keep whatever background the box already has and only tint it
                // white. A recycled box last bound as selected therefore keeps that drawable, now
                // white.
                holder.checkbox.setBackground(draw_unselected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"),
                        PorterDuff.Mode.SRC_IN);
            }
        } else if (icon.equals("checkbox")) {
            Drawable draw_selected = context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled);
            Drawable draw_unselected = context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled);
            int color_selected = context.getResources().getColor(R.color.black);
            int color_unselected = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);

            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(null);
                holder.checkbox.setBackground(draw_selected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(R.drawable.a_draw_bg_transparent));
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context),
                        PorterDuff.Mode.SRC_IN);
            } else {
                holder.checkbox.setBackground(draw_unselected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"),
                        PorterDuff.Mode.SRC_IN);
            }
        } else if (icon.equals("tag")) {
            Drawable draw_selected = context.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags);
            Drawable draw_unselected = context.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label);
            int color_selected = context.getResources().getColor(R.color.white);
            int color_unselected = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            // Tag rows hide the checkbox and use the title itself as the chip. When selected, its
            // background is tinted with the theme color and its text takes the selected color;
            // otherwise it gets the unselected label drawable and the unselected color.
            if (mSelection.get(position).isSelected()) {
                holder.title.setBackground(draw_selected);
                holder.title.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context),
                        PorterDuff.Mode.SRC_IN);
                holder.title.setTextColor(color_selected);
                holder.title.setText(name);
            } else {
                holder.title.setBackground(draw_unselected);
                holder.title.setTextColor(color_unselected);
            }
            holder.checkbox.setVisibility(View.GONE);

        }  else if (icon.equals("toggle")) {
            // Toggle rows follow the radio pattern but use the on and off toggle images.
            Drawable draw_selected = context.getResources().getDrawable(R.drawable.ic_toggle_on);
            Drawable draw_unselected = context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off);
            int color_selected = context.getResources().getColor(R.color.black);
            int color_unselected = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);

            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(draw_selected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(R.drawable.a_draw_bg_transparent_checkbox));
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context),
                        PorterDuff.Mode.SRC_IN);
            } else {
                holder.checkbox.setBackground(draw_unselected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"),
                        PorterDuff.Mode.SRC_IN);
            }
        }


        // Reads the item at the bind-time position when tapped, flips its flag, and redraws the
        // whole list so every row reflects the new flags.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelection.get(position).isSelected()) {
                    mSelection.get(position).setSelected(false);
                } else {
                    mSelection.get(position).setSelected(true);
                }

                // SetSelectition(false) then clears the flag on every item, the one just tapped
                // included, before the redraw.
                if (!isMulitpleSelection) {
                    SetSelectition(false);
                }
                RefreshList();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSelection.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout checkbox_box, cvProjectCard;
        TextView title, description;
        ImageView checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox_box = (LinearLayout) itemView.findViewById(R.id.checkbox_box);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);

            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }

    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it are not redrawn by this call.
     */
    public List<LoadResultDAO> getAllItemList() {
        return mSelection;
    }

    /**
     * Appends lst and redraws; does nothing when the backing list is null.
     */
    public void AddAll(List<LoadResultDAO> lst) {
        if (mSelection != null) {
            mSelection.addAll(lst);
            this.RefreshList();
        }
    }

    public List<LoadResultDAO> getAllSelectedItemList() {
        // Returns null when the backing list is null or empty, and otherwise a new list of the
        // selected items, which can be empty. For three items with only the second selected, it
        // holds just that one.
        List<LoadResultDAO> lst = null;
        if (mSelection != null && mSelection.size() > 0) {
            lst = new ArrayList<>();
            for (LoadResultDAO res : mSelection) {
                if (res.isSelected()) {
                    lst.add(res);
                }
            }
        }
        return lst;
    }

    /**
     * Sets every item's flag without redrawing. The click handler redraws right after calling it,
     * but callers elsewhere get no redraw from this method.
     */
    public void SetSelectition(boolean isSelect) {
        if (mSelection != null && mSelection.size() > 0) {
            for (LoadResultDAO res : mSelection) {
                res.setSelected(isSelect);
            }
        }
    }

}
