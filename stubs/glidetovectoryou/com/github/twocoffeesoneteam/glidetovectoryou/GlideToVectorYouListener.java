// Stands in for GlideToVectorYou's listener: told whether the image reached the ImageView.
package com.github.twocoffeesoneteam.glidetovectoryou;

public interface GlideToVectorYouListener {
    void onLoadFailed();

    void onResourceReady();
}
