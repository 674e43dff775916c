package spannable

import android.text.Spannable

/** Sets each of [spans] over [start]..[end], exclusive at both ends. */
fun Spannable.setSpans(spans: List<Any>, start: Int, end: Int) {
    spans.forEach { setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
