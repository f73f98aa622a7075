/*
 * Lists one level of a three-level location tree held by the hosting MiddleExamActivity. Level 0
 * shows mLocations, level 1 shows the NextLevels of the province at provinceIndex, and level 2
 * shows the NextLevels of the city at cityIndex. A tap records its index in the activity, resets
 * the index of the level below to 0, marks only the tapped row as chosen and posts an event. The
 * first two levels post LocationNextEvent with the next level, and the last level posts
 * DismissMiddleEvent. Because the activity's indices are shared state, a deeper level reads
 * whatever the levels above left there.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuFragment;
import com.ly.teacher.lyteacher.bean.DismissMiddleEvent;
import com.ly.teacher.lyteacher.bean.LocationBean;
import com.ly.teacher.lyteacher.bean.LocationNextEvent;
import com.ly.teacher.lyteacher.ui.activity.MiddleExamActivity;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationFragment extends BaseGuFragment {
    @BindView(R.id.rv_layout_activity_middle_exam)
    RecyclerView mRvLayout;

    /**
     * Set in onAttach, before initView runs setupList, which reads the tree and the indices
     * through it.
     */
    private MiddleExamActivity examActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initView(View view) {
        stateLayout.showSuccessView();
        setupList();
    }

    // Shows one level of the location tree, chosen by the "position" argument
    public void setupList() {
        Bundle arguments = getArguments();
        // A missing "position" key reads as 0, so the top level is shown. Any value other than 0,
        // 1 or 2 still reads the chosen province but attaches no adapter.
        int position = arguments.getInt("position");
        MiddleExamActivity activity = examActivity;
        List<LocationBean.DataBean> locations = activity.mLocations;
        if (position == 0) {
            LocationAdapter2 level1Adapter = new LocationAdapter2(R.layout.item_level_location, locations);
            mRvLayout.setLayoutManager(new LinearLayoutManager(examActivity));
            mRvLayout.setAdapter(level1Adapter);
            level1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                    // Picking a province resets cityIndex to 0. For example, tapping row 3 sets
                    // provinceIndex to 3 and cityIndex to 0, flags only row 3 and posts
                    // LocationNextEvent(1).
                    examActivity.provinceIndex = index;
                    examActivity.cityIndex = 0;
                    // Clearing every flag before setting one leaves exactly one row marked, even
                    // after repeated taps.
                    for (int i = 0; i < locations.size(); i++) {
                        locations.get(i).isChoose = false;
                    }
                    locations.get(index).isChoose = true;
                    level1Adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new LocationNextEvent(1));
                }
            });
        } else {
            // provinceIndex must point into mLocations, because both deeper levels start from that
            // province.
            LocationBean.DataBean dataBean = locations.get(activity.provinceIndex);
            // The click listener captures this list, so later taps change flags in this same list
            // even if the activity's data is replaced.
            final List<LocationBean.DataBean.NextLevelsBeanX> cityList = dataBean.NextLevels;
            if (position == 1) {
                LocationAdapter3 level2Adapter = new LocationAdapter3(R.layout.item_level_location, cityList);
                mRvLayout.setLayoutManager(new LinearLayoutManager(examActivity));
                mRvLayout.setAdapter(level2Adapter);
                level2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                        examActivity.cityIndex = index;
                        // Choosing a new city resets levelIndex to 0 for the level below.
                        examActivity.levelIndex = 0;
                        for (int i = 0; i < cityList.size(); i++) {
                            cityList.get(i).isChoose = false;
                        }
                        cityList.get(index).isChoose = true;
                        level2Adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new LocationNextEvent(2));
                    }
                });
            } else if (position == 2) {
                // Uses cityIndex as the level-1 tap left it, or 0 after a new province was picked.
                LocationBean.DataBean.NextLevelsBeanX cityBean = cityList.get(examActivity.cityIndex);
                final List<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean> levelList = cityBean.NextLevels;
                LocationAdapter level3Adapter = new LocationAdapter(R.layout.item_level_location, levelList);
                mRvLayout.setLayoutManager(new LinearLayoutManager(examActivity));
                mRvLayout.setAdapter(level3Adapter);
                level3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                        examActivity.levelIndex = index;
                        for (int i = 0; i < levelList.size(); i++) {
                            levelList.get(i).isChoose = false;
                        }
                        levelList.get(index).isChoose = true;
                        level3Adapter.notifyDataSetChanged();
                        // The last level has nothing below it, so a tap posts DismissMiddleEvent
                        // instead of a next-level event.
                        EventBus.getDefault().post(new DismissMiddleEvent());
                    }
                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires MiddleExamActivity as the host; any other host makes it throw
        // ClassCastException.
        examActivity = (MiddleExamActivity) getActivity();
    }
}
