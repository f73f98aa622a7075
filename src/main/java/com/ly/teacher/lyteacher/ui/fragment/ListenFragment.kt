/*
 * Fragment with no content of its own, built on BaseGuFragment.
 */
package com.ly.teacher.lyteacher.ui.fragment

import com.ly.teacher.lyteacher.base.BaseGuFragment

class ListenFragment : BaseGuFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
