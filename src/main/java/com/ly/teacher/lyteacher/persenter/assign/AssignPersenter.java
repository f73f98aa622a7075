/*
 * Presenter contract for the assignment screen: load students, assign homework and remove shopping
 * entries.
 */
package com.ly.teacher.lyteacher.persenter.assign;

import okhttp3.RequestBody;

public interface AssignPersenter {

    void getStudentList(String classIds, int status);

    void assignHomework(RequestBody body);

    void removeShopping(RequestBody body);
}
