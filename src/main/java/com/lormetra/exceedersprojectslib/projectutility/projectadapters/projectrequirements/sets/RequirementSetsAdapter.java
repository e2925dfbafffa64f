/*
 * Shows requirement sets as cards in a RecyclerView, in one of two modes fixed at construction. In
 * selection mode, tapping a card posts the chosen set on the EventBus and closes the activity.
 * Otherwise, the card, the delete entry and the edit entry of the overflow menu report to an
 * ActionUsers listener as "details", "delete" and "update". Rows can be dragged by a handle: a
 * touch records the start, the ItemMoveCallback contract methods follow the move, and the
 * StopDragListener hears the start and end positions once the row is released. The item list is
 * kept by reference, so the caller sees every add and delete.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.sets;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RequirementSetsAdapter extends RecyclerView.Adapter<RequirementSetsAdapter.ViewHolder> implements
        ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Called on a touch of a row's drag handle, so dragging starts only from that view.
     */
    private final StartDragListener mStartDragListener;
    private final StopDragListener stopDragListener;
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    /**
     * The caller's own list, not a copy; getAllItemList returns this same instance.
     */
    private List<SetsDAO> mUsers;
    private Activity context;

    InputMethodManager imm = null;


    String searched_text;
    ProjectsDAO mProject = null;
    ActionUsers mUserListner = null;
    /**
     * Picks both the row layout and what a card tap does; it is not changed after construction.
     */
    boolean isSelection = false;
    /**
     * Set to the bound position when the handle is pressed; toPosition then follows each move
     * until onRowClear compares the two.
     */
    public int fromPosition;
    public int toPosition;

    /**
     * The event names sent are "details" (card tap), "delete" and "update" (menu entries).
     */
    public interface ActionUsers {
        public void mSelectedUser(SetsDAO mSelectedUser, String eventName);
    }

    public RequirementSetsAdapter(List<SetsDAO> mProjects, Activity context, String searched_text, ProjectsDAO mProject, ActionUsers mUserListnert,
                                  boolean isSelection, StartDragListener dragListener, StopDragListener stopDragListener) {
        this.mStartDragListener = dragListener;
        this.stopDragListener = stopDragListener;
        this.mUsers = mProjects;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mUserListner = mUserListnert;
        this.isSelection = isSelection;
    }

    @Override
    public RequirementSetsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflatedView = null;
        // The layout depends only on isSelection, since getItemViewType keeps the default type.
        if (isSelection) {
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_req_sets_card_selection, parent, false);
        } else {
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_req_sets_card, parent, false);
        }

        return new RequirementSetsAdapter.ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(final RequirementSetsAdapter.ViewHolder holder, final int position) {

        // The set title is shortened through ProjectsShared.toSubStr with a limit of 30.
        holder.name.setText(ProjectsShared.getInstance().toSubStr(mUsers.get(position).getSetTitle(), 30));

        // Start a drag whenever the handle view is touched
        holder.drag_drop.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN starts a drag. Both positions are set to the same value, so a press
            // with no move sends no drop. Returning false leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mStartDragListener.requestDrag(holder);
                fromPosition = position;
                toPosition = position;
            }
            return false;
        });

        if (isSelection) {
            // A count of 5 reads "5 requirements" in selection mode and "(5)" otherwise.
            holder.count.setText(mUsers.get(position).getCount() + " requirements");
        } else {
            holder.count.setText("(" + mUsers.get(position).getCount() + ")");
        }

        // A default set keeps the menu's space but hides it. Other sets show it only when the user
        // has "sort" access on mProject.
        if (mUsers.get(position).isDefault()) {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        } else if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sort")) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        } else {
            holder.menu_3_dots.setVisibility(View.GONE);
        }


        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, not one looked up at click time.
                ShowMenu(v, mUsers.get(position));
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelection) {
                    EventMessage message = new EventMessage();
                    message.setSelectedSet(mUsers.get(position));
                    EventBus.getDefault().post(message);
                    context.finish();
                } else if (mUserListner != null) {
                    mUserListner.mSelectedUser(mUsers.get(position), "details");
                }
            }
        });

        // Runs after the earlier visibility step, so selection mode hides the menu whatever the
        // default flag or access.
        if (isSelection) {
            holder.menu_3_dots.setVisibility(View.GONE);
            holder.cvProjectSort.setVisibility(View.GONE);
        } else if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sort")) {
            holder.cvProjectSort.setVisibility(View.VISIBLE);
        } else {
            holder.cvProjectSort.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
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
     * Redraws every row; the add and delete methods use it instead of item-level notifications.
     */
    private void RefreshList() {
        notifyDataSetChanged();
    }

    // Provide a reference to the views for each data item

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, count;
        ImageView drag_drop, menu_3_dots;
        CardView cardView, cvProjectSort;
        GestureDetector gestureDetector;

        public ViewHolder(View itemView) {

            super(itemView);

            drag_drop = itemView.findViewById(R.id.drag_drop);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            cardView = itemView.findViewById(R.id.cardView);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
            cvProjectSort = itemView.findViewById(R.id.cvProjectSort);
        }
    }

    public List<SetsDAO> getAllItemList() {
        return mUsers;
    }

    /**
     * Appends to the shared list; when the list is null, nothing is added and nothing is redrawn.
     */
    public void AddAll(List<SetsDAO> resultDAOS) {
        if (mUsers != null) {
            mUsers.addAll(resultDAOS);
            RefreshList();
        }

    }

    public void AddNew(SetsDAO resultDAOS) {
        if (mUsers != null) {
            mUsers.add(resultDAOS);
            RefreshList();
        }

    }

    /**
     * The guard checks only that the list is not empty; pos must still lie within it, or
     * List.remove throws IndexOutOfBoundsException.
     */
    public void DeleteItem(int pos) {
        if (mUsers != null && mUsers.size() > 0) {
            mUsers.remove(pos);
            RefreshList();
        }

    }

    /**
     * Builds the popup from project_users_menu for one set. Only the delete and edit entries reach
     * the listener, and both need mUserListner to be non-null.
     */
    private void ShowMenu(View v, SetsDAO user) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_delete) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedUser(user, "delete");
                    }
                } else if (itemId == R.id.action_edit) {
                    if (mUserListner != null) {
                        mUserListner.mSelectedUser(user, "update");
                    }
                }
                return false;
            }
        });
        // Inflate the menu from xml
        popup.inflate(R.menu.project_users_menu);
        popup.show();
    }

    /**
     * Stored by SetHelper.
     */
    ItemTouchHelper itemTouchHelper;

    public void SetHelper(ItemTouchHelper itemHelper) {
        this.itemTouchHelper = itemHelper;
    }

    /**
     * Called as the dragged row passes others. Only toPosition changes, and only the view moves;
     * mUsers keeps its order. Dragging from 2 past 3 to 4 calls (2,3) then (3,4), leaving
     * fromPosition 2 and toPosition 4.
     */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        this.toPosition = toPosition;
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder myViewHolder) {

    }

    /**
     * On release, the listener gets the start and end of the whole drag, such as requestDrop(2,
     * 4). A row dropped back where it started sends nothing.
     */
    @Override
    public void onRowClear(RecyclerView.ViewHolder myViewHolder) {
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }


}
