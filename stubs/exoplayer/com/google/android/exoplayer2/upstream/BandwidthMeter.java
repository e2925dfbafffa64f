// Stand-in for com.google.android.exoplayer2.upstream.BandwidthMeter (ExoPlayer 2.11 API): estimates the
// bandwidth for adaptive track selection (the platform player adapts by itself).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
