/*
 * Builds fixed option lists for profile forms and pickers, in a Simplified and a Traditional
 * Chinese variant that use the same ids in the same order. Each entry pairs a server id string
 * with a display label. makeSimplifieddata and makeTraddata each gather thirteen profile attribute
 * lists into a map keyed by attribute name, and take the language list from ModelManager's cache
 * manager instead of building it. The other methods each return one list: income or net-worth
 * picker entries, help-feedback categories, deactivation reasons or report reasons. Every method
 * first assigns a new list or map to a field, fills it and returns that same object, so no method
 * depends on an earlier call and they may run in any order.
 */
package com.torrevel.seekingarrangement.repositories;

import com.torrevel.seekingarrangement.models.SelectOptionsBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * There is no explicit constructor, so every field starts as null and stays null until the method
 * that writes it has run.
 */
public class LanguageConvertAttriManager {
    /**
     * Holds the map from the latest makeSimplifieddata call, and is replaced by each new call. A
     * caller that kept an older map still holds that older object.
     */
    private HashMap<String, ArrayList<SelectOptionsBean>> hashMapProfileAttributesSimplified;
    /**
     * Holds the map from the latest makeTraddata call, with the same replace-on-call rule as the
     * simplified map.
     */
    private HashMap<String, ArrayList<SelectOptionsBean>> hashMapProfileAttributesTraditional;
    /**
     * Written by both deactivation-reason methods, so it holds whichever locale ran last. This
     * field and the ones below have no access modifier, so other code in the same package can read
     * them directly.
     */
    ArrayList<SelectOptionsBean> listDisableReasons;
    /**
     * Written by both report-reason methods; the last call decides which locale the field holds.
     */
    ArrayList<SelectOptionsBean> reportReasons;
    /**
     * Holds plain category strings rather than beans. Each of the three categoryHelpFeedback
     * methods overwrites it.
     */
    ArrayList<String> selectOptionsBeanArrayList;
    /**
     * Shared by both income collection methods. Calling one drops the other locale's list from
     * this field, but a caller that already received that list keeps a working reference.
     */
    ArrayList<SelectOptionsBean> spinnerAnualIncomeArrayList;
    /**
     * Shared by both net-worth collection methods, with the same last-call-wins rule as the income
     * field.
     */
    ArrayList<SelectOptionsBean> spinnerNetWorthArrayList;

