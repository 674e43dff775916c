/*
 * Gathers saved state under string keys: b() merges c with the state that a returns for the
 * provider key, marks it as restored and forces d's lazy value to be built; a() returns c plus the
 * non-empty bundle of each entry in d.value.I.
 */
package androidx.lifecycle

import android.os.Bundle

internal class k1_2(val a: v3.c_2, viewModelStoreOwner: d2_2) :
    v3.c_2.b_2 {

    val d = lazy {
        a2_2(
            viewModelStoreOwner,
            j1_2()
        ).b(l1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
    }

    var b = false
    var c: Bundle? = null

    override fun a(): Bundle {
        val bundle = Bundle()
        c?.let { bundle.putAll(it) }
        val handles = d.value.I
        handles.forEach { (key, value) ->
            val savedValueBundle = value.e.a()
            // The check uses Bundle's default equality, so only the shared Bundle.EMPTY instance
            // is skipped.
            if (savedValueBundle != Bundle.EMPTY) {
                bundle.putBundle(key, savedValueBundle)
            }
        }
        // Clearing b lets the next b() call merge the restored state again.
        b = false
        return bundle
    }

    fun b() {
        if (b) return
        val restoredState = a.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val bundle = Bundle().apply {
            c?.let { putAll(it) }
            restoredState?.let { putAll(it) }
        }
        c = bundle
        b = true
        // forces the view model to be created
        d.value
    }
}
