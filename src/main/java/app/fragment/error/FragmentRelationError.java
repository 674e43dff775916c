package app.fragment.error;

import androidx.fragment.app.q_2;

/**
 * Abstract grouping: catching it covers the query, lookup and update relation errors.
 */
public abstract class FragmentRelationError extends FragmentException {
   public FragmentRelationError(q_2 fragment, String message) {
      super(fragment, message);
   }
}
