/*
 * Boots the Titanium application process. It installs the fixed app metadata and an asset
 * decryptor, then builds a V8 JavaScript runtime and maps eight native module ids to their
 * bootstrap classes. After that it starts the runtime, runs six module create hooks and records
 * each module's descriptive metadata. Modules are handed to the runtime before KrollRuntime.init
 * starts it, and the create hooks follow only after the runtime exists.
 */
package com.torrevel.seekingarrangement;

import analytics.google.AnalyticsGoogleBootstrap;
import analytics.google.AnalyticsGoogleModule;

import com.shopmium.appsflyer.AndroidBootstrap;
import com.shopmium.appsflyer.AndroidModule;
import com.tripvi.drawerlayout.DrawerlayoutBootstrap;
import com.tripvi.drawerlayout.DrawerlayoutModule;

import fh.imagefactory.ImagefactoryBootstrap;
import fh.imagefactory.ImagefactoryModule;

import isg.puff.PuffBootstrap;
import isg.puff.PuffModule;

import net.iamyellow.gcmjs.GcmjsBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.inappbilling.InappbillingBootstrap;

import yy.logcatcher.TilogcatcherBootstrap;
import yy.logcatcher.TilogcatcherModule;

public final class Application extends TiApplication
{
  private static final String TAG = "Application";

  public void onCreate()
  {
    // Lets TiApplication do its own setup before this class adds to it.
    super.onCreate();
    // Set before postAppInfo, so that call works with this fixed-value AppInfo.
    this.appInfo = new AppInfo(this);

    postAppInfo();

    // From here on, asset reads through KrollAssetHelper go via AssetCryptImpl, and this is set
    // before any runtime is created.
    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

    V8Runtime runtime = new V8Runtime();
    // Each call maps a module id, as scripts name it, to the bootstrap class that creates its
    // bindings, and all eight are added before init.
    runtime.addExternalModule("net.iamyellow.gcmjs",
        GcmjsBootstrap.class);
    runtime.addExternalModule("com.shopmium.appsflyer",
        AndroidBootstrap.class);
    runtime.addExternalModule("com.tripvi.drawerlayout",
        DrawerlayoutBootstrap.class);
    runtime.addExternalModule("analytics.google",
        AnalyticsGoogleBootstrap.class);
    runtime.addExternalModule("fh.imagefactory",
        ImagefactoryBootstrap.class);
    runtime.addExternalModule("isg.puff", PuffBootstrap.class);
    runtime.addExternalModule("yy.logcatcher",
        TilogcatcherBootstrap.class);
    runtime.addExternalModule("ti.inappbilling",
        InappbillingBootstrap.class);
    // Starts the V8 runtime with the modules added above; postOnCreate follows once it is running.
    KrollRuntime.init(this, runtime);
    postOnCreate();
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("gcmjs",
        "net.iamyellow.gcmjs", "096c760a-e0bb-44a2-af5b-0966ace60ddb", "0.2",
        "Simple yet powerful API for Android GCM push notifications",
        "Sam Example", "Apache License, Version 2.0",
        "Copyright (c) 2013 by module-author.example"));

    // Each create hook runs after KrollRuntime.init and is paired with that module's metadata
    // entry.
    AndroidModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("android",
        "com.shopmium.appsflyer", "e0050633-4fce-4882-93ba-b1656fda0697",
        "1.1", "Appsflyer Android SDK integration",
        "Shopmium (Alex Sample)", "no license", "Shopmium"));

    DrawerlayoutModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("drawerlayout",
        "com.tripvi.drawerlayout", "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2",
        "1.4.2", "Native Android DrawerLayout for Titanium",
        "devuser1, devuser2", "MIT license",
        "Copyright (c) 2013 - 2014 by Tripvi Inc., 2015 - 2016 by Chris Placeholder"));

    AnalyticsGoogleModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("analytics.google",
        "analytics.google", "6bdae9d9-4154-4d21-aacf-c0f95b193dae", "3.1.0",
        "Google Analytics for Titanium Appcelerator", "Pat Doe", "MIT",
        "Copyright (c) 2012 by Pat Doe"));

    ImagefactoryModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("fhimagefactory",
        "fh.imagefactory", "eea6f1c5-368d-4684-978a-22209612e983", "1.1",
        "My module", "Robin Roe", "Specify your license", "Freshheads"));

    PuffModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("puff",
        "isg.puff", "03a52778-302b-43e9-9dc1-63e6790acd3e", "1.0",
        "My module", "Jamie Moe", "Specify your license",
        "2014 Northwind Media"));

    TilogcatcherModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("TiLogCatcher",
        "yy.logcatcher", "9bb1715d-1afd-46c0-8241-0ad6a08bea36", "0.1",
        "My module", "Your Name", "Specify your license",
        "Copyright (c) 2014 by Your Company"));

    // Like the first module, the billing module gets only a metadata entry and no onAppCreate
    // call.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("inappbilling",
        "ti.inappbilling", "3bdb4cb3-765b-41cc-8268-d8deb35ece07", "3.0.2",
        "In-App Billing Module",
        "Taylor Poe (Logical Labs) and Jordan Loe",
        "Apache License, Version 2.0",
        "Copyright (c) 2010-2014 by Appcelerator,  Inc."));
  }

  /**
   * The empty override skips any check of the registered custom modules against the root activity,
   * so nothing is verified at startup.
   */
  public void verifyCustomModules(TiRootActivity activity)
  {
  }
}
