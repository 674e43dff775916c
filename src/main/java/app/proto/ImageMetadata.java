/*
 * Defines a protobuf-lite message of image metadata: a label, three ui_2 fields, an e8_2 and a
 * pd_2 value. The constructor gives every instance, the static default included, the same starting
 * values, and p() serves the default, new instances and a schema that names no nested message
 * classes.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hk_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ui_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ImageMetadata extends mi_2 implements wj_2 {
   private static final ImageMetadata DEFAULT_INSTANCE;
   private e8_2 meta;
   private ui_2 values;
   private int bits;
   private ui_2 hints;
   private pd_2 extra;
   private ui_2 tags;
   private String label;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // i = 4 yields a new ImageMetadata through the constructor below, i = 6 the shared default;
      // case 1 and unlisted i return null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", "", "", "", ""};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ImageMetadata();
         case 4:
            return new e3_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ImageMetadata defaultInstance = new ImageMetadata();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(ImageMetadata.class, defaultInstance);
   }

   /**
    * tags, hints and values all start as the one hk_2.I object, while meta and extra are left null
    * and label empty.
    */
   public ImageMetadata() {
      this.label = "";
      ui_2 tags = hk_2.I;
      this.tags = tags;
      this.hints = tags;
      this.values = tags;
   }
}
