/*
 * Shows one more cell than there are image paths. Position 0 is the camera cell, and position n
 * shows images[n - 1], loaded from its file with Glide. setRefreshList replaces the list
 * wholesale. Clicks reach the listener with the image index shifted back by one, so callers can
 * index their own path list without the camera offset.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The attachment sheet's strip of the device's recent photos, led by a camera cell.
 */
public class DeviceRecentImagesRecyclerAdapter extends RecyclerView.Adapter<DeviceRecentImagesRecyclerAdapter.ImageViewHolder> {

    public interface AdapterListener {
        void onImageClicked(int position, String imagePath);

        void onCameraClicked();
    }

    /**
     * An owned copy of the caller's paths. setRefreshList copies the elements in, so later changes
     * to the caller's list do not show here.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * A null list clears the strip down to the camera cell alone.
     */
    public void setRefreshList(ArrayList<String> list) {
        images.clear();
        if (list != null) images.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_recent_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        boolean camera = position == 0;
        holder.rlCamera.setVisibility(camera ? View.VISIBLE : View.GONE);
        holder.imageView.setVisibility(camera ? View.GONE : View.VISIBLE);
        if (!camera) {
            // Offset by one for the camera cell: position 3 loads images[2].
            Glide.with(holder.imageView).load(new File(images.get(position - 1))).centerCrop().into(holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so a row moved
            // since binding reports its current item. NO_POSITION means the row is no longer in
            // the adapter, and the click is ignored.
            int at = holder.getBindingAdapterPosition();
            if (adapterListener == null || at == RecyclerView.NO_POSITION) return;
            if (at == 0) adapterListener.onCameraClicked();
            else adapterListener.onImageClicked(at - 1, images.get(at - 1));
        });
    }

    @Override
    public int getItemCount() {
        // Never zero: with no images the count is 1, the camera cell.
        return images.size() + 1;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final View rlCamera;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            rlCamera = itemView.findViewById(R.id.rlCamera);
        }
    }
}
