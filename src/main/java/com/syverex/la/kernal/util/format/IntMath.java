/*
 * Floors int division through double math: floorDivide(-7, 2) gives -4 and floorMod(-7, 2) gives
 * 1.
 */
package com.syverex.la.kernal.util.format;

public class IntMath {
    public static int floorDivide(int p, int p2) {
        return (int)Math.floor((double)p / p2);
    }

    public static int floorMod(int p, int p2) {
        return p - IntMath.floorDivide(p, p2) * p2;
    }
}
