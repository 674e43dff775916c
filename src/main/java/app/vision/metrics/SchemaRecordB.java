/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers o6_2.a for it.
 */
package app.vision.metrics;

public final class SchemaRecordB
{
  public SchemaRecordB() {}
}
