/*
 * Shows every drawable id in OverlayImages.overlays as a tappable thumbnail. The item count is
 * that array's length, so positions index it directly. A tap goes through no listener; it posts
 * the row position, boxed as an Integer, on the default EventBus. The RecyclerView callbacks only
 * delegate to createOverlayHolder and bindOverlay.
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
import com.briledor.imageeditor.util.OverlayImages;

import org.greenrobot.eventbus.EventBus;

public class OverlayAdapter extends RecyclerView.Adapter {


    private Context context;

    public OverlayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOverlayHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOverlay((OverlayoutHolder) holder, position);
    }


    public OverlayoutHolder createOverlayHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_overlay, parent, false);
        return new OverlayoutHolder(view);
    }


    public void bindOverlay(OverlayoutHolder holder, final int position) {
        // Ids are read from the static array at bind time. The adapter keeps no copy, so a changed
        // array shows only after rows are rebound.
        holder.iv_overlay.setImageResource(OverlayImages.overlays[position]);
        holder.iv_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to Integer events on the default bus receive this. SubListAdapter
                // posts Integer positions on the same bus, so a subscriber to Integer receives
                // both.
                EventBus.getDefault().post(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return OverlayImages.overlays.length;
    }


    class OverlayoutHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_overlay)
        ImageView iv_overlay;

        OverlayoutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