    /**
     * Returns a map with thirteen keys. Each value keeps display order, and the ids are not sorted
     * within a list. A picker position therefore cannot be turned into an id by arithmetic; look
     * the bean up in the list at that position instead.
     */
    public HashMap<String, ArrayList<SelectOptionsBean>> makeSimplifieddata() {

        // Reassigned on every call, so repeated calls never pile up entries. Every list but the
        // languages is allocated again each time.
        hashMapProfileAttributesSimplified = new HashMap<>();
        ArrayList<SelectOptionsBean> bodyTypeLocalList = new ArrayList<>();

        // Each bean here takes two arguments, an id and a label, unlike the three-argument beans
        // used by the income and net-worth collections further down.
        bodyTypeLocalList.add(new SelectOptionsBean("102", "较瘦"));
        bodyTypeLocalList.add(new SelectOptionsBean("103", "健美"));
        bodyTypeLocalList.add(new SelectOptionsBean("104", "匀称"));
        // Id "309" sits between "104" and "105". The order of add calls, not the id, decides where
        // a choice appears, so a new id goes at its display position.
        bodyTypeLocalList.add(new SelectOptionsBean("309", "S型"));
        bodyTypeLocalList.add(new SelectOptionsBean("105", "微胖"));
        bodyTypeLocalList.add(new SelectOptionsBean("106", "偏胖"));
        bodyTypeLocalList.add(new SelectOptionsBean("267", "其他"));
        // Each put uses its own key literal, so no list overwrites another. Reusing a key would
        // silently replace the earlier list, because HashMap.put keeps only the latest value for a
        // key.
        hashMapProfileAttributesSimplified.put("body_type", bodyTypeLocalList);

        ArrayList<SelectOptionsBean> ethnicityLocalList = new ArrayList<>();

        // Ethnicity uses the contiguous ids "107" to "116", with the catch-all "116" last.
        ethnicityLocalList.add(new SelectOptionsBean("107", "亚洲"));
        ethnicityLocalList.add(new SelectOptionsBean("108", "非洲"));
        ethnicityLocalList.add(new SelectOptionsBean("109", "拉美"));
        ethnicityLocalList.add(new SelectOptionsBean("110", "印度"));
        ethnicityLocalList.add(new SelectOptionsBean("111", "中东"));
        ethnicityLocalList.add(new SelectOptionsBean("112", "混血"));
        ethnicityLocalList.add(new SelectOptionsBean("113", "印第安"));
        ethnicityLocalList.add(new SelectOptionsBean("114", "太平洋"));
        ethnicityLocalList.add(new SelectOptionsBean("115", "欧美人"));
        ethnicityLocalList.add(new SelectOptionsBean("116", "其他"));

        hashMapProfileAttributesSimplified.put("ethnicity", ethnicityLocalList);

        ArrayList<SelectOptionsBean> educationLocalList = new ArrayList<>();

        // Education ids "5" to "10" ascend with the level shown. Across the twelve hard-coded
        // lists in this map no id repeats, so an id alone identifies both the attribute and the
        // choice.
        educationLocalList.add(new SelectOptionsBean("5", "高中"));
        educationLocalList.add(new SelectOptionsBean("6", "技术院校"));
        educationLocalList.add(new SelectOptionsBean("7", "专科"));
        educationLocalList.add(new SelectOptionsBean("8", "学士学位"));
        educationLocalList.add(new SelectOptionsBean("9", "研究生学历"));
        educationLocalList.add(new SelectOptionsBean("10", "博士/博后"));

        hashMapProfileAttributesSimplified.put("education", educationLocalList);

        ArrayList<SelectOptionsBean> relationship_statusLocalList = new ArrayList<>();


        // Relationship ids run "14" to "18", but "310" is inserted before "18". Display order
        // again differs from id order.
        relationship_statusLocalList.add(new SelectOptionsBean("14", "单身"));
        relationship_statusLocalList.add(new SelectOptionsBean("15", "离异"));
        relationship_statusLocalList.add(new SelectOptionsBean("16", "分居，只想交友"));
        relationship_statusLocalList.add(new SelectOptionsBean("17", "已婚，只想交友"));
        relationship_statusLocalList.add(new SelectOptionsBean("310", "开放式关系"));
        relationship_statusLocalList.add(new SelectOptionsBean("18", "丧偶"));

        hashMapProfileAttributesSimplified.put("relationship_status", relationship_statusLocalList);

        ArrayList<SelectOptionsBean> hair_colorLocalList = new ArrayList<>();


        // Hair colour uses the contiguous ids "62" to "70" in display order, with the catch-all
        // "70" last.
        hair_colorLocalList.add(new SelectOptionsBean("62", "赤褐"));
        hair_colorLocalList.add(new SelectOptionsBean("63", "黑色"));
        hair_colorLocalList.add(new SelectOptionsBean("64", "金发"));
        hair_colorLocalList.add(new SelectOptionsBean("65", "浅棕"));
        hair_colorLocalList.add(new SelectOptionsBean("66", "深棕"));
        hair_colorLocalList.add(new SelectOptionsBean("67", "灰色"));
        hair_colorLocalList.add(new SelectOptionsBean("68", "红色"));
        hair_colorLocalList.add(new SelectOptionsBean("69", "白色"));
        hair_colorLocalList.add(new SelectOptionsBean("70", "其他"));

        hashMapProfileAttributesSimplified.put("hair_color", hair_colorLocalList);
        ArrayList<SelectOptionsBean> smokingLocalList = new ArrayList<>();


        // Smoking ("27" to "29") and drinking ("30" to "32") each have three choices with
        // contiguous ids.
        smokingLocalList.add(new SelectOptionsBean("27", "不吸烟"));
        smokingLocalList.add(new SelectOptionsBean("28", "偶尔吸烟"));
        smokingLocalList.add(new SelectOptionsBean("29", "经常吸烟"));

        hashMapProfileAttributesSimplified.put("smoking", smokingLocalList);

        ArrayList<SelectOptionsBean> drinkingLocalList = new ArrayList<>();

        drinkingLocalList.add(new SelectOptionsBean("30", "不喝酒"));
        drinkingLocalList.add(new SelectOptionsBean("31", "社交应酬"));
        drinkingLocalList.add(new SelectOptionsBean("32", "经常喝酒"));

        hashMapProfileAttributesSimplified.put("drinking", drinkingLocalList);

        // Languages are the server's language options, as in the other locales and as the search
        // screens label them; this list is not allocated here.
        ArrayList<SelectOptionsBean> languageLocalList = ModelManager.getInstance().getCacheManager().getSpinnerLanguageArrayList();

        // No copy is made here: whatever object the getter returns is stored under "language".
        // getInstance() and getCacheManager() are dereferenced, so a null there throws
        // NullPointerException after the field has already been reassigned, which leaves a partly
        // filled map in the field. If the getter returns null, HashMap stores the null, and
        // get("language") then looks the same as a missing key.
        hashMapProfileAttributesSimplified.put("language", languageLocalList);

        ArrayList<SelectOptionsBean> budgetLocalList = new ArrayList<>();

        // Budget ids "117" to "122" ascend in display order.
        budgetLocalList.add(new SelectOptionsBean("117", "待定"));
        budgetLocalList.add(new SelectOptionsBean("118", "基本"));
        budgetLocalList.add(new SelectOptionsBean("119", "中等"));
        budgetLocalList.add(new SelectOptionsBean("120", "浪漫"));
        budgetLocalList.add(new SelectOptionsBean("121", "轻奢"));
        budgetLocalList.add(new SelectOptionsBean("122", "高奢"));


        hashMapProfileAttributesSimplified.put("budget", budgetLocalList);

        ArrayList<SelectOptionsBean> childrenLocalList = new ArrayList<>();

        // "19" comes first and is a choice, not a count. Ids are offset from the counts they show:
        // "20" shows 0 and "25" shows 5. Read the label, not the id, for the number. "26" is the
        // open-ended last choice.
        childrenLocalList.add(new SelectOptionsBean("19", "选择保密"));
        childrenLocalList.add(new SelectOptionsBean("20", "0"));
        childrenLocalList.add(new SelectOptionsBean("21", "1"));
        childrenLocalList.add(new SelectOptionsBean("22", "2"));
        childrenLocalList.add(new SelectOptionsBean("23", "3"));
        childrenLocalList.add(new SelectOptionsBean("24", "4"));
        childrenLocalList.add(new SelectOptionsBean("25", "5"));
        childrenLocalList.add(new SelectOptionsBean("26", "6个及以上"));


        hashMapProfileAttributesSimplified.put("children", childrenLocalList);

        ArrayList<SelectOptionsBean> gender_preferenceLocalList = new ArrayList<>();

        // Gender preference holds only two entries, "248" and "249".
        gender_preferenceLocalList.add(new SelectOptionsBean("248", "男性"));
        gender_preferenceLocalList.add(new SelectOptionsBean("249", "女性"));

        hashMapProfileAttributesSimplified.put("gender_preference", gender_preferenceLocalList);

        ArrayList<SelectOptionsBean> net_worthLocalList = new ArrayList<>();

        // Net worth has eleven entries with contiguous ids "44" to "54" that rise with the amount.
        // The last entry is open-ended above the one before it.
        net_worthLocalList.add(new SelectOptionsBean("44", "￥ 60万"));
        net_worthLocalList.add(new SelectOptionsBean("45", "￥ 150万"));
        net_worthLocalList.add(new SelectOptionsBean("46", "￥ 300万"));
        net_worthLocalList.add(new SelectOptionsBean("47", "￥ 450万"));
        net_worthLocalList.add(new SelectOptionsBean("48", "￥ 600万"));
        net_worthLocalList.add(new SelectOptionsBean("49", "￥ 1200万"));
        net_worthLocalList.add(new SelectOptionsBean("50", "￥ 3000万"));
        net_worthLocalList.add(new SelectOptionsBean("51", "￥ 6000万"));
        net_worthLocalList.add(new SelectOptionsBean("52", "￥ 3亿"));
        net_worthLocalList.add(new SelectOptionsBean("53", "￥ 6亿"));
        net_worthLocalList.add(new SelectOptionsBean("54", "￥ 6亿以上"));


        hashMapProfileAttributesSimplified.put("net_worth", net_worthLocalList);

        ArrayList<SelectOptionsBean> incomeLocalList = new ArrayList<>();

        // Income has thirteen entries. "263" and "264" sit between "36" and "37" because the
        // amounts they show fall there: "36" shows 75万, "263" shows 90万, "264" shows 105万 and "37"
        // shows 120万. The order follows the amount, not the id.
        incomeLocalList.add(new SelectOptionsBean("33", "￥ 30万"));
        incomeLocalList.add(new SelectOptionsBean("34", "￥ 45万"));
        incomeLocalList.add(new SelectOptionsBean("35", "￥ 60万"));
        incomeLocalList.add(new SelectOptionsBean("36", "￥ 75万"));
        incomeLocalList.add(new SelectOptionsBean("263", "￥ 90万"));
        incomeLocalList.add(new SelectOptionsBean("264", "￥ 105万"));
        incomeLocalList.add(new SelectOptionsBean("37", "￥ 120万"));
        incomeLocalList.add(new SelectOptionsBean("38", "￥ 150万"));
        incomeLocalList.add(new SelectOptionsBean("39", "￥ 180万"));
        incomeLocalList.add(new SelectOptionsBean("40", "￥ 240万"));
        incomeLocalList.add(new SelectOptionsBean("41", "￥ 300万"));
        incomeLocalList.add(new SelectOptionsBean("42", "￥ 600万"));
        incomeLocalList.add(new SelectOptionsBean("43", "￥ 600万以上"));


        hashMapProfileAttributesSimplified.put("income", incomeLocalList);

        // The field itself is returned, so changes the caller makes to the map or its lists show
        // through the field until the next call replaces it.
        return hashMapProfileAttributesSimplified;
    }

