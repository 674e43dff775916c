/*
 * Channel result variant that carries only a final exception.
 */
package app.datastore.core

internal class FailedChannelResult<T>(
    val finalException: Throwable
) : ChannelResultBase<T>()
