/*
 * Empty final class declaring no fields, constructors or methods of its own.
 */
package app.vision.metrics;

public final class SchemaMarkerOC {

}
