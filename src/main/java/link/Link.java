/*
 * Holds a target AppComponent, with LinkPair grouping a TxHistoryRecord as left and an
 * AppComponent.Entry as right; the constructor's KeyCellClickHandler argument is not stored.
 */
package link;

import app.statemachine.KeyCellClickHandler;
import lm.AppComponent;

public final class Link {

    public final AppComponent target;

    public Link(KeyCellClickHandler keyCellClickHandler, AppComponent target) {
        this.target = target;
    }

    public static final class LinkPair {
        public final KeyCellClickHandler.TxHistoryRecord left;
        public final AppComponent.Entry right;

        public LinkPair(KeyCellClickHandler.TxHistoryRecord ls1, AppComponent.Entry ls2) {
            this.left = ls1;
            this.right = ls2;
        }
    }

}
