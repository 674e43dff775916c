/*
 * A shared instance standing for a chart with no annotation.
 */
package chart.state;

public final class NoAnnotation extends AnnotationState {

    public static final NoAnnotation INSTANCE = new NoAnnotation();
}
