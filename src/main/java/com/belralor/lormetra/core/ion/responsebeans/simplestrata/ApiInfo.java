package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

/**
 * The API part of the EngagementPro sign-in request; the app sends it empty.
 */
public class ApiInfo {
}
