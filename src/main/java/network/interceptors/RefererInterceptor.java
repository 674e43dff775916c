package network.interceptors;

import kb0.d0_2;
import kb0.u_2;
import kb0.z_2;

import pb0.f_2;

/**
 * Sets a fixed Referer header on every outgoing request.
 */
public final class RefererInterceptor implements u_2 {
    @Override
    public final d0_2 a(f_2 chain) {
        z_2.a_2 builder = chain.e.a();
        builder.c("Referer", "android-wallet.example");
        return chain.a(builder.b());
    }
}
