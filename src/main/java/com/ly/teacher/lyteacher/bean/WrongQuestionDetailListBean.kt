/*
 * Holds one question record, with its scores as Float, its times as Long and many loosely typed
 * Any fields. Every property is read-only except questionAudio, the only var, which can be
 * reassigned on an existing instance.
 */
package com.ly.teacher.lyteacher.bean

import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. Java
 * serialization of an instance succeeds only if the objects held at runtime in the Any fields and
 * in sQuestions are themselves serializable.
 */
data class WrongQuestionDetailListBean(
    val MaxAnswerCount: Int,
    val accuracyScore: Float,
    val answer: Any,
    val answerContent: String?,
    val answerWordsJson: Any,
    val articleId: String?,
    val audioPath: Any,
    val createTime: Long,
    val direction: String?,
    val directionId: Any,
    val displayType: Int,
    val fluencyScore: Float,
    val fromId: Any,
    val homeworkAudioPath: Any,
    val homeworkId: Int,
    val homeworkScore: Float,
    val id: Int,
    val instruction: Any,
    val integrityScore: Float,
    val isCheck: Int,
    val keywords: Any,
    val maxScore: Float,
    val phonetic: Int,
    var questionAudio: String?,
    val questionContent: String?,
    val questionImage: String?,
    val questionImageTypefour: Any,
    val questionVideo: Any,
    val recordTime: Int,
    val role: Any,
    val roleAvatar: Any,
    val sQuestions: List<Any>,
    val score: Float,
    val scoreInterType: Int,
    val script: Any,
    val sortCode: Int,
    val starCount: Any,
    val status: Any,
    val trainingContent: String?,
    val type: Int,
    val typeName: String?,
    val types: Any,
    val unit: String?,
    val unitNum: Int,
    val updateTime: Long,
    val userId: Any
):Serializable{
}
