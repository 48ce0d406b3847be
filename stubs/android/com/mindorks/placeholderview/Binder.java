/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads a card's annotations: its layout, its bound view fields, and its callbacks. */
final class Binder {
    private Binder() {
    }

    static int layoutId(Object resolver) {
        Layout layout = resolver.getClass().getAnnotation(Layout.class);
        if (layout == null) throw new IllegalArgumentException(resolver.getClass().getName() + " has no @Layout");
        return layout.value();
    }

    /** Binds each @View field to its view in root, then calls the @Resolve methods. */
    static void bind(Object resolver, android.view.View root) {
        for (Field field : resolver.getClass().getDeclaredFields()) {
            View view = field.getAnnotation(View.class);
            if (view != null) set(field, resolver, root.findViewById(view.value()));
        }
        call(resolver, Resolve.class);
    }

    static void call(Object resolver, Class<? extends Annotation> annotation) {
        for (Method method : resolver.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(annotation)) continue;
            try {
                method.setAccessible(true);
                method.invoke(resolver);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    static void set(Object resolver, Class<? extends Annotation> annotation, float value) {
        for (Field field : resolver.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(annotation)) set(field, resolver, value);
        }
    }

    private static void set(Field field, Object resolver, Object value) {
        try {
            field.setAccessible(true);
            field.set(resolver, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
