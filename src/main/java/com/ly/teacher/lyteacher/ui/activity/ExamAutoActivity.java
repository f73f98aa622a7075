/*
 * Runs an automatically paced exam. fillQuestions flattens an exam bean into pages: one page per
 * sub-question, except types 12, 22 and 49, which get one page per big question. init then builds
 * an ExamDetailAutoFragment for each page inside a pager that the user cannot swipe. fillQuestions
 * must run before init, because init reads the parallel lists titles, types and subQuestions and
 * the map bigIndexMap. Pages advance when an ExamCompleteBean event reports completion. A timer
 * pings a host every second on a background thread, and its message 0x123 lets pingHandler update
 * a signal indicator on the main thread.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ExamByIdBean;
import com.ly.teacher.lyteacher.bean.ExamCompleteBean;
import com.ly.teacher.lyteacher.bean.ExamReloadEvent;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.adapter.PagerFragmentAdapter2;
import com.ly.teacher.lyteacher.ui.fragment.ExamDetailAutoFragment;
import com.ly.teacher.lyteacher.utils.NetworkUtils;
import com.ly.teacher.lyteacher.utils.TextSegment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.NoTouchViewPager;
import com.ly.teacher.lyteacher.widget.FragmentTab;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class ExamAutoActivity extends BaseActivity {

  @BindView(R.id.iv_ping)
  ImageView mIvPing;
  @BindView(R.id.tv_ms)
  TextView mTvMs;
  @BindView(R.id.viewpager)
  NoTouchViewPager mViewpager;
  @BindView(R.id.ll_bottom)
  LinearLayout mllBottom;
  @BindView(R.id.tv_nonet)
  TextView mTvNonet;

  /**
   * One tab per page, in the same order as titles, types and subQuestions.
   */
  private List<FragmentTab> pageItems = new ArrayList<>();
  private List<ExamDetailAutoFragment> fragments = new ArrayList<>();
  private int completedCount = 0;
  /**
   * titles, types and subQuestions are filled together in fillQuestions, so entry i of each list
   * describes page i.
   */
  private List<String> titles = new ArrayList<>();
  private List<Integer> types = new ArrayList<>();
  private List<SubQuestionListBean> subQuestions = new ArrayList<>();
  /**
   * Page to resume at when init positions the pager. If it equals the page count, the activity
   * closes.
   */
  private int currentPage;
  /**
   * Maps a page index to its big question's index in bigQuestions. Only pages of type 12, 22 or 49
   * are put here.
   */
  private ArrayMap<Integer,Integer> bigIndexMap = new ArrayMap();

  private List<ExamByIdBean.DataBean.BigQuestionlistBean> bigQuestions;
  private ExamByIdBean.DataBean examBean;
  private CompositeDisposable loader = new CompositeDisposable();
  public boolean isHomeExam;
  public int examId;
  private Handler loadingHandler = new Handler();
  /**
   * Id of the big question handled on the previous page in init. Starting at -1 makes the first
   * page always receive its big question's details.
   */
  private int lastBigQuestionId = -1;

  /**
   * Maps a sound name to the id that SoundPool.load returned. It is public so that other code can
   * play the loaded sounds.
   */
  public ArrayMap<String, Integer> soundIds = new ArrayMap<>();
  public SoundPool soundPool;
  private Timer pingTimer = new Timer();
  /**
   * Written on the timer thread and read on the main thread through getTag.
   */
  private TextSegment pingTask;
  /**
   * Created while the activity is constructed, so its messages are handled on the main thread,
   * where views may be touched.
   */
  final Handler pingHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0x123) {  // 接收到子线程的消息
        try {
          final String rawMsg = pingTask.getTag(); // 因为是在子线程中更新的 存储在了TextSegment内部
          if (!TextUtils.isEmpty(rawMsg)) {
            // Strips the "ms" suffix and parses the rest. For example, "750ms" gives 750, which
            // lands in the 600 to 1000 branch and shows ic1 with the weak-signal text. A
            // non-numeric result throws and is caught below.
            float ms = Float.parseFloat(rawMsg.replace("ms", ""));
            mTvNonet.setVisibility(View.GONE);
            if (ms <= 600) {
              mIvPing.setVisibility(View.INVISIBLE);
              mTvMs.setText("");
            } else if (ms > 600 && ms <= 1000) {
              mIvPing.setVisibility(View.VISIBLE);
              mIvPing.setImageResource(R.mipmap.ic1);
              mTvMs.setText("信号弱");
            } else {
              mIvPing.setVisibility(View.VISIBLE);
              mIvPing.setImageResource(R.mipmap.ic2);
              mTvMs.setText("信号差");
            }
          }else {
            // An empty ping result hides the signal icon and shows the no-network text instead.
            mIvPing.setVisibility(View.INVISIBLE);
            mTvMs.setText("");
            mTvNonet.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  };


  /**
   * A null bean leaves all lists untouched. For each big question i, lastSubSize counts the subs
   * of all earlier big questions, null entries included, so questionIndex runs across the whole
   * exam. For example, big questions with 3 and 2 subs give the second group indexes 4 and 5.
   */
  private void fillQuestions(ExamByIdBean.DataBean bean) {
    if (bean != null) {
      examBean = bean;
      examId = examBean.getId();
      bigQuestions = bean.getBigQuestionlist();
      int lastSubSize = 0;
      for (int i = 0; i < bigQuestions.size(); i++) {
        ExamByIdBean.DataBean.BigQuestionlistBean big = bigQuestions.get(i);
        if (i != 0) {
          lastSubSize += bigQuestions.get(i - 1).getSubQuestionList().size();
        }
        String questionTitle = big.getQuestionTitle();
        int questionType = big.getQuestionType();

        List<SubQuestionListBean> subQuestionLists = big.getSubQuestionList();
        // For type 15, the big question's audio is copied onto every non-null sub.
        if (questionType == 15) {
          String questionAudio = big.getSubQuestionAudio();
          for (SubQuestionListBean sub : subQuestionLists) {
            if (sub != null) {
              sub.setQuestionAudio(questionAudio);
            }
          }
        }

        // For type 41, all sub contents are joined into bigContent with "\r\n\n\n\n" between them
        // and nothing after the last one. A null sub adds an empty string, so "A" and "B" become
        // "A\r\n\n\n\nB".
        if (questionType == 41) {
          StringBuilder content = new StringBuilder();
          for (int k = 0; k < subQuestionLists.size(); k++) {
            SubQuestionListBean sentenceSub = subQuestionLists.get(k);
            String sentence = sentenceSub == null ? "" : sentenceSub.getQuestionContent();
            if (k == subQuestionLists.size() - 1) {
              content.append(sentence);
            } else {
              content.append(sentence).append("\r\n\n\n\n");
            }
          }
          big.setBigContent(content.toString());
        }
        for (int j = 0; j < subQuestionLists.size(); j++) {
          SubQuestionListBean subQuestion = subQuestionLists.get(j);
          if (subQuestion != null) {
            // types records the sub's type id read back after this set, and falls back to the big
            // question's type when that id is 0.
            subQuestion.setQuestionTypeId(big.getQuestionType());
            int questionTypeId = subQuestion.getQuestionTypeId();
            // questionIndex is 1-based across the exam, while questionOrder is 1-based within its
            // big question.
            subQuestion.questionIndex = lastSubSize + j + 1;
            subQuestion.setQuestionOrder(j + 1);

            // Types 12, 22 and 49 make a single page from their first sub. Every other type makes
            // one page per sub.
            if (questionType != 12 && questionType != 22 && questionType != 49) {
              titles.add(questionTitle);
              if (questionTypeId == 0) {
                types.add(questionType);
              } else {
                types.add(questionTypeId);
              }
              // For type 54, every sub gets the big question's content and direction image, but
              // only the first sub gets the audio.
              if (questionType == 54) {
               subQuestionLists.get(j).SubQuestionContent = big.getSubQuestionContent();
               subQuestionLists.get(j).SubQuestionImage = big.getDirectionImage();
                if (j == 0) {
                  subQuestionLists.get(j).setSubQuestionAudio(big.getSubQuestionAudio());
                }
              }
              subQuestions.add(subQuestionLists.get(j));
            } else if (j == 0) {
              titles.add(questionTitle);
              if (questionTypeId == 0) {
                types.add(questionType);
              } else {
                types.add(questionTypeId);
              }
              subQuestions.add(subQuestionLists.get(j));
            }

            if (questionType == 12 || questionType == 22 || questionType == 49) {
              if (j  == 0) {
                // Records the page index just added (the last position in types) against big
                // question i, so init can find the whole group for that page.
                bigIndexMap.put(types.size() - 1, i);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Adds one dot per page. A width of 0 with weight 1 gives every dot an equal share of the row.
   * Dots start invisible and are revealed by init and onPageSelected.
   */
  private void addProgressDots() {
    for (int i = 0; i < subQuestions.size(); i++) {
      View view = new View(this);
      view.setBackgroundResource(R.drawable.green_rounded_corner_shape);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
      params.weight = 1;
      view.setLayoutParams(params);
      view.setVisibility(View.INVISIBLE);
      mllBottom.addView(view);
    }
  }

  /** 题型暂不支持 */
  private void showUnsupportedDialog() {
    // The dialog cannot be cancelled, so the only way out is its button, which also finishes the
    // activity.
    AlertDialog alertDialog3 = new AlertDialog.Builder(this)
      .setTitle("提示")
      .setMessage("暂不支持该题型试卷，请选择其他试卷练习。")
      .setCancelable(false)
      .setPositiveButton("确定", (dialog, which) -> {
        dialog.dismiss();
        finish();
      })
      .create();
    alertDialog3.show();
  }

  private void init() {
    addProgressDots();
    // With no pages, the loop below does nothing and the dialog is the only way forward.
    if (subQuestions.size() == 0) {
      showUnsupportedDialog();
    }

    int systemBarColor = ContextCompat.getColor(this, R.color.common_bg);
    qiu.niorgai.StatusBarCompat.setStatusBarColor(this, systemBarColor);

    pageItems = new ArrayList<>();
    for (int i = 0; i < types.size(); i++) {
      Fragment fragment = new ExamDetailAutoFragment();
      Bundle b = new Bundle();
      b.putInt("type", types.get(i));
      b.putInt("pageIndex", i + 1);
      b.putInt("pageNum", types.size());
      b.putString("titleName",titles.get(i));
      // contains decides whether the page's own sub is passed under "test". Grouped types pass
      // their subs another way and set it to false.
      boolean contains = true;
      switch (types.get(i)) {
        case 12:
        case 22:
        case 49:
          // For grouped types, the page passes each sub of its big question under "type_12" plus
          // its index, the count under "type_12_size", and the big question itself under
          // "type_12".
          Integer bigIndex = bigIndexMap.get(i);
          ExamByIdBean.DataBean.BigQuestionlistBean bigQuestionlistBean = bigQuestions.get(bigIndex);
          b.putInt("type_12_size",bigQuestionlistBean.getSubQuestionList().size());
          for (int j = 0; j < bigQuestionlistBean.getSubQuestionList().size(); j++) {
            b.putSerializable("type_12" + j, (Serializable) bigQuestionlistBean.getSubQuestionList().get(j));
          }
          b.putSerializable("type_12", bigQuestionlistBean);
          contains = false;
          break;
        case 67:
          // For type 67, the big question goes under "type_12" only when this page's sub is the
          // first one of that big question.
          for (int j = 0; j < bigQuestions.size(); j++) {
            if (bigQuestions.get(j).getId() == subQuestions.get(i).getBigQuestionId() && subQuestions.get(i).getQuestionOrder() == 1) {
              b.putSerializable("type_12",bigQuestions.get(j));
              break;
            }
          }
          break;
        default:
      }
      if (contains) {
        b.putSerializable("test", subQuestions.get(i));
      }

      // Details of the big question are added only when this page's big question id differs from
      // the previous page's. For example, pages from big ids 7, 7 and 9 give the details to the
      // first and third pages only. partIndex is the 1-based position in bigQuestions.
      int typeId = subQuestions.get(i).getBigQuestionId();
      if (lastBigQuestionId != typeId) {
        for (int j = 0; j < bigQuestions.size(); j++) {
          ExamByIdBean.DataBean.BigQuestionlistBean bigQuestion = bigQuestions.get(j);
          if (typeId == bigQuestion.getId()) {
            String questionTypeName = bigQuestion.getQuestionTitle();
            String directionAudio = bigQuestion.getDirectionAudio();
            String questionVideo = bigQuestion.getDirectionVideo();
            String subQuestionAudio = bigQuestion.getSubQuestionAudio();
            String bigContent = bigQuestion.getBigContent();
            int prepareTime = bigQuestion.getPrepareTime();
            String subTitle = bigQuestion.getSubTitle();
            b.putString("questionTypeName", questionTypeName);
            b.putString("directionVideo", questionVideo);
            b.putString("directionAudio", directionAudio);
            b.putString("subQuestionAudio", subQuestionAudio);
            b.putString("bigContent", bigContent);
            b.putString("directionTitle", subTitle);
            b.putString("directionImage", bigQuestion.getDirectionImage());
            b.putInt("partIndex", j + 1);
            b.putInt("prepareTime", prepareTime);
            // The count text uses the size of the whole sub list, null entries included.
            b.putString("count", "本题共" + bigQuestion.getSubQuestionList().size() + "小题");
          }
        }
        lastBigQuestionId = typeId;
      }
      fragment.setArguments(b);
      FragmentTab tab = new FragmentTab(fragment, "test" + i);
      pageItems.add(tab);
    }

    PagerFragmentAdapter2 adapter = new PagerFragmentAdapter2(getSupportFragmentManager(), pageItems, this);
    mViewpager.setAdapter(adapter);
    // If every page is completed, the pager shows the last page. Otherwise it resumes at
    // currentPage. When currentPage equals the page count, the last page's fragment stops all
    // playback and the activity finishes.
    if (completedCount == types.size()) {
      mViewpager.setCurrentItem(completedCount - 1,false); // 翻滚到最后一页
    } else {
      mViewpager.setCurrentItem(currentPage,false);// 从当前页面继续做题
      if (currentPage == types.size()) {
        ExamDetailAutoFragment fragment = (ExamDetailAutoFragment) pageItems.get(--currentPage).getFragment();
        fragment.stopAll();
        finish();
      }
    }
    int currentItem = mViewpager.getCurrentItem();
    // getChildAt returns null when there are no dots, which is why there is a null check.
    View currentDot = mllBottom.getChildAt(currentItem);
    // 没有题目时底部没有进度条
    if (currentDot != null) {
      currentDot.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected View createContentView() {
    return LayoutInflater.from(this).inflate(R.layout.activity_exam_auto, null, false);
  }

  @Override
  protected void loadData() {
    ExamTracker.start();
    ExamByIdBean.DataBean bean = (ExamByIdBean.DataBean) getIntent().getSerializableExtra("examBean");
    if (bean != null && subQuestions.isEmpty()) {
      fillQuestions(bean);
      ExamTracker.stop();
      init();
    }
  }

  /**
   * Closes this exam and opens the preview screen with the same bean and id, passing deleteExam as
   * 1.
   */
  public void goToPreview() {
    finish();
    Intent intent = new Intent(this, ExamAutoPreActivity.class);
    intent.putExtra("examBean", examBean);
    intent.putExtra("examId", examId);
    intent.putExtra("deleteExam", 1);
    startActivity(intent);
  }

  @Override
  protected void initView() {
    // SoundPool.Builder needs API 21 or later, so older devices use the legacy constructor with
    // the same limit of 10 streams. The click sound is stored under the key "点击".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      soundPool = new SoundPool.Builder().setMaxStreams(10).build();
    } else {
      soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
    }
    soundIds.put("点击", soundPool.load(this, R.raw.zlxy_click, 1));

    Intent intent = getIntent();
    int deleteExam = intent.getIntExtra("deleteExam", -1);
    int studentExamId = intent.getIntExtra("studentExamId", -1);
    int examResourceId = intent.getIntExtra("resourceId", -1);
    int questionCount = intent.getIntExtra("questionCount", -1);
    int examinationId = intent.getIntExtra("examinationId", -1);
    int examClassInfoId = intent.getIntExtra("examClassInfoId", -1);
    int mStudentId = intent.getIntExtra("studentId", -1);
    isHomeExam = intent.getBooleanExtra("isHomeExam",false);
    String userId = PrefsHelper.getInt2(this, "userId", 0) + "";
    int classId = PrefsHelper.getInt2(this, "classId", -1);
    String studentName = PrefsHelper.getString2(this, "student");
    String userName = PrefsHelper.getString2(this, "username");

    ExamByIdBean.DataBean bean = (ExamByIdBean.DataBean) intent.getSerializableExtra("examBean");
    // Builds the pages as soon as the bean is present. The guard in loadData then keeps them from
    // being built again.
    if (bean != null) {
      fillQuestions(bean);
      ExamTracker.stop();
      init();
    }

    // Runs on the Timer's own thread with no delay and then every 1000 ms. It creates the ping
    // target once, runs the blocking ping, and only posts a message, because views must not be
    // touched from this thread.
    pingTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (pingTask == null) {
          pingTask = new TextSegment("www.baidu.com", 1, 5, new StringBuffer());
        }
        TextSegment textSegment = pingTask;
        NetworkUtils.ping(textSegment);
        pingTask = textSegment;
        pingHandler.sendEmptyMessage(0x123);
      }
    }, 0, 1000);

    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Shows dots 0 through position and hides the rest. For example, with 5 dots and position 2,
      // the first three are visible. Full-screen mode is also reapplied.
      @Override
      public void onPageSelected(int position) {
        // 显示到当前页为止的底部进度条
        for (int i = 0; i < mllBottom.getChildCount(); i++) {
          View childCount = mllBottom.getChildAt(i);
          if (i <= position) {
            childCount.setVisibility(View.VISIBLE);
          } else {
            childCount.setVisibility(View.INVISIBLE);
          }
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public boolean getEventBusState() {
    return true;
  }

  @Override
  public void onBackPressed() {
    // If the video player handles the back press, nothing else happens.
    if (Jzvd.backPress()) {
      return;
    }
    int currentItem = mViewpager.getCurrentItem();
    // While pages exist, back only pauses the current page's media and the activity stays open.
    // Only with no pages does it fall through to the default behaviour.
    if (pageItems != null && pageItems.size() > 0) {
      ExamDetailAutoFragment fragment = (ExamDetailAutoFragment) pageItems.get(currentItem).getFragment();
      fragment.pauseAll();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reapplies full-screen mode after any change that leaves a non-landscape orientation.
    if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (loader != null) {
      loader.dispose();
    }
    if (soundPool != null) {
      soundPool.release();
    }
    // Stops the ping timer and drops pending messages, so the handler never updates views after
    // the activity is destroyed.
    pingTimer.cancel();
    pingHandler.removeCallbacksAndMessages(null);
  }

  @Subscribe
  public void onEvent(ExamCompleteBean event) {
    // On completion, the pager moves to the next page, or the activity finishes when the current
    // page is the last one.
    boolean complete = event.isComplete();
    if (complete) {
      int currentItem = mViewpager.getCurrentItem();
      if (currentItem < types.size() - 1) {
        mViewpager.setCurrentItem(currentItem + 1);
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Releases every video and pauses the current page's media whenever the activity leaves the
    // foreground.
    Jzvd.releaseAllVideos();
    int currentItem = mViewpager.getCurrentItem();
    if (pageItems != null && pageItems.size() > 0) {
      ExamDetailAutoFragment fragmentCur = (ExamDetailAutoFragment) pageItems.get(currentItem).getFragment();
      fragmentCur.pauseAll();
    }
  }

  @Subscribe
  public void onEvent(ExamReloadEvent event) {
    // A reload event simply closes this screen.
    finish();
  }
}
