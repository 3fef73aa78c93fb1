/*
 * Holds one palette entry, either as separate r, g, b channels or as a packed color int, and
 * builds the palette lists for the subtitle color pickers. The grid builder fills only r, g, b and
 * isSelect. The fixed-palette builder fills only color. The static getR, getG and getB helpers
 * split a packed color so the grid builder can find the entry that matches the current color.
 */
package com.belralix.hd.editor.widget.subtitle.selectcolor;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ColorModel {

    /**
     * Channel values from 0 to 255, set only by getColorList(int); entries from the fixed palettes
     * keep 0 here.
     */
    public int r;
    public int g;
    /**
     * True only on the grid entry whose three channels exactly equal the color passed to
     * getColorList(int).
     */
    public boolean isSelect;
    public int b;
    /**
     * Packed color parsed from a hex string, set only by getColorList(boolean).
     */
    public int color;

    /**
     * Builds an opaque color from r, g and b, ignoring the color field.
     */
    public int getColorIntValue(){
        return Color.rgb(r,g,b);
    }

    public int getColor() {
        return color;
    }

    /**
     * Builds a 4×4×4 grid of 64 entries, ordered red, then green, then blue, from light to dark.
     * At most one entry is marked: 0xFFFF0000 splits into 255, 0, 0, and since 0 is not a grid
     * step, nothing is selected.
     */
    public static List<ColorModel> getColorList(int color){
        int rgb0 = getR(color);
        int rgb1 = getG(color);
        int rgb2 = getB(color);
        List<ColorModel> list = new ArrayList<>();
        // Steps of 64 from 255 give 255, 191, 127 and 63; the next value, -1, ends the loop.
        for(int i = 255; i >= 0;i-=64){
            for(int j = 255; j >= 0;j-=64){
                for(int k = 255; k >= 0;k-=64){
                    ColorModel colorModel = new ColorModel();
                    colorModel.r = i;
                    colorModel.g = j;
                    colorModel.b = k;
                    if(rgb0 == i && rgb1 == j && rgb2 == k){
                        colorModel.isSelect = true;
                    }
                    list.add(colorModel);
                }
            }
        }
        return list;
    }

    /**
     * Defaults to the full palette rather than the five greys.
     */
    public static List<ColorModel> getColorList(){
        return getColorList(false);
    }

    /**
     * isFont chooses five greys from white to black; otherwise it returns the larger palette.
     * Either way, the entries keep the list order.
     */
    public static List<ColorModel> getColorList(boolean isFont){
        if (isFont){
            String[] colors = {"#FFFFFF","#CCCCCC","#999999","#666666","#000000"};
            List<ColorModel> list = new ArrayList<>();
            for(String color : colors){
                ColorModel colorModel = new ColorModel();
                colorModel.color = Color.parseColor(color);
                list.add(colorModel);
            }
           return list;
        }else{
            String[] colors = {"#FFFFFF","#CCCCCC","#999999","#666666", "#010101","#FFCCC7","#FFA49E","#FF4D4F","#F5232D","#CF1322"
                    ,"#FFE8BB","#FFAA40","#FA8C17","#D46B08","#873800","#FFF1B8","#FFC53D","#D58906","#AD6800","#874D00"
                    ,"#FFFFB9","#FFF666","#FADC13","#D4B106","#876900","#D9F7BE","#95DF64","#52C41A","#227804","#0A2C00"
                    ,"#B5F5EC","#13C2C2","#07979C","#006D75","#00454E","#BBE7FF","#91D5FF","#40A9FF","#0A6DD9","#003A8C"
                    ,"#D6E5FF","#85A5FF","#3054EB","#1D39C4","#10239F","#EFDBFF","#D4ADF7","#9355DE","#732ED1","#531DAB"
                    ,"#FFD7E7","#FF85C0","#EC2F96","#C41D7F","#780550","#CB736C","#EDD7D0","#96464D","#DDCDDB","#C2AEC3"
                    ,"#A78098","#ADC3D5","#7996C3","#5A81AE","#A0D2DD","#87D0D3","#3A8EB0","#90B9B5","#64A79F","#458A80"
                    ,"#C1C883","#93AC78","#5B8161","#F2DEA9","#E2C679","#B3A164"};
            List<ColorModel> list = new ArrayList<>();
            for(String color : colors){
                ColorModel colorModel = new ColorModel();
                colorModel.color = Color.parseColor(color);
                list.add(colorModel);
            }
            return list;
        }
    }

    /**获取颜色分量B*/
    public static int getB(int color)
    {
        // Keeps the low byte, so 0xFF3366CC gives 0xCC, which is 204.
        int result = 0x00|(0x000000FF & color);
        return  result;
    }

    /**获取颜色分量G*/
    public static int getG(int color)
    {
        // Masks the second byte and shifts it down, so 0xFF3366CC gives 0x66, which is 102.
        int result = 0x00|((0x0000FF00 & color) >> 8);
        return  result;
    }

    /**获取颜色分量R*/
    public static int getR(int color)
    {
        // Masks the third byte and shifts it down, so 0xFF3366CC gives 0x33, which is 51; the
        // alpha byte is always dropped.
        int result = 0x00|((0x00FF0000 & color) >> 16);
        return  result;
    }
}
