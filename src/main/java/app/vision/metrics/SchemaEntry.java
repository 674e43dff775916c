/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers h6_2.a for it.
 */
package app.vision.metrics;

public final class SchemaEntry
{
  public SchemaEntry() {}
}
