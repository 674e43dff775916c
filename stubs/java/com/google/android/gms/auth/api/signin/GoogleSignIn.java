// Stand-in for Google sign-in's GoogleSignIn (Google sign-in is not available here), written from
// its callers (the Drive backup screen). The sign-in screen's answer carries the chosen account's
// email in the extra EXTRA_ACCOUNT; it is kept in the sign-in storage (signin.SignInAccountHolder).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.SignInAccountHolder;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account the sign-in screen answered with; fails when it was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        SignInAccountHolder storage = SignInAccountHolder.current();
        if (email == null || storage == null) {
            return Tasks.forException(new IllegalStateException("Sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        storage.save(account);
        return Tasks.forResult(account);
    }
}
