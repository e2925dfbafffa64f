/*
 * Stores app settings and the signed-in user in a SharedPreferences file and answers role
 * questions about that user. The store and its editor are static, so the constructor must run
 * before any other call, and each new instance replaces them for every instance. Every write
 * commits synchronously. The user is kept as JSON under the key "user" and parsed with Gson on
 * each read, and the role checks, the access token and the login check all derive from that parse.
 */
package managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import constants.RestConstants;

import models.User;

public class SharedPreferanceManager {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public SharedPreferanceManager(SharedPreferences preferences) {
        SharedPreferanceManager.preferences = preferences;
        // One editor is created and reused for all later writes.
        SharedPreferanceManager.editor = preferences.edit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setUrl(String url) {
        editor.putString("url", url);
        editor.commit();

    }

    public String getUrl() {
        // Falls back to RestConstants.BASE_URL when no URL was saved.
        return preferences.getString("url", RestConstants.BASE_URL);
    }

    public int getInt(String key) {
        // Missing keys read as 0.
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setLanguage(String value) {
        editor.putString("language", value);
        editor.commit();
    }

    public String getLanguage() {
        // Defaults to "en" when no language is stored.
        return getString("language") != null ? getString("language") : "en";
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public User getUserInfo() {
        String userInfo = getString("user");
        try {

            // Returns null when nothing is stored; malformed JSON is caught and also yields null.
            return new Gson().fromJson(userInfo, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAccessToken() {
        User user = getUserInfo();
        // Returns null when there is no user or the user has no token.
        if (user != null && user.getAccessToken() != null)
            return "Bearer  " + user.getAccessToken();
        else
            return null;

    }

    public boolean isRecruiter() {
        // A missing user or a null role throws inside the try and is reported as false; the same
        // holds for the checks below.
        try {
            return getUserInfo().getTeamRole().equals("Recruiter");

        } catch (Exception e) {
            return false;
        }
    }

    public boolean isUser() {
        try {
            return getUserInfo().getTeamRole().equals("User");
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAdmin() {
        try {
            return getUserInfo().getTeamRole().equals("Administrator");

        } catch (Exception e) {
            return false;
        }
    }

    public boolean isHiringManager() {
        try {
            // This check and isInterviewer read getRole, while the team checks above read
            // getTeamRole and isTeamMember reads getUserType.
            return getUserInfo().getRole().equals("Hiring Manager");

        } catch (Exception e) {
            return false;
        }
    }

    public boolean isInterviewer() {
        try {
            return getUserInfo().getRole().equals("Interviewer");
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isTeamMember() {
        try {
            return getUserInfo().getUserType().equals("TeamUser");
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAllowedForAdminRecruter() {

        return isRecruiter() || isAdmin();

    }


    public void removeUserInfo() {

        // Both keys are removed in a single commit.
        editor.remove("user");
        editor.remove("access_token");
        editor.commit();
    }


    public void removeString(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean isUserLoggedIn() {
        // Logged in means the stored user JSON parses to a non-null User.
        return getUserInfo() != null;
    }
}
