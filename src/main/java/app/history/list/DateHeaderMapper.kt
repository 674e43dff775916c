package app.history.list

/**
 * Maps the items of a page state (Paginator.reduce), e.g. to put date headers between them.
 */
interface DateHeaderMapper {
    suspend operator fun <T> invoke(items: List<T>): List<T?>
}
