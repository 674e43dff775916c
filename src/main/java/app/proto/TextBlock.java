/*
 * Defines a protobuf-lite message with a name and a ui_2 field, blocks, whose schema names
 * TextElement as its nested class; TextResult names TextBlock the same way. It is the only message
 * here that gives mi_2 type arguments, and z3_2, its second argument, is what p() returns for i =
 * 5.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

public final class TextBlock extends mi_2<TextBlock, z3_2> implements wj_2 {
   private static final TextBlock DEFAULT_INSTANCE;
   private int bits;
   private ui_2 blocks;
   private String name;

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
            Object[] fieldInfo = new Object[]{"", "", TextElement.class, ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new TextBlock();
         case 4:
            return new z3_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      TextBlock defaultInstance = new TextBlock();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(TextBlock.class, defaultInstance);
   }

   /**
    * Every instance, the default included, starts with blocks at hk_2.I and an empty name instead
    * of null.
    */
   public TextBlock() {
      this.blocks = hk_2.I;
      this.name = "";
   }
}
