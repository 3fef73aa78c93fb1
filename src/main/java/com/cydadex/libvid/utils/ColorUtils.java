/*
 * Formats packed ARGB color ints as hex strings and builds a color from an alpha fraction and an
 * existing RGB.
 */
package com.cydadex.libvid.utils;

import android.graphics.Color;
import android.util.Log;

public class ColorUtils {
    public static String intToColorString(int color)
    {
        String colorString ;
        // The mask drops alpha, so 0x80FF0000 gives "#FF0000"; %06X pads to six uppercase digits.
        colorString=String.format("#%06X",( 0xFFFFFF& color ) );
        return colorString;
    }

    /**
     * Prints the joined hex of the three components to standard output and returns nothing.
     */
    public static void  toHex(int r,int g,int b)  {

        String R, G, B;
        R=Integer.toHexString(r); //toHexString()是把整形转换为16进制的字符串
        G=Integer.toHexString(g);
        B=Integer.toHexString(b);
        System.out.println("#"+R+G+B);
    }

    /**
     * Builds "#AARRGGBB" in lowercase and pads each channel to two digits, so 0x800000FF gives
     * "#800000ff".
     */
    public static String toHexEncoding(int color){
        int r, g, b;
        String tmpr, tmpg, tmpb;
        String a = "#";
        int alpha = Color.alpha(color);
        String tmpa = Integer.toHexString(alpha);
        if (tmpa.length()==1){
            tmpa = "0"+tmpa;
        }
        a = a+tmpa;
        r = Color.red(color);
        tmpr = Integer.toHexString(r);
        if (tmpr.length()==1)
            tmpr = "0"+tmpr;
        a = a+tmpr;
        g = Color.green(color);
        tmpg = Integer.toHexString(g);
        if (tmpg.length()==1)
            tmpg = "0"+tmpg;
        a = a+tmpg;
        b = Color.blue(color);
        tmpb = Integer.toHexString(b);
        if (tmpb.length()==1)
            tmpb = "0"+tmpb;
        a = a+tmpb;
        return a;
    }

    private static String intToHexValue(int num){
        // Only the low 8 bits count, so 300 becomes 44, which is "2c" and then "2C" after
        // uppercasing.
        String a = Integer.toHexString(num & 0xFF);
        while (a .length()< 2) {
            a = "0" + a;
        }
        //然后把我们之前得到的a全部大写，直接用String里的方法。这样就可以得到RGB中一原色的十六进制大写
        a = a.toUpperCase();

        return a;
    }

    /**
     * alpha is a 0..1 fraction, clamped to 0..255 and shifted into the top byte, so 0.5 gives 127,
     * which is 0x7F000000. Adding the masked RGB acts as a bitwise OR because the bits do not
     * overlap.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        Log.i("TextColor",a+"<>"+rgb);
        return a + rgb;
    }
}
