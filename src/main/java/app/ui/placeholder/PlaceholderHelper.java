/*
 * A ConstraintLayout helper that reads two boolean XML attributes and, once attached, pushes its
 * own visibility and elevation onto views in its parent. m sets useVisibility or useElevation from
 * the styled attributes; onAttachedToWindow then walks the first q entries of e, asks the parent's
 * f for each view and applies whichever settings are on. setVisibility and setElevation call h()
 * only after storing the new value.
 */
package app.ui.placeholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.LayoutWidget;

public abstract class PlaceholderHelper extends androidx.constraintlayout.widget.b_2 {
    public boolean useElevation;
    public boolean useVisibility;

    public PlaceholderHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.constraintlayout.widget.b_2
    public final void j(ConstraintLayout constraintLayout) {
        i(constraintLayout);
    }

    // Hook for subclasses; empty by default.
    public void onLayoutPass(LayoutWidget layoutWidget, int widthSpec, int heightSpec) {
    }

    @Override // androidx.constraintlayout.widget.b_2
    public void m(AttributeSet attributeSet) {
        super.m(attributeSet);
        // With no attribute set both flags stay false, so the attach step does nothing.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.helperAttributes);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Only indices 6 and 22 of Styleables.helperAttributes matter; any other index is
                // ignored.
                if (index == 6) {
                    this.useVisibility = true;
                } else if (index == 22) {
                    this.useElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            // A parent that is not a ConstraintLayout skips the whole pass.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.q; i++) {
                    View view = constraintLayout.f(this.e[i]);
                    // Entries with no matching view are skipped.
                    if (view != null) {
                        if (this.useVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Only a positive elevation is added on top of the view's current
                        // translationZ, for example 2 plus 4 gives 6.
                        if (this.useElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        h();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        h();
    }
}
