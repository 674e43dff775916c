/*
 * Sort key that orders provider items by name, which is case-sensitive.
 */
package app.pelvavio

internal object ProviderNameSelector : (VerifiedProviderItem) -> String {
    override fun invoke(item: VerifiedProviderItem) = item.name
}
