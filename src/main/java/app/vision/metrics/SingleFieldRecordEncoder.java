/*
 * ObjectEncoder singleton that ProtoEncoderConfig registers for SingleFieldRecord. On class load
 * INSTANCE is made first, then the static block passes o1_2.a(m1_2.class, new h1_2(1)) to
 * MapSnapshots.snapshot once, without the h3_2.a wrapping the multi-tag encoders add.
 */
package app.vision.metrics;

import app.vision.metrics.h1_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;

public final class SingleFieldRecordEncoder
  implements ObjectEncoder
{
  public static final SingleFieldRecordEncoder INSTANCE = new SingleFieldRecordEncoder();
  
  // Declares the single field tag 1.
  static
  {
    MapSnapshots.snapshot(o1_2.a(m1_2.class, new h1_2(1)));
  }
  
  @Override
  public final void encode(Object value, Object output)
  {
    SingleFieldRecord record = (SingleFieldRecord)value;
    ObjectEncoderContext context = (ObjectEncoderContext)output;
    throw null;
  }
}
