// Stand-in for Branch's io.branch.referral.Branch (not served), written from its callers: one
// shared instance, session builders that only record the link they were given; nothing is sent.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Branch {
    private static Branch instance;

    private final Map<String, String> requestMetadata = new HashMap<>();
    private Uri sessionData;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public static class InitSessionBuilder {
        private Uri data;

        InitSessionBuilder() {
        }

        public InitSessionBuilder withData(Uri uri) {
            this.data = uri;
            return this;
        }

        public void init() {
            Branch branch = getInstance();
            if (branch != null) {
                branch.sessionData = data;
            }
        }

        public void reInit() {
            init();
        }
    }
}
