/*
 * Lists MoreFrame items in a RecyclerView, loading each frame's url into a thumbnail and reporting
 * clicks to a MoreFrameClickListener. The list is shared with the caller and changed in place.
 * addFrames appends frames, while showLoading and hideLoading append and remove a null sentinel at
 * the end. getItemViewType maps that null to type 1, so onCreateViewHolder builds a LoadingHolder
 * for it and onBindViewHolder leaves it unbound. hideLoading removes whatever is last, so it has
 * to run before addFrames.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.DrawableRequest;
import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.model.MoreFrame;

import java.util.List;

public class MoreFrameAdapter extends RecyclerView.Adapter {
    private List<MoreFrame> frames;
    private Context context;
    private MoreFrameClickListener listener;

    public MoreFrameAdapter(Context context, List<MoreFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    public void setListener(MoreFrameClickListener listener) {
        this.listener = listener;
    }

    public void addFrames(List<MoreFrame> frames) {
        this.frames.addAll(frames);
        notifyDataSetChanged();
    }

    // A null entry is shown as the loading row
    public void showLoading() {
        // The add is deferred through a Handler on the calling thread's looper. The sentinel is
        // inserted and announced only after the current call returns, not during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                frames.add(null);
                notifyItemInserted(frames.size() - 1);
            }
        });
    }

    public void hideLoading() {
        try {
            // After the removal, size() equals the removed element's old index, which is why
            // frames.size() is notified. Example: five frames plus the sentinel at index 5;
            // removal leaves size 5 and notifies position 5.
            frames.remove(frames.size() - 1);
            notifyItemRemoved(frames.size());
        } catch (ArrayIndexOutOfBoundsException ae) {
            ae.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is a frame row and type 1 the loading row, as produced by getItemViewType.
        switch (viewType) {
            case 0:
                holder = new MoreFrameHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_photo_frame, parent, false));
                break;
            case 1:
                holder = new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_loading, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MoreFrame frame = frames.get(position);
        // The loading row has nothing to bind, so both the null check and the holder type check
        // skip it.
        if (frame != null && viewHolder instanceof MoreFrameHolder) {
            // A solid-colour placeholder shows until the url loads, and the disk cache decides
            // automatically what to keep.
            DrawableRequest<Drawable> request = ImageLoader.with(context)
                    .load(frame.url)
                    .placeholder(new ColorDrawable(Color.parseColor("#424242")))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            MoreFrameHolder moreFrameHolder = (MoreFrameHolder) viewHolder;
            request.into(moreFrameHolder.ivFrame);
            // The listener field is read at click time, so a listener set after binding still
            // fires. The position and frame are those captured at bind time.
            moreFrameHolder.ivFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onFrameClick(position, frame);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null sentinel from showLoading gets type 1; every real frame gets type 0.
        return frames.get(position) == null ? 1 : 0;
    }


    class MoreFrameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_frame)
        ImageView ivFrame;

        MoreFrameHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {

        LoadingHolder(View view) {
            super(view);
        }
    }

    public interface MoreFrameClickListener {
        void onFrameClick(int position, MoreFrame frame);
    }
}
