/*
 * Reports the one table these queries touch by passing its name to the callback.
 */
package app.pairing

internal class TableNameEmitter : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("AuthenticateResponseTopicDao")
    }

    companion object {
        val instance = TableNameEmitter()
    }
}
