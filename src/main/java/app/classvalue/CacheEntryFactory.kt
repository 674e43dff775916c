/*
 * Supplies a new SettingsBadgesRepository.CacheEntry wrapping the given cache on each invocation.
 */
package app.classvalue

class CacheEntryFactory(private val cache: SettingsBadgesRepository<Any?, Any?, Any?>) : () -> Any? {
    override fun invoke(): Any? = SettingsBadgesRepository.CacheEntry(cache)
}
