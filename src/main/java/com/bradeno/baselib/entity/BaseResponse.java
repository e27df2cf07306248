package com.bradeno.baselib.entity;

import java.io.Serializable;

/**
 * 实体基类：字段由 HttpSerializer 按名字从 JSON 填入，可放进 Intent 传递。
 */
public class BaseResponse implements Serializable {
}
