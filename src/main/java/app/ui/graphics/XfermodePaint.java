/*
 * Paint subclass that can be built anti-aliased with a Porter-Duff transfer mode, ignores text
 * locales, and clamps alpha to 0..255.
 */
package app.ui.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {

  public XfermodePaint() {}

  public XfermodePaint(int flags) {
    super(flags);
  }

  public XfermodePaint(PorterDuff.Mode mode) {
    super(Paint.ANTI_ALIAS_FLAG);
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public final void setTextLocales(LocaleList locales) {
    // Intentionally a no-op.
  }

  @Override
  public final void setAlpha(int a) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // Below API R, alpha goes into the colour's top byte: a = 300 clamps to 255, turning
      // 0x80FF0000 into 0xFFFF0000.
      int c = getColor(); setColor(((Math.max(0, Math.min(255, a)) << 24) | (c & 0xFFFFFF)));
    } else super.setAlpha(Math.max(0, Math.min(255, a)));
  }
}
