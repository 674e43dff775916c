/*
 * Holds image asset entries keyed by id, a normalized images folder and the application context of
 * the hosting View. setBitmap swaps a bitmap into an entry under a class-wide lock.
 */
package app.lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ui.tasks.i0_2;

import java.util.Map;

/**
 * Holds the image assets of a Lottie drawable and sets their bitmaps.
 */
public final class LottieImageAssets {
    /**
     * The lock is static, so bitmap updates from every instance are serialized, not only those
     * within one drawable.
     */
    public static final Object lock = new Object();
    public final String imagesFolder;
    public final Map<String, i0_2> imageAssets;
    public final Context context;

    public LottieImageAssets(Drawable.Callback callback, String imagesFolder, Map imageAssetDelegate) {
        // Adds a trailing slash, so "img" becomes "img/"; null, empty or already-slashed values
        // are kept as they are.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }

        this.imagesFolder = imagesFolder;
        this.imageAssets = imageAssetDelegate;
        if (!(callback instanceof View)) {
            this.context = null;
        } else {
            Context ctx = ((View) callback).getContext();
            this.context = ctx.getApplicationContext();
        }
    }

    public final void setBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            // id must be a key of imageAssets, because the lookup result is dereferenced without a
            // check.
            i0_2 imageAsset = imageAssets.get(id);
            imageAsset.f = bitmap;
        }
    }

}
