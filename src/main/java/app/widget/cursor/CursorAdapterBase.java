/*
 * Adds two int layout fields and a LayoutInflater on top of f2.a_2.
 */
package app.widget.cursor;

import android.view.LayoutInflater;

public abstract class CursorAdapterBase extends f2.a_2 {
    public int dropDownLayout;
    public LayoutInflater inflater;
    public int layout;
}
