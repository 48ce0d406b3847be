/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Called after the fields are bound, to fill the views. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Resolve {
}
