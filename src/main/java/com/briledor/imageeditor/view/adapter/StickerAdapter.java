package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.R;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter {


    private List<String> stickers;
    private String assetFolder;

    private Context context;
    private OnStickerClickListener listener;

    public StickerAdapter(Context context, List<String> stickers, String assetFolder) {
        this.context = context;
        this.stickers = stickers;
        this.assetFolder = assetFolder;
    }

    public void setListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindSticker((StickerHolder) holder, position);
    }

    public StickerHolder createStickerHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerHolder(view);
    }

    public void bindSticker(StickerHolder holder, final int position) {
        // The URI is rebuilt on every bind from the current folder and the name at this position.
        ImageLoader.with(context)
                .load(Uri.parse("file:///android_asset/" + assetFolder + stickers.get(position)))
                .into(holder.ivSticker);
        holder.ivSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bind-time position is reported; with no listener set, the tap is
                // ignored.
                if (listener != null) {
                    listener.onStickerClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSticker)
        ImageView ivSticker;

        StickerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }
}
