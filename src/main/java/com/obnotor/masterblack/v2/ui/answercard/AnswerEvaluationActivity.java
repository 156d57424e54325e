/*
 * Shows the result screen for a finished set of exam questions. It reads four groups of answered
 * cards from the launching intent, counts correct and wrong ones, builds one upload record per
 * question and sends it through the presenter. The groups are single choice, multiple choice,
 * shared options and shared stem, laid end to end in one 0-based numbering. Only non-empty groups
 * get a row in the outer list, and each row's nested grid shows every card's state and number.
 * Tapping a card or the analysis button posts an AnswerCardOptionBean with an index on the default
 * EventBus and closes the screen; the wrong-answers button opens WrongCardActivity with the
 * collected wrong cards. The adapters read the counts and lists that initView fills, so initView
 * must run before they bind.
 */
package com.obnotor.masterblack.v2.ui.answercard;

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
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.model.ExamModel.DataBean.AListBean;
import com.obnotor.masterblack.model.ExamModel.DataBean.DListBean;
import com.obnotor.masterblack.model.bean.AnswerCardOptionBean;
import com.obnotor.masterblack.model.bean.ExamQuestion;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.AnswerEvaUplodPresenter;
import com.obnotor.masterblack.v2.view.IAnswerEvaUploadView;
import com.obnotor.masterblack.widget.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Result screen for one finished set; createPresenter hands this activity to
 * AnswerEvaUplodPresenter as its IAnswerEvaUploadView.
 */
public class AnswerEvaluationActivity extends XActivity<AnswerEvaUplodPresenter> implements IAnswerEvaUploadView {
    @BindView(R.id.am_progressbar_one)
    CustomCircleProgressBar progressBar; //答题进度

    @BindView(R.id.tv_title_name)
    TextView title;//标题
    @BindView(R.id.tv_answer_correct_num)
    TextView answerCorrectNum; // 正确答题数目
    @BindView(R.id.tv_answer_total)
    TextView questionTotal;// 总答题数目

    @BindView(R.id.tv_count_totaltime)
    TextView totalTime; //总共答题时间
    @BindView(R.id.tv_count_averagetime)
    TextView averageTime; //单题平均时间

    @BindView(R.id.rv_ac)
    RecyclerView optionroot; //题型
    private OptionRootAdapter optionRootAdapter;

    /**
     * Cards of the four groups as received from the intent; a and b hold AListBean, while c and d
     * hold DListBean, whose unit carries sub-questions.
     */
    private ArrayList<ExamModel.DataBean.AListBean> aListBean;
    private ArrayList<ExamModel.DataBean.AListBean> bListBean;
    private ArrayList<ExamModel.DataBean.DListBean> cListBean;
    private ArrayList<ExamModel.DataBean.DListBean> dListBean;

    /**
     * Cards with state 1 (wrong), per group, filled in initView and handed to WrongCardActivity;
     * state 2 cards count as neither right nor wrong.
     */
    private ArrayList<ExamModel.DataBean.AListBean> awrong = new ArrayList<>();
    private ArrayList<ExamModel.DataBean.AListBean> bwrong = new ArrayList<>();
    private ArrayList<ExamModel.DataBean.DListBean> cwrong = new ArrayList<>();
    private ArrayList<ExamModel.DataBean.DListBean> dwrong = new ArrayList<>();

    /**
     * Group codes 0 to 3, one for each non-empty group in a, b, c, d order; this is the outer
     * adapter's data, so a row exists only for a group that has cards.
     */
    private List<Integer> type = new ArrayList<>();
    /**
     * Sizes of each group; they fix where each group starts in the global numbering, e.g. group c
     * starts at aCount + bCount.
     */
    private int aCount;
    private int bCount;
    private int cCount;
    private int dCount;
    /**
     * Cards with state 0 across all groups, shown as progress against the total card count.
     */
    private int rightCount = 0; //答对的题目

