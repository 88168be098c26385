// Stand-in for OkGo's Progress (com.lzy.okgo, not served by any registry here): transfer state
// handed to upload/download progress callbacks (the stand-in reports none).
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public long currentSize;
    public long totalSize;
    public float fraction;
}
