/*
 * Declares the method through which Hilt's generated component injects a
 * DeleteOrDisableMemberActivity.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface DeleteOrDisableMemberActivity_GeneratedInjector {
  void injectDeleteOrDisableMemberActivity(DeleteOrDisableMemberActivity deleteOrDisableMemberActivity);
}
