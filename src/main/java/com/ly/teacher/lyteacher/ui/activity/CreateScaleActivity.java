/*
 * Collects a new scale from a form and posts it as JSON to the save endpoint: a name, an optional
 * remark, and a list of main dimensions, each with its own sub-dimensions. Callers open it through
 * start, which passes teaching material, grade, semester and unit values as extras that initView
 * reads back. The form's state lives in the dimensions list of Dimension and SubDimension objects,
 * and the adapter binds each one to a row whose TextWatchers write every edit back into it, so
 * submit reads only that model and never the views. A radio group switches between level mode,
 * where each main score is the sum of its sub scores and the sub rows are shown, and the other
 * mode, where the main score is typed directly and sub rows are hidden. A response with Code 0
 * sets RESULT_OK and finishes the screen.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.ScaleSaveResultBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * initListener uses views that initView looks up, so it must run after initView, and the adapter
 * must exist before the radio listener first fires.
 */
public class CreateScaleActivity extends BaseGuActivity {

    private EditText nameEdit;
    private EditText remarkEdit;
    private TextView remarkToggle;
    private RadioGroup levelGroup;
    private RecyclerView dimensionList;
    private TextView addDimensionButton;
    private TextView cancelButton;
    private TextView saveButton;
    private ScaleDimensionAdapter adapter;
    /**
     * Starts true to match the radio button checked in initListener; the adapter reads it on every
     * bind and submit reads it to pick LevelType and how scores are summed.
     */
    private boolean useLevelMode = true;
    /**
     * One switch for all rows: flipping it overwrites every dimension's expanded flag and every
     * sub's selected flag, which the per-row score-text taps can later change one at a time.
     */
    private boolean remarkExpanded = false;
    /**
     * Created on the first submit and reused by later ones; both response callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Model shared by the adapter and submit; adapter positions index straight into this list, and
     * it never becomes empty because deletes stop at one entry.
     */
    private List<Dimension> dimensions = new ArrayList<>();

    /**
     * Copied from the launch extras and each is null when its extra is absent; submit turns a null
     * into 0 or an empty string.
     */
    private String teachMaterialId;
    private String teachMaterialName;
    private String gradeId;
    private String gradeName;
    private String semesterName;
    private String unitId;
    private String unitName;

