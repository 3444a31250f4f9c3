package com.lorretra.xysdk.bean;

/**
 * 按游戏名查询的游戏详情（market 接口 getappinfo）
 */
public class GameDetailEntity {
}
