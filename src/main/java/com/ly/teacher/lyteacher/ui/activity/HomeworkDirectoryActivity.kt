/*
 * Shows a textbook directory and, when a teaching-material id is supplied, a list of service
 * modules below it. Loading runs as a chain: loadArticleId fetches an id, and loadDirectory fills
 * directoryList from it. Only in the teaching-material case does loadUnitId then resolve a unit
 * and loadTeacherModules fill moduleList. Both lists are owned here and handed to adapters, so
 * each load clears and refills them in place and then notifies. onReload restarts the chain from
 * the top, while MainChangeUnitEvent only reruns the module step.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.DirectoryBean
import com.ly.teacher.lyteacher.bean.DirectoryData
import com.ly.teacher.lyteacher.bean.DirectoryStage
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean
import com.ly.teacher.lyteacher.bean.MainChangeUnitEvent
import com.ly.teacher.lyteacher.bean.TeacherModuleBean
import com.ly.teacher.lyteacher.bean.UnitListBean
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.adapter.DirectoryAdapter
import com.ly.teacher.lyteacher.ui.adapter.TeacherModuleAdapter2
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_homework_directory.*
import org.greenrobot.eventbus.Subscribe
import qiu.niorgai.StatusBarCompat

/**
 * 课本目录界面
 */
class HomeworkDirectoryActivity : BaseGuActivity() {

    private var userId = 0
    /**
     * Null when the launching intent has no such extra, as with start(); hasTeachMaterialId then
     * picks the plain directory branch.
     */
    var teachMaterialId: String? = ""
    var gradeId: String? = ""
    var semesterName: String? = ""
    /**
     * loadUnitId asks the server for a unit only when this is null; MainChangeUnitEvent overwrites
     * it.
     */
    var unitId: String? = ""
    /**
     * Keeps the intent extra. The id fetched by loadArticleId goes straight to loadDirectory and
     * is never stored here, so getUnitList and the module clicks use this value.
     */
    var articleId: String? = ""
    var type = 0
    /**
     * Read once in initView; the module click handler looks up codes such as "100_60" in it.
     */
    lateinit var permissionList: List<String>

