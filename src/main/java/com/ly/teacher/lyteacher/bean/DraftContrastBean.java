/*
 * Holds a response made of a string code, a message and a list of DataBean records, each with
 * private fields behind getters and setters that only read or assign. Records mix strings, ints
 * and Object-typed fields; the Object fields hold whatever value is assigned, so callers must
 * check the runtime type before casting. No accessor converts or validates a value, so numbers and
 * dates held as text stay exactly as given.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * 作文对比返回bean
 */
public class DraftContrastBean {

    /**
     * Code is a String here, so a status check must compare text rather than numbers.
     */
    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the stored list itself; it is null until setData or another assignment provides one,
     * so callers must check before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * The parameter differs from the field only in case, so Code = code assigns the field without
     * this.
     */
    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * DataBean does not implement Serializable, so it cannot go through Java serialization as is.
     */
    public static class DataBean {
        private String assignmentEndDate;
        /**
         * StructTotal, contentTotal and languageTotal are kept as strings; turning them into
         * numbers is left to callers, which must handle null and non-numeric text.
         */
        private String StructTotal;
        private String contentTotal;
        private String languageTotal;
        private String Struct;
        private String content;
        private String development;
        private String holistic;
        private String language;
        private String mechnatics;
        private String organization;
        private String word_choose;
        private String sentence_structure;
        private int assignmentHistoryId;
        private int assignmentSubmitCount;
        private Object assignmentSubmitState;
        private String assignmentStartDate;
        private String assignmentHistorySubDate;
        private Object essayTypeName;
        private Object assignmentTeacherComment;
        private Object markSum;
        private int assignmentHistoryWordCount;
        private Object gradeName;
        private Object essaySetLetterFormat;
        private Object json;
        /**
         * The field is named mOffTopic but its accessors are getOffTopic and setOffTopic, so the
         * field and accessor names do not match.
         */
        private String mOffTopic;
        private int assignmentId;
        private Object essaySetTitle;
        private Object essaySetImg;
        private Object essaySetRequirement;
        private String assignmentHistoryContent;
        private int essayMark1;
        private int essayMark2;
        private int essayMark3;
        private int assignmentHistoryTime;
        private String assignmentHistoryState;
        private int essayLimitTime;
        private int essayLeastWord;
        private Object essayReminder;
        private Object essayFormat;
        private int essayLeastRelease;

        /**
         * Returns the stored text as is, null until set.
         */
        public String getAssignmentHistoryContent() {
            return assignmentHistoryContent;
        }

        public void setAssignmentHistoryContent(String assignmentHistoryContent) {
            this.assignmentHistoryContent = assignmentHistoryContent;
        }


        /**
         * The end, start and submit dates are kept as strings and are never parsed or compared
         * here.
         */
        public String getAssignmentEndDate() {
            return assignmentEndDate;
        }

        public String getStructTotal() {
            return StructTotal;
        }

        /**
         * Assigns without this because the parameter name differs from the field in its first
         * letter.
         */
        public void setStructTotal(String structTotal) {
            StructTotal = structTotal;
        }

        public String getContentTotal() {
            return contentTotal;
        }

        public void setContentTotal(String contentTotal) {
            this.contentTotal = contentTotal;
        }

        public String getLanguageTotal() {
            return languageTotal;
        }

        public void setLanguageTotal(String languageTotal) {
            this.languageTotal = languageTotal;
        }


        /**
         * setAssignmentId sits apart from getAssignmentId further down; both use the same int
         * field, which reads 0 until set.
         */
        public void setAssignmentId(int assignmentId) {
            this.assignmentId = assignmentId;
        }

        public void setAssignmentEndDate(String assignmentEndDate) {
            this.assignmentEndDate = assignmentEndDate;
        }

        public String getStruct() {
            return Struct;
        }

