package com.lormetra.exceedersprojectslib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * The projects tab as a group member reaches it: the group shows the Eng pro tab, the projects module's admin has made
 * the member a project manager, and the projects server holds two open projects, one of them the member's own.
 */
public final class ProjectsTab {
    private ProjectsTab() {
    }

    public static SignedIn manager() throws Exception {
        // a new process: the module's state holder keeps nothing of an earlier run (its filters, its search)
        ProjectApplication.application = null;
        Store store = StandInServer.start().store;
        SignedIn user = SignedIn.newUser("Huda", "509000101");
        synchronized (store) {
            JsonArray tabs = new JsonArray();
            String[] keys = {"idenedi", "Engpro", "Members"};
            for (int i = 0; i < keys.length; i++)
                tabs.add(Store.obj("key", keys[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
            JsonObject addOn = store.find("group/" + user.groupIdenedi + "/addon", "Type", "tabOrder");
            addOn.getAsJsonObject("PublicProperties").addProperty("jsonData", Store.obj("type", "tabOrder", "data", tabs.toString()).toString());
            store.add("projectroles", Store.obj("userId", user.userIdenedi, "userRole", "ProjectManager"));
            store.add("project", Store.obj("projectId", 72, "projectName", "Canal lights", "projectOwnerName", "Huda Tester", "projectOwnerId", user.userIdenedi,
                    "projectStatusId", 1, "projectStateId", 1, "projectStateName", "Draft", "stateColor", "#757575", "dueDate", "2099-06-01T00:00:00",
                    "startDate", "2098-06-01T00:00:00", "linearProgressPercentage", 75));
            store.add("project", Store.obj("projectId", 71, "projectName", "Harbour bridge", "projectOwnerName", "Omar Saleh", "projectStatusId", 1,
                    "projectStateName", "In progress", "stateColor", "#2E7D32", "dueDate", "2099-01-01T00:00:00", "linearProgressPercentage", 40));
        }
        return user;
    }

    /** Starts the app and opens the Eng pro tab once its projects are listed; gives the main tabs screen. */
    public static Activity open() throws Exception {
        Activity main = AsUser.start();
        HttpWait.until(() -> Screens.text(main, "Eng pro") != null);
        AsUser.pressText(main, "Eng pro");
        HttpWait.until(() -> Screens.text(main, "Canal lights") != null);
        return main;
    }

    /** Taps the middle day of the given week in the shown date sheet's month grid. */
    public static void pickDay(Activity screen, int week) throws InterruptedException {
        ViewGroup calendar = (ViewGroup) AsUser.shown(screen, "calendar_view");
        View grid = calendar.getChildAt(calendar.getChildCount() - 1);
        float x = grid.getWidth() / 14f * 7, y = grid.getHeight() / 12f * (2 * week + 1);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AsUser.idle(500);
    }
}
