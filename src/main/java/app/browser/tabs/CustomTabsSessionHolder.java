/*
 * Immutable value that keeps together one session's service, callback binder and service
 * component.
 */
package app.browser.tabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import aidl.ICallback;
import aidl.IService;

public final class CustomTabsSessionHolder {
    public final ICallback callback;
    public final ComponentName componentName;
    public final PendingIntent pendingIntent;
    public final IService session;

    public CustomTabsSessionHolder(IService session, CustomTabsCallbackStub callbackStub, ComponentName componentName) {
        this.session = session;
        this.callback = callbackStub;
        this.componentName = componentName;
        // No constructor takes a pending intent, so this field is always null.
        this.pendingIntent = null;
    }
}
