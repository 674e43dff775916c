/*
 * Sort key: checked items give false, which sorts before true.
 */
package app.pelvavio

internal object UncheckedProviderFilter : (VerifiedProviderItem) -> Boolean {
    override fun invoke(item: VerifiedProviderItem) = !item.checked
}
