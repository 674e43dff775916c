/*
 * Builds and runs a single HTTPS GET. The constructor takes a base URL and query parameters, and
 * callers may add entries to the public headers map before calling execute. execute appends the
 * encoded query, sends the request and reads the whole reply as UTF-8 text into an HttpResponse.
 * The stream is closed and the connection disconnected on both the normal and the failing path.
 */
package app.pelmefen;

import android.util.Log;

import app.util2.LegacyArgs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.camera.adapter.StringFormatter;

public final class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final HashMap headers;

    public HttpRequest(String str, HashMap hashMap) {
        this.url = str;
        this.params = hashMap;
        this.headers = new HashMap();
    }

    /**
     * Builds key=value pairs joined by '&'. Values are URL-encoded as UTF-8, but keys are written
     * as given, and pair order follows the map's iteration order. An empty map returns the URL
     * unchanged.
     */
    public static String appendQuery(String str, Map map) throws UnsupportedEncodingException {
        StringBuilder sb2 = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return str;
        }
        Map.Entry<String, String> next = it.next();
        sb2.append(next.getKey());
        sb2.append("=");
        String value = next.getValue();
        // URLEncoder turns spaces into '+', so {q: "a b", n: null} yields "q=a+b&n=".
        if (value != null) {
            value = URLEncoder.encode(next.getValue(), "UTF-8");
        } else {
            // a missing value is written as an empty parameter
            value = "";
        }
        sb2.append(value);
        while (it.hasNext()) {
            Map.Entry<String, String> next2 = it.next();
            sb2.append("&");
            sb2.append(next2.getKey());
            sb2.append("=");
            String value2 = next2.getValue();
            if (value2 != null) {
                value2 = URLEncoder.encode(next2.getValue(), "UTF-8");
            } else {
                value2 = "";
            }
            sb2.append(value2);
        }
        String sb3 = sb2.toString();
        if (sb3.isEmpty()) {
            return str;
        }
        String str2;
        // If the URL already has a query, the pairs are added after an '&' unless the URL already
        // ends in one. Otherwise a '?' starts the query.
        if (str.contains("?")) {
            if (!str.endsWith("&")) {
                str2 = "&".concat(sb3);
            } else {
                str2 = sb3;
            }
            return StringFormatter.join(str, str2);
        }
        return LegacyArgs.concat(str, "?", sb3);
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection httpsURLConnection;
        int responseCode;
        InputStream inputStream = null;
        String str = null;
        String urlString = appendQuery(this.url, this.params);
        String obj = "GET Request URL: " + urlString;
        // Priority 2 is Log.VERBOSE, so the full URL, query included, is logged only when verbose
        // logging is enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", obj, null);
        }
        // Because of this cast, a plain http URL fails with ClassCastException before any request
        // is sent.
        httpsURLConnection = (HttpsURLConnection) new URL(urlString).openConnection();
        try {
            // Both timeouts are 10000 ms, so a stalled connect or read fails with an IOException
            // after ten seconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For status codes of 400 and above, getInputStream throws IOException. Such replies
            // therefore reach the caller as an exception, and a returned response carries a status
            // below 400.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1, appending only the chars
                // actually read.
                char[] cArr = new char[8192];
                StringBuilder sb2 = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb2.append(cArr, 0, read);
                }
                str = sb2.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        // body stays null if no input stream was obtained.
        return new HttpResponse(responseCode, str);
    }
}