    /**
     * Upload payload: the user id plus one ExamBean per a or b card and one per unit sub-question
     * of a c or d card.
     */
    private ExamQuestion question = new ExamQuestion();
    private List<ExamQuestion.ExamBean> beans = new ArrayList<>();

    /**
     * id, times and examType are kept as received so that retry can pass them back to
     * startExamActivity.
     */
    private String id = "";
    private String examType = "章节";
    private int times = 0;
    /**
     * Set from examType in initView and copied into every ExamBean.
     */
    private int types = 0;//1为每日一练
    private int conditions = 0;

            /**
             * Packs everything initView reads; the keys here must match the getters there, and the
             * type argument goes under STATE. The four lists travel as Serializable extras.
             */
            public static Intent createIntent(Context context, String id, String type, int times, String time, ArrayList<ExamModel.DataBean.AListBean> aCard, ArrayList<ExamModel.DataBean.AListBean> bCard, ArrayList<ExamModel.DataBean.DListBean> cCard, ArrayList<ExamModel.DataBean.DListBean>
            dCard) {
                Intent intent = new Intent(context, AnswerEvaluationActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TIMES", times);
                intent.putExtra("TIME", time);
                intent.putExtra("STATE", type);
                intent.putExtra("ACARD", aCard);
                intent.putExtra("BCARD", bCard);
                intent.putExtra("CCARD", cCard);
                intent.putExtra("DCARD", dCard);
                return intent;
            }

            /**
             * Runs the whole evaluation once: it reads the extras, scores the groups in a, b, c, d
             * order, fills the counters and the grid, then uploads. All four lists and STATE must
             * be present, because size() and equals are called on them.
             */
            @Override
            protected void initView() {
                title.setText("答题评测");
                question.setUserId(SpUtils.getString(this, "user_id", ""));
                Intent intent = getIntent();
                if (intent != null) {
                    aListBean = (ArrayList<AListBean>) intent.getSerializableExtra("ACARD");
                    bListBean = (ArrayList<AListBean>) intent.getSerializableExtra("BCARD");
                    cListBean = (ArrayList<ExamModel.DataBean.DListBean>) intent.getSerializableExtra("CCARD");
                    dListBean = (ArrayList<ExamModel.DataBean.DListBean>) intent.getSerializableExtra("DCARD");
                    id = intent.getStringExtra("ID");
                    examType = intent.getStringExtra("STATE");
                    times = intent.getIntExtra("TIMES", 0);
                    totalTime.setText(intent.getStringExtra("TIME"));

                    // Only an exact match with the daily-practice title gives types 1; every other
                    // state gives 0.
                    if (examType.equals("每日一练"))
                        types = 1;
                    else
                        types = 0;
                    aCount = aListBean.size();
                    bCount = bListBean.size();
                    cCount = cListBean.size();
                    dCount = dListBean.size();
                    // 判断答题正确率
                    if (aCount != 0) {
                        // For each card, state 0 adds to rightCount and state 1 adds to awrong.
                        // Every card, unanswered ones included, also yields one ExamBean with flag
                        // 0.
                        for (int i = 0; i < aListBean.size(); i++) {
                            AListBean a = aListBean.get(i);
                            if (a.getOptionCardState() == 0)
                                rightCount++;
                            else if (a.getOptionCardState() == 1)
                                awrong.add(a);
                            beans.add(new ExamQuestion.ExamBean(a.getId(), a.getSubId(), a.getOptionCardState(), a.getNumberNo(), types, 0));
            }

                            // Group code 0 is added once, after the loop, so the outer list gets a
                            // single row for this group.
                            type.add(0);
            }
                    if (bCount != 0) {
                        for (int i = 0; i < bListBean.size(); i++) {
                            AListBean b = bListBean.get(i);
                            if (b.getOptionCardState() == 0)
                                rightCount++;
                            else if (b.getOptionCardState() == 1)
                                bwrong.add(b);
                            beans.add(new ExamQuestion.ExamBean(b.getId(), b.getSubId(), b.getOptionCardState(), b.getNumberNo(), types, 0));

                        }
                        type.add(1);
                    }
                    if (cCount != 0) {
                        for (int i = 0; i < cListBean.size(); i++) {
                            DListBean c = cListBean.get(i);
                            if (c.getOptionCardState() == 0)
                                rightCount++;
                            else if (c.getOptionCardState() == 1)
                                cwrong.add(c);
                            // Shared-option cards expand into one ExamBean per unit sub-question.
                            // Each one takes the parent's subId, state and number and has flag 1.
                            // A card with an empty unit list is still scored but adds nothing to
                            // the upload, and getUnit() must be non-null.
                            ArrayList<DListBean.UnitBeanX.AListBeanX> unit = c.getUnit().getAList();
                            if (unit != null && unit.size() > 0)
                                for (int j = 0; j < unit.size(); j++) {
                                    DListBean.UnitBeanX.AListBeanX alist = unit.get(j);
                                    beans.add(new ExamQuestion.ExamBean(alist.getBankId(), c.getSubId(), c.getOptionCardState(), c.getNumberNo(), types, 1));
                                }

                        }
                        // Added after the loop, like the other group codes, so row order always
                        // follows a, b, c, d.
                        type.add(2);
                    }
                    if (dCount != 0) {
                        for (int i = 0; i < dListBean.size(); i++) {
                            DListBean d = dListBean.get(i);
                            if (d.getOptionCardState() == 0)
                                rightCount++;
                            else if (d.getOptionCardState() == 1)
                                dwrong.add(d);
                            // Same expansion as the shared-option group: one ExamBean per
                            // sub-question, with flag 1.
                            ArrayList<DListBean.UnitBeanX.AListBeanX> unit = d.getUnit().getAList();
                            if (unit != null && unit.size() > 0)
                                for (int j = 0; j < unit.size(); j++) {
                                    DListBean.UnitBeanX.AListBeanX alist = unit.get(j);
                                    beans.add(new ExamQuestion.ExamBean(alist.getBankId(), d.getSubId(), d.getOptionCardState(), d.getNumberNo(), types, 1));
                                }

                        }
                        type.add(3);
                    }

                    // Example: 5 single, 3 multiple, 2 shared-option and 0 shared-stem cards give
                    // total 10. With 7 state-0 cards the circle shows 7 of 10, and the texts read
                    // 7 and " / 10". Total counts cards, not the sub-questions the upload list
                    // holds.
                    int total = aCount + bCount + cCount + dCount;
                    progressBar.setMaxProgress(total);
                    progressBar.setProgress(rightCount);
                    questionTotal.setText(" / " + total);
                    answerCorrectNum.setText("" + rightCount);

                    optionroot.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter keeps a reference to type, which is complete by this point.
                    optionRootAdapter = new OptionRootAdapter(type);
                    optionroot.setAdapter(optionRootAdapter);
                    // index is the global 0-based card number from the tapped grid item; it is
                    // posted before the screen closes.
                    optionRootAdapter.setListener(new IRootClickListener() {
                        @Override
                        public void rootClick(int index) {

                            EventBus.getDefault().post(new AnswerCardOptionBean(index));
                            finish();
                        }
                    });

                    question.setExamBeanList(beans);
                    // The upload is sent every time initView runs, whatever the user taps
                    // afterwards.
                    mvpPresenter.upload(question);
                }
            }

            @Override
            protected AnswerEvaUplodPresenter createPresenter() {
                return new AnswerEvaUplodPresenter(this);
            }

            /**
             * Handles the four buttons wired up in AnswerEvaluationActivity_ViewBinding by
             * switching on the clicked view's id.
             */
            @OnClick({R.id.iv_title_back, R.id.tv_answer_analysis, R.id.tv_answer_incorrect_analysis, R.id.tv_answer_retry})
            void answerClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_title_back: //返回
                        finish();
                        break;
                    case R.id.tv_answer_analysis: //答题分析
                    // Posts index 0, the first card in the global numbering, then closes.
                    EventBus.getDefault().post(new AnswerCardOptionBean(0));
                    finish();
                    break;
                    case R.id.tv_answer_incorrect_analysis: // 错题解析
                    // Opens the wrong-card screen only when some group has a state-1 card;
                    // otherwise it shows a toast and stays.
                    if (awrong.size() > 0 || bwrong.size() > 0 || cwrong.size() > 0 || dwrong.size() > 0) {

                        // Unlike the other buttons, this one leaves the current screen open
                        // underneath.
                        Intent intent = new Intent(this, WrongCardActivity.class);
                        intent.putExtra("TYPE", "错题");
                        intent.putExtra("ALIST", awrong);
                        intent.putExtra("BLIST", bwrong);
                        intent.putExtra("CLIST", cwrong);
                        intent.putExtra("DLIST", dwrong);
                        startActivity(intent);
                    } else
                        PlayerUtil.toastInfo(this, "您当前没有错题哦!");
                    break;
                    case R.id.tv_answer_retry:  //再来一组
                    // Posts -1, which lies outside the card range, then starts a new exam with the
                    // same id, times and examType and closes.
                    EventBus.getDefault().post(new AnswerCardOptionBean(-1));
                    Navigation.getInstance().startExamActivity(this, id, times, examType);
                    finish();
                    break;
                    default:
                        break;
                }
            }

            @Override
            protected int getLayoutID() {
                return R.layout.activity_eva_answer;
            }

            //显示不同题型的题目的完成度
            private class OptionRootAdapter extends RecyclerView.Adapter<OptionRootAdapter.OptionRootViewHolder> {

                /**
                 * Group codes from type; outer position i shows group total.get(i).
                 */
                private List<Integer> total;

                /**
                 * Receives global card indices from the nested grids. It is set after
                 * construction, so each call checks for null.
                 */
                private IRootClickListener listener;

                public void setListener(IRootClickListener listener) {
                    this.listener = listener;
                }

                public OptionRootAdapter(List<Integer> total) {
                    this.total = total;
                }

                @NonNull
                @Override
                public OptionRootViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    // Each row holds a title and its own nested RecyclerView.
                    return new OptionRootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_card_item_nobg, viewGroup, false));
                }

                @Override
                public void onBindViewHolder(@NonNull OptionRootViewHolder optionRootViewHolder, int i) {
                    // Each code maps to a title and a six-column grid whose adapter starts at the
                    // group's global offset: 0 at 0, 1 at aCount, 2 at aCount + bCount, 3 at
                    // aCount + bCount + cCount. Every bind creates a new grid adapter and layout
                    // manager.
                    switch (total.get(i)) {
                        case 0:
                            optionRootViewHolder.title.setText("题型:单选");
                            optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                            DialogOptionAdapter aAdapter = new DialogOptionAdapter(0, aCount);
                            optionRootViewHolder.option.setAdapter(aAdapter);
                            // Forwards the grid's global index unchanged to the activity's
                            // listener.
                            aAdapter.setListener(new IDoListener() {
                                @Override
                                public void doptionClick(int position) {
                                    if (listener != null)
                                        listener.rootClick(position);
                                }
                            });
                            break;
                        case 1:
                            optionRootViewHolder.title.setText("题型:多选");
                            optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                            DialogOptionAdapter bAdapter = new DialogOptionAdapter(aCount, bCount);
                            optionRootViewHolder.option.setAdapter(bAdapter);
                            bAdapter.setListener(new IDoListener() {
                                @Override
                                public void doptionClick(int position) {
                                    if (listener != null)
                                        listener.rootClick(position);
                                }
                            });
                            break;
                        case 2:
                            optionRootViewHolder.title.setText("题型:共同选项");
                            optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                            DialogOptionAdapter cAdapter = new DialogOptionAdapter(aCount + bCount, cCount);
                            optionRootViewHolder.option.setAdapter(cAdapter);
                            cAdapter.setListener(new IDoListener() {
                                @Override
                                public void doptionClick(int position) {
                                    if (listener != null)
                                        listener.rootClick(position);
                                }
                            });
                            break;
                        case 3:
                            optionRootViewHolder.title.setText("题型:共同题干");
                            optionRootViewHolder.option.setLayoutManager(new GridLayoutManager(optionRootViewHolder.itemView.getContext(), 6));
                            DialogOptionAdapter dAdapter = new DialogOptionAdapter(aCount + bCount + cCount, dCount);
                            optionRootViewHolder.option.setAdapter(dAdapter);
                            dAdapter.setListener(new IDoListener() {
                                @Override
                                public void doptionClick(int position) {
                                    if (listener != null)
                                        listener.rootClick(position);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public int getItemCount() {
                    // One row per non-empty group, so at most four.
                    return total.size();
                }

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
             * Callback from the outer list to the activity, carrying a global card index.
             */
            public interface IRootClickListener {
                void rootClick(int index);
            }

            // 单个题型中每道题的作答状态
            private class DialogOptionAdapter extends RecyclerView.Adapter<DialogOptionAdapter.DoViewHolder> {

                // start:本题型的起始序号,length:本题型的题目数
                private int start = 0;
                /**
                 * start is added to each local position to form the global index, and length is
                 * the grid's item count.
                 */
                private int length = 0;

                public DialogOptionAdapter(int start, int length) {
                    this.start = start;
                    this.length = length;
                }

                private IDoListener listener;

                public void setListener(IDoListener listener) {
                    this.listener = listener;
                }

                @NonNull
                @Override
                public DoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    // One item per card, holding a single numbered TextView.
                    return new DoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_option, viewGroup, false));
                }

                @Override
                public void onBindViewHolder(@NonNull DoViewHolder doViewHolder, final int i) {

                    // Global index = start + i. For example, with aCount 3, item 1 of the
                    // multiple-choice grid has index 4 and shows number 5. The range checks pick
                    // the group that holds index, and the card's state is then read at local
                    // position i in that group's list.
                    int index = start + i;
                    if (aCount != 0 && index < aListBean.size())
                        setOptiopState(aListBean.get(i).getOptionCardState(), doViewHolder.option);
                    else if (bCount != 0 && index >= aCount && index < (aCount + bCount))
                        setOptiopState(bListBean.get(i).getOptionCardState(), doViewHolder.option);
                    else if (cCount != 0 && index >= (aCount + bCount) && index < (aCount + bCount + cCount)) {
                        setOptiopState(cListBean.get(i).getOptionCardState(), doViewHolder.option);
                    } else if (dCount != 0 && index >= (aCount + bCount + cCount) && index < (aCount + bCount + cCount + dCount)) {
                        setOptiopState(dListBean.get(i).getOptionCardState(), doViewHolder.option);
                    }
                    // The label is 1-based, while the indices stay 0-based.
                    doViewHolder.option.setText("" + (index + 1));
                    // Reports start + i, the same global index used for the label.
                    doViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null)
                            listener.doptionClick(start + i);
                    });
                }

                /**
                 * State 0, 1 or 2 picks the right, wrong or unanswered background. Any other value
                 * leaves the background as inflated, or as set by an earlier bind of a recycled
                 * holder.
                 */
                private void setOptiopState(int state, TextView tv) {
                    switch (state) {
                        case 0: //正确
                        tv.setBackgroundResource(R.mipmap.card_right);
                        break;
                        case 1: //错误
                        tv.setBackgroundResource(R.mipmap.card_wrong);
                        break;
                        case 2: //未答
                        tv.setBackgroundResource(R.mipmap.card_noanswer);
                        break;
                        default:
                            break;
                    }
                }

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

            /**
             * Callback from a grid item, carrying its global index.
             */
            public interface IDoListener {
                void doptionClick(int position);
            }
        }
