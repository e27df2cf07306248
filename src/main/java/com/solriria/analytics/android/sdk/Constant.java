package com.solriria.analytics.android.sdk;

/**
 * 常量
 */
public class Constant {

    // 当前项目ID
    public static final String TRUE_LAND_PROJECT_ID = "solriRiaProjectId";

    //曝光测试：资源列表
    public static final String TRUE_LAND_LOAD_RESOURCE_LIST = "solriRiaLoadResourceList";

    //曝光测试：以frameIds为key值
    public static final String TRUE_LAND_LOAD_RESOURCE_LIST_FRAME_IDS = "solriRiaLoadResourceListOfFrameIds";

    //曝光测试：以materialIds为key值
    public static final String TRUE_LAND_LOAD_RESOURCE_LIST_MATERIAL_IDS = "solriRiaLoadResourceListOfMaterialIds";

    // 当前资源ID
    public static final String TRUE_LAND_RESOURCE_ID = "solriRiaResourceId";

}
