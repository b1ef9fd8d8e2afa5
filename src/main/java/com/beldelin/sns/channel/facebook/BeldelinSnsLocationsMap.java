package com.beldelin.sns.channel.facebook;

import android.text.TextUtils;

import com.beldelin.platform.android.BeldelinUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Location to host table. A lazy singleton fills the static map in its constructor.
 */
public class BeldelinSnsLocationsMap {

    private static Map<String, String> locations = new HashMap<String, String>();

    private static BeldelinSnsLocationsMap instance;

    public static BeldelinSnsLocationsMap getLocation() {
        if (instance == null) {
            instance = new BeldelinSnsLocationsMap();
        }
        return instance;
    }

    private BeldelinSnsLocationsMap() {
        locations.put("debug", "test.tw.sdk-host.example");
        locations.put("tw", "tw.sdk-host.example");
        locations.put("jp", "jp.sdk-host.example");
        locations.put("kr", "kr.sdk-host.example");
        locations.put("th", "th.sdk-host.example");
        locations.put("th-en", "global.sdk-host.example");
        locations.put("vn", "vn.sdk-host.example");
        // "vn2" points to the same host as "vn".
        locations.put("vn2", "vn.sdk-host.example");
        locations.put("en", "global.sdk-host.example");
        locations.put("fr", "global.sdk-host.example");
        locations.put("de", "global.sdk-host.example");
        locations.put("it", "global.sdk-host.example");
        locations.put("tr", "tr.sdk-host.example");
        locations.put("allstargames-en", "global.sdk-host.example");
        locations.put("eu-en", "global.sdk-host.example");
        locations.put("id-en", "id.sdk-host.example");
        locations.put("allstargames-fr", "global.sdk-host.example");
        locations.put("allstargames-de", "global.sdk-host.example");
        locations.put("allstargames-it", "global.sdk-host.example");
        locations.put("pt", "global.sdk-host.example");
        locations.put("es", "global.sdk-host.example");
        locations.put("pl", "global.sdk-host.example");

        locations.put("world-debug", "test.world-tw.sdk-host.example");

        locations.put("world-tw", "world-tw.sdk-host.example");

        locations.put("world-kr", "world-kr.sdk-host.example");

        locations.put("world-jp", "world-jp.sdk-host.example");

        locations.put("world-ru", "world-ru.sdk-host.example");

        locations.put("world-eu", "world-eu.sdk-host.example");

        locations.put("world-sgp", "world-sgp.sdk-host.example");

        locations.put("world-br", "world-br.sdk-host.example");

        // The key "world-us" points to the world-en host.
        locations.put("world-us", "world-en.sdk-host.example");

    }

    /**
     * An unknown or null location returns "" and is logged; the caller then builds no URL.
     */
    public String getHostByLocation(String location) {
        String host = "";
        if (locations.containsKey(location)) {
            host = locations.get(location);
        }
        if (TextUtils.isEmpty(host)) {
            BeldelinUtil.logd("Beldelin sns", ">>>>>>>>>>>>>> host为空;  location:  " + location
                    + "  请排查该值是否正确  <<<<<<<<<<<<<<");
        } else {
            BeldelinUtil.logd("Beldelin sns", "域名地址: " + host);
        }
        return host;
    }

}
