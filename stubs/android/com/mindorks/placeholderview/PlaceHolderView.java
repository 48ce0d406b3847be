/*
 * Stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry serves: a
 * RecyclerView of annotated resolvers. Each resolver added is an item that inflates its @Layout,
 * gets its @View fields bound and its @Resolve methods called.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PlaceHolderView extends RecyclerView {
    private ViewAdapter<Object> viewAdapter;
    private PlaceHolderViewBuilder builder;

    public PlaceHolderView(Context context) {
        super(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    protected void setupView(Context context, ViewAdapter<?> adapter, PlaceHolderViewBuilder builder) {
        this.viewAdapter = (ViewAdapter<Object>) adapter;
        this.builder = builder;
        setAdapter(adapter);
    }

    private ViewAdapter<Object> viewAdapter() {
        if (viewAdapter == null) setupView(getContext(), new ViewAdapter<>(getContext()), new PlaceHolderViewBuilder(getContext(), this));
        return viewAdapter;
    }

    public PlaceHolderViewBuilder getBuilder() {
        viewAdapter();
        return builder;
    }

    public PlaceHolderView addView(Object resolver) {
        viewAdapter().resolvers.add(resolver);
        viewAdapter.notifyItemInserted(viewAdapter.resolvers.size() - 1);
        return this;
    }

    public List<Object> getAllResolvers() {
        return viewAdapter().resolvers;
    }

    @Override
    public void removeAllViews() {
        if (viewAdapter != null) {
            viewAdapter.resolvers.clear();
            viewAdapter.notifyDataSetChanged();
        }
        super.removeAllViews();
    }
}
