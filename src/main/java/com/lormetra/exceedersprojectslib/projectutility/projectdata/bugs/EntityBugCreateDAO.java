/*
 * Groups a project with optional requirement, deliverable, sprint, roadblock and risk references,
 * along with a selection type string. Each field is set on its own, and nothing ties selectioType
 * to which references are filled, so any combination is possible, including all null. Because the
 * class is Serializable, Java serialization of an instance also writes every non-null referenced
 * DAO, so those types must be serializable too.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.io.Serializable;

public class EntityBugCreateDAO extends BaseDAO implements Serializable {
    /**
     * A mutable static string equal to the class name; it is shared by all instances and is not
     * written by serialization.
     */
    public static String BUNDLE_KEY = "EntityBugCreateDAO";
    private ProjectsDAO mProject;
    private ProjectsRequirementsDAO mRequirement;
    private MyDeliverablesDAO mDeliverable;
    /**
     * Spelled selectioType here and in its accessors; the class never reads it itself, so its
     * meaning comes entirely from callers.
     */
    private String selectioType;
    private ProjectsSprintDAO mSprint;
    private RoadBlockDAO mRoadBlock;
    private RisksDAO mRisk;

    public RisksDAO getmRisk() {
        return mRisk;
    }

    public void setmRisk(RisksDAO mRisk) {
        this.mRisk = mRisk;
    }

    public RoadBlockDAO getmRoadBlock() {
        return mRoadBlock;
    }

    public void setmRoadBlock(RoadBlockDAO mRoadBlock) {
        this.mRoadBlock = mRoadBlock;
    }

    public ProjectsSprintDAO getmSprint() {
        return mSprint;
    }

    public void setmSprint(ProjectsSprintDAO mSprint) {
        this.mSprint = mSprint;
    }

    public String getSelectioType() {
        return selectioType;
    }

    public void setSelectioType(String selectioType) {
        this.selectioType = selectioType;
    }

    public ProjectsDAO getmProject() {
        return mProject;
    }

    public void setmProject(ProjectsDAO mProject) {
        this.mProject = mProject;
    }

    public ProjectsRequirementsDAO getmRequirement() {
        return mRequirement;
    }

    public void setmRequirement(ProjectsRequirementsDAO mRequirement) {
        this.mRequirement = mRequirement;
    }

    public MyDeliverablesDAO getmDeliverable() {
        return mDeliverable;
    }

    public void setmDeliverable(MyDeliverablesDAO mDeliverable) {
        this.mDeliverable = mDeliverable;
    }
}
