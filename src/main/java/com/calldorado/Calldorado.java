package com.calldorado;

/** The caller-id part's public entry point. */
public class Calldorado {

    /** What happens to a call from a blocked number; kept in ClientConfig as "HangUp" or "Mute". */
    public enum BlockType {
        HangUp, Mute
    }
}
