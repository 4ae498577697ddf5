/*
 * Empty Task subclass that adds no members of its own.
 */
package app.notification;

import common.lib.core.task.Task;

public class NotificationBase extends Task {
}
