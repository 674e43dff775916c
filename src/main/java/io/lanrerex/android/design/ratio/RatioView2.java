package io.lanrerex.android.design.ratio;

import android.view.View;

import kotlin.Pair;

public interface RatioView2 {
    void setRatio(Float ratio);

    void setRatioFromWidth(boolean fromWidth);

    final class RatioMeasure {
        /**
         * Returns EXACTLY width and height specs sized to ratio (width divided by height); ratio 0
         * makes the division give infinity, which the int cast clamps.
         */
        public static Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec, float ratio, Boolean fromWidth) {
            int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            // A null fromWidth lets the wider side lead; equal sides keep height. Example:
            // 1000x400 at ratio 2.0 becomes 1000x500, and 400x1000 at 2.0 becomes 800x1000.
            if (fromWidth != null ? fromWidth : originalWidth > originalHeight) {
                // keep the width, derive the height from the ratio
                originalHeight = (int) (originalWidth / ratio);
            } else {
                // keep the height, derive the width from the ratio
                originalWidth = (int) (originalHeight * ratio);
            }

            // make the new measure specs
            return new Pair<>(
                    View.MeasureSpec.makeMeasureSpec(originalWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(originalHeight, View.MeasureSpec.EXACTLY));
        }
    }
}
