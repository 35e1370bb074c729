package com.rennoto.threedcollagemaker.utils;

import java.util.ArrayList;

/**
 * Values shared between screens: the push device token and the other-apps lists.
 */
public class AppConstants {

    public static String deviceToken;
    public static String accountLink;

    // Home screen list, index-aligned
    public static ArrayList<String> moreAppIcons = new ArrayList<>();
    public static ArrayList<String> moreAppNames = new ArrayList<>();
    public static ArrayList<String> moreAppLinks = new ArrayList<>();

    // Exit screen list, index-aligned
    public static ArrayList<String> splashAppIcons = new ArrayList<>();
    public static ArrayList<String> splashAppNames = new ArrayList<>();
    public static ArrayList<String> splashAppLinks = new ArrayList<>();
}
