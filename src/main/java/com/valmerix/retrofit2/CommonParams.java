package com.valmerix.retrofit2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of one API request, in the order they were added. */
public class CommonParams {

    private final Map<String, String> map;

    public CommonParams(Builder builder) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(builder.map));
    }

    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }

    public static class Builder {

        private final Map<String, String> map = new LinkedHashMap<>();

        /** Adds the value under the key: the value comes first. A null value is left out. */
        public Builder add(Object value, String key) {
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
            return this;
        }
    }
}