        /**
         * Parameter and field share the name Struct, so this. is needed for the value to reach the
         * field.
         */
        public void setStruct(String Struct) {
            this.Struct = Struct;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Like the other text fields content, holistic, language, mechnatics, organization,
         * word_choose and sentence_structure, this value passes through with no trimming or
         * checking.
         */
        public String getDevelopment() {
            return development;
        }

        public void setDevelopment(String development) {
            this.development = development;
        }

        public String getHolistic() {
            return holistic;
        }

        public void setHolistic(String holistic) {
            this.holistic = holistic;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getMechnatics() {
            return mechnatics;
        }

        public void setMechnatics(String mechnatics) {
            this.mechnatics = mechnatics;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        /**
         * Accessor names keep the field's underscore, as in getWord_choose, so they follow the
         * field name exactly.
         */
        public String getWord_choose() {
            return word_choose;
        }

        public void setWord_choose(String word_choose) {
            this.word_choose = word_choose;
        }

        public String getSentence_structure() {
            return sentence_structure;
        }

        public void setSentence_structure(String sentence_structure) {
            this.sentence_structure = sentence_structure;
        }

        public int getAssignmentHistoryId() {
            return assignmentHistoryId;
        }

        public void setAssignmentHistoryId(int assignmentHistoryId) {
            this.assignmentHistoryId = assignmentHistoryId;
        }

        public int getAssignmentSubmitCount() {
            return assignmentSubmitCount;
        }

        public void setAssignmentSubmitCount(int assignmentSubmitCount) {
            this.assignmentSubmitCount = assignmentSubmitCount;
        }

        /**
         * assignmentSubmitState is Object-typed while assignmentHistoryState is a String, so the
         * two states are held in different forms and not linked here.
         */
        public Object getAssignmentSubmitState() {
            return assignmentSubmitState;
        }

        public void setAssignmentSubmitState(Object assignmentSubmitState) {
            this.assignmentSubmitState = assignmentSubmitState;
        }

        public String getAssignmentStartDate() {
            return assignmentStartDate;
        }

        public void setAssignmentStartDate(String assignmentStartDate) {
            this.assignmentStartDate = assignmentStartDate;
        }

        public String getAssignmentHistorySubDate() {
            return assignmentHistorySubDate;
        }

        public void setAssignmentHistorySubDate(String assignmentHistorySubDate) {
            this.assignmentHistorySubDate = assignmentHistorySubDate;
        }

        /**
         * Object-typed getters such as this return whatever was stored, possibly null; callers
         * must check the runtime type before casting.
         */
        public Object getEssayTypeName() {
            return essayTypeName;
        }

        public void setEssayTypeName(Object essayTypeName) {
            this.essayTypeName = essayTypeName;
        }

        public Object getAssignmentTeacherComment() {
            return assignmentTeacherComment;
        }

        public void setAssignmentTeacherComment(Object assignmentTeacherComment) {
            this.assignmentTeacherComment = assignmentTeacherComment;
        }

        public Object getMarkSum() {
            return markSum;
        }

        public void setMarkSum(Object markSum) {
            this.markSum = markSum;
        }

        /**
         * Word count is an int that defaults to 0, so an unset count looks the same as a zero
         * count.
         */
        public int getAssignmentHistoryWordCount() {
            return assignmentHistoryWordCount;
        }

        public void setAssignmentHistoryWordCount(int assignmentHistoryWordCount) {
            this.assignmentHistoryWordCount = assignmentHistoryWordCount;
        }

        public Object getGradeName() {
            return gradeName;
        }

        public void setGradeName(Object gradeName) {
            this.gradeName = gradeName;
        }

        public Object getEssaySetLetterFormat() {
            return essaySetLetterFormat;
        }

        public void setEssaySetLetterFormat(Object essaySetLetterFormat) {
            this.essaySetLetterFormat = essaySetLetterFormat;
        }

        /**
         * json is held as a plain Object; nothing here parses or converts it.
         */
        public Object getJson() {
            return json;
        }

        public void setJson(Object json) {
            this.json = json;
        }

        /**
         * Returns mOffTopic, the text stored by setOffTopic.
         */
        public String getOffTopic() {
            return mOffTopic;
        }

        public void setOffTopic(String mOffTopic) {
            this.mOffTopic = mOffTopic;
        }

        public int getAssignmentId() {
            return assignmentId;
        }

        public Object getEssaySetTitle() {
            return essaySetTitle;
        }

        public void setEssaySetTitle(Object essaySetTitle) {
            this.essaySetTitle = essaySetTitle;
        }

        public Object getEssaySetImg() {
            return essaySetImg;
        }

        public void setEssaySetImg(Object essaySetImg) {
            this.essaySetImg = essaySetImg;
        }

        public Object getEssaySetRequirement() {
            return essaySetRequirement;
        }

        public void setEssaySetRequirement(Object essaySetRequirement) {
            this.essaySetRequirement = essaySetRequirement;
        }


        /**
         * The three marks are separate ints with no array or total; each defaults to 0 until its
         * setter runs.
         */
        public int getEssayMark1() {
            return essayMark1;
        }

        public void setEssayMark1(int essayMark1) {
            this.essayMark1 = essayMark1;
        }

        public int getEssayMark2() {
            return essayMark2;
        }

        public void setEssayMark2(int essayMark2) {
            this.essayMark2 = essayMark2;
        }

        public int getEssayMark3() {
            return essayMark3;
        }

        public void setEssayMark3(int essayMark3) {
            this.essayMark3 = essayMark3;
        }

        /**
         * Stored as an int and returned unchanged; negative values are not rejected.
         */
        public int getAssignmentHistoryTime() {
            return assignmentHistoryTime;
        }

        public void setAssignmentHistoryTime(int assignmentHistoryTime) {
            this.assignmentHistoryTime = assignmentHistoryTime;
        }

        public String getAssignmentHistoryState() {
            return assignmentHistoryState;
        }

        public void setAssignmentHistoryState(String assignmentHistoryState) {
            this.assignmentHistoryState = assignmentHistoryState;
        }

        /**
         * The limit and least-word values are plain ints; no setter rejects zero or negative
         * values.
         */
        public int getEssayLimitTime() {
            return essayLimitTime;
        }

        public void setEssayLimitTime(int essayLimitTime) {
            this.essayLimitTime = essayLimitTime;
        }

        public int getEssayLeastWord() {
            return essayLeastWord;
        }

        public void setEssayLeastWord(int essayLeastWord) {
            this.essayLeastWord = essayLeastWord;
        }

        public Object getEssayReminder() {
            return essayReminder;
        }

        public void setEssayReminder(Object essayReminder) {
            this.essayReminder = essayReminder;
        }

        public Object getEssayFormat() {
            return essayFormat;
        }

        public void setEssayFormat(Object essayFormat) {
            this.essayFormat = essayFormat;
        }

        /**
         * essayLeastRelease follows the same rule as the other ints: stored and returned
         * unchanged, 0 when unset.
         */
        public int getEssayLeastRelease() {
            return essayLeastRelease;
        }

        public void setEssayLeastRelease(int essayLeastRelease) {
            this.essayLeastRelease = essayLeastRelease;
        }
    }
}
