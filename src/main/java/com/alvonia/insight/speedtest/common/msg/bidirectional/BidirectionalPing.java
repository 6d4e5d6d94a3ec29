package com.alvonia.insight.speedtest.common.msg.bidirectional;

import com.alvonia.insight.speedtest.common.msg.MessageRequestInterface;
import com.alvonia.insight.speedtest.common.msg.MessageResponseInterface;

/**
 * The keep-alive ping, sent either way and answered in kind.
 */
public class BidirectionalPing implements MessageRequestInterface, MessageResponseInterface {
}
