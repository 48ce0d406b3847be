/*
 * The resource class of ChipCloud (eu.fiskur.chipcloud), which no registry serves: the first commit's
 * ConfigHelper and ToggleChip, in the same package, use it. Its ids are the app's own resources of the same
 * names (src/main/res: drawable/remove.png, values/dimens.xml).
 */
package eu.fiskur.chipcloud;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int remove = com.torrevel.seekingarrangement.R.drawable.remove;
    }

    public static final class dimen {
        public static final int eight_dp = com.torrevel.seekingarrangement.R.dimen.eight_dp;
        public static final int twelve_dp = com.torrevel.seekingarrangement.R.dimen.twelve_dp;
        public static final int thirtytwo_dp = com.torrevel.seekingarrangement.R.dimen.thirtytwo_dp;
    }
}
