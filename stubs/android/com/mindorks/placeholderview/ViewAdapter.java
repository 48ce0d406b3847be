/* Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: see SwipePlaceHolderView and PlaceHolderView. */
package com.mindorks.placeholderview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The PlaceHolderView's adapter: one item a resolver; the view type is the resolver's @Layout id. */
public class ViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    final List<T> resolvers = new ArrayList<>();

    public ViewAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return Binder.layoutId(resolvers.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Binder.bind(resolvers.get(position), holder.itemView);
    }

    @Override
    public int getItemCount() {
        return resolvers.size();
    }
}
