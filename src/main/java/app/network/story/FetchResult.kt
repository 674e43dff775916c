/*
 * Pairs a request type with its response, which may be null.
 */
package app.network.story

import storymodel.StoryConfig
import storymodel.StoryListener

class FetchResult(
    val requestType: StoryConfig,
    val response: StoryListener?
)
