package history

/**
 * One history page request: the wallet, an optional chain, the page cursor (the timestamp in ms
 * the page starts below) and the formatting the API renders the items with.
 */
class PendingRecord(
    val chainId: Int?,
    val address: String,
    val nextPageParam: Long?,
    val perPage: Int,
    val type: PageType,
    val decimalSeparator: String,
    val thousandsSeparator: String,
) {
    enum class PageType { FIRST_PAGE, PAGING, RELOAD }
}
