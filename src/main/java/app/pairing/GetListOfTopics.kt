/*
 * Holds a pairing topic together with its response topic, compared by value.
 */
package app.pairing

data class GetListOfTopics(
    val pairingTopic: String,
    val responseTopic: String,
)
