/*
 * Supplies the Titanium runtime with this app's fixed identity and settings. Every getter returns
 * a hard-coded constant, and none of them reads the TiApplication passed to the constructor.
 * Application installs an instance as its appInfo during onCreate.
 */
package com.torrevel.seekingarrangement;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class AppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  /**
   * The app argument is ignored, and instances hold no state, so any two instances behave alike.
   */
  public AppInfo(TiApplication app)
  {
  }

  public String getDeployType()
  {
    return "production";
  }

  public String getId()
  {
    return "com.torrevel.seekingarrangement";
  }

  public String getName()
  {
    return "甜心有约";
  }

  public String getVersion()
  {
    return "3.6.1";
  }

  public String getPublisher()
  {
    return "Northwind Media";
  }

  public String getUrl()
  {
    return "https://www.app.example";
  }

  public String getCopyright()
  {
    return "2015 Sample Match";
  }

  public String getDescription()
  {
    return "not specified";
  }

  public String getIcon()
  {
    return "appicon.png";
  }

  public boolean isAnalyticsEnabled()
  {
    return false;
  }

  public String getGUID()
  {
    return "00000000-0000-0000-0000-000000000000";
  }

  public boolean isFullscreen()
  {
    return false;
  }

  public String getBuildType()
  {
    return "";
  }
}
