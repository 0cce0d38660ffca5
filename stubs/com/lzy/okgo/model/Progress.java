// Small replacement for OkGo's download progress, written for this app from its callers.
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;

    public Progress(String filePath, long currentSize, long totalSize) {
        this.filePath = filePath;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "Progress{filePath=" + filePath + ", currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
