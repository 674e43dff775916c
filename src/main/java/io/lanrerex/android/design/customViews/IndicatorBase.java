/*
 * Memberless abstract base; subclasses implement ScrollingPagerIndicator.Attacher for pager type
 * T.
 */
package io.lanrerex.android.design.customViews;

public abstract class IndicatorBase<T> implements ScrollingPagerIndicator.Attacher<T> {
}
