package com.braravex.zqmf.activity.hall.chat;

import java.util.Random;

/** 聊天socket配置 */
public class MyChatConfig {

    private static final Random random = new Random();

    /** 本次交互的随机sid */
    public static int getRandomSid() {
        return random.nextInt(Integer.MAX_VALUE);
    }
}
