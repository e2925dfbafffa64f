package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import java.io.Serializable;

/**
 * The week-days part of a listing answer; the screens set an empty one before they fill the list.
 */
public class WeekDays implements Serializable {
}
