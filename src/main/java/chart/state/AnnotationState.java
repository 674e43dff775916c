package chart.state;

/**
 * What the chart marks besides its lines: nothing (NoAnnotation) or the lowest and highest points
 * (PointRangeAnnotation).
 */
public abstract class AnnotationState {
}
