package com.alvonia.insight.speedtest.common.msg;

/**
 * A message that the speed-test server answers with.
 */
public interface MessageResponseInterface {
}
