/*
 * Binds directory entries into rows showing a name, a description and an icon chosen from the
 * entry's name, and hides the bottom divider on the final row so the list ends without a trailing
 * line.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.DirectoryStage

class DirectoryChildAdapter(layoutResId: Int, data: List<DirectoryStage>) : BaseQuickAdapter<DirectoryStage, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DirectoryStage) {
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.tvDirectoryNum, item.description)
        // Compares the holder's position with the last index of mData; with five items, position 4
        // hides the divider. Both branches set visibility because recycled rows may still carry
        // the previous row's state.
        if (helper.adapterPosition == mData.size - 1) {
            helper.setVisible(R.id.line_bottom, false)
        } else {
            helper.setVisible(R.id.line_bottom, true)
        }
        // Matches the name exactly against fixed section titles; two titles share one drawable,
        // and any unknown name gets the default icon.
        when (item.name) {
            "词汇语法" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_chyf)
            "一课一练" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_ykyl)
            "功能意念" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_gnyn)
            "听说单元测试" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_tsdycs)
            "听力同步" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_tltb)
            "口语同步" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_kytb)
            "教材跟读" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_jcgd)
            "国际音标" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_gjyb)
            "寒假作业" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_hjsjzy)
            "朗读技巧" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_ldjq)
            "暑假作业" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_hjsjzy)
            "读写单元测试" -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_dxdycs)
            else -> helper.setImageResource(R.id.iv_img, R.mipmap.dire_normal)
        }
    }
}