    /**
     * Produces the same thirteen keys, ids and order as makeSimplifieddata, and only labels
     * differ. Code that picks a map by locale can therefore do the same id lookup on either map.
     */
    public HashMap<String, ArrayList<SelectOptionsBean>> makeTraddata() {

        // The field is reassigned before any list is built. An exception from the cache lookup
        // below leaves it holding a partly filled map, as in the simplified builder.
        hashMapProfileAttributesTraditional = new HashMap<>();
        ArrayList<SelectOptionsBean> bodyTypeLocalList = new ArrayList<>();

        // Body type keeps the simplified order, including "309" between "104" and "105".
        bodyTypeLocalList.add(new SelectOptionsBean("102", "較瘦"));
        bodyTypeLocalList.add(new SelectOptionsBean("103", "健美"));
        bodyTypeLocalList.add(new SelectOptionsBean("104", "勻稱"));
        bodyTypeLocalList.add(new SelectOptionsBean("309", "S形"));
        bodyTypeLocalList.add(new SelectOptionsBean("105", "微胖"));
        bodyTypeLocalList.add(new SelectOptionsBean("106", "偏胖"));
        bodyTypeLocalList.add(new SelectOptionsBean("267", "其他"));
        hashMapProfileAttributesTraditional.put("body_type", bodyTypeLocalList);

        ArrayList<SelectOptionsBean> ethnicityLocalList = new ArrayList<>();

        ethnicityLocalList.add(new SelectOptionsBean("107", "亚洲"));
        ethnicityLocalList.add(new SelectOptionsBean("108", "非洲"));
        ethnicityLocalList.add(new SelectOptionsBean("109", "拉美"));
        ethnicityLocalList.add(new SelectOptionsBean("110", "印度"));
        ethnicityLocalList.add(new SelectOptionsBean("111", "中东"));
        ethnicityLocalList.add(new SelectOptionsBean("112", "混血"));
        ethnicityLocalList.add(new SelectOptionsBean("113", "印第安"));
        ethnicityLocalList.add(new SelectOptionsBean("114", "太平洋"));
        ethnicityLocalList.add(new SelectOptionsBean("115", "歐美人"));
        ethnicityLocalList.add(new SelectOptionsBean("116", "其他"));

        hashMapProfileAttributesTraditional.put("ethnicity", ethnicityLocalList);

        ArrayList<SelectOptionsBean> educationLocalList = new ArrayList<>();

        educationLocalList.add(new SelectOptionsBean("5", "高中"));
        educationLocalList.add(new SelectOptionsBean("6", "技術院校"));
        educationLocalList.add(new SelectOptionsBean("7", "專科"));
        educationLocalList.add(new SelectOptionsBean("8", "學士學位"));
        educationLocalList.add(new SelectOptionsBean("9", "研究生學歷"));
        educationLocalList.add(new SelectOptionsBean("10", "博士/博後"));

        hashMapProfileAttributesTraditional.put("education", educationLocalList);

        ArrayList<SelectOptionsBean> relationship_statusLocalList = new ArrayList<>();

        // Relationship ids and order match the simplified list, with "310" again placed before
        // "18".
        relationship_statusLocalList.add(new SelectOptionsBean("14", "單身"));
        relationship_statusLocalList.add(new SelectOptionsBean("15", "離異"));
        relationship_statusLocalList.add(new SelectOptionsBean("16", "分居，只想交友"));
        relationship_statusLocalList.add(new SelectOptionsBean("17", "已婚，只想交友"));
        relationship_statusLocalList.add(new SelectOptionsBean("310", "開放式關係"));
        relationship_statusLocalList.add(new SelectOptionsBean("18", "喪偶"));

        hashMapProfileAttributesTraditional.put("relationship_status", relationship_statusLocalList);

        ArrayList<SelectOptionsBean> hair_colorLocalList = new ArrayList<>();

        hair_colorLocalList.add(new SelectOptionsBean("62", "赤褐"));
        hair_colorLocalList.add(new SelectOptionsBean("63", "黑色"));
        hair_colorLocalList.add(new SelectOptionsBean("64", "金髮"));
        hair_colorLocalList.add(new SelectOptionsBean("65", "淺棕"));
        hair_colorLocalList.add(new SelectOptionsBean("66", "深棕"));
        hair_colorLocalList.add(new SelectOptionsBean("67", "灰色"));
        hair_colorLocalList.add(new SelectOptionsBean("68", "紅色"));
        hair_colorLocalList.add(new SelectOptionsBean("69", "白色"));
        hair_colorLocalList.add(new SelectOptionsBean("70", "其他"));

        hashMapProfileAttributesTraditional.put("hair_color", hair_colorLocalList);
        ArrayList<SelectOptionsBean> smokingLocalList = new ArrayList<>();

        smokingLocalList.add(new SelectOptionsBean("27", "不吸烟"));
        smokingLocalList.add(new SelectOptionsBean("28", "偶爾吸煙"));
        smokingLocalList.add(new SelectOptionsBean("29", "经常吸烟"));
        hashMapProfileAttributesTraditional.put("smoking", smokingLocalList);

        ArrayList<SelectOptionsBean> drinkingLocalList = new ArrayList<>();

        drinkingLocalList.add(new SelectOptionsBean("30", "不喝酒"));
        drinkingLocalList.add(new SelectOptionsBean("31", "社交應酬"));
        drinkingLocalList.add(new SelectOptionsBean("32", "經常喝酒"));

        hashMapProfileAttributesTraditional.put("drinking", drinkingLocalList);

        // Languages are the server's language options, as in makeSimplifieddata.
        ArrayList<SelectOptionsBean> languageLocalList = ModelManager.getInstance().getCacheManager().getSpinnerLanguageArrayList();

        // Same cache call as in makeSimplifieddata, with the same null and exception behaviour.
        hashMapProfileAttributesTraditional.put("language", languageLocalList);

        ArrayList<SelectOptionsBean> budgetLocalList = new ArrayList<>();

        // Budget ids "117" to "122" match the simplified list one for one.
        budgetLocalList.add(new SelectOptionsBean("117", "待定"));
        budgetLocalList.add(new SelectOptionsBean("118", "基本"));
        budgetLocalList.add(new SelectOptionsBean("119", "中等"));
        budgetLocalList.add(new SelectOptionsBean("120", "浪漫"));
        budgetLocalList.add(new SelectOptionsBean("121", "輕奢"));
        budgetLocalList.add(new SelectOptionsBean("122", "高奢"));


        hashMapProfileAttributesTraditional.put("budget", budgetLocalList);

        ArrayList<SelectOptionsBean> childrenLocalList = new ArrayList<>();

        childrenLocalList.add(new SelectOptionsBean("19", "選擇保密"));
        // Same id "20" as the simplified list, but here the label is a word rather than the digit
        // 0. Code that parses labels as numbers would fail on this entry, while lookups by id
        // behave the same in both maps.
        childrenLocalList.add(new SelectOptionsBean("20", "無"));
        childrenLocalList.add(new SelectOptionsBean("21", "1"));
        childrenLocalList.add(new SelectOptionsBean("22", "2"));
        childrenLocalList.add(new SelectOptionsBean("23", "3"));
        childrenLocalList.add(new SelectOptionsBean("24", "4"));
        childrenLocalList.add(new SelectOptionsBean("25", "5"));
        childrenLocalList.add(new SelectOptionsBean("26", "6个及以上"));


        hashMapProfileAttributesTraditional.put("children", childrenLocalList);

        ArrayList<SelectOptionsBean> gender_preferenceLocalList = new ArrayList<>();

        gender_preferenceLocalList.add(new SelectOptionsBean("248", "男性"));
        gender_preferenceLocalList.add(new SelectOptionsBean("249", "女性"));

        hashMapProfileAttributesTraditional.put("gender_preference", gender_preferenceLocalList);

        ArrayList<SelectOptionsBean> net_worthLocalList = new ArrayList<>();

        // Net-worth ids "44" to "54" and their order match the simplified map exactly.
        net_worthLocalList.add(new SelectOptionsBean("44", "￥ 60萬"));
        net_worthLocalList.add(new SelectOptionsBean("45", "￥ 150萬"));
        net_worthLocalList.add(new SelectOptionsBean("46", "￥ 300萬"));
        net_worthLocalList.add(new SelectOptionsBean("47", "￥ 450萬"));
        net_worthLocalList.add(new SelectOptionsBean("48", "￥ 600萬"));
        net_worthLocalList.add(new SelectOptionsBean("49", "￥ 1200萬"));
        net_worthLocalList.add(new SelectOptionsBean("50", "￥ 3000萬"));
        net_worthLocalList.add(new SelectOptionsBean("51", "￥ 6000萬"));
        net_worthLocalList.add(new SelectOptionsBean("52", "￥ 3億"));
        net_worthLocalList.add(new SelectOptionsBean("53", "￥ 6億"));
        net_worthLocalList.add(new SelectOptionsBean("54", "￥ 6億以上"));


        hashMapProfileAttributesTraditional.put("net_worth", net_worthLocalList);

        ArrayList<SelectOptionsBean> incomeLocalList = new ArrayList<>();

        // Income ids, including "263" and "264" between "36" and "37", match the simplified map
        // exactly.
        incomeLocalList.add(new SelectOptionsBean("33", "￥ 30萬"));
        incomeLocalList.add(new SelectOptionsBean("34", "￥ 45萬"));
        incomeLocalList.add(new SelectOptionsBean("35", "￥ 60萬"));
        incomeLocalList.add(new SelectOptionsBean("36", "￥ 75萬"));
        incomeLocalList.add(new SelectOptionsBean("263", "￥ 90萬"));
        incomeLocalList.add(new SelectOptionsBean("264", "￥ 105萬"));
        incomeLocalList.add(new SelectOptionsBean("37", "￥ 120萬"));
        incomeLocalList.add(new SelectOptionsBean("38", "￥ 150萬"));
        incomeLocalList.add(new SelectOptionsBean("39", "￥ 180萬"));
        incomeLocalList.add(new SelectOptionsBean("40", "￥ 240萬"));
        incomeLocalList.add(new SelectOptionsBean("41", "￥ 300萬"));
        incomeLocalList.add(new SelectOptionsBean("42", "￥ 600萬"));
        incomeLocalList.add(new SelectOptionsBean("43", "￥ 600萬以上"));


        hashMapProfileAttributesTraditional.put("income", incomeLocalList);

        return hashMapProfileAttributesTraditional;
    }

