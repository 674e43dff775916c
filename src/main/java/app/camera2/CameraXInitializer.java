/*
 * Supplies the body of an asynchronous completer-based task that starts initialization. It takes a
 * future from k0.d_2.a for the registry's context and chains InitFutureMapper onto it through
 * k0.g_2.f. Because that mapper ignores its input, the chained result comes from cameraConfig.j.
 * InitCallback is then attached, so the completer receives either cameraConfig or the failure.
 */
package app.camera2;

import app.tasks2.y_2;

import app.vision.metrics.ag_2;

public final class CameraXInitializer implements z0.b_2.c_2 {
    public final y_2 cameraConfig;
    public final CameraRegistry cameraRegistry;

    public CameraXInitializer(CameraRegistry cameraRegistry, y_2 cameraConfig) {
        this.cameraRegistry = cameraRegistry;
        this.cameraConfig = cameraConfig;
    }

    @Override
    public Object b(z0.b_2.a_2 completer) {
        CameraRegistry cameraRegistry = this.cameraRegistry;
        y_2 cameraConfig = this.cameraConfig;
        // Holds the registry's lock while the chain is built and the callback registered.
        synchronized (cameraRegistry.lock) {
            k0.d_2 instanceFuture = k0.d_2.a(cameraRegistry.context);
            InitFutureMapper initFutureMapper = new InitFutureMapper(cameraConfig);
            j0.a_2 primaryInstance = ag_2.c();
            k0.d_2 transformAsync = k0.g_2.f(instanceFuture, initFutureMapper, primaryInstance);
            InitCallback initCallback = new InitCallback(cameraConfig, completer);
            j0.a_2 primaryInstance2 = ag_2.c();
            transformAsync.n(new k0.g_2.b_2<>(transformAsync, initCallback), primaryInstance2);
        }
        // The returned string is a fixed tag naming this step, not a result value.
        return "ProcessCameraProvider-initializeCameraX";
    }
}
