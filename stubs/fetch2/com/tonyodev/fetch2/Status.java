/*
 * Stand-in for com.tonyodev.fetch2.Status of the Fetch download library (not served by the registry):
 * the states a download of the stand-in's queue goes through.
 */
package com.tonyodev.fetch2;

public enum Status {
    ADDED,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    REMOVED,
    DELETED
}
