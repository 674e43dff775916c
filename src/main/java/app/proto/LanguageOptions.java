/*
 * Defines a protobuf-lite message with a count and two ui_2 fields, language and script; its
 * schema also carries qb_2.class. The constructor sets both ui_2 fields for every instance, the
 * static default included, and p() returns that default, new instances or the schema on request.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class LanguageOptions extends mi_2 implements wj_2 {
   private static final LanguageOptions DEFAULT_INSTANCE;
   private ui_2 script;
   private int bits;
   private int count;
   private ui_2 language;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // The key is i - 1: i = 1 always answers byte 1, i = 5 wraps the default in a7_2, and case 1
      // or an unknown i returns null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", qb_2.class, "", ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new LanguageOptions();
         case 4:
            return new a7_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      LanguageOptions defaultInstance = new LanguageOptions();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(LanguageOptions.class, defaultInstance);
   }

   public LanguageOptions() {
      // language and script begin as the very same hk_2.I object.
      ui_2 language = hk_2.I;
      this.language = language;
      this.script = language;
   }
}
