/*
 * Connects AnswerEvaluationActivity's @BindView fields and its answerClick handler to views in the
 * inflated layout, and disconnects them again. The constructor looks up each required view under
 * the given root and assigns it to the activity, then puts a click listener on each of the four
 * buttons. unbind clears those fields and listeners and may be called only once.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.CustomCircleProgressBar;

public class AnswerEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private AnswerEvaluationActivity target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296909;
    private View view2131297730;
    private View view2131297744;
    private View view2131297748;

    @UiThread
    public AnswerEvaluationActivity_ViewBinding(AnswerEvaluationActivity target) {
        // Uses the activity window's decor view as the search root, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerEvaluationActivity_ViewBinding(final AnswerEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
        // view has another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.am_progressbar_one, "field 'progressBar'", CustomCircleProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.answerCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct_num, "field 'answerCorrectNum'", TextView.class);
        target.questionTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'questionTotal'", TextView.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.tv_count_totaltime, "field 'totalTime'", TextView.class);
        target.averageTime = Utils.findRequiredViewAsType(source, R.id.tv_count_averagetime, "field 'averageTime'", TextView.class);
        target.optionroot = Utils.findRequiredViewAsType(source, R.id.rv_ac, "field 'optionroot'", RecyclerView.class);
        // All four buttons route to the same answerClick, which tells them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'answerClick'");
        view2131296909 = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap runs answerClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.answerClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_analysis, "method 'answerClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.answerClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_incorrect_analysis, "method 'answerClick'");
        view2131297744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.answerClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_retry, "method 'answerClick'");
        view2131297748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.answerClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read first, so a second call fails with IllegalStateException before anything
        // is cleared.
        AnswerEvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity's view fields and the buttons' listeners leaves no link between the
        // views and the activity.
        target.progressBar = null;
        target.title = null;
        target.answerCorrectNum = null;
        target.questionTotal = null;
        target.totalTime = null;
        target.averageTime = null;
        target.optionroot = null;

        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131297744.setOnClickListener(null);
        view2131297744 = null;
        view2131297748.setOnClickListener(null);
        view2131297748 = null;
    }
}
