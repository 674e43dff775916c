/*
 * Turns a Volley Request into a Call.Builder through its single create method.
 */
package app.session;

import calls.Call;

import com.android.volley.Request;

public interface RequestFactory {
   Call.Builder create(Request request);
}
