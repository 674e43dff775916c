package app.vision.metrics;

import java.io.IOException;
import app.vision.metrics.p1_2;

/**
 * Takes exactly one value: a second call to c or g throws mj.b_2. pendingValue and nullAllowed are
 * read at the time of the call.
 */
public final class ValueEncoderContext
  implements mj.g_2
{
  public final p1_2 owner;
  public boolean hasValue = false;
  public boolean nullAllowed = false;
  public mj.c_2 pendingValue;
  
  public ValueEncoderContext(p1_2 owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final mj.g_2 c(String s) throws IOException
  {
    if (!hasValue)
    {
      hasValue = true;
      owner.g(pendingValue, s, nullAllowed);
      return this;
    }
    throw new mj.b_2("Cannot encode a second value in the ValueEncoderContext");
  }
  
  @Override
  public final mj.g_2 g(boolean b) throws IOException
  {
    if (!hasValue)
    {
      hasValue = true;
      // The boolean is passed as an int, 1 for true and 0 for false.
      owner.h(pendingValue, b ? 1 : 0, nullAllowed);
      return this;
    }
    throw new mj.b_2("Cannot encode a second value in the ValueEncoderContext");
  }
}
