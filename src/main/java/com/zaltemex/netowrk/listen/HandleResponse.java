package com.zaltemex.netowrk.listen;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;

/**
 * Turns a successful reply into the result object, in the background: read the reply through
 * httpUtils, set it with {@link JRDataResult#setResultObject} and return the result.
 */
public interface HandleResponse {

    JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils);
}
