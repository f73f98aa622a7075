/*
 * Shows the homework-type screen for one textbook and class. The edition and class names, taken
 * from the arguments or later from a ChangeBookNameEvent, are written into the header and decide
 * the isDoubleNew mode. That mode picks the first title text and which directory the directory
 * button opens. A permission list read from preferences in initView gates the middle-exam entry.
 * Each other button starts an activity, posts an event or calls into MainActivity.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.bean.ChangeBookNameEvent;
import com.ly.teacher.lyteacher.bean.ShowMainDialogEvent;
import com.ly.teacher.lyteacher.ui.activity.DiyActivity;
import com.ly.teacher.lyteacher.ui.activity.EasyPracticeListActivity;
import com.ly.teacher.lyteacher.ui.activity.HomeworkDirectoryActivity;
import com.ly.teacher.lyteacher.ui.activity.MiddleExamActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoReportActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeworkTypeFragment extends BaseGuFragment {

  @BindView(R.id.tv_book_homework_type) TextView mTvBook;
  @BindView(R.id.tv_double_new_homework_type) TextView mTvFirstTitle;
  @BindView(R.id.status_space_homework_type) View mStatusSpace;

  /**
   * Set only by showBookInfo. It stays false if no book was ever shown, which sends
   * openHomeworkDirectory to HomeworkDirectoryActivity.
   */
  private boolean isDoubleNew;

  /**
   * Starts empty so that openMiddleExam can call contains when nothing is stored. initView
   * replaces it only with a non-null stored list.
   */
  private List<String> permissionList = new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.fragment_homework_type;
  }

  @Override public boolean getEventBusState() {
    return true;
  }

  /**
   * Java binds && tighter than ||, so the class name matters only for the last edition. "人教版"
   * counts only when className contains "高一", while each other listed name matches whatever the
   * class. className must be non-null here, and showBookInfo, the one caller, substitutes "" for
   * null.
   */
  private boolean isDoubleNewBook(String teachName, String className) {
    return TextUtils.equals("沪教（双新）", teachName)
        || TextUtils.equals("人教（双新）", teachName)
        || TextUtils.equals("外研社（双新）", teachName)
        || TextUtils.equals("北师大（双新）", teachName)
        || TextUtils.equals("人教版（德语）", teachName)
        || TextUtils.equals("外研社（西语）", teachName)
        || TextUtils.equals("科普仁爱版（双新）", teachName)
        || TextUtils.equals("外研版（德语）", teachName)
        || TextUtils.equals("人教版", teachName) && className.contains("高一");
  }

  /**
   * initView reads the arguments back under the same two keys. Either value may be null, which
   * showBookInfo handles.
   */
  public static HomeworkTypeFragment newInstance(String teachName, String className) {
    HomeworkTypeFragment fragment = new HomeworkTypeFragment();
    Bundle bundle = new Bundle();
    bundle.putString("teach_name", teachName);
    bundle.putString("class_name", className);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void showBookInfo(String teachName, String className) {
    if (teachName == null) {
      teachName = "";
    }
    if (className == null) {
      className = "";
    }
    // Two spaces join the parts, and trim removes them when one side is empty. For example,
    // teachName "" and className "X" give "  X", which is shown as "X"; if both are empty the
    // header shows an empty string.
    String bookText = teachName + "  " + className;
    mTvBook.setText(bookText.trim());

    // Recomputed on every call, so a ChangeBookNameEvent can switch the mode and the title back
    // and forth.
    isDoubleNew = isDoubleNewBook(teachName, className);
    mTvFirstTitle.setText(isDoubleNew ? "双新作业" : "智能作业");
  }

  @Override
  public void initView(View view) {
    stateLayout.showSuccessView();

    // Sets the spacer's height to the status bar height.
    mStatusSpace.getLayoutParams().height = AppUtils.getStatusBarHeight(mContext);

    // This local list shadows the field. A null result, meaning nothing is stored, leaves the
    // empty default in place.
    List<String> permissionList = PrefsHelper.getList(mContext, "permission_list");
    if (permissionList != null) {
      this.permissionList = permissionList;
    }

    // With no arguments, the header keeps its layout text until a ChangeBookNameEvent arrives.
    Bundle arguments = getArguments();
    if (arguments != null) {
      showBookInfo(arguments.getString("teach_name"),
          arguments.getString("class_name"));
    }
  }

  @Subscribe public void onEvent(ChangeBookNameEvent event) {
    showBookInfo(event.teachName, event.className);
  }

  @OnClick({
      R.id.iv_back_homework_type,
      R.id.iv_settings_homework_type,
      R.id.tv_mokao_report,
      R.id.tv_middle_exam,
      R.id.tv_easy_practice,
      R.id.tv_diy_homework_type,
      R.id.tv_db_homework_type,
      R.id.tv_db,
  }) public void onViewClicked(View view) {
    // Only the ids listed above reach this method. tv_db goes to openSettings, which opens the
    // composition list on MainActivity, and any other id is ignored.
    switch (view.getId()) {
      case R.id.tv_db:
        openSettings();
        break;
      case R.id.iv_back_homework_type:
        ((MainActivity) requireActivity()).hideHomeworkType();
        break;
      case R.id.iv_settings_homework_type:
        EventBus.getDefault().post(new ShowMainDialogEvent());
        break;
      case R.id.tv_db_homework_type:
        openHomeworkDirectory();
        break;
      case R.id.tv_mokao_report:
        openMokaoReport();
        break;
      case R.id.tv_middle_exam:
        openMiddleExam();
        break;
      case R.id.tv_easy_practice:
        openEasyPractice();
        break;
      case R.id.tv_diy_homework_type:
        openDiy();
        break;
      default:
        break;
    }
  }

  public void openDiy() {
    startActivity(new Intent(mContext, DiyActivity.class));
  }

  public void openHomeworkDirectory() {
    MainActivity activity = (MainActivity) requireActivity();
    // Both branches require the host to be MainActivity, because the cast happens before the mode
    // is checked.
    if (isDoubleNew) {
      activity.openHomeworkDirectory();
    } else {
      HomeworkDirectoryActivity.show(mContext);
    }
  }

  public void openMokaoReport() {
    startActivity(new Intent(mContext, MokaoReportActivity.class));
    // Logs a fixed analytics event id through MobclickAgent once the activity start has been
    // requested.
    MobclickAgent.onEvent(mContext, "1005");
  }

  public void openMiddleExam() {
    // Opening requires the code "60" in the stored list. Otherwise a short toast is shown and
    // nothing opens.
    boolean has = permissionList.contains("60");
    if (has) {
      MiddleExamActivity.show(mContext);
    } else {
      Toast.makeText(mContext, "暂无中考专区使用权限", Toast.LENGTH_SHORT).show();
    }
  }

  public void openEasyPractice() {
    EasyPracticeListActivity.show(mContext);
  }

  public void openSettings() {
    ((MainActivity) requireActivity()).openCompositionList();
  }
}
