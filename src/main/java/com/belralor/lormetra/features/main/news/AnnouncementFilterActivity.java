/*
 * Hosts AnnouncementFilterFragment for choosing announcement tags. callingIntent packs the tag
 * list, the already selected tag ids, an optional sub-group list and a blog flag into extras, and
 * onCreate unpacks them to build the fragment.
 */
package com.belralor.lormetra.features.main.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.util.ArrayList;

public class AnnouncementFilterActivity extends BaseActivity {

    public static Intent callingIntent(Context context, ArrayList<AnnouncementTag> list, ArrayList<String> selectedTags, ArrayList<? extends Parcelable> subGroupList, boolean isBlog) {
        Intent intent = new Intent(context, AnnouncementFilterActivity.class);
        // The sub-group extra is added only when non-null, so in that case the fragment receives
        // null for it. The other two lists are put even when they are null.
        if (subGroupList != null) {
            intent.putParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST, subGroupList);
        }
        intent.putStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST, selectedTags);
        intent.putParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST, list);
        intent.putExtra(IdenediEnums.KEY_BLOG, isBlog);
        return intent;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        // When a matching fragment is already present, for example after the activity is
        // recreated, it is kept and no new one is loaded.
        AnnouncementFilterFragment announcementFilterFragment = findFragment(AnnouncementFilterFragment.class);
        if (announcementFilterFragment == null) {
            // The blog flag falls back to false when the extra is absent.
            loadRootFragment(R.id.fragmentContainer, AnnouncementFilterFragment.newInstance(getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST), getIntent().getStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST), getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_POST_ENABLED_SUB_GROUPS_LIST), getIntent().getBooleanExtra(IdenediEnums.KEY_BLOG, false)));
        }
    }
}
