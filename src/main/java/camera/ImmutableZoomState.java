/*
 * Holds a fixed zoom state made of the current, maximum and minimum zoom ratio plus the linear
 * zoom. It acts as a value object whose equals, hashCode and toString cover all four floats.
 */
package camera;

import camera.f_2;

public final class ImmutableZoomState extends f_2 {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableZoomState) {
            ImmutableZoomState that = (ImmutableZoomState) o;
            // Comparing raw float bits instead of using == makes NaN equal to NaN and keeps 0.0f
            // apart from -0.0f. This keeps equals consistent with the bit-based hashCode.
            return Float.floatToIntBits(this.zoomRatio)
                    == Float.floatToIntBits(that.zoomRatio) &&
                    Float.floatToIntBits(this.maxZoomRatio)
                            == Float.floatToIntBits(that.maxZoomRatio) &&
                    Float.floatToIntBits(this.minZoomRatio)
                            == Float.floatToIntBits(that.minZoomRatio) &&
                    Float.floatToIntBits(this.linearZoom)
                            == Float.floatToIntBits(that.linearZoom);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // bits, so the order of the fields changes the result. Integer overflow simply wraps
        // around.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(zoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(maxZoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(minZoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(linearZoom);
        return h$;
    }

    @Override
    public String toString() {
        return "ImmutableZoomState{"
                + "zoomRatio=" + zoomRatio + ", "
                + "maxZoomRatio=" + maxZoomRatio + ", "
                + "minZoomRatio=" + minZoomRatio + ", "
                + "linearZoom=" + linearZoom
                + "}";
    }
}
