package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.CreateProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the create-project summary labels, taking each value from the pending post and falling
 * back to mProject.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {
    private CreateProjectContainersListShowAdapter projectContainerListShownAdapter;

    /**
     * When true, the source project's name and code are not copied into the form.
     */
    boolean isCreatingProjectFromTemplate = false;

    ViewHolder holder;

    ProjectsDAO mProject;

    /**
     * Starts as an empty, non-null object, so its set values always win over mProject's.
     */
    CreateNewProjectPostDAO post = new CreateNewProjectPostDAO();

    private void UpdateRequirementSetup() {


        // Each level shown here prefers post over mProject. A level of 0 or below counts as unset.
        // When neither side has a level, the label keeps whatever text it already had.
        if (post != null && post.getRequirementsRevenueLevel() > 0) {
            holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsRevenueLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsRevenueLevel() > 0) {
                holder.rprevenue.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsRevenueLevel()));
            }
        }


        if (post != null && post.getRequirementsCostLevel() > 0) {
            holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsCostLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsCostLevel() > 0) {
                holder.rpcost.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsCostLevel()));
            }
        }

        if (post != null && post.getRequirementsEffortsLevel() > 0) {
            holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsEffortsLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsEffortsLevel() > 0) {
                holder.rpeffort.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEffortsLevel()));
            }
        }

        if (post != null && post.getRequirementsPointsLevel() > 0) {
            holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsPointsLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsPointsLevel() > 0) {
                holder.rppoints.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsPointsLevel()));
            }
        }

        if (post != null && post.getRequirementsStartDateLevel() > 0) {
            holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsStartDateLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsStartDateLevel() > 0) {
                holder.pDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsStartDateLevel()));
            }
        }


        if (post != null && post.getRequirementsEndDateLevel() > 0) {
            holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", post.getRequirementsEndDateLevel()));
        } else {
            if (mProject != null && mProject.getRequirementsEndDateLevel() > 0) {
                holder.pdDate.setText(RespectiveLoadDataName("ProjectRequirementEnforcement", mProject.getRequirementsEndDateLevel()));
            }
        }

    }

    private void UpdateGeneralView() {

        // Every field below prefers post over mProject. Blank or null values fall through to
        // mProject. If both are unset, the label is left as it was rather than cleared.
        if (post != null && post.getProjectName() != null && post.getProjectName().length() > 0) {
            holder.pname.setText(post.getProjectName());
        } else {
            // When creating from a template, the source project's name is never copied, so a new
            // project does not start with the template's name. Group and owner below are still
            // inherited.
            if (mProject != null && mProject.getProjectName() != null && mProject.getProjectName().length() > 0 && !isCreatingProjectFromTemplate) {
                holder.pname.setText(mProject.getProjectName());
            }
        }

        if (post != null && post.getProjectCode() != null && post.getProjectCode().length() > 0) {
            holder.pid.setText(post.getProjectCode());
        } else {
            // The project code is likewise skipped for templates, so the copy does not reuse the
            // source's code.
            if (mProject != null && mProject.getProjectCode() != null && mProject.getProjectCode().length() > 0 && !isCreatingProjectFromTemplate) {
                holder.pid.setText(mProject.getProjectCode());
            }
        }

        if (post != null && post.getGroupName() != null && post.getGroupName().length() > 0) {
            holder.pgroup.setText(post.getGroupName());
        } else {
            if (mProject != null && mProject.getGroupName() != null && mProject.getGroupName().length() > 0) {
                holder.pgroup.setText(mProject.getGroupName());
            }
        }


        if (post != null && post.getProjectOwnerName() != null && post.getProjectOwnerName().length() > 0) {
            holder.powner.setText(post.getProjectOwnerName());
        } else {
            if (mProject != null && mProject.getProjectOwnerName() != null && mProject.getProjectOwnerName().length() > 0) {
                holder.powner.setText(mProject.getProjectOwnerName());
            }
        }


        if (post != null && post.getPlanningTypeId() != null && post.getPlanningTypeId() > 0) {
            String planning = "";
            // A failed lookup is swallowed and the label is set to an empty string.
            try {
                planning = RespectiveLoadDataName("ProjectplanningType", post.getPlanningTypeId());
            } catch (Exception e) {
            }
            holder.projectPlan.setText(planning);
        } else {
            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {
                String planning = "";
                try {
                    planning = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());
                } catch (Exception e) {
                }

                holder.projectPlan.setText(planning);
            }
        }


        if (post != null) {
            // Whenever post is non-null, the type text mirrors the projectCat label and mProject's
            // associated types are ignored. The joined "a,b" list below applies only when post is
            // null.
            holder.type.setText(holder.projectCat.getText().toString());
        } else {
            if (mProject != null && mProject.getTypesAssociated() != null && mProject.getTypesAssociated().size() > 0) {
                String types = "";
                for (SelectionDAO projectTypeResultDAO : mProject.getTypesAssociated()) {
                    if (types.length() == 0) {
                        types = projectTypeResultDAO.getName();
                    } else {
                        types = types + "," + projectTypeResultDAO.getName();
                    }
                }

                holder.type.setText(types);
            }

        }


        if (post != null) {
            // This copies the projectPlan label set just above, so the planning-type block must
            // run before this one.
            holder.planning_type.setText(holder.projectPlan.getText().toString());
        } else {
            if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() > 0) {
                String planning = RespectiveLoadDataName("ProjectplanningType", mProject.getPlanningTypeId());
                holder.planning_type.setText(planning);
            }

        }

        if (post != null && post.getStartDate() != null && post.getStartDate().length() > 0) {
            holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getStartDate(), false));
        } else {
            if (mProject != null && mProject.getStartDate() != null && mProject.getStartDate().length() > 0) {
                holder.sDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            }
        }


        if (post != null && post.getDueDate() != null && post.getDueDate().length() > 0) {
            holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(post.getDueDate(), false));
            holder.dDateRow.setVisibility(View.VISIBLE);
        } else {
            // The due-date row is hidden only when neither post nor mProject has a due date.
            if (mProject != null && mProject.getDueDate() != null && mProject.getDueDate().length() > 0) {
                holder.dDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.dDateRow.setVisibility(View.VISIBLE);
            } else {
                holder.dDateRow.setVisibility(View.GONE);
            }
        }


        if (post != null && post.getExternalId() != null && post.getExternalId().length() > 0) {
            holder.plinkid.setText(post.getExternalId());
            holder.plinkidRow.setVisibility(View.VISIBLE);
        } else {
            // The external-id row is hidden only when neither source has an id.
            if (mProject != null && mProject.getExternalId() != null && mProject.getExternalId().length() > 0) {
                holder.plinkid.setText(mProject.getExternalId());
                holder.plinkidRow.setVisibility(View.VISIBLE);
            } else {
                holder.plinkidRow.setVisibility(View.GONE);
            }
        }

        Gson gson = new Gson();
        String listnames = "";
        List<ListProjectDAO> mprojectList = null;
        if (post != null && post.getListsToShow() != null && post.getListsToShow().length() > 0) {
            try {
                // If the JSON fails to parse, the list stays null and the lists label is cleared
                // below.
                mprojectList = gson.fromJson(post.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                }.getType());
            } catch (Exception e) {
            }
        } else {
            if (mProject != null) {
                try {
                    // mProject's lists are parsed even when its string is empty or null. Nothing
                    // is shown then.
                    mprojectList = gson.fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {
                    }.getType());
                } catch (Exception e) {
                }
            }
        }

        if (mprojectList != null && mprojectList.size() > 0) {

            for (ListProjectDAO listProjectDAO : mprojectList) {
                if (listnames.length() == 0) {
                    listnames = ProjectsShared.getInstance().toTitleCase(listProjectDAO.getName());
                } else {
                    listnames = listnames + ", " + ProjectsShared.getInstance().toTitleCase(listProjectDAO.getName());
                }
            }
        }

        // Unlike the fields above, this label is always overwritten, with an empty string when
        // there is nothing to show.
        holder.plist.setText(listnames);

        String containername = "";
        List<String> containernames = null;
        if (post != null && post.getProjectContainers() != null && post.getProjectContainers().length() > 0) {
            try {
                containernames = GetAllSelectectContainersNames(post.getProjectContainers());
            } catch (Exception e) {
            }
        } else {
            if (mProject != null) {
                try {
                    // A null container string throws inside the lookup. The catch leaves the names
                    // null, so the label is cleared.
                    containernames = GetAllSelectectContainersNames(mProject.getProjectContainers());
                } catch (Exception e) {
                }
            }
        }
        if (containernames != null && containernames.size() > 0) {

            for (String name : containernames) {
                if (containername.length() == 0) {
                    containername = ProjectsShared.getInstance().toTitleCase(name);
                } else {
                    containername = containername + ", " + ProjectsShared.getInstance().toTitleCase(name);
                }
            }
        }

        // This label is also always overwritten, even when no container matches.
        holder.clist.setText(containername);


        // The save-button check runs last, after every label has been filled.
        VerifyEnableSaveButton();

    }

    // Maps a comma-separated list of container ids to the names of the matching containers.
    private List<String> GetAllSelectectContainersNames(String postrequest) {
        // Names come out in the adapter's item order, not the order of the ids. For "3,7" with
        // containers listed 7 then 3, the result is [name of 7, name of 3]. A repeated id yields
        // its name twice. Ids that match no container are dropped. A null argument throws
        // NullPointerException.
        List<String> mProList = new ArrayList<>();

        if (postrequest.length() > 0) {
            if (postrequest.contains(",")) {
                // Only the whole string is trimmed, not each piece, so "3, 7" yields " 7", which
                // never matches. A trailing comma adds no empty id, because split drops trailing
                // empty strings.
                String[] arr = postrequest.trim().split(",");

                if (arr != null && arr.length > 0 && projectContainerListShownAdapter.getAllItemList() != null && projectContainerListShownAdapter.getAllItemList().size() > 0) {


                    List<ContainersListShowlResultDAO> modulekeyDAOR = projectContainerListShownAdapter.getAllItemList();
                    for (ContainersListShowlResultDAO sel : modulekeyDAOR) {
                        for (String idk : arr) {
                            // Ids are compared as strings, so "07" does not match container 7.
                            if (idk.equals("" + sel.getContainerId())) {
                                mProList.add(sel.getName());
                            }
                        }
                    }
                }
            } else {
                // With no comma, the whole string is treated as a single id. It is not trimmed
                // here.
                if (postrequest.length() > 0 && projectContainerListShownAdapter.getAllItemList() != null && projectContainerListShownAdapter.getAllItemList().size() > 0) {


                    List<ContainersListShowlResultDAO> modulekeyDAOR = projectContainerListShownAdapter.getAllItemList();
                    for (ContainersListShowlResultDAO sel : modulekeyDAOR) {

                        if (postrequest.equals("" + sel.getContainerId())) {
                            mProList.add(sel.getName());
                        }
                    }
                }
            }
        }
        return mProList;
    }

}
