package com.briledor.imageeditor.listener;

public interface TemplateSelectListener {
    void onTemplateSelected(int position);
}
