package app.common.ext;

import android.graphics.drawable.Drawable;

import io.lanrerex.android.data.model.Image;

/**
 * Sends every outcome to the callback. f only signals a start, h passes the loaded drawable, and j
 * passes the image's own drawable, or null when image is null.
 */
public final class ImageLoadListener extends ya.c_2 {
    public final app.common.ext.DrawableCallback callback;
    public final Image image;

    public ImageLoadListener(app.common.ext.DrawableCallback drawableCallback, Image image) {
        this.callback = drawableCallback;
        this.image = image;
    }

    @Override
    public final void f(Drawable drawable) {
        this.callback.onLoadStarted();
    }

    @Override
    public final void h(Object obj, za.d_2 transition) {
        Drawable drawable = (Drawable) obj;
        this.callback.onImageReady(drawable);
    }

    @Override
    public final void j(Drawable drawable) {
        Image image = this.image;
        this.callback.onImageReady(image != null ? image.getDrawable() : null);
    }
}
