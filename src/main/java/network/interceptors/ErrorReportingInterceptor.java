package network.interceptors;

import base.PresetsQueryHolder;

import java.io.IOException;

import kb0.d0_2;
import kb0.u_2;

import pb0.f_2;

/**
 * Reports network failures to the reporter and still passes the original exception on.
 */
public final class ErrorReportingInterceptor implements u_2 {
    public final PresetsQueryHolder reporter;

    public ErrorReportingInterceptor(PresetsQueryHolder presetsQueryHolder) {
        this.reporter = presetsQueryHolder;
    }

    @Override
    public final d0_2 a(f_2 chain) {
        try {
            return chain.a(chain.e);
        } catch (Exception e) {
            // The chain can throw IOException without declaring it.
            if (e instanceof IOException) {
                this.reporter.onNetworkError();
            }
            throw e;
        }
    }
}
