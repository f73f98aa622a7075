/*
 * Receives class list and shopping save results. Two handlers take SaveShoppingBean, and shopping,
 * saving and class lists each have their own error handler.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;

public interface ShoppingClassCallback {
    void onShoppingError(Throwable throwable);
    void onSaveShoppingError(Throwable throwable);
    void onSaveShoppingComplete(SaveShoppingBean proxy);
    void onClassListError(Throwable throwable);
    void onSaveShoppingSuccess(SaveShoppingBean proxy);
    void onClassListLoaded(ClassListBean proxy);
}
