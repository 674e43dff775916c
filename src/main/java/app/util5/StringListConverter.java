/*
 * Converts a list of strings to one comma-joined string and back. A null list gives null, and a
 * null or empty string gives an empty list.
 */
package app.util5;

import java.util.List;


import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StringListConverter {
  public static String joinList(List<String> list) {
    // A limit of -1 means no limit, so the "..." truncation marker is never appended.
    return list != null ? CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) : null;
  }

  public static List<String> splitList(String str) {
    return str == null || str.length() == 0 ? CollectionsKt.emptyList() : StringsKt.split(str, new String[]{","}, false, 0);
  }
}
