/*
 * Client for one connected service: it pairs the IService with the component it came from.
 */
package app.browser.tabs;

import android.content.ComponentName;

import aidl.IService;

public final class CustomTabsSessionConnection extends TabsServiceClient {
    public CustomTabsSessionConnection(IService iService, ComponentName componentName) {
        super(iService, componentName);
    }
}
