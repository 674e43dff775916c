/*
 * Runs when the channel completes: passes the cause on to onCancellation, closes the channel with
 * that same cause, then drains any leftover elements to onUndeliveredElement.
 */
package app.datastore.core

internal class ChannelCloseHandler<T>(
    private val onCancellation: Function1<Throwable?, Unit>,
    private val channel: ChannelHolder<T?>,
    private val onUndeliveredElement: Function2<T?, Throwable?, Unit>
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        onCancellation(throwable)
        channel.channel.close(throwable)
        while (true) {
            val pendingMessage = channel.channel.tryReceive().getOrNull()
            // A null result ends the drain, whether the channel is empty or the element itself is
            // null.
            if (pendingMessage == null) {
                return
            } else {
                onUndeliveredElement(pendingMessage, throwable)
            }
        }
    }
}
