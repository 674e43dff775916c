package network.interceptors;

import config.BuildInfo;

import kb0.d0_2;
import kb0.u_2;
import kb0.z_2;

import pb0.f_2;

/**
 * Identifies the app and its version name in the User-Agent header.
 */
public final class UserAgentInterceptor implements u_2 {
    @Override
    public final d0_2 a(f_2 chain) {
        z_2.a_2 builder = chain.e.a();
        builder.c("User-Agent", "sampleapp-android/" + BuildInfo.versionName);
        return chain.a(builder.b());
    }
}
