/*
 * Merges several time sources into one timeline. nextTime and nextStart return the earliest value
 * across the sources. advanceTo keeps stepping sources until none moves, while seekTo and
 * hasPending are passed on to each source.
 */
package sync

import wallets.WalletsRepository

/**
 * Combines several seekable sources into one.
 */
class CompositeSource private constructor(
    // Holds either the array of sources or the repository passed in.
    private val source: Any,
) : SeekableTimeSource {

    constructor(sources: Array<SeekableTimeSource>) : this(sources as Any)

    constructor(walletsRepository: WalletsRepository) : this(walletsRepository as Any)

    private val sources: Array<SeekableTimeSource>
        get() = source as Array<SeekableTimeSource>

    override fun nextTime(): Long =
        sources.fold(Long.MAX_VALUE) { min, s ->
            val t = s.nextTime()
            // Long.MIN_VALUE marks a source with nothing next, so it is skipped. If all sources
            // skip, the MAX_VALUE seed remains and is turned back into MIN_VALUE.
            if (t != Long.MIN_VALUE) minOf(min, t) else min
        }
            .takeIf { it != Long.MAX_VALUE }
            ?: Long.MIN_VALUE

    override fun hasPending(): Boolean = sources.any { it.hasPending() }

    override fun advanceTo(time: Long): Boolean {
        var any = false
        while (true) {
            val next = nextTime()
            if (next == Long.MIN_VALUE) break
            var stepped = false
            for (s in sources) {
                val t = s.nextTime()
                // Steps sources that are due at the earliest time or at or before the target. The
                // loop stops after a pass in which no source moves.
                if (t == next || (t != Long.MIN_VALUE && t <= time)) {
                    stepped = s.advanceTo(time) || stepped
                }
            }
            if (!stepped) break
            any = true
        }
        return any
    }

    override fun nextStart(): Long =
        sources.fold(Long.MAX_VALUE) { min, s ->
            val t = s.nextStart()
            if (t != Long.MIN_VALUE) minOf(min, t) else min
        }
            .takeIf { it != Long.MAX_VALUE }
            ?: Long.MIN_VALUE

    override fun seekTo(time: Long) {
        sources.forEach { it.seekTo(time) }
    }
}
