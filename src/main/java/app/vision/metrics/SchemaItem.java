/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers g4_2.a for it.
 */
package app.vision.metrics;

public final class SchemaItem
{
  public SchemaItem() {}
}
