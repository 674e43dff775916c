// Stand-in for Mixpanel's com.mixpanel.android.mpmetrics.MixpanelAPI (not served), written from
// its callers: one instance per token and application context, kept in memory; nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, Map<Context, MixpanelAPI>> instances = new HashMap<>();

    private final List<String> trackedEvents = new ArrayList<>();
    private final Map<String, Long> eventTimings = new HashMap<>();
    private final Map<String, Object> peopleProperties = new HashMap<>();
    private String distinctId;

    private MixpanelAPI() {
    }

    /** Null when the app lacks the INTERNET permission, as the library does. */
    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        Context appContext = context.getApplicationContext();
        synchronized (instances) {
            Map<Context, MixpanelAPI> byContext = instances.get(token);
            if (byContext == null) {
                byContext = new HashMap<>();
                instances.put(token, byContext);
            }
            MixpanelAPI instance = byContext.get(appContext);
            if (instance == null) {
                PackageManager pm = appContext.getPackageManager();
                if (pm == null || pm.checkPermission("android.permission.INTERNET", appContext.getPackageName())
                        != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                instance = new MixpanelAPI();
                byContext.put(appContext, instance);
            }
            return instance;
        }
    }

    public boolean hasOptedOutTracking() {
        return false;
    }

    public void track(String eventName, JSONObject properties) {
        trackedEvents.add(eventName);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void timeEvent(String eventName) {
        eventTimings.put(eventName, System.currentTimeMillis());
    }

    public void flush() {
    }

    public People getPeople() {
        return new People() {
            @Override
            public void set(String property, Object value) {
                peopleProperties.put(property, value);
            }

            @Override
            public void unset(String name) {
                peopleProperties.remove(name);
            }
        };
    }

    public interface People {
        void set(String property, Object value);

        void unset(String name);
    }
}
