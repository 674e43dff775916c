// Stand-in for CameraX's Camera (not served), written from its callers: a bound camera's control
// and info.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
