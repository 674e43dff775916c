// Stand-in for CameraX's CameraInfo (not served), written from its callers: the torch state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
