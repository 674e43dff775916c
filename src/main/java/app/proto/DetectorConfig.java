/*
 * Defines a protobuf-lite message with a kind, a label and a payload, whose schema names Settings2
 * as its nested message class. The single default instance is built in the static block and is
 * returned by p() whenever it is requested.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class DetectorConfig extends mi_2 implements wj_2 {
   private static final DetectorConfig DEFAULT_INSTANCE;
   private int bits;
   private int kind = 0;
   private String label = "";
   private Object payload;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // Offset by one: i = 1 returns byte 1, i = 4 a fresh DetectorConfig, i = 5 a g5_2 around the
      // default, and i = 2 or unlisted values null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", "", Settings2.class};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new DetectorConfig();
         case 4:
            return new g5_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      DetectorConfig defaultInstance = new DetectorConfig();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(DetectorConfig.class, defaultInstance);
   }
}
