/*
 * Acts as a thin container that passes three launch extras on to a WriteFragment. start packs
 * classId, skillCategory and causalName into the Intent. initView reads them back and copies them
 * into the fragment's arguments under the same keys. It then swaps the fragment into the
 * wrong_task container.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.ly.teacher.lyteacher.R
import com.ly.teacher.lyteacher.base.BaseGuActivity
import com.ly.teacher.lyteacher.ui.fragment.WriteFragment
import com.ly.teacher.lyteacher.utils.StatusBarUtils2
import qiu.niorgai.StatusBarCompat

class WrongTaskActivity : BaseGuActivity(){



    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_task
    }

    override fun initView() {
//        强制将字体颜色变为深色
        StatusBarCompat.setStatusBarColor(this,Color.WHITE)
        StatusBarUtils2.setLightStatusBar(this,true)
        // The ints default to 0 and causalName to null when the activity is opened without start,
        // and those defaults are passed straight to the fragment.
        val classId: Int = intent.getIntExtra("classId", 0)
        val skillCategory: Int = intent.getIntExtra("skillCategory", 0)
        val causalName: String? = intent.getStringExtra("causalName")
        mStateLayout.showSuccessView()

        val writeFragment= WriteFragment()
        val bundle = Bundle()
        bundle.putInt("classId", classId)
        bundle.putInt("skillCategory", skillCategory)
        bundle.putString("causalName", causalName)
        writeFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // 在 Activity 中动态添加 Fragment
        fragmentTransaction.replace(R.id.wrong_task, writeFragment)
        // commit is asynchronous, so the fragment is attached on a later main-thread pass, not
        // before initView returns.
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * @param context    上下文
         * @param classId    班级id
         * @param skillCategory    类型
         * @param causalName     错题原因
         */
        @JvmStatic
        fun start(context: Context, classId: Int,skillCategory:Int, causalName: String) {
            // These extra keys must match the ones read in initView, or the fragment receives the
            // defaults.
            val intent = Intent(context, WrongTaskActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("skillCategory", skillCategory)
            intent.putExtra("causalName", causalName)
            context.startActivity(intent)
        }
    }
}
