/*
 * Holds endpoint URL templates for story lists, tracking, products, sharing and moments calls, in
 * one immutable value.
 */
package app.layout

/**
 * As a data class, copy() can swap single URLs while keeping the other defaults.
 */
data class EndpointConstants(
    val peltedorListEndpoint: String = "https://api.peltedor.io/sdk/v2.15/stories/{token}",
    val peltedorAnalyticsEndpoint: String = "https://trk.peltedor.io/traffic/{token}",
    val peltedorProductEndpoint: String = "https://api.peltedor.io/products/sdk/v2.15/{token}",
    val shareUrl: String = "https://open.peltedor.io/share/v2/{story_id}",
    val momentsReportEndpoint: String = "https://api.peltedor.io/ugc/v1.31/stories/report",
    val momentsAnalyticsEndpoint: String = "https://ugc-trk.peltedor.io/traffic",
    val momentsStoryGroupIdsEndpoint: String = "https://api.peltedor.io/ugc/v1.31/story-groups/ids",
    val momentsStoryGroupPagedListEndpoint: String = "https://api.peltedor.io/ugc/v1.31/story-groups"
)
