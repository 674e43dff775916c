// Stand-in for Google sign-in's API keys (Google sign-in is not available here), written from its
// callers: the key of the Google sign-in API.
package authapi;

public final class AuthApis {
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";

    private AuthApis() {
    }
}
