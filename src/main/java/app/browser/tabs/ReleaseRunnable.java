/*
 * A Runnable that keeps its callback stub, built from a name and extras; run only dereferences the
 * stub's callback, so it throws NullPointerException when that callback is null.
 */
package app.browser.tabs;

import android.os.Bundle;

public final class ReleaseRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;

    public ReleaseRunnable(final CustomTabsCallbackStub custom, final String name, final Bundle extras) {
        this.stub = custom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stub.callback.getClass();
    }
}
