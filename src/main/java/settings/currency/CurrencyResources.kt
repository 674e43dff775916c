package settings.currency

import currency.Currency
import io.lanrerex.android.R

/** The name the currency picker shows for the currency. */
val Currency.nameRes: Int
    get() = when (this) {
        Currency.USD -> R.string.currency_name_usd
        Currency.EUR -> R.string.currency_name_eur
    }

/** The currency's flag in the picker. */
val Currency.iconRes: Int
    get() = when (this) {
        Currency.USD -> R.drawable.ic_currency_usd
        Currency.EUR -> R.drawable.ic_currency_eur
    }
