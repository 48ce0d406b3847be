/*
 * Lets the user pick up to seven tags from the option list cached under "looking_for_tags" and
 * stores the choice in the cache manager's listManageTags. On creation, saved tags are copied into
 * selectedChips, drawn as removable chips in a flexbox, and marked selected inside the option list
 * shown by the RecyclerView. List taps reach onSelect and chip deletions reach the delete listener
 * in setTags, and both keep selectedChips, the chip area and the Continue button's dimming in
 * step. Only Continue writes the selection back and returns result code 101, while close and back
 * just finish.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.views.adapters.ActNewTagAdapter;

import eu.fiskur.chipcloud.ChipCloud;
import eu.fiskur.chipcloud.ChipCloudConfig;

import java.util.ArrayList;

public class NewSeekingTagSelectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Option list as stored in the cached profile attributes map, so selected flags set here stay
     * on the cached beans.
     */
    private ArrayList<SelectOptionsBean> chipManagementData;
    private Context mContext;
    private ActNewTagAdapter wilfTagsAdapter;
    private RecyclerView rv_tags;
    private Button bt_continue;
    private RelativeLayout lay_view_more, lay_close, lay_tagsshow;
    private View view_vm;
    private FlexboxLayout flexbox_drawable_close;
    private Typeface semiboldFont;
    /**
     * Working selection in tap order, whose indexes match the chip indexes drawn by setTags.
     */
    private ArrayList<SelectOptionsBean> selectedChips;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_seeking_tags_selection_activity);
        mContext = NewSeekingTagSelectionActivity.this;
        init();
    }

    /**
     * Views and selectedChips must be set before setTagsIfAnyAlreadySelected draws chips, and
     * selectedChips must be filled before setWilfLogic marks matching options.
     */
    private void init() {
        handleBackPress();
        selectedChips = new ArrayList<>();
        semiboldFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.otf");
        rv_tags = findViewById(R.id.rv_tags);
        bt_continue = findViewById(R.id.bt_continue);
        lay_view_more = findViewById(R.id.lay_view_more);
        lay_close = findViewById(R.id.lay_close);
        view_vm = findViewById(R.id.view_vm);
        // Stays visible until View more is tapped, when updateAdapter hides it together with
        // lay_view_more.
        view_vm.setVisibility(View.VISIBLE);

        lay_tagsshow = findViewById(R.id.lay_tagsshow);
        flexbox_drawable_close = findViewById(R.id.flexbox_deleteable);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_tags.setLayoutManager(layoutManager);
        rv_tags.setNestedScrollingEnabled(false);
        setOnCLicks();
        setTagsIfAnyAlreadySelected();
        setWilfLogic();

        // Runs after setTagsIfAnyAlreadySelected, which sets alpha to 1, so the button is only
        // dimmed when no cached tags exist.
        bt_continue.setAlpha(selectedChips.size() > 0 ? 1f : 0.36f);

    }

    private void setTagsIfAnyAlreadySelected() {
        // Takes a copy of the cached list, so edits to selectedChips reach listManageTags only
        // on Continue.
        selectedChips = new ArrayList<>(ModelManager.getInstance().getCacheManager().listManageTags);
        if (selectedChips.size() > 0) {
            setTags();
        }

    }

    private void setOnCLicks() {
        lay_view_more.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        lay_close.setOnClickListener(this);

    }

    /**
     * Clears any selected flags already on the cached beans, then marks the saved selection, and
     * only then builds the adapter, so the first display shows the right states.
     */
    private void setWilfLogic() {

        try {
            chipManagementData = new ArrayList<>();
            chipManagementData = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().get("looking_for_tags");
            resetStatus();
            if (selectedChips.size() > 0) {
                setSelectionInsideList();
            }
            if (chipManagementData != null) {
                setAdapyterWilfTagsFirstTime(chipManagementData);
            }
        } catch (Exception ignored) {

        }
    }

    private void resetStatus() {
        for (int i = 0; i < chipManagementData.size(); i++) {
            SelectOptionsBean bean = chipManagementData.get(i);
            if (bean.isSelected()) {
                bean.setSelected(false);
            }
        }
    }

    /**
     * For each saved tag, the option with the same id (ignoring case) is swapped for the saved
     * bean itself, flagged selected, so both lists share objects. For example, if a saved tag
     * matches option 3, option 3 is removed and the saved bean inserted at index 3, keeping size
     * and order. Saved tags with no match are not added.
     */
    private void setSelectionInsideList() {
        for (int j = 0; j < selectedChips.size(); j++) {

            for (int i = 0; i < chipManagementData.size(); i++) {
                if (selectedChips.get(j).getId().equalsIgnoreCase(chipManagementData.get(i).getId())) {
                    chipManagementData.remove(i);
                    SelectOptionsBean bean1 = selectedChips.get(j);
                    bean1.setSelected(true);
                    chipManagementData.add(i, bean1);
                    break;
                }
            }
        }


    }

    /**
     * The third argument is 6 here, while updateAdapter later passes the full list size.
     */
    private void setAdapyterWilfTagsFirstTime(ArrayList<SelectOptionsBean> tags) {
        wilfTagsAdapter = new ActNewTagAdapter(NewSeekingTagSelectionActivity.this, tags, 6);
        rv_tags.setAdapter(wilfTagsAdapter);

    }

    /**
     * Swaps in an adapter given the whole list size and hides View more and its divider, which
     * nothing in this screen shows again.
     */
    private void updateAdapter() {
        try {
            lay_view_more.setVisibility(View.GONE);
            view_vm.setVisibility(View.GONE);
            if (chipManagementData != null) {
                wilfTagsAdapter = new ActNewTagAdapter(NewSeekingTagSelectionActivity.this, chipManagementData, chipManagementData.size());
            }
            rv_tags.setAdapter(wilfTagsAdapter);


        } catch (Exception ignored) {
        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_continue) {
            saveTagsAndFinish();
        } else if (id == R.id.lay_close) {
            // Edits to selectedChips are dropped here, since only Continue saves them.
            finish();
        } else if (id == R.id.lay_view_more) {
            updateAdapter();
        }
    }

    private void handleBackPress() {
        // Back finishes without calling setResult, so the caller gets the default cancelled
        // result.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Saving comes first, so the cache holds the new tags when the caller handles code 101. The
     * intent carries no extras.
     */
    private void saveTagsAndFinish() {
        saveSelectedTags();
        Intent data = new Intent();
        setResult(101, data);
        finish();
    }

    private void saveSelectedTags() {
        // The new list is created before the copy, and selectedChips is a separate list, so
        // addAll reads its contents.
        ModelManager.getInstance().getCacheManager().listManageTags = new ArrayList<>();
        if (selectedChips.size() > 0) {
            ModelManager.getInstance().getCacheManager().listManageTags.addAll(selectedChips);
        }
    }


    /**
     * Takes a position in chipManagementData. userSelected true removes that id from
     * selectedChips, false adds the option. Returns false to refuse the tap for the online-only
     * label, after an alert, and when an eighth tag would be added.
     */
    public boolean onSelect(int position, boolean userSelected, String label, String id) {
        boolean selectCheck = true;
        if (label.equalsIgnoreCase(getString(R.string.online_only))) {
            CommonUtility.getOnlineOnlyAlert(this);
            selectCheck = false;
        } else {
            if (userSelected) {
                for (int i = 0; i < selectedChips.size(); i++) {
                    if (selectedChips.get(i).getId().equalsIgnoreCase(id)) {
                        selectedChips.remove(i);
                        break;
                    }
                }

            } else {

                // at most 7 tags can be selected
                if (selectedChips.size() == 7) {
                    CommonUtility.showalert(this, getString(R.string.warning), getString(R.string.max_tag));
                    return false;
                } else {
                    // Adds the list's own bean, so a later chip delete finds it by id in
                    // chipManagementData.
                    selectedChips.add(chipManagementData.get(position));
                }
            }

            if (selectedChips.size() != 0) {
                lay_tagsshow.setVisibility(View.VISIBLE);
                setTags();

            } else {
                bt_continue.setAlpha(0.36f);
                lay_tagsshow.setVisibility(View.GONE);
            }
        }


        return selectCheck;
    }

    /**
     * Clears and rebuilds the whole chip cloud from selectedChips, so chip i shows
     * selectedChips.get(i).getValue(). Checked and unchecked colors are equal, so chip state is
     * not shown by color.
     */
    private void setTags() {
        try {
            lay_tagsshow.setVisibility(View.VISIBLE);
            bt_continue.setAlpha(1);
            flexbox_drawable_close.removeAllViews();

            ChipCloudConfig config = new ChipCloudConfig()
                    .selectMode(ChipCloud.SelectMode.multi)
                    .checkedChipColor(Color.parseColor("#e0e0e0"))
                    .checkedTextColor(Color.parseColor("#000000"))
                    .uncheckedChipColor(Color.parseColor("#e0e0e0"))
                    .uncheckedTextColor(Color.parseColor("#000000"))
                    .showClose(Color.parseColor("#898989"))
                    .typeface(semiboldFont).useInsetPadding(false);
            ArrayList<String> labels = new ArrayList<>();
            ChipCloud cloud = new ChipCloud(this, flexbox_drawable_close, config);
            for (int i = 0; i < selectedChips.size(); i++) {
                labels.add(selectedChips.get(i).getValue());
            }
            cloud.addChips(labels);

            // The id is read before index is removed from selectedChips, because the removal
            // shifts later entries. The option is then unflagged in the main list.
            cloud.setDeleteListener((index, name) -> {
                if (chipManagementData != null)
                    updateSelectedStatusInSideMainList(selectedChips.get(index).getId());
                selectedChips.remove(index);
                if (selectedChips.size() == 0) {
                    bt_continue.setAlpha(0.36f);
                    lay_tagsshow.setVisibility(View.GONE);
                } else {
                    bt_continue.setAlpha(1);
                    lay_tagsshow.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Scans the whole list without stopping, so every option with that id (ignoring case) is
     * unflagged, and the adapter is notified once per match. Remove then add at i keeps size and
     * order.
     */
    private void updateSelectedStatusInSideMainList(String id) {
        for (int i = 0; i < chipManagementData.size(); i++) {
            if (id.equalsIgnoreCase(chipManagementData.get(i).getId())) {
                SelectOptionsBean bean = chipManagementData.get(i);
                chipManagementData.remove(i);
                bean.setSelected(false);
                chipManagementData.add(i, bean);
                if (wilfTagsAdapter != null)
                    wilfTagsAdapter.notifyDataSetChanged();
            }
        }
    }

}
