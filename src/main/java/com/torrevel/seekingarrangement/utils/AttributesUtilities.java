/*
 * Builds fixed lists of strings for two attributes, net worth and income. Each attribute has one
 * plain-number list and one display-label list per currency (US$, £, €, ¥, NT$, HK$). Every list
 * for the same attribute has the same length, 11 for net worth and 13 for income, and the entries
 * line up by position, so index i picks the same tier in every list. For example, net worth index
 * 4 is "1000000", "US$ 1 million", "£ 600,000" and "€ 800,000". Each method allocates a new
 * ArrayList on every call and shares no state, so a caller can change the list it gets back
 * without affecting later results.
 */
package com.torrevel.seekingarrangement.utils;

import java.util.ArrayList;

public class AttributesUtilities {

    /**
     * Net worth tiers as digit-only strings in ascending order. Unlike the label lists they carry
     * no symbol or grouping commas, and every value fits in an int.
     */
    public static ArrayList<String> netWorthBackend(){
        ArrayList<String> arrayListNetBackend = new ArrayList<>();
        arrayListNetBackend.add("100000");
        arrayListNetBackend.add("250000");
        arrayListNetBackend.add("500000");
        arrayListNetBackend.add("750000");
        arrayListNetBackend.add("1000000");
        arrayListNetBackend.add("2000000");
        arrayListNetBackend.add("5000000");
        arrayListNetBackend.add("10000000");
        arrayListNetBackend.add("50000000");
        arrayListNetBackend.add("100000000");
        // The last tier is one above the previous one (100000001 after 100000000). It shares its
        // index with each currency's "More than" label, so the open-ended top band still has its
        // own distinct number.
        arrayListNetBackend.add("100000001");
        return arrayListNetBackend;
    }


    /**
     * US$ labels for the net worth tiers. Each amount equals the backend number at the same index,
     * e.g. index 9 "US$ 100 million" beside "100000000".
     */
    public static ArrayList<String> networthUS(){
        ArrayList<String> arrayListNetUS = new ArrayList<>();
        arrayListNetUS.add("US$ 100,000");
        arrayListNetUS.add("US$ 250,000");
        arrayListNetUS.add("US$ 500,000");
        arrayListNetUS.add("US$ 750,000");
        arrayListNetUS.add("US$ 1 million");
        arrayListNetUS.add("US$ 2 million");
        arrayListNetUS.add("US$ 5 million");
        arrayListNetUS.add("US$ 10 million");
        arrayListNetUS.add("US$ 50 million");
        arrayListNetUS.add("US$ 100 million");
        arrayListNetUS.add("US$ More than 100 million");
        return arrayListNetUS;
    }

    /**
     * Pound labels for the same 11 net worth tiers. The amounts differ from the backend numbers
     * (index 0 is "£ 60,000" beside "100000"), so only the position, not the text, ties a label to
     * its stored value.
     */
    public static ArrayList<String> networthGBP() {
        ArrayList<String> arrayListNetGBP = new ArrayList<>();
        arrayListNetGBP.add("£ 60,000");
        arrayListNetGBP.add("£ 150,000");
        arrayListNetGBP.add("£ 300,000");
        arrayListNetGBP.add("£ 475,000");
        arrayListNetGBP.add("£ 600,000");
        arrayListNetGBP.add("£ 1.2 million");
        arrayListNetGBP.add("£ 3 million");
        arrayListNetGBP.add("£ 6 million");
        arrayListNetGBP.add("£ 30 million");
        arrayListNetGBP.add("£ 60 million");
        arrayListNetGBP.add("£ More than 60 million");
        return arrayListNetGBP;
    }

    /**
     * Euro labels, 11 entries in tier order. Unlike the US$ list, the top label puts "More than"
     * before the symbol.
     */
    public static ArrayList<String> networthEUR(){
        ArrayList<String> arrayListNetEUR = new ArrayList<>();
        arrayListNetEUR.add("€ 80,000");
        arrayListNetEUR.add("€ 200,000");
        arrayListNetEUR.add("€ 400,000");
        arrayListNetEUR.add("€ 600,000");
        arrayListNetEUR.add("€ 800,000");
        arrayListNetEUR.add("€ 1.5 million");
        arrayListNetEUR.add("€ 4 million");
        arrayListNetEUR.add("€ 8 million");
        arrayListNetEUR.add("€ 40 million");
        arrayListNetEUR.add("€ 80 million");
        arrayListNetEUR.add("More than € 80 million");
        return arrayListNetEUR;
    }


    /**
     * Yuan labels, 11 entries in tier order. Entry 5, "¥ 12.50 million", lines up with backend
     * "2000000".
     */
    public static ArrayList<String> networthCNY() {
        ArrayList<String> arrayListNetCY = new ArrayList<>();
        arrayListNetCY.add("¥ 600,000");
        arrayListNetCY.add("¥ 1.5 million");
        arrayListNetCY.add("¥ 3 million");
        arrayListNetCY.add("¥ 4.5 million");
        arrayListNetCY.add("¥ 6 million");
        arrayListNetCY.add("¥ 12.50 million");
        arrayListNetCY.add("¥ 30  million");
        arrayListNetCY.add("¥ 60 million");
        arrayListNetCY.add("¥ 300 million");
        arrayListNetCY.add("¥ 600 million");
        arrayListNetCY.add("More than ¥ 600 million");
        return arrayListNetCY;
    }

