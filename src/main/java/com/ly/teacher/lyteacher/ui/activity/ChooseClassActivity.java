/*
 * Lets a teacher pick school classes grade by grade and send them to the server, either to finish
 * sign-up or to add classes from a management screen. Twelve fixed grades fill a list that can be
 * opened and closed. Tapping a grade copies that grade's twenty class entries into a grid. Tapping
 * a class toggles its select flag and adds or removes a matching entry in a second grid of chosen
 * classes. The class entries are shared objects, so their flags stay set when the user switches
 * grades, and deleting a chosen class clears the flag again. The enter button needs at least one
 * chosen class; it then posts the teacher id plus each class's school id, grade id and name as
 * JSON, and the reply decides whether to close, open login, or show the server's message.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.bean.ClassBean;
import com.ly.teacher.lyteacher.bean.CompleteRegistBean;
import com.ly.teacher.lyteacher.bean.CompleteRegistBeanJson;
import com.ly.teacher.lyteacher.bean.GradeBean;
import com.ly.teacher.lyteacher.bean.MyClassBean;
import com.ly.teacher.lyteacher.bean.RegistSuccessBean;
import com.ly.teacher.lyteacher.ui.adapter.ClassAdapter;
import com.ly.teacher.lyteacher.ui.adapter.GradeAdapter;
import com.ly.teacher.lyteacher.ui.adapter.MyClassAdapter;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseClassActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.recycler_grade)
    RecyclerView recycler_grade;
    @BindView(R.id.ll_grade_list)
    LinearLayout mLlGradeList;
    @BindView(R.id.tv_choose_grade)
    TextView mTvChooseGrade;
    @BindView(R.id.recycler_class)
    RecyclerView mRecyclerClass;
    @BindView(R.id.ll_myclass)
    LinearLayout mLlMyclass;
    @BindView(R.id.recycler_myclass)
    RecyclerView mRecyclerMyclass;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;


    private GradeAdapter gradeAdapter;
    /**
     * Holds the twelve grades in display order. The list position, not the grade id, is the key
     * used by map and by selectedGradePos.
     */
    private List<GradeBean> gradeList=new ArrayList<>();
    /**
     * Backing list of the class grid. It holds the same ClassBean objects as the chosen grade's
     * list in map, so a flag change made through either list shows in the grid.
     */
    private List<ClassBean> classList=new ArrayList<>();

    /**
     * One list per grade. loadClassData fills each with twenty entries named 1班 to 20班. The name
     * text is what later matches a chosen class back to its entry.
     */
    private List<ClassBean> gradeOne=new ArrayList<>();
    private List<ClassBean> gradeTwo=new ArrayList<>();
    private List<ClassBean> gradeThree=new ArrayList<>();
    private List<ClassBean> gradeFour=new ArrayList<>();
    private List<ClassBean> gradeFive=new ArrayList<>();
    private List<ClassBean> gradeSix=new ArrayList<>();
    private List<ClassBean> gradeSeven=new ArrayList<>();
    private List<ClassBean> gradeEight=new ArrayList<>();
    private List<ClassBean> gradeNine=new ArrayList<>();
    private List<ClassBean> gradeTen=new ArrayList<>();
    private List<ClassBean> gradeEleven=new ArrayList<>();
    private List<ClassBean> gradeTwelve=new ArrayList<>();

    /**
     * Maps a position in gradeList (0 to 11) to that grade's class list. For example, position 6,
     * whose grade id is 9, maps to gradeSeven.
     */
    private Map<Integer,List<ClassBean>> map=new HashMap<>();

    private ClassAdapter classAdapter;

    private boolean gradeListExpanded;//年级列表是否是展开状态

    /**
     * Classes the teacher has chosen across all grades, in the order they were picked.
     * submitRegistration sends this list, and the enter button checks it is not empty.
     */
    private List<MyClassBean> myClassList=new ArrayList<>();
    private MyClassAdapter myClassAdapter;

    private int teacherId;//老师id，从本地获取
    private int schoolId;//学校id，从上一页传过来
    private int selectedGradePos=-1;//选中的年级的位置

    /**
     * These stay null when the extras are absent. They are written to preferences only after a
     * successful sign-up submit.
     */
    private String username,password;//准备注册的用户名与密码

    private boolean isFromManager;//是否是从管理页进来的

    /**
     * Collects the request's subscription so onDestroy can dispose it and stop reply callbacks
     * once the screen is gone.
     */
    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    @Override
    protected View createContentView() {
        // Inflated with no parent and not attached, so the caller decides where the returned root
        // view goes.
        return LayoutInflater.from(this).inflate(R.layout.activity_choose_class,null,false);
    }

    @Override
    protected void initView() {
        ExamTracker.start();
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseClassActivity.this.finish();
            }
        });

        // Reads the stored id under the key userId. If nothing is stored it is 0, and that 0 is
        // then sent as the teacher id.
        teacherId=PrefsHelper.getInt2(this,"userId",0);

        Intent intent=getIntent();
        // Falls back to -1 when the caller passed no schoolId, and that -1 is then copied into
        // every submitted class.
        schoolId=intent.getIntExtra("schoolId",-1);
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("password");
        // false means the sign-up flow, which changes what happens after a successful submit.
        isFromManager = intent.getBooleanExtra("isFromManager", false);

        // These three setups only install adapters and listeners. The listeners reach each other's
        // lists and adapters only when tapped, so all of them are ready before any tap.
        setupGradeList();
        loadClassData();
        setupMyClassList();

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops an empty class list from ever being submitted; the toast asks the user to
                // choose a class.
                if (myClassList.size()==0){
                    Toast.makeText(ChooseClassActivity.this, "请选择您的班级！", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitRegistration();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void setupGradeList(){
        //配置年级列表的外观
        com.hitomi.cslibrary.CrazyShadow.Builder cornerSlideUtils=new com.hitomi.cslibrary.CrazyShadow.Builder();
        cornerSlideUtils.setContext(this);
        cornerSlideUtils.setDirection(4096);
        cornerSlideUtils.setBaseShadowColor(Color.parseColor("#33343434"));
        cornerSlideUtils.setShadowRadius(DensityUtils.dp2px(this,2.0F));
        cornerSlideUtils.setCorner(DensityUtils.dp2px(this,1.0F));
        cornerSlideUtils.setBackground(Color.parseColor("#ffffff"));
        cornerSlideUtils.setImpl("drawer");
        cornerSlideUtils.action(mLlGradeList);

        // Positions 0 to 11 set here must stay aligned with the map keys in loadClassData. The ids
        // are not sequential: 一年级 is id 12 and 高一 is id 4. The id, not the position, is what goes
        // to the server.
        gradeList.add(new GradeBean(12,"一年级"));
        gradeList.add(new GradeBean(13,"二年级"));
        gradeList.add(new GradeBean(14,"三年级"));
        gradeList.add(new GradeBean(15,"四年级"));
        gradeList.add(new GradeBean(16,"五年级"));
        gradeList.add(new GradeBean(17,"六年级"));
        gradeList.add(new GradeBean(9,"初一"));
        gradeList.add(new GradeBean(10,"初二"));
        gradeList.add(new GradeBean(11,"初三"));
        gradeList.add(new GradeBean(4,"高一"));
        gradeList.add(new GradeBean(5,"高二"));
        gradeList.add(new GradeBean(6,"高三"));

        gradeAdapter=new GradeAdapter(R.layout.recycle_grade_item,gradeList);
        recycler_grade.setLayoutManager(new LinearLayoutManager(this));
        recycler_grade.setAdapter(gradeAdapter);

        // Switches between expandGradeList and collapseGradeList. gradeListExpanded is the only
        // record of which state the list is in.
        mTvChooseGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradeListExpanded){
                    collapseGradeList();
                }else{
                    expandGradeList();
                }
            }
        });

        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                //更改年级的select状态
                for (int i=0;i<gradeList.size();i++){
                    GradeBean gradeBean=gradeList.get(i);
                    if (i==pos){
                        gradeBean.setSelect(true);
                    }else{
                        gradeBean.setSelect(false);
                    }
                }
                // Marks exactly the tapped grade as selected. The whole list is refreshed because
                // the previously selected row also changed.
                gradeAdapter.notifyDataSetChanged();
                //隐藏年级列表
                collapseGradeList();
                //显示选中的年级
                mTvChooseGrade.setText(gradeList.get(pos).getName());
                //显示班级列表
                classList.clear();
                // addAll copies references, so the grid shows the very ClassBean objects stored in
                // map. Flags set earlier for this grade reappear: if 3班 of 一年级 was picked, coming
                // back to position 0 still shows it selected.
                classList.addAll(map.get(pos));
                classAdapter.notifyDataSetChanged();
                // Set last. The class grid's click handler reads this value to find which grade
                // list and grade id a tapped class belongs to.
                selectedGradePos=pos;
            }
        });
    }

    /**
     * Hides the list and switches the trailing arrow to the right-pointing icon. setBounds is
     * required because setCompoundDrawables draws nothing for a drawable that has no bounds.
     */
    private void collapseGradeList(){
        gradeListExpanded=false;
        mLlGradeList.setVisibility(View.GONE);
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_arrow_right_green_2);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        mTvChooseGrade.setCompoundDrawables(null,null,drawableRight,null);
    }

    /**
     * Mirror of collapseGradeList: shows the list and uses the down arrow, sized to the drawable's
     * minimum width and height.
     */
    private void expandGradeList(){
        gradeListExpanded=true;
        mLlGradeList.setVisibility(View.VISIBLE);
        Drawable drawableDown = getResources().getDrawable(R.drawable.icon_arrow_down_green_2);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        mTvChooseGrade.setCompoundDrawables(null,null,drawableDown,null);
    }

    /**
     * Builds twelve class lists with a fresh ClassBean for each entry, so selecting 1班 in one
     * grade never flags 1班 in another. It then keys the lists by grade position and sets up the
     * four-column class grid.
     */
    private void loadClassData(){
        gradeOne.add(new ClassBean("1班"));
        gradeOne.add(new ClassBean("2班"));
        gradeOne.add(new ClassBean("3班"));
        gradeOne.add(new ClassBean("4班"));
        gradeOne.add(new ClassBean("5班"));
        gradeOne.add(new ClassBean("6班"));
        gradeOne.add(new ClassBean("7班"));
        gradeOne.add(new ClassBean("8班"));
        gradeOne.add(new ClassBean("9班"));
        gradeOne.add(new ClassBean("10班"));
        gradeOne.add(new ClassBean("11班"));
        gradeOne.add(new ClassBean("12班"));
        gradeOne.add(new ClassBean("13班"));
        gradeOne.add(new ClassBean("14班"));
        gradeOne.add(new ClassBean("15班"));
        gradeOne.add(new ClassBean("16班"));
        gradeOne.add(new ClassBean("17班"));
        gradeOne.add(new ClassBean("18班"));
        gradeOne.add(new ClassBean("19班"));
        gradeOne.add(new ClassBean("20班"));

        gradeTwo.add(new ClassBean("1班"));
        gradeTwo.add(new ClassBean("2班"));
        gradeTwo.add(new ClassBean("3班"));
        gradeTwo.add(new ClassBean("4班"));
        gradeTwo.add(new ClassBean("5班"));
        gradeTwo.add(new ClassBean("6班"));
        gradeTwo.add(new ClassBean("7班"));
        gradeTwo.add(new ClassBean("8班"));
        gradeTwo.add(new ClassBean("9班"));
        gradeTwo.add(new ClassBean("10班"));
        gradeTwo.add(new ClassBean("11班"));
        gradeTwo.add(new ClassBean("12班"));
        gradeTwo.add(new ClassBean("13班"));
        gradeTwo.add(new ClassBean("14班"));
        gradeTwo.add(new ClassBean("15班"));
        gradeTwo.add(new ClassBean("16班"));
        gradeTwo.add(new ClassBean("17班"));
        gradeTwo.add(new ClassBean("18班"));
        gradeTwo.add(new ClassBean("19班"));
        gradeTwo.add(new ClassBean("20班"));

        gradeThree.add(new ClassBean("1班"));
        gradeThree.add(new ClassBean("2班"));
        gradeThree.add(new ClassBean("3班"));
        gradeThree.add(new ClassBean("4班"));
        gradeThree.add(new ClassBean("5班"));
        gradeThree.add(new ClassBean("6班"));
        gradeThree.add(new ClassBean("7班"));
        gradeThree.add(new ClassBean("8班"));
        gradeThree.add(new ClassBean("9班"));
        gradeThree.add(new ClassBean("10班"));
        gradeThree.add(new ClassBean("11班"));
        gradeThree.add(new ClassBean("12班"));
        gradeThree.add(new ClassBean("13班"));
        gradeThree.add(new ClassBean("14班"));
        gradeThree.add(new ClassBean("15班"));
        gradeThree.add(new ClassBean("16班"));
        gradeThree.add(new ClassBean("17班"));
        gradeThree.add(new ClassBean("18班"));
        gradeThree.add(new ClassBean("19班"));
        gradeThree.add(new ClassBean("20班"));

        gradeFour.add(new ClassBean("1班"));
        gradeFour.add(new ClassBean("2班"));
        gradeFour.add(new ClassBean("3班"));
        gradeFour.add(new ClassBean("4班"));
        gradeFour.add(new ClassBean("5班"));
        gradeFour.add(new ClassBean("6班"));
        gradeFour.add(new ClassBean("7班"));
        gradeFour.add(new ClassBean("8班"));
        gradeFour.add(new ClassBean("9班"));
        gradeFour.add(new ClassBean("10班"));
        gradeFour.add(new ClassBean("11班"));
        gradeFour.add(new ClassBean("12班"));
        gradeFour.add(new ClassBean("13班"));
        gradeFour.add(new ClassBean("14班"));
        gradeFour.add(new ClassBean("15班"));
        gradeFour.add(new ClassBean("16班"));
        gradeFour.add(new ClassBean("17班"));
        gradeFour.add(new ClassBean("18班"));
        gradeFour.add(new ClassBean("19班"));
        gradeFour.add(new ClassBean("20班"));

        gradeFive.add(new ClassBean("1班"));
        gradeFive.add(new ClassBean("2班"));
        gradeFive.add(new ClassBean("3班"));
        gradeFive.add(new ClassBean("4班"));
        gradeFive.add(new ClassBean("5班"));
        gradeFive.add(new ClassBean("6班"));
        gradeFive.add(new ClassBean("7班"));
        gradeFive.add(new ClassBean("8班"));
        gradeFive.add(new ClassBean("9班"));
        gradeFive.add(new ClassBean("10班"));
        gradeFive.add(new ClassBean("11班"));
        gradeFive.add(new ClassBean("12班"));
        gradeFive.add(new ClassBean("13班"));
        gradeFive.add(new ClassBean("14班"));
        gradeFive.add(new ClassBean("15班"));
        gradeFive.add(new ClassBean("16班"));
        gradeFive.add(new ClassBean("17班"));
        gradeFive.add(new ClassBean("18班"));
        gradeFive.add(new ClassBean("19班"));
        gradeFive.add(new ClassBean("20班"));

        gradeSix.add(new ClassBean("1班"));
        gradeSix.add(new ClassBean("2班"));
        gradeSix.add(new ClassBean("3班"));
        gradeSix.add(new ClassBean("4班"));
        gradeSix.add(new ClassBean("5班"));
        gradeSix.add(new ClassBean("6班"));
        gradeSix.add(new ClassBean("7班"));
        gradeSix.add(new ClassBean("8班"));
        gradeSix.add(new ClassBean("9班"));
        gradeSix.add(new ClassBean("10班"));
        gradeSix.add(new ClassBean("11班"));
        gradeSix.add(new ClassBean("12班"));
        gradeSix.add(new ClassBean("13班"));
        gradeSix.add(new ClassBean("14班"));
        gradeSix.add(new ClassBean("15班"));
        gradeSix.add(new ClassBean("16班"));
        gradeSix.add(new ClassBean("17班"));
        gradeSix.add(new ClassBean("18班"));
        gradeSix.add(new ClassBean("19班"));
        gradeSix.add(new ClassBean("20班"));

        gradeSeven.add(new ClassBean("1班"));
        gradeSeven.add(new ClassBean("2班"));
        gradeSeven.add(new ClassBean("3班"));
        gradeSeven.add(new ClassBean("4班"));
        gradeSeven.add(new ClassBean("5班"));
        gradeSeven.add(new ClassBean("6班"));
        gradeSeven.add(new ClassBean("7班"));
        gradeSeven.add(new ClassBean("8班"));
        gradeSeven.add(new ClassBean("9班"));
        gradeSeven.add(new ClassBean("10班"));
        gradeSeven.add(new ClassBean("11班"));
        gradeSeven.add(new ClassBean("12班"));
        gradeSeven.add(new ClassBean("13班"));
        gradeSeven.add(new ClassBean("14班"));
        gradeSeven.add(new ClassBean("15班"));
        gradeSeven.add(new ClassBean("16班"));
        gradeSeven.add(new ClassBean("17班"));
        gradeSeven.add(new ClassBean("18班"));
        gradeSeven.add(new ClassBean("19班"));
        gradeSeven.add(new ClassBean("20班"));

        gradeEight.add(new ClassBean("1班"));
        gradeEight.add(new ClassBean("2班"));
        gradeEight.add(new ClassBean("3班"));
        gradeEight.add(new ClassBean("4班"));
        gradeEight.add(new ClassBean("5班"));
        gradeEight.add(new ClassBean("6班"));
        gradeEight.add(new ClassBean("7班"));
        gradeEight.add(new ClassBean("8班"));
        gradeEight.add(new ClassBean("9班"));
        gradeEight.add(new ClassBean("10班"));
        gradeEight.add(new ClassBean("11班"));
        gradeEight.add(new ClassBean("12班"));
        gradeEight.add(new ClassBean("13班"));
        gradeEight.add(new ClassBean("14班"));
        gradeEight.add(new ClassBean("15班"));
        gradeEight.add(new ClassBean("16班"));
        gradeEight.add(new ClassBean("17班"));
        gradeEight.add(new ClassBean("18班"));
        gradeEight.add(new ClassBean("19班"));
        gradeEight.add(new ClassBean("20班"));

        gradeNine.add(new ClassBean("1班"));
        gradeNine.add(new ClassBean("2班"));
        gradeNine.add(new ClassBean("3班"));
        gradeNine.add(new ClassBean("4班"));
        gradeNine.add(new ClassBean("5班"));
        gradeNine.add(new ClassBean("6班"));
        gradeNine.add(new ClassBean("7班"));
        gradeNine.add(new ClassBean("8班"));
        gradeNine.add(new ClassBean("9班"));
        gradeNine.add(new ClassBean("10班"));
        gradeNine.add(new ClassBean("11班"));
        gradeNine.add(new ClassBean("12班"));
        gradeNine.add(new ClassBean("13班"));
        gradeNine.add(new ClassBean("14班"));
        gradeNine.add(new ClassBean("15班"));
        gradeNine.add(new ClassBean("16班"));
        gradeNine.add(new ClassBean("17班"));
        gradeNine.add(new ClassBean("18班"));
        gradeNine.add(new ClassBean("19班"));
        gradeNine.add(new ClassBean("20班"));

        gradeTen.add(new ClassBean("1班"));
        gradeTen.add(new ClassBean("2班"));
        gradeTen.add(new ClassBean("3班"));
        gradeTen.add(new ClassBean("4班"));
        gradeTen.add(new ClassBean("5班"));
        gradeTen.add(new ClassBean("6班"));
        gradeTen.add(new ClassBean("7班"));
        gradeTen.add(new ClassBean("8班"));
        gradeTen.add(new ClassBean("9班"));
        gradeTen.add(new ClassBean("10班"));
        gradeTen.add(new ClassBean("11班"));
        gradeTen.add(new ClassBean("12班"));
        gradeTen.add(new ClassBean("13班"));
        gradeTen.add(new ClassBean("14班"));
        gradeTen.add(new ClassBean("15班"));
        gradeTen.add(new ClassBean("16班"));
        gradeTen.add(new ClassBean("17班"));
        gradeTen.add(new ClassBean("18班"));
        gradeTen.add(new ClassBean("19班"));
        gradeTen.add(new ClassBean("20班"));

        gradeEleven.add(new ClassBean("1班"));
        gradeEleven.add(new ClassBean("2班"));
        gradeEleven.add(new ClassBean("3班"));
        gradeEleven.add(new ClassBean("4班"));
        gradeEleven.add(new ClassBean("5班"));
        gradeEleven.add(new ClassBean("6班"));
        gradeEleven.add(new ClassBean("7班"));
        gradeEleven.add(new ClassBean("8班"));
        gradeEleven.add(new ClassBean("9班"));
        gradeEleven.add(new ClassBean("10班"));
        gradeEleven.add(new ClassBean("11班"));
        gradeEleven.add(new ClassBean("12班"));
        gradeEleven.add(new ClassBean("13班"));
        gradeEleven.add(new ClassBean("14班"));
        gradeEleven.add(new ClassBean("15班"));
        gradeEleven.add(new ClassBean("16班"));
        gradeEleven.add(new ClassBean("17班"));
        gradeEleven.add(new ClassBean("18班"));
        gradeEleven.add(new ClassBean("19班"));
        gradeEleven.add(new ClassBean("20班"));

        gradeTwelve.add(new ClassBean("1班"));
        gradeTwelve.add(new ClassBean("2班"));
        gradeTwelve.add(new ClassBean("3班"));
        gradeTwelve.add(new ClassBean("4班"));
        gradeTwelve.add(new ClassBean("5班"));
        gradeTwelve.add(new ClassBean("6班"));
        gradeTwelve.add(new ClassBean("7班"));
        gradeTwelve.add(new ClassBean("8班"));
        gradeTwelve.add(new ClassBean("9班"));
        gradeTwelve.add(new ClassBean("10班"));
        gradeTwelve.add(new ClassBean("11班"));
        gradeTwelve.add(new ClassBean("12班"));
        gradeTwelve.add(new ClassBean("13班"));
        gradeTwelve.add(new ClassBean("14班"));
        gradeTwelve.add(new ClassBean("15班"));
        gradeTwelve.add(new ClassBean("16班"));
        gradeTwelve.add(new ClassBean("17班"));
        gradeTwelve.add(new ClassBean("18班"));
        gradeTwelve.add(new ClassBean("19班"));
        gradeTwelve.add(new ClassBean("20班"));

        // Keys are positions in gradeList, not grade ids. Key 0 holds grade id 12 and key 11 holds
        // grade id 6.
        map.put(0,gradeOne);
        map.put(1,gradeTwo);
        map.put(2,gradeThree);
        map.put(3,gradeFour);
        map.put(4,gradeFive);
        map.put(5,gradeSix);
        map.put(6,gradeSeven);
        map.put(7,gradeEight);
        map.put(8,gradeNine);
        map.put(9,gradeTen);
        map.put(10,gradeEleven);
        map.put(11,gradeTwelve);

        // The grid starts empty because classList is filled only when a grade is tapped. A class
        // tap therefore always follows a grade choice, and selectedGradePos is then a valid
        // position.
        mRecyclerClass.setLayoutManager(new GridLayoutManager(this,4));
        classAdapter=new ClassAdapter(R.layout.item_class_rcv,classList);
        mRecyclerClass.setAdapter(classAdapter);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Reads the bean from map rather than from classList. Both hold the same object at
                // pos while the grade shown is selectedGradePos.
                ClassBean bean = map.get(selectedGradePos).get(pos);
                // A selected class is deselected and its chosen entry removed. An unselected class
                // is selected and a new chosen entry appended. This keeps each grade and class
                // pair in myClassList at most once while the flags stay in step.
                if (bean.isSelect()){
                    bean.setSelect(false);
                    int gradeId = gradeList.get(selectedGradePos).getId();
                    int removePos=-1;
                    for (int i=0;i<myClassList.size();i++){
                        MyClassBean myClassBean = myClassList.get(i);
                        int mygradeId = myClassBean.getGradeId();
                        String myclassName = myClassBean.getClassName();
                        String classname = bean.getName();
                        // An entry matches only if both the grade id and the class name agree,
                        // because names like 1班 repeat in every grade.
                        if (gradeId == mygradeId && classname.equals(myclassName)){
                            removePos=i;
                            break;
                        }
                    }
                    // removePos stays -1 when nothing matched, and then the chosen list is left as
                    // it is.
                    if (myClassList.size()>0&&removePos>=0&&removePos<myClassList.size()){
                        myClassList.remove(removePos);
                        myClassAdapter.notifyDataSetChanged();
                    }
                }else{
                    bean.setSelect(true);

                    String className = bean.getName();

                    GradeBean gradeBean = gradeList.get(selectedGradePos);
                    int gradeId = gradeBean.getId();
                    String gradeName = gradeBean.getName();

                    MyClassBean classBean=new MyClassBean();
                    classBean.setClassName(className);
                    classBean.setGrade(gradeName);
                    classBean.setGradeId(gradeId);

                    // Appended at the end, so the chosen grid lists classes in the order they were
                    // picked, across grades.
                    myClassList.add(classBean);
                    myClassAdapter.notifyDataSetChanged();
                }

                // Only the tapped cell is redrawn, because only its flag changed.
                classAdapter.notifyItemChanged(pos);
            }
        });
    }

    /**
     * Sets up a three-column grid of chosen classes. Its only child click handled here is the
     * delete view.
     */
    private void setupMyClassList(){
        mRecyclerMyclass.setLayoutManager(new GridLayoutManager(this,3));
        myClassAdapter=new MyClassAdapter(R.layout.item_myclass_rcv,myClassList);
        mRecyclerMyclass.setAdapter(myClassAdapter);

        myClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {

                switch (view.getId()){
                    // Deleting a chosen class must also clear the select flag on its entry in map.
                    // Otherwise the class would still look picked, and the next tap would take the
                    // deselect branch and search for an entry that is already gone.
                    case R.id.delete:
                        MyClassBean myClassBean = myClassList.get(pos);
                        String className = myClassBean.getClassName();
                        int gradeId = myClassBean.getGradeId();
                        int gradeNextPos=-1;
                        // Turns the stored grade id back into a list position because map is keyed
                        // by position. For example, id 10 gives position 7.
                        for (int i=0;i<gradeList.size();i++){
                            GradeBean gradeBean = gradeList.get(i);
                            int tempgradeid = gradeBean.getId();
                            if (tempgradeid==gradeId){
                                gradeNextPos=i;
                            }
                        }
                        List<ClassBean> classBeanList=map.get(gradeNextPos);
                        // Clears the flag by name within that one grade only, so same-named
                        // classes in other grades stay untouched.
                        for (int j=0;j<classBeanList.size();j++){
                            ClassBean classBean = classBeanList.get(j);
                            String classname = classBean.getName();
                            if (classname.equals(className)){
                                classBean.setSelect(false);
                            }
                        }

                        // Refreshes the whole grid because the cleared entry may or may not belong
                        // to the grade now shown.
                        classAdapter.notifyDataSetChanged();

                        // Removed only after the lookup above, which still needed the entry at
                        // pos.
                        myClassList.remove(pos);
                        myClassAdapter.notifyDataSetChanged();
                        break;

                    default:break;
                }
            }
        });
    }

    //提交班级注册信息
    private void submitRegistration(){
        //构造json
        CompleteRegistBeanJson json=new CompleteRegistBeanJson();
        // The body carries the teacher id plus one class object per chosen class. Each object
        // holds schoolId, the grade id and the class name, in the order of myClassList.
        json.setTeacherId(teacherId);

        List<CompleteRegistBeanJson.CompleteRegistClassBean> classBeanList=new ArrayList<>();
        for (MyClassBean myClassBean : myClassList) {
            String className = myClassBean.getClassName();
            int gradeId = myClassBean.getGradeId();

            CompleteRegistBeanJson.CompleteRegistClassBean classBean=new CompleteRegistBeanJson.CompleteRegistClassBean();
            classBean.setShcoolId(schoolId);
            classBean.setGradeId(gradeId);
            classBean.setName(className);

            classBeanList.add(classBean);
        }
        json.setClasses(classBeanList);

        Gson gson=new Gson();
        // Gson turns the bean into the JSON text that is sent as the request body.
        String requestJson = gson.toJson(json);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType,requestJson);
        // Posts the body through ApiService.completeRegist, applying the shared transformer from
        // RetrofitClient before subscribing.
        RetrofitClient.getRetrofit("https://user.school-api.example/usermediate/")
                .create(ApiService.class)
                .completeRegist(requestBody)
                .compose(RetrofitClient.sObservableTransformer)
                .subscribe(new Observer<CompleteRegistBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(CompleteRegistBean registBean) {

                        String code = registBean.getCode();
                        if (code.equals("0000")){//0000表示成功
                            if (isFromManager){//从管理页进来

                                Toast.makeText(ChooseClassActivity.this, "添加班级成功！", Toast.LENGTH_SHORT).show();
                                ChooseClassActivity.this.finish();
                            }else{//注册流程
                                //保存账号密码，然后跳转到登录页面
                                PrefsHelper.putString(ChooseClassActivity.this,"username",username);
                                PrefsHelper.putString(ChooseClassActivity.this,"password",password);
                                // Username and password are stored only after the server accepts
                                // the classes. Then login opens, and the posted RegistSuccessBean
                                // lets EventBus subscribers react before this screen finishes.
                                startActivity(new Intent(ChooseClassActivity.this,LoginActivity.class));
                                Toast.makeText(ChooseClassActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
                                RegistSuccessBean successBean=new RegistSuccessBean(true);
                                EventBus.getDefault().post(successBean);
                                ChooseClassActivity.this.finish();
                            }
                        }else{
                            // Any code other than 0000 keeps the screen and the chosen classes,
                            // and shows the server's message text.
                            String message = registBean.getMessage();
                            Toast.makeText(ChooseClassActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, not only a timeout, shows the same retry message. The
                        // chosen classes stay in place for another attempt.
                        Toast.makeText(ChooseClassActivity.this, "网络超时，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps an in-flight request from calling back into a destroyed screen.
        compositeDisposable.dispose();
    }
}
