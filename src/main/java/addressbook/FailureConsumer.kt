/*
 * Adapts a failure lambda to a named (Exception) -> Unit type and forwards each exception
 * unchanged.
 */
package addressbook

class FailureConsumer(
    private val onFailure: (failure: Exception) -> Unit,
) : (Exception) -> Unit {
    override fun invoke(failure: Exception) {
        onFailure.invoke(failure)
    }
}
