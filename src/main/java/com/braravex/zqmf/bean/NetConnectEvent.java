/*
 * Field-less type whose instances carry no data beyond their class.
 */
package com.braravex.zqmf.bean;

public class NetConnectEvent {
}
