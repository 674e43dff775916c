package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Shares FragmentRelationError as parent with the query and update variants.
 */
public final class FragmentRelationLookupError extends FragmentRelationError {
   public FragmentRelationLookupError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
