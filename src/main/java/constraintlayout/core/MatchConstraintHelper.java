package constraintlayout.core;

import solver.LinearSystem;

/**
 * Provides helper methods for making match constraint calculations.
 */
public final class MatchConstraintHelper {
    /**
     * Three entries, all false until set.
     */
    public static final boolean[] flags = new boolean[3];

    /**
     * True only when every bit of flag is set in value: value 6 with flag 2 gives true, flag 3
     * gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }


    /**
     * Make match constraint calculations for a given widget
     * @param root the root container in which {@code widget} resides
     * @param system The linear system used to solve the constraints with anchors and equations.
     * @param widget the widget to calculate match constraints for
     */
    public static void applyMatchConstraint(ConstraintWidgetContainer root, LinearSystem system, ConstraintWidget widget) {

        // Stays -1 on an axis that is not pinned here; 2 marks an axis resolved by this method.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // A MATCH_PARENT widget inside a root that does not wrap its content
        // is pinned to the root's edges, minus its margins.
        if (root.dimensionBehaviours[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviours[0]
                        == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor widgetLeft = widget.leftAnchor;
            int left = widgetLeft.margin;
            // Right edge is measured from the root's left. Root width 400 with margins 16 and 24
            // gives left 16, right 376, width 360.
            int right = root.getWidth() - widget.rightAnchor.margin;
            widgetLeft.solverVariable = system.createObjectVariable(widgetLeft);
            widget.rightAnchor.solverVariable =
                    system.createObjectVariable(widget.rightAnchor);
            system.addEquality(widgetLeft.solverVariable, left);
            system.addEquality(widget.rightAnchor.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = right - left;
            // Only the stored width is raised; the equalities keep the margin-derived edges.
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }

        if (root.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviours[1]
                        == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor widgetTop = widget.topAnchor;
            int top = widgetTop.margin;
            int bottom = root.getHeight() - widget.bottomAnchor.margin;
            widgetTop.solverVariable = system.createObjectVariable(widgetTop);
            widget.bottomAnchor.solverVariable =
                    system.createObjectVariable(widget.bottomAnchor);
            system.addEquality(widgetTop.solverVariable, top);
            system.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // The baseline gets its own variable only when baselineDistance is positive or
            // visibility is 8. It sits baselineDistance below top.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baselineAnchor.solverVariable =
                        system.createObjectVariable(widget.baselineAnchor);
                system.addEquality(widget.baselineAnchor.solverVariable,
                        top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }
}
