package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Carries only the fragment and message passed to FragmentException.
 */
public final class FragmentRaisedError extends FragmentException {
   public FragmentRaisedError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
