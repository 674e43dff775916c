/*
 * A Json subclass that hands its AppComponent and TreeNode straight to super.
 */
package hb0.json;

import serial.TreeNode;

public final class TreeEncoder extends Json {
    public TreeEncoder(AppComponent component, TreeNode node) {
        super(component, node);
    }
}
