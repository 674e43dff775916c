/*
 * Binder-side ICallback stub that wraps a navigation callback and keeps a Handler tied to the main
 * thread's looper.
 */
package app.browser.tabs;

import android.os.Handler;
import android.os.Looper;

import app.util4.CustomTabsNavigationCallback;

import aidl.ICallback;

public final class CustomTabsCallbackStub extends ICallback.Stub {
    public final CallbackStub callback;
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsNavigationCallback obj) {
        super();
        this.callback = obj;
        // Registering this object under ICallback.DESCRIPTOR lets queryLocalInterface return it
        // directly to callers in the same process, so they skip a proxy.
        attachInterface(this, ICallback.DESCRIPTOR);
        // The main looper makes any work posted through this handler run on the main thread,
        // whatever thread builds the stub.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
