/*
 * A Runnable that keeps its callback stub; run only dereferences the stub's callback, so it throws
 * NullPointerException when that callback is null.
 */
package app.browser.tabs;

import android.os.Bundle;

public final class RefreshRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;

    public RefreshRunnable(final CustomTabsCallbackStub custom, final Bundle extras) {
        this.stub = custom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stub.callback.getClass();
    }
}
