/*
 * Bridges a Glide request to a DrawableCallback: the load start and the loaded drawable pass
 * straight through, and when the request is cleared the callback gets the Image's own drawable
 * instead, or null without an Image.
 */
package app.common.ext;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.lanrerex.android.data.model.Image;

public final class DrawableCallbackTarget extends CustomTarget<Drawable> {
    public final app.common.ext.DrawableCallback callback;
    public final Image image;

    public DrawableCallbackTarget(app.common.ext.DrawableCallback drawableCallback, Image image) {
        this.callback = drawableCallback;
        this.image = image;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        this.callback.onLoadStarted();
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        this.callback.onImageReady(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Glide forbids further use of the loaded resource once the request is cleared, so this
        // fallback drawable replaces it.
        Image image = this.image;
        this.callback.onImageReady(image != null ? image.getDrawable() : null);
    }
}
