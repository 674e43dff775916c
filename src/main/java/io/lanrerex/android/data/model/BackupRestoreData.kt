/*
 * Backup data held as an optional array of sections, each with an optional array of entries.
 * Equality and hash codes compare array contents rather than array references.
 */
package io.lanrerex.android.data.model

import app.log2.AppLogger

class BackupRestoreData(
        val sections: Array<Section>?,
) {

    class Section(
            val entries: Array<Entry>?,
    ) {
        /**
         * Entry does not override equals, so two sections match only when their arrays hold the
         * same Entry instances in the same order.
         */
        class Entry {
            private val name: String? = null
            private val label: String? = null
            private val hint: String? = null
            private val symbol: String = ""
            private val decimals: Int = 0
            private val timestamp: Long = 0
            private val version: Int = 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Section) return false

            return entries.contentEquals(other.entries)
        }

        override fun hashCode(): Int {
            return entries.contentHashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupRestoreData) return false

        // contentEquals treats two null arrays as equal, and contentHashCode returns zero for
        // null, so equals and hashCode stay consistent.
        return sections.contentEquals(other.sections)
    }

    override fun hashCode(): Int {
        return sections.contentHashCode()
    }

    companion object {
        init {
            // Hands a sample instance to the logger when the class is loaded
            AppLogger.log(BackupRestoreData(sections = arrayOf(Section(entries = arrayOf(Section.Entry())))))
        }
    }
}
