package app.session;

import calls.Call;

import requests.Request;

/**
 * Builds a Call.Builder for the given Request.
 */
public interface RequestFactory {
   Call.Builder create(Request request);
}
