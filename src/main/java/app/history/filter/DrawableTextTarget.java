package app.history.filter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import app.common.ext.TextViewUtilsKt;

import io.lanrerex.android.design.BlurTextView;

import target.ImageTarget;

import transition.ImageTransition;

/**
 * Image target that places the loaded drawable at the start of a TextView.
 */
public final class DrawableTextTarget extends ImageTarget {
  /** The TextView that will receive the drawable */
  public final TextView textView;

  /**
   * Creates a new DrawableTextTarget.
   *
   * @param textView the TextView to receive the loaded drawable
   */
  public DrawableTextTarget(BlurTextView textView) {
    // The view is accepted as a BlurTextView but stored only as a TextView.
    super();
    this.textView = textView;
  }

  @Override
  public final void onResourceReady(Object resource, ImageTransition transition) {
    Drawable drawable = (Drawable) resource;
    // Replaces the start-side compound drawable and leaves the other sides unchanged.
    TextViewUtilsKt.setCompoundDrawableAtGravity(textView, Gravity.START, drawable);
  }

  /**
   * Clearing the load leaves the last drawable on the view.
   */
  @Override
  public final void onLoadCleared(Drawable placeholder) {}
}
