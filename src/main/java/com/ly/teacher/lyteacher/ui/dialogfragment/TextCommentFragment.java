/*
 * A dialog where the teacher types a text comment on one question and submits it. initViews first
 * installs a layout listener that keeps the input above the soft keyboard. It then reads the ids
 * from the arguments and calls loadDetail, which stores the businessId from the detail response.
 * Submitting sends that businessId with the class id, question number and text as JSON. On success
 * it posts a Type25WebEvent on the EventBus and closes the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import com.ly.teacher.lyteacher.R;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.Type25DetailBean;
import com.ly.teacher.lyteacher.bean.Type25WebEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 文本讲评<br>
 */
public class TextCommentFragment extends BaseDialogFragment {

	@BindView(R.id.et_comment)
	EditText mEtComment;
	@BindView(R.id.tv_comment)
	TextView mTvComment;
	@BindView(R.id.ll_layout)
	LinearLayout mLlLayout;
	@BindView(R.id.v)
	View mView;

	//页面初始化数据
	private String targetId;
	/**
	 * Both ids from the arguments go to the detail request; classId is also sent in the submitted
	 * JSON.
	 */
	private String classId;
	
	//当前作业的业务id
	private int businessId;
	//题号
	private String questionNumber;

	//软键盘开启后滚动的位移值
	private int scrollOffset;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_text_comment;
	}

	@Override
	public boolean isCanceledOnTouchOutside() {
		return true;
	}

	@Override
	protected void initViews() {
		scrollOnKeyboardShow(mLlLayout, mEtComment);

		Bundle bundle = getArguments();
		if (bundle != null) {
			targetId = bundle.getString("id");
			classId = bundle.getString("classId");
			questionNumber = bundle.getString("queNum");

		}

		// The view bound as mView gets its listener here rather than through @OnClick; tapping it
		// dismisses without submitting.
		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		loadDetail();
	}

	@OnClick(R.id.tv_comment)
	public void onViewClicked() {
		String comment = mEtComment.getText().toString();
		// Empty text stops here with a prompt. Text made only of spaces is not empty and is
		// submitted.
		if (TextUtils.isEmpty(comment)) {
			showToast("请输入讲评内容~");
			return;
		}
		JSONObject jsonParams = new JSONObject();

		// businessId stays 0 until a detail response with code 200 arrives, and whatever value it
		// holds is sent.
		jsonParams.put("businessId", businessId);
		jsonParams.put("businessType", 0);
		jsonParams.put("classId", classId);//作业班级id
		jsonParams.put("interpretationText", comment);//讲评内容
		jsonParams.put("queNum", questionNumber);//题号

		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
			jsonParams.toString());

		api.submitInterpretation(requestBody)
		.compose(RxSchedulers.applySchedulers())
		.subscribe(new ActivityObserver<BaseData>(null) {
			@Override
			public void handleError(Throwable throwable) {
				super.handleError(throwable);
				showToast("网络异常，请检查网络~");
			}

			@Override
			public void onResult(BaseData baseData) {
				// Success is code 200. Any other code keeps the dialog open so the text can be
				// submitted again.
				if (baseData.code == 200) {
					showToast("提交成功~");
					EventBus.getDefault().post(new Type25WebEvent());
					dismiss();
				} else {
					showToast("提交失败~");
				}
			}
		});
	}
	
	private void loadDetail() {
		//通过作业id、班级id获取详情，取得业务id
		api.getType25Detail(targetId, classId)
		.compose(RxSchedulers.applySchedulers())
		.subscribe(new ActivityObserver<Type25DetailBean>(null) {
			@Override
			public void onResult(Type25DetailBean type25DetailBean) {
				if (type25DetailBean.getCode() == 200) {
					businessId = type25DetailBean.getResult().getId();
				}
			}
		});
	}

	/*弹出键盘后滚动到输入框可见处，键盘收起时滚动回原位置*/
	private void scrollOnKeyboardShow(final View scrollView, final View inputView) {
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				scrollView.getWindowVisibleDisplayFrame(rect);
				int screenHeight = scrollView.getRootView().getHeight();
				// A gap of more than 100 px between the root view's height and the visible frame's
				// bottom is taken to mean the keyboard is open.
				if (screenHeight - rect.bottom > 100) {
					int[] ints = new int[2];
					inputView.getLocationInWindow(ints);
					// scrollOffset keeps the largest window y of the input seen so far. After a
					// scroll the measured y shrinks, and keeping the maximum holds the scroll
					// target steady on later layout passes.
					if (scrollOffset < ints[1])
						scrollOffset = ints[1];
					// Example: visible bottom 1100, input at y 1300 and 120 high gives 1300 - 1100
					// + 120 = 320. That lifts the input's bottom edge to the top of the keyboard.
					int scrolly = scrollOffset - rect.bottom + inputView.getHeight();
					scrollView.scrollTo(0, scrolly);
				} else {
					scrollView.scrollTo(0, 0);
				}
			}
		});
	}
}
