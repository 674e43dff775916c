/*
 * Routes OkHttp results to two consumers. On success the body stream, possibly null, goes to
 * onResponse and the response stays open for that consumer. An error status closes the response
 * and reports a bare Exception, while IOExceptions pass through as they are.
 */
package addressbook

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpCallback(
    private val onFailure: FailureConsumer,
    private val onResponse: InputStreamConsumer,
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            onResponse.invoke(response.body?.byteStream())
        } else {
            response.close()
            onFailure.invoke(Exception())
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        onFailure.invoke(e)
    }
}
