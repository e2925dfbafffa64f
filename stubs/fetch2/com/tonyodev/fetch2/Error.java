/*
 * Stand-in for com.tonyodev.fetch2.Error of the Fetch download library (not served by the registry):
 * why a download or a request to the queue failed.
 */
package com.tonyodev.fetch2;

public enum Error {
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The host name could not be resolved (no network or unknown host). */
    UNKNOWN_HOST,
    /** Connecting or reading timed out. */
    CONNECTION_TIMED_OUT,
    /** Any other input/output failure, on the network or on the file. */
    UNKNOWN_IO_ERROR,
    /** A request with the same id is already in the queue. */
    REQUEST_WITH_ID_ALREADY_EXIST,
    /** The queue was closed. */
    FETCH_INSTANCE_IS_CLOSED
}
