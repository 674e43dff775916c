package app.util5;

import java.util.List;

import w70.u_2;
import w70.w_2;

import ya0.s_2;

public final class StringListConverter {
  /**
   * Null stays null; otherwise the elements are joined with a comma, e.g. [a, b] gives "a,b".
   */
  public static String joinList(List list) {
    return list != null ? u_2.N(list, ",", null, null, null, 62) : null;
  }

  public static List splitList(String str) {
    // Null or empty input yields an empty list, not [""]; "a,b" gives [a, b].
    return str == null || str.length() == 0 ? w_2.e : s_2.X(str, new String[]{","});
  }
}
