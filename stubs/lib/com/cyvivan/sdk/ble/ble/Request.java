/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.ble.ble;

public class Request {
}
