// Stand-in for Google sign-in's intent builder (Google sign-in is not available here), written from
// its callers: the intent that opens the Google sign-in screen, carrying the requested scopes.
package signinintent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";

    public static final Logger logger = new Logger();

    private SignInIntents() {
    }

    public static Intent create(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("packageName", context.getPackageName())
                .putStringArrayListExtra(EXTRA_SCOPES, options.scopeUris());
    }

    public static final class Logger {
        public void debug(String message) {
            Log.d("SignInIntents", message);
        }
    }
}
