package com.miremex.pmlzgj.utils.eventbus;

/**
 * Event type the float ball subscribes to for recording-time updates; it carries no data.
 */
public class EventTime {
}
