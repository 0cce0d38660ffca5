package com.braravex.commonlib.event;

/**
 * 登录或退出登录的事件
 */
public class EventTypeLoginOrLoginOut {
}
