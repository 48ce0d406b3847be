/* Stand-in for ChipCloud's ChipDeletedListener (eu.fiskur.chipcloud), which no registry serves: see ChipCloud. */
package eu.fiskur.chipcloud;

public interface ChipDeletedListener {
    /** The chip at index, with this label, was removed by a tap on it (its close icon shows). */
    void chipDeleted(int index, String label);
}
