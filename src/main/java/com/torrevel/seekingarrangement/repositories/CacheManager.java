/*
 * Keeps app-wide state in memory for screens to share: picker option lists, search and filter
 * settings, the viewed member and conversation, nag progress and session flags. Each value sits in
 * a field that one caller sets and others read later through plain getters and setters, with no
 * checks, copies or storage here, so everything lasts only as long as the instance. Several fields
 * are public or package-private and are read or changed directly as well as through accessors.
 * Fields start either empty, zero or a fixed default, or null until their setter runs, so readers
 * of the second kind must handle null.
 */
package com.torrevel.seekingarrangement.repositories;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.models.SavedCardModel;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.models.SeekingProfileModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.models.UserProfileCommonModel;
import com.loopj.android.http.MySSLSocketFactory;
import com.torrevel.seekingarrangement.kotlin.features.common.profileattributes.WeightAttribute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field is an instance field and none is static, so two instances hold separate values;
 * screens see each other's writes only when they share the same instance.
 */
public class CacheManager {

    /**
     * Package-private, so classes in this package can also read or assign it directly, besides the
     * getter and setter; null until set.
     */
    MySSLSocketFactory socketFactory;
    /**
     * Holds whatever Context setContext last stored, and null before that.
     */
    private Context context;
    /**
     * Null until setOrgUri runs, so readers must handle null.
     */
    Uri orgUri = null;
    /**
     * Public and created empty, so callers put message filter option lists by key without a
     * setter; a key never put gives null from get.
     */
    public HashMap<String, ArrayList<SelectOptionsBean>> hashMapMessagefilters = new HashMap<>();
    /**
     * Starts at 0 and changes only through the setter or direct package access; the class never
     * changes it by itself.
     */
    int universalSeekingProfileCounter = 0;
    /**
     * Null until setMenuOptionsBean runs, unlike menuOptionsBeanMessages, which starts as an empty
     * map.
     */
    HashMap<Integer, String> menuOptionsBean;
    /**
     * These picker option lists are null until their setters run; each getter returns the stored
     * list itself, so a caller that changes it changes what every later reader gets.
     */
    ArrayList<SelectOptionsBean> yearArrayList;
    ArrayList<SelectOptionsBean> monthArrayList;
    ArrayList<SelectOptionsBean> dayArrayList;
    ArrayList<SelectOptionsBean> budgetValuesarrayList;
    ArrayList<SelectOptionsBean> spinnerNetWorthArrayList;
    ArrayList<SelectOptionsBean> spinnerAnualIncomeArrayList;
    ArrayList<SelectOptionsBean> spinnerLanguageArrayList;
    ArrayList<SelectOptionsBean> spinnerHeightIncomeArrayList;
    ArrayList<SelectOptionsBean> dataReasonsReportArray;
    /**
     * Nag step lists of plain Objects; the element type is not checked here, so readers must cast
     * to whatever the writer stored.
     */
    ArrayList<Object> itemsNagStepsData;
    ArrayList<Object> nagItemsTopStepsData;
    /**
     * Private, so it is reached only through getHashMapProfileAttributes and its setter; null
     * until set.
     */
    private HashMap<String, ArrayList<SelectOptionsBean>> hashMapProfileAttributes;
    private HashMap<String, UserProfileCommonModel> hashMapUserProfileModel;
    /**
     * These text fields start as empty strings rather than null, so readers can call string
     * methods on them before any setter runs, as long as no caller stores null.
     */
    private String pushToken = "";
    private String memberUserName = "";
    private String covId = "";
    private String fromWhich = "";
    private String username = "";
    /**
     * Coordinates kept as strings, each "0" by default; a reader that parses them gets 0.0 before
     * setLat or setLon has run.
     */
    private String lat = "0";
    private String lon = "0";
    /**
     * A flag held as a string, "0" by default; the setter accepts any string, so the allowed
     * values rest with the callers.
     */
    private String isOnlineMemberProfile = "0";
    /**
     * Empty until setLastSearchFiltersSave runs.
     */
    private String lastSearchFiltersSave = "";
    private String lastSwipedMemId = "";
    /**
     * Public and never created here, so it stays null until setHashMapSeekingFilters runs or a
     * caller assigns it directly.
     */
    public HashMap<String,String> hashMapSeekingFilters;
    /**
     * Public string flag, "0" by default, with no accessors; callers read and write the field
     * itself.
     */
    public String message_cov_account_deactivated = "0";
    /**
     * Null until set, unlike newmemberProfileImagesModelArrayList further down, which starts
     * empty.
     */
    private ArrayList<CommonImagesModel> memberProfileImagesModelArrayList;
    /**
     * String flag defaulting to "0", read through getFromReturnToUname.
     */
    private String fromReturnToUname = "0";
    /**
     * Integer flag, 0 by default; the setter stores any int without a range check.
     */
    private int reactivated = 0;
    private String seekingSavedCovId = "";
    /**
     * Starts as "close" rather than empty, so a reader comparing it sees that value before any
     * setter runs.
     */
    private String last_nag_status = "close";
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private ArrayList<SavedCardModel> savedCardModelArrayList;
    private HashMap<String, String> notificationMemberProfileDataCollection;
    private ArrayList<CommonImagesModel> commonImagesModelArrayList;
    private ArrayList<SavedSearchModel> savedSearchModelArrayList;
    /**
     * Public and also behind accessors, so it can be replaced either way; null until set.
     */
    public ArrayList<SeekingProfileModel> seekingProfileModelArrayList;
    /**
     * Null until setExitReasonsBeanArrayList runs.
     */
    private ArrayList<SelectOptionsBean> exitReasonsBeanArrayList;
    /**
     * Country, region and city lists, each null until its own setter runs; setting one leaves the
     * other two as they were.
     */
    private ArrayList<LegacyLocationsModel> legacyLocationsCountriesList;
    private ArrayList<LegacyLocationsModel> legacyLocationsRegionsList;
    private ArrayList<LegacyLocationsModel> legacyLocationsCityList;
    private String searchParamString = "";

