/*
 * Defines a protobuf-lite message with mode, info, detector, model and options fields, whose
 * schema carries ModelType.VERIFIER. Unlike the other messages here, p() does not answer i = 1
 * with a fixed byte but with a stored one that later requests can change.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ModelOptions extends mi_2 implements wj_2 {
   private static final ModelOptions DEFAULT_INSTANCE;
   private int bits;
   private OptionsFlagMessage info;
   private j4_2 detector;
   private int mode;
   private o9_2 model;
   /**
    * Starts at 2; case 0 returns it unchanged until a case 1 or default request overwrites it with
    * 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private rb_2 options;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      switch (i - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            // The default branch also catches unlisted i, so i = 0 or 7, for example, resets the
            // byte too: 1 when message is non-null, 0 when it is null.
            this.memoizedIsInitialized = (byte)(message == null ? 0 : 1);
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", "", ModelType.VERIFIER, "", ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ModelOptions();
         case 4:
            return new s2_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ModelOptions defaultInstance = new ModelOptions();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(ModelOptions.class, defaultInstance);
   }
}
