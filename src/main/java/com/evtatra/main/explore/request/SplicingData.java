/*
 * Pairs a list of Node entries with an int type; nothing limits type to the constants 0, 1 and 2
 * declared here.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SplicingData {
    public List<Node> newNodeList;
    public static final int INFO_IMG = 0;// 普通资料图拼图
    public static final int LEFT_BIG_INFO_IMG = 1;// 左侧放大的拼图图标
    public static final int RiGHT_BIG_INFO_IMG = 2;// 右侧放大的拼图图标
    public int type;// 拼图类型
}
