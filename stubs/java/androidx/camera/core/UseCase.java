// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served), written from its callers
// (the QR scanner's camera controller): what a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
}
