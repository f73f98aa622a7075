/*
 * Loads the current user's wrong-question list in a single request and shows it as expandable
 * groups. initView binds WrongListAdapter to wrongList. initData fetches by the stored userId and,
 * on code 0, replaces the list contents. A failed request switches the state layout to its error
 * view. Tapping iv_expand flips that row's switchState and redraws.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.bean.WrongListBean
import com.ly.teacher.lyteacher.bean.WrongListData
import com.ly.teacher.lyteacher.network.ActivityObserver
import com.ly.teacher.lyteacher.network.RxSchedulers
import com.ly.teacher.lyteacher.ui.adapter.WrongListAdapter
import com.ly.teacher.lyteacher.utils.PrefsHelper
import com.ly.teacher.lyteacher.utils.StatusBarUtils2
import kotlinx.android.synthetic.main.activity_wrong_list.*
import qiu.niorgai.StatusBarCompat

//处理错题界面

class WrongListActivity : BaseGuActivity() {

    /**
     * Shared by reference with the adapter, so it is refilled in place rather than replaced.
     */
    val wrongList : MutableList<WrongListData> = mutableListOf()
    override fun initData() {
        val userId = PrefsHelper.getInt2(this,"userId",0)
        sSharedApi.getWrongList(userId).compose(RxSchedulers.applySchedulers()).subscribe(object:ActivityObserver<WrongListBean>(this){
            override fun onResult(t: WrongListBean) {
                // The success view is shown for any delivered result. With a non-zero code the
                // previous rows simply stay.
                mStateLayout.showSuccessView()
                if (t.code==0){
                    wrongList.clear()
                    wrongList.addAll(t.data)
                    // The safe call makes this a no-op if no adapter has been set yet.
                    rv_layout.adapter?.notifyDataSetChanged()
                }
            }
            override fun handleError(e: Throwable) {
                super.handleError(e)
                mStateLayout.showErrorView()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_list
    }

    override fun initView() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE)
//        解决状态栏字体颜色
        StatusBarUtils2.setLightStatusBar(this,true)

        iv_back.setOnClickListener {
            finish()
        }
        rv_layout.layoutManager = LinearLayoutManager(this)
        val wrongListAdapter = WrongListAdapter(R.layout.group_item_wrong_list,wrongList)
        rv_layout.adapter  = wrongListAdapter
        wrongListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id){
                R.id.iv_expand->{
                    // Toggles between 0 and 1: 0 becomes 1, and any other value becomes 0.
                    if (wrongList[position].switchState==0){
                        wrongList[position].switchState = 1
                    }else{
                        wrongList[position].switchState = 0
                    }
                    // Redraws every row, not just the toggled one.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
