/*
 * Wraps a list of LocalMedia items in a public field set by the constructor.
 */
package com.ly.teacher.lyteacher.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectEvent {
    public List<LocalMedia> list;

    public PictureSelectEvent(List<LocalMedia> list) {
        this.list = list;
    }
}
