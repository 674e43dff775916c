/*
 * Empty final class; EventSchemaRegistrar's encode casts its record to this type.
 */
package app.vision.metrics;

public final class SchemaMarkerE {

}
