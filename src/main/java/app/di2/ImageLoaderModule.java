/*
 * Builds an ImageLoader configured from the given Context; the AppModule argument is only
 * null-checked.
 */
package app.di2;

import android.content.Context;


import imaging.ImageLoader;

public final class ImageLoaderModule {
    public static ImageLoader provide(AppModule instance, Context context) {
        instance.getClass();
        return new ImageLoader(new ImageLoader.ContextConfig(context));
    }
}
