package com.alvonia.insight.speedtest.common.msg;

/**
 * A message that the client sends to the speed-test server.
 */
public interface MessageRequestInterface {
}
