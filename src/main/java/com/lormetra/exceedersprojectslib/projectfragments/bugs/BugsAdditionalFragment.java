/*
 * Shows the read-only extra details of one bug: assignee, initiator, creator, creation time, type,
 * sprint, what the bug relates to and that item's status. onCreate reads the BugDAO from the
 * fragment arguments. onCreateView then captures the host activity, inflates the layout, builds
 * the ViewHolder, reapplies a stored theme and fills the views through UpdateViewAccordingly. That
 * method picks a caption and label for each relates-to code. For codes 1, 2 and 3 it also reads a
 * status from the bug's additional relates-to map and passes it to one of three Update*Status
 * methods, which all write text and a tint into the same StatusName view.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Fields are filled in a fixed order: mBug in onCreate, then bContext, v_globale, holder and imm
 * in onCreateView, and UpdateViewAccordingly relies on bContext and holder already being set.
 */
public class BugsAdditionalFragment extends Fragment {
    View v_globale = null;
    /**
     * Host activity captured in onCreateView; used for string resources and as the tooltip
     * context, so the view-filling code must run after it is assigned.
     */
    Activity bContext = null;
    EntityBugCreateDAO entitySelection = null;
    /**
     * The bug being displayed; when it is null, UpdateViewAccordingly leaves every view as
     * inflated from the layout.
     */
    BugDAO mBug = null;
    ViewHolder holder = null;
    InputMethodManager imm = null;

    public BugsAdditionalFragment() {
    }

    /**
     * Attaches an empty Bundle, so onCreate finds arguments but neither key in them and both
     * objects stay null unless the serialized BugDAO is put into the arguments under
     * BugDAO.BUNDLE_KEY before onCreate runs.
     */
    public static BugsAdditionalFragment newInstance() {
        BugsAdditionalFragment fragment = new BugsAdditionalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getSerializable returns null for a missing key, and the cast throws
            // ClassCastException if another type is stored under that key.
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mBug = (BugDAO) getArguments().getSerializable(BugDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // bContext stays null when there is no activity, and SetTheme then does nothing.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception error) {
        }


        v_globale = inflater.inflate(R.layout.fragment_bug_additionals, container, false);
        holder = new ViewHolder(v_globale);
        // ThemeId is a shared static; a value of 0 or less means no theme has been stored,
        // otherwise the stored style is applied again to the host activity's theme.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        UpdateViewAccordingly();
        return v_globale;
    }




    /**
     * applyStyle with force true overwrites attributes already set in the activity's theme, and
     * the id is stored only when the style was actually applied, that is with an activity present
     * and the fragment added.
     */
    public void SetTheme(int resid) {
        if (bContext != null && isAdded()) {
            this.getActivity().getTheme().applyStyle(resid, true);
            ProjectConstants.ThemeId = resid;
        }
    }

    private void UpdateViewAccordingly() {

         // Both default to empty, so a failed lookup in the project branch shows empty status text
         // and keeps the default colour.
         String projectStatus="",projectStatusColor="";
        if (mBug != null) {

            holder.assgineto.setText(mBug.getAssignedTo());

            // Initiator, creator and date are written only when non-empty, so the layout's text
            // stays otherwise; assignee and type are written unconditionally.
            if (mBug.getInitiatedBy() != null && mBug.getInitiatedBy().length() > 0) {
                holder.initiatedBy.setText(mBug.getInitiatedBy());
            }
            if (mBug.getCreatedBy() != null && mBug.getCreatedBy().length() > 0) {
                holder.createdby.setText(mBug.getCreatedBy());
            }
            if (mBug.getCreatedOnDate() != null && mBug.getCreatedOnDate().length() > 0) {
                holder.created_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mBug.getCreatedOnDate(), false));
            }

            holder.type.setText(mBug.getType());

