package com.quatevan.paxiaitgoretail_12.Resources;

/**
 * One row of the suggested-order screen. The screen lists the visit's products directly, so this
 * item carries no data of its own.
 */
public class ItemSuggestedOrder {
}
