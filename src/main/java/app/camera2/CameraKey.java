/*
 * Wraps a lifecycle owner and a camera id into one immutable key whose equality and hash depend on
 * both values. Both values are required, and both are exposed through the accessors of
 * CameraRepository.Key.
 */
package app.camera2;

import androidx.lifecycle.LifecycleOwner;

public final class CameraKey extends CameraRepository.Key {
    public final l0.e_2.b_2 cameraId;
    public final LifecycleOwner lifecycleOwner;

    /**
     * Checks lifecycleOwner before cameraId, so if both are null the exception names
     * lifecycleOwner.
     */
    public CameraKey(LifecycleOwner lifecycleOwner, l0.e_2.b_2 cameraId) {
        if (lifecycleOwner != null) {
            this.lifecycleOwner = lifecycleOwner;
            if (cameraId != null) {
                this.cameraId = cameraId;
                return;
            }
            throw new NullPointerException("Null cameraId");
        }
        throw new NullPointerException("Null lifecycleOwner");
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public l0.e_2.b_2 getCameraId() {
        return this.cameraId;
    }

    public String toString() {
        return "Key{lifecycleOwner=" + this.lifecycleOwner + ", cameraId=" + this.cameraId + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the Key getters rather than the fields, so another Key implementation
        // holding equal values also matches.
        if (!(obj instanceof CameraRepository.Key)) {
            return false;
        }
        CameraRepository.Key key = (CameraRepository.Key) obj;
        if (!this.lifecycleOwner.equals(key.getLifecycleOwner()) || !this.cameraId.equals(key.getCameraId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with an int multiply that wraps. For example, with an owner hash of
        // 0, 1000003 * 1000003 wraps to -721379959, which is then XORed with the camera id hash.
        return ((this.lifecycleOwner.hashCode() ^ 1000003) * 1000003) ^ this.cameraId.hashCode();
    }
}
