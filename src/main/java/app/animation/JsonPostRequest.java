/*
 * Volley JsonRequest whose headers always declare and accept application/json; the HTTP method,
 * URL, body string and both listeners come from the caller and pass to the superclass unchanged.
 */
package app.animation;

import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.JsonRequest;

import tuples.KeyValuePair;

import collections.MapBuilder;

public final class JsonPostRequest extends JsonRequest {
   @Override
   public final Map<String, String> getHeaders() {
      return MapBuilder.of(new KeyValuePair[]{new KeyValuePair("Content-Type", "application/json"), new KeyValuePair("Accept", "application/json")});
   }

   public JsonPostRequest(int method, String url, String body, Response.Listener listener, Response.ErrorListener errorListener) {
      super(method, url, body, listener, errorListener);
   }
}
