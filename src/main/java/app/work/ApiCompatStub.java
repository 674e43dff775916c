/*
 * Empty abstract class that carries only a lint suppression annotation.
 */
package app.work;

import android.annotation.SuppressLint;

@SuppressLint("AddedAbstractMethod")
public abstract class ApiCompatStub {}
