/*
 * Takes the inflater from the parent's context, so inflated rows use its theme.
 */
package app.portfolio.ethtrend

import android.view.LayoutInflater
import android.view.ViewGroup

internal val LayoutInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
