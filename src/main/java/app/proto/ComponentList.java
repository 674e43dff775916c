/*
 * Defines a protobuf-lite message holding items, whose schema names TimedValuesMessage and
 * TimingInfo as nested message classes. The static block creates the single default instance
 * before handing it to mi_2.l, and p() serves that instance, new instances and a schema object.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ik_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wj_2;

public final class ComponentList extends mi_2 implements wj_2 {
   private static final ComponentList DEFAULT_INSTANCE;
   private Object items;
   private int bits = 0;

   // Answers the protobuf-lite runtime's requests, keyed by operation index.
   @Override
   public final Object p(int i, mi_2 message) {
      // The switch key is i - 1: i = 4 builds a new ComponentList, i = 6 returns the shared
      // default, and i = 2 or any unlisted value gives null.
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", TimedValuesMessage.class, TimingInfo.class};
            return new ik_2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ComponentList();
         case 4:
            return new w2_2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ComponentList defaultInstance = new ComponentList();
      DEFAULT_INSTANCE = defaultInstance;
      mi_2.l(ComponentList.class, defaultInstance);
   }
}
