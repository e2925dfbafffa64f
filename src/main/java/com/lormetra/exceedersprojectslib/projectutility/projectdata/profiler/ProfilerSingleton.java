/*
 * Collects a profiling session: one shared instance holds a LogDAO that InitialProfiler fills from
 * the current user and device, after which callers add ActionDAO steps by list index and stamp
 * their end time, type, details and record count. SetContext must run before InitialProfiler for
 * the SIM region to be read; otherwise the region stays empty. Every update method does nothing
 * while no log exists, that is before InitialProfiler or after ClearProfiling.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

import java.util.ArrayList;
import java.util.List;

public class ProfilerSingleton {
    LogDAO log;
    Context bcontext;
    List<ActionDAO> actions;
    public static ProfilerSingleton profiler;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the public
     * static field holds it too.
     */
    public static ProfilerSingleton getInstace() {
        if (profiler == null) {
            profiler = new ProfilerSingleton();
        }

        return profiler;
    }

    public void SetContext(Context context) {
        bcontext = context;
    }

    public void InitialProfiler() {
        log = new LogDAO();
        log.setId(ProjectsShared.getInstance().getEverUniqyRandom());
        log.setEnvironment(ProjectsShared.getInstance().GetTanentCode());
        int userID = ProjectApplication.getInstance().getProjectUser().getUserId();
        String userFullname = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();


        log.setTenant("");
        log.setPlatform("Android");
        log.setRegion(GetUserRegion());
        log.setUserId("" + userID);
        log.setUserFullName(userFullname);
        log.setOrganization("" + ProjectApplication.getInstance().getProjectUser().getOrganizationName());
        log.setRole(ProjectApplication.getInstance().getProjectUser().getUserRole());
        log.setCreatedDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // The list given to the log is the same object kept in actions, so additions made through
        // the log appear in both.
        actions = new ArrayList<>();
        log.setActions(actions);
    }

    public LogDAO GetLogDAO() {

        return log;
    }

    private String GetUserRegion() {
        String userRegion = "";
        TelephonyManager tm = null;
        if (bcontext != null) {
            tm = (TelephonyManager) bcontext.getSystemService(Context.TELEPHONY_SERVICE);
        }

        if (tm != null) {
            // The ISO code reported for the SIM is upper-cased, for example us becomes US; without
            // a context or a TelephonyManager the result stays empty.
            userRegion = tm.getSimCountryIso().toUpperCase();
        }
        return userRegion;
    }

    public void SetFeature(String fetureNAme) {
        if (log != null) {
            log.setFeature(fetureNAme);
        }
    }

    /**
     * actionID is a list position, not the stored id: with two steps present, index 1 places the
     * new step between them and moves the old second one to index 2. An index past the end throws,
     * the catch discards it, and no step is added.
     */
    public void AddActionToLog(int actionID, String actionName) {

        ActionDAO dao = new ActionDAO();
        dao.setActionId(ProjectsShared.getInstance().getEverUniqyRandom());
        dao.setActionName(actionName);
        dao.setActionStartDateTime(ProjectsShared.getInstance().GetCurrentDateTimeMiliseoncs() + "Z");

        if (log != null) {

            try {
                log.getActions().add(actionID, dao);
            } catch (Exception e) {

            }
        }

    }

    public void AddActionEndTime(int actionID) {
        // The size check only guards an empty list; actionID must still be below the number of
        // steps. The end time is stored first because the seconds difference is computed from the
        // stored start and end strings.
        if (log != null && log.getActions() != null && log.getActions().size() > 0) {
            log.getActions().get(actionID).setActionEndDateTime(ProjectsShared.getInstance().GetCurrentDateTimeMiliseoncs() + "Z");
            log.getActions().get(actionID).setDifferenceInSeconds(ProjectsShared.getInstance().GetTwoDateTimeDifference(log.getActions().get(actionID).getActionStartDateTime(), log.getActions().get(actionID).getActionEndDateTime()));
        }
    }

    public void AddActionDetail(int actionID, String actionDetail) {
        if (log != null && log.getActions() != null && log.getActions().size() > 0) {
            log.getActions().get(actionID).setDetails(actionDetail);
        }
    }

    public void AddActionNoOfRecords(int actionID, int actionRecords) {
        if (log != null && log.getActions() != null && log.getActions().size() > 0) {
            log.getActions().get(actionID).setNoOfRecords(actionRecords);
        }
    }
    public void AddActionType(int actionID, String action) {
        if (log != null && log.getActions() != null && log.getActions().size() > 0) {
            log.getActions().get(actionID).setActionType(action);
        }
    }
    public void ClearProfiling(){
        if (log != null && log.getActions() != null) {
            log.setActions(null);

        }
        // From here on every update method returns without effect until InitialProfiler runs
        // again.
        log=null;
    }
}
