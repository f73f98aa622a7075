/*
 * Warns that the assigned homework takes more than 30 minutes. It reuses another dialog's layout
 * and replaces that layout's title, message and button texts in initViews.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class TimeOutDialogFragment extends BaseDialogFragment {
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.content)
	TextView mContent;
	@BindView(R.id.tv_cancel)
	TextView mTvCancel;
	@BindView(R.id.tv_sure)
	TextView mTvSure;
	@BindView(R.id.cl)
	ConstraintLayout mCl;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_delete_easy_practice;
	}
	
	@Override
	public boolean isCenterGravity() {
		return true;
	}
	
	@Override
	protected void initViews() {
		mTitle.setText("作业超量提示");
		mContent.setText("您所布置的作业时间已超出30分钟，可能会影响学生练习效果，建议布置作业时长为15分钟左右。");
		mTvCancel.setText("继续布置");
		mTvSure.setText("返回修改");
	}
	
	@OnClick
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The continue button posts Boolean.TRUE on the EventBus and does not dismiss the
			// dialog itself. The back-to-edit button only dismisses, and other ids are ignored.
			case R.id.tv_cancel:
				EventBus.getDefault().post(Boolean.TRUE);
				break;
			case R.id.tv_sure:
				dismiss();
				break;
		}
	}
}
