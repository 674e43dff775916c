/*
 * Sizes a container around its first child and then centres that child inside it. measure adds the
 * child's current width and height to the padding, raises each sum to the minimum size and
 * resolves each axis by its mode. addToSolver then ties all four edges of that child to the
 * container with a 0.5 bias on both axes. Children after the first are not read by either method.
 */
package constraintlayout.core;

import solver.LinearSystem;

public final class CenterContainer extends LayoutContainer {
    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int width;
        int height;
        int wpadding = this.paddingLeft + this.paddingRight;
        int hpadding = this.paddingTop + this.paddingBottom;
        if (this.childCount > 0) {
            ConstraintWidget child = this.children[0];
            int childWidth = child.getWidth();
            int childHeight = child.getHeight();
            // From here wpadding and hpadding hold padding plus child size; with no child they
            // stay at padding alone.
            wpadding += childWidth;
            hpadding += childHeight;
        }

        // Example: padding 4 and 6 with a 50-wide child gives 60, a minWidth of 80 lifts it to 80,
        // and AT_MOST with widthSize 70 then yields 70.
        int maxWidth = Math.max(this.minWidth, wpadding);
        int maxHeight = Math.max(this.minHeight, hpadding);
        // Modes follow MeasureSpec: EXACTLY, AT_MOST, UNSPECIFIED
        switch (widthMode) {
            case 1073741824:
                width = widthSize;
                break;
            case Integer.MIN_VALUE:
                width = Math.min(maxWidth, widthSize);
                break;
            case 0:
                width = maxWidth;
                break;
            default:
                // A mode outside the three handled values gives a width of 0.
                width = 0;
                break;
        }

        switch (heightMode) {
            case 1073741824:
                height = heightSize;
                break;
            case Integer.MIN_VALUE:
                height = Math.min(maxHeight, heightSize);
                break;
            case 0:
                height = maxHeight;
                break;
            default:
                height = 0;
                break;
        }

        // Store the resolved size on the container
        this.measuredWidth = width;
        this.measuredHeight = height;
        this.setWidth(this.measuredWidth);
        this.setHeight(this.measuredHeight);
        this.hasChildren = this.childCount > 0;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        if (this.childCount > 0) {
            ConstraintWidget child = this.children[0];
            child.resetAllConstraints();
            // With opposing edges both linked at margin 0, equal biases place the child midway on
            // each axis.
            child.verticalBias = 0.5f;
            child.horizontalBias = 0.5f;
            child.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
            child.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
            child.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
            child.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
        }

    }

}
