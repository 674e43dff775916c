package app.language

import io.lanrerex.android.R

/** The language's flag in the language list. */
val Language.iconRes: Int
    get() = when (this) {
        Language.EN -> R.drawable.ic_language_en
    }
