/*
 * Defines a protobuf-lite message with one ui_2 field, settings, whose schema names DetectorConfig
 * as its nested message class; DetectorConfig in turn names Settings2, and Settings2 names
 * FrameTiming.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x0_2;

public final class LabelConfig extends mi_2 implements wj_2 {
   private static final LabelConfig DEFAULT_INSTANCE;
   private ui_2 settings;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // With i - 1 as the key, i = 3 returns the ik_2 schema, i = 4 a new LabelConfig and i = 6
      // the default; values not listed give null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", DetectorConfig.class};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new LabelConfig();
         case 4:
            return new x0_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      LabelConfig defaultInstance = new LabelConfig();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(LabelConfig.class, defaultInstance);
   }

   public LabelConfig() {
      // Starts settings at hk_2.I rather than null, for the default instance too.
      this.settings = hk_2.I;
   }
}
