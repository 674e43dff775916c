// Stand-in for Google sign-in's GoogleSignInOptions (Google sign-in is not available here), written
// from its callers (the Drive backup screen): the options of a sign-in request, under the short
// names its callers use (Q the default options, R..U scopes, s the preset account, q the scopes).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;

public final class GoogleSignInOptions {
    /** The profile scope. */
    public static final Scope R = new Scope("profile");
    /** The email scope. */
    public static final Scope S = new Scope("email");
    /** The OpenID scope. */
    public static final Scope T = new Scope("openid");
    /** The games scope that replaces {@link #T}. */
    public static final Scope U = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions Q =
            new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(T, R)), null, false, false, false, null, null, new ArrayList<>(), null);

    public final int version;
    public final ArrayList<Scope> q;
    public final Account s;
    /** Whether an id token is requested. */
    public final boolean I;
    /** Whether a server auth code is requested. */
    public final boolean J;
    /** Whether the refresh token is forced. */
    public final boolean K;
    /** The server client id. */
    public final String L;
    /** The hosted domain. */
    public final String M;
    /** The extensions. */
    public final ArrayList<Object> N;
    /** The log session id. */
    public final String O;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, ArrayList<Object> extensions, String logSessionId) {
        this.version = version;
        this.q = scopes;
        this.s = account;
        this.I = idTokenRequested;
        this.J = serverAuthCodeRequested;
        this.K = forceCodeForRefreshToken;
        this.L = serverClientId;
        this.M = hostedDomain;
        this.N = extensions;
        this.O = logSessionId;
    }

    /** A copy of the extensions, for new options built from these. */
    public static ArrayList<Object> n0(ArrayList<Object> extensions) {
        return extensions == null ? new ArrayList<>() : new ArrayList<>(extensions);
    }

    /** The scope URIs requested. */
    public ArrayList<String> scopeUris() {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : q) {
            uris.add(scope.getScopeUri());
        }
        return uris;
    }
}
