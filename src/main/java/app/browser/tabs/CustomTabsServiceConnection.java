/*
 * Turns a bound service's binder into a session client and passes it to a subclass. When the
 * connection arrives, appContext must already be set. The binder is resolved to an IService,
 * either the in-process object or a proxy around the binder, and onCustomTabsConnected receives it
 * wrapped with the component name.
 */
package app.browser.tabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.IService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Must be assigned before the service connects; onServiceConnected throws
     * IllegalStateException while it is still null.
     */
    public Context appContext;

    public abstract void onCustomTabsConnected(ComponentName componentName, CustomTabsSessionConnection client);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
        if (this.appContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        IService service;
        // A null binder is not rejected: the subclass then gets a connection whose service is
        // null.
        if (iBinder == null) {
            service = null;
        } else {
            // use the in-process implementation if there is one, otherwise wrap the binder in a proxy
            IInterface localInterface = iBinder.queryLocalInterface(IService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IService) {
                service = (IService) localInterface;
            } else {
                // A binder from another process has no local interface, so calls to it go through
                // a proxy that holds the remote binder.
                IService.Stub.Proxy proxy = new IService.Stub.Proxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        onCustomTabsConnected(componentName, new CustomTabsSessionConnection(service, componentName));
    }
}
