/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers v5_2.a for it.
 */
package app.vision.metrics;

public final class SchemaRecord
{
  public SchemaRecord() {}
}
