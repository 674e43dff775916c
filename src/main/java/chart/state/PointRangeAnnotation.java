/*
 * A value object holding two point indices, compared and hashed by both.
 */
package chart.state;

public final class PointRangeAnnotation extends AnnotationState {

    public final int bottomPeakIndex;

    public final int topPeakIndex;

    /**
     * The indices are stored as given, with no range or order check.
     */
    public PointRangeAnnotation(int bottomPeakIndex, int topPeakIndex) {
        this.bottomPeakIndex = bottomPeakIndex;
        this.topPeakIndex = topPeakIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointRangeAnnotation)) {
            return false;
        }
        PointRangeAnnotation other = (PointRangeAnnotation) o;
        // Order matters, so the pairs (2,5) and (5,2) are not equal.
        if (bottomPeakIndex != other.bottomPeakIndex) {
            return false;
        }
        return topPeakIndex == other.topPeakIndex;
    }

    @Override
    public final int hashCode() {
        // An equal pair gives an equal hash: bottom 2 and top 5 give 2 * 31 + 5 = 67.
        return bottomPeakIndex * 31 + topPeakIndex;
    }

    @Override
    public final String toString() {
        return "ChartAnnotationTopAndBottomPeaks(bottomPeakIndex=" + bottomPeakIndex + ", topPeakIndex=" + topPeakIndex + ")";
    }
}
