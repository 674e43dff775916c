package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Caught both directly and by any handler for FragmentStateError.
 */
public final class FragmentStateQueryError extends FragmentStateError {
   public FragmentStateQueryError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