    /**
     * NT$ labels, 11 entries in tier order, ending with the open-ended "More than" tier at index
     * 10.
     */
    public static ArrayList<String> networthTWD() {
        ArrayList<String> arrayListNetTWD = new ArrayList<>();
        arrayListNetTWD.add("nT$ 3 million");
        arrayListNetTWD.add("nT$ 7.6 million");
        arrayListNetTWD.add("nT$ 15.2 million");
        arrayListNetTWD.add("nT$ 22.85 million");
        arrayListNetTWD.add("nT$ 30.5 million");
        arrayListNetTWD.add("nT$ 60 million");
        arrayListNetTWD.add("nT$ 152 million");
        arrayListNetTWD.add("nT$ 305 million");
        arrayListNetTWD.add("nT$ 1525 million");
        arrayListNetTWD.add("nT$ 3050 million");
        arrayListNetTWD.add("More than NT$ 3050 million");
        return arrayListNetTWD;
    }

    /**
     * HK$ labels, 11 entries in tier order. The first, "HK$ 775,000", sits at the same index as
     * backend "100000".
     */
    public static ArrayList<String> networthHKD() {
        ArrayList<String> arrayListNetHKD = new ArrayList<>();
        arrayListNetHKD.add("HK$ 775,000");
        arrayListNetHKD.add("HK$ 1.95 million");
        arrayListNetHKD.add("HK$ 3.9 million");
        arrayListNetHKD.add("HK$ 5.8 million");
        arrayListNetHKD.add("HK$ 7.75 million");
        arrayListNetHKD.add("HK$ 15.5 million");
        arrayListNetHKD.add("HK$ 38.8 million");
        arrayListNetHKD.add("HK$ 77.5 million");
        arrayListNetHKD.add("HK$ 390 million");
        arrayListNetHKD.add("HK$ 775 million");
        arrayListNetHKD.add("More than HK$ 775 million");
        return arrayListNetHKD;
    }


    /**
     * Income tiers as digit-only strings, 13 in ascending order. This list has two more entries
     * than the net worth one, so net worth and income indices are not interchangeable.
     */
    public static ArrayList<String> incomeBackend() {
        ArrayList<String> arrayListNetBackend = new ArrayList<>();
        arrayListNetBackend.add("50000");
        arrayListNetBackend.add("75000");
        arrayListNetBackend.add("100000");
        arrayListNetBackend.add("125000");
        arrayListNetBackend.add("150000");
        arrayListNetBackend.add("175000");
        arrayListNetBackend.add("200000");
        arrayListNetBackend.add("250000");
        arrayListNetBackend.add("300000");
        arrayListNetBackend.add("400000");
        arrayListNetBackend.add("500000");
        arrayListNetBackend.add("1000000");
        // As with net worth, the top tier is the previous value plus one ("1000001" after
        // "1000000"). It is paired by index with each currency's "More than" label.
        arrayListNetBackend.add("1000001");
        return arrayListNetBackend;
    }


    /**
     * HK$ income labels, 13 entries matching incomeBackend by position, e.g. index 2 "HK$ 775,000"
     * beside "100000".
     */
    public static ArrayList<String> incomeHKD() {
        ArrayList<String> arrayListIncomeHKD = new ArrayList<>();
        arrayListIncomeHKD.add("HK$ 385,000");
        arrayListIncomeHKD.add("HK$ 580,000");
        arrayListIncomeHKD.add("HK$ 775,000");
        arrayListIncomeHKD.add("HK$ 970,000");
        arrayListIncomeHKD.add("HK$ 1.15 million");
        arrayListIncomeHKD.add("HK$ 1.35 million");
        arrayListIncomeHKD.add("HK$ 1.55 million");
        arrayListIncomeHKD.add("HK$ 1.95 million");
        arrayListIncomeHKD.add("HK$ 2.35 million");
        arrayListIncomeHKD.add("HK$ 3.1 million");
        arrayListIncomeHKD.add("HK$ 3.9 million");
        arrayListIncomeHKD.add("HK$ 7.75 million");
        arrayListIncomeHKD.add("More than HK$ 7.75 million");
        return arrayListIncomeHKD;
    }

