package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Caught both directly and by any handler for FragmentRelationError.
 */
public final class FragmentRelationQueryError extends FragmentRelationError {
   public FragmentRelationQueryError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
