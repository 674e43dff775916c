/*
 * Bridges the Firebase value context to p1_2: each add passes its value, the pendingValue
 * descriptor and nullAllowed on to the owner. Strings go to g and booleans go to h.
 */
package app.vision.metrics;

import java.io.IOException;
import app.vision.metrics.p1_2;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.EncodingException;

/**
 * Takes exactly one value: a second call to add throws EncodingException. pendingValue and nullAllowed are
 * read at the time of the call.
 */
public final class ValueEncoderContext
  implements com.google.firebase.encoders.ValueEncoderContext
{
  public final p1_2 owner;
  public boolean hasValue = false;
  public boolean nullAllowed = false;
  public FieldDescriptor pendingValue;
  
  public ValueEncoderContext(p1_2 owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final com.google.firebase.encoders.ValueEncoderContext add(String s) throws IOException
  {
    if (!hasValue)
    {
      // hasValue is set before the owner call, so even if that call throws, a later add is
      // refused.
      hasValue = true;
      owner.g(pendingValue, s, nullAllowed);
      return this;
    }
    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
  }
  
  @Override
  public final com.google.firebase.encoders.ValueEncoderContext add(boolean b) throws IOException
  {
    if (!hasValue)
    {
      hasValue = true;
      // A boolean goes to h as the int 1 for true or 0 for false.
      owner.h(pendingValue, b ? 1 : 0, nullAllowed);
      return this;
    }
    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
  }
}
