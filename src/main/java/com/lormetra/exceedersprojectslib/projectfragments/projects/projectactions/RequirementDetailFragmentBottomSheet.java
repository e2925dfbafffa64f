/*
 * Shows one project requirement's details in a bottom sheet, loaded over HTTP through Retrofit.
 * The sheet inflates its layout and builds a ViewHolder when its content view is created.
 * SetHandler then stores the project and requirement ID and starts the request. While the call is
 * pending, StartLoader swaps the content for a progress bar. On success, the result is kept in
 * mRequiemrentsDetail and UpdateViewAccordingly fills the views and wires two buttons that open
 * the full detail screen. StartLoader reads holder, so the content view must exist before
 * SetHandler is called.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.ProjectRequirementDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RequirementDetailFragmentBottomSheet extends BaseBottomSheet {
    ViewHolder holder;
    Handler mHandler;

    /**
     * The hosting activity, used both as the context for building Retrofit and to launch the
     * detail activity for a result.
     */
    Activity bContext;
    int RequirmentID = 0;
    ProjectsDAO mProject;
    /**
     * Stays null until a response carries a result; the buttons that pass it on are only wired
     * after it has been assigned.
     */
    ProjectsRequirementsDAO mRequiemrentsDetail;
    /**
     * Handle of the latest request; each GetProjectRequirementDetails call replaces it.
     */
    Call<ResponseRequirementDetailResultDAO> call_detail = null;

    public RequirementDetailFragmentBottomSheet(Activity context,BaseConfig config) {
        super(context, config);
        this.bContext=context;
    }

    /**
     * Uses a default configuration built from the same activity.
     */
    public RequirementDetailFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }

    @Override
    public final View onCreateSheetContentView(final Context context) {
        // The sheet is passed as the parent so layout params resolve, but attachToRoot is false
        // because the returned view is attached by the base sheet.
        final View view = LayoutInflater
                .from(context)
                .inflate(R.layout.requirement_detail_fragment_dailog, this, false);

        holder = new ViewHolder(view);

        return view;
    }

    /**
     * Entry point after construction: stores the inputs and immediately fetches the requirement
     * identified by requirmentid.
     */
    public void SetHandler(Handler mHand,ProjectsDAO project,int requirmentid) {
        mHandler = mHand;
        RequirmentID = requirmentid;
        mProject=project;
        GetProjectRequirementDetails(RequirmentID);
    }

    /**
     * Shows the loader, enqueues an asynchronous GetRequirement call and returns at once; the
     * result arrives later in the callback.
     */
    public void GetProjectRequirementDetails(int requirementId) {
        StartLoader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            call_detail = retrofit.create(ProjectAPI.class).GetRequirement(requirementId);
            call_detail.enqueue(new Callback<ResponseRequirementDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementDetailResultDAO> call, Response<ResponseRequirementDetailResultDAO> response) {
                    // The loader is stopped before the status is checked, so an error response
                    // still reveals main_div, with whatever the layout shows by default.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Pretty-prints the raw body whenever one exists.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                // Stored before the views are filled so the button listeners set
                                // inside UpdateViewAccordingly send the fetched detail.
                                mRequiemrentsDetail=response.body().getResult();
                                UpdateViewAccordingly(response.body().getResult());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRequirementDetailResultDAO> call, Throwable t) {
                    // A network failure only hides the loader; the views keep their layout
                    // defaults.
                    StopLoader();
                }
            });
        }catch (Exception ex) {
            // Catches exceptions thrown while building or enqueuing the call, so the progress bar
            // does not stay visible.
            StopLoader();
        }


    }

    /**
     * Hides the content while a request is in flight; StopLoader reverses both visibility changes.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.main_div.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.main_div.setVisibility(View.VISIBLE);
    }

    private void UpdateViewAccordingly(final ProjectsRequirementsDAO mRequirment) {
        // The title is wrapped in a font tag so Html.fromHtml renders it in that fixed colour.
        String project_name_text="<font color='#2b3443'>"+mRequirment.getTitle()+"</font>";
        holder.projectName.setText(Html.fromHtml(""+project_name_text));
        int status_id=mRequirment.getState();
        String status_text="";
        // Fallback colour for states with no mapping; the status text then stays empty.
        String status_color="#00aeef";

        // State 1 is shown as Open and state 2 as In Progress. State 3 is Cancelled if the
        // cancelled flag is set, which wins over the other flags, or Completed if it is completed
        // or closed. For example, state 3 with both cancelled and completed set shows Cancelled in
        // red, while state 3 with no flags keeps empty text and the fallback colour.
        if (status_id==1) {
            status_text="Open";
            status_color="#0da3e5";
        }else if (mRequirment.getState()==2) {
            status_text="In Progress";
            status_color="#668cf1";
        }else if (mRequirment.getState()==3) {

            if (mRequirment.isCancelled()) {
                status_color="#f35d5d";
                status_text="Cancelled";
            }else if (mRequirment.isCompleted() || mRequirment.isClosed()) {
                status_color="#55a70b";
                status_text="Completed";
            }
        }

        holder.projectStatusName.setText(status_text);
        holder.projectStatusName.setTextColor(Color.parseColor(status_color));
        // SRC_IN tints the badge background in the status colour while keeping its shape's alpha.
        holder.projectStatusName.getBackground().setColorFilter(Color.parseColor(status_color), PorterDuff.Mode.SRC_IN);

        holder.settitle.setText(mRequirment.getSetTitle());
        // A null owner leaves the layout's text in place.
        if (mRequirment.getOwnerName()!=null) {
            holder.OwnerName.setText(mRequirment.getOwnerName());
        }
        if (mRequirment.getCreatedByName()!=null && mRequirment.getCreatedByName().length()>0) {
            holder.created_by.setText(""+mRequirment.getCreatedByName());
        }



        if (mRequirment.getCreatedByName()!=null && mRequirment.getCreatedByName().length()>0) {
            holder.created_by.setText(""+mRequirment.getCreatedByName());
        }

        // For descriptions over 500 characters, only the text toSubStr returns for 500 is shown.
        // The view's tag records the state as "col" (collapsed) or "exp" (expanded), and each tap
        // flips the tag and the text. For an 800-character description: first the shortened text
        // with tag "col", a tap shows all 800 with "exp", and another tap shortens it again.
        if (mRequirment.getDescription().length()>500)
        {
            String desc_text="";
            desc_text=ProjectsShared.getInstance().toSubStr(mRequirment.getDescription(),500);
            holder.projectDescription.setText(desc_text);
            holder.projectDescription.setTag("col");

            holder.projectDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String getCurrentState = (String) holder.projectDescription.getTag();
                    if (getCurrentState != null) {
                        if (getCurrentState.equals("col")) {
                            holder.projectDescription.setTag("exp");
                            holder.projectDescription.setText(mRequirment.getDescription());
                        } else if (getCurrentState.equals("exp")) {
                            holder.projectDescription.setTag("col");

                            holder.projectDescription.setText(ProjectsShared.getInstance().toSubStr(mRequirment.getDescription(),500));
                        }
                    }
                }
            });
        }else {
            holder.projectDescription.setText(mRequirment.getDescription());
        }



        // The creation date is only set on API 24 and above; on older devices created_on keeps its
        // layout text.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            holder.created_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mRequirment.getCreatedOnDate(),false));
        }

        // Both buttons open the same detail activity with the project and fetched requirement,
        // using request code 1, then close the sheet.
        holder.more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bContext, ProjectRequirementDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequiemrentsDetail);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent,1);
                dismiss();
            }
        });
        holder.show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bContext, ProjectRequirementDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
                bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequiemrentsDetail);
                intent.putExtras(bundle);
                bContext.startActivityForResult(intent,1);
                dismiss();
            }
        });
    }



    /**
     * Looks up every view once when the content is inflated, so later updates avoid repeated
     * findViewById calls.
     */
    class ViewHolder {
        Button more_btn;
        ImageButton show_detail,close_button;
        LinearLayout detail_row;
        TextView projectName,req_id,stage_name,platform_name,settitle,OwnerName,
                created_by,created_on,projectDescription,projectStatusName;
        ProgressBar progressbar;
        LinearLayout main_div;
        public ViewHolder(View itemView) {
            more_btn = (Button) itemView.findViewById(R.id.more_btn);
            show_detail = (ImageButton) itemView.findViewById(R.id.show_detail);
            detail_row = (LinearLayout) itemView.findViewById(R.id.detail_row);
            projectName = (TextView) itemView.findViewById(R.id.projectName);
            req_id = (TextView) itemView.findViewById(R.id.req_id);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            platform_name = (TextView) itemView.findViewById(R.id.platform_name);
            settitle = (TextView) itemView.findViewById(R.id.settitle);
            OwnerName = (TextView) itemView.findViewById(R.id.OwnerName);
            created_by = (TextView) itemView.findViewById(R.id.created_by);
            created_on = (TextView) itemView.findViewById(R.id.created_on);
            projectDescription = (TextView) itemView.findViewById(R.id.projectDescription);
            projectStatusName = (TextView) itemView.findViewById(R.id.projectStatusName);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            main_div = (LinearLayout) itemView.findViewById(R.id.main_div);

            close_button=(ImageButton)itemView.findViewById(R.id.close_button);
            // The close button only dismisses the sheet; no request is cancelled here.
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
