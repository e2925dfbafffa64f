/*
 * Binds a list of tracker records into card rows for a RecyclerView and forwards user actions to a
 * host Handler. onBindViewHolder fills each card from the TrackerDAO at its position, picking
 * icons and status colours from numeric ids and shortening long names behind a tooltip. Card taps
 * and popup-menu choices first write an action string into the selected TrackerDAO with
 * setUserAction, then send that object as Message.obj. The receiving Handler must read the action
 * back from the object, because the Message carries no other marker. Delete goes through a
 * ConfirmDeleteFragmentBottomSheet instead of a direct message.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.trackers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;

import java.util.List;

public class ProjectsTrackersAdapter extends RecyclerView.Adapter<ProjectsTrackersAdapter.ViewHolder> {

    private Activity context;
    /**
     * Holds the caller's list by reference, not a copy, so AddAll and getAllItemList act on the
     * same list the caller passed in.
     */
    private List<TrackerDAO> mBugs;
    private static String LOG_TAG = "ProjectsTrackersAdapter";
    /**
     * Must not be null, because onBindViewHolder calls length() on it; an empty string selects the
     * plain truncated title instead of highlighting.
     */
    String searched_text;
    InputMethodManager imm = null;

    /**
     * Supplies getEntityType, which decides whether the module label shows, and isCanEdit, which
     * decides whether the three-dots menu shows.
     */
    InputTrackerPostDAO entity;
    /**
     * May be null; every send is guarded, so actions are then still recorded on the TrackerDAO but
     * nothing is notified.
     */
    Handler mHandler;

    public ProjectsTrackersAdapter(List<TrackerDAO> bugs, Activity context, String searched_text, InputTrackerPostDAO entity, Handler mHandler) {
        this.mBugs = bugs;
        this.context = context;
        this.searched_text = searched_text;
        // Cached here so card taps can hide the soft keyboard without looking up the service on
        // every click.
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mHandler = mHandler;
    }


    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, responsible, ownername, scope, efforts, plan, quality, cost, module;
        TextView tv_status;
        ProgressBar progressbar;
        LinearLayout cvProjectCard;
        ImageView menu_3_dots, scope_img, plan_img;

        public ViewHolder(View view) {
            super(view);

            ownername = (TextView) view.findViewById(R.id.ownername);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            module = (TextView) view.findViewById(R.id.module);
            title = (TextView) view.findViewById(R.id.title);
            responsible = (TextView) view.findViewById(R.id.responsible);
            scope = (TextView) view.findViewById(R.id.scope);
            efforts = (TextView) view.findViewById(R.id.efforts);
            plan = (TextView) view.findViewById(R.id.plan);
            cost = (TextView) view.findViewById(R.id.cost);
            quality = (TextView) view.findViewById(R.id.quality);
            menu_3_dots = (ImageView) view.findViewById(R.id.menu_3_dots);
            plan_img = (ImageView) view.findViewById(R.id.plan_img);
            scope_img = (ImageView) view.findViewById(R.id.scope_img);
            cvProjectCard = (LinearLayout) view.findViewById(R.id.cvProjectCard);
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    public ProjectsTrackersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_tracker_card_listing_new, parent, false);
        return new ProjectsTrackersAdapter.ViewHolder(view);
    }


    public void onBindViewHolder(ProjectsTrackersAdapter.ViewHolder holder, final int position) {

        // With a search term the whole title goes to getSearchedTextHighlight; without one it is
        // passed to toSubStr with a limit of 33.
        if (searched_text.length() > 0) {
            holder.title.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mBugs.get(position).getTitle()));
        } else
            holder.title.setText(ProjectsShared.getInstance().toSubStr(mBugs.get(position).getTitle(), 33));


        holder.scope.setText(mBugs.get(position).getImpactName());
        // Effort hours are converted to Double, then rounded by getDecimalRound; cost below is
        // formatted by getMKValue the same way.
        holder.efforts.setText("" + ProjectsShared.getInstance().getDecimalRound(Double.valueOf(mBugs.get(position).getEffortHours())));
        holder.plan.setText("" + mBugs.get(position).getPlanDays());
        holder.cost.setText(ProjectsShared.getInstance().getMKValue(Double.valueOf(mBugs.get(position).getCost())));
        holder.quality.setText(mBugs.get(position).getQualityName());

        // Only the "project" entity type shows the module label. Its value is matched
        // case-insensitively: "roadblock", "bug" and "sprint" map to string resources, and any
        // other value is title-cased.
        if (entity.getEntityType().equals("project")) {
            if (mBugs.get(position).getRelatesToName().toLowerCase().equals("roadblock"))
                holder.module.setText(context.getResources().getString(R.string.issue_module));
            else if (mBugs.get(position).getRelatesToName().toLowerCase().equals("bug"))
                holder.module.setText(context.getResources().getString(R.string.fix_module));
            else if (mBugs.get(position).getRelatesToName().toLowerCase().equals("sprint"))
                holder.module.setText(context.getResources().getString(R.string.sprint_));
            else
                holder.module.setText(ProjectsShared.getInstance().toTitleCase(mBugs.get(position).getRelatesToName()));
            holder.module.setVisibility(View.VISIBLE);
        } else
            holder.module.setVisibility(View.GONE);

        // Owner names longer than 15 characters are shortened and the full name is offered by
        // tapping. A 20-character name goes through toSubStr with 15, and the tap shows all 20 in
        // a tooltip.
        if (mBugs.get(position).getOwnerName() != null && mBugs.get(position).getOwnerName().length() > 15) {
            holder.ownername.setText(ProjectsShared.getInstance().toSubStr(mBugs.get(position).getOwnerName(), 15));

            holder.ownername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectsShared.getInstance().ToolTip(mBugs.get(position).getOwnerName(), context);

                }
            });
        } else {
            holder.ownername.setText(mBugs.get(position).getOwnerName());
            // Clearing the listener and clickability matters because recycled holders may still
            // carry the tooltip listener from a longer name bound earlier.
            holder.ownername.setOnClickListener(null);
            holder.ownername.setClickable(false);
        }

        // Same shortening pattern as the owner name, but with a threshold of 12 characters.
        if (mBugs.get(position).getResponsibleName() != null && mBugs.get(position).getResponsibleName().length() > 12) {
            holder.responsible.setText(ProjectsShared.getInstance().toSubStr(mBugs.get(position).getResponsibleName(), 12));

            holder.responsible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectsShared.getInstance().ToolTip(mBugs.get(position).getResponsibleName(), context);

                }
            });
        } else {
            holder.responsible.setText(mBugs.get(position).getResponsibleName());
            holder.responsible.setOnClickListener(null);
            holder.responsible.setClickable(false);
        }


        // Impact ids 1 to 4 pick the scope icon. Any other id leaves the background as it was, and
        // exceptions thrown here are swallowed, so the remaining fields still bind.
        try {
            int id = mBugs.get(position).getImpactId();
            switch (id) {
                case 1:
                    holder.scope_img.setBackground(context.getDrawable(R.drawable.ic_medium));
                    break;
                case 2:
                    holder.scope_img.setBackground(context.getDrawable(R.drawable.ic_low));
                    break;
                case 3:
                    holder.scope_img.setBackground(context.getDrawable(R.drawable.ic_high));
                    break;
                case 4:
                    holder.scope_img.setBackground(context.getDrawable(R.drawable.ic_critical));
                    break;
            }

        } catch (Exception ex) {

        }

        // Quality ids use the same id-to-icon mapping as impact, applied to plan_img.
        try {
            int id = mBugs.get(position).getQualityId();
            switch (id) {
                case 1:
                    holder.plan_img.setBackground(context.getDrawable(R.drawable.ic_medium));
                    break;
                case 2:
                    holder.plan_img.setBackground(context.getDrawable(R.drawable.ic_low));
                    break;
                case 3:
                    holder.plan_img.setBackground(context.getDrawable(R.drawable.ic_high));
                    break;
                case 4:
                    holder.plan_img.setBackground(context.getDrawable(R.drawable.ic_critical));

            }

        } catch (Exception ex) {

        }


        holder.tv_status.setText(mBugs.get(position).getStatusName());
        // Status ids 1, 2 and 3 tint both the text and its background drawable with the same
        // colour via SRC_IN; other ids set no colour here.
        switch (mBugs.get(position).getStatusId()) {
            case 1:
                holder.tv_status.setTextColor(Color.parseColor("#6E92F2"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#6E92F2"), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                holder.tv_status.setTextColor(Color.parseColor("#F46666"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                holder.tv_status.setTextColor(Color.parseColor("#5BAA15"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                break;


        }
        // Tapping the card marks the item with "details", sends it to the handler, then hides the
        // keyboard if a view in the activity has focus.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBugs.get(position).setUserAction("details");
                if (mHandler != null) {
                    Message message = new Message();
                    message.obj = mBugs.get(position);
                    mHandler.sendMessage(message);
                }


                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }
        });
        // The menu is built fresh on each tap from the item at this position, so its entries
        // reflect that item's current status id.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mBugs.get(position));


            }
        });


        // Hides the menu entry point when the entity does not allow editing.
        if (!entity.isCanEdit()) {
            holder.menu_3_dots.setVisibility(View.GONE);
        }
    }


    /**
     * Edit, confirmed and cancelled each set the matching action and send the item straight to the
     * handler. Delete sets "delete" and hands the handler, texts and item to a confirmation bottom
     * sheet instead.
     */
    private void ShowMenu(View view, TrackerDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.edit) {
                    mSelected.setUserAction("edit");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }

                } else if (itemId == R.id.confirmed) {
                    mSelected.setUserAction("confirmed");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }

                } else if (itemId == R.id.cancelled) {
                    mSelected.setUserAction("cancelled");
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }

                } else if (itemId == R.id.delete) {
                    mSelected.setUserAction("delete");
                    ConfirmDeleteFragmentBottomSheet deleteTrackerBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    // The bottom sheet receives the same handler and item, so it can send the item
                    // with its "delete" action if the user confirms.
                    deleteTrackerBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    deleteTrackerBottomSheet.show();

                }
                // Returns false after handling, reporting the click as not consumed to the
                // PopupMenu.
                return false;
            }
        });
        // Inflation must come before the findItem calls below, which adjust entries of this menu.
        popup.inflate(R.menu.project_trackers_menu);
        // Status 1 shows both confirmed and cancelled, status 2 shows only confirmed, and status 3
        // shows only cancelled. Any other status keeps the visibility set in the menu resource.
        // Each findItem is null-checked, so a menu resource without these ids still shows.
        if (mSelected.getStatusId() == 1)
        {
            if (popup.getMenu().findItem(R.id.confirmed) != null)
                popup.getMenu().findItem(R.id.confirmed).setVisible(true);

            if (popup.getMenu().findItem(R.id.cancelled) != null)
                popup.getMenu().findItem(R.id.cancelled).setVisible(true);

        } else if (mSelected.getStatusId() == 2)
        {
            if (popup.getMenu().findItem(R.id.confirmed) != null)
                popup.getMenu().findItem(R.id.confirmed).setVisible(true);

            if (popup.getMenu().findItem(R.id.cancelled) != null)
                popup.getMenu().findItem(R.id.cancelled).setVisible(false);

        } else if (mSelected.getStatusId() == 3)
        {
            if (popup.getMenu().findItem(R.id.confirmed) != null)
                popup.getMenu().findItem(R.id.confirmed).setVisible(false);

            if (popup.getMenu().findItem(R.id.cancelled) != null)
                popup.getMenu().findItem(R.id.cancelled).setVisible(true);

        }

        popup.show();
    }

    @Override
    public int getItemCount() {
        return mBugs.size();
    }

    /**
     * Returns the same size as getItemCount, for callers outside RecyclerView.
     */
    public int getItemsCount() {
        return mBugs.size();
    }

    /**
     * Delegates to the base adapter, which returns NO_ID because stable ids are not set up here.
     */
    @Override
    public long getItemId(int position) {


        return super.getItemId(position);
    }

    /**
     * The base adapter returns 0 for every position, so all rows use the single layout from
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Rebinds every visible row without item-level change events, so no item animations run.
     */
    public void RefreshList() {

        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it appear on screen only after
     * RefreshList.
     */
    public List<TrackerDAO> getAllItemList() {


        return mBugs;
    }

    /**
     * Appends to the backing list and refreshes only when that list exists. A null argument would
     * throw from addAll, and an empty one still triggers a full refresh.
     */
    public void AddAll(List<TrackerDAO> list) {
        if (mBugs != null) {
            mBugs.addAll(list);
            RefreshList();
        }

    }


}
