/*
 * Carries loaded data with its source and optional cache metadata, and toString names it
 * InternalData.
 */
package app.peltedor

import app.network.story.StoryDataSource

data class StoryListener(
    val data: String,
    val source: StoryDataSource,
    val metaData: InternalMetaData?,
) {
    override fun toString(): String = "InternalData(data=$data, source=$source, metaData=$metaData)"
}