    /**
     * Shared by reference with DirectoryAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    val directoryList: MutableList<DirectoryData> = mutableListOf()
    /**
     * Shared with TeacherModuleAdapter2 and passed whole to DoubleNewTaskActivity along with the
     * clicked position.
     */
    val moduleList: MutableList<TeacherModuleBean.ResultBean> = mutableListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_homework_directory
    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white))
        userId = PrefsHelper.getInt2(this, "userId", 0)
        PrefsHelper.getString2(this, "schoolId")
        // Keys match those written by startWithParams; missing string extras come back null, and a
        // missing type comes back as 0.
        teachMaterialId = intent.getStringExtra("teachMaterialId")
        gradeId = intent.getStringExtra("gradeId")
        semesterName = intent.getStringExtra("semesterName")
        unitId = intent.getStringExtra("unitId")
        articleId = intent.getStringExtra("articleId")
        type = intent.getIntExtra("type", 0)
        // 权限列表list<String>
        permissionList = PrefsHelper.getList(this, "permission_list")
        // The adapter also takes teachMaterialId and permissionList, so both have to be read
        // before this line.
        val d = DirectoryAdapter(R.layout.item_homework_directory, directoryList, teachMaterialId, permissionList)
        rv_layout.layoutManager = LinearLayoutManager(this)
        rv_layout.adapter = d

        loadArticleId()

        iv_back.setOnClickListener {
            finish()
        }

    }

    override fun getEventBusState(): Boolean {
        return true
    }

    /**
     * Reloads only the modules with the new unitId and leaves the directory as it is; if no module
     * adapter was ever set, the ?. in loadTeacherModules skips the notify.
     */
    @Subscribe
    fun onEvent(event: MainChangeUnitEvent) {
        unitId = event.unitId
        loadTeacherModules()
    }

    /**
     * Restarts the whole chain, which also builds a new module adapter and click handler.
     */
    override fun onReload() {
        loadArticleId()
    }

    /**
     * 获取文章id
     */
    private fun loadArticleId() {
        sSharedApi.getArticleIndentation("123", userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ActivityObserver<GetArticleIndenTationBean>(this) {
                    override fun onResult(bean: GetArticleIndenTationBean) {
                        // A code other than "0000" stops the chain here and leaves the state
                        // layout unchanged.
                        if (TextUtils.equals(bean.code, "0000")) {
                            loadDirectory(bean.data.articleId)
                        }
                    }
                    override fun handleError(e: Throwable?) {
                        mStateLayout.showErrorView()
                    }
                })
    }

    /**
     * 文章目录
     */
    private fun loadDirectory(articleId: String) {
        // The parameter shadows the articleId field; only the server-provided id is sent here.
        sSharedApi.getDirectory(articleId,userId,6,123)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ActivityObserver<DirectoryBean>(this) {
                    override fun onResult(bean: DirectoryBean) {
                        if (TextUtils.equals(bean.code, "0000")) {
                            // Cleared first so that a reload does not append to the previous
                            // contents.
                            directoryList.clear()
                            // With a teaching-material id, all groups are merged by
                            // buildDirectoryData. Without one, groups with null or empty stages
                            // are dropped; for example, groups with 3, 0 and null stages keep only
                            // the first.
                            if(hasTeachMaterialId()){
                                buildDirectoryData(bean.data)
                            }else{
                                for (item in bean.data){
                                    if(!item.stages.isNullOrEmpty()){
                                        directoryList.add(item)
                                    }
                                }
                            }
                            rv_layout.adapter?.notifyDataSetChanged()

                            // The module list is set up again after each successful directory
                            // load, with a new adapter bound to moduleList; loadTeacherModules
                            // fills that list later.
                            if(hasTeachMaterialId()){
                                // 双新课服务模块
                                ll_double_new.visibility = View.VISIBLE
                                rv_double_new.isNestedScrollingEnabled = false
                                rv_double_new.layoutManager = LinearLayoutManager(this@HomeworkDirectoryActivity)
                                val adapter = TeacherModuleAdapter2(R.layout.item_module_icon_vertical, moduleList)
                                rv_double_new.adapter = adapter
                                // Each module type is checked against its own permission code, and
                                // a missing code shows a toast and returns without navigating.
                                // Types 6 and 7 open their own screens. Types 1 to 3 open
                                // DoubleNewTaskActivity after the check, and any other type opens
                                // it with no check.
                                adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener{ adapter, view, position ->
                                    val moduleBean = moduleList[position]
                                    if (moduleBean.moduleType == 6) {
                                        if (!permissionList.contains("100_60")) {
                                            Toast.makeText(this@HomeworkDirectoryActivity,"暂无权限",Toast.LENGTH_SHORT).show()
                                            return@OnItemClickListener
                                        }
                                        startActivity(Intent(this@HomeworkDirectoryActivity, DiyActivity::class.java))
                                    } else if (moduleBean.moduleType == 7) {
                                        if (!permissionList.contains("100_70")) {
                                            Toast.makeText(this@HomeworkDirectoryActivity,"暂无权限",Toast.LENGTH_SHORT).show()
                                            return@OnItemClickListener
                                        }
                                        startActivity(Intent(this@HomeworkDirectoryActivity, MokaoReportActivity::class.java))
                                        // Records an analytics event after the report screen is
                                        // started.
                                        MobclickAgent.onEvent(this@HomeworkDirectoryActivity,"1005")
                                    } else {
                                        if (moduleBean.moduleType == 1) {
                                            if (!permissionList.contains("100_10")) {
                                                Toast.makeText(this@HomeworkDirectoryActivity,"暂无权限",Toast.LENGTH_SHORT).show()
                                                return@OnItemClickListener
                                            }
                                        } else if (moduleBean.moduleType == 2) {
                                            if (!permissionList.contains("100_20")) {
                                                Toast.makeText(this@HomeworkDirectoryActivity,"暂无权限",Toast.LENGTH_SHORT).show()
                                                return@OnItemClickListener
                                            }
                                        } else if (moduleBean.moduleType == 3) {
                                            if (!permissionList.contains("100_30")) {
                                                Toast.makeText(this@HomeworkDirectoryActivity,"暂无权限",Toast.LENGTH_SHORT).show()
                                                return@OnItemClickListener
                                            }
                                        }
                                        // Passes the tapped position together with the whole
                                        // filtered moduleList, so the position indexes that list.
                                        DoubleNewTaskActivity.start(this@HomeworkDirectoryActivity,position,moduleList,this@HomeworkDirectoryActivity.articleId,unitId,type,teachMaterialId,gradeId,semesterName)
                                    }

                                }

                                // 获取单元id
                                loadUnitId()
                            }else{
                                // Without a teaching-material id the chain ends here, and the
                                // module section stays hidden.
                                ll_double_new.visibility = View.GONE
                                mStateLayout.showSuccessView()
                            }

                        }
                    }

                    override fun handleError(e: Throwable?) {
                        mStateLayout.showErrorView()
                    }
                })
    }

    private fun hasTeachMaterialId() :Boolean{
        // Returns false for both null and empty strings.
        if(teachMaterialId.isNullOrEmpty()){
            return false
        }
        return true
    }

    /**
     * 获取unitId
     */
    private fun loadUnitId() {
        // Only null triggers the lookup; an empty string counts as a known unit and goes straight
        // to loadTeacherModules.
        if(unitId == null){
            sSharedApi.getUnitList(1, articleId, type, userId, "123")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : ActivityObserver<UnitListBean>(this) {
                        override fun onResult(bean: UnitListBean) {
                            if (bean.Code == "0000") {
                                // Takes the first unit; an empty Data list leaves unitId null, and
                                // modules are still loaded with it.
                                unitId = bean.Data.firstOrNull()?.Id
                                // 服务模块
                                loadTeacherModules()
                            }else{
                                mStateLayout.showErrorView()
                            }
                        }

                        override fun handleError(e: Throwable?) {
                            mStateLayout.showErrorView()
                        }

                    })
        }else{
            loadTeacherModules()
        }
    }

    /**
     * 获取服务模块
     */
    private fun loadTeacherModules() {
        // Reads unitId at call time, so a unit set by onEvent is the one sent.
        sSharedApi.getTeacherModules(
            "123",teachMaterialId,gradeId,semesterName,unitId,"normal",0)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ActivityObserver<TeacherModuleBean>(this) {
                override fun onResult(bean: TeacherModuleBean) {
                    // Success here is the number 200, unlike the "0000" string checked by the
                    // other calls.
                    if (bean.code == 200) {
                        mStateLayout.showSuccessView()
                        moduleList.clear()
                        // Removes the listed types from bean.result itself before copying; for
                        // example, types [1, 4, 6, 9] leave moduleList as [1, 6].
                        val itor = bean.result.iterator()
                        while (itor.hasNext()) {
                            val moduleBean = itor.next()
                            val moduleType = moduleBean.moduleType
                            // 去除此处不显示的模块
                            if (moduleType == 4 ||
                                    moduleType == 8 ||
                                    moduleType == 9 ||
                                    moduleType == 10 ||
                                    moduleType == 11 ||
                                    moduleType == 12
                            ) {
                                itor.remove()
                            }
                        }
                        moduleList.addAll(bean.result)

                        // Hides the section when filtering leaves nothing and shows it otherwise.
                        if(moduleList.isEmpty()){
                            ll_double_new.visibility = View.GONE
                        }else{
                            ll_double_new.visibility = View.VISIBLE
                        }

                        rv_double_new.adapter?.notifyDataSetChanged()
                    }else{
                        mStateLayout.showErrorView()
                    }
                }

                override fun handleError(e: Throwable?) {
                    mStateLayout.showErrorView()
                }

            })
    }

    /**
     * 组装课本同步目录数据
     */
    private fun buildDirectoryData(list: List<DirectoryData>) {
        val newStages: MutableList<DirectoryStage> = mutableListOf()
        // Flattens the stages of every group into one list in input order, treating null stages as
        // empty.
        for (item in list){
            newStages.addAll(item.stages?: listOf())
        }
        // Stages named 教材跟读 are replaced by a renamed copy, and the stage objects in the response
        // stay unchanged.
        val newStagesBuild = newStages.map {
            if(TextUtils.equals(it.name,"教材跟读")){
                it.copy(name = "选题组卷")
            }else{
                it
            }
        }
        // Adds a single 教学内容 group only when at least one stage exists; for example, groups with
        // stages [A, 教材跟读] and null become one group [A, 选题组卷].
        if(!newStagesBuild.isNullOrEmpty()){
            val item = DirectoryData("教学内容", newStagesBuild)
            directoryList.add(item)
        }
    }

    companion object {

        /**
         * Writes the extras that initView reads; a null unitId makes the screen look up the unit
         * itself.
         */
        @JvmStatic
        fun startWithParams(
            context: Context,
            teachMaterialId: String?,
            gradeId: String?,
            semesterName: String?,
            unitId: String?,
            type: Int,
            articleId: String?
        ) {
            val intent = Intent(context, HomeworkDirectoryActivity::class.java)
            intent.putExtra("teachMaterialId", teachMaterialId)
            intent.putExtra("gradeId", gradeId)
            intent.putExtra("semesterName", semesterName)
            intent.putExtra("unitId", unitId)
            intent.putExtra("type", type)
            intent.putExtra("articleId", articleId)
            context.startActivity(intent)
        }

        /**
         * 跳转界面
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    HomeworkDirectoryActivity::class.java
                )
            )
        }

        /**
         * 显示
         */
        @JvmStatic
        fun show(context: Context) {

            start(context)

        }

    }
}
