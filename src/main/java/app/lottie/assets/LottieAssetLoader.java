/*
 * Sets up font lookup state for a Lottie drawable: two empty maps, a reusable string pair, a
 * ".ttf" default extension, and the AssetManager of the View that the drawable calls back into.
 */
package app.lottie.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

/**
 * Font assets of a Lottie drawable.
 */
public final class LottieAssetLoader {
    public final MutablePair<String> stringFontCache;
    public final HashMap fontFamilies;
    public final HashMap characterMap;
    public final AssetManager assetManager;
    public String fontExtension;

    public LottieAssetLoader(Drawable.Callback callback) {
        AssetManager manager;
        this.stringFontCache = new MutablePair<>();
        this.fontFamilies = new HashMap();
        this.characterMap = new HashMap();
        this.fontExtension = ".ttf";
        manager = null;
        // Only a View callback yields an AssetManager. Any other callback, including null, logs a
        // warning and leaves assetManager null, which users of this field must handle.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            Context ctx = ((View) callback).getContext();
            manager = ctx.getAssets();
        }
        this.assetManager = manager;
    }
}
