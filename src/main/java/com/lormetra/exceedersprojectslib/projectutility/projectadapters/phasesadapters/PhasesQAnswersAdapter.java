/*
 * Shows a question's answers as rows with the author's initials on a colored badge, the answer
 * text, a timestamp and an accepted-answer marker. Answers over 500 characters start collapsed and
 * switch between short and full text on tap, using the text view's tag to track the state. A
 * three-dot menu appears when the user passes the phase access check or wrote the question.
 * Choosing a menu item stamps the answer with an action string and posts it to the handler given
 * at construction, so the handler's owner performs the change. AddAll, AddNew and DeleteItem
 * change the list passed to the constructor in place and then redraw every row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsAnswersDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;

import java.util.List;

public class PhasesQAnswersAdapter extends RecyclerView.Adapter<PhasesQAnswersAdapter.ViewHolder> {
    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    /**
     * Holds the same list reference the caller passed in. The mutators skip work when it is null,
     * but getItemCount and binding expect it to be non-null.
     */
    private List<PhasesQuestionsAnswersDAO> mAnswer;
    private Activity context;
    InputMethodManager imm = null;
    boolean isPlatform = false;
    int pageSize = 1;
    String searched_text;
    AttachmentAllPostInputDAO entity;
    /**
     * Receives the chosen menu action. When it is null, menu choices do nothing.
     */
    Handler mHandler;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    /**
     * The creator id of this question decides whether a user without phase access still sees the
     * menu.
     */
    PhasesQuestionsDAO mQuestion;
    public PhasesQAnswersAdapter(List<PhasesQuestionsAnswersDAO> details, Activity context, String searched_text, AttachmentAllPostInputDAO entity, Handler handler, int pageSize, ProjectsDAO project, PhasesDAO phase, PhasesQuestionsDAO question) {
        this.mAnswer = details;
        this.context = context;
        this.searched_text = searched_text;
        this.imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        this.entity = entity;
        this.mHandler = handler;
        this.pageSize = pageSize;
        this.mProject = project;
        this.mPhase = phase;
        this.mQuestion = question;
    }

    @Override
    public PhasesQAnswersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_answers, parent, false);
        PhasesQAnswersAdapter.ViewHolder viewHolder = new PhasesQAnswersAdapter.ViewHolder(view);
        return viewHolder;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final PhasesQAnswersAdapter.ViewHolder holder, final int position) {

        holder.name.setText(mAnswer.get(position).getCreatedBy());
        if (mAnswer.get(position).getAnswer() != null) {
            // Only answers longer than 500 characters get the toggle. For example, a 700-character
            // answer first shows toSubStr(answer, 500) with tag "col". A tap sets "exp" and shows
            // all 700 characters, and the next tap shows the short text again.
            if (mAnswer.get(position).getAnswer().length() > 500) {
                holder.comments.setText(ProjectsShared.getInstance().toSubStr(mAnswer.get(position).getAnswer(), 500));
                holder.comments.setTag("col");
                // Tapping toggles between the collapsed and the full answer text
                holder.comments.setOnClickListener(view -> {
                    String tag = (String) holder.comments.getTag();
                    // A null tag means the row was rebound to a short or empty answer. A listener
                    // left from an earlier binding of this view then does nothing.
                    if (tag != null) {
                        if (tag.equals("col")) {
                            holder.comments.setTag("exp");
                            holder.comments.setText(mAnswer.get(position).getAnswer());
                        } else if (tag.equals("exp")) {
                            holder.comments.setTag("col");
                            holder.comments.setText(ProjectsShared.getInstance().toSubStr(mAnswer.get(position).getAnswer(), 500));
                        }
                    }
                });
            } else {
                holder.comments.setText(mAnswer.get(position).getAnswer());
                // The tag is cleared so a recycled view cannot keep a stale "col" or "exp" state
                // from another answer.
                holder.comments.setTag(null);
            }
        } else {
            // A null answer blanks both text and tag, so a recycled row does not show the previous
            // answer.
            holder.comments.setText(null);
            holder.comments.setTag(null);
        }
        holder.comments_time.setText(ProjectsShared.getInstance().getDisplayDateTime(mAnswer.get(position).getCreatedOnDate(), true));
        // The avatar image is always hidden, and the initials badge is shown in its place.
        holder.user_img.setVisibility(View.GONE);
        holder.name_init.setVisibility(View.VISIBLE);
        // The badge color comes from the author name through GetRandomInitialColor and
        // Color.parseColor. parseColor throws IllegalArgumentException when it does not recognize
        // the string.
        holder.name_init_bg.getBackground().setColorFilter(Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(mAnswer.get(position).getCreatedBy())), PorterDuff.Mode.SRC_IN);
        holder.name_init.setText(ProjectsShared.getInstance().Initials(mAnswer.get(position).getCreatedBy()));

        // The menu shows when the phase access check passes, with allowEdit fixed to false, or
        // when the current user created the question. Otherwise it is hidden, which also resets
        // recycled rows.
        boolean allowEdit = false;
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, allowEdit, mPhase, true)) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        } else if (mQuestion.getCreatedById() == ProjectApplication.getInstance().getProjectUser().getUserId()) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        } else {
            holder.menu_3_dots.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and passes the answer at the bound position to
        // the menu.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mAnswer.get(position));
            }
        });
        // tv_status is visible only for answers marked as the accepted answer.
        if (mAnswer.get(position).isMarkedAsAnswer()) {
            holder.tv_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the row's popup menu. With "add_req_docs" access, only the action opposite the
     * answer's current mark is offered: a marked answer shows only "uncorrect" and an unmarked one
     * shows only "correct". Without that access both are hidden. Edit and delete keep the
     * visibility set in the menu resource.
     */
    private void ShowMenu(View v, PhasesQuestionsAnswersDAO answerDAO) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch writes the action onto the answer object itself and sends it as
                // msg.obj with the default what of 0. The handler must therefore read the action
                // from the answer, and the instance held in mAnswer is changed.
                int id = item.getItemId();
                if (id == R.id.action_delete) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        answerDAO.setUserAction("delete");
                        msg.obj = answerDAO;
                        mHandler.sendMessage(msg);
                    }
                } else if (id == R.id.action_edit) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        answerDAO.setUserAction("edit");
                        msg.obj = answerDAO;
                        mHandler.sendMessage(msg);
                    }
                } else if (id == R.id.action_as_correct) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        answerDAO.setUserAction("correct");
                        msg.obj = answerDAO;
                        mHandler.sendMessage(msg);
                    }
                } else if (id == R.id.action_as_uncorrect) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        answerDAO.setUserAction("uncorrect");
                        msg.obj = answerDAO;
                        mHandler.sendMessage(msg);
                    }
                }
                // Returning false reports the item click as not consumed by this listener.
                return false;
            }
        });
        int menuId = 0;

        menuId = R.menu.project_answer_menu;

        popup.inflate(menuId);
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, "add_req_docs")) {
            if (answerDAO.isMarkedAsAnswer()) {
                // The null checks keep this code working if the menu resource lacks these items.
                if (popup.getMenu().findItem(R.id.action_as_correct) != null) {
                    popup.getMenu().findItem(R.id.action_as_correct).setVisible(false);
                }
                if (popup.getMenu().findItem(R.id.action_as_uncorrect) != null) {
                    popup.getMenu().findItem(R.id.action_as_uncorrect).setVisible(true);
                }
            } else {
                if (popup.getMenu().findItem(R.id.action_as_correct) != null) {
                    popup.getMenu().findItem(R.id.action_as_correct).setVisible(true);
                }
                if (popup.getMenu().findItem(R.id.action_as_uncorrect) != null) {
                    popup.getMenu().findItem(R.id.action_as_uncorrect).setVisible(false);
                }
            }
        } else {
            if (popup.getMenu().findItem(R.id.action_as_correct) != null) {
                popup.getMenu().findItem(R.id.action_as_correct).setVisible(false);
            }
            if (popup.getMenu().findItem(R.id.action_as_uncorrect) != null) {
                popup.getMenu().findItem(R.id.action_as_uncorrect).setVisible(false);
            }
        }

        popup.show();
    }


    @Override
    public int getItemCount() {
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

    @SuppressLint("NotifyDataSetChanged")
    private void RefreshList() {
        // Rebinds every visible row. Every mutator below uses it rather than a range-specific
        // notify.
        notifyDataSetChanged();
    }

    /**
     * Caches each row's child views once per inflated view. The ids must exist in
     * row_projects_answers, or the fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout name_init_bg;
        TextView name_init;
        TextView name;
        TextView comments;
        TextView comments_time;
        ImageView user_img;
        ImageView menu_3_dots;
        TextView tv_status;

        public ViewHolder(View v) {
            super(v);
            this.name_init_bg = (LinearLayout) v.findViewById(R.id.name_init_bg);
            this.name_init = (TextView) v.findViewById(R.id.name_init);
            this.tv_status = (TextView) v.findViewById(R.id.tv_status);
            this.name = (TextView) v.findViewById(R.id.name);
            this.comments = (TextView) v.findViewById(R.id.comments);
            this.comments_time = (TextView) v.findViewById(R.id.comments_time);
            this.user_img = (ImageView) v.findViewById(R.id.user_img);
            this.menu_3_dots = (ImageView) v.findViewById(R.id.menu_3_dots);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void AddAll(List<PhasesQuestionsAnswersDAO> mMocks) {
        // When the list is null, the call does nothing and no redraw happens.
        if (mAnswer != null) {
            mAnswer.addAll(mMocks);
            RefreshList();
        }
    }

    public void AddNew(PhasesQuestionsAnswersDAO mEvent) {
        if (mAnswer != null) {
            mAnswer.add(mEvent);
            RefreshList();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void DeleteItem(int index) {
        // The size check only guards against an empty list. index must still lie between 0 and
        // size minus 1, or List.remove throws IndexOutOfBoundsException.
        if (mAnswer != null && mAnswer.size() > 0) {
            mAnswer.remove(index);
            RefreshList();
        }
    }
}
