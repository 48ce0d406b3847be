/* Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry serves: see CardStackLayoutManager. */
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
    public static final List<Direction> VERTICAL = Arrays.asList(Top, Bottom);
    public static final List<Direction> FREEDOM = Arrays.asList(Left, Right, Top, Bottom);
}
