/*
 * Holds one page of question items: the paging fields (current page, page size and total count)
 * plus a status code and message, wrapping a list of ListBean items. Each ListBean carries the
 * name, options, answer, analysis and media URLs of one question, all as Strings. ListBean also
 * has a client-side isSelect flag. Only ListBean implements Serializable, so an item can be
 * serialized alone but the page wrapper cannot.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectQuestionListBean {
    /**
     * List : [{"Analyze":"swim在此处是代表水性游泳吗？","AnsTimes":"","Answer":"'游泳' ",
     * "AudTimes":"0","AudioUrl":"",
     * "Id":"49A5F62736A9D110AAC2D129FDE5A9AE","ImgUrl":"","Name":"'兴趣单元'的活动","Option":"' A: swim B: play computer  C: read English books D: practise the violin'",
     * "VidTimes":"0","VideoUrl":""}]
     * Code : 1000
     * CurPage : 1
     * Message : 成功
     * PageSize : 10
     * TotalNum : 1
     */

    private String Code;
    /**
     * In the sample, CurPage 1 with PageSize 10 and TotalNum 1 means the single item fits on the
     * first page, which matches the one-entry List.
     */
    private int CurPage;
    private String Message;
    private int PageSize;
    private int TotalNum;
    /**
     * The field is named List, like its type. Java tells the two apart by context, so
     * java.util.List still resolves as a type inside this class.
     */
    private List<ListBean> List;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getCurPage() {
        return CurPage;
    }

    public void setCurPage(int CurPage) {
        this.CurPage = CurPage;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public List<ListBean> getList() {
        return List;
    }

    /**
     * The parameter named List shadows the field, so this.List is needed to assign the field.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Serializable on its own, independent of the outer class, which is not.
     */
    public static class ListBean implements Serializable{
        /**
         * Analyze : swim在此处是代表水性游泳吗？
         * AnsTimes :
         * Answer : '游泳'
         * AudTimes : 0
         * AudioUrl :
         * Id : 49A5F62736A9D110AAC2D129FDE5A9AE
         * ImgUrl :
         * Name : '兴趣单元'的活动
         * Option : ' A: swim B: play computer  C: read English books D: practise the violin'
         * VidTimes : 0
         * VideoUrl :
         */

        private String Analyze;
        /**
         * AnsTimes, AudTimes and VidTimes hold numeric text such as "0" as Strings, so they must
         * be parsed before any arithmetic.
         */
        private String AnsTimes;
        /**
         * The sample answer is the choice text wrapped in single quotes, not a letter like
         * RightAnswer in SubQuestionListBean.
         */
        private String Answer;
        private String AudTimes;
        private String AudioUrl;
        /**
         * A String id, unlike the int ids in the other beans.
         */
        private String Id;
        private String ImgUrl;
        private String Name;
        /**
         * The sample packs every choice into one single-quoted string of letter-and-colon
         * segments, A to D.
         */
        private String Option;
        private String VidTimes;
        private String VideoUrl;
        /**
         * Client-side selection state that is not in the sample. It starts false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getAnalyze() {
            return Analyze;
        }

        public void setAnalyze(String Analyze) {
            this.Analyze = Analyze;
        }

        public String getAnsTimes() {
            return AnsTimes;
        }

        public void setAnsTimes(String AnsTimes) {
            this.AnsTimes = AnsTimes;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getAudTimes() {
            return AudTimes;
        }

        public void setAudTimes(String AudTimes) {
            this.AudTimes = AudTimes;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOption() {
            return Option;
        }

        public void setOption(String Option) {
            this.Option = Option;
        }

        public String getVidTimes() {
            return VidTimes;
        }

        public void setVidTimes(String VidTimes) {
            this.VidTimes = VidTimes;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }
}
