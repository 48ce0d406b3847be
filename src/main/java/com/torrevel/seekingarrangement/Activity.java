/*
 * Root Titanium activity; every behaviour comes from TiRootActivity, and nothing is added.
 */
package com.torrevel.seekingarrangement;

import org.appcelerator.titanium.TiRootActivity;

public final class Activity extends TiRootActivity
{
}
