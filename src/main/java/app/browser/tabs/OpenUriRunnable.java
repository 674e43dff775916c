/*
 * A Runnable that keeps its callback stub, built from a code, a Uri, a flag and extras; run only
 * dereferences the stub's callback, so it throws NullPointerException when that callback is null.
 */
package app.browser.tabs;

import android.net.Uri;
import android.os.Bundle;

public final class OpenUriRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;

    public OpenUriRunnable(final CustomTabsCallbackStub custom, final int code, final Uri uri, final boolean flag, final Bundle extras) {
        this.stub = custom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stub.callback.getClass();
    }
}
