/*
 * Shows a list of image paths, each loaded through ImageLoader into a row. A tap posts the row's
 * position, boxed as an Integer, on the default EventBus instead of calling a listener. The path
 * list is shared with the caller; removeItem deletes from it in place and refreshes every row.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SubListAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<String> paths;


    public SubListAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSubHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubItem((SubHolder) holder, position);
    }


    public SubHolder createSubHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_list, parent, false);
        return new SubHolder(view);
    }


    public void bindSubItem(SubHolder holder, final int position) {
        String path = paths.get(position);

        ImageLoader.with(context).load(path).into(holder.iv_display);

        // The click target is the whole row frame, not only the image inside it.
        holder.fl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at bind time. It stays right after a removal only
                // because removeItem rebinds every visible row.
                EventBus.getDefault().post(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class SubHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDisplay)
        ImageView iv_display;
        @BindView(R.id.fl_main)
        FrameLayout fl_main;

        public SubHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void removeItem(int pos) {
        // pos must be a valid index, since List.remove(int) throws otherwise. A full refresh,
        // rather than notifyItemRemoved, rebinds the rows after pos so their click handlers get
        // the shifted positions.
        paths.remove(pos);
        notifyDataSetChanged();
    }
}