    /**
     * Public Activity lists created empty; callers add and remove entries directly, and nothing
     * here clears them, so an Activity stays listed until a caller removes it.
     */
    public ArrayList<Activity> chinagatewayActivityStack = new ArrayList<Activity>();
    public ArrayList<Activity> manualCCPaymentActivityStack = new ArrayList<Activity>();


    /**
     * Public and created empty; each key maps to its own list of advanced filter options, and a
     * missing key gives null from get.
     */
    public HashMap<String,ArrayList<AdvancedFilterBean>> advancedHashMap = new HashMap<>();

    public ArrayList<Activity> activitiesArrayWhileBrowseMember = new ArrayList<Activity>();

    /**
     * Public and created empty, with no setter; callers change its contents directly.
     */
    public ArrayList<SearchLocationModel> searchLocationModelArrayList = new ArrayList<>();


    /**
     * Returns 0 until setReactivated stores another value.
     */
    public int getReactivated() {
        return reactivated;
    }

    public void setReactivated(int reactivated) {
        this.reactivated = reactivated;
    }

    public String getLastSearchFiltersSave() {
        return lastSearchFiltersSave;
    }

    public void setLastSearchFiltersSave(String lastSearchFiltersSave) {
        this.lastSearchFiltersSave = lastSearchFiltersSave;
    }

    /**
     * Returns the stored list or null; since it is not a copy, edits by the caller show up in
     * later reads.
     */
    public ArrayList<LegacyLocationsModel> getLegacyLocationsCountriesList() {
        return legacyLocationsCountriesList;
    }

    public void setLegacyLocationsCountriesList(ArrayList<LegacyLocationsModel> legacyLocationsCountriesList) {
        this.legacyLocationsCountriesList = legacyLocationsCountriesList;
    }

    public ArrayList<LegacyLocationsModel> getLegacyLocationsRegionsList() {
        return legacyLocationsRegionsList;
    }

    public void setLegacyLocationsRegionsList(ArrayList<LegacyLocationsModel> legacyLocationsRegionsList) {
        this.legacyLocationsRegionsList = legacyLocationsRegionsList;
    }

    public ArrayList<LegacyLocationsModel> getLegacyLocationsCityList() {
        return legacyLocationsCityList;
    }

    public void setLegacyLocationsCityList(ArrayList<LegacyLocationsModel> legacyLocationsCityList) {
        this.legacyLocationsCityList = legacyLocationsCityList;
    }

    /**
     * Returns "0" until the setter stores another string.
     */
    public String getFromReturnToUname() {
        return fromReturnToUname;
    }

    public void setFromReturnToUname(String fromReturnToUname) {
        this.fromReturnToUname = fromReturnToUname;
    }

