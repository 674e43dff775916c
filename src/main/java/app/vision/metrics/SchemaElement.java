/*
 * Fieldless class with only a no-argument constructor; ProtoEncoderConfig registers s7_2.a for it.
 */
package app.vision.metrics;

public final class SchemaElement
{
  public SchemaElement() {}
}
