// Stand-in for CameraX's CameraControl (not served), written from its callers: the torch switch.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
