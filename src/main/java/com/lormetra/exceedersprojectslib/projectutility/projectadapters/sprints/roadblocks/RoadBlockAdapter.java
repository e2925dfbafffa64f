/*
 * Binds a list of road-block and issue rows to card views in a RecyclerView and forwards the
 * user's taps to an ActionComments listener as an action key ("detail", "edit", "delete", "close"
 * or "addfix"). The page size of the shared RoadBlockPostInputDAO chooses between the compact and
 * full row layouts, and only in full mode are titles bound and the raised-by name tappable. The
 * adapter keeps the caller's list by reference; AddAll, AddNew and DeleteItem change that list in
 * place and then rebind every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.roadblocks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockPostInputDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.List;

public class RoadBlockAdapter extends RecyclerView.Adapter<RoadBlockAdapter.ViewHolder> {

    /**
     * Same list object the caller passed in, so the add and delete methods below also change the
     * caller's list.
     */
    private List<RoadBlockDAO> mComments;
    /**
     * Static, so each new adapter replaces the Activity seen by every instance; the popup menu and
     * the raised-by tooltip both use it.
     */
    private static Activity context;
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    String searched_text;
    /**
     * May be null, which means the compact layout, no title binding and a hidden menu; getPageSize
     * and isCanDelete drive those choices during binding.
     */
    RoadBlockPostInputDAO entity;
    /**
     * May be null; each call site checks it before forwarding an action.
     */
    ActionComments mUserListner;
    InputMethodManager imm = null;
    boolean isPlatform = false;
    boolean isUserChecked = false;


    /**
     * The context must not be null, because getSystemService is called on it right away.
     */
    public RoadBlockAdapter(@NonNull List<RoadBlockDAO> items, Activity context, String searched_text, RoadBlockPostInputDAO entity, ActionComments userListner) {
        this.mComments = items;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        mUserListner = userListner;
    }

    /**
     * Looks up its views once per inflated row. Both layouts must contain every id that
     * onBindViewHolder uses unconditionally, or findViewById returns null and binding throws;
     * projectName is only touched when the page size is over 5, that is, with the full layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cvProjectCard;
        TextView tv_status, _id_, priority_, projectName, comments, raisedBy, raisedDate, fixes_count;
        ImageView menu_3_dots;

        public ViewHolder(View itemView) {
            super(itemView);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            tv_status = itemView.findViewById(R.id.tv_status);
            projectName = itemView.findViewById(R.id.projectName);
            comments = itemView.findViewById(R.id.comments);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
            fixes_count = itemView.findViewById(R.id.fixes_count);
            raisedBy = itemView.findViewById(R.id.raisedBy);
            raisedDate = itemView.findViewById(R.id.raisedDate);
            priority_ = itemView.findViewById(R.id.priority_);
            _id_ = itemView.findViewById(R.id._id_);

        }
    }

    /**
     * viewType is ignored because getItemViewType keeps the default. A page size of 10 inflates
     * row_roadblocks_full, while a size of 5 or 3, or a null entity, inflates row_roadblocks.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (entity != null) {
            if (entity.getPageSize() == 5) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roadblocks, parent, false);
            } else if (entity.getPageSize() > 5) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roadblocks_full, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roadblocks, parent, false);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roadblocks, parent, false);
        }
        return new ViewHolder(view);

    }

    /**
     * The second argument names the action that was chosen for the given row.
     */
    public interface ActionComments {
        void mSelected(RoadBlockDAO selected, String to);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (entity != null) {
            // Only the full layout shows a title, so compact rows skip this block entirely.
            if (entity.getPageSize() > 5) {
                if (mComments.get(position).getTitle() != null && mComments.get(position).getTitle().length() > 0) {
                    // Titles longer than 27 characters start truncated with the tag "col". Each
                    // tap swaps between the full title ("exp") and the truncated one, so a
                    // 40-character title shows 27 characters, then all 40, then 27 again.
                    if (mComments.get(position).getTitle().length() > 27) {
                        holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getTitle(), 27));
                        holder.projectName.setTag("col");
                        holder.projectName.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                String tag = (String) holder.projectName.getTag();
                                if (tag != null) {
                                    if (tag.equals("col")) {
                                        holder.projectName.setTag("exp");
                                        holder.projectName.setText(mComments.get(position).getTitle());
                                    } else if (tag.equals("exp")) {
                                        holder.projectName.setTag("col");
                                        holder.projectName.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getTitle(), 27));
                                    }
                                }
                            }
                        });
                    } else {
                        // Holders are recycled, so a toggle listener left by an earlier long title
                        // has to be cleared here, or tapping a short title would replace it with
                        // the other row's text.
                        holder.projectName.setText(mComments.get(position).getTitle());
                        holder.projectName.setOnClickListener(null);
                        holder.projectName.setClickable(false);
                    }
                } else {
                    if (mComments.get(position).isRoadBlock()) {
                        // With no title the row falls back to its id label. Because "B" is a
                        // String, the char 'R' is concatenated rather than added numerically, so
                        // id 12 gives "RB-12", or "IS-12" for a non-road-block row.
                        holder.projectName.setText('R' + "B" + "-" + mComments.get(position).getRoadBlockId());
                    } else {
                        holder.projectName.setText('I' + "S" + "-" + mComments.get(position).getRoadBlockId());
                    }
                }
            }
        }
        // An empty or null description hides the comments view rather than leaving a blank gap in
        // the card.
        if (mComments.get(position).getDescription() != null && mComments.get(position).getDescription().length() > 0) {
            holder.comments.setVisibility(View.VISIBLE);
        } else {
            holder.comments.setVisibility(View.GONE);
        }
        // The 100-character threshold is measured on the raw description, before line breaks are
        // removed.
        if (mComments.get(position).getDescription() != null && mComments.get(position).getDescription().length() > 100) {
            // Line breaks are removed before truncating, so both the collapsed and the
            // expanded text show the stripped description.
            String finalDescription = mComments.get(position).getDescription().replace("\n", "");
            holder.comments.setText(ProjectsShared.getInstance().toSubStr(finalDescription, 100));
            holder.comments.setTag("col");
            holder.comments.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String tag = (String) holder.comments.getTag();
                    if (tag != null) {
                        if (tag.equals("col")) {
                            holder.comments.setTag("exp");
                            holder.comments.setText(finalDescription);
                        } else if (tag.equals("exp")) {
                            holder.comments.setTag("col");
                            holder.comments.setText(ProjectsShared.getInstance().toSubStr(finalDescription, 100));
                        }
                    }
                }
            });
        } else {
            // Clears any expand listener left over from a recycled row that had a long
            // description.
            holder.comments.setText(mComments.get(position).getDescription());
            holder.comments.setOnClickListener(null);
            holder.comments.setClickable(false);
        }
        // Shows at most 16 characters of the name; in full mode a tap opens a tooltip with the
        // whole name, but only when it is longer than 16 characters.
        if (mComments.get(position).getRaisedBy() != null) {
            holder.raisedBy.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getRaisedBy(), 16));
            if (entity != null) {
                if (entity.getPageSize() > 5) {
                    holder.raisedBy.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if ((mComments.get(position).getRaisedBy()) != null) {
                                if ((mComments.get(position).getRaisedBy()).length() > 16) {
                                    ProjectsShared.getInstance().ToolTip((mComments.get(position).getRaisedBy()), context);
                                }
                            }
                        }
                    });
                }
            }
        } else {
            holder.raisedBy.setText("");
        }
        // The menu shows only when an entity exists and allows deleting; INVISIBLE keeps the
        // icon's space so the row layout does not shift.
        if (entity != null && entity.isCanDelete()) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        } else {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        // Status ids 3 and 4 hide the menu even when deleting is allowed.
        if (mComments.get(position).getStatusId() == 3 || (mComments.get(position).getStatusId() == 4)) {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        if (mComments.get(position).isRoadBlock()) {
            holder._id_.setText('R' + "B" + "-" + mComments.get(position).getRoadBlockId());
        } else {
            holder._id_.setText('I' + "S" + "-" + mComments.get(position).getRoadBlockId());
        }
        holder.priority_.setText((mComments.get(position).getPriority()));
        holder.tv_status.setText((mComments.get(position).getStatus()));
        // Shows done over total, so 2 of 5 fixes reads "2/5".
        holder.fixes_count.setText((mComments.get(position).getDoneFixesCount()) + "/" + (mComments.get(position).getTotalFixesCount()));
        // The discovery date is preferred; when it is null or empty, the creation date is shown
        // instead.
        if (mComments.get(position).getDiscoveryDate() != null && mComments.get(position).getDiscoveryDate().length() > 0) {
            holder.raisedDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mComments.get(position).getDiscoveryDate(), false));
        } else {
            holder.raisedDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mComments.get(position).getCreatedOnDate(), false));
        }
        // A switch on a String throws NullPointerException when the value is null, so getStatus
        // must not return null here.
        switch (mComments.get(position).getStatus()) {
            case "New":
                holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                // SRC_IN replaces the background's colour while keeping its shape; the status view
                // needs a background drawable, or getBackground returns null.
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                break;
            case "Open":
                holder.tv_status.setTextColor(Color.parseColor("#7AA7EA"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                break;
            case "Completed":
                holder.tv_status.setTextColor(Color.parseColor("#86c04f"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                break;
            case "Cancelled":
                holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                break;
            default:
                holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
        }

        // Runs after the status-name switch, so the id decides the final colours; a row named
        // "Open" with id 3 ends up with the id-3 colours.
        switch (mComments.get(position).getStatusId()) {
            case 1:
                holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                holder.tv_status.setTextColor(Color.parseColor("#7AA7EA"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#7AA7EA"), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                holder.tv_status.setTextColor(Color.parseColor("#86c04f"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#86c04f"), PorterDuff.Mode.SRC_IN);
                break;
            case 4:
                holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                break;
            default:
                holder.tv_status.setTextColor(Color.parseColor("#1da9e7"));
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
        }
        // Passes the bound row item to ShowMenu, whose choice is then reported to the listener
        // with that item.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ShowMenu(view, mComments.get(position));
            }
        });
        // A tap anywhere on the card reports the row with the "detail" action.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mUserListner != null) {
                    mUserListner.mSelected(mComments.get(position), "detail");
                }
            }
        });
    }

    /**
     * Row count comes straight from the shared list, so it changes as soon as the list is changed.
     */
    @Override
    public int getItemCount() {
        return mComments.size();
    }

    /**
     * The default result is RecyclerView.NO_ID, as stable ids are not used.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Always the default type, so onCreateViewHolder picks its layout from the page size alone.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Rebinds every visible row rather than animating single changes.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the shared list; it does nothing when the list is null.
     */
    public void AddAll(List<RoadBlockDAO> entity) {
        if (mComments != null) {
            mComments.addAll(entity);
            RefreshList();
        }
    }

    public void AddNew(RoadBlockDAO entity) {
        if (mComments != null) {
            mComments.add(entity);
            RefreshList();
        }
    }

    /**
     * Guards only against an empty list; an index outside the list still makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void DeleteItem(int index) {
        if (mComments != null && mComments.size() > 0) {
            mComments.remove(index);
            RefreshList();
        }
    }

    CustomPowerMenu iconMenu = null;

    /**
     * Inflates project_roadblock_menu anchored to the tapped icon and maps each known item id to
     * its action key for the listener; any other item id is ignored.
     */
    private void ShowMenu(View popup_view, RoadBlockDAO selected) {
        final RoadBlockDAO mSelected = selected;
        PopupMenu pm = new PopupMenu(context, popup_view);
        pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item ids are compared with if/else instead of a switch, so this code does not
                // rely on the R ids being constant values.
                int iid = item.getItemId();
                if (iid == R.id.action_edit) {
                    if (mUserListner != null) {
                        mUserListner.mSelected(mSelected, "edit");
                    }
                } else if (iid == R.id.action_delete) {
                    if (mUserListner != null) {
                        mUserListner.mSelected(mSelected, "delete");
                    }
                } else if (iid == R.id.close_action) {
                    if (mUserListner != null) {
                        mUserListner.mSelected(mSelected, "close");
                    }
                } else if (iid == R.id.addfix_action) {
                    if (mUserListner != null) {
                        mUserListner.mSelected(mSelected, "addfix");
                    }
                }
                return false;
            }
        });
        pm.inflate(R.menu.project_roadblock_menu);
        pm.show();
    }

}
