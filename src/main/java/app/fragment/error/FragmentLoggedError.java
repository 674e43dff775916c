package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Adds no state; it differs from its siblings only by type.
 */
public final class FragmentLoggedError extends FragmentException {
   public FragmentLoggedError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
