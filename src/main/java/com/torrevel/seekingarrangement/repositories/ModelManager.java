/*
 * Holds one instance of each manager class and hands them out through getters, so code such as
 * InterestsManager reaches its sibling managers via ModelManager.getInstance(). The single
 * instance is built when the class is initialized, so every manager constructor and the config
 * file request run at that moment. The user profile, interests and auth managers can be swapped
 * through setters, which changes what every later call to their getters returns.
 */
package com.torrevel.seekingarrangement.repositories;

import com.torrevel.seekingarrangement.utils.ConfigFile;

/**
 * 
 * Singleton Class
 * Purpose: This class is a single gate for all Business managers Controllers
 * May be considered as Controller Layer
 * It holds the references of all different kind of Manager classes
 *
 */
public class ModelManager {
	
	/**
	 * Created during class initialization. Nothing in this class sets it to null, so the null
	 * check in getInstance does not normally create a second instance.
	 */
	private static ModelManager modelManagerInstance = new ModelManager();
	
	/** as global objects
	 * and to hold everything across activities*/
	private SaAuthManager saAuthManager;
	private CacheManager cacheManager;
	private IPCFManager ipcfManager;
	private LanguageConvertAttriManager languageConvertAttriManager;
	private SearchManager searchManager;
	private MemberProfileManager memberProfileManager;
	private EmailQueriesManager emailQueriesManager;
	private CheckAndReturnStickWarningStatusManager checkAndReturnStickWarningStatusManager;
	private ReportingAndNotesManager reportingAndNotesManager;
	private UserProfileManager userProfileManager;
	private HelpAndFeedbackManager helpAndFeedbackManager;
	private PaymentManager paymentManager;
	private CommonMetaDataUpdateManager commonMetaDataUpdateManager;
	private PushRegistrationManager pushRegistrationManager;
	private SeekingProfilesManager seekingProfilesManager;
	private PremiumLocationsManager premiumLocationsManager;
	private StickWarningAdminMessagManager stickWarningAdminMessagManager;
	private MessagesManager messagesManager;
	private MessagesConversationManager messagesConversationManager;
	private InterestsManager interestsManager;
	private SettingsAccountManager settingsAccountManager;
	private ConfigFile configFile;
	private ChinaLocationManager chinaLocationManager;
	private CommonAPIManager commonAPIManager;
	private SecuritySettingsRepository securitySettingsRepository;
	private CmsOnSiteNagBarManager cmsOnSiteNagBarManager;
	private PhotoUploadManager photoUploadManager;

	public LanguageConvertAttriManager getLanguageConvertAttriManager() {
		return languageConvertAttriManager;
	}

	/**
	 * Private, so instances come only from the static field or getInstance. Each manager is
	 * created once here, and the config file request is started after all of them exist.
	 */
	private ModelManager() {
		saAuthManager = new SaAuthManager();
		cacheManager = new CacheManager();
		ipcfManager = new IPCFManager();
		languageConvertAttriManager = new LanguageConvertAttriManager();
		searchManager = new SearchManager();		
		memberProfileManager = new MemberProfileManager();
		emailQueriesManager = new EmailQueriesManager();
		checkAndReturnStickWarningStatusManager = new CheckAndReturnStickWarningStatusManager();
		reportingAndNotesManager = new ReportingAndNotesManager();
		userProfileManager = new UserProfileManager();
		helpAndFeedbackManager = new HelpAndFeedbackManager();
		paymentManager = new PaymentManager();
		commonMetaDataUpdateManager = new CommonMetaDataUpdateManager();
        pushRegistrationManager = new PushRegistrationManager();
		seekingProfilesManager = new SeekingProfilesManager();
		premiumLocationsManager = new PremiumLocationsManager();
		stickWarningAdminMessagManager = new StickWarningAdminMessagManager();
		messagesManager = new MessagesManager();
		messagesConversationManager = new MessagesConversationManager();
		interestsManager = new InterestsManager();
		settingsAccountManager = new SettingsAccountManager();
		chinaLocationManager = new ChinaLocationManager();
		commonAPIManager = new CommonAPIManager();
		securitySettingsRepository = new SecuritySettingsRepository();
		cmsOnSiteNagBarManager = new CmsOnSiteNagBarManager();
		photoUploadManager = new PhotoUploadManager();
		// pre-request config file data
		ConfigFile.getInstance().getConfigFile();
	}

