package addressbook

/**
 * Named wrapper for the failure callback, so the types can't be swapped.
 */
class FailureConsumer(
    private val onFailure: (failure: Exception) -> Unit,
) : (failure: Exception) -> Unit {
    override fun invoke(failure: Exception) {
        onFailure.invoke(failure)
    }
}
