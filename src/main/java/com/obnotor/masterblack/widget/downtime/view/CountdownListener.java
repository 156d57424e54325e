package com.obnotor.masterblack.widget.downtime.view;

/**
 * Told when a CountdownTextView starts, each second it ticks (the milliseconds since the last
 * tick and those left), and when it stops.
 */
public interface CountdownListener {

    void onStartTick();

    void onTick(CountdownTextView view, long deltaTime, long remainTime);

    void onStopTick();
}
