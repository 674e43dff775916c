/*
 * Parses an HTML string into a Spanned with Html's legacy mode, flag 0.
 */
package app.common.ext;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 0);
    }
}
