package com.cydadex.libvid.constants;

/**
 * H5参数配置文件
 */
public interface H5Const {

}
