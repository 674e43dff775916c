package customtokens

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

/**
 * The warning shown before a token of [T] is picked or added, or null when it needs none.
 */
interface WarningMessageSource<T> {
    suspend fun buildWarningMessage(model: T, isSelect: Boolean, moreInfoKey: String?): ShowcaseInfoMessage?
}
