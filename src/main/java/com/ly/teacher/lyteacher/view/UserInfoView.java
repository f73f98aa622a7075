/*
 * Delivers a UserInfoBean on success or a Throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.UserInfoBean;

public interface UserInfoView {

    void onFaild(Throwable e);

    void onUserinfoSuccess(UserInfoBean userInfoBean);
}
