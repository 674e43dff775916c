package delegates

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The pickers' name for the list adapter made of adapter delegates. */
typealias DelegationAdapter<T> = ListDelegationAdapter<T>
