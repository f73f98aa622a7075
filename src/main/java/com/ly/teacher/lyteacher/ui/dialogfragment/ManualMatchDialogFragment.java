/*
 * Shows one submitted image at a time, taken from the parallel ids and imagePaths lists, and lets
 * the teacher pick a student from a searchable class list to attach to that image. onCreate reads
 * the arguments, initViews wires paging, search and the match button, and refreshPage redraws the
 * image, page label and arrow colours for currentIndex. A successful match posts Id, HomeworkId,
 * ClassId and StudentId, asks the host UploadWriteResultActivity to reload, then drops that image,
 * id and student locally so the next image is shown. Removing a match posts only the Id and closes
 * the dialog. currentIndex is the shared cursor and is kept in the saved state.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseBeans;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.WriteResultBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.ui.activity.UploadWriteResultActivity;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ManualMatchDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_students)
    RecyclerView rvStudents;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.tv_remove_match)
    TextView tvRemoveMatch;

    /**
     * Cursor into both ids and imagePaths; the two lists must stay aligned index for index, which
     * removeMatchedStudent keeps by removing the same position from each.
     */
    private int currentIndex;
    private ArrayList<Integer> ids;
    private ArrayList<String> imagePaths;
    /**
     * Only decides whether the remove-match button is visible.
     */
    private boolean isMatched;
    private ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList;
    /**
     * The adapter holds this exact list object, so it is always cleared and refilled in place,
     * never reassigned; allStudents is the full pool that the search filters from.
     */
    private List<StudentItem> displayedStudents = new ArrayList<>();
    private List<StudentItem> allStudents = new ArrayList<>();
    private MatchStudentAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * The bundle keys here must match those read back in onCreate; classList travels as a
     * Serializable and is cast back to the same list type there.
     */
    public static ManualMatchDialogFragment newInstance(int currentIndex, ArrayList<Integer> ids,
                                                        ArrayList<String> imagePaths,
                                                        ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> classList,
                                                        boolean isMatched) {
        ManualMatchDialogFragment fragment = new ManualMatchDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", currentIndex);
        bundle.putIntegerArrayList("ids", ids);
        bundle.putStringArrayList("imagePaths", imagePaths);
        bundle.putSerializable("classList", classList);
        bundle.putBoolean("isMatched", isMatched);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentIndex = getArguments().getInt("currentIndex");
            ids = getArguments().getIntegerArrayList("ids");
            imagePaths = getArguments().getStringArrayList("imagePaths");
            classList = (ArrayList<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean>) getArguments().getSerializable("classList");
            isMatched = getArguments().getBoolean("isMatched");
        }
        // A saved index overrides the argument, so the page shown survives recreation while the
        // lists are read again from the arguments.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentIndex", currentIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    @Override
    protected void initViews() {
        // Runs before the adapter is set, which is fine because refreshPage touches only the
        // image, paging and remove-button views.
        refreshPage();

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePaths != null && currentIndex >= 0 && currentIndex < imagePaths.size()) {
                    BigPicActivity.start(getContext(), imagePaths.get(currentIndex));
                }
            }
        });

        tvPrev.setOnClickListener(v -> {
            if (currentIndex > 0) {
                currentIndex--;
                refreshPage();
            }
        });

        tvNext.setOnClickListener(v -> {
            // With 3 images, next stops at index 2, the last valid position.
            if (imagePaths != null && currentIndex < imagePaths.size() - 1) {
                currentIndex++;
                refreshPage();
            }
        });

        tvRemoveMatch.setOnClickListener(v -> removeMatch());

        rvStudents.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatchStudentAdapter(R.layout.item_manual_match_student, displayedStudents);
        rvStudents.setAdapter(adapter);

        // Each class entry becomes a StudentItem built from its user id, real name and student
        // number; a null or empty classList leaves the picker empty.
        if (classList != null && !classList.isEmpty()) {
            for (StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean item : classList) {
                allStudents.add(new StudentItem(item.getUserId(), item.getRealName(), item.getStudentNo()));
            }
        }
        displayedStudents.addAll(allStudents);
        adapter.notifyDataSetChanged();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is a plain substring test on name or student number, so a query of
                // "12" matches a student number "20120"; an empty or all-space query restores the
                // full list.
                String query = s.toString().trim();
                displayedStudents.clear();
                if (TextUtils.isEmpty(query)) {
                    displayedStudents.addAll(allStudents);
                } else {
                    for (StudentItem item : allStudents) {
                        if ((item.name != null && item.name.contains(query))
                                || (item.studentNo != null && item.studentNo.contains(query))) {
                            displayedStudents.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        ivClose.setOnClickListener(v -> dismiss());

        // position indexes displayedStudents, which is the adapter's own list, so the two always
        // agree.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_match) {
                requestMatch(displayedStudents.get(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_manual_match;
    }

    /**
     * When currentIndex is out of range, for example on an empty list, the image and label keep
     * their old content but the remove button is still updated. For index 0 of 4 the label reads
     * "1 / 4", prev is greyed with #CCCCCC and next is dark with #333333.
     */
    private void refreshPage() {
        if (imagePaths != null && currentIndex >= 0 && currentIndex < imagePaths.size()) {
            String imagePath = imagePaths.get(currentIndex);
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).into(ivImg);
            }
            tvPageIndicator.setText((currentIndex + 1) + " / " + imagePaths.size());
            tvPrev.setTextColor(currentIndex > 0 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            tvNext.setTextColor(currentIndex < imagePaths.size() - 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        }
        tvRemoveMatch.setVisibility(isMatched ? View.VISIBLE : View.GONE);
    }

    private void requestMatch(StudentItem student) {
        if (getActivity() == null) {
            return;
        }
        // LoadingDialog reads its message only when first shown, so each action takes a new one.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("匹配中");
        loadingDialog.showIfHidden();

        // Homework and class ids come from the host activity's intent and fall back to 0 when the
        // extras are absent.
        int homeworkId = getActivity().getIntent().getIntExtra("homeworkId", 0);
        int classId = getActivity().getIntent().getIntExtra("classId", 0);
        // Stays 0 when ids is null or shorter than currentIndex.
        int currentId = 0;
        if (ids != null && currentIndex < ids.size()) {
            currentId = ids.get(currentIndex);
        }

        // Gson turns this map into the JSON body, with the map keys as the field names.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", currentId);
        map.put("HomeworkId", homeworkId);
        map.put("ClassId", classId);
        map.put("StudentId", student.id);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        api.manualMatch(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<WriteResultBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(getContext(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(WriteResultBean data) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancelIfShowing();
                        }
                        // Code 0 means success; any other code shows the server's Message, and a
                        // null response shows the fallback text.
                        if (data != null && data.Code == 0) {
                            Toast.makeText(getContext(), "匹配成功", Toast.LENGTH_SHORT).show();
                            if (getActivity() instanceof UploadWriteResultActivity) {
                                ((UploadWriteResultActivity) getActivity()).reloadResults();
                            }
                            // Runs after the host is asked to reload, so the local lists shrink to
                            // match the new server state.
                            removeMatchedStudent(student);
                        } else {
                            Toast.makeText(getContext(), data != null ? data.Message : "匹配失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns silently, without showing a loading dialog, when there is no activity or no record
     * id for the current image.
     */
    private void removeMatch() {
        if (getActivity() == null) {
            return;
        }
        int currentId = 0;
        if (ids != null && currentIndex < ids.size()) {
            currentId = ids.get(currentIndex);
        }
        if (currentId == 0) {
            return;
        }
        try {
            // LoadingDialog reads its message only when first shown, so each action takes a new one.
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage("移除中");
            loadingDialog.showIfHidden();

            JSONObject json = new JSONObject();
            json.put("Id", currentId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            api.removeManualMatch(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ActivityObserver<BaseBeans>(null) {
                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancelIfShowing();
                            }
                            Toast.makeText(getContext(), "移除失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResult(BaseBeans data) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancelIfShowing();
                            }
                            if (data != null && data.Code == 0) {
                                Toast.makeText(getContext(), "移除成功", Toast.LENGTH_SHORT).show();
                                if (getActivity() instanceof UploadWriteResultActivity) {
                                    ((UploadWriteResultActivity) getActivity()).reloadResults();
                                }
                                // Unlike a match, a removal closes the dialog instead of moving to
                                // another image.
                                dismiss();
                            } else {
                                Toast.makeText(getContext(), data != null ? data.Message : "移除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException; on any failure here the loading
            // dialog is hidden so it does not stay on screen.
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancelIfShowing();
            }
        }
    }

    /**
     * Drops the current image and its id, then clamps the cursor. With 3 images at index 2,
     * removal leaves 2 and the cursor moves to 1. At index 0 it stays 0 and shows what was the
     * second image. If the lists are null or out of step with the cursor, or the last image was
     * removed, the dialog closes.
     */
    private void removeMatchedStudent(StudentItem student) {
        if (ids == null || imagePaths == null || currentIndex < 0 || currentIndex >= imagePaths.size()
                || currentIndex >= ids.size()) {
            dismiss();
            return;
        }
        ids.remove(currentIndex);
        imagePaths.remove(currentIndex);
        removeStudentFromList(student);

        if (imagePaths.isEmpty()) {
            dismiss();
            return;
        }

        if (currentIndex >= imagePaths.size()) {
            currentIndex = imagePaths.size() - 1;
        }
        // Clearing the query makes afterTextChanged refill displayedStudents when the text
        // actually changes, so the picker shows the full remaining list.
        etSearch.setText("");
        refreshPage();
    }

    /**
     * Removes every entry with the student's id, scanning backwards so a removal does not shift
     * indices still to be visited, then shows the whole remaining list whatever the current query.
     */
    private void removeStudentFromList(StudentItem student) {
        if (student == null) {
            return;
        }
        for (int i = allStudents.size() - 1; i >= 0; i--) {
            if (allStudents.get(i).id == student.id) {
                allStudents.remove(i);
            }
        }
        displayedStudents.clear();
        displayedStudents.addAll(allStudents);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class MatchStudentAdapter extends BaseQuickAdapter<StudentItem, BaseViewHolder> {

        public MatchStudentAdapter(int layoutResId, @Nullable List<StudentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentItem item) {
            helper.setText(R.id.tv_name, item.name);
            helper.setText(R.id.tv_student_no, "学号: " + item.studentNo);
            if (!TextUtils.isEmpty(item.name)) {
                helper.setText(R.id.tv_avatar, item.name.substring(0, 1));
            } else {
                helper.setText(R.id.tv_avatar, "");
            }
            // Registering tv_match here is what lets the item-child click listener set in
            // initViews receive taps on it.
            helper.addOnClickListener(R.id.tv_match);
        }
    }

    /**
     * Plain holder for one pickable student; ids are compared with == when a matched student is
     * dropped from the pool.
     */
    public static class StudentItem {
        public int id;
        public String name;
        public String studentNo;

        public StudentItem() {
        }

        public StudentItem(int id, String name, String studentNo) {
            this.id = id;
            this.name = name;
            this.studentNo = studentNo;
        }
    }
}
