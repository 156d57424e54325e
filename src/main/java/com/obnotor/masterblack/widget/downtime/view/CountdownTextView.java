package com.obnotor.masterblack.widget.downtime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left until a deadline, e.g. "49s" while an SMS code cannot be asked again;
 * at the deadline it stops and tells its listener.
 */
public class CountdownTextView extends TextView {

    private long deadline;
    private long lastTick;
    private boolean running;
    private CountdownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            long remain = deadline - now;
            if (remain <= 0) {
                stop();
                return;
            }
            setText((remain + 999) / 1000 + "s");
            if (listener != null) {
                listener.onTick(CountdownTextView.this, now - lastTick, remain);
            }
            lastTick = now;
            postDelayed(this, 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The moment, in System.currentTimeMillis terms, at which the countdown ends. */
    public CountdownTextView setCountdownDeadineTime(long deadline) {
        this.deadline = deadline;
        return this;
    }

    public CountdownTextView setCountdownListener(CountdownListener listener) {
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
            setText("0s");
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
