/*
 * Binds a list of TaskX records to RecyclerView rows. Each row shows the candidate, vacancy,
 * company, priority icon and label, a status badge, a description that expands on tap, and the
 * assignment and due dates. Row and share taps start VacancyMainActivity with a bundle whose
 * "FragmentToLoad" key picks task details, vacancy details or task editing. The resume icon
 * instead pushes HigherResumeHomeFragment through the FragmentManager taken from the constructor's
 * activity. Overflow actions send a status change through interviewManager and, on success, post
 * ReloadData on the default EventBus rather than editing the list here. Callers must assign
 * interviewManager before any menu action, and context exists only after a row has been created.
 */
package ui.Adapters.Tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import eventbus.ReloadData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.Interview;
import models.TaskX;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rest.InterviewManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.HigherTextUtil;
import utils.TextUtil;

public class TasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position lookup; setTasks replaces this reference with the caller's
     * list instead of copying it, so a later addTasks appends into that caller's list object.
     */
    private List<TaskX> mtasks = new ArrayList<>();
    private View.OnClickListener mClickListener;
    /**
     * Captured from the parent in onCreateViewHolder and used by click handlers to start
     * activities and read string resources, so it is null until the first row is inflated.
     */
    private Context context;
    /**
     * Color strings parsed on every bind; this one has an alpha byte in #AARRGGBB form, where 0x19
     * is 25 of 255, about a tenth opaque, giving a faint badge behind the opaque openColor text.
     */
    String openBgColor = "#19367dff";
    String openColor = "#6e92f2";
    private FragmentManager fragmentManager;
    /**
     * Public and assigned from outside; doActionTask calls it directly with no null check, so it
     * must be set before a menu action is chosen.
     */
    public InterviewManager interviewManager;
    public String typeOfTask;

    public TasksAdapter(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no per-item change ranges are
     * computed.
     */
    public void setTasks(List<TaskX> tasks) {
        mtasks.clear();
        this.mtasks = tasks;
        notifyDataSetChanged();
    }

    public void addTasks(ArrayList<TaskX> tasks) {
        // Inserting at index size() appends at the end; the full notify also rebinds rows that did
        // not change.
        mtasks.addAll(mtasks.size(), tasks);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the XML root's layout params apply.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new TaskHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TaskX task = mtasks.get(position);
        // onCreateViewHolder only ever returns TaskHolder, so this check passes for every row.
        if (holder instanceof TaskHolder) {
            TaskHolder taskHolder = (TaskHolder) holder;
            // isEmpty catches both null and "", while the vacancy check below only catches null,
            // so an empty vacancy name shows as blank rather than "---".
            if (TextUtils.isEmpty(task.getCandidateName())) {
                taskHolder.userName.setText("---");
            } else {
                taskHolder.userName.setText(task.getCandidateName());
            }

            if (task.getVacancyName() != null) {
                taskHolder.position.setText(task.getVacancyName());
            } else {
                taskHolder.position.setText("---");
            }


            if (!TextUtils.isEmpty(task.getDescription())) {
                taskHolder.taskDesc.setText(TextUtil.capitalize(task.getDescription()));
                // Starts collapsed at 5 lines with " [...]" as the overflow marker; the flag is
                // reset here because holders are recycled and would otherwise carry another item's
                // expanded state.
                TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(5, " [...]", taskHolder.taskDesc, false, "", 1);
                taskHolder.isDescriptionExpanded = false;
                // Tapping the description toggles between collapsed and expanded line limits
                taskHolder.taskDesc.setOnClickListener(view -> {
                    taskHolder.taskDesc.setText(TextUtil.capitalize(task.getDescription()));
                    // Each row keeps its own flag, reset to collapsed whenever the row is bound.
                    taskHolder.isDescriptionExpanded = !taskHolder.isDescriptionExpanded;
                    // 1000 lines acts as an effectively unlimited limit for the expanded state,
                    // while 5 restores the collapsed view.
                    int maxLines = 5;
                    if (taskHolder.isDescriptionExpanded) {
                        maxLines = 1000;
                    }
                    TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(maxLines, " [...]", taskHolder.taskDesc, false, "", 1);
                });
            } else {
                taskHolder.taskDesc.setText("");
                // With no description the tap goes to TaskHolder.onClick, which only triggers a
                // full rebind.
                taskHolder.taskDesc.setOnClickListener(taskHolder);
            }

            // Cleared first so a recycled row whose priority is null or unmatched shows no icon;
            // matching is case-sensitive, so "high" leaves it empty.
            taskHolder.iv_priority.setImageDrawable(null);
            if (task.getTaskPriority() != null && task.getTaskPriority().equals("High")) {
                taskHolder.iv_priority.setImageResource(R.drawable.ic_high_icon);
            }
            if (task.getTaskPriority() != null && task.getTaskPriority().equals("Medium")) {
                taskHolder.iv_priority.setImageResource(R.drawable.ic_medium_icon);
            }
            if (task.getTaskPriority() != null && task.getTaskPriority().equals("Low")) {
                taskHolder.iv_priority.setImageResource(R.drawable.ic_priority_arrow);
            }

            String strStatus = task.getTaskStatus();
            // getTaskStatus must be non-null here, because toLowerCase is called on it directly
            // before capitalizing.
            String finalStatus = HigherTextUtil.capitalize(strStatus.toLowerCase());

            taskHolder.status.setText(finalStatus);
            taskHolder.taskDesc.setVisibility(View.VISIBLE);
            // The label shows the raw priority string, while the icon above only covers the three
            // exact values.
            taskHolder.tvPriority.setText(task.getTaskPriority());
            taskHolder.companyName.setText(task.getCompany());

            if (task.getDueDate() != null) {
                taskHolder.taskDueDate.setText(getFormattedStartAt(task.getDueDate()));
            } else {
                taskHolder.taskDueDate.setText("");
            }
            if (task.getCreatedOn() != null) {
                taskHolder.taskAssignedDate.setText(getFormattedStartAt(task.getCreatedOn()));
            } else {
                taskHolder.taskAssignedDate.setText("");
            }
            taskHolder.taskAssignedBy.setText(task.getAssignedBy());

            // The status view's background must be a GradientDrawable for this cast; every status,
            // whatever its value, gets the same blue colors.
            final GradientDrawable gradientDrawable = (GradientDrawable) taskHolder.status.getBackground();
            gradientDrawable.setColor(Color.parseColor(openBgColor));
            gradientDrawable.setStroke(1, Color.parseColor(openBgColor));
            taskHolder.status.setTextColor(Color.parseColor(openColor));
        }
    }

    /**
     * Maps codes 1 to 3 onto priority names; any other code, or a null, yields null from the map
     * lookup.
     */
    private String setTaskPriority(Interview model) {
        Map<Integer, String> priorityMap = new HashMap<>();
        priorityMap.put(1, "Low");
        priorityMap.put(2, "Medium");
        priorityMap.put(3, "High");
        return priorityMap.get(model.getTaskPriority());
    }

    /**
     * Uses the same codes doActionTask sends, 2 for Completed and 3 for Cancel; unknown codes
     * yield null.
     */
    private String setTaskStatus(Interview model) {
        Map<Integer, String> taskStatusMap = new HashMap<>();
        taskStatusMap.put(1, "Open");
        taskStatusMap.put(2, "Completed");
        taskStatusMap.put(3, "Cancel");
        taskStatusMap.put(4, "Close");
        return taskStatusMap.get(model.getTaskStatus());
    }


    @Override
    public int getItemCount() {
        return mtasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mtasks.size();
    }

    /**
     * The holder is also the click listener for the description and overflow views, handled in
     * onClick below.
     */
    public class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview userName, position, status, taskDesc, companyName, taskAssignedDate, taskDueDate, taskAssignedBy, tvPriority;
        LinearLayout tagLayout, llMainItem;
        ImageView showResume, moreOption, iv_priority, iv_share;
        boolean isDescriptionExpanded;

        public TaskHolder(View itemView) {
            super(itemView);
            userName = (CustomTextview) itemView.findViewById(R.id.tv_interview_username);
            moreOption = (ImageView) itemView.findViewById(R.id.iv_more);
            position = (CustomTextview) itemView.findViewById(R.id.tv_interview_position);
            companyName = (CustomTextview) itemView.findViewById(R.id.tv_company_name);
            status = (CustomTextview) itemView.findViewById(R.id.tv_status);
            taskDesc = (CustomTextview) itemView.findViewById(R.id.tv_task_desc);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.linear_tag_one);
            showResume = (ImageView) itemView.findViewById(R.id.iv_show_resume);
            llMainItem = (LinearLayout) itemView.findViewById(R.id.ln_interviewDetails);
            taskAssignedDate = (CustomTextview) itemView.findViewById(R.id.tv_assigned_date);
            taskAssignedBy = (CustomTextview) itemView.findViewById(R.id.tv_assigned_by);
            taskDueDate = (CustomTextview) itemView.findViewById(R.id.tv_due_date);
            tvPriority = (CustomTextview) itemView.findViewById(R.id.tvPriority);
            iv_priority = (ImageView) itemView.findViewById(R.id.iv_priority);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_vacancy_share);
            // Method references route both views into the shared onClick, which tells them apart
            // by view id.
            taskDesc.setOnClickListener(this::onClick);
            moreOption.setOnClickListener(this::onClick);
            showResume.setOnClickListener(view -> {
                // A row being removed or not yet laid out reports NO_POSITION (-1), and
                // mtasks.get(-1) would throw, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();
                // The resume fragment gets the candidate id and name plus a flag asking it to load
                // from the server.
                bundle.putBoolean("requestServerCall", true);
                bundle.putInt("candidateId", mtasks.get(getAdapterPosition()).getPotentialCandidateId());
                bundle.putString("candidateName", mtasks.get(getAdapterPosition()).getCandidateName());
                FragmentUtils.addFragment(fragmentManager, new HigherResumeHomeFragment(), true, context.getString(R.string.resume), bundle);
            });

            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("vacancyId", mtasks.get(getAdapterPosition()).getVacancyId());
                    bundle.putString("vacancyName", mtasks.get(getAdapterPosition()).getVacancyName());
                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS.getName());
                    // The intent is built with the application context but started with the row's
                    // context, so no new-task flag is needed.
                    Intent taskIntent = new Intent(App.getContext(), VacancyMainActivity.class);
                    taskIntent.putExtras(bundle);
                    context.startActivity(taskIntent);
                }
            });

            llMainItem.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();
                bundle.putBoolean("requestServerCall", true);
                bundle.putInt("candidateId", mtasks.get(getAdapterPosition()).getPotentialCandidateId());
                bundle.putString("candidateName", mtasks.get(getAdapterPosition()).getCandidateName());
                // TaskX must implement Parcelable, otherwise this cast throws ClassCastException
                // on tap.
                bundle.putParcelable("TasksDetail", (Parcelable) mtasks.get(getAdapterPosition()));
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.TASKS_DETAILS.getName());
                Intent taskIntent = new Intent(App.getContext(), VacancyMainActivity.class);
                taskIntent.putExtras(bundle);
                context.startActivity(taskIntent);
            });

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_task_desc) {
                // Reached only when the row had no description, since rows with one replace this
                // listener during binding.
                notifyDataSetChanged();
            } else if (v.getId() == R.id.iv_more) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Passes the live position and list, so the menu acts on the item shown at the
                // moment of the tap.
                showOptionPopup(v, getAdapterPosition(), mtasks);
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        CustomTextview headerTitle;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerTitle = (CustomTextview) itemView.findViewById(R.id.tv_header);
        }
    }

    public void showOptionPopup(View v, final int pos, List<TaskX> tasks) {
        // The task and position are captured when the menu opens; the listener below uses these
        // captured values rather than reading the holder again.
        final TaskX task = tasks.get(pos);

        final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.task_option_menu, menu);

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.action_completed) {
                    // Status codes follow the numbering in setTaskStatus: 2 marks completed, 3
                    // marks cancelled.
                    doActionTask(task.getTaskId(), 2, pos);
                }
                if (item.getItemId() == R.id.action_cancelled) {
                    doActionTask(task.getTaskId(), 3, pos);
                }
                if (item.getItemId() == R.id.edit_task) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("candidateId", tasks.get(pos).getPotentialCandidateId());
                    bundle.putInt("vacancyId", tasks.get(pos).getVacancyId());
                    bundle.putParcelable("TasksDetail", (Parcelable) tasks.get(pos));
                    bundle.putBoolean("isEdit", true);

                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_TASKS.getName());
                    Intent taskIntent = new Intent(App.getContext(), VacancyMainActivity.class);
                    taskIntent.putExtras(bundle);
                    context.startActivity(taskIntent);
                }
                // Returning false tells PopupMenu the click was not consumed.
                return false;
            }
        });
    }

    private void doActionTask(int taskId, int status, int pos) {
        // The request body carries two integers, for example TaskId 42 and Status 2 to mark task
        // 42 completed.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("TaskId", taskId);
        map.put("Status", status);
        interviewManager.doActionTask(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress dialog is dismissed on both outcomes, so it does not stay up after
                // a failed call.
                ProgressDailog.dismiss();

                if (response.isSuccessful()) {
                    // Only a 2xx response posts ReloadData; an HTTP error or network failure
                    // leaves the rows unchanged and shows no message.
                    EventBus.getDefault().post(new ReloadData());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    public String getFormattedStartAt(String when) {
        // Joda's DateTime(Object) constructor parses an ISO-8601 string and throws
        // IllegalArgumentException on other formats; a null input gives the current moment.
        DateTime date = new DateTime(when == null ? new DateTime() : when);
        // The pattern prints an abbreviated month, a day without a leading zero and a four-digit
        // year, in the default locale and time zone.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM d, yyyy");

        return fmt.print(date);
    }

}
