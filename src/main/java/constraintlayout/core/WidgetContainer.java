/*
 * Container widget that keeps its children in a list and passes resets down to them. reset empties
 * the list before the base reset, and resetSolverVariables resets its own variables and then each
 * child's. updateHierarchy walks down into nested containers and does no other work at this level.
 */
package constraintlayout.core;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * A generic base class for widgets containing other widgets.
 */
public class WidgetContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(cache);
        }
    }

    // Recursively updates nested containers
    public void updateHierarchy() {
        // A null list ends the walk without error.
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
