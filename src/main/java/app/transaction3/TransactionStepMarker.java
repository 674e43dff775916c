/*
 * Empty marker interface; implementing types are tagged as transaction steps.
 */
package app.transaction3;

public interface TransactionStepMarker {
}
