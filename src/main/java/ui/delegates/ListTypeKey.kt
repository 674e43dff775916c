package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding

/**
 * A changed inflate(LayoutInflater, ViewGroup, boolean) signature fails only at runtime with
 * NoSuchMethodException. Passing false leaves attaching the view to the caller.
 */
val ListTypeKey =
    { inflater: LayoutInflater, parent: ViewGroup ->
        // The binding is inflated through its static inflate method looked up by name
        ItemNftListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemNftListBinding
    }
