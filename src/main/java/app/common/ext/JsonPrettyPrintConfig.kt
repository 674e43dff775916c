/*
 * Builder block that turns on pretty-printed JSON with two-space indentation.
 */
package app.common.ext

import kotlinx.serialization.json.JsonBuilder

private val JsonPrettyPrintConfig: JsonBuilder.() -> Unit = {
    prettyPrint = true
    prettyPrintIndent = "  "
}
