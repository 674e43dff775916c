/*
 * Forwards a future's outcome to a completer: success ignores the result and completes with
 * cameraConfig, and failure passes the throwable through.
 */
package app.camera2;

import app.tasks2.y_2;

public final class InitCallback implements k0.c_2 {
    public final y_2 cameraConfig;
    public final z0.b_2.a_2 completer;

    public InitCallback(y_2 cameraConfig, z0.b_2.a_2 completer) {
        this.completer = completer;
        this.cameraConfig = cameraConfig;
    }

    @Override
    public void a(Object result) {
        this.completer.a(this.cameraConfig);
    }

    @Override
    public void b(Throwable t) {
        this.completer.b(t);
    }
}
