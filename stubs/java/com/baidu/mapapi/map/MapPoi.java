/* Stand-in for Baidu map's MapPoi (com.baidu.mapapi.map): a labelled place; the stand-in map has none. */
package com.baidu.mapapi.map;

public class MapPoi {
}
