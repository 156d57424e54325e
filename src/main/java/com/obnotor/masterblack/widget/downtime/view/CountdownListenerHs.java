package com.obnotor.masterblack.widget.downtime.view;

/**
 * Told when a CountdownTextViewHs starts, each second it ticks (the milliseconds since the last
 * tick and those left), and when it stops.
 */
public interface CountdownListenerHs {

    void onStartTick();

    void onTick(CountdownTextViewHs view, long deltaTime, long remainTime);

    void onStopTick();
}
