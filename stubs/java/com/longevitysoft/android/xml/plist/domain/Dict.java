/*
 * Stand-in for the plist parser's Dict (com.longevitysoft.android.xml.plist, not served by any
 * registry): a <dict>, its values by key. The getters return null for a missing key and throw
 * ClassCastException when the value is of another kind.
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict extends PListObject {
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<java.lang.String, PListObject>();

    public void put(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    public String getConfiguration(java.lang.String key) {
        return (String) configMap.get(key);
    }

    public Array getConfigurationArray(java.lang.String key) {
        return (Array) configMap.get(key);
    }

    @SuppressWarnings("unchecked")
    public <E extends PListObject> E getConfigurationObject(java.lang.String key) {
        return (E) configMap.get(key);
    }
}
