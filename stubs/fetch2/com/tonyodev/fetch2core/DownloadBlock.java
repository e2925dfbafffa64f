/*
 * Stand-in for com.tonyodev.fetch2core.DownloadBlock of the Fetch download library (not served by the
 * registry): one byte range of a download. The stand-in downloads a file as a single block.
 */
package com.tonyodev.fetch2core;

public interface DownloadBlock {

    int getDownloadId();

    long getStartByte();

    /** Last byte of the block, or -1 while the size is unknown. */
    long getEndByte();

    long getDownloadedBytes();
}
