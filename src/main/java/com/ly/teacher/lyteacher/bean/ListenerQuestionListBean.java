/*
 * Models one page of listening questions: Code, Message, CurPage, PageSize, TotalNum, and a List
 * whose element type is only Object. ListBeanX describes one question group (text, title, media
 * links, display type, examples and sub-questions). Its nested ListBean describes one sub-question
 * with its answer, option text, media timings and client playback state. Because the outer List is
 * declared List<Object>, a parser filling it has no hint to build ListBeanX objects, so callers
 * must convert each element before treating it as a group.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ListenerQuestionListBean {


    /**
     * Code : SUCCESS
     * CurPage : 1
     * List : [{"AudUrl":"","Content":"3.1","DisplayType":1,"ImgUrl":"","List":[{"Analyze":"test","AnsTimes":"0.5","Answer":"A","AudTimes":"0.5","AudioUrl":"","Option":"A.清洁用具;B.清洁工;C.弃置物品;D.家用食品","VidTimes":"1","VideoUrl":"","id":"1f450976-0947-4043-857f-e46136c0f76e"},{"Analyze":"test","AnsTimes":"0.5","Answer":"C","AudTimes":"0.5","AudioUrl":"","Option":"A.A timely help.;B.Alot of work.;C.An unexpected mess.;D.Their wrong way.","VidTimes":"1","VideoUrl":"","id":"df838029-9b36-4141-b2ad-5fd143df2dff"}],"Title":"1.1","VidUrl":""},{"AudUrl":"","Content":"3.2","DisplayType":1,"ImgUrl":"","List":[{"Analyze":"test","AnsTimes":"0.5","Answer":"B","AudTimes":"0.5","AudioUrl":"","Option":"A.Jimmy.;B.A teacher.;C.Two visitors.;D.The woman's mother.","VidTimes":"1","VideoUrl":"","id":"883aac7f-07c2-4d78-a6f2-82479beb0130"},{"Analyze":"test","AnsTimes":"0.5","Answer":"B","AudTimes":"0.5","AudioUrl":"","Option":"A.They're fresh. ;B.They're made in the man's home.;C.The artist removes them.;D.The woman hasn't tasted them.","VidTimes":"1","VideoUrl":"","id":"3dd11934-c345-4595-ae76-8c17dfb4c446"},{"Analyze":"test","AnsTimes":"0.5","Answer":"C","AudTimes":"0.5","AudioUrl":"","Option":"A.www.";B.;C.http://www.;D....","VidTimes":"1","VideoUrl":"","id":"0ca20f77-0ac3-4f15-8e9f-875462d1ce70"}],"Title":"1.2","VidUrl":""},{"AudUrl":"","Content":"3.3","DisplayType":1,"ImgUrl":"/storage/temp/1/1/1.png","List":[{"Analyze":"test","AnsTimes":"0.5","Answer":"C","AudTimes":"0.5","AudioUrl":"","Option":"A.Some animals.;B.The elephant777999.;C.The elephant25.;D.The elephant.","VidTimes":"1","VideoUrl":"","id":"74a9509b-376b-481f-b3e3-dac3e1a902f8"}],"Title":"1.3","VidUrl":""}]
     * Message : MESSGAE
     * PageSize : 10
     * TotalNum : 0
     */

    private String Code;
    /**
     * CurPage, PageSize and TotalNum are kept as received and are neither derived from nor checked
     * against List. A caller computing pages as (TotalNum + PageSize - 1) / PageSize gets 3 for 23
     * and 10, while a PageSize of 0 throws ArithmeticException.
     */
    private int CurPage;
    private String Message;
    private int PageSize;
    private int TotalNum;
    /**
     * Elements are typed Object, so each holds whatever structure the parser chose; casting one
     * straight to ListBeanX throws ClassCastException unless it really is one.
     */
    private List<Object> List;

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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Object> getList() {
        return List;
    }

    public void setList(List<Object> List) {
        this.List = List;
    }
    /**
     * One question group. Only the fields typed here take payload data. isSelect and isCollapsed
     * are client flags that start false.
     */
    public static class ListBeanX {
        /**
         * AudUrl :
         * Content : 3.1
         * DisplayType : 1   1有填空 2没有填空
         * ImgUrl :
         * List : [{"Analyze":"test","AnsTimes":"0.5","Answer":"A","AudTimes":"0.5","AudioUrl":"","Option":"A.清洁用具;B.清洁工;C.弃置物品;D.家用食品","VidTimes":"1","VideoUrl":"","id":"1f450976-0947-4043-857f-e46136c0f76e"},{"Analyze":"test","AnsTimes":"0.5","Answer":"C","AudTimes":"0.5","AudioUrl":"","Option":"A.A timely help.;B.Alot of work.;C.An unexpected mess.;D.Their wrong way.","VidTimes":"1","VideoUrl":"","id":"df838029-9b36-4141-b2ad-5fd143df2dff"}]
         * Title : 1.1
         * VidUrl :
         */
        private String AudUrl;
        private String Content;
        /**
         * Stored as any int; nothing here rejects values other than those the comment above lists.
         */
        private int DisplayType;// 1有填空
        private String ImgUrl;
        private String Title;
        private String VidUrl;
        /**
         * Accessed through getExamplesList and setExamplesList rather than accessors named after
         * the field; it is null until something sets it.
         */
        private List<ExamplesBean> Examples;
        /**
         * Another field named List, so here too the simple name List in an expression means this
         * field. Its elements are the nested ListBean below, not ItemDetailBean.ListBean.
         */
        private List<ListBean> List;

        private boolean isSelect;


        /**
         * Client-side collapsed flag, false until setCollapsed(true) and independent of isSelect.
         */
        private boolean isCollapsed;

        public boolean isCollapsed() {
            return isCollapsed;
        }

        public void setCollapsed(boolean collapsed) {
            isCollapsed = collapsed;
        }

        public List<ExamplesBean>  getExamplesList() {
            return Examples;
        }

        public void setExamplesList(List<ExamplesBean>  Examples) {
            this.Examples = Examples;
        }

        public String getAudUrl() {
            return AudUrl;
        }

        public void setAudUrl(String AudUrl) {
            this.AudUrl = AudUrl;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getDisplayType() {
            return DisplayType;
        }

        public void setDisplayType(int DisplayType) {
            this.DisplayType = DisplayType;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVidUrl() {
            return VidUrl;
        }

        public void setVidUrl(String VidUrl) {
            this.VidUrl = VidUrl;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * One sub-question. The sample lists both id and Id keys, but only Id has a field here, so
         * only a value under Id can reach getId. QType and isArrange are public with no accessors,
         * while mPlaying and mPlayingPosition hold client playback state starting at false and 0.
         */
        public static class ListBean {
            /**
             * Analyze : test
             * AnsTimes : 0.5
             * Answer : A
             * AudTimes : 0.5
             * AudioUrl :
             * Option : A.清洁用具;B.清洁工;C.弃置物品;D.家用食品
             * VidTimes : 1
             * VideoUrl :
             * id : 1f450976-0947-4043-857f-e46136c0f76e
             * Id : 1
             * Name : 1.1.1
             * ImgUrl : /storage/exam/ff80808169a6d9660169a6da19f60002/1.png
             * QType : 1
             * isArrange : true
             */

            private boolean isSelect;
            /**
             * Answer is a single string, while Answers below is a list of AnswerBean; both are
             * kept, and nothing here keeps them consistent.
             */
            private String Answer;
            /**
             * All choices stay in this one string as received; this class does not split it into
             * separate choices.
             */
            private String Option;
            private String ImgUrl;
            /**
             * AudTimes, VidTimes and AnsTimes are Strings even though the sample values look
             * numeric. Float.parseFloat("0.5") yields 0.5, but blank or non-numeric text makes it
             * throw NumberFormatException, so callers must guard the conversion.
             */
            private String AudTimes;
            private String AudioUrl;
            private String Analyze;
            private String VidTimes;
            private String VideoUrl;
            private List<AnswerBean> Answers;
            private String Name;
            private String Id;
            private String AnsTimes;

            /**
             * Client playback flag with setter setIsPlaying and getter isPlaying; it is false
             * until set and matches none of the sample keys.
             */
            private boolean mPlaying;
            public int QType; // 1是填空，2是排序
            public boolean isArrange;
            private int mPlayingPosition;

            /**
             * Selection flag for this sub-question only. It is independent of ListBeanX.isSelect,
             * so selecting a group does not change its sub-questions.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getPlayingPosition() {
                return mPlayingPosition;
            }

            public void setPlayingPosition(int playingPosition) {
                mPlayingPosition = playingPosition;
            }

            public boolean isPlaying() {
                return mPlaying;
            }
            public void setIsPlaying(boolean isPlaying) {
                mPlaying = isPlaying;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public String getOption() {
                return Option;
            }

            public void setOption(String Option) {
                this.Option = Option;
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

            public String getAnalyze() {
                return Analyze;
            }

            public void setAnalyze(String Analyze) {
                this.Analyze = Analyze;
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

            public List<AnswerBean> getAnswers() {
                return Answers;
            }

            public void setAnswers(List<AnswerBean> Answers) {
                this.Answers = Answers;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getAnsTimes() {
                return AnsTimes;
            }

            public void setAnsTimes(String AnsTimes) {
                this.AnsTimes = AnsTimes;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

        }
    }
}
