/*
 * Helper built on a ReferrerManager. Its constructor notifies the manager, marks itself active,
 * and creates a connector, an event cache and a dispatcher, each given this helper. The m1_2
 * handler is bound to the main looper and is built only on the first ensureHandler() call, then
 * reused.
 */
package app.measurement2;

import android.os.Looper;

import com.google.android.gms.internal.measurement.m1_2;

/**
 * Holds the service connector, event cache and dispatcher, and lazily creates a
 * main-looper handler.
 */
public final class ConnectionHelper extends BaseHelper {

    public final ServiceConnector connector;

    public final ServiceEventHelper serviceCache;
    public final PortfolioLabels dispatcher;
    /**
     * Created lazily on the main looper.
     */
    public m1_2 handler;
    public boolean active;

    public ConnectionHelper(ReferrerManager referrerManager) {
        super(referrerManager);
        // The manager is notified before any of this helper's own fields are set.
        manager.onComponentCreated();
        this.active = true;
        this.connector = new ServiceConnector(this);
        this.serviceCache = new ServiceEventHelper(this);
        this.dispatcher = new PortfolioLabels(this);
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

    public final void ensureHandler() {
        // checkReady runs before the null test, so no handler is created until that check returns.
        checkReady();
        if (this.handler == null) {
            this.handler = new m1_2(Looper.getMainLooper());
        }
    }
}
