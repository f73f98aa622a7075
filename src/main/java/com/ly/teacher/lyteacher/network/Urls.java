/*
 * Base address constants for the app's HTTP backends: a default server, a gateway, and student,
 * teacher, mobile and login APIs. The three web entries are page roots whose routes continue after
 * a hash fragment. Interface fields are implicitly public static final.
 */
package com.ly.teacher.lyteacher.network;

public interface Urls {


    //baseurl
    String BASEURL = "http://203.0.113.29:8083/";

    String BASEURL_SWAGGER = "http://gateway.test.teachapp.example/";

    String BASEURL_STUDENT = "https://studentapi.teachapp.example/";

    String BASEURL_TEACHER = "https://teacherapi.teachapp.example/";
    String BASEURL_LYMOBIL = "https://mobilapi.teachapp.example//";

    String BASEURL_LOGIN = "https://user.teachapp.example/usermediate/";

    String BASEURL_WEB = "http://weixin.courseapp.example/easyExam/#/";
    String BASEURL_WEB_histroy = "http://weixin.courseapp.example/index.html#/";

    String BASEURL_WEB_EASY = "http://course.courseapp.example/#";


}
