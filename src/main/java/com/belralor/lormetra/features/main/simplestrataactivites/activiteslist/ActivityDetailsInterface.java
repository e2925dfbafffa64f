package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

/**
 * A screen with an activity's details above its tabs: the tabs hide the details header while the keyboard is up for
 * a note or comment, and show it again after.
 */
public interface ActivityDetailsInterface {

    void hideTopHeader();

    void showTopHeader();
}
