package app.eip712

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Builds the parts of EIP-712 typed data. */
class TypedDataEncoder {
    companion object {
        /** One member of a struct type: {"name": name, "type": type}. */
        fun field(name: String, type: String): JsonObject = buildJsonObject {
            put("name", name)
            put("type", type)
        }
    }
}
