package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Abstract grouping: catching it covers both the query and the update state errors.
 */
public abstract class FragmentStateError extends FragmentException {
   public FragmentStateError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
