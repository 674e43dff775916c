/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers v6_2.a for it.
 */
package app.vision.metrics;

public final class SchemaSection
{
  public SchemaSection() {}
}
