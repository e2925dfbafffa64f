// Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory (ExoPlayer 2.11 API): the
// container demuxers (the platform player has its own).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
