package com.baidu.idl.face.platform;

/** Stand-in for the Baidu face SDK's LivenessTypeEnum (not served): the liveness actions; the code names the type only. */
public enum LivenessTypeEnum {
}
