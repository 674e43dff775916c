/*
 * Declares no members, so it acts only as a type tag.
 */
package app.scan.result;

public interface ScanOutcome {
}
