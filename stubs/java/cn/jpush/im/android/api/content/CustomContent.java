/*
 * Stand-in for JMessage's (JPush IM) CustomContent, which can't be had here: a message of string
 * key/value pairs of the app's own (the news-item card).
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private final Map<String, String> values = new HashMap<>();

    public CustomContent(Map<String, String> values) {
        this.values.putAll(values);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }
}
