/*
 * Defines a protobuf-lite message with one ui_2 field, config, whose schema names FrameTiming as
 * its nested message class; DetectorConfig names Settings2 the same way. The static block builds
 * the one default instance and passes it to mi_2.l.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class Settings2 extends mi_2 implements wj_2 {
   private static final Settings2 DEFAULT_INSTANCE;
   private ui_2 config;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // i - 1 selects the case: i = 4 builds a new Settings2, i = 5 wraps the default in l5_2, and
      // i = 2 or an unknown i returns null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", FrameTiming.class};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new Settings2();
         case 4:
            return new l5_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      Settings2 defaultInstance = new Settings2();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(Settings2.class, defaultInstance);
   }

   public Settings2() {
      this.config = hk_2.I;
   }
}
