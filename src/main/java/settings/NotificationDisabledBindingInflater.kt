/*
 * Turns an inflater and a parent into the notification-disabled row binding, and fits any
 * (LayoutInflater, ViewGroup) -> binding function parameter.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsNotificationDisabledBinding

object NotificationDisabledBindingInflater : (LayoutInflater, ViewGroup) -> ItemSettingsNotificationDisabledBinding {
    /**
     * The view is not attached here. If the binding class has no inflate method with this
     * signature, getMethod throws NoSuchMethodException.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSettingsNotificationDisabledBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
        return ItemSettingsNotificationDisabledBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsNotificationDisabledBinding
    }
}
