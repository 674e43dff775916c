package app.vision.metrics;

import app.vision.metrics.h1_2;
import app.vision.metrics.h3_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import app.vision.metrics.wb_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;

public final class PairedFieldRecordEncoder
  implements ObjectEncoder
{
  public static final PairedFieldRecordEncoder INSTANCE = new PairedFieldRecordEncoder();
  
  // Chains the field tags 1 and 2.
  static
  {
    Class<m1_2> tag1Type = m1_2.class;
    // h1_2(1) sits innermost and h3_2.a wraps it with 2. The combined result goes to MapSnapshots.snapshot.
    MapSnapshots.snapshot(o1_2.a(m1_2.class, h3_2.a(o1_2.a(tag1Type, new h1_2(1)), 2)));
  }
  
  @Override
  public final void encode(Object value, Object output)
  {
    wb_2 record = (wb_2)value;
    ObjectEncoderContext context = (ObjectEncoderContext)output;
    throw null;
  }
}
