package com.briledor.imageeditor.model;

import java.util.List;

/**
 * One page of online frames.
 */
public class FrameResponse {
    private List<MoreFrame> frames;

    public List<MoreFrame> getFrames() {
        return frames;
    }
}
