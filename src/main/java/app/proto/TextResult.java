/*
 * Defines a protobuf-lite message holding text, a count and a ui_2 of elements whose schema class
 * is TextBlock. parseFrom() passes the bytes and registry to mi_2.t together with the shared
 * default and casts what comes back, and the three getters read the fields directly.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xh_2;

public final class TextResult extends mi_2 implements wj_2 {
   private static final TextResult DEFAULT_INSTANCE;
   private ui_2 elements;
   private int count;
   private int bits;
   private String text;

   public static TextResult parseFrom(byte[] data, xh_2 registry) {
      // The cast throws ClassCastException if mi_2.t returns another type; nothing here catches
      // what t throws, so it reaches the caller.
      return (TextResult)mi_2.t(DEFAULT_INSTANCE, data, registry);
   }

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
            Object[] fieldInfo = new Object[]{"", "", "", "", TextBlock.class};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new TextResult();
         case 4:
            return new b3_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final int getCount() {
      return this.count;
   }

   public final String getText() {
      return this.text;
   }

   public final ui_2 getElements() {
      // Returns the stored ui_2 object itself, so the caller shares it with this message.
      return this.elements;
   }

   static {
      TextResult defaultInstance = new TextResult();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(TextResult.class, defaultInstance);
   }

   /**
    * count has no initializer and stays 0, while text starts empty and elements at hk_2.I for
    * every instance, the default included.
    */
   public TextResult() {
      this.text = "";
      this.elements = hk_2.I;
   }
}
