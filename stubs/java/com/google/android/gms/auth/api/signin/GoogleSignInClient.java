// Stand-in for Google sign-in's GoogleSignInClient (Google sign-in is not available here), written
// from its callers: c() signs out, clearing the sign-in storage.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.SignInAccountHolder;

public final class GoogleSignInClient {
    private final Context context;
    public final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Signs out. */
    public Task<Void> c() {
        SignInAccountHolder.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
