// Stand-in for the Peltedor stories SDK's analytics events, written from the app's callers.
package com.fentavio.peltedor.analytics

enum class PeltedorEvent {
    StoryGroupOpened,
    StoryGroupCompleted,
    StoryGroupClosed,
    StoryImpression,
    StoryViewed,
    StoryShared,
    StoryCTAClicked,
    StoryLiked,
}
