/*
 * Base container that carries padding, offsets and a measured size, and measures widgets through a
 * separate measurer. measureWidget loads the requested behaviours and dimensions into one shared
 * result object and passes it to the measurer. It then copies the returned width, height and
 * baseline back onto the widget. measure does nothing here and is left for subclasses to override.
 */
package constraintlayout.core;

import androidx.constraintlayout.widget.ConstraintLayout;

import measure.WidgetMeasure;

public class LayoutContainer extends VirtualLayout {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public boolean hasChildren = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * Reused by every measureWidget call, so its values hold only until the next call.
     */
    public final WidgetMeasure.MeasureResult measureResult = new WidgetMeasure.MeasureResult();
    public WidgetMeasure.Measurer measurer = null;

    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
    }

    public final void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour dimWidth,
                               int resWidth, ConstraintWidget.DimensionBehaviour dimHeight, int resHeight) {
        // Fall back to the parent container's measurer
        if (measurer == null) {
            // Taken from the parent once and kept. The parent must be a ConstraintWidgetContainer,
            // and with no parent and no measurer set there is nothing for the measure call to run
            // on.
            if (parent != null) {
                measurer = ((ConstraintWidgetContainer) parent).measurer;
            }
        }
        measureResult.horizontalBehaviour = dimWidth;
        measureResult.verticalBehaviour = dimHeight;
        measureResult.horizontalDimension = resWidth;
        measureResult.verticalDimension = resHeight;
        ((ConstraintLayout.Measurer) measurer).measure(widget, measureResult);
        widget.setWidth(measureResult.measuredWidth);
        widget.setHeight(measureResult.measuredHeight);
        widget.measuredBaseline = measureResult.baseline;
        widget.setHasBaseline(measureResult.measuredHasBaseline);
    }

    @Override
    public final void invalidateChildren() {
        ConstraintWidget widget;
        for (int i = 0; i < childCount; i++) {
            widget = children[i];
            if (widget != null) {
                widget.invalidated = true;
            }
        }
    }
}