    /**
     * NT$ income labels, 13 entries in tier order, starting from "nT$ 1.5 million" at the index of
     * backend "50000".
     */
    public static ArrayList<String> incomeTWD() {
        ArrayList<String> arrayListIncomeTWD = new ArrayList<>();
        arrayListIncomeTWD.add("nT$ 1.5 million");
        arrayListIncomeTWD.add("nT$ 2.25 million");
        arrayListIncomeTWD.add("nT$ 3 million");
        arrayListIncomeTWD.add("nT$ 3.8 million");
        arrayListIncomeTWD.add("nT$ 4.5 million");
        arrayListIncomeTWD.add("nT$ 5.35 million");
        arrayListIncomeTWD.add("nT$ 6.1 million");
        arrayListIncomeTWD.add("nT$ 7.6 million");
        arrayListIncomeTWD.add("nT$ 9.15 million");
        arrayListIncomeTWD.add("nT$ 12.2 million");
        arrayListIncomeTWD.add("nT$ 15.25 million");
        arrayListIncomeTWD.add("nT$ 30.5 million");
        arrayListIncomeTWD.add("More than NT$ 30.5 million");
        return arrayListIncomeTWD;
    }

    /**
     * Yuan income labels, 13 entries. Index 11, "¥ 6.15 million", pairs with backend "1000000".
     */
    public static ArrayList<String> incomeCNY() {
        ArrayList<String> arrayListIncomeCNY = new ArrayList<>();
        arrayListIncomeCNY.add("¥ 300,000");
        arrayListIncomeCNY.add("¥ 450,000");
        arrayListIncomeCNY.add("¥ 610,000");
        arrayListIncomeCNY.add("¥ 760,000");
        arrayListIncomeCNY.add("¥ 900,000");
        arrayListIncomeCNY.add("¥ 1 million");
        arrayListIncomeCNY.add("¥ 1.2 million");
        arrayListIncomeCNY.add("¥ 1.5 million");
        arrayListIncomeCNY.add("¥ 1.85 million");
        arrayListIncomeCNY.add("¥ 2.5 million");
        arrayListIncomeCNY.add("¥ 3 million");
        arrayListIncomeCNY.add("¥ 6.15 million");
        arrayListIncomeCNY.add("More than ¥ 6.15 million");
        return arrayListIncomeCNY;
    }



    /**
     * Euro income labels, 13 entries in the same tier order as the backend list.
     */
    public static ArrayList<String> incomeEUR() {
        ArrayList<String> arrayListIncomeEUR = new ArrayList<>();
        arrayListIncomeEUR.add("€ 39,500");
        arrayListIncomeEUR.add("€ 60,000");
        arrayListIncomeEUR.add("€ 79,000");
        arrayListIncomeEUR.add("€ 100,000");
        arrayListIncomeEUR.add("€ 120,000");
        arrayListIncomeEUR.add("€ 140,500");
        arrayListIncomeEUR.add("€ 160,000");
        arrayListIncomeEUR.add("€ 200,000");
        arrayListIncomeEUR.add("€ 240,000");
        arrayListIncomeEUR.add("€ 320,000");
        arrayListIncomeEUR.add("€ 400,000");
        arrayListIncomeEUR.add("€ 800,000");
        arrayListIncomeEUR.add("More than € 800,000");
        return arrayListIncomeEUR;
    }

    /**
     * Pound income labels, 13 entries. Index 12 is the open-ended "More than £ 620,000" tier.
     */
    public static ArrayList<String> incomeGBP() {
        ArrayList<String> arrayListIncomeGBP = new ArrayList<>();
        arrayListIncomeGBP.add("£ 31,000");
        arrayListIncomeGBP.add("£ 46,500");
        arrayListIncomeGBP.add("£ 62,000");
        arrayListIncomeGBP.add("£ 77,500");
        arrayListIncomeGBP.add("£ 93,000");
        arrayListIncomeGBP.add("£ 108,500");
        arrayListIncomeGBP.add("£ 125,000");
        arrayListIncomeGBP.add("£ 155,000");
        arrayListIncomeGBP.add("£ 185,000");
        arrayListIncomeGBP.add("£ 250,000");
        arrayListIncomeGBP.add("£ 310,000");
        arrayListIncomeGBP.add("£ 620,000");
        arrayListIncomeGBP.add("More than £ 620,000");
        return arrayListIncomeGBP;
    }

    /**
     * US$ income labels whose amounts match incomeBackend index for index, e.g. index 7 "US$
     * 250,000" beside "250000".
     */
    public static ArrayList<String> incomeUS() {
        ArrayList<String> arrayListIncomeUS = new ArrayList<>();
        arrayListIncomeUS.add("US$ 50,000");
        arrayListIncomeUS.add("US$ 75,000");
        arrayListIncomeUS.add("US$ 100,000");
        arrayListIncomeUS.add("US$ 125,000");
        arrayListIncomeUS.add("US$ 150,000");
        arrayListIncomeUS.add("US$ 175,000");
        arrayListIncomeUS.add("US$ 200,000");
        arrayListIncomeUS.add("US$ 250,000");
        arrayListIncomeUS.add("US$ 300,000");
        arrayListIncomeUS.add("US$ 400,000");
        arrayListIncomeUS.add("US$ 500,000");
        arrayListIncomeUS.add("US$ 1 million");
        arrayListIncomeUS.add("US$ More than 1 million");
        return arrayListIncomeUS;
    }

}
