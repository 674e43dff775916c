/*
 * ObjectEncoder singleton that ProtoEncoderConfig registers for g3_2 records. When the class
 * loads, INSTANCE is created first and the static block then runs once. That block nests four
 * tags, with h1_2(1) innermost and h3_2.a adding 2, 3 and 4 outward, and hands the result to
 * MapSnapshots.snapshot.
 */
package app.vision.metrics;

import app.vision.metrics.g3_2;
import app.vision.metrics.h1_2;
import app.vision.metrics.h3_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;

public final class FourFieldRecordEncoder
  implements ObjectEncoder
{
  public static final FourFieldRecordEncoder INSTANCE = new FourFieldRecordEncoder();
  
  // Chains the field tags 1 to 4.
  static
  {
    Class<m1_2> tag1Type = m1_2.class;
    Class<m1_2> tag2Type = m1_2.class;
    Class<m1_2> tag3Type = m1_2.class;
    MapSnapshots.snapshot(o1_2.a(m1_2.class, h3_2.a(o1_2.a(tag3Type, h3_2.a(o1_2.a(tag2Type, h3_2.a(o1_2.a(tag1Type, new h1_2(1)), 2)), 3)), 4)));
  }
  
  @Override
  public final void encode(Object value, Object output)
  {
    g3_2 record = (g3_2)value;
    ObjectEncoderContext context = (ObjectEncoderContext)output;
    throw null;
  }
}
