/*
 * Wraps a teacher message as its type plus the raw body text; handlers such as
 * AbGroupAssembleHolder parse originalBodyStr themselves with Gson.
 */
package com.garrora.xol.base.business.pomelo;

/**
 * The teacher channel's messages as the classroom hands them on.
 */
public class TeacherPomeloManager {

    public static class ChatMessage {
        public String type;
        public String originalBodyStr;

        public ChatMessage(String type, String originalBodyStr) {
            this.type = type;
            this.originalBodyStr = originalBodyStr;
        }

        public String getType() {
            return type;
        }

        public String getOriginalBodyStr() {
            return originalBodyStr;
        }
    }
}
