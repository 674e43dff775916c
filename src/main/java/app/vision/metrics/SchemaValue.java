/*
 * Fieldless record type that ProtoEncoderConfig pairs with the p6_2.a encoder.
 */
package app.vision.metrics;

public final class SchemaValue
{
  @Override
  public final boolean equals(Object object)
  {
    throw null;
  }
  
  @Override
  public final int hashCode()
  {
    throw null;
  }
}
