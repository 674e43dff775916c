/*
 * Gives a factory that takes a parent view and returns a LayoutInflater built from that parent's
 * context.
 */
package app.web3.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup

val BookmarkBindingFactory: (ViewGroup) -> LayoutInflater = { LayoutInflater.from(it.context) }
