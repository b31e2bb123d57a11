package com.ixtalix.adapter;

/**
 * 列表数据项的基类
 */
public class BaseEntity {
}
