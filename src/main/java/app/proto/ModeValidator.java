package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

public final class ModeValidator implements pi_2 {
   public static final ModeValidator INSTANCE = new ModeValidator();

   @Override
   public final boolean a(int i) {
      boolean valid;
      if (i != 0 && i != 1 && i != 2) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}
