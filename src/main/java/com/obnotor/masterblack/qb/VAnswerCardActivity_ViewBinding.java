/*
 * Binds the activity's views by id when constructed and routes the four buttons' clicks to acClick
 * through debouncing listeners. unbind reverses this by clearing the fields and the click
 * listeners. It may be called only once; a second call throws.
 */
package com.obnotor.masterblack.qb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

public class VAnswerCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private VAnswerCardActivity target;
    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View viewHandin;
    private View viewPre;
    private View viewCard;
    private View viewNext;

    @UiThread
    public VAnswerCardActivity_ViewBinding(VAnswerCardActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VAnswerCardActivity_ViewBinding(VAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field in
        // that error message.
        view = Utils.findRequiredView(source, R.id.cdtime, "field 'countdownTextView'");
        // castView checks that the found view has the field's type before assigning it.
        target.countdownTextView = Utils.castView(view, R.id.cdtime, "field 'countdownTextView'", CountdownTextViewHs.class);
        view = Utils.findRequiredView(source, R.id.vp_ac, "field 'viewPager'");
        target.viewPager = Utils.castView(view, R.id.vp_ac, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
        target.progressBar = Utils.castView(view, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_question_current, "field 'current'");
        target.current = Utils.castView(view, R.id.tv_question_current, "field 'current'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_question_total, "field 'askTotal'");
        target.askTotal = Utils.castView(view, R.id.tv_question_total, "field 'askTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_question_type, "field 'type'");
        target.type = Utils.castView(view, R.id.tv_question_type, "field 'type'", TextView.class);
        // The hand-in view is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_answer_handin, "field 'handin' and method 'acClick'");
        target.handin = Utils.castView(view, R.id.tv_answer_handin, "field 'handin'", FrameLayout.class);
        viewHandin = view;
        // DebouncingOnClickListener drops a second click that comes in quick succession before
        // forwarding to acClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_collect, "field 'collect'");
        target.collect = Utils.castView(view, R.id.iv_card_collect, "field 'collect'", ImageView.class);
        // Previous, card and next are only click sources; no fields are assigned for them.
        view = Utils.findRequiredView(source, R.id.tv_answer_card_pre, "method 'acClick'");
        viewPre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_card_card, "method 'acClick'");
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_card_next, "method 'acClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VAnswerCardActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The bound fields are set to null so the activity no longer holds the views.
        target.countdownTextView = null;
        target.viewPager = null;
        target.progressBar = null;
        target.current = null;
        target.askTotal = null;
        target.type = null;
        target.handin = null;
        target.collect = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        viewHandin.setOnClickListener(null);

        viewHandin = null;
        viewPre.setOnClickListener(null);

        viewPre = null;
        viewCard.setOnClickListener(null);

        viewCard = null;
        viewNext.setOnClickListener(null);

        viewNext = null;
    }
}
