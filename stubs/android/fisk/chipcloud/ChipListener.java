/* Stand-in for ChipCloud's ChipListener (ChipCloud, here under the package fisk.chipcloud), which no registry serves: see ChipCloud. */
package fisk.chipcloud;

public interface ChipListener {
    /** The chip at index was tapped (userClick) and is now checked or not. */
    void chipCheckedChange(int index, boolean userClick, boolean checked);
}
