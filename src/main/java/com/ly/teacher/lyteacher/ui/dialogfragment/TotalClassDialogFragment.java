/*
 * Lists class names in a dialog with the current class highlighted. Tapping a name posts a
 * TotalClassEvent carrying that name on the EventBus and closes the dialog.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.TotalClassEvent;
import com.ly.teacher.lyteacher.ui.adapter.SelectableTextAdapter3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TotalClassDialogFragment extends BaseDialogFragment {
	@BindView(R.id.rv_layout)
	RecyclerView mRvLayout;
	//班级数据源
	private List<String> classList = new ArrayList<>();
	//当前选中的班级名
	private String className;
	
	@Override
	protected int getLayoutId() {
		return R.layout.dialog_total_class;
	}
	
	@Override
	public boolean isCanceledOnTouchOutside() {
		return true;
	}
	
	@Override
	protected void initViews() {
		if (getArguments() != null) {
			className = getArguments().getString("classname");
			// With arguments, the list from the bundle replaces the empty starting list; without
			// them the list stays empty.
			classList = getArguments().getStringArrayList("classList");
		}
		SelectableTextAdapter3 adapter = new SelectableTextAdapter3(R.layout.item_selectable_text_19b, classList);
		mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
		// The first entry equal to className is preselected. For example, ["A","B","C"] with "B"
		// selects position 1, and with no match nothing is preselected.
		for (int i = 0; i < classList.size(); i++) {
			if (TextUtils.equals(className, classList.get(i))) {
				adapter.setSelectedPosition(i);
				break;
			}
		}
		mRvLayout.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int Position) {
				// The name is read from classList, the list the adapter shows, so the position
				// maps to the row that was tapped.
				String className = classList.get(Position);
				EventBus.getDefault().post(new TotalClassEvent(className));
				dismiss();
			}
		});
	}
}
