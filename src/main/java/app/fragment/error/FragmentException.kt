/*
 * Abstract base for runtime exceptions that carry the fragment they came from.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
