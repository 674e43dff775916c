package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Adds no state; it exists so this case can be caught by type.
 */
public final class FragmentDetectedError extends FragmentException {
   public FragmentDetectedError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
