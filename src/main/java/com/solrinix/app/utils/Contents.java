package com.solrinix.app.utils;

/**
 * Fixed values of the build: IP is the host of the shop server this build serves.
 */
public class Contents {
    public static String IP = "shop.example";
}
