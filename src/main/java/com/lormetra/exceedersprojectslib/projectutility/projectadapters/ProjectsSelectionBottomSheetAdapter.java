/*
 * Backs a RecyclerView list of SelectionDAO items shown in a selection bottom sheet or activity,
 * drawing each row as a radio, checkbox, tag or toggle according to the icon string given at
 * construction. onCreateViewHolder picks the row layout from icon, and onBindViewHolder fills in
 * the name (localized and optionally search-highlighted), draws the selected state and attaches a
 * click listener. In multiple-selection mode a click flips the item's selected flag in the shared
 * list and rebinds every row. In single mode the clicked item goes to handler and the dialog is
 * dismissed, or, with no handler, the item becomes the Activity result and the Activity finishes.
 * Callers read choices back through getAllSelectedItemList and change them with SetSelectition,
 * AddAll and UnSelectionConfirmed.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectsSelectionBottomSheetAdapter extends RecyclerView.Adapter<ProjectsSelectionBottomSheetAdapter.ViewHolder> {

    /**
     * The Activity passed to this adapter's constructor. Each adapter keeps its own.
     */
    private Activity context;
    private static String LOG_TAG = "ProjectsSelectionAdapter";
    /**
     * The live list the rows are drawn from and whose selected flags clicks change; the
     * constructors store the reference, so the caller, getAllItemList and this adapter all share
     * it.
     */
    private List<SelectionDAO> mSelection = null;
    /**
     * When true, clicks toggle selection in place; when false, a click ends the selection by
     * handing the item out at once.
     */
    boolean isMulitpleSelection;
    /**
     * Text to highlight in each title; onBindViewHolder calls length() on it, so it must be
     * non-null, and an empty string turns highlighting off.
     */
    String searched_text;
    InputMethodManager imm = null;
    /**
     * Stamped on the clicked item before it is sent to handler, or used as the Activity result
     * code when there is no handler.
     */
    int return_code = 0;
    /**
     * Dismissed after a single-selection click has been sent to handler; may be null, in which
     * case nothing is dismissed.
     */
    ProjectSelectionFragmentBottomSheet dialog;
    /**
     * handler receives the chosen item in single mode and is also passed to the confirm dialog;
     * mhandler is set only by the constructor that takes it and receives the selected count after
     * each checkbox toggle.
     */
    Handler handler, mhandler;
    /**
     * Row style: radio, checkbox, tag or toggle. Any other value leaves rows with no selection
     * drawing and no click listener. It stays checkbox when the constructor without an icon
     * argument is used.
     */
    String icon = "checkbox";


    // data is passed into the constructor
    public ProjectsSelectionBottomSheetAdapter(List<SelectionDAO> mSelection, Activity context, String searched_text, boolean isMulitpleSelection, int return_code, ProjectSelectionFragmentBottomSheet dialog, Handler handler) {
        // Leaves mhandler null and icon at its checkbox default, so checkbox toggles made through
        // this adapter send no count message.
        this.mSelection = mSelection;
        this.context = context;
        this.isMulitpleSelection = isMulitpleSelection;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.return_code = return_code;
        this.dialog = dialog;
        this.handler = handler;
    }

    /**
     * The only constructor that sets mhandler, which checkbox-style multiple selection uses to
     * report how many items are selected.
     */
    public ProjectsSelectionBottomSheetAdapter(List<SelectionDAO> mSelection, Activity context, String searched_text, boolean isMulitpleSelection, int return_code, ProjectSelectionFragmentBottomSheet dialog, Handler handler, Handler mhandler, String icon) {
        this.mSelection = mSelection;
        this.context = context;
        this.isMulitpleSelection = isMulitpleSelection;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.return_code = return_code;
        this.dialog = dialog;
        this.handler = handler;
        this.mhandler = mhandler;
        this.icon = icon;
    }

    /**
     * Same as the first constructor but with a chosen row style; mhandler stays null.
     */
    public ProjectsSelectionBottomSheetAdapter(List<SelectionDAO> mSelection, Activity context, String searched_text, boolean isMulitpleSelection, int return_code, ProjectSelectionFragmentBottomSheet dialog, Handler handler, String icon) {
        this.mSelection = mSelection;
        this.context = context;
        this.isMulitpleSelection = isMulitpleSelection;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.return_code = return_code;
        this.dialog = dialog;
        this.handler = handler;
        this.icon = icon;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater;
        View v = null;
        // Only the tag style gets its own layout; every other icon value, radio and toggle
        // included, shares the standard row. getItemViewType keeps the default of 0, so viewType
        // carries nothing and the choice rests on icon alone.
        if (icon.equals("tag")) {
            layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.row_projects_selection_bottom_sheet_tags, parent, false);
        } else {
            layoutInflater = LayoutInflater.from(parent.getContext());
            v = layoutInflater.inflate(R.layout.row_projects_selection_bottom_sheet, parent, false);
        }

        return new ViewHolder(v);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String norecipient = "";

        // Arabic users see nameAr when it is present and fall back to name when it is null; any
        // other language code always uses name.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            if (mSelection.get(position).getNameAr() != null) {
                norecipient = mSelection.get(position).getNameAr();
            } else {
                norecipient = mSelection.get(position).getName();
            }
        else
            norecipient = mSelection.get(position).getName();

        // Checked after the language choice so it overrides both names: an item named GUIDELINES
        // or guidelines shows the notes string whatever its nameAr holds.
        if (mSelection.get(position).getName().equalsIgnoreCase("guidelines"))
            norecipient = context.getResources().getString(R.string.notes);

        // With searched_text "ab" the title is built by getSearchedTextHighlight; with "" the
        // plain name is set.
        if (searched_text.length() > 0) {
            holder.title.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, norecipient));
        } else {
            holder.title.setText(norecipient);
        }

        // The description is shown only when it is non-empty. Otherwise it is hidden.
        if (mSelection.get(position).getDescription() != null && mSelection.get(position).getDescription().length() > 0) {
            holder.description.setText(mSelection.get(position).getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else if (holder.description != null) {
            holder.description.setVisibility(View.GONE);
        }

        // Each style branch reads isSelected to draw the row and sets a new click listener. The
        // listener captures position, so every selection change ends in RefreshList, which rebinds
        // all rows and keeps their listeners in step with the current list.
        if (icon.equals("radio")) {
            Drawable radio_unselected = context.getResources().getDrawable(com.lormetra.exceedersprojectslib.R.drawable.a_ic_checkbox_selected);
            Drawable radio_selected = context.getResources().getDrawable(com.lormetra.exceedersprojectslib.R.drawable.a_ic_checkbox_unselected);
            int unselectColor = context.getResources().getColor(com.lormetra.exceedersprojectslib.R.color.black);
            int selectTextColor = context.getResources().getColor(com.lormetra.exceedersprojectslib.R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);
            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(radio_unselected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(com.lormetra.exceedersprojectslib.R.drawable.a_draw_bg_transparent_checkbox));
                // The selected background is tinted with the theme colour; the unselected path
                // keeps whatever background checkbox_box already has and only tints it white.
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
            } else {
                holder.checkbox.setBackground(radio_selected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }

            holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In multiple mode the radio style only flips the flag and redraws; nothing is
                    // sent to handler or mhandler.
                    if (isMulitpleSelection) {
                        if (mSelection.get(position).isSelected()) {
                            mSelection.get(position).setSelected(false);
                        } else {
                            mSelection.get(position).setSelected(true);
                        }
                        RefreshList();
                    } else {
                        // Single mode: with a handler, the item carries return_code inside itself
                        // and the bottom sheet closes; without one, the host Activity is ended
                        // with the item as its result.
                        if (handler != null) {
                            Message msg = new Message();
                            mSelection.get(position).setReturncode(return_code);
                            msg.obj = mSelection.get(position);
                            handler.sendMessage(msg);
                            if (dialog != null)
                                dialog.dismiss();

                        } else {
                            Bundle bundle = new Bundle();
                            // The cast needs the SelectionDAO instance to be Serializable at
                            // runtime, otherwise it throws ClassCastException.
                            bundle.putSerializable(SelectionDAO.BUNDLE_KEY, (Serializable) mSelection.get(position));
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            // setResult comes before finish so the result is in place when the
                            // Activity closes and is delivered to its caller.
                            context.setResult(return_code, intent);
                            context.finish();
                        }
                    }
                }
            });

        } else if (icon.equals("checkbox")) {
            // Checkbox style: same single-selection flow as radio, but in multiple mode a
            // deselection can be held back by a confirm dialog, and the selected count is reported
            // to mhandler.
            Drawable checkbox_unselected = context.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled);
            Drawable checkbox_selected = context.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled);
            int unselectColor = context.getResources().getColor(R.color.black);
            int selectTextColor = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);
            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(null);
                holder.checkbox.setBackground(checkbox_unselected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(R.drawable.a_draw_bg_transparent));
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
            } else {
                holder.checkbox.setBackground(checkbox_selected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }

            holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isMulitpleSelection) {
                        if (mSelection.get(position).isSelected()) {
                            // An item with a count above zero is not deselected here. A
                            // ConfirmDeleteFragmentBottomSheet is shown with handler and the item,
                            // and the return skips both the count message and the redraw, so the
                            // row stays checked. Items with a count of zero are deselected at
                            // once.
                            if (mSelection.get(position).getCount() > 0) {
                                // This local dialog hides the field only inside this block; the
                                // dismiss call in the single-selection branch below still uses the
                                // field.
                                ConfirmDeleteFragmentBottomSheet dialog = new ConfirmDeleteFragmentBottomSheet(context);
                                dialog.SetHandler(handler, context.getString(R.string.section), context.getString(R.string.sure_deassociate_section), "section", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelection.get(position));
                                dialog.show();
                                return;
                            } else
                                mSelection.get(position).setSelected(false);
                        } else {
                            mSelection.get(position).setSelected(true);
                        }
                        // msg.obj is the Integer count of selected items: with one of three items
                        // selected, checking a second sends 2. getAllSelectedItemList cannot
                        // return null here, because a row was clicked, so the list is non-empty.
                        if (mhandler != null) {
                            Message msg = new Message();
                            msg.obj = getAllSelectedItemList().size();
                            mhandler.sendMessage(msg);
                        }
                        RefreshList();
                    } else {
                        if (handler != null) {
                            Message msg = new Message();
                            mSelection.get(position).setReturncode(return_code);
                            msg.obj = mSelection.get(position);
                            handler.sendMessage(msg);
                            if (dialog != null)
                                dialog.dismiss();

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(SelectionDAO.BUNDLE_KEY, (Serializable) mSelection.get(position));
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            context.setResult(return_code, intent);
                            context.finish();
                        }
                    }
                }
            });
        } else if (icon.equals("tag")) {
            // The tag style has no checkbox: the title itself is the chip. When selected it is
            // filled with the theme colour and shows white text; when not, it uses the unselected
            // background with primary-colour text.
            Drawable checkbox_unselected = context.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags);
            Drawable checkbox_selected = context.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label);
            int unselectColor = context.getResources().getColor(R.color.white);
            int selectTextColor = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            if (mSelection.get(position).isSelected()) {
                holder.title.setBackground(checkbox_unselected);
                holder.title.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
                holder.title.setTextColor(unselectColor);
                // Resetting the text drops any search highlight set above, so selected tags show
                // the plain name while unselected ones keep the highlight.
                holder.title.setText(norecipient);
            } else {
                holder.title.setBackground(checkbox_selected);
                holder.title.setTextColor(selectTextColor);
            }
            holder.checkbox.setVisibility(View.GONE);

            // Tags listen on the title rather than on cvProjectCard; otherwise the click logic
            // matches the radio style.
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isMulitpleSelection) {
                        if (mSelection.get(position).isSelected()) {
                            mSelection.get(position).setSelected(false);
                        } else {
                            mSelection.get(position).setSelected(true);
                        }
                        RefreshList();
                    } else {
                        if (handler != null) {
                            Message msg = new Message();
                            mSelection.get(position).setReturncode(return_code);
                            msg.obj = mSelection.get(position);
                            handler.sendMessage(msg);
                            if (dialog != null)
                                dialog.dismiss();

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(SelectionDAO.BUNDLE_KEY, (Serializable) mSelection.get(position));
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            context.setResult(return_code, intent);
                            context.finish();
                        }
                    }
                }
            });

        } else if (icon.equals("toggle")) {
            // Same flow as the radio style but drawn with toggle on and off icons; in multiple
            // mode it flips the flag without messaging mhandler.
            Drawable checkbox_unselected = context.getResources().getDrawable(R.drawable.ic_toggle_on);
            Drawable checkbox_selected = context.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off);
            int unselectColor = context.getResources().getColor(R.color.black);
            int selectTextColor = context.getResources().getColor(R.color.grayBlue_colorPrimary);

            holder.checkbox.setVisibility(View.VISIBLE);
            if (mSelection.get(position).isSelected()) {
                holder.checkbox.setBackground(checkbox_unselected);
                holder.checkbox_box.setBackground(context.getResources().getDrawable(R.drawable.a_draw_bg_transparent_checkbox));
                holder.checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(context), PorterDuff.Mode.SRC_IN);
            } else {
                holder.checkbox.setBackground(checkbox_selected);
                holder.checkbox_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }

            holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isMulitpleSelection) {
                        if (mSelection.get(position).isSelected()) {
                            mSelection.get(position).setSelected(false);
                        } else {
                            mSelection.get(position).setSelected(true);
                        }
                        RefreshList();
                    } else {
                        if (handler != null) {
                            Message msg = new Message();
                            mSelection.get(position).setReturncode(return_code);
                            msg.obj = mSelection.get(position);
                            handler.sendMessage(msg);
                            if (dialog != null)
                                dialog.dismiss();

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(SelectionDAO.BUNDLE_KEY, (Serializable) mSelection.get(position));
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            context.setResult(return_code, intent);
                            context.finish();
                        }
                    }
                }
            });

        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mSelection.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * findViewById returns null for an id that the inflated layout lacks, so which of these
         * fields are set depends on the layout chosen in onCreateViewHolder.
         */
        TextView title;
        TextView description;
        ImageView checkbox;
        LinearLayout cvProjectCard;
        LinearLayout checkbox_box;


        public ViewHolder(View itemView) {
            super(itemView);
            checkbox_box = itemView.findViewById(R.id.checkbox_box);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Default behaviour: items have no stable ids, so each refresh rebinds rows purely by
     * position.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row. Selected state is drawn only in
     * onBindViewHolder, so this call is what makes any flag change appear on screen.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes a caller makes through it show up after the next
     * refresh.
     */
    public List<SelectionDAO> getAllItemList() {
        return mSelection;
    }

    /**
     * Returns null when the list is null or empty, and an empty list when items exist but none is
     * selected. For example, A selected, B not, C selected gives A and C in list order.
     */
    public List<SelectionDAO> getAllSelectedItemList() {
        List<SelectionDAO> models = null;

        if (mSelection != null && mSelection.size() > 0) {
            models = new ArrayList<>();
            for (SelectionDAO model : mSelection)
                if (model.isSelected()) {
                    models.add(model);
                }
        }
        return models;
    }

    /**
     * Sets every item to the same flag, so true checks every row and false clears them, then
     * redraws. The redraw happens even when there are no items.
     */
    public void SetSelectition(boolean selection) {

        if (mSelection != null && mSelection.size() > 0) {
            for (SelectionDAO selectionDAO : mSelection)
                selectionDAO.setSelected(selection);
        }
        RefreshList();
    }

    /**
     * Appends to the shared list in place; when mSelection is null the call does nothing and no
     * redraw happens.
     */
    public void AddAll(List<SelectionDAO> list) {

        if (mSelection != null) {
            mSelection.addAll(list);
            RefreshList();
        }
    }

    /**
     * Finds the first item whose id equals the given one and copies that object's selected flag
     * onto it, then redraws. An id with no match still triggers the redraw, while a null or empty
     * list skips both the search and the redraw.
     */
    public void UnSelectionConfirmed(SelectionDAO selectionDAO) {

        if (mSelection != null && mSelection.size() > 0) {
            for (SelectionDAO model : mSelection)
                if (model.getId() == selectionDAO.getId()) {
                    model.setSelected(selectionDAO.isSelected());
                    break;
                }

            RefreshList();
        }
    }
}
