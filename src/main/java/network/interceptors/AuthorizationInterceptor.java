package network.interceptors;

import io.lanrerex.android.utils.NativeKeys;

import kb0.d0_2;
import kb0.u_2;
import kb0.z_2;

import pb0.f_2;

/**
 * Adds a bearer Authorization header, replacing any existing one, to every request.
 */
public final class AuthorizationInterceptor implements u_2 {
    @Override
    public final d0_2 a(f_2 chain) {
        z_2.a_2 builder = chain.e.a();
        builder.c("Authorization", "Bearer " + NativeKeys.INSTANCE.nativeGeyKey("i"));
        return chain.a(builder.b());
    }
}
