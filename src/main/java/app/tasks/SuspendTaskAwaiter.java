/*
 * Runs a TransactionTask through the given TransactionRunner and awaits its result using the
 * caller's coroutine continuation.
 */
package app.tasks;


import android.app.Activity;

import app.db.transaction.TransactionRunner;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.si_2;

import app.lifecycle.ActivityListener;
import kotlin.coroutines.Continuation;

public final class SuspendTaskAwaiter
    implements ActivityListener, si_2 {

  public static final Object awaitTask(TransactionRunner runner, Continuation continuation) {
    return runner.execute(new TransactionTask(runner)).await(continuation);
  }

  /**
   * Does nothing with the activity it receives.
   */
  @Override
  public void onActivity(Activity activity) {
  }

}
