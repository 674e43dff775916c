/*
 * Puts a configured target size into the camera sensor's orientation, using the sensor rotation
 * and lens facing read once from the camera info.
 */
package camera;

import aj.q_2;

import android.util.Rational;
import android.util.Size;

import app.orders.d0_2;
import app.orders.g1_2;

public final class TargetSizeCalculator {

    public final int sensorRotation;

    public final int lensFacing;

    public final boolean isLandscape;
    public final Rational aspectRatio;

    public TargetSizeCalculator(d0_2 cameraInfo,
                                Rational aspectRatio) {
        sensorRotation = cameraInfo.a();
        lensFacing = cameraInfo.d();
        this.aspectRatio = aspectRatio;
        // True when no ratio is given or the ratio is at least as wide as it is tall. For example,
        // 16/9 gives true and 3/4 gives false.
        isLandscape = aspectRatio == null
                || aspectRatio.getNumerator() >= aspectRatio.getDenominator();
    }

    // Swaps the target size's width and height when the relative rotation is 90 or 270 degrees.
    public Size resolveSize(g1_2 imageConfig) {
        int targetRotation = imageConfig.n();
        Size targetSize = imageConfig.o();
        if (targetSize != null) {
            int relativeRotation = q_2.b(q_2.i(targetRotation),
                    1 == lensFacing, sensorRotation);
            // For example, a 1920x1080 target at 90 or 270 degrees becomes 1080x1920. A null
            // target size passes through as null.
            if (relativeRotation == 90 || relativeRotation == 270) {
                targetSize = new Size(targetSize.getHeight(), targetSize.getWidth());
            }
        }
        return targetSize;
    }
}
