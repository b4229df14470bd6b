// Stand-in for OkGo 3's transfer progress (com.lzy.okgo.model.Progress).
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
