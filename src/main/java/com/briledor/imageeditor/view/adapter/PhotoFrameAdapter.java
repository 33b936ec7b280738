/*
 * Fills a RecyclerView with PhotoFrame thumbnails loaded through ImageLoader, with full disk
 * caching. onCreateViewHolder and onBindViewHolder only delegate to createPhotoFrameHolder and
 * bindPhotoFrame. Those inflate the item_photo_frame row and wire the thumbnail click to an
 * optional OnPhotoFrameClickListener. The frame list is kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.model.PhotoFrame;

import java.util.List;

/**
 * Shows one thumbnail per PhotoFrame. A click reports the frame type, not the thumbnail id.
 */
public class PhotoFrameAdapter extends RecyclerView.Adapter {


    /**
     * The adapter never changes this list; getItemCount reads its size on each call.
     */
    private List<PhotoFrame> frames;

    private Context context;

    /**
     * Optional; while it is null, clicks do nothing.
     */
    private OnPhotoFrameClickListener listener;


    public PhotoFrameAdapter(Context context, List<PhotoFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    public void setListener(OnPhotoFrameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoFrameHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPhotoFrame((PhotoFrameHolder) holder, position);
    }


    public PhotoFrameHolder createPhotoFrameHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_frame, parent, false);
        return new PhotoFrameHolder(view);
    }

    public void bindPhotoFrame(PhotoFrameHolder holder, final int position) {
        // The frame and position captured here are what a later click reports, even if the list
        // changes before that click.
        final PhotoFrame photoFrame = frames.get(position);
        // The thumbnail id drives the image; getFrameType is used only when the row is clicked.
        ImageLoader.with(context)
                .load(photoFrame.getThumbId())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivFrame);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it.
        holder.ivFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoFrameClick(position, photoFrame.getFrameType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }


    class PhotoFrameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_frame)
        ImageView ivFrame;

        PhotoFrameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnPhotoFrameClickListener {
        /**
         * position is the row's index in the list; frameType is the clicked frame's getFrameType
         * value.
         */
        void onPhotoFrameClick(int position, int frameType);
    }
}
