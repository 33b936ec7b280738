/*
 * Shows MoreFrame items as images loaded from each frame's url in item_iframe rows. A tap hands
 * the MoreFrame itself to the optional OnSubFrameClickListener. This differs from
 * PhotoFrameAdapter, which reports a type, and MoreFrameAdapter, which reports position and frame.
 * The list is kept by reference, so getItemCount follows the caller's changes.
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
import com.briledor.imageeditor.model.MoreFrame;

import java.util.List;

public class SubFrameAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<MoreFrame> frames;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnSubFrameClickListener listener;

    public SubFrameAdapter(Context context, List<MoreFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    public void setListener(OnSubFrameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSubHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindSubFrame((SubHolder) holder, position);
    }

    public SubHolder createSubHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_iframe, parent, false);
        return new SubHolder(view);
    }

    public void bindSubFrame(SubHolder holder, final int position) {
        // No placeholder or cache strategy is set, so whatever ImageLoader applies by default is
        // used.
        ImageLoader.with(context)
                .load(frames.get(position).url)
                .into(holder.ivFrame);
        holder.ivFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The frame is looked up again at click time with the bind-time position. It
                    // reflects what sits at that index when tapped, not what was shown when bound.
                    listener.onSubFrameClick(frames.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    class SubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_frame)
        ImageView ivFrame;

        SubHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubFrameClickListener {
        void onSubFrameClick(MoreFrame frame);
    }
}
