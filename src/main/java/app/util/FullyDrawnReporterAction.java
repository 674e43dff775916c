/*
 * A function that, when invoked, reports the activity as fully drawn and returns null instead of
 * Unit.
 */
package app.util;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporterAction implements Function0 {
  public final ComponentContext activity;

  public FullyDrawnReporterAction(ComponentContext activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
     this.activity.reportFullyDrawn();
    return null;
  }
}
