package com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.util;

/**
 * The Microsoft sign-in values and the calendars linked to them, kept where the indicators module keeps them.
 */
public class SharedPrefsUtil extends com.lormetra.indicators.utils.java.SharedPrefsUtil {
}
