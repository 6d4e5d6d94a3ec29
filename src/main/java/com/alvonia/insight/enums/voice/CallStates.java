package com.alvonia.insight.enums.voice;

/**
 * Telephony call state.
 */
public enum CallStates {
    Idle, Offhook, Ringing, Unknown
}
