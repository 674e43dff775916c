/*
 * ObjectEncoder singleton that ProtoEncoderConfig registers for d2_2 records. Its static block
 * runs once on class load, after INSTANCE is created.
 */
package app.vision.metrics;

import app.vision.metrics.d2_2;
import app.vision.metrics.h1_2;
import app.vision.metrics.h3_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;

public final class SixFieldRecordEncoder
  implements ObjectEncoder
{
  public static final SixFieldRecordEncoder INSTANCE = new SixFieldRecordEncoder();
  
  // Chains the field tags 1 to 6.
  static
  {
    Class<m1_2> tag1Type = m1_2.class;
    Class<m1_2> tag2Type = m1_2.class;
    Class<m1_2> tag3Type = m1_2.class;
    Class<m1_2> tag4Type = m1_2.class;
    Class<m1_2> tag5Type = m1_2.class;
    // Read inside out: h1_2(1) is innermost, and each h3_2.a call wraps the previous o1_2.a pair
    // with the next number, 2 then 3 up to 6. MapSnapshots.snapshot receives the single nested
    // value.
    MapSnapshots.snapshot(o1_2.a(m1_2.class,
        h3_2.a(o1_2.a(tag5Type,
        h3_2.a(o1_2.a(tag4Type, h3_2.a(o1_2.a(tag3Type, h3_2.a(o1_2.a(tag2Type, h3_2.a(o1_2.a(tag1Type, new h1_2(1)), 2)), 3)), 4)), 5)),
        6)));
  }
  
  @Override
  public final void encode(Object value, Object output)
  {
    d2_2 record = (d2_2)value;
    ObjectEncoderContext context = (ObjectEncoderContext)output;
    throw null;
  }
}
