/*
 * Pages through a list of image paths full screen. Each page inflates a preview layout, loads the
 * bitmap for its path through BitmapLoader into a TouchImageView, and adds the page to the pager's
 * container; destroyItem removes it again. The page view is also the key object, so
 * isViewFromObject compares by identity.
 */
package com.briledor.imageeditor.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.BitmapLoader;
import com.briledor.imageeditor.view.custom.TouchImageView;

import java.util.List;

/**
 * 全屏图片展示适配器
 */
public class FullscreenPagerAdapter extends PagerAdapter {

    private Context context;

    // 展示的图片
    private List<String> images;
    // LayoutInflater
    private LayoutInflater inflater;

    public FullscreenPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 获取LayoutInflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 绑定视图
        View viewItem = inflater.inflate(R.layout.image_fullscreen_preview, container,
                false);

        // The view is inflated with attachToRoot false and attached below, because a PagerAdapter
        // must add its own page to the container in instantiateItem.
        TouchImageView imagePreview = viewItem.findViewById(R.id.image_preview);
        // 显示图片
        imagePreview.setImageBitmap(BitmapLoader.load(images.get(position)));

        // addView
        container.addView(viewItem);

        // 返回视图
        return viewItem;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of image_fullscreen_preview to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale. After notifyDataSetChanged, the pager
        // destroys and re-instantiates each page instead of keeping it.
        return POSITION_NONE;
    }
}
