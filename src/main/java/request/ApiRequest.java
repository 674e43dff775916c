/*
 * Subclass of v_2 that forwards all seven constructor arguments unchanged and overrides g and d
 * with empty bodies.
 */
package request;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.json.d_2;
import app.json.v_2;
import app.json.z_2;

public final class ApiRequest extends v_2 {

    public ApiRequest(Context context, int requestType, String url, HashMap restHeaders, JSONObject fileData, JSONObject backgroundRequestParams, ArrayList queryParams) {
        super(context, requestType, url, restHeaders, fileData, backgroundRequestParams, queryParams);
    }

    /**
     * Both the request and the error listener are ignored, so calling g has no effect in this
     * class.
     */
    @Override
    public final void g(z_2 request, d_2 errorListener) {
    }

    @Override
    public final void d() {
    }

}
