package app.soldemex

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates the currency rows with the list's context, so they get its theme.
 */
object FiatCurrencyLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
