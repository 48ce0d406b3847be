/*
 * Single callback that receives true or false when keyboard visibility changes.
 */
package com.torrevel.seekingarrangement.utils;

public interface KeyboardVisibilityListener {

    void onKeyboardVisibilityChanged(boolean visible);
}
