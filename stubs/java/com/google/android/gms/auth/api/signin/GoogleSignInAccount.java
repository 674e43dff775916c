// Stand-in for Google sign-in's GoogleSignInAccount (Google sign-in is not available here), written
// from its callers: the signed-in account, I being its email.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    /** The account's email. */
    public final String I;

    public GoogleSignInAccount(String email) {
        this.I = email;
    }
}
