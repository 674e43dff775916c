/*
 * Loads the NotoColorEmojiCompat.ttf asset as both a Typeface and a metadata buffer on a
 * background thread and reports the result to the request. AssetLoadExecutor keeps the application
 * context and, for each load() call, starts a new thread running an AssetLoadTask; the task calls
 * onLoaded on success or onFailed with the thrown error.
 */
package emoji.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import emojicompat.EmojiSupport.Loader;
import emojicompat.EmojiSupport.LoaderCallback;
import emojicompat.EmojiSupport.LoaderFactory;
import emojicompat.LoadRequest;
import emojicompat.LoadResult;
import emojicompat.MetadataReader;
import metadata.MetadataBuffer;

import java.io.InputStream;

public final class EmojiCompatLoader extends Loader {
    public EmojiCompatLoader(LoaderFactory factory) {
        super(factory);
    }
    public static final class AssetLoadTask implements Runnable {
        public final LoaderCallback mLoaderCallback;
        public final Context appContext;

        public AssetLoadTask(Context context, LoadRequest loadRequest) {
            this.appContext = context;
            this.mLoaderCallback = loadRequest;
        }

        @Override
        public final void run() {
            LoaderCallback loaderCallback = this.mLoaderCallback;
            // Any Throwable from opening, decoding or onLoaded itself lands in onFailed; the cast
            // there always succeeds because the constructor only takes a LoadRequest.
            try {
                AssetManager assets = this.appContext.getAssets();
                Typeface createFromAsset = Typeface.createFromAsset(assets, "NotoColorEmojiCompat.ttf");
                InputStream open = assets.open("NotoColorEmojiCompat.ttf");
                MetadataBuffer read;
                try {
                    // If reading fails, the stream is closed here and any close error is attached
                    // as suppressed before the original error reaches the outer catch.
                    read = MetadataReader.read(open);
                } catch (Throwable th) {
                    if (open != null) {
                        try {
                            open.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                open.close();
                loaderCallback.onLoaded(new LoadResult(createFromAsset, read));
            } catch (Throwable th3) {
                ((LoadRequest) loaderCallback).onFailed(th3);
            }
        }
    }
    public static final class AssetLoadExecutor implements LoaderFactory {
        public final Context appContext;
        public AssetLoadExecutor(Context context) {
            // Only the application context is kept, so the started thread does not hold the
            // caller's context.
            this.appContext = context.getApplicationContext();
        }
        @Override
        public final void load(LoadRequest loadRequest) {
            AssetLoadTask assetLoadTask = new AssetLoadTask(this.appContext, loadRequest);
            Thread thread = new Thread(assetLoadTask);
            thread.setDaemon(false);
            thread.start();
        }
    }
}
