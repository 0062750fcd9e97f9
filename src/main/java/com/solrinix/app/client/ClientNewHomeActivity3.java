package com.solrinix.app.client;

/**
 * State of the company home (ClientNewHomeFragment3's host): whether a promotion may be opened
 * from the promotion popup.
 */
public class ClientNewHomeActivity3 {
    public static boolean ishavepromit;
}
