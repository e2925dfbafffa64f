// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelection (ExoPlayer 2.11 API): the
// choice among a media's tracks (the platform player makes its own).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
