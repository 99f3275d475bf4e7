// Stand-in for Umeng share's SnsPlatform (not served by the registry): the share board entry that was tapped; the app reads nothing from it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
