// Stand-in for CameraX's ImageProxy (not served), written from its callers: one camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    ImageInfo getImageInfo();

    @Override
    void close();
}
