// Stand-in for Tiny's FileBatchCallback: told, on the main thread, whether a batch compression succeeded and where the files went.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfiles);
}
