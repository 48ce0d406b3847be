package com.torrevel.seekingarrangement.espresso;

import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

/**
 * One app-wide counter that UI tests wait on: raised while a request is in flight, lowered when
 * its answer is shown.
 */
public class EspressoIdlingResource {

    private static final CountingIdlingResource COUNTING_IDLING_RESOURCE = new CountingIdlingResource("GLOBAL");

    public static void increment() {
        COUNTING_IDLING_RESOURCE.increment();
    }

    public static void decrement() {
        COUNTING_IDLING_RESOURCE.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return COUNTING_IDLING_RESOURCE;
    }
}
