/*
 * Builds a GetListOfTopics from two topics; the result is typed Any, so callers cast it back.
 */
package app.pairing

internal class TopicPairFactory : (String, String) -> Any {
    override operator fun invoke(pairingTopic: String, responseTopic: String): Any {
        return GetListOfTopics(pairingTopic = pairingTopic, responseTopic = responseTopic)
    }

    companion object {
        val instance = TopicPairFactory()
    }
}
