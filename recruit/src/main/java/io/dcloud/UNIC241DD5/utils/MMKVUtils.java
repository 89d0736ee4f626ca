/*
 * Gives the default MMKV store and a separate store opened with the ID "userMMKV".
 */
package io.dcloud.UNIC241DD5.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static MMKV getDef(){
        return MMKV.defaultMMKV();
    }

    public static MMKV getUser(){
        return MMKV.mmkvWithID("userMMKV");
    }
}
