package network.interceptors;

import io.lanrerex.android.utils.NativeKeys;

import kb0.d0_2;
import kb0.u_2;
import kb0.z_2;

import pb0.f_2;

/**
 * Sets the auth-key header from the native key store on each request.
 */
public final class AuthKeyInterceptor implements u_2 {
    @Override
    public final d0_2 a(f_2 chain) {
        z_2.a_2 builder = chain.e.a();
        builder.c("auth-key", NativeKeys.INSTANCE.nativeGeyKey("t"));
        return chain.a(builder.b());
    }
}