	public StickWarningAdminMessagManager getStickWarningAdminMessagManager() {
		return stickWarningAdminMessagManager;
	}

	public UserProfileManager getUserProfileManager() {
		return userProfileManager;
	}
	/**
	 * Replacing the manager changes the object every later getUserProfileManager call returns to
	 * all callers, and passing null makes those calls return null.
	 */
	public void setUserProfileManager(UserProfileManager userProfileManager) {
		this.userProfileManager = userProfileManager;
	}

	public ChinaLocationManager getChinaLocationManager() {
		return chinaLocationManager;
	}
	public CommonAPIManager getCommonAPIManager() {
		return commonAPIManager;
	}
	/**
	 * Returns the security settings repository; the getter's name differs from the field and type
	 * it returns.
	 */
	public SecuritySettingsRepository getSecurityQuestionsManager() {
		return securitySettingsRepository;
	}
	public CmsOnSiteNagBarManager getCmsOnSiteNagBarManager() {
		return cmsOnSiteNagBarManager;
	}
	public PhotoUploadManager getPhotoUploadManager() {
		return photoUploadManager;
	}
	public PushRegistrationManager getPushRegistrationManager() {
		return pushRegistrationManager;
	}
	public SearchManager getSearchManager() {
		return searchManager;
	}
	public InterestsManager getInterestsManager() {
		return interestsManager;
	}
	/**
	 * Every later getInterestsManager call returns the replacement, so calls already made keep
	 * using the old instance.
	 */
	public void setInterestsManager(InterestsManager interestsManager) {
		this.interestsManager = interestsManager;
	}
	public PremiumLocationsManager getPremiumLocationsManager() {
		return premiumLocationsManager;
	}

	public MessagesManager getMessagesManager() {
		return messagesManager;
	}

	public MessagesConversationManager getMessagesConversationManager() {
		return messagesConversationManager;
	}

	public SettingsAccountManager getSettingsAccountManager() {
		return settingsAccountManager;
	}

	public PaymentManager getPaymentManager() {
		return paymentManager;
	}


	public CheckAndReturnStickWarningStatusManager getCheckAndReturnStickWarningStatusManager() {
		return checkAndReturnStickWarningStatusManager;
	}
	public CommonMetaDataUpdateManager getCommonMetaDataUpdateManager() {
		return commonMetaDataUpdateManager;
	}
	
	public ReportingAndNotesManager getReportingAndNotesManager() {
		return reportingAndNotesManager;
	}
	public SeekingProfilesManager getSeekingProfilesManager() {
		return seekingProfilesManager;
	}
	/**
	 * @return the saAuthManager
	 */
	public SaAuthManager getSaAuthManager() {
		return saAuthManager;
	}
	
	public MemberProfileManager getMemberProfileManager() {
		return memberProfileManager;
	}
	
	public HelpAndFeedbackManager getHelpAndFeedbackManager() {
		return helpAndFeedbackManager;
	}
	/**
	 * set saAuthManager
	 * @param saAuthManager
	 */
	public void setSaAuthManager(SaAuthManager saAuthManager) {
		this.saAuthManager = saAuthManager;
	}
	
	/**
	 * @return the cacheManager
	 */
	public CacheManager getCacheManager() {
		// Only this getter recreates its manager when null, so it never returns null. A recreated
		// CacheManager keeps nothing from the previous one.
		if(cacheManager == null)
			cacheManager = new CacheManager();
		
		return cacheManager;
	}
	
	public EmailQueriesManager getEmailQueriesManager() {
		return emailQueriesManager;
	}
	
	/**
	 * @return the ipcfManager
	 */
	public IPCFManager getIpcfManager() {
		return ipcfManager;
	}
	
	/**
	 * Returns the shared instance built at class initialization; callers reach every manager
	 * through it.
	 */
	public static ModelManager getInstance() {
		if(modelManagerInstance == null) {
			modelManagerInstance = new ModelManager();
		}
		return modelManagerInstance;
	}

}
