// Stand-in for the Peltedor stories SDK's story data (groups, stories, media, components), written
// from the members the app reads.
package com.fentavio.peltedor

class StoryGroup(
    val uniqueId: String,
    val title: String,
    val stories: List<Story>,
    val seen: Boolean,
)

class Story(
    val uniqueId: String?,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val media: StoryMedia,
    val likeStats: LikeStats? = null,
)

/** A story's like counts; the app only hands them on to its like button. */
class LikeStats

class StoryMedia(val actionUrl: String?)

open class StoryComponent(val id: String)

/** Where a list of story groups came from: the local cache or the API. */
enum class PeltedorDataSource { Local, API }
