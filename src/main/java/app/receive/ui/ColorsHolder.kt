/*
 * Change payload carrying the new colors of a CoverState.
 */
package app.receive.ui

class ColorsHolder(val colors: IntArray)
