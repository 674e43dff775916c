/*
 * A Runnable that keeps its callback stub, built from bounds, flags and extras; run only
 * dereferences the stub's callback, so it throws NullPointerException when that callback is null.
 */
package app.browser.tabs;

import android.os.Bundle;

public final class LayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;

    public LayoutRunnable(final CustomTabsCallbackStub custom, final int left, final int top, final int right, final int bottom, final int flags, final Bundle extras) {
        this.stub = custom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stub.callback.getClass();
    }
}
