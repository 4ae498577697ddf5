package app.notification;

import base.framework.api.Task;

/**
 * Empty Task subclass; it adds no behaviour of its own.
 */
public class NotificationBase extends Task {
}
