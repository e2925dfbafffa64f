package com.belralor.lormetra.features.main.news;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import utils.HttpWait;

/** Posts to a group through the app's own manager, the way the create-post screen calls it; finds a post shown on the feed. */
public final class Posts {
    public static AnnouncementData post(String group, String text, boolean commentingBlocked, boolean blog, AnnouncementData.SocialMetaData social) throws Exception {
        return post(group, text, false, commentingBlocked, blog, social);
    }

    /** A post its group shares with the public (as "Post to: Public" sends it) or keeps to its members. */
    public static AnnouncementData post(String group, String text, boolean isPublic, boolean commentingBlocked, boolean blog, AnnouncementData.SocialMetaData social) throws Exception {
        return post(group, text, isPublic, commentingBlocked, blog, social, new ArrayList<>());
    }

    /** A post with the files at these uploaded addresses attached. */
    public static AnnouncementData post(String group, String text, boolean isPublic, boolean commentingBlocked, boolean blog, AnnouncementData.SocialMetaData social,
                                        ArrayList<String> attachmentUrls) throws Exception {
        MutableLiveData<AnnouncementData> created = new MutableLiveData<>();
        AtomicReference<Object> done = new AtomicReference<>();
        GroupsManager.getInstance().createPostOrScheduleApi(group, text, null, isPublic, commentingBlocked, new ArrayList<>(), attachmentUrls,
                null, null, null, false, null, null, social, blog, created, (id, error, response) -> done.set(error == null ? "" : error));
        HttpWait.until(() -> done.get() != null);
        assertEquals("", done.get());
        return created.getValue();
    }

    /** The shown text that says the words, or null (a list the screen hides holds its own copy). */
    public static TextView shownText(View root, String words) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(words) && root.getGlobalVisibleRect(new Rect())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Posts() {
    }
}
