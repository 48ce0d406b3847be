/*
 * Declares the method a component calls to inject dependencies into a ContextualNagFragment.
 */
package com.torrevel.seekingarrangement.kotlin.common.nagbars;

public interface ContextualNagFragment_GeneratedInjector {
  void injectContextualNagFragment(ContextualNagFragment contextualNagFragment);
}
