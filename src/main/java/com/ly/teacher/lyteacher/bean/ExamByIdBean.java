/*
 * Models the response for one exam paper looked up by id: an int Code and a Message around a
 * DataBean. The DataBean carries the paper's name, number, time limit, scores, region, grade,
 * teaching material, price and status flags, plus a list of BigQuestionlistBean sections. Each
 * section holds its type, order, per-question count and score, prompt and answer text, media
 * addresses and a list of sub-questions. Beside the fields found in the sample payload, a section
 * keeps extra mutable state: isChoose, isSwitch, AudioFrequency, custom content, and finish and
 * show-answer flags. Values enter and leave through the accessors or public fields, and lists are
 * shared by reference rather than copied.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class ExamByIdBean {

    /**
     * Code : 表示
     * Data : {"Name":"数据","ExaminationNo":"数据","TimeTotal":60,"Score":"题目总分","CreateBy":"创建者","UpdateBy":"创建者","Id":"ID","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","State":"大题状态：1-启用，0禁用","CreateTime":"题目创建时间","UpdateTime":"题目修改时间","BigQuestionlist":[{"QuestionType":"问题类型 1单选，2多选，3是非题，4完形填空，5填空，6阅读理解，7翻译题，说明题，8解答题","QuestionOrder":"大题的题号C","IsDelete":"是否删除：0否；1是","SubTitle":"英语考试","QuestionTypeName":"单选题","QuestionTitle":"数据","SubQuestionCount":"小题总数 1-65535整数（标准考试：95）","SubQuestionScore":"每小题分数   小数点后2位（标准考试2.5-5分）","SubQuestionContent":"单选题小题描述","SubQuestionAudio":"音频地址","SubAnswerContent":"答案","State":"是否提交：1-已提交，0-未提交","Id":"大题题目ID","CreateBy":"创建者","UpdateBy":"修改者","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","ExaminationId":"试卷ID","PrepareTime":"准备时间","DirectionAudio":"大题题目指导语音地址","DirectionVideo":"大题题目指导视频地址","DirectionImage":"大题题目指导图片地址","PartSubName":"子区域名称，如写作中的v部分下面的 SectionA或者SectionB","PartSubAreaName":"子区域描述","PartName":"大部分名称","CreateTime":"创建日期","UpdateTime":"修改日期","SubQuestionList":[{"Name":"小题题目的标题（如：单选题，多选题，完形填空，是非题）","QuestionSubOrder":"每大题下面的小题是第几题，实际上Id已经递增了，使用的时候，请可以忽略","SubQuestionResource":"引用音频地址或文本","IsEnable":"是否可用：0不可用，1可用","Id":"小题ID","CreateBy":"创建者","UpdateBy":"修改者","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","CreateTime":"大题子题目创建时间","UpdateTime":"大题子题目修改时间"}]}]}
     * Message : 消息
     */

    private int Code;
    private DataBean Data;
    private String Message;

    /**
     * Code is an int here, while ExChangeBean and ExamClassCompleteBean keep Code as a String, so
     * status checks against this bean must compare numbers rather than text.
     */
    public int getCode() {
        return Code;
    }

    /**
     * Returns null until setData runs or the object is filled from a payload, so callers reading
     * nested fields need a null check first.
     */
    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Paper-level data. Implementing Serializable lets the whole paper be written with Java
     * serialization, but that only succeeds if every object reachable from it, including each
     * BigQuestionlist element and each of their sub-questions, is serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Name : 数据
         * ExaminationNo : 数据
         * TimeTotal : 60
         * Score : 题目总分
         * CreateBy : 创建者
         * UpdateBy : 创建者
         * Id : ID
         * DeleteTime : 删除时间
         * DeleteBy : 删除者
         * Remark : 备注
         * IsDelete : 是否删除：0否；1是
         * State : 大题状态：1-启用，0禁用
         * CreateTime : 题目创建时间
         * UpdateTime : 题目修改时间
         * BigQuestionlist : [{"QuestionType":"问题类型 1单选，2多选，3是非题，4完形填空，5填空，6阅读理解，7翻译题，说明题，8解答题","QuestionOrder":"大题的题号C","IsDelete":"是否删除：0否；1是","SubTitle":"英语考试","QuestionTypeName":"单选题","QuestionTitle":"数据","SubQuestionCount":"小题总数 1-65535整数（标准考试：95）","SubQuestionScore":"每小题分数   小数点后2位（标准考试2.5-5分）","SubQuestionContent":"单选题小题描述","SubQuestionAudio":"音频地址","SubAnswerContent":"答案","State":"是否提交：1-已提交，0-未提交","Id":"大题题目ID","CreateBy":"创建者","UpdateBy":"修改者","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","ExaminationId":"试卷ID","PrepareTime":"准备时间","DirectionAudio":"大题题目指导语音地址","DirectionVideo":"大题题目指导视频地址","DirectionImage":"大题题目指导图片地址","PartSubName":"子区域名称，如写作中的v部分下面的 SectionA或者SectionB","PartSubAreaName":"子区域描述","PartName":"大部分名称","CreateTime":"创建日期","UpdateTime":"修改日期","SubQuestionList":[{"Name":"小题题目的标题（如：单选题，多选题，完形填空，是非题）","QuestionSubOrder":"每大题下面的小题是第几题，实际上Id已经递增了，使用的时候，请可以忽略","SubQuestionResource":"引用音频地址或文本","IsEnable":"是否可用：0不可用，1可用","Id":"小题ID","CreateBy":"创建者","UpdateBy":"修改者","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","CreateTime":"大题子题目创建时间","UpdateTime":"大题子题目修改时间"}]}]
         */

        private String Name;
        private String ExaminationNo;
        /**
         * TimeTotal is a whole number, 60 in the sample; no unit or range is checked here.
         */
        private int TimeTotal;
        /**
         * TotalScore, Score and FinalScore are three separate floats, and none is computed from
         * the sections. A caller who wants the paper total from its sections must sum
         * SubQuestionCount times SubQuestionScore itself, for example 20 questions at 2.5 plus 10
         * at 5 gives 50 + 50 = 100.
         */
        private float TotalScore;


        private float FinalScore;//总得分
        /**
         * FinishCount and PracticeCount are separate counters taken as delivered; nothing in this
         * class updates either one.
         */
        private int FinishCount;//完成人数
        /**
         * IsFree and IsBuy are independent ints, so deciding whether a paper may be opened means
         * combining them, for example IsFree 1 with IsBuy 0 is a paid paper that has not been
         * bought, per the codes noted on each.
         */
        private int IsFree;//是不是免费 0 免费 1收费
        private int IsBuy;//是否购买 0 否 1是

        private float Score;
        /**
         * Fields typed Object accept whatever the payload holds, whether null, a string or a
         * number, so readers must check the runtime type before using the value.
         */
        private Object CreateBy;
        private Object UpdateBy;
        private int Id;
        private Object DeleteTime;
        private Object DeleteBy;
        private Object Remark;
        /**
         * IsDelete and State are ints holding the flag codes described in the sample; nothing here
         * maps them to booleans or rejects other values.
         */
        private int IsDelete;
        private int State;//0正常，1禁用
        private Object CreateTime;
        private Object UpdateTime;

        /**
         * HaveUsed and the region fields below are not in the sample above; they are stored and
         * returned unchanged.
         */
        private int HaveUsed;

        /**
         * On a new instance the ids default to 0. The names beside them are stored separately and
         * are never looked up from the ids.
         */
        private int ProvinceId;
        private int CityId;
        private int DistrictId;

        private String ProvinceName;
        private String CityName;
        /**
         * DistrictName is Object while ProvinceName and CityName are Strings, so getDistrictName
         * hands back an Object that callers must cast or convert.
         */
        private Object DistrictName;

        private int PracticeCount;//真题卷练习人数
        /**
         * Price is an int, unlike the float scores, so it cannot hold a fractional amount.
         */
        private int Price;//真题卷价格
        /**
         * The link between TeachingMaterialId and TeachingName comes only from the data itself;
         * this class keeps no table that maps the id to a name.
         */
        private int TeachingMaterialId;//1 深圳人教版，2深圳外研版,3四川外研版

        private String TeachingName;//教材名称,
        private String GradeName;//年级名称
        private int GradeInfoId;
        /**
         * DifficultyLevel is a plain int with no range check.
         */
        private int DifficultyLevel;//试卷难易程度
        private int IsEnable;//真题卷和模拟卷状态 0 禁用，1正常

        public int getIsEnable() {
            return IsEnable;
        }

        /**
         * The parameter differs from the field only in case, and because Java names are
         * case-sensitive the bare assignment writes the field. Renaming the parameter to IsEnable
         * would turn this into a self-assignment that leaves the field unchanged; the same holds
         * for every setter written this way.
         */
        public void setIsEnable(int isEnable) {
            IsEnable = isEnable;
        }

        public int getDifficultyLevel() {
            return DifficultyLevel;
        }

        public void setDifficultyLevel(int difficultyLevel) {
            DifficultyLevel = difficultyLevel;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public String getTeachingName() {
            return TeachingName;
        }

        /**
         * Parameters with a p prefix avoid the name clash entirely; either style sets the field.
         */
        public void setTeachingName(String pTeachingName) {
            TeachingName = pTeachingName;
        }

        public int getTeachingMaterialId() {
            return TeachingMaterialId;
        }

        public void setTeachingMaterialId(int pTeachingMaterialId) {
            TeachingMaterialId = pTeachingMaterialId;
        }

        public int getPracticeCount() {
            return PracticeCount;
        }

        public void setPracticeCount(int pPracticeCount) {
            PracticeCount = pPracticeCount;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int pPrice) {
            Price = pPrice;
        }

        public int getGradeInfoId() {
            return GradeInfoId;
        }

        public void setGradeInfoId(int gradeInfoId) {
            GradeInfoId = gradeInfoId;
        }

        public int getHaveUsed() {
            return HaveUsed;
        }

        public void setHaveUsed(int haveUsed) {
            HaveUsed = haveUsed;
        }

        /**
         * This field is declared among the accessors rather than with the other fields, but its
         * position in the class has no effect on how it is filled or read.
         */
        private List<BigQuestionlistBean> BigQuestionlist;

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int provinceId) {
            ProvinceId = provinceId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public int getDistrictId() {
            return DistrictId;
        }

        public void setDistrictId(int districtId) {
            DistrictId = districtId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public Object getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(Object districtName) {
            DistrictName = districtName;
        }

        public float getFinalScore() {
            return FinalScore;
        }

        public void setFinalScore(float finalScore) {
            FinalScore = finalScore;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public void setFinishCount(int finishCount) {
            FinishCount = finishCount;
        }

        public int getIsFree() {
            return IsFree;
        }

        public void setIsFree(int isFree) {
            IsFree = isFree;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(int isBuy) {
            IsBuy = isBuy;
        }

        public String getName() {
            return Name;
        }

        public String getExaminationNo() {
            return ExaminationNo;
        }

        public int getTimeTotal() {
            return TimeTotal;
        }

        public float getTotalScore() {
            return TotalScore;
        }

        public float getScore() {
            return Score;
        }

        public Object getCreateBy() {
            return CreateBy;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public int getId() {
            return Id;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public Object getDeleteBy() {
            return DeleteBy;
        }

        public Object getRemark() {
            return Remark;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public int getState() {
            return State;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Returns the stored list itself, not a copy, so adding, removing or reordering sections
         * through it changes this DataBean.
         */
        public List<BigQuestionlistBean> getBigQuestionlist() {
            return BigQuestionlist;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setExaminationNo(String ExaminationNo) {
            this.ExaminationNo = ExaminationNo;
        }

        public void setTimeTotal(int TimeTotal) {
            this.TimeTotal = TimeTotal;
        }

        public void setTotalScore(float TotalScore) {
            this.TotalScore = TotalScore;
        }

        public void setScore(float Score) {
            this.Score = Score;
        }

        public void setCreateBy(Object CreateBy) {
            this.CreateBy = CreateBy;
        }

        public void setUpdateBy(Object UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setDeleteTime(Object DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public void setDeleteBy(Object DeleteBy) {
            this.DeleteBy = DeleteBy;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Replaces the reference without copying; the caller's list is shared, so later changes to
         * it show up here.
         */
        public void setBigQuestionlist(List<BigQuestionlistBean> BigQuestionlist) {
            this.BigQuestionlist = BigQuestionlist;
        }


        /**
         * One section of the paper. Its private fields mirror the server sample. The public
         * isChoose, isSwitch and AudioFrequency fields, and the private custom content, finish and
         * show-answer fields, are not in the sample and are kept on each instance next to the
         * server data.
         */
        public static class BigQuestionlistBean implements Serializable {
            /**
             * QuestionType : 问题类型 1单选，2多选，3是非题，4完形填空，5填空，6阅读理解，7翻译题，说明题，8解答题
             * QuestionOrder : 大题的题号C
             * IsDelete : 是否删除：0否；1是
             * SubTitle : 英语考试
             * QuestionTypeName : 单选题
             * QuestionTitle : 数据
             * SubQuestionCount : 小题总数 1-65535整数（标准考试：95）
             * SubQuestionScore : 每小题分数   小数点后2位（标准考试2.5-5分）
             * SubQuestionContent : 单选题小题描述
             * SubQuestionAudio : 音频地址
             * SubAnswerContent : 答案
             * Id : 大题题目ID
             * CreateBy : 创建者
             * UpdateBy : 修改者
             * DeleteTime : 删除时间
             * DeleteBy : 删除者
             * Remark : 备注
             * IsDelete : 是否删除：0否；1是
             * ExaminationId : 试卷ID
             * PrepareTime : 准备时间
             * DirectionAudio : 大题题目指导语音地址
             * DirectionVideo : 大题题目指导视频地址
             * DirectionImage : 大题题目指导图片地址
             * PartSubName : 子区域名称，如写作中的v部分下面的 SectionA或者SectionB
             * PartSubAreaName : 子区域描述
             * PartName : 大部分名称
             * CreateTime : 创建日期
             * UpdateTime : 修改日期
             * SubQuestionList : [{"Name":"小题题目的标题（如：单选题，多选题，完形填空，是非题）","QuestionSubOrder":"每大题下面的小题是第几题，实际上Id已经递增了，使用的时候，请可以忽略","SubQuestionResource":"引用音频地址或文本","IsEnable":"是否可用：0不可用，1可用","Id":"小题ID","CreateBy":"创建者","UpdateBy":"修改者","DeleteTime":"删除时间","DeleteBy":"删除者","Remark":"备注","IsDelete":"是否删除：0否；1是","CreateTime":"大题子题目创建时间","UpdateTime":"大题子题目修改时间"}]
             */

            public boolean isChoose = true;//答案是否选中

            /**
             * Like isChoose above, this starts true for each new instance and is read and set
             * directly, with no accessor.
             */
            public boolean isSwitch = true;

            /**
             * Starts at 0, and no method here changes it, so its value is whatever callers assign
             * directly.
             */
            public int AudioFrequency;//音频播放次数

            /**
             * Reached through getBigContent and setBigContent, whose names drop the m prefix.
             */
            private String mBigContent;//自定义大题
            /**
             * QuestionType is a plain int; the codes listed in the sample are not checked or
             * mapped here, so any integer is accepted.
             */
            private int QuestionType;
            private int QuestionOrder;
            private int IsDelete;
            private String SubTitle;
            private String QuestionTypeName;
            private String QuestionTitle;
            private int SubQuestionCount;

            /**
             * SubQuestionScore is a float because per-question scores can be fractional, such as
             * 2.5, while SubQuestionCount is an int; the section total is their product, which is
             * not stored here.
             */
            private float SubQuestionScore;


            private String SubQuestionContent;
            private String SubQuestionAudio;
            private String SubAnswerContent;
            private int Id;
            /**
             * CreateBy and UpdateBy are Strings in a section but Object in the paper-level
             * DataBean, so the two levels need different handling.
             */
            private String CreateBy;
            private String UpdateBy;
            private Object DeleteTime;
            private Object DeleteBy;
            private Object Remark;
            /**
             * ExaminationId points a section back to its paper; it is not checked against the
             * DataBean Id.
             */
            private int ExaminationId;
            private int PrepareTime;
            /**
             * The three direction fields hold address strings as received; this class neither
             * loads nor validates them.
             */
            private String DirectionAudio;
            private String DirectionVideo;
            private String DirectionImage;
            private String PartSubName;
            /**
             * PartSubAreaName and PartName are Object, so their getters return Object and callers
             * must cast the value or call toString.
             */
            private Object PartSubAreaName;
            private Object PartName;
            private String CreateTime;
            private String UpdateTime;
            private List<SubQuestionListBean> SubQuestionList;


            /**
             * Defaults to false and changes only through setFinish; isFinish() reads it.
             */
            private boolean isFinish;//自定义的，大题是否完成
            /**
             * Show-answer state, false by default, read with isShowAnswer and written with
             * setShowAnswer, whose names drop the m prefix.
             */
            private boolean mShowAnswer;

            public boolean isShowAnswer() {
                return mShowAnswer;
            }

            public void setShowAnswer(boolean showAnswer) {
                mShowAnswer = showAnswer;
            }

            public String getBigContent() {
                return mBigContent;
            }

            public void setBigContent(String mBigContent) {
                this.mBigContent = mBigContent;
            }

            /**
             * This method shares its name with the field isFinish. Java keeps fields and methods
             * in separate namespaces, so both coexist and the method returns the field.
             */
            public boolean isFinish() {
                return isFinish;
            }

            public void setFinish(boolean finish) {
                isFinish = finish;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public int getQuestionOrder() {
                return QuestionOrder;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public String getQuestionTitle() {
                return QuestionTitle;
            }

            public int getSubQuestionCount() {
                return SubQuestionCount;
            }

            public float getSubQuestionScore() {
                return SubQuestionScore;
            }


            public String getSubQuestionContent() {
                return SubQuestionContent;
            }

            public String getSubQuestionAudio() {
                return SubQuestionAudio;
            }

            public String getSubAnswerContent() {
                return SubAnswerContent;
            }

            public int getId() {
                return Id;
            }

            public String getCreateBy() {
                return CreateBy;
            }

            public String getUpdateBy() {
                return UpdateBy;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public Object getDeleteBy() {
                return DeleteBy;
            }

            public Object getRemark() {
                return Remark;
            }

            public int getExaminationId() {
                return ExaminationId;
            }

            public int getPrepareTime() {
                return PrepareTime;
            }

            public String getDirectionAudio() {
                return DirectionAudio;
            }

            public String getDirectionVideo() {
                return DirectionVideo;
            }

            public String getDirectionImage() {
                return DirectionImage;
            }

            public String getPartSubName() {
                return PartSubName;
            }

            public Object getPartSubAreaName() {
                return PartSubAreaName;
            }

            public Object getPartName() {
                return PartName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Returns the stored list, so changes made through it affect this section directly.
             */
            public List<SubQuestionListBean> getSubQuestionList() {
                return SubQuestionList;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setQuestionOrder(int QuestionOrder) {
                this.QuestionOrder = QuestionOrder;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            /**
             * Accepts only a String but stores it in the Object-typed field, unlike
             * setPartSubAreaName, which takes an Object.
             */
            public void setPartName(String mPartName) {
                PartName = mPartName;
            }

            public void setPartSubAreaName(Object PartSubAreaName) {
                this.PartSubAreaName = PartSubAreaName;
            }

            public void setPartSubName(String partSubName) {
                PartSubName = partSubName;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            public void setQuestionTitle(String QuestionTitle) {
                this.QuestionTitle = QuestionTitle;
            }

            public void setSubQuestionCount(int SubQuestionCount) {
                this.SubQuestionCount = SubQuestionCount;
            }

            public void setSubQuestionScore(float SubQuestionScore) {
                this.SubQuestionScore = SubQuestionScore;
            }


            public void setSubQuestionContent(String SubQuestionContent) {
                this.SubQuestionContent = SubQuestionContent;
            }

            public void setSubQuestionAudio(String SubQuestionAudio) {
                this.SubQuestionAudio = SubQuestionAudio;
            }

            public void setSubAnswerContent(String SubAnswerContent) {
                this.SubAnswerContent = SubAnswerContent;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setCreateBy(String CreateBy) {
                this.CreateBy = CreateBy;
            }

            public void setUpdateBy(String UpdateBy) {
                this.UpdateBy = UpdateBy;
            }

            public void setDeleteTime(Object DeleteTime) {
                this.DeleteTime = DeleteTime;
            }

            public void setDeleteBy(Object DeleteBy) {
                this.DeleteBy = DeleteBy;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setExaminationId(int ExaminationId) {
                this.ExaminationId = ExaminationId;
            }

            public void setPrepareTime(int PrepareTime) {
                this.PrepareTime = PrepareTime;
            }

            public void setDirectionAudio(String DirectionAudio) {
                this.DirectionAudio = DirectionAudio;
            }

            public void setDirectionVideo(String DirectionVideo) {
                this.DirectionVideo = DirectionVideo;
            }

            public void setDirectionImage(String DirectionImage) {
                this.DirectionImage = DirectionImage;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setSubQuestionList(List<SubQuestionListBean> SubQuestionList) {
                this.SubQuestionList = SubQuestionList;
            }
        }
    }
}
