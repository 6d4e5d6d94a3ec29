package com.alvonia.insight.speedtest;

/**
 * Receives the progress of a speed test from SpeedtestManager.
 */
public interface ISpeedtestListener {
    void onTestStatusChanged(SpeedtestEngineStatus status, SpeedtestEngineError error, long runningtime);

    void onTransferProgress(float progress, int byteCount);

    void onTransferProgressRemote(float progress, int byteCount);

    void onPingProgress(float progress, int byteCount);
}
