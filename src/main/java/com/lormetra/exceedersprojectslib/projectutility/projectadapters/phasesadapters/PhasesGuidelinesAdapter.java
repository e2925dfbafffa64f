/*
 * A RecyclerView adapter that lists guideline answers. Each row shows the creator's name, a tinted
 * initials badge in place of a photo, a formatted creation time and the answer's HTML in a
 * read-only RichEditor. The adapter keeps a reference to the caller's list: AddAll, AddNew and
 * DeleteItem change that list and then redraw every row. A popup menu writes an action word onto
 * the chosen answer and posts the answer to the supplied Handler. Whether the correct and
 * uncorrect entries appear depends on the project access check and on whether the answer is
 * already marked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class PhasesGuidelinesAdapter extends RecyclerView.Adapter<PhasesGuidelinesAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    private Activity context = null;
    InputMethodManager imm = null;
    /**
     * This is the caller's own list object, so changes made here are also seen by whoever passed
     * it in. When it is null, the add and delete methods do nothing.
     */
    private List<PhasesGuidelineDAO> mAnswer;
    String searched_text;
    boolean isPlatform = false;
    AttachmentAllPostInputDAO entity;
    int pageSize = 1;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesGuidelineTitleDAO mQuestion;
    Handler mHandler;

    public PhasesGuidelinesAdapter(List<PhasesGuidelineDAO> answerDAOList,
                                     Activity ca, String s, AttachmentAllPostInputDAO entity,
                                     Handler handler, int pageSize, ProjectsDAO mProject,
                                     PhasesDAO mPhase, PhasesGuidelineTitleDAO mQuestion) {
        mAnswer = answerDAOList;
        context = ca;
        searched_text = s;
        // The input method service is looked up once, from the Activity passed in.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mHandler = handler;
        this.pageSize = pageSize;
        this.mProject = mProject;
        this.mPhase = mPhase;
        this.mQuestion = mQuestion;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_projects_guidline_, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The creator value is used three times: for the name text, for the badge colour and for
        // the initials.
        holder.name.setText(mAnswer.get(position).getCreatedBy());
        holder.editor.setHtml(mAnswer.get(position).getAnswer());
        holder.comments_time.setText(ProjectsShared.getInstance()
                .getDisplayDateTime(mAnswer.get(position).getCreatedOnDate(),true));
        // The photo view is always hidden, so every row shows the initials badge instead.
        holder.user_img.setVisibility(View.GONE);
        holder.name_init.setVisibility(View.VISIBLE);
        // SRC_IN keeps the shape of the badge's background drawable and fills it with the chosen
        // colour. Color.parseColor throws IllegalArgumentException if the returned string is not a
        // valid colour.
        holder.name_init_bg.getBackground().setColorFilter(Color.parseColor(
                ProjectsShared.getInstance().GetRandomInitialColor(
                        mAnswer.get(position).getCreatedBy())),
                PorterDuff.Mode.SRC_IN);
        holder.name_init.setText(ProjectsShared.getInstance()
                .Initials(mAnswer.get(position).getCreatedBy()));


        // Both branches currently give the status label the same visibility, whatever the marked
        // state.
        if(mAnswer.get(position).isMarkedAsAnswer()){
            holder.tv_status.setVisibility(View.GONE);
        }else {
            holder.tv_status.setVisibility(View.GONE);
        }

    }


    /**
     * The click listener is attached before the menu resource is inflated and the item visibility
     * is adjusted. This is fine because the listener only runs after show().
     */
    private void ShowMenu(View view, PhasesGuidelineDAO answerDAO){
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Tag the answer with the chosen action and pass it to the handler
                int i = item.getItemId();
                if (i==R.id.action_delete){
                    if(mHandler != null) {
                        Message message = new Message();
                        // The action is stored on the DAO itself rather than in Message.what,
                        // which stays at its default of 0. The receiver must therefore read the
                        // action word from the object in message.obj.
                        answerDAO.setUserAction("delete");
                        message.obj = answerDAO;
                        mHandler.sendMessage(message);
                    }
                }else if (i==R.id.action_edit){
                    if(mHandler != null) {
                        Message message = new Message();
                        answerDAO.setUserAction("edit");
                        message.obj = answerDAO;
                        mHandler.sendMessage(message);
                    }
                }else if (i==R.id.action_as_correct){
                    Message message = new Message();
                    answerDAO.setUserAction("correct");
                    message.obj = answerDAO;
                    mHandler.sendMessage(message);
                }else if (i==R.id.action_as_uncorrect){
                    Message message = new Message();
                    answerDAO.setUserAction("uncorrect");
                    message.obj = answerDAO;
                    mHandler.sendMessage(message);
                }
                // Returning false tells the menu the click was not consumed.
                return false;
            }
        });
        // Inflating popup menu from project_answer_menu.xml file
        popupMenu.inflate(R.menu.project_answer_menu);

        // With "add_req_docs" access, exactly one of the two marking entries is shown, the
        // opposite of the current state. For example, an answer already marked shows only
        // "uncorrect", and an unmarked one shows only "correct". The null checks let the menu
        // resource leave either item out.
        if(ProjectsShared.getInstance().UserHasPhasesAccess(mProject,
                "add_req_docs")){

            if(answerDAO.isMarkedAsAnswer()){
                if(popupMenu.getMenu().findItem(R.id.action_as_correct) != null)
                    popupMenu.getMenu().findItem(R.id.action_as_correct).setVisible(false);

                if(popupMenu.getMenu().findItem(R.id.action_as_uncorrect) != null)
                    popupMenu.getMenu().findItem(R.id.action_as_uncorrect).setVisible(true);
            }else {
                if(popupMenu.getMenu().findItem(R.id.action_as_correct) != null)
                    popupMenu.getMenu().findItem(R.id.action_as_correct).setVisible(true);

                if(popupMenu.getMenu().findItem(R.id.action_as_uncorrect) != null)
                    popupMenu.getMenu().findItem(R.id.action_as_uncorrect).setVisible(false);
            }
        }else {
            if(popupMenu.getMenu().findItem(R.id.action_as_correct) != null)
                popupMenu.getMenu().findItem(R.id.action_as_correct).setVisible(false);

            if(popupMenu.getMenu().findItem(R.id.action_as_uncorrect) != null)
                popupMenu.getMenu().findItem(R.id.action_as_uncorrect).setVisible(false);
        }

        // Showing the popup menu
        popupMenu.show();
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current list size, so the list must be changed only
        // through the methods below or be followed by a refresh.
        return mAnswer.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void RefreshList(){
        // A full data-set change makes every visible row rebind and skips item animations.
        notifyDataSetChanged();
    }
    /**
     * The new items are appended after the existing ones, in the order the given list holds them.
     */
    public void AddAll(List<PhasesGuidelineDAO> list){
        if(mAnswer != null){
            mAnswer.addAll(list);
            RefreshList();
        }
    }

    public void AddNew(PhasesGuidelineDAO data) {
        if(mAnswer != null){
            mAnswer.add(data);
            RefreshList();
        }
    }

    /**
     * The size check only guards against an empty list. The position must still lie between 0 and
     * size minus 1, or List.remove throws IndexOutOfBoundsException.
     */
    public void DeleteItem(int position) {
        if(mAnswer != null && mAnswer.size() > 0){
            mAnswer.remove(position);
            RefreshList();
        }
    }

    /**
     * This is an inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, comments_time, comments, name_init, tv_status;
        ImageView menu_3_dots, user_img;
        LinearLayout name_init_bg;
        RichEditor editor;

        public ViewHolder(View itemView) {
            super(itemView);

            name_init_bg = itemView.findViewById(R.id.name_init_bg);
            name_init = itemView.findViewById(R.id.name_init);
            tv_status = itemView.findViewById(R.id.tv_status);

            name = itemView.findViewById(R.id.name);
            comments_time = itemView.findViewById(R.id.comments_time);
            user_img = itemView.findViewById(R.id.user_img);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
            // The editor is set up once per holder rather than on every bind, so a recycled row
            // keeps these settings and only receives new HTML in onBindViewHolder.
            editor = (RichEditor) itemView.findViewById(R.id.editor);
            editor.setEditorFontSize(18);
            editor.setBold();
            editor.setPadding(10, 0, 20, 0);
            // Making the editor non-focusable keeps it as a display-only view, so tapping a row
            // does not open an editing cursor.
            editor.setFocusable(false);
            editor.setEditorFontColor(Color.parseColor("#2b3443"));
        }
    }
}
