package app.assets.list

/**
 * What the home's network headers (group by network) ask of their page: a tap on a header, and
 * whether the headers' sums show blurred (balances hidden).
 */
interface NetworkBlockListener {
    fun onCategoryActionClick(item: CategoryActionItem)

    fun bindingOptions(): Boolean
}
