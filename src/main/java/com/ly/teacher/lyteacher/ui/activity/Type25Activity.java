/*
 * Screen where a teacher fills in a homework task (title, description, question count and number
 * range, question and answer pictures, start and end dates, whether answers are published) and
 * assigns it to chosen students. initView prepares the picture grids, the inline option and
 * description panels and the class list; initData loads the teacher's classes into the same list
 * the class adapter shows. Submitting checks the form and collects the chosen students, uploads
 * question pictures one at a time, then answer pictures, caching each returned URL by index, and
 * finally posts one JSON body built from all fields. Student choices made on another screen come
 * back through an event that replaces the groups of the class last tapped.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.PicBean;
import com.ly.teacher.lyteacher.bean.Type25Bean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;
import com.ly.teacher.lyteacher.ui.adapter.ClassGroupAdapter;
import com.ly.teacher.lyteacher.ui.adapter.PictureAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.StringSelectAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import com.ly.teacher.lyteacher.widget.LoadingDialog;
import com.ly.teacher.lyteacher.widget.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Type25Activity extends BaseGuActivity {

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.et_type)
    TextView mEtType;
    @BindView(R.id.ll_content)
    RelativeLayout mLlContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.ll_range)
    LinearLayout mLlRange;
    @BindView(R.id.et_start)
    EditText mEtStart;
    @BindView(R.id.et_end)
    EditText mEtEnd;
    @BindView(R.id.ll_up)
    RelativeLayout mLlUp;
    @BindView(R.id.rv_up)
    RecyclerView mRvUp;
    @BindView(R.id.ll_answer)
    RelativeLayout mLlAnswer;
    @BindView(R.id.rv_answer)
    RecyclerView mRvAnswer;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;
    @BindView(R.id.tv_sm)
    TextView mTvSm;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Host for the usage-description panel inflated in initUseDescDialog; its visibility is kept
     * in step with useDescShown.
     */
    @BindView(R.id.ll_use_desc)
    LinearLayout mLlUseDesc;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.et_start_time)
    TextView mEtStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.et_end_time)
    TextView mEtEndTime;
    @BindView(R.id.ll_gongbu)
    LinearLayout mLlGongbu;
    @BindView(R.id.tv_gongbu)
    TextView mTvGongbu;
    @BindView(R.id.tv_buzhi)
    TextView mTvBuzhi;
    @BindView(R.id.ll_buzhi)
    LinearLayout mLlBuzhi;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    /**
     * Host for the inline answer-publishing option list; its visibility is the open or closed
     * state that the tv_gongbu click checks.
     */
    @BindView(R.id.ll_gb_dialog)
    LinearLayout mLlGbDialog;

    /**
     * Index of the class last tapped in the class list; onStudentEvent writes the returned groups
     * into the class at this index.
     */
    private int selectedClassPosition;
    /**
     * Which grid opened the picture picker: 1 for question pictures, 2 for answer pictures, so
     * onActivityResult knows which list receives the result.
     */
    private int pictureType;
    private List<LocalMedia> questionPictures = new ArrayList<>();
    private List<LocalMedia> answerPictures = new ArrayList<>();
    private String title;
    private String content;
    private String questionCount;

    /**
     * Raw text of the question-number range, read in validateAndSubmit and sent unchanged as the
     * max and min numbers.
     */
    private String endNumber, startNumber;
    private PictureAdapter2 uploadAdapter;
    private PictureAdapter2 answerAdapter;
    /**
     * Uploaded URL for each answer picture at the same index; an empty string means that picture
     * has not been uploaded yet.
     */
    private List<String> answerUrls = new ArrayList<>();
    /**
     * Uploaded URL for each question picture at the same index; an empty string means not uploaded
     * yet, and a filled slot is skipped on a later submit.
     */
    private List<String> questionUrls = new ArrayList<>();
    private PictureFragment pictureFragment;
    private List<String> publishOptions = new ArrayList<>();
    /**
     * Tracks whether the usage-description panel is showing, so the tv_sm click can toggle it and
     * the panel's own close targets can reset it.
     */
    private boolean useDescShown;
    private StringSelectAdapter optionAdapter;
    private RecyclerView optionRecycler;
    private String startDate;
    private String endDate;
    /**
     * Format shared by the default dates and the date pickers, so startDate and endDate always use
     * the form yyyy-MM-dd that the pickers parse back.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog datePicker;
    private LoadingDialog loadingDialog;
    private int userId;
    /**
     * The same list instance is handed to classAdapter, so additions here and edits to its
     * students' isChoose flags are what the list shows and what validateAndSubmit reads.
     */
    private List<ClassListBean.ClassesBean> classes = new ArrayList<>();
    private ClassGroupAdapter classAdapter;
    /**
     * Holds the class-list request subscription so it can be disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts true to match option 0, which initOptionDialog marks selected by default.
     */
    private boolean answerPublic = true;
    /**
     * Rebuilt on each submit from the chosen students, then attached to the request in
     * submitPublishRequest.
     */
    private List<Type25Bean.WisdomScoreRelationListBean> wisdomScoreRelations;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type25;
    }

    /**
     * Returns today's date moved forward by days, as yyyy-MM-dd.
     */
    public static String getDateAfterDays(int days) {
        //返回当前时间days天后的时间
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the end of the year rolls into the
        // next year; for example day 360 plus 7 becomes day 367 and normalizes into January.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + days);
        Date date = calendar.getTime();
        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
        Log.e(null, format);
        return format;
    }

    @Override
    public void initData() {

        // Loads the teacher's classes for userId, which initView reads from preferences.
        RetrofitClient.getRetrofit("https://api.example/usermediate/")
                .create(ApiService.class)
                .getClassList("1234", userId)
                .map(new Function<ClassListBean, ClassListBean>() {
                    @Override
                    public ClassListBean apply(ClassListBean classListBean) throws Exception {
                        // Passes the response through unchanged.
                        return classListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<ClassListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so the request can be cancelled when the activity is destroyed.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(ClassListBean classListBean) {
                        if (classListBean == null) {
                            return;
                        }
                        // Any code other than "0000" is ignored silently, leaving the class list
                        // empty.
                        if (!classListBean.getCode().equals("0000")) {
                            return;
                        }
                        mStateLayout.showSuccessView();
                        // This local shadows the field of the same name, which is why the next
                        // line qualifies the field with Type25Activity.this.
                        List<ClassListBean.ClassesBean> classes = classListBean.getClasses();

                        Type25Activity.this.classes.addAll(classes);
                        // classAdapter was built over the same list, so a refresh is enough to
                        // show the new rows.
                        classAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showShortToast("网络异常，请检查网络~");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void initView() {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));
        mStateLayout.showSuccessView();

        // Read before the requests that need it; 0 is used when nothing is stored.
        userId = PrefsHelper.getInt2(this, "userId", 0);
        // Fills nine empty URL slots, one per picture the grid allows (setSelectMax(9) below), so
        // the upload chain can set and read by picture index.
        questionUrls.clear();
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        questionUrls.add("");
        // Same nine empty slots for answer pictures.
        answerUrls.clear();
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");
        answerUrls.add("");

        // initOptionDialog and initUseDescDialog add views into bound containers, so they must run
        // after the views are bound.
        initOptionDialog();
        initDefaultDates();
        initClassList();

        GridLayoutManager manager1 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRvUp.setLayoutManager(manager1);
        uploadAdapter = new PictureAdapter2(this, new PictureAdapter2.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Mark the question list as the target before opening the picker, since the result
                // arrives later in onActivityResult.
                pictureType = 1;
                // Nine is the grid limit; openPictureSelector asks only for the slots still free.
                openPictureSelector(questionPictures, 9);
            }
        });
        uploadAdapter.setList(questionPictures);
        uploadAdapter.setSelectMax(9);
        mRvUp.setAdapter(uploadAdapter);

        GridLayoutManager manager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRvAnswer.setLayoutManager(manager2);
        answerAdapter = new PictureAdapter2(this, new PictureAdapter2.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Mark the answer list as the target for the picker result.
                pictureType = 2;
                openPictureSelector(answerPictures, 9);
            }
        });
        answerAdapter.setList(answerPictures);
        answerAdapter.setSelectMax(9);
        mRvAnswer.setAdapter(answerAdapter);

        initUseDescDialog();

    }

    /**
     * Reads every form field, stops at the first failed check with a toast, builds the student
     * list and then starts the upload chain that ends with the publish request.
     */
    private void validateAndSubmit() {
        // Only the title is trimmed; the other fields are checked as typed.
        title = mEtTitle.getText().toString().trim();
        content = mEtContent.getText().toString();
        questionCount = mEtCount.getText().toString();
        startNumber = mEtStart.getText().toString();
        endNumber = mEtEnd.getText().toString();

        if (TextUtils.isEmpty(title)) {
            showShortToast("请填写作业标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showShortToast("请填写题目内容");
            return;
        }
        if (TextUtils.isEmpty(questionCount)) {
            showShortToast("请填写总题数");
            return;
        }
        if (TextUtils.isEmpty(startNumber)) {
            showShortToast("请填写题号范围");
            return;
        }
        if (TextUtils.isEmpty(endNumber)) {
            showShortToast("请填写题号范围");
            return;
        }
        // The range must hold exactly the given number of questions; for example start 3, end 12
        // and count 10 pass because 12 - 3 = 9 = 10 - 1, while end 13 fails.
        if (Integer.parseInt(endNumber) - Integer.parseInt(startNumber) != Integer.parseInt(questionCount) - 1) {
            showShortToast("请填写正确的题号范围");
            return;
        }
        if (questionPictures.size() == 0) {
            showShortToast("请上传题目");
            return;
        }
        if (answerPictures.size() == 0) {
            showShortToast("请上传答案");
            return;
        }
        // One relation entry per chosen student across every group of every class, with class and
        // teacher details copied onto each.
        wisdomScoreRelations = new ArrayList<>();
        for (ClassListBean.ClassesBean aClass : classes) {
            int id = aClass.getId();
            String grade = aClass.getGrade();
            String name = aClass.getName();

            List<ClassListBean.ClassesBean.GroupsBean> groups = aClass.Groups;
            for (ClassListBean.ClassesBean.GroupsBean group : groups) {

                for (int i = 0; i < group.Students.size(); i++) {
                    ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = group.Students.get(i);
                    if (studentsBean.isChoose) {
                        Type25Bean.WisdomScoreRelationListBean wisdomScoreRelationListBean = new Type25Bean.WisdomScoreRelationListBean();
                        wisdomScoreRelationListBean.classId = id;
                        wisdomScoreRelationListBean.className = name;
                        wisdomScoreRelationListBean.gradeName = grade;
                        wisdomScoreRelationListBean.studentId = studentsBean.Id;
                        wisdomScoreRelationListBean.studentName = studentsBean.Name;
                        wisdomScoreRelationListBean.teacherId = PrefsHelper.getInt2(this, "userId", 0);
                        wisdomScoreRelationListBean.teacherName = PrefsHelper.getString2(this, "realName");
                        wisdomScoreRelations.add(wisdomScoreRelationListBean);
                    }
                }

            }
        }

        //先获取班级布置情况
        List<AssignStudentBean> lists = new ArrayList<>();
        for (ClassListBean.ClassesBean aClass : classes) {
            int id = aClass.getId();
            AssignStudentBean assignStudentBean = new AssignStudentBean();
            assignStudentBean.setClassId(id);
            List<Integer> users = new ArrayList<>();
            assignStudentBean.setUsers(users);

            List<ClassListBean.ClassesBean.GroupsBean> groups = aClass.Groups;
            for (ClassListBean.ClassesBean.GroupsBean group : groups) {

                for (int i = 0; i < group.Students.size(); i++) {
                    ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = group.Students.get(i);
                    if (studentsBean.isChoose) {
                        users.add(studentsBean.Id);
                    }
                }

            }
            if (assignStudentBean.getUsers().size() > 0) {
                lists.add(assignStudentBean);
            }
        }

        // No chosen student in any class means nothing to assign, so submission stops before any
        // upload.
        if (lists.size() == 0) {
            showShortToast("请选择要布置的学生！");
            return;
        }

        // The dialog is created once and reused on later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showIfHidden();
        // Starts the chain at question picture 0; each step calls the next, then answer pictures,
        // then submitPublishRequest.
        uploadQuestionImage(0);
    }

    /**
     * Sets up the class list, where tapping a row opens student selection and the select-all child
     * toggles every student in that class.
     */
    private void initClassList() {
        mRvClass.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassGroupAdapter(R.layout.item_class_group, classes);
        mRvClass.setAdapter(classAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent.
        mRvClass.setNestedScrollingEnabled(false);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before leaving so the groups returned through onStudentEvent go back to
                // this class.
                selectedClassPosition = position;
                ClassListBean.ClassesBean classesBean = classes.get(position);
                List<ClassListBean.ClassesBean.GroupsBean> groups = classesBean.Groups;
                // Passes the class's groups and its current select-all state to the selection
                // screen.
                ChooseStudentActivity.start(Type25Activity.this, groups, classesBean.isAllSelect());
            }
        });

        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_select_all) {
                    //全选
                    ClassListBean.ClassesBean bean = classes.get(position);
                    // Toggles: a class not fully selected becomes fully selected, otherwise every
                    // student is cleared.
                    if (!bean.isAllSelect()) {
                        //全选
                        bean.setAllSelect(true);
                        List<ClassListBean.ClassesBean.GroupsBean> groups = bean.Groups;
                        for (ClassListBean.ClassesBean.GroupsBean group : groups) {
                            // Group flag set to 1 with every student chosen in the selected
                            // branch, and to 2 with every student cleared in the other.
                            group.isChoose = 1;
                            for (int i = 0; i < group.Students.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = group.Students.get(i);
                                studentsBean.isChoose = true;
                            }
                        }

                    } else {
                        //取消全选
                        bean.setAllSelect(false);
                        List<ClassListBean.ClassesBean.GroupsBean> groups = bean.Groups;
                        for (ClassListBean.ClassesBean.GroupsBean group : groups) {
                            group.isChoose = 2;
                            for (int i = 0; i < group.Students.size(); i++) {
                                ClassListBean.ClassesBean.GroupsBean.StudentsBean studentsBean = group.Students.get(i);
                                studentsBean.isChoose = false;
                            }
                        }
                    }

                    // Refreshes the row through the adapter after its flags change.
                    classAdapter.setSelectedPosition(position);
                }
            }
        });

    }

    /**
     * Builds the two answer-publishing options as a list inside mLlGbDialog; choosing one closes
     * the panel, shows the choice on tv_gongbu and sets answerPublic.
     */
    private void initOptionDialog() {
        publishOptions.clear();
        publishOptions.add("提交后公布答案");
        publishOptions.add("不公布答案");
        View optionView = LayoutInflater.from(this).inflate(R.layout.dialog_build_option, null, false);
        optionRecycler = optionView.findViewById(R.id.recycler_view);
        optionRecycler.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The option list is placed inline in the screen's container rather than shown in a
        // separate dialog window.
        mLlGbDialog.addView(optionView);

        optionRecycler.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new StringSelectAdapter(R.layout.item_school_class, publishOptions);
        optionAdapter.setSelectedPosition(0);
        optionRecycler.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hidePublishDialog();
                optionAdapter.setSelectedPosition(position);
                mTvGongbu.setText(publishOptions.get(position));

                // Position 0 publishes answers after submission and position 1 hides them,
                // matching the order of publishOptions.
                if (position == 0) {
                    answerPublic = true;
                } else if (position == 1) {
                    answerPublic = false;
                }
            }
        });

    }

    /**
     * Defaults the dates to today and seven days later, and prefills the title with today's month
     * and day.
     */
    private void initDefaultDates() {
        Date date = new Date();
        startDate = dateFormat.format(date);
        // Drops the year and dash from yyyy-MM-dd, leaving MM-dd for the title.
        String s2 = startDate.substring(5);
        mEtTitle.setText("一题智评 " + s2);

        endDate = getDateAfterDays(7);
        mEtStartTime.setText(startDate);
        mEtEndTime.setText(endDate);

    }

    /**
     * Inflates the usage description into mLlUseDesc; the close button, the inner root and the
     * outer container each hide it.
     */
    private void initUseDescDialog() {
        View descView = LayoutInflater.from(this).inflate(R.layout.dialog_use_desc, null, false);
        LinearLayout dialogContainer = descView.findViewById(R.id.dialog_container);
        LinearLayout root = descView.findViewById(R.id.root);
        TextView closeBtn = descView.findViewById(R.id.tv_close);
        LinearLayout innerRoot = descView.findViewById(R.id.inner_root);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag keeps the next tv_sm click from toggling the wrong way.
                Type25Activity.this.useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);
            }
        });
        innerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type25Activity.this.useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);

            }
        });

        dialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type25Activity.this.useDescShown = false;
                mLlUseDesc.setVisibility(View.GONE);

            }
        });

        descView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mLlUseDesc.addView(descView);
    }

    /**
     * Opens the picture fragment, asking only for the slots left under chooseCount; for example
     * with 4 pictures already in the list and a limit of 9, it asks for 5.
     */
    private void openPictureSelector(List<LocalMedia> list, int chooseCount) {
        hideWaitDialog();
        // The fragment is created once and reused, with fresh arguments on each open.
        if (pictureFragment == null) {
            pictureFragment = new PictureFragment();
        }
        Bundle bundle = new Bundle();
        // These request codes are the ones onActivityResult handles for gallery (921) and camera
        // (922).
        bundle.putInt("choose", 921);
        bundle.putInt("camera", 922);
        bundle.putInt("number", chooseCount - list.size());
        pictureFragment.setArguments(bundle);
        pictureFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Handles back, clearing the title, the description panel, the publish option panel, both date
     * fields and the submit button.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_sm, R.id.tv_gongbu, R.id.et_start_time, R.id.et_end_time, R.id.tv_buzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                mEtTitle.setText("");
                break;
            case R.id.tv_sm:
                // Shows the description panel if hidden, hides it otherwise, keeping useDescShown
                // in step.
                if (!useDescShown) {
                    useDescShown = true;
                    mLlUseDesc.setVisibility(View.VISIBLE);
                } else {
                    useDescShown = false;
                    mLlUseDesc.setVisibility(View.GONE);
                }


                break;
            case R.id.tv_buzhi:
                validateAndSubmit();
                break;
            case R.id.tv_gongbu:
                // The panel's own visibility decides whether this click opens or closes it.
                if (mLlGbDialog.getVisibility() == View.GONE) {
                    showPublishDialog();
                } else {
                    hidePublishDialog();
                }

                break;
            case R.id.et_end_time:
                //结束时间
            {
                // A new picker is made for each tap, preset to the current end date.
                datePicker = new DatePickerDialog(this);
                try {
                    Date parse = dateFormat.parse(endDate);
                    datePicker.setSelectedDate(parse);
                    datePicker.setShowTime(false);
                } catch (ParseException e) {
                    // If the stored date fails to parse, the picker still opens without a preset
                    // date.
                    e.printStackTrace();
                }
                datePicker.show();
                datePicker.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String dateSelect) {
                        // The text view and the field are updated together; submitPublishRequest
                        // reads the text view.
                        endDate = dateSelect;
                        datePicker.dismiss();
                        mEtEndTime.setText(endDate);
                    }
                });
            }


            break;

            case R.id.et_start_time:
                //开始时间

            {
                // Same flow as the end date, preset to the current start date.
                datePicker = new DatePickerDialog(this);
                try {
                    Date parse = dateFormat.parse(startDate);
                    datePicker.setSelectedDate(parse);
                    datePicker.setShowTime(false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.show();
                datePicker.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String dateSelect) {
                        startDate = dateSelect;
                        datePicker.dismiss();
                        mEtStartTime.setText(startDate);
                    }
                });
            }
            break;
        }
    }

    /**
     * Opens the option panel and shows the collapse arrow on tv_gongbu.
     */
    private void showPublishDialog() {
        mLlGbDialog.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_collapse);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its natural size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvGongbu.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Closes the option panel and shows the expand arrow.
     */
    private void hidePublishDialog() {
        mLlGbDialog.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_expand);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvGongbu.setCompoundDrawables(null, null, drawable, null);


    }

    /**
     * Builds the task body from the form fields, the uploaded URLs and the student relations,
     * sends it as JSON and closes the screen on success.
     */
    private void submitPublishRequest() {
        Type25Bean type25Bean = new Type25Bean();
        //该值公布
        type25Bean.answerShow = answerPublic;

        type25Bean.answerType = 1;
        // Dates come from the text views, which the date pickers and initDefaultDates keep equal
        // to startDate and endDate.
        type25Bean.beginDate = mEtStartTime.getText().toString();
        type25Bean.endDate = mEtEndTime.getText().toString();
        type25Bean.description = content;
        type25Bean.loginType = 6;
        type25Bean.queCount = questionCount;
        type25Bean.queMaxNum = endNumber;
        type25Bean.queMinNum = startNumber;
        type25Bean.teacherId = PrefsHelper.getInt2(this, "userId", 0);;
        type25Bean.teacherName = PrefsHelper.getString2(this, "realName");
        type25Bean.title = title;

        List<Type25Bean.WisdomScoreResQuestionListBean> wisdomScoreResQuestionListBeans = new ArrayList<>();
        // One entry per question picture in order, with sequence equal to its index and both URL
        // fields set to the uploaded URL in the same slot.
        for (int i = 0; i < questionPictures.size(); i++) {
            Type25Bean.WisdomScoreResQuestionListBean resQuestionListBean = new Type25Bean.WisdomScoreResQuestionListBean();
            resQuestionListBean.businessType = 0;
            resQuestionListBean.resType = 1;
            resQuestionListBean.sequence = i;
            resQuestionListBean.url = questionUrls.get(i);
            resQuestionListBean.resUrl = questionUrls.get(i);

            wisdomScoreResQuestionListBeans.add(resQuestionListBean);
        }
        type25Bean.wisdomScoreResQuestionList = wisdomScoreResQuestionListBeans;

        List<Type25Bean.WisdomScoreResAnswerListBean> wisdomScoreResAnswerListBeans = new ArrayList<>();
        // Answer pictures are built the same way, with businessType 1 instead of 0.
        for (int i = 0; i < answerPictures.size(); i++) {
            Type25Bean.WisdomScoreResAnswerListBean resAnswerListBean = new Type25Bean.WisdomScoreResAnswerListBean();
            resAnswerListBean.businessType = 1;
            resAnswerListBean.resType = 1;
            resAnswerListBean.sequence = i;
            resAnswerListBean.url = answerUrls.get(i);
            resAnswerListBean.resUrl = answerUrls.get(i);
            wisdomScoreResAnswerListBeans.add(resAnswerListBean);
        }
        type25Bean.wisdomScoreResAnswerList = wisdomScoreResAnswerListBeans;
        type25Bean.wisdomScoreRelationList = wisdomScoreRelations;

        Gson gson = new Gson();
        String json = gson.toJson(type25Bean);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (json)
        );
        // sSharedApi is not declared in this class; the request goes out with the schedulers from
        // RxSchedulers.
        sSharedApi.publishWisdomScore(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<BaseData>(this) {
                    @Override
                    public void onResult(BaseData areaData) {
                        loadingDialog.cancelIfShowing();
                        // Only code 200 counts as success, and only then does the screen close.
                        if (areaData.code == 200) {
                            Toast.makeText(Type25Activity.this, "布置成功~", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Type25Activity.this, "布置失败~", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void handleError(Throwable exception) {
                        super.handleError(exception);
                        loadingDialog.cancelIfShowing();
                        Toast.makeText(Type25Activity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Uploads answer picture i if its slot has no URL yet, then moves to i + 1; after the last one
     * it submits the task.
     */
    private void uploadAnswerImage(int i) {
        String url = answerUrls.get(i);

        if (TextUtils.isEmpty(url)) {

            // The compressed file of the picture is what gets uploaded.
            File file = new File(answerPictures.get(i).getCompressPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            okhttp3.MultipartBody.Part body =
                    okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            sSharedApi.uploadPicture(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<PicBean>(this) {
                        @Override
                        public void onResult(PicBean areaData) {
                            if (areaData.getCode() == 200) {
                                String result = areaData.getResult();
                                // Caching the URL means a retry after a later failure does not
                                // upload this picture again.
                                answerUrls.set(i, result);
                                if (i < answerPictures.size() - 1) {
                                    uploadAnswerImage(i + 1);
                                } else {
                                    //图片上传完成后提交布置
                                    submitPublishRequest();
                                }
                            } else {
                                // A non-200 reply stops the chain here, leaving later slots empty
                                // for the next attempt.
                                Toast.makeText(Type25Activity.this, "图片上传失败~", Toast.LENGTH_SHORT).show();
                                loadingDialog.cancelIfShowing();
                                return;
                            }
                        }

                        @Override
                        public void handleError(Throwable exception) {
                            super.handleError(exception);
                            Toast.makeText(Type25Activity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                            loadingDialog.cancelIfShowing();
                        }

                    });
        } else {
            //url已存在
            if (i < answerPictures.size() - 1) {
                uploadAnswerImage(i + 1);
            } else {
                //图片上传完成后提交布置
                submitPublishRequest();
            }
        }
    }

    /**
     * Uploads question picture i if needed and then continues with i + 1; after the last question
     * it starts the answer chain at index 0.
     */
    private void uploadQuestionImage(int i) {
        String url = questionUrls.get(i);

        if (TextUtils.isEmpty(url)) {

            File file = new File(questionPictures.get(i).getCompressPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            okhttp3.MultipartBody.Part body =
                    okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            sSharedApi.uploadPicture(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<PicBean>(this) {
                        @Override
                        public void onResult(PicBean areaData) {
                            if (areaData.getCode() == 200) {
                                String result = areaData.getResult();
                                // Stores the returned URL in the slot matching the picture's
                                // index.
                                questionUrls.set(i, result);
                                if (i < questionPictures.size() - 1) {
                                    uploadQuestionImage(i + 1);
                                } else {
                                    //问题图片上传完毕后上传答案
                                    uploadAnswerImage(0);
                                }
                            } else {
                                // A failed reply ends the chain without uploading answers or
                                // publishing.
                                Toast.makeText(Type25Activity.this, "图片上传失败~", Toast.LENGTH_SHORT).show();
                                loadingDialog.cancelIfShowing();
                                return;
                            }
                        }

                        @Override
                        public void handleError(Throwable exception) {
                            super.handleError(exception);
                            Toast.makeText(Type25Activity.this, "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                            loadingDialog.cancelIfShowing();
                        }

                    });
        } else {
            //url已存在
            if (i < questionPictures.size() - 1) {
                uploadQuestionImage(i + 1);
            } else {
                //问题图片上传完毕后上传答案
                uploadAnswerImage(0);
            }
        }

    }

    /**
     * Receives the groups edited on the selection screen and puts them into the class chosen when
     * that screen was opened.
     */
    @Subscribe
    public void onStudentEvent(List<ClassListBean.ClassesBean.GroupsBean> groupBeans) {
        ClassListBean.ClassesBean classesBean = classes.get(selectedClassPosition);
        classesBean.Groups = groupBeans;
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 921:
                    // 图片选择
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (pictureType == 1) {
                        questionPictures.addAll(result);
                        uploadAdapter.setList(questionPictures);
                        uploadAdapter.notifyDataSetChanged();
                        // Every cached question URL is cleared after a change, so the next submit
                        // uploads every question picture again.
                        for (int i = 0; i < questionUrls.size(); i++) {
                            questionUrls.set(i, "");
                        }
                    } else if (pictureType == 2) {
                        answerPictures.addAll(result);
                        answerAdapter.setList(answerPictures);
                        answerAdapter.notifyDataSetChanged();
                        for (int i = 0; i < answerUrls.size(); i++) {
                            answerUrls.set(i, "");
                        }
                    }

                    break;
                case 922:
                    //相机拍照
                    List<LocalMedia> t = PictureSelector.obtainSelectorList(data);
                    if (pictureType == 1) {
                        questionPictures.addAll(t);
                        uploadAdapter.setList(questionPictures);
                        uploadAdapter.notifyDataSetChanged();
                        for (int i = 0; i < questionUrls.size(); i++) {
                            questionUrls.set(i, "");
                        }
                    } else if (pictureType == 2) {
                        answerPictures.addAll(t);
                        answerAdapter.setList(answerPictures);
                        answerAdapter.notifyDataSetChanged();
                        for (int i = 0; i < answerUrls.size(); i++) {
                            answerUrls.set(i, "");
                        }
                    }

                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the class-list request if it is still running.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
