/*
 * Recognises the empty-contacts entry by checking that the item is a UIAddressBookEmpty,
 * regardless of the list or position.
 */
package addressbook.adapters

import kotlin.jvm.internal.Lambda
import contacts.ui.UIAddressBookEmpty as EmptyContactsItem

/**
 * Empty state item type matcher for adapter
 */
class EmptyContactsMatcher (
    arity: Int
) : Lambda<Boolean>(arity),
    Function3<@kotlin.ParameterName(name = "item") Any, @kotlin.ParameterName(name = "items") List<Any?>, @kotlin.ParameterName(name = "position") Int, Boolean> {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is EmptyContactsItem
    }
}
