package com.zb.yuepin.event;

//购物车刷新事件
public class RefreshCartEvent {
}
