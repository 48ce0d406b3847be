/* Stand-in for CountryPicker's listener (com.github.mukeshsolanki:country-picker-android), which no registry serves: see CountryPicker. */
package com.mukesh.countrypicker.listeners;

public interface CountryPickerListener {
    /** code is the ISO 3166 region (e.g. "US"), dialCode its calling code with '+' (e.g. "+1"). */
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
