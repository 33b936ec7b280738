/*
 * Shows a grid of photo paths and announces a tapped photo by posting its path on the default
 * EventBus, not through a listener. A screen that wants the choice must subscribe to String
 * events, and the adapter holds no reference to it. The path list is the caller's own, read by
 * position on each bind.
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

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One cell per photo of an album. A tap posts the photo's path, a String, on EventBus.
 */
public class AlbumDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> paths;

    public AlbumDetailAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_album_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final String path = paths.get(position);
        PhotoHolder holder = (PhotoHolder) viewHolder;
        ImageLoader.with(context).load(path).into(holder.ivPhoto);
        // The click is set on the image rather than the whole item view, so only taps on ivPhoto
        // post.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every subscriber registered for String on the default bus receives this path.
                EventBus.getDefault().post(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        PhotoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