            // Switching on a String requires getRelatesTo() to be non-null. Codes 1, 2, 3, 5 and 6
            // set a caption and the relatesto text, while any other code leaves both as inflated.
            // A non-empty ExtraInfo1 is rendered as HTML and a tap shows the raw string in a
            // tooltip; otherwise a plain fallback name is shown and no click listener is set.
            switch (mBug.getRelatesTo()) {
                case "1":
                    holder.status_text.setText("Project status:");
                    if (mBug.getExtraInfo1() != null && mBug.getExtraInfo1().length() > 0) {
                        holder.relatesto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProjectsShared.getInstance().ToolTip(mBug.getExtraInfo1(), bContext);
                            }
                        });
                        String urlStr = mBug.getExtraInfo1();
                        holder.relatesto.setText(Html.fromHtml(urlStr));
                    } else {
                        holder.relatesto.setText("Project");

                    }
                    break;

                case "2":
                    holder.status_text.setText("Requirement status:");
                    if (mBug.getExtraInfo1() != null && mBug.getExtraInfo1().length() > 0) {
                        holder.relatesto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProjectsShared.getInstance().ToolTip(mBug.getExtraInfo1(), bContext);
                            }
                        });
                        String urlStr = mBug.getExtraInfo1();
                        holder.relatesto.setText(Html.fromHtml(urlStr));
                    } else {
                        holder.relatesto.setText(bContext.getString(R.string.requirement_));

                    }
                    break;

                case "3":
                    holder.status_text.setText(bContext.getString(R.string.deliverable_status_colon));
                    if (mBug.getExtraInfo1() != null && mBug.getExtraInfo1().length() > 0) {
                        holder.relatesto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProjectsShared.getInstance().ToolTip(mBug.getExtraInfo1(), bContext);
                            }
                        });
                        String urlStr = mBug.getExtraInfo1();
                        holder.relatesto.setText(Html.fromHtml(urlStr));
                    } else {
                        holder.relatesto.setText("Deliverable");
                    }
                    break;
                case "5":
                    // Codes 3, 5 and 6 share the deliverable status caption; only their fallback
                    // names differ.
                    holder.status_text.setText(bContext.getString(R.string.deliverable_status_colon));
                    if (mBug.getExtraInfo1() != null && mBug.getExtraInfo1().length() > 0) {
                        holder.relatesto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProjectsShared.getInstance().ToolTip(mBug.getExtraInfo1(), bContext);
                            }
                        });
                        String urlStr = mBug.getExtraInfo1();
                        holder.relatesto.setText(Html.fromHtml(urlStr));
                    } else {
                        holder.relatesto.setText("Roadblock");
                    }
                    break;


                case "6":
                    holder.status_text.setText(bContext.getString(R.string.deliverable_status_colon));
                    if (mBug.getExtraInfo1() != null && mBug.getExtraInfo1().length() > 0) {
                        holder.relatesto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProjectsShared.getInstance().ToolTip(mBug.getExtraInfo1(), bContext);
                            }
                        });
                        String urlStr = mBug.getExtraInfo1();
                        holder.relatesto.setText(Html.fromHtml(urlStr));
                    } else {
                        holder.relatesto.setText("Risk");
                    }
                    break;

            }

            // The sprint title is shown only for a positive sprint id and a non-empty title;
            // otherwise sprint_title keeps its layout text.
            if (mBug.getSprintId() > 0) {
                if (mBug.getSprintTitle() != null && mBug.getSprintTitle().length() > 0) {
                    holder.sprint_title.setText(mBug.getSprintTitle());
                }
            }

            // Only codes 1, 2 and 3 fill StatusName, so for 5 and 6 it keeps its layout text.
            if (mBug.getRelatesTo().equals("1")) {
                 ProjectsDAO projectdao=new ProjectsDAO();
                try {
                     // Gson yields a LinkedTreeMap when the relates-to object is parsed without a
                     // specific type. Any failure, such as a null additional object, another type
                     // or a non-String value, is caught and the empty defaults remain.
                     projectStatus = (String) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("projectStateName");
                    projectStatusColor = (String) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("stateColor");
                } catch (Exception e) {
                }

                projectdao.setProjectStateName(projectStatus);
                projectdao.setStateColor(projectStatusColor);
                UpdateProjectStatus(projectdao);

            }
            else if (mBug.getRelatesTo().equals("2")) {

                ProjectsRequirementsDAO projectsRequirementsDAO=new ProjectsRequirementsDAO();

                boolean isclosed=false,iscancelled=false,iscompleted=false;
                double state=0;

                try {
                   isclosed = (Boolean) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("isClosed");
                   iscancelled = (Boolean) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("isCancelled");
                   // Gson stores JSON numbers in an untyped map as Double, hence the double cast;
                   // for example, 3.0 becomes state 3 below. The reads run in order, so if
                   // isCancelled is missing, unboxing its null throws after isclosed is already
                   // set, and iscancelled and state keep false and 0.
                   state = (double) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("state");

                 } catch (Exception e) {
                }

                projectsRequirementsDAO.setCompleted(iscompleted);
                projectsRequirementsDAO.setClosed(isclosed);
                projectsRequirementsDAO.setCancelled(iscancelled);
                projectsRequirementsDAO.setState((int) state);
                UpdateRequirementStatus(projectsRequirementsDAO);
           }
            else if (mBug.getRelatesTo().equals("3")) {
                MyDeliverablesDAO myDeliverablesDAO=new MyDeliverablesDAO();

                // As in the other branches a failed lookup is ignored, and the status is applied
                // only when it is non-empty.
                String deliverableStatus = null;
                try {
                    deliverableStatus = (String) ((LinkedTreeMap) mBug.getAdditional().getRelatesToObject()).get("deliverableStatus");
                } catch (Exception e) {
                }

                // An empty or missing status skips UpdateDeliverableStatus, whose switch would
                // throw on null.
                if(deliverableStatus!=null && deliverableStatus.length()>0) {

                    myDeliverablesDAO.setDeliverableStatus(deliverableStatus);
                    UpdateDeliverableStatus(myDeliverablesDAO);
                }
            }
        }
    }



    /**
     * Writes the state name and, if a colour is given, uses it both as the text colour and as a
     * SRC_IN filter that recolours the whole background drawable. Color.parseColor throws
     * IllegalArgumentException for a code it cannot parse, and nothing here catches it.
     */
    private void UpdateProjectStatus(ProjectsDAO obj) {
        if (obj != null) {

            holder.StatusName.setText(obj.getProjectStateName());

            // The colour is accepted with or without a leading '#', e.g. "62BC16" -> "#62BC16".
            // A missing or empty colour leaves the default colouring.
            if (obj.getStateColor() != null && obj.getStateColor().length() > 0) {
            String sCode = "#" + obj.getStateColor();
            if (obj.getStateColor().contains("#")) {
                sCode = obj.getStateColor();
            }
            holder.StatusName.setTextColor(Color.parseColor(sCode));
            holder.StatusName.getBackground().setColorFilter(Color.parseColor(sCode), PorterDuff.Mode.SRC_IN);
            }
        }
    }


    /**
     * Maps the state to a label and colour: 1 gives "Open" in the default #00aeef, and 2 gives "In
     * Progress" in #668cf1. State 3 gives "Cancelled" in #33e21b24 when cancelled (eight hex
     * digits, so 0x33 is the alpha), or else "Completed" in #62BC16 when closed. Cancelled is
     * tested first, so a requirement that is both cancelled and closed shows "Cancelled". Any
     * other state, or 3 with neither flag, gives empty text in the default colour.
     */
    private void UpdateRequirementStatus(ProjectsRequirementsDAO obj) {
        String projectstatus="";
        String sCode = "#00aeef";


        if (obj.getState() == 1) {
            bContext.getResources().getDrawable(R.drawable.draw_project_status_open);
            projectstatus = "Open";
        } else if (obj.getState() == 2) {

            bContext.getResources().getDrawable(R.drawable.draw_project_status_open);
            sCode = "#668cf1";
            projectstatus = "In Progress";
        } else if (obj.getState() == 3) {
            if (obj.isCancelled()) {
                bContext.getResources().getDrawable(R.drawable.draw_project_status_overdue);
                sCode = "#33e21b24";
                projectstatus = "Cancelled";
            } else if (obj.isClosed()) {
                projectstatus = "Completed";
                sCode = "#62BC16";
            }
        }
        holder.StatusName.setText(projectstatus);
        holder.StatusName.setTextColor(Color.parseColor(sCode));
        holder.StatusName.getBackground().setColorFilter(Color.parseColor(sCode), PorterDuff.Mode.SRC_IN);

    }
    /**
     * The text is the raw status, and the colour is chosen per known status; for example, "Done"
     * gives #a0da6c, and any unlisted status keeps the #aaadb8 default. The switch needs a
     * non-null status, which the only caller guarantees with its non-empty check.
     */
    private void UpdateDeliverableStatus(MyDeliverablesDAO obj) {

        if (obj != null) {
            String sCode = "#aaadb8";
            holder.StatusName.setText(obj.getDeliverableStatus());
            switch (obj.getDeliverableStatus()) {
                case "New":
                    sCode = "#aaadb8";
                    break;
                case "Planned":
                    sCode = "#00aeef";
                    break;
                case "Replanned":
                    sCode = "#aaadb8";
                    break;
                case "Done":
                    sCode = "#a0da6c";
                    break;
                case "Closed":
                    sCode = "#f35d5d";
                    break;
                case "Cancelled":
                    sCode = "#e21b24";
                    break;
                case "Missed":
                    sCode = "#e21b24";
                    break;

            }

            holder.StatusName.setTextColor(Color.parseColor(sCode));
            holder.StatusName.getBackground().setColorFilter(Color.parseColor(sCode), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * Looks up each view once and also sets the fragment's imm field, so it needs getActivity() to
     * be non-null when built, which holds while onCreateView runs.
     */
    class ViewHolder {
        TextView relatesto;
        TextView StatusName;
        TextView assgineto;
        TextView initiatedBy;
        TextView sprint_title;
        TextView type;
        TextView status_text;
        TextView createdby;
        TextView created_on;

        public ViewHolder(View itemView) {
            imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            relatesto = itemView.findViewById(R.id.relatesto);
            StatusName = itemView.findViewById(R.id.StatusName);
            assgineto = itemView.findViewById(R.id.assgineto);
            initiatedBy = itemView.findViewById(R.id.initiatedBy);
            sprint_title = itemView.findViewById(R.id.sprint_title);
            type = itemView.findViewById(R.id.type);
            status_text=itemView.findViewById(R.id.status_text);
            createdby = itemView.findViewById(R.id.createdby);
            created_on = itemView.findViewById(R.id.created_on);
        }
    }

  }
