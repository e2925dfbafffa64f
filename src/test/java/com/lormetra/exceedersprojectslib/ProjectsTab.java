package com.lormetra.exceedersprojectslib;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * The projects tab as a group member reaches it: the group shows the Projects tab, the projects module's admin has made
 * the member a project manager, and the projects server holds two open projects, one of them the member's own.
 */
public final class ProjectsTab {
    private ProjectsTab() {
    }

    public static SignedIn manager() throws Exception {
        // a new process: the module's state holder keeps nothing of an earlier run (its filters, its search)
        ProjectApplication.application = null;
        // nor the file provider's roots, which lay under an earlier run's data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Store store = StandInServer.start().store;
        SignedIn user = SignedIn.newUser("Huda", "509000101");
        synchronized (store) {
            JsonArray tabs = new JsonArray();
            String[] keys = {"idenedi", "Engpro", "Members"};
            String[] names = {"News", "Projects", "Members"};
            for (int i = 0; i < keys.length; i++)
                tabs.add(Store.obj("key", keys[i], "name", names[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
            JsonObject addOn = store.find("group/" + user.groupIdenedi + "/addon", "Type", "tabOrder");
            addOn.getAsJsonObject("PublicProperties").addProperty("jsonData", Store.obj("type", "tabOrder", "data", tabs.toString()).toString());
            store.add("projectroles", Store.obj("userId", user.userIdenedi, "userRole", "ProjectManager"));
            store.add("project", Store.obj("projectId", 72, "projectName", "Canal lights", "projectOwnerName", "Huda Tester", "projectOwnerId", user.userIdenedi,
                    "projectStatusId", 1, "projectStateId", 1, "projectStateName", "Draft", "stateColor", "#757575", "dueDate", "2099-06-01T00:00:00",
                    "startDate", "2098-06-01T00:00:00", "linearProgressPercentage", 75, "projectPlanningType", "Scrum", "projectStages", Store.array(java.util.List.of(Store.obj("projectStageId", 1, "projectId", 72, "stageName", "Default", "isActive", true, "stagePercentage", 100))),
                    "projectPlatforms", Store.array(java.util.List.of(Store.obj("projectPlatformId", 1, "projectId", 72, "platformName", "Default", "isActive", true, "platformPercentage", 100)))));
            store.add("project", Store.obj("projectId", 71, "projectName", "Harbour bridge", "projectOwnerName", "Omar Saleh", "projectStatusId", 1,
                    "projectStateName", "In progress", "stateColor", "#2E7D32", "dueDate", "2099-01-01T00:00:00", "linearProgressPercentage", 40));
        }
        return user;
    }

    /** The user who signed up with this mobile number signs in again on the device, in a new process as manager() starts one. */
    public static SignedIn again(String mobile) throws Exception {
        ProjectApplication.application = null;
        return SignedIn.again(mobile);
    }

    /** Starts the app and opens the Projects tab once its projects are listed; gives the main tabs screen. */
    public static Activity open() throws Exception {
        Activity main = AsUser.start();
        HttpWait.until(() -> Screens.text(main, "Projects") != null);
        AsUser.pressText(main, "Projects");
        HttpWait.until(() -> Screens.text(main, "Canal lights") != null);
        return main;
    }

    /** The sheet shown last over a screen (the projects module's sheets lie over its content). */
    public static View sheet(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Opens the details of the member's own project from its card on the home. */
    public static Activity details(Activity main) throws Exception {
        AsUser.idle(1000);
        AsUser.pressText(AsUser.shown(main, "project_list"), "Canal lights");
        Activity detail = AsUser.next(main);
        HttpWait.until(() -> Screens.text(detail, "Canal lights") != null);
        return detail;
    }

    /** Taps the middle day of the given week in the shown date sheet's month grid. */
    public static void pickDay(Activity screen, int week) throws InterruptedException {
        pickDay(screen, week, 3);
    }

    /** Taps today in the shown date sheet's month grid (its weeks start on Monday). */
    public static void pickToday(Activity screen) throws InterruptedException {
        Calendar today = Calendar.getInstance(), first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + today.get(Calendar.DAY_OF_MONTH) - 1;
        pickDay(screen, cell / 7, cell % 7);
    }

    private static void pickDay(Activity screen, int week, int day) throws InterruptedException {
        ViewGroup calendar = (ViewGroup) AsUser.shown(screen, "calendar_view");
        View grid = calendar.getChildAt(calendar.getChildCount() - 1);
        float x = grid.getWidth() / 14f * (2 * day + 1), y = grid.getHeight() / 12f * (2 * week + 1);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AsUser.idle(500);
    }

    /** Fills the project form's general section (the name, the Customer category, Scrum planning, a start date) and saves it. */
    public static void general(Activity form, String name) throws InterruptedException {
        AsUser.type(form, "projectName", name);
        AsUser.press(form, "projectCat");
        AsUser.pressText(form, "Customer");
        AsUser.type(form, "projectPlan", "Scrum");
        AsUser.press(form, "startDate");
        pickDay(form, 2);
        AsUser.press(form, "genbtnSave");
        AsUser.idle(1500);
    }

    /** Saves the project form's calculation and labels sections as they stand, then presses Create or Update, which ends the form. */
    public static void saveSectionsAndSubmit(Activity form) throws InterruptedException {
        for (String save : new String[]{"calcuationbtnSave", "labelbtnSave"}) {
            AsUser.press(form, save);
            AsUser.idle(1500);
        }
        AsUser.press(form, "btnSave");
        HttpWait.until(form::isFinishing);
    }

    /** Presses the item of the latest pop-up menu that says these words, as a tap on its row does. */
    public static void menuItem(String words) throws InterruptedException {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.text(row, words) != null && row.isShown() && row.getHeight() > 0) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(i));
                AsUser.idle(500);
                return;
            }
        }
        throw new AssertionError("The menu offers " + words);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A file on the device that the user let the app read, as the system's file picker hands it on. */
    public static Uri pickable(String name) throws IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Attachements/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4 site plan".getBytes());
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.belralor.lormetra.provider", file);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return picked;
    }
}
