/*
 * Fieldless record type; ProtoEncoderConfig registers SingleFieldRecordEncoder.INSTANCE to write
 * it.
 */
package app.vision.metrics;

public final class SingleFieldRecord
{
  public SingleFieldRecord() {}
}
