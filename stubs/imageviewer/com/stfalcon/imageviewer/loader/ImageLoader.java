// Stands in for stfalcon-imageviewer's ImageLoader: the caller's code that puts one image into a view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
