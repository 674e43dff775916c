/*
 * Base exception that carries a numeric code alongside its message.
 */
package io.lanrerex.android.data.model.exceptions

import androidx.annotation.Keep

@Keep
open class ApiException(val code: Long, message: String) : Exception(message)
