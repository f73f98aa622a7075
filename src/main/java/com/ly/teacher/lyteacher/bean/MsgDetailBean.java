package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Messages of one conversation, oldest first.
 */
public class MsgDetailBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * itemType is not sent by the server: the screen sets 2 for the teacher's own messages and
         * 1 for the others, and the adapter picks the row layout by it.
         */
        public static class DataBean implements MultiItemEntity {
            private Integer id;
            private int sender;
            private String messageContent;
            private String pic;
            private String link;
            private String linkTarget;
            private String sendTime;
            public String linkParams;
            public int itemType;

            public Integer getId() {
                return id;
            }

            public int getSender() {
                return sender;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getPic() {
                return pic;
            }

            public String getLink() {
                return link;
            }

            public String getLinkTarget() {
                return linkTarget;
            }

            public String getSendTime() {
                return sendTime;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
