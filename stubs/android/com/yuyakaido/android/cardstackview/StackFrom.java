/* Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry serves: see CardStackLayoutManager. */
package com.yuyakaido.android.cardstackview;

/** Where the cards under the top one peek out: None stacks them straight under it (only scaled). */
public enum StackFrom {
    None, Top, Bottom, Left, Right
}
