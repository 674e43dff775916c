/*
 * Creates an ItemSettingNoBackupBinding by calling its static inflate method through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemSettingNoBackupBinding

/**
 * False keeps the new view unattached to parent; if inflate is missing, the error comes only on
 * first use.
 */
object SettingNoBackupBindingInflater : Function2<LayoutInflater, ViewGroup, ItemSettingNoBackupBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemSettingNoBackupBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemSettingNoBackupBinding
}
