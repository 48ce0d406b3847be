package com.torrevel.seekingarrangement.utils;

import java.util.ArrayList;

/**
 * Values shared by the whole app: the status literal of the server's envelope, input patterns,
 * account and redirect types, and fixed texts.
 */
public class Constants {

    /** The "status" of a successful server envelope. */
    public static final String OK = "success";

    public static final String INTERNET_MESSAGE = "No internet connection. Please check your connection and try again.";

    /** An e-mail address: local part, "@", a domain with at least one dot. */
    public static final String EMAILPATTEREN =
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

    /** A nickname: letters and spaces only (as NicknameInputFilter lets in), starting with a letter. */
    public static final String NICKNAME_PATTERN = "^[a-zA-Z][a-zA-Z\\s]*$";

    /** Values of the profile attribute account_type. */
    public static final String ATTRACTIVE_TYPE = "Attractive";
    public static final String GENEROUS_TYPE = "Generous";

    /** A username containing this (lower case) is shown as the member-type label instead. */
    public static final String ANY_USELESS = "useless";

    /** The blocking screen that CheckAndReturnStickWarningStatusManager.warningType opened. */
    public static final String STICK_TYPE = "stick";
    public static final String UNDERAGE_TYPE = "underage";
    public static final String ADMINMESSAGE_TYPE = "admin_message";
    public static final String PASS_RESET_TYPE = "pass_reset";
    public static final String NONE_TYPE = "none";

    /** ID verification redirects (CommonFunctions.getIDVRedirectAction), passed as the "type" extra. */
    public static final String REDIRECT_STATUS = "redirect";
    public static final String PENDING_STATUS = "pending";
    public static final String PURCHASE_STATUS = "purchase";

    /** The server's answer to a birth date under 18 (compared ignoring case). */
    public static final String MUSTEIGHTEEN = "You must be at least 18 years old.";

    public static final String ACCESSREQUESTED = "ACCESS REQUESTED";
    public static final String REQUESTPHOTO_HEADER = "Request Private Photos";
    public static final String REQUESTPHOTO_DESC = "Ask this member to share their private photos with you?";

    /** The placeholder shown for a female member without a photo (a local drawable, no fetch). */
    public static final String FEMALE_AVTARURL =
            "android.resource://com.torrevel.seekingarrangement/drawable/nophoto_female";

    /** Site-level signing of the legacy site calls, a placeholder like its "YOUR_SITE_API_KEY". */
    public static final String SITE_SECRET_KEY = "YOUR_SITE_SECRET_KEY";

    /** Kount data collector: merchant id and environment (1 = test). */
    public static final int KOUNT_MERCHANT_ID = 100000;
    public static final int KOUNT_ENV = 1;

    /** Month names, January first (indexed by a zero-based month). */
    public static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public static final String[] MONTHS_SPANISH = {"enero", "febrero", "marzo", "abril", "mayo", "junio",
            "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre"};
    public static final String[] MONTHS_FRENCH = {"janvier", "février", "mars", "avril", "mai", "juin",
            "juillet", "août", "septembre", "octobre", "novembre", "décembre"};
    public static final String[] MONTHS_GERMAN = {"Januar", "Februar", "März", "April", "Mai", "Juni",
            "Juli", "August", "September", "Oktober", "November", "Dezember"};
    public static final String[] MONTHS_SIMPLIFIED = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};
    public static final String[] MONTHS_TRADITIONAL = MONTHS_SIMPLIFIED;

    private static final int MIN_HEIGHT_INCHES = 4 * 12;
    private static final int MAX_HEIGHT_INCHES = 7 * 12;

    /** Heights from 4'0" to 7'0" as the digits of their feet-inch label ("40", "41", ... "70"). */
    public static ArrayList<String> makefeetInchArrayList() {
        ArrayList<String> list = new ArrayList<>();
        for (int inches = MIN_HEIGHT_INCHES; inches <= MAX_HEIGHT_INCHES; inches++) {
            list.add(String.valueOf(inches / 12) + (inches % 12));
        }
        return list;
    }

    /** The same heights in whole centimetres, in the same order as makefeetInchArrayList. */
    public static ArrayList<String> makeCmArrayList() {
        ArrayList<String> list = new ArrayList<>();
        for (int inches = MIN_HEIGHT_INCHES; inches <= MAX_HEIGHT_INCHES; inches++) {
            list.add(String.valueOf(Math.round(inches * 2.54)));
        }
        return list;
    }
}