    /**
     * Packs the seven values under the same keys initView reads, so a key changed here must change
     * there too.
     */
    public static void start(Context context, String teachMaterialId, String teachMaterialName,
                         String gradeId, String gradeName, String semesterName, String unitId, String unitName) {
        Intent intent = new Intent(context, CreateScaleActivity.class);
        intent.putExtra("teachMaterialId", teachMaterialId);
        intent.putExtra("teachMaterialName", teachMaterialName);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("gradeName", gradeName);
        intent.putExtra("semesterName", semesterName);
        intent.putExtra("unitId", unitId);
        intent.putExtra("unitName", unitName);
        // Only an Activity caller can receive the RESULT_OK set after a successful save; other
        // contexts start the screen without a result.
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, 1002);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_scale;
    }

    @Override
    public void initView() {
        mStateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils2.setLightStatusBar(this, true);

        // Extras are read once here; a screen opened without start gets nulls in all seven fields.
        Intent intent = getIntent();
        teachMaterialId = intent.getStringExtra("teachMaterialId");
        teachMaterialName = intent.getStringExtra("teachMaterialName");
        gradeId = intent.getStringExtra("gradeId");
        gradeName = intent.getStringExtra("gradeName");
        semesterName = intent.getStringExtra("semesterName");
        unitId = intent.getStringExtra("unitId");
        unitName = intent.getStringExtra("unitName");

        // The top-left view and the cancel button both finish without saving and without setting a
        // result.
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());

        nameEdit = findViewById(R.id.create_scale_name);
        remarkEdit = findViewById(R.id.create_scale_remark);
        remarkToggle = findViewById(R.id.create_scale_remark_toggle);
        levelGroup = findViewById(R.id.create_scale_level_group);
        RadioButton numberRadio = findViewById(R.id.create_scale_number_radio);
        RadioButton levelRadio = findViewById(R.id.create_scale_level_radio);
        dimensionList = findViewById(R.id.create_scale_dimension_list);
        addDimensionButton = findViewById(R.id.create_scale_add_dimension);
        cancelButton = findViewById(R.id.create_scale_cancel);
        saveButton = findViewById(R.id.create_scale_save);

        // One row per Dimension in a vertical list.
        dimensionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScaleDimensionAdapter();
        dimensionList.setAdapter(adapter);

        // A new Dimension already holds one SubDimension, so the form opens with one main
        // dimension and one sub row, each with score 5.
        dimensions.add(new Dimension());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Any checked id other than the level radio, such as the number radio, counts as non-level
        // mode.
        levelGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.create_scale_level_radio) {
                useLevelMode = true;
            } else {
                useLevelMode = false;
            }
            // Every row rebinds, which switches the score field's enabled state, shows or hides
            // the sub container and, in level mode, replaces each typed main score with its sub
            // sum.
            adapter.notifyDataSetChanged();
        });
        // Checking after the listener is set means a change of the checked button goes through the
        // listener and keeps useLevelMode in step with the UI.
        levelGroup.check(R.id.create_scale_level_radio);

        // Toggles the global flag and the toggle's label together, then copies the flag into every
        // row.
        remarkToggle.setOnClickListener(v -> {
            remarkExpanded = !remarkExpanded;
            if (remarkExpanded) {
                remarkToggle.setText("收起备注 ^");
            } else {
                remarkToggle.setText("展开备注 v");
            }
            // Both flags are overwritten, so any row expanded by its own score-text tap collapses
            // or expands with the rest.
            for (Dimension dimension : dimensions) {
                dimension.expanded = remarkExpanded;
                for (SubDimension sub : dimension.subDimensions) {
                    sub.selected = remarkExpanded;
                }
            }
            adapter.notifyDataSetChanged();
        });

        // Appends a fresh dimension with one default sub and scrolls it into view.
        addDimensionButton.setOnClickListener(v -> {
            dimensions.add(new Dimension());
            adapter.notifyItemInserted(dimensions.size() - 1);
            // Rebinding every row, not only the new one, renumbers titles and refreshes delete
            // visibility; going from one row to two makes the first row's delete control appear.
            adapter.notifyItemRangeChanged(0, dimensions.size());
            dimensionList.scrollToPosition(dimensions.size() - 1);
        });

        cancelButton.setOnClickListener(v -> finish());
        saveButton.setOnClickListener(v -> submit());
    }

    /**
     * Reads the title field and the dimension model, builds one JSON body and posts it; nothing is
     * sent when the title is blank.
     */
    private void submit() {
        String title = nameEdit.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces is rejected here.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入量表名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String remark = remarkEdit.getText().toString().trim();

        // Fixed fields sit beside the form values; everything goes into one flat object with a
        // Details array.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("Id", 0);
            requestBody.put("ScoreType", 3);
            requestBody.put("Title", title);
            // Level mode sends 2, the other mode sends 1.
            requestBody.put("LevelType", useLevelMode ? 2 : 1);
            requestBody.put("Remark", remark);
            requestBody.put("ScaleType", 2);
            requestBody.put("CategoryId", 4);
            requestBody.put("CategoryName", "写");
            requestBody.put("IsGeneral", true);
            // The id extras are strings but go into the body as integers; a missing id is sent as
            // 0.
            requestBody.put("teachMaterialId", teachMaterialId != null ? Integer.parseInt(teachMaterialId) : 0);
            requestBody.put("TeachMaterialName", teachMaterialName != null ? teachMaterialName : "");
            requestBody.put("gradeId", gradeId != null ? Integer.parseInt(gradeId) : 0);
            requestBody.put("gradeName", gradeName != null ? gradeName : "");
            requestBody.put("semesterName", semesterName != null ? semesterName : "");
            requestBody.put("unitId", unitId != null ? Integer.parseInt(unitId) : 0);
            requestBody.put("UnitName", unitName != null ? unitName : "");
            requestBody.put("lessonId", 1);
            // Teacher id and token come from stored preferences, falling back to 0 and an empty
            // string.
            requestBody.put("TeacherId", PrefsHelper.getInt2(this, "userId", 0));
            requestBody.put("Token", PrefsHelper.getStringOrDefault(this, "token", ""));

            JSONArray detailsArray = new JSONArray();
            // Dimensions with an empty name are left out of Details entirely, with their subs;
            // names are not trimmed, so a name of spaces is kept.
            for (Dimension dimension : dimensions) {
                if (TextUtils.isEmpty(dimension.name)) {
                    continue;
                }
                JSONObject dimObj = new JSONObject();
                dimObj.put("Dimension", dimension.name);
                dimObj.put("Remark", dimension.remark);

                JSONArray childrenArray = new JSONArray();
                double totalScore = 0;

                if (useLevelMode) {
                    // In level mode the main dimension's score is the sum of its sub-dimension scores
                    for (SubDimension sub : dimension.subDimensions) {
                        // An unnamed sub is left out of both Children and the sum; with named subs
                        // scored "5" and "2.5" plus an unnamed one scored "5", Score is 7.5.
                        if (TextUtils.isEmpty(sub.name)) {
                            continue;
                        }
                        JSONObject subObj = new JSONObject();
                        subObj.put("Dimension", sub.name);
                        subObj.put("Remark", sub.remark);
                        // A sub score that does not parse, such as an empty field, is sent as 0
                        // and adds 0 to the total.
                        double subScore = 0;
                        try {
                            subScore = Double.parseDouble(sub.score);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        subObj.put("Score", subScore);
                        totalScore += subScore;
                        childrenArray.put(subObj);
                    }
                    dimObj.put("Score", totalScore);
                } else {
                    try {
                        totalScore = Double.parseDouble(dimension.score);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    dimObj.put("Score", totalScore);
                }
                // Children is always present, empty outside level mode, so each Details entry has
                // the same keys in both modes.
                dimObj.put("Children", childrenArray);
                detailsArray.put(dimObj);
            }
            requestBody.put("Details", detailsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the request and dismissed in both callbacks, so a failed save leaves the
        // form editable for another try.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage("创建中...");
        loadingDialog.show();

        // The body goes out as the JSON object's text with a UTF-8 JSON media type.
        RequestBody requestBodyJson = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestBody.toString()
        );

        // RxSchedulers sets the threads for the call and its callbacks; both callbacks touch views
        // and show toasts.
        sSharedApi.saveScale(requestBodyJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<ScaleSaveResultBean>(this) {
                    // Called when the request itself fails, as opposed to a server reply reporting
                    // a failure.
                    @Override
                    public void handleError(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is
                        // dismissed and a toast names the failure.
                        super.handleError(e);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(CreateScaleActivity.this, "网络错误，创建失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(ScaleSaveResultBean result) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Only Code 0 counts as success; any other code keeps the screen open with
                        // the server's message.
                        if (result != null && result.Code == 0) {
                            Toast.makeText(CreateScaleActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            setResult(android.app.Activity.RESULT_OK);
                            finish();
                        } else {
                            // The server's message is shown as given; a null result falls back to
                            // the fixed failure text.
                            String msg = result != null ? result.Message : "创建失败";
                            Toast.makeText(CreateScaleActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Holds one main row's editable values as the raw strings typed, parsed only when summed or
     * submitted.
     */
    public static class Dimension {
        public String name = "";
        /**
         * Default 5 both here and in SubDimension; in level mode this value is replaced by the sub
         * sum on every bind.
         */
        public String score = "5";
        public String remark = "";
        /**
         * Shows this row's remark field and colors its score text; toggled by the row's score text
         * or by the global remark toggle.
         */
        public boolean expanded = false;
        public List<SubDimension> subDimensions = new ArrayList<>();

        /**
         * Starting with one sub keeps level mode from showing a dimension with no sub rows, and
         * sub deletes stop at one.
         */
        public Dimension() {
            subDimensions.add(new SubDimension());
        }
    }

    /**
     * One sub row's values; its score feeds the parent's sum in level mode.
     */
    public static class SubDimension {
        public String name = "";
        public String score = "5";
        public String remark = "";
        /**
         * Plays the same role for a sub row as expanded does for a main row: remark visibility and
         * score-text color.
         */
        public boolean selected = false;
    }

    /**
     * Binds each Dimension to one row and rebuilds that row's sub rows on every bind; any model
     * change is followed by a notify call so the row reflects it.
     */
    private class ScaleDimensionAdapter extends RecyclerView.Adapter<ScaleDimensionAdapter.DimensionViewHolder> {

        @NonNull
        @Override
        public DimensionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_scale_dimension, parent, false);
            return new DimensionViewHolder(view);
        }

        /**
         * Watchers capture the bound Dimension and SubDimension objects, so edits go straight into
         * the model at this position; the row's title is numbered from the position, so rows after
         * a removed one need a rebind.
         */
        @Override
        public void onBindViewHolder(@NonNull DimensionViewHolder holder, int position) {
            Dimension dimension = dimensions.get(position);
            holder.titleText.setText("主维度" + (position + 1));

            // The old watcher comes off before setText, so filling a recycled view with this row's
            // text cannot write into the Dimension it showed before.
            if (holder.scoreEdit.getTag() instanceof TextWatcher) {
                holder.scoreEdit.removeTextChangedListener((TextWatcher) holder.scoreEdit.getTag());
            }

            if (useLevelMode) {
                // In level mode the main score is recomputed from the sub scores on every bind,
                // overwriting anything typed before.
                dimension.score = sumOfSubScores(dimension);
            }

            // The new watcher is added only after this, so setting the text does not trigger a
            // write of its own.
            holder.scoreEdit.setText(dimension.score);
            // Disabled in level mode because the value is computed; the gray background marks it
            // as read-only.
            holder.scoreEdit.setEnabled(!useLevelMode);
            holder.scoreEdit.setBackgroundResource(useLevelMode ? R.drawable.shape_rounded_grayf8_bg : R.drawable.shape_rounded_white_border);
            // Each of the three fields gets its own watcher stored in its tag, which is what lets
            // the next bind find and remove it.
            TextWatcher scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    dimension.score = s.toString();
                }
            };
            holder.scoreEdit.addTextChangedListener(scoreWatcher);
            holder.scoreEdit.setTag(scoreWatcher);

            if (holder.nameEdit.getTag() instanceof TextWatcher) {
                holder.nameEdit.removeTextChangedListener((TextWatcher) holder.nameEdit.getTag());
            }
            holder.nameEdit.setText(dimension.name);
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    dimension.name = s.toString();
                }
            };
            holder.nameEdit.addTextChangedListener(nameWatcher);
            holder.nameEdit.setTag(nameWatcher);

            if (holder.remarkEdit.getTag() instanceof TextWatcher) {
                holder.remarkEdit.removeTextChangedListener((TextWatcher) holder.remarkEdit.getTag());
            }
            holder.remarkEdit.setText(dimension.remark);
            TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    dimension.remark = s.toString();
                }
            };
            holder.remarkEdit.addTextChangedListener(remarkWatcher);
            holder.remarkEdit.setTag(remarkWatcher);
            // Remark shows only when this dimension is expanded.
            holder.remarkEdit.setVisibility(dimension.expanded ? View.VISIBLE : View.GONE);

            // Orange while the remark is shown, gray while hidden.
            holder.scoreText.setTextColor(dimension.expanded ? Color.parseColor("#FF7D4E") : Color.parseColor("#999999"));
            // The position is read at click time, not bind time, so it stays right after rows
            // above it are added or removed.
            holder.scoreText.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    dimension.expanded = !dimension.expanded;
                    notifyItemChanged(pos);
                }
            });

            // Hidden for a lone row so the list keeps at least one dimension.
            holder.deleteText.setVisibility(dimensions.size() > 1 ? View.VISIBLE : View.GONE);
            // The size check repeats the rule at click time, so the last remaining dimension is
            // never removed.
            holder.deleteText.setOnClickListener(v -> {
                if (dimensions.size() > 1) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dimensions.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebinds the rows that moved up so their titles renumber.
                        notifyItemRangeChanged(pos, dimensions.size());
                    }
                }
            });

            // Sub rows exist only in level mode; the other mode just hides the container.
            if (useLevelMode) {
                holder.collapsedContainer.setVisibility(View.VISIBLE);
                // Sub rows are cleared and inflated again on every bind, so a notifyItemChanged
                // after any sub change is enough to redraw them all.
                holder.subDimensionContainer.removeAllViews();

                for (int i = 0; i < dimension.subDimensions.size(); i++) {
                    SubDimension sub = dimension.subDimensions.get(i);
                    View subView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_create_scale_sub_dimension, holder.subDimensionContainer, false);

                    // The sub layout reuses the main row's ids, but lookups run on subView, so
                    // they find only this sub row's views.
                    TextView subTitle = subView.findViewById(R.id.dimension_title);
                    TextView subScoreText = subView.findViewById(R.id.dimension_score_text);
                    TextView subDeleteText = subView.findViewById(R.id.dimension_delete);
                    EditText subName = subView.findViewById(R.id.dimension_name);
                    EditText subScore = subView.findViewById(R.id.dimension_score);
                    EditText subRemark = subView.findViewById(R.id.dimension_remark);

                    subTitle.setText("子维度" + (i + 1));

                    if (subName.getTag() instanceof TextWatcher) {
                        subName.removeTextChangedListener((TextWatcher) subName.getTag());
                    }
                    subName.setText(sub.name);
                    TextWatcher subNameWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            sub.name = s.toString();
                        }
                    };
                    subName.addTextChangedListener(subNameWatcher);
                    subName.setTag(subNameWatcher);

                    if (subScore.getTag() instanceof TextWatcher) {
                        subScore.removeTextChangedListener((TextWatcher) subScore.getTag());
                    }
                    subScore.setText(sub.score);
                    TextWatcher subScoreWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            sub.score = s.toString();
                            // Every sub-score edit refreshes the summed main score in place, without
                            // rebinding the row, so the field being typed in keeps its focus.
                            dimension.score = sumOfSubScores(dimension);
                            // Setting the text fires the row's score watcher, which writes the
                            // same string back into dimension.score.
                            holder.scoreEdit.setText(dimension.score);
                        }
                    };
                    subScore.addTextChangedListener(subScoreWatcher);
                    subScore.setTag(subScoreWatcher);

                    if (subRemark.getTag() instanceof TextWatcher) {
                        subRemark.removeTextChangedListener((TextWatcher) subRemark.getTag());
                    }
                    subRemark.setText(sub.remark);
                    TextWatcher subRemarkWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            sub.remark = s.toString();
                        }
                    };
                    subRemark.addTextChangedListener(subRemarkWatcher);
                    subRemark.setTag(subRemarkWatcher);
                    // Shown only while this sub is selected.
                    subRemark.setVisibility(sub.selected ? View.VISIBLE : View.GONE);

                    subScoreText.setTextColor(sub.selected ? Color.parseColor("#FF7D4E") : Color.parseColor("#999999"));
                    // Toggling rebinds the whole parent row, which rebuilds every sub row with the
                    // new state.
                    subScoreText.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            sub.selected = !sub.selected;
                            notifyItemChanged(pos);
                        }
                    });

                    subDeleteText.setVisibility(dimension.subDimensions.size() > 1 ? View.VISIBLE : View.GONE);
                    // The index is captured at bind time. It stays valid because every
                    // sub-dimension add or delete rebinds the holder and rebuilds all sub
                    // rows.
                    final int subIndex = i;
                    subDeleteText.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION && dimension.subDimensions.size() > 1) {
                            dimension.subDimensions.remove(subIndex);
                            // Same sum as in bind, so the stored score matches the remaining sub
                            // scores right after a delete.
                            dimension.score = sumOfSubScores(dimension);
                            notifyItemChanged(pos);
                        }
                    });

                    // Sub rows are added in list order, so the i-th child view matches
                    // subDimensions index i.
                    holder.subDimensionContainer.addView(subView);
                }

                // Set only in level mode, the only mode where the add button's container is
                // visible.
                holder.addSubButton.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dimension.subDimensions.add(new SubDimension());
                        notifyItemChanged(pos);
                    }
                });
            } else {
                // Hiding the container leaves the sub model in place, so switching back to level
                // mode shows the same subs.
                holder.collapsedContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the model directly, so every list change must be followed by a notify call.
            return dimensions.size();
        }

        /**
         * Whole sums print without a decimal point and others keep theirs: 5 + 5 gives "10",
         * 2.5 + 5 gives "7.5". Sub scores that don't parse count as 0.
         */
        private String sumOfSubScores(Dimension dimension) {
            double totalScore = 0;
            for (SubDimension sub : dimension.subDimensions) {
                double s = 0;
                try {
                    s = Double.parseDouble(sub.score);
                } catch (NumberFormatException e) {
                }
                totalScore += s;
            }
            // Comparing with its long cast is the whole-number test: 10.0 passes and prints "10",
            // while 7.5 truncates to 7, fails, and prints "7.5".
            return (totalScore == (long) totalScore) ? String.format("%d", (long) totalScore) : String.format("%s", totalScore);
        }

        /**
         * Looks up the row's views once when inflated; binds reuse these references, and the
         * watchers stored in the tags of its three fields stay with it when it is recycled.
         */
        class DimensionViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            TextView scoreText;
            TextView deleteText;
            EditText nameEdit;
            EditText scoreEdit;
            EditText remarkEdit;
            LinearLayout collapsedContainer;
            LinearLayout subDimensionContainer;
            TextView addSubButton;

            public DimensionViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.dimension_title);
                scoreText = itemView.findViewById(R.id.dimension_score_text);
                deleteText = itemView.findViewById(R.id.dimension_delete);
                nameEdit = itemView.findViewById(R.id.dimension_name);
                scoreEdit = itemView.findViewById(R.id.dimension_score);
                remarkEdit = itemView.findViewById(R.id.dimension_remark);
                collapsedContainer = itemView.findViewById(R.id.dimension_collapsed_container);
                subDimensionContainer = itemView.findViewById(R.id.dimension_sub_container);
                addSubButton = itemView.findViewById(R.id.dimension_add_subs);
            }
        }
    }
}
