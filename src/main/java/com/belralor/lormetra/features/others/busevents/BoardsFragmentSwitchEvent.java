package com.belralor.lormetra.features.others.busevents;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Asks the boards tab to show a fragment, on its back stack under the tag when one is given. */
public class BoardsFragmentSwitchEvent {

    private final Fragment fragmentName;
    private final Bundle bundle;
    private final String tag;

    public BoardsFragmentSwitchEvent(Fragment fragmentName, Bundle bundle, String tag) {
        this.fragmentName = fragmentName;
        this.bundle = bundle;
        this.tag = tag;
    }

    public Fragment getFragmentName() {
        return fragmentName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getTag() {
        return tag;
    }
}
