/*
 * Shows one level of a three-level location picker inside WriteTranslationActivity. The fragment
 * reads the level from its "position" argument. It lists the activity's locationList at level 0,
 * the selected province's NextLevels at level 1, or the selected city's NextLevels at level 2. A
 * tap stores the chosen index on the activity, resets the next level's index to 0, marks only that
 * row as chosen, and posts an EventBus event to move to the next level or to dismiss. The indices
 * and isChoose flags live on objects shared with the activity.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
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
import com.ly.teacher.lyteacher.ui.activity.WriteTranslationActivity;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter2;
import com.ly.teacher.lyteacher.ui.adapter.LocationAdapter3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WriteLocationFragment extends BaseGuFragment {

    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    /**
     * Set in onAttach, so initList must not run before the fragment is attached to this activity
     * type.
     */
    private WriteTranslationActivity activity5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initView(View view) {
        stateLayout.showSuccessView();
        initList();
    }

    public void initList() {
        // Level values other than 0, 1 and 2 still read the selected province's NextLevels but
        // attach no adapter.
        int type = getArguments().getInt("position");
        List<LocationBean.DataBean> locations = activity5.locationList;
        if (type == 0) {//省
            LocationAdapter2 level0Adapter = new LocationAdapter2(R.layout.item_location, locations);
            mRvLayout.setLayoutManager(new LinearLayoutManager(activity5));
            mRvLayout.setAdapter(level0Adapter);
            // Example: tapping row 2 sets provinceIndex to 2 and cityIndex to 0, clears isChoose
            // on every province, sets it on row 2, and posts LocationNextEvent(1).
            level0Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    activity5.provinceIndex = position;
                    activity5.cityIndex = 0;
                    // Clearing every flag first leaves exactly one chosen row, because the flags
                    // persist on the shared beans between taps.
                    for (int j = 0; j < locations.size(); j++) {
                        locations.get(j).isChoose = false;
                    }
                    locations.get(position).isChoose = true;
                    level0Adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new LocationNextEvent(1));
                }
            });
        } else {
            // provinceIndex is read when the list is built, so the captured nextLevels does not
            // follow later province taps unless initList runs again.
            List<LocationBean.DataBean.NextLevelsBeanX> nextLevels = locations.get(activity5.provinceIndex).NextLevels;
            if (type == 1) {//市
                LocationAdapter3 level1Adapter = new LocationAdapter3(R.layout.item_location, nextLevels);
                mRvLayout.setLayoutManager(new LinearLayoutManager(activity5));
                mRvLayout.setAdapter(level1Adapter);
                level1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Resetting districtIndex to 0 keeps the district level pointing at a row
                        // that exists in the newly chosen city.
                        activity5.cityIndex = position;
                        activity5.districtIndex = 0;
                        for (int j = 0; j < nextLevels.size(); j++) {
                            nextLevels.get(j).isChoose = false;
                        }
                        nextLevels.get(position).isChoose = true;
                        level1Adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new LocationNextEvent(2));
                    }
                });
            } else if (type == 2) {//区
                // thirdLevels comes from the city at cityIndex within the selected province. After
                // a province tap, that index is 0, the first city.
                List<LocationBean.DataBean.NextLevelsBeanX.NextLevelsBean> thirdLevels = nextLevels.get(activity5.cityIndex).NextLevels;
                LocationAdapter level2Adapter = new LocationAdapter(R.layout.item_location, thirdLevels);
                mRvLayout.setLayoutManager(new LinearLayoutManager(activity5));
                mRvLayout.setAdapter(level2Adapter);
                level2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        activity5.districtIndex = position;
                        for (int j = 0; j < thirdLevels.size(); j++) {
                            thirdLevels.get(j).isChoose = false;
                        }
                        thirdLevels.get(position).isChoose = true;
                        level2Adapter.notifyDataSetChanged();
                        // A district tap ends the selection, so it posts a dismiss event instead
                        // of another LocationNextEvent.
                        EventBus.getDefault().post(new DismissMiddleEvent());
                    }
                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host activity is not
        // WriteTranslationActivity.
        activity5 = (WriteTranslationActivity) getActivity();
    }
}
