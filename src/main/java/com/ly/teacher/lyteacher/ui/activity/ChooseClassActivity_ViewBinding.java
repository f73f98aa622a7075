/*
 * Assigns ten views of ChooseClassActivity to its fields by id, including the three RecyclerViews
 * recycler_myclass, recycler_grade and recycler_class, and nulls them all in unbind(). This
 * binding attaches no listeners, so it only provides view references that the activity uses once
 * the constructor has run.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
    private ChooseClassActivity target;

    @UiThread
    public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
        // Uses the decor view as the lookup root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseClassActivity_ViewBinding(ChooseClassActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, and the
        // message names the field. mTvBack is bound as an ImageView.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", ImageView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mRecyclerMyclass = Utils.findRequiredViewAsType(source, R.id.recycler_myclass, "field 'mRecyclerMyclass'", RecyclerView.class);
        // The activity field is named recycler_grade, without the m prefix used by the fields
        // around it; the message repeats that exact name.
        target.recycler_grade = Utils.findRequiredViewAsType(source, R.id.recycler_grade, "field 'recycler_grade'", RecyclerView.class);
        target.mLlMyclass = Utils.findRequiredViewAsType(source, R.id.ll_myclass, "field 'mLlMyclass'", LinearLayout.class);
        target.mTvChooseGrade = Utils.findRequiredViewAsType(source, R.id.tv_choose_grade, "field 'mTvChooseGrade'", TextView.class);
        target.mRecyclerClass = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'mRecyclerClass'", RecyclerView.class);
        // mBtnEnter is only assigned here, so any click handling for it has to be set up by the
        // activity.
        target.mBtnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'mBtnEnter'", Button.class);
        target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
        target.mLlGradeList = Utils.findRequiredViewAsType(source, R.id.ll_grade_list, "field 'mLlGradeList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseClassActivity target = this.target;
        // unbind() works only once. The first call drops target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all ten fields leaves the activity holding no views after unbinding.
        target.mTvBack = null;
        target.mTvHead = null;
        target.mRecyclerMyclass = null;
        target.recycler_grade = null;
        target.mLlMyclass = null;
        target.mTvChooseGrade = null;
        target.mRecyclerClass = null;
        target.mBtnEnter = null;
        target.mTvGradeName = null;
        target.mLlGradeList = null;
    }
}
