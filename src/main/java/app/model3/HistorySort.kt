package app.model3

/**
 * Order of the NFT lists; the cache queries return the most recently added first.
 */
enum class HistorySort {
    RecentlyAdded,
}
