/*
 * Stand-in for the kd.bos platform: a page's string cache.
 */
package kd.bos.form;

import java.util.Map;

public interface IPageCache {

    void put(Map<String, String> values);

    String get(String key);
}
