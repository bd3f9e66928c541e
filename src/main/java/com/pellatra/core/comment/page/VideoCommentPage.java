package com.pellatra.core.comment.page;

import com.pellatra.core.comment.video.comment.VideoComment;

import java.util.List;

/**
 * One page of VideoComment items; list stays null until setList runs.
 */
public class VideoCommentPage extends BasePage {
    private List<VideoComment> list;

    public List<VideoComment> getList() {
        return list;
    }

    public void setList(List<VideoComment> list) {
        this.list = list;
    }
}
