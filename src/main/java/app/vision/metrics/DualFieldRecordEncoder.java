package app.vision.metrics;

import app.vision.metrics.h1_2;
import app.vision.metrics.h3_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import app.vision.metrics.uc_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;

public final class DualFieldRecordEncoder
  implements ObjectEncoder
{
  public static final DualFieldRecordEncoder INSTANCE = new DualFieldRecordEncoder();
  
  // Chains the field tags 1 and 2.
  static
  {
    Class<m1_2> tag1Type = m1_2.class;
    // Tag 1 comes from h1_2(1) and tag 2 from the h3_2.a around it. MapSnapshots.snapshot receives the pair.
    MapSnapshots.snapshot(o1_2.a(m1_2.class, h3_2.a(o1_2.a(tag1Type, new h1_2(1)), 2)));
  }
  
  @Override
  public final void encode(Object value, Object output)
  {
    uc_2 record = (uc_2)value;
    ObjectEncoderContext context = (ObjectEncoderContext)output;
    throw null;
  }
}
