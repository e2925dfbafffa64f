/*
 * Stand-in for com.tonyodev.fetch2.Download of the Fetch download library (not served by the registry):
 * a snapshot of one download of the queue, as handed to the listeners and queries.
 */
package com.tonyodev.fetch2;

public interface Download {

    /** Id of the request: derived from its url and file (see Request). */
    int getId();

    String getUrl();

    String getFile();

    int getGroup();

    Status getStatus();

    /** Percent downloaded, 0..100, or -1 while the total size is unknown. */
    int getProgress();

    /** When the request was added to the queue, in milliseconds since the epoch. */
    long getCreated();
}
