/*
 * Builds one log entry per logger() call as a chain of appends, and writes it at info level under
 * the tag AliyunLog when log() is called.
 */
package com.garrora.xol.base.business.aliyun;

import android.util.Log;

/**
 * The classroom's remote log. No log service is rebuilt: each entry goes to the local log.
 */
public class AliyunLogManager {

    public static Logger logger() {
        return new Logger();
    }

    public static class Logger {
        /**
         * Each Logger has its own buffer, so entries from separate logger() calls do not mix;
         * calling log() twice writes the same text again.
         */
        private final StringBuilder entry = new StringBuilder();

        public Logger addMainModule(String module) {
            entry.append("main=").append(module).append(' ');
            return this;
        }

        public Logger addSubModule(String module) {
            entry.append("sub=").append(module).append(' ');
            return this;
        }

        public Logger addObjContent(String content) {
            entry.append("content=").append(content);
            return this;
        }

        public void log() {
            Log.i("AliyunLog", entry.toString());
        }
    }
}
