/*
 * Abstract base for relation errors, so its subtypes can be caught together.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public abstract class FragmentRelationError extends FragmentException {
   public FragmentRelationError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