    /**
     * Returns the factory last stored, or null; classes in this package may also assign the field
     * without this setter.
     */
    public MySSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public void setSocketFactory(MySSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    /**
     * Read by both isCompleteProfile and getCompleteProfile and written by setCompleteProfile;
     * false by default.
     */
    private boolean isCompleteProfile = false;


    /**
     * Returns "close" until setLast_nag_status stores another value.
     */
    public String getLast_nag_status() {
        return last_nag_status;
    }

    public void setLast_nag_status(String last_nag_status) {
        this.last_nag_status = last_nag_status;
    }

    public ArrayList<SavedCardModel> getSavedCardModelArrayList() {
        return savedCardModelArrayList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list also
     * show through the getter.
     */
    public void setSavedCardModelArrayList(ArrayList<SavedCardModel> savedCardModelArrayList) {
        this.savedCardModelArrayList = savedCardModelArrayList;
    }

    /**
     * Returns null until setNotificationMemberProfileDataCollection runs.
     */
    public HashMap<String, String> getNotificationMemberProfileDataCollection() {
        return notificationMemberProfileDataCollection;
    }

    public void setNotificationMemberProfileDataCollection(HashMap<String, String> notificationMemberProfileDataCollection) {
        this.notificationMemberProfileDataCollection = notificationMemberProfileDataCollection;
    }

    /**
     * Empty until setLastSwipedMemId runs.
     */
    public String getLastSwipedMemId() {
        return lastSwipedMemId;
    }

    public void setLastSwipedMemId(String lastSwipedMemId) {
        this.lastSwipedMemId = lastSwipedMemId;
    }

    /**
     * Empty until setSeekingSavedCovId runs; kept apart from covId, so setting one leaves the
     * other unchanged.
     */
    public String getSeekingSavedCovId() {
        return seekingSavedCovId;
    }

    public void setSeekingSavedCovId(String seekingSavedCovId) {
        this.seekingSavedCovId = seekingSavedCovId;
    }

    /**
     * Backs isClickedFromSettings and setClickedFromSettings; false until set.
     */
    private boolean isClickedFromSettings = false;

    public boolean isClickedFromSettings() {
        return isClickedFromSettings;
    }

    public boolean isExpandManageMemberProfile() {
        return expandManageMemberProfile;
    }

    public boolean isExpandManageMemberProfileLookFor() {
        return expandManageMemberProfileLookFor;
    }

    public void setExpandManageMemberProfileLookFor(boolean expandManageMemberProfileLookFor) {
        this.expandManageMemberProfileLookFor = expandManageMemberProfileLookFor;
    }

    public void setExpandManageMemberProfile(boolean expandManageMemberProfile) {
        this.expandManageMemberProfile = expandManageMemberProfile;
    }

    /**
     * Reads isMemberBlockedAlready, declared a few lines below; false until the setter runs.
     */
    public boolean isMemberBlockedAlready() {
        return isMemberBlockedAlready;
    }

    public void setMemberBlockedAlready(boolean memberBlockedAlready) {
        isMemberBlockedAlready = memberBlockedAlready;
    }

    /**
     * The report and block flags both start false and live only in this instance.
     */
    private boolean isMemberAlreadyReported = false;
    private boolean isMemberBlockedAlready = false;

    public void setClickedFromSettings(boolean clickedFromSettings) {
        isClickedFromSettings = clickedFromSettings;
    }

    /**
     * False until setCurrentShowIncompleteProfileDetails runs.
     */
    private boolean isCurrentShowIncompleteProfileDetails = false;

    public boolean isCurrentShowIncompleteProfileDetails() {
        return isCurrentShowIncompleteProfileDetails;
    }

    public void setCurrentShowIncompleteProfileDetails(boolean currentShowIncompleteProfileDetails) {
        isCurrentShowIncompleteProfileDetails = currentShowIncompleteProfileDetails;
    }

    public ArrayList<SelectOptionsBean> getExitReasonsBeanArrayList() {
        return exitReasonsBeanArrayList;
    }

    public void setExitReasonsBeanArrayList(ArrayList<SelectOptionsBean> exitReasonsBeanArrayList) {
        this.exitReasonsBeanArrayList = exitReasonsBeanArrayList;
    }

    /**
     * Empty until setCovId runs; currentCovId further down is a separate field.
     */
    public String getCovId() {
        return covId;
    }

    public void setCovId(String covId) {
        this.covId = covId;
    }

    public ArrayList<Object> getNagItemsTopStepsData() {
        return nagItemsTopStepsData;
    }

    public void setNagItemsTopStepsData(ArrayList<Object> nagItemsTopStepsData) {
        this.nagItemsTopStepsData = nagItemsTopStepsData;
    }

    /**
     * Accessors for the public hashMapParticiapantData declared just below, which callers may also
     * assign directly; null until set.
     */
    public HashMap<Integer, String> getHashMapParticiapantData() {
        return hashMapParticiapantData;
    }

    public void setHashMapParticiapantData(HashMap<Integer, String> hashMapParticiapantData) {
        this.hashMapParticiapantData = hashMapParticiapantData;
    }

    /**
     * Public, so writes through the field and through setHashMapParticiapantData land in the same
     * place.
     */
    public HashMap<Integer, String> hashMapParticiapantData;

    /**
     * Both expand flags start false and change only through their setters.
     */
    private boolean expandManageMemberProfile = false;
    private boolean expandManageMemberProfileLookFor = false;

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
    }

    public boolean isMemberAlreadyReported() {
        return isMemberAlreadyReported;
    }

    public void setMemberAlreadyReported(boolean memberAlreadyReported) {
        isMemberAlreadyReported = memberAlreadyReported;
    }

    /**
     * Returns whatever was last stored, 0 before any write.
     */
    public int getUniversalSeekingProfileCounter() {
        return universalSeekingProfileCounter;
    }

    public void setUniversalSeekingProfileCounter(int universalSeekingProfileCounter) {
        this.universalSeekingProfileCounter = universalSeekingProfileCounter;
    }

    /**
     * Package-private string flag, "1" by default, where most string flags here start at "0".
     */
    String launchNew = "1";

    public String getLaunchNew() {
        return launchNew;
    }

    /**
     * Two percentages stored separately, both 0 by default; the class does no arithmetic on them,
     * so neither follows from the other here.
     */
    private int percentageValue = 0;
    private int actual_nag_percentage = 0;

    public int getActual_nag_percentage() {
        return actual_nag_percentage;
    }

    public void setActual_nag_percentage(int actual_nag_percentage) {
        this.actual_nag_percentage = actual_nag_percentage;
    }

    public void setLaunchNew(String launchNew) {
        this.launchNew = launchNew;
    }

    public int getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(int percentageValue) {
        this.percentageValue = percentageValue;
    }

    /**
     * Package-private and empty by default, so classes in this package may also assign it
     * directly.
     */
    String city = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Package-private and empty by default.
     */
    String seekingSearchString = "";

    public String getSeekingSearchString() {
        return seekingSearchString;
    }

    public void setSeekingSearchString(String seekingSearchString) {
        this.seekingSearchString = seekingSearchString;
    }

    /**
     * Returns "0" until setLat runs.
     */
    public String getLat() {
        return lat;
    }

    public String getIsOnlineMemberProfile() {
        return isOnlineMemberProfile;
    }

    public void setIsOnlineMemberProfile(String isOnlineMemberProfile) {
        this.isOnlineMemberProfile = isOnlineMemberProfile;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Reads the same field as getCompleteProfile further down, so the two always return the same
     * value.
     */
    public boolean isCompleteProfile() {
        return isCompleteProfile;
    }

    /**
     * Returns the public seekingProfileModelArrayList, which may also have been assigned directly.
     */
    public ArrayList<SeekingProfileModel> getSeekingProfileModelArrayList() {
        return seekingProfileModelArrayList;
    }

    public void setSeekingProfileModelArrayList(ArrayList<SeekingProfileModel> seekingProfileModelArrayList) {
        this.seekingProfileModelArrayList = seekingProfileModelArrayList;
    }

    public HashMap<String, String> getHashMapSeekingFilters() {
        return hashMapSeekingFilters;
    }

    public void setHashMapSeekingFilters(HashMap<String, String> hashMapSeekingFilters) {
        this.hashMapSeekingFilters = hashMapSeekingFilters;
    }

    /**
     * Public map with plain Object values, null until set; readers cast each value to the type the
     * writer stored.
     */
    public HashMap<String, Object> hashMapSearchFilters;

    public HashMap<String, Object> getHashMapSearchFilters() {
        return hashMapSearchFilters;
    }

    public void setHashMapSearchFilters(HashMap<String, Object> hashMapSearchFilters) {
        this.hashMapSearchFilters = hashMapSearchFilters;
    }

    /**
     * Updates the flag that both isCompleteProfile and getCompleteProfile read.
     */
    public void setCompleteProfile(boolean completeProfile) {
        isCompleteProfile = completeProfile;
    }

    /**
     * Empty until setFromWhich runs; the setter accepts any string.
     */
    public String getFromWhich() {
        return fromWhich;
    }

    public void setFromWhich(String fromWhich) {
        this.fromWhich = fromWhich;
    }

    /**
     * Returns the stored list or null, not a copy.
     */
    public ArrayList<Object> getItemsNagStepsData() {
        return itemsNagStepsData;
    }

    public void setItemsNagStepsData(ArrayList<Object> itemsNagStepsData) {
        this.itemsNagStepsData = itemsNagStepsData;
    }

    public ArrayList<CommonImagesModel> getMemberProfileImagesModelArrayList() {
        return memberProfileImagesModelArrayList;
    }

    public void setMemberProfileImagesModelArrayList(ArrayList<CommonImagesModel> memberProfileImagesModelArrayList) {
        this.memberProfileImagesModelArrayList = memberProfileImagesModelArrayList;
    }

    /**
     * Null until setCommonImagesModelArrayList runs.
     */
    public ArrayList<CommonImagesModel> getCommonImagesModelArrayList() {
        return commonImagesModelArrayList;
    }

    public void setCommonImagesModelArrayList(ArrayList<CommonImagesModel> commonImagesModelArrayList) {
        this.commonImagesModelArrayList = commonImagesModelArrayList;
    }

    /**
     * Returns null until setHashMapUserProfileModel runs; a missing key in a set map gives null
     * from get.
     */
    public HashMap<String, UserProfileCommonModel> getHashMapUserProfileModel() {
        return hashMapUserProfileModel;
    }

    public void setHashMapUserProfileModel(HashMap<String, UserProfileCommonModel> hashMapUserProfileModel) {
        this.hashMapUserProfileModel = hashMapUserProfileModel;
    }

    public ArrayList<SavedSearchModel> getSavedSearchModelArrayList() {
        return savedSearchModelArrayList;
    }

    public void setSavedSearchModelArrayList(ArrayList<SavedSearchModel> savedSearchModelArrayList) {
        this.savedSearchModelArrayList = savedSearchModelArrayList;
    }

    /**
     * Null until setDataReasonsReportArray runs.
     */
    public ArrayList<SelectOptionsBean> getDataReasonsReportArray() {
        return dataReasonsReportArray;
    }

    public void setDataReasonsReportArray(ArrayList<SelectOptionsBean> dataReasonsReportArray) {
        this.dataReasonsReportArray = dataReasonsReportArray;
    }

    /**
     * False until setFav runs.
     */
    private boolean isFav = false;

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Returns null until setMenuOptionsBean runs.
     */
    public HashMap<Integer, String>  getMenuOptionsBean() {
        return menuOptionsBean;
    }

    public void setMenuOptionsBean(HashMap<Integer, String> menuOptionsBean) {
        this.menuOptionsBean = menuOptionsBean;
    }

    /**
     * Empty until setSearchParamString runs.
     */
    public String getSearchParamString() {
        return searchParamString;
    }

    public void setSearchParamString(String searchParamString) {
        this.searchParamString = searchParamString;
    }

    /**
     * Public maps created empty; setHashMapVistingStatus can later replace the second with any
     * map, null included.
     */
    public HashMap<Integer, String> menuOptionsBeanMessages = new HashMap<Integer, String>();
    public HashMap<String, String> hashMapVistingStatus = new HashMap<>();
    /**
     * Package-private list of Objects, null until setArrayListMemberProfileData runs.
     */
    ArrayList<Object> arrayListMemberProfileData;


    /**
     * Reads lastUpdated, declared further down; empty until setLastUpdated runs.
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * False until setMan runs.
     */
    private boolean isMan = false;


    public HashMap<String, String> getHashMapVistingStatus() {
        return hashMapVistingStatus;
    }

    public void setHashMapVistingStatus(HashMap<String, String> hashMapVistingStatus) {
        this.hashMapVistingStatus = hashMapVistingStatus;
    }

    public boolean isMan() {
        return isMan;
    }

    public void setMan(boolean man) {
        isMan = man;
    }

    /**
     * Empty until setMemberNotes runs.
     */
    private String memberNotes = "";
    /**
     * Public result lists created empty with no setters; callers fill and clear them directly, and
     * since elements are Objects, readers cast them.
     */
    public ArrayList<Object> searchResults = new ArrayList<>();
    public ArrayList<Object>  settingsCommonArrayList = new ArrayList<>();
    public ArrayList<Object> interestResults = new ArrayList<>();
    public ArrayList<Object>  messagesResults = new ArrayList<>();
    public ArrayList<Object>  conversationResults = new ArrayList<>();

    public String getMemberNotes() {
        return memberNotes;
    }

    /**
     * Declared after getLastUpdated and setLastUpdated, which use it; starts empty.
     */
    private String lastUpdated = "";

    public void setMemberNotes(String memberNotes) {
        this.memberNotes = memberNotes;
    }

    /**
     * Empty until setUsername runs; memberUserName is a separate field.
     */
    public String getUsername() {
        return username;
    }

    public ArrayList<Object> getArrayListMemberProfileData() {
        return arrayListMemberProfileData;
    }

    public void setArrayListMemberProfileData(ArrayList<Object> arrayListMemberProfileData) {
        this.arrayListMemberProfileData = arrayListMemberProfileData;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns null until setOrgUri runs.
     */
    public Uri getOrgUri() {
        return orgUri;
    }

    public void setOrgUri(Uri orgUri) {
        this.orgUri = orgUri;
    }


    /**
     * Returns null until setYearArrayList runs; the month and day lists below behave the same.
     */
    public ArrayList<SelectOptionsBean> getYearArrayList() {
        return yearArrayList;
    }

    public void setYearArrayList(ArrayList<SelectOptionsBean> yearArrayList) {
        this.yearArrayList = yearArrayList;
    }

    public ArrayList<SelectOptionsBean> getMonthArrayList() {
        return monthArrayList;
    }

    public void setMonthArrayList(ArrayList<SelectOptionsBean> monthArrayList) {
        this.monthArrayList = monthArrayList;
    }

    public ArrayList<SelectOptionsBean> getDayArrayList() {
        return dayArrayList;
    }

    public void setDayArrayList(ArrayList<SelectOptionsBean> dayArrayList) {
        this.dayArrayList = dayArrayList;
    }

    /**
     * Returns null until setBudgetValuesarrayList runs.
     */
    public ArrayList<SelectOptionsBean> getBudgetValuesarrayList() {
        return budgetValuesarrayList;
    }

    public void setBudgetValuesarrayList(ArrayList<SelectOptionsBean> budgetValuesarrayList) {
        this.budgetValuesarrayList = budgetValuesarrayList;
    }

    public ArrayList<SelectOptionsBean> getSpinnerNetWorthArrayList() {
        return spinnerNetWorthArrayList;
    }

    public void setSpinnerNetWorthArrayList(ArrayList<SelectOptionsBean> spinnerNetWorthArrayList) {
        this.spinnerNetWorthArrayList = spinnerNetWorthArrayList;
    }

    public ArrayList<SelectOptionsBean> getSpinnerAnualIncomeArrayList() {
        return spinnerAnualIncomeArrayList;
    }

    public void setSpinnerAnualIncomeArrayList(ArrayList<SelectOptionsBean> spinnerAnualIncomeArrayList) {
        this.spinnerAnualIncomeArrayList = spinnerAnualIncomeArrayList;
    }

    public ArrayList<SelectOptionsBean> getSpinnerLanguageArrayList() {
        return spinnerLanguageArrayList;
    }

    public void setSpinnerLanguageArrayList(ArrayList<SelectOptionsBean> spinnerLanguageArrayList) {
        this.spinnerLanguageArrayList = spinnerLanguageArrayList;
    }

    public ArrayList<SelectOptionsBean> getSpinnerHeightIncomeArrayList() {
        return spinnerHeightIncomeArrayList;
    }

    public void setSpinnerHeightIncomeArrayList(ArrayList<SelectOptionsBean> spinnerHeightIncomeArrayList) {
        this.spinnerHeightIncomeArrayList = spinnerHeightIncomeArrayList;
    }

    /**
     * Returns null until setHashMapProfileAttributes runs.
     */
    public HashMap<String, ArrayList<SelectOptionsBean>> getHashMapProfileAttributes() {
        return hashMapProfileAttributes;
    }

    public void setHashMapProfileAttributes(HashMap<String, ArrayList<SelectOptionsBean>> hashMapProfileAttributes) {
        this.hashMapProfileAttributes = hashMapProfileAttributes;
    }


    /**
     * Returns the Context last stored by setContext, or null before that.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Empty until setPushToken runs.
     */
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setContext(Context context) {
        this.context = context;
    }
	

    /**
     * Both corners are equal, which the LatLngBounds constructor accepts because the southern
     * latitude is not above the northern one; the box has zero area and covers one point.
     */
    private LatLngBounds defaultregionlatLngBounds = new LatLngBounds(new LatLng(1.290270, 103.851959), new LatLng(1.290270, 103.851959));

    /**
     * Returns the single-point default until setLatLngBounds stores another box.
     */
    public LatLngBounds getLatLngBounds() {
        return defaultregionlatLngBounds;
    }

    public void setLatLngBounds(LatLngBounds defaultbounds) {
        this.defaultregionlatLngBounds = defaultbounds;
    }

    /** The member's metadata as the last reply carried it (CommonMetaDataUpdateManager), null before the first. */
    private MetaDataModel metaDataModel;
    /** The option lists of the height and weight attributes, from the profile attributes. */
    private ArrayList<SelectOptionsBean> heightList = new ArrayList<>();
    /**
     * Null until setWeightAttribute runs; weightVisible starts false.
     */
    private WeightAttribute weightAttribute;
    private boolean weightVisible = false;
    /** The seeking tags offered in the search filters, and those of the last search. */
    public ArrayList<SelectOptionsBean> listManageTags = new ArrayList<>();
    /**
     * Both lists are null until set; the negative list has two setters further down, which write
     * this same field.
     */
    private ArrayList<SelectOptionsBean> lookingForLastSearchData;
    private ArrayList<SelectOptionsBean> notLookingForLastSearchData;
    /** The search results by member uid. */
    public HashMap<String, Object> searchMapResults = new HashMap<>();
    /** The conversation open on screen and its other member, empty when none is. */
    public String currentCovId = "";
    public String currentCovMemberUid = "";
    /**
     * Empty until a caller assigns it directly, as it has no accessors.
     */
    public String memberUidClicked = "";
    /**
     * Read through getSignup_dob and written through setSignupDOB, whose names differ from each
     * other and from the field.
     */
    private String signupDOB = "";
    /**
     * These flags all start false, each behind its own is and set pair further down.
     */
    private boolean isUserFromEuCountry = false;
    private boolean isNewTc = false;
    private boolean isOnSiteMessage = false;
    private boolean hasRequestedPrivatePhoto = false;
    private boolean archivedConversation = false;
    /**
     * Starts true, where every other boolean field here starts false.
     */
    private boolean gridSearch = true;
    /**
     * Starts at 0; setTotalGiftsSent stores any int without a check.
     */
    private int totalGiftsSent = 0;
    private String blockForceVerFrequecy = "";
    /**
     * These three lists start empty, have no setters, and the class never reassigns them, so their
     * getters never return null; callers change only their contents.
     */
    private ArrayList<CommonImagesModel> newmemberProfileImagesModelArrayList = new ArrayList<>();
    private ArrayList<Object> listInfoData = new ArrayList<>();
    private ArrayList<Object> listHostoryData = new ArrayList<>();

    public MetaDataModel getMetaDataModel() {
        return metaDataModel;
    }

    public void setMetaDataModel(MetaDataModel metaDataModel) {
        this.metaDataModel = metaDataModel;
    }

    public ArrayList<SelectOptionsBean> getHeightList() {
        return heightList;
    }

    public void setHeightList(ArrayList<SelectOptionsBean> heightList) {
        this.heightList = heightList;
    }

    public WeightAttribute getWeightAttribute() {
        return weightAttribute;
    }

    public void setWeightAttribute(WeightAttribute weightAttribute) {
        this.weightAttribute = weightAttribute;
    }

    /**
     * Reads the same field as getWeightVisible, so either name gives the same value.
     */
    public boolean isWeightVisible() {
        return weightVisible;
    }

    /**
     * Reads the same field as isWeightVisible.
     */
    public boolean getWeightVisible() {
        return weightVisible;
    }

    public void setWeightVisible(boolean weightVisible) {
        this.weightVisible = weightVisible;
    }

    /**
     * Reads the same field as isCompleteProfile.
     */
    public boolean getCompleteProfile() {
        return isCompleteProfile;
    }

    public ArrayList<SelectOptionsBean> getLookingForLastSearchData() {
        return lookingForLastSearchData;
    }

    public void setLookingForLastSearchData(ArrayList<SelectOptionsBean> lookingForLastSearchData) {
        this.lookingForLastSearchData = lookingForLastSearchData;
    }

    public ArrayList<SelectOptionsBean> getNotLookingForLastSearchData() {
        return notLookingForLastSearchData;
    }

    /**
     * Writes the same field as setNotlookingForLastSearchData just below, so a call to either
     * replaces what the other stored.
     */
    public void setNotLookingForLastSearchData(ArrayList<SelectOptionsBean> notLookingForLastSearchData) {
        this.notLookingForLastSearchData = notLookingForLastSearchData;
    }

    /**
     * Writes the same field as setNotLookingForLastSearchData above.
     */
    public void setNotlookingForLastSearchData(ArrayList<SelectOptionsBean> notLookingForLastSearchData) {
        this.notLookingForLastSearchData = notLookingForLastSearchData;
    }

    /**
     * Returns the value stored by setSignupDOB, empty before that.
     */
    public String getSignup_dob() {
        return signupDOB;
    }

    public void setSignupDOB(String signupDOB) {
        this.signupDOB = signupDOB;
    }

    /**
     * Each isIs_ getter and its setter read and write one camelCase field below; all start false.
     */
    public boolean isIs_user_from_eu_country() {
        return isUserFromEuCountry;
    }

    public void setIs_user_from_eu_country(boolean isUserFromEuCountry) {
        this.isUserFromEuCountry = isUserFromEuCountry;
    }

    public boolean isIs_new_tc() {
        return isNewTc;
    }

    public void setIs_new_tc(boolean isNewTc) {
        this.isNewTc = isNewTc;
    }

    public boolean isIs_on_site_message() {
        return isOnSiteMessage;
    }

    public void setIs_on_site_message(boolean isOnSiteMessage) {
        this.isOnSiteMessage = isOnSiteMessage;
    }

    public boolean isHas_requested_private_photo() {
        return hasRequestedPrivatePhoto;
    }

    public void setHas_requested_private_photo(boolean hasRequestedPrivatePhoto) {
        this.hasRequestedPrivatePhoto = hasRequestedPrivatePhoto;
    }

    public boolean isArchivedConversation() {
        return archivedConversation;
    }

    public void setArchivedConversation(boolean archivedConversation) {
        this.archivedConversation = archivedConversation;
    }

    /**
     * Returns true until setGridSearch(false) runs.
     */
    public boolean isGridSearch() {
        return gridSearch;
    }

    public void setGridSearch(boolean gridSearch) {
        this.gridSearch = gridSearch;
    }

    /**
     * Stores any int, negatives included, without a check.
     */
    public void setTotalGiftsSent(int totalGiftsSent) {
        this.totalGiftsSent = totalGiftsSent;
    }

    /**
     * Stores any string, null included.
     */
    public void setBlockForceVerFrequecy(String blockForceVerFrequecy) {
        this.blockForceVerFrequecy = blockForceVerFrequecy;
    }

    /**
     * Returns the list itself, never null, so callers add or remove images in place.
     */
    public ArrayList<CommonImagesModel> getNewmemberProfileImagesModelArrayList() {
        return newmemberProfileImagesModelArrayList;
    }

    /**
     * Returns the list itself, never null, so callers change it in place.
     */
    public ArrayList<Object> getListInfoData() {
        return listInfoData;
    }

    /**
     * Returns the list itself, never null, like the two getters above.
     */
    public ArrayList<Object> getListHostoryData() {
        return listHostoryData;
    }

    /** The client session the launcher opens (a random id) and when it was opened, for the Vysion page events. */
    private String clientSessionId;
    /**
     * Holds 0 until setVysionSessionIDExpiry runs; the class does not compare it to any time
     * itself.
     */
    private long vysionSessionIDExpiry;

    /**
     * Returns null until setClientSessionId runs.
     */
    public String getClientSessionId() {
        return clientSessionId;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public long getVysionSessionIDExpiry() {
        return vysionSessionIDExpiry;
    }

    public void setVysionSessionIDExpiry(long vysionSessionIDExpiry) {
        this.vysionSessionIDExpiry = vysionSessionIDExpiry;
    }
}
