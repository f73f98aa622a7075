/*
 * Shows the answer rows of one sub-question. Each row has an EditText, an add or delete button
 * (ll_add) and an "add alternative" button (ll_add_answer). Clicks on both buttons go through
 * BaseQuickAdapter child-click handling to whoever sets that listener. Text edits go to the
 * listener set by setOnTextChangeListener. Only the first row shows the question number from
 * setIndex, and only it gets the add icon; every other row gets the delete icon.
 */
package com.ly.teacher.lyteacher.ui.adapter

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.MyApplication
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.utils.ActivityStackManager
import com.ly.teacher.lyteacher.utils.AppUtils

class EasyType7ChildAdapter(layoutResId: Int, data: MutableList<String>, canEdit: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until setOnTextChangeListener is called; edits made before that are not reported.
     */
    private var mOnTextChangeListener: OnTextChangeListener? = null
    /**
     * Shown as the row-0 label; for example, 3 shows "3.".
     */
    var mIndex = 1
    var mCanEdit = true

    init {
        mCanEdit = canEdit
    }


    override fun convert(helper: BaseViewHolder, item: String) {
        //添加按钮
        val addTv = helper.getView<TextView>(R.id.tv_add_content)
        //答案填空区域
        val answerTv = helper.getView<EditText>(R.id.et_answer)
        val rootLl = helper.getView<LinearLayout>(R.id.ll_root)

        // Every bind moves focus to the row's root layout and hides the soft keyboard.
        rootLl.requestFocus()
        AppUtils.hideKeyboard(
            ActivityStackManager.getInstance().getTopActivity(), MyApplication.getInstance() as Application
        )

        //一个item可能会经常的加载到RecyclerView中，所以我们分别建立一个EditText的监听器（
        //监听器中有发生改变的下标）并且拿到View的Tag
        val editTag = answerTv.tag
        //如果不为空，必须把之前的监听器取消掉，因为这个View是使用过的
        if (editTag != null && editTag is TextWatcher) {
            // Detaching the old watcher before setText stops the recycled view from reporting the
            // new text as an edit at its former position.
            answerTv.removeTextChangedListener(editTag)
        }
        //给EditText设置新的内容
        answerTv.setText(item)

        //设置编号,顶部的EditText需要编号
        val position = helper.adapterPosition
        // Row 0 gets the number label and the add icon; all other rows hide the label and show the
        // delete icon.
        if (position == 0) {
            helper.setVisible(R.id.tv_index, true).setText(R.id.tv_index, mIndex.toString() + ".")
                .setBackgroundRes(R.id.ll_add, R.drawable.shape_add_answer_bg)
            AppUtils.setLeftDrawable(mContext, R.mipmap.icon_add_easy, addTv)
        } else {
            helper.setVisible(R.id.tv_index, false).setBackgroundRes(R.id.ll_add, R.drawable.shape_delete_answer_bg)
            AppUtils.setLeftDrawable(mContext, R.mipmap.icon_delete_easy, addTv)
        }

        //添加点击事件
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.ll_add_answer)

        // In edit mode the add/delete button stays visible and a new watcher is attached;
        // otherwise the field is disabled and the button is hidden.
        if (mCanEdit) {
            helper.setGone(R.id.ll_add, true)
            val answerWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Reports the full text after each change, together with the position that was
                // captured when this row was bound.
                override fun afterTextChanged(editable: Editable?) {
                    if (mOnTextChangeListener != null) {
                        mOnTextChangeListener!!.onTextChange(position, editable.toString())
                    }
                }
            }
            answerTv.addTextChangedListener(answerWatcher)
            //设置Tag,作为监听器，为了防止一个Adapter中的这些EditText共用一个监听器，错乱
            answerTv.tag = answerWatcher
        } else {
            answerTv.isEnabled = false
            helper.setGone(R.id.ll_add, false)
        }
    }

    interface OnTextChangeListener {
        fun onTextChange(position: Int, content: String)
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener?) {
        mOnTextChangeListener = onTextChangeListener
    }

    /**
     * Only changes the field; rows that are already bound show the new number after they are bound
     * again.
     */
    fun setIndex(index: Int) {
        mIndex = index
    }

}
