package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Carries only the fragment and message passed to FragmentException.
 */
public final class FragmentFlaggedError extends FragmentException {
   public FragmentFlaggedError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
