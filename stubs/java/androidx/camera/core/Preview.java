// Stand-in for CameraX's Preview (not served), written from its callers: the use case whose frames
// a PreviewView shows. The stand-in camera has no picture stream, so nothing is drawn.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
