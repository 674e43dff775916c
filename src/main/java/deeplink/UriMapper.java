/*
 * Maps one Uri to another through a single method that implementations supply.
 */
package deeplink;

import android.net.Uri;

public interface UriMapper {

    Uri map(Uri uri);
}
