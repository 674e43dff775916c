/*
 * Signals an empty response by quoting the request body and reporting code 0.
 */
package io.lanrerex.android.data.model.exceptions

import androidx.annotation.Keep

@Keep
class EmptyResponseApiException(body: String) :
    ApiException(code = 0L, message = """Response for request "$body" is empty""")
