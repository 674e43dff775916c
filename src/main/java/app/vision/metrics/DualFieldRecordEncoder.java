package app.vision.metrics;

import app.vision.metrics.h1_2;
import app.vision.metrics.h3_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;
import app.vision.metrics.uc_2;

public final class DualFieldRecordEncoder
  implements mj.d_2
{
  public static final DualFieldRecordEncoder INSTANCE = new DualFieldRecordEncoder();
  
  // Chains the field tags 1 and 2.
  static
  {
    Class<m1_2> tag1Type = m1_2.class;
    // Tag 1 comes from h1_2(1) and tag 2 from the h3_2.a around it. cm.e_2.b receives the pair.
    cm.e_2.b(o1_2.a(m1_2.class, h3_2.a(o1_2.a(tag1Type, new h1_2(1)), 2)));
  }
  
  @Override
  public final void a(Object value, Object output)
  {
    uc_2 record = (uc_2)value;
    mj.e_2 context = (mj.e_2)output;
    throw null;
  }
}
