/*
 * Holds a question image, title, video address and render content plus comment rows; each row
 * keeps option image, option, option content, comment text, a string isRight flag and a sub-index.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class Type44WebBean {
    public List<SubQuestionListBean> SubQuestionList; //评语列表  
    public String QuestionImage;//题目图片  
    public String Title;//题目名称  
    public String questionVideo;//视频地址  
    public String questionContent;//渲染信息  
    public static class SubQuestionListBean {
        public String questionImage;//选项图片地址 
        public String answer;//选项 
        public String answerContent;//选项内容
        public String QuestionContent;//评语   
        public String isRight;//是否是用户评语，是则打勾（0：否 1：是）   
        public String subIndex;//小题在大题中的序号标识  
        /**
         * questionImage is not a constructor argument and stays null until assigned; isRight is a
         * string, "0" or "1" per its field comment, not an int.
         */
        public SubQuestionListBean(String answer,String answerContent, String questionContent, String isRight,String subIndex) {
            this.answer = answer;
            this.answerContent = answerContent;
            QuestionContent = questionContent;
            this.isRight = isRight;
            this.subIndex = subIndex;
        }
    }
}
