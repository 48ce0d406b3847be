/*
 * Declares a single no-argument callback, lastItemRendered, for a listener to implement.
 */
package com.torrevel.seekingarrangement.view.viewholders;

public interface OnLastItemRendered {

    public void lastItemRendered();
}
