package app.diff

/**
 * Where a repository read may come from.
 */
enum class FetchMode {
    ONLY_API,
    CACHE_OR_API,
    ONLY_CACHE,
}