    /**
     * Each bean takes three arguments: an id, a numeric amount as a string, and a label. Ids "33"
     * to "43", "263" and "264" are the same income ids used in the profile maps, while "262"
     * appears only here. The numeric strings rise strictly from "0" to "1000001" in list order, so
     * a comparison on the parsed amount follows the same order as the positions.
     */
    public ArrayList<SelectOptionsBean> incomeCollectionSimplified() {

        spinnerAnualIncomeArrayList = new ArrayList<>();
        // The first entry is a placeholder with amount "0" and label "-", so position 0 means no
        // income chosen.
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("262", "0", "-"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("33", "50000", "¥  5万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("34", "75000", "¥  7.5万"));
        // Worked example: "35" carries 100000 and its label shows 10万, since 10 × 10,000 is
        // 100,000.
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("35", "100000", "¥  10万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("36", "125000", "¥  12.5万"));
        // "263" (150000) and "264" (175000) fall between 125000 and 200000. The amounts keep
        // ascending even though the ids do not.
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("263", "150000", "¥  15万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("264", "175000", "¥  17.5万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("37", "200000", "¥  20万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("38", "250000", "¥  25万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("39", "300000", "¥  30万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("40", "400000", "¥  40万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("41", "500000", "¥  50万"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("42", "1000000", "¥  100万"));
        // 1000001 is one above the previous bound, 1000000. This makes the open-ended choice
        // compare greater than every bounded one while staying a plain integer.
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("43", "1000001", "超过 ¥  100万"));
        return spinnerAnualIncomeArrayList;
    }

    /**
     * Uses the same ids and amount strings as incomeCollectionSimplified, and only the labels
     * differ. Selecting by id or amount therefore works the same in both locales. It overwrites
     * the same field as the simplified method.
     */
    public ArrayList<SelectOptionsBean> incomeCollectionTRADITIONAL() {

        spinnerAnualIncomeArrayList = new ArrayList<>();
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("262", "0", "-"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("33", "50000", "$   5萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("34", "75000", "$   7.5萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("35", "100000", "$   10萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("36", "125000", "$   12.5萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("263", "150000", "$   15萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("264", "175000", "$   17.5萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("37", "200000", "$   20萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("38", "250000", "$   25萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("39", "300000", "$   30萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("40", "400000", "$   40萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("41", "500000", "$   50萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("42", "1000000", "$   100萬"));
        spinnerAnualIncomeArrayList.add(new SelectOptionsBean("43", "1000001", "超過 $   100萬"));
        return spinnerAnualIncomeArrayList;
    }

    /**
     * Net worth follows the same three-argument layout. "265" is the "0"/"-" placeholder, and ids
     * "44" to "54" match the net_worth ids in the profile maps. The amounts rise from 100000 to
     * 100000000 in list order.
     */
    public ArrayList<SelectOptionsBean> netWorthCollectionSimplified() {
        spinnerNetWorthArrayList = new ArrayList<>();
        spinnerNetWorthArrayList.add(new SelectOptionsBean("265", "0", "-"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("44", "100000", "¥  10万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("45", "250000", "¥  25万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("46", "500000", "¥  50万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("47", "750000", "¥  75万"));
        // Worked example: "48" carries 1000000 and shows 100万, since 100 × 10,000 is 1,000,000.
        spinnerNetWorthArrayList.add(new SelectOptionsBean("48", "1000000", "¥ 100万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("49", "2000000", "¥  200万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("50", "5000000", "¥  500万"));
        // "51" carries 10000000 and shows 1千万, since 1,000 × 10,000 is 10,000,000.
        spinnerNetWorthArrayList.add(new SelectOptionsBean("51", "10000000", "¥  1千万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("52", "50000000", "¥  5千万"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("53", "100000000", "¥  1亿"));
        // 100000001 is one above the previous bound, 100000000, so the open-ended choice sorts
        // last by amount.
        spinnerNetWorthArrayList.add(new SelectOptionsBean("54", "100000001", "超过¥  1 亿"));

        return spinnerNetWorthArrayList;
    }

    /**
     * Same ids and amount strings as netWorthCollectionSimplified, so only the labels change with
     * locale. It writes the same field as the simplified method.
     */
    public ArrayList<SelectOptionsBean> netWorthCollectionTraditional() {
        spinnerNetWorthArrayList = new ArrayList<>();
        spinnerNetWorthArrayList.add(new SelectOptionsBean("265", "0", "-"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("44", "100000", "$  10萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("45", "250000", "$  25萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("46", "500000", "$  50萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("47", "750000", "$  75萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("48", "1000000", "$ 100萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("49", "2000000", "$  200萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("50", "5000000", "$  500萬 "));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("51", "10000000", "$  1千萬"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("52", "50000000", "$  5千萬"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("53", "100000000", "$  1億"));
        spinnerNetWorthArrayList.add(new SelectOptionsBean("54", "100000001", "超過$  1 億"));

        return spinnerNetWorthArrayList;
    }

    /**
     * These entries carry no ids, so a category is known only by its position. Each of the three
     * locale variants has ten entries, with the prompt at index 0 and "Other" at index 9. Index 0
     * is the prompt, not a real category.
     */
    public ArrayList<String> categoryHelpFeedbackEnglish() {

        selectOptionsBeanArrayList = new ArrayList<>();
        selectOptionsBeanArrayList.add("Please select a category");
        selectOptionsBeanArrayList.add("Joining / Becoming A Member");
        selectOptionsBeanArrayList.add("Profile / Photo Approval");
        selectOptionsBeanArrayList.add("Billing");
        selectOptionsBeanArrayList.add("Messaging");
        selectOptionsBeanArrayList.add("Searching / Filtering");
        selectOptionsBeanArrayList.add("Fraud / Privacy / Member Complaint / Scamming");
        selectOptionsBeanArrayList.add("Suggestion / Feedback");
        selectOptionsBeanArrayList.add("App Error Message / App Issue");
        selectOptionsBeanArrayList.add("Other");
        return selectOptionsBeanArrayList;
    }


    /**
     * Ten entries, like the English list, so a given index names the same slot in each locale.
     * Index 0 is the prompt.
     */
    public ArrayList<String> categoryHelpFeedbackSimplified() {

        selectOptionsBeanArrayList = new ArrayList<>();
        selectOptionsBeanArrayList.add("请选择类别");
        selectOptionsBeanArrayList.add("注册问题");
        selectOptionsBeanArrayList.add("资料审核");
        selectOptionsBeanArrayList.add("账单问题");
        selectOptionsBeanArrayList.add("信息问题");
        selectOptionsBeanArrayList.add("高级搜索问题");
        selectOptionsBeanArrayList.add("隐私/投诉/诈骗");
        selectOptionsBeanArrayList.add("建议或反馈");
        selectOptionsBeanArrayList.add("网页错误问题");
        selectOptionsBeanArrayList.add("其他");

        return selectOptionsBeanArrayList;
    }
    /**
     * Ten entries with the prompt at index 0, matching the other two variants in length. It
     * overwrites the same field.
     */
    public ArrayList<String> categoryHelpFeedbackTraditional() {



        selectOptionsBeanArrayList = new ArrayList<>();
        selectOptionsBeanArrayList.add("請選擇類別");
        selectOptionsBeanArrayList.add("現在註冊");
        selectOptionsBeanArrayList.add("檔案已審");
        selectOptionsBeanArrayList.add("交費升級");
        selectOptionsBeanArrayList.add("傳訊息");
        selectOptionsBeanArrayList.add("搜尋/篩選");
        selectOptionsBeanArrayList.add("假資料/公布個資/客訴/詐騙");
        selectOptionsBeanArrayList.add("給予意見");
        selectOptionsBeanArrayList.add("反映錯誤訊息");
        selectOptionsBeanArrayList.add("其他");


        return selectOptionsBeanArrayList;
    }
    /**
     * Eleven reasons with the contiguous ids "4" to "14", and no placeholder entry. Here the id is
     * the index plus 4: index 0 holds "4" and index 10 holds "14".
     */
    public ArrayList<SelectOptionsBean> reasonDeactivateSimplified() {

        listDisableReasons = new ArrayList<>();
        listDisableReasons.add(new SelectOptionsBean("4", "找到约会对象"));
        listDisableReasons.add(new SelectOptionsBean("5", "不想再进行甜蜜定制"));
        listDisableReasons.add(new SelectOptionsBean("6", "暂时不想使用"));
        listDisableReasons.add(new SelectOptionsBean("7", "没有找到我想要的"));
        listDisableReasons.add(new SelectOptionsBean("8", "觉得不安全"));
        listDisableReasons.add(new SelectOptionsBean("9", "选择保密"));
        listDisableReasons.add(new SelectOptionsBean("10", "不想在线约会"));
        listDisableReasons.add(new SelectOptionsBean("11", "没空使用"));
        listDisableReasons.add(new SelectOptionsBean("12", "无法使用"));
        listDisableReasons.add(new SelectOptionsBean("13", "没有使用"));
        listDisableReasons.add(new SelectOptionsBean("14", "其他"));
        return listDisableReasons;
    }

    /**
     * Same ids and order as reasonDeactivateSimplified, so the index-plus-4 relation holds here
     * too. It writes the same listDisableReasons field.
     */
    public ArrayList<SelectOptionsBean> reasonDeactivateTraditional() {

        listDisableReasons = new ArrayList<>();
        listDisableReasons.add(new SelectOptionsBean("4", "找到約會對象"));
        listDisableReasons.add(new SelectOptionsBean("5", "不想再進行甜蜜訂製"));
        listDisableReasons.add(new SelectOptionsBean("6", "暫時不想使用"));
        listDisableReasons.add(new SelectOptionsBean("7", "没有找到我想要的"));
        listDisableReasons.add(new SelectOptionsBean("8", "覺得不安全"));
        listDisableReasons.add(new SelectOptionsBean("9", "選擇保密"));
        listDisableReasons.add(new SelectOptionsBean("10", "不想在線約會"));
        listDisableReasons.add(new SelectOptionsBean("11", "没空使用"));
        listDisableReasons.add(new SelectOptionsBean("12", "無法使用"));
        listDisableReasons.add(new SelectOptionsBean("13", "没有使用"));
        listDisableReasons.add(new SelectOptionsBean("14", "其他"));
        return listDisableReasons;
    }

    /**
     * Twenty entries, with id "0" as a prompt at index 0. The ids have gaps (index 3 holds "4" and
     * index 4 holds "11"), so a position must be turned into an id through the bean, not by
     * arithmetic. Ids here overlap numbers used in other lists, such as "4" and "11", but mean
     * unrelated things.
     */
    public ArrayList<SelectOptionsBean> reasonReportSimplified() {

        reportReasons = new ArrayList<>();
        reportReasons.add(new SelectOptionsBean("0", "请选择理由..."));
        reportReasons.add(new SelectOptionsBean("1", "个人资料不当"));
        reportReasons.add(new SelectOptionsBean("2", "使用本站进行违法性交易"));
        reportReasons.add(new SelectOptionsBean("4", "不当照片"));
        reportReasons.add(new SelectOptionsBean("11", "未成年"));
        reportReasons.add(new SelectOptionsBean("12", "欺诈"));
        reportReasons.add(new SelectOptionsBean("25", "威胁会员"));
        reportReasons.add(new SelectOptionsBean("26", "使用本站进行商业行为"));
        reportReasons.add(new SelectOptionsBean("27", "使用色情或敏感词汇"));
        reportReasons.add(new SelectOptionsBean("28", "卖淫"));
        reportReasons.add(new SelectOptionsBean("29", "垃圾邮件"));
        reportReasons.add(new SelectOptionsBean("35", "过分裸露"));
        reportReasons.add(new SelectOptionsBean("36", "敏感词语"));
        reportReasons.add(new SelectOptionsBean("37", "不是本人照片"));
        reportReasons.add(new SelectOptionsBean("38", "使用本站进行不当行为"));
        reportReasons.add(new SelectOptionsBean("39", "违规收费"));
        reportReasons.add(new SelectOptionsBean("40", "人身攻击"));
        reportReasons.add(new SelectOptionsBean("41", "盗窃"));
        reportReasons.add(new SelectOptionsBean("42", "信息内容不当"));
        reportReasons.add(new SelectOptionsBean("43", "语言粗俗、粗暴"));
        return reportReasons;
    }

    /**
     * Same twenty ids in the same order as reasonReportSimplified, with "0" as the prompt. Only
     * the labels differ between the two report lists.
     */
    public ArrayList<SelectOptionsBean> reasonReportTraditional() {

        reportReasons = new ArrayList<>();
        reportReasons.add(new SelectOptionsBean("0", "請選擇理由.."));
        reportReasons.add(new SelectOptionsBean("1", "不適當的個人簡介"));
        reportReasons.add(new SelectOptionsBean("2", "使用本站進行非法有償性交易"));
        reportReasons.add(new SelectOptionsBean("4", "不雅照片"));
        reportReasons.add(new SelectOptionsBean("11", "未成年"));
        reportReasons.add(new SelectOptionsBean("12", "詐騙"));
        reportReasons.add(new SelectOptionsBean("25", "威脅其他會員"));
        reportReasons.add(new SelectOptionsBean("26", "使用本站進行其他商業用途"));
        reportReasons.add(new SelectOptionsBean("27", "使用嫖娼相關用詞"));
        reportReasons.add(new SelectOptionsBean("28", "性交易從業人員"));
        reportReasons.add(new SelectOptionsBean("29", "發送垃圾郵件"));
        reportReasons.add(new SelectOptionsBean("35", "過分裸露"));
        reportReasons.add(new SelectOptionsBean("36", "使用猥褻不當詞彙"));
        reportReasons.add(new SelectOptionsBean("37", "照片非本人"));
        reportReasons.add(new SelectOptionsBean("38", "濫用本站進行其他不當行為"));
        reportReasons.add(new SelectOptionsBean("39", "見面前要求付款"));
        reportReasons.add(new SelectOptionsBean("40", "肢體暴力威脅"));
        reportReasons.add(new SelectOptionsBean("41", "盜竊"));
        reportReasons.add(new SelectOptionsBean("42", "散佈不恰當訊息"));
        reportReasons.add(new SelectOptionsBean("43", "使用粗俗不當詞彙"));

        return reportReasons;
    }
}
