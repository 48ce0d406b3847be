package com.torrevel.seekingarrangement.utils;

/**
 * What the card forms check and show as a card is typed: the brand from the first digits, the
 * number grouped for reading (4-4-4-4, or 4-6-5 for American Express), the Luhn check and the
 * expiry as MM/YY.
 */
public final class CreditCardUtil {

    private CreditCardUtil() {
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    public static CardType findCardType(String number) {
        String n = digits(number);
        if (n.startsWith("4")) {
            return CardType.VISA;
        }
        if (n.matches("^(5[1-5]|2[2-7]).*")) {
            return CardType.MASTERCARD;
        }
        if (n.matches("^3[47].*")) {
            return CardType.AMEX;
        }
        if (n.matches("^(6011|65|64[4-9]).*")) {
            return CardType.DISCOVER;
        }
        return CardType.INVALID;
    }

    public static String formatForViewing(String number, CardType type) {
        String n = digits(number);
        if (n.length() > type.length) {
            n = n.substring(0, type.length);
        }
        int[] groups = type == CardType.AMEX ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int g : groups) {
            if (at >= n.length()) {
                break;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(n, at, Math.min(n.length(), at + g));
            at += g;
        }
        return out.toString();
    }

    /** The length of a full number of this type as formatForViewing shows it, spaces included. */
    public static int lengthOfFormattedStringForType(CardType type) {
        return type == CardType.AMEX ? type.length + 2 : type.length + 3;
    }

    /** The Luhn check over the number's digits; fewer than 12 digits are never valid. */
    public static boolean isValidNumber(String number) {
        String n = digits(number);
        if (n.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The typed expiry as MM/YY, for example "1226" gives "12/26" and "12" gives "12/". */
    public static String formatExpirationDate(String text) {
        String n = digits(text);
        if (n.length() > 4) {
            n = n.substring(0, 4);
        }
        if (n.length() >= 2) {
            return n.substring(0, 2) + "/" + n.substring(2);
        }
        return n;
    }
}
