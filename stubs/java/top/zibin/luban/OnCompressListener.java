/*
 * Stand-in for Luban (top.zibin.luban, not served by the registry).
 * Callbacks of an asynchronous Luban.launch().
 */
package top.zibin.luban;

import java.io.File;

/** Progress of an asynchronous compression; called on the main thread, once per image. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
