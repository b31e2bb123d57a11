/* Stand-in for JMessage's (JPush IM) ImageContent, which can't be had here: a picture message. */
package cn.jpush.im.android.api.content;

import java.io.File;

public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(File file) {
        localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }
}
