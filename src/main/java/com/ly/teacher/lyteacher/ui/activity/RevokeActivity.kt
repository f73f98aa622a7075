/*
 * Shows a paged, pull-to-refresh list of homework items fetched from the revoke-list endpoint, and
 * opens a confirmation dialog for a chosen item. initView binds HomeworkAdapter to revokeList.
 * initData posts a JSON body built from the stored userId, pageNum and pageSize, then merges the
 * response into that same list. Tapping the delete icon records selectedPosition before showing
 * RevokeDialogFragment. When a RevokeEvent arrives over EventBus, the row at that recorded index
 * is removed.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean
import com.ly.teacher.lyteacher.bean.RevokeEvent
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.jsonbean.GetRevokeListBeanJson
import com.ly.teacher.lyteacher.ui.adapter.HomeworkAdapter
import com.ly.teacher.lyteacher.ui.fragment.RevokeDialogFragment
import com.ly.teacher.lyteacher.utils.PrefsHelper
import okhttp3.RequestBody
import okhttp3.MediaType
import kotlinx.android.synthetic.main.activity_revoke.*
import org.greenrobot.eventbus.Subscribe
import qiu.niorgai.StatusBarCompat

class RevokeActivity : BaseGuActivity() {
    companion object {
        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, RevokeActivity::class.java))
        }
    }

    /**
     * The adapter holds this same list instance. It is only changed in place (clear, addAll,
     * removeAt) and then the adapter is notified, so reassigning it would detach the adapter.
     */
    val revokeList: MutableList<GetCheckHomeworkBean.DataBean> = mutableListOf()
    lateinit var mRevokeAdapter: HomeworkAdapter
    /**
     * Written by the delete-icon click handler and read by onEvent to decide which row to drop.
     */
    var selectedPosition=0

    override fun getLayoutId(): Int {
        return R.layout.activity_revoke
    }
    override fun getEventBusState(): Boolean {
        return true
    }
    /**
     * Runs for each RevokeEvent posted to EventBus. For example, tapping the icon on the third row
     * sets selectedPosition to 2, so this removes revokeList[2] and redraws the whole list.
     */
    @Subscribe
    fun onEvent(event: RevokeEvent) {
        revokeList.removeAt(selectedPosition)
        mRevokeAdapter.notifyDataSetChanged()
    }


    override fun initView() {
        mStateLayout.showSuccessView()
        // 设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"))
        iv_back.setOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this)

        rv_layout.layoutManager = layoutManager
        mRevokeAdapter = HomeworkAdapter(R.layout.group_item_wrong_homework_list, revokeList)

        rv_layout.adapter = mRevokeAdapter
        //条目子控件点击
        mRevokeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_hw_delete -> {
                    selectedPosition=position
                    val mDialogFragment = RevokeDialogFragment()
                    //传参
                    val bundle = Bundle()
                    // The dialog gets one Int under "homeworkId". TextUtils.equals returns false
                    // for a null homeworkType, so a null type falls through to id.
                    val current = revokeList.get(position)
                    bundle.putInt("homeworkId", if (TextUtils.equals("25", current.homeworkType)) current.OldHomeworkId else current.id) //等于25用旧的id，不等于用新id
                    mDialogFragment.arguments = bundle
                    // Shown with a null tag, so it cannot later be looked up by tag.
                    mDialogFragment.show(supportFragmentManager, null)

                }
            }

        }
        srl_layout.setOnRefreshListener {
            srl_layout.isRefreshing = true
            // Going back to page 1 makes onResult clear the list before adding, so a refresh after
            // three loaded pages leaves only the first page's rows.
            pageNum = 1
            initData()
        }

    }

    /**
     * Shared by pull-to-refresh and load-more; which one called it is told apart only by pageNum.
     */
    override fun initData() {
        val getRevokeListBeanJson = GetRevokeListBeanJson(
                PrefsHelper.getInt2(this, "userId", 0),
                0,
                1,
                pageNum,
                pageSize,
                0, 6)
        val json = Gson().toJson(getRevokeListBeanJson)
        // Sends the Gson output as a UTF-8 JSON request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)

        sSharedApi.getRevokeList(body).compose(RxSchedulers.applySchedulers()).subscribe(object : ActivityObserver<GetCheckHomeworkBean>(this) {
            override fun onResult(result: GetCheckHomeworkBean?) {
               // The refresh spinner is stopped for every delivered result, including one with a
               // non-zero code, which leaves the list untouched.
               srl_layout.isRefreshing = false
                if (result != null && result.code == 0) {
                    if (result.data!=null){
                        if (pageNum == 1) {
                            revokeList.clear()
                        }
                        revokeList.addAll(result.data)
                        mRevokeAdapter.notifyDataSetChanged()
                        // Paging outcome depends on the returned page size. With pageSize 10, a
                        // page of 10 keeps load-more enabled, so scrolling to the end increments
                        // pageNum and calls initData again. A page of 7 disables load-more. An
                        // empty page calls loadMoreEnd.
                        if (result.data.size != 0) {
                            mRevokeAdapter.loadMoreComplete()
                        }
                        if (result.data.size == 0) {
                            mRevokeAdapter.loadMoreEnd()
                        }
                        if (result.data.size >= pageSize) {
                            mRevokeAdapter.setEnableLoadMore(true)
                            mRevokeAdapter.setOnLoadMoreListener({
                                srl_layout.isRefreshing = false
                                pageNum++
                                initData()
                            }, rv_layout)
                        } else {
                            mRevokeAdapter.setEnableLoadMore(false)
                        }
                    }else{
                        // Null data is treated like an exhausted list.
                        mRevokeAdapter.loadMoreEnd()
                    }
                }
            }
        })
    }
    /**
     * 1-based page index sent in the request; it is advanced by load-more and reset by refresh.
     */
    var pageNum = 1
    private val pageSize = 10
}
