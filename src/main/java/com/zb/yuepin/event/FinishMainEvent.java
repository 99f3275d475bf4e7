/*
 * Marker event with no fields; subscribers act on its class alone.
 */
package com.zb.yuepin.event;

public class FinishMainEvent {
}
