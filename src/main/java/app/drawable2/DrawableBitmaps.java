/*
 * Renders a Drawable into a Bitmap of the requested size. A bitmap-backed drawable is scaled from
 * its own bitmap, or returned unchanged when the size already matches. Any other drawable is drawn
 * onto a new ARGB_8888 bitmap.
 */
package app.drawable2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmaps {

    public static Bitmap toBitmap(Drawable d, int width, int height, int flags) {

        // flag bit 0 / bit 1: take the drawable's intrinsic width / height instead of the given one
        width = (flags & 0x01) != 0 ? d.getIntrinsicWidth() : width;
        // For example, flags 3 takes both intrinsic sizes. A drawable without an intrinsic size
        // reports -1, and bitmap creation rejects that.
        height = (flags & 0x02) != 0 ? d.getIntrinsicHeight() : height;

        Bitmap bitmap;

        // When the size already matches, the result is the drawable's own bitmap, not a copy.
        if (d instanceof BitmapDrawable) {
            BitmapDrawable wd = (BitmapDrawable) d;
            if (wd.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // do not do the scaling, if there's no need to
            bitmap = (width != wd.getBitmap().getWidth()
                    || height != wd.getBitmap().getHeight())
                    ? Bitmap.createScaledBitmap(wd.getBitmap(), width, height, true)
                    : wd.getBitmap();
        } else {

            // The bounds are saved and restored because draw uses them, and drawing at width by
            // height would otherwise leave the drawable resized.
            Rect old = d.getBounds();
            int l = old.left;
            int t = old.top;
            int r = old.right;
            int b = old.bottom;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, width, height);
            d.draw(new Canvas(bitmap));

            d.setBounds(l, t, r, b);
        }

        return bitmap;
    }
}
