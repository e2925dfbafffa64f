/*
 * Shows a list of parties in a RecyclerView, one row_parties row each with title, role name and
 * description, plus an overflow icon that opens a popup menu. onBindViewHolder fills a row from
 * the party at its position and decides from canEdit and the party's default flag whether the menu
 * icon shows. Choosing the menu's change_status item reports the party to the ActionAcceptance
 * listener with the action "delete". The list given to the constructor is kept by reference, so
 * AddAll, AddNew and DeleteItem change the caller's list in place and then redraw every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.parties;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesPostInputDAO;
import com.skydoves.powermenu.CustomPowerMenu;

import java.util.List;

public class PartiesAdapter extends RecyclerView.Adapter<PartiesAdapter.ViewHolder> {
    private  static  String LOG_TAG = "PartiesAdapter";
    /**
     * Backing list shared with the caller; every read and change in this adapter goes through it.
     */
    private List<AllPartiesDAO> mComments ;
    private Activity context = null;
     InputMethodManager imm = null;
    boolean isPlatform = false;
    boolean isUserChecked = false;
    String searched_text;
    CustomPowerMenu iconMenu = null;
    PartiesPostInputDAO entity;
    ActionAcceptance mUserListner;
    boolean canEdit = true;


    /**
     * context must be non-null, since the input method service is looked up from it right away;
     * mUserListner may be null, in which case menu choices are dropped.
     */
    public PartiesAdapter(List<AllPartiesDAO> strList, Activity context,
                          String searched_text, PartiesPostInputDAO entity, ActionAcceptance mUserListner, boolean canEdit) {

        this.mComments =strList;
        // Each adapter keeps its own Activity, and ShowMenu uses that one.
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mUserListner = mUserListner;
        this.canEdit = canEdit;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.row_parties, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.title.setText(mComments.get(position).getTitle());
        holder.role.setText(mComments.get(position).getRoleName());


        // Descriptions over 100 characters start shortened, with the tag "col" marking the short
        // form and "exp" the full one; a description of exactly 100 characters is shown whole and
        // gets no click handler.
        if(mComments.get(position).getDescription().length()>100){
     holder.comments.setText(ProjectsShared.getInstance().toSubStr( mComments.get(position).getDescription(), 100));
            holder.comments.setTag("col");
            // Toggles between the shortened and the full description
            holder.comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) holder.comments.getTag();
                    if(tag!=null){
                        if(tag.equals("col")){
                            holder.comments.setTag("exp");
                            holder.comments.setText( mComments.get(position).getDescription());
                        }else if(tag.equals("exp")){
                            holder.comments.setTag("col");
                            holder.comments.setText(ProjectsShared.getInstance().toSubStr(mComments.get(position).getDescription(), 100));
                        }
                    }
                }
            });
    } else {
            holder.comments.setText( mComments.get(position).getDescription());
    }
        if(canEdit){
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        }else{
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        // This check runs after the canEdit check, so it decides the final visibility: default
        // parties, and every party when editing is disabled, never show the menu.
        if(!canEdit || mComments.get(position).isDefault()){
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }else{
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        }

        // The click looks up the party at the position captured when the row was bound and hands
        // it to ShowMenu.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view, mComments.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,comments,role;

        ImageView menu_3_dots;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            title = itemView.findViewById(R.id.title);
            comments = itemView.findViewById(R.id.comments);
            role = itemView.findViewById(R.id.role);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);

        }
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so each change below redraws the whole list
     * rather than one item.
     */
    private void RefreshList(){
        notifyDataSetChanged();
    }
    /**
     * Appends the given parties at the end; nothing happens if the adapter was built with a null
     * list.
     */
    public void AddAll(List<AllPartiesDAO> list){
        if(mComments!=null) {
            mComments.addAll(list);
            RefreshList();
        }
    }

    public void AddNew(AllPartiesDAO item){
        if(mComments!=null){
            mComments.add(item);
            RefreshList();
        }
    }
    /**
     * position must be a valid index in the list, since List.remove throws otherwise; the size
     * check only skips the call on an empty list.
     */
    public  void DeleteItem(int position){
        if(mComments!=null && mComments.size()>0){
            mComments.remove(position);
            RefreshList();
        }
    }
    /**
     * Builds a fresh popup anchored to the tapped icon on each call, using this adapter's
     * Activity. Returning false leaves the click unconsumed by the listener.
     */
    private void ShowMenu(View view, AllPartiesDAO mSelected) {

        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.change_status) {
                    if(mUserListner!=null) mUserListner.mSelected(mSelected, "delete");
                }
                return false;
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.parties_menu, popup.getMenu());

        popup.show();
    }
    /**
     * Callback for row actions: user is the chosen party and type names the action, which ShowMenu
     * sets to "delete".
     */
    public interface ActionAcceptance{
        public void mSelected(AllPartiesDAO user, String type);

    }
}
