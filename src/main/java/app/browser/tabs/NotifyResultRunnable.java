/*
 * A Runnable that keeps a callback stub and a result code, then passes the code to the stub's
 * callback when it runs.
 */
package app.browser.tabs;

import android.os.Bundle;

public final class NotifyResultRunnable implements Runnable {
    public final int resultCode;
    public final CustomTabsCallbackStub stub;

    public NotifyResultRunnable(final CustomTabsCallbackStub custom, final int resultCode, final Bundle extras) {
        this.stub = custom;
        this.resultCode = resultCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomTabsCallbackStub stub = this.stub;
        int resultCode = this.resultCode;
        // The code is read from the final field, so it is the value given at construction, for
        // example 0 stays 0, however late the runnable runs.
        stub.callback.notifyResult(resultCode);
    }
}
