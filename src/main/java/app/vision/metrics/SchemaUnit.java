/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers i3_2.a for it.
 */
package app.vision.metrics;

public final class SchemaUnit
{
  public SchemaUnit() {}
}
