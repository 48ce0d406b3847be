/*
 * Declares one method that takes a WilfTooltipActivity for member injection.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface WilfTooltipActivity_GeneratedInjector {
  void injectWilfTooltipActivity(WilfTooltipActivity wilfTooltipActivity);
}
