/*
 * Offers the colour filters as a row of text cells and builds the chosen filter only when a cell
 * is tapped. Positions in NAMES line up with the cases in getFilter. A name added to NAMES without
 * a matching case falls into the default branch and gets the invert filter.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the colour filters by name; a tap reports that filter, or null for "None".
 */
public class FilterAdapter extends RecyclerView.Adapter {
    private static final String[] NAMES = {"None", "Gray", "Sepia", "Invert"};

    private Context context;
    private OnFilterClickListener listener;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a fresh filter on each call. Position 0 returns null before matrix is used, so
     * listeners must treat null as no filter.
     */
    private static ColorFilter getFilter(int position) {
        ColorMatrix matrix = new ColorMatrix();
        switch (position) {
            case 0:
                return null;
            case 1:
                matrix.setSaturation(0);
                break;
            // Grays the pixel first, and postConcat applies the offsets after that. For example, a
            // pixel that grays to 100 ends as red 140, green 120, blue 80, with alpha unchanged.
            case 2:
                matrix.setSaturation(0);
                matrix.postConcat(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            default:
                // Each colour channel becomes 255 minus itself, so 200 turns into 55, and alpha is
                // kept.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        return new ColorMatrixColorFilter(matrix);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Each cell is as wide as the list is tall, and as tall as the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(parent.getHeight(), ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(NAMES[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterClick(getFilter(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public interface OnFilterClickListener {
        void onFilterClick(ColorFilter filter);
    }
}
