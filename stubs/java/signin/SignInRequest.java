// Stand-in for Google sign-in's client as the Drive backup screen launches it (Google sign-in is
// not available here), written from its callers: the activity, the sign-in API, the options and
// the API settings; mode() is the sign-in flow this device offers (4: the regular one).
package signin;

import android.app.Activity;
import android.content.Context;

public final class SignInRequest {
    public final Context context;
    public final Activity activity;
    public final Object api;
    public final Object options;
    public final Object settings;

    public SignInRequest(Context context, Activity activity, Object api, Object options, Object settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public int mode() {
        return 4;
    }
}
