/*
 * Shared constant RESULTCODE_MODELSAVE, a result code for saving a vehicle model.
 */
package appcan.jerei.zgzq.client.common;

/**
 * 业务模块常量
 *
 */
public class BusinessModelContants {
    public static final int RESULTCODE_MODELSAVE = 916; //保存车型
}
