/*
 * Maps an upload response with a returned path, a message and a user id. In the sample, ImgPath is
 * a relative path ending in .mp4, so the field can name a video as well as an image.
 */
package com.ly.teacher.lyteacher.bean;

public class SubmitBeanJson {
    /**
     * ImgPath : core/recordframeimageadd/7606142D169C444D8B24441230D16E57.mp4
     * Message : OK
     * UserId : 0
     */

    private String ImgPath;
    private String Message;
    private int UserId;

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
