package com.obnotor.masterblack.widget.downtime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obnotor.masterblack.utils.StringUtils;

/**
 * Shows the time left until a deadline as mm:ss or HH:mm:ss (an exam timer); at the deadline,
 * or on stop(), it stops and tells its listener.
 */
public class CountdownTextViewHs extends TextView {

    private long deadline;
    private long lastTick;
    private boolean running;
    private CountdownListenerHs listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            long remain = deadline - now;
            if (remain <= 0) {
                stop();
                return;
            }
            setText(StringUtils.generateTime(remain));
            if (listener != null) {
                listener.onTick(CountdownTextViewHs.this, now - lastTick, remain);
            }
            lastTick = now;
            postDelayed(this, 1000);
        }
    };

    public CountdownTextViewHs(Context context) {
        super(context);
    }

    public CountdownTextViewHs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The moment, in System.currentTimeMillis terms, at which the countdown ends. */
    public CountdownTextViewHs setCountdownDeadineTime(long deadline) {
        this.deadline = deadline;
        return this;
    }

    public CountdownTextViewHs setCountdownListener(CountdownListenerHs listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        removeCallbacks(tick);
        running = true;
        lastTick = System.currentTimeMillis();
        if (listener != null) {
            listener.onStartTick();
        }
        tick.run();
    }

    /** Ends a running countdown and tells the listener. */
    public void stop() {
        removeCallbacks(tick);
        if (running) {
            running = false;
            setText(StringUtils.generateTime(0));
            if (listener != null) {
                listener.onStopTick();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        running = false;
    }
}
