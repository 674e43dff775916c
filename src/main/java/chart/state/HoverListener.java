/*
 * Notified with a ChartViewLineDot when the chart annotation changes.
 */
package chart.state;

public abstract interface HoverListener {
    public void onAnnotationChanged(ChartViewLineDot prev);
}
