// Stand-in for the app's own backend (tests and the start command): its fixed tables, the
// profile attribute options, the places for location search (read from stubs/server/places.csv), and the packages on sale.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

final class Tables {
    private Tables() {
    }

    /** Attribute -> option id -> label. */
    static final Map<String, Map<String, String>> OPTIONS = new LinkedHashMap<>();
    /** Free-text attributes, stored as they are written. */
    static final String[] TEXT_ATTRS = {"username", "heading", "about_me", "looking_for", "occupation", "preferred_min_age", "preferred_max_age"};

    static {
        opt("sex", "3", "Male", "4", "Female");
        opt("account_type", "1", "Attractive", "2", "Generous");
        opt("gender_preference", "248", "male", "249", "female"); // lowercase, as the app reads them: it compares with "male" and capitalizes for display
        opt("body_type", "102", "Slim", "103", "Athletic", "104", "Average", "309", "Curvy", "105", "A few extra pounds",
                "106", "Full / Overweight", "267", "Other");
        opt("ethnicity", "107", "Asian", "108", "Black / African descent", "109", "Latin / Hispanic", "110", "East Indian",
                "111", "Middle Eastern", "112", "Mixed", "113", "Native American", "114", "Pacific Islander",
                "115", "White / Caucasian", "116", "Other");
        opt("education", "5", "High school", "6", "Some college", "7", "Associates degree", "8", "Bachelors degree",
                "9", "Graduate degree", "10", "PhD / Post doctoral");
        opt("relationship_status", "14", "Single", "15", "Divorced", "16", "Separated", "17", "Married but looking",
                "310", "Open relationship", "18", "Widowed");
        opt("smoking", "27", "Non smoker", "28", "Light smoker", "29", "Heavy smoker");
        opt("drinking", "30", "Non drinker", "31", "Social drinker", "32", "Heavy drinker");
        opt("children", "19", "Prefer not to say", "20", "0", "21", "1", "22", "2", "23", "3", "24", "4", "25", "5",
                "26", "6");
        opt("language", "250", "English", "251", "Spanish", "252", "French", "253", "German", "254", "Italian",
                "255", "Portuguese", "259", "Chinese", "260", "Japanese");
        opt("income", "33", "$50,000", "34", "$75,000", "35", "$100,000", "36", "$125,000", "263", "$150,000",
                "264", "$175,000", "37", "$200,000", "38", "$250,000", "39", "$300,000", "40", "$400,000",
                "41", "$500,000", "42", "$1,000,000", "43", "More than $1,000,000");
        opt("net_worth", "44", "$100,000", "45", "$250,000", "46", "$500,000", "47", "$750,000", "48", "$1,000,000",
                "49", "$2,000,000", "50", "$5,000,000", "51", "$10,000,000", "52", "$50,000,000", "53", "$100,000,000",
                "54", "More than $100,000,000");
        opt("budget", "117", "Negotiable", "118", "Minimal", "119", "Practical", "120", "Moderate", "121", "Substantial", "122", "High");
        opt("industry", "501", "Arts and entertainment", "502", "Business and finance", "503", "Education",
                "504", "Engineering", "505", "Healthcare", "506", "Hospitality", "507", "Law", "508", "Technology",
                "509", "Student", "510", "Other");
        opt("seeking_tags", "401", "Travel partner", "402", "Mentorship", "403", "Long term", "404", "Casual dates",
                "405", "Fine dining", "406", "Adventure", "407", "Exclusive", "408", "Friendship");
        Map<String, String> height = new LinkedHashMap<>();
        // 4' 0" to 7' 0" by the inch, as the older screens list their cm beside them (Constants.makeCmArrayList).
        for (int inches = 48; inches <= 84; inches++) {
            int cm = (int) Math.round(inches * 2.54);
            height.put(String.valueOf(600 + cm), inches / 12 + "' " + inches % 12 + "\" (" + cm + " cm)");
        }
        OPTIONS.put("height", height);
        Map<String, String> weight = new LinkedHashMap<>();
        for (int kg = 40; kg <= 150; kg += 5) {
            weight.put(String.valueOf(700 + kg), kg + " kg (" + Math.round(kg * 2.2046) + " lbs)");
        }
        OPTIONS.put("weight", weight);
    }

