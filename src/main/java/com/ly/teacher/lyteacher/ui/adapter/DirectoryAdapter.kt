/*
 * Shows each directory group as a titled row with its own vertical list of stages, and builds a
 * new LinearLayoutManager and DirectoryStageAdapter on every bind. A stage tap is checked against
 * the user type and permission list given to the constructor. The stage name may then be remapped,
 * and TaskActivity opens with that name in the "jump" extra.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.DirectoryData
import com.ly.teacher.lyteacher.bean.DirectoryStage
import com.ly.teacher.lyteacher.ui.activity.TaskActivity

/**
 * 卷库 栏目/阶段 适配器
 *
 */
class DirectoryAdapter(layoutResId: Int, data: MutableList<DirectoryData>, userType: String?, permissionList: List<String>) : BaseQuickAdapter<DirectoryData, BaseViewHolder>(layoutResId, data) {

    /**
     * Both values can be read from outside but are only assigned in init, from the constructor
     * arguments.
     */
    var permissions: List<String> = emptyList()
        private set
    var userType: String? = null
        private set

    init {
        this.userType = userType
        this.permissions = permissionList
    }

    override fun convert(helper: BaseViewHolder, item: DirectoryData) {
        helper.setText(R.id.tv_title, item.name)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_list_item_directory)
        // Turned off so the inner list does not scroll by itself and moves with the outer list
        // instead.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter: BaseQuickAdapter<DirectoryStage, BaseViewHolder> = DirectoryStageAdapter(R.layout.list_item_directory_stage, item.stages)
        recyclerView.adapter = adapter
        // A null userType skips both the permission check and the remap, so the tapped stage's own
        // name is always sent.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            // 有用户类型时需要 100_1000 权限
            if (userType != null && !permissions.contains("100_1000")) {
                Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show()
                return@OnItemClickListener
            }
            // 有用户类型时，选题组卷改为跳转到教材跟读
            var jump = item.stages[position].name
            if (((!userType.isNullOrEmpty()) && (jump == "选题组卷"))) {
                jump = "教材跟读"
            }
            val intent = Intent(mContext, TaskActivity::class.java)
            intent.putExtra("jump", jump)
            mContext.startActivity(intent)
        }
    }
}
