package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Caught both directly and by any handler for FragmentStateError.
 */
public final class FragmentStateUpdateError extends FragmentStateError {
   public FragmentStateUpdateError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
