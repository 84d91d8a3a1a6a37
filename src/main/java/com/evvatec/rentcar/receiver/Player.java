package com.evvatec.rentcar.receiver;

/**
 * UpDataService 的 Binder: 后台下载 url 处的安装包并安装
 */
public interface Player {
    void playMusic(String url);
}
