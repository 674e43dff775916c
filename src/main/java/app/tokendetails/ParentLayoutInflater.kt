/*
 * Gets a LayoutInflater from the parent view's context, for inflating rows into that parent.
 */
package app.tokendetails

import android.view.LayoutInflater
import android.view.ViewGroup

val ParentLayoutInflater: (ViewGroup) -> LayoutInflater = { LayoutInflater.from(it.context) }
