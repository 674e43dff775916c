// Stand-in for CameraX's ImageInfo (not served), written from its callers: a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
