/*
 * Shows the result of a question-bank exam: it scores the questions passed in by createIntent,
 * uploads the score and draws an answer card with one row of numbered cells per question type.
 * initView reads the extras, sets the time labels, fills rightCount and wrongExam, hands
 * bankUserFinishBean to the presenter, then calls initTop for the progress ring and initCard,
 * which builds typeOrder and typeCounts. The nested OptionRootAdapter and DialogOptionAdapter read
 * those lists and dataBeans to place and colour each cell. A cell tap, the analysis button or
 * retry returns result code 101 with a STATE extra, while the wrong-answer button opens
 * VWrongCardActivity.
 */
package com.obnotor.masterblack.qb;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.QuestionBankUserFinishBean;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.v2.presenter.AnswerEvaUplodPresenter;
import com.obnotor.masterblack.v2.view.IAnswerEvaUploadView;
import com.obnotor.masterblack.widget.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class VAnswerEvaluationActivity extends XActivity<AnswerEvaUplodPresenter> implements IAnswerEvaUploadView {

    // 用户得分
    private int rightCount = 0;
    /**
     * Filled at the end of initView with the user id, the question count, the seconds used and the
     * correct count, all as strings, then passed to upload1.
     */
    private QuestionBankUserFinishBean bankUserFinishBean = new QuestionBankUserFinishBean();
    /**
     * Questions from the DATA extra, in exam order; cell numbers, the index a cell tap returns and
     * every start offset in the card are positions in this list.
     */
    private ArrayList<VExamModel.DataBean> dataBeans;

    @BindView(R.id.am_progressbar_one)
    CustomCircleProgressBar progressBar;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_answer_correct_num)
    TextView answerCorrectNum;
    @BindView(R.id.tv_answer_total)
    TextView questionTotal;
    // 总时长
    @BindView(R.id.tv_count_totaltime)
    TextView totalTime;
    // 总用时
    @BindView(R.id.tv_count_averagetime)
    TextView averageTime;

    @BindView(R.id.rv_ac)
    RecyclerView optionroot;
    /**
     * Created in initCard; until then the RecyclerView has no adapter.
     */
    private OptionRootAdapter optionRootAdapter;

    /**
     * These defaults are replaced in initView by the ID, CID and STATE extras. A missing extra
     * leaves null, and id and examType are then compared with equals, so callers must supply them.
     */
    private String id = ""; // 试卷id
    private String categoryId = "";
    private String examType = "章节";// 章节|每日一练
    /**
     * In minutes; initView multiplies by 60000, so 30 gives 1800000 ms for the total-time label,
     * and 0 hides that label.
     */
    private int times = 0; // 做题时长
    /**
     * In milliseconds, shown and uploaded as whole seconds.
     */
    private long userTime = 0L; // 用时

    /**
     * Result of AppUtils.removeDuplicateWithOrder on the per-question type codes, 0 single choice,
     * 1 multiple choice, 2 shared options, 3 shared stem; each entry becomes one card row, in this
     * order.
     */
    private List<Integer> typeOrder;
    private List<Integer> typeCounts = new ArrayList<>();
    /**
     * Questions per type code, counted in initCard; a type string that matches none of the four
     * names gets no code, no count and no cell.
     */
    private int type0 = 0;
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;

    /**
     * Every question scored wrong in initView, in exam order; when it stays empty the wrong-answer
     * button shows a toast instead of opening VWrongCardActivity.
     */
    private ArrayList<VExamModel.DataBean> wrongExam = new ArrayList<>(); // 接收错题数据集合
    /**
     * 1 when examType is 每日一练, otherwise 0, set in initView.
     */
    private int types = 0;
    private int conditions = 0;


    /**
     * Packs the arguments under the keys initView reads back. TIMES is the time limit in minutes
     * and TIME the time used in milliseconds; the question list goes in as a Serializable extra
     * and initView casts it back to ArrayList.
     */
    public static Intent createIntent(Context context, String cid, String id, String state, int times, long useTime, ArrayList<VExamModel.DataBean> data) {
        Intent intent = new Intent(context, VAnswerEvaluationActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("CID", cid);
        intent.putExtra("TIMES", times);
        intent.putExtra("TIME", useTime);
        intent.putExtra("STATE", state);
        intent.putExtra("DATA", data);
        return intent;
    }

    /**
     * All setup runs only when getIntent returns non-null; otherwise only the title is set and the
     * card gets no adapter. Scoring must come before initTop, which shows rightCount, and before
     * the upload, which sends it.
     */
    @Override
    protected void initView() {
        title.setText("答题评测");
        // 获取题目数据
        Intent intent = getIntent();
        if (intent != null) {
            dataBeans = (ArrayList<VExamModel.DataBean>) intent.getSerializableExtra("DATA");
            id = intent.getStringExtra("ID");
            categoryId = intent.getStringExtra("CID");
            examType = intent.getStringExtra("STATE");
            times = intent.getIntExtra("TIMES", 0);
            userTime = intent.getLongExtra("TIME",0L);

            // 计算总时长
            int total = times * 60000;
            if (times == 0) {
                totalTime.setVisibility(View.GONE);
            } else {
                totalTime.setVisibility(View.VISIBLE);

                totalTime.setText("总时长：" + StringUtils.generateTime( total));
            }


            // 计量总用时
            if (userTime != 0L) {
               averageTime.setVisibility(View.VISIBLE);
                // Integer division drops the remainder: 95500 ms shows 95秒.
                averageTime.setText("总用时：" + (userTime / 1000) + "秒");
            } else {
                averageTime.setVisibility(View.GONE);
            }

            // 设置题目类型
            if (examType.equals("每日一练")) {
                types = 1;
            } else {
                types = 0;
            }


            // 判断正确数量
            for (int i = 0; i < dataBeans.size(); i++) {
                // The local types shadows the int field set above; here it is the question type
                // string. Single and multiple choice are scored on the question's answer; every
                // other type is right only when all its sub-questions in unitList are.
                VExamModel.DataBean dataBean = dataBeans.get(i);
                String types = dataBean.getTypes(); // 获取题目类型
                String correct = dataBean.getCorrect(); // 获取答案
                String selectId = dataBean.getSelectId(); // 获取用户提交的答案

                if (types.equals("单选题") || types.equals("多选题")) {
                    // getSelectId and getCorrect must be non-null. The selection must equal the
                    // answer, as on the answer card: "A B C" is wrong when the answer is "A B".
                    if (selectId.equals(correct)) {
                        rightCount++;
                    } else {
                        wrongExam.add(dataBean);
                    }
                } else {
                    // Example: a shared-stem question whose sub-answers are one right and one
                    // wrong ends with allRight false and goes to wrongExam. An empty unitList
                    // leaves allRight true, so the question counts as right.
                    ArrayList<VExamModel.DataBean.UnitListBean> unitList = dataBean.getUnitList();
                    boolean allRight = true;
                    for (int j = 0; j < unitList.size(); j++) {
                        VExamModel.DataBean.UnitListBean bean = unitList.get(j);
                        String unitCorrect = bean.getCorrect(); // 子题目正确答案
                        String unitSelectId = bean.getSelectId(); // 子题目用户选择的答案组合成的字符串
                        allRight = allRight && unitSelectId.equals(unitCorrect);
                    }
                    if (allRight) {
                        rightCount++;
                    } else {
                        // 将该复合类型的题目添加到错题本集合当中
                        wrongExam.add(dataBean);
                    }
                }
            }

            // 向服务器提交做题的用户数据
            bankUserFinishBean.setUserId(SpUtils.getString(this, "user_id", ""));
            // The upload is started here and its outcome is not awaited before the screen is
            // drawn; subId is set only for a non-empty exam id.
            bankUserFinishBean.setTotalbank(dataBeans.size() + "");
            bankUserFinishBean.setTotalTime( (userTime / 1000) + "");
            bankUserFinishBean.setTruebank(rightCount + "");
            if (!id.equals("")) {
                bankUserFinishBean.setSubId(id);
            }
            mvpPresenter.upload1(bankUserFinishBean);
            initTop();

            initCard();
        }

    }

    /**
     * Gives each question a type code in list, counts each code, derives typeOrder and typeCounts,
     * then sets up the outer list. Example: 单选题, 单选题, 多选题 give list [0, 0, 1], type0 2 and type1
     * 1. It must run once, after dataBeans is set, since the counters only grow.
     */
    private void initCard() {
        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            VExamModel.DataBean dataBean = dataBeans.get(i);
            String types = dataBean.getTypes();
            if (types.equals("单选题")) {
                type0++;
                list.add(0);
            } else if (types.equals("多选题")) {
                type1++;
                list.add(1);
            } else if (types.equals("共用选项")) {
                type2++;
                list.add(2);
            } else if (types.equals("共用题干")) {
                type3++;
                list.add(3);
            }
        }

        typeOrder = AppUtils.removeDuplicateWithOrder(list);

        // typeCounts gets one count per entry of typeOrder, in the same order, so typeCounts.get(k)
        // is the size of row k.
        for (int temp : typeOrder) {
            switch (temp) {
                case 0:
                    typeCounts.add(type0);
                    break;
                case 1:
                    typeCounts.add(type1);
                    break;
                case 2:
                    typeCounts.add(type2);
                    break;
                case 3:
                    typeCounts.add(type3);
                    break;
            }
        }

        // A vertical list of rows, one per type; each row's grid of cells is set up in
        // OptionRootAdapter.onBindViewHolder.
        optionroot.setLayoutManager(new LinearLayoutManager(this));
        optionRootAdapter = new OptionRootAdapter();
        optionroot.setAdapter(optionRootAdapter);
        // A tapped cell reports its index in dataBeans, which goes back to the caller as STATE
        // under result code 101 before this screen closes.
        optionRootAdapter.setListener(new IRootClickListener() {
            @Override
            public void rootClick(int postion) {
                Intent data = new Intent();
                data.putExtra("STATE", postion);
                setResult(101, data);
                finish();
            }
        });
    }

    /**
     * The ring's maximum is the question count and its progress the correct count, so 7 right of
     * 10 shows 7 and " / 10".
     */
    private void initTop() {
        // 设置答对题目数
        int size = dataBeans.size();
        progressBar.setMaxProgress(size);
        progressBar.setProgress(rightCount);

        String s = " / " + size;
        questionTotal.setText(s);
        answerCorrectNum.setText("" + rightCount);
    }

    @Override
    protected AnswerEvaUplodPresenter createPresenter() {
        return new AnswerEvaUplodPresenter(this);
    }


    /**
     * Back closes with no result set. Analysis returns STATE 0 and retry STATE -1 under result
     * code 101, the same code a cell tap uses with a question index, so the caller tells them
     * apart only by STATE.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_answer_analysis, R.id.tv_answer_incorrect_analysis, R.id.tv_answer_retry})
    void answerClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_answer_analysis:
            // 答案解析

                Intent data = new Intent();
                data.putExtra("STATE", 0);
                setResult(101, data);
                finish();
                break;
            case R.id.tv_answer_incorrect_analysis:
            // 错题解析
                if (wrongExam.size() != 0) {
                    // VWrongCardActivity receives the wrong questions as a Serializable extra,
                    // with the exam and category ids and TYPE 错题; this screen does not finish.
                    Intent intent = new Intent(this, VWrongCardActivity.class);
                    intent.putExtra("TYPE", "错题");
                    intent.putExtra("WRONG", wrongExam);
                    intent.putExtra("ID",id);
                    intent.putExtra("CID",categoryId);
                    startActivity(intent);
                } else {
                    PlayerUtil.toastInfo(this,"您当前没有错题哦!");
                }
                break;
            case R.id.tv_answer_retry:
            // 重做
                Intent data2 = new Intent();
                data2.putExtra("STATE", -1);
                setResult(101, data2);
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_eva_answer;
    }


    /**
     * One row per entry of typeOrder, each with a title and a nested 6-column grid whose
     * DialogOptionAdapter covers that type's slice of dataBeans. Cell taps go to listener, which
     * initCard sets right after creating the adapter.
     */
    private class OptionRootAdapter extends RecyclerView.Adapter<OptionRootAdapter.OptionRootViewHolder> {
        private IRootClickListener listener;

        public void setListener(IRootClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public OptionRootViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OptionRootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_card_item_nobg, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionRootViewHolder optionRootViewHolder, int i) {
            // The offset of this row's first question in dataBeans is the sum of the earlier rows'
            // counts. With typeCounts [2,3], row 1 starts at 2, so its cells read dataBeans[2..4]
            // and show 3 to 5. This assumes the questions of one type sit together in dataBeans, in
            // typeOrder order. Only rows 0 to 3 are handled, one per type code.
            int start = 0;

            switch (i) {
                case 1:
                    start = typeCounts.get(0);
                    break;
                case 2:
                    start = typeCounts.get(0) + typeCounts.get(1);
                    break;
                case 3:
                    start = typeCounts.get(0) + typeCounts.get(1)
                        + typeCounts.get(2);
                    break;
                default:
                    break;
            }

            // The row's type code picks the title and which of type0 to type3 sizes its grid; the
            // four cases differ only in those two values, and each grid's taps are passed on
            // unchanged to the root listener.
            switch (typeOrder.get(i)) {
                case 0:
                    optionRootViewHolder.title.setText("题型:单选");
                    // With 6 columns, a row of 14 questions fills two lines and puts 2 cells on a
                    // third.
                    optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                    DialogOptionAdapter adapter0 = new DialogOptionAdapter(start, type0);
                    optionRootViewHolder.option.setAdapter(adapter0);
                    adapter0.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (listener != null) {
                                listener.rootClick(position);
                            }
                        }
                    });
                    break;
                case 1:
                    optionRootViewHolder.title.setText("题型:多选");
                    optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                    DialogOptionAdapter adapter1 = new DialogOptionAdapter(start, type1);
                    optionRootViewHolder.option.setAdapter(adapter1);
                    adapter1.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (listener != null) {
                                listener.rootClick(position);
                            }
                        }
                    });
                    break;
                case 2:
                    optionRootViewHolder.title.setText("题型:共用选项");
                    optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                    DialogOptionAdapter adapter2 = new DialogOptionAdapter(start, type2);
                    optionRootViewHolder.option.setAdapter(adapter2);
                    adapter2.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (listener != null) {
                                listener.rootClick(position);
                            }
                        }
                    });
                    break;
                case 3:
                    optionRootViewHolder.title.setText("题型:共用题干");
                    optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                    DialogOptionAdapter adapter3 = new DialogOptionAdapter(start, type3);
                    optionRootViewHolder.option.setAdapter(adapter3);
                    adapter3.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (listener != null) {
                                listener.rootClick(position);
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows until initCard has built typeOrder.
            return typeOrder != null ? typeOrder.size() : 0;
        }

        /**
         * Holds the row title and the nested grid found in option_card_item_nobg.
         */
        public class OptionRootViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            RecyclerView option;

            public OptionRootViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_option_card_title);
                option = itemView.findViewById(R.id.rv_option_card_item);
            }
        }
    }

    /**
     * Receives the dataBeans index of a tapped cell from OptionRootAdapter; the listener set in
     * initCard returns it to the caller.
     */
    public interface IRootClickListener{
        public void rootClick(int postion);
    }

    /**
     * Receives that same index from a DialogOptionAdapter cell, for its row to pass up.
     */
    public interface IDoListener{
        public void doptionClick(int position);
    }

    /**
     * Shows length cells for dataBeans[start] to dataBeans[start + length - 1], labelled with
     * exam-wide 1-based numbers and coloured by the user's result.
     */
    public class DialogOptionAdapter extends RecyclerView.Adapter<DialogOptionAdapter.DoViewHolder> {
        private IDoListener listener;
        private int start = 0;
        private int length = 0;

        public DialogOptionAdapter(int start, int length) {
            this.start = start;
            this.length = length;
        }

        public void setListener(IDoListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public DoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_option, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DoViewHolder doViewHolder, int i) {
            // With start 2, cell 0 shows 3, matching its place in the whole exam.
            doViewHolder.option.setText((start + 1 + i) + "");

            // 获取当期对应下标的题目实体
            VExamModel.DataBean dataBean = dataBeans.get(start + i);
            // 重置当前textview item背景
            setOptiopState(dataBean, doViewHolder.option, i);

            DialogOptionAdapter adapter = this;

            // The tap reports start + i, the index in dataBeans, not the position in this grid.
            doViewHolder.itemView.setOnClickListener(v -> {
                if (adapter.listener != null) {
                    adapter.listener.doptionClick(adapter.start + i);
                }
            });
        }

        // 重置当前ViewHolder的背景资源
        private void setOptiopState(VExamModel.DataBean dataBean, TextView textView, int i) {
            // Single and multiple choice show right on an exact match, no-answer on an empty
            // selection, and wrong otherwise. For other types, the first answered wrong
            // sub-question sets wrong and ends the scan. Otherwise the last sub-question decides
            // between right and no-answer. An empty unitList sets no background.
            String correct = dataBean.getCorrect();
            String selectId = dataBean.getSelectId();
            String types = dataBean.getTypes();
            if (types.equals("单选题") || types.equals("多选题")) {
                if (selectId.equals(correct)) {
                    textView.setBackgroundResource(R.mipmap.card_right);
                } else {
                    if (selectId.equals("")) {
                        textView.setBackgroundResource(R.mipmap.card_noanswer);
                    } else {
                        textView.setBackgroundResource(R.mipmap.card_wrong);
                    }
                }
            } else {
                ArrayList<VExamModel.DataBean.UnitListBean> unitList = dataBean.getUnitList();
                // Example: sub-answers right, unanswered, right end on card_right from the last
                // one, while right, wrong, right stop at the second with card_wrong.
                for (int j = 0; j < unitList.size(); j++) {
                    VExamModel.DataBean.UnitListBean bean = unitList.get(j);
                    String unitCorrect = bean.getCorrect(); // 子题目正确答案
                    String unitSelectId = bean.getSelectId(); // 子题目用户选择的答案组合成的字符串
                    if (unitSelectId.equals(unitCorrect)) {
                        textView.setBackgroundResource(R.mipmap.card_right);
                    } else {
                        if (!unitSelectId.equals("")) {
                            textView.setBackgroundResource(R.mipmap.card_wrong);
                            return;
                        } else {
                            textView.setBackgroundResource(R.mipmap.card_noanswer);
                        }
                    }
                }


            }
        }

        /**
         * length is the row type's question count, so the grid has one cell per question of that
         * type.
         */
        @Override
        public int getItemCount() {
            return length;
        }

        public class DoViewHolder extends RecyclerView.ViewHolder {
            TextView option;

            public DoViewHolder(@NonNull View itemView) {
                super(itemView);
                option = itemView.findViewById(R.id.tv_option_dialog_item);
            }
        }
    }

}
