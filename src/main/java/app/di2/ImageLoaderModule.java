package app.di2;

import android.content.Context;

import di.Provider;

import imaging.ImageLoader;

public final class ImageLoaderModule implements Provider {
    /**
     * The image loader is configured with the given context.
     */
    public static ImageLoader provide(com.google.android.gms.internal.play_billing.j0_2 instance, Context context) {
        instance.getClass();
        return new ImageLoader(new ImageLoader.ContextConfig(context));
    }
}
