/*
 * Shows albums as rows of cover and name, and hands a tapped album to the registered listener. The
 * adapter keeps the caller's list itself rather than a copy, so later changes to that list show
 * only after a notify call. Each holder's views are found by ButterKnife through the matching
 * ViewBinding class.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.model.AlbumModel;
import com.briledor.imageeditor.util.ImageLoader;

import java.util.List;

/**
 * One row per album: its cover image and name. A tap reports the album.
 */
public class AlbumAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AlbumModel> albums;
    private OnAlbumClickListener listener;

    public AlbumAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    /**
     * Can be called before or after binding: the row's click handler reads listener at tap time,
     * and a null listener makes taps do nothing.
     */
    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // album is final so the click handler reports the album of this bind. A recycled row gets
        // a new handler with its new album on its next bind.
        final AlbumModel album = albums.get(position);
        AlbumHolder holder = (AlbumHolder) viewHolder;
        ImageLoader.with(context).load(album.getImagePath()).into(holder.ivAlbum);
        holder.txtName.setText(album.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlbumSelected(album);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_album)
        ImageView ivAlbum;
        @BindView(R.id.txt_album_name)
        TextView txtName;

        AlbumHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAlbumClickListener {
        void onAlbumSelected(AlbumModel albumItem);
    }
}
