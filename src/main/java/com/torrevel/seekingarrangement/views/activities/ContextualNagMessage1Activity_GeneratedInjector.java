/*
 * Declares the single injection method that fills a ContextualNagMessage1Activity instance's
 * dependencies.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface ContextualNagMessage1Activity_GeneratedInjector {
  void injectContextualNagMessage1Activity(ContextualNagMessage1Activity contextualNagMessage1Activity);
}
