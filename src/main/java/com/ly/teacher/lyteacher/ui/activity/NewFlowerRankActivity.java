/*
 * Shows a ranking of students' likes and flowers for one picture book in one class, in one of two
 * modes (type 1 or 2). start packs the book, class, title and mode into the intent, and initView
 * reads them back. initView then sets the header texts for the mode, wires the list adapter and
 * the collapsing header, and fetches the list. The fetched rows are copied into flowerList, which
 * the adapter shares, and a "recommend" string event fetches them again. Row taps open a
 * per-student screen chosen by type; the header buttons go back, open the video view or share.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.FlowerStudentAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.ShareDialogFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class NewFlowerRankActivity extends BaseActivity {

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_flower_num)
    TextView mTvFlowerNum;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rl_layout)
    RelativeLayout mRlLayout;
    @BindView(R.id.rl_xiding)
    RelativeLayout mRlXiding;

    /**
     * These intent values are copied in initView, and every later step (the fetch, row taps,
     * share) reads them from here.
     */
    private int pictureBookId;
    private int classId;
    private String title;
    private String className;
    /**
     * The mode defaults to 1 when the extra is absent. Any value other than 1 or 2 leaves the
     * header texts and the look button as the layout has them, and makes row taps do nothing.
     */
    private int type;

    private FlowerStudentAdapter adapter;
    /**
     * The adapter gets this list by reference. initData refills it in place, so it must stay the
     * same object the adapter was built with.
     */
    List<FlowerListBean.ResultBean.StuExamFlowLikesBean> flowerList = new ArrayList<>();

    @Override
    public boolean getEventBusState() {
        return true;
    }

    /**
     * Each extra key must match the one initView reads, including the lowercase b in
     * "picturebookId". bookName becomes both the header title and the share title.
     */
    public static void start(Context context,int pictureBookId,String bookName,int classId,String className,int type) {
        Intent starter = new Intent(context, NewFlowerRankActivity.class);
        starter.putExtra("picturebookId",pictureBookId);
        starter.putExtra("classId",classId);
        starter.putExtra("type",type);
        starter.putExtra("title",bookName);
        starter.putExtra("className",className);
        context.startActivity(starter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View createContentView() {
        // The layout is inflated without a parent, so the root's own layout_ attributes are not
        // resolved against any container here.
        return LayoutInflater.from(this).inflate(R.layout.activity_new_flower_rank, null, false);
    }

    @Override
    protected void initView() {
        ExamTracker.showContent();
        StatusBarCompat.translucentStatusBar(this,true);
        StatusBarUtils2.setLightStatusBar(this, true);
        Intent intent = getIntent();
        // A missing book or class id reads as 0 and is sent to the server unchanged.
        pictureBookId = intent.getIntExtra("picturebookId",0);
        classId = intent.getIntExtra("classId",0);
        type = intent.getIntExtra("type",1);
        title = intent.getStringExtra("title");
        className = intent.getStringExtra("className");
        mTvTitle.setText(title);
        // Mode 1 hides the header's look button. Mode 2 shows it, so onViewClicked can open the
        // video screen.
        if (type == 1) {
            mTvType.setText("阅读进度");
            mTvFlowerNum.setText("展示阅读进度、赞数及收花数");
            mTvLook.setVisibility(View.GONE);
        } else if (type == 2) {
            mTvType.setText("视频");
            mTvFlowerNum.setText("展示赞数及收花数");
            mTvLook.setVisibility(View.VISIBLE);
        }
        adapter = new FlowerStudentAdapter(R.layout.item_flower_student, flowerList,type);
        mRvLayout.setLayoutManager(new LinearLayoutManager(this));
        mRvLayout.setAdapter(adapter);
        // Row taps are handled by child view id, and the row's look and flower views lead to the
        // same per-student screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look:
                    case R.id.tv_flower: // FlowerStudentAdapter's id
                        // position indexes flowerList directly. This matches the row because the
                        // adapter displays that same list.
                        if (type == 1) {
                            // The book id goes to LookPictureBookActivity as a string but to
                            // PdfHomeworkActivity as an int.
                            LookPictureBookActivity.start(NewFlowerRankActivity.this,pictureBookId + "",flowerList.get(position),classId,className,type);
                        } else if (type == 2) {
                            PdfHomeworkActivity.start(NewFlowerRankActivity.this,flowerList.get(position),pictureBookId,classId,className,type);
                        }
                        break;
                }
            }
        });
        // The listener is set up before the fetch. The fetch is asynchronous, so the list starts
        // empty and fills when onResult runs.
        initListener();
        initData();
    }

    private void initData() {
        // The user id comes from preferences, with 0 when unset. Only a code of 200 replaces the
        // rows; any other code leaves the current list on screen.
        api.getFlowerList(pictureBookId,classId, PrefsHelper.getInt2(NewFlowerRankActivity.this, "userId",0),type).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<FlowerListBean>(null) {
            @Override
            public void onResult(FlowerListBean flowerListBean) {
                if (flowerListBean.getCode() == 200) {
                    // Clearing and then adding keeps the shared list object, so the adapter sees
                    // the new rows after notifyDataSetChanged.
                    flowerList.clear();
                    flowerList.addAll(flowerListBean.getResult().getStuExamFlowLikes());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initListener() {
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses. With mRlLayout 400 px tall the threshold is -200: an offset of -250 gives the
        // solid color, and -150 keeps the drawable.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Solid title bar once the header is scrolled past half its height
                if (verticalOffset <= -mRlLayout.getHeight()/2) {
                    mRlXiding.setBackgroundColor(Color.parseColor("#28A5FF"));
                } else {
                    mRlXiding.setBackgroundResource(R.drawable.shape_top_home);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_look,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header look button needs only the book id, unlike row taps, which also pass the
            // student row and class.
            case R.id.tv_look:
                LookVideoActivity.start(NewFlowerRankActivity.this,pictureBookId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // The ids are sent as strings. The class id goes in under both "ClassId" (the share
                // data) and "classId" (the share info request), and the keys are case-sensitive.
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("shareContent","看看这次任务同学们的完成情况吧~");
                bundle3.putString("shareTitle",title);
                bundle3.putString("openTo","studyRankList");
                bundle3.putInt("shareType",3);
                bundle3.putString("PlanType",type+"");
                bundle3.putString("ClassName",className);
                bundle3.putString("StudyBusinessId",pictureBookId+"");
                bundle3.putString("ClassId",classId+"");
                bundle3.putString("classId",classId+"");
                shareDialogFragment.setArguments(bundle3);
                shareDialogFragment.show(getSupportFragmentManager(),null);
                break;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // "recommend" reloads the whole list, and any other string posted on the bus is ignored.
        if (TextUtils.equals("recommend",event)) {
            initData();
        }
    }
}
