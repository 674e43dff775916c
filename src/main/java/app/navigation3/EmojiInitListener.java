/*
 * Callback for emoji font loading: a failure is sent to the crash reporter with its throwable, and
 * success writes one log line.
 */
package app.navigation3;

import androidx.emoji2.text.EmojiCompat;

import app.log2.AppLogger;

import app.util4.CrashReporter;

public final class EmojiInitListener extends EmojiCompat.InitCallback {
    @Override
    public final void onFailed(Throwable throwable) {
        // A null throwable is ignored, so a failure without a cause is not reported.
        if (throwable != null) {
            CrashReporter.INSTANCE.logThrowable("EmojiCompat Failed to Load", throwable);
        }
    }

    @Override
    public final void onInitialized() {
        Object[] args = {"EmojiCompat Initialized Successfully"};
        AppLogger.logWithArgs(args);
    }
}
