/*
 * Inflates one example row per model and fills it with the model's image resource and label. The
 * list is kept as given and read again on each bind.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.PhotoExampleModel;

import java.util.List;

/**
 * The example photos of the photo picker sheet: an image and its label each.
 */
public class PhotoExampleAdapter extends RecyclerView.Adapter<PhotoExampleAdapter.ExampleViewHolder> {
    private final List<PhotoExampleModel> items;

    public PhotoExampleAdapter(List<PhotoExampleModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_example, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        PhotoExampleModel example = items.get(position);
        // getImage is used as a drawable resource id, which setImageResource decodes on the main
        // thread.
        holder.ivExample.setImageResource(example.getImage());
        holder.tvExample.setText(example.getLabel());
    }

    @Override
    public int getItemCount() {
        // The count follows the list as given, so changes to it show only after the caller
        // notifies the adapter.
        return items.size();
    }

    static class ExampleViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivExample;
        final TextView tvExample;

        ExampleViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            ivExample = itemView.findViewById(R.id.ivExample);
            tvExample = itemView.findViewById(R.id.tvExample);
        }
    }
}
