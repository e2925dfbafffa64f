package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the projects library: response codes, page sizes, switches, and the values the host app sets at run time.
 */
public class ProjectConstants {

    // response codes of the project API
    public static String SUCCESS = "001";
    public static String UNSUCCESS = "002";

    // version the app is built for, compared with the server's
    public static String VERSION = "1.0";

    public static int PAGE_SIZE = 10;
    public static int PAGE_SIZE_PROJECT = 20;

    // delay after the last key typed before a search runs, in milliseconds
    public static int DEFAULT_SEARCH_TIMEER = 1000;

    public static String CURRENCY = "$";

    // permission id that lets a user upload private files
    public static int PRIVATE_FILE_UPLOAD_PERMISSION = 25;

    // style applied over the screens' theme; 0 keeps their own theme
    public static int ThemeId = 0;

    // live backend (version check) or not; the library runs as a module inside the host app
    public static boolean isLIVE = false;
    public static boolean isPlanneXeModule = true;

    // while false, requests and errors are written to the log
    public static boolean isLog = false;

    public static boolean IS_PROFILER_ENABLED = false;
    public static boolean IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES = true;
    public static boolean IS_DELIVERABLE_LOGEFFORT_ENABLE = true;
    public static boolean isBoardView = false;

    // set at run time
    public static boolean UserHasProjectAccess = false;
    public static boolean doNeedCallSSFromProjectDetail = false;
    public static int INCREAMENTAL = 0;
    public static SettingExtraInfoESPDAO ESPsettings = null;

    // random numbers already drawn
    public static List<Integer> listIdontWantAnymore = new ArrayList<>();
}
