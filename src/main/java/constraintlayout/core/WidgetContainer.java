package constraintlayout.core;

import solver.Metrics;

import java.util.ArrayList;

/**
 * A generic base class for widgets containing other widgets.
 */
public class WidgetContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Children are detached but not reset themselves.
        children.clear();
        super.reset();
    }

    @Override
    public final void applyMetrics(Metrics metrics) {
        super.applyMetrics(metrics);
        // Goes one level down; nested containers recurse through their own override.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.applyMetrics(metrics);
        }
    }

    // Recursively updates nested containers
    public void updateHierarchy() {
        if (children == null) {
            return;
        }
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateHierarchy();
            }
        }
    }
}
