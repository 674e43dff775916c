package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.tasks2.d1_2;
import app.tasks2.t1_2;

import app.vision.metrics.ag_2;

public final class SurfaceProviderFactory implements d1_2.c_2 {

    // Backs the request with a detached texture; both are released once the request is done.
    @Override
    public void a(t1_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Producer buffers default to the requested width and height.
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(),
                request.b.getHeight());
        // Leaves the texture unbound from any GL context until a consumer attaches it.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, ag_2.c(), new SurfaceReleaser(surfaceTexture, surface));
    }
}
