// Stands in for GlideToVectorYou: loads an image uri into an ImageView through Glide 4.16.0, with
// optional placeholder and error drawables, and reports the outcome to a listener. Glide decodes the
// bitmap formats it knows; a file it cannot decode is reported through onLoadFailed.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideToVectorYou {
    private Context context;
    private GlideToVectorYouListener listener;
    private int placeHolderLoading;
    private int placeHolderOnError;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public GlideToVectorYou withListener(GlideToVectorYouListener listener) {
        this.listener = listener;
        return this;
    }

    public GlideToVectorYou setPlaceHolder(int placeHolderLoading, int placeHolderOnError) {
        this.placeHolderLoading = placeHolderLoading;
        this.placeHolderOnError = placeHolderOnError;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        // Asks for a plain Drawable through Glide's own decoders, whereas GlideToVectorYou decodes
        // SVG into a PictureDrawable, so an SVG that loads there fails in this stub.
        RequestBuilder<Drawable> request = GlideApp.with(context).load(uri);
        if (placeHolderLoading != 0) request = request.placeholder(placeHolderLoading);
        if (placeHolderOnError != 0) request = request.error(placeHolderOnError);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onResourceReady();
                return false;
            }
        }).into(imageView);
    }
}
