package com.briledor.imageeditor.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
