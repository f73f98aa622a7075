/*
 * Draws one stage row in the directory's nested list: its title, an optional description, a
 * divider that is hidden on the last row, and an icon chosen from the stage name. Each bind sets
 * every one of these views in every branch, so a recycled row never keeps another stage's state.
 */
package com.ly.teacher.lyteacher.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.bean.DirectoryStage

class DirectoryStageAdapter(layoutResId: Int, data: List<DirectoryStage>) : BaseQuickAdapter<DirectoryStage, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DirectoryStage) {
        // setGone shows the description view only when the text is neither null nor empty, and
        // otherwise takes the view out of the layout.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_list_item_stage_des, item.description)
                .setGone(R.id.tv_list_item_stage_des, !item.description.isNullOrEmpty())
        // The divider is made INVISIBLE rather than GONE, so it still takes up its space. With 3
        // stages, only position 2 equals mData.size - 1 and loses its divider.
        if (mData.size - 1 == helper.adapterPosition) {
            helper.setVisible(R.id.vw_list_item_stage_split, false)
        } else {
            helper.setVisible(R.id.vw_list_item_stage_split, true)
        }

        // Icons are matched on the exact stage name text, with case and spacing included.
        // TeacherModuleAdapter2 holds the same name-to-icon table, so a new stage name needs an
        // entry in both.
        when (item.name) {
            "教材跟读" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_text)
            }
            "Project" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_project)
            }

            "Reading" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_reading)
            }

            "Speaking" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_speaking)
            }

            "Viewing&Listening" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_listening)
            }

            "Unit Assessment" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_assessment)
            }

            "选题组卷" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_paper)
            }

            "暑假作业" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_job)
            }

            "寒假作业" -> {
                // Uses the same drawable as the summer homework entry above.
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_job)
            }

            "功能意念" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_function)
            }

            "国际音标" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_phonetic)
            }

            "听力同步" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_list)
            }

            "听说单元测试" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_listener)
            }

            "朗读技巧" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_read)
            }

            "口语同步" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_speak)
            }

            "词汇语法" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_grammar)
            }

            "一课一练" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_exercise)
            }

            "读写单元测试" -> {
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_writer)
            }

            else -> {
                // Any name that is not listed, including a null name, falls back to the generic
                // document icon.
                helper.setImageResource(R.id.iv_list_item_stage, R.drawable.ic_directory_doc)
            }
        }

    }
}
