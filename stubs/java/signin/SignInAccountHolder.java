// Stand-in for Google sign-in's account storage (Google sign-in is not available here), written
// from its callers (the Drive backup screen). The account is the one the Drive stand-in
// (drivestore.LocalDriveStore) is signed in with, so the two never disagree.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

import drivestore.LocalDriveStore;

public final class SignInAccountHolder {
    private static SignInAccountHolder instance;

    private final Context context;
    /** The signed-in account, or null. */
    public GoogleSignInAccount account;

    private SignInAccountHolder(Context context) {
        this.context = context;
        String email = LocalDriveStore.getInstance(context).getAccount();
        account = email == null ? null : new GoogleSignInAccount(email);
    }

    public static synchronized SignInAccountHolder getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SignInAccountHolder(app);
        }
        return instance;
    }

    /** The storage of the running app, if one was opened. */
    public static synchronized SignInAccountHolder current() {
        return instance;
    }

    public synchronized void save(GoogleSignInAccount signedIn) {
        try {
            LocalDriveStore.getInstance(context).signIn(signedIn.I);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        account = signedIn;
    }

    public synchronized void clear() {
        LocalDriveStore.getInstance(context).signOut();
        account = null;
    }
}
