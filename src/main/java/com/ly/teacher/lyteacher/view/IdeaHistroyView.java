/*
 * Delivers an IdeaHistroyBean on success or a Throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;

public interface IdeaHistroyView {
    void onFaild(Throwable e);

    void onsuccessGetHistroy(IdeaHistroyBean ideaHistroyBean);
}
