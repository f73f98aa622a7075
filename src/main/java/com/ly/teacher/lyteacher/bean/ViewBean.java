/*
 * Groups an ImageView, a root View and a number TextView with the index of the big question the
 * current sub-question sits in, so one object keeps track of one row's views.
 */
package com.ly.teacher.lyteacher.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewBean {
    public int questionIndex;//当前小题处于的第几大题的索引
    /**
     * Holds view references, so keeping a ViewBean alive also keeps those views and their context
     * from being released.
     */
    private ImageView iv_src;
    private View ll_root;
    private TextView tv_num;

    public ImageView getIv_src() {
        return iv_src;
    }

    public View getLl_root() {
        return ll_root;
    }

    public TextView getTv_num() {
        return tv_num;
    }

    public void setIv_src(ImageView iv_src) {
        this.iv_src = iv_src;
    }

    public void setLl_root(View ll_root) {
        this.ll_root = ll_root;
    }

    public void setTv_num(TextView tv_num) {
        this.tv_num = tv_num;
    }
}
