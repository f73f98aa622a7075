/*
 * Request body carrying batch, class and homework ids and a list of photo image URL entries.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class UploadWriteSaveReqBean {

    public List<PhotosBean> Photos;
    public int BatchNo;
    public int ClassId;
    public int HomeworkId;

    public static class PhotosBean {
        public String ImageUrl;
    }
}
