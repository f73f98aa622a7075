/*
 * Serializable holder for an ArrayList of online questions; Java serialization also needs each
 * element to be serializable.
 */
package com.ly.teacher.lyteacher.bean

import java.io.Serializable
import java.util.ArrayList

class PreviewEasyBean(val list:ArrayList<CreateEasyBean.EasyOnlineQuestionListBean>):Serializable
