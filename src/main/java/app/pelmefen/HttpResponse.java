/*
 * Immutable result of HttpRequest.execute: the HTTP status code and the reply body text, which may
 * be null.
 */
package app.pelmefen;

public final class HttpResponse {
    public final String body;
    public final int statusCode;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
