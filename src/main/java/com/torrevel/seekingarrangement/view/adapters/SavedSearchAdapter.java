/*
 * Lists saved searches by name in a RecyclerView and turns taps on a row's delete and edit areas
 * into calls on the hosting SearchFragment. Listeners are attached once when a holder is created.
 * onBindViewHolder stores the bound position as the tag of the name view, and each click reads
 * that tag back to find the model. The fragment passed in must be a SearchFragment, or the click
 * casts fail.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.view.fragments.SearchFragment;

import java.util.ArrayList;

public class SavedSearchAdapter extends RecyclerView.Adapter<SavedSearchAdapter.ViewHolder> {
    int pos;
    private Context context;
    private ArrayList<SavedSearchModel> savedSearchModelArrayList;
    private Fragment mFrag;

    public SavedSearchAdapter(Context context, Fragment frag, ArrayList<SavedSearchModel> arrayList) {
        mFrag = frag;
        this.context = context;
        this.savedSearchModelArrayList = arrayList;
    }

    @Override
    public SavedSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saved_search, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        viewHolder.lay_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the position from the last bind, so a reused holder resolves to
                // whatever search it now shows; deletion is requested by the model's uid.
                int pos = Integer.parseInt(viewHolder.tv_searchname.getTag().toString());
                SavedSearchModel savedSearchModel = savedSearchModelArrayList.get(pos);
                ((SearchFragment) mFrag).deleteSearch((savedSearchModel.getUid()));
            }
        });
        viewHolder.lay_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing passes the saved parameter string, not the uid that deletion uses.
                int pos = Integer.parseInt(viewHolder.tv_searchname.getTag().toString());
                SavedSearchModel savedSearchModel = savedSearchModelArrayList.get(pos);
                ((SearchFragment) mFrag).editSearch((savedSearchModel.getParameter_string()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SavedSearchAdapter.ViewHolder viewHolder, int position) {
        // Must be set before any click, because both listeners parse this tag as an integer to
        // index the list.
        viewHolder.tv_searchname.setTag(position);
        viewHolder.tv_searchname.setText(savedSearchModelArrayList.get(position).getName());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was made for and creates one holder per row.
        return position;
    }

    @Override
    public int getItemCount() {
        return savedSearchModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_searchname;
        private LinearLayout lay_delete;
        private LinearLayout lay_edit;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tv_searchname = (TextView) itemLayoutView.findViewById(R.id.tv_searchname);
            lay_delete = (LinearLayout) itemLayoutView.findViewById(R.id.lay_delete);
            lay_edit = (LinearLayout) itemLayoutView.findViewById(R.id.lay_edit);

        }
    }
}
