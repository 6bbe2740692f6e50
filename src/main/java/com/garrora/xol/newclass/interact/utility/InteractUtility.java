/*
 * Writes one AliyunLogManager entry from the tag, sub-module and content, in the form main=tag
 * sub=subModule content=content.
 */
package com.garrora.xol.newclass.interact.utility;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;

public class InteractUtility {

    public static void alLog(String tag, String subModule, String content) {
        AliyunLogManager.logger().addMainModule(tag).addSubModule(subModule).addObjContent(content).log();
    }
}
