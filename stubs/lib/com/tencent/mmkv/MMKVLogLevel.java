/*
 * Stand-in for com.tencent:mmkv's MMKVLogLevel (see MMKV.java here): the log levels MMKV.setLogLevel takes.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
