/* Stand-in for ChipCloud's ChipListener (eu.fiskur.chipcloud), which no registry serves: see ChipCloud. */
package eu.fiskur.chipcloud;

public interface ChipListener {
    /** The chip at index was tapped (userClick) and is now checked or not. */
    void chipCheckedChange(int index, boolean userClick, boolean checked);
}
