/*
 * Lists kinds of network connection and IP address version.
 */
package app.ui;

public enum NetworkType {WIFI, ETHERNET, IPv4, IPv6}
