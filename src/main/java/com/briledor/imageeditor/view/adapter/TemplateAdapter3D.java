/*
 * Shows the images whose ids are in templateIds, in array order, and reports a tapped index to a
 * TemplateSelectListener. The array is kept by reference, so the item count follows its length.
 * setListener must be called before any template can be tapped, because the click handler calls
 * the listener without a null check.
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

import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.R;
import com.briledor.imageeditor.listener.TemplateSelectListener;

public class TemplateAdapter3D extends RecyclerView.Adapter {


    private Context context;

    /**
     * Each entry is passed to ImageLoader.load as an int, and the row position indexes this array
     * directly.
     */
    private int[] templateIds;

    private TemplateSelectListener listener;

    public TemplateAdapter3D(Context context, int[] templateIds) {
        this.context = context;
        this.templateIds = templateIds;
    }

    public void setListener(TemplateSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTemplateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindTemplate((TemplateHolder) holder, position);
    }


    public TemplateHolder createTemplateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_template_3d, parent, false);
        return new TemplateHolder(view);
    }


    public void bindTemplate(TemplateHolder holder, final int position) {
        // Only the position reaches the listener, not the id, so the receiver needs the same array
        // to map it back.
        ImageLoader.with(context).load(templateIds[position]).into(holder.ivTemplate);
        holder.ivTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTemplateSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return templateIds.length;
    }


    /**
     * Declared static, so a holder keeps no reference to the adapter.
     */
    static class TemplateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_template_3d)
        ImageView ivTemplate;

        TemplateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
