/*
 * Defines a protobuf-lite message with a string value, a boolean flag and a ui_2 field named list,
 * and no nested message classes in its schema. The constructor fixes the starting field values for
 * every instance, the static default included, and p() hands out that default, new instances or
 * the schema.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class Token extends mi_2 implements wj_2 {
   private static final Token DEFAULT_INSTANCE;
   private String value;
   private int bits;
   private ui_2 list;
   private boolean flag;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // Keyed on i - 1: i = 4 yields a new Token, i = 5 an f9_2 around the default, and case 1 or
      // any unlisted i null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new Token();
         case 4:
            return new f9_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      Token defaultInstance = new Token();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(Token.class, defaultInstance);
   }

   public Token() {
      this.value = "";
      this.list = hk_2.I;
   }
}
