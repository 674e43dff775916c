/*
 * Frees a Surface and then the SurfaceTexture behind it once a result arrives. The result value
 * itself is ignored.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements androidx.core.util.Consumer<Object> {

    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(SurfaceTexture surfaceTexture, Surface surface) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        surfaceTexture.release();
    }
}
