/*
 * Defines a protobuf-lite message holding a timestamp and a float threshold, with no nested
 * message classes in its schema. p() hands out the shared default, new instances or the schema,
 * keyed by i - 1.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ScoreConfig extends mi_2 implements wj_2 {
   private static final ScoreConfig DEFAULT_INSTANCE;
   private long timestamp;
   private int bits;
   /**
    * The field initializer runs for every instance, so both the static default and each new
    * ScoreConfig from case 3 start with a threshold of 0.5 until it is set otherwise.
    */
   private float threshold = 0.5F;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ScoreConfig();
         case 4:
            return new b4_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ScoreConfig defaultInstance = new ScoreConfig();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(ScoreConfig.class, defaultInstance);
   }
}
