/*
 * Lists the editor's operation types, each keeping a display label in name; ShiYing and 视频剪辑 carry
 * the same label.
 */
package com.renrifen.videoeditor.enums;

public enum VideoEditorType {

    ShiYing("去水印"),视频剪辑("去水印"),HePai("素材合拍"),GaiSheng("视频改声"),ShiPingQuSuiYing("短视频去水印"),TianJiaSuiYing("添加水印"),PianDuiCaiJian("片段裁剪"),ChiCunCaiJian("尺寸裁剪"),ShiPingHeCheng("视频合成"),ShiPingYaSuo("视频压缩"),ShiPingZhuanGif("视频转GIF"),VideoFormatConversion("视频格式转换"),XiuGaiFengMian("修改封面"),ShiPingBianShu("提取音频");

    private String name;

    VideoEditorType(String name) {
        this.name = name;
    }
}
