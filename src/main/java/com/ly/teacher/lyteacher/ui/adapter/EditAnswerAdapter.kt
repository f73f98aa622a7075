/*
 * Binds each top-level easy-mode question to a row with its annotation, a fixed instruction line
 * chosen by question type, and a nested RecyclerView listing its sub-questions. For each bind,
 * convert builds a fresh child adapter for questionType 1 to 7 and hands it the item's own
 * onlineSubQuestionList. When mCanEdit is set, it attaches child-click listeners for types 1, 2,
 * 4, 5 and 6. These listeners write the picked answer straight into a sub-question's rightAnswer
 * and then refresh the nested list, so the bean list given to the constructor is what holds the
 * edits.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.CreateEasyBean
import com.ly.teacher.lyteacher.utils.ActivityStackManager
import com.ly.teacher.lyteacher.utils.AppUtils

/**
 * mCanEdit decides whether answer-setting listeners are attached, and is also forwarded to the
 * type 2 and type 7 adapters. mIsPush is only forwarded to the type 7 adapter. Both are vars, so a
 * change only reaches rows bound after it.
 */
class EditAnswerAdapter(layoutResId: Int, data: MutableList<CreateEasyBean.EasyOnlineQuestionListBean>, var mCanEdit:Boolean,var mIsPush:Boolean) :
    BaseQuickAdapter<CreateEasyBean.EasyOnlineQuestionListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Every bind replaces the nested list's layout manager and adapter, so no child adapter or
     * listener carries over from a recycled holder's previous row.
     */
    override fun convert(helper: BaseViewHolder, item: CreateEasyBean.EasyOnlineQuestionListBean) {
        val tv_content = helper.getView<TextView>(R.id.tv_content)
        val tv_desc = helper.getView<TextView>(R.id.tv_desc)
        val rv_layout = helper.getView<RecyclerView>(R.id.rv_layout)
        // With no sub-question list the row is cleared, so a recycled holder shows nothing of the
        // previous row's annotation, description or sub-list.
        if(item.onlineSubQuestionList==null){
            tv_content.visibility=View.GONE
            tv_desc.text=""
            rv_layout.adapter=null
            return
        }
        // TextUtils.isEmpty covers both null and "", so a missing annotation hides the view rather
        // than showing blank text.
        if(TextUtils.isEmpty(item.annotations)){
            tv_content.visibility=View.GONE
        }else{
            tv_content.visibility=View.VISIBLE
            tv_content.text=item.annotations
        }
        when(item.questionType){
            1->{
                tv_desc.text="从四个选项中点选一个正确选项即可"
                val type1Adapter= EasyType1Adapter(R.layout.item_easy_type1, item.onlineSubQuestionList)
                // A new LinearLayoutManager is set in every branch because a RecyclerView needs
                // one before its adapter can lay out rows.
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type1Adapter
                if(mCanEdit) {
                    // Single choice: the tapped option's view id maps to one letter that
                    // overwrites any earlier answer, so picking B after A leaves just "B".
                    type1Adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                            when(view!!.id){
                                R.id.tv_a->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="A"
                                }
                                R.id.tv_b->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="B"
                                }
                                R.id.tv_c->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="C"
                                }
                                R.id.tv_d->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="D"
                                }
                            }
                            // The whole child list is refreshed rather than one row, so every
                            // sub-row rebinds from the updated rightAnswer.
                            quickAdapter!!.notifyDataSetChanged()
                        }

                    })
                }
            }
            2->{
                tv_desc.text="一个空有多答案时，学生只要答对任意一个答案就算正确"
                // Unlike the other types, this adapter receives mCanEdit itself as well as getting
                // the listener below.
                val type2Adapter= MultiAnswerAdapter(R.layout.recycler_multi_answer_item, item.onlineSubQuestionList,mCanEdit)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type2Adapter
                if(mCanEdit) {
                    type2Adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                            when(view!!.id){
                                // The add button starts a new alternative for this blank by
                                // ensuring the answer ends with a '|' separator. The trailing-pipe
                                // check is done after trim, so "cat |" is left as is, while "cat"
                                // becomes "cat|". An empty answer skips both blocks and only the
                                // refresh and keyboard hiding run.
                                R.id.iv_add->{
                                    if(!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)&&item.onlineSubQuestionList.get(i).rightAnswer.trim().lastOrNull()!='|'){
                                        item.onlineSubQuestionList.get(i).rightAnswer=item.onlineSubQuestionList.get(i).rightAnswer+"|"
                                    }
                                    // This normalizes spacing by splitting on '|', trimming each
                                    // piece and rejoining with " | ". For example, "cat |dog"
                                    // becomes "cat |dog|", which splits to ["cat ", "dog", ""] and
                                    // becomes "cat | dog | ". The empty last piece keeps the
                                    // trailing separator ready for the next entry.
                                    if(!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                                        val sb = StringBuilder()
                                        val split = item.onlineSubQuestionList.get(i).rightAnswer.split("|")
                                        split.forEachIndexed { index, s ->
                                            if(index!=split.size-1){
                                                sb.append(s.trim()).append(" | ")
                                            }else{
                                                sb.append(s.trim())
                                            }
                                        }
                                        item.onlineSubQuestionList.get(i).rightAnswer=sb.toString()
                                    }
                                    // Only the edited sub-row is rebound, since the answer text of
                                    // the other blanks did not change.
                                    type2Adapter.notifyItemChanged(i)
                                    // The keyboard is hidden against whichever activity
                                    // ActivityStackManager reports on top, because this adapter
                                    // holds no Activity reference of its own.
                                    AppUtils.hideKeyboard(ActivityStackManager.getInstance().getTopActivity(),MyApplication.getInstance() as Application)
                                }
                            }
                        }
                    })
                }
            }
            // The instruction says students upload photos of their answers and the teacher scores
            // them by hand. There is no key to pick, so no listener is attached whatever mCanEdit
            // says.
            3->{
                tv_desc.text="由学生拍摄上传答案，老师手动打分"
                val type3Adapter= EasyType3Adapter(R.layout.item_easy_type3, item.onlineSubQuestionList)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type3Adapter
            }
            4->{
                tv_desc.text="从T、F选项中点选正确答案即可"
                val type4Adapter= EasyType4Adapter(R.layout.item_easy_type4, item.onlineSubQuestionList)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type4Adapter
                if(mCanEdit) {
                    // True/false follows the same overwrite pattern as type 1, with tv_t and tv_f
                    // mapping to "T" and "F".
                    type4Adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                            when(view!!.id){
                                R.id.tv_t->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="T"
                                }
                                R.id.tv_f->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="F"
                                }
                            }
                            quickAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
            5->{
                tv_desc.text="从八个选项中点选一个正确选项即可"
                val type5Adapter= EasyType5Adapter(R.layout.item_easy_type5, item.onlineSubQuestionList)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type5Adapter
                if(mCanEdit) {
                    // This is the eight-option form of the type 1 single-choice listener: ids tv_a
                    // through tv_h map to the letters "A" through "H", and each tap replaces the
                    // previous answer.
                    type5Adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                            when(view!!.id){
                                R.id.tv_a->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="A"
                                }
                                R.id.tv_b->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="B"
                                }
                                R.id.tv_c->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="C"
                                }
                                R.id.tv_d->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="D"
                                }
                                R.id.tv_e->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="E"
                                }
                                R.id.tv_f->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="F"
                                }
                                R.id.tv_g->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="G"
                                }
                                R.id.tv_h->{
                                    item.onlineSubQuestionList.get(i).rightAnswer="H"
                                }
                            }
                            quickAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
            6->{
                tv_desc.text="从四个选项中点选多个正确选项即可"
                // Multiple choice reuses the type 1 row layout but with its own adapter, and the
                // listener below keeps several letters in one string.
                val type6Adapter= EasyType6Adapter(R.layout.item_easy_type1, item.onlineSubQuestionList)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type6Adapter
                if(mCanEdit) {
                    type6Adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                            // viewId holds the letter for the tapped option and stays "" if the id
                            // matches none of the four option views.
                            var viewId=""
                            when(view!!.id){
                                R.id.tv_a->{
                                    viewId="A"
                                }
                                R.id.tv_b->{
                                    viewId="B"
                                }
                                R.id.tv_c->{
                                    viewId="C"
                                }
                                R.id.tv_d->{
                                    viewId="D"
                                }
                            }
                            // This toggles a letter on: if the answer exists and lacks the letter,
                            // the letter is appended in tap order, so "AC" plus a tap on B gives
                            // "ACB". The return stops the removal step below from undoing the
                            // addition.
                            if(!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                                if(!item.onlineSubQuestionList.get(i).rightAnswer.contains(viewId)){
                                    item.onlineSubQuestionList.get(i).rightAnswer+=viewId
                                    quickAdapter!!.notifyDataSetChanged()
                                    return
                                }
                            }
                            // This point is reached only when the answer is empty or already
                            // contains the letter. An existing letter is removed, so tapping C on
                            // "ACB" gives "AB" and tapping A on "A" gives "". An empty answer
                            // starts fresh with the tapped letter.
                            if(!TextUtils.isEmpty(item.onlineSubQuestionList.get(i).rightAnswer)){
                                if(item.onlineSubQuestionList.get(i).rightAnswer.contains(viewId)){
                                    item.onlineSubQuestionList.get(i).rightAnswer=item.onlineSubQuestionList.get(i).rightAnswer.replace(viewId,"")
                                }else{
                                    item.onlineSubQuestionList.get(i).rightAnswer=viewId
                                }
                            }else{
                                item.onlineSubQuestionList.get(i).rightAnswer=viewId
                            }
                            // The whole child list is refreshed so every option's display matches
                            // the new letter set.
                            quickAdapter!!.notifyDataSetChanged()
                        }

                    })
                }
            }
            // Fill-in-the-blank answers with '|'-separated alternatives are set up here. Both
            // flags go to EasyType7Adapter, and this adapter attaches no listener for type 7.
            7->{
                tv_desc.text="每个小题支持多个填空，一个空有多个答案时，用“｜”分隔答案，学生只要答对任意一个答案就算正确"
                val type7Adapter= EasyType7Adapter(R.layout.item_easy_type7, item.onlineSubQuestionList,mCanEdit,mIsPush)
                rv_layout.layoutManager= LinearLayoutManager(mContext)
                rv_layout.adapter=type7Adapter
            }
        }
    }
}
