package com.calvinex.kai.mvp.view.iface;

/**
 * Receives every server reply: code "0" is success, data is the reply's data as text (its msg
 * when there is no data), path is the requested path.
 */
public interface IBaseView {
    void showResult(String code, String data, String path);
}
