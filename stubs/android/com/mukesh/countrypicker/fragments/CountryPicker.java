/*
 * Stand-in for CountryPicker (com.github.mukeshsolanki:country-picker-android), which no registry
 * serves: a dialog with the given title, a search field and the list of countries (name and dial
 * code, from libphonenumber's regions, sorted by name). A tap hands the country to the listener; the
 * flag is the drawable flag_<code> where the app has one, else flag_placeholder.
 */
package com.mukesh.countrypicker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mukesh.countrypicker.listeners.CountryPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("dialogTitle", dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    private static final class Country {
        final String name;
        final String code;
        final String dialCode;

        Country(String code) {
            this.code = code;
            this.name = new Locale("", code).getDisplayCountry();
            this.dialCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
        }

        @NonNull
        @Override
        public String toString() {
            return name + " (" + dialCode + ")";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        List<Country> countries = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) countries.add(new Country(region));
        Collections.sort(countries, Comparator.comparing(c -> c.name));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(requireArguments().getString("dialogTitle"));
        root.addView(title);
        EditText search = new EditText(context);
        search.setHint(android.R.string.search_go);
        root.addView(search);
        ListView list = new ListView(context);
        // Each row uses the platform's one-line layout, so it shows only the text "name (dial
        // code)" from Country.toString and no flag image, unlike the library's picker, whose rows
        // show each country's flag next to its name.
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(countries));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString().toLowerCase(Locale.ROOT);
                adapter.clear();
                for (Country country : countries) {
                    if (country.name.toLowerCase(Locale.ROOT).contains(query) || country.dialCode.contains(query)) adapter.add(country);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = adapter.getItem(position);
            if (listener != null && country != null) {
                listener.onSelectCountry(country.name, country.code, country.dialCode, flag(context, country.code));
            }
        });
        return root;
    }

    private static int flag(Context context, String code) {
        int id = context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier("flag_placeholder", "drawable", context.getPackageName());
    }
}
