package app.common.ext;

import android.graphics.drawable.Drawable;

/**
 * onImageReady may receive null, as DrawableCallbackTarget passes it.
 */
public interface DrawableCallback {
    void onImageReady(Drawable drawable);

    void onLoadStarted();
}
