/*
 * Data holder for one question: title, stem text and image, plus sub-questions that each carry an
 * answer, an option and an isRight integer.
 */
package com.ly.seventeen_shuoba.bean

class Type56WebBean {
    var SubQuestionContent: String? = null // 题干
    var SubQuestionList: List<SubQuestionListBean>? = null // 子题详情
    var QuestionImage: String? = null //题干图片
    var Title: String? = null // 标题
    class SubQuestionListBean(
        var answer: String, // 答案
        var OptionalAnswer: String, // 选项
        var isRight: Int
    )
}
