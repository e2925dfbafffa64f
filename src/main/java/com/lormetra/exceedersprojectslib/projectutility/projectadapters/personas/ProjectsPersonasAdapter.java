/*
 * Lists a project's personas as row_persona_card_listing cards, each with a title, a description
 * that can be expanded, and an overflow menu for editing or deleting the persona. The list passed
 * to the constructor is kept by reference and changed in place by AddAll, RemoveAll and removeOne,
 * each followed by a full redraw. A menu choice marks the chosen persona with an action string and
 * the fromMenu flag. It then either opens a delete confirmation sheet that is given mHandler, or
 * posts the persona to mHandler for editing.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;

import java.util.ArrayList;
import java.util.List;

public class ProjectsPersonasAdapter extends RecyclerView.Adapter<ProjectsPersonasAdapter.ViewHolder> {
    private  static  String LOG_TAG = "ProjectsAdapter";
    private List<PersonaDAO> mPersonas;
    /**
     * The Activity passed to this instance's constructor; ShowMenu and the confirmation sheet use it.
     */
    private Activity context = null;
     InputMethodManager imm = null;
    String searched_text;
    ProjectsDAO mProject;
    /**
     * Receives edit requests as a Message whose obj is the persona, and is also passed to the
     * delete confirmation sheet. If it is null, the edit item only marks the persona.
     */
    Handler mHandler;
    /**
     * When false, ShowMenu hides the delete item.
     */
    boolean hasDelete;



    /**
     * context must be non-null because the input method service is fetched from it here.
     */
    public ProjectsPersonasAdapter(List<PersonaDAO> cardDesign, Activity context,
                                   String searched_text, ProjectsDAO mProject, Handler mHandler, boolean hasEdit, boolean hasDelete) {

        this.mPersonas =cardDesign;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.hasDelete = hasDelete;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.row_persona_card_listing, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PersonaDAO item =  mPersonas.get(position);
        holder.personaName.setText(item.getTitle());
        // Example: a 140-character description binds as the shortened text from toSubStr with
        // limit 100 and tag "col". Tapping it shows all 140 characters and sets "exp"; tapping
        // again shortens it.
        if(item.getDescription().length()>100){
            holder.personaDesc.setText(ProjectsShared.getInstance().toSubStr( item.getDescription(), 100));
            holder.personaDesc.setTag("col");
            // Toggles between the shortened and the full description
            holder.personaDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) holder.personaDesc.getTag();
                    if(tag!=null){
                        if(tag.equals("col")){
                            holder.personaDesc.setTag("exp");
                            holder.personaDesc.setText( item.getDescription());
                        }else if(tag.equals("exp")){
                            holder.personaDesc.setTag("col");
                            holder.personaDesc.setText(ProjectsShared.getInstance().toSubStr(item.getDescription(), 100));
                        }
                    }
                }
            });
        } else {
            // Clearing the tag and the listener matters because holders are recycled: a holder
            // that last showed a long description would otherwise keep toggling this short one.
            holder.personaDesc.setTag(null);
            holder.personaDesc.setOnClickListener(null);
            holder.personaDesc.setText( item.getDescription());
        }
        // Makes the icon visible only when the user has the edit_persona permission on the
        // project; otherwise its visibility is left as the row already had it.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "edit_persona"))
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view, mPersonas.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPersonas.size();
    }
    /**
     * Returns the same value as getItemCount, for callers outside RecyclerView.
     */
    public int getItemsCount(){
        return mPersonas.size();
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

        TextView personaName,personaDesc;
        ImageView menu_3_dots;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            personaName = (TextView) itemView.findViewById(R.id.personaName);
            personaDesc = itemView.findViewById(R.id.personaDesc);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);

        }
    }

    public void RefreshList(){

        notifyDataSetChanged();
    }
    /**
     * Returns the live backing list, not a copy, so changes made through it skip the redraw that
     * this adapter's own methods perform.
     */
    public List<PersonaDAO> getAllItemList(){
        return mPersonas;
    }

    public void AddAll(List<PersonaDAO> list){
        if(mPersonas!=null){
            mPersonas.addAll(list);
            RefreshList();
        }
    }

    public void ResetList(PersonaDAO item){
        try{
            if(mPersonas!=null && mPersonas.size()>0){
                RefreshList();
            }
        }catch (Exception ignore){}
    }
    public List<PersonaDAO> GetAllSelected(){
        List<PersonaDAO> mItems = new ArrayList<>();
       return  mItems;
    }
    /**
     * Removes every persona equal to one in the given list; it is skipped when either list is null
     * or empty, and then no redraw happens.
     */
    public void  RemoveAll(List<PersonaDAO> list){
        if(list!=null && list.size()>0){
            if(mPersonas!=null && mPersonas.size()>0){
                mPersonas.removeAll(list);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * List.remove drops only the first equal persona and does nothing if none matches; the redraw
     * runs either way.
     */
    public void removeOne(PersonaDAO persona){
        if(persona!=null){
            mPersonas.remove(persona);
            notifyDataSetChanged();
        }
    }
    /**
     * Reuses bugs_menu, then hides its close, change_status and change_notabug items, leaving edit
     * and, when hasDelete is true, delete.
     */
    private void ShowMenu(View view, PersonaDAO mSelected) {

        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                int itemId = item.getItemId();
                if (itemId == R.id.action_delete) {
                    // The action string and fromMenu flag are set on the persona itself before it
                    // is passed on, so the persona carries which menu action was chosen.
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet mConfirm = new ConfirmDeleteFragmentBottomSheet(context);
                    mConfirm.SetHandler(mHandler, context.getString(R.string.delete_persona),
                            context.getString(R.string.sure_delete_persona), "deliverable",
                            context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    mConfirm.show();
                } else if (itemId == R.id.action_edit) {
                    mSelected.setUserActions("edit");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        // Only obj is set, so this edit request is marked by the persona's "edit"
                        // action rather than by a message code.
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }
                return false;
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.bugs_menu, popup.getMenu());
        Menu menu1 = popup.getMenu();
        if(menu1.findItem(R.id.action_close)!=null){
            menu1.findItem(R.id.action_close).setVisible(false);
        }
        if(menu1.findItem(R.id.change_status)!=null){
            menu1.findItem(R.id.change_status).setVisible(false);
        }
        if(menu1.findItem(R.id.change_notabug)!=null){
            menu1.findItem(R.id.change_notabug).setVisible(false);
        }
        if(!hasDelete && menu1.findItem(R.id.action_delete)!=null){
            menu1.findItem(R.id.action_delete).setVisible(false);
        }
        popup.show();
    }

}
