package app.vision.metrics;

import app.vision.metrics.h1_2;
import app.vision.metrics.m1_2;
import app.vision.metrics.o1_2;

public final class SingleFieldRecordEncoder
  implements mj.d_2
{
  public static final SingleFieldRecordEncoder INSTANCE = new SingleFieldRecordEncoder();
  
  // Declares the single field tag 1.
  static
  {
    // Runs once during class initialisation, after the INSTANCE field above has been created.
    cm.e_2.b(o1_2.a(m1_2.class, new h1_2(1)));
  }
  
  @Override
  public final void a(Object value, Object output)
  {
    SingleFieldRecord record = (SingleFieldRecord)value;
    mj.e_2 context = (mj.e_2)output;
    throw null;
  }
}
