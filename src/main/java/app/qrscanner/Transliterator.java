/*
 * Single-method contract that turns one string into another; implementations define the mapping.
 */
package app.qrscanner;

public interface Transliterator {
    String transliterate(String str);
}
