/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview.annotations.swipe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A float field set to the drag's progress, 0 to 1. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Progress {
}