    private static void opt(String key, String... idLabel) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < idLabel.length; i += 2) {
            m.put(idLabel[i], idLabel[i + 1]);
        }
        OPTIONS.put(key, m);
    }

    /** The label of an option id ("" for none). */
    static String label(String attr, String id) {
        if (id == null) {
            return "";
        }
        Map<String, String> m = OPTIONS.get(attr);
        return m == null ? id : m.getOrDefault(id, id);
    }

    static boolean isText(String attr) {
        for (String t : TEXT_ATTRS) {
            if (t.equals(attr)) {
                return true;
            }
        }
        return false;
    }

    /** Tag descriptions, shown with the seeking tags. */
    static String description(String attr, String id) {
        return "seeking_tags".equals(attr) ? "Looking for " + label(attr, id).toLowerCase() : null;
    }

    /** Kilograms of a weight option id, for the weight conversion table and search filters. */
    static int weightKg(String id) {
        try {
            return Integer.parseInt(id) - 700;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int heightCm(String id) {
        try {
            return Integer.parseInt(id) - 600;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Places that location search, geolocation and zip look-up answer from (stubs/server/places.csv): name, region, country, code, lat, lon, zip. */
    static final String[][] PLACES = loadPlaces();

    private static String[][] loadPlaces() {
        try {
            return Files.readAllLines(Paths.get("stubs/server/places.csv")).stream()
                    .filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.split(",", -1)).toArray(String[][]::new);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String[] placeByCity(String city) {
        for (String[] p : PLACES) {
            if (p[0].equalsIgnoreCase(city)) {
                return p;
            }
        }
        return null;
    }

    static String countryCode(String country) {
        for (String[] p : PLACES) {
            if (p[2].equalsIgnoreCase(country) || p[3].equalsIgnoreCase(country)) {
                return p[3];
            }
        }
        return country == null ? "" : country;
    }

    /** A country's English name, as the metadata names it (ip_country). */
    static String countryName(String code) {
        return new java.util.Locale("", code).getDisplayCountry(java.util.Locale.ENGLISH);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Membership, boost and ID-verification packages: uid, kind, name, product id, price USD, days, count. */
    static final Object[][] PACKAGES = {
        {"pkg-premium-1m-sub", "subscription", "Premium monthly", "premium_monthly", 89.99, 30, 0},
        {"pkg-premium-1m", "membership", "Premium 1 month", "premium_1_month", 89.99, 30, 0},
        {"pkg-premium-3m", "membership", "Premium 3 months", "premium_3_months", 239.97, 90, 0},
        {"pkg-premium-6m", "membership", "Premium 6 months", "premium_6_months", 419.94, 180, 0},
        {"pkg-boost-1", "boost", "1 Boost", "boost_1", 9.99, 0, 1},
        {"pkg-boost-5", "boost", "5 Boosts", "boost_5", 39.99, 0, 5},
        {"pkg-boost-10", "boost", "10 Boosts", "boost_10", 69.99, 0, 10},
        {"pkg-idv-1", "idverification", "ID Verification", "id_verification", 14.99, 0, 1},
        {"pkg-diamond", "diamond", "Diamond", "diamond", 49.99, 30, 0},
    };

    static Object[] pkg(String uid) {
        for (Object[] p : PACKAGES) {
            if (p[0].equals(uid) || p[3].equals(uid)) {
                return p;
            }
        }
        return null;
    }

    static JsonArray optionsJson(String attr) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : OPTIONS.getOrDefault(attr, Map.of()).entrySet()) {
            JsonObject o = Json.obj("id", e.getKey(), "value", e.getValue());
            String d = description(attr, e.getKey());
            if (d != null) {
                o.addProperty("description", d);
            }
            a.add(o);
        }
        return a;
    }
}
