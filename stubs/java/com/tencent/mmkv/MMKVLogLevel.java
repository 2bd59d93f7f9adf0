// Stand-in for MMKV's log level (com.tencent:mmkv is served, but it needs libmmkv.so, which a JVM
// or Robolectric cannot load). The stand-in does not log, so the level is accepted and ignored.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
