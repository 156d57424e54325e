/* Stand-in for the CC live SDK's Viewer (not served by any registry): a plain object handed to login listeners. */
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
}
